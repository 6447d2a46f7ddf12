/*
 * Shows a list of titled videos in a RecyclerView. Each row starts as a Glide-loaded preview with
 * a play button; once play is tapped, it swaps to a WebView that plays the video. A
 * WebChromeClient created at that tap reports the player's full screen view through
 * onFullScreenMode. It reports once with true on entering and once with false and the same view on
 * leaving.
 */
package ua.raldara.shopapp.presentation.ui.landing.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.playYoutubeVideo
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.VideoTitleLayoutBinding
import ua.raldara.shopapp.presentation.model.items.MediaGalleryItem
import ua.raldara.shopapp.tools.placeholder

/**
 * The videos of a landing page's video slider: a preview and title until play is tapped, then
 * the player; the player's full screen view goes to onFullScreenMode.
 */
class VideoGalleryAdapter(
    private val video: List<MediaGalleryItem.VideoWithTitle>,
    private val onFullScreenMode: (fullScreen: Boolean, rotationMargin: View) -> Unit
) : BaseViewBindingAdapter(video) {

    /**
     * attachToParent is false because the RecyclerView adds the row; parent only supplies layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<out ViewBinding> =
        VideoViewHolder(VideoTitleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        // Reads video directly instead of going through the base adapter; both hold the list given
        // to the constructor.
        getTypedHolder<VideoViewHolder>(holder).bind(video[position], position)
    }

    inner class VideoViewHolder(
        private val binding: VideoTitleLayoutBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<MediaGalleryItem.VideoWithTitle, VideoTitleLayoutBinding>(binding) {

        override fun bind(data: MediaGalleryItem.VideoWithTitle, position: Int) {
            with(binding) {
                // A recycled row may still show the player of an earlier video.
                webview.loadUrl("about:blank")
                // Resetting visibility on every bind restores the preview state that playVideo
                // hides.
                webview.gone()
                image.visible()
                play.visible()
                title.text = data.title
                Glide.with(root).load(data.previewUrl)
                    .placeholder(R.drawable.placeholder, image)
                    .into(image)
                // Each bind replaces the click listener, so play starts this row's current url.
                play.onSingleClick { playVideo(data.url) }
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        private fun playVideo(url: String) = with(binding) {
            image.gone()
            play.gone()
            webview.visible()
            // JavaScript is switched on only here, after a tap, not while the preview is shown.
            webview.settings.javaScriptEnabled = true
            // Lets the player start media without a second tap inside the web view.
            webview.settings.mediaPlaybackRequiresUserGesture = false
            webview.webChromeClient = object : WebChromeClient() {
                private var fullScreenView: View? = null

                override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                    super.onShowCustomView(view, callback)
                    // Kept so onHideCustomView can hand the same view back with false.
                    fullScreenView = view
                    onFullScreenMode(true, view)
                }

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    // A hide with no prior show finds null and reports nothing.
                    fullScreenView?.let { onFullScreenMode(false, it) }
                    fullScreenView = null
                }
            }
            // Loading happens after the client is set, so a full screen request from the page
            // reaches it.
            webview.playYoutubeVideo(url = url)
        }
    }
}
