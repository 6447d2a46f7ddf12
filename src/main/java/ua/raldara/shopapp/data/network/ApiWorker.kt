/*
 * Turns each backend operation of the shop app into GraphQL query or mutation text and passes it
 * to the matching Retrofit Api method, returning the Call for the caller to execute or enqueue.
 * The text comes from an inline template or from GraphQlRequests, LandingGraphQlRequests or
 * PromoGraphQlRequests. It usually passes through defaultQueryPreprocessor or
 * queryListingProductPreprocessor, and GraphQlRequestBuilder then wraps it. Login state and cart
 * ids are read from AppPreferences on every call through isAuth and cartId(). Nothing here writes
 * them back, so the caller must store a new token or cart id before the next request that depends
 * on it.
 */
package ua.raldara.shopapp.data.network

import org.apache.commons.lang3.StringUtils

import retrofit2.Call

import ua.raldara.shopapp.data.network.graph_ql.GraphQlRequestBuilder
import ua.raldara.shopapp.data.network.graph_ql.GraphQlRequests
import ua.raldara.shopapp.data.network.graph_ql.LandingGraphQlRequests
import ua.raldara.shopapp.data.network.graph_ql.PromoGraphQlRequests
import ua.raldara.shopapp.data.network.graph_ql.addCustomerToSegment
import ua.raldara.shopapp.data.network.graph_ql.generateAdvancedLandingQuery
import ua.raldara.shopapp.data.network.graph_ql.generateEntityLinkingQuery
import ua.raldara.shopapp.data.network.models.BaseResponse
import ua.raldara.shopapp.data.network.models.app_hash.AppExternalHashWrapperResponse
import ua.raldara.shopapp.data.network.models.cart.AddQuoteDeliveryTimeResponseModel
import ua.raldara.shopapp.data.network.models.cart.AddToCartConfigurableResponseModel
import ua.raldara.shopapp.data.network.models.cart.AddToCartResponseModel
import ua.raldara.shopapp.data.network.models.cart.ApplyBonusResponseModel
import ua.raldara.shopapp.data.network.models.cart.ApplyPromocodeModel
import ua.raldara.shopapp.data.network.models.cart.CancelPromocodeModel
import ua.raldara.shopapp.data.network.models.cart.CartResponseModel
import ua.raldara.shopapp.data.network.models.cart.CreateEmptyCartResponseModel
import ua.raldara.shopapp.data.network.models.cart.FullCartResponseModel
import ua.raldara.shopapp.data.network.models.cart.RemoveBonusResponseModel
import ua.raldara.shopapp.data.network.models.cart.RemoveFromCartResponseModel
import ua.raldara.shopapp.data.network.models.cart.UpdateCartResponseModel
import ua.raldara.shopapp.data.network.models.catalog.CatalogFiltersResponseModel
import ua.raldara.shopapp.data.network.models.catalog.CatalogResponseModel
import ua.raldara.shopapp.data.network.models.catalog.CatalogSubcategoriesResponseModel
import ua.raldara.shopapp.data.network.models.categories.AdvancedMainMenuResponseModel
import ua.raldara.shopapp.data.network.models.checkout.CityResponseModel
import ua.raldara.shopapp.data.network.models.checkout.EstimateDeliveryTimeResponseModel
import ua.raldara.shopapp.data.network.models.checkout.GetPaymentInformationAfterPlaceOrderResponseModel
import ua.raldara.shopapp.data.network.models.checkout.GetRegionShopSwitcherResponseModel
import ua.raldara.shopapp.data.network.models.checkout.NearRegionShopDataResponseModel
import ua.raldara.shopapp.data.network.models.checkout.NovapochtaWarehousesWrapperResponseModel
import ua.raldara.shopapp.data.network.models.checkout.SaveCheckoutInformationAndPlaceOrderResponseModel
import ua.raldara.shopapp.data.network.models.checkout.SetCityOnCartWrapperResponseModel
import ua.raldara.shopapp.data.network.models.checkout.SetPaymentMethodsOnCartResponseMode
import ua.raldara.shopapp.data.network.models.checkout.SetShippingMethodsOnCartResponseMode
import ua.raldara.shopapp.data.network.models.checkout.ShippingDepartmentsSelfGetWrapperResponseModel
import ua.raldara.shopapp.data.network.models.cities_with_shops.CitiesWithShopsRequestModeGlobalWrapper
import ua.raldara.shopapp.data.network.models.cmsAdvanced.CmsAdvancedPageResponseModel
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.AddCustomerToSegmentNetworkResponse
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.CmsAdvancedLandingPageNetworkResponse
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.EntityLinkingDataNetworkResponse
import ua.raldara.shopapp.data.network.models.countries.CountriesListNetworkModel
import ua.raldara.shopapp.data.network.models.customer.CrmCustomerReloadDataResponseModel
import ua.raldara.shopapp.data.network.models.customer.CustomerBonusCardResponseModel
import ua.raldara.shopapp.data.network.models.customer.CustomerBonusResponse
import ua.raldara.shopapp.data.network.models.customer.CustomerResponseModel
import ua.raldara.shopapp.data.network.models.customer.MyReviewsNetworkModel
import ua.raldara.shopapp.data.network.models.customer.ProfileResponseModel
import ua.raldara.shopapp.data.network.models.customer.UpdateProfileRequestModel
import ua.raldara.shopapp.data.network.models.customer.UpdatedCustomer
import ua.raldara.shopapp.data.network.models.firebase.RevokeCustomerAndDeviceToken
import ua.raldara.shopapp.data.network.models.firebase.SendFcmNetworkResponse
import ua.raldara.shopapp.data.network.models.history.HistoryDetailsRequestModel
import ua.raldara.shopapp.data.network.models.history.HistoryDetailsResponse
import ua.raldara.shopapp.data.network.models.history.HistoryListResponse
import ua.raldara.shopapp.data.network.models.history.OfflineOrderHistoryResponseModel
import ua.raldara.shopapp.data.network.models.history.OrderHistoryDetailsResponseModel
import ua.raldara.shopapp.data.network.models.history.OrderHistoryResponseModel
import ua.raldara.shopapp.data.network.models.images.ImagesDataResponseModel
import ua.raldara.shopapp.data.network.models.messengers.MessengersResponseModel
import ua.raldara.shopapp.data.network.models.products.CatalogProductResponseModel
import ua.raldara.shopapp.data.network.models.products.RelatedDataResponseModel
import ua.raldara.shopapp.data.network.models.promotion.CrmPromotionCategoryListResponse
import ua.raldara.shopapp.data.network.models.promotion.CrmPromotionListResponse
import ua.raldara.shopapp.data.network.models.promotions.PromotionListResponse
import ua.raldara.shopapp.data.network.models.promotions.PromotionsCategoryIdResponse
import ua.raldara.shopapp.data.network.models.promotions.PromotionsListRequestModel
import ua.raldara.shopapp.data.network.models.registration.ResendSmsRequestModel
import ua.raldara.shopapp.data.network.models.registration.ResendSmsResponse
import ua.raldara.shopapp.data.network.models.registration.SendPhoneRequestModel
import ua.raldara.shopapp.data.network.models.registration.SendPhoneResponse
import ua.raldara.shopapp.data.network.models.registration.ValidateSmsCodeRequestModel
import ua.raldara.shopapp.data.network.models.registration.ValidateSmsCodeResponse
import ua.raldara.shopapp.data.network.models.registration.crm_custom.CrmCustomerAuth
import ua.raldara.shopapp.data.network.models.registration.crm_custom.CrmCustomerData
import ua.raldara.shopapp.data.network.models.registration.crm_custom.CrmCustomerRegistration
import ua.raldara.shopapp.data.network.models.registration.crm_custom.CrmCustomerSendSms
import ua.raldara.shopapp.data.network.models.registration.user_data.UserDataRequestModel
import ua.raldara.shopapp.data.network.models.registration.user_data.UserEmailRequestModel
import ua.raldara.shopapp.data.network.models.registration.user_data.UserNameRequestModel
import ua.raldara.shopapp.data.network.models.screens.CheckCurrentShopDataNetworkResponse
import ua.raldara.shopapp.data.network.models.screens.CustomerNetworkModel
import ua.raldara.shopapp.data.network.models.screens.FavoritesScreenResponseModel
import ua.raldara.shopapp.data.network.models.screens.HomeScreenOfflineResponseModel
import ua.raldara.shopapp.data.network.models.screens.HomeScreenResponseModel
import ua.raldara.shopapp.data.network.models.search.AddressSearchResponseWrapper
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.data.network.models.search_and_filter.ProductsSearchDataWrapper
import ua.raldara.shopapp.data.network.models.shop_links.ShopMessengerResponseModel
import ua.raldara.shopapp.data.network.models.shop_links.ShopSocialListResponseModel
import ua.raldara.shopapp.data.network.models.shop_list.ShopFilterCoordinatesModel
import ua.raldara.shopapp.data.network.models.shop_list.ShopsBrandListNetworkResponse
import ua.raldara.shopapp.data.network.models.shop_list.shop_filter_list.ShopFilterListGlobalWrapperRequestModel
import ua.raldara.shopapp.data.network.models.shop_list.shop_filter_list.ShopsListResponseModel
import ua.raldara.shopapp.data.network.models.shops.LocationConfirmationResponseModel
import ua.raldara.shopapp.data.network.models.shops.OfflineShopMessageResponseModel
import ua.raldara.shopapp.data.network.models.shops.OnlineFilterHintResponseModel
import ua.raldara.shopapp.data.network.models.shops.ShopsCountResponseModel
import ua.raldara.shopapp.data.network.models.store.AddComplainNetworkResponse
import ua.raldara.shopapp.data.network.models.store.BarcodeMessagesNetworkModel
import ua.raldara.shopapp.data.network.models.store.PaymentConfigNetworkModel
import ua.raldara.shopapp.data.network.models.store.StoreConfigPaymentResponseModel
import ua.raldara.shopapp.data.network.models.store.StoreContactInfo
import ua.raldara.shopapp.data.network.models.store.StoreListResponseModel
import ua.raldara.shopapp.data.network.models.support.SupportResponseModel
import ua.raldara.shopapp.data.network.models.text_page.PageIdsResponseModel
import ua.raldara.shopapp.data.network.models.text_page.PageListResponseModel
import ua.raldara.shopapp.data.network.models.wishlist.AddToWishListWishlistShortResponseModel
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.cart.PaymentMethodModel
import ua.raldara.shopapp.presentation.model.cart.ShippingMethodModel
import ua.raldara.shopapp.presentation.model.checkout.DeliveryAddressModel
import ua.raldara.shopapp.presentation.model.checkout.WarehouseModel
import ua.raldara.shopapp.presentation.model.registration.crm_customer.RegistrationFieldsModel
import ua.raldara.shopapp.presentation.model.review.CreateReviewResponse

/**
 * Holds no mutable state of its own: api sends the requests and appPreferences is only read, so
 * each result depends only on the arguments and on what preferences hold at call time. Every
 * method builds a new Call, and a retrofit2 Call can be executed only once, so a retry needs a
 * fresh call to the method or a clone of the Call. validateOtp and updateUserData skip
 * GraphQlRequestBuilder and send a one-entry map instead.
 */
class ApiWorker(
    private val api: Api,
    private val appPreferences: AppPreferences) {

    /**
     * A getter rather than a stored flag, so it re-reads the token on each access and a login or
     * logout takes effect on the very next request built. A null token and an empty token both
     * count as not logged in.
     */
    private val isAuth: Boolean
        get() = !appPreferences.token.isNullOrEmpty()

    /**
     * Chooses the cart by login state. When logged in it returns customerCartId, falling back to
     * an empty string when that is null. When logged out it returns anonymousCartId as stored.
     * Example: with a token set and customerCartId still null, the result is "", and every
     * cart-bound query built after that carries an empty cart id until the customer cart id is
     * saved to preferences.
     */
    private fun cartId() = if (isAuth) (appPreferences.customerCartId ?: "") else appPreferences.anonymousCartId

    /**
     * A fixed query with no arguments and no preprocessor, so its newlines and indentation are
     * sent as written; GraphQL treats them as ignorable whitespace.
     */
    fun getCountryList(): Call<BaseResponse<CountriesListNetworkModel>> {
        val resultQuery = "query{\n" +
                "  countries{\n" +
                "    full_name_locale\n" +
                "    id\n" +
                "  }\n" +
                "}"
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getCountriesList(graph)
    }

    fun getMobileLogo(): Call<BaseResponse<HashMap<String, ImagesDataResponseModel>>> {
        // Asks the generator for an images query covering the two identifiers given here. The
        // reply is typed as a HashMap from String to ImagesDataResponseModel rather than a fixed
        // model, so it is read by key.
        val resultQuery: String = GraphQlRequests.generateImagesGraphQLRequest("raldaraMobileLogo", "raldaraSplashScreen")
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getMobileLogo(graph)
    }

    fun sendPhone(sendPhoneRequestModel: SendPhoneRequestModel): Call<BaseResponse<SendPhoneResponse>> {
        // The %s in the template is not filled in this method. The template goes to the
        // two-argument createBuilder together with the request model. The query asks for is_new
        // and hash, and validateOtp's request model carries fields with the same two names.
        val resultQuery = "query{\n" +
                "  sendPhone(%s) {\n" +
                "    is_new\n" +
                "    hash\n" +
                "  }\n" +
                "}"
        val graph = GraphQlRequestBuilder
                .createBuilder(sendPhoneRequestModel, resultQuery)
                .build()
        return api.sendPhone(graph)
    }

    fun resendPhone(resendSmsRequestModel: ResendSmsRequestModel): Call<BaseResponse<ResendSmsResponse>> {
        // Follows the same pattern as sendPhone: the model travels with the template to the
        // builder, and the %s is left for it. The reply carries canShowResend alongside message
        // and success, and it goes through api.reSendCode.
        val resultQuery = "query{\n" +
                "  resendSms(\n" +
                "    %s\n" +
                "  ) {\n" +
                "      message\n" +
                "      success\n" +
                "      canShowResend\n" +
                "  }\n" +
                "}"
        val graph = GraphQlRequestBuilder
                .createBuilder(resendSmsRequestModel, resultQuery)
                .build()
        return api.reSendCode(graph)
    }

    fun validateOtp(validateSmsCodeRequest: ValidateSmsCodeRequestModel): Call<BaseResponse<ValidateSmsCodeResponse>> {
        // String.format fills the slots in the order hash, is_new, otp_code, phone. %b writes the
        // Boolean unquoted as true or false, and the three strings land inside double quotes.
        // Example: is_new true and otp_code 1234 become is_new:true and otp_code:"1234".
        val query = String.format("query{\n" +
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
                "}", validateSmsCodeRequest.hash, validateSmsCodeRequest.is_new,
                validateSmsCodeRequest.otp_code, validateSmsCodeRequest.phone)

        // This request does not go through GraphQlRequestBuilder, so nothing the builder
        // contributes to other requests is part of this body; the server receives only the query
        // entry.
        val requestMap = mapOf("query" to query)
        return api.validateOtp(requestMap)
    }

    /**
     * The %s sits inside input: { }, so the text the builder produces from the model must be
     * input-object fields. Only firstname and lastname are read back, as an untyped Map.
     */
    fun updateUserName(updateUserNameRequestModel: UserNameRequestModel): Call<BaseResponse<Map<String, Any>>> {
        val resultQuery = "mutation{\n" +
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
        val graph = GraphQlRequestBuilder
                .createBuilder(updateUserNameRequestModel, resultQuery)
                .build()

        return api.updateUserData(graph)
    }

    fun updateUserData(updateUserDataRequestModel: UserDataRequestModel): Call<BaseResponse<Map<String, Any>>> {
        // %d requires gender to be an integral value; otherwise String.format throws
        // IllegalFormatConversionException before any request exists. dob is quoted and gender is
        // not. Example: gender 2 gives gender:2 in the input block.
        val query = String.format("mutation{\n" +
                "  newUpdateCustomer(\n" +
                "    input: {\n" +
                "      dob:\"%s\"\n" +
                "      gender:%d\n" +
                "    }\n" +
                "  ) {\n" +
                "    customer {\n" +
                "      dob\n" +
                "      gender\n\n" +
                "    }\n" +
                "  }" +
                "}", updateUserDataRequestModel.date_of_birth, updateUserDataRequestModel.gender)

        // Sent as a bare one-entry map, like validateOtp, through the same api.updateUserData name
        // that updateUserName and updateUserEmail call with builder output.
        val requestMap = mapOf("query" to query)
        return api.updateUserData(requestMap)
    }

    /**
     * Reads back only email. The %s inside input is handled with the model by the builder, as in
     * updateUserName.
     */
    fun updateUserEmail(updatUserEmailRequestModel: UserEmailRequestModel): Call<BaseResponse<Map<String, Any>>> {
        val resultQuery = "mutation{\n" +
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
        val graph = GraphQlRequestBuilder
                .createBuilder(updatUserEmailRequestModel, resultQuery)
                .build()

        return api.updateUserData(graph)
    }

    /**
     * No customer id is passed, so which customer is read is decided outside this method. Only
     * bonus_card_number is requested, wrapped in CustomerResponseModel.
     */
    fun getCustomerBonusCard(): Call<BaseResponse<CustomerResponseModel<CustomerBonusCardResponseModel>>> {
        val resultQuery = "query{\n" +
                "customer{\n" +
                "    bonus_card_number\n" +
                "  }\n" +
                "}"
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getCustomerCard(graph)
    }

    /**
     * The field list matches the customer block of crmCustomerReloadData and, without the bonus
     * and points fields, the block updateProfile reads back. A field the query does not request is
     * simply absent from the reply, so a new field must be added to each query that should fill
     * it.
     */
    fun getCustomerProfile(): Call<BaseResponse<CustomerResponseModel<ProfileResponseModel>>> {
        val resultQuery = "query{ \n" +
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
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getCustomerProfile(graph)
    }

    /**
     * A mutation rather than a query, yet it returns the same customer fields as
     * getCustomerProfile. Its blank lines and indentation are sent as written, because no
     * preprocessor runs.
     */
    fun crmCustomerReloadData(): Call<BaseResponse<CrmCustomerReloadDataResponseModel>> {
        val resultQuery = "\n" +
                "    mutation {\n" +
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
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.crmCustomerReloadData(graph)
    }

    /**
     * Same field list as getShopMessengerLinks except icon_svg, which only the messengers queries
     * request.
     */
    fun getShopSocialLinks(): Call<BaseResponse<ShopSocialListResponseModel>> {
        val resultQuery = "query{\n" +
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
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getShopSocialLinks(graph)
    }

    fun getShopMessengerLinks(): Call<BaseResponse<ShopMessengerResponseModel>> {
        // The text is identical to getMessengers. Only the api method, getShopMessengersLinks, and
        // the reply model, ShopMessengerResponseModel rather than MessengersResponseModel, differ.
        val resultQuery = "query{\n" +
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
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getShopMessengersLinks(graph)
    }

    fun getCustomerBonuses(): Call<BaseResponse<CustomerBonusResponse>> {
        // Written in GraphQL's shorthand form without the query keyword, which is read as a query.
        val resultQuery = "{\n" +
                "  getCustomerBonuses {\n" +
                "    bonus_info\n" +
                "    bonus_pay\n" +
                "  }\n" +
                "}"
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getCustomerBonuses(graph)
    }

    /**
     * A property with a custom getter, so each read builds a new request and a new Call; reading
     * it twice yields two independent Calls.
     */
    val promotionsCategoryId: Call<BaseResponse<PromotionsCategoryIdResponse>>
        get() {
            val resultQuery = "{\n" +
                    "  storeConfig{\n" +
                    "    blog_promo_category\n" +
                    "  }\n" +
                    "}"
            val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
            return api.getPromotionsCategoryId(graph)
        }

    fun getPromotions(requestModel: PromotionsListRequestModel): Call<BaseResponse<PromotionListResponse>> {
        // The category filter is fixed in the template text, and the request model is handed to
        // the builder along with it. The selection set is sent unpreprocessed, tabs included.
        val resultQuery = "query{\n" +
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
        val graph = GraphQlRequestBuilder
                .createBuilder(requestModel, resultQuery)
                .build()
        return api.getPromotionsList(graph)
    }

    fun updateProfile(requestModel: UpdateProfileRequestModel): Call<BaseResponse<UpdatedCustomer<CustomerResponseModel<ProfileResponseModel>>>> {
        // Besides the customer fields, it asks for event_message title and content. The reply
        // nests CustomerResponseModel inside UpdatedCustomer, one level deeper than
        // getCustomerProfile's reply.
        val resultQuery = "mutation {\n" +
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
                "    \n" +
                "    event_message {\n" +
                "      content\n" +
                "      title\n" +
                "    }\n" +
                "    \n" +
                "  }\n" +
                "}"
        val graph = GraphQlRequestBuilder
                .createBuilder(requestModel, resultQuery)
                .build()
        return api.updateProfile(graph)
    }

    /**
     * A getter property like promotionsCategoryId, so each read yields a new Call. The store_id
     * argument is fixed in the template.
     */
    val bonusHistoryList: Call<BaseResponse<HistoryListResponse>>
        get() {
            val resultQuery = "query{\n" +
                    "  getCustomerBonusesHistory(store_id:1){\n" +
                    "    bonus_amount\n" +
                    "    order_type\n" +
                    "    order_id\n" +
                    "    order_total\n" +
                    "    status_desc_id\n" +
                    "    created_at\n" +
                    "  }\n" +
                    "}"
            val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
            return api.getBonusHistoryList(graph)
        }

    fun getHistoryDetails(model: HistoryDetailsRequestModel): Call<BaseResponse<HistoryDetailsResponse>> {
        // The %s sits inside the braces after entity_id, so whatever the builder puts there from
        // the model has to be input-object fields (name: value), not a bare id.
        val resultQuery = "{\n" +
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
        val graph = GraphQlRequestBuilder
                .createBuilder(model, resultQuery)
                .build()
        return api.getHistoryDetails(graph)
    }

    /**
     * All seven arguments may be null and are passed unchanged to
     * GraphQlRequests.getShopListQuery, which decides how a missing value appears in the text. The
     * result is built without a preprocessor.
     */
    fun getShopList(
            pageSize: Int?, currentPage: Int?,
            distanceLatitude: Double?, distanceLongitude: Double?,
            regionCode: String?,
            latitude: Double?, longitude: Double?
    ): Call<BaseResponse<ShopFilterListGlobalWrapperRequestModel>> {
        val resultQuery = GraphQlRequests.getShopListQuery(pageSize,
                currentPage,
                distanceLatitude, distanceLongitude,
                regionCode,
                latitude, longitude
        )
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getShopList(graph)
    }

    fun getShopListWithDistance(filter: ShopFilterCoordinatesModel): Call<BaseResponse<ShopFilterListGlobalWrapperRequestModel>> {
        // Shares api.getShopList and its reply type with getShopList, but sends a fixed template
        // whose coordinates:{%s} slot goes to the builder with the filter model.
        val resultQuery = "query{\n" +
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
                "}"
        val graph = GraphQlRequestBuilder
                .createBuilder(filter, resultQuery)
                .build()
        return api.getShopList(graph)
    }

    fun getShopRegionById(shopId: String): Call<BaseResponse<ShopsListResponseModel>> {
        // shopId goes into the generator as text, and the generated query is then flattened by
        // defaultQueryPreprocessor before building.
        val resultQuery = GraphQlRequests.getShopRegionById(shopId)
        val resultQueryFixed = defaultQueryPreprocessor(resultQuery)
        val graph = GraphQlRequestBuilder.createBuilder(resultQueryFixed).build()
        return api.getShopRegionById(graph)
    }

    fun getBrands(): Call<BaseResponse<ShopsBrandListNetworkResponse>> {
            // Requests one page with a fixed page size from page 1 and does not follow page_info.
            // After defaultQueryPreprocessor the header reads getShopsBrandList( pageSize: 999
            // currentPage: 1 ) {, because the indentation that followed each removed newline
            // becomes the single separating space.
            val resultQuery = "\n" +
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
            val resultQueryFixed = defaultQueryPreprocessor(resultQuery)
            val graph = GraphQlRequestBuilder.createBuilder(resultQueryFixed).build()
            return api.getBrands(graph)
        }

    fun getCitiesWithShops(q: String, page: Int): Call<BaseResponse<CitiesWithShopsRequestModeGlobalWrapper>> {
        // q and page reach GraphQlRequests.getCitiesWithShops unchanged, so the caller drives
        // paging by passing the next page number.
        val resultQuery = GraphQlRequests.getCitiesWithShops(q, page)
        val resultQueryFixed = defaultQueryPreprocessor(resultQuery)
        val graph = GraphQlRequestBuilder.createBuilder(resultQueryFixed).build()
        return api.getCitiesWithShops(graph)
    }

    fun getMessengers(): Call<BaseResponse<MessengersResponseModel>> {
        val resultQuery = "query{\n" +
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
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getMessengers(graph)
    }

    fun getSupportInfo(): Call<BaseResponse<SupportResponseModel>> {
        // Requests only name and phone from storeInfo. Commas between fields are optional in
        // GraphQL and count as whitespace, so the mixed separators here are equivalent.
        val resultQuery = "query{\n" +
                "  storeInfo{\n" +
                "        name,\n" +
                "        phone\n" +
                "    }\n" +
                "}"
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getSupport(graph)
    }

    fun getPageIds(): Call<BaseResponse<PageIdsResponseModel>> {
        // Reads four page id settings from storeConfig in one round trip. The last field and the
        // closing brace share a line, which is valid GraphQL.
        val resultQuery = "\n" +
                "query{\n" +
                "  storeConfig{\n" +
                "    cms_advanced_home_page,\n" +
                "    cms_advanced_about_shop_page,\n" +
                "    cms_advanced_help_page\n" +
                "    cms_advanced_bonus_page  }\n" +
                "}\n"
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getPageIds(graph)
    }

    fun getPageById(id: Int): Call<BaseResponse<PageListResponseModel>> {
        // id is turned into text inside a quoted list, so the server receives a string element.
        // Example: 12 becomes ids:{in:["12"]}.
        val resultQuery = String.format("query{\n" +
                "   cmsAdvancedPageList(filters:{ids:{in:[\"%s\"]}}){\n" +
                "        name,\n" +
                "        description\n" +
                "    }\n" +
                "}", id.toString())
        val graph = GraphQlRequestBuilder.createBuilder(resultQuery).build()
        return api.getPageById(graph)
    }

    fun getHomeScreenData(): Call<BaseResponse<HomeScreenResponseModel>> {
        // Builds the home query for the current login state and cart. Because it runs through
        // queryListingProductPreprocessor, every saleable_qty in the generated text is dropped
        // before sending.
        val query = GraphQlRequests.generateHomeQuery(isAuth, cartId())
        val graph = GraphQlRequestBuilder.createBuilder(queryListingProductPreprocessor(query)).build()
        return api.getHomeScreenData(graph)
    }

    /**
     * Unlike getHomeScreenData, this uses only defaultQueryPreprocessor, so any saleable_qty in
     * the offline query stays in. Each read of the property builds a new Call.
     */
    val homeScreenOfflineData: Call<BaseResponse<HomeScreenOfflineResponseModel>>
        get() {
            val resultQuery = GraphQlRequests.generateHomeOfflineQuery(isAuth, cartId())
            val resultQueryFixed = defaultQueryPreprocessor(resultQuery)
            val graph = GraphQlRequestBuilder.createBuilder(resultQueryFixed).build()
            return api.getHomeScreenOfflineData(graph)
        }

    fun getShopStatus(): Call<BaseResponse<CheckCurrentShopDataNetworkResponse>> {
        // After defaultQueryPreprocessor the leading newline and trailing spaces are gone, leaving
        // exactly query { checkCurrentShopData { is_online } }.
        val query = "\n" +
                "    query { checkCurrentShopData { is_online } }\n" +
                "    "
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getShopStatus(graph)
    }

    /**
     * One of three sibling message queries, alongside getOnlineFilterHint and
     * getLocationConfirmationMessage. Each asks for a title and content pair and is flattened to a
     * single line before building.
     */
    val offlineShopMessage: Call<BaseResponse<OfflineShopMessageResponseModel>>
        get() {
            val query = "\n" +
                    "    query { getOnOffShopOfflineMessage { title, content } }\n" +
                    "    "
            val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
            return api.getOfflineShopMessage(graph)
        }

    fun getOnlineFilterHint(): Call<BaseResponse<OnlineFilterHintResponseModel>> {
            // The spaces before the closing newline are removed by normalizeSpace, so the sent
            // text ends at the last closing brace.
            val query = "\n" +
                    "    query { getOnOffShopOnlineMessage { title, content } }    \n" +
                    "    "
            val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
            return api.getOnlineFilterHint(graph)
        }

    fun getLocationConfirmationMessage(): Call<BaseResponse<LocationConfirmationResponseModel>> {
        val query = "\n" +
                "    query { getOnOffShopCheckSelectedShopMessage { title, content } }    \n" +
                "    "
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getLocationConfirmationMessage(graph)
    }

    fun getCartId(): Call<BaseResponse<CartResponseModel>> {
            // Fetches the id of customerCart. This class never writes it to preferences, so
            // cartId() keeps returning the previously stored value until the caller saves the new
            // one.
            val query = "\n" +
                    "        query {\n" +
                    "          customerCart {\n" +
                    "            id\n" +
                    "          }\n" +
                    "        }\n" +
                    "    "
            val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
            return api.getCartId(graph)
        }

    fun createEmptyCart(): Call<BaseResponse<CreateEmptyCartResponseModel>> {
        // A scalar mutation with no selection set. Like getCartId, its result is not stored here,
        // so the caller has to persist it for later cart requests.
        val query = "mutation{createEmptyCart}"
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.createEmptyCart(graph)
    }

    fun addToCart(cartId: String, sku: String, quantity: Double): Call<BaseResponse<AddToCartResponseModel>> {
        // Takes the cart id as an argument instead of calling cartId(), so the caller chooses
        // which cart receives the item. sku and quantity are passed to the generator as given.
        val query = GraphQlRequests.generateAddToCartMutation(cartId, sku, quantity)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.addToCart(graph)
    }

    fun removeFromCart(cartId: String, cartItemId: Int, quantity: Double): Call<BaseResponse<UpdateCartResponseModel>> {
        // Passes the cart item id and quantity to GraphQlRequests.generateUpdateCartMutation and
        // reads the reply as UpdateCartResponseModel. The cart id comes from the caller, not from
        // cartId().
        val query = GraphQlRequests.generateUpdateCartMutation(cartId, cartItemId, quantity)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.removeFromCart(graph)
    }

    fun addToWishList(productId: Int): Call<BaseResponse<AddToWishListWishlistShortResponseModel>> {
        // Wishlist mutations take only a product id and no cart id or login flag, unlike the cart
        // mutations below.
        val query = GraphQlRequests.generateAddToWishList(productId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.addToWishList(graph)
    }

    fun removeFromWishList(productId: Int): Call<BaseResponse<Map<String, Any>>> {
        // The reply is read as an untyped Map, so callers pick fields by key.
        val query = GraphQlRequests.generateRemoveFromWishList(productId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.removeFromWishList(graph)
    }

    fun getCatalogData(): Call<BaseResponse<CatalogResponseModel>> {
            // A fixed query for main-screen categories. Its indentation after each newline keeps
            // the field names separated once the newlines are deleted.
            val query = "\n" +
                    "        query {\n" +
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
            val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
            return api.getCatalogData(graph)
        }

    /**
     * Builds its query inline with String.format and sends it without a preprocessor, so newlines
     * stay. searchFullProduct is the variant that also takes sorting, selected aggregations and
     * cart data.
     */
    fun searchProduct(q: String, page: Int, limit: Int): Call<BaseResponse<ProductsSearchDataWrapper>> {
        // the search text goes into a quoted GraphQL string literal
        val escapedQ = q.replace("\\", "\\\\").replace("\"", "\\\"")
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added before each quote would itself be doubled. Example: a"b becomes a\"b, and a\b
        // becomes a\\b. page fills currentPage and limit fills pageSize through %d.
        val query = String.format("query {\n" +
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
                "          \n" +
                "    product_labels {\n" +
                "      title\n" +
                "      color\n" +
                "      position\n" +
                "    }\n" +
                "    \n" +
                "          weight_unit\n" +
                "          special_price\n" +
                "          stock_item_data{\n" +
                "            enable_qty_increments\n" +
                "            is_qty_decimal\n" +
                "            min_sale_qty\n" +
                "            qty_increments\n" +
                "          }\n" +
                "          \n" +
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
                "     \n" +
                "        }\n" +
                "        total_count\n" +
                "        page_info {\n" +
                "          total_pages\n" +
                "          page_size\n" +
                "          current_page\n" +
                "        }\n" +
                "      }\n" +
                "    }", escapedQ, page, limit)
        val graph = GraphQlRequestBuilder.createBuilder(query).build()
        return api.searchProduct(graph)
    }

    fun searchFullProduct(q: String,
                          page: Int,
                          limit: Int,
                          sortingType: String?,
                          direction: String?,
                          selectedAggregations: ArrayList<Aggregation>?): Call<BaseResponse<ProductsSearchDataWrapper>> {
        // The generated text is used as the format string itself, so it must hold exactly three
        // slots taking q, page and limit in that order. Any other percent sign in it would be read
        // as a format specifier, and a mismatch throws from String.format.
        val query = String.format(GraphQlRequests.generateFullProductList(isAuth, sortingType, direction, selectedAggregations, cartId()),
                q, page, limit)
        // Uses the listing preprocessor, so saleable_qty is stripped as on the home and favorites
        // screens.
        val graph = GraphQlRequestBuilder.createBuilder(queryListingProductPreprocessor(query)).build()
        return api.searchProduct(graph)
    }

    fun getCatalogFilters(categoryId: Int): Call<BaseResponse<CatalogFiltersResponseModel>> {
        // Only the category id goes to the generator; the filter query does not depend on login
        // state or cart.
        val query = GraphQlRequests.generateCatalogFiltersQuery(categoryId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getCatalogFilters(graph)
    }

    fun getCatalogSubcategories(categoryId: Int): Call<BaseResponse<CatalogSubcategoriesResponseModel>> {
        // Same shape as getCatalogFilters with a different generator and reply model.
        val query = GraphQlRequests.generateCatalogSubcategoriesQuery(categoryId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getCatalogSubcategories(graph)
    }

    fun getAdvancedMainMenu(): Call<BaseResponse<AdvancedMainMenuResponseModel>> {
        // The generator takes no arguments, so the menu query is the same on every call apart from
        // the whitespace flattening.
        val query = GraphQlRequests.getAdvancedMainMenuQuery()
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getAdvancedMainMenu(graph)
    }

    fun getFullProduct(id: Int): Call<BaseResponse<CatalogProductResponseModel>> {
        // Login state and cart id are fed to the generator alongside the product id, and
        // saleable_qty is removed from the result afterwards.
        val query = GraphQlRequests.generateFullProductQuery(isAuth, id, cartId())
        val graph = GraphQlRequestBuilder.createBuilder(queryListingProductPreprocessor(query)).build()
        return api.getFullProduct(graph)
    }

    fun getRelatedProductBySku(sku: String): Call<BaseResponse<RelatedDataResponseModel>> {
        // Keyed by sku rather than id and given no login or cart input, unlike getFullProduct, but
        // it still goes through the listing preprocessor.
        val query = GraphQlRequests.generateRelatedProductsQuery(sku)
        val graph = GraphQlRequestBuilder.createBuilder(queryListingProductPreprocessor(query)).build()
        return api.getRelatedProductsBySku(graph)
    }

    fun createReview(productId: Int, name: String, review: String, rating: Int): Call<BaseResponse<CreateReviewResponse>> {
        // All four review fields go straight to generateCreateReviewMutation. No login check is
        // made here, so the choice of when to call it rests with the caller.
        val query = GraphQlRequests.generateCreateReviewMutation(productId, name, review, rating)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.createReview(graph)
    }

    fun getMyReviews(page: Int): Call<BaseResponse<CustomerResponseModel<MyReviewsNetworkModel>>> {
        // The reply is wrapped in CustomerResponseModel, like the profile and bonus card replies,
        // and page is passed through for paging.
        val query = GraphQlRequests.generateMyReviewsQuery(page)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getMyReviews(graph)
    }

    fun getCmsAdvancedPage(entityId: Int): Call<BaseResponse<CmsAdvancedPageResponseModel>> {
        // entityId is passed to GraphQlRequests.generateCmsAdvancedPageQuery, unlike getPageById,
        // which writes its own query text inline.
        val query = GraphQlRequests.generateCmsAdvancedPageQuery(entityId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getCmsAdvancedPage(graph)
    }

    fun getFavoritesScreen(): Call<BaseResponse<FavoritesScreenResponseModel>> {
        // Built from login state and cart id, then passed through the listing preprocessor.
        val query = GraphQlRequests.generateFavoritesScreenQuery(isAuth, cartId())
        val graph = GraphQlRequestBuilder.createBuilder(queryListingProductPreprocessor(query)).build()
        return api.getFavoritesScreen(graph)
    }

    fun clearWishList(): Call<BaseResponse<Map<String,Any>>> {
        // The whole mutation is on one line, so the preprocessor only trims and collapses spaces.
        val query = "mutation { clearWishList { message, status } }"
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.clearWishList(graph)
    }

    fun getWishList(): Call<BaseResponse<CustomerNetworkModel>> {
            // The product block is written twice, once for the wishlist item and once inside the
            // variants of ConfigurableProduct, so a field change has to be made in both copies to
            // reach variants too. Both copies request saleable_qty, which the listing preprocessor
            // removes before sending.
            val query = "query { \n" +
                    "        wishlist {\n" +
                    "          items {\n" +
                    "            id\n" +
                    "            product \n" +
                    "                {\n" +
                    "                    \n" +
                    "                    id\n" +
                    "                    sku\n" +
                    "                    articul\n" +
                    "                    listing_image\n" +
                    "                    stock_status\n" +
                    "                    in_wish_list\n" +
                    "                    \n" +
                    "    product_labels {\n" +
                    "      title\n" +
                    "      color\n" +
                    "      position\n" +
                    "    }\n" +
                    "    \n" +
                    "                    rating_summary\n" +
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
                    "                    \n" +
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
                    "    \n" +
                    "    \n" +
                    "                    \n" +
                    "        ... on ConfigurableProduct {\n" +
                    "        variants \t{\n" +
                    "          attributes {\n" +
                    "            label\n" +
                    "            code\n" +
                    "            value_index\n" +
                    "          }\n" +
                    "          product{\n" +
                    "                    id\n" +
                    "                    sku\n" +
                    "                    articul\n" +
                    "                    listing_image\n" +
                    "                    stock_status\n" +
                    "                    in_wish_list\n" +
                    "                    \n" +
                    "    product_labels {\n" +
                    "      title\n" +
                    "      color\n" +
                    "      position\n" +
                    "    }\n" +
                    "    \n" +
                    "                    rating_summary\n" +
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
                    "                    \n" +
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
                    "    \n" +
                    "    }\n" +
                    "        }\n" +
                    "         configurable_options {\n" +
                    "          id\n" +
                    "          attribute_id\n" +
                    "          label\n" +
                    "          position\n" +
                    "          use_default\n" +
                    "          attribute_code\n" +
                    "          values {\n" +
                    "            value_index\n" +
                    "            label\n" +
                    "             swatch_data{\n" +
                    "             \tvalue\n" +
                    "            }\n" +
                    "          }\n" +
                    "          product_id\n" +
                    "        }\n" +
                    "      }\n" +
                    "    \n" +
                    "                }\n" +
                    "                \n" +
                    "          }\n" +
                    "        }\n" +
                    "     }"
            // The tabs in the literal (after variants and inside swatch_data) are whitespace to
            // normalizeSpace, so they collapse with the rest into single spaces.
            val graph = GraphQlRequestBuilder.createBuilder(queryListingProductPreprocessor(query)).build()
            return api.getWishList(graph)
        }

    fun getStoresData(): Call<BaseResponse<StoreListResponseModel>> {
        // The generator takes no arguments, so only the whitespace flattening varies between
        // calls.
        val query: String = GraphQlRequests.generateStoreListQuery()
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getStoresData(graph)
    }

    fun getStoreContactInformation(): Call<BaseResponse<StoreContactInfo>> {
        // Same pattern as getStoresData with the contact-information generator and
        // StoreContactInfo reply.
        val query: String = GraphQlRequests.generateStoreContactInformationQuery()
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getStoreContactInformation(graph)
    }

    fun getOrdersHistory(page: Int): Call<BaseResponse<OrderHistoryResponseModel>> {
        // page goes to the generator unchanged, and the caller requests later pages by number.
        val query = GraphQlRequests.generateUserOrdersInformationQuery(page)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getOrdersHistory(graph)
    }

    fun getOrderHistoryDetails(incrementId: String): Call<BaseResponse<OrderHistoryDetailsResponseModel>> {
        // Looks up one order by its increment id, passed as text rather than the numeric entity id
        // that getHistoryDetails filters on.
        val query = GraphQlRequests.getOrderHistoryDetails(incrementId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getOrderHistoryDetails(graph)
    }

    fun getOfflineOrders(numMonths: Int): Call<BaseResponse<OfflineOrderHistoryResponseModel>> {
        // numMonths is passed straight to the generator, which decides the period covered.
        val query = GraphQlRequests.generateUserOfflineOrdersInformationQuery(numMonths)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getOfflineOrders(graph)
    }

    fun sendProblem(note: String, name: String, phone: String): Call<BaseResponse<AddComplainNetworkResponse>> {
        // note, name and phone go to the generator unchanged, and the reply is read as
        // AddComplainNetworkResponse.
        val query: String = GraphQlRequests.generateProblemMutation(note, name, phone)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.sendProblem(graph)
    }

    /**
     * Deletes every occurrence of the substring saleable_qty, including inside any longer name
     * that contains it, then applies the default steps. Example: "id\n saleable_qty \n name"
     * becomes "id\n  \n name", then "id   name", then "id name".
     */
    private fun queryListingProductPreprocessor(query: String) = defaultQueryPreprocessor(query.replace("saleable_qty", ""))

    /**
     * Newlines are deleted, not replaced by spaces, so two tokens separated only by a newline
     * would merge. Templates rely on indentation, spaces or commas around each newline: "id\n
     * name" becomes "id name", while "id\nname" would become "idname". normalizeSpace trims and
     * collapses every remaining whitespace run, tabs included, to one space, and this also applies
     * inside quoted GraphQL strings.
     */
    private fun defaultQueryPreprocessor(query: String): String {
        val resultQuery = StringUtils.normalizeSpace(query.replace("\n", ""))
        return resultQuery.trim()
    }


    fun getCartData(): Call<BaseResponse<FullCartResponseModel>> {
        // isAuth and cartId() are read together at call time, so the generator gets the login flag
        // that matches the kind of cart id it receives.
        val query = GraphQlRequests.generateFullCartDataQuery(isAuth, cartId())
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getFullCart(graph)
    }

    fun applyPromocode(promocode: String): Call<BaseResponse<ApplyPromocodeModel>> {
        // The promo code goes to the generator with the current login flag and cart, as in
        // getCartData.
        val query = GraphQlRequests.generateApplyPromocodeQuery(promocode, isAuth, cartId())
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.applyPromocode(graph)
    }

    fun cancelPromocode(): Call<BaseResponse<CancelPromocodeModel>> {
        // Needs no code, only login flag and cart, so it acts on whatever code the current cart
        // holds.
        val query = GraphQlRequests.generateCancelPromocodeQuery(isAuth, cartId())
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.cancelPromocode(graph)
    }

    fun applyBonuses(amount: Double): Call<BaseResponse<ApplyBonusResponseModel>> {
        // Unlike the promo code methods, the bonus generators get only the cart id and the amount,
        // with no login flag.
        val query = GraphQlRequests.generateApplyBonusToCart(cartId(), amount)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.applyBonus(graph)
    }

    fun removeBonuses(): Call<BaseResponse<RemoveBonusResponseModel>> {
        // Takes only the current cart id, so it affects whichever cart cartId() picks at call
        // time.
        val query = GraphQlRequests.generateRemoveBonusFromCart(cartId())
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.removeBonus(graph)
    }

    fun searchCity(q: String, popular: Boolean): Call<BaseResponse<CityResponseModel>> {
        // Uses neither cart nor login; popular is passed with the search text to the generator.
        val query = GraphQlRequests.generateCitySearchQuery(q, popular)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.searchCity(graph)
    }

    fun clearCart(): Call<BaseResponse<RemoveFromCartResponseModel>> {
        // Acts on the whole current cart, as chosen by cartId().
        val query = GraphQlRequests.generateClearCartQuery(cartId())
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.clearCart(graph)
    }

    fun removeProductFromCart(productId: Int): Call<BaseResponse<RemoveFromCartResponseModel>> {
        // Sends through api.clearCart and reads RemoveFromCartResponseModel, like clearCart. Only
        // the generated mutation differs, which is given the product id.
        val query = GraphQlRequests.generateRemoveProductFromCartQuery(cartId(), productId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.clearCart(graph)
    }

    fun selectCity(cityId: String): Call<BaseResponse<SetCityOnCartWrapperResponseModel>> {
        // Attaches the chosen city to the current cart, so later warehouse, department and street
        // lookups run against a cart that has it.
        val query = GraphQlRequests.generateCitySelectQuery(cartId(), cityId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.selectCity(graph)
    }

    fun getNovapochtaWarehouses(q: String): Call<BaseResponse<NovapochtaWarehousesWrapperResponseModel>> {
        // Searches Nova Poshta warehouses for the current cart with text q; both values go to the
        // generator unchanged.
        val query = GraphQlRequests.generateGetNovapochtaWarehousesQuery(cartId(), q)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getNovapochtaWarehouses(graph)
    }

    fun getShippingDepartmentsSelfGet(q: String): Call<BaseResponse<ShippingDepartmentsSelfGetWrapperResponseModel>> {
        // Same shape as getNovapochtaWarehouses with the self-pickup department generator and
        // reply model.
        val query = GraphQlRequests.generateGetShippingDepartmentsSelfGet(cartId(), q)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getShippingDepartmentsSelfGet(graph)
    }

    fun setShippingMethod(shippingMethod : ShippingMethodModel): Call<BaseResponse<SetShippingMethodsOnCartResponseMode>> {
        // The shipping method model is passed whole to the generator together with the current
        // cart id.
        val query = GraphQlRequests.setShippingMethod(cartId(), shippingMethod)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.setShippingMethod(graph)
    }

    fun setDeliveryTime(type: String, deliveryDay: String?, deliveryTime: String?): Call<BaseResponse<AddQuoteDeliveryTimeResponseModel>> {
        // deliveryDay and deliveryTime may be null and are passed with type unchanged to the
        // generator, which decides how a missing value is written.
        val query = GraphQlRequests.addQuoteDeliveryTime(cartId(), type, deliveryDay, deliveryTime)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.setDeliveryTime(graph)
    }

    fun setPaymentMethod(paymentMethod: PaymentMethodModel): Call<BaseResponse<SetPaymentMethodsOnCartResponseMode>> {
        // The payment method model is passed whole to the generator together with the current cart
        // id.
        val query = GraphQlRequests.setPaymentMethod(cartId(), paymentMethod)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()

        return api.setPaymentMethod(graph)
    }

    /**
     * All four delivery and recipient arguments may be null and reach the generator unchanged.
     * Like setShippingMethod, setDeliveryTime and setPaymentMethod, it reads cartId() at call
     * time, so a login between those calls and this one switches which cart is addressed.
     */
    fun saveAndCheckoutOrder(comment : String,
                             recall : Boolean,
                             name : String,
                             surname: String,
                             email: String,
                             phone: String,
                             selectedShippingMethod: ShippingMethodModel?,
                             selectedWarehouse: WarehouseModel?,
                             deliveryAddress: DeliveryAddressModel?,
                             otherRecipient: ProfileModel?)
            : Call<BaseResponse<SaveCheckoutInformationAndPlaceOrderResponseModel>> {
        val query = GraphQlRequests.generateSaveCheckoutInformationAndPlaceOrder(cartId(),
            comment, recall, name, surname, email, phone,
            selectedShippingMethod, selectedWarehouse, deliveryAddress, otherRecipient)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()

        return api.saveAndCheckoutOrder(graph)
    }

    fun checkOrderStatus(orderId: String): Call<BaseResponse<GetPaymentInformationAfterPlaceOrderResponseModel>> {
        // Takes the order id returned after placing an order, not a cart id, so it does not depend
        // on preferences.
        val query = GraphQlRequests.generatePaymentInformationAfterPlaceOrder(orderId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()

        return api.checkOrderStatus(graph)
    }

    fun addConfigurableProduct(sku: String, baseSku: String, quantity: Double): Call<BaseResponse<AddToCartConfigurableResponseModel>> {
        // Unlike addToCart, the cart comes from cartId(). Both the variant sku and baseSku are
        // passed together with the quantity.
        val query = GraphQlRequests.addConfigurableProduct(cartId(), sku, baseSku, quantity)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.addToCartConfigurable(graph)
    }

    fun searchStreet(q: String): Call<BaseResponse<AddressSearchResponseWrapper>> {
        // The street search carries the current cart id alongside the text q.
        val query = GraphQlRequests.searchStreet(q, cartId())
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.searchStreet(graph)
    }

    fun getRegionShopSwitcherData(): Call<BaseResponse<GetRegionShopSwitcherResponseModel>>{
        // The generator takes no arguments, so the request differs only by what the server
        // returns.
        val resultQuery = GraphQlRequests.getRegionShopSwitcherData()
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(resultQuery)).build()
        return api.getRegionShopSwitcherData(graph)
    }

    fun setNearRegionShopData(lat: Float?, lng: Float?): Call<BaseResponse<NearRegionShopDataResponseModel>>{
        // lat and lng are nullable Floats passed unchanged, so the generator decides what a
        // missing coordinate becomes.
        val query = GraphQlRequests.setNearRegionShopData(lat, lng)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.setNearRegionShopData(graph)
    }

    fun crmCustomerSendSms(phone: String): Call<BaseResponse<CrmCustomerSendSms>> {
        // The first CRM login step takes only the phone and passes it to the generator.
        val query = GraphQlRequests.crmCustomerSendSms(phone)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.crmCustomerSendSms(graph)
    }

    fun crmCustomerAuth(phone: String, code: String): Call<BaseResponse<CrmCustomerAuth>>{
        // Sends the phone together with the received code; the reply type is CrmCustomerAuth.
        val query = GraphQlRequests.crmCustomerAuth(phone, code)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.crmCustomerAuth(graph)
    }

    fun crmCustomerData(phone: String): Call<BaseResponse<CrmCustomerData>>{
        // Looks up CRM customer data by phone alone; no token or cart is read here.
        val query = GraphQlRequests.crmCustomerData(phone)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.crmCustomerData(graph)
    }

    fun crmCustomerRegistration(request: RegistrationFieldsModel): Call<BaseResponse<CrmCustomerRegistration>> {
        // The phone number, the field map from getFieldsMap() and the skip flag are taken from the
        // request model and passed to the generator separately.
        val query = GraphQlRequests.crmCustomerRegistration(request.telephone, request.getFieldsMap(), request.isSkipRegistration)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.crmCustomerRegistration(graph)
    }

    fun mergeCarts(sourceCartId: String, destinationCartId: String): Call<BaseResponse<Any>> {
        // Both cart ids come from the caller rather than cartId(). The reply is typed Any, so its
        // content is not mapped to a model here.
        val query = GraphQlRequests.mergeCarts(sourceCartId, destinationCartId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.mergeCarts(graph)
    }

    fun getShopsCount(region: String): Call<BaseResponse<ShopsCountResponseModel>> {
        // The region is passed as text, and the reply is read as ShopsCountResponseModel.
        val query = GraphQlRequests.getShopsCount(region)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getShopsCount(graph)
    }

    fun deleteAccount() : Call<BaseResponse<Unit>>{
        // The reply carries no payload model (Unit), so callers can only check success or errors.
        val query = GraphQlRequests.deleteAccount()
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.deleteAccount(graph)
    }

    fun getEstimateDeliveryTime(cartId : String = cartId()) : Call<BaseResponse<EstimateDeliveryTimeResponseModel>>{
        // The default argument is evaluated on each call, so omitting cartId uses whatever cart
        // cartId() picks at that moment, while passing one addresses any other cart.
        val query = GraphQlRequests.estimateDeliveryTime(cartId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.estimateDeliveryTime(graph)
    }

    fun sendFcmToken(token: String) : Call<BaseResponse<SendFcmNetworkResponse>>{
        // The device token goes to the generator unchanged.
        val query = GraphQlRequests.sendFcmToken(token)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.sendFcmToken(graph)
    }

    fun revokeFcmToken(token: String) : Call<BaseResponse<RevokeCustomerAndDeviceToken>>{
        // The device token goes to the generator unchanged, and the reply is read as
        // RevokeCustomerAndDeviceToken.
        val query = GraphQlRequests.revokeFcmToken(token)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.revokeFcmToken(graph)
    }

    fun revokeCustomerToken() : Call<BaseResponse<RevokeCustomerAndDeviceToken>>{
        // Takes no token argument and goes through api.revokeFcmToken with the same reply type as
        // revokeFcmToken; only the generated mutation differs.
        val query = GraphQlRequests.revokeCustomerToken()
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.revokeFcmToken(graph)
    }

    fun getBonusBlockType() : Call<BaseResponse<StoreConfigPaymentResponseModel<PaymentConfigNetworkModel>>>{
        // The reply uses the generic StoreConfigPaymentResponseModel with
        // PaymentConfigNetworkModel inside; getBarcodeMessages reuses the same wrapper with a
        // different inner type.
        val query = GraphQlRequests.getBonusBlockType()
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getBonusBlockType(graph)
    }

    fun getBarcodeMessages() : Call<BaseResponse<StoreConfigPaymentResponseModel<BarcodeMessagesNetworkModel>>>{
        // Same wrapper as getBonusBlockType, here holding BarcodeMessagesNetworkModel.
        val query = GraphQlRequests.getBarcodeMessages()
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getBarcodeMessages(graph)
    }

    fun getAdvancedLandingPage(pageId: Int): Call<BaseResponse<CmsAdvancedLandingPageNetworkResponse>> {
        // Landing queries come from LandingGraphQlRequests rather than GraphQlRequests; the page
        // id is the only input.
        val query = LandingGraphQlRequests.generateAdvancedLandingQuery(pageId)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getAdvancedLandingPage(graph)
    }

    fun getEntityLinkingData(url: String): Call<BaseResponse<EntityLinkingDataNetworkResponse>> {
        // The url is passed to the generator as given, and the reply is read as
        // EntityLinkingDataNetworkResponse.
        val query = LandingGraphQlRequests.generateEntityLinkingQuery(url)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getEntityLinkingData(graph)
    }

    fun addUserToSegment() : Call<BaseResponse<AddCustomerToSegmentNetworkResponse>>{
        // Takes no arguments, so which customer is added is decided outside this method.
        val query = LandingGraphQlRequests.addCustomerToSegment()
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.addCustomerToSegment(graph)
    }

    fun getCrmPromotionCategoryList(): Call<BaseResponse<CrmPromotionCategoryListResponse>> {
        // Promotion queries come from PromoGraphQlRequests, and the category list needs no
        // arguments.
        val query = PromoGraphQlRequests.crmPromotionCategoryList()
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getCrmPromotionCategoryList(graph)
    }

    fun getCrmPromotionList(
        categories: IntArray,
        page: Int,
    ): Call<BaseResponse<CrmPromotionListResponse>> {
        // All category ids in the array and the page number go to the generator, which decides how
        // an empty array is written.
        val query = PromoGraphQlRequests.crmPromotionList(categories, page)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.getCrmPromotionList(graph)
    }

    fun generateExternalAppHash(type: String): Call<BaseResponse<AppExternalHashWrapperResponse>> {
        // The hash type string is passed to the generator unchanged, and the reply is read as
        // AppExternalHashWrapperResponse.
        val query = GraphQlRequests.generateExternalAppHash(type)
        val graph = GraphQlRequestBuilder.createBuilder(defaultQueryPreprocessor(query)).build()
        return api.generateExternalAppHash(graph)
    }
}
