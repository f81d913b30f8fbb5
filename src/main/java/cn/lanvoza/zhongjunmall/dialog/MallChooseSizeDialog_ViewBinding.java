/*
 * Connects MallChooseSizeDialog's annotated fields to views in its window and sends clicks on five
 * views to the dialog's onClick. The constructor looks each id up under the given root view,
 * assigns the view fields and attaches debouncing click listeners, keeping a reference to each
 * clickable view. unbind reverses this by clearing the dialog's fields and detaching those
 * listeners.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class MallChooseSizeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MallChooseSizeDialog target;

  /**
   * Clickable views are kept so unbind can detach their listeners, including the reduce and plus
   * buttons, which have no field on the dialog.
   */
  private View btnSureView;
  private View ibtnCancelView;
  private View tvBuyCountView;
  private View ibtnReduceView;
  private View ibtnPlusView;

  @UiThread
  public MallChooseSizeDialog_ViewBinding(MallChooseSizeDialog target) {
    // Uses the window's decor view as the root, so the dialog's content view must already be set,
    // as its constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallChooseSizeDialog_ViewBinding(final MallChooseSizeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.tvQuotaBalance = Utils.findRequiredViewAsType(source, R.id.tv_quota_balance, "field 'tvQuotaBalance'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "field 'ibtnCancel' and method 'onClick'");
    target.ibtnCancel = Utils.castView(view, R.id.ibtn_cancel, "field 'ibtnCancel'", ImageButton.class);
    ibtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount' and method 'onClick'");
    target.tvBuyCount = Utils.castView(view, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    tvBuyCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSpec = Utils.findRequiredViewAsType(source, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
    // These two buttons only route clicks; the dialog holds no field for them.
    view = Utils.findRequiredView(source, R.id.ibtn_reduce, "method 'onClick'");
    ibtnReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_plus, "method 'onClick'");
    ibtnPlusView = view;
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
    MallChooseSizeDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
    target.tvIntegral = null;
    target.tvQuota = null;
    target.tvQuotaBalance = null;
    target.ivImg = null;
    target.ibtnCancel = null;
    target.tvBuyCount = null;
    target.layoutSpec = null;

    // Detaching listeners stops the views from holding callbacks into the dialog.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ibtnCancelView.setOnClickListener(null);
    ibtnCancelView = null;
    tvBuyCountView.setOnClickListener(null);
    tvBuyCountView = null;
    ibtnReduceView.setOnClickListener(null);
    ibtnReduceView = null;
    ibtnPlusView.setOnClickListener(null);
    ibtnPlusView = null;
  }
}
