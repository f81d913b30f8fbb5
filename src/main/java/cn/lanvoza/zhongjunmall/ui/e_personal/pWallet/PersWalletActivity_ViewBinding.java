/*
 * Connects PersWalletActivity to its layout through Butter Knife. The constructor finds each
 * required view by id, stores it in the activity's fields, and attaches debouncing click listeners
 * that forward to the activity's onClick. The clickable views are also kept in this object's
 * fields so unbind can detach their listeners and null every reference, after which the binding
 * cannot be used again.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class PersWalletActivity_ViewBinding implements Unbinder {
  private PersWalletActivity target;

  /**
   * These six views are held only so unbind can remove their click listeners; recharge and
   * withdraw have no matching field on the activity.
   */
  private View viewQuota;
  private View viewCommission;
  private View viewExchangeQuota;
  private View viewTransferMoney;
  private View viewRecharge;
  private View viewWithdraw;

  @UiThread
  public PersWalletActivity_ViewBinding(PersWalletActivity target) {
    // Binds against the decor view, so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersWalletActivity_ViewBinding(final PersWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted string names the field in that error.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvFrozenBalance = Utils.findRequiredViewAsType(source, R.id.tv_frozen_balance, "field 'tvFrozenBalance'", TextView.class);
    // One lookup serves two purposes here: castView fills the activity field, and the same view
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_quota, "field 'tvQuota' and method 'onClick'");
    target.tvQuota = Utils.castView(view, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    viewQuota = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not start the
    // same sub-screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReplaceIntegral = Utils.findRequiredViewAsType(source, R.id.tv_replace_integral, "field 'tvReplaceIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commission, "field 'tvCommission' and method 'onClick'");
    target.tvCommission = Utils.castView(view, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    viewCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_quota, "field 'tvExchangeQuota' and method 'onClick'");
    target.tvExchangeQuota = Utils.castView(view, R.id.tv_exchange_quota, "field 'tvExchangeQuota'", TextView.class);
    viewExchangeQuota = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConsumeIntegral = Utils.findRequiredViewAsType(source, R.id.tv_consume_integral, "field 'tvConsumeIntegral'", TextView.class);
    target.tvBorrowed = Utils.findRequiredViewAsType(source, R.id.tv_Borrowed, "field 'tvBorrowed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_transfer_money, "field 'btnTransferMoney' and method 'onClick'");
    target.btnTransferMoney = Utils.castView(view, R.id.btn_transfer_money, "field 'btnTransferMoney'", Button.class);
    viewTransferMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Recharge and withdraw are bound for the click only, which is why the description mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onClick'");
    viewWithdraw = view;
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
    PersWalletActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvFrozenBalance = null;
    target.tvQuota = null;
    target.tvReplaceIntegral = null;
    target.tvCommission = null;
    target.tvExchangeQuota = null;
    target.tvConsumeIntegral = null;
    target.tvBorrowed = null;
    target.btnTransferMoney = null;

    // Removing each listener releases the listener's reference to the activity, which would
    // otherwise stay reachable from the views.
    viewQuota.setOnClickListener(null);
    viewQuota = null;
    viewCommission.setOnClickListener(null);
    viewCommission = null;
    viewExchangeQuota.setOnClickListener(null);
    viewExchangeQuota = null;
    viewTransferMoney.setOnClickListener(null);
    viewTransferMoney = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
