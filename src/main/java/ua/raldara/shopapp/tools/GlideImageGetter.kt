/*
 * Html.fromHtml asks getDrawable for each image tag. Each call returns a placeholder at once and
 * starts a Glide load into that placeholder's target; when the image arrives, the placeholder
 * keeps it, takes its size and resets the text view's text.
 */
package ua.raldara.shopapp.tools

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the images of an HTML text with Glide. Each image first takes no space; once loaded it
 * gets its own size, or, with matchParentWidth, the text view's width at the image's aspect
 * ratio, and the text is set again so the layout makes room for it.
 */
class GlideImageGetter(
    private val textView: TextView,
    private val matchParentWidth: Boolean = false
) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = DrawablePlaceholder()
        // Glide.with(textView) ties the load to the view's lifecycle; a failed load leaves the
        // placeholder empty and zero-sized.
        Glide.with(textView).load(source).into(holder.target)
        return holder
    }

    private inner class DrawablePlaceholder : Drawable() {
        private var drawable: Drawable? = null

        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        private fun setDrawable(loaded: Drawable) {
            drawable = loaded
            val width = loaded.intrinsicWidth
            val height = loaded.intrinsicHeight
            // Read when the image arrives; before layout the width is 0, and the image then keeps
            // its own size.
            val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight
            if (matchParentWidth && width > 0 && availableWidth > 0) {
                // Integer arithmetic keeps the ratio: a 400x200 image in 300 available pixels
                // becomes 300x150.
                val scaledHeight = height * availableWidth / width
                loaded.setBounds(0, 0, availableWidth, scaledHeight)
            } else {
                loaded.setBounds(0, 0, width, height)
            }
            // The placeholder takes the image's bounds, so the span reserves that much space.
            setBounds(loaded.bounds)
            textView.text = textView.text
        }

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        /**
         * Alpha and colour filters are ignored; the image draws as it was loaded.
         */
        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
