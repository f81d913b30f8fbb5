/*
 * Binds the withdraw activity's views and click handlers. The constructor looks up each required
 * view by id, assigns it to the activity's fields, and wires btn_next and btn_withdraw_all to the
 * activity's single onClick. unbind undoes all of this.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class PersWithdrawOldActivity_ViewBinding implements Unbinder {
  private PersWithdrawOldActivity target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View nextClickTarget;

  private View withdrawAllClickTarget;

  @UiThread
  public PersWithdrawOldActivity_ViewBinding(PersWithdrawOldActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersWithdrawOldActivity_ViewBinding(final PersWithdrawOldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing or has another type, and the quoted text
    // names the field in the error.
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.et_withdraw, "field 'etWithdraw'", ClearEditText.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextClickTarget = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw_all, "method 'onClick'");
    withdrawAllClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersWithdrawOldActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; any later use of them in the
    // activity hits null.
    target.ivBank = null;
    target.tvBankName = null;
    target.tvCardType = null;
    target.tvCanWithdraw = null;
    target.etWithdraw = null;
    target.tvFee = null;
    target.btnNext = null;
    target.tvWithdrawTime = null;
    target.tvTips = null;

    nextClickTarget.setOnClickListener(null);
    nextClickTarget = null;
    withdrawAllClickTarget.setOnClickListener(null);
    withdrawAllClickTarget = null;
  }
}
