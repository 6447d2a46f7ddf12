/*
 * Gives block models of different kinds a shared integer position.
 */
package ua.raldara.shopapp.presentation.model.landing

interface PositionalBlock {
    val position: Int
}
