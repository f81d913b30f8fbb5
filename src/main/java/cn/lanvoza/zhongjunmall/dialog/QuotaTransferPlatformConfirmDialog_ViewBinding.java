/*
 * Connects a QuotaTransferPlatformConfirmDialog's layout to its six text fields and its onClick
 * handler. The constructor assigns each TextView straight into the dialog's package-visible
 * fields. It attaches one debouncing listener per button, and both listeners forward to the same
 * onClick. The two button views are kept only so that unbind can remove those listeners. unbind
 * clears every reference and refuses to run a second time.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class QuotaTransferPlatformConfirmDialog_ViewBinding implements Unbinder {
  private QuotaTransferPlatformConfirmDialog target;

  private View ibtnCancel;

  private View btnTransfer;

  @UiThread
  public QuotaTransferPlatformConfirmDialog_ViewBinding(QuotaTransferPlatformConfirmDialog target) {
    // The decor view is the search root, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotaTransferPlatformConfirmDialog_ViewBinding(final QuotaTransferPlatformConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup both finds and casts the view. It throws naming the field if the id is missing
    // or the view is not a TextView.
    target.tvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tvPlatformName'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTransferNum = Utils.findRequiredViewAsType(source, R.id.tv_transfer_num, "field 'tvTransferNum'", TextView.class);
    target.tvAfterNum = Utils.findRequiredViewAsType(source, R.id.tv_after_num, "field 'tvAfterNum'", TextView.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tvRatio'", TextView.class);
    // For a button only its presence is required. Its reference is kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
    ibtnCancel = view;
    // The debouncing listener swallows clicks that arrive before the previous click has finished,
    // so a double tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'onClick'");
    btnTransfer = view;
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
    QuotaTransferPlatformConfirmDialog target = this.target;
    // target doubles as the "still bound" flag, so it is nulled before the other fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlatformName = null;
    target.tvAccountNum = null;
    target.tvPhone = null;
    target.tvTransferNum = null;
    target.tvAfterNum = null;
    target.tvRatio = null;

    // Removing the listeners breaks the link from the buttons back to the dialog before the
    // references are dropped.
    ibtnCancel.setOnClickListener(null);
    ibtnCancel = null;
    btnTransfer.setOnClickListener(null);
    btnTransfer = null;
  }
}
