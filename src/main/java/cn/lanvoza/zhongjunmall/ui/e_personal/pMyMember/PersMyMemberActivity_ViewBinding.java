/*
 * Fills the four @BindView fields of PersMyMemberActivity by looking up each id under a root view,
 * and sets them back to null in unbind.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersMyMemberActivity_ViewBinding implements Unbinder {
    private PersMyMemberActivity target;

    @UiThread
    public PersMyMemberActivity_ViewBinding(PersMyMemberActivity target) {
        // With no root given, the lookup starts at the activity window's decor view, so every
        // bound id must be inside the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersMyMemberActivity_ViewBinding(PersMyMemberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found under the root or the view is not
        // of the given class, with the quoted field name in the message.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersMyMemberActivity target = this.target;
        // target acts as the bound flag: a second unbind finds it null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.tvCode = null;
        target.rvList = null;
        target.refreshLayout = null;
    }
}
