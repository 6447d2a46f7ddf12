/*
 * Shows a fixed number of placeholder product rows, and each row switches between a vertical and a
 * horizontal skeleton layout according to layoutType. The type is read at bind time, so
 * setOrientation affects only rows bound after the call.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.shopapp.core.base.adapter.BaseViewHolder
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.databinding.SkeletonProductWrapperLayoutBinding

class ProductsSkeletonAdapter(
    private var layoutType: LayoutType = LayoutType.VERTICAL,
    private val count: Int,
) : RecyclerView.Adapter<ProductsSkeletonAdapter.ProductsSkeletonViewHolder>() {

    /**
     * Only stores the new type; rows that are already bound keep their layout until they are
     * rebound.
     */
    fun setOrientation(orientation: LayoutType) {
        this@ProductsSkeletonAdapter.layoutType = orientation
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ProductsSkeletonViewHolder(
        SkeletonProductWrapperLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    override fun onBindViewHolder(holder: ProductsSkeletonViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The row count is set once in the constructor and never changes.
     */
    override fun getItemCount(): Int = count

    inner class ProductsSkeletonViewHolder(private val binder: SkeletonProductWrapperLayoutBinding) :
        BaseViewHolder.BaseNotTypedViewHolder(
            binder.root,
        ) {

        override fun bind(position: Int) {
            // Any type other than VERTICAL shows the horizontal layout, and exactly one of the two
            // layouts is visible.
            if (layoutType == LayoutType.VERTICAL) {
                binder.verticalLayout.visible()
                binder.horizontalLayout.root.gone()
            } else {
                binder.verticalLayout.gone()
                binder.horizontalLayout.root.visible()
            }
        }
    }
}
