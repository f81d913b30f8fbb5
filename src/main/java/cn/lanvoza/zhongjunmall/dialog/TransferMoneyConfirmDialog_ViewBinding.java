/*
 * Binds the three text views and the cancel and transfer controls of a TransferMoneyConfirmDialog
 * to its fields and to its onClick method, and unbind later undoes this. The two-argument
 * constructor looks each view up by id under the given root and fails at once when an id is absent
 * from the layout. Both clicks go through a debouncing listener to the same target.onClick, which
 * tells them apart by the view passed in. unbind may run only once, because it clears target
 * before anything else.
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

public class TransferMoneyConfirmDialog_ViewBinding implements Unbinder {
  private TransferMoneyConfirmDialog target;

  private View viewIbtnCancel;

  private View viewBtnTransfer;

  @UiThread
  public TransferMoneyConfirmDialog_ViewBinding(TransferMoneyConfirmDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferMoneyConfirmDialog_ViewBinding(final TransferMoneyConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    // The cancel and transfer views are not stored in dialog fields. They are kept here only so
    // that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
    viewIbtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'onClick'");
    viewBtnTransfer = view;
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
    TransferMoneyConfirmDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;

    // Removing the listeners stops a later click from calling onClick on the dialog after its
    // bindings are gone.
    viewIbtnCancel.setOnClickListener(null);
    viewIbtnCancel = null;
    viewBtnTransfer.setOnClickListener(null);
    viewBtnTransfer = null;
  }
}
