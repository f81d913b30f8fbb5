/*
 * Connects a NickNameDialog to its views. The constructor finds the nickname input and the save
 * button under the given root, stores them in the dialog, and forwards save clicks to the dialog's
 * onClick(View). The save view is also kept here so unbind can remove that listener. unbind clears
 * everything once and throws if called again.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class NickNameDialog_ViewBinding implements Unbinder {

    private cn.lanvoza.zhongjunmall.dialog.NickNameDialog target;
    /**
     * The save button, kept so unbind can clear the listener set on it even after the dialog's
     * btSave field is nulled.
     */
    private View view2131230763;

    @UiThread
    public NickNameDialog_ViewBinding(cn.lanvoza.zhongjunmall.dialog.NickNameDialog target) {
        // Searches the dialog's decor view, so this must run after the content view is set;
        // NickNameDialog binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NickNameDialog_ViewBinding(final cn.lanvoza.zhongjunmall.dialog.NickNameDialog target, View source) {
        this.target = target;

        View view;
        target.cetInputNick = Utils.findRequiredViewAsType(source, R.id.cet_input_nick, "field 'cetInputNick'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", CheckEditTextEmptyButton.class);
        view2131230763 = view;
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
        cn.lanvoza.zhongjunmall.dialog.NickNameDialog target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cetInputNick = null;
        target.btSave = null;

        view2131230763.setOnClickListener(null);
        view2131230763 = null;
    }
}
