package com.chinapnr.android.adapay.bean;

/**
 * Stand-in for AdaPay's payment result: a result code ("0000" is a completed payment) and a
 * message for the user.
 */
public class PayResult {

    private final String resultCode;
    private final String resultMsg;

    public PayResult(String resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
