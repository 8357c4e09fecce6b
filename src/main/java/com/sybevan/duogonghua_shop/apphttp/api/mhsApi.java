/*
 * Declares every backend call as a Retrofit interface; each method returns a cold Observable that
 * sends its request only when subscribed, once per subscription, and delivers non-2xx replies to
 * onError as an HttpException. Replies come either wrapped in BaseBean with a typed data part or
 * as beans that repeat the code, msg and data shape on their own. Relative paths such as "login"
 * resolve against the base URL's path, so a base of ".../api/" yields ".../api/login".
 */
package com.sybevan.duogonghua_shop.apphttp.api;

import com.sybevan.duogonghua_shop.apphttp.bean.AccountBean;
import com.sybevan.duogonghua_shop.apphttp.bean.AttributeBean;
import com.sybevan.duogonghua_shop.apphttp.bean.BankBean;
import com.sybevan.duogonghua_shop.apphttp.bean.BaseBean;
import com.sybevan.duogonghua_shop.apphttp.bean.BigTypeBean;
import com.sybevan.duogonghua_shop.apphttp.bean.BusinessBean;
import com.sybevan.duogonghua_shop.apphttp.bean.CashBean;
import com.sybevan.duogonghua_shop.apphttp.bean.CashRecordBean;
import com.sybevan.duogonghua_shop.apphttp.bean.GoodsListBean;
import com.sybevan.duogonghua_shop.apphttp.bean.HomeOrderBean;
import com.sybevan.duogonghua_shop.apphttp.bean.HomeTicketBean;
import com.sybevan.duogonghua_shop.apphttp.bean.IsSettledBean;
import com.sybevan.duogonghua_shop.apphttp.bean.LoginBean;
import com.sybevan.duogonghua_shop.apphttp.bean.MarginAmountBean;
import com.sybevan.duogonghua_shop.apphttp.bean.MarginBean;
import com.sybevan.duogonghua_shop.apphttp.bean.OrderDescBean;
import com.sybevan.duogonghua_shop.apphttp.bean.PayBean;
import com.sybevan.duogonghua_shop.apphttp.bean.PayStatusBean;
import com.sybevan.duogonghua_shop.apphttp.bean.PicBean;
import com.sybevan.duogonghua_shop.apphttp.bean.ShopMsgBean;
import com.sybevan.duogonghua_shop.apphttp.bean.SmallTypeBean;
import com.sybevan.duogonghua_shop.apphttp.bean.ThereTypeBean;
import com.sybevan.duogonghua_shop.apphttp.bean.UserBean;
import com.sybevan.duogonghua_shop.apphttp.bean.WaitCashBean;
import com.sybevan.duogonghua_shop.apphttp.bean.WalletDetailsBean;
import com.sybevan.duogonghua_shop.apphttp.bean.hometopBean;
import com.sybevan.duogonghua_shop.apphttp.bean.settleInBean;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The shop backend. Every call is POST /<method name>, form-encoded, with fields named as the
 * parameters; the two uploads are multipart with the part "images". Null values are left out.
 */
public interface mhsApi {

    // ---- login and account ----

    @FormUrlEncoded
    @POST("login")
    Observable<LoginBean> login(@Field("phone") String phone, @Field("pwd") String pwd);

    /**
     * Returns the same LoginBean as login, and sends its code under the same field name that
     * updatePassword uses.
     */
    @FormUrlEncoded
    @POST("codeLogin")
    Observable<LoginBean> codeLogin(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("sendCaptcha")
    Observable<BaseBean> sendCaptcha(@Field("phone") String phone);

    /**
     * Its key field shares its name with the key in LoginBean's data.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BaseBean> register(@Field("phone") String phone, @Field("pwd") String pwd, @Field("key") String key);

    @FormUrlEncoded
    @POST("updatePassword")
    Observable<BaseBean> updatePassword(@Field("phone") String phone, @Field("code") String code, @Field("pwd") String pwd);

    /**
     * Sends the token as a form field, separate from the header the authorized client adds; the
     * caller supplies it, for example from App.getToken().
     */
    @FormUrlEncoded
    @POST("getPersonalInfo")
    Observable<UserBean> getPersonalInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("applyForCancellation")
    Observable<BaseBean> applyForCancellation(@Field("token") String token);

    // ---- home and orders ----

    @FormUrlEncoded
    @POST("supplyHomepageLoading")
    Observable<BaseBean<hometopBean>> supplyHomepageLoading(@Field("token") String token);

    /**
     * page and size are Strings like every field here, so the caller formats numbers itself, for
     * example "1" and "10".
     */
    @FormUrlEncoded
    @POST("supplyHomepageOrder")
    Observable<BaseBean<HomeOrderBean>> supplyHomepageOrder(@Field("token") String token, @Field("status") String status,
                                                            @Field("page") String page, @Field("size") String size);

    /**
     * Takes token before hoid, while getOrderDesc takes hoid before token; arguments are
     * positional and all Strings, so a swapped pair compiles and sends each value under the other
     * field name.
     */
    @FormUrlEncoded
    @POST("updateDelivery")
    Observable<BaseBean> updateDelivery(@Field("token") String token, @Field("hoid") String hoid);

    @FormUrlEncoded
    @POST("smallTicketPrinting")
    Observable<BaseBean<HomeTicketBean>> smallTicketPrinting(@Field("token") String token, @Field("hoid") String hoid);

    /**
     * Sends no token field, so the authorized client's header is the only token on this request.
     */
    @FormUrlEncoded
    @POST("confirmOneCity")
    Observable<BaseBean<HomeTicketBean>> confirmOneCity(@Field("type") String type, @Field("hoid") String hoid);

    /**
     * postage is a String, so whatever text the caller passes, such as a formatted amount, is sent
     * unchanged.
     */
    @FormUrlEncoded
    @POST("selfOrderDelivery")
    Observable<BaseBean> selfOrderDelivery(@Field("hoid") String hoid, @Field("logisticsName") String logisticsName,
                                           @Field("logistics") String logistics, @Field("postage") String postage);

    @FormUrlEncoded
    @POST("getOrderDesc")
    Observable<BaseBean<OrderDescBean>> getOrderDesc(@Field("hoid") String hoid, @Field("token") String token);

    // ---- goods ----

    @FormUrlEncoded
    @POST("getBigTypeList")
    Observable<BigTypeBean> getBigTypeList(@Field("page") String page, @Field("size") String size);

    /**
     * ctid shares its name with the ctid of each entry in BigTypeBean's oneTypeList.
     */
    @FormUrlEncoded
    @POST("getSmallTypeList")
    Observable<SmallTypeBean> getSmallTypeList(@Field("page") String page, @Field("size") String size, @Field("ctid") String ctid);

    @FormUrlEncoded
    @POST("getThreeTypeList")
    Observable<ThereTypeBean> getThreeTypeList(@Field("page") String page, @Field("size") String size, @Field("stid") String stid);

    @FormUrlEncoded
    @POST("getTypeAttribute")
    Observable<AttributeBean> getTypeAttribute(@Field("page") String page, @Field("size") String size, @Field("ttid") String ttid);

    @Multipart
    @POST("pictureUpload")
    Observable<PicBean> pictureUpload(@Part MultipartBody.Part images);

    /**
     * cTid and sTid go out with a capital T, unlike ctid and stid in the category calls, because
     * field names are sent exactly as written. attributeIds is one String, so several ids must be
     * packed into it by the caller.
     */
    @FormUrlEncoded
    @POST("saveCommodity")
    Observable<BaseBean> saveCommodity(@Field("cTid") String cTid, @Field("sTid") String sTid, @Field("trademark") String trademark,
                                       @Field("name") String name, @Field("detail") String detail, @Field("coverurl") String coverurl,
                                       @Field("stock") String stock, @Field("nowprice") String nowprice, @Field("oldprice") String oldprice,
                                       @Field("imgformat") String imgformat, @Field("attributeIds") String attributeIds);

    /**
     * Carries no cTid, sTid, trademark, coverurl or imgformat, so new values for those cannot be
     * sent through this call.
     */
    @FormUrlEncoded
    @POST("updateCommodity")
    Observable<BaseBean> updateCommodity(@Field("ciid") String ciid, @Field("name") String name, @Field("detail") String detail,
                                         @Field("stock") String stock, @Field("nowprice") String nowprice, @Field("oldprice") String oldprice);

    /**
     * name and stock go out as given; passing null drops the field entirely, which differs from
     * sending an empty string.
     */
    @FormUrlEncoded
    @POST("getCommodityList")
    Observable<GoodsListBean> getCommodityList(@Field("page") String page, @Field("size") String size, @Field("status") String status,
                                               @Field("name") String name, @Field("stock") String stock);

    @FormUrlEncoded
    @POST("updateCommodityStatus")
    Observable<GoodsListBean> updateCommodityStatus(@Field("ciid") String ciid, @Field("status") String status);

    // ---- merchant, settle-in, deposit ----

    @FormUrlEncoded
    @POST("getMerchantInfo")
    Observable<BaseBean<ShopMsgBean>> getMerchantInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("updateMerchantInfo")
    Observable<BaseBean> updateMerchantInfo(@Field("miid") String miid, @Field("mname") String mname, @Field("mphone") String mphone,
                                            @Field("address") String address, @Field("latitude") String latitude,
                                            @Field("coverurl") String coverurl);

    @FormUrlEncoded
    @POST("selectSettleIn")
    Observable<BaseBean<IsSettledBean>> selectSettleIn(@Field("token") String token);

    /**
     * Its BusinessBean reply carries name, credit and address, the same field names settleInOrder
     * takes.
     */
    @Multipart
    @POST("uploadgoodsimg")
    Observable<BusinessBean> uploadgoodsimg(@Part MultipartBody.Part images);

    /**
     * Twelve positional String arguments; licenseurl, fronturl and oppositeurl are plain strings,
     * not file parts.
     */
    @FormUrlEncoded
    @POST("settleInOrder")
    Observable<BaseBean<settleInBean>> settleInOrder(@Field("uid") String uid, @Field("type") String type,
                                                     @Field("licenseurl") String licenseurl, @Field("fronturl") String fronturl,
                                                     @Field("oppositeurl") String oppositeurl, @Field("name") String name,
                                                     @Field("credit") String credit, @Field("validity") String validity,
                                                     @Field("address") String address, @Field("fullname") String fullname,
                                                     @Field("idcard") String idcard, @Field("amount") String amount);

    /**
     * Returns the PayBean fields inside BaseBean's data; this call and selectsettleInAdvanceStatus
     * both send the same soid field.
     */
    @FormUrlEncoded
    @POST("settleInAdvancePayment")
    Observable<BaseBean<PayBean>> settleInAdvancePayment(@Field("soid") String soid);

    @FormUrlEncoded
    @POST("selectsettleInAdvanceStatus")
    Observable<BaseBean<PayStatusBean>> selectsettleInAdvanceStatus(@Field("soid") String soid);

    /**
     * Sends only the token field; the reply's data is read as a MarginAmountBean.
     */
    @FormUrlEncoded
    @POST("myMargin")
    Observable<BaseBean<MarginAmountBean>> myMargin(@Field("token") String token);

    @FormUrlEncoded
    @POST("getMarginList")
    Observable<BaseBean<MarginBean>> getMarginList(@Field("type") String type);

    // ---- wallet and withdrawal ----

    @FormUrlEncoded
    @POST("getWithdrawalAccount")
    Observable<AccountBean> getWithdrawalAccount(@Field("page") String page, @Field("size") String size, @Field("token") String token);

    /**
     * Each BankBean entry's biid shares its name with the biid field of saveWithdrawalAccount.
     */
    @FormUrlEncoded
    @POST("getBankList")
    Observable<BankBean> getBankList(@Field("page") String page, @Field("size") String size, @Field("token") String token);

    /**
     * isdefault is a String like the rest, so a flag must be sent as text.
     */
    @FormUrlEncoded
    @POST("saveWithdrawalAccount")
    Observable<BaseBean> saveWithdrawalAccount(@Field("token") String token, @Field("type") String type, @Field("name") String name,
                                               @Field("cardnum") String cardnum, @Field("biid") String biid,
                                               @Field("branch") String branch, @Field("isdefault") String isdefault);

    @FormUrlEncoded
    @POST("applyWithdrawal")
    Observable<BaseBean<CashBean>> applyWithdrawal(@Field("token") String token);

    /**
     * amount is text whose format the caller chooses, such as "12.50".
     */
    @FormUrlEncoded
    @POST("confirmWithdrawal")
    Observable<BaseBean> confirmWithdrawal(@Field("waid") String waid, @Field("token") String token, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("getCashRecords")
    Observable<BaseBean<CashRecordBean>> getCashRecords(@Field("page") String page, @Field("size") String size, @Field("token") String token,
                                                        @Field("type") String type, @Field("status") String status);

    @FormUrlEncoded
    @POST("getWithdrawalRecords")
    Observable<BaseBean<WalletDetailsBean>> getWithdrawalRecords(@Field("page") String page, @Field("size") String size,
                                                                 @Field("mwid") String mwid, @Field("type") String type);

    /**
     * Takes token first, unlike getWithdrawalAccount and getBankList, which put page and size
     * first.
     */
    @FormUrlEncoded
    @POST("getRevenueDetails")
    Observable<BaseBean<WaitCashBean>> getRevenueDetails(@Field("token") String token, @Field("page") String page, @Field("size") String size);
}
