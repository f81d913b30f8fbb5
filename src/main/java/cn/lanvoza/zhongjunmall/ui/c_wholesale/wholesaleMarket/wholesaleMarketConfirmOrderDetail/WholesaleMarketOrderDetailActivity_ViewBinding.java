/*
 * Wires the order-detail activity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches debounced click listeners
 * to six views, all forwarding to the activity's single onClick(View). Those six views are kept in
 * this object's own fields so unbind() can detach their listeners later. Binding must run on the
 * UI thread before the activity reads any bound field, and unbind() may run only once.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class WholesaleMarketOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private WholesaleMarketOrderDetailActivity target;

  /**
   * Kept apart from target.tvCopy because unbind() nulls the activity's fields first and still
   * needs this reference to remove the listener; the five fields below play the same role for the
   * buttons.
   */
  private View viewTvCopy;

  private View viewBtnRemind;

  private View viewBtnCancel;

  private View viewBtnLogistic;

  private View viewBtnConfirm;

  private View viewBtnPay;

  @UiThread
  public WholesaleMarketOrderDetailActivity_ViewBinding(WholesaleMarketOrderDetailActivity target) {
    // Searches from the window's decor view, so every id below is resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleMarketOrderDetailActivity_ViewBinding(final WholesaleMarketOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, then cast for the field, saved
    // for unbind() and given a listener.
    View view;
    // Throws IllegalStateException naming the quoted field when the id is absent or the view has
    // another class, so a layout change that drops or retypes a view fails at bind time.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceWithIcon = Utils.findRequiredViewAsType(source, R.id.tv_price_with_icon, "field 'tvPriceWithIcon'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMin1Title = Utils.findRequiredViewAsType(source, R.id.tv_min1_title, "field 'tvMin1Title'", TextView.class);
    target.tvMin1Value = Utils.findRequiredViewAsType(source, R.id.tv_min1_value, "field 'tvMin1Value'", TextView.class);
    target.layoutMin1 = Utils.findRequiredViewAsType(source, R.id.layout_min1, "field 'layoutMin1'", RelativeLayout.class);
    target.tvMin2Title = Utils.findRequiredViewAsType(source, R.id.tv_min2_title, "field 'tvMin2Title'", TextView.class);
    target.tvMin2Value = Utils.findRequiredViewAsType(source, R.id.tv_min2_value, "field 'tvMin2Value'", TextView.class);
    target.layoutMin2 = Utils.findRequiredViewAsType(source, R.id.layout_min2, "field 'layoutMin2'", RelativeLayout.class);
    target.tvMax1Title = Utils.findRequiredViewAsType(source, R.id.tv_max1_title, "field 'tvMax1Title'", TextView.class);
    target.tvMax1Value = Utils.findRequiredViewAsType(source, R.id.tv_max1_value, "field 'tvMax1Value'", TextView.class);
    target.layoutMax1 = Utils.findRequiredViewAsType(source, R.id.layout_max1, "field 'layoutMax1'", RelativeLayout.class);
    target.tvMax2Title = Utils.findRequiredViewAsType(source, R.id.tv_max2_title, "field 'tvMax2Title'", TextView.class);
    target.tvMax2Value = Utils.findRequiredViewAsType(source, R.id.tv_max2_value, "field 'tvMax2Value'", TextView.class);
    target.layoutMax2 = Utils.findRequiredViewAsType(source, R.id.layout_max2, "field 'layoutMax2'", RelativeLayout.class);
    target.tvMax3Title = Utils.findRequiredViewAsType(source, R.id.tv_max3_title, "field 'tvMax3Title'", TextView.class);
    target.tvMax3Value = Utils.findRequiredViewAsType(source, R.id.tv_max3_value, "field 'tvMax3Value'", TextView.class);
    target.layoutMax3 = Utils.findRequiredViewAsType(source, R.id.layout_max3, "field 'layoutMax3'", RelativeLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The description names both the field and onClick, so a missing view reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    // The debouncing listener suppresses clicks that follow one another too quickly, so a fast
    // double tap reaches onClick once; doClick passes the clicked view, and the activity tells the
    // six sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.layoutOrderState = Utils.findRequiredViewAsType(source, R.id.layout_order_state, "field 'layoutOrderState'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // The remind, cancel, logistic, confirm and pay buttons repeat the tvCopy pattern and share
    // the same onClick handler.
    view = Utils.findRequiredView(source, R.id.btn_remind, "field 'btnRemind' and method 'onClick'");
    target.btnRemind = Utils.castView(view, R.id.btn_remind, "field 'btnRemind'", Button.class);
    viewBtnRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logistic, "field 'btnLogistic' and method 'onClick'");
    target.btnLogistic = Utils.castView(view, R.id.btn_logistic, "field 'btnLogistic'", Button.class);
    viewBtnLogistic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup is independent, so their order does not matter, but every id used here must
    // exist in the layout.
    target.layoutOrderNum = Utils.findRequiredViewAsType(source, R.id.layout_order_num, "field 'layoutOrderNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field so the nulling below still reaches the
    // activity.
    WholesaleMarketOrderDetailActivity target = this.target;
    // A second unbind() finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, so no bound view is reached through it after
    // unbind.
    target.ivImg = null;
    target.tvProName = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tvPriceWithIcon = null;
    target.tvCount = null;
    target.tvMin1Title = null;
    target.tvMin1Value = null;
    target.layoutMin1 = null;
    target.tvMin2Title = null;
    target.tvMin2Value = null;
    target.layoutMin2 = null;
    target.tvMax1Title = null;
    target.tvMax1Value = null;
    target.layoutMax1 = null;
    target.tvMax2Title = null;
    target.tvMax2Value = null;
    target.layoutMax2 = null;
    target.tvMax3Title = null;
    target.tvMax3Value = null;
    target.layoutMax3 = null;
    target.tvOrderNum = null;
    target.tvCopy = null;
    target.tvOrderType = null;
    target.tvOrderState = null;
    target.layoutOrderState = null;
    target.tvPayTime = null;
    target.btnRemind = null;
    target.btnCancel = null;
    target.btnLogistic = null;
    target.btnConfirm = null;
    target.btnPay = null;
    target.layoutOrderNum = null;

    // Listeners are removed through the saved views because the activity's copies were nulled
    // above; removing them also drops each anonymous listener's reference to the activity.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewBtnRemind.setOnClickListener(null);
    viewBtnRemind = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnLogistic.setOnClickListener(null);
    viewBtnLogistic = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
