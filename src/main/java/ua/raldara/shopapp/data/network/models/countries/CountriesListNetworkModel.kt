/*
 * Wraps the list of countries; with no annotation, the JSON key must match the property name
 * countries exactly.
 */
package ua.raldara.shopapp.data.network.models.countries

data class CountriesListNetworkModel(
    val countries: List<CountryNetworkModel>
)
