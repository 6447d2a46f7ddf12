/*
 * Signs out in one background coroutine: the remote revokes run first, the local clearing after
 * them, then the caller's callback runs back on the main thread.
 */
package ua.raldara.shopapp.core.base.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.data.network.repository.FirebaseRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase

/**
 * Holds what signing the customer out touches: the customer, cart and Firebase repositories, the
 * preferences and the database. Shared through Koin by the app's fragments.
 */
class LogOutUtil(
    private val customerRepository: CustomerRepository,
    private val appPreferences: AppPreferences,
    private val cartRepository: CartRepository,
    private val db: ShopAppDatabase,
    private val firebaseRepository: FirebaseRepository
) {

    /**
     * Revokes the push and customer tokens while the customer's token still authorises the calls,
     * then clears the preferences, the cart and the database; a failed revoke doesn't stop the
     * local sign-out. onLoggedOut runs on the main thread.
     */
    fun logOut(onLoggedOut: () -> Unit) {
        // A fresh scope on the IO dispatcher, tied to no lifecycle, so the sign-out finishes even
        // if the calling screen goes away; the Room work here must also stay off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            firebaseRepository.revokeFcmToken()
            customerRepository.revokeCustomerToken()
            // Clearing runs only after both revoke calls have returned, whatever they returned.
            appPreferences.clear()
            cartRepository.clearCartDb()
            db.clearAllTables()
            withContext(Dispatchers.Main) { onLoggedOut() }
        }
    }
}
