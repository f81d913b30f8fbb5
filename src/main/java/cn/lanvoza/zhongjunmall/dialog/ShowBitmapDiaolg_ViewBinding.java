/*
 * Stores the ImageView with id iv_img from the given source view in the dialog's ivImg field, and
 * unbind() clears it later. Only a two-argument constructor exists, so the caller picks which view
 * tree is searched.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

/**
 * Binds ShowBitmapDiaolg's views by id. unbind() undoes it.
 */
public class ShowBitmapDiaolg_ViewBinding implements Unbinder {
  private ShowBitmapDiaolg target;

  @UiThread
  public ShowBitmapDiaolg_ViewBinding(final ShowBitmapDiaolg target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBitmapDiaolg target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
