/*
 * Generic response envelope: the data payload plus an optional list of error maps.
 */
package ua.raldara.shopapp.data.network.models

data class BaseResponse<T>(
    val data: T,
    val errors : List<Map<String, Any>>? = null
)
