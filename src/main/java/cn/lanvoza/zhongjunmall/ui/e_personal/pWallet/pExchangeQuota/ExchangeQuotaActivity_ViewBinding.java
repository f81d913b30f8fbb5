/*
 * Stores ExchangeQuotaActivity's quota text view and list, found by id under the root passed in,
 * into its fields, and clears both in unbind(). Binding fails with IllegalStateException if either
 * view is absent or not of the expected class.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pExchangeQuota;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

/**
 * Binds ExchangeQuotaActivity's views by id. unbind() undoes it.
 */
public class ExchangeQuotaActivity_ViewBinding implements Unbinder {
  private ExchangeQuotaActivity target;

  @UiThread
  public ExchangeQuotaActivity_ViewBinding(final ExchangeQuotaActivity target, View source) {
    this.target = target;

    target.tvExchangeQuota = Utils.findRequiredViewAsType(source, R.id.tv_exchange_quota, "field 'tvExchangeQuota'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeQuotaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding can be unbound only once.
    this.target = null;

    target.tvExchangeQuota = null;
    target.rvList = null;
  }
}
