/*
 * Describes one variant option by code, label and valueIndex. The converter sets only these three
 * fields, so available starts false and subVariants and product start null until other code sets
 * the mutable fields.
 */
package ua.raldara.shopapp.presentation.model.items

import com.google.gson.Gson
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.products.VariantAttributeResponseModel

data class VariantAttribute(
    val code: String,
    val label: String,
    val valueIndex: Int,
    var available: Boolean = false,
    var subVariants: List<VariantAttribute>? = null,
    var product: NewProductModel? = null
) {

    /**
     * Serializes to JSON with Gson and parses it back, so nested subVariants and product become
     * new instances; copy() would share them.
     */
    fun deepCopy(): VariantAttribute {
        val jsonString = Gson().toJson(this)
        return Gson().fromJson(
            jsonString,
            VariantAttribute::class.java
        )
    }

    companion object :
        NetworkConverter<VariantAttributeResponseModel, VariantAttribute> {

        override fun convertFromNetworkResponse(response: VariantAttributeResponseModel): VariantAttribute {
            return VariantAttribute(
                response.code,
                response.label,
                response.valueIndex
            )
        }
    }
}
