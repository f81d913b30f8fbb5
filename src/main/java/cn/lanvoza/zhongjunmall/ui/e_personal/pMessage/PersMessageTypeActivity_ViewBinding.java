/*
 * Binds PersMessageTypeActivity's list and refresh layout by id and nulls the fields in unbind().
 * The root is either a view the caller supplies or the activity window's decor view. A second
 * unbind() throws, because the first leaves target null.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersMessageTypeActivity_ViewBinding implements Unbinder {
    private PersMessageTypeActivity target;

    @UiThread
    public PersMessageTypeActivity_ViewBinding(PersMessageTypeActivity target) {
        // Delegates with the window's decor view as root, so the content view has to be set first
        // or both lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersMessageTypeActivity_ViewBinding(PersMessageTypeActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersMessageTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
    }
}
