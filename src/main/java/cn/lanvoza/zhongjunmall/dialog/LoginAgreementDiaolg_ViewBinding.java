/*
 * Assigns the agreement dialog's title and WebView fields from its window and sends btn_ok clicks
 * to its onClick method. unbind clears these links and can run only once.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class LoginAgreementDiaolg_ViewBinding implements Unbinder {
  private LoginAgreementDiaolg target;

  private View view7f08003d;

  @UiThread
  public LoginAgreementDiaolg_ViewBinding(LoginAgreementDiaolg target) {
    // The decor view holds the dialog's content only after setContentView, which the dialog's
    // constructor calls before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAgreementDiaolg_ViewBinding(final LoginAgreementDiaolg target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    // btn_ok has no field in the dialog, so its view is kept only in view7f08003d, where unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view7f08003d = view;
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
    LoginAgreementDiaolg target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wvContent = null;

    // Taking the listener off stops the button from calling into a dialog whose fields are now
    // null.
    view7f08003d.setOnClickListener(null);
    view7f08003d = null;
  }
}
