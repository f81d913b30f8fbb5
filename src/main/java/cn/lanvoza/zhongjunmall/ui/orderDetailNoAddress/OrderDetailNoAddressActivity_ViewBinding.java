/*
 * Binds views of OrderDetailNoAddressActivity into its fields and wires six of them to its
 * onClick, using Butter Knife's lookup helpers. The constructor looks up each id under a root view
 * and stores the cast view in the activity field. For clickable views it also keeps the raw view
 * in a private field of this binder. unbind undoes both halves: it nulls every activity field,
 * then detaches and drops the six listeners. It must follow the constructor and may run only once.
 */
package cn.lanvoza.zhongjunmall.ui.orderDetailNoAddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.ListViewForScrollView;

public class OrderDetailNoAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value here marks the bindings as already released.
   */
  private OrderDetailNoAddressActivity target;

  /**
   * Each *Click field holds the view that received a listener, kept only so unbind can detach it
   * after the activity fields are nulled.
   */
  private View tvCopyClick;
  private View btnRemindClick;
  private View btnCancelClick;
  private View btnLogisticClick;
  private View btnConfirmClick;
  private View btnPayClick;

  @UiThread
  public OrderDetailNoAddressActivity_ViewBinding(
      OrderDetailNoAddressActivity target) {
    // Uses the window's decor view as the search root, so the whole window is scanned; the content
    // view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailNoAddressActivity_ViewBinding(final OrderDetailNoAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class; the quoted string only names the field in that error
    // message.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // Clickable views are fetched untyped first because the same View instance is both cast into
    // the activity field and kept here for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyClick = view;
    // DebouncingOnClickListener filters rapid repeat taps. Every bound click goes to the single
    // target.onClick, which therefore has to tell the six views apart by id.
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
    view = Utils.findRequiredView(source, R.id.btn_remind, "field 'btnRemind' and method 'onClick'");
    target.btnRemind = Utils.castView(view, R.id.btn_remind, "field 'btnRemind'", Button.class);
    btnRemindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logistic, "field 'btnLogistic' and method 'onClick'");
    target.btnLogistic = Utils.castView(view, R.id.btn_logistic, "field 'btnLogistic'", Button.class);
    btnLogisticClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutIncludeButton = Utils.findRequiredViewAsType(source, R.id.layout_include_button, "field 'layoutIncludeButton'", LinearLayout.class);
    target.lvForScrollview = Utils.findRequiredViewAsType(source, R.id.lv_for_scrollview, "field 'lvForScrollview'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailNoAddressActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step throws, the binder already
    // reads as released.
    this.target = null;

    // After this block the activity holds no references to its views; any code touching these
    // fields after unbinding sees null.
    target.tvOrderNum = null;
    target.tvCopy = null;
    target.tvOrderType = null;
    target.tvOrderState = null;
    target.layoutOrderState = null;
    target.tvPayTime = null;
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
    target.btnRemind = null;
    target.btnCancel = null;
    target.btnLogistic = null;
    target.btnConfirm = null;
    target.btnPay = null;
    target.layoutIncludeButton = null;
    target.lvForScrollview = null;

    // Listeners are removed through the binder's own view references because the activity fields
    // were just nulled. Removing them also drops each anonymous listener's hold on target.
    tvCopyClick.setOnClickListener(null);
    tvCopyClick = null;
    btnRemindClick.setOnClickListener(null);
    btnRemindClick = null;
    btnCancelClick.setOnClickListener(null);
    btnCancelClick = null;
    btnLogisticClick.setOnClickListener(null);
    btnLogisticClick = null;
    btnConfirmClick.setOnClickListener(null);
    btnConfirmClick = null;
    btnPayClick.setOnClickListener(null);
    btnPayClick = null;
  }
}
