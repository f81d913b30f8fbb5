/*
 * Wires an UploadHeadPictrueDialog to its layout. The three text views are found by id under a
 * root view, stored in the dialog's fields, and given debouncing click listeners that all call the
 * dialog's onClick. References to the views are kept so that unbind can remove the listeners and
 * then null both the dialog fields and its own fields. unbind works only once, since it clears
 * target first.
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

public class UploadHeadPictrueDialog_ViewBinding implements Unbinder {
  private UploadHeadPictrueDialog target;

  private View viewTvTakePhoto;

  private View viewTvPhotoAlbum;

  private View viewTvCancel;

  @UiThread
  public UploadHeadPictrueDialog_ViewBinding(UploadHeadPictrueDialog target) {
    // The decor view is the root of the dialog's window, so this constructor works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadHeadPictrueDialog_ViewBinding(final UploadHeadPictrueDialog target, View source) {
    this.target = target;

    View view;
    // The description string is what a failure message names when tv_take_photo is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onClick'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    viewTvTakePhoto = view;
    // The debouncing listener filters out a rapid second click before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_album, "field 'tvPhotoAlbum' and method 'onClick'");
    target.tvPhotoAlbum = Utils.castView(view, R.id.tv_photo_album, "field 'tvPhotoAlbum'", TextView.class);
    viewTvPhotoAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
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
    UploadHeadPictrueDialog target = this.target;
    // Guards against a double unbind. target is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvPhotoAlbum = null;
    target.tvCancel = null;

    // Clearing the listeners and the view references lets the views and the dialog be collected
    // independently.
    viewTvTakePhoto.setOnClickListener(null);
    viewTvTakePhoto = null;
    viewTvPhotoAlbum.setOnClickListener(null);
    viewTvPhotoAlbum = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
