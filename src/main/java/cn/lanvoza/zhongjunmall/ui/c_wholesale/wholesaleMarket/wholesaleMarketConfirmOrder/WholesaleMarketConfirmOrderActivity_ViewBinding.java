/*
 * Generated view binding for WholesaleMarketConfirmOrderActivity: it looks up the confirm-order
 * screen's views by id, stores them in the activity's fields, and routes the buy-count, plus,
 * reduce and submit-and-pay clicks to the activity's single onClick. Each lookup is "required", so
 * a layout missing any of these ids fails at bind time with an exception naming the field or
 * method. The binding keeps its own references to the four clickable views because the activity
 * only holds three of them. unbind reverses the work: it nulls the activity fields and detaches
 * the click listeners, and it can run only once.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleMarketConfirmOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class WholesaleMarketConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private WholesaleMarketConfirmOrderActivity target;

  /**
   * The four view fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View tvBuyCountView;

  private View ibtnPlusView;

  private View btnSubmitAndPayView;

  private View ibtnReduceView;

  @UiThread
  public WholesaleMarketConfirmOrderActivity_ViewBinding(
      WholesaleMarketConfirmOrderActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleMarketConfirmOrderActivity_ViewBinding(
      final WholesaleMarketConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Each clickable view is looked up once as a plain View, then cast for the typed field, so one
    // instance serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount' and method 'onClick'");
    target.tvBuyCount = Utils.castView(view, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    tvBuyCountView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap on these controls reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUsableQuota = Utils.findRequiredViewAsType(source, R.id.tv_usable_quota, "field 'tvUsableQuota'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvNeedQuota = Utils.findRequiredViewAsType(source, R.id.tv_need_quota, "field 'tvNeedQuota'", TextView.class);
    target.tvQuotaNotEnough = Utils.findRequiredViewAsType(source, R.id.tv_quota_not_enough, "field 'tvQuotaNotEnough'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_plus, "field 'ibtnPlus' and method 'onClick'");
    target.ibtnPlus = Utils.castView(view, R.id.ibtn_plus, "field 'ibtnPlus'", ImageButton.class);
    ibtnPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_and_pay, "field 'btnSubmitAndPay' and method 'onClick'");
    target.btnSubmitAndPay = Utils.castView(view, R.id.btn_submit_and_pay, "field 'btnSubmitAndPay'", Button.class);
    btnSubmitAndPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutFirst = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'layoutFirst'", LinearLayout.class);
    target.tvFirstAmount = Utils.findRequiredViewAsType(source, R.id.tv_first_amount, "field 'tvFirstAmount'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvFirstNotEnough = Utils.findRequiredViewAsType(source, R.id.tv_first_not_enough, "field 'tvFirstNotEnough'", TextView.class);
    // The reduce button has no activity field; only this binding references it, and ibtnReduceView
    // is the only way its listener is later removed.
    view = Utils.findRequiredView(source, R.id.ibtn_reduce, "method 'onClick'");
    ibtnReduceView = view;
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
    WholesaleMarketConfirmOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvProName = null;
    target.tvPrice = null;
    target.tvBuyCount = null;
    target.tvUsableQuota = null;
    target.tvTotalPrice = null;
    target.tvNeedQuota = null;
    target.tvQuotaNotEnough = null;
    target.ibtnPlus = null;
    target.btnSubmitAndPay = null;
    target.layoutFirst = null;
    target.tvFirstAmount = null;
    target.cbAgree = null;
    target.tvFirstNotEnough = null;

    // Listeners hold the activity through the anonymous classes, so they are cleared here and the
    // view references dropped.
    tvBuyCountView.setOnClickListener(null);
    tvBuyCountView = null;
    ibtnPlusView.setOnClickListener(null);
    ibtnPlusView = null;
    btnSubmitAndPayView.setOnClickListener(null);
    btnSubmitAndPayView = null;
    ibtnReduceView.setOnClickListener(null);
    ibtnReduceView = null;
  }
}
