/*
 * Carries the listing screen's arguments in a Bundle. toBundle writes each property under its own
 * name, and fromBundle reads them back, throwing IllegalArgumentException when a key is absent or
 * a non-null value reads as null. The two filter types are written as Parcelable or Serializable,
 * depending on which one the class implements at runtime. They are read back with the untyped
 * Bundle.get, so either form works.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.raldara.shopapp.data.network.models.search_and_filter.AggregationsList
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.presentation.model.catalog.CatalogType

/**
 * The arguments NavGraphCatalogDirections.catalogShowListing writes, read back under the same keys.
 */
data class ListingFragmentArgs(
  val id: String,
  val name: String,
  val type: CatalogType,
  val categoryId: Int,
  val sortingOption: FilterOption?,
  val selectedAggregations: AggregationsList
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("name", this.name)
    // CatalogType is stored as Serializable, and fromBundle reads it back with getSerializable.
    result.putSerializable("type", this.type as Serializable)
    result.putInt("categoryId", this.categoryId)
    // Example: if FilterOption implements Parcelable, a null sortingOption is still written as a
    // present key holding null, which fromBundle accepts.
    if (Parcelable::class.java.isAssignableFrom(FilterOption::class.java)) {
      result.putParcelable("sortingOption", this.sortingOption as Parcelable?)
    } else {
      result.putSerializable("sortingOption", this.sortingOption as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(AggregationsList::class.java)) {
      result.putParcelable("selectedAggregations", this.selectedAggregations as Parcelable)
    } else {
      result.putSerializable("selectedAggregations", this.selectedAggregations as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): ListingFragmentArgs {
      // The class loader is set so the app's Parcelable and Serializable classes can be rebuilt
      // from the bundle.
      bundle.setClassLoader(ListingFragmentArgs::class.java.classLoader)
      val __id = requireKey(bundle, "id") { bundle.getString("id") }
      val __name = requireKey(bundle, "name") { bundle.getString("name") }
      val __type = requireKey(bundle, "type") { bundle.getSerializable("type") as CatalogType? }
      if (!bundle.containsKey("categoryId")) {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      // getInt returns 0 for a missing key, so presence is checked separately above.
      val __categoryId = bundle.getInt("categoryId")
      // sortingOption is nullable, but still has no default value.
      if (!bundle.containsKey("sortingOption")) {
        throw IllegalArgumentException("Required argument \"sortingOption\" is missing and does not have an android:defaultValue")
      }
      // A present key holding null gives a null sortingOption, with no error.
      val __sortingOption = readParcelableOrSerializable(bundle, "sortingOption") as FilterOption?
      val __selectedAggregations = requireKey(bundle, "selectedAggregations") {
        readParcelableOrSerializable(bundle, "selectedAggregations") as AggregationsList?
      }
      return ListingFragmentArgs(__id, __name, __type, __categoryId, __sortingOption, __selectedAggregations)
    }

    @Suppress("DEPRECATION")
    private fun readParcelableOrSerializable(bundle: Bundle, key: String): Any? =
      bundle.get(key)

    private inline fun <T : Any> requireKey(bundle: Bundle, key: String, read: () -> T?): T {
      if (!bundle.containsKey(key)) {
        throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
      }
      // A missing key and a present key that reads as null fail with different messages.
      return read() ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
    }
  }
}
