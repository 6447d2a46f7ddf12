/*
 * Reformats the first phone number found in a string into one fixed layout. For example,
 * "0501234567" has no country code, so "38" is used, giving "+38 (050) 123-45-67". Text without a
 * match comes back unchanged.
 */
package ua.raldara.shopapp.tools

fun String.formatPhone(
    withBraces: Boolean = true,
    phonePartsSeparator: Char = '-'
): String {
    val regex =
        Regex("\\+?(\\d{1,2})?[-.\\s(]*(\\d{3})[-.\\s)]*(\\d{3})[-.\\s]*(\\d{2})[-.\\s]*(\\d{2})")
    val match = regex.find(this) ?: return this
    val countryCode = match.groups[1]?.value ?: "38"
    val mobileOperator = match.groups[2]?.value ?: ""
    val group = match.groups[3]?.value ?: ""
    val part1 = match.groups[4]?.value ?: ""
    val part2 = match.groups[5]?.value ?: ""
    return "+$countryCode " +
            (if (withBraces) "($mobileOperator)" else mobileOperator) +
            " $group" +
            phonePartsSeparator + part1 + phonePartsSeparator + part2
}
