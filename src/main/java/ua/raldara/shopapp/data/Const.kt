/*
 * Gathers the app's shared constants: API settings in the companion object, and nested objects
 * that group validation limits, defaults, storage and intent keys, request codes, order status
 * strings, delays and filter names. Nothing here holds state or logic. Every value except
 * DEFAULT_RATING_STYLE is a compile-time constant that is copied into each place that uses it.
 */
package ua.raldara.shopapp.data

import ua.raldara.shopapp.presentation.adapters.RatingStyle

/**
 * Members are reached through the class name, such as Const.API_VERSION_APP for the companion and
 * Const.Validation.MAX_BONUS_LENGTH for a nested object.
 */
class Const {

    companion object {
        const val API_VERSION_APP = 1

        const val BASE_ENDPOINT = "graphql/"
    }


    object Validation {
        /**
         * The Kotlin escape \\ leaves a real backslash before the hyphen, so the string holds a
         * backslash as well as the quote marks, hyphen and space.
         */
        const val NAME_ALLOWED_SPECIAL_SYMBOLS = "'`’ʼ\\- "
        const val MAX_BONUS_LENGTH = 100
    }

    object DefaultConst {
        /**
         * Read as a DecimalFormat pattern, this always shows two fraction digits, so 5 becomes
         * 5.00 and 3.456 becomes 3.46.
         */
        const val BONUS_FORMAT = "0.00"
        const val MAX_NAME_LENGTH = 40
        const val MIN_NAME_LENGTH = 2
        /**
         * These true and false flags are the strings "1" and "0", not Boolean values, so any check
         * must compare them as strings.
         */
        const val BOOLEAN_TRUE = "1"
        const val BOOLEAN_FALSE = "0"
        const val ATTRIBUTES_COUNT = 5
        /**
         * 2000000 metres is 2000 kilometres.
         */
        const val SEARCH_AREA_IN_METERS = 2000000
        const val SEARCH_COUNT = 1
        const val UNDEFINED_VALUE = -1
        const val ZERO_STRING = "0"
        const val DEFAULT_PAGINATION_PAGE_LIMIT = 20
        const val DEFAULT_CURRENT_PAGE_FOR_PAGINATION = 1
        /**
         * The underscore only groups digits, so this is 30000, the same scale as the Delay values,
         * where 1000 stands for one second.
         */
        const val LOCATION_DETECT_TIMEOUT = 30_000L
        const val MAX_RATING_STARS = 5
        /**
         * This cannot be const because const allows only primitives and String. The enum entry is
         * read when DefaultConst is first loaded.
         */
        val DEFAULT_RATING_STYLE = RatingStyle.PERCENT

        const val MAX_COMMENT_LENGTH = 1000

        const val MAX_COMMENT_LINES = 5

        const val REVIEWS_COUNT = 3
        const val TOKEN = "token"
        const val IS_LOGOUT = "is_logout"
        const val IS_AUTO_LOGOUT = "is_auto_logout"

    }

    object ListStyle {
        const val GRID = "grid"
        const val LIST = "list"
    }
    
    object ImagesCache {
        const val RALDARA_SPLASH_SCREEN = "raldaraSplashScreen"
        const val RALDARA_MOBILE_LOGO = "raldaraMobileLogo"
    }

    object PhoneConst {
        const val UA_PREFIX = "38"
    }

    object GenderConst {
        const val MALE = 1
        const val FEMALE = 2

    }

    /**
     * 200, 422 and 500 match their standard HTTP meanings.
     */
    object ResponseCode {
        const val OK = 200
        const val SERVER_ERROR = 500
        const val MULTISESSION_ERROR = 505
        const val VALIDATION_EXCEPTION = 422
    }

    object Notifications {
        const val CHANNEL_ID = "mhp"
    }

    /**
     * Each request code has its own value, from 101 to 105, so results that come back can be told
     * apart by code.
     */
    object RequestCode {
        const val SMS_KEY = 101
        const val PRODUCT_SEARCH_KEY = 102
        const val PRODUCT_AGGREGATION_KEY = 103
        const val PRODUCT_FILTER_KEY = 104
        const val GEOLOCATION_PERMISSION_CODE = 105
    }

    object FirebaseDefaultConfig {
        /**
         * These are the names of remote config parameters to look up, not version numbers.
         */
        const val ACTUAL_VERSION_CONFIG_PARAMETER = "actualAppVersionAndroid"
        const val MINIMAL_VERSION_CONFIG_PARAMETER = "minimalSupportedAppVersionAndroid"
    }

    /**
     * Matching must use the string value, not the constant's name. For example, CANCELLED holds
     * "canceled" and PAID holds "liqpay_paid".
     */
    object OrderStatus {
        const val CLOSED = "closed"
        const val COMPLETE = "complete"
        const val PROCESSING = "processing"
        const val PENDING_PAYMENT = "pending_payment"
        const val SUCCESS = "success"
        const val FRAUD = "fraud"
        const val PAID = "liqpay_paid"
        const val CANCELLED = "canceled"
        const val FAILED = "failed"
        const val HOLDED = "holded"
        const val WAITING = "waiting"
        const val PENDING = "pending"
        const val ISSUED_PAYMENT_RECEIVED = "issued_payment_received"
        const val PAYMENT_ERROR = "liqpay_error"
        const val PAYMENT_CANCELED = "liqpay_canceled_hold"
        const val PAYMENT_SUCCESS = "liqpay_success_hold"
        const val WFP_HOLD = "wfp_hold"
        const val WFP_PAID = "wfp_paid"
        const val LIQPAY_PENDING_PAYMENT = "liqpay_pending_payment"
        const val WFP_ERROR = "wfp_error"
        const val WFP_PENDING_PAYMENT = "wfp_pending_payment"
        const val PAYMENT_REVIEW = "payment_review"
        const val IN_PROGRESS = "in_progress"
        const val PACKING = "packing"
        const val DISASSEMBLE = "disassemble"
        const val SHOP_PREPARING = "shop_preparing"
        const val SHOP_PREPARED = "shop_prepared"
        const val SHOP_DECLINE = "shop_decline"

    }

    /**
     * Each value is 1000 per second named, so SEC_0_250 is 250L and SEC_2 is 2000L.
     */
    object Delay {
        const val SEC_0_150 = 150L
        const val SEC_0_250 = 250L
        const val SEC_0_500 = 500L
        const val SEC_0_750 = 750L
        const val SEC_1 = 1000L
        const val SEC_2 = 2000L
        const val SEC_3 = 3000L
    }

    object FilterConst {
        const val ATTRIBUTE_CODE_PRICE = "price"
        const val FILTER_TYPE_MULTISELECT = "multiselect"
        const val FILTER_TYPE_SELECT = "select"
        const val FILTER_TYPE_PRICE = "price"
        const val FILTER_TYPE_BOOLEAN = "boolean"
        const val CATEGORY_ID = "category_id"
        const val HAS_SPECIAL_PRICE = "has_special_price"
    }

    /**
     * These are the key names under which values are put into and read from intents and bundles.
     * The sender and the receiver must use the same constant.
     */
    object IntentConst {

        const val PRODUCT_ID_FOR_AGGREGATION = "product_id"
        const val CATEGORY_ID_FOR_AGGREGATION = "category_id"

        const val CATEGORY_SELECTED_AGGREGATIONS = "selectedAggregations"

        const val CART_FRAGMENT_REQUEST_CODE = "carFragmentRequestCode"

        const val SELECTED_DELIVERY_METHOD_CODE = "selectedDeliveryMethodCode"
        const val SELECTED_DELIVERY_LABEL = "selectedDeliveryLabel"

        const val CATEGORY_ID_KEY = "id"
        const val CATEGORY_NAME_KEY = "name"
        const val CATEGORY_TYPE_KEY = "type"
        const val CATEGORY_CAT_KEY = "categoryId"

        const val ORDER_NUMBER = "orderNumber"

        const val LATITUDE_KEY = "latitude"
        const val LONGITUDE_KEY = "longitude"

        const val PHONE_NUMBER_KEY = "phoneNumberKey"

        const val PROFILE_MODEL_KEY = "profileModelKey"

        const val SHOP_KEY = "shopKey"
        const val ID_KEY = "id"

        const val SHOP_LIST_KEY = "shopListKey"

        const val BONUS_HISTORY_KEY = "bonus_history_key"

        const val START_MAIN_TO_OTHER = "start_other"

        const val ORDER_SUCCESS_MODEL = "order_success_model"
        const val WITH_DISTANCE_KEY = "withDistanceKey"
        const val MAIN_SCREEN_CODE_KEY = "main_screen_code"
        const val IS_USER_REGISTRED = "is_user_registred"

        const val SHOP_PHOTO_LIST_KEY = "shopPhotoListKey"

        const val PROMOTION_MODEL_KEY = "promotionModelKey"

    }

    /**
     * This holds a key name ending in _url, not an address.
     */
    object CashbackLubchik {
        const val CASHBACK_LUBCHIK_URL = "cashbackolubchik_url"
    }

    object AdventCalendar{
        const val ADVENT_CALENDAR_URL = "advent_calendar_url"
    }
}
