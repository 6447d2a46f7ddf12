/*
 * Callback forwarding a nullable list of BlogModel, null or empty included, to the fragment's
 * showBlog.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.blog.BlogModel

private class HomeFragmentShowBlog(private val fragment: HomeFragment) :
    (List<BlogModel>?) -> Unit {
    override fun invoke(list: List<BlogModel>?) {
        fragment.showBlog(list)
    }
}
