/*
 * Finds every generated binding class by listing the directory that holds BlogItemBinding's class
 * file. It then calls each class's static inflate reflectively into a throwaway FrameLayout under
 * a Material Components theme. Errors are collected with their innermost cause instead of stopping
 * at the first one, so one run lists every broken layout. Names in the two known sets are skipped.
 */
package ua.raldara.shopapp.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Inflates every compiled binding's layout: a missing view or a view of another type fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsInflateTest {

    @Test
    fun everyCompiledBindingInflatesItsLayout() {
        // Material widgets refuse to inflate unless the theme descends from a Material Components
        // theme.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Application>(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        // The resource URI is turned into a File, so this only works while test classes load from
        // a directory, not a jar.
        val dir = File(BlogItemBinding::class.java.getResource("BlogItemBinding.class")!!.toURI())
        val names = dir.parentFile!!.list()!!.filter { it.endsWith("Binding.class") }
            .map { it.removeSuffix(".class") }
        // The floor on the count catches a listing that finds few or no classes, which would
        // otherwise pass with nothing checked.
        assertTrue(names.size > 100)
        val known = NEEDS_FRAGMENT_HOST + UNSATISFIABLE
        val failures = names.sorted().filter { it !in known }.mapNotNull { name ->
            val type = Class.forName("ua.raldara.shopapp.databinding.$name")
            val parent = FrameLayout(context)
            try {
                // A binding for a layout whose root is <merge> has only inflate(inflater, parent).
                // So the three-argument form is tried first and the two-argument form is the
                // fallback.
                type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                // null marks success, so mapNotNull keeps only the failure messages.
                null
            } catch (e: InvocationTargetException) {
                "$name: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    private companion object {
        /**
         * Known exceptions: their layouts name a fragment (a NavHostFragment with its graph, or a
         * screen), which only a FragmentActivity's inflater can create, with the graphs, the
         * activities and the fragments of other areas.
         */
        val NEEDS_FRAGMENT_HOST = setOf(
            "CheckoutActivityLayoutBinding", "CitySelectActivityLayoutBinding",
            "EditUserProfileActivityBinding", "FavoritesActivityBinding", "LandingActivityBinding",
            "LoyaltyProgramActivityBinding", "MainActivityLayoutBinding",
            "MapActivityLayoutBinding", "MapFragmentLayoutBinding", "MyReviewsActivityBinding",
            "ProductActivityBinding", "ProductSearchActivityBinding", "ShopMapFragmentBinding", "ShopsMapActivityBinding",
            "UserAuthActivityLayoutBinding", "UserOrdersScreenLayoutBinding",
            "ViewImageActivityBinding"
        )

        /**
         * Its item1..item9 are skeleton_product_vertical_layout included nine times, whose own
         * views are item1..item4: a lookup of item2..item4 meets an earlier include's inner view
         * first. The app inflates this layout only through R.layout (SkeletonAdapter).
         */
        val UNSATISFIABLE = setOf("SkeletonProductCategoriesBinding")
    }
}
