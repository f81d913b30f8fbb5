/*
 * Butter Knife binding for PersSettingActivity. It binds the version text view and attaches
 * debouncing click listeners to the password-manager, about, feedback and logout views. All four
 * route to the activity's onClick, which switches on the view id. unbind clears the field,
 * detaches the listeners, and throws if it is called a second time.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class PersSettingActivity_ViewBinding implements Unbinder {
  private PersSettingActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View viewTvLoginOut;

  private View viewLlAboutAs;

  private View viewLlFeedback;

  private View viewLlPwdManager;

  @UiThread
  public PersSettingActivity_ViewBinding(PersSettingActivity target) {
    // The decor view is the root, so lookups cover the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersSettingActivity_ViewBinding(final PersSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a TextView.
    target.tvVersionNum = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'tvVersionNum'", TextView.class);
    // The description text appears in the exception message if the view is not found.
    view = Utils.findRequiredView(source, R.id.ll_pwd_manager, "method 'onClick'");
    viewLlPwdManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_as, "method 'onClick'");
    viewLlAboutAs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    viewTvLoginOut = view;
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
    PersSettingActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionNum = null;

    // Detaching the listeners stops taps from reaching the activity after unbinding.
    viewLlPwdManager.setOnClickListener(null);
    viewLlPwdManager = null;
    viewLlAboutAs.setOnClickListener(null);
    viewLlAboutAs = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
  }
}
