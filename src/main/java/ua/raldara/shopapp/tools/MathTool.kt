/*
 * Small numeric helpers: a null-or-zero check for BigDecimal, a tolerance comparison of doubles,
 * and an Int-to-Boolean conversion where any nonzero value is true.
 */
package ua.raldara.shopapp.tools

import java.math.BigDecimal
import kotlin.math.abs

const val EPSILON = 1e-15

fun BigDecimal?.isNullOrZero(): Boolean {
    return this == null || this == BigDecimal.ZERO
}

fun Double.equals(b: Double, epsilon: Double): Boolean {
    return abs(this - b) <= epsilon
}

fun Int.toBoolean() = this != 0
