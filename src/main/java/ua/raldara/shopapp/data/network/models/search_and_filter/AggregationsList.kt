/*
 * Serializable, mutable holder for a nullable list of aggregations that defaults to null.
 */
package ua.raldara.shopapp.data.network.models.search_and_filter

import java.io.Serializable

data class AggregationsList(var aggregations: ArrayList<Aggregation>? = null) : Serializable
