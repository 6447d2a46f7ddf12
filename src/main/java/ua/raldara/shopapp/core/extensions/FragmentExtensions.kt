/*
 * A delegate that creates a fragment's view binding from its inflater once and keeps that same
 * binding afterwards.
 */
package ua.raldara.shopapp.core.extensions

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Inflates on first access only; NONE skips locking, so access must stay on the main thread.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    bindingInflater.invoke(layoutInflater)
}
