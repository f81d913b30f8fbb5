/*
 * Connects ShowIntroDiaolgBlack's annotated fields and click handler to views found by id, and
 * undoes that in unbind. ButterKnife.bind(dialog) reaches the one-argument constructor, which
 * searches the dialog window's decor view. A binding can be unbound only once, and a second call
 * throws.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class ShowIntroDiaolgBlack_ViewBinding implements Unbinder {
  private ShowIntroDiaolgBlack target;

  private View btnOkView;

  @UiThread
  public ShowIntroDiaolgBlack_ViewBinding(ShowIntroDiaolgBlack target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowIntroDiaolgBlack_ViewBinding(final ShowIntroDiaolgBlack target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // btn_ok has no field in the dialog, so the binding keeps it in btnOkView to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, so a fast
    // double tap is passed on once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowIntroDiaolgBlack target = this.target;
    // A null target marks a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
