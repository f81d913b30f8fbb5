/*
 * Connects a ReleaseQuotaConfirmDialog's layout to its release-count text view and its onClick
 * handler. The text view goes straight into the dialog's field. The cancel and release buttons
 * each get a debouncing listener that forwards to onClick. The buttons are kept so that unbind can
 * detach the listeners, and unbind may only run once.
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

public class ReleaseQuotaConfirmDialog_ViewBinding implements Unbinder {
  private ReleaseQuotaConfirmDialog target;

  private View ibtnCancel;

  private View btnRelease;

  @UiThread
  public ReleaseQuotaConfirmDialog_ViewBinding(ReleaseQuotaConfirmDialog target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseQuotaConfirmDialog_ViewBinding(final ReleaseQuotaConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.tvReleaseCount = Utils.findRequiredViewAsType(source, R.id.tv_release_count, "field 'tvReleaseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
    ibtnCancel = view;
    // The debouncing wrapper blocks repeat clicks until the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    btnRelease = view;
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
    ReleaseQuotaConfirmDialog target = this.target;
    // target being null marks a completed unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReleaseCount = null;

    // Listeners are detached before the references are cleared.
    ibtnCancel.setOnClickListener(null);
    ibtnCancel = null;
    btnRelease.setOnClickListener(null);
    btnRelease = null;
  }
}
