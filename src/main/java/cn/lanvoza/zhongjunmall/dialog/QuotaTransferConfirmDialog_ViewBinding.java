/*
 * Connects a QuotaTransferConfirmDialog's layout to its view fields and click handler, and can
 * undo that connection. The constructor writes three text views straight into the dialog's
 * package-visible fields. It sends both buttons to the dialog's single onClick, which tells them
 * apart by view id. The button views are kept here only so that unbind can detach their listeners,
 * and unbind may run only once.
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

public class QuotaTransferConfirmDialog_ViewBinding implements Unbinder {
  private QuotaTransferConfirmDialog target;

  private View ibtnCancel;

  private View btnTransfer;

  @UiThread
  public QuotaTransferConfirmDialog_ViewBinding(QuotaTransferConfirmDialog target) {
    // Searching starts at the window's decor view, so the dialog must have set its content view
    // first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotaTransferConfirmDialog_ViewBinding(final QuotaTransferConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // A required lookup throws if the id is not in the layout, and the description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
    ibtnCancel = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap cannot call onClick twice.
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
    QuotaTransferConfirmDialog target = this.target;
    // A null target means unbind has already run, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvCount = null;

    // Listeners are detached before the references are dropped, so the buttons no longer hold the
    // dialog.
    ibtnCancel.setOnClickListener(null);
    ibtnCancel = null;
    btnTransfer.setOnClickListener(null);
    btnTransfer = null;
  }
}
