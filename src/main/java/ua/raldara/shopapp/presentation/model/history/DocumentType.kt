/*
 * Distinguishes purchase documents from return documents in the order history.
 */
package ua.raldara.shopapp.presentation.model.history

enum class DocumentType {
    Buy,
    Return
}
