/*
 * Wires ShowIntroDiaolg's tvTitle, tvContent and OK button to views looked up by id under a root
 * view, and releases them in unbind. findRequiredView and findRequiredViewAsType throw if an id is
 * missing or has the wrong type, and the quoted text names the field or method in the message.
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

public class ShowIntroDiaolg_ViewBinding implements Unbinder {
  private ShowIntroDiaolg target;

  private View btnOkView;

  @UiThread
  public ShowIntroDiaolg_ViewBinding(ShowIntroDiaolg target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // it does in the dialog's constructor before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowIntroDiaolg_ViewBinding(final ShowIntroDiaolg target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target and keeps calling onClick on that dialog until
        // unbind removes it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowIntroDiaolg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    // Clearing the listener drops the button's reference back to the dialog.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
