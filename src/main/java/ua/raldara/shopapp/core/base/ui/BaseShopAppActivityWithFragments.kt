/*
 * Hosts a single fragment: after the base onCreate sets the content view, the first creation puts
 * fragment() into the container view.
 */
package ua.raldara.shopapp.core.base.ui

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * An activity that shows one fragment, fragment(), in the container getContainerID() of its
 * layout.
 */
abstract class BaseShopAppActivityWithFragments<T : ViewBinding> : BaseShopAppActivity<T>() {

    abstract fun getContainerID(): Int

    abstract fun fragment(): BaseShopAppFragment<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // replace, not add, so anything already in the container is removed first.
            supportFragmentManager.beginTransaction()
                .replace(getContainerID(), fragment())
                .commit()
        }
    }
}
