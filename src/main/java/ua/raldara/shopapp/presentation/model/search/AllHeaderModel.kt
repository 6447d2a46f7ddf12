/*
 * Holds a single count that can be changed in place after creation.
 */
package ua.raldara.shopapp.presentation.model.search

data class AllHeaderModel(var count: Int)
