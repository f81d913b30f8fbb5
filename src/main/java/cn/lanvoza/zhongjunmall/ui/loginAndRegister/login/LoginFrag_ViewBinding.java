/*
 * Connects LoginFrag's view fields to the inflated layout and sends clicks on five of those views
 * to LoginFrag.onClick. The constructor looks up each required view by id, casts it to the field's
 * type and stores it in the fragment. The clickable views are also kept in this object so that
 * unbind can detach their listeners. unbind clears the fragment's view fields and works once; a
 * second call throws IllegalStateException. The description strings name the field and method, so
 * a missing or wrongly typed view fails with a readable message.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class LoginFrag_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private LoginFrag target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View btnLoginView;
  private View tvForgetPwdView;
  private View ivQqView;
  private View ivWechatView;
  private View ivNullView;

  @UiThread
  public LoginFrag_ViewBinding(final LoginFrag target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.et_phone is missing from the layout or is not a ClearEditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    // Lookup and cast are split so the same View object can be stored in the field, kept here and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", CheckEditTextEmptyButton.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap on login does not post two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, which tells the buttons apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onClick'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onClick'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_null, "field 'ivNull' and method 'onClick'");
    target.ivNull = Utils.castView(view, R.id.iv_null, "field 'ivNull'", ImageView.class);
    ivNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llType is bound as a field only and gets no click listener.
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFrag target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else so a repeated call hits the guard above.
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.ivQq = null;
    target.ivWechat = null;
    target.ivNull = null;
    target.llType = null;

    // Removing the listeners drops their references back to the fragment along with the stored
    // views.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivNullView.setOnClickListener(null);
    ivNullView = null;
  }
}
