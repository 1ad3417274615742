/*
 * Sends the app's shop-API requests. Each static method builds one asynchronous OkGo request to a
 * fixed endpoint, fills it with query, form or JSON data taken from its arguments, and hands the
 * response text to the caller's StringCallback. No method returns a value or keeps state of its
 * own. The only shared inputs are read at call time: SpGo.user() supplies the bearer access token
 * and My.config.language fills Accept-Language. Requests run independently, so a caller that needs
 * one result before the next request must chain the calls inside its callbacks.
 */
package dream.style.zhenmei.util.play;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import dream.style.club.zm.com.My;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.bean.AddCommentBean;

import java.util.List;

/**
 * Has only static methods and no fields, so nothing carries over between calls. Two calls may be
 * in flight at once, and their callbacks fire in whatever order the network finishes, not in the
 * order the methods were called. Every method attaches the same four headers, the same literal
 * cache key and CacheMode.DEFAULT, so a change to the shared header set has to be repeated in each
 * method.
 */
public class HttpUtil {
    /**
     * Fetches the order confirmation for the given cart IDs with a GET, so every argument travels
     * in the query string. is_enterprise is sent under the key is_enterprise_upgrade, not under
     * its own name. is_purchase is turned into text by hand while the other ints use the library's
     * int overload; both give the same digits, e.g. 1 becomes "1". use_member_currency goes
     * through the double overload, so 12.5 is sent as "12.5" and 0 as "0.0".
     */
    public static void confirmOrder(String cart_ids, int is_enterprise, int is_enterprise_reward, int agent_gift_id, int is_purchase, double use_member_currency, String member_coupon_ids, int address_id, StringCallback callback) {
        // The Authorization value is built by string concatenation when this method runs. A token
        // refreshed earlier is therefore picked up, and a null token becomes the text "Bearer
        // null" rather than an exception. SpGo.user() itself must not be null, or the call throws
        // before any request is sent.
        OkGo.<String>get("https://api.shop.example/api/v3_5/order/confirm")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("cart_ids", cart_ids)
                .params("is_enterprise_reward", is_enterprise_reward)
                .params("is_enterprise_upgrade", is_enterprise)
                .params("agent_gift_id", agent_gift_id)
                .params("is_purchase", is_purchase + "")
                .params("use_member_currency", use_member_currency)
                .params("member_coupon_ids", member_coupon_ids)
                .params("address_id", address_id)
                .execute(callback);
    }

    /**
     * Posts the caller's string unchanged as the whole request body through upJson, so no fields
     * are assembled here. The caller decides the JSON shape and must pass it already serialized.
     * Any error reaches the caller only through the callback.
     */
    public static void CreateOrder(String json, StringCallback callback) {
        // Because upJson supplies the body, no params are added. Mixing params in here would leave
        // the request with two competing body sources.
        OkGo.<String>post("https://api.shop.example/api/v3_5/order/create")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(callback);
    }

    /**
     * Fetches one page of orders. status_tab is sent under normal_status and group_tab under
     * group_status, so the Java parameter names do not match the wire keys. page and size are
     * ints, while the three filters are passed as the caller's text.
     */
    public static void getOrderLists(int page, int size, String type, String status_tab, String group_tab, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/order/lst")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page)
                .params("size", size)
                .params("type", type)
                .params("normal_status", status_tab)// 订单状态
                .params("group_status", group_tab)
                .execute(callback);
    }

    /**
     * Fetches labels filtered by the caller's type string, sent as a single query parameter.
     */
    public static void getLabel(String type, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/label")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", type)
                .execute(callback);
    }

    /**
     * Uses two carriers in one POST. type_id and content go into the form body through params,
     * while the image list is attached to the URL query with addUrlParams under the key imgs[].
     * Each list element becomes one repeated entry, e.g. two images give imgs[]=a&imgs[]=b in the
     * query.
     */
    public static void feedback(int type_id, String content, List<String> imgs, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/member/feedback")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type_id", type_id)
                .params("content", content)
                .addUrlParams("imgs[]", imgs)
                .execute(callback);
    }

    //支付参数
    public static void orderPay(String master_order_sn, String paytype, String from, StringCallback callback) {
        // Sends master_order_sn, paytype and from as PUT form fields. It targets the same path as
        // OrderPay, which carries a JSON body instead; a caller picks whichever matches the data
        // it already holds.
        OkGo.<String>put("https://api.shop.example/api/v3_5/order/pay")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("master_order_sn", master_order_sn)
                .params("paytype", paytype)
                .params("from", from)
                .execute(callback);
    }

    //订单详情
    public static void GetOrderDetail(String id, String master_order_sn, StringCallback callback) {
        // Adds both id and master_order_sn to the query on every call. Its argument order is id
        // first, while groupDetail takes the order number first, so callers must check which
        // overload they are filling.
        OkGo.<String>get("https://api.shop.example/api/v3_5/order/detail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .params("master_order_sn", master_order_sn)
                .execute(callback);
    }

    /**
     * Fetches one page of recommended products. page and size go into the query through the int
     * overload.
     */
    public static void recommendProductList(int page, int size, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/member/recommendProductList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Cancels an order with a PUT carrying master_order_sn and reason_id as form fields. reason_id
     * is an int, so the caller passes a reason ID rather than free text.
     */
    public static void cancelOrder(String master_order_sn, int reason_id, StringCallback callback) {

        OkGo.<String>put("https://api.shop.example/api/v3_5/order/cancel")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("master_order_sn", master_order_sn)
                .params("reason_id", reason_id)
                .execute(callback);
    }

    /**
     * Posts a caller-built JSON string as the body for a new return request, following the same
     * raw-body pattern as CreateOrder and returnUpdate.
     */
    public static void addReturn(String json, StringCallback callback) {

        OkGo.<String>post("https://api.shop.example/api/v3_5/return/add")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(callback);
    }

    /**
     * Fetches the shipment list for an order whose id is passed as a String. expressDetail below
     * takes its id as an int.
     */
    public static void expressList(String id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/order/expressList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .execute(callback);
    }

    /**
     * Fetches one shipment's detail by an int id sent through the int overload, e.g. 7 becomes "7"
     * in the query.
     */
    public static void expressDetail(int id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/order/expressDetail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .execute(callback);
    }

    /**
     * Confirms receipt of an order with a PUT. The order id and the caller's payment password are
     * sent as form fields, the password under the key pay_password.
     */
    public static void receiptOrder(int id, String payPassword, StringCallback callback) {

        OkGo.<String>put("https://api.shop.example/api/v3_5/order/receipt")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .params("pay_password", payPassword)
                .execute(callback);
    }

    /**
     * The only method that builds its own JSON body. It wraps the comment list and the order id
     * into a new AddCommentBean and serializes that bean with the shared GsonUtil instance. The
     * resulting text becomes the POST body.
     */
    public static void CommentOrder(List<AddCommentBean.CommentBean> list, int id, StringCallback callback) {
        AddCommentBean addCommentBean = new AddCommentBean();
        addCommentBean.setComment(list);
        // The bean stores the id as text, so the int is converted first, e.g. 42 becomes "42".
        addCommentBean.setId(String.valueOf(id));
        // Whatever field names AddCommentBean serializes to decide the JSON keys the server
        // receives. Renaming its fields changes the request.
        OkGo.<String>post("https://api.shop.example/api/v3_5/order/comment")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .upJson(GsonUtil.getInstance().toJson(addCommentBean))
                .execute(callback);
    }

    /**
     * Fetches the comments attached to an order, passing the id as text in the query.
     */
    public static void commentList(String id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/order/commentList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .execute(callback);
    }

    /**
     * Fetches one page of products from the member's orders, with page and size as ints.
     */
    public static void orderProductList(int page, int size, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/order/productList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Fetches one page of return requests. The caller's type string narrows the list and is sent
     * unchanged.
     */
    public static void returnList(int page, int size, String type, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/return/lst")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page)
                .params("size", size)
                .params("type", type)
                .execute(callback);
    }


    /**
     * Fetches one return request's detail by its id, passed as text.
     */
    public static void returnDetail(String id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/return/detail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .execute(callback);
    }

    /**
     * Withdraws a return request with a PUT that carries only the int id as a form field.
     */
    public static void returnCancel(int id, StringCallback callback) {

        OkGo.<String>put("https://api.shop.example/api/v3_5/return/cancel")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .execute(callback);
    }

    /**
     * Fetches the data used to prefill an edit of a return request by its id. The edited result is
     * later sent through returnUpdate.
     */
    public static void returnupdateDetail(String id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/return/updateDetail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .execute(callback);
    }

    /**
     * Sends the caller's JSON with a PUT. upJson comes first in the chain only as written order:
     * each builder call just records a value, and nothing goes out until execute, so the position
     * of upJson does not change the request.
     */
    public static void returnUpdate(String json, StringCallback callback) {

        OkGo.<String>put("https://api.shop.example/api/v3_5/return/update")
                .upJson(json)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }


    /**
     * Puts a caller-built JSON body to the same pay path that orderPay fills with form fields.
     * Here the caller controls every key.
     */
    public static void OrderPay(String json, StringCallback callback) {

        OkGo.<String>put("https://api.shop.example/api/v3_5/order/pay")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(callback);
    }

    /**
     * Creates an enterprise record with a POST of five form fields. use_member_currency is a
     * String here, unlike the double in confirmOrder, so it is sent exactly as the caller
     * formatted it, e.g. "10.00" stays "10.00".
     */
    public static void enterpriseCreate(String mobile, String area_code, String paytype, String from, String use_member_currency, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/enterprise/create")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("mobile", mobile)
                .params("area_code", area_code)
                .params("paytype", paytype)
                .params("from", from)
                .params("use_member_currency", use_member_currency)
                .execute(callback);
    }


    /**
     * Fetches an activity's product list. page and size are Strings here, so they pass through
     * without conversion and the caller must supply digits.
     */
    public static void getActivityProductList(String page, String size, String type, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/activity/productList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page)
                .params("size", size)
                .params("type", type)
                .execute(callback);
    }

    /**
     * The only method aimed at a different host from the rest of the class. The id is joined onto
     * the URL text by concatenation rather than added through params, so the request carries the
     * caller's string exactly as given. No other parameters are set.
     */
    public static void jpushTest(String id, StringCallback callback) {

        OkGo.<String>get("https://push.test.example/api/test?id=" + id)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches the overseas category list. It takes no arguments beyond the callback, so only the
     * shared headers identify the request.
     */
    public static void getOverseasCate(StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/overseas/cate")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches one page of overseas products. The category id cid is a String, while page and size
     * are ints.
     */
    public static void getOverseasProduct(int page, int size, String cid, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/overseas/product")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page)
                .params("size", size)
                .params("cid", cid)
                .execute(callback);

    }

    /**
     * Fetches the member's saved addresses with no query parameters. Entries are created by
     * addAddress and changed by editAddress.
     */
    public static void getAddressList(StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/member/addressList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);

    }

    /**
     * Fetches the member's team, identified only through the bearer token.
     */
    public static void getMyTeam(StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/business/team")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }


    /**
     * Fetches one page of a product's comments. showAuto is sent under the key show_auto and, like
     * the other three values, goes through the int overload.
     */
    public static void getcommentList(int product_id, int page, int size, int showAuto, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/commentList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("product_id", product_id)
                .params("page", page)
                .params("size", size)
                .params("show_auto", showAuto)
                .execute(callback);
    }

    /**
     * Fetches one page of withdrawal records filtered by a time string the caller formats.
     * getrewardLog sends the same three keys to a different path.
     */
    public static void withdrawList(int page, int size, String time, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/withdraw/lst")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page)
                .params("size", size)
                .params("time", time)
                .execute(callback);
    }

    /**
     * Fetches one page of reward log entries, using the same page, size and time keys as
     * withdrawList.
     */
    public static void getrewardLog(int page, int size, String time, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/rewardLog")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page)
                .params("size", size)
                .params("time", time)
                .execute(callback);
    }

    /**
     * Adds collected items with a POST. collect_ids is a single String, so any joining of several
     * IDs happens in the caller before the call.
     */
    public static void addCollect(String collect_ids, String type, StringCallback callback) {

        OkGo.<String>post("https://api.shop.example/api/v3_5/member/addCollect")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("collect_ids", collect_ids)
                .params("type", type)
                .execute(callback);
    }

    /**
     * Removes cart entries with a DELETE. cart_ids is sent as a form field in the request body,
     * since DELETE requests in this library carry params as a body.
     */
    public static void del_cart(String cart_ids, StringCallback callback) {

        OkGo.<String>delete("https://api.shop.example/api/v3_5/member/delCart")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("cart_ids", cart_ids)
                .execute(callback);
    }

    /**
     * Posts the payment password under pay_password so the server can check it. The outcome is
     * reported only through the callback.
     */
    public static void checkPaypwd(String pay_password, StringCallback callback) {

        OkGo.<String>post("https://api.shop.example/api/v3_5/business/checkPaypwd")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("pay_password", pay_password)
                .execute(callback);
    }

    /**
     * Deletes a bank card with a DELETE. Both the card id and the payment password go into the
     * request body.
     */
    public static void delBankCard(int member_bank_id, String pay_password, StringCallback callback) {

        OkGo.<String>delete("https://api.shop.example/api/v3_5/business/delBankCard")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("member_bank_id", member_bank_id)
                .params("pay_password", pay_password)
                .execute(callback);
    }

    /**
     * Fetches a product's detail by product_id. productDetail further down builds exactly the same
     * request, so either name gives the same result.
     */
    public static void ProductDetail(int product_id, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/productDetail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("product_id", product_id)
                .execute(callback);
    }

    /**
     * Deletes an order with a DELETE that carries only the int id as a form field.
     */
    public static void deleteOrder(int id, StringCallback callback) {

        OkGo.<String>delete("https://api.shop.example/api/v3_5/order/del")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .execute(callback);
    }

    /**
     * Asks for the handling fee of a withdrawal. The amount is a String, so formatting such as
     * decimal places is left to the caller, e.g. "100.00" is sent as typed.
     */
    public static void withdrawHandlingFee(String withdraw_money, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/withdraw/handlingFee")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("withdraw_money", withdraw_money)
                .execute(callback);
    }

    /**
     * Fetches one page of reward entries by type. The params are added in a different order from
     * the signature, which does not matter because the server reads them by key.
     */
    public static void reward(int page, int size, String type, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/reward")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", type)
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Fetches one page of group-buy products filtered by type and keyword. page and size are ints.
     */
    public static void groupProductList(String type, String keyword, int page, int size, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/group/productList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", type)
                .params("keyword", keyword)
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Fetches the share code for a group-buy product, identified by product_id.
     */
    public static void groupPwd(int product_id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/group/pwd")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("product_id", product_id)
                .execute(callback);
    }

    /**
     * Decodes a share code. The caller's content argument is sent under the key code, not under
     * its own name.
     */
    public static void groupPwddecode(String content, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/group/pwddecode")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("code", content)
                .execute(callback);
    }

    /**
     * Fetches a group order's detail. The id argument is sent as order_id, and the order number
     * comes first in this signature, the reverse of GetOrderDetail.
     */
    public static void groupDetail(String master_order_sn, String id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/order/groupDetail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("master_order_sn", master_order_sn)
                .params("order_id", id)
                .execute(callback);
    }

    /**
     * Fetches one page of members who joined a group-buy product.
     */
    public static void groupJoinList(int product_id, int page, int size, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/group/joinList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("product_id", product_id)
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Fetches the share data for a single product by product_id.
     */
    public static void shareProductInfo(int product_id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/product/shareInfo")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("product_id", product_id)
                .execute(callback);
    }

    /**
     * Fetches an agreement text chosen by the caller's type string.
     */
    public static void agreement(String type, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/agreement")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", type)
                .execute(callback);
    }

    /**
     * Looks up a referrer from an area code and a mobile number, both sent as query text.
     */
    public static void referrer(String area_code, String mobile, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/referrer")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("area_code", area_code)
                .params("mobile", mobile)
                .execute(callback);
    }

    /**
     * Fetches the banners for a placement named by type.
     */
    public static void getBanner(String type, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/banner")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", type)
                .execute(callback);
    }

    /**
     * Fetches one page of videos. video_id and the type filter are sent along with page and size.
     */
    public static void getVideoList(int video_id, String type, int page, int size, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/videoList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("video_id", video_id)
                .params("type", type)
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Likes a video with a POST of video_id. Its counterpart videounlike uses PUT, so the two do
     * not share one HTTP method.
     */
    public static void videoLike(int video_id, StringCallback callback) {

        OkGo.<String>post("https://api.shop.example/api/v3_5/video/like")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("video_id", video_id)
                .execute(callback);
    }

    /**
     * Removes a video like with a PUT of video_id as a form field.
     */
    public static void videounlike(int video_id, StringCallback callback) {

        OkGo.<String>put("https://api.shop.example/api/v3_5/video/unlike")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("video_id", video_id)
                .execute(callback);
    }

    /**
     * Fetches the member level list with no parameters. Its ids can be passed as level_id to
     * memberLeaderboard.
     */
    public static void memberLevelList(StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5//member/levelList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches a leaderboard for a level and a parent, both ints sent through the int overload.
     */
    public static void memberLeaderboard(int level_id, int parent_id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/member/leaderboard")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("level_id", level_id)
                .params("parent_id", parent_id)
                .execute(callback);
    }

    /**
     * Fetches activity share data selected by type.
     */
    public static void activityShareInfo(String type, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/activity/shareInfo")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", type)
                .execute(callback);
    }

    /**
     * Fetches the flash-sale time slots with no parameters.
     */
    public static void getKillTime(StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/seckillTimeList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches one page of products by keyword, category id and sort. getProductList hits the same
     * path but sends type instead of keyword and cid.
     */
    public static void productList(String keyword, int page, int size, int cid, String sort, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/productList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("keyword", keyword)
                .params("page", page)
                .params("size", size)
                .params("cid", cid)
                .params("sort", sort)
                .execute(callback);
    }

    /**
     * Fetches share data for an article whose id is passed as text.
     */
    public static void articleShareInfo(String id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/article/shareInfo")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .execute(callback);
    }


    /**
     * The integer fields are sent as strings. Because of address + "", a null address is sent as
     * the text "null". labelId is sent under the key label_id.
     */
    public static void addAddress(String consignee, String area_code, String mobile,
                                  int is_default, int country_id, int province_id, int city_id, int district_id, String address,
                                  String labelName, String labelId, int town_id, StringCallback callback) {

        // Every address field goes into the POST form body, and every numeric id is included even
        // when it is zero, e.g. a town_id of 0 is sent as "0" rather than left out.
        OkGo.<String>post("https://api.shop.example/api/v3_5/member/addAddress")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("consignee", consignee)
                .params("area_code", area_code)
                .params("mobile", mobile)
                .params("is_default", is_default + "")
                .params("country_id", country_id + "")
                .params("province_id", province_id + "")
                .params("city_id", city_id + "")
                .params("district_id", district_id + "")
                .params("address", address + "")
                .params("label_id", labelId)
                .params("town_id", town_id + "")
                .execute(callback);
    }

    /**
     * Updates an address with a PUT carrying the same fields as addAddress plus the address id
     * under the key id. The same + "" conversions apply, so a null address again becomes "null".
     * addressId itself goes through the int overload.
     */
    public static void editAddress(String consignee, String area_code, String mobile, int is_default, int country_id, int province_id, int city_id, int district_id, String address,
                                   String labelName, String labelId, int town_id, int addressId, StringCallback callback) {

        OkGo.<String>put("https://api.shop.example/api/v3_5/member/editAddress")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("consignee", consignee)
                .params("area_code", area_code)
                .params("mobile", mobile)
                .params("is_default", is_default + "")
                .params("country_id", country_id + "")
                .params("province_id", province_id + "")
                .params("city_id", city_id + "")
                .params("district_id", district_id + "")
                .params("address", address + "")
                .params("label_id", labelId)
                .params("town_id", town_id + "")
                .params("id", addressId)
                .execute(callback);
    }

    /**
     * Fetches a merchant's home page data by merchant_id.
     */
    public static void getMerchantHome(int merchant_id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/home")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("merchant_id", merchant_id)
                .execute(callback);
    }

    /**
     * Fetches a merchant's profile by merchant_id. The request is built the same way as
     * getMerchantHome but targets a different path.
     */
    public static void MerchantInfo(int merchant_id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/info")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("merchant_id", merchant_id)
                .execute(callback);
    }

    /**
     * Fetches one page of a merchant's products. Here sort is an int, unlike the String sort in
     * productList, and keyword and cid narrow the results.
     */
    public static void getMerchantProducts(int merchant_id, int page, int size, int sort, int cid, String keyword, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/products")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("merchant_id", merchant_id)
                .params("sort", sort)
                .params("page", page)
                .params("size", size)
                .params("cid", cid)
                .params("keyword", keyword)
                .execute(callback);
    }

    /**
     * Fetches the coupons shown on one product's page. Any coupon id from it can be claimed
     * through receiveCoupon.
     */
    public static void ProductCoupon(int product_id, StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/product/coupon")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("product_id", product_id)
                .execute(callback);
    }

    /**
     * Claims a coupon with a POST of coupon_id as a form field.
     */
    public static void receiveCoupon(int coupon_id, StringCallback callback) {

        OkGo.<String>post("https://api.shop.example/api/v3_5/member/receiveCoupon")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("coupon_id", coupon_id)
                .execute(callback);
    }

    /**
     * Fetches the member's cart with no query parameters. Its entry IDs feed cart_ids in the
     * settlement and order calls.
     */
    public static void getCartList(StringCallback callback) {

        OkGo.<String>get("https://api.shop.example/api/v3_5/member/cartList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * 根据购物车ID获取所有可用优惠券
     */
    public static void OrderCoupon(String cart_ids, StringCallback callback) {
        // Sends cart_ids as one query string. This is the same key that confirmOrder and
        // CartSettlement use, so a caller can pass the same joined value to all three.
        OkGo.<String>get("https://api.shop.example/api/v3_5/order/coupon")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("cart_ids", cart_ids)
                .execute(callback);
    }

    /**
     * Searches merchants by keyword, one page at a time.
     */
    public static void SearchMerchant(String keyword, int page, int size, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/search/merchant")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("keyword", keyword)
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Deletes a collected item with a DELETE. It takes one int id and a caller type, while
     * memberDelCollect takes a String of ids and always sends the type product.
     */
    public static void delCollect(int member_collect_ids, String type, StringCallback callback) {
        OkGo.<String>delete("https://api.shop.example/api/v3_5/member/delCollect")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("member_collect_ids", member_collect_ids)
                .params("type", type)
                .execute(callback);
    }

    /**
     * Fetches one page of a merchant's coupons.
     */
    public static void merchantCoupons(int merchant_id, int page, int size, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/coupons")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("merchant_id", merchant_id)
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Fetches a merchant's product categories. Their ids can be passed as cid to
     * getMerchantProducts.
     */
    public static void MerchantCategories(int merchant_id, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/categories")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("merchant_id", merchant_id)
                .execute(callback);
    }

    /**
     * Fetches one page of a merchant's buyer-show posts. size is added before page, which is
     * harmless because the keys are read by name.
     */
    public static void MerchantBuyerShowList(int merchant_id, int page, int size, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/buyerShow/list")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("merchant_id", merchant_id)
                .params("size", size)
                .params("page", page)
                .execute(callback);
    }

    /**
     * Fetches one buyer-show post by show_id.
     */
    public static void merchantBuyerShowDetail(int show_id, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/buyerShow/detail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("show_id", show_id)
                .execute(callback);
    }

    /**
     * Likes a buyer-show post. The show_id argument is sent under the key comment_id, so the wire
     * key does not match the parameter name.
     */
    public static void addBuyShowLike(int show_id, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/merchant/buyerShow/like")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("comment_id", show_id)
                .execute(callback);
    }

    /**
     * Removes a buyer-show like. Like addBuyShowLike it uses POST and sends the id as comment_id.
     */
    public static void removeLike(int show_id, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/merchant/buyerShow/unlike")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("comment_id", show_id)
                .execute(callback);
    }

    /**
     * Posts a comment on a buyer-show post. comment_id and review_id are ints and the comment text
     * is sent as given.
     */
    public static void merchantBuyerShowComment(int comment_id, int review_id, String comment, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/merchant/buyerShow/comment")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("comment_id", comment_id)
                .params("review_id", review_id)
                .params("comment", comment)
                .execute(callback);
    }

    /**
     * Fetches one page of comments on a buyer-show post identified by show_id.
     */
    public static void MerchantBuyerShowCommentList(int show_id, int page, int size, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/buyerShow/commentList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("show_id", show_id)
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Fetches a merchant's menu. The argument merchanId is sent under the key merchant_id.
     */
    public static void getMerchantMenu(int merchanId, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/menu")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("merchant_id", merchanId)
                .execute(callback);
    }

    /**
     * Fetches a merchant's activities, again sending merchanId as merchant_id.
     */
    public static void getMerchantActivity(int merchanId, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/activity")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("merchant_id", merchanId)
                .execute(callback);
    }

    /**
     * Fetches one product comment by comment_id.
     */
    public static void getProductCommentDetail(int comment_id, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/product/commentDetail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("comment_id", comment_id)
                .execute(callback);
    }

    /**
     * Fetches one page of replies to a product comment.
     */
    public static void getProductReviewList(int comment_id, int page, int size, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/product/reviewList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("comment_id", comment_id)
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Likes a review with a POST of review_id.
     */
    public static void reviewLike(int review_id, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/review/like")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("review_id", review_id)
                .execute(callback);
    }

    /**
     * Removes a review like, also with POST, unlike the video pair where unliking uses PUT.
     */
    public static void reviewUnlike(int review_id, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/review/unlike")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("review_id", review_id)
                .execute(callback);
    }

    /**
     * Fetches share data for a merchant by merchant_id.
     */
    public static void merchantShare(int merchant_id, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/merchant/share")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("merchant_id", merchant_id)
                .execute(callback);
    }

    /**
     * Fetches one page of messages of a given type. getMessageList builds the same request with
     * the same keys.
     */
    public static void MessageGetList(int type, int page, int size, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/messages/getList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", type)
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Fetches the message types with no parameters. Their values can be used as the type in
     * MessageGetList.
     */
    public static void MessagesTypeGetList(StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/messagesType/getList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches one page of the member's coupons. All three values are turned into text by hand, so
     * a null type is sent as the text "null".
     */
    public static void MemberCoupon(int page, int size, String type, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/member/coupon")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page + "")
                .params("size", size + "")
                .params("type", type + "")
                .execute(callback);
    }

    /**
     * Sends a POST with no fields at all. Only the shared headers, including the bearer token,
     * identify the member.
     */
    public static void messagesSend(StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/messages/send")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches one page of comments on a video. video_id and video_type are converted by hand,
     * while page and size use the int overload; both give the same digits.
     */
    public static void videoCommentList(int page, int size, int video_id, int video_type, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/video/comment/getList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("video_id", video_id + "")
                .params("video_type", video_type + "")
                .params("page", page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Posts a comment on a video. content + "" means a null comment is sent as the text "null"
     * rather than being left out.
     */
    public static void videoComment(int video_id, String content, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/video/comment")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("video_id", video_id + "")
                .params("content", content + "")
                .execute(callback);
    }

    /**
     * Deletes a message with a DELETE carrying message_id, converted to text, in the body.
     */
    public static void deleteMessage(int message_id, StringCallback callback) {
        OkGo.<String>delete("https://api.shop.example/api/v3_5/messages/del")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("message_id", message_id + "")
                .execute(callback);
    }

    /**
     * Marks messages read with a POST. type and all are converted to text by hand, while
     * message_id uses the int overload.
     */
    public static void MessageRead(int type, int all, int message_id, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/messages/read")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", type + "")
                .params("all", all + "")
                .params("message_id", message_id)
                .execute(callback);
    }

    /**
     * Fetches a zone's detail by type_id.
     */
    public static void getZoneDetail(int type_id, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/zone/detail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type_id", type_id)
                .execute(callback);
    }

    /**
     * Fetches one page of log entries filtered by type.
     */
    public static void getLog(int page, int size, String type, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/log")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", "p_all_detail")
                .params("page", page)
                .params("size", size)
                .params("type", type)
                .execute(callback);
    }


    /**
     * Fetches the level settings with no parameters.
     */
    public static void levelSetting(StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/levelSetting")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches one business article by an int id.
     */
    public static void businessArticle(int id, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/business/article")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .execute(callback);
    }

    /**
     * Fetches the member's product view history with no parameters.
     */
    public static void getFootPrint(StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/member/productViewLog")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches the full category list with no parameters.
     */
    public static void getCate(StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/cate")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }


    /**
     * Changes the bound mobile number with a POST of six fields. Each short name is renamed on the
     * wire, e.g. old_areacode becomes old_area_code and old_code becomes old_verification_code.
     */
    public static void resetMobile(String old_mobile, String old_areacode, String old_code, String new_mobile, String new_areacode, String new_code, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/member/resetMobile")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("old_mobile", old_mobile)
                .params("old_area_code", old_areacode)
                .params("old_verification_code", old_code)
                .params("new_mobile", new_mobile)
                .params("new_area_code", new_areacode)
                .params("new_verification_code", new_code)
                .execute(callback);
    }

    /**
     * Fetches the registration settings with no parameters.
     */
    public static void RegisterConfig(StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/registerConfig")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Binds an external account with a POST. user_code_dw and user_password are sent as form
     * fields.
     */
    public static void BindECAccount(String user_code_dw, String user_password, StringCallback callback) {
        OkGo.<String>post("https://api.shop.example/api/v3_5/member/bindECAccount")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("user_code_dw", user_code_dw)
                .params("user_password", user_password)
                .execute(callback);
    }

    /**
     * Fetches one help article by an id passed as text.
     */
    public static void helpArticle(String id, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5//helpArticle")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id", id)
                .execute(callback);
    }

    /**
     * Builds exactly the same request as ProductDetail above, so either name gives the same
     * result.
     */
    public static void productDetail(int product_id, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/productDetail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("product_id", product_id)
                .execute(callback);
    }

    /**
     * Fetches a signature value for the chat feature with no parameters.
     */
    public static void echatSign(StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5//echatSign")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches one page of coupons the member can still claim. It uses the same text conversions as
     * MemberCoupon, so a null type becomes "null".
     */
    public static void MemberCouponCanBeReceive(int page, int size, String type, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/member/couponCanBeReceive")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page + "")
                .params("size", size + "")
                .params("type", type + "")
                .execute(callback);
    }

    /**
     * Fetches coupons tied to an order. The order number is sent under order_master_sn, unlike the
     * master_order_sn key used by the other order calls.
     */
    public static void OrderReceiveCoupon(String orderMasterSn, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/order/receiveCoupon")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("order_master_sn", orderMasterSn)
                .execute(callback);
    }

    /**
     * Fetches the home page data, always sending the fixed platform type android.
     */
    public static void getIndex(StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/index")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", "android")
                .execute(callback);
    }

    /**
     * Fetches one page of growth log entries for a given member. year and month are Strings, and
     * memberId is sent as member_id.
     */
    public static void getBusinessGrowthLog(int page, int size, String type, String year, String month, int memberId, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/business/growthLog")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", type)
                .params("page", page)
                .params("size", size)
                .params("year", year)
                .params("month", month)
                .params("member_id", memberId)
                .execute(callback);
    }

    /**
     * Fetches the growth statistics for memberId, sent as member_id.
     */
    public static void growthLogStatistics(int memberId, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/growthLogStatistics")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("member_id", memberId)
                .execute(callback);
    }

    /**
     * Fetches the shipping company list. One of its ids is what ReturnExpress expects as
     * shippingCompanyId.
     */
    public static void getShippingCompany(StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/shippingCompany")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Posts a caller-built JSON body to extend a return request. As in returnUpdate, upJson
     * appears before the headers only by position in the chain.
     */
    public static void returnExtend(String json, StringCallback callback) {

        OkGo.<String>post("https://api.shop.example/api/v3_5/return/extend")
                .upJson(json)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Submits the return shipment with a GET, so all three values travel in the query string.
     * shippingCompanyId is sent under the key shipper_code.
     */
    public static void ReturnExpress(String returnID, String deliverySn, String shippingCompanyId, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/return/express")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("return_id", returnID)
                .params("delivery_sn", deliverySn)
                .params("shipper_code", shippingCompanyId)
                .execute(callback);
    }

    /**
     * Fetches which items of an order can be commented on, sending orderId as order_id.
     */
    public static void OrderAbleComment(String orderId, StringCallback callback) {
        OkGo.<String>get("https://api.shop.example/api/v3_5/order/ableComment")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("order_id", orderId)
                .execute(callback);
    }

    //获取商城频道列表
    public static void productChanelList(String type, StringCallback callback) {
        // Sends the caller's type as the only query parameter.
        OkGo.<String>get("https://api.shop.example/api/v3_5/productChannelList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type", type)
                .execute(callback);
    }

    //审核信息
    public static void MemberIdCardInfo(StringCallback callback) {
        // Sends no parameters, so only the bearer token selects whose information is returned.
        OkGo.<String>get("https://api.shop.example/api/v3_5/member/idCardInfo")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    //绑定上级
    public static void memberBindParent(String user_code_dw, StringCallback callback) {

        // Binds the member to a superior with a POST of user_code_dw as a form field.
        OkGo.<String>post("https://api.shop.example/api/v3_5/member/bindParent")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("user_code_dw", user_code_dw)
                .execute(callback);
    }

    /**
     * 商城商品列表
     */
    public static void getProductList(int page, int size, String sort, String type, StringCallback callback) {
        // Fetches one page of products by sort and type, on the same path as productList but
        // without keyword or cid.
        OkGo.<String>get("https://api.shop.example/api/v3_5/productList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page", page)
                .params("size", size)
                .params("sort", sort)
                .params("type", type)
                .execute(callback);
    }

    /**
     * 秒杀商品列表
     *
     * @param id 秒杀场次ID
     */
    public static void getSeckillGoodsList(int id, StringCallback callback) {
        // The session id is sent under the key seckill_id.
        OkGo.<String>get("https://api.shop.example/api/v3_5/seckill/productList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("seckill_id", id)
                .execute(callback);
    }

    /**
     * 实名认证
     *
     * @param idcard               身份证号码
     * @param realName             名字
     * @param idcard_positive_img  身份证正面图片
     * @param idcard_negative_img  身份证反面图片
     */
    public static void realNameVerify(String idcard, String realName, String idcard_positive_img, String idcard_negative_img, StringCallback callback) {
        // Sends the four values as PUT form fields, with realName renamed to real_name. It also
        // adds a fixed type of 0 that the caller cannot change.
        OkGo.<String>put("https://api.shop.example/api/v3_5/business/realnameVerify")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("idcard", idcard)
                .params("real_name", realName)
                .params("idcard_positive_img", idcard_positive_img)
                .params("idcard_negative_img", idcard_negative_img)
                .params("type", 0)
                .execute(callback);
    }


    /**
     * 获取消息列表
     *
     * @param type 訊息類型
     * @param page 當前頁數
     * @param size 每頁 條數
     */
    public static void getMessageList(int type,  int page, int size, StringCallback callback) {
            // Builds the same request as MessageGetList, with the same path and keys.
            OkGo.<String>get("https://api.shop.example/api/v3_5/messages/getList")
                    .cacheKey("cacheKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                    .headers("Accept", "*/*")
                    .headers("Accept-Language", My.config.language)
                    .headers("Content-Type", "application/json")
                    .params("type",type)
                    .params("page",page)
                    .params("size",size)
                    .execute(callback);
    }

    /**
     * 获取板块商品列表
     *
     * @param typeId     专区ID
     * @param page      页码
     * @param size     一页显示
     */
    public static void getZoneProductList(int typeId,  int page, int size, int is_optional, StringCallback callback) {
            // typeId is sent as type_id. is_optional is added as a fourth int filter.
            OkGo.<String>get("https://api.shop.example/api/v3_5/zone/productList")
                    .cacheKey("cacheKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                    .headers("Accept", "*/*")
                    .headers("Accept-Language", My.config.language)
                    .headers("Content-Type", "application/json")
                    .params("type_id",typeId)
                    .params("page",page)
                    .params("size",size)
                    .params("is_optional",is_optional)
                    .execute(callback);

    }

    /**
     * Fetches a group-buy record's detail. recordId is sent as record_id.
     */
    public static void groupDetailNotPay(String recordId,StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/group/detail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("record_id",recordId)
                .execute(callback);
    }

    /**
     * Fetches one page of the member's group-buy records. status, page and size are all Strings
     * and are passed through unchanged.
     */
    public static void groupList(String status,String page,String size,StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/group/list")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("status",status)
                .params("page",page)
                .params("size",size)
                .execute(callback);
    }

    /**
     * Fetches share data for a group-buy record. Here recordId is an int, unlike the String in
     * groupDetailNotPay.
     */
    public static void shareGroup(int recordId,StringCallback callback){
            OkGo.<String>get("https://api.shop.example/api/v3_5/group/share")
                    .cacheKey("cacheKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                    .headers("Accept", "*/*")
                    .headers("Accept-Language", My.config.language)
                    .headers("Content-Type", "application/json")
                    .params("record_id",recordId)
                    .execute(callback);
    }

    /**
     * Fetches the detail for opening a group buy, by an id passed as text.
     */
    public static void opendetail(String id,StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/group/openDetail")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id",id)
                .execute(callback);
    }

    /**
     * Requests new tokens with a PUT. Both the current access token and the stored refresh token
     * are read from SpGo.user() when the call is made. Saving the returned tokens is left to the
     * callback; until then, later calls keep sending the old access token.
     */
    public static void updateToken(StringCallback callback){
        OkGo.<String>put("https://api.shop.example/api/v3_5/refreshToken")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("refresh_token",SpGo.user().getRefreshToken())
                .execute(callback);
    }

    /**
     * Sets a new mobile number with a POST. The three arguments are sent as new_mobile,
     * new_area_code and new_verification_code.
     */
    public static void setMobile(String newPhone,String areaCode,String code,StringCallback callback){
        OkGo.<String>post("https://api.shop.example/api/v3_5/member/setMobile")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("new_mobile",newPhone)
                .params("new_area_code",areaCode)
                .params("new_verification_code",code)
                .execute(callback);
    }

    /**
     * Resets the payment password with a PUT. It sends the mobile number, its area code, the new
     * password and the verification code as form fields.
     */
    public static void mobileResetPayPwd(String areaCode,String mobile,String paypwd,String code,StringCallback callback){
        OkGo.<String>put("https://api.shop.example/api/v3_5/business/mobileResetPaypwd")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("area_code",areaCode)
                .params("mobile",mobile)
                .params("pay_password",paypwd)
                .params("verification_code",code)
                .execute(callback);
    }

    /**
     * Fetches an order's products. order_id is sent under the key id.
     */
    public static void orderProduct(String order_id,StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/order/product")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id",order_id)
                .execute(callback);
    }

    /**
     * Reads comment data with a GET on the same path that CommentOrder posts to. The HTTP method
     * is what tells the two requests apart.
     */
    public static void orderComment(String order_id,StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/order/comment")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id",order_id)
                .execute(callback);
    }

    /**
     * Fetches one page of the member's collected items of a given type.
     */
    public static void memberCollectList(int page,int size,String type,StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/member/collectList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("page",page)
                .params("size",size)
                .params("type",type)
                .execute(callback);
    }

    /**
     * Deletes collected items by a String of ids. The type is always product, so this cannot
     * remove other kinds of collected items.
     */
    public static void memberDelCollect(String ids,StringCallback callback){
        OkGo.<String>delete("https://api.shop.example/api/v3_5/member/delCollect")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("member_collect_ids",ids)
                .params("type","product")
                .execute(callback);
    }

    /**
     * Checks for an app update, always sending the platform type android along with the caller's
     * version string.
     */
    public static void checkVersion(String version,StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/checkVersion")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("type","android")
                .params("version",version)
                .execute(callback);
    }

    /**
     * Fetches the member center summary with no parameters.
     */
    public static void CenterInfo(StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/member/centerInfo")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches the settlement for selected cart entries. cartId is sent as cart_ids.
     */
    public static void CartSettlement(String cartId,StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/member/cartSettlement")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("cart_ids",cartId)
                .execute(callback);
    }

    /**
     * Changes a cart entry's quantity with a PUT. Both id and number are Strings and are sent as
     * given, e.g. "3".
     */
    public static void changeCartNum(String id,String number,StringCallback callback){
        OkGo.<String>put("https://api.shop.example/api/v3_5/member/changeCartNum")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("id",id)
                .params("number",number)
                .execute(callback);
    }

    /**
     * Fetches the tab configuration with no parameters.
     */
    public static void tab(StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/tab")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }

    /**
     * Fetches the account list with no parameters.
     */
    public static void getAccountList(StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/accountList")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .execute(callback);
    }


    /**
     * Fetches one page of barter products. id is sent as barter_id, and size goes out under the
     * key limit, the only place in the class where the page size uses that key.
     */
    public static void getBarterProductList(int id,int page,int size,StringCallback callback){
        OkGo.<String>get("https://api.shop.example/api/v3_5/barter/product/list")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("barter_id",id)
                .params("page",page)
                .params("limit",size)
                .execute(callback);
    }

    /**
     * Posts a barter product change. The int id is sent as barter_id and the String productId as
     * product_id.
     */
    public static void updateBarterProduct(int id,String productId,StringCallback callback){
        OkGo.<String>post("https://api.shop.example/api/v3_5/barter/product/update")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("barter_id",id)
                .params("product_id",productId)
                .execute(callback);
    }
}
