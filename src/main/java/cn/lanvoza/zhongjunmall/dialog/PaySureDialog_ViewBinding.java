/*
 * Binds a PaySureDialog to its views. The title text and the cancel and OK buttons are looked up
 * under the given root and stored in the dialog's fields. Clicks on either button pass through a
 * debouncing listener to the dialog's shared onClick(View). The two button views are also held
 * here so unbind can remove their listeners after the dialog's fields are cleared. unbind works
 * once; a second call throws.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class PaySureDialog_ViewBinding implements Unbinder {
    private cn.lanvoza.zhongjunmall.dialog.PaySureDialog target;

    /**
     * The cancel button, kept for unbind; the field below holds the OK button.
     */
    private View view2131230768;
    private View view2131230781;

    @UiThread
    public PaySureDialog_ViewBinding(cn.lanvoza.zhongjunmall.dialog.PaySureDialog target) {
        // Uses the window's decor view as the root. PaySureDialog calls bind after setContentView,
        // so the layout is present.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySureDialog_ViewBinding(final cn.lanvoza.zhongjunmall.dialog.PaySureDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is fetched untyped first, so the same reference can both be cast into the field
        // and receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view2131230768 = view;
        // Passes the clicked view on, so the dialog's switch on getId can pick the cancel branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOK' and method 'onClick'");
        target.btnOK = Utils.castView(view, R.id.btn_ok, "field 'btnOK'", Button.class);
        view2131230781 = view;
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
        cn.lanvoza.zhongjunmall.dialog.PaySureDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnCancel = null;
        target.btnOK = null;

        // Detaching the listeners stops a later click from calling into the dialog after its
        // fields are null.
        view2131230768.setOnClickListener(null);
        view2131230768 = null;
        view2131230781.setOnClickListener(null);
        view2131230781 = null;
    }
}
