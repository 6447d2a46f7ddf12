/*
 * Loads a URL into an ImageView with Glide, tied to the lifecycle of the view's screen, with an
 * optional placeholder.
 */
package ua.raldara.shopapp.core.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Without a placeholder, nothing is shown while the image loads.
 */
fun ImageView.loadImageFromUrl(url: String, placeholder: Int? = null) {
    Glide.with(this)
        .load(url)
        .apply { placeholder?.let { this.placeholder(it) } }
        .into(this)
}
