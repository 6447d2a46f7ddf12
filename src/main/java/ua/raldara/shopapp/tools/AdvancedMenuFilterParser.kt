/*
 * Turns preset filter strings into search aggregations and classifies banner redirect strings as
 * product, category or default. Filters have the form "key:v1,v2;key2:v3"; the promo and landing
 * helpers then read particular attribute codes from the parsed aggregations. createBannerObject
 * combines the classification and redirect value into a Banner.
 */
package ua.raldara.shopapp.tools

import java.util.Locale
import ua.raldara.shopapp.core.extensions.toArrayList
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.data.network.models.search_and_filter.AggregationsList
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.presentation.model.banners.BannerRedirectType

object AdvancedMenuFilterParser {
    
    fun parseFilter(filter: String?, title: String): AggregationsList {
        if (filter == null) return AggregationsList()
        // For "brand:12, 34;color:red" this gives a brand aggregation with options "12" and "34"
        // and a color aggregation with "red"; each option label is the lowercased title.
        val preset = filter.split(";")
        if (preset.isEmpty()) return AggregationsList()
        val aggregations: ArrayList<Aggregation> = try {
            preset.map {
                // A segment without ":" (including the empty one after a trailing ";") fails this
                // destructuring, and the catch then drops all segments, not only that one.
                val (key, values) = it.split(":", limit = 2)
                Aggregation(
                    attribute_code = key.trim(),
                    options = emptyList(),
                    selectedOptions = values.split(",").map { selectedValue ->
                        FilterOption(value = selectedValue.trim(), label = title.lowercase(Locale.getDefault()))
                    }
                )
            }.toArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
        return AggregationsList(aggregations)
    }
    
    /**
     * Returns the text after the last colon, so "product_id:42" gives "42"; with no colon the
     * whole string comes back.
     */
    fun getProductId(filter: String): String {
        return filter.split(":").last()
    }
    
    fun getCategoryId(filter: String): String {
        return filter.split(":").last()
    }
    
    /**
     * A plain substring check; product_id is tested first, so a string containing both keys counts
     * as PRODUCT.
     */
    fun getFilterType(filter: String): BannerRedirectType {
        return when {
            filter.contains("product_id") -> BannerRedirectType.PRODUCT
            filter.contains("category_id") -> BannerRedirectType.CATEGORY
            else -> BannerRedirectType.DEFAULT
        }
    }
    
    fun getRedirectValue(filter: String): String {
        return when (getFilterType(filter)) {
            BannerRedirectType.PRODUCT -> getProductId(filter)
            BannerRedirectType.CATEGORY -> getCategoryId(filter)
            BannerRedirectType.DEFAULT -> filter
        }
    }
    
    /**
     * Only the presence of the code matters; its values are ignored.
     */
    fun isPromoRedirect(aggregations: AggregationsList): Boolean {
        return aggregations.aggregations?.any { it.attribute_code == "crm_promotion_page" } == true
    }
    
    /**
     * Takes the first option of the first matching aggregation; null when the code is absent or
     * has no options.
     */
    fun getPromoFilterValue(aggregations: AggregationsList): String? {
        return aggregations.aggregations?.firstOrNull { 
            it.attribute_code == "crm_promotion_category" 
        }?.selectedOptions?.firstOrNull()?.value
    }
    
    fun isLandingRedirect(aggregations: AggregationsList): Boolean {
        return aggregations.aggregations?.any { it.attribute_code == "landing_id" } == true
    }
    
    fun getLandingId(aggregations: AggregationsList): String? {
        return aggregations.aggregations?.firstOrNull { 
            it.attribute_code == "landing_id" 
        }?.selectedOptions?.firstOrNull()?.value
    }
    
    fun getLandingUrl(aggregations: AggregationsList): String? {
        return aggregations.aggregations?.firstOrNull { 
            it.attribute_code == "landing_url" 
        }?.selectedOptions?.firstOrNull()?.value
    }
    
    /**
     * Type and redirect value both come from the filter, so "category_id:7" yields CATEGORY and
     * "7", and the raw filter is passed along too.
     */
    fun createBannerObject(filter: String, image: String = "", width: Int? = null, height: Int? = null): Banner {
        return Banner(
            image,
            0,
            getFilterType(filter),
            getRedirectValue(filter),
            null,
            filter,
            width,
            height
        )
    }

}
