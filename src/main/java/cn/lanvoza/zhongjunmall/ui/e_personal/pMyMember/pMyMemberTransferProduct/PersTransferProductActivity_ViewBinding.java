/*
 * Connects PersTransferProductActivity to its layout. The constructor looks up four required views
 * into the activity's fields and sends clicks on the transfer button to onClick through a
 * debouncing listener. unbind clears those fields and that listener, and it works only once.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember.pMyMemberTransferProduct;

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

public class PersTransferProductActivity_ViewBinding implements Unbinder {
    private PersTransferProductActivity target;

    /**
     * Kept so unbind can remove the click listener from the transfer button.
     */
    private View view7f08004d;

    @UiThread
    public PersTransferProductActivity_ViewBinding(PersTransferProductActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersTransferProductActivity_ViewBinding(final PersTransferProductActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the view is missing or has another type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'onClick'");
        view7f08004d = view;
        // Debouncing drops quick repeat taps, so one burst of clicks reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersTransferProductActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.tvTotalNum = null;
        target.tvTotalAmount = null;

        view7f08004d.setOnClickListener(null);
        view7f08004d = null;
    }
}
