/*
 * Binds LoginAndRegsterActivity's tab strip and image view to its fields and nulls them in
 * unbind(). Both are found by id under a given root or under the window's decor view. A missing id
 * or a view of another class throws IllegalStateException at binding time.
 */
package cn.lanvoza.zhongjunmall.ui.loginAndRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class LoginAndRegsterActivity_ViewBinding implements Unbinder {
    private LoginAndRegsterActivity target;

    @UiThread
    public LoginAndRegsterActivity_ViewBinding(LoginAndRegsterActivity target) {
        // Relies on the content view already being set on the window, or both lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginAndRegsterActivity_ViewBinding(LoginAndRegsterActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginAndRegsterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.imageView = null;
    }
}
