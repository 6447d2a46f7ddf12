/*
 * Builds the navigation actions that leave the orders list: each companion factory returns a
 * private data class whose actionId picks the destination and whose arguments getter packs its
 * fields into a new Bundle on each read.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

class UserOrdersListFragmentDirections private constructor() {
    companion object {
        fun showDetails(index: String?, incrementId: String) : NavDirections =
            ShowDetails(index, incrementId)

        fun showOfflineDetails(id: Int) : NavDirections =
            ShowOfflineDetails(id)
    }

    private data class ShowDetails(val index: String?, val incrementId: String) : NavDirections {
        override val arguments get() = Bundle().apply {
            // A null index is still stored under its key.
            putString("index", index)
            putString("incrementId", incrementId)
        }

        override val actionId get() = R.id.showDetails
    }

    private data class ShowOfflineDetails(val id: Int) : NavDirections {
        override val arguments get() = Bundle().apply {
            putInt("id", id)
        }

        override val actionId get() = R.id.showOfflineDetails
    }
}
