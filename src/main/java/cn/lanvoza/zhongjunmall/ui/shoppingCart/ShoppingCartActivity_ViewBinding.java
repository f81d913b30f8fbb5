/*
 * Binds the cart screen's views into the activity's fields by id and routes clicks on the
 * check-all box and the submit/delete button to the activity's onClick. The one-argument
 * constructor uses the window's decor view as the search root; both constructors fill the fields
 * immediately. unbind clears every field and removes both listeners, and it may run only once.
 */
package cn.lanvoza.zhongjunmall.ui.shoppingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ShoppingCartActivity的 View 视图绑定
 */
public class ShoppingCartActivity_ViewBinding implements Unbinder {
    private ShoppingCartActivity target;
    private View cbCheckAllClickView;
    private View btnSubmitClickView;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type fails immediately with the quoted field
        // description instead of leaving the field null.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // One lookup serves both the field cast and the click listener, so the same view is kept
        // for removing the listener in unbind.
        View checkAllView = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll' and method 'onClick'");
        target.cbCheckAll = Utils.castView(checkAllView, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        cbCheckAllClickView = checkAllView;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to
        // onClick.
        cbCheckAllClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        View submitView = Utils.findRequiredView(source, R.id.btn_submit_or_delete, "field 'btnSubmitOrDelete' and method 'onClick'");
        target.btnSubmitOrDelete = Utils.castView(submitView, R.id.btn_submit_or_delete, "field 'btnSubmitOrDelete'", Button.class);
        btnSubmitClickView = submitView;
        btnSubmitClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.cbCheckAll = null;
        target.tvTotalPrice = null;
        target.btnSubmitOrDelete = null;
        target.layoutBottom = null;
        // Removing the listeners drops the views' references to the activity through the anonymous
        // classes.
        cbCheckAllClickView.setOnClickListener(null);
        cbCheckAllClickView = null;
        btnSubmitClickView.setOnClickListener(null);
        btnSubmitClickView = null;
    }
}
