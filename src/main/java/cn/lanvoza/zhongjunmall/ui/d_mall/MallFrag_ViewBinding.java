/*
 * Connects MallFrag's @BindView fields and its onClick method to views in the inflated layout. The
 * constructor looks up each view by id with ButterKnife's required lookups, which fail when an id
 * is missing or has the wrong type. Four clickable views get a DebouncingOnClickListener that
 * forwards to target.onClick. Those four views are kept in fields so unbind can detach their
 * listeners. unbind may run only once: it clears the target's fields, then removes and drops the
 * listeners.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.BannerView;
import cn.lanvoza.zhongjunmall.custom.GridViewForScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private MallFrag target;

  /**
   * These four references exist only so unbind can remove the click listeners it set.
   */
  private View replaceMoreView;
  private View consumeMoreView;
  private View replaceAreaView;
  private View consumeAreaView;

  @UiThread
  public MallFrag_ViewBinding(final MallFrag target, View source) {
    this.target = target;

    View view;
    target.bvShow = Utils.findRequiredViewAsType(source, R.id.bv_show, "field 'bvShow'", BannerView.class);
    target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'layoutDots'", LinearLayout.class);
    target.gvReplace = Utils.findRequiredViewAsType(source, R.id.gv_replace, "field 'gvReplace'", GridViewForScrollView.class);
    // tv_replace_more is both a bound field and a click source, so it is found untyped, given a
    // listener, and cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_replace_more, "field 'tvReplaceMore' and method 'onClick'");
    target.tvReplaceMore = Utils.castView(view, R.id.tv_replace_more, "field 'tvReplaceMore'", TextView.class);
    replaceMoreView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which hands
    // the clicked view to MallFrag.onClick to route by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivConsumeTitle = Utils.findRequiredViewAsType(source, R.id.iv_consume_title, "field 'ivConsumeTitle'", ImageView.class);
    target.gvConsume = Utils.findRequiredViewAsType(source, R.id.gv_consume, "field 'gvConsume'", GridViewForScrollView.class);
    // tv_consume_more is bound the same way as tv_replace_more.
    view = Utils.findRequiredView(source, R.id.tv_consume_more, "field 'tvConsumeMore' and method 'onClick'");
    target.tvConsumeMore = Utils.castView(view, R.id.tv_consume_more, "field 'tvConsumeMore'", TextView.class);
    consumeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvShowReplace = Utils.findRequiredViewAsType(source, R.id.tv_show_replace, "field 'tvShowReplace'", TextView.class);
    target.tvShowConsume = Utils.findRequiredViewAsType(source, R.id.tv_show_consume, "field 'tvShowConsume'", TextView.class);
    // layout_replace_area has no field, only a click binding; MallFrag.onClick's switch sends it
    // to the type "1" list.
    view = Utils.findRequiredView(source, R.id.layout_replace_area, "method 'onClick'");
    replaceAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // layout_consume_area is bound the same way and is routed to the type "2" list.
    view = Utils.findRequiredView(source, R.id.layout_consume_area, "method 'onClick'");
    consumeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFrag target = this.target;
    // Guards against a second unbind, after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, MallFrag code that reaches a bound view sees null.
    target.bvShow = null;
    target.layoutDots = null;
    target.gvReplace = null;
    target.tvReplaceMore = null;
    target.ivConsumeTitle = null;
    target.gvConsume = null;
    target.tvConsumeMore = null;
    target.swipeTarget = null;
    target.refreshLayout = null;
    target.tvShowReplace = null;
    target.tvShowConsume = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // dropped.
    replaceMoreView.setOnClickListener(null);
    replaceMoreView = null;
    consumeMoreView.setOnClickListener(null);
    consumeMoreView = null;
    replaceAreaView.setOnClickListener(null);
    replaceAreaView = null;
    consumeAreaView.setOnClickListener(null);
    consumeAreaView = null;
  }
}
