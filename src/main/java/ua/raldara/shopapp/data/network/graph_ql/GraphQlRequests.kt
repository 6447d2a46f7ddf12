/*
 * Builds the text of GraphQL queries and mutations for the shop backend, either as fixed constants
 * or as functions that splice arguments into a template. Reusable selection fragments, such as the
 * price range, product fields, cart and wishlist, are composed into larger documents by
 * concatenation or string templates. Changing one fragment therefore changes every request that
 * embeds it. Some constants, and generateFullProductList, keep %s, %d or %b placeholders that the
 * caller fills with String.format; the other functions return finished text. Free-text arguments
 * such as search text, names and comments go through StringEscapeUtils.escapeJava before they are
 * placed in quotes. The object holds no mutable state, so its members can be called in any order.
 */
package ua.raldara.shopapp.data.network.graph_ql

import android.os.Build
import java.util.Locale
import org.apache.commons.text.StringEscapeUtils
import ua.raldara.shopapp.core.extensions.logUnlimited
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.cart.PaymentMethodModel
import ua.raldara.shopapp.presentation.model.cart.ShippingMethodModel
import ua.raldara.shopapp.presentation.model.checkout.DeliveryAddressModel
import ua.raldara.shopapp.presentation.model.checkout.WarehouseModel

object GraphQlRequests {

	const val QUERY_COUNTRIES = "query{\n" +
			"  countries{\n" +
			"    full_name_locale\n" +
			"    id\n" +
			"  }\n" +
			"}"
	/**
	 * Same text as GET_MESSENGERS further down, so a field change here is not picked up there.
	 */
	const val QUERY_MESSENGER = "query{\n" +
			"  messengers{\n" +
			"    icon_id\n" +
			"    icon_image\n" +
			"    icon_svg\n" +
			"    icon_type_id\n" +
			"    id\n" +
			"    name\n" +
			"    position\n" +
			"    type_id\n" +
			"    type_name\n" +
			"    url\n" +
			"  }\n" +
			"}"
	/**
	 * Requests the same fields as the messenger list except icon_svg;
	 * generateStoreContactInformationQuery requests shopSocialLinks with icon_svg included.
	 */
	const val QUERY_SHOP_SOCIAL_LINKS = "query{\n" +
			"  shopSocialLinks{\n" +
			"    icon_id\n" +
			"    icon_image\n" +
			"    icon_type_id\n" +
			"    id\n" +
			"    name\n" +
			"    position\n" +
			"    type_id\n" +
			"    type_name\n" +
			"    url\n" +
			"  }\n" +
			"}"
	/**
	 * The single %s is the whole argument list of sendPhone, so the caller supplies argument names
	 * and any quotes, not just a value.
	 */
	const val SEND_PHONE = "query{\n" +
			"  sendPhone(%s) {\n" +
			"    is_new\n" +
			"    hash\n" +
			"  }\n" +
			"}"

	/**
	 * As with SEND_PHONE, %s stands for the complete argument text of resendSms.
	 */
	const val RESEND_SMS = "query{\n" +
			"  resendSms(\n" +
			"    %s\n" +
			"  ) {\n" +
			"      message\n" +
			"      success\n" +
			"      canShowResend\n" +
			"  }\n" +
			"}"

	/**
	 * String.format arguments must come in this order: hash (%s), is_new (%b, printed bare as true
	 * or false), otp_code and phone (%s, both inside quotes). The string "token, secret" runs
	 * straight into the closing brace line, which GraphQL still reads as two fields followed by
	 * "}".
	 */
	const val VALIDATE_SMS_CODE = "query{\n" +
			"  validateSmsCode(\n" +
			"      hash:\"%s\"\n" +
			"      is_new:%b\n" +
			"      otp_code:\"%s\"\n" +
			"      phone:\"%s\"\n" +
			"  ) {\n" +
			"      success\n" +
			"      customer_token{\n" +
			"        token, secret" +
			"      }\n" +
			"  }\n" +
			"}"
    const val QUERY_KEY = "query"
    /**
     * Uses the GraphQL shorthand form, a bare selection set without the query keyword, which the
     * server treats as an anonymous query.
     */
    const val QUERY_PROMOTIONS_CATEGORY_ID = "{\n" +
            "  storeConfig{\n" +
            "    blog_promo_category\n" +
            "  }\n" +
            "}"
    /**
     * The category filter is a literal fixed in this text rather than a placeholder. Fields such
     * as description, created_at and content appear twice, and GraphQL merges identical field
     * selections, so each comes back once. Tabs count as ordinary whitespace.
     */
    const val QUERY_GET_PROMOTIONS_BY_CATEGORY_ID = "query{\n" +
            "    blogPostList(filters:{category_ids:{in:[\"3\"]}} ){\n" +
            "      entity_id,\n" +
            "      title,\n" +
            "      url_key,\n" +
            "      description,\n" +
            "    \timage\n" +
            "    \tdescription,\n" +
            "   \t\tcreated_at\n" +
            "      content,\n" +
            "      created_at,\n" +
            "      updated_at\n" +
            "    \tcontent\n" +
            "    \tadditional_attributes(attributes:[\"mobile_description\"]){\n" +
            "            attribute_code,\n" +
            "            attribute_label,\n" +
            "            attribute_value,\n" +
            "            attribute_value_text\n" +
            "        }\n" +
            "    }\n" +
            "}"

	/**
	 * Both ends of the price range, each with regular and final price as currency plus value. It
	 * is embedded in PRODUCT_PARAMETERS, SEARCH_PRODUCT and FULL_PRODUCT_DETAILS.
	 */
	const val PRICE_RANGE = "\n" +
			"    price_range {\n" +
			"      minimum_price {\n" +
			"        regular_price {\n" +
			"          currency\n" +
			"          value\n" +
			"        }\n" +
			"        final_price {\n" +
			"          currency\n" +
			"          value\n" +
			"        }\n" +
			"      }\n" +
			"      maximum_price {\n" +
			"        regular_price {\n" +
			"          currency\n" +
			"          value\n" +
			"        }\n" +
			"        final_price {\n" +
			"          currency\n" +
			"          value\n" +
			"        }\n" +
			"      }\n" +
			"    }    \n" +
			"    "

	/**
	 * Product badge fields; the leading and trailing whitespace lets the fragment be concatenated
	 * between other field names without extra separators.
	 */
	const val PRODUCT_LABELS = "\n    product_labels {\n" +
            "      title\n" +
            "      color\n" +
            "      position\n" +
            "    }\n" +
            "    "

	/**
	 * The field list shared by every product card. It inlines PRODUCT_LABELS and PRICE_RANGE at
	 * compile time and has no surrounding braces, so callers wrap it, as FULL_PRODUCT and the
	 * variant product selection do.
	 */
	const val PRODUCT_PARAMETERS = "\n" +
            "                    id\n" +
            "                    sku\n" +
            "                    articul\n" +
            "                    listing_image\n" +
            "                    stock_status\n" +
            "                    in_wish_list\n" +
            "                    " +
            PRODUCT_LABELS +
            "\n                    rating_summary\n" +
            "                    reviews_count\n" +
            "                    image {\n" +
            "                      url\n" +
            "                    }\n" +
            "                    small_image {\n" +
            "                      url\n" +
            "                    }\n" +
            "                    thumbnail {\n" +
            "                      url\n" +
            "                    }\n" +
            "                     media_gallery {\n" +
            "                      ... on ProductImage {\n" +
            "                        url\n" +
            "                      }\n" +
            "                      ... on ProductVideo {\n" +
            "                        url\n" +
            "                        video_content {\n" +
            "                          video_url\n" +
            "                        }\n" +
            "                      }\n" +
            "                    }\n" +
            "                    resized {image{url}}\n" +
            "                    name\n" +
            "                    new_from_date\n" +
            "                    new_to_date\n" +
            "                    special_price\n" +
            "                    weight_unit\n" +
            "                    stock_item_data{\n" +
            "                      enable_qty_increments\n" +
            "                      is_qty_decimal\n" +
            "                      min_sale_qty\n" +
            "                      qty_increments\n" +
            "                    }\n" +
            "                    saleable_qty \n" +
            "                    " +
            PRICE_RANGE +
            "\n    "
	/**
	 * An inline fragment that only yields data when the product's runtime type is
	 * ConfigurableProduct. Each variant repeats the full PRODUCT_PARAMETERS, so every variant
	 * carries its own price range and stock data. configurable_options and its swatch data
	 * describe the selectable attributes.
	 */
	const val CONFIGURABLE_PRODUCT = "\n        ... on ConfigurableProduct {\n        variants \t{\n          attributes {\n            label\n            code\n            value_index\n          }\n          product{" + PRODUCT_PARAMETERS + "}\n        }\n         configurable_options {\n          id\n          attribute_id\n          label\n          position\n          use_default\n          attribute_code\n          values {\n            value_index\n            label\n             swatch_data{\n             \tvalue\n            }\n          }\n          product_id\n        }\n      }\n    "

	/**
	 * A complete selection set in braces, PRODUCT_PARAMETERS plus the configurable fragment. It is
	 * written directly after a field name, as in "product " + FULL_PRODUCT or "items" +
	 * FULL_PRODUCT.
	 */
	const val FULL_PRODUCT =
			"\n                {\n                    " +
					PRODUCT_PARAMETERS +
					"\n                    " +
					CONFIGURABLE_PRODUCT +
					"\n                }\n                "

    /**
     * Requests every wishlist item with the full product selection.
     */
    const val QUERY_WISHLIST =
            "query { \n" +
                    "        wishlist {\n" +
                    "          items {\n" +
                    "            id\n" +
                    "            product " +
                    FULL_PRODUCT +
                    "\n          }\n" +
                    "        }\n" +
                    "     }"
	/**
	 * Cart totals selection: grand total, discounts with labels, subtotals with and without tax or
	 * discount, and the package line. It is reused by CART and by the promo-code cancel mutation.
	 */
	private const val PRICE = "prices {" +
			"grand_total {" +
			"value, " +
			"currency" +
			"}, " +
			"discounts {" +
			"amount {" +
			"value, " +
			"currency" +
			"}, " +
			"label" +
			"}, " +
			"subtotal_including_tax {" +
			"value, " +
			"currency" +
			"}, " +
			"subtotal_with_discount_excluding_tax {" +
			"value, " +
			"currency" +
			"}, " +
			"package {" +
			"label, " +
			"description, " +
			"amount {" +
			"value, " +
			"currency" +
			"}" +
			"}" +
			"}"
	private const val PACKAGE = "package {" +
			"label, " +
			"description, " +
			"amount {" +
			"value, " +
			"currency" +
			"}" +
			"}"
	/**
	 * The sales rules applied to the cart, embedded in CART right after the id.
	 */
	private const val SALES_RULES = "\n    sales_rules {\n" +
            "        rule_id\n" +
            "        name\n" +
            "        description\n" +
            "        from_date\n" +
            "        to_date\n" +
            "        uses_per_customer\n" +
            "        is_active\n" +
            "        sort_order\n" +
            "        simple_action\n" +
            "        discount_amount\n" +
            "        applied_discount\n" +
            "    }\n" +
            "    "
	/**
	 * The money shape {value, currency}, written right after a field name such as amount.
	 */
	private const val MONEY = "{value, currency}"

	/**
	 * Shipping method shape used twice in CART, once for the available list and once for the
	 * selected method.
	 */
	private const val SHIPPING_METHOD =
			"{carrier_code, carrier_title, icon, amount" + MONEY + ", tooltip, method_title, method_code}"

	private const val PAYMENT_METHOD = "{code, title, icon, tooltip}"

	/**
	 * The full cart selection returned by every cart-changing mutation here (coupon, bonus, city,
	 * shipping, payment, delivery time) and by generateFullCartDataQuery. Each item and each
	 * cross-sell product carries FULL_PRODUCT, so this is one of the largest fragments. Commas
	 * between fields are optional in GraphQL and act only as separators.
	 */
	private const val CART = "{" +
			"id, " +
			SALES_RULES +
			", applied_crm_rules, crm_discount_amount, " +
			PRICE +
			", calculated_points, calculated_bonuses, available_bonus_amount, applied_bonus_amount, applied_coupons{code}, package_subtotal, " +
			"\n        items" +
			"{" +
			"id, quantity, is_package, prices{price {value, currency}, total_item_discount {value, currency}}, " +
            "applied_crm_rules, " +
            "product " + FULL_PRODUCT +
			"}, " +
			"\n        cross_sell_products " +
			FULL_PRODUCT +
			", " +
			"\n        shipping_addresses{city, latitude, longitude, available_shipping_methods " + SHIPPING_METHOD + ", selected_shipping_method " + SHIPPING_METHOD + "}," +
			"\n        available_payment_methods " + PAYMENT_METHOD + ", " +
			"\n        selected_payment_method " + PAYMENT_METHOD +
			"}"

	const val GET_CUSTOMER_CARD =
			"query{\n" +
					"customer{\n" +
					"    bonus_card_number\n" +
					"  }\n" +
					"}"
	/**
	 * This query and the next three ask for fields whose names mention the shop's online and
	 * offline state; each is a one-line document padded with whitespace.
	 */
	const val GET_OFFLINE_SHOP_MESSAGE = "\n" +
            "    query { getOnOffShopOfflineMessage { title, content } }\n" +
            "    "

	const val CHECK_SHOP_STATUS = "\n" +
            "    query { checkCurrentShopData { is_online } }\n" +
            "    "

	const val GET_ONLINE_FILTER_HINT = "\n" +
            "    query { getOnOffShopOnlineMessage { title, content } }    \n" +
            "    "
	const val GET_LOCATION_CONFIRMATION_MESSAGE = "\n" +
            "    query { getOnOffShopCheckSelectedShopMessage { title, content } }    \n" +
            "    "
	const val GET_SUPPORT_INFO = "" +
			"query{\n" +
			"  storeInfo{\n" +
			"        name,\n" +
			"        phone\n" +
			"    }\n" +
			"}"

	/**
	 * The store id argument is a literal in the text, not a parameter.
	 */
	const val QUERY_BONUS_HISTORY = "query{\n" +
			"  getCustomerBonusesHistory(store_id:1){\n" +
			"    bonus_amount\n" +
			"    order_type\n" +
			"    order_id\n" +
			"    order_total\n" +
			"    status_desc_id\n" +
			"    created_at\n" +
			"  }\n" +
			"}"

	/**
	 * Shorthand query whose %s goes inside the braces of the entity_id filter, so the caller
	 * supplies the whole condition text there.
	 */
	const val QUERY_BONUS_HISTORY_DETAILS = "" +
			"{\n" +
			"  customerOrdersList(filters:{entity_id:{%s}}){\n" +
			"    total_count\n" +
			"    orders{\n" +
			"      entity_id,\n" +
			"      created_at,\n" +
			"      subtotal,\n" +
			"      shipping_amount,\n" +
			"      total_qty_ordered,\n" +
			"      shipping_title,\n" +
			"      shipping_name,\n" +
			"      shipping_city,\n" +
			"      shipping_address,\n" +
			"      items{\n" +
			"        qty_ordered,\n" +
			"        price,\n" +
			"        sku,\n" +
			"        product{\n" +
			"          name,\n" +
			"        }\n" +
			"      }\n" +
			"    },\n" +
			"  }\n" +
			"}"

	/**
	 * Identical text to GET_PAGE_TEXT; %s is placed inside the quoted id list, for example an id
	 * of 12 gives in:["12"].
	 */
	const val GET_HISTORY_DETAILS = "query{\n" +
			"   cmsAdvancedPageList(filters:{ids:{in:[\"%s\"]}}){\n" +
			"        name,\n" +
			"        description\n" +
			"    }\n" +
			"}"
	const val GET_PAGE_TEXT = "query{\n" +
			"   cmsAdvancedPageList(filters:{ids:{in:[\"%s\"]}}){\n" +
			"        name,\n" +
			"        description\n" +
			"    }\n" +
			"}"

	/**
	 * The same customer field list appears in CRM_CUSTOMER_RELOAD_DATA and CUSTOMER_SUB_QUERY;
	 * edits have to be repeated in each.
	 */
	const val GET_PROFILE_DATA =
			"query{ \n" +
					"    customer {\n" +
					"        dob \n" +
					"        email \n" +
					"        firstname \n" +
					"        gender \n" +
					"        lastname \n" +
					"        phone \n" +
					"        bonus_value \n" +
					"        points_value \n" +
					"        bonus_barcode \n" +
					"      }\n" +
					"     }"

	/**
	 * A title and content block attached to mutation results; it is spliced into UPDATE_PROFILE,
	 * checkout placement and CRM registration.
	 */
	private const val EVENT_MESSAGE = "\n    event_message {\n" +
            "      content\n" +
            "      title\n" +
            "    }\n" +
            "    "

	/**
	 * %s is the body of the input object, so the caller writes name-value pairs such as
	 * firstname:"…" without the braces.
	 */
	const val UPDATE_PROFILE = "mutation {\n" +
            "  newUpdateCustomer (\n" +
            "    input: { %s }\n" +
            " ) {\n" +
            "    customer {\n" +
            "        dob \n" +
            "        email \n" +
            "        firstname \n" +
            "        gender \n" +
            "        lastname \n" +
            "        phone \n" +
            "    }\n" +
            "    " +
            EVENT_MESSAGE +
            "\n  }\n" +
            "}"

	/**
	 * %s is the birth date placed in quotes, and %d is the gender, written as an integer literal.
	 */
	const val CHANGE_GENDER_BIRTH = "mutation{\n" +
			"  newUpdateCustomer(\n" +
			"    input: {\n" +
			"      dob:\"%s\"\n" +
			"      gender:%d\n" +
			"    }\n" +
			"  ) {\n" +
			"    customer {\n" +
			"      dob\n" +
			"      gender\n" +
			"\n" +
			"    }\n" +
			"  }" +
			"}"

	/**
	 * As in UPDATE_PROFILE, %s is the raw input-object body; only first and last name come back.
	 */
	const val CHANGE_NAME = "mutation{\n" +
			"  newUpdateCustomer(\n" +
			"    input: {\n" +
			"      %s\n" +
			"    }\n" +
			"  ) {\n" +
			"    customer {\n" +
			"      firstname\n" +
			"      lastname\n" +
			"    }\n" +
			"  }" +
			"}"

	const val CHANGE_EMAIL = "mutation{\n" +
			"  newUpdateCustomer(\n" +
			"    input: {\n" +
			"      %s\n" +
			"    }\n" +
			"  ) {\n" +
			"    customer {\n" +
			"      email\n" +
			"    }\n" +
			"  }" +
			"}"

	/**
	 * Asks storeConfig for four CMS page id settings.
	 */
	const val GET_PAGE_ID = "\n" +
            "query{\n" +
            "  storeConfig{\n" +
            "    cms_advanced_home_page,\n" +
            "    cms_advanced_about_shop_page,\n" +
            "    cms_advanced_help_page\n" +
			"    cms_advanced_bonus_page" +
            "  }\n" +
            "}\n" +
            ""

	const val GET_MESSENGERS =
			"query{\n" +
					"  messengers{\n" +
					"    icon_id\n" +
					"    icon_image\n" +
					"    icon_svg\n" +
					"    icon_type_id\n" +
					"    id\n" +
					"    name\n" +
					"    position\n" +
					"    type_id\n" +
					"    type_name\n" +
					"    url\n" +
					"  }\n" +
					"}"

	const val GET_SHOP_LIST = "query{\n" +
			"  shopsList{\n" +
			"    image\n" +
			"    address\n" +
			"    description\n" +
			"    distance\n" +
			"    latitude\n" +
			"    longitude\n" +
			"    name\n" +
			"    phone\n" +
			"    short_description\n" +
			"    work_time\n" +
			"  }\n" +
			"}\n" +
			""
	/**
	 * %s is the body of the coordinates filter object, so the caller supplies its fields.
	 */
	const val GET_SHOPS_WITH_DISTANCE = "query{\n" +
			"  shopsList(\n" +
			"    filters:{\n" +
           "      coordinates:{%s}\n" +
            "    }\n" +
			"  ) {\n" +
			"    image\n" +
			"    address\n" +
			"    description\n" +
			"    distance\n" +
			"    latitude\n" +
			"    longitude\n" +
			"    name\n" +
			"    phone\n" +
			"    short_description\n" +
			"    work_time\n" +
			"  }\n" +
			"}" +
			""
	const val QUERY_CUSTOMER_BONUS =
			"{\n" +
					"  getCustomerBonuses {\n" +
					"    bonus_info\n" +
					"    bonus_pay\n" +
					"  }\n" +
					"}"

	const val QUERY_CART_ID =
			"\n        query {\n" +
					"          customerCart {\n" +
					"            id\n" +
					"          }\n" +
					"        }\n" +
					"    "
	/**
	 * createEmptyCart returns a scalar, so no selection set follows it.
	 */
	const val MUTATION_CREATE_EMPTY_CART =
			"mutation{" +
					"createEmptyCart" +
					"}"
	const val QUERY_CATEGORIES =
			"\n        query {\n" +
					"            mainScreenCategories{\n" +
					"                id\n" +
					"                image\n" +
					"                mobile_image\n" +
					"                name\n" +
					"                position\n" +
					"                level\n" +
					"                url_key\n" +
					"            }\n" +
					"        }\n" +
					"    "
	/**
	 * A minimal cart view of item ids, product ids, skus and quantities for signed-in customers.
	 * generateCartSubQuery is the guest counterpart for a cart id, and the two are chosen by
	 * isAuth in each screen query.
	 */
	const val SUBQUERY_CUSTOMER_CART = "\n        customerCart {\n" +
			"                items {\n" +
			"                  id\n" +
			"                  product {\n" +
			"                    id\n" +
			"                    sku\n" +
			"                  }\n" +
			"                  quantity\n" +
			"                }\n" +
			"              }\n" +
			"    "
	const val SUBQUERY_HOME_CATEGORIES =
			"\n        mainScreenCategories{\n" +
					"            id\n" +
					"            image\n" +
					"            mobile_image\n" +
					"            name\n" +
					"            position\n" +
					"            level\n" +
					"            url_key\n" +
					"          }\n" +
					"    "
	/**
	 * Only item and product ids of the customer's wishlist. Screen queries use it to mark products
	 * as favourites without loading full product data.
	 */
	const val SUBQUERY_CUSTOMER_WISHLIST = "\n        customer {\n" +
			"            wishlist {\n" +
			"              items {\n" +
			"                id\n" +
			"                product {\n" +
			"                  id\n" +
			"                  sku\n" +
			"                }\n" +
			"              }\n" +
			"            }\n" +
			"          }\n" +
			"    "
	/**
	 * Fetches up to 20 home banners, a limit written into the text.
	 */
	const val SUBQUERY_BANNERS = "\n        mainScreenBanners(pageSize: 20) {\n" +
			"            banners {\n" +
			"              banner_type\n" +
			"              mobile_banner\n" +
			"              url_type\n" +
			"              url_value\n" +
			"              category_name\n" +
			"              category_size\n" +
			"              target_data {\n" +
			"                data \n" +
			"                type\n" +
			"              }\n" +
			"            }\n" +
			"          }\n" +
			"    "
	/**
	 * A wishlist fragment with full product data. It is used inside the add-to-wishlist mutation
	 * result and the favourites screen, unlike the id-only SUBQUERY_CUSTOMER_WISHLIST.
	 */
	const val SUBQUERY_WISHLIST =
			"\n        wishlist {\n" +
					"          items {\n" +
					"            id\n" +
					"            product " +
					FULL_PRODUCT +
					"\n          }\n" +
					"        }\n" +
					"    "
	const val QUERY_CLEAR_WISHLIST =
			"mutation { clearWishList { message, status } }"

	/**
	 * Placeholders in order: the search text (%s, inside quotes), the current page (%d) and the
	 * page size (%d). Items carry a lighter product selection than FULL_PRODUCT, with no gallery
	 * and no configurable variants.
	 */
	const val SEARCH_PRODUCT = "query {\n" +
			"      products(search: \"%s\", currentPage: %d, pageSize: %d) {\n" +
			"        items {\n" +
			"          name\n" +
			"          sku\n" +
			"          id\n" +
			"          image{\n" +
			"            url\n" +
			"          }\n" +
			"          listing_image\n" +
			"          small_image {\n" +
			"            url\n" +
			"          }\n" +
			"          " +
			PRODUCT_LABELS +
			"\n          weight_unit\n" +
			"          special_price\n" +
			"          stock_item_data{\n" +
			"            enable_qty_increments\n" +
			"            is_qty_decimal\n" +
			"            min_sale_qty\n" +
			"            qty_increments\n" +
			"          }\n" +
			"          " +
			PRICE_RANGE +
			" \n" +
			"        }\n" +
			"        total_count\n" +
			"        page_info {\n" +
			"          total_pages\n" +
			"          page_size\n" +
			"          current_page\n" +
			"        }\n" +
			"      }\n" +
			"    }"

	/**
	 * Reloads the customer record through a mutation and returns the same customer fields as
	 * GET_PROFILE_DATA.
	 */
	const val CRM_CUSTOMER_RELOAD_DATA =
			"\n    mutation {\n" +
					"      crmCustomerReloadData {\n" +
					"        \n" +
					"    customer {\n" +
					"        dob \n" +
					"        email \n" +
					"        firstname \n" +
					"        gender \n" +
					"        lastname \n" +
					"        phone \n" +
					"        bonus_value \n" +
					"        points_value \n" +
					"        bonus_barcode \n" +
					"      }\n" +
					"    \n" +
					"      }\n" +
					"    }\n" +
					"    "

	/**
	 * Store currency settings, appended to the store list query.
	 */
	private const val BASE_CURRENCY = "currency{base_currency_code, available_currency_codes, base_currency_symbol, default_display_currency_code, default_display_currency_symbol}"
	private const val CUSTOMER_SUB_QUERY = "\n    customer {\n" +
			"        dob \n" +
			"        email \n" +
			"        firstname \n" +
			"        gender \n" +
			"        lastname \n" +
			"        phone \n" +
			"        bonus_value \n" +
			"        points_value \n" +
			"        bonus_barcode \n" +
			"      }\n" +
			"    "

	private const val OFFLINE_HOME_QUERY = "\n     getShopOfflineMobileMainScreenBlock { title, content, image }\n    "

	/**
	 * Blog posts filtered by is_popular equal to "1". It is appended to the home query directly
	 * after the categories fragment.
	 */
	private const val POPULAR_POSTS = "blogPostList(\n\t\tfilters:{is_popular:{eq:\"1\"}}\n\t) {\n\t\tentity_id,\n\t\ttitle,\n\t\turl_key,\n\t\tfull_url,\n\t\tdescription\n\t\tauthor\n\t\tpreview_image,\n\t\timage,\n\t}"

	/**
	 * Builds one image request per name. For example, ("a", "b") gives query{a{image},b{image},},
	 * and the trailing comma is harmless because GraphQL treats commas as whitespace. With no
	 * names the result is query{}.
	 */
	fun generateImagesGraphQLRequest(vararg name: String): String {
		var query = "query{"
		name.forEach {
			query += "$it{image},"
		}
		return "$query}"
	}

	/**
	 * A null page size falls back to 9999 and a null page to 1, so a call with no paging arguments
	 * asks for everything on one page.
	 */
	fun getShopListQuery(pageSize: Int?, currentPage: Int?, distanceLatitude: Double?, distanceLongitude: Double?, regionCode: String?, latitude: Double?, longitude: Double?): String {
		val pageSizeVal = pageSize ?: 9999
		val currentPageVal = currentPage ?: 1
		// The filter string also closes the argument list of ShopsFilterList. A region code takes
		// priority over coordinates: "KV" gives filters: {region: {eq: "KV"}}), while a blank or
		// null code with valid coordinates gives a coordinates filter. With neither, only ")" is
		// produced.
		val regionFilter = if (!regionCode.isNullOrBlank()) {
			"filters: {region: {eq: \"$regionCode\"}})"
		} else {
			// NaN coordinates are treated as absent, because their text form would not be a valid
			// GraphQL number.
			if (latitude != null && longitude != null && !latitude.isNaN() && !longitude.isNaN()) {
				"filters: {coordinates: {lat: ${latitude} lng: ${longitude}}})"
			} else {
				")"
			}
		}
		// With a valid origin, such as 50.45 and 30.52, the server is asked for
		// distance(from:{lat: 50.45 lng: 30.52}); otherwise the plain distance field is requested.
		val distanceField = if (distanceLatitude != null && distanceLongitude != null && !distanceLatitude.isNaN() && !distanceLongitude.isNaN()) {
			"    distance(from:{lat: $distanceLatitude lng: $distanceLongitude})\n"
		} else {
			"    distance\n"
		}
		// The fixed "sort: {}" is followed directly by regionFilter, which supplies the closing
		// parenthesis, so the two must stay adjacent.
		return "query{\n" +
				"  ShopsFilterList(pageSize: $pageSizeVal currentPage: $currentPageVal sort: {}$regionFilter{\n" +
				"city {id, label, latitude, longitude, value}\n" +
				"    items { entity_id\n" +
				"    region_name\n" +
				"    region\n" +
				"    enabled\n" +
				"    online\n" +
				"     brand { image, title, description }\n" +
				"    image\n" +
				"    address\n" +
				distanceField +
				"    description\n" +
				"    latitude\n" +
				"    longitude\n" +
				"    name\n" +
				"    phone\n" +
				"    short_description\n" +
				"    work_time\n" +
                "  }page_info {      current_page\n" +
                "      page_size\n" +
                "      total_pages}total_count\n" +
				"}\n" +
				"}"
	}

	/**
	 * The search text is escaped, so quotes and non-ASCII letters become backslash escapes that
	 * GraphQL strings decode. The result is sorted with online regions first.
	 */
	fun getCitiesWithShops(q: String, page: Int = 1, pageSize: Int = 20): String = """
        query {
            RegionsList(query: "${StringEscapeUtils.escapeJava(q)}" currentPage: $page pageSize: $pageSize sortByOnline: true) {
                items {
                    entity_id
                    is_active
                    shops_exist
                    shops_online_exist
			        code
			        name
			        latitude
			        longitude
                }
                total_count
                page_info {
                    current_page
                    page_size
                    total_pages
                }
            }
        }
    """.trimIndent()

	/**
	 * The shop id is placed in a one-element quoted id list.
	 */
	fun getShopRegionById(shopId: String) = """
    query {
      shopsList(filters:{ids:{in:["$shopId"]}})  {
        entity_id
        region_name
        region
      }
    }
    """.trimIndent()

	/**
	 * Requests brands with a page size of 999 on page 1, so effectively the whole list comes in
	 * one response.
	 */
	const val GET_SHOP_BRANDS = "\n" +
            "    query {\n" +
            "    getShopsBrandList(\n" +
            "        pageSize: 999\n" +
            "        currentPage: 1\n" +
            "      ) {\n" +
            "        items {\n" +
            "          entity_id\n" +
            "          title\n" +
            "          image\n" +
            "          description\n" +
            "          position\n" +
            "        }\n" +
            "        page_info {\n" +
            "          page_size\n" +
            "          total_pages\n" +
            "          current_page\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "    "

	/**
	 * Returns a bare field, not a full document; generateHomeQuery embeds it inside its query
	 * braces.
	 */
	fun generatePlatformLogosQuery(
			height: Int = 90,
			width: Int = 450
	) = """
      getPlatformsLogos(logo_resize_height: $height, logo_resize_width: $width) {
        home_sale_platform_slider_list_mobile
        home_sale_platform_slider_list_mobile_size_proportion
        home_sale_platform_list_tooltip
        home_sale_platform_list_status
        home_sale_platform_list_position
      }
    """.trimIndent()

	/**
	 * Guest cart fragment, or an empty string when there is no cart id, so the caller's query
	 * simply omits the cart.
	 */
	fun generateCartSubQuery(cartId: String): String {
		return if (cartId.isNotEmpty())
			"""
        cart(cart_id: "$cartId"){
            items {
              id
              product {
                id
                sku
              }
              quantity
            }
          }
    """.trimIndent()
		else
			""
	}

	/**
	 * The enum's field-with-arguments text followed by the full product selection set, for example
	 * mainScreenNewProducts(input: {…}){ …product fields… }.
	 */
	fun generateHomeProductsQuery(type: HomeProductType) =
			"${type.query}" +
					FULL_PRODUCT.trimIndent()

	/**
	 * A field for titled category product blocks whose items use the full product selection.
	 */
	fun generateHomeProductsQuery() =
			"            mainScreenCategoryProducts {\n" +
					"                title\n" +
					"                items " +
					FULL_PRODUCT.trimIndent() +
					"\n" +
					"            }"

	/**
	 * Builds the online home screen as one request. Signed-in users get the customer cart and
	 * wishlist ids, while guests get the cart by id or nothing when cartId is empty. Banners,
	 * categories, popular posts, platform logos and the new, hit and category product blocks
	 * follow. The pieces are concatenated without separators, which works because braces and
	 * parentheses already delimit GraphQL tokens.
	 */
	fun generateHomeQuery(isAuth: Boolean, cartId: String = ""): String =
			"query {" +
					(if (isAuth) SUBQUERY_CUSTOMER_CART.trimIndent() else generateCartSubQuery(cartId)) +
					(if (isAuth) SUBQUERY_CUSTOMER_WISHLIST.trimIndent() else "") +
					SUBQUERY_BANNERS.trimIndent() +
					SUBQUERY_HOME_CATEGORIES.trimIndent() +
					POPULAR_POSTS +
					generatePlatformLogosQuery() +
					generateHomeProductsQuery(HomeProductType.NEW) +
					generateHomeProductsQuery(HomeProductType.HIT) +
					generateHomeProductsQuery() +
					"}"
	/**
	 * The offline home screen requests only banners and the offline main-screen block.
	 */
	fun generateHomeOfflineQuery(isAuth: Boolean, cartId: String = ""): String =
			"""
            query {
                ${SUBQUERY_BANNERS.trimIndent()},
                ${OFFLINE_HOME_QUERY.trimIndent()}
            }
        """.trimIndent()

	/**
	 * With isAuth false and an empty cartId, the result is query {} because generateCartSubQuery
	 * contributes nothing.
	 */
	fun generateCartQuery(isAuth: Boolean, cartId: String = "") =
			"query {" +
					(if (isAuth) SUBQUERY_CUSTOMER_CART.trimIndent() else generateCartSubQuery(cartId)) +
					"}"

	/**
	 * Adds a variant: sku is sent as parent_sku and baseSku as the child sku. Quantity is written
	 * with Double.toString, so 2.0 appears as quantity: 2.0.
	 */
	fun addConfigurableProduct(cartId: String, sku: String, baseSku: String, quantity: Double) =
			"mutation {" +
					"addConfigurableProductsToCart(input: {" +
					"cart_id: \"$cartId\", cart_items: {" +
					"parent_sku: \"$sku\", " +
					"data: {" +
					"quantity: $quantity, " +
					"sku: \"$baseSku\"" +
					"}" +
					"}" +
					"}" +
					"){" +
					"cart {" +
					"id," +
					"items {" +
					"id," +
					"quantity," +
					"product {" +
					"sku" +
					"}" +
					"}" +
					"}" +
					"}" +
					"}"
	/**
	 * Quantity is interpolated directly as a Double such as 1.5. cartId and sku go through format
	 * into the two %s slots, in that order.
	 */
	fun generateAddToCartMutation(cartId: String, sku: String, quantity: Double): String = """
            mutation {
              addSimpleProductsToCart(input: {
                cart_id: "%s"
                cart_items: {
                  data: {
                    sku: "%s"
                    quantity: $quantity
                  }
                }
              }) {
                cart {
                  id
                  items {
                    id
                    quantity
                    product {
                        sku
                    }
                  }
                }
              }
            }
        """.trimIndent().format(cartId, sku)

	/**
	 * Locale.US keeps the decimal point for %f regardless of device locale, so 1.5 is printed as
	 * 1.500000. %d prints the cart item id as a plain integer.
	 */
	fun generateUpdateCartMutation(cartId: String, cartItemId: Int, quantity: Double): String = String.format(
			Locale.US,
			"mutation {\n" +
					"  updateCartItems(input: {\n" +
					"    cart_id: \"%s\",\n" +
					"    cart_items: {\n" +
					"      cart_item_id: %d\n" +
					"      quantity: %f\n" +
					"    }\n" +
					"  }) {\n" +
					"    cart {\n" +
					"      id\n" +
					"      items {\n" +
					"        quantity\n" +
					"      }\n" +
					"    }\n" +
					"  }\n" +
					"}", cartId, cartItemId, quantity
	)

	/**
	 * The Int product id is formatted through %s into a quoted string, for example 17 gives "17".
	 * The result also returns the full wishlist through SUBQUERY_WISHLIST, interpolated before
	 * format runs.
	 */
	fun generateAddToWishList(productId: Int): String = """
            mutation {
              addToWishList(input: { product_id: "%s" }) {
                message
                status
                $SUBQUERY_WISHLIST
              }
            }
        """.trimIndent().format(productId)

	/**
	 * The id fills the quoted %d slot as wish_list_item_id, so it is the wishlist item's id rather
	 * than the product's.
	 */
	fun generateRemoveFromWishList(productId: Int): String = """
            mutation{
              removeFromWishList(input: {
                wish_list_item_id: "%d"
              }){
                message
                status
              }
            }""".trimIndent().format(productId)

	// Search text, current page and page size are left as format placeholders
	fun generateFullProductList(isAuth: Boolean, sortType: String?, direction: String?,
          selectedAggregations: ArrayList<Aggregation>?, cartId: String
    ): String =
			"query {" +
					(if (isAuth) SUBQUERY_CUSTOMER_CART.trimIndent() else generateCartSubQuery(cartId)) +
					(if (isAuth) SUBQUERY_CUSTOMER_WISHLIST.trimIndent() else "") +
					(if (isAuth) ", " else "") +
					"products(search: \"%s\", currentPage: %d, pageSize: %d" +
					checkForSortType(sortType, direction) +
					generateFiltersQuery(selectedAggregations) +
					", category_child_all: true) { min_price, max_price, items" +
					FULL_PRODUCT +
					", total_count" + PAGE_INFO +
					"," + SORTING_FIELDS +
					"," + AGGREGATION +
					"}"

	/**
	 * Paging block appended after total_count in generateFullProductList.
	 */
	const val PAGE_INFO = "\n        page_info{total_pages, page_size, current_page}\n        "
	/**
	 * The available sort fields and the default one, appended to the product list result.
	 */
	const val SORTING_FIELDS = "\n        sort_fields{default, \n        options{label, value, direction}}\n        "
	/**
	 * Besides the aggregation fields, this text carries the closing brace of the enclosing
	 * products selection (the final "}}"). It therefore has to stay last inside
	 * generateFullProductList, and the function adds only the query's own closing brace.
	 */
	const val AGGREGATION = "\n        aggregations{attribute_code, count, label, type, \n        options{count, label, value} }}\n        "
	/**
	 * Adds a sort argument only when both parts are present. For example, ("price", "ASC") gives
	 * ", sort: {price: ASC}", with the direction left unquoted as an enum value.
	 */
	private fun checkForSortType(sortType: String?, direction: String?): String {
		return if (sortType.isNullOrBlank() || direction.isNullOrBlank()) "" else ", sort: {$sortType: $direction}"
	}

	/**
	 * Turns the selected filter options into a products filter argument, or an empty string when
	 * nothing is selected or the list is null.
	 */
	private fun generateFiltersQuery(aggregations: ArrayList<Aggregation>?): String {
		// Aggregations with a null or empty selection are dropped first, so the index below counts
		// only those that contribute.
		val selectedFilters = aggregations?.filter { !it.selectedOptions.isNullOrEmpty() }
		return if (selectedFilters.isNullOrEmpty())
			""
		else {
			// The leading comma separates the filter from the preceding product arguments.
			var query = ", filter: {"
			for ((index, aggregation) in selectedFilters.withIndex()) {
				val selectedOptions = aggregation.selectedOptions
				if (selectedOptions != null) {
					// A separator is added before every selected aggregation except the first.
					if (index != 0) query += ", "
					// Types other than "select", "price" and "boolean" add no condition.
					when (aggregation.type) {
						"select" -> {
							// Multi-select values become a quoted in-list. For example, an
							// attribute_code of brand with values 10 and 12 gives brand: {in:
							// ["10", "12"]}.
							query += "${aggregation.attribute_code}: {in: ["
							selectedOptions.forEachIndexed { selectedOptionIndex, selectedOption ->
								if (selectedOptionIndex != 0) query += ", "
								query += "\"${selectedOption.value}\""
							}
							query += "]}"
						}
						"price" -> query += "${aggregation.attribute_code}: {from: \"${selectedOptions[0].value}\", to: \"${selectedOptions[1].value}\"}"
						"boolean" -> {
							// A boolean filter contributes only when its first option's value is
							// "1", sent as eq: "1"; any other value adds no condition.
							val selectedValue = selectedOptions[0].value
							if (selectedValue == "1") {
								query += "${aggregation.attribute_code}: {eq: \"${selectedValue}\"}"
							}
						}
					}
				}
			}
			"$query}"
		}
	}

	/**
	 * Asks for the filter aggregations of one category; %d fills the quoted category id, for
	 * example 7 gives eq: "7".
	 */
	fun generateCatalogFiltersQuery(categoryId: Int): String {
		return """query{
  products (filter: {
    category_id: {
      eq: "%d"
    }
  } ) {
    aggregations {
      attribute_code
      label
      count
      options {
        label
        value
        count
      }
    }
  }
}""".format(categoryId);
	}

	/**
	 * Loads a category and two levels of children with product counts; the id fills the quoted %d
	 * slot.
	 */
	fun generateCatalogSubcategoriesQuery(categoryId: Int): String {
		return """query {
  categoryList(filters: {
    ids: { eq: "%d" }
  }) {
    id
    name
    children {
      id
      name
      product_count
      children {
        id 
        name
        product_count
      }
    }
  }
}""".format(categoryId);
	}

	/**
	 * Product detail screen: cart and wishlist ids as in the home query, then catalogProduct with
	 * FULL_PRODUCT_DETAILS for the product itself and again for its upsell products. The entity id
	 * fills %d after trimIndent.
	 */
	fun generateFullProductQuery(isAuth: Boolean, id: Int, cartId: String = ""): String {
		return """
            query {
              ${if (isAuth) SUBQUERY_CUSTOMER_CART.trimIndent() else generateCartSubQuery(cartId)}
              ${if (isAuth) SUBQUERY_CUSTOMER_WISHLIST.trimIndent() else ""}
              catalogProduct(entityId: %d) {
                ${FULL_PRODUCT_DETAILS}
                
                upsell_products {
                    ${FULL_PRODUCT_DETAILS}
                }
              }
            }
        """.trimIndent().format(id)
	}

	/**
	 * The richest product field list. Beyond the card fields it has descriptions, reviews, listing
	 * and view attributes (with an exclusion list), URL rewrites and the configurable fragment. It
	 * has no braces, so callers wrap it, and it is not trimmed, which is harmless because GraphQL
	 * ignores indentation.
	 */
	const val FULL_PRODUCT_DETAILS = """
        id
        sku
        articul
        name
        listing_image
        stock_status
        saleable_qty
        mobile_description
        short_description {
          html
        }
        media_gallery {
                  ... on ProductImage {
                    url
                  }
                  ... on ProductVideo {
                    url
                    video_content {
                      video_url
                    }
                  }
                }
        resized {image{url}}
        reviews {
          nickname
          created_at
          detail
          is_like
        }
        attributes_on_product_list(exclude_attributes: ["short_description"]) {
          attribute_label
          attribute_value
        }
        attributes_on_product_view(exclude_attributes: ["product_name","short_description", "price", "special_price", "special_from_date", "special_to_date", "news_from_date", "news_to_date", "hit_from_date", "hit_to_date", "promotion_from_date", "promotion_to_date", "mobile_description"]) {
          attribute_label
          attribute_value
        }
        url_rewrites {
          url
        }
        $PRODUCT_LABELS
        rating_summary
        reviews_count
        image {
          url
        }
        special_price
        weight_unit
        stock_item_data{
          enable_qty_increments
          is_qty_decimal
          min_sale_qty
          qty_increments
        }
        $PRICE_RANGE 
        ${CONFIGURABLE_PRODUCT}
    """

	/**
	 * Shorthand query for products related to a sku, each with FULL_PRODUCT_DETAILS, plus whether
	 * the product is a set.
	 */
	fun generateRelatedProductsQuery(sku: String): String = """
        {
          relatedProducts(related_product_sku: "$sku") {
            items {
              $FULL_PRODUCT_DETAILS
            }
            product_is_set
            total_count
          }
        }
    """.trimIndent()

	/**
	 * The detail and nickname are escaped before being quoted, the product id is quoted as text,
	 * and the rating goes into the is_like string under the fixed rating code "Rating".
	 */
	fun generateCreateReviewMutation(productId: Int, name: String, review: String, rating: Int): String = """
            mutation {
              addCustomerReview(
                input: {
                  product_id: "$productId"
                  detail: "${StringEscapeUtils.escapeJava(review)}"
                  nickname: "${StringEscapeUtils.escapeJava(name)}"
                  ratings: [{ rating_code: "Rating", is_like: "$rating" }]
                }
              ) {
                message
                status
              }
            }    
        """.trimIndent()

	/**
	 * Loads one page of the customer's own reviews; page size is left to the server.
	 */
	fun generateMyReviewsQuery(page: Int): String = """
    query {
        customer {
            reviews(currentPage: $page) {
                items {
                    average_rating
                    created_at
                    nickname
                    summary
                    text
                    ratings_breakdown {name, value, is_like}
                    product {
                        id
                        name
                        image { url }
                    }
                }
            }
        }
    }
    """.trimIndent()

	fun generateCmsAdvancedPageQuery(entityId: Int): String =
			"""
        query {
          cmsAdvancedPage(entityId: $entityId) {
            name
            description
            url_key
          }
        }
        """.trimIndent()

	fun generateFavoritesScreenQuery(isAuth: Boolean, cartId: String = ""): String =
			"""
            query {
                ${if (isAuth) SUBQUERY_CUSTOMER_CART.trimIndent() else generateCartSubQuery(cartId)}
                customer { $SUBQUERY_WISHLIST }
                viewedProducts $FULL_PRODUCT
            }
        """.trimIndent()

	/**
	 * Combines the store list, promotion and upsell storeConfig settings, and the currency block
	 * in one request.
	 */
	fun generateStoreListQuery(): String =
			"query {\n" +
					"    getStores {\n" +
					"        name, code, locale, store_id, \n" +
					"        website_id, is_default\n" +
					"    }\n" +
					"    storeConfig {\n" +
					"        crm_promotion_button_enable\n" +
					"        crm_promotion_button_url\n" +
					"        crm_promotion_mobile_data\n" +
					"        crm_promotion_tooltip_message\n" +
					"        store_catalog_upsell_products_title\n" +
					"    }\n" +
					"    $BASE_CURRENCY\n" +
					"}"

	/**
	 * Social links and the store's name, hours and phone, fetched together.
	 */
	fun generateStoreContactInformationQuery(): String =
			"query {\n" +
					"    shopSocialLinks {\n" +
					"        icon_id\n" +
					"        icon_image\n" +
					"        icon_svg\n" +
					"        icon_type_id\n" +
					"        id\n" +
					"        name\n" +
					"        position\n" +
					"        type_id\n" +
					"        type_name\n" +
					"        url\n" +
					"    },\n" +
					"    storeConfig{\n" +
					"        general_store_name\n" +
					"        general_store_hours\n" +
					"        general_store_phone\n" +
					"    }\n" +
					"}"

	/**
	 * The menu tree is requested three levels deep: the root, its child_nodes, and their
	 * child_nodes, each with the same attribute set. Deeper levels are not loaded.
	 */
	fun getAdvancedMainMenuQuery(): String = """
        query {
          advancedMainMenuItemsTree(parentId: 1) {
            child_nodes {
              child_nodes {
                $CHILD_NODES_ATTRIBUTES
              }
              $CHILD_NODES_ATTRIBUTES
            }
            $CHILD_NODES_ATTRIBUTES
          }
        }
    """.trimIndent()
	/**
	 * Declared after its use, which is fine because const values in an object are resolved at
	 * compile time.
	 */
	private const val CHILD_NODES_ATTRIBUTES = "\n        position \n        level \n        children_count \n        entity_id \n        mobile_image \n        name \n        image \n        background_color \n        font_color \n        target_data {\n          data \n          type\n        }\n    "

	/**
	 * The type is written unquoted as an enum value. Day and time are sent only when both are
	 * non-null; otherwise only the type goes in. The updated cart is returned with the full CART
	 * selection.
	 */
	fun addQuoteDeliveryTime(cartId: String, type: String, deliveryDay: String?, deliveryTime: String?): String =
            """
            mutation {
            addQuoteDeliveryTime(
                input: {
                  cart_id: "$cartId"
                  delivery_time_type: $type
                  ${if (deliveryDay != null && deliveryTime != null)
                      """delivery_time_day: "$deliveryDay"
               delivery_time_time: "$deliveryTime" """.trimIndent()
                   else ""}
                }
              ) { cart $CART }
           }
        """.trimIndent()

	/**
	 * Signed-in users read customerCart; guests read cart by id. A null cartId is interpolated as
	 * the text null. Viewed products with full product data come back in the same response.
	 */
	fun generateFullCartDataQuery(isAuth: Boolean, cartId: String?): String {
		logUnlimited("===GraphQlRequests->generateFullCartDataQuery->")
		return "query {" +
				(if (isAuth) "customerCart" else "cart(cart_id: \"$cartId\")") +
				" " +
				CART +
				", viewedProducts " +
				FULL_PRODUCT +
				"}"
	}


	/**
	 * The coupon code is escaped before quoting, and the mutation returns the full CART selection.
	 */
	fun generateApplyPromocodeQuery(promocode: String, isAuth: Boolean, cartId: String?): String =
			"mutation { applyCouponToCart(input: {cart_id: \"$cartId\", coupon_code: \"${StringEscapeUtils.escapeJava(promocode)}\"}){ cart " +
					CART +
					"}}"

	/**
	 * The bonus amount is inserted as a bare Double, for example 50.0, and the cart is requested
	 * back as applyCouponToCart requests it.
	 */
	fun generateApplyBonusToCart(cartId: String, amount: Double): String = """
    mutation {
      applyBonusToCart(
        input: { cart_id: "$cartId", bonus_amount: $amount }
      ) {
        cart $CART
      }
    }
    """.trimIndent()

	/**
	 * Returns the full CART so the cart screen can refresh totals after the bonus is removed.
	 */
	fun generateRemoveBonusFromCart(cartId: String): String = """
    mutation {
      removeBonusFromCart(input: { cart_id: "$cartId" }) {
        cart $CART
      }
    }
    """.trimIndent()

	/**
	 * One page of 20 online orders, newest first by number, with line items, discounts and totals.
	 * Items and paging come back together.
	 */
	fun generateUserOrdersInformationQuery(page: Int) = """
            query{
              customerOrdersList(
                filters: {}
                pageSize: 20
                currentPage: $page
                resize: {
                  height: 900,
                  width: 900
                }
                sort: { sort_direction: DESC, sort_field: NUMBER }
                filter: {}
                scope: GLOBAL
              ){
                items {
                  id
                  created_at
                  increment_id
                  delivery_time
                  shop_name
                  shop_address
                  
                  status
                  status_type
                  status_label
                  
                  bonus_sum
                  applied_bonus_amount
                  
                  items {
                    id
                    product_sku
                    product_name
                    quantity_ordered
                    price
                    row_total_original_incl_tax
                    discounts {
                      label
                      amount {
                        value
                        currency
                      }
                    }
                  }
                  total {
                    grand_total {
                      value
                    }
                    subtotal {
                      value
                    }
                    discounts {
                      label
                      amount {
                        value
                      }
                    }
                  }
                }
                 page_info{
                  current_page
                  page_size
                  total_pages
                }
                total_count
              }
            }""".trimIndent()

	/**
	 * Shorthand query for one order by its increment id. Some fields, such as payment_methods,
	 * grand_total, discounts and id, are listed twice, and GraphQL merges identical selections.
	 */
	fun getOrderHistoryDetails(
            incrementId: String
    ): String = """
        {
          customerOrder(increment_id: "$incrementId") {
            payment_methods {
              type
              name
              additional_data {
                value
              }
            }
            delivery_time
            shop_name
            shop_address
            status
            grand_total
            bonus_sum
            applied_bonus_amount
            order_number
            billing_address {
              city
              country_code
              firstname
              lastname
              telephone
            }
            carrier
            comments {
              message
              timestamp
            }
            created_at
            grand_total
            id
            increment_id
            applied_bonus_amount
            items {
              id
              product_id
              product_image
              product_price
              product_final_price
              row_total_incl_tax
              row_total_original_incl_tax 
              weight_unit
              weight
              imo_ves_netto 
              quantity_ordered
              discounts {
                label
                amount {
                  value
                  currency
                }
              }
              
              stock_item_data {
                min_sale_qty
                is_qty_decimal
                qty_increments
                enable_qty_increments
              }
              discounts {
                label
              }
              entered_options {
                value
              }
              gift_message {
                message
              }
              id
              product_name
              product_sale_price {
                value
              }
              product_sku
              product_type
              product_url_key
              quantity_canceled
              quantity_invoiced
              quantity_ordered
              quantity_refunded
              quantity_returned
              quantity_shipped
              selected_options {
                value
              }
              status
            }
            number
            order_date
            payment_methods {
              additional_data {
                value
              }
              name
              type
            }
            shipments {
              comments {
                message
              }
              id
              items {
                id
                product_name
              }
              number
              tracking {
                title
              }
            }
            shipping_address {
              city
              company
              country_code
              fax
              firstname
              lastname
              middlename
              postcode
              prefix
              region
              region_id
              street
              suffix
              telephone
              vat_id
            }
            shipping_method
            status
            status_label
            status_type
            total {
              base_grand_total {
                value
              }
              discounts {
                label
                amount {
                  value
                  currency
                }
              }
              grand_total {
                value
              }
              shipping_handling {
                total_amount {
                  value
                }
              }
              subtotal {
                value
              }
              taxes {
                rate
              }
              total_shipping {
                value
              }
              total_tax {
                value
              }
              packing_service {
                 value
              }
            }
          }
        }
    """.trimIndent()

    /**
     * Offline (in-store) orders for the last numMonth months, with item lines.
     */
    fun generateUserOfflineOrdersInformationQuery(numMonth: Int) = """
        query {
          getOfflineOrders(numMonth: $numMonth) {
            amount_paid
            amount_paid_by_bonus
            amount_paid_by_money
            bonus
            order_type
            customer_name
            date_of_create
            department_name
            document_id
            document_type
            document_type_number
            payment_method
            items {
              id
              money_sum
              name
              quantity
              sale_amount
              sale_amount_before_discount
              sale_price
              sale_price_before_discount
              weight_unit
              image
            }
            mobile_phone_number
          }
        }
    """.trimIndent()

	/**
	 * All three inputs are escaped before being placed in quotes.
	 */
	fun generateProblemMutation(note: String, name: String, phone: String): String =
            """
        mutation{
          addComplain(input: {
            note: "${StringEscapeUtils.escapeJava(note)}",
            name: "${StringEscapeUtils.escapeJava(name)}",
            telephone: "${StringEscapeUtils.escapeJava(phone)}"
          }){
            message
            status
          }
        }
    """.trimIndent()

	/**
	 * Unlike the other coupon and bonus mutations, this returns only the cart prices, not the full
	 * CART.
	 */
	fun generateCancelPromocodeQuery(auth: Boolean, cartId: String): String =
			"mutation { removeCouponFromCart(input: {cart_id: \"$cartId\"}){ cart{ $PRICE }}}"

	/**
	 * Settlement search: the query text is escaped, and popular is written as a bare true or
	 * false.
	 */
	fun generateCitySearchQuery(q: String, popular: Boolean): String =
			"query {" +
					"getShippingSettlements" +
					"(query: \"${StringEscapeUtils.escapeJava(q)}\", filter: {" +
					"is_popular: $popular" +
					"}){" +
					"items {" +
					"id, " +
					"label, " +
					"latitude, " +
					"longitude, " +
					"value" +
					"}, " +
					"total_count" +
					"}" +
					"}"

	/**
	 * The same city id is set for both shipping and billing. It is unquoted, so it must be a
	 * literal GraphQL accepts as is, such as a number.
	 */
	fun generateCitySelectQuery(cartId: String, cityId: String): String =
			"mutation {  setCityOnCart(input: {" +
					"cart_id: \"$cartId\", " +
					"shipping_city: {city_id: $cityId}, " +
					"billing_city: {city_id: $cityId}" +
					"}){cart $CART}}"

	fun generateClearCartQuery(cartId: String): String =
			"mutation {" +
					"removeItemsFromCart(cart_id: \"$cartId\")" +
					"{" +
					"cart{" +
					"id" +
					"}}}"


	/**
	 * productId is sent as cart_item_id, so it identifies the cart line, not the catalogue
	 * product.
	 */
	fun generateRemoveProductFromCartQuery(cartId: String, productId: Int): String =
            """mutation {removeItemFromCart(input: {cart_id: "$cartId", cart_item_id : $productId}){
            cart {
                  id
                  items {
                    id
                    quantity
                    product {
                        sku
                    }
                  }
                }
            }}""".trimIndent()

	/**
	 * Warehouse search for the cart, with the search text escaped; each result includes
	 * coordinates and a schedule.
	 */
	fun generateGetNovapochtaWarehousesQuery(cartId: String, q: String): String =
			"query {getShippingWarehousesNovaPoshta(input: {" +
					"cart_id: \"$cartId\", " +
					"query: \"${StringEscapeUtils.escapeJava(q)}\"" +
					"}) {" +
					"id, " +
					"label, " +
					"latitude, " +
					"longitude, " +
					"schedule, " +
					"value" +
					"}" +
					"}"

	/**
	 * Self-pickup department search; it mirrors the warehouse search but returns work_time instead
	 * of schedule.
	 */
	fun generateGetShippingDepartmentsSelfGet(cartId: String, q: String) =
			"query {getShippingDepartmentsSelfGet(input: {" +
					"cart_id: \"$cartId\", " +
					"query: \"${StringEscapeUtils.escapeJava(q)}\"" +
					"}) {" +
					"id, " +
					"label, " +
					"latitude, " +
					"longitude, " +
					"work_time, " +
					"value" +
					"}" +
					"}"

	/**
	 * The method and carrier codes from the model are quoted as given; the full CART comes back.
	 */
	fun setShippingMethod(cartId: String, shippingMethod: ShippingMethodModel) =
			"mutation {setShippingMethodsOnCart(input:{" +
					"cart_id: \"$cartId\", " +
					"shipping_methods : {" +
					"method_code: \"${shippingMethod.methodCode}\", " +
					"carrier_code: \"${shippingMethod.carrierCode}\"" +
					"}" +
					"}){" +
				"cart $CART" + "}" +
					"}"

	/**
	 * Sets the payment method by code and returns the full CART.
	 */
	fun setPaymentMethod(cartId: String, paymentMethod: PaymentMethodModel) =
			"mutation {setPaymentMethodOnCart(input:{" +
					"cart_id: \"$cartId\", " +
					"payment_method : {" +
					"code: \"${paymentMethod.code}\"" +
					"}" +
					"}){" +
					"cart " + CART + "}" +
					"}"

    /**
     * Saves checkout data and places the order in one mutation. Billing always uses the buyer's
     * name, email and phone. When otherRecipient is null, shipping is marked same_as_billing and
     * only the pickup attributes are sent; otherwise same_as_billing is false and the recipient's
     * address follows. Missing commas between input fields are acceptable because GraphQL treats
     * commas as optional.
     */
    fun generateSaveCheckoutInformationAndPlaceOrder(
        cartId: String,
        orderComment: String,
        orderRecall: Boolean,
        name: String, surname: String, email: String, phone: String,
        selectedShippingMethod: ShippingMethodModel?,
        selectedWarehouse: WarehouseModel?,
        deliveryAddress: DeliveryAddressModel?,
        otherRecipient: ProfileModel?
    ) = "mutation { saveCheckoutInformationAndPlaceOrder(" +
            "input : {" +
            " cart_id : \"$cartId\"," +
            "additional_information : { " +
            "order_comment: \"${StringEscapeUtils.escapeJava(orderComment)}\", " +
            "order_recall : $orderRecall " +
            "}" +
            "billing_address: {" +
            "address: {" +
            "firstname: \"${StringEscapeUtils.escapeJava(name)}\", " +
            "lastname: \"${StringEscapeUtils.escapeJava(surname)}\", " +
            "email: \"${StringEscapeUtils.escapeJava(email)}\", " +
            "telephone: \"${StringEscapeUtils.escapeJava(phone)}\"" +
            "}" +
            "}" +
            "shipping_address: {" +
            "same_as_billing:${otherRecipient == null}, " +
            "custom_attributes: [${getPickupAttributes(selectedShippingMethod, selectedWarehouse, deliveryAddress)}]" +
            (if (otherRecipient != null) getShippingAddress(otherRecipient) else "") +
            "}" +
            "}" +
            ") {order {order_number}, $EVENT_MESSAGE}" +
            "}"

	/**
	 * The other recipient's contact data, each value escaped, appended directly after the
	 * custom_attributes list.
	 */
	private fun getShippingAddress(recipient: ProfileModel): String =
			"address: {" +
					"firstname: \"${StringEscapeUtils.escapeJava(recipient.firstName)}\", " +
					"lastname: \"${StringEscapeUtils.escapeJava(recipient.lastName)}\", " +
					"email: \"${StringEscapeUtils.escapeJava(recipient.email)}\", " +
					"telephone: \"${StringEscapeUtils.escapeJava(recipient.phone)}\"" +
					"}"

	/**
	 * Requests the payment data needed after placing an order: a signature, payment, back, success
	 * and failure URLs, and headers.
	 */
	fun generatePaymentInformationAfterPlaceOrder(orderIncrementId: String) = "query {" +
			"getPaymentInformationAfterPlaceOrder(orderIncrementId: \"$orderIncrementId\")" +
			"{type, data, signature, payment_url, back_url, success_url, failure_url, headers { name, value }}" +
			"}"

	fun deleteAccount() = "mutation {\n" +
            "  removeCustomerAccount {\n" +
            "    message\n" +
            "  }\n" +
            "}"

	/**
	 * Maps the selected shipping method code to its custom attributes. selfget and npwarehouse
	 * send the chosen point's id, and npcourier sends street, house and apartment. A null method
	 * or any other code gives an empty string, so the list is sent as [].
	 */
	private fun getPickupAttributes(selectedShippingMethod: ShippingMethodModel?, warehouseModel: WarehouseModel?, deliveryAddressModel: DeliveryAddressModel?): String {
		return when (selectedShippingMethod?.methodCode) {
			"selfget" -> createCustomDeliveryAttribute("self_get_department", warehouseModel?.id)
			"npwarehouse" -> createCustomDeliveryAttribute("np_warehouse", warehouseModel?.id)
			"npcourier" -> (createCustomDeliveryAttribute("np_courier_street", deliveryAddressModel?.street) + "," +
					createCustomDeliveryAttribute("np_courier_house", deliveryAddressModel?.house) + "," +
					createCustomDeliveryAttribute("np_courier_apt_number", deliveryAddressModel?.room))
			else -> ""
		}
	}

	/**
	 * Builds one {attribute_code, value} entry. escapeJava returns null for a null input, which
	 * the template then writes as the text null inside the quotes.
	 */
	private fun createCustomDeliveryAttribute(attributeCode: String, value: String?): String {
		return "{attribute_code: \"$attributeCode\", value: \"${StringEscapeUtils.escapeJava(value)}\"}"
	}

	/**
	 * Street search for courier delivery; the text is escaped and the cart id is quoted.
	 */
	fun searchStreet(q: String, cartId: String): String =
			"query {getShippingStreetsNovaPoshta(" +
					"input: {" +
					"cart_id: \"$cartId\", " +
					"query: \"${StringEscapeUtils.escapeJava(q)}\"" +
					"}) {" +
					"id, " +
					"label, " +
					"value" +
					"}" +
					"}"

	/**
	 * Loads the region and shop switcher data along with the additional shipping method names.
	 */
	fun getRegionShopSwitcherData(): String =
			"query{\n" +
					"  getRegionShopSwitcherData{\n" +
					"    code\n" +
					"    title\n" +
					"     regionListData{\n" +
					"      name\n" +
					"      code\n" +
					"    }\n" +
					"    shopListData{\n" +
					"      entity_id\n" +
					"      latitude\n" +
					"      longitude\n" +
					"      name\n" +
					"      region\n" +
					"    }\n" +
					"      additionalShippingMethodsGraphQl{\n" +
					"      methodName\n" +
					"    }\n" +
					"}\n" +
					"}"

/**
 * A null coordinate is sent as an empty quoted string, so calling with no arguments gives
 * latitude: "" and longitude: "".
 */
fun setNearRegionShopData(
        lat: Float? = null,
        lng: Float? = null
): String =  """
        mutation{
          setNearRegionShopData(latitude: "${lat ?: ""}", longitude: "${lng ?: ""}"){
           shopData{
            shop {
              entity_id
              latitude
              longitude
              name
              region
              region_name
            }
          }
            additionalShippingMethodsGraphQl{
            methodName
          }
            regionData {
              region{
                code
                name
              }
              shops{
                entity_id
                latitude
                longitude
                name
                region
              }
            }
            shippingMethod
            shippingMethodTitle
          }
        }
    """.trimIndent()

	/**
	 * Requests an SMS code for the escaped phone number.
	 */
	fun crmCustomerSendSms(phone: String) = """
mutation{
  crmCustomerSendSmsCode(telephone: "${StringEscapeUtils.escapeJava(phone)}") {
    message
    success_status
    error_status
  }
}
    """.trimIndent()

	/**
	 * Exchanges phone and SMS code for a token and secret and reports whether the customer is new.
	 */
	fun crmCustomerAuth(phone: String, code: String) = """
mutation{
  crmCustomerAuth(telephone: "${StringEscapeUtils.escapeJava(phone)}", code: "${StringEscapeUtils.escapeJava(code)}"){
    is_new
    token
    secret
    message_data{
      message
      error_status
      success_status
    }
  }
}
    """.trimIndent()
	/**
	 * Asks which registration fields the phone's customer must fill, with defaults and required
	 * flags.
	 */
	fun crmCustomerData(phone: String) = """
query{
  crmCustomerRegistrationData(telephone: "${StringEscapeUtils.escapeJava(phone)}"){
     fields{
       code
       default_value
       is_required
       title
     }
     message_data{
       error_status
       message
       success_status
    }
  }
}
    """.trimIndent()

fun crmCustomerRegistration(phone: String, fields: Map<String, String>, skipRequireRegistration: Boolean): String {
         // Each map entry becomes {code, value} with both sides escaped, and joinToString
         // separates them with ", ". For example, a single entry city to Kyiv gives {code: "city",
         // value: "Kyiv"}, and an empty map gives data: [].
         val data = fields.map {"{code: \"${StringEscapeUtils.escapeJava(it.key)}\", value: \"${StringEscapeUtils.escapeJava(it.value)}\"}"}
        return """
mutation{
  crmCustomerRegistration(telephone: "${StringEscapeUtils.escapeJava(phone)}", data: [${data.joinToString()}], skip_require_registration: $skipRequireRegistration){
    is_new
    token
    secret
    message_data{
      error_status
      message
      success_status
    }
    $EVENT_MESSAGE
  }
}""".trimIndent()
}

	/**
	 * Merges the source cart into the destination cart and returns the resulting cart id.
	 */
	fun mergeCarts(sourceCartId: String, destinationCartId: String) = """
        mutation {
          mergeCarts(source_cart_id: "$sourceCartId", destination_cart_id: "$destinationCartId"){
            id
          }
        }
    """.trimIndent()

	/**
	 * Shorthand query returning a single scalar count, so there is no selection set.
	 */
	fun getShopsCount(region: String) = """
        { countActiveShopsByRegion(regionCode: "$region") }
    """.trimIndent()

	/**
	 * Asks which shipping methods are allowed, whether delivery is possible now, and which days
	 * and time intervals are offered.
	 */
	fun estimateDeliveryTime(cartId: String) = """
    {
     estimateDeliveryTime(cart_id: "$cartId") {
        allowedShippingMethods
        isNowAvailable
        daysConfig {
          intervals
          day {
            label
            value
          }
        }
     }
    }
    """.trimIndent()

	/**
	 * Registers the push token with the platform fixed to "android" and the OS version taken from
	 * Build.VERSION.RELEASE on the running device.
	 */
	fun sendFcmToken(token: String) = """
        mutation{
          firebaseSubscribe(device_token: "$token", platform: "android", os_version: "${Build.VERSION.RELEASE}")
        }
    """.trimIndent()

	/**
	 * Revokes both the customer token and this device's push token in one call.
	 */
	fun revokeFcmToken(token: String) = """
        mutation {
          revokeCustomerAndDeviceToken(device_token: "$token") {
            result
          }
        }
    """.trimIndent()

	fun revokeCustomerToken() = """
mutation {
    revokeCustomerToken {
        result
    }
}""".trimIndent()

	fun getBonusBlockType() = """
query {
  storeConfig {
    bonus_block_type
    offline_payment_label
  }
}""".trimIndent()

	fun getBarcodeMessages() = """
query {
  storeConfig {
    customer_barcode_message_empty
    customer_barcode_message_popup_empty
    general_store_phone
  }
}    """.trimIndent()

	fun generateExternalAppHash(type: String) = """
        mutation {
          generateExternalAppHash(
            appCode: "$type"
          )
          {
            hash
          }
        }
    """.trimIndent()

	/**
	 * Each constant holds a home-screen field with its input arguments. generateHomeProductsQuery
	 * appends the full product selection set to it.
	 */
	enum class HomeProductType(val query: String) {
		// NEW and HIT differ only in the configuration keys they pass (date range, item,
		// namespace, position); both feed the same product selection.
		NEW("mainScreenNewProducts(\n" +
				"    input: {\n" +
				"      from: \"news_from_date\"\n" +
				"      to: \"news_to_date\"\n" +
				"      item: \"home_product_news_item\"\n" +
				"      namespace: \"home_product_news\"\n" +
				"      position: \"home_product_news_position\"\n" +
				"    }\n" +
				"  )"),
		HIT("mainScreenHitProducts(\n" +
				"    input: {\n" +
				"      from: \"hit_from_date\"\n" +
				"      to: \"hit_to_date\"\n" +
				"      item: \"home_product_hits_item\"\n" +
				"      namespace: \"home_product_hits\"\n" +
				"      position: \"home_product_hits_position\"\n" +
				"    }\n" +
				"  )")
    }


}
