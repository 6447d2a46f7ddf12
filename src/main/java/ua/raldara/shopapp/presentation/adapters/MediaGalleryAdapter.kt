package ua.raldara.shopapp.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.playYoutubeVideo
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.GalleryImageLayoutBinding
import ua.raldara.shopapp.presentation.model.items.MediaGalleryItem
import ua.raldara.shopapp.tools.placeholder

/**
 * Bind image/media and expand video to full-screen with [fullScreenContainer]
 *
 * @param items Banner information to bind.
 * @param fullScreenContainer Full screen view to expand video.
 * @param onFullscreenMode Callback to call when screen mode changes to fullscreen or normal.
 */
class MediaGalleryAdapter(
    private val items: List<MediaGalleryItem>,
    private val fullScreenContainer: FrameLayout? = null,
    private val onFullscreenMode: ((Boolean) -> Unit)? = null,
) : BaseViewBindingAdapter(items) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder<*> {
        return BannerViewHolder(
            GalleryImageLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<*>,
        position: Int,
    ) {
        getTypedHolder<BannerViewHolder>(holder)
            .bind(items[position], position)
    }

    /**
     * BannerViewHolder class that extends BaseTypedViewHolder and binds banner view.
     *
     * @param binding Banner layout binding.
     */
    inner class BannerViewHolder(
        private val binding: GalleryImageLayoutBinding,
    ) : BaseBindingViewHolder.BaseTypedViewHolder<MediaGalleryItem, GalleryImageLayoutBinding>(binding) {

        override fun bind(data: MediaGalleryItem, position: Int) {
            // A recycled row may still show or play an earlier video, so every row stops and hides
            // the player first.
            binding.webview.loadUrl("about:blank")
            binding.webview.gone()
            when (data) {
                is MediaGalleryItem.Image -> {
                    // Views are recycled, so an image row hides the play button that an earlier
                    // video row may have shown.
                    binding.play.gone()
                    loadImage(data.url)
                }
                is MediaGalleryItem.Video -> {
                    // Video rows only show the preview here; the webview appears once playVideo
                    // runs on click.
                    loadImage(data.previewUrl)
                    binding.play.visible()
                    binding.play.onSingleClick { playVideo(data.url) }
                }
                is MediaGalleryItem.VideoWithTitle -> {
                    loadImage(data.previewUrl)
                    binding.play.visible()
                    binding.play.onSingleClick { playVideo(data.url) }
                }
            }
        }

        private fun loadImage(url: String) {
            binding.image.scaleType = ImageView.ScaleType.CENTER
            Glide.with(binding.root).load(url)
                .placeholder(R.drawable.placeholder, binding.image)
                .centerInside()
                .into(binding.image)
        }

        /**
         * Init webview for video and set play mode.
         *
         * @param url video url.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun playVideo(url: String) {
            binding.webview.visible()
            // JavaScript is switched on before playYoutubeVideo loads the page, so the settings
            // apply to that load.
            binding.webview.settings.javaScriptEnabled = true
            // Lets playback start without a second tap inside the WebView after the play button
            // was pressed.
            binding.webview.settings.mediaPlaybackRequiresUserGesture = false
            binding.webview.settings.loadWithOverviewMode = true
            // The client is set before the video loads, so a fullscreen request from the player
            // reaches these callbacks.
            binding.webview.webChromeClient = object : WebChromeClient() {
                override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                    super.onShowCustomView(view, callback)
                    // With no fullScreenContainer, the fullscreen view is not shown, but
                    // onFullscreenMode is still called with true.
                    fullScreenContainer?.visible()
                    fullScreenContainer?.addView(view)
                    onFullscreenMode?.invoke(true)
                }

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    fullScreenContainer?.gone()
                    // Emptying the container means the next onShowCustomView adds its view to an
                    // empty container.
                    fullScreenContainer?.removeAllViews()
                    onFullscreenMode?.invoke(false)
                }
            }
            binding.webview.playYoutubeVideo(url = url)
        }
    }
}
