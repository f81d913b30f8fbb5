/*
 * Binds the nine views of the transfer detail layout into fields of a TransferMoneyDetailActivity.
 * Clicks on btn_ok and tv_agreement_name are routed to the activity's onClick, which switches on
 * those ids. Each lookup is required, so a missing id or a view of another type throws during
 * construction. unbind clears every field and both listeners, and it may be called only once.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CircleImageView;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class TransferMoneyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that is how a repeated unbind is detected.
     */
    private TransferMoneyDetailActivity target;

    /**
     * Held so unbind can detach the listeners from the same two views without another lookup.
     */
    private View btnOkClickView;
    private View tvAgreementNameClickView;

    @UiThread
    public TransferMoneyDetailActivity_ViewBinding(TransferMoneyDetailActivity target) {
        // Searches from the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferMoneyDetailActivity_ViewBinding(final TransferMoneyDetailActivity target, View source) {
        this.target = target;

        View view;
        target.civFans = Utils.findRequiredViewAsType(source, R.id.civ_fans, "field 'civFans'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", ClearEditText.class);
        // btnOk is found once and then cast, so the field and btnOkClickView hold the same
        // instance. The debouncing listener filters rapid repeat clicks before forwarding to
        // onClick.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement_name, "field 'tvAgreementName' and method 'onClick'");
        target.tvAgreementName = Utils.castView(view, R.id.tv_agreement_name, "field 'tvAgreementName'", TextView.class);
        tvAgreementNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferMoneyDetailActivity target = this.target;
        // A second call finds target already null and throws here, rather than failing later on
        // the nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views. Later activity code
        // that reads them sees null.
        target.civFans = null;
        target.tvName = null;
        target.tvPhone = null;
        target.etMoney = null;
        target.btnOk = null;
        target.tvBalance = null;
        target.cbAgree = null;
        target.tvAgreementName = null;
        target.tvTip = null;

        // Removing the listeners drops the anonymous listeners that captured target, so the views
        // no longer reach the activity.
        btnOkClickView.setOnClickListener(null);
        btnOkClickView = null;
        tvAgreementNameClickView.setOnClickListener(null);
        tvAgreementNameClickView = null;
    }
}
