/*
 * Binds the transfer screen's layout views into fields of a TransferMoneyActivity. It also
 * attaches click handling to the four views with ids btn_next, tv_transfer_account,
 * tv_transfer_retailers and btn_transfer_now, and each of them forwards to the activity's one
 * onClick method. The constructor must run once the activity's content is in place, because every
 * lookup is required and throws if the id is absent or the view has another type. unbind undoes
 * both steps by clearing each injected field and detaching each listener, and it may run only once
 * per binding.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class TransferMoneyActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private TransferMoneyActivity target;

    /**
     * Kept so unbind can remove the listener from exactly the views that received one, without
     * searching the layout again.
     */
    private View btnNextClickView;
    private View tvTransferAccountClickView;
    private View tvTransferRetailersClickView;
    private View btnTransferNowClickView;

    @UiThread
    public TransferMoneyActivity_ViewBinding(TransferMoneyActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferMoneyActivity_ViewBinding(final TransferMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        // A view that both fills a field and gets a click listener is found once as a plain View
        // and then cast. The same instance therefore ends up in the field and in btnNextClickView.
        // The description names both the field and the method, so a failed lookup shows which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CheckEditTextEmptyButton.class);
        btnNextClickView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. The clicked
        // view is passed through so the shared onClick handler can tell the four sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer_account, "field 'tvTransferAccount' and method 'onClick'");
        target.tvTransferAccount = Utils.castView(view, R.id.tv_transfer_account, "field 'tvTransferAccount'", TextView.class);
        tvTransferAccountClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Stored as a plain View with no cast, so any view type in the layout satisfies this
        // binding.
        target.viewTransferAccount = Utils.findRequiredView(source, R.id.view_transfer_account, "field 'viewTransferAccount'");
        view = Utils.findRequiredView(source, R.id.tv_transfer_retailers, "field 'tvTransferRetailers' and method 'onClick'");
        target.tvTransferRetailers = Utils.castView(view, R.id.tv_transfer_retailers, "field 'tvTransferRetailers'", TextView.class);
        tvTransferRetailersClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.viewTransferRetailers = Utils.findRequiredView(source, R.id.view_transfer_retailers, "field 'viewTransferRetailers'");
        target.layoutTransferAccount = Utils.findRequiredViewAsType(source, R.id.layout_transfer_account, "field 'layoutTransferAccount'", LinearLayout.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
        target.tvRetailersFree = Utils.findRequiredViewAsType(source, R.id.tv_retailers_free, "field 'tvRetailersFree'", TextView.class);
        target.tvRetailersIncome = Utils.findRequiredViewAsType(source, R.id.tv_retailers_income, "field 'tvRetailersIncome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_transfer_now, "field 'btnTransferNow' and method 'onClick'");
        target.btnTransferNow = Utils.castView(view, R.id.btn_transfer_now, "field 'btnTransferNow'", CheckEditTextEmptyButton.class);
        btnTransferNowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.layoutTransferRetailers = Utils.findRequiredViewAsType(source, R.id.layout_transfer_retailers, "field 'layoutTransferRetailers'", LinearLayout.class);
        target.tvRetailersNo = Utils.findRequiredViewAsType(source, R.id.tv_retailers_no, "field 'tvRetailersNo'", TextView.class);
        target.tvRetailersPhone = Utils.findRequiredViewAsType(source, R.id.tv_retailers_phone, "field 'tvRetailersPhone'", TextView.class);
        target.tvRetailersName = Utils.findRequiredViewAsType(source, R.id.tv_retailers_name, "field 'tvRetailersName'", TextView.class);
        target.tvBala = Utils.findRequiredViewAsType(source, R.id.tv_bala, "field 'tvBala'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferMoneyActivity target = this.target;
        // Guards against a double unbind. After the first call the click-view fields are also
        // null, so carrying on would fail further down anyway.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each injected field drops the activity's references to the view hierarchy. Any
        // activity code that reads these fields afterwards sees null.
        target.etPhone = null;
        target.etName = null;
        target.btnNext = null;
        target.tvTransferAccount = null;
        target.viewTransferAccount = null;
        target.tvTransferRetailers = null;
        target.viewTransferRetailers = null;
        target.layoutTransferAccount = null;
        target.etInput = null;
        target.tvRetailersFree = null;
        target.tvRetailersIncome = null;
        target.btnTransferNow = null;
        target.layoutTransferRetailers = null;
        target.tvRetailersNo = null;
        target.tvRetailersPhone = null;
        target.tvRetailersName = null;
        target.tvBala = null;

        // Removing the listeners breaks the path from each view back to the activity through the
        // anonymous listener, which captured target.
        btnNextClickView.setOnClickListener(null);
        btnNextClickView = null;
        tvTransferAccountClickView.setOnClickListener(null);
        tvTransferAccountClickView = null;
        tvTransferRetailersClickView.setOnClickListener(null);
        tvTransferRetailersClickView = null;
        btnTransferNowClickView.setOnClickListener(null);
        btnTransferNowClickView = null;
    }
}
