/*
 * Immutable review record holding name, content, an isLike flag and a date string.
 */
package ua.raldara.shopapp.presentation.model.items

data class ReviewModel(val name: String, val content: String, val isLike: Boolean, val date: String)
