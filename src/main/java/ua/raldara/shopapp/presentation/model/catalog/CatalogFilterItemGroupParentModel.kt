/*
 * Names a group list so a screen can show one titled level.
 */
package ua.raldara.shopapp.presentation.model.catalog

data class CatalogFilterItemGroupParentModel(val name: String, val children: List<CatalogFilterItemGroupModel>)
