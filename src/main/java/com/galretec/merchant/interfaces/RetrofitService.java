/*
 * Declares the merchant app's backend HTTP API as a Retrofit service interface, and Retrofit
 * builds a working client from it at runtime. Nearly every method is a form-encoded POST: its map
 * entries become the request's form fields, and its path is resolved against the Retrofit
 * instance's base URL. Responses are decoded into bean types and returned as RxJava 1 Observables,
 * so a request is sent only once something subscribes. Image uploads send a list of multipart
 * parts instead. File download returns a plain Call whose body is streamed from a URL the caller
 * passes in.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.base.MallDefault;
import com.galretec.common.bean.AreasData;
import com.galretec.common.bean.CityPickerData;
import com.galretec.common.bean.HomePayCodeData;
import com.galretec.common.bean.MessageData;
import com.galretec.common.bean.MessageItemDetailsData;
import com.galretec.common.bean.MessageMarkReadData;
import com.galretec.common.bean.MyGoodsAddressListData;
import com.galretec.common.bean.OrderDefault;
import com.galretec.common.bean.StoreCouponDetailsData;
import com.galretec.common.bean.StoreItemDetailsData;
import com.galretec.common.bean.VersionData;
import com.galretec.home.beans.HomeData;
import com.galretec.home.beans.MyCouponData;
import com.galretec.home.beans.MyCouponDetailsData;
import com.galretec.mall.bean.CartDefault;
import com.galretec.mall.bean.MallGoodsDefault;
import com.galretec.mall.bean.OrderInfoDefault;
import com.galretec.merchant.beans.AddBankCardData;
import com.galretec.merchant.beans.AddGoodsAddressData;
import com.galretec.merchant.beans.AmountPayData;
import com.galretec.merchant.beans.ApplyWithdrawData;
import com.galretec.merchant.beans.BankCardData;
import com.galretec.merchant.beans.BankCardDelData;
import com.galretec.merchant.beans.BuyCouponAlipayData;
import com.galretec.merchant.beans.BuyCouponWeChatData;
import com.galretec.merchant.beans.CollectMoneyData;
import com.galretec.merchant.beans.CollectMoneyDetailsData;
import com.galretec.merchant.beans.CreateCouponOrderData;
import com.galretec.merchant.beans.CreateMaterielOrderData;
import com.galretec.merchant.beans.CustomerServiceData;
import com.galretec.merchant.beans.ImgUploadData;
import com.galretec.merchant.beans.InviteLinkData;
import com.galretec.merchant.beans.JVerifyPhoneData;
import com.galretec.merchant.beans.LocationCityData;
import com.galretec.merchant.beans.LoginData;
import com.galretec.merchant.beans.LogisticDefault;
import com.galretec.merchant.beans.MaterielData;
import com.galretec.merchant.beans.MaterielItemDetailsData;
import com.galretec.merchant.beans.MaterielOrderData;
import com.galretec.merchant.beans.ModifyPersonData;
import com.galretec.merchant.beans.MyChartData;
import com.galretec.merchant.beans.MyPopularizeData;
import com.galretec.merchant.beans.OneKeyLoginData;
import com.galretec.merchant.beans.Pay2SellerCouponData;
import com.galretec.merchant.beans.Pay2SellerScanData;
import com.galretec.merchant.beans.PayMethodData;
import com.galretec.merchant.beans.PersonalInfoData;
import com.galretec.merchant.beans.RecommendBankListData;
import com.galretec.merchant.beans.RegisterUserData;
import com.galretec.merchant.beans.ReturnReason;
import com.galretec.merchant.beans.SellerCenterEnterNetWorkData;
import com.galretec.merchant.beans.SellerCentreCollectMoneyData;
import com.galretec.merchant.beans.SellerCentreCouponDetailsData;
import com.galretec.merchant.beans.SellerCentreCouponEditStatusData;
import com.galretec.merchant.beans.SellerCentreCouponListData;
import com.galretec.merchant.beans.SellerCentreCouponPublishData;
import com.galretec.merchant.beans.SellerCentreDoCollectResultData;
import com.galretec.merchant.beans.SellerCentreDoCollectStatusData;
import com.galretec.merchant.beans.SellerCentreImageDelData;
import com.galretec.merchant.beans.SellerCentreImagesData;
import com.galretec.merchant.beans.SellerCentreWithdrawData;
import com.galretec.merchant.beans.SellerShopDecorationData;
import com.galretec.merchant.beans.SellerStationConfigData;
import com.galretec.merchant.beans.SellerStationData;
import com.galretec.merchant.beans.SetPayPasswordData;
import com.galretec.merchant.beans.ShopListData;
import com.galretec.merchant.beans.SmsValidateCodeData;
import com.galretec.merchant.beans.SubmitIDAuthData;
import com.galretec.merchant.beans.SystemNoticeData;
import com.galretec.merchant.beans.SystemNoticeDetailsData;
import com.galretec.merchant.beans.UniPayBankCardData;
import com.galretec.merchant.beans.UniPayBankNumberData;
import com.galretec.merchant.beans.UniPayCategoryData;
import com.galretec.merchant.beans.UniPayUploadImageData;
import com.galretec.merchant.beans.VerifyCouponData;
import com.galretec.merchant.beans.VerifyCouponResultData;
import com.galretec.merchant.beans.WithdrawIndexData;
import com.galretec.merchant.beans.WithdrawRecordData;
import com.galretec.merchant.beans.WithdrawRecordDetailsData;
import com.galretec.merchant.beans.WithdrawSmsData;
import com.galretec.mine.bean.BillItemDetailsData;
import com.galretec.mine.bean.BillListData;
import com.galretec.mine.bean.BuckleCoinData;
import com.galretec.mine.bean.BuckleCoinDetailsData;
import com.galretec.mine.bean.ConfigTypeData;
import com.galretec.mine.bean.InviteImageData;
import com.galretec.mine.bean.MeMainData;
import com.galretec.mine.bean.ModifyShopperSettingData;
import com.galretec.mine.bean.MyBillListData;
import com.galretec.mine.bean.PostScaleInfoDefault;
import com.galretec.mine.bean.PrivateRateDefault;
import com.galretec.mine.bean.SellerCentreIndexData;
import com.galretec.mine.bean.SellerCentreMoneyQrData;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface RetrofitService {

    //------------------------------------注册与登录-----------------------------------------------
    //短信验证码
    @FormUrlEncoded
    @POST("login/sms.html")
    Observable<SmsValidateCodeData> loginSMS(@FieldMap Map<String, String> map);

    //注册发送验证码
    @FormUrlEncoded
    @POST("register/sms.html")
    Observable<SmsValidateCodeData> registerSMS(@FieldMap Map<String, String> map);

    //忘记密码发送验证码
    @FormUrlEncoded
    @POST("forget/sms.html")
    Observable<SmsValidateCodeData> fetchPwdSMS(@FieldMap Map<String, String> map);

    //表单提交注册用户信息
    @FormUrlEncoded
    @POST("register/sub.html")
    Observable<RegisterUserData> registerUser(@FieldMap Map<String, String> map);

    //表单提交登录用户信息
    @FormUrlEncoded
    @POST("login/sub.html")
    Observable<LoginData> login(@FieldMap Map<String, String> map);

    //一键登录
    @FormUrlEncoded
    @POST("login/onekey.html")
    Observable<OneKeyLoginData> oneKeyLogin(@FieldMap Map<String, String> map);

    //忘记密码修改密码
    @FormUrlEncoded
    @POST("forget/sub.html")
    Observable<RegisterUserData> fetchPwd(@FieldMap Map<String, String> map);

    //------------------------------------首页----------------------------------------------------
    //首页数据
    @FormUrlEncoded
    @POST("index/index.html")
    Observable<HomeData> index(@FieldMap Map<String, String> map);

    //加密串换取手机号
    @FormUrlEncoded
    @POST("index/jverification.html")
    Observable<JVerifyPhoneData> getPhoneByJ(@FieldMap Map<String, String> map);

    //行业精选
    @FormUrlEncoded
    @POST("shop/items.html")
    Observable<ShopListData> homeShopIndustry(@FieldMap Map<String, String> map);

    //热店推荐
    @FormUrlEncoded
    @POST("shop/hot.html")
    Observable<ShopListData> homeShopHot(@FieldMap Map<String, String> map);

    //附近好店
    @FormUrlEncoded
    @POST("shop/near.html")
    Observable<ShopListData> homeShopNear(@FieldMap Map<String, String> map);

    //获取省市区
    @FormUrlEncoded
    @POST("index/h5_areas.html")
    Observable<AreasData> areas(@FieldMap Map<String, String> map);

    //首页定位及城市
    @FormUrlEncoded
    @POST("index/city.html")
    Observable<LocationCityData> getIndexCity(@FieldMap Map<String, String> map);

    //app版本升级查询接口
    @FormUrlEncoded
    @POST("setting/version.html")
    Observable<VersionData> version(@FieldMap Map<String, String> map);

    //专属客服
    @FormUrlEncoded
    @POST("setting/service.html")
    Observable<CustomerServiceData> customerService(@FieldMap Map<String, String> map);

    //------------------------------------消息----------------------------------------------------
    //消息类型
    @FormUrlEncoded
    @POST("index/config_type.html")
    Observable<ConfigTypeData> configType(@FieldMap Map<String, String> map);

    //消息根据消息类型列表
    @FormUrlEncoded
    @POST("message/index.html")
    Observable<MessageData> messageList(@FieldMap Map<String, String> map);

    //消息根据消息id获取消息详情
    @FormUrlEncoded
    @POST("message/info.html")
    Observable<MessageItemDetailsData> messageDetails(@FieldMap Map<String, String> map);

    //消息根据消息id标记已读
    @FormUrlEncoded
    @POST("message/read.html")
    Observable<MessageMarkReadData> messageRead(@FieldMap Map<String, String> map);

    //------------------------------------我的-----------------------------------------------------

    //账单明细及分类
    @FormUrlEncoded
    @POST("member/moneylog.html")
    Observable<BillListData> homeBillList(@FieldMap Map<String, String> map);

    //扣呗币明细及分类
    @FormUrlEncoded
    @POST("member/pointslog.html")
    Observable<BuckleCoinData> buckleCoinList(@FieldMap Map<String, String> map);

    //扣呗币明细详情
    @FormUrlEncoded
    @POST("member/pointsloginfo.html")
    Observable<BuckleCoinDetailsData> buckleCoinInfo(@FieldMap Map<String, String> map);

    //账单明细详情
    @FormUrlEncoded
    @POST("member/moneyloginfo.html")
    Observable<BillItemDetailsData> homeBillDetails(@FieldMap Map<String, String> map);

    //首页获取支付二维码
    @FormUrlEncoded
    @POST("member/pay_code.html")
    Observable<HomePayCodeData> homePayCode(@FieldMap Map<String, String> map);

    //首页获取支付二维码支付状态
    @FormUrlEncoded
    @POST("member/pay_code_status.html")
    Observable<HomePayCodeData> homePayCodeStatus(@FieldMap Map<String, String> map);

    //买家扫一扫二维码支付接口
    @FormUrlEncoded
    @POST("unipay/pay_code_status_pay.html")
    Observable<AmountPayData> homePayCode2OrderAmount(@FieldMap Map<String, String> map);

    //买家扫一扫二维码支付接口
    @FormUrlEncoded
    @POST("unipay/pay_code_status_pay.html")
    Observable<BuyCouponWeChatData> homePayCode2OrderWeChat(@FieldMap Map<String, String> map);

    //买家扫一扫二维码支付接口
    @FormUrlEncoded
    @POST("unipay/pay_code_status_pay.html")
    Observable<BuyCouponAlipayData> homePayCode2OrderAlipay(@FieldMap Map<String, String> map);

    //我的主页信息接口
    @FormUrlEncoded
    @POST("my/index.html")
    Observable<MeMainData> meMainInfo(@FieldMap Map<String, String> map);

    //我的推广所有信息接口
    @FormUrlEncoded
    @POST("member/my.html")
    Observable<MyPopularizeData> myPopularizeInfo(@FieldMap Map<String, String> map);

    //获取邀请链接
    @FormUrlEncoded
    @POST("member/invite.html")
    Observable<InviteLinkData> inviteLink(@FieldMap Map<String, String> map);

    //邀请码图
    @FormUrlEncoded
    @POST("member/invite_image.html")
    Observable<InviteImageData> inviteImage(@FieldMap Map<String, String> map);

    //我的优惠券列表
    @FormUrlEncoded
    @POST("my/coupon.html")
    Observable<MyCouponData> myCouponList(@FieldMap Map<String, String> map);

    //我的优惠券详情
    @FormUrlEncoded
    @POST("my/coupon_info.html")
    Observable<MyCouponDetailsData> myCouponDetails(@FieldMap Map<String, String> map);

    //我的优惠券退款操作
    @FormUrlEncoded
    @POST("my/coupon_cancel.html")
    Observable<MyCouponDetailsData> myCouponItemRefund(@FieldMap Map<String, String> map);

    //添加地址
    @FormUrlEncoded
    @POST("address/add.html")
    Observable<AddGoodsAddressData> addGoodsAddress(@FieldMap Map<String, String> map);

    //编辑地址
    @FormUrlEncoded
    @POST("address/edit.html")
    Observable<AddGoodsAddressData> editGoodsAddress(@FieldMap Map<String, String> map);

    //删除地址
    @FormUrlEncoded
    @POST("address/del.html")
    Observable<AddGoodsAddressData> delGoodsAddress(@FieldMap Map<String, String> map);

    //地址详情
    @FormUrlEncoded
    @POST("address/info.html")
    Observable<BankCardData> seeGoodsAddress(@FieldMap Map<String, String> map);

    //我的地址列表接口
    @FormUrlEncoded
    @POST("address/items.html")
    Observable<MyGoodsAddressListData> myGoodsAddressList(@FieldMap Map<String, String> map);

    //添加银行卡信息
    @FormUrlEncoded
    @POST("bank/add.html")
    Observable<AddBankCardData> bankCardAdd(@FieldMap Map<String, String> map);

    //修改银行卡信息
    @FormUrlEncoded
    @POST("bank/edit.html")
    Observable<AddBankCardData> bankCardEdit(@FieldMap Map<String, String> map);

    //删除银行卡信息
    @FormUrlEncoded
    @POST("bank/del.html")
    Observable<BankCardDelData> bankCardDel(@FieldMap Map<String, String> map);

    //获取银行卡列表
    @FormUrlEncoded
    @POST("bank/items.html")
    Observable<BankCardData> bankCardList(@FieldMap Map<String, String> map);

    //银行卡短信验证
    @FormUrlEncoded
    @POST("bank/sms.html")
    Observable<SmsValidateCodeData> bankCardSms(@FieldMap Map<String, String> map);

    //上传用户头像
    @Multipart
    @POST("setting/avatar.html")
    Observable<ImgUploadData> uploadUserAvatar(@Part List<MultipartBody.Part> map);

    //上传身份证图片
    @Multipart
    @POST("setting/idcard.html")
    Observable<ImgUploadData> uploadIDCardImg(@Part List<MultipartBody.Part> map);

    //个人资料数据
    @FormUrlEncoded
    @POST("member/info.html")
    Observable<PersonalInfoData> personalInfo(@FieldMap Map<String, String> map);

    //保存个人信息(写死2个值，1--昵称；2--微信号码)
    @FormUrlEncoded
    @POST("setting/info.html")
    Observable<ModifyPersonData> setPersonInfo(@FieldMap Map<String, String> map);

    //绑定微信
    @FormUrlEncoded
    @POST("setting/wechatbind.html")
    Observable<ModifyPersonData> weChatBind(@FieldMap Map<String, String> map);

    //解绑微信
    @FormUrlEncoded
    @POST("setting/wechatunbind.html")
    Observable<ModifyPersonData> weChatUnBind(@FieldMap Map<String, String> map);

    //绑定QQ
    @FormUrlEncoded
    @POST("setting/qqbind.html")
    Observable<ModifyPersonData> qqBind(@FieldMap Map<String, String> map);

    //解绑QQ
    @FormUrlEncoded
    @POST("setting/qqunbind.html")
    Observable<ModifyPersonData> qqUnBind(@FieldMap Map<String, String> map);

    //----------------------------------零钱所有相关操作---------------------------------------------------
    //我的零钱首页信息接口
    @FormUrlEncoded
    @POST("member/money.html")
    Observable<MyBillListData> myAccountBalance(@FieldMap Map<String, String> map);

    //我的零钱--立即提现--提现申请(提现金额)
    @FormUrlEncoded
    @POST("cash/apply.html")
    Observable<ApplyWithdrawData> withdrawApply(@FieldMap Map<String, String> map);

    //我的零钱--立即提现--提现信息
    @FormUrlEncoded
    @POST("cash/index.html")
    Observable<ResponseBody> withdrawInfo(@FieldMap Map<String, String> map);

    //我的零钱--立即提现--提现短信验证码
    @FormUrlEncoded
    @POST("cash/sms.html")
    Observable<WithdrawSmsData> uniPayWithdrawSms(@FieldMap Map<String, String> map);

    //我的零钱--立即提现--代理商提现信息
    @FormUrlEncoded
    @POST("cash/index2.html")
    Observable<WithdrawIndexData> uniPayWithdrawAgentInfo(@FieldMap Map<String, String> map);

    //我的零钱--立即提现--商家提现信息
    @FormUrlEncoded
    @POST("cash/index3.html")
    Observable<WithdrawIndexData> uniPayWithdrawSeller(@FieldMap Map<String, String> map);

    //我的零钱--立即提现--提现申请(提现金额)(新)
    @FormUrlEncoded
    @POST("cash/apply3.html")
    Observable<ApplyWithdrawData> uniPayDoCash(@FieldMap Map<String, String> map);

    //我的零钱--立即提现--提现详情，提现记录--某一项的提现详情(提现ID)
    @FormUrlEncoded
    @POST("cash/info.html")
    Observable<WithdrawRecordDetailsData> withdrawDetails(@FieldMap Map<String, String> map);

    //我的零钱--立即提现--提现详情，提现记录--提现记录(分页传值)
    @FormUrlEncoded
    @POST("cash/items.html")
    Observable<WithdrawRecordData> withdrawRecord(@FieldMap Map<String, String> map);

    //我的零钱(提现记录)--零钱提现支付方式设置
    @FormUrlEncoded
    @POST("setting/pay.html")
    Observable<PayMethodData> payMethodSetting(@FieldMap Map<String, String> map);

    //支付宝支付接口
    @FormUrlEncoded
    @POST("unipay/collect_pay.html")
    Observable<BuyCouponAlipayData> shopperCollectPayAlipay(@FieldMap Map<String, String> map);

    //微信支付接口
    @FormUrlEncoded
    @POST("unipay/collect_pay.html")
    Observable<BuyCouponWeChatData> shopperCollectPayWeChat(@FieldMap Map<String, String> map);

    //账户支付接口
    @FormUrlEncoded
    @POST("unipay/collect_pay.html")
    Observable<AmountPayData> shopperCollectPayAmount(@FieldMap Map<String, String> map);

    //获取可选银行列表
    @FormUrlEncoded
    @POST("unipay/banks.html")
    Observable<RecommendBankListData> uniPayBanks(@FieldMap Map<String, String> map);

    //获取省市区
    @FormUrlEncoded
    @POST("unipay/area.html")
    Observable<CityPickerData> uniPayArea(@FieldMap Map<String, String> map);

    //获取商家类目
    @FormUrlEncoded
    @POST("unipay/cate.html")
    Observable<UniPayCategoryData> uniPayShopCategory(@FieldMap Map<String, String> map);

    //添加银行卡信息
    @FormUrlEncoded
    @POST("bank/add.html")
    Observable<AddBankCardData> uniPayBankAdd(@FieldMap Map<String, String> map);

    //修改银行卡信息
    @FormUrlEncoded
    @POST("bank/edit.html")
    Observable<AddBankCardData> uniPayBankEdit(@FieldMap Map<String, String> map);

    //获取银行卡详情信息
    @FormUrlEncoded
    @POST("bank/info.html")
    Observable<UniPayBankCardData> uniPayBankInfo(@FieldMap Map<String, String> map);

    //获取通联银行卡编号
    @FormUrlEncoded
    @POST("unipay/bank_num.html")
    Observable<UniPayBankNumberData> uniPayBankNum(@FieldMap Map<String, String> map);

    //获取图片上传地址
    @FormUrlEncoded
    @POST("unipay/upload_img.html")
    Observable<UniPayUploadImageData> uniPaySellerImgUpload(@FieldMap Map<String, String> map);

    //代理商入驻申请
    @FormUrlEncoded
    @POST("unipay/shop_reg.html")
    Observable<ModifyShopperSettingData> uniPayShopStationed(@FieldMap Map<String, String> map);

    //商家中心--我的账户明细列表
    @FormUrlEncoded
    @POST("unipay/money.html")
    Observable<MyBillListData> uniPayShopperBalance(@FieldMap Map<String, String> map);

    //商家中心--某一条账户明细
    @FormUrlEncoded
    @POST("unipay/moneyloginfo.html")
    Observable<BillItemDetailsData> uniPayMoneyLogItemInfo(@FieldMap Map<String, String> map);

    //商家中心--账户明细列表
    @FormUrlEncoded
    @POST("unipay/moneylog.html")
    Observable<BillListData> uniPayMoneyLogList(@FieldMap Map<String, String> map);

    //商家中心--取消代金券退款操作
    @FormUrlEncoded
    @POST("unipay/coupon_cancel.html")
    Observable<MyCouponDetailsData> uniPayCouponCancel(@FieldMap Map<String, String> map);

    //商家信息
    @FormUrlEncoded
    @POST("shoper/info.html")
    Observable<SellerShopDecorationData> shopDecorate(@FieldMap Map<String, String> map);

    //商家中心信息首页
    @FormUrlEncoded
    @POST("shoper/index.html")
    Observable<SellerCentreIndexData> uniPayShopperIndex(@FieldMap Map<String, String> map);

    //商家中心信息首页提现记录添加接口
    @FormUrlEncoded
    @POST("shoper/docash.html")
    Observable<ApplyWithdrawData> uniPayShopperWithdrawApply(@FieldMap Map<String, String> map);

    //商家中心信息首页提现信息接口
    @FormUrlEncoded
    @POST("shoper/cash_info.html")
    Observable<SellerCentreWithdrawData> uniPayShopperWithdrawInfo(@FieldMap Map<String, String> map);

    //商家中心信息首页提现记录列表接口
    @FormUrlEncoded
    @POST("shoper/cashlog.html")
    Observable<WithdrawRecordData> uniPayShopperWithdrawRecord(@FieldMap Map<String, String> map);

    //商家中心信息首页提现记录详情接口
    @FormUrlEncoded
    @POST("shoper/cashloginfo.html")
    Observable<WithdrawRecordDetailsData> uniPayShopperWithdrawRecordDetails(@FieldMap Map<String, String> map);

    //------------------------------------我的购物车-----------------------------------------------------
    //修改商品购物车
    @FormUrlEncoded
    @POST("cart/edit.html")
    Observable<MallGoodsDefault> mallModifyCart(@FieldMap Map<String, String> map);

    //移除商品购物车--删除商品购物车
    @FormUrlEncoded
    @POST("cart/del.html")
    Observable<MallGoodsDefault> mallDelCart(@FieldMap Map<String, String> map);

    //我的购物车首页
    @FormUrlEncoded
    @POST("cart/info.html")
    Observable<CartDefault> goodsCart(@FieldMap Map<String, String> map);

    //------------------------------------商城---------------------------------------------------------
    //商城商品大分类
    @FormUrlEncoded
    @POST("shop/category.html")
    Observable<MallDefault> mallCategory(@FieldMap Map<String, String> map);

    //推荐商品
    @FormUrlEncoded
    @POST("shop/recommend_goods.html")
    Observable<MallDefault> mallRecommendGoods(@FieldMap Map<String, String> map);

    //商城首页
    @FormUrlEncoded
    @POST("shop/index.html")
    Observable<MallDefault> mallIndex(@FieldMap Map<String, String> map);

    //商品列表
    @FormUrlEncoded
    @POST("goods/items.html")
    Observable<MallDefault> mallGoodsList(@FieldMap Map<String, String> map);

    //热门搜索
    @FormUrlEncoded
    @POST("goods/hot.html")
    Observable<MallDefault> mallHotList(@FieldMap Map<String, String> map);

    //商品详情-收藏
    @FormUrlEncoded
    @POST("goods/wishlist.html")
    Observable<OrderDefault> mallGoodsCollect(@FieldMap Map<String, String> map);

    //商品详情
    @FormUrlEncoded
    @POST("goods/info.html")
    Observable<MallGoodsDefault> mallGoodsDetail(@FieldMap Map<String, String> map);

    //添加商品购物车
    @FormUrlEncoded
    @POST("cart/add.html")
    Observable<MallGoodsDefault> mallAddToCart(@FieldMap Map<String, String> map);

    //我的收藏--商城(选购/猜你喜欢)--收藏列表(选购/猜你喜欢--用同一接口)
    @FormUrlEncoded
    @POST("goods/wishlists.html")
    Observable<MallDefault> mallCollectList(@FieldMap Map<String, String> map);

    //商城商品立即购买的接口参数-立即购买预览订单信息
    @FormUrlEncoded
    @POST("order/preview.html")
    Observable<OrderDefault> mallBuyNow(@FieldMap Map<String, String> map);

    //商城购物车预览订单信息
    @FormUrlEncoded
    @POST("cart/preview.html")
    Observable<OrderDefault> mallSubmitCart(@FieldMap Map<String, String> map);

    //商城商品立即购买的接口参数-立即购买确认订单信息
    @FormUrlEncoded
    @POST("order/sub.html")
    Observable<OrderDefault> mallBuySubmit(@FieldMap Map<String, String> map);

    //商城购物车订单确认信息接口
    @FormUrlEncoded
    @POST("cart/order.html")
    Observable<OrderDefault> mallConfirmCart(@FieldMap Map<String, String> map);

    //商城商品我的订单
    @FormUrlEncoded
    @POST("order/items.html")
    Observable<OrderDefault> mallOrderList(@FieldMap Map<String, String> map);

    //商城商品我的订单详情
    @FormUrlEncoded
    @POST("order/info.html")
    Observable<OrderInfoDefault> mallOrderInfo(@FieldMap Map<String, String> map);

    //商城商品我的物流信息
    @FormUrlEncoded
    @POST("order/transport.html")
    Observable<LogisticDefault> mallCheckLogistics(@FieldMap Map<String, String> map);

    //商城商品我的物流信息
    @FormUrlEncoded
    @POST("https://poll.kuaidi100.com/poll/query.do")
    Observable<LogisticDefault> logistics_url(@FieldMap Map<String, String> map);

    //商城商品我的物流信息
    @FormUrlEncoded
    @POST("order/transport.html")
    Observable<LogisticDefault> mallLogisticsInfo(@FieldMap Map<String, String> map);

    //售后列表
    @FormUrlEncoded
    @POST("order/after_sale_orders.html")
    Observable<PostScaleInfoDefault> mallPostScaleList(@FieldMap Map<String, String> map);

    //售后单详情
    @FormUrlEncoded
    @POST("order/after_sale_info.html")
    Observable<PostScaleInfoDefault> mallPostScaleDetail(@FieldMap Map<String, String> map);

    //售后单取消接口
    @FormUrlEncoded
    @POST("order/refund_cancel.html")
    Observable<PostScaleInfoDefault> mallPostScaleCancel(@FieldMap Map<String, String> map);

    //售后单详情(二)
    @FormUrlEncoded
    @POST("order/after_sale_info2.html")
    Observable<PostScaleInfoDefault> mallPostScaleDetail2(@FieldMap Map<String, String> map);

    //换货取消接口
    @FormUrlEncoded
    @POST("order/exchange_cancel.html")
    Observable<PostScaleInfoDefault> mallChangeCancel(@FieldMap Map<String, String> map);

    //商城删除订单操作接口
    @FormUrlEncoded
    @POST("order/del.html")
    Observable<OrderDefault> mallDeleteOrders(@FieldMap Map<String, String> map);

    //商城确认收货操作接口
    @FormUrlEncoded
    @POST("order/receive.html")
    Observable<OrderDefault> mallConfirmReceive(@FieldMap Map<String, String> map);

    //申请售后原因接口
    @FormUrlEncoded
    @POST("order/select_info.html")
    Observable<ReturnReason> mallReturnReason(@FieldMap Map<String, String> map);

    //申请售后-待收货状态申请退货接口
    @FormUrlEncoded
    @POST("order/refund_goods.html")
    Observable<OrderDefault> submitNoReceiveReturn(@FieldMap Map<String, String> map);

    //申请售后-已收货状态申请售后接口
    @FormUrlEncoded
    @POST("order/apply_after_sale.html")
    Observable<OrderDefault> submitReceivedReturn(@FieldMap Map<String, String> map);

    //申请售后-换货接口
    @FormUrlEncoded
    @POST("order/exchange_goods.html")
    Observable<OrderDefault> submitChangeGoods(@FieldMap Map<String, String> map);

    //申请售后-文件上传接口
    @Multipart
    @POST("order/refund_upload.html")
    Observable<ImgUploadData> mallSubmitImage(@Part List<MultipartBody.Part> map);

    //申请售后-售后提交接口
    @FormUrlEncoded
    @POST("order/refund.html")
    Observable<OrderDefault> mallSubmitReturn(@FieldMap Map<String, String> map);

    //------------------------------------收款码--------------------------------------------------------
    //商家详情信息
    @FormUrlEncoded
    @POST("shoper/info.html")
    Observable<SellerShopDecorationData> sellerCentreDetails(@FieldMap Map<String, String> map);

    //收款码获取二维码信息
    @FormUrlEncoded
    @POST("allinpay/collect_code.html")
    Observable<SellerCentreMoneyQrData> sellerCentreCollectMoney(@FieldMap Map<String, String> map);

    //商家中心回去头部信息
    @FormUrlEncoded
    @POST("shoper/index.html")
    Observable<SellerCentreIndexData> sellerCentreIndex(@FieldMap Map<String, String> map);

    //商家中心扫一扫成为买家
    @FormUrlEncoded
    @POST("shoper/collect_pay_code.html")
    Observable<SellerCentreCollectMoneyData> sellerCentreScan(@FieldMap Map<String, String> map);

    //收款订单列表
    @FormUrlEncoded
    @POST("shoper/collect_order.html")
    Observable<CollectMoneyData> sellerCollectMoneyRecord(@FieldMap Map<String, String> map);

    //收款订单详情
    @FormUrlEncoded
    @POST("shoper/collect_order_info.html")
    Observable<CollectMoneyDetailsData> sellerCollectMoneyRecordDetails(@FieldMap Map<String, String> map);

    //商家中心收款订单状态获取
    @FormUrlEncoded
    @POST("shoper/collect_order_status.html")
    Observable<SellerCentreDoCollectStatusData> collectOrderStatus(@FieldMap Map<String, String> map);

    //实体门店装修设置
    @FormUrlEncoded
    @POST("shoper/setting.html")
    Observable<ModifyShopperSettingData> shopDecorateSet(@FieldMap Map<String, String> map);

    //商家设置
    @FormUrlEncoded
    @POST("shoper/setting.html")
    Observable<ModifyShopperSettingData> sellerInfoModify(@FieldMap Map<String, String> map);

    //商家logo修改
    @Multipart
    @POST("shoper/logo.html")
    Observable<ImgUploadData> sellerLogoModify(@Part List<MultipartBody.Part> map);

    //商家实体门店图片列表
    @FormUrlEncoded
    @POST("shoper/images.html")
    Observable<SellerCentreImagesData> sellerCentreImageList(@FieldMap Map<String, String> map);

    //商家实体门店图片删除
    @FormUrlEncoded
    @POST("shoper/images_del.html")
    Observable<SellerCentreImageDelData> sellerCentreImageDel(@FieldMap Map<String, String> map);

    //商家实体门店图片上传
    @Multipart
    @POST("shoper/images_upload.html")
    Observable<ImgUploadData> sellerCentreImageUpload(@Part List<MultipartBody.Part> map);

    //代金券配置
    @FormUrlEncoded
    @POST("shoper/config.html")
    Observable<SellerStationConfigData> sellerConfig(@FieldMap Map<String, String> map);

    //代金券- 发布
    @FormUrlEncoded
    @POST("shoper/coupon_add.html")
    Observable<SellerCentreCouponPublishData> sellerCouponPublish(@FieldMap Map<String, String> map);

    //代金券编辑
    @FormUrlEncoded
    @POST("shoper/coupon_edit.html")
    Observable<SellerCentreCouponEditStatusData> sellerCouponCouponEdit(@FieldMap Map<String, String> map);

    //代金券- 列表
    @FormUrlEncoded
    @POST("shoper/coupon.html")
    Observable<SellerCentreCouponListData> sellerCouponList(@FieldMap Map<String, String> map);

    //代金券- 详情
    @FormUrlEncoded
    @POST("shoper/coupon_info.html")
    Observable<SellerCentreCouponDetailsData> sellerCouponItemDetails(@FieldMap Map<String, String> map);

    //代金券- 核销
    @FormUrlEncoded
    @POST("shoper/coupon_use.html")
    Observable<VerifyCouponResultData> sellerCouponVerify(@FieldMap Map<String, String> map);

    //代金券- 核销信息
    @FormUrlEncoded
    @POST("shoper/coupon_use_info.html")
    Observable<VerifyCouponData> sellerCouponVerifyDetails(@FieldMap Map<String, String> map);

    //扫一扫获取二维码中的商家信息(link)
    @FormUrlEncoded
    @POST("shoper/collect_info.html")
    Observable<Pay2SellerScanData> scanResult(@FieldMap Map<String, String> map);

    //获取代金券二维码信息(link)
    @FormUrlEncoded
    @POST("shoper/collect_coupon.html")
    Observable<Pay2SellerCouponData> scanResultIfCoupon(@FieldMap Map<String, String> map);

    //扫一扫收款操作(link)
    @FormUrlEncoded
    @POST("shoper/do_collect_pay_code.html")
    Observable<SellerCentreDoCollectResultData> sellerCentreDoCollect(@FieldMap Map<String, String> map);

    //商家中心通联的订单接口(link)
    @FormUrlEncoded
    @POST("unipay/coupon_pay.html")
    Observable<AmountPayData> buyCouponAmount(@FieldMap Map<String, String> map);

    //商家中心通联的订单接口(link)
    @FormUrlEncoded
    @POST("unipay/coupon_pay.html")
    Observable<BuyCouponWeChatData> buyCouponWeChat(@FieldMap Map<String, String> map);

    //商家中心通联的订单接口(link)
    @FormUrlEncoded
    @POST("unipay/coupon_pay.html")
    Observable<BuyCouponAlipayData> buyCouponAlipay(@FieldMap Map<String, String> map);

    //商家入驻所调用所有的商家信息
    @FormUrlEncoded
    @POST("allinpay/apply_info.html")
    Observable<SellerCenterEnterNetWorkData> shopInfo(@FieldMap Map<String, String> map);

    //商家入驻图片上传
    @Multipart
    @POST("allinpay/apply_upload.html")
    Observable<ImgUploadData> uploadSellerImg(@Part List<MultipartBody.Part> map);

    //绑银行卡或者添加银行卡的短信[添加运营商私域流量]
    @FormUrlEncoded
    @POST("allinpay/apply_sms.html")
    Observable<SmsValidateCodeData> sellerSMS(@FieldMap Map<String, String> map);

    //商家提交商家入驻 [添加运营商私域流量]
    @FormUrlEncoded
    @POST("allinpay/apply_sub.html")
    Observable<SellerStationData> submitSeller(@FieldMap Map<String, String> map);

    //私域流量
    @FormUrlEncoded
    @POST("member/private_domain.html")
    Observable<PrivateRateDefault> sellerPrivate(@FieldMap Map<String, String> map);

    //我的-消息通知列表
    @FormUrlEncoded
    @POST("news/index.html")
    Observable<SystemNoticeData> systemNewsList(@FieldMap Map<String, String> map);

    //我的-消息通知列表详情
    @FormUrlEncoded
    @POST("news/info.html")
    Observable<SystemNoticeDetailsData> systemNewsInfo(@FieldMap Map<String, String> map);

    //设置支付密码
    @FormUrlEncoded
    @POST("setting/modpaypass.html")
    Observable<SetPayPasswordData> setPayPwd(@FieldMap Map<String, String> map);

    //修改支付密码
    @FormUrlEncoded
    @POST("setting/oldpaypasssmsverify.html")
    Observable<SetPayPasswordData> modifyOldVerify(@FieldMap Map<String, String> map);

    //修改支付密码
    @FormUrlEncoded
    @POST("setting/modpaypasssms.html")
    Observable<SmsValidateCodeData> modifyPayPwdSms(@FieldMap Map<String, String> map);

    //修改支付密码
    @FormUrlEncoded
    @POST("setting/modpaypasssmsverify.html")
    Observable<RegisterUserData> modifyPayPwdVerify(@FieldMap Map<String, String> map);

    //文件下载
    @GET
    @Streaming   //大文件需要加入这个判断，防止下载过程中写入到内存中
    Call<ResponseBody> download(@Url String url);

    //免密支付金额设置
    @FormUrlEncoded
    @POST("setting/no_secret_money.html")
    Observable<SetPayPasswordData> noSecretMoney(@FieldMap Map<String, String> map);

    //修改密码
    @FormUrlEncoded
    @POST("setting/modpass.html")
    Observable<RegisterUserData> modifyPwd(@FieldMap Map<String, String> map);

    //修改密码短信
    @FormUrlEncoded
    @POST("setting/modpasssms.html")
    Observable<SmsValidateCodeData> modifyPwdSMS(@FieldMap Map<String, String> map);

    //修改手机号-原手机号短信
    @FormUrlEncoded
    @POST("setting/oldsms.html")
    Observable<SmsValidateCodeData> modifyPhoneOldSMS(@FieldMap Map<String, String> map);

    //修改手机号-新手机号短信
    @FormUrlEncoded
    @POST("setting/newsms.html")
    Observable<SmsValidateCodeData> modifyPhoneNewSMS(@FieldMap Map<String, String> map);

    //修改手机号-原手机号短信验证
    @FormUrlEncoded
    @POST("setting/oldsmsverify.html")
    Observable<ModifyPersonData> modifyPhoneOldSMSVerify(@FieldMap Map<String, String> map);

    //修改手机号-新手机号短信验证
    @FormUrlEncoded
    @POST("setting/newsmsverify.html")
    Observable<ModifyPersonData> modifyPhoneNewSMSVerify(@FieldMap Map<String, String> map);

    //商家中心统计-总交易量
    @FormUrlEncoded
    @POST("shoper/total_all.html")
    Observable<MyChartData> statisticAll(@FieldMap Map<String, String> map);

    //商家中心统计-订单统计
    @FormUrlEncoded
    @POST("shoper/total_order.html")
    Observable<MyChartData> statisticTransaction(@FieldMap Map<String, String> map);

    //商家中心统计-会员统计
    @FormUrlEncoded
    @POST("shoper/total_member.html")
    Observable<MyChartData> statisticCustomer(@FieldMap Map<String, String> map);

    //商家中心实体店优惠券列表
    @FormUrlEncoded
    @POST("shop/coupon.html")
    Observable<MyCouponData> storeCouponList(@FieldMap Map<String, String> map);

    //商家中心实体店优惠券详情
    @FormUrlEncoded
    @POST("shop/coupon_info.html")
    Observable<StoreCouponDetailsData> storeCouponDetails(@FieldMap Map<String, String> map);

    //店铺详情
    @FormUrlEncoded
    @POST("shop/info.html")
    Observable<StoreItemDetailsData> storeItemDetails(@FieldMap Map<String, String> map);

    //生成代金券订单
    @FormUrlEncoded
    @POST("shop/coupon_get.html")
    Observable<CreateCouponOrderData> createCouponOrder(@FieldMap Map<String, String> map);

    //四要素实名认证
    @FormUrlEncoded
    @POST("setting/realname.html")
    Observable<SubmitIDAuthData> submitIDAuth(@FieldMap Map<String, String> map);

    //--------------------------------------------------------------耗材 START-----------------------------------------------------------
    //耗材列表
    @FormUrlEncoded
    @POST("shoper/materiel.html")
    Observable<MaterielData> materielList(@FieldMap Map<String, String> map);

    //耗材列表详情
    @FormUrlEncoded
    @POST("shoper/materiel_info.html")
    Observable<MaterielItemDetailsData> materielListInfo(@FieldMap Map<String, String> map);

    //耗材列表详情
    @FormUrlEncoded
    @POST("shoper/materiel_info.html")
    Observable<ResponseBody> materielListInfo2(@FieldMap Map<String, String> map);

    //耗材购买下单
    @FormUrlEncoded
    @POST("shoper/materiel_buy.html")
    Observable<CreateMaterielOrderData> materielOrderBuy(@FieldMap Map<String, String> map);

    //支付宝支付
    @FormUrlEncoded
    @POST("shoper/materiel_pay.html")
    Observable<BuyCouponAlipayData> materielOrderPayAlipay(@FieldMap Map<String, String> map);

    //微信支付
    @FormUrlEncoded
    @POST("shoper/materiel_pay.html")
    Observable<BuyCouponWeChatData> materielOrderPayWeChat(@FieldMap Map<String, String> map);

    //账户支付
    @FormUrlEncoded
    @POST("shoper/materiel_pay.html")
    Observable<AmountPayData> materielOrderPayAccount(@FieldMap Map<String, String> map);

    //耗材订单列表
    @FormUrlEncoded
    @POST("shoper/materiel_order.html")
    Observable<MaterielOrderData> materielOrderList(@FieldMap Map<String, String> map);

    //--------------------------------------------------------------耗材 END-----------------------------------------------------------
}
