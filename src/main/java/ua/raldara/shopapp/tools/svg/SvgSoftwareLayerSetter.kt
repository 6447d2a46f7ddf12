/*
 * A Glide RequestListener that sets the layer type of the ImageView a PictureDrawable is loaded
 * into. Targets that are not ImageViewTargets are left untouched.
 */
package ua.raldara.shopapp.tools.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * A PictureDrawable draws only in software, so the target ImageView gets a software layer for a
 * loaded picture and its layer back to none when the load fails. Both return false, leaving the
 * result itself to Glide.
 */
class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        target.imageView()?.setLayerType(View.LAYER_TYPE_NONE, null)
        // Returning false lets Glide go on with its usual failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        target?.imageView()?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }

    /**
     * Only an ImageViewTarget exposes its view. Any other target, or a null target in
     * onResourceReady, yields null, and the layer call is skipped.
     */
    private fun Target<PictureDrawable>.imageView(): ImageView? =
        (this as? ImageViewTarget<*>)?.view
}
