/*
 * Shows one page-by-page list of the user's orders for a given order type and state, with
 * pull-to-refresh and load-more. Each row's buttons open dialogs or screens to cancel, confirm
 * receipt, resell, track logistics or pay. Paying sends the chosen payment id to the presenter,
 * which replies through one view callback per channel: a WeChat app payment, a WeChat mini
 * program, a web page, the AdaPay SDK or another activity. Completion signals arrive as EventBus
 * events, activity results or SDK callbacks, and each success leads back to refreshData. Two flags
 * shared by the mini-program event handler and onResume decide whether a return without a result
 * still refreshes the list.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder.pAllOrderFrag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.OrderShowBean;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.dialog.ChoosePaymentTypeDialog;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.eventbus.SmallProgressEvent;
import cn.lanvoza.zhongjunmall.eventbus.WXPayResultEvent;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAllOrder.OrderAdapter;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.ui.logisticsPackage.LogisticsPackageActivity;
import cn.lanvoza.zhongjunmall.ui.payments.PayHtmlActivity;
import cn.lanvoza.zhongjunmall.ui.payments.yimadai.YimadaiActivity;
import cn.lanvoza.zhongjunmall.ui.resell.ResellActivity;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;
import cn.lanvoza.zhongjunmall.wxapi.WXPayEntryActivity;

import com.chinapnr.android.adapay.AdaPay;
import com.chinapnr.android.adapay.PayCallback;
import com.chinapnr.android.adapay.bean.PayResult;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmevan.develop.base.BasePageFragment;
import com.telmevan.develop.util.Layout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.frag_all_order_tablayout)
public class AllOrderFrag extends BasePageFragment<AllOrderFragPresenter> implements AllOrderFragView, OnRefreshLoadMoreListener {

    public static String TAG = "AllOrderFrag";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Both stay -1 until init reads the arguments. They are passed to every presenter call, and
     * orderType also goes to the adapter and the payment dialog.
     */
    int orderType = -1;
    int orderState = -1;
    private EmptyWrapper mEmptyWrapper;
    private OrderAdapter mAdapter;
    private DeleteDialog deleteDialog;
    private ChoosePaymentTypeDialog choosePaymentTypeDialog;
    private InputPwdDialog inputPwdDialog;

    /**
     * Holds the last mini-program payment response and is read again only when a result event is
     * logged.
     */
    private WXhuifuBean mWXhuifuBean;
    /**
     * Prepay id of the latest WeChat app payment. onEvent(WXPayResultEvent) compares incoming
     * results with it so results for other payments are ignored.
     */
    private String currPayWXId;

    private boolean isResume = false;

    /**
     * isClickHuifuWX is set when payment id "34" is chosen and cleared by showData or a failure
     * event. isHuifuWXCallBack records whether a mini-program result event has arrived since then.
     */
    private boolean isClickHuifuWX = false;
    private boolean isHuifuWXCallBack = false;
    private String paymentId;

    /**
     * The bundle keys written here must match the keys init reads. A missing key there falls back
     * to -1.
     */
    public static Fragment getInstance(int orderType, int orderState) {
        AllOrderFrag frag = new AllOrderFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("flag_order_state", orderState);
        bundle.putInt("flag_order_type", orderType);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public AllOrderFragPresenter initPresenter() {
        return new AllOrderFragPresenter();
    }

    @Override
    public void init() {
        hideTitleBar();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The arguments must be read before the first refreshData, or the request would go out
        // with -1 for both values.
        if (getArguments() != null) {
            orderType = getArguments().getInt("flag_order_type", -1);
            orderState = getArguments().getInt("flag_order_state", -1);
        }
        presenter.refreshData(orderType, orderState);
        // The guard skips registering when the fragment is already registered, because EventBus
        // rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter is built after the first request is sent, so showData checks for a null
        // adapter before touching the list.
        initAdapter();
    }

    @Override
    public void showData(boolean refresh, boolean noMoreData, List<OrderShowBean> list) {
        // Any list result clears the mini-program flag, so a later onResume does not refresh again
        // for the same payment.
        isClickHuifuWX = false;
        if (mAdapter != null) {
            // A refresh replaces the rows and a load-more appends them. The wrapper is notified
            // rather than the adapter because the RecyclerView holds the wrapper, which shows the
            // empty layout when no rows exist.
            if (refresh) {
                mAdapter.clear();
            }
            mAdapter.addShow(list);
            mEmptyWrapper.notifyDataSetChanged();
        }
        if (refresh) {
            refreshLayout.finishRefresh();
        }
        // With noMoreData the footer switches to its no-more state, so further pull-ups stop
        // triggering onLoadMore.
        if (noMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadError(boolean isRefresh) {
        // Passing false tells the refresh layout that the attempt failed and it should end in its
        // failure state.
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void operateSuccess() {
        // Reloads from the first page so every row reflects the action that just finished.
        presenter.refreshData(orderType, orderState);
    }

    private void initAdapter() {
        mAdapter = new OrderAdapter(activity, this, orderType, new OrderAdapter.OnButtonClick() {
            @Override
            public void remindClick(String orderNum) {
                ToastWithIconUtil.success("提醒成功");
            }

            @Override
            public void resellClick(OrderShowBean bean) {
                // Request code 100 is matched in onActivityResult and refreshes the list only when
                // the resell screen returns result 100.
                startActivityForResult(new Intent(activity, ResellActivity.class)
                        .putExtra("orderShowBean", bean), 100);
            }

            @Override
            public void cancelClick(final String orderId) {
                // Any earlier dialog is dismissed and dropped before a new one is made, so only
                // one confirmation shows at a time.
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialog = null;
                }
                deleteDialog = new DeleteDialog(activity, "确定取消订单吗？", "", "确定", new DeleteDialog.onBtnDelete() {
                    @Override
                    public void clickDelete() {
                        presenter.cancelOrder(orderId);
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
                deleteDialog.show();
            }

            @Override
            public void payClick(final String orderId, String payPrice) {
                choosePaymentTypeDialog = new ChoosePaymentTypeDialog(activity, payPrice, orderType, new ChoosePaymentTypeDialog.OnButtonClick() {
                    @Override
                    public void onPayNowClick(PersRechargeBean bean) {
                        // Kept in a field so the password dialog callback can read it later when
                        // it calls toPay.
                        paymentId = bean.getPayId() + "";

                        if ("34".equals(paymentId)) {
                            isClickHuifuWX = true;
                            isHuifuWXCallBack = false;
                        } else {
                            isClickHuifuWX = false;
                        }

                        switch (paymentId) {
                            // Id "22" needs a payment password. If the user has none set,
                            // SetPayPwdActivity opens instead and no payment request is sent.
                            case "22": //需要根据是否设置支付密码来判断
                                if (UserInfoManager.getUserInfo().isPayPwd()) {
                                    inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                                        @Override
                                        public void onPaySucess(String pwd) {
                                            presenter.toPay(orderId, paymentId, pwd);
                                        }

                                        @Override
                                        public void onPayError() {
                                        }
                                    });
                                    inputPwdDialog.show();
                                } else {
                                    startActivity(new Intent(activity, SetPayPwdActivity.class));
                                }
                                break;
                            // Only a toast is shown and the presenter is not called.
                            case "24":
                                ToastWithIconUtil.error("支付宝");
                                break;
                            // These ids go straight to toPay with an empty password. The reply
                            // comes back through whichever view callback matches the channel.
                            case "25":
                            case "26":
                            case "28":
                            case "29":
                            case "34":
                            case "35":
                            case "36":
                                presenter.toPay(orderId, paymentId, "");
                                break;
                        }
                        // The dialog closes after any choice, including ids that match no case.
                        choosePaymentTypeDialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                choosePaymentTypeDialog.show();
            }

            @Override
            public void confirmClick(final String orderId) {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialog = null;
                }
                deleteDialog = new DeleteDialog(activity, "确认已经收到商品了吗？", "", "确认", new DeleteDialog.onBtnDelete() {
                    @Override
                    public void clickDelete() {
                        presenter.confirmReceived(orderId);
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
                deleteDialog.show();
            }

            @Override
            public void logisticClick(String orderNum) {
                startActivity(new Intent(activity, LogisticsPackageActivity.class).putExtra("orderNum", orderNum));
            }
        });
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_order);
        rvList.setAdapter(mEmptyWrapper);
    }

    @Override
    public void getWXParamsSuccess(WXPayBean bean) {
        // An empty prepay id returns without contacting WeChat, so currPayWXId keeps its previous
        // value.
        if (TextUtils.isEmpty(bean.getPrepay_id())) {
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        iwxapi.registerApp("YOUR_WX_APP_ID");
        try {
            PayReq req = new PayReq();
            req.appId = "YOUR_WX_APP_ID";
            req.packageValue = "Sign=WXPay";
            req.sign = bean.getPaySign();
            req.partnerId = bean.getPartnerid();
            // The prepay id is stored both here and in a static field on WXPayEntryActivity, so
            // the payment result event can carry it back for comparison.
            currPayWXId = bean.getPrepay_id();
            WXPayEntryActivity.prepayId = currPayWXId;
            req.prepayId = currPayWXId;
            req.nonceStr = bean.getNonceStr();
            req.timeStamp = bean.getTimeStamp();
            iwxapi.sendReq(req);
        } catch (Exception e) {
            Log.e("sye_pay", "异常：" + e.getMessage());
            ToastWithIconUtil.error("异常：" + e.getMessage());
        }
    }

    /**
     * 获取支付地址成功，准备跳转到web
     */
    @Override
    public void getShandePaySuccess(String payId, String payUrl) {
        // Payment ids "26", "28" and "29" each open the same web activity with its own title. Any
        // other id does nothing.
        switch (payId) {
            case "26"://环迅快捷支付
                startActivity(new Intent(activity, PayHtmlActivity.class)
                        .putExtra("title", "环迅快捷支付")
                        .putExtra("url", payUrl));
                break;
            case "28"://杉德快捷支付
                startActivity(new Intent(activity, PayHtmlActivity.class)
                        .putExtra("title", "杉德快捷支付")
                        .putExtra("url", payUrl));
                break;
            case "29"://杉德收银台支付
                startActivity(new Intent(activity, PayHtmlActivity.class)
                        .putExtra("title", "杉德收银台支付")
                        .putExtra("url", payUrl));
                break;
        }
    }

    @Override
    public void huifuWXPaySuccess(WXhuifuBean mWXhuifuBean) {
        this.mWXhuifuBean = mWXhuifuBean;
        String path;
        // The path prefers the order number and falls back to applyId. For orderNum "A1" and
        // payPrice "9.9" it starts "/pages/pay/main?orderNum=A1&payPrice=9.9&isDebug=0". Both
        // branches end with "&token=", so the logging substring below always finds it.
        if (this.mWXhuifuBean.getOrderNum() != null && !TextUtils.isEmpty(this.mWXhuifuBean.getOrderNum())) {
            path = "/pages/pay/main?orderNum=" + this.mWXhuifuBean.getOrderNum() + "&payPrice=" + this.mWXhuifuBean.getPayPrice() + "&isDebug=" + "0" + "" + "&token=" + SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");
        } else {
            path = "/pages/pay/main?applyId=" + this.mWXhuifuBean.getApplyId() + "&payPrice=" + this.mWXhuifuBean.getPayPrice() + "&isDebug=" + "0" + "" + "&token=" + SharedPrefrencesUtils.getShardPreferenceValue("sessionId", "");
        }
        /*日志中不输出token*/
        Log.i("sye_http", "========小程序请求地址path：" + path.substring(0, path.indexOf("&token=")));
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";/*微信小程序原始id*/
        req.path = path;                /*跳转到小程序的地址*/
        // Opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        iwxapi.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmallProgressEvent event) {
        // Events are ignored unless this fragment started a mini-program payment. Receiving any
        // such event marks the callback as arrived.
        if (event.bean != null && isClickHuifuWX) {
            isHuifuWXCallBack = true;
            // A status other than "1" or "0" leaves isHuifuWXCallBack true and triggers no
            // refresh.
            switch (event.bean.getStatus()) {
                case "1"://成功
                    Log.i("sye_http", "========小程序支付成功："
                            + new Gson().toJson(mWXhuifuBean) + TAG);
                    isHuifuWXCallBack = true;
                    ToastWithIconUtil.success("交易成功");
                    //从新掉取接口，刷新状态
                    presenter.refreshData(orderType, orderState);
                    break;
                case "0"://失败
                    Log.i("sye_http", "========小程序支付失败："
                            + new Gson().toJson(mWXhuifuBean) + TAG + "，" + orderType);
                    // A failure clears both flags, so returning to the fragment afterwards does
                    // not refresh the list.
                    isHuifuWXCallBack = false;
                    isClickHuifuWX = false;
                    /*提示失败*/
                    ToastWithIconUtil.error("交易失败");
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh below runs only when the mini program was opened and no result event came
        // back. For example, after choosing "34" and returning with the system back key, both
        // conditions hold and the list reloads once. That reload's showData then clears
        // isClickHuifuWX, so the next resume does not reload again.
        isResume = true;
        /*点了小程序支付但没收到回调时，刷新数据*/
        if (isResume && isClickHuifuWX && !isHuifuWXCallBack) {
            Log.i("sye_http", "onResume（）点了系统返回："
                    + "isResume--" + isResume +
                    "点了小程序--" + isClickHuifuWX +
                    "小程序有回调" + isHuifuWXCallBack);
            /*从新掉取接口，刷新状态*/
            presenter.refreshData(orderType, orderState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isResume is false only between onPause and the next onResume.
        isResume = false;
    }

    @Override
    public void huifuAliPaySuccess(String type, String payInfo) {
        Log.i("sye_http", "即将调起支付宝回调");
        // AdaPay reports through the callback. Only result code "0000" counts as success and
        // refreshes the list; any other code just shows the returned message as an error.
        AdaPay.doPay(activity, payInfo, new PayCallback() {
            @Override
            public void onPayment(PayResult payResult) {
                Log.i("sye_http", new Gson().toJson(payResult));
                switch (payResult.getResultCode()) {
                    case "0000":
                        ToastWithIconUtil.success(payResult.getResultMsg());
                        presenter.refreshData(orderType, orderState);
                        break;
                    default:
                        ToastWithIconUtil.error(payResult.getResultMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void yimadaiPaySuccess(YimadaiResultBean bean) {
        // Request code 200 refreshes the list only when the Yimadai screen returns result 100.
        startActivityForResult(new Intent(activity, YimadaiActivity.class).putExtra("yimadaiResultBean", bean), 200);
    }

    @Override
    public void onDestroyView() {
        // Open dialogs are dismissed before the view goes away, so none stays attached to the
        // activity's window.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        if (choosePaymentTypeDialog != null) {
            choosePaymentTypeDialog.dismiss();
        }
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }
        super.onDestroyView();
        // Pairs with the registration in init, so a recreated view registers again without a
        // duplicate.
        EventBus.getDefault().unregister(this);
        Log.i("sye_http", "onDestroy()---------" + TAG + "，" + orderType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refreshData(orderType, orderState);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore(orderType, orderState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request and result pairs trigger a reload: a successful re-login, resell returning
        // 100, and Yimadai returning 100. Every other result is ignored.
        if ((requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS)
                || (requestCode == 100 && resultCode == 100)
                || (requestCode == 200 && resultCode == 100)) {
            presenter.refreshData(orderType, orderState);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayResultEvent event) {
        // Only a successful result whose prepay id equals currPayWXId reloads. For example, if
        // currPayWXId is "wx1", an event for "wx2" or a failed "wx1" leaves the list unchanged.
        if (!TextUtils.isEmpty(event.prepayId) && event.prepayId.equals(currPayWXId) && event.result) {
            presenter.refreshData(orderType, orderState);
        }
    }
}
