/*
 * Wires the withdraw activity's layout to the activity's view fields and click handler, and later
 * undoes that wiring. The constructor looks up each required view by id and stores it on the
 * activity. Five of those views also get a debouncing click listener that forwards to the
 * activity's onClick. These five are also kept in this object's own fields, so unbind can detach
 * their listeners after it has nulled the activity's fields. unbind may run only once per binding.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CircleImageView;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class PersWithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private PersWithdrawActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can detach those listeners; the
     * activity's matching fields are nulled separately.
     */
    private View viewRecordWithdraw;
    private View viewOperation;
    private View viewXfs;
    private View viewPersonal;
    private View viewWithdraw;

    @UiThread
    public PersWithdrawActivity_ViewBinding(PersWithdrawActivity target) {
        // Binds against the window's decor view, so every id below must exist somewhere in the
        // activity's whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersWithdrawActivity_ViewBinding(final PersWithdrawActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup passes a description naming the field, used in the failure message when the
        // id is not found under source, so a missing view fails here instead of leaving the field
        // null.
        target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
        // Clickable views are fetched as a plain View first, so the same instance can be cast into
        // the typed field and also given a listener; the description therefore names both the
        // field and onClick.
        view = Utils.findRequiredView(source, R.id.tv_record_withdraw, "field 'tvRecordWithdraw' and method 'onClick'");
        target.tvRecordWithdraw = Utils.castView(view, R.id.tv_record_withdraw, "field 'tvRecordWithdraw'", TextView.class);
        viewRecordWithdraw = view;
        // DebouncingOnClickListener drops rapid repeat clicks; every clickable view forwards to
        // the same target.onClick, which receives the clicked View to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onClick'");
        target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
        viewOperation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_xfs, "field 'layoutXfs' and method 'onClick'");
        target.layoutXfs = Utils.castView(view, R.id.layout_xfs, "field 'layoutXfs'", LinearLayout.class);
        viewXfs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_personal, "field 'layoutPersonal' and method 'onClick'");
        target.layoutPersonal = Utils.castView(view, R.id.layout_personal, "field 'layoutPersonal'", LinearLayout.class);
        viewPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.et_withdraw, "field 'etWithdraw'", ClearEditText.class);
        target.tvPayTax = Utils.findRequiredViewAsType(source, R.id.tv_pay_tax, "field 'tvPayTax'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvRealIncome = Utils.findRequiredViewAsType(source, R.id.tv_real_income, "field 'tvRealIncome'", TextView.class);
        target.tvAboutXfs = Utils.findRequiredViewAsType(source, R.id.tv_about_xfs, "field 'tvAboutXfs'", TextView.class);
        target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
        target.tvTaxNum = Utils.findRequiredViewAsType(source, R.id.tv_tax_num, "field 'tvTaxNum'", TextView.class);
        target.tvComPeople = Utils.findRequiredViewAsType(source, R.id.tv_com_people, "field 'tvComPeople'", TextView.class);
        target.tvComBankName = Utils.findRequiredViewAsType(source, R.id.tv_com_bank_name, "field 'tvComBankName'", TextView.class);
        target.tvComBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_com_bank_account, "field 'tvComBankAccount'", TextView.class);
        target.layoutChoosePersonal = Utils.findRequiredViewAsType(source, R.id.layout_choose_personal, "field 'layoutChoosePersonal'", LinearLayout.class);
        target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", CircleImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        // The withdraw button follows the same fetch, cast, store and listen pattern, so its
        // clicks also reach target.onClick.
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutChooseXfs = Utils.findRequiredViewAsType(source, R.id.layout_choose_xfs, "field 'layoutChooseXfs'", LinearLayout.class);
        target.tvThisYear = Utils.findRequiredViewAsType(source, R.id.tv_this_year, "field 'tvThisYear'", TextView.class);
        target.layoutNull = Utils.findRequiredViewAsType(source, R.id.layout_null, "field 'layoutNull'", LinearLayout.class);
        target.ivBilling = Utils.findRequiredViewAsType(source, R.id.iv_billing, "field 'ivBilling'", ImageView.class);
        target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layoutCompany'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersWithdrawActivity target = this.target;
        // A null target means unbind already ran; throwing here stops a second call from reaching
        // the listener views, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding stops referencing the activity even before the field
        // resets below.
        this.target = null;

        target.tvCanWithdraw = null;
        target.tvRecordWithdraw = null;
        target.tvOperation = null;
        target.layoutXfs = null;
        target.layoutPersonal = null;
        target.etWithdraw = null;
        target.tvPayTax = null;
        target.tvPayMoney = null;
        target.tvRealIncome = null;
        target.tvAboutXfs = null;
        target.tvComName = null;
        target.tvTaxNum = null;
        target.tvComPeople = null;
        target.tvComBankName = null;
        target.tvComBankAccount = null;
        target.layoutChoosePersonal = null;
        target.ivBank = null;
        target.tvBankName = null;
        target.tvCardType = null;
        target.btnWithdraw = null;
        target.layoutChooseXfs = null;
        target.tvThisYear = null;
        target.layoutNull = null;
        target.ivBilling = null;
        target.layoutCompany = null;

        // Each anonymous listener captures target, so detaching them keeps the views from holding
        // the activity after unbind.
        viewRecordWithdraw.setOnClickListener(null);
        viewRecordWithdraw = null;
        viewOperation.setOnClickListener(null);
        viewOperation = null;
        viewXfs.setOnClickListener(null);
        viewXfs = null;
        viewPersonal.setOnClickListener(null);
        viewPersonal = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
    }
}
