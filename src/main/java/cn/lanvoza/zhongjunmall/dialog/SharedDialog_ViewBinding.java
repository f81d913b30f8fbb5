/*
 * Connects SharedDialog's five text views to its layout, sends all their clicks to the dialog's
 * onClick, and detaches them on unbind. Each view is looked up once, cast into the dialog field
 * and kept here for unbinding.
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

public class SharedDialog_ViewBinding implements Unbinder {
  private SharedDialog target;

  private View tvWechatView;
  private View tvWechatCircleView;
  private View tvQqView;
  private View tvQqZoneView;
  private View tvCancelView;

  @UiThread
  public SharedDialog_ViewBinding(SharedDialog target) {
    // Looks up views under the dialog window's decor view, which holds the content set in the
    // dialog's constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedDialog_ViewBinding(final SharedDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    // Debounced, so quick repeat taps do not fire several share callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "field 'tvWechatCircle' and method 'onClick'");
    target.tvWechatCircle = Utils.castView(view, R.id.tv_wechat_circle, "field 'tvWechatCircle'", TextView.class);
    tvWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_zone, "field 'tvQqZone' and method 'onClick'");
    target.tvQqZone = Utils.castView(view, R.id.tv_qq_zone, "field 'tvQqZone'", TextView.class);
    tvQqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    SharedDialog target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechat = null;
    target.tvWechatCircle = null;
    target.tvQq = null;
    target.tvQqZone = null;
    target.tvCancel = null;

    // Detaching the listeners drops their references to the dialog.
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvWechatCircleView.setOnClickListener(null);
    tvWechatCircleView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvQqZoneView.setOnClickListener(null);
    tvQqZoneView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
