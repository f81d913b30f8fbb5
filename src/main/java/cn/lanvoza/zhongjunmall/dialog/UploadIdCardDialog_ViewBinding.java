/*
 * Binds an UploadIdCardDialog to its layout. For the two image views and the two buttons, it finds
 * each view by id under a root, casts it into the dialog's field, and attaches a debouncing
 * listener that forwards to the dialog's onClick. The four view references are kept so that unbind
 * can later strip the listeners. unbind nulls the dialog fields and its own references, and it
 * refuses a second call.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class UploadIdCardDialog_ViewBinding implements Unbinder {
  private UploadIdCardDialog target;

  private View viewIvIdcardTop;

  private View viewIvIdcardBottom;

  private View viewBtnCancel;

  private View viewBtnWithdraw;

  @UiThread
  public UploadIdCardDialog_ViewBinding(UploadIdCardDialog target) {
    // Uses the dialog's decor view as the search root, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIdCardDialog_ViewBinding(final UploadIdCardDialog target, View source) {
    this.target = target;

    View view;
    // A missing iv_idcard_top id, or a view that is not an ImageView, fails here with a message
    // naming the field.
    view = Utils.findRequiredView(source, R.id.iv_idcard_top, "field 'ivIdcardTop' and method 'onClick'");
    target.ivIdcardTop = Utils.castView(view, R.id.iv_idcard_top, "field 'ivIdcardTop'", ImageView.class);
    viewIvIdcardTop = view;
    // Clicks on the image views go to onClick just as button clicks do. The dialog routes them by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_bottom, "field 'ivIdcardBottom' and method 'onClick'");
    target.ivIdcardBottom = Utils.castView(view, R.id.iv_idcard_bottom, "field 'ivIdcardBottom'", ImageView.class);
    viewIvIdcardBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_cancel and btn_withdraw are cast to Button. A different widget type in the layout would
    // fail the cast here.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    viewBtnWithdraw = view;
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
    UploadIdCardDialog target = this.target;
    // Because target is nulled at the start, a second unbind cannot clear anything twice and
    // throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdcardTop = null;
    target.ivIdcardBottom = null;
    target.btnCancel = null;
    target.btnWithdraw = null;

    // Removing the listeners keeps a pending click from reaching a dialog whose fields are now
    // null.
    viewIvIdcardTop.setOnClickListener(null);
    viewIvIdcardTop = null;
    viewIvIdcardBottom.setOnClickListener(null);
    viewIvIdcardBottom = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
  }
}
