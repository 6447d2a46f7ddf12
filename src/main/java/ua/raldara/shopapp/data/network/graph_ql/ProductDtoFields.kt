package ua.raldara.shopapp.data.network.graph_ql

/**
 * Product selection sets for the landing page queries.
 */
object ProductDtoFields {

    /**
     * The braced set of product fields that follows `products` in a product slider or gallery; the
     * products are read as HomeProductResponseModel, like the other product lists.
     */
    const val productSpecialFields = GraphQlRequests.FULL_PRODUCT
}
