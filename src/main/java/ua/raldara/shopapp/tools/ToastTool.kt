/*
 * Snackbar builders: customToast puts the shop toast layout into a new snackbar's view, clears
 * that view's own background and padding, and returns the snackbar unshown for the caller to show;
 * customSnackBar builds a plain snackbar with an optional anchor.
 */
package ua.raldara.shopapp.tools

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import ua.raldara.shopapp.databinding.CustomShopToastBinding

/**
 * A short snackbar showing the shop's toast layout in place of the default content. The colours
 * are colour resources: tintBackgroundResId tints the toast background, textColor the text;
 * bottomMargin is a dimen resource lifting the toast from the bottom.
 */
fun View.customToast(
    @StringRes string: Int,
    @ColorRes tintBackgroundResId: Int? = null,
    @ColorRes textColor: Int? = null,
    @DimenRes bottomMargin: Int? = null,
): Snackbar {
    // The default message is empty; the inflated layout carries the text.
    val snackbar = Snackbar.make(this, "", Snackbar.LENGTH_SHORT)
    val layout = snackbar.view as ViewGroup
    // Inflated with the snackbar view as parent but not attached, so its layout params suit that
    // view before addView.
    val toast = CustomShopToastBinding.inflate(LayoutInflater.from(context), layout, false)
    toast.title.setText(string)
    textColor?.let { toast.title.setTextColor(ContextCompat.getColor(context, it)) }
    tintBackgroundResId?.let {
        toast.root.backgroundTintList = ContextCompat.getColorStateList(context, it)
    }
    // Without this the snackbar's own background and padding would show around the custom toast.
    layout.setBackgroundColor(Color.TRANSPARENT)
    layout.setPadding(0, 0, 0, 0)
    layout.addView(toast.root, 0)
    bottomMargin?.let {
        // Set through setLayoutParams: the snackbar keeps the margins it is given there and
        // restores them when it shows.
        (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = resources.getDimensionPixelSize(it)
            layout.layoutParams = params
        }
    }
    return snackbar
}

/**
 * A snackbar shown above anchor, when one is given.
 */
fun customSnackBar(view: View, @StringRes text: Int, duration: Int, anchor: View?): Snackbar {
    // A null anchor leaves the snackbar at its default position.
    return Snackbar.make(view, text, duration).setAnchorView(anchor)
}
