/*
 * Connects a RechargeConfirmDialog's layout to its three text fields and its onClick handler. The
 * constructor assigns the views into the dialog and attaches debouncing listeners to the cancel
 * and pay buttons, and both forward to the same onClick. The button views are kept so that unbind
 * can detach them. unbind then clears everything and rejects a repeat call.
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

public class RechargeConfirmDialog_ViewBinding implements Unbinder {
  private RechargeConfirmDialog target;

  private View ibtnCancel;

  private View btnPay;

  @UiThread
  public RechargeConfirmDialog_ViewBinding(RechargeConfirmDialog target) {
    // The decor view is searched, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeConfirmDialog_ViewBinding(final RechargeConfirmDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPayTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'tvPayTip'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
    ibtnCancel = view;
    // The debouncing wrapper ignores clicks until the current one is handled, so a fast double tap
    // cannot pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPay = view;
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
    RechargeConfirmDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalPrice = null;
    target.tvPayTip = null;
    target.tvPayType = null;

    // Listeners are removed before the button references are dropped.
    ibtnCancel.setOnClickListener(null);
    ibtnCancel = null;
    btnPay.setOnClickListener(null);
    btnPay = null;
  }
}
