/*
 * Connects QuotaTransferActivity's annotated fields and its onClick handler to views under a
 * source view, and undoes this in unbind. Three input fields and the checkbox are only looked up.
 * The next button and the agreement label also get a DebouncingOnClickListener that forwards to
 * target.onClick, which switches on the view id. Those two views are kept in fields so unbind can
 * clear their listeners.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransfer;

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

public class QuotaTransferActivity_ViewBinding implements Unbinder {
    private QuotaTransferActivity target;

    private View view2131230779;
    private View view2131231194;

    @UiThread
    public QuotaTransferActivity_ViewBinding(QuotaTransferActivity target) {
        // Uses the window's decor view as the root, so this must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuotaTransferActivity_ViewBinding(final QuotaTransferActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", ClearEditText.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        // The next button is bound before the label; the order does not matter because each view
        // gets its own listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CheckEditTextEmptyButton.class);
        view2131230779 = view;
        // Repeated clicks are ignored until the main thread has handled the previous one, which
        // keeps a quick double tap from stacking confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement_name, "field 'tvAgreementName' and method 'onClick'");
        target.tvAgreementName = Utils.castView(view, R.id.tv_agreement_name, "field 'tvAgreementName'", TextView.class);
        view2131231194 = view;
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
        QuotaTransferActivity target = this.target;
        // Calling unbind twice throws, so a binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object itself is still
        // held.
        target.etPhone = null;
        target.etName = null;
        target.etCount = null;
        target.cbAgree = null;
        target.btnNext = null;
        target.tvAgreementName = null;

        // Clearing the listeners removes their reference to target, so the views stop holding the
        // activity.
        view2131230779.setOnClickListener(null);
        view2131230779 = null;
        view2131231194.setOnClickListener(null);
        view2131231194 = null;
    }
}
