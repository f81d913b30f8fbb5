/*
 * Connects PersCommissionActivity's three view fields to the views in its layout. It sends clicks
 * on the transfer button to the activity's onClick through a DebouncingOnClickListener. unbind
 * reverses this, clearing the fields and the listener, and may run only once.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class PersCommissionActivity_ViewBinding implements Unbinder {
  private PersCommissionActivity target;

  private View view2131230796;

  @UiThread
  public PersCommissionActivity_ViewBinding(PersCommissionActivity target) {
    // The single-argument form looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersCommissionActivity_ViewBinding(final PersCommissionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalComm = Utils.findRequiredViewAsType(source, R.id.tv_total_comm, "field 'tvTotalComm'", TextView.class);
    target.etToBalance = Utils.findRequiredViewAsType(source, R.id.et_to_balance, "field 'etToBalance'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_to_balance, "field 'btnToBalance' and method 'onClick'");
    target.btnToBalance = Utils.castView(view, R.id.btn_to_balance, "field 'btnToBalance'", CheckEditTextEmptyButton.class);
    // The button is kept in this field so that unbind can remove its click listener.
    view2131230796 = view;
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
    PersCommissionActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalComm = null;
    target.etToBalance = null;
    target.btnToBalance = null;

    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
