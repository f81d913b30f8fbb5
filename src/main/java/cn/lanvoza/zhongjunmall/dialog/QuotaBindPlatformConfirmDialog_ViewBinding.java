/*
 * Binds a QuotaBindPlatformConfirmDialog to its views. The account and phone text views are stored
 * in the dialog's fields. The cancel and bind buttons are looked up only to attach click listeners
 * that call the dialog's onClick(View). The dialog has no fields for the two buttons, so the views
 * are kept only here, and unbind uses them to detach the listeners. unbind clears the two text
 * fields and both listeners once; a second call throws.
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

public class QuotaBindPlatformConfirmDialog_ViewBinding implements Unbinder {

    private cn.lanvoza.zhongjunmall.dialog.QuotaBindPlatformConfirmDialog target;

    /**
     * The cancel button view; the next field holds the bind button. Both exist only so unbind can
     * remove their listeners.
     */
    private View view2131230766;
    private View view2131230894;

    @UiThread
    public QuotaBindPlatformConfirmDialog_ViewBinding(cn.lanvoza.zhongjunmall.dialog.QuotaBindPlatformConfirmDialog target) {
        // Uses the decor view as the root, which requires the dialog's content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuotaBindPlatformConfirmDialog_ViewBinding(final cn.lanvoza.zhongjunmall.dialog.QuotaBindPlatformConfirmDialog target, View source) {
        this.target = target;

        View view;
        target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // There is no castView here because no field receives this view. The description text only
        // shapes the error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.ibtn_cancel, "method 'onClick'");
        view2131230766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
        view2131230894 = view;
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
        cn.lanvoza.zhongjunmall.dialog.QuotaBindPlatformConfirmDialog target = this.target;
        // A null target means unbind already ran, so any repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the text views are cleared on the dialog, since the buttons were never assigned to
        // dialog fields.
        target.tvAccountNum = null;
        target.tvPhone = null;

        view2131230766.setOnClickListener(null);
        view2131230766 = null;
        view2131230894.setOnClickListener(null);
        view2131230894 = null;
    }
}
