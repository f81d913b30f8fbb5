/*
 * Connects WholesaleLibraryConfirmDialog's views to its fields and sends two different clicks to
 * one handler. The one-argument constructor searches the dialog window's decor view. The
 * two-argument constructor runs every lookup in order and casts each view to the declared type. It
 * puts a debouncing listener on btn_next and on ibtn_cancel, and each listener calls
 * target.onClick with the clicked view, so onClick must tell the two apart by id. unbind() nulls
 * every field and removes both listeners, and it may run at most once.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

/**
 * Binds the views of WholesaleLibraryConfirmDialog by id and sends clicks on the cancel and next
 * buttons to target.onClick.
 */
public class WholesaleLibraryConfirmDialog_ViewBinding implements Unbinder {
  private WholesaleLibraryConfirmDialog target;

  /**
   * Kept only so unbind() can remove the listener, because the dialog has no field for this
   * button.
   */
  private View ibtnCancelView;

  /**
   * Same view as target.btnNext, held here so unbind() can still remove its listener after the
   * dialog's field is nulled.
   */
  private View btnNextView;

  @UiThread
  public WholesaleLibraryConfirmDialog_ViewBinding(WholesaleLibraryConfirmDialog target) {
    // The dialog's window must already exist with its content set, because every lookup runs
    // against its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleLibraryConfirmDialog_ViewBinding(final WholesaleLibraryConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceWithIcon = Utils.findRequiredViewAsType(source, R.id.tv_price_with_icon, "field 'tvPriceWithIcon'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.layoutDes1 = Utils.findRequiredViewAsType(source, R.id.layout_des1, "field 'layoutDes1'", LinearLayout.class);
    target.layoutDes2 = Utils.findRequiredViewAsType(source, R.id.layout_des2, "field 'layoutDes2'", LinearLayout.class);
    // btn_next is both stored in a field and given a click handler, so a single lookup is cast to
    // Button and also used for the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
    ibtnCancelView = view;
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
    WholesaleLibraryConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvProName = null;
    target.tvPrice = null;
    target.tvPriceWithIcon = null;
    target.tvCount = null;
    target.tvSize = null;
    target.layoutDes1 = null;
    target.layoutDes2 = null;
    target.btnNext = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // unbound dialog.
    ibtnCancelView.setOnClickListener(null);
    ibtnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
