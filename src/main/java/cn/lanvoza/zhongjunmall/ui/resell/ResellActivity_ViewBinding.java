/*
 * Connects ResellActivity's annotated view fields and its sell-button click handler to the views
 * in a layout, and disconnects them on unbind. The constructor finds each id under the given root
 * view and fails with the quoted field description if a view is missing or has the wrong type.
 * unbind clears the same fields and removes the listener it set.
 */
package cn.lanvoza.zhongjunmall.ui.resell;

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

public class ResellActivity_ViewBinding implements Unbinder {
  private ResellActivity target;

  private View viewBtnSell;

  @UiThread
  public ResellActivity_ViewBinding(ResellActivity target) {
    // Searches the activity window's decor view, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResellActivity_ViewBinding(final ResellActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The button is found once as a plain View and also kept in viewBtnSell. That lets unbind
    // remove the listener after the activity's own field has been cleared.
    view = Utils.findRequiredView(source, R.id.btn_sell, "field 'btnSell' and method 'onClick'");
    target.btnSell = Utils.castView(view, R.id.btn_sell, "field 'btnSell'", Button.class);
    viewBtnSell = view;
    // DebouncingOnClickListener lets only one click through when several arrive in quick
    // succession, which guards against opening duplicate dialogs.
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
    ResellActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvProName = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvTotalCount = null;
    target.tvTotalPrice = null;
    target.btnSell = null;

    viewBtnSell.setOnClickListener(null);
    viewBtnSell = null;
  }
}
