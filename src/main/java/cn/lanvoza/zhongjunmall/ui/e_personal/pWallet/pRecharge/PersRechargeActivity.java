/*
 * Recharge screen: the user enters an amount, picks a payment channel from the list the server
 * sends, and confirms in a dialog. The presenter then starts the recharge and calls back one view
 * method for each kind of channel: a WeChat pay request, a web page, a base64 image, a wallet-app
 * deep link, an AdaPay call, or the Yimadai screen. Paths that report success set result 100 and
 * finish. EventBus is registered in initData and unregistered in onDestroy. It carries WeChat pay
 * results and wallet returns; the wallet returns arrive as deep links that onResume and
 * onNewIntent turn into events.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.adapter.PaymentAdapter;
import cn.lanvoza.zhongjunmall.bean.WXPayBean;
import cn.lanvoza.zhongjunmall.bean.WXhuifuBean;
import cn.lanvoza.zhongjunmall.bean.YimadaiResultBean;
import cn.lanvoza.zhongjunmall.bean.ZJWalletResultBean;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.custom.ListViewForScrollView;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.RechargeConfirmDialog;
import cn.lanvoza.zhongjunmall.dialog.ShowBitmapDiaolg;
import cn.lanvoza.zhongjunmall.eventbus.WXPayResultEvent;
import cn.lanvoza.zhongjunmall.eventbus.ZJWalletResultEvent;
import cn.lanvoza.zhongjunmall.ui.HtmlActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord.PersRecordActivity;
import cn.lanvoza.zhongjunmall.ui.payments.PayHtmlActivity;
import cn.lanvoza.zhongjunmall.ui.payments.yimadai.YimadaiActivity;
import cn.lanvoza.zhongjunmall.utils.CommonUtils;
import cn.lanvoza.zhongjunmall.utils.SystemUtil;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;
import cn.lanvoza.zhongjunmall.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSON;
import com.chinapnr.android.adapay.AdaPay;
import com.chinapnr.android.adapay.PayCallback;
import com.chinapnr.android.adapay.bean.PayResult;
import com.google.gson.Gson;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.BitmapUtil;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.telmevan.develop.util.StatusBarUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_pers_recharge)
public class PersRechargeActivity extends BaseActivity<PersRechargePresenter> implements PersRechargeView {


    /**
     * Payment channels from the server; the PaymentAdapter holds this same list, so showDatas
     * refills it in place.
     */
    private List<PersRechargeBean> mDatas = new ArrayList<>();
    /**
     * Computed once in initView by comparing the amount field with the user's balance; it is
     * passed to the adapter only when the adapter is built and is never recomputed as the amount
     * changes.
     */
    private boolean balanceEnough;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_next)
    CheckEditTextEmptyButton btnNext;
    @BindView(R.id.lv_for_scrollview)
    ListViewForScrollView lvForScrollview;
    @BindView(R.id.et_recharge)
    ClearEditText etRecharge;
    @BindView(R.id.tv_choose_payment)
    TextView tvChoosePayment;
    @BindView(R.id.tv_min_tip)
    TextView tvMinTip;


    private PaymentAdapter mAdapter;


    private RechargeConfirmDialog rechargeConfirmDialog;

    /**
     * Minimum of the selected channel, copied from the selection on each press of the next button.
     */
    private double minAmount;

    private InputPwdDialog inputPwdDialog;
    /**
     * Pay id of the selected channel as a string; it is set when the user confirms in the dialog
     * and is used to pick the branch there.
     */
    private String paymentId;

    /**
     * Prepay id of the last WeChat request; the WeChat result event must carry this id before the
     * screen closes.
     */
    private String currPayWXId;
    private static String TAG = "PersRechargeActivity---";

    @Override
    public PersRechargePresenter initPresenter() {
        return new PersRechargePresenter();
    }

    @Override
    public void initView() {

        setTitle2("充值", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);

        StatusBarUtils.setDarkStatusBarText(this, true);

        setRightText("记录", Color.parseColor("#333333"), 16.0F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "recharge"));
            }
        });

        btnNext.setEditText(etRecharge);

        scrollView.smoothScrollTo(0, 0);


        balanceEnough = NumberUtil.parseDouble(etRecharge.getText().toString().trim()) <= NumberUtil.parseDouble(UserInfoManager.getUserInfo().getBala()) ? true : false;

        // The adapter is created over the empty mDatas and assigned to mAdapter in the same
        // expression; rows appear only after showDatas fills the list.
        lvForScrollview.setAdapter(mAdapter = new PaymentAdapter(activity, mDatas, balanceEnough));
        lvForScrollview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAdapter != null) {
                    // Selecting a row marks it in the adapter and rewrites the hint with that
                    // channel's name and its minimum, formatted by NumberUtil.formatDecimal.
                    mAdapter.setSelect(position);
                    tvMinTip.setText(mAdapter.getSelectBean().getPayName() + "：单笔最低充值" + NumberUtil.formatDecimal(mAdapter.getSelectBean().getMinAmount()));
                }
            }
        });
    }

    @Override
    public void initData() {
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice, which would happen if initData ran again.
        presenter.getPaymentList();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showDatas(List<PersRechargeBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The checks run in a fixed order and each stops at the first failure: a positive
                // amount, the amount format as judged by NumberUtil.isNumber, a selected channel,
                // the installed wallet app for channels 30 to 32, and the channel minimum.
                if (NumberUtil.parseDouble(etRecharge.getText().toString().trim()) <= 0) {
                    ToastWithIconUtil.error("请输入充值金额");
                    return;
                }

                if (!NumberUtil.isNumber(etRecharge.getText().toString().trim())) {
                    ToastWithIconUtil.error("最多只能携带两位小数");
                    return;
                }

                if (mAdapter == null || mAdapter.getSelectBean() == null) {
                    ToastWithIconUtil.error("请选择一种支付方式");
                    return;
                }

                // Channels 30, 31 and 32 need the wallet package installed, and that is checked
                // before the minimum amount.
                if (mAdapter.getSelectBean().getPayId() == 30 || mAdapter.getSelectBean().getPayId() == 31 || mAdapter.getSelectBean().getPayId() == 32) {
                    if (!CommonUtils.isAPKInstall1("io.zq.wallet") || !CommonUtils.isAPKInstall1("io.zq.wallet")) {
                        ToastWithIconUtil.error("您还未安装示例钱包APP");
                        return;
                    }
                }

                minAmount = mAdapter.getSelectBean().getMinAmount();

                // Example: an amount of 5 on a channel whose minimum is 10 shows the channel's
                // minimum in a toast and returns before the dialog opens.
                if (NumberUtil.parseDouble(etRecharge.getText().toString().trim()) < minAmount) {
                    ToastWithIconUtil.error(mAdapter.getSelectBean().getPayName() + "：单笔最低充值" + NumberUtil.formatDecimal(minAmount));
                    return;
                }

                // The dialog shows the trimmed amount and the channel name; the recharge starts
                // only from onPayNowClick, and cancelling does nothing.
                rechargeConfirmDialog = new RechargeConfirmDialog(activity, etRecharge.getText().toString().trim(), mAdapter.getSelectBean().getPayName(), new RechargeConfirmDialog.OnButtonClick() {
                    @Override
                    public void onPayNowClick() {

                        // The pay id is switched on as a string. 22 and 24 only toast; every other listed
                        // channel asks the server to start the recharge.
                        paymentId = mAdapter.getSelectBean().getPayId() + "";
                        switch (paymentId) {
                            case "24":
                                ToastWithIconUtil.error("支付宝");
                                break;
                            case "25":
                            case "26":
                            case "28":
                            case "29":
                            case "30":
                            case "31":
                            case "32":
                            case "33":
                            case "34":
                            case "35":
                            case "36":
                                // The amount goes to the server as the trimmed text. A pay id not
                                // listed in this switch matches no case, so confirming does
                                // nothing.
                                presenter.toRecharge(paymentId, etRecharge.getText().toString().trim());
                                break;
                            case "22":
                                ToastWithIconUtil.error("不能返回");
                                break;
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                rechargeConfirmDialog.show();
                break;
        }
    }


    @Override
    public void getWXParamsSuccess(WXPayBean wxPayBean) {
        // Without a prepay id no WeChat request is built and no message is shown.
        if (!TextUtils.isEmpty(wxPayBean.getPrepay_id())) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            try {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                // "Sign=WXPay" is the fixed package value that the WeChat SDK expects for app
                // payments.
                req.packageValue = "Sign=WXPay";
                req.sign = wxPayBean.getPaySign();
                req.partnerId = wxPayBean.getPartnerid();
                currPayWXId = wxPayBean.getPrepay_id();
                // The prepay id is stored both here and in WXPayEntryActivity's static field;
                // onEvent later compares the result's prepay id with currPayWXId.
                WXPayEntryActivity.prepayId = currPayWXId;
                req.prepayId = currPayWXId;
                req.nonceStr = wxPayBean.getNonceStr();
                req.timeStamp = wxPayBean.getTimeStamp();
                api.sendReq(req);

            } catch (Exception e) {
                // Any exception while the request is built or sent is logged and shown as a toast,
                // and the screen stays open.
                Log.e("sye_pay", "异常：" + e.getMessage());
                ToastWithIconUtil.error("异常：" + e.getMessage());
            }
        }
    }

    @Override
    public void getShandePaySuccess(String payId, String message) {
        // message is a page URL for 26, 28, 29 and 33, a base64 image for 31,
        // and the wallet parameter for 30.
        switch (payId){
            case "26":
                //快捷支付
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "环迅快捷支付").putExtra("url", message));
                break;
            case "28"://快捷
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "杉德快捷支付").putExtra("url", message));
                break;
            case "29"://收银台
                startActivity(new Intent(activity, PayHtmlActivity.class).putExtra("title", "杉德收银台支付").putExtra("url", message));
                break;
            case "33":
                startActivity(new Intent(activity, HtmlActivity.class).putExtra("title", "钱包H5支付").putExtra("url", message));
                break;
            case "31":
                // For channel 31 the message is decoded into a bitmap and shown in a dialog.
                Bitmap bitmap = BitmapUtil.base64ToBitmap(message);
                new ShowBitmapDiaolg(activity, bitmap).show();
                break;
            case "30":
                // The wallet URI embeds the server message as the parameter, the flag "recharge"
                // and a return scheme that points back at this activity; the wallet app is opened
                // only if SystemUtil.isSchemeValid accepts the URI, and otherwise nothing happens.
                String uri = "demowallet://parameter=" + message + "&flag=recharge&scheme=demoshop://shop.example/PersRechargeActivity";
                if(SystemUtil.isSchemeValid(activity, uri)){
                    isChooseApp = true;
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(uri));
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    public void huifuWXPaySuccess(WXhuifuBean huifuBean) {

    }

    @Override
    public void huifuAliPaySuccess(String id, String strJson) {
        Log.i("sye_http", "即将调起支付宝回调");
        // The server JSON is passed straight to AdaPay. Result code "0000" counts as success and
        // closes the screen with result 100; any other code shows its message and keeps the screen
        // open.
        AdaPay.doPay(activity, strJson, new PayCallback() {
            @Override
            public void onPayment(PayResult payResult) {
                Log.i("sye_http", new Gson().toJson(payResult));
                switch (payResult.getResultCode()) {
                    case "0000":
                        //success
                        ToastWithIconUtil.success(payResult.getResultMsg());
                        setResult(100);
                        finish();
                        break;
                    default:
                        //fail
                        ToastWithIconUtil.error(payResult.getResultMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void yimadaiPaySuccess(YimadaiResultBean yimadaiResultBean) {
        // The Yimadai screen is opened with request code 200, which onActivityResult treats the
        // same as 100.
        startActivityForResult(new Intent(activity, YimadaiActivity.class)
                .putExtra("yimadaiResultBean", yimadaiResultBean), 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of 100 from request 100 or request 200 is passed up as 100 and closes this
        // screen.
        if ((requestCode == 100 || requestCode == 200) && resultCode == 100) {
            setResult(100);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the activity is destroyed so that no dialog window
        // outlives it.
        if (rechargeConfirmDialog != null) {
            rechargeConfirmDialog.dismiss();
        }
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }

        super.onDestroy();
        // This pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayResultEvent event) {
        // Only a successful result whose prepay id is non-empty and equal to currPayWXId closes
        // the screen; failures and results for other payments are ignored.
        if (!TextUtils.isEmpty(event.prepayId) && event.prepayId.equals(currPayWXId) && event.result) {
            setResult(100);
            finish();
        }
    }

    private boolean isChooseApp = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Handles the data of the intent that started the activity on every resume; because
        // onPause clears that data, a launching link is posted once and not again on later
        // resumes.
        handleData("onResume()", getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause()");
        // Clearing the data stops the next onResume from posting the same wallet return a second
        // time.
        getIntent().setData(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A wallet return that arrives while the activity is already running is handled from the
        // new intent here.
        handleData("onNewIntent()", intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZJWalletResultEvent event) {
        // Handles wallet returns that handleData posts. Only the flag "recharge" with a non-empty
        // parameter passes, and the parameter is parsed as JSON into a ZJWalletResultBean whose
        // message is shown; the screen stays open.
        if (!TextUtils.isEmpty(event.flag) && !TextUtils.isEmpty(event.parameter) && event.flag.equals("recharge")) {
            //把自己的页面唤醒回来
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Brings this task back to the front, with the home screen behind it, since the wallet
            // app was in front.
            am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            ZJWalletResultBean resultBean = JSON.parseObject(event.parameter, ZJWalletResultBean.class);
            ToastWithIconUtil.success(resultBean.getMessage());
        }
    }

    /**
     * Posts the "flag" and "parameter" query values of the given intent's data URI as a
     * ZJWalletResultEvent. The flag argument is used only as a log label.
     */
    public void handleData(String flag, Intent intent) {
        String parameter = null;
        String resultCode = null;
        Uri data = intent.getData();

        if (data != null) {
            String url = data.toString();
            Log.i(TAG, "url: " + url);

            //获取协议名
            String scheme = data.getScheme();
            Log.i(TAG, "scheme: " + scheme);

            //获取主机名
            String host = data.getHost();
            Log.i(TAG, "host: " + host);

            //获取端口号
            int port = data.getPort();
            Log.i(TAG, "port: " + port);

            // 获取路径名
            String path = data.getPath();
            Log.i(TAG, "path: " + path);

            //获取路径段
            List<String> pathSegments = data.getPathSegments();

            //获取查询的字符串
            String query = data.getQuery();
            Log.i(TAG, "query: " + query);

            // 获取 parameter 和 flag 查询参数
            parameter = data.getQueryParameter("parameter");
            resultCode = data.getQueryParameter("flag");
            Log.i(TAG, "parameter: " + parameter);
            Log.i(TAG, "flag: " + resultCode);

            // The event is posted whenever the intent has a data URI, even if either query value
            // is missing and so null; the wallet onEvent filters those out with its emptiness
            // checks.
            EventBus.getDefault().post(ZJWalletResultEvent.create(resultCode, parameter));
            Log.i(TAG, "拿到参数发送eventbus ");
        } else {
            Log.i(TAG, "data是空的 ");
        }

        //当前所在任务的id
        int id = getTaskId();
        Log.i(TAG, "所在的任务的id为：" + flag + "：" + id);
    }
}
