/*
 * Describes one registration input from the server: its code key, title, default value and
 * required flag. Gson sets these by reflection, so a missing key can still leave a value null.
 */
package ua.raldara.shopapp.data.network.models.registration.crm_custom

import com.google.gson.annotations.SerializedName

data class RegistrationFieldNetworkModel(
    @SerializedName("code") val code: String,
    @SerializedName("default_value") val defaultValue: String,
    @SerializedName("is_required") val isRequired: Boolean,
    @SerializedName("title") val title: String
)
