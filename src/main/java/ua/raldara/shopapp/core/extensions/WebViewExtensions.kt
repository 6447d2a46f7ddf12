package ua.raldara.shopapp.core.extensions

import android.net.Uri
import android.webkit.WebView

/**
 * Loads YouTube's embedded player for url (a watch?v=, youtu.be or embed link) and starts it;
 * the player's own fullscreen button goes through the WebView's WebChromeClient.
 */
fun WebView.playYoutubeVideo(url: String) {
    val uri = Uri.parse(url)
    val videoId = uri.getQueryParameter("v") ?: uri.lastPathSegment.orEmpty()
    val html = "<html><body style=\"margin:0\">" +
        "<iframe width=\"100%\" height=\"100%\" frameborder=\"0\" allow=\"autoplay; fullscreen\" " +
        "allowfullscreen src=\"https://www.youtube.com/embed/${Uri.encode(videoId)}?autoplay=1\">" +
        "</iframe></body></html>"
    loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null)
}
