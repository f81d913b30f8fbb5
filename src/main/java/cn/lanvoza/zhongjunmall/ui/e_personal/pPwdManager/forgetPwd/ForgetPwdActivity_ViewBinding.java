/*
 * Connects ForgetPwdActivity to its layout by assigning the six views to the activity's fields.
 * The get-code and submit buttons are both fields and click targets. Each is found as a plain
 * view, cast to CheckEditTextEmptyButton, and given a debounced listener that forwards to onClick.
 * The raw views are kept so that unbind can detach the listeners after clearing every field.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.forgetPwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    /**
     * These references exist only so that unbind can remove the click listeners.
     */
    private View viewGetCode;
    private View viewSubmit;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // The window's decor view is the search root, so binding must happen after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
        // The description names both the field and the method, so a missing view produces an error
        // that mentions both uses.
        view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onClick'");
        // The cast is checked against CheckEditTextEmptyButton, so a layout declaring another
        // widget type fails here.
        target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", CheckEditTextEmptyButton.class);
        viewGetCode = view;
        // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
        target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", CheckEditTextEmptyButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.btnGetCode = null;
        target.etPwd = null;
        target.etPwdConfirm = null;
        target.btnSubmit = null;

        // Detaching the listeners means the views no longer forward clicks to the released
        // activity.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
