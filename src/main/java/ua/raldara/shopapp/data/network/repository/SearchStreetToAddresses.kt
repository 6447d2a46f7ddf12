/*
 * Extracts the address list from a street search wrapper, returning an empty list when the
 * addresses field is null.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.search.AddressSearchResponse
import ua.raldara.shopapp.data.network.models.search.AddressSearchResponseWrapper

object SearchStreetToAddresses : (AddressSearchResponseWrapper) -> List<AddressSearchResponse> {

    override fun invoke(it: AddressSearchResponseWrapper) = it.addresses.orEmpty()

}
