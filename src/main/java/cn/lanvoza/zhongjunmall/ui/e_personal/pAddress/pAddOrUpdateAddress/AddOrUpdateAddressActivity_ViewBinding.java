/*
 * Connects AddOrUpdateAddressActivity's annotated fields to its layout views and routes clicks on
 * the save button and the district row to its onClick. The constructor looks up each view by id,
 * casts it to the declared type, and keeps the two clickable views so unbind can detach their
 * listeners. unbind clears the activity's view fields and the listeners, and it can run only once.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAddress.pAddOrUpdateAddress;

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

public class AddOrUpdateAddressActivity_ViewBinding implements Unbinder {
  private AddOrUpdateAddressActivity target;

  /**
   * Holds the save button so unbind can remove its listener.
   */
  private View view7f080046;

  /**
   * Holds the district row so unbind can remove its listener.
   */
  private View view7f080140;

  @UiThread
  public AddOrUpdateAddressActivity_ViewBinding(AddOrUpdateAddressActivity target) {
    // With no source view given, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrUpdateAddressActivity_ViewBinding(final AddOrUpdateAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, so a renamed or missing
    // view fails at bind time rather than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", ClearEditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", CheckEditTextEmptyButton.class);
    view7f080046 = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps on save are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_district, "method 'onClick'");
    view7f080140 = view;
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
    AddOrUpdateAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvAddressInfo = null;
    target.etAddressDetail = null;
    target.cbDefault = null;
    target.btnSave = null;

    // Removing the listeners releases the anonymous classes, which reach the activity through
    // target.
    view7f080046.setOnClickListener(null);
    view7f080046 = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
  }
}
