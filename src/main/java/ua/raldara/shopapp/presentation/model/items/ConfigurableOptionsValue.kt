/*
 * Converts one option value from its network form, copying its index and label and converting the
 * optional swatch data only when the response carries it.
 */
package ua.raldara.shopapp.presentation.model.items

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.products.ConfigurableOptionsValueResponseModel

data class ConfigurableOptionsValue(
    val valueIndex: Int,
    val label: String,
    val swatchData: SwatchData?
) {
    companion object : NetworkConverter<ConfigurableOptionsValueResponseModel, ConfigurableOptionsValue> {
        override fun convertFromNetworkResponse(response: ConfigurableOptionsValueResponseModel): ConfigurableOptionsValue {
            return ConfigurableOptionsValue(
                valueIndex = response.valueIndex,
                label = response.label,
                swatchData = response.swatchData?.let {
                    // Runs only for non-null swatch data, so a missing swatch leaves swatchData
                    // null instead of producing an empty one.
                    SwatchData.convertFromNetworkResponse(it)
                }
            )
        }
    }
}
