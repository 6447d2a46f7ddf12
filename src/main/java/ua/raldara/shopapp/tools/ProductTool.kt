/*
 * Merges locally stored cart and favorite state into product models, and turns prices and
 * quantities into Spannable text. Each formatter first builds a plain string and appends any
 * currency or units. It then passes the string to the optional style, or wraps it unstyled.
 */
package ua.raldara.shopapp.tools

import android.text.Spannable
import android.text.SpannableString

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import ua.raldara.shopapp.data.storage.database.tables.ProductEntity
import ua.raldara.shopapp.presentation.model.items.NewProductModel

fun List<NewProductModel>.applyLocalCartData(local: List<ProductEntity>): List<NewProductModel> {
    return map {
        it.applyLocalCartData(local)
    }
}

fun NewProductModel.applyLocalCartData(local: List<ProductEntity>): NewProductModel {
    // Products are matched by sku. If several local entities share a sku, only the first in list
    // order is used.
    val entity = local.firstOrNull { it.sku == sku }

    // A favoriteId of 0 means not in favorites, so isFavorite follows from it.
    return if (entity != null) {
        // copy builds a new model in which only these four cart and favorite fields are replaced.
        copy(
            cartCount = entity.cartCount,
            cartProductId = entity.cartProductId,
            isFavorite = entity.favoriteId != 0,
            favoriteProductId = entity.favoriteId,
        )
    } else {
        // A product with no local record comes back unchanged and keeps the cart and favorite
        // values it already had.
        this
    }
}

fun BigDecimal.toPrettyPrice(
    currency: String? = null,
    currencyDivider: String = " ",
    unit: String? = null,
    unitSeparator: String = "/",
    priceFormat: PriceFormat = HundredthsPriceFormat,
    style: PriceStyle? = null,
): Spannable {
    // The number text comes from the chosen price format. Currency and unit follow it, giving
    // "<price> <currency>/<unit>" with the default separators.
    var s = StringBuilder(
        priceFormat.defaultPriceFormat.format(this)
    )
    // isNullOrEmpty skips both null and empty values, so an empty currency adds no divider either.
    if (!currency.isNullOrEmpty()) s.append(currencyDivider).append(currency)
    if (!unit.isNullOrEmpty()) s.append(unitSeparator).append(unit)

    return style?.format(s.toString())
        ?: SpannableString.valueOf(s.toString())
}

fun Double.toPrettyCount(
    decimalPlaces: Int,
    units: String? = null,
    style: PriceStyle? = null,
): Spannable {
    // Whole values and zero decimal places use the pattern "#0". Otherwise exactly decimalPlaces
    // digits are forced, so 2.5 with 2 places uses "#0.00" and gives "2.50" where the locale uses
    // a dot.
    val radix = if (decimalPlaces == 0 || this % 1 == 0.0) {
        ""
    } else ".${"0".repeat(decimalPlaces)}"
    val decimalFormat = "#0$radix"
    var countString = DecimalFormat(decimalFormat).format(this)

    if (countString.endsWith("0")) {
        countString.dropLast(1)
    }

    // Only null units are skipped, so an empty string still adds a trailing space.
    if (units != null) countString += " $units"

    return style?.format(countString) ?: SpannableString.valueOf(
        countString
    )
}

fun Double.toPrettyCount(
    isDecimal: Boolean,
    units: String? = null,
    style: PriceStyle? = null,
): Spannable {
    // "#0" rounds to a whole number. "#.##" keeps up to two decimals and always uses a dot,
    // whatever the locale.
    val decimalFormat = if (!isDecimal) DecimalFormat("#0") else {
        DecimalFormat("#.##").also {
            it.decimalFormatSymbols = DecimalFormatSymbols().apply {
                decimalSeparator = '.'
            }
        }
    }
    var countString = decimalFormat.format(this)

    if (countString.endsWith("0")) {
        countString.dropLast(1)
    }

    if (units != null) countString += " $units"

    return style?.format(countString) ?: SpannableString.valueOf(
        countString
    )
}

fun Double.toPrettyCount(
    units: String? = null,
    style: PriceStyle? = null,
): Spannable {
    // The format is chosen from the value itself.
    return getMixedUnitsDecimalFormat(this).run {
        // Inside run, this is the format object, so the labelled receiver is needed to reach the
        // count.
        var countString = defaultUnitsFormat.format(this@toPrettyCount)

        if (units != null) countString += " $units"

        style?.format(countString) ?: SpannableString.valueOf(
            countString
        )
    }
}
