/*
 * Finds MallProFragment's list and refresh layout under the root view passed in and writes them
 * into the fragment's fields, and unbind() clears them again. Binding throws IllegalStateException
 * if either id is missing or has the wrong view type.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MallProFragment's views by id. unbind() undoes it.
 */
public class MallProFragment_ViewBinding implements Unbinder {
  private MallProFragment target;

  @UiThread
  public MallProFragment_ViewBinding(final MallProFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because the field is cleared next, but the target's view fields still need
    // nulling through it.
    MallProFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
