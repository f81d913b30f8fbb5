package com.chinapnr.android.adapay;

import android.app.Activity;

import com.chinapnr.android.adapay.bean.PayResult;

/**
 * Stand-in for the AdaPay payment service, which is not available here: doPay never takes a
 * payment and always answers unpaid, with a failure code (never "0000") and a message saying so.
 */
public class AdaPay {

    private static final String RESULT_CODE_UNAVAILABLE = "9999";

    public static void doPay(Activity activity, String payInfo, PayCallback callback) {
        callback.onPayment(new PayResult(RESULT_CODE_UNAVAILABLE, "支付服务在此不可用，未完成支付"));
    }
}
