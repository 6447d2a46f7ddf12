/*
 * Preloads images into Glide at low priority from an IO coroutine tied to the fragment's view
 * lifecycle, so the coroutine is cancelled when that view is destroyed. Each image starts in its
 * own child async, and the returned Job completes only after all of them finish.
 */
package ua.raldara.shopapp.tools.app_extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.presentation.model.items.NewProductModel

/**
 * Preloads item images in the background, skipping the first [skipFirst] items.
 */
inline fun <T> Fragment.prefetchImages(
    items: List<T>,
    crossinline imageField: (T) -> String,
    skipFirst: Int
): Job {
    // Reading viewLifecycleOwner throws if the fragment has no view, so call these only while the
    // view exists.
    return viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        // drop returns an empty list when skipFirst is at least the list size, and throws when
        // skipFirst is negative.
        items.drop(skipFirst).forEach { item ->
            async {
                // requireContext throws if the fragment is detached by the time this child runs.
                Glide.with(requireContext())
                    .load(imageField(item))
                    .priority(Priority.LOW)
                    .preload()
            }
        }
    }
}

fun Fragment.prefetchProductImages(
    products: List<NewProductModel>,
    skipFirst: Int = 6
): Job {
    return viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        products.drop(skipFirst).forEach {
            async {
                Glide.with(requireContext())
                    .load(it.image ?: "")
                    .priority(Priority.LOW)
                    .preload()
            }
        }
    }
}

fun Fragment.prefetchBannerImages(
    banners: List<Banner>,
): Job {
    return viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        // drop(0) keeps every banner, so none are skipped.
        banners.drop(0).forEach {
            async {
                Glide.with(requireContext())
                    .load(it.image)
                    .priority(Priority.LOW)
                    .preload()
            }
        }
    }
}
