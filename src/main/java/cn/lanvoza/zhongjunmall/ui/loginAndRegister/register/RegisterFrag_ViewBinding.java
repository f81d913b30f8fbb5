/*
 * Binds RegisterFrag's six view fields to the layout and sends clicks on the get-code and register
 * buttons to RegisterFrag.onClick through debouncing listeners. The constructor fails with a
 * message naming the field if a view is missing or of the wrong type. unbind nulls the fragment's
 * fields, detaches both listeners and can run only once.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class RegisterFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private RegisterFrag target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View btnGetCodeView;
  private View btnRegisterView;

  @UiThread
  public RegisterFrag_ViewBinding(final RegisterFrag target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", CheckEditTextEmptyButton.class);
    btnGetCodeView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap does not post two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    target.etReferee = Utils.findRequiredViewAsType(source, R.id.et_referee, "field 'etReferee'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", CheckEditTextEmptyButton.class);
    btnRegisterView = view;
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
    RegisterFrag target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etPwd = null;
    target.etReferee = null;
    target.btnRegister = null;

    // Detaching the listeners drops their references back to the fragment.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
