/*
 * Puts the views with ids iv_state and tv_state into the dialog's fields, and sends clicks on
 * btn_ok through a debouncing listener to the dialog's onClick. unbind() reverses both steps: it
 * nulls the two fields and the stored target, then removes the button listener. A second call
 * throws.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

/**
 * Binds the state icon and the text, and sends the OK button's click to onClick.
 */
public class XFSIdCardStateDiaolg_ViewBinding implements Unbinder {
  private XFSIdCardStateDiaolg target;

  /**
   * The OK button has no field in the dialog, so this reference exists only to let unbind() remove
   * its listener.
   */
  private View btnOkView;

  @UiThread
  public XFSIdCardStateDiaolg_ViewBinding(XFSIdCardStateDiaolg target) {
    // Searches the dialog window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XFSIdCardStateDiaolg_ViewBinding(final XFSIdCardStateDiaolg target, View source) {
    this.target = target;

    View view;
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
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
    XFSIdCardStateDiaolg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvState = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
