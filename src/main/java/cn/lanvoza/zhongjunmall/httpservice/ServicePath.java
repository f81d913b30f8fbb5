/*
 * Holds the HTTP endpoint addresses the app calls, as public static final String constants grouped
 * under short labels by feature: login and agreements, mall catalog and cart, wallet and
 * commission, addresses and banks, account settings, messages, orders, and wholesale, consignment
 * and stock pickup. The class has no state and no methods. Each constant is a compile-time
 * constant, so Java copies its value into every class that reads it, and a changed address only
 * reaches those classes after they are recompiled. Most API entries write the full host and
 * shop-api prefix out in each string instead of building it from SERVICE_LOCATION, which holds
 * that bare prefix, so a host change means editing every such line. The HTML agreement and about
 * pages sit on a separate static-content host.
 */
package cn.lanvoza.zhongjunmall.httpservice;

/**
 * 接口类
 */
public class ServicePath {
    //登录
    public static final String LOGIN="https://api.mall.example/shop-api/loginCheck";
    //隐私协议
    public static final String AGREEMENT_PRIVACY="https://cdn.mall.example/html/protocol.html";
      //注册协议
    public static final String AGREEMENT_REGISTER="https://cdn.mall.example/html/reg.html";
    //关于我们
    public static final String ABOUT_US="https://cdn.mall.example/html/about.html";
    //转账协议
    public static final String AGREEMENT_TRANSFER_MONEY="https://cdn.mall.example/html/transAgreement.html";
    //提单协议
    public static final String AGREEMENT_CONSIGN="https://cdn.mall.example/html/trans.html";
    //提货协议
    public static final String AGREEMENT_PICKUP="";
    //置换协议
    public static final String AGREEMENT_REPLACE="";
    //额度释放
    public static final String AGREEMENT_QUOTA_RELEASE="";
    //额度转平台
    public static final String AGREEMENT_QUOTA_TRANSFER_PLATFORM="";
    //额度转他人
    public static final String AGREEMENT_QUOTA_TRANSFER_PEOPLE="";
    //货品转他人
    public static final String AGREEMENT_PRODUCT_TRANSFER_PEOPLE="";
    //消费额度转平台
    public static final String AGREEMENT_CONSUME_QUOTA_TRANSFER_PLATFORM="";
    //协议
    public static final String AGREEMENT="";
    //轮播图
    public static final String BANNER="https://api.mall.example/shop-api/home/homeShowList";
    //公告
    public static final String NEWS_LIST ="https://api.mall.example/shop-api/home/newsList";
    //商城首页
    public static final String MALL_INDEX="https://api.mall.example/shop-api/goods/showShopHome";
    //商城分类
    public static final String MALL_GOODS_TYPE="https://api.mall.example/shop-api/goods/showGoodsType";
    //分类商品列表
    public static final String MALL_GOODS_LIST="https://api.mall.example/shop-api/goods/showTypeGoods";
    //商品详情
    public static final String MALL_GOODS_DETAIL="https://api.mall.example/shop-api/goods/showGoodsDetails";
    //添加购物车
    public static final String ADD_TO_CART="https://api.mall.example/shop-api/goodsResale/addShoppingCart";
    //起购库存
    public static final String GET_STOCK="https://api.mall.example/shop-api/goodsResale/getStock";
    //重新编辑购物车
    public static final String SHOPPING_CART_EDIT="https://api.mall.example/shop-api/goodsResale/addDiffShopCart";
    //删除购物车
    public static final String SHOPPING_CART_DELETE="https://api.mall.example/shop-api/goodsResale/editShoppingCart";
    //购物车列表
    public static final String SHOPPING_CART_LIST="https://api.mall.example/shop-api/goodsResale/shoppingCartList";
    //购物车下单支付
    public static final String RETAIL_PAY_PASSWORD="https://api.mall.example/shop-api/goodsResale/resaleOrderSubmit";
    //库存商品列表
    public static final String RETAIL_LIST="https://api.mall.example/shop-api/goodsResale/resaleShow";
    //库存商品详情
    public static final String RETAIL_DETAIL="https://api.mall.example/shop-api/goodsResale/resaleDetail";
    //查询支付订单状态
    public static final String SEARCH_ORDER_STATUS="https://api.mall.example/shop-api/pay/queryAdapayPayOrder";
    //提交订单
    public static final String MALL_SUBMIT_ORDER="https://api.mall.example/shop-api/goods/submitOrder";
    //商家账号
    //商家注册
    public static final String REGISTER="https://api.mall.example/shop-api/memberregistered";
    //商家钱包信息展示
    public static final String PERS_WALLET="https://api.mall.example/shop-api/wallet/show";
    //个人钱包转账
    public static final String BTN_TRANSFER="https://api.mall.example/shop-api/";
    //收益提现
    /**
     * reqamount，reqbank
     * */
    public static final String WITHDRAW_APPLY_PERSONAL="https://api.mall.example/shop-api/submitReview";
    //个人钱包明细
    /**
     * pageNum:1
     * pageSize:10
     * transType：1,提现 2，充值 3,转账 4、提货 5、返佣  6，额度转增  7、余额兑换
     * */
    public static final String PERS_OBJECT_ORDER="https://api.mall.example/shop-api/ldworth/ldworthshow";
    //展示可转赠额度
    public static final String PERS_RELEASE_QUOTA="https://api.mall.example/shop-api/laquota/ldTransferQuota";
    //商家额度交易
    public static final String PERS_TRANSFER_QUOTA="https://api.mall.example/shop-api/laquota/ldquotaShow";
    //商家身份证上传
    public static final String COMMISSION_UPLOAD_IDCARD="https://api.mall.example/shop-api/xfs/senCardInfo";
    //佣金信息
    public static final String COMMISSION_INFO="https://api.mall.example/shop-api/getYjWithdraw";
    //查询可提现余额
    public static final String WITHDRAW_USABLE="https://api.mall.example/shop-api/withdrawshow";
    //佣金提现
    public static final String WITHDRAW_CONFIRM="https://api.mall.example/shop-api/confrimWithdraw";
    //佣金转出
    public static final String COMMISSION_CONFIRM2="https://api.mall.example/shop-api/deposit/yjtransferbala";
    //佣金撤销
    public static final String OMMISSION_CANCLE="https://api.mall.example/shop-api/withdrawRevoke";
    //虾米分佣转出
    public static final String COMMISSION_CONFIRM1="https://api.mall.example/shop-api/yjWithdraw";
    //虾米分佣转入
    public static final String COMMISSION_CONFIRM3="https://api.mall.example/shop-api/wallet/addTransferComBal";
    //钱包明细
    //佣金
    public static final String WALLET_RECORD_COMMISSION="https://api.mall.example/shop-api/withdrawList";
    //充值
    public static final String WALLET_RECORD_RECHARGE="https://api.mall.example/shop-api/wallet/payshow";
    //提现
    public static final String WALLET_RECORD_WITHDRAW="https://api.mall.example/shop-api/wallet/withdrawshow";
    //提现进度
    /**
     * 2：提现申请中 3：提现成功
     * */
    public static final String WALLET_RECORD_WITHDRAW_DETAIL="https://api.mall.example/shop-api/wallet/withdrawProcess";
    //交易钱包
    public static final String WALLET_RECORD_TYPE1="https://api.mall.example/shop-api/wallet/balancerecord";
    //额度钱包
    public static final String WALLET_RECORD_TYPE2="https://api.mall.example/shop-api/quota/quotadetail";
    //收货地址
    //地址列表
    public static final String ADDRESS_LIST ="https://api.mall.example/shop-api/account/showaddress";
    //新增地址
    public static final String ADD_DDRESS ="https://api.mall.example/shop-api/account/addaddress ";
    //编辑地址
    public static final String EDIT_ADDRESS="https://api.mall.example/shop-api/account/editaddress";
    //删除地址
    public static final String DELETE_ADDRESS="https://api.mall.example/shop-api/account/deleteaddress";
    //获取地址列表
    public static final String ADDRESS_CITY_INFO="https://api.mall.example/shop-api/address/findarelist";
    //获取地址列表
    public static final String ADDRESS_CITY_INFO2="https://api.mall.example/shop-api/address/findkmap";
    //银行
    //银行列表
    public static final String PAYMENT_TYPE_LIST="https://api.mall.example/shop-api/deposit/paymentlist";
    //额度平台列表
    public static final String QUOTA_PLATFORM_LIST="https://api.mall.example/shop-api/deposit/quotashow";
    //额度转他人
    public static final String QUOTA_TRANSFER_TO_OTHER="https://api.mall.example/shop-api/quota/handselQuota";
    //额度转平台
    public static final String QUOTA_TRANSFER_TO_PLATFORM="https://api.mall.example/shop-api/deposit/quotaToPlatform";
    //货品转让列表
    public static final String PRO_TRANSFER_LIST="https://api.mall.example/shop-api/";
    //银行提现列表
    public static final String GET_BANK_NAME="https://api.mall.example/shop-api/account/showreqbank";
    //转账用户银行
    public static final String SHOW_BANK_INFO="https://api.mall.example/shop-api/account/showbank";
    //银联订单转账列表
    public static final String YMD_BANK_LIST="https://api.mall.example/shop-api/deposit/getPayMemberBankList";
    //获取银联验证码
    public static final String YMD_GET_CODE="https://api.mall.example/shop-api/ymdpay/ymdSendMsgCode";
    //提交银联订单
    public static final String YMD_SUBMIT_ORDER="https://api.mall.example/shop-api/ymdpay/ymdSubmitPayOrderNo";
    //更改银行bindbank
    public static final String CHANGE_BANK="https://api.mall.example/shop-api/account/bindbank";
    //删除银行
    public static final String DELETE_BANK="https://api.mall.example/shop-api/account/deletebank";
    //充值
    //充值确认回传
    public static final String RECHARGE_CONFIRM="https://api.mall.example/shop-api/pay/payment";
     //首页滚动信息
    public final static String SERVICE_LOCATION = "https://api.mall.example/shop-api/";
    //消息类型
    public final static String MESSAGE_TYPE_LIST = "https://api.mall.example/shop-api/account/mallmsglist";
    //修改登录密码
    public final static String MODIFY_LOGIN_PWD = "https://api.mall.example/shop-api/account/updateLoginPassword";
    //更改积分信息
    public final static String TRANSFER_MONEY_INFO = "https://api.mall.example/shop-api/wallet/verifyInfo";
    //转账
    public final static String TRANSFER_MONEY_OK = "https://api.mall.example/shop-api/wallet/walletTransfer";
    //查询第三方用户信息
    public final static String TRANSFER_THIRID_INFO = "https://api.mall.example/shop-api/wallet/thiridInfo";
     //意见反馈
    public final static String FEED_BACK ="https://api.mall.example/shop-api/";
    //设置微信昵称
    public final static String SET_NICKNAME= "https://api.mall.example/shop-api/account/setNickname";
    //版本更新
    public final static String UPDATE_VERSION= "https://api.mall.example/shop-api/CheckVersion";
    //个人中心获取用户信息
    public final static String GET_USER_INFO= "https://api.mall.example/shop-api/account/getmemberinfo";
    //获取注册短信
    public final static String REGISTER_GET_CODE= "https://api.mall.example/shop-api/account/signMobileCode";
    /**
     * Sits next to the registration SMS code constant. Its path, isRegistered, hangs directly off
     * the shop-api root rather than under account/, where the neighbouring registration and
     * password endpoints live, so a move of the account path does not carry this one along.
     */
    public final static String OPEN_REGISTER= "https://api.mall.example/shop-api/isRegistered";
    //上传头像
    public final static String UPLOAD_HEAD_IMG= "https://api.mall.example/shop-api/account/setAvatar";
    //设置支付密码
    public final static String SET_PAY_PWD= "https://api.mall.example/shop-api/account/addPayPassword";
    //获取重置密码短信
    public final static String GET_RESET_PWD_CODE= "https://api.mall.example/shop-api/account/getMobileCode";
    //初次登陆
    public final static String BEFOR_LOGIN= "https://api.mall.example/shop-api/getAesKeyIv";
    //退出登录
    public final static String LOGIN_OUT= "https://api.mall.example/shop-api/logout";
    //登录协议
    public final static String LOGIN_AGREE= "https://api.mall.example/shop-api/account/isAgreement";
    //微信解绑
    public final static String WX_UNBIND= "https://api.mall.example/shop-api/account/untiedWx";
    //忘记登录密码
    public final static String FORGET_LOGIN_PWD= "https://api.mall.example/shop-api/account/forgotThePwd";
    //修改支付密码
    public final static String MODIFY_PAY_PWD= "https://api.mall.example/shop-api/account/updatePayPassword";
    //重置支付密码
    public final static String FORGET_PAY_PWD= "https://api.mall.example/shop-api/account/forgetPayPassword";
    // 访问本服务器地址接口
    //设置常住地址
    public final static String SET_COMMON_ADDRESS= "https://api.mall.example/shop-api/";
    //设置服务地址
    public final static String SET_AREA_ADDRESS= "https://api.mall.example/shop-api/";
    //核对支付密码
    public final static String CHECK_PAY_PWD= "https://api.mall.example/shop-api/wallet/verificationPayPwd";
    //消息列表
    public final static String MESSAGE_LIST = "https://api.mall.example/shop-api/account/msgshow";
    //未读消息
    public final static String MESSAGE_READ = "https://api.mall.example/shop-api/account/unMsg";
    //消息控制 是否接送消息
    public final static String MESSAGE_STATE = "https://api.mall.example/shop-api/account/sendNotice";
    //投资人列表
    public final static String MEMBER_LIST = "https://api.mall.example/shop-api/account/subordinatemember";
    //订单列表
    public final static String ORDER_LIST_SHOW = "https://api.mall.example/shop-api/order/orderlistshow";
    //订单取消
    public final static String ORDER_CANCEL_ORDER = "https://api.mall.example/shop-api/order/cancelorder";
    //订单删除
    public final static String ORDER_DELETE_ORDER = "https://api.mall.example/shop-api/order/deleteorder";
    //订单详情
    public final static String ORDER_DETAIL = "https://api.mall.example/shop-api/order/orderdetail";
    //订单详情1
    public final static String ORDER_DETAIL_1 = "https://api.mall.example/shop-api/";
    //订单提醒
    public final static String ORDER_REMIND_ORDER = "https://api.mall.example/shop-api/";
    //订单提货详情
    public final static String ORDER_PAY_ORDER = "https://api.mall.example/shop-api/whole/unpaidApply";
    //订单确认收货
    public final static String ORDER_TRUE_ORDER = "https://api.mall.example/shop-api/order/confirmReceipt";
    //订单物流列表
    public final static String ORDER_LOGISTICS_PACKAGE = "https://api.mall.example/shop-api/order/showorderexpress";
    //订单物流信息
    public final static String ORDER_LOGISTICS_INFO = "https://api.mall.example/shop-api/order/orderExpress";
    //批发寄卖或批发-提示等等
    public final static String WHOLESALE_LIST = "https://api.mall.example/shop-api/wholesale/wholesaleshow";
    //商品详情 批发
    public final static String WHOLESALE_DETAIL = "https://api.mall.example/shop-api/wholesale/wholesaledetails";
    /**
     * Submits a resale from the order side under the order/ path. It pairs with ORDER_RESELL on
     * the next lines, which targets saleGetmoney under the same order/ path. The wholesale/ and
     * whole/ constants around them use different service paths, so a change to the order service
     * path touches these two and the other order/ entries above, not the wholesale ones.
     */
    public final static String ORDER_RESELL_SUBMIT = "https://api.mall.example/shop-api/order/motionGoodsSale" ;
    //商品详情 零售
    public final static String ORDER_RESELL= "https://api.mall.example/shop-api/order/saleGetmoney";
    //批发寄卖申请或者申请提示
    public final static String WHOLESALE_LIST_LIST = "https://api.mall.example/shop-api/wholesale/wholesaleAppplyShow";
    //批发寄卖申请或者申请提示 详情
    public final static String WHOLESALE_ORDER_DETAIL = "https://api.mall.example/shop-api/wholesale/applyOrderDetail";
    //批发寄卖列表
    public final static String WHOLESALE_CONSIGN_LIST = "https://api.mall.example/shop-api/wholesale/saleApplyShow";
    //批发寄卖 下单或 批发下单
    public final static String WHOLESALE_GENERATE_ORDER = "https://api.mall.example/shop-api/whole/wholeOrderSubmit";
    //寄卖或批发列表数量进度
    public final static String CONSIGN_RECORD = "https://api.mall.example/shop-api/sale/saleOrderList";
    //取消寄卖或批发
    public final static String CANCEL_WHOLESALE_CONSIGN = "https://api.mall.example/shop-api/sale/cancelSaleApply";
    //取消寄卖或批发列表
    public final static String CANCEL_WHOLESALE_LIST = "https://api.mall.example/shop-api/whole/cancelWholeApplyOrder";
    //批发支付列表
    public final static String PAY_WHOLESALE_LIST = "https://api.mall.example/shop-api/whole/unpaidApply";
    //配货进度
    public final static String WHOLESALE_RECORD = "https://api.mall.example/shop-api/whole/wholelRecord";
    //库存列表
    public final static String WHOLESALE_LIBRARY_LIET = "https://api.mall.example/shop-api/wholesale/memberStockGoodsList";
    //列表
    public final static String LIBRARY_PICKUP_SUBMIT = "https://api.mall.example/shop-api/wholeorder/pickOrder";
    //详情
    public final static String LIBRARY_PICKUP_GET_SPE = "https://api.mall.example/shop-api/wholeorder/wholePick";
    //提交寄卖单
    public final static String LIBRARY_CONSIGN_SUBMIT = "https://api.mall.example/shop-api/sale/consignSale";
    //提交置换
    public final static String LIBRARY_REPLACE_SUBMIT = "https://api.mall.example/shop-api/wholeorder/wholeBarter";
}
