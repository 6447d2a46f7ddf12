/*
 * Glide helpers. The placeholder overloads set a placeholder plus a listener that applies a scale
 * type once the image arrives. loadFromUrl picks an SVG pipeline that decodes to PictureDrawable,
 * or the general loadImageFromUrl, by the URL's ending.
 */
package ua.raldara.shopapp.tools

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ua.raldara.shopapp.core.extensions.loadImageFromUrl
import ua.raldara.shopapp.tools.svg.SvgSoftwareLayerSetter

fun RequestBuilder<Drawable>.placeholder(
    resourceId: Int,
    image: ImageView,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
): RequestBuilder<Drawable> {
    // listener replaces any listeners set earlier on this builder.
    return this.listener(object : RequestListener<Drawable> {
        // Returning true marks the failure as handled, so Glide does not pass it to the target and
        // no error drawable is set.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = true

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The scale type changes only on success, so the placeholder keeps the view's own
            // scale type. Returning false lets Glide set the resource.
            image.setScaleType(scaleType)
            return false
        }
    }).placeholder(resourceId)
}

fun RequestBuilder<Drawable>.placeholder(
    drawable: Drawable,
    image: ImageView,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
): RequestBuilder<Drawable> {
    // Works the same as the resource-id overload, but with a Drawable placeholder.
    return this.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = true

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            image.setScaleType(scaleType)
            return false
        }
    }).placeholder(drawable)
}

fun ImageView.loadFromUrl(url: String) {
    // A plain suffix test: a URL with a query string after .svg goes to loadImageFromUrl.
    return if (url.endsWith("svg")) loadSvgFromUrl(url) else loadImageFromUrl(url)
}

fun ImageView.loadSvgFromUrl(url: String) {
    // Decoding into PictureDrawable types this request for SVG output instead of Drawable.
    Glide.with(this)
        .`as`(PictureDrawable::class.java)
        .listener(SvgSoftwareLayerSetter())
        .load(url)
        .into(this)
}
