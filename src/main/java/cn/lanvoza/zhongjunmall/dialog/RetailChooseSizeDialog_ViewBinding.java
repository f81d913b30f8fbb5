/*
 * Wires RetailChooseSizeDialog's view fields and click handler to its inflated layout, and undoes
 * this on unbind. The constructor looks up each required view in source, casts it into the dialog
 * field, and sends clicks on cancel, confirm, count, minus and plus to the dialog's single
 * onClick. Each clicked view is also kept here so that unbind can detach its listener.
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

public class RetailChooseSizeDialog_ViewBinding implements Unbinder {
  private RetailChooseSizeDialog target;

  private View btnSureView;
  private View ibtnCancelView;
  private View tvBuyCountView;
  private View ibtnReduceView;
  private View ibtnPlusView;

  @UiThread
  public RetailChooseSizeDialog_ViewBinding(RetailChooseSizeDialog target) {
    // Uses the dialog window's decor view as the root for lookups, so the dialog's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailChooseSizeDialog_ViewBinding(final RetailChooseSizeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Clicks go through a debouncing listener, so rapid repeat taps are dropped before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "field 'ibtnCancel' and method 'onClick'");
    target.ibtnCancel = Utils.castView(view, R.id.ibtn_cancel, "field 'ibtnCancel'", ImageButton.class);
    ibtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount' and method 'onClick'");
    target.tvBuyCount = Utils.castView(view, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    tvBuyCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutSpec = Utils.findRequiredViewAsType(source, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
    target.tvMax2Value = Utils.findRequiredViewAsType(source, R.id.tv_max2_value, "field 'tvMax2Value'", TextView.class);
    // Minus and plus have no field on the dialog, so only their views are kept here, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ibtn_reduce, "method 'onClick'");
    ibtnReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_plus, "method 'onClick'");
    ibtnPlusView = view;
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
    RetailChooseSizeDialog target = this.target;
    // A second call to unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's view fields, so any use of them after unbind sees null.
    target.btnSure = null;
    target.ivImg = null;
    target.ibtnCancel = null;
    target.tvPrice = null;
    target.tvBuyCount = null;
    target.layoutSpec = null;
    target.tvMax2Value = null;

    // Removing each click listener drops the views' references to the dialog.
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
