/*
 * Receives WeChat's answer to an app payment, posts a payment result as a WXPayResultEvent on the
 * default EventBus, and closes itself. The static prepayId is set by the paying screen before it
 * sends the request. It is copied into the event when the answer arrives.
 */
package cn.lanvoza.zhongjunmall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.lanvoza.zhongjunmall.eventbus.WXPayResultEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页：微信APP支付完成后启动本页，把结果连同发起支付时记下的 prepayId 以
 * WXPayResultEvent 发出，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * 发起支付的页面在 sendReq 前设置，结果事件带回它以便页面核对
     */
    public static String prepayId;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the launching intent and calls onResp on this handler when the
        // intent carries a response.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Started without a WeChat answer: nothing to hand on.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the newest answer, not the
        // launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("sye_pay", "微信支付结果：" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Success is true only for ERR_OK; a cancel or any error code posts false. prepayId is
            // whatever the static field holds at this moment.
            EventBus.getDefault().post(new WXPayResultEvent(prepayId, resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        // Finishes after every response, whether or not it was a payment.
        finish();
    }
}
