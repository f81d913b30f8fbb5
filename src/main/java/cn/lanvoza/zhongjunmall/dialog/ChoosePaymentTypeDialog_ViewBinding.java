/*
 * Connects ChoosePaymentTypeDialog's list, total price and payment type views to its fields.
 * Clicks on the cancel and pay buttons are routed to its onClick(View). The single-argument
 * constructor searches the dialog's decor view, and each lookup is required, so a layout without
 * any of these ids makes binding throw. unbind clears the fields and both listeners, and may run
 * only once.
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
import cn.lanvoza.zhongjunmall.custom.ListViewForScrollView;

public class ChoosePaymentTypeDialog_ViewBinding implements Unbinder {
  private ChoosePaymentTypeDialog target;

  private View viewIbtnCancel;

  private View viewBtnPay;

  @UiThread
  public ChoosePaymentTypeDialog_ViewBinding(ChoosePaymentTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePaymentTypeDialog_ViewBinding(final ChoosePaymentTypeDialog target, View source) {
    this.target = target;

    View view;
    target.lvForScrollview = Utils.findRequiredViewAsType(source, R.id.lv_for_scrollview, "field 'lvForScrollview'", ListViewForScrollView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    // The cancel button has no field on the dialog, so only the raw view is kept, letting unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
    viewIbtnCancel = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both buttons pass the clicked view, and
    // onClick branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewBtnPay = view;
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
    ChoosePaymentTypeDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvForScrollview = null;
    target.tvTotalPrice = null;
    target.tvPaymentType = null;

    // Detaching the listeners stops the button views from keeping a reference to the dialog.
    viewIbtnCancel.setOnClickListener(null);
    viewIbtnCancel = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
