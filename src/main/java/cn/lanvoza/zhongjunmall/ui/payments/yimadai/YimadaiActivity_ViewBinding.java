/*
 * Connects YimadaiActivity's annotated fields and click handler to views found under a source
 * view. The constructor looks up each required id, casts it to the declared field type, and routes
 * clicks on the four clickable views through debouncing listeners to target.onClick. It keeps
 * those four views so unbind can detach their listeners. unbind also clears every field it set on
 * the target.
 */
package cn.lanvoza.zhongjunmall.ui.payments.yimadai;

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

public class YimadaiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private YimadaiActivity target;

  /**
   * These four views are held only so unbind can remove their listeners.
   */
  private View btnGetCodeView;
  private View btnSubmitAndPayView;
  private View layoutBankNameNullView;
  private View tvBankChooseView;

  @UiThread
  public YimadaiActivity_ViewBinding(YimadaiActivity target) {
    // Uses the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YimadaiActivity_ViewBinding(final YimadaiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has the wrong type.
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", ClearEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", CheckEditTextEmptyButton.class);
    btnGetCodeView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before its posted
    // reset runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_and_pay, "field 'btnSubmitAndPay' and method 'onClick'");
    target.btnSubmitAndPay = Utils.castView(view, R.id.btn_submit_and_pay, "field 'btnSubmitAndPay'", CheckEditTextEmptyButton.class);
    btnSubmitAndPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank_name_null, "field 'layoutBankNameNull' and method 'onClick'");
    target.layoutBankNameNull = Utils.castView(view, R.id.layout_bank_name_null, "field 'layoutBankNameNull'", LinearLayout.class);
    layoutBankNameNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_choose, "field 'tvBankChoose' and method 'onClick'");
    target.tvBankChoose = Utils.castView(view, R.id.tv_bank_choose, "field 'tvBankChoose'", TextView.class);
    tvBankChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.viewBankNameNull = Utils.findRequiredView(source, R.id.view_bank_name_null, "field 'viewBankNameNull'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YimadaiActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is detected by the check above.
    this.target = null;

    target.tvPayPrice = null;
    target.etBankCard = null;
    target.etName = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnSubmitAndPay = null;
    target.layoutBankNameNull = null;
    target.tvBankChoose = null;
    target.tvBankName = null;
    target.viewBankNameNull = null;

    // Removing listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitAndPayView.setOnClickListener(null);
    btnSubmitAndPayView = null;
    layoutBankNameNullView.setOnClickListener(null);
    layoutBankNameNullView = null;
    tvBankChooseView.setOnClickListener(null);
    tvBankChooseView = null;
  }
}
