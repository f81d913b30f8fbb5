/*
 * Connects the pickup activity to its layout. The constructor looks up each view by id, assigns it
 * to the matching field of the activity, and routes clicks on six views to the activity's onClick
 * through DebouncingOnClickListener. Each clickable view is also held in a field here so unbind
 * can detach its listener. unbind clears the activity's fields and those listeners, and a second
 * call throws.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesalePickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class WholesalePickupActivity_ViewBinding implements Unbinder {
  private WholesalePickupActivity target;

  /**
   * Kept only so unbind can remove the listener: view7f080243 holds tv_pick_count, view7f0801da
   * tv_agreement_name, view7f0800ee layout_choose_address, view7f0800b0 ibtn_reduce, view7f0800af
   * ibtn_plus and view7f080048 btn_submit.
   */
  private View view7f080243;

  private View view7f0801da;

  private View view7f0800ee;

  private View view7f0800b0;

  private View view7f0800af;

  private View view7f080048;

  /**
   * Uses the window's decor view as the root to search for views.
   */
  @UiThread
  public WholesalePickupActivity_ViewBinding(WholesalePickupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesalePickupActivity_ViewBinding(final WholesalePickupActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the view is absent or has
    // another type.
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutShowAddress = Utils.findRequiredViewAsType(source, R.id.layout_show_address, "field 'layoutShowAddress'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_pick_count is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_pick_count, "field 'tvPickCount' and method 'onClick'");
    target.tvPickCount = Utils.castView(view, R.id.tv_pick_count, "field 'tvPickCount'", TextView.class);
    view7f080243 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap changes the count or submits
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProduceQuota = Utils.findRequiredViewAsType(source, R.id.tv_produce_quota, "field 'tvProduceQuota'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_name, "field 'tvAgreementName' and method 'onClick'");
    target.tvAgreementName = Utils.castView(view, R.id.tv_agreement_name, "field 'tvAgreementName'", TextView.class);
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutSpec = Utils.findRequiredViewAsType(source, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
    // layout_choose_address has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.layout_choose_address, "method 'onClick'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_reduce, "method 'onClick'");
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_plus, "method 'onClick'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f080048 = view;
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
    WholesalePickupActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.tvNoAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layoutShowAddress = null;
    target.ivImg = null;
    target.tvProName = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tvPickCount = null;
    target.tvProduceQuota = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.cbAgree = null;
    target.tvAgreementName = null;
    target.layoutSpec = null;

    // Listeners are removed so these views no longer call into the released activity.
    view7f080243.setOnClickListener(null);
    view7f080243 = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f080048.setOnClickListener(null);
    view7f080048 = null;
  }
}
