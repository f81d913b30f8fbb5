/*
 * Binds the status icon, status text and OK button of an ApplyPersonalStateDiaolg. It searches the
 * dialog's decor view unless another root is supplied, and it forwards OK clicks to the dialog's
 * onClick through a listener that drops rapid repeat taps. unbind nulls the three fields, removes
 * the click listener and throws IllegalStateException on a second call.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class ApplyPersonalStateDiaolg_ViewBinding implements Unbinder {
  private ApplyPersonalStateDiaolg target;

  private View btnOkView;

  @UiThread
  public ApplyPersonalStateDiaolg_ViewBinding(ApplyPersonalStateDiaolg target) {
    // This works only after setContentView, since the decor view must already hold the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPersonalStateDiaolg_ViewBinding(final ApplyPersonalStateDiaolg target, View source) {
    this.target = target;

    View view;
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    // The view is kept so unbind can detach its listener after the field is cleared.
    btnOkView = view;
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
    ApplyPersonalStateDiaolg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvState = null;
    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
