/*
 * Wraps one SharedPreferences store as typed app settings: session token and secret, cart ids,
 * locale, shop and currency choice, nearest shop and region, and cached UI and blog-button values.
 * Some properties are delegated to helpers built from the same store, and others have explicit
 * getters and setters that use the key constants in the companion object. Writes go two ways: the
 * shared editor with commit(), which is synchronous and reports success, and the KTX edit block,
 * which applies asynchronously. clear() wipes the store but then restores a chosen set of values,
 * and listeners can observe key changes.
 */
package ua.raldara.shopapp.data.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import ua.raldara.shopapp.tools.stringPref
import ua.raldara.shopapp.tools.delegates

class AppPreferences(private val sharedPreferences: SharedPreferences) {
    /**
     * Created once and reused by the commit-based methods; an editor holds its pending changes
     * until commit, so each commit through it writes every edit queued on it, not just the latest
     * put.
     */
    private val editor = sharedPreferences.edit()

    /**
     * Each delegate is kept in a field and bound to a property below; the values passed to these
     * factories, such as "grid", false and -1, are interpreted by the tools helpers.
     */
    private val anonymousCartIdDelegate = sharedPreferences.stringPref()
    private val listStyleDelegate = sharedPreferences.stringPref("grid")
    private val nearestRegionNameDelegate = sharedPreferences.delegates.stringNullable()
    private val isOfflineShopDelegate = sharedPreferences.delegates.boolean(false)
    private val locationPermissionAskedDelegate = sharedPreferences.delegates.boolean(false)
    private val fcmTokenDelegate = sharedPreferences.delegates.stringNullable()
    private val blogButtonEnabledDelegate = sharedPreferences.delegates.boolean(false)
    private val blogButtonLinkDelegate = sharedPreferences.delegates.stringNullable()
    private val blogButtonDataDelegate = sharedPreferences.delegates.stringNullable()
    private val promoTextDelegate = sharedPreferences.delegates.stringNullable()
    private val productsUpsellTitleDelegate = sharedPreferences.delegates.stringNullable()
    private val shopsFiltersDelegate = sharedPreferences.delegates.stringNullable()
    private val selectedShopAddressCacheDelegate = sharedPreferences.delegates.stringNullable()
    private val selectedShopCityCacheDelegate = sharedPreferences.delegates.stringNullable()
    private val countCacheDelegate = sharedPreferences.delegates.integer(-1)

    var anonymousCartId by anonymousCartIdDelegate
    var listStyle by listStyleDelegate
    var nearestRegionName by nearestRegionNameDelegate
    var isOfflineShop by isOfflineShopDelegate
    var locationPermissionAsked by locationPermissionAskedDelegate
    var fcmToken by fcmTokenDelegate
    var blogButtonEnabled by blogButtonEnabledDelegate
    var blogButtonLink by blogButtonLinkDelegate
    var blogButtonData by blogButtonDataDelegate
    var promoText by promoTextDelegate
    var productsUpsellTitle by productsUpsellTitleDelegate
    var shopsFilters by shopsFiltersDelegate
    var selectedShopAddressCache by selectedShopAddressCacheDelegate
    var selectedShopCityCache by selectedShopCityCacheDelegate
    var countCache by countCacheDelegate

    /**
     * Returns the result of commit(): true when the value was written to storage, false when the
     * write failed.
     */
    fun setIsConnected(isConnected: Boolean): Boolean {
        return editor.putBoolean(IS_CONNECTED, isConnected).commit()
    }

    fun isConnected(): Boolean {
        return sharedPreferences.getBoolean(IS_CONNECTED, false)
    }

    fun setOnboardViewed() = editor.putBoolean(IS_ONBOARD_VIEWED, true).commit()

    /**
     * Reads false until setOnboardViewed has run, because nothing in this class writes false for
     * this key.
     */
    fun isOnBoardViewed() = sharedPreferences.getBoolean(IS_ONBOARD_VIEWED, false)

    var token: String?
        get() = sharedPreferences.getString(TOKEN, null)
        // Setting null here behaves like removing the key, so token then reads null.
        set(value) {
            editor.putString(TOKEN, value).commit()
        }

    fun clearToken(): Boolean {
        return editor.remove(TOKEN).commit()
    }

    /**
     * Unlike token, this is written through edit {}, which updates memory at once and persists in
     * the background, so the caller gets no success flag.
     */
    var secret: String?
        get() = sharedPreferences.getString(SECRET, null)
        set(value) = sharedPreferences.edit { putString(SECRET, value) }

    fun clearSecret() {
        sharedPreferences.edit { remove(SECRET) }
    }

    // Wipes all preferences but keeps onboarding, location and blog button settings.
    fun clear() {
        // Each value must be read before the wipe below, because afterwards the getters return
        // their defaults.
        val isOnboardViewedSaved = isOnBoardViewed()
        val nearestShopIdSaved = nearestShopId
        val nearestRegionCodeSaved = nearestRegionCode
        val nearestRegionNameSaved = nearestRegionName
        val isBlogButtonEnabledSaved = blogButtonEnabled
        val blogButtonLinkSaved = blogButtonLink
        val isOfflineShopSaved = isOfflineShop
        val blogButtonDataSaved = blogButtonData
        sharedPreferences.edit { clear() }
        // Onboarding is rewritten only when it was true; a missing key already reads false.
        if (isOnboardViewedSaved) setOnboardViewed()
        nearestShopId = nearestShopIdSaved
        nearestRegionCode = nearestRegionCodeSaved
        nearestRegionName = nearestRegionNameSaved
        blogButtonEnabled = isBlogButtonEnabledSaved
        blogButtonLink = blogButtonLinkSaved
        blogButtonData = blogButtonDataSaved
        isOfflineShop = isOfflineShopSaved
    }

    var customerCartId: String?
        get() = sharedPreferences.getString(CART_ID, null)
        set(value) = sharedPreferences.edit { putString(CART_ID, value) }

    /**
     * getString is nullable in Kotlin even with a default, so the elvis repeats the default to
     * yield a non-null String; the setter takes a non-null String, so this key never gets a null
     * written.
     */
    var selectedAppLocale: String
        get() = sharedPreferences.getString(APP_LOCALE_VALUE, "UA-uk") ?: "UA-uk"
        set(value) = sharedPreferences.edit { putString(APP_LOCALE_VALUE, value) }

    var selectedShopId: String
        get() = sharedPreferences.getString(SHOP_ID_VALUE, "ua") ?: "ua"
        set(value) = sharedPreferences.edit { putString(SHOP_ID_VALUE, value) }

    var baseCurrency: String
        get() = sharedPreferences.getString(BASE_CURRENCY, "₴") ?: "₴"
        set(value) = sharedPreferences.edit { putString(BASE_CURRENCY, value) }

    var nearestShopId: String?
        get() = sharedPreferences.getString(NEAREST_SHOP_ID, null)
        set(value) = sharedPreferences.edit { putString(NEAREST_SHOP_ID, value) }

    var nearestRegionCode: String?
        get() = sharedPreferences.getString(NEAREST_REGION_CODE, null)
        set(value) = sharedPreferences.edit { putString(NEAREST_REGION_CODE, value) }


    fun resetShopsFilters() {
        shopsFilters = null
    }

    /**
     * SharedPreferences keeps listeners by weak reference, so the caller must hold its own strong
     * reference, or the listener can be garbage collected and stop receiving changes.
     */
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * TOKEN and NEAREST_SHOP_ID are public, so code outside this class can compare them with the
     * key a change listener receives; the other keys stay private.
     */
    companion object {
        private const val IS_CONNECTED = "is_connected"
        const val TOKEN = "token"
        private const val SECRET = "secret"
        private const val IS_ONBOARD_VIEWED = "is_onboard_viewed"
        private const val CART_ID = "cart_id"
        private const val APP_LOCALE_VALUE = "app_locale"
        private const val SHOP_ID_VALUE = "shop_id"
        private const val BASE_CURRENCY = "base_currency"
        const val NEAREST_SHOP_ID = "nearest_shop_id"
        private const val NEAREST_REGION_CODE = "nearest_region_code"
    }
}
