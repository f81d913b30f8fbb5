/*
 * Binds WithdrawResultActivity's single list field to the RecyclerView with id rv_list under the
 * given root, and clears it in unbind(). A missing or mistyped view throws during binding, and a
 * second unbind() throws as well.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdrawResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

/**
 * Binds WithdrawResultActivity's views by id. unbind() undoes it.
 */
public class WithdrawResultActivity_ViewBinding implements Unbinder {
  private WithdrawResultActivity target;

  @UiThread
  public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
