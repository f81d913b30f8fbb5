/*
 * Connects an order-detail activity's fields to the views of its layout, and routes seven
 * clickable views to the activity's single onClick handler. The constructors look up every view
 * once, on the UI thread, and store each one straight into the activity's fields. A missing id, or
 * a view of the wrong class, therefore fails at bind time rather than later. unbind reverses this
 * work: it clears the activity's fields, then detaches each click listener through the references
 * this binding kept for itself. unbind may run only once per binding.
 */
package cn.lanvoza.zhongjunmall.ui.orderDetailHaveAddress;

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

public class OrderDetailHaveAddressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private OrderDetailHaveAddressActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View viewTvCopy;

  private View viewLayoutLogisticsPackage;

  private View viewBtnRemind;

  private View viewBtnCancel;

  private View viewBtnLogistic;

  private View viewBtnConfirm;

  private View viewBtnPay;

  @UiThread
  public OrderDetailHaveAddressActivity_ViewBinding(OrderDetailHaveAddressActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs; otherwise the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailHaveAddressActivity_ViewBinding(final OrderDetailHaveAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field if the id is absent under
    // source, and the type argument casts the found view, so a mismatched layout fails here.
    target.tvSentIcon = Utils.findRequiredViewAsType(source, R.id.tv_sent_icon, "field 'tvSentIcon'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The description names both the field and onClick, so a lookup failure reports everything
    // that depended on this view.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    // The cast is kept separate from the lookup because the raw View is still needed below, for
    // the listener and the saved reference.
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick, so the activity must tell them apart by the
        // id of the view it receives.
        target.onClick(v);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.layoutOrderState = Utils.findRequiredViewAsType(source, R.id.layout_order_state, "field 'layoutOrderState'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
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
    target.lvForScrollview = Utils.findRequiredViewAsType(source, R.id.lv_for_scrollview, "field 'lvForScrollview'", ListViewForScrollView.class);
    // The view variable is reused for each clickable view, so it must be saved into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.layout_logistics_package, "field 'layoutLogisticsPackage' and method 'onClick'");
    target.layoutLogisticsPackage = Utils.castView(view, R.id.layout_logistics_package, "field 'layoutLogisticsPackage'", RelativeLayout.class);
    viewLayoutLogisticsPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    target.layoutIncludeButton = Utils.findRequiredViewAsType(source, R.id.layout_include_button, "field 'layoutIncludeButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailHaveAddressActivity target = this.target;
    // Guards against a second call; the local copy lets the rest of the method keep working on the
    // activity after the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked as spent before any field is touched.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected while the activity object
    // lives on; activity code that reads these fields after unbind sees null.
    target.tvSentIcon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNum = null;
    target.tvCopy = null;
    target.tvOrderType = null;
    target.tvOrderState = null;
    target.layoutOrderState = null;
    target.tvPayTime = null;
    target.tvTips = null;
    target.tvTime = null;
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
    target.lvForScrollview = null;
    target.layoutLogisticsPackage = null;
    target.btnRemind = null;
    target.btnCancel = null;
    target.btnLogistic = null;
    target.btnConfirm = null;
    target.btnPay = null;
    target.layoutIncludeButton = null;

    // Removing each listener drops the anonymous class holding the final target, which would
    // otherwise keep the activity reachable from the views.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewLayoutLogisticsPackage.setOnClickListener(null);
    viewLayoutLogisticsPackage = null;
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
