/*
 * Links an InputPwdDialog's annotated view fields and its onClick method to the views in its
 * window, and unbind later undoes this. Each lookup throws if the id is missing from the layout or
 * the view has a different type. The two clickable views are kept in fields, so unbind can take
 * their listeners off again.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.InputPwdEditText;
import cn.lanvoza.zhongjunmall.custom.PwdKeyboardView;

public class InputPwdDialog_ViewBinding implements Unbinder {
  private InputPwdDialog target;

  private View view7f08020d;

  private View view7f0800ae;

  @UiThread
  public InputPwdDialog_ViewBinding(InputPwdDialog target) {
    // The decor view only holds the dialog's views after setContentView has run, so binding before
    // that fails the required lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPwdDialog_ViewBinding(final InputPwdDialog target, View source) {
    this.target = target;

    View view;
    target.unTv1 = Utils.findRequiredViewAsType(source, R.id.un_tv1, "field 'unTv1'", TextView.class);
    target.unView2 = Utils.findRequiredView(source, R.id.un_view2, "field 'unView2'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", InputPwdEditText.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    view7f08020d = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. Both clickable views route to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.keyBoard = Utils.findRequiredViewAsType(source, R.id.key_board, "field 'keyBoard'", PwdKeyboardView.class);
    // ibtn_cancel has no field in the dialog, so its view is kept only in view7f0800ae for unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
    view7f0800ae = view;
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
    InputPwdDialog target = this.target;
    // unbind can run only once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unTv1 = null;
    target.unView2 = null;
    target.etPwd = null;
    target.layoutInput = null;
    target.tvForgetPwd = null;
    target.keyBoard = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable.
    view7f08020d.setOnClickListener(null);
    view7f08020d = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
  }
}
