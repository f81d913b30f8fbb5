/*
 * Connects SetPayPwdActivity to its layout by assigning the password field and keypad views to its
 * fields. It registers no click listeners, so unbind only clears those two fields and the target.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.InputPwdEditText;
import cn.lanvoza.zhongjunmall.custom.PwdKeyboardView;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
    private SetPayPwdActivity target;

    @UiThread
    public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
        // The decor view is used as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target, View source) {
        this.target = target;

        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", InputPwdEditText.class);
        target.keyBoard = Utils.findRequiredViewAsType(source, R.id.key_board, "field 'keyBoard'", PwdKeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPayPwdActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPwd = null;
        target.keyBoard = null;
    }
}
