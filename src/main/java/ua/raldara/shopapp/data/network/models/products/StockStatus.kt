/*
 * A stock state that has exactly two possible values, in stock or out of stock.
 */
package ua.raldara.shopapp.data.network.models.products

enum class StockStatus {
    IN_STOCK, OUT_OF_STOCK
}
