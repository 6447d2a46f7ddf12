/*
 * Carries one onboarding page: a drawable resource id, title and subtitle text.
 */
package ua.raldara.shopapp.presentation.adapters

data class OnBoardingPageInfo(
    val imageId: Int,
    val title: String,
    val subtitle: String
)
