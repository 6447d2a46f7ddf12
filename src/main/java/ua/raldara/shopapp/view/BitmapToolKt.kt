/*
 * Converts a nullable Drawable to a Bitmap. It returns null for null, the drawable's own bitmap
 * for a BitmapDrawable that has one, and otherwise renders the drawable at its intrinsic size into
 * a new ARGB_8888 bitmap. When either intrinsic dimension is not positive, it falls back to 1x1.
 */
package ua.raldara.shopapp.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable?.toBitmap(): Bitmap? {
    if (this == null) {
        return null
    } else if (this is BitmapDrawable && this.bitmap != null) {
        // This is the drawable's own bitmap, so drawing on it changes the drawable's image.
        return this.bitmap
    }

    val bitmap = if (this.intrinsicWidth > 0 && this.intrinsicHeight > 0) {
        Bitmap.createBitmap(
            this.intrinsicWidth,
            this.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    } else {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    val canvas = bitmap?.let { Canvas(it) }
    canvas?.let {
        // The drawable's bounds are left at the canvas size after this call.
        this.setBounds(0, 0, it.width, it.height)
        this.draw(it)
    }

    return bitmap
}
