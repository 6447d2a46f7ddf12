/*
 * Opens the user authorization screen as a new activity, started from the fragment with its host
 * activity as the intent's context.
 */
package ua.raldara.shopapp.presentation.ui.product

import android.content.Intent

import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity

internal class OpenAuthorizationAction(val fragment: ProductFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireActivity(), UserAuthorizationActivity::class.java))
    }
}
