/*
 * Connects TransferQuotaActivity's nine view fields to its layout and sends clicks on the rules,
 * transfer and release labels to the activity's onClick. The constructor fills the fields and
 * unbind clears them all again; unbind may be called only once.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.transferQuota;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class TransferQuotaActivity_ViewBinding implements Unbinder {
  private TransferQuotaActivity target;

  private View view2131231345;

  private View view2131231383;

  private View view2131231382;

  @UiThread
  public TransferQuotaActivity_ViewBinding(TransferQuotaActivity target) {
    // The decor view is the lookup root, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferQuotaActivity_ViewBinding(final TransferQuotaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so binding fails at
    // once rather than later through a null field.
    target.tvTotalQuota = Utils.findRequiredViewAsType(source, R.id.tv_total_quota, "field 'tvTotalQuota'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onClick'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    view2131231345 = view;
    // Debouncing drops a click that follows another immediately, so a double tap cannot start the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeaveQuota = Utils.findRequiredViewAsType(source, R.id.tv_leave_quota, "field 'tvLeaveQuota'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_transfer, "field 'tvToTransfer' and method 'onClick'");
    target.tvToTransfer = Utils.castView(view, R.id.tv_to_transfer, "field 'tvToTransfer'", TextView.class);
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReleaseable = Utils.findRequiredViewAsType(source, R.id.tv_releaseable, "field 'tvReleaseable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_release, "field 'tvToRelease' and method 'onClick'");
    target.tvToRelease = Utils.castView(view, R.id.tv_to_release, "field 'tvToRelease'", TextView.class);
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEachRelease = Utils.findRequiredViewAsType(source, R.id.tv_each_release, "field 'tvEachRelease'", TextView.class);
    target.tvReleased = Utils.findRequiredViewAsType(source, R.id.tv_released, "field 'tvReleased'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferQuotaActivity target = this.target;
    // target is nulled below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalQuota = null;
    target.tvDes = null;
    target.tvRules = null;
    target.tvLeaveQuota = null;
    target.tvToTransfer = null;
    target.tvReleaseable = null;
    target.tvToRelease = null;
    target.tvEachRelease = null;
    target.tvReleased = null;

    // Removing the listeners drops their reference to target, which lets the activity be collected
    // after unbinding.
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
  }
}
