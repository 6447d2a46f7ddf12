package ua.raldara.shopapp.presentation.ui.shops_map.cities_with_shops

/** Marker item for a loading entry in the adapter. */
object LoadingItem
