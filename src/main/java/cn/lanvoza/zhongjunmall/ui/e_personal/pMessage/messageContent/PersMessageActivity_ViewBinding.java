/*
 * Looks up PersMessageActivity's list and refresh layout by id and stores them in its fields;
 * unbind() clears them and marks the binding spent. The root is either given by the caller or
 * taken from the window's decor view.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMessage.messageContent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersMessageActivity_ViewBinding implements Unbinder {
    private PersMessageActivity target;

    @UiThread
    public PersMessageActivity_ViewBinding(PersMessageActivity target) {
        // Needs setContentView to have run already; otherwise neither id is under the decor view
        // and binding fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersMessageActivity_ViewBinding(PersMessageActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on any further unbind() call throws at the null check.
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
    }
}
