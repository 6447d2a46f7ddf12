/*
 * Turns a configurable-option network model into its presentation form, field by field, through
 * the companion acting as a NetworkConverter. The position and attributeCode carried here are what
 * the product model later uses to order options and choose the first and second attribute levels.
 */
package ua.raldara.shopapp.presentation.model.items

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.products.ConfigurableOptionResponseModel

data class ConfigurableOption(
    val id: Int,
    val attributeId: String,
    val label: String,
    val position: Int,
    val useDefault: Boolean,
    val attributeCode: String,
    val productId: Int,
    val values: List<ConfigurableOptionsValue>?
) {
    companion object : NetworkConverter<ConfigurableOptionResponseModel, ConfigurableOption> {
        override fun convertFromNetworkResponse(response: ConfigurableOptionResponseModel): ConfigurableOption {
            // Scalar fields are copied as they are; a null value list stays null instead of
            // becoming empty, and each present value goes through ConfigurableOptionsValue's
            // converter.
            return ConfigurableOption(
                id = response.id,
                attributeId = response.attributeId,
                label = response.label,
                position = response.position,
                useDefault = response.useDefault,
                attributeCode = response.attributeCode,
                productId = response.productId,
                values = response.values?.map { ConfigurableOptionsValue.convertFromNetworkResponse(it) }
            )
        }
    }
}
