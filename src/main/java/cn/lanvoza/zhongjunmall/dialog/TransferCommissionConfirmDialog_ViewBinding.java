/*
 * Looks up TransferCommissionConfirmDialog's confirm button and eight title and content TextViews
 * by id, forwards clicks from the confirm button and the cancel icon to the dialog's onClick, and
 * reverses all of it in unbind. The cancel icon has no field in the dialog, so only this binding
 * holds it, in ibtnCancelView. Lookups run in a fixed order, and the first missing id stops
 * binding with an exception, leaving the later fields unset.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class TransferCommissionConfirmDialog_ViewBinding implements Unbinder {
  private TransferCommissionConfirmDialog target;

  private View btnTransferView;

  private View ibtnCancelView;

  @UiThread
  public TransferCommissionConfirmDialog_ViewBinding(TransferCommissionConfirmDialog target) {
    // Searches from the decor view, so the dialog's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferCommissionConfirmDialog_ViewBinding(final TransferCommissionConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the btnTransfer field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_transfer, "field 'btnTransfer' and method 'onClick'");
    target.btnTransfer = Utils.castView(view, R.id.btn_transfer, "field 'btnTransfer'", Button.class);
    btnTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every row's views are required, so a layout without tv_title4 or tv_content4 fails here even
    // for modes that blank those rows.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    // ibtn_cancel is bound only for its click and no field receives it, so its view type is never
    // checked.
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
    ibtnCancelView = view;
    // Both listeners forward to the same onClick, which tells them apart by view id.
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
    TransferCommissionConfirmDialog target = this.target;
    // Setting target to null marks the binding as cleared, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields lets the views be released while the dialog object lives
    // on, and any later use of them in the dialog gets null.
    target.btnTransfer = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.tvTitle3 = null;
    target.tvContent3 = null;
    target.tvTitle4 = null;
    target.tvContent4 = null;

    // Detaching the listeners removes the views' last references back to the dialog.
    btnTransferView.setOnClickListener(null);
    btnTransferView = null;
    ibtnCancelView.setOnClickListener(null);
    ibtnCancelView = null;
  }
}
