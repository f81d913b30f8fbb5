/*
 * Binds the commission-withdrawal screen's views to fields of its activity and sends clicks from
 * five of them to the activity's single onClick handler. The constructor looks up every view under
 * a root and casts it to the field's type. For each clickable view it also keeps the view in a
 * field of this class, so unbind can later detach its listener. unbind must be called only once;
 * after it, the activity's view fields are null and no click reaches the activity.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class CommToXFSOldActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, so a second unbind call can be detected.
     */
    private CommToXFSOldActivity target;

    /**
     * These clickable views are kept only so unbind can remove the listeners that capture the
     * activity.
     */
    private View viewLayoutXfs;
    private View viewTvOperation;
    private View viewLayoutBalance;
    private View viewBtnWithdraw;
    private View viewTvRecordWithdraw;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    @UiThread
    public CommToXFSOldActivity_ViewBinding(CommToXFSOldActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommToXFSOldActivity_ViewBinding(final CommToXFSOldActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped first, so the same instance can be
        // both cast into the field and given a listener.
        View view;
        target.tvTotalComm = Utils.findRequiredViewAsType(source, R.id.tv_total_comm, "field 'tvTotalComm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onClick'");
        target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
        viewTvOperation = view;
        // The debounced listener suppresses rapid repeated clicks. Every clickable view here calls
        // the same onClick, which therefore has to tell the views apart by the one it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_xfs, "field 'layoutXFS' and method 'onClick'");
        target.layoutXFS = Utils.castView(view, R.id.layout_xfs, "field 'layoutXFS'", LinearLayout.class);
        viewLayoutXfs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance' and method 'onClick'");
        target.layoutBalance = Utils.castView(view, R.id.layout_balance, "field 'layoutBalance'", LinearLayout.class);
        viewLayoutBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Required lookups throw if the layout lacks the id or the view is of another type, so the
        // layout and these field types must stay in step.
        target.etToBalance = Utils.findRequiredViewAsType(source, R.id.et_to_balance, "field 'etToBalance'", ClearEditText.class);
        target.tvPayTax = Utils.findRequiredViewAsType(source, R.id.tv_pay_tax, "field 'tvPayTax'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvRealIncome = Utils.findRequiredViewAsType(source, R.id.tv_real_income, "field 'tvRealIncome'", TextView.class);
        target.tvAboutXfs = Utils.findRequiredViewAsType(source, R.id.tv_about_xfs, "field 'tvAboutXfs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        viewBtnWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBalanceFree = Utils.findRequiredViewAsType(source, R.id.tv_balance_free, "field 'tvBalanceFree'", TextView.class);
        target.tvBalanceIncome = Utils.findRequiredViewAsType(source, R.id.tv_balance_income, "field 'tvBalanceIncome'", TextView.class);
        target.layoutNull = Utils.findRequiredViewAsType(source, R.id.layout_null, "field 'layoutNull'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_record_withdraw, "field 'tvRecordWithdraw' and method 'onClick'");
        target.tvRecordWithdraw = Utils.castView(view, R.id.tv_record_withdraw, "field 'tvRecordWithdraw'", TextView.class);
        viewTvRecordWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before anything else, so a repeated unbind hits the
        // exception instead of clearing twice.
        CommToXFSOldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalComm = null;
        target.tvOperation = null;
        target.layoutXFS = null;
        target.layoutBalance = null;
        target.etToBalance = null;
        target.tvPayTax = null;
        target.tvPayMoney = null;
        target.tvRealIncome = null;
        target.tvAboutXfs = null;
        target.btnWithdraw = null;
        target.tvBalanceFree = null;
        target.tvBalanceIncome = null;
        target.layoutNull = null;
        target.tvRecordWithdraw = null;

        // Removing each listener breaks the reference from the view to its anonymous listener, and
        // through it to the activity.
        viewTvOperation.setOnClickListener(null);
        viewTvOperation = null;
        viewLayoutXfs.setOnClickListener(null);
        viewLayoutXfs = null;
        viewLayoutBalance.setOnClickListener(null);
        viewLayoutBalance = null;
        viewBtnWithdraw.setOnClickListener(null);
        viewBtnWithdraw = null;
        viewTvRecordWithdraw.setOnClickListener(null);
        viewTvRecordWithdraw = null;
    }
}
