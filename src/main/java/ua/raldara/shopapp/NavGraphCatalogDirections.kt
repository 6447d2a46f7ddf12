/*
 * Builds the catalog graph's navigation actions: one without arguments, and one that opens a
 * listing. The listing action carries id, name, type, category, optional sorting and selected
 * aggregations. Callers get a NavDirections from the companion, and navigation reads its action id
 * and arguments bundle.
 */
package ua.raldara.shopapp

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.raldara.shopapp.data.network.models.search_and_filter.AggregationsList
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.presentation.model.catalog.CatalogType

/**
 * Private, so it can only be obtained through catalogShowListing; as a data class, two actions
 * with equal arguments compare equal.
 */
private data class CatalogShowListing(
    val id: String, 
    val name: String, 
    val type: CatalogType, 
    val categoryId: Int, 
    val sortingOption: FilterOption?, 
    val selectedAggregations: AggregationsList
) : NavDirections {
  override val actionId: Int = R.id.catalogShowListing

  /**
   * A new bundle is built on every read.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("id", this.id)
      result.putString("name", this.name)
      // The Java class of each value decides at run time how it is stored: Parcelable is tried
      // first, then Serializable, and otherwise reading the arguments throws. A Kotlin enum takes
      // the Serializable branch, since every enum is Serializable.
      if (Parcelable::class.java.isAssignableFrom(CatalogType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CatalogType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(CatalogType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("categoryId", this.categoryId)
      if (Parcelable::class.java.isAssignableFrom(FilterOption::class.java)) {
        // A null sortingOption is still written under its key, because the nullable cast lets null
        // through.
        result.putParcelable("sortingOption", this.sortingOption as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FilterOption::class.java)) {
        result.putSerializable("sortingOption", this.sortingOption as Serializable?)
      } else {
        throw UnsupportedOperationException(FilterOption::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(AggregationsList::class.java)) {
        result.putParcelable("selectedAggregations", this.selectedAggregations as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AggregationsList::class.java)) {
        result.putSerializable("selectedAggregations", this.selectedAggregations as Serializable)
      } else {
        throw UnsupportedOperationException(AggregationsList::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}

/**
 * Cannot be instantiated; the actions are reached only through the companion.
 */
class NavGraphCatalogDirections private constructor() {
  companion object {
    @NonNull
    fun openCatalog(): NavDirections = ActionOnlyNavDirections(R.id.openCatalog)

    @NonNull
    fun catalogShowListing(
        id: String,
        name: String,
        @NonNull type: CatalogType,
        categoryId: Int,
        sortingOption: FilterOption?,
        @NonNull selectedAggregations: AggregationsList
    ): NavDirections = CatalogShowListing(id, name, type, categoryId, sortingOption,
        selectedAggregations)
  }
}
