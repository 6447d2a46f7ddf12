/*
 * Three bonus block modes, chosen by name in the payment config converter.
 */
package ua.raldara.shopapp.presentation.model.store

enum class BonusBlockType {
    Hide,
    Offline,
    Online,
}
