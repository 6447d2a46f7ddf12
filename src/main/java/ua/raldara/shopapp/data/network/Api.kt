/*
 * Declares the Retrofit endpoints the app uses to talk to its GraphQL backend. Every method is a
 * POST to the same relative path and takes a Map<String, String> body that the caller builds.
 * Retrofit's converter writes that map as the request body and parses the reply into BaseResponse
 * of the declared type. No method here sends anything by itself: each returns a Call, which the
 * caller runs with execute() or enqueue(). The methods share no state and impose no call order,
 * and the body alone decides what the server does. The method chosen only fixes how the reply is
 * parsed.
 */
package ua.raldara.shopapp.data.network

import java.util.HashMap

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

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
import ua.raldara.shopapp.data.network.models.customer.UpdatedCustomer
import ua.raldara.shopapp.data.network.models.firebase.RevokeCustomerAndDeviceToken
import ua.raldara.shopapp.data.network.models.firebase.SendFcmNetworkResponse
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
import ua.raldara.shopapp.data.network.models.registration.ResendSmsResponse
import ua.raldara.shopapp.data.network.models.registration.SendPhoneResponse
import ua.raldara.shopapp.data.network.models.registration.ValidateSmsCodeResponse
import ua.raldara.shopapp.data.network.models.registration.crm_custom.CrmCustomerAuth
import ua.raldara.shopapp.data.network.models.registration.crm_custom.CrmCustomerData
import ua.raldara.shopapp.data.network.models.registration.crm_custom.CrmCustomerRegistration
import ua.raldara.shopapp.data.network.models.registration.crm_custom.CrmCustomerSendSms
import ua.raldara.shopapp.data.network.models.screens.CheckCurrentShopDataNetworkResponse
import ua.raldara.shopapp.data.network.models.screens.CustomerNetworkModel
import ua.raldara.shopapp.data.network.models.screens.FavoritesScreenResponseModel
import ua.raldara.shopapp.data.network.models.screens.HomeScreenOfflineResponseModel
import ua.raldara.shopapp.data.network.models.screens.HomeScreenResponseModel
import ua.raldara.shopapp.data.network.models.search.AddressSearchResponseWrapper
import ua.raldara.shopapp.data.network.models.search_and_filter.ProductsSearchDataWrapper
import ua.raldara.shopapp.data.network.models.shop_links.ShopMessengerResponseModel
import ua.raldara.shopapp.data.network.models.shop_links.ShopSocialListResponseModel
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
import ua.raldara.shopapp.presentation.model.review.CreateReviewResponse

/**
 * Апи реализовано с использованием graphql. имеется только один запрос - POST и только один путь - 'graphql/'
 * тело запроса заполняется в зависимости от того какую информацию мы хотим получить.
 */
interface Api {
    /**
     * All endpoints share one path, so the server tells this request apart from sendPhone or
     * reSendCode only by the body. ValidateSmsCodeResponse only decides how the reply is parsed,
     * so a body carrying a different operation would be read into the wrong model.
     */
    @POST("graphql/")
    fun validateOtp(@Body body: Map<String, String>): Call<BaseResponse<ValidateSmsCodeResponse>>

    /**
     * Map values are typed String, so any structured GraphQL variables must already be encoded as
     * text before they are put into the map.
     */
    @POST("graphql/")
    fun sendPhone(@Body body: Map<String, String>): Call<BaseResponse<SendPhoneResponse>>

    /**
     * The returned Call does nothing until execute() or enqueue() is called. A Retrofit Call can
     * run only once, so a retry needs clone() rather than a second execute().
     */
    @POST("graphql/")
    fun selectCity(@Body body: Map<String, String>): Call<BaseResponse<SetCityOnCartWrapperResponseModel>>

    @POST("graphql/")
    fun reSendCode(@Body body: Map<String, String>): Call<BaseResponse<ResendSmsResponse>>

    /**
     * The payload is parsed into a HashMap keyed by string. The caller looks up each
     * ImagesDataResponseModel by a key taken from the reply, not through a fixed field, and a
     * missing key simply yields null from the map.
     */
    @POST("graphql/")
    fun getMobileLogo(@Body body: Map<String, String>): Call<BaseResponse<HashMap<String, ImagesDataResponseModel>>>

    /**
     * The reply is parsed into CustomerNetworkModel from the screens models, not into a wishlist
     * model. The add and remove wishlist calls below use their own, different types.
     */
    @POST("graphql/")
    fun getWishList(@Body body: Map<String, String>): Call<BaseResponse<CustomerNetworkModel>>

    /**
     * CustomerResponseModel is generic and also wraps the replies of getCustomerCard and
     * getCustomerProfile, so a change to that wrapper changes how all three are parsed. Only the
     * inner type differs.
     */
    @POST("graphql/")
    fun getMyReviews(@Body body: Map<String, String>): Call<BaseResponse<CustomerResponseModel<MyReviewsNetworkModel>>>

    @POST("graphql/")
    fun getCustomerBonuses(@Body body: Map<String, String>): Call<BaseResponse<CustomerBonusResponse>>

    @POST("graphql/")
    fun getCustomerCard(@Body body: Map<String, String>): Call<BaseResponse<CustomerResponseModel<CustomerBonusCardResponseModel>>>

    /**
     * ProfileResponseModel is shared with updateProfile, so a field added to it is read by both
     * this query and the update reply.
     */
    @POST("graphql/")
    fun getCustomerProfile(@Body body: Map<String, String>): Call<BaseResponse<CustomerResponseModel<ProfileResponseModel>>>


    /**
     * The profile sits two levels deep here, UpdatedCustomer around CustomerResponseModel around
     * ProfileResponseModel. The caller must unwrap both layers to reach the same model that
     * getCustomerProfile returns.
     */
    @POST("graphql/")
    fun updateProfile(@Body body: Map<String, String>): Call<BaseResponse<UpdatedCustomer<CustomerResponseModel<ProfileResponseModel>>>>

    @POST("graphql/")
    fun deleteAccount(@Body map: Map<String,String>): Call<BaseResponse<Unit>>

    /**
     * The bonus history comes in two steps: this list is parsed into HistoryListResponse, and a
     * single entry is fetched with getHistoryDetails into HistoryDetailsResponse.
     */
    @POST("graphql/")
    fun getBonusHistoryList(@Body body: Map<String, String>): Call<BaseResponse<HistoryListResponse>>

    @POST("graphql/")
    fun getHistoryDetails(@Body body: Map<String, String>): Call<BaseResponse<HistoryDetailsResponse>>

    /**
     * Order details use a model of their own, separate from the bonus history details above, even
     * though both are history screens.
     */
    @POST("graphql/")
    fun getOrderHistoryDetails(@Body body: Map<String, String>): Call<BaseResponse<OrderHistoryDetailsResponseModel>>

    /**
     * Online orders are parsed into OrderHistoryResponseModel. Offline orders come from the next
     * method, as a separate request with OfflineOrderHistoryResponseModel, so a complete history
     * needs both calls.
     */
    @POST("graphql/")
    fun getOrdersHistory(@Body body: Map<String, String>): Call<BaseResponse<OrderHistoryResponseModel>>

    @POST("graphql/")
    fun getOfflineOrders(@Body body: Map<String, String>): Call<BaseResponse<OfflineOrderHistoryResponseModel>>

    /**
     * applyBonus and removeBonus parse into separate models. Each reply type must follow what the
     * server returns for its own mutation.
     */
    @POST("graphql/")
    fun applyBonus(@Body body: Map<String, String>): Call<BaseResponse<ApplyBonusResponseModel>>

    @POST("graphql/")
    fun removeBonus(@Body body: Map<String, String>): Call<BaseResponse<RemoveBonusResponseModel>>

    /**
     * StoreConfigPaymentResponseModel is generic and also wraps BarcodeMessagesNetworkModel in
     * getBarcodeMessages. Here its inner type is PaymentConfigNetworkModel, so a change to the
     * outer wrapper affects both calls.
     */
    @POST("graphql/")
    fun getBonusBlockType(@Body body: Map<String, String>): Call<BaseResponse<StoreConfigPaymentResponseModel<PaymentConfigNetworkModel>>>

    /**
     * The reply type comes from the presentation model package, not from the network models.
     * Changing CreateReviewResponse for display therefore also changes how this response is
     * parsed.
     */
    @POST("graphql/")
    fun createReview(@Body body: Map<String, String>): Call<BaseResponse<CreateReviewResponse>>

    @POST("graphql/")
    fun getFullProduct(@Body body: Map<String, String>): Call<BaseResponse<CatalogProductResponseModel>>

    /**
     * The cart is read through two methods with different models: FullCartResponseModel here and
     * CartResponseModel in getCartId. Editing one model does not change the other reply.
     */
    @POST("graphql/")
    fun getFullCart(@Body body: Map<String, String>): Call<BaseResponse<FullCartResponseModel>>

    @POST("graphql/")
    fun getCartId(@Body body: Map<String, String>): Call<BaseResponse<CartResponseModel>>

    /**
     * Parsed into CreateEmptyCartResponseModel; the interface does not tie this call to getCartId
     * or addToCart, so any ordering between them is left to the caller.
     */
    @POST("graphql/")
    fun createEmptyCart(@Body body: Map<String, String>): Call<BaseResponse<CreateEmptyCartResponseModel>>

    /**
     * removeFromCart is parsed into UpdateCartResponseModel, while clearCart below uses
     * RemoveFromCartResponseModel. Keep these pairings when editing either model.
     */
    @POST("graphql/")
    fun removeFromCart(
            @Body body: Map<String, String>
    ): Call<BaseResponse<UpdateCartResponseModel>>

    @POST("graphql/")
    fun clearCart(
            @Body body: Map<String, String>
    ): Call<BaseResponse<RemoveFromCartResponseModel>>

    /**
     * Simple products go through here into AddToCartResponseModel. addToCartConfigurable at the
     * end of the interface has its own reply model, AddToCartConfigurableResponseModel.
     */
    @POST("graphql/")
    fun addToCart(
            @Body body: Map<String, String>
    ): Call<BaseResponse<AddToCartResponseModel>>

    /**
     * One request both saves the checkout information and places the order. The payment state
     * afterwards is read separately through checkOrderStatus.
     */
    @POST("graphql/")
    fun saveAndCheckoutOrder(
            @Body body: Map<String, String>
    ): Call<BaseResponse<SaveCheckoutInformationAndPlaceOrderResponseModel>>

    /**
     * Applying and cancelling a promocode parse into different models, ApplyPromocodeModel and
     * CancelPromocodeModel, so each must be updated on its own.
     */
    @POST("graphql/")
    fun applyPromocode(
            @Body body: Map<String, String>
    ): Call<BaseResponse<ApplyPromocodeModel>>

    @POST("graphql/")
    fun cancelPromocode(
            @Body body: Map<String, String>
    ): Call<BaseResponse<CancelPromocodeModel>>

    /**
     * Payment and shipping are set through two separate requests with separate reply models.
     * Neither method here depends on the other having run.
     */
    @POST("graphql/")
    fun setPaymentMethod(
            @Body body: Map<String, String>
    ): Call<BaseResponse<SetPaymentMethodsOnCartResponseMode>>

    @POST("graphql/")
    fun setShippingMethod(
            @Body body: Map<String, String>
    ): Call<BaseResponse<SetShippingMethodsOnCartResponseMode>>

    @POST("graphql/")
    fun addToWishList(@Body body: Map<String, String>): Call<BaseResponse<AddToWishListWishlistShortResponseModel>>

    /**
     * Map<String, Any> leaves the payload untyped. The caller must look up keys and cast values
     * itself, so a missing key or changed type shows up only at that point, not while parsing.
     * updateUserData and clearWishList use the same shape.
     */
    @POST("graphql/")
    fun removeFromWishList(@Body body: Map<String, String>): Call<BaseResponse<Map<String, Any>>>

    @POST("graphql/")
    fun updateUserData(@Body body: Map<String, String>): Call<BaseResponse<Map<String, Any>>>

    @POST("graphql/")
    fun getPageById(@Body body: Map<String, String>): Call<BaseResponse<PageListResponseModel>>

    /**
     * Sending the FCM token parses into SendFcmNetworkResponse. Revoking it later goes through
     * revokeFcmToken, which has its own RevokeCustomerAndDeviceToken model.
     */
    @POST("graphql/")
    fun sendFcmToken(@Body body: Map<String, String>): Call<BaseResponse<SendFcmNetworkResponse>>

    @POST("graphql/")
    fun getStoreContactInformation(@Body body: Map<String, String>): Call<BaseResponse<StoreContactInfo>>

    /**
     * Subcategories and filters for the catalog are two separate requests with their own models.
     * The product list itself comes from getCatalogData.
     */
    @POST("graphql/")
    fun getCatalogSubcategories(@Body body: Map<String, String>): Call<BaseResponse<CatalogSubcategoriesResponseModel>>

    @POST("graphql/")
    fun getCatalogFilters(@Body body: Map<String, String>): Call<BaseResponse<CatalogFiltersResponseModel>>

    @POST("graphql/")
    fun getSupport(@Body body: Map<String, String>): Call<BaseResponse<SupportResponseModel>>

    /**
     * The online home screen parses into HomeScreenResponseModel. getHomeScreenOfflineData has a
     * distinct model, so the two replies are not interchangeable.
     */
    @POST("graphql/")
    fun getHomeScreenData(@Body body: Map<String, String>): Call<BaseResponse<HomeScreenResponseModel>>

    @POST("graphql/")
    fun getFavoritesScreen(@Body body: Map<String, String>): Call<BaseResponse<FavoritesScreenResponseModel>>

    @POST("graphql/")
    fun getMessengers(@Body body: Map<String, String>): Call<BaseResponse<MessengersResponseModel>>

    @POST("graphql/")
    fun getStoresData(@Body body: Map<String, String>): Call<BaseResponse<StoreListResponseModel>>

    /**
     * Despite its name, this call's reply is parsed into
     * GetPaymentInformationAfterPlaceOrderResponseModel, the payment information for an order
     * already placed.
     */
    @POST("graphql/")
    fun checkOrderStatus(@Body body: Map<String, String>): Call<BaseResponse<GetPaymentInformationAfterPlaceOrderResponseModel>>

    /**
     * Estimating a delivery time and setting one are separate calls with separate models. As with
     * deleteAccount, the map parameter name is irrelevant to Retrofit.
     */
    @POST("graphql/")
    fun estimateDeliveryTime(
        @Body map: Map<String, String>
    ): Call<BaseResponse<EstimateDeliveryTimeResponseModel>>

    @POST("graphql/")
    fun setDeliveryTime(
        @Body map: Map<String, String>
    ): Call<BaseResponse<AddQuoteDeliveryTimeResponseModel>>

    /**
     * The crmCustomer methods each parse into their own model from the crm_custom package.
     * Registration, auth, data and sendSms replies are not shared types.
     */
    @POST("graphql/")
    fun crmCustomerRegistration(
            @Body body: Map<String, String>
    ): Call<BaseResponse<CrmCustomerRegistration>>

    @POST("graphql/")
    fun crmCustomerAuth(
            @Body body: Map<String, String>
    ): Call<BaseResponse<CrmCustomerAuth>>

    /**
     * The payload is wrapped in AppExternalHashWrapperResponse, so the caller unwraps that type to
     * reach the result.
     */
    @POST("graphql/")
    fun generateExternalAppHash(
            @Body body: Map<String, String>
    ): Call<BaseResponse<AppExternalHashWrapperResponse>>

    @POST("graphql/")
    fun crmCustomerData(@Body body: Map<String, String>): Call<BaseResponse<CrmCustomerData>>

    @POST("graphql/")
    fun crmCustomerSendSms(@Body body: Map<String, String>): Call<BaseResponse<CrmCustomerSendSms>>

    /**
     * Reloading CRM customer data uses the customer package model, not the crm_custom ones used by
     * the calls above.
     */
    @POST("graphql/")
    fun crmCustomerReloadData(
            @Body body: Map<String, String>
    ): Call<BaseResponse<CrmCustomerReloadDataResponseModel>>

    /**
     * The reply model is AddComplainNetworkResponse from the store models, so this request is
     * parsed as a complaint submission.
     */
    @POST("graphql/")
    fun sendProblem(
            @Body body: Map<String, String>
    ): Call<BaseResponse<AddComplainNetworkResponse>>

    /**
     * Two promotion families exist. getPromotionsList and getPromotionsCategoryId use the
     * promotions package, while the getCrmPromotion methods below use the promotion package with
     * different models.
     */
    @POST("graphql/")
    fun getPromotionsList(@Body body: Map<String, String>): Call<BaseResponse<PromotionListResponse>>

    @POST("graphql/")
    fun getPromotionsCategoryId(@Body body: Map<String, String>): Call<BaseResponse<PromotionsCategoryIdResponse>>

    @POST("graphql/")
    fun getCrmPromotionList(
        @Body body: Map<String, String>
    ): Call<BaseResponse<CrmPromotionListResponse>>

    @POST("graphql/")
    fun getCrmPromotionCategoryList(
        @Body body: Map<String, String>
    ): Call<BaseResponse<CrmPromotionCategoryListResponse>>

    @POST("graphql/")
    fun getCatalogData(@Body body: Map<String, String>): Call<BaseResponse<CatalogResponseModel>>

    /**
     * Product search results are wrapped in ProductsSearchDataWrapper. City and street search
     * below return unrelated checkout and search models.
     */
    @POST("graphql/")
    fun searchProduct(@Body body: Map<String, String>): Call<BaseResponse<ProductsSearchDataWrapper>>

    @POST("graphql/")
    fun searchCity(@Body body: Map<String,String>) :  Call<BaseResponse<CityResponseModel>>

    @POST("graphql/")
    fun searchStreet(@Body body: Map<String,String>) :  Call<BaseResponse<AddressSearchResponseWrapper>>

    /**
     * Self-pickup departments and Novapochta warehouses are fetched by separate requests, each
     * into its own wrapper model.
     */
    @POST("graphql/")
    fun getShippingDepartmentsSelfGet(@Body body: Map<String,String>) :  Call<BaseResponse<ShippingDepartmentsSelfGetWrapperResponseModel>>

    @POST("graphql/")
    fun getNovapochtaWarehouses(@Body body: Map<String,String>) :  Call<BaseResponse<NovapochtaWarehousesWrapperResponseModel>>

    @POST("graphql/")
    fun setNearRegionShopData(@Body body: Map<String,String>) :  Call<BaseResponse<NearRegionShopDataResponseModel>>

    /**
     * The current shop status comes from the screens package model
     * CheckCurrentShopDataNetworkResponse, not from the shops package models around it.
     */
    @POST("graphql/")
    fun getShopStatus(@Body body: Map<String,String>) :  Call<BaseResponse<CheckCurrentShopDataNetworkResponse>>

    @POST("graphql/")
    fun getOfflineShopMessage(@Body body: Map<String,String>) :  Call<BaseResponse<OfflineShopMessageResponseModel>>

    @POST("graphql/")
    fun getLocationConfirmationMessage(@Body body: Map<String,String>) :  Call<BaseResponse<LocationConfirmationResponseModel>>

    /**
     * The reply is parsed into ShopsListResponseModel, the same shop filter package that
     * getShopList draws on.
     */
    @POST("graphql/")
    fun getShopRegionById(@Body body: Map<String,String>) :  Call<BaseResponse<ShopsListResponseModel>>

    @POST("graphql/")
    fun getRegionShopSwitcherData(@Body body: Map<String,String>) :  Call<BaseResponse<GetRegionShopSwitcherResponseModel>>

    @POST("graphql/")
    fun getShopsCount(@Body map : Map<String,String>) : Call<BaseResponse<ShopsCountResponseModel>>

    /**
     * The reply is parsed into ShopFilterListGlobalWrapperRequestModel, a type used here as a
     * response model despite its name.
     */
    @POST("graphql/")
    fun getShopList(@Body body: Map<String,String>) : Call<BaseResponse<ShopFilterListGlobalWrapperRequestModel>>

    @POST("graphql/")
    fun getRelatedProductsBySku(@Body body: Map<String,String>) : Call<BaseResponse<RelatedDataResponseModel>>

    @POST("graphql/")
    fun getBrands(@Body body: Map<String,String>) : Call<BaseResponse<ShopsBrandListNetworkResponse>>

    @POST("graphql/")
    fun getCountriesList(@Body body: Map<String,String>) : Call<BaseResponse<CountriesListNetworkModel>>

    /**
     * Reuses the generic StoreConfigPaymentResponseModel wrapper with BarcodeMessagesNetworkModel
     * inside. getBonusBlockType reads the same outer wrapper with a different inner type.
     */
    @POST("graphql/")
    fun getBarcodeMessages(@Body body: Map<String,String>) : Call<BaseResponse<StoreConfigPaymentResponseModel<BarcodeMessagesNetworkModel>>>

    @POST("graphql/")
    fun clearWishList(@Body body: Map<String,String>) : Call<BaseResponse<Map<String,Any>>>

    /**
     * With Any as the payload type, the caller gets no declared structure for the merged cart data
     * and must inspect it at runtime if it needs it.
     */
    @POST("graphql/")
    fun mergeCarts(@Body map: Map<String,String>) : Call<BaseResponse<Any>>

    /**
     * The reply is wrapped in CitiesWithShopsRequestModeGlobalWrapper, another Request-named type
     * used as a response model.
     */
    @POST("graphql/")
    fun getCitiesWithShops(@Body body: Map<String,String>) : Call<BaseResponse<CitiesWithShopsRequestModeGlobalWrapper>>

    @POST("graphql/")
    fun getOnlineFilterHint(@Body body: Map<String,String>) : Call<BaseResponse<OnlineFilterHintResponseModel>>

    @POST("graphql/")
    fun revokeFcmToken(@Body body: Map<String,String>) : Call<BaseResponse<RevokeCustomerAndDeviceToken>>

    @POST("graphql/")
    fun getPageIds(@Body body: Map<String,String>) : Call<BaseResponse<PageIdsResponseModel>>

    /**
     * CMS content is split across several calls: page ids, advanced pages, landing pages and
     * entity linking data. Each has its own model, so a page screen may need more than one
     * request.
     */
    @POST("graphql/")
    fun getCmsAdvancedPage(@Body body: Map<String,String>) : Call<BaseResponse<CmsAdvancedPageResponseModel>>

    /**
     * Adding the customer to a segment belongs to the landing page models,
     * AddCustomerToSegmentNetworkResponse, not to the customer package.
     */
    @POST("graphql/")
    fun addCustomerToSegment(@Body body: Map<String, String>) : Call<BaseResponse<AddCustomerToSegmentNetworkResponse>>

    @POST("graphql/")
    fun getShopSocialLinks(@Body body: Map<String,String>) : Call<BaseResponse<ShopSocialListResponseModel>>

    @POST("graphql/")
    fun getShopMessengersLinks(@Body body: Map<String,String>) : Call<BaseResponse<ShopMessengerResponseModel>>

    /**
     * The advanced main menu parses into the categories package model, separate from the catalog
     * subcategory model above.
     */
    @POST("graphql/")
    fun getAdvancedMainMenu(@Body body: Map<String,String>) : Call<BaseResponse<AdvancedMainMenuResponseModel>>

    @POST("graphql/")
    fun getAdvancedLandingPage(@Body body: Map<String,String>) : Call<BaseResponse<CmsAdvancedLandingPageNetworkResponse>>

    @POST("graphql/")
    fun getEntityLinkingData(@Body body: Map<String,String>) : Call<BaseResponse<EntityLinkingDataNetworkResponse>>

    @POST("graphql/")
    fun getHomeScreenOfflineData(@Body body: Map<String,String>) : Call<BaseResponse<HomeScreenOfflineResponseModel>>

    /**
     * Configurable products are added through this call instead of addToCart. Its reply is parsed
     * into AddToCartConfigurableResponseModel, not AddToCartResponseModel.
     */
    @POST("graphql/")
    fun addToCartConfigurable(@Body body: Map<String,String>) : Call<BaseResponse<AddToCartConfigurableResponseModel>>

}
