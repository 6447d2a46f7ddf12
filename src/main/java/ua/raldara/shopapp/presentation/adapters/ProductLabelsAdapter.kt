/*
 * Shows product labels as text chips tinted by each label's hexColor. A blank hexColor, or one
 * that Color.parseColor rejects, falls back to the black color resource. Every position must hold
 * a non-null ProductLabelModel, as the !! and cast in onBindViewHolder require.
 */
package ua.raldara.shopapp.presentation.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.databinding.ProductLabelLayoutBinding
import ua.raldara.shopapp.presentation.model.items.ProductLabelModel

class ProductLabelsAdapter(data: List<ProductLabelModel>) : BaseViewBindingAdapter(list = data) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> =
        ProductLabelViewHolder(ProductLabelLayoutBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        val viewHolder = getTypedHolder<ProductLabelViewHolder>(holder)
        val item = getItem<Any>(position)
        // The !! throws a NullPointerException on a null item, and the cast throws a
        // ClassCastException on any other type.
        viewHolder.bind(item!! as ProductLabelModel, position)
    }

    inner class ProductLabelViewHolder(
        val binding: ProductLabelLayoutBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<ProductLabelModel, ProductLabelLayoutBinding>(binding) {

        override fun bind(data: ProductLabelModel, position: Int) {
            with(binding) {
                with(data) {
                    label.text = title
                    // isBlank is true for an empty string and for a string made only of
                    // whitespace, so "   " also gets the black tint.
                    if (hexColor.isBlank()) label.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                label.context,
                                R.color.black
                            )
                        )
                    else {
                        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and
                        // throws on anything else. A five-digit value like "#12345" lands in the
                        // catch and falls back to black.
                        try {
                            label.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor(hexColor))
                        } catch (e: Exception) {
                            // Catching Exception covers any failure from parsing or applying the
                            // tint, and each failure gets the same black fallback as a blank
                            // color.
                            label.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(label.context, R.color.black))
                        }

                    }
                }
            }
        }
    }
}
