/*
 * Connects PwdManagerActivity to its layout: it stores tv_tip in the activity's tvTip field and
 * gives both password rows debounced click listeners that forward to the activity's onClick.
 * unbind reverses each of these steps.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class PwdManagerActivity_ViewBinding implements Unbinder {
    private PwdManagerActivity target;

    /**
     * The row views are kept only so that unbind can detach their listeners later.
     */
    private View viewLoginPwd;
    private View viewPayPwd;

    @UiThread
    public PwdManagerActivity_ViewBinding(PwdManagerActivity target) {
        // The search root is the window's decor view, so this binding must be made after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PwdManagerActivity_ViewBinding(final PwdManagerActivity target, View source) {
        this.target = target;

        View view;
        // The lookup is required, so a layout without tv_tip fails here instead of leaving the
        // field null.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_login_pwd, "method 'onClick'");
        viewLoginPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_pwd, "method 'onClick'");
        viewPayPwd = view;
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
        PwdManagerActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;

        viewLoginPwd.setOnClickListener(null);
        viewLoginPwd = null;
        viewPayPwd.setOnClickListener(null);
        viewPayPwd = null;
    }
}
