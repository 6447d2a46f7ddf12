/*
 * Shows a titled list of promo strings in a RecyclerView. It either shows only the first entry or
 * shows them all. Each data change or toggle builds a new CrmPromoAdapter from the stored list and
 * the collapsed flag. The toggle button is shown only when there is more than one promo to expand.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CrmPromoBlockBinding
import ua.raldara.shopapp.presentation.adapters.CrmPromoAdapter
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration

class CrmPromoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning this rebuilds the list, but only toggle also swaps the arrow icon.
     */
    var isCollapsed = true
        set(value) {
            field = value
            updateList()
        }

    // The setter only tints the root; the stored value keeps its initial one.
    var backgroundTint: Int = -1
        set(newTintRes) {
            binding?.root?.backgroundTintList =
                ColorStateList.valueOf(context.getColor(newTintRes))
        }
    private val data = mutableListOf<String>()

    private var binding: CrmPromoBlockBinding? = null

    init {
        binding = CrmPromoBlockBinding.inflate(context.inflater, this, true).apply {
            promoToggle.onSingleClick { toggle() }
            // Resources.getDimension returns the margin in pixels as a float.
            val verticalMargin = root.context.resources.getDimension(R.dimen.normal_8dp)
            promoList.addItemDecoration(VerticalMarginItemDecoration(verticalMargin))
        }

        context.obtainStyledAttributes(attrs, R.styleable.CrmPromoView, 0, 0).apply {
            binding?.promoTitle?.text = getString(R.styleable.CrmPromoView_crmTitle)
            recycle()
        }
    }

    fun setPromoList(promos: List<String>) {
        // An empty list is ignored, so the previous promos stay on screen.
        if (promos.isEmpty()) return
        data.clear()
        data.addAll(promos)
        updateList()
    }

    fun toggle() {
        isCollapsed = !isCollapsed
        binding?.promoToggle?.setImageResource(if (isCollapsed) R.drawable.ic_arrow_down_2 else R.drawable.ic_arrow_up_2)
        updateList()
    }

    /**
     * With three promos and collapsed set, the adapter gets a one-item view of data and the toggle
     * stays visible. When expanded, it gets all three.
     */
    private fun updateList() {
        // When collapsed only the first promo is shown.
        binding?.promoList?.adapter =
            CrmPromoAdapter(
                if (isCollapsed && data.isNotEmpty()) data.subList(
                    0,
                    1
                ) else data, isCollapsed
            )
        // The toggle is hidden for zero or one promo because expanding would add nothing.
        binding?.promoToggle?.isVisible = data.size > 1
    }
}
