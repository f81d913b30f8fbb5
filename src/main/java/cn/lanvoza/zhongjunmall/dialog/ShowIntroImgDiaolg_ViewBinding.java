/*
 * Binds ShowIntroImgDiaolg's image, OK button and close icon, and routes clicks on the last two to
 * its onClick. btn_ok and iv_close each act as both a field and a click source. Each one is
 * fetched once with findRequiredView, cast to its field type and kept in a private field for
 * unbind. unbind nulls the dialog's three fields, detaches both listeners, and throws if it is
 * called twice.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class ShowIntroImgDiaolg_ViewBinding implements Unbinder {
  private ShowIntroImgDiaolg target;

  private View btnOkView;

  private View ivCloseView;

  @UiThread
  public ShowIntroImgDiaolg_ViewBinding(ShowIntroImgDiaolg target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowIntroImgDiaolg_ViewBinding(final ShowIntroImgDiaolg target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The description names both the field and the method, so an exception for a missing id points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    // castView throws if the view with id btn_ok is not a Button.
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused here, since the first view is already saved in btnOkView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    ShowIntroImgDiaolg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.btnOk = null;
    target.ivClose = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
