/*
 * Connects QuotaBindPlatformActivity's annotated fields and its onClick handler to views found
 * under a source view, and reverses this in unbind. The agreement label and the confirm button
 * each get a DebouncingOnClickListener that forwards to target.onClick, so both reach the same
 * switch on the view id. The two clickable views are also held in fields so unbind can remove
 * their listeners.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaBindPlatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class QuotaBindPlatformActivity_ViewBinding implements Unbinder {
    private QuotaBindPlatformActivity target;

    private View view2131231194;
    private View view2131230770;

    @UiThread
    public QuotaBindPlatformActivity_ViewBinding(QuotaBindPlatformActivity target) {
        // Looks views up under the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuotaBindPlatformActivity_ViewBinding(final QuotaBindPlatformActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws if the id is not found or the view is not of the given type;
        // the quoted description is used in that error message.
        target.etAccountNum = Utils.findRequiredViewAsType(source, R.id.et_account_num, "field 'etAccountNum'", ClearEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement_name, "field 'tvAgreementName' and method 'onClick'");
        target.tvAgreementName = Utils.castView(view, R.id.tv_agreement_name, "field 'tvAgreementName'", TextView.class);
        view2131231194 = view;
        // The debouncing listener ignores a repeated click until the main thread has handled the
        // previous one, so a double tap opens a dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", CheckEditTextEmptyButton.class);
        view2131230770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotaBindPlatformActivity target = this.target;
        // A second call throws, so unbind may be called only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released even while the activity object is still
        // referenced.
        target.etAccountNum = null;
        target.etPhone = null;
        target.cbAgree = null;
        target.tvAgreementName = null;
        target.btnConfirm = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity alive.
        view2131231194.setOnClickListener(null);
        view2131231194 = null;
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
    }
}
