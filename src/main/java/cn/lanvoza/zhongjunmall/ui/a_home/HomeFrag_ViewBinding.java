/*
 * Connects a HomeFrag instance to the views of an inflated layout and removes that connection
 * again. The constructor finds each required view by id in source, casts it to its field type and
 * assigns it to the target; for the help icon and the top layout it also keeps the view and
 * installs a debouncing click listener that forwards to target.onClick. unbind is meant to follow
 * the constructor exactly once: it nulls each bound field, detaches both listeners and drops the
 * kept views, and a second call throws IllegalStateException.
 */
package cn.lanvoza.zhongjunmall.ui.a_home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.BannerView;
import cn.lanvoza.zhongjunmall.custom.WebViewForScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telmevan.develop.view.TitleBar;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private HomeFrag target;

  /**
   * The two clickable views are kept separately so unbind can still remove their listeners after
   * the target's own fields are nulled.
   */
  private View ivHelpView;
  private View layoutTopView;

  @UiThread
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    // Reused for both clickable lookups: found first as a plain View, then cast into the field.
    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    target.bvShow = Utils.findRequiredViewAsType(source, R.id.bv_show, "field 'bvShow'", BannerView.class);
    target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'layoutDots'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebViewForScrollView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onClick'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same target.onClick, so that method has to tell the help icon
        // and the top layout apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop' and method 'onClick'");
    target.layoutTop = Utils.castView(view, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    layoutTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast here; the field is used as a plain View.
    target.viewStatusSpace = Utils.findRequiredView(source, R.id.view_status_space, "field 'viewStatusSpace'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrag target = this.target;
    // This guard makes unbind single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.bvShow = null;
    target.layoutDots = null;
    target.webView = null;
    target.swipeTarget = null;
    target.refreshLayout = null;
    target.ivHelp = null;
    target.layoutTop = null;
    target.viewStatusSpace = null;
    target.titleBar = null;
    target.layoutContent = null;

    // The anonymous listeners capture target, so removing them drops the last reference this
    // binding made to the fragment.
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    layoutTopView.setOnClickListener(null);
    layoutTopView = null;
  }
}
