package ua.raldara.shopapp.core.base.ui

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
)
