/*
 * Binds the commission-transfer screen's views into the activity's fields, looking each one up by
 * id under a root view. Seven of those views get a click listener that forwards to the activity's
 * single onClick handler. The one-argument constructor uses the window's decor view as that root.
 * unbind undoes the work by clearing every field and listener. Bind once and unbind once: a second
 * unbind throws, because target has already been cleared.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe;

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
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class CommToXFSActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null in unbind, and the null
   * marks the binding as already cleared.
   */
  private CommToXFSActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can remove its listener without going
   * through the activity's fields, which unbind nulls first.
   */
  private View viewTvOperation;

  private View viewLayoutXFS;

  private View viewLayoutBalance;

  private View viewBtnWithdraw;

  private View viewTvRecordWithdraw;

  private View viewLayoutPersonal;

  private View viewLayoutRetailers;

  @UiThread
  public CommToXFSActivity_ViewBinding(CommToXFSActivity target) {
    // The decor view is the window's root, so ids in the content layout are found under it;
    // setContentView must already have run, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommToXFSActivity_ViewBinding(final CommToXFSActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception message that findRequiredView and
    // castView throw when the id is missing or the view has a different type.
    target.tvTotalComm = Utils.findRequiredViewAsType(source, R.id.tv_total_comm, "field 'tvTotalComm'", TextView.class);
    // Views with a click handler are first looked up as plain Views, so the same object can be
    // cast into the activity's field and also kept here for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onClick'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    viewTvOperation = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share this one handler, so the activity must tell them apart
        // by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_xfs, "field 'layoutXFS' and method 'onClick'");
    target.layoutXFS = Utils.castView(view, R.id.layout_xfs, "field 'layoutXFS'", LinearLayout.class);
    viewLayoutXFS = view;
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
    // The field is the app's own ClearEditText type, so the layout must declare that exact class
    // under this id or the typed lookup throws.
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
    view = Utils.findRequiredView(source, R.id.tv_record_withdraw, "field 'tvRecordWithdraw' and method 'onClick'");
    target.tvRecordWithdraw = Utils.castView(view, R.id.tv_record_withdraw, "field 'tvRecordWithdraw'", TextView.class);
    viewTvRecordWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal, "field 'layoutPersonal' and method 'onClick'");
    target.layoutPersonal = Utils.castView(view, R.id.layout_personal, "field 'layoutPersonal'", LinearLayout.class);
    viewLayoutPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These choose* layouts, like the other plain lookups, are only stored; they get no listener
    // here.
    target.layoutChooseBalance = Utils.findRequiredViewAsType(source, R.id.layout_choose_balance, "field 'layoutChooseBalance'", LinearLayout.class);
    target.layoutChooseXfs = Utils.findRequiredViewAsType(source, R.id.layout_choose_xfs, "field 'layoutChooseXfs'", LinearLayout.class);
    target.tvThisYear = Utils.findRequiredViewAsType(source, R.id.tv_this_year, "field 'tvThisYear'", TextView.class);
    target.ivBilling = Utils.findRequiredViewAsType(source, R.id.iv_billing, "field 'ivBilling'", ImageView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvTaxNum = Utils.findRequiredViewAsType(source, R.id.tv_tax_num, "field 'tvTaxNum'", TextView.class);
    target.tvComPeople = Utils.findRequiredViewAsType(source, R.id.tv_com_people, "field 'tvComPeople'", TextView.class);
    target.tvComBankName = Utils.findRequiredViewAsType(source, R.id.tv_com_bank_name, "field 'tvComBankName'", TextView.class);
    target.tvComBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_com_bank_account, "field 'tvComBankAccount'", TextView.class);
    target.layoutChoosePersonal = Utils.findRequiredViewAsType(source, R.id.layout_choose_personal, "field 'layoutChoosePersonal'", LinearLayout.class);
    target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layoutCompany'", LinearLayout.class);
    target.layoutNull = Utils.findRequiredViewAsType(source, R.id.layout_null, "field 'layoutNull'", LinearLayout.class);
    // This is the last of the seven views given a click listener; it forwards to the same onClick
    // as the others.
    view = Utils.findRequiredView(source, R.id.layout_retailers, "field 'layoutRetailers' and method 'onClick'");
    target.layoutRetailers = Utils.castView(view, R.id.layout_retailers, "field 'layoutRetailers'", LinearLayout.class);
    viewLayoutRetailers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRetailersNo = Utils.findRequiredViewAsType(source, R.id.tv_retailers_no, "field 'tvRetailersNo'", TextView.class);
    target.tvRetailersPhone = Utils.findRequiredViewAsType(source, R.id.tv_retailers_phone, "field 'tvRetailersPhone'", TextView.class);
    target.tvRetailersName = Utils.findRequiredViewAsType(source, R.id.tv_retailers_name, "field 'tvRetailersName'", TextView.class);
    target.layoutRetailersDetail = Utils.findRequiredViewAsType(source, R.id.layout_retailers_detail, "field 'layoutRetailersDetail'", LinearLayout.class);
    target.tvRetailersFree = Utils.findRequiredViewAsType(source, R.id.tv_retailers_free, "field 'tvRetailersFree'", TextView.class);
    target.tvRetailersIncome = Utils.findRequiredViewAsType(source, R.id.tv_retailers_income, "field 'tvRetailersIncome'", TextView.class);
    target.layoutChooseRetailers = Utils.findRequiredViewAsType(source, R.id.layout_choose_retailers, "field 'layoutChooseRetailers'", LinearLayout.class);
    target.layoutRetailersBtn = Utils.findRequiredViewAsType(source, R.id.layout_retailers_btn, "field 'layoutRetailersBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommToXFSActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind throw,
    // instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views that were bound.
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
    target.tvRecordWithdraw = null;
    target.layoutPersonal = null;
    target.layoutChooseBalance = null;
    target.layoutChooseXfs = null;
    target.tvThisYear = null;
    target.ivBilling = null;
    target.tvComName = null;
    target.tvTaxNum = null;
    target.tvComPeople = null;
    target.tvComBankName = null;
    target.tvComBankAccount = null;
    target.layoutChoosePersonal = null;
    target.layoutCompany = null;
    target.layoutNull = null;
    target.layoutRetailers = null;
    target.tvRetailersNo = null;
    target.tvRetailersPhone = null;
    target.tvRetailersName = null;
    target.layoutRetailersDetail = null;
    target.tvRetailersFree = null;
    target.tvRetailersIncome = null;
    target.layoutChooseRetailers = null;
    target.layoutRetailersBtn = null;

    // Removing the listeners detaches the anonymous listeners, which hold a reference to the
    // activity, from their views.
    viewTvOperation.setOnClickListener(null);
    viewTvOperation = null;
    viewLayoutXFS.setOnClickListener(null);
    viewLayoutXFS = null;
    viewLayoutBalance.setOnClickListener(null);
    viewLayoutBalance = null;
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewTvRecordWithdraw.setOnClickListener(null);
    viewTvRecordWithdraw = null;
    viewLayoutPersonal.setOnClickListener(null);
    viewLayoutPersonal = null;
    viewLayoutRetailers.setOnClickListener(null);
    viewLayoutRetailers = null;
  }
}
