/*
 * Attaches the quota screen's views to its fields by id and routes clicks on the transfer button
 * to its onClick; unbind reverses this. The one-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class PersQuotaActivity_ViewBinding implements Unbinder {
  private PersQuotaActivity target;

  private View btnTransferView;

  @UiThread
  public PersQuotaActivity_ViewBinding(PersQuotaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersQuotaActivity_ViewBinding(final PersQuotaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class, and the message names the field.
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.tvForzenQuota = Utils.findRequiredViewAsType(source, R.id.tv_forzen_quota, "field 'tvForzenQuota'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvFirstQuota = Utils.findRequiredViewAsType(source, R.id.tv_first_quota, "field 'tvFirstQuota'", TextView.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.layoutTwoShow = Utils.findRequiredViewAsType(source, R.id.layout_two_show, "field 'layoutTwoShow'", LinearLayout.class);
    btnTransferView = Utils.findRequiredView(source, R.id.btn_transfer, "method 'onClick'");
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // opens the transfer screen only once.
    btnTransferView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersQuotaActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuota = null;
    target.tvForzenQuota = null;
    target.rvList = null;
    target.tvFirstQuota = null;
    target.layoutBtn = null;
    target.tvTip = null;
    target.layoutTwoShow = null;

    // Removing the listener drops the listener's hold on the activity it captured as target.
    btnTransferView.setOnClickListener(null);
    btnTransferView = null;
  }
}
