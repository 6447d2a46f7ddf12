/*
 * Builds three list delegates for one list whose items are typed as Any, each matched by item
 * type: String items become header rows, CityWithShopsModel items become city rows and LoadingItem
 * items become a progress row. Each bind block runs whenever a row is shown again for an item, so
 * views are set from the current item every time.
 */
package ua.raldara.shopapp.presentation.ui.shops_map.cities_with_shops

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import timber.log.Timber
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CityHeaderBindingBinding
import ua.raldara.shopapp.databinding.CitySelectingItemBinding
import ua.raldara.shopapp.databinding.PaginationProgressLayoutBinding
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopsModel
import ua.raldara.shopapp.tools.toBoolean

fun headersAdapter() = adapterDelegateViewBinding<String, Any, CityHeaderBindingBinding>(
    viewBinding = { layoutInflater, root -> CityHeaderBindingBinding.inflate(layoutInflater, root, false) },
    block = {
        bind {
            binding.title.text = item
        }
    })

/**
 * needArrows defaults to true and only affects the trailing arrow, never clickability.
 */
fun cityAdapter(
    needArrows: Boolean = true,
    onClickListener: (CityWithShopsModel) -> Unit
) =
    adapterDelegateViewBinding<CityWithShopsModel, Any, CitySelectingItemBinding>(
        viewBinding = { layoutInflater, root -> CitySelectingItemBinding.inflate(layoutInflater, root, false) },
        block = {
            bind {
                binding.run {
                    // Cities without shops are dimmed, labelled "coming soon" and not clickable
                    val shopsExist = item.shopsExist.toBoolean()
                    val alpha = if (shopsExist) 1f else .5f
                    title.run {
                        this.alpha = alpha
                    }
                    comingSoonLabel.alpha = alpha
                    title.text = item.name
                    // The handler is set again on every bind so it uses this row's item and
                    // shopsExist; a click on a city without shops is received but ignored.
                    root.onSingleClick {
                        if (shopsExist) onClickListener(item)
                    }
                    comingSoonLabel.isVisible = !shopsExist
                    // The arrow needs both flags, so passing needArrows = false hides it even for
                    // an active city.
                    rightImage.isVisible = needArrows && item.isActive
                }
            }
        })

/**
 * Has no data to show, so binding only logs.
 */
fun loaderAdapter() = adapterDelegateViewBinding<LoadingItem, Any, PaginationProgressLayoutBinding>(
    viewBinding = { layoutInflater, root ->
        Timber.d("Inflate loader")
        PaginationProgressLayoutBinding.inflate(layoutInflater, root, false)
    },
    block = {
        bind {
            Timber.d("Bind loader")
        }
    }
)
