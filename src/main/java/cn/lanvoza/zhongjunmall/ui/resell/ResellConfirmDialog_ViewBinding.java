/*
 * Connects ResellConfirmDialog's annotated text and image fields and its confirm click handler to
 * the dialog's views, and disconnects them on unbind. Missing or wrongly typed views fail at
 * construction with the quoted description. unbind clears the fields and removes the confirm
 * listener.
 */
package cn.lanvoza.zhongjunmall.ui.resell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class ResellConfirmDialog_ViewBinding implements Unbinder {
  private ResellConfirmDialog target;

  private View viewBtnSure;

  @UiThread
  public ResellConfirmDialog_ViewBinding(ResellConfirmDialog target) {
    // Searches the dialog window's decor view, which holds the layout only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResellConfirmDialog_ViewBinding(final ResellConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvResellCount = Utils.findRequiredViewAsType(source, R.id.tv_resell_count, "field 'tvResellCount'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    // The confirm button has no field of its own; it is looked up only so its click can be wired
    // to onClick.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    viewBtnSure = view;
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
    ResellConfirmDialog target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvProName = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvResellCount = null;
    target.tvSumPrice = null;

    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
