/*
 * Butter Knife binding for ModifyPwdActivity. The constructor finds the three password fields and
 * the save button in the source view and stores them in the activity's fields. It also routes taps
 * on the save button and on the forgot-password link to the activity's onClick through debouncing
 * listeners. unbind reverses all of this and may run only once.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.modifyPwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View viewTvForgetPasword;

  private View viewBtnSave;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the description string names the
    // field in the error message.
    target.cetOldPassword = Utils.findRequiredViewAsType(source, R.id.cet_old_password, "field 'cetOldPassword'", ClearEditText.class);
    target.cetNewPaw = Utils.findRequiredViewAsType(source, R.id.cet_new_paw, "field 'cetNewPaw'", ClearEditText.class);
    target.cetSurenewPaw = Utils.findRequiredViewAsType(source, R.id.cet_surenew_paw, "field 'cetSurenewPaw'", ClearEditText.class);
    // btn_save is both a bound field and a click target, so it is looked up once as a View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.btn_save, "field 'btSave'", CheckEditTextEmptyButton.class);
    viewBtnSave = view;
    // The debouncing listener filters out rapid repeated taps before calling onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pasword, "method 'onClick'");
    viewTvForgetPasword = view;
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
    ModifyPwdActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetOldPassword = null;
    target.cetNewPaw = null;
    target.cetSurenewPaw = null;
    target.btSave = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTvForgetPasword.setOnClickListener(null);
    viewTvForgetPasword = null;
  }
}
