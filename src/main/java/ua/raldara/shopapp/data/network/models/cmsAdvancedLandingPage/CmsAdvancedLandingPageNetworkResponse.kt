/*
 * Wraps the object under the "cmsAdvancedLandingPage" JSON key into a landing page model.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

data class CmsAdvancedLandingPageNetworkResponse(
    @SerializedName("cmsAdvancedLandingPage")
    val landingPage: LandingPageNetworkModel
)
