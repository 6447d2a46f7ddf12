/*
 * Sets the icons of map markers. When an icon URL is given, the image is fetched with Glide on an
 * IO coroutine, drawn inside a pin-shaped bitmap and applied on the main thread. With no URL, or
 * when the load fails, a fallback drawable is rendered instead. Loading runs in the lifecycle
 * scope of the owner passed in, so it is cancelled with that lifecycle.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout.delivery.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.ExecutionException

import ua.raldara.shopapp.R

class MarkerGenerator(
    private val context: Context,
    private val viewLifecycleOwner: LifecycleOwner,
) {

    /**
     * Returns at once when a URL is given, and the icon is set later. Null and empty URLs both
     * take the fallback path at once, on the caller's thread.
     */
    fun generateMarker(marker: Marker, iconUrl: String?) {
        if (!iconUrl.isNullOrEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(iconUrl)
                    .submit()

                // get() blocks this IO thread until Glide finishes; a failed load arrives as an
                // ExecutionException.
                val iconBitmap: Bitmap = try {
                    futureTarget.get()
                } catch (e: ExecutionException) {
                    // Marker icons are set on the main thread, so both the fallback and the
                    // generated icon switch to Dispatchers.Main first.
                    withContext(Dispatchers.Main) {
                        marker.setIcon(vectorToBitmap(R.drawable.custom_shop_map_marker))
                    }
                    return@launch
                }
                val markerBitmap = generateIcon(iconBitmap)
                withContext(Dispatchers.Main) {
                    marker.setIcon(bitmapToDescriptor(markerBitmap))
                }
            }
        } else {
            marker.setIcon(vectorToBitmap(R.drawable.custom_shop_map_marker))
        }
    }

    /**
     * Draws custom_pin at its intrinsic size, then scales the loaded icon into a square inset by
     * 20 pixels whose far edge is taken from the pin width alone. For example, a 100-pixel-wide
     * pin gives the rect (20, 20, 80, 80), so any icon is drawn at 60 by 60.
     */
    private fun generateIcon(icon: Bitmap): Bitmap {
        val markerImg =
            ResourcesCompat.getDrawable(context.resources, R.drawable.custom_pin, null)
        val canvas = Canvas()
        val baseMarker = Bitmap.createBitmap(
            markerImg!!.intrinsicWidth,
            markerImg.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(baseMarker)
        markerImg.setBounds(0, 0, canvas.width, canvas.height)
        markerImg.draw(canvas)
        val padding = 20

        val markerSize = markerImg.intrinsicWidth - padding
        canvas.drawBitmap(icon, null, Rect(padding, padding, markerSize, markerSize), null)

        return baseMarker
    }

    /**
     * Renders a drawable resource into an ARGB bitmap at its intrinsic size, because
     * BitmapDescriptorFactory accepts bitmaps rather than drawables.
     */
    private fun vectorToBitmap(@DrawableRes id: Int): BitmapDescriptor {
        val vectorDrawable =
            ResourcesCompat.getDrawable(context.resources, id, null)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth,
            vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun bitmapToDescriptor(bmp: Bitmap): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(bmp)
    }
}
