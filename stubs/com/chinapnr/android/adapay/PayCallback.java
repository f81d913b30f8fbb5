package com.chinapnr.android.adapay;

import com.chinapnr.android.adapay.bean.PayResult;

/**
 * Stand-in for AdaPay's payment callback: receives the outcome of AdaPay.doPay.
 */
public interface PayCallback {

    void onPayment(PayResult payResult);
}
