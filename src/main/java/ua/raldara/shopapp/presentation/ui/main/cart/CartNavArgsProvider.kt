/*
 * Supplies the fragment's arguments Bundle when invoked and throws IllegalStateException naming
 * the fragment when the arguments are null.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import android.os.Bundle

import androidx.fragment.app.Fragment

class CartNavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Arguments are read on each call, not at construction, so the provider can be built before
     * they are set.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
