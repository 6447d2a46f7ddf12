/*
 * Turns a YouTube link into an embedded autoplay player page in a WebView.
 */
package ua.raldara.shopapp.core.extensions

import android.net.Uri
import android.webkit.WebView

/**
 * Plays a YouTube video, given by its watch, short or embed link, in the player YouTube embeds;
 * a link whose id can't be read is loaded as it is.
 */
fun WebView.playYoutubeVideo(url: String) {
    val uri = Uri.parse(url)
    // The v query parameter comes first; failing that, the last path segment is used, but only on
    // the short host or an embed path.
    val id = uri.getQueryParameter("v")
        ?: uri.lastPathSegment?.takeIf { uri.host?.contains("youtu.be") == true || uri.path?.contains("/embed/") == true }
    if (id.isNullOrBlank()) {
        loadUrl(url)
        return
    }
    // The id is URL-encoded before it goes into the iframe source.
    val player = "https://www.youtube.com/embed/${Uri.encode(id)}?autoplay=1&playsinline=1"
    loadDataWithBaseURL(
        "https://www.youtube.com",
        "<html><body style=\"margin:0\"><iframe width=\"100%\" height=\"100%\" src=\"$player\" " +
            "frameborder=\"0\" allow=\"autoplay; fullscreen\" allowfullscreen></iframe></body></html>",
        "text/html",
        "utf-8",
        null
    )
}
