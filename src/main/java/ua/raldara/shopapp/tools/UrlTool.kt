package ua.raldara.shopapp.tools

import ua.raldara.shopapp.BuildConfig

/**
 * A page's url key, e.g. "about-us", on the shop's own server.
 */
fun getFullUrlByKey(key: String): String = BuildConfig.BASE_URL + key

/**
 * An absolute url is kept as it is; a relative one is read as a url key.
 */
fun getMobileUrl(url: String): String =
    if (url.startsWith("http://") || url.startsWith("https://")) url else getFullUrlByKey(url)
