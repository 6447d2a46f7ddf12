/*
 * The base for rows of a mixed list, which getType tells apart.
 */
package ua.raldara.shopapp.core.base.wrapper

/** An item of a list that mixes several kinds of rows; getType is its view type. */
abstract class BaseWrapper {
    abstract fun getType(): Int
}
