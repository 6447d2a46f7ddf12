/*
 * Cleans up strings by stripping all whitespace or swapping only the first comma for a dot.
 */
package ua.raldara.shopapp.core.extensions

fun String.removeSpaces() = buildString { this@removeSpaces.forEach { if (!it.isWhitespace()) append(it) } }

fun String.fixFloatComma() = replaceFirst(",", ".")
