/*
 * Declares the app's REST endpoints for Retrofit: each method maps to an HTTP verb and path and
 * returns an RxJava Observable of a response bean. Paths start with a slash, so Retrofit resolves
 * them against the host of the configured base URL. Form-encoded calls put @Field and @FieldMap
 * values in the body, and @Query and @QueryMap values go in the URL. login sends its map as a body
 * through the converter, with JSON headers, and feedback uploads multipart parts. With Retrofit's
 * RxJava adapter, a request is sent only when the Observable is subscribed, and again for each new
 * subscription.
 */
package dream.style.zhenmei.util.retrofit;

import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.zhenmei.bean.AddCartBean;
import dream.style.zhenmei.bean.AddressListBean;
import dream.style.zhenmei.bean.AnnountCementBean;
import dream.style.zhenmei.bean.ArticleCateBean;
import dream.style.zhenmei.bean.ArticleDetailBean;
import dream.style.zhenmei.bean.ArticleListBean;
import dream.style.zhenmei.bean.BankCardListBean;
import dream.style.zhenmei.bean.BusinessGrowthLogBean;
import dream.style.zhenmei.bean.BusinessTeamOrderLogBean;
import dream.style.zhenmei.bean.CartListBean;
import dream.style.zhenmei.bean.CateDataBean;
import dream.style.zhenmei.bean.ChangeAccountListBean;
import dream.style.zhenmei.bean.CheckCollectBean;
import dream.style.zhenmei.bean.CollectListBean;
import dream.style.zhenmei.bean.EnterpriseQrcodeBean;
import dream.style.zhenmei.bean.EnterpriseStatusBean;
import dream.style.zhenmei.bean.FirstTeamBean;
import dream.style.zhenmei.bean.FootPrintBean;
import dream.style.zhenmei.bean.GiftListBean;
import dream.style.zhenmei.bean.GiftProductListBean;
import dream.style.zhenmei.bean.HelpListBean;
import dream.style.zhenmei.bean.HomeGoodsListBean;
import dream.style.zhenmei.bean.ImgFileBean;
import dream.style.zhenmei.bean.LabelBean;
import dream.style.zhenmei.bean.LogBean;
import dream.style.zhenmei.bean.LogStatisticsBean;
import dream.style.zhenmei.bean.LoginBean;
import dream.style.zhenmei.bean.MemberIntegralStatisticsBean;
import dream.style.zhenmei.bean.MessagesGetListBean;
import dream.style.zhenmei.bean.PersonListBean;
import dream.style.zhenmei.bean.RecommendProductListBean;
import dream.style.zhenmei.bean.RewardLogBean;
import dream.style.zhenmei.bean.RewardProductListBean;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.bean.SecKillTimeListBean;
import dream.style.zhenmei.bean.SecondTeamBean;
import dream.style.zhenmei.bean.SelectAccountBean;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.bean.SupportBankBean;
import dream.style.zhenmei.bean.VipIntegralBean;
import dream.style.zhenmei.bean.WithdrawBankListBean;
import dream.style.zhenmei.bean.WithdrawDetailBean;
import dream.style.zhenmei.bean.WithdrawListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {


    //设置支付密码
    @FormUrlEncoded
    @PUT("/api/v3_5/business/firstSetPaypwd")
    Observable<SimpleBean> firstSetPayPwd(@Field("pay_password") String pwd);


    //修改支付密码
    @FormUrlEncoded
    @PUT("/api/v3_5/business/resetPaypwd")
    Observable<SimpleBean> resetPayPwd(@Field("old_pay_password") String oldPwd, @Field("new_pay_password") String newPwd);


    //忘记密码
    @FormUrlEncoded
    @PUT("/api/v3_5/business/mobileResetPaypwd")
    Observable<SimpleBean> mobileResetPayPwd(@FieldMap Map<String,String> map);


    //支付密码参数输入判断
    @FormUrlEncoded
    @POST("/api/v3_5/business/checkPaypwd")
    Observable<SimpleBean> checkPayPwd(@Field("pay_password") String str);


    //产品文章列表
    @GET("/api/v3_5/business/articleList")
    Observable<ArticleListBean> getArticleList(@QueryMap Map<String,String> map);

    //产品文章分类列表
    @GET("/api/v3_5/business/articleCate")
    Observable<ArticleCateBean> getArticleCate();

    //阅读文章
    @GET("/api/v3_5/business/article")
    Observable<ArticleDetailBean> getArticleDetail(@Query("id") String id);

    //二级商团队
    @GET("/api/v3_5/business/secondTeam")
    Observable<SecondTeamBean> getSecondTeam(@QueryMap Map<String,String> map);


    //一级商团队
    @GET("/api/v3_5/business/firstTeam")
    Observable<FirstTeamBean> getFirstTeam(@QueryMap Map<String,String> map);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("/api/v3_5/withdraw")
    Observable<SimpleBean> withdraw(@Field("member_bank_id") int bank_Id, @Field("pay_password") String password,
                                    @Field("withdraw_money") double money);


    /**
     * 转账
     */
    @FormUrlEncoded
    @POST("/api/v3_5/business/transfer")
    Observable<SimpleBean> transfer(@FieldMap HashMap<String, Object> hashMap);


    /**
     * 解绑银行卡
     */

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v3_5/business/delBankCard", hasBody = true)
    Observable<SimpleBean> unBindBankCard(@Field("member_bank_id") String member_bank_id, @Field("pay_password") String payPassword);

    /**
     * 实名认证
     */

    @FormUrlEncoded
    @PUT("/api/v3_5/business/realnameVerify")
    Observable<SimpleBean> realNameVerify(@Field("idcard") String idcard, @Field("real_name") String realName, @Field("idcard_positive_img") String idcard_positive_img, @Field("idcard_negative_img") String idcard_negative_img);


    /**
     * 已绑定银行卡列表
     */

    @GET("/api/v3_5/business/bankList")
    Observable<BankCardListBean> getBankList();

    /**
     * 绑定银卡
     */

    @FormUrlEncoded
    @POST("/api/v3_5/business/addBankCard")
    Observable<SimpleBean> bindBankCard(@FieldMap Map<String, String> map);

    /**
     * 获取提现银行账户
     */

    @GET("/api/v3_5/withdraw/bankList")
    Observable<WithdrawBankListBean> getWithdrawBankList();



    /**
     * 获取记录列表
     */

    @GET("/api/v3_5/withdraw/lst")
    Observable<WithdrawListBean> getWithdrawList(@QueryMap Map<String,String> map);



    /**
     * 提现详情
     */

    @GET("/api/v3_5/withdraw/detail")
    Observable<WithdrawDetailBean> getWithdrawDetail(@Query("withdraw_id") int withdraw_id);


    /**
     * 商家团队订单日志
     */
    @GET("/api/v3_5/business/teamOrderLog")
    Observable<BusinessTeamOrderLogBean> getBusinessTeamOrderLog(@QueryMap HashMap<String, String> map);

    /**
     * 商家成长值日志
     */

    @GET("/api/v3_5/business/growthLog")
    Observable<BusinessGrowthLogBean> getBusinessGrowthLog(@QueryMap Map<String, String> map);


    /**
     * 登录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/api/v3_5/login")
    Observable<LoginBean> login(@Body Map<String, String> map);

    /**
     * 获取会员中心信息
     */
    @GET("/api/v3_5/member/centerInfo")
    Observable<PcInfoBean> getCenterInfo();


    /**
     * 会员积分统计
     */
    @GET("/api/v3_5/member/integralStatistics")
    Observable<MemberIntegralStatisticsBean> getMemberIntegralStatistics();


    /**
     * 奖励日志
     */
    @GET("/api/v3_5/rewardLog")
    Observable<RewardLogBean> getRewardLog(@QueryMap Map<String, String> map);

    /**
     * 会员转账记录日志
     */
    @GET("/api/v3_5/log")
    Observable<LogBean> log(@QueryMap Map<String, String> map);

    /**
     * 会员积分日志
     */
    @GET("/api/v3_5/member/integral")
    Observable<VipIntegralBean> getMemberIntegral(@QueryMap Map<String, String> map);


    /**
     * 日志统计
     */
    @GET("/api/v3_5/logStatistics")
    Observable<LogStatisticsBean> getLogStatistics();


    /**
     * 首页推荐活动产品列表
     */
    @GET("/api/v3_5/productList")
    Observable<HomeGoodsListBean> getHomeGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 获取产品分类
     */

    @GET("/api/v3_5/cate")
    Observable<CateDataBean> getCateData();




    //分享小程序码
    @GET("/api/v3_5/enterprise/qrcode")
    Observable<EnterpriseQrcodeBean> getEnterpriseQrCode();

    //申请企业用户状态
    @GET("/api/v3_5/enterprise/status")
    Observable<EnterpriseStatusBean> getEnterpriseStatus();

    //申请企业用户控制面板
    @GET("/api/v3_5/enterprise/rewardStatus")
    Observable<AddressListBean> getRewardStatus();

    //申请企业用户
    @FormUrlEncoded
    @POST("/api/v3_5/enterprise/apply")
    Observable<SimpleBean> apply(@Field("license") String license, @Field("invitation_code") String invitation_code);

    /**
     * 获取团队礼包列表
     */
    @GET("/api/v3_5/enterprise/giftList")
    Observable<GiftListBean> getGiftList();

    /**
     * 获取团队礼包产品列表
     */

    @GET("/api/v3_5/enterprise/giftProductList")
    Observable<GiftProductListBean> getGiftProductList(@Query("page") int page, @Query("size") int size,@Query("gift_id") int gift_id);


    //获取团队推荐产品
    @GET("/api/v3_5/enterprise/rewardProductList")
    Observable<RewardProductListBean> getRewardProductList(@Query("page") int page, @Query("size") int size);

    /**
     * 获取会员健康推荐品列表
     */
    @GET("/api/v3_5/member/recommendProductList")
    Observable<RecommendProductListBean> recommendProductList(@Query("page") int page, @Query("size") int size);


    /**
     * 获取我的收藏列表
     */
    @GET("/api/v3_5/member/collectList")
    Observable<CollectListBean> getoCllectList(@Query("page") int page, @Query("size") int size);


    /**
     * 获取会员购物车列表
     */
    @GET("/api/v3_5/member/cartList")
    Observable<CartListBean> getMemberCartList();

    /**
     * 获取我的足迹列表
     */
    @GET("/api/v3_5/member/productViewLog")
    Observable<FootPrintBean> getFootPrint();


    /**
     * 修改会员信息
     */
    @FormUrlEncoded
    @PUT("/api/v3_5/member")
    Observable<SimpleBean> member(@FieldMap Map<String, String> map);

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("/api/v3_5/member/addCart")
    Observable<AddCartBean> addCart(@FieldMap Map<String, String> map);


    /**
     * 获取会员常用联系人
     */
    @GET("/api/v3_5/member/personList")
    Observable<PersonListBean> getPersonList();

    /**
     * 删除会员常用联系人
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v3_5/member/delPerson", hasBody = true)
    Observable<SimpleBean> delPerson(@Field("person_ids") String person_ids);

    /**
     * 修改会员常用联系人
     */
    @PUT("/api/v3_5/member/editPerson")
    @FormUrlEncoded
    Observable<SimpleBean> editPerson(@FieldMap Map<String, String> map);

    /**
     * 添加联系人
     */
    @FormUrlEncoded
    @POST("/api/v3_5/member/addPerson")
    Observable<SimpleBean> addPerson(@Field("idcard") String idcard, @Field("real_name") String real_name, @Field("is_default") int is_default);


    /**
     * 获取会员收货地址列表
     */
    @GET("/api/v3_5/member/addressList")
    Observable<AddressListBean> getAddressList();

    /**
     * 添加会员收货地址
     */
    @FormUrlEncoded
    @POST("/api/v3_5/member/addAddress")
    Observable<SimpleBean> addAddress(@FieldMap Map<String, String> map);

    /**
     * 删除会员收货地址
     */
    @HTTP(method = "DELETE", path = "/api/v3_5/member/delAddress", hasBody = true)
    @FormUrlEncoded
    Observable<SimpleBean> delAddress(@FieldMap Map<String, String> map);

    /**
     * 修改会员收货地址
     */
    @PUT("/api/v3_5/member/editAddress")
    @FormUrlEncoded
    Observable<SimpleBean> editAddress(@FieldMap Map<String, String> map);

    /**
     * 删除用户购物车
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v3_5/member/delCart", hasBody = true)
    Observable<SimpleBean> delCart(@Field("cart_ids") String cart_ids);


    /**
     * 删除收藏列表
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v3_5/member/delCollect", hasBody = true)
    Observable<SimpleBean> delCollect(@Field("member_collect_ids") String member_collect_ids);


    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("/api/v3_5/member/addCollect")
    Observable<SimpleBean> addCollect(@Field("collect_id") int collect_id);

    /**
     * 获取会员中心公告
     */

    @GET("/api/v3_5/announcement")
    Observable<AnnountCementBean> getAnnounCement();

    /**
     * 获取秒杀活动时间表
     */

    @GET("/api/v3_5/seckillTimeList")
    Observable<SecKillTimeListBean> getKillTimeList();

    /**
     * 获取秒杀产品列表
     */
    @GET("/api/v3_5/seckill/productList")
    Observable<SecKillGoodsListBean> getProductList(@Query("seckill_id") String seckill_id);

    /**
     * 获得支持银行列表
     */

    @GET("/api/v3_5/bank")
    Observable<SupportBankBean> getSupportBank();


    /**
     * 获取收货地址标签
     */

    @GET("/api/v3_5/label")
    Observable<LabelBean> getAddressLabel(@Query("type") String mType);

    /**
     * 获取帮助文章分类
     */
    @GET("/api/v3_5/helpArticleCate")
    Observable<HelpListBean> getHelpList();

    /**
     * 获取帮助文章列表
     */
    @GET("/api/v3_5/helpArticleList")
    Observable<HelpListBean> getArticleList(@Query("cid") String cid);



    /**
     * 清空用户浏览记录
     */
    @DELETE("/api/v3_5/member/delProductViewLog")
    Observable<NullBean> deleteProductViewLog(@QueryMap Map<String,String> map);

    /**
     * 批量取消收藏
     */
    @DELETE("/api/v3_5/member/delCollect")
    Observable<NullBean> cancelMyCollection(@QueryMap Map<String, String> mIds);

    /**
     * 获取我的收藏列表
     */
    @GET("/api/v3_5/member/collectList")
    Observable<CollectListBean> getMyCollection(@QueryMap Map<String, String> mMap);

    /**
     * 消息推送
     */

    @GET("/api/v3_5/messages/getList")
    Observable<MessagesGetListBean> getMessageList(@QueryMap Map<String, Object> mMap);


    /**
     * 上传文件
     */

    @POST("/api/v3_5/imgFile")
    Observable<ImgFileBean> imgFile(@Body RequestBody mImgFile);

    /**
     * 反馈中心提交数据
     */

    @Multipart
    @POST("/api/v3_5/member/feedback")
    Observable<SimpleBean> feedback(@Part("type_id") int mType, @Part("content") RequestBody mText, @Part MultipartBody.Part mImgFile);

    /**
     * 反馈中心提交数据第二个接口
     */

    @FormUrlEncoded
    @POST("/api/v3_5/member/feedback")
    Observable<SimpleBean> addFeedback(@Field("type_id") int mType, @Field("content") String mText, @Field("imgs") String[] imgsPath);

    /**
     * 切换账号
     */

    @FormUrlEncoded
    @POST("/api/v3_5/member/selectAccount")
    Observable<SelectAccountBean> changeAccount(@Field("member_id") String member_id);

    /**
     * 获取用户可切换账号列表
     */
    @GET("/api/v3_5/accountList")
    Observable<ChangeAccountListBean> getAccountList();

    /**
     * 重新申请
     */
    @FormUrlEncoded
    @PUT("/api/v3_5/enterprise/applyAgain")
    Observable<SimpleBean> enterpriseApplyAgain(@Field("license") String license, @Field("invitation_code") String invitation_code,@Field("id")int applyId);

    /**
     * 查看申请详情
     */
    @GET("/api/v3_5/enterprise/applyDetail")
    Observable<CheckCollectBean> enterpriseApplyDetail();


    /**
     * Both values are sent as form fields, and a null msg is left out of the body.
     */
    @FormUrlEncoded
    @PUT("/api/v3_5/enterprise/bonus")
    Observable<SimpleBean> enterpriseBonus(@Field("status") int status, @Field("msg") String msg);


    /**
     * 检测是否收藏商品
     *
     * @param collect_id 商品id
     */
    @GET("/api/v3_5/member/checkCollect")
    Observable<CheckCollectBean> checkCollect(@Query("collect_id") int collect_id);


    /**
     * Posts the keyword as a single form field and returns the generic SimpleBean; a null keyword
     * is left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/v3_5/member/addSearch")
    Observable<SimpleBean> addSearch(@Field("keyword") String keyword);

}
