/*
 * Toast events for shop screens. Callers post a string resource through the post helpers, and the
 * screen passes each observed value to showCartToast, which styles it by isAddToast and then
 * clears it. The favourite helpers always post; only the cart helpers depend on the product's
 * count.
 */
package ua.raldara.shopapp.tools

import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.R
import ua.raldara.shopapp.presentation.model.items.NewProductModel

/**
 * Shows the toast for a posted string resource, then resets the value to null so it is not shown
 * again after re-observation; without a binding the value stays pending.
 */
fun MutableLiveData<Int>.showCartToast(binding: ViewBinding?, stringResId: Int?, bottomMargin: Int = R.dimen.normal_105dp) {
    // A null value, including the null that showCartToast itself sets, shows nothing.
    if (stringResId == null) return
    binding?.let {
        it.root.customToast(stringResId,
            tintBackgroundResId = if (stringResId.isAddToast()) R.color.toast_background_green
            else R.color.toast_background_red,
            textColor = if (stringResId.isAddToast()) R.color.toast_text_green
            else R.color.toast_text_red, bottomMargin = bottomMargin)
            .show()
        // Set directly rather than posted, so this must run on the main thread, as an observer
        // does.
        value = null
    }
}

fun MutableLiveData<Int>.postAddToastIfNeeded(product: NewProductModel) {
    // Posts only when the count becomes exactly 1, so the toast appears for the first unit added,
    // not for later increments.
    if (product.cartCount == 1.0) postValue(R.string.product_added_to_cart)
}

fun MutableLiveData<Int>.postRemoveToastIfNeeded(product: NewProductModel) {
    // Posts only when the count drops to 0, meaning the product left the cart entirely.
    if (product.cartCount == 0.0) postValue(R.string.product_removed_from_cart)
}

fun MutableLiveData<Int>.postClearFavoritesToastIfNeeded() {
    postValue(R.string.favorites_were_cleared)
}

/**
 * Chooses by the product's current favourite state: a product just marked favourite gets the added
 * message, otherwise the removed one.
 */
fun MutableLiveData<Int>.postAddRemoveFavoriteCartToastIfNeeded(product: NewProductModel) {
    if (product.isFavorite) {
        postValue(R.string.product_added_to_favorite)
    } else {
        postValue(R.string.product_removed_from_favorite)
    }
}

fun MutableLiveData<Int>.postRemoveFavoriteCartToastIfNeeded() {
    postValue(R.string.product_removed_from_favorite)
}

fun MutableLiveData<Int>.postAddFavoriteCartToastIfNeeded() {
    postValue(R.string.product_added_to_favorite)
}

/**
 * Decides the green styling; any other resource id gets the red colors.
 */
fun Int.isAddToast() = this == R.string.product_added_to_cart || this == R.string.product_added_to_favorite
