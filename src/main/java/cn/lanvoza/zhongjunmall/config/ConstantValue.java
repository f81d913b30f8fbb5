/*
 * Collects fixed values shared across the app as public static final fields, with no methods:
 * string keys and flag names, small integer aliases, request and result codes, main-page indices,
 * and short string tags that name notice and record kinds. Each field is a compile-time constant,
 * so Java inlines its value into the classes that read it. Changing a value therefore means
 * rebuilding every class that uses it, not only this one.
 */
package cn.lanvoza.zhongjunmall.config;

/**
 * 常量
 */
public class ConstantValue {
    /**
     * Plain string keys. Code that stores a value under one of these and code that reads it back
     * must both use the same constant so the two sides match.
     */
    public final static String WELCOME_VERSION = "welcome_version";
    public final static String SHARED_PRENFRENCE_NAME = "shared_prefrence";
    //微信token
    public final static String WX_APP_ID = "YOUR_WX_APP_ID";
    public final static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * qq的id
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public final static String USERINFO = "userinfo";

    /**
     * Integer aliases 0 through 6. The address and relogin codes below are built from ZERO and
     * ONE, so changing either of those also shifts those codes.
     */
    public final static int ZERO = 0;
    public final static int ONE = 1;
    public final static int TWO = 2;
    public final static int THREE = 3;
    public final static int FOUR = 4;
    public final static int FIVE = 5;
    public final static int SIX = 6;

    /**
     * Codes 1, 2 and 3 for the camera, album and crop steps. They must stay distinct so a result
     * handler can tell which step returned.
     */
    public final static int CAMERA_CODE = 1;
    public final static int ALBUM_CODE = 2;
    public final static int AFTER_CUT=3;
    /**
     * This and REQUEST_CODE_GET_ADDRESS both evaluate to 2000 + 1 = 2001, so one number serves as
     * both the request code and the result code of the address pick.
     */
    public final static int RESPONSE_CODE_GET_ADDRESS=2000+ONE;
    public final static int REQUEST_CODE_GET_ADDRESS=2000+ONE;
    /**
     * Evaluates to 2000 + 0 = 2000, while the relogin request code on the next line is 1000 + 0 =
     * 1000. Unlike the address pair above, these two are different numbers.
     */
    public final static int RESPONSE_CODE_RELOGIN_SUCCESS=2000+ZERO;
    public final static int REQUEST_CODE_RELOGIN=1000+ZERO;
    //主页面
    public final static int PAGE_HOME = 0;
    /**
     * PAGE_HOME is 0 and these follow as 1, 2 and 3, giving four distinct values, one per main
     * section.
     */
    public final static int PAGE_RETAIL = 1;
    public final static int PAGE_WHOLESALE = 2;
    public final static int PAGE_MALL = 3;

    /**
     * Flag names work the same way as the keys above: the sender and the receiver must use this
     * same constant, or the value stored under it is not found.
     */
    public final static String FLAG_MAIN_PAGE = "flag_main_page";
    public final static String FLAG_RELOGIN = "flag_relogin";//重新登陆
    public final static String FLAG_ORDER_TYPE="flag_order_type";
    public final static String FLAG_ORDER_STATE="flag_order_state";
    public final static String FIRST_ENTER="first_enter";
    
    //学生零售确认购货 成功通知 retailConfirm
    public final static String SUCCESS_RETAIL_CONFIRM="retailConfirm";
    
    //学生零售 退货通知 retailReplace
    public final static  String SUCCESS_RETAIL_REPLACE="retailReplace";
    
    //学生零售 提货通知 retailPickup
    public final static  String SUCCESS_RETAIL_PICKUP="retailPickup";
    
    //学生零售 换货通知 retailExchange
    public final static  String SUCCESS_RETAIL_EXCHANGE="retailExchange";
    
    //学生批发 发货通知 wholesaleConsign
    public final static  String SUCCESS_WHOLESALE_CONSIGN="wholesaleConsign";
    
    //学生批发 确认购货成功 wholesaleConfirm
    public final static  String SUCCESS_WHOLESALE_CONFIRM="wholesaleConfirm"; 
    // 学生批发 退货通知
    public final static String SUCCESS_WHOLESALE_REPLACE = "wholesaleReplace";
    
    // 学生批发 提货通知
    public final static String SUCCESS_WHOLESALE_PICKUP = "wholesalePickup";
    
    //定额转让通知（配额无变化） product_transfer
    public final static  String SUCCESS_PRODUCT_TRANSFER="product_transfer";
    
    //定额转让通知（平台配额变化） quota_transfer_platform
    public final static  String SUCCESS_QUOTA_TRANSFER_PLATFORM="quota_transfer_platform"; 
    
    //定额转让通知（对方配额变化） quota_transfer_people
    public final static  String SUCCESS_QUOTA_TRANSFER_PEOPLE="quota_transfer_people";
    
    //充值通知 recharge
    public final static String SUCCESS_RECHARGE="recharge";
    
    //当前账户配额流水
    public final static String RECORD_QUOTA="quota";
    
    //当前账户余额流水
    public final static String RECORD_BALANCE="recordBalance";
    
    //充值
    public final static String RECORD_RECHARGE="recharge";
    
    //提现
    public final static String RECORD_WITHDRAW="withdraw";
    
    //消费
    public final static String RECORD_CONSUME ="consume";
    
    //退货
    public final static String RECORD_REPLACE="replace";
    
    //佣金转账余额
    public final static String SUCCESS_COMMISSION_TO_BALANCE = "commission_to_balance";
    
    //佣金  get
    public final static String RECORD_COMMISSION="commission";
    
    //配额提现
    public final static String RECORD_EXCHANGE_QUOTA="exchange_quota";
    
    /**
     * 配额转让
     */
    public final static String RECORD_TRANSFER_QUOTA="transfer_quota";
    /**
     * 配额消费
     */
    public final static String RECORD_CONSUME_QUOTA="consume_quota";
    
    /**
     * 冻结账户余额
     */
    public final static String RECORD_FROZEN_BALANCE="frozenBalance";
    
    /**
     * 帮助文件
     */
    public final static String HELP_URL="helpUrl";
    /**
     * 个人中心
     */
    public final static String PERSOANL_URL = "personalUrl";
    /**
     * 首页banner url
     */
    public final static String HOME_URL = "homeUrl";
    /**
     * 会话id
     */
    public final static String SESSION_ID = "sessionId";

    /**
     * 个推的id
     */
    public final static String GETUI_ID = "getuiID";

    /**
     * A string flag like the others. The value stored under it is set in one place and read in
     * another, so both must refer to this constant rather than repeat the text.
     */
    public final static String FLAG_SELECT_ADDRESS="flag_select_address";

    public final static String FLAG_ADDRESS="flag_address";//地址 FLAG_ADDRESS  返回 银行类型

    /**
     * RecycleView分页每页容量
     */
    public final static String PAGE_SIZE = "10";

    /**
     * 批发订单+零售订单发货人相同
     */
    public final static String IS_SAME_PEOPLE="is_same_people";
}
