/*
 * Connects ObjectOrderActivity's annotated fields to views found by id and routes clicks on the
 * rules text to the activity's onClick. The constructor fills each field and fails if a required
 * view is missing; it also keeps the rules view so unbind can remove its listener. unbind nulls
 * every field and can run only once.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.objectOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ObjectOrderActivity_ViewBinding implements Unbinder {
  private ObjectOrderActivity target;

  private View view7f080271;

  @UiThread
  public ObjectOrderActivity_ViewBinding(ObjectOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObjectOrderActivity_ViewBinding(final ObjectOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'tvTotalValue'", TextView.class);
    // The rules view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onClick'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    view7f080271 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLeaveValue = Utils.findRequiredViewAsType(source, R.id.tv_leave_value, "field 'tvLeaveValue'", TextView.class);
    target.tvEachRelease = Utils.findRequiredViewAsType(source, R.id.tv_each_release, "field 'tvEachRelease'", TextView.class);
    target.tvReleaseable = Utils.findRequiredViewAsType(source, R.id.tv_releaseable, "field 'tvReleaseable'", TextView.class);
    target.tvReleased = Utils.findRequiredViewAsType(source, R.id.tv_released, "field 'tvReleased'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjectOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalValue = null;
    target.tvRules = null;
    target.tvLeaveValue = null;
    target.tvEachRelease = null;
    target.tvReleaseable = null;
    target.tvReleased = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity.
    view7f080271.setOnClickListener(null);
    view7f080271 = null;
  }
}
