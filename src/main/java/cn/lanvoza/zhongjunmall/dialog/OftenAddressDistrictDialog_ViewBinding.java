/*
 * Binds an OftenAddressDistrictDialog to its views. The title text, the right-hand button and the
 * address picker are looked up under the given root and assigned to the dialog's fields. Clicks on
 * the right-hand button are forwarded to the dialog's no-argument onClick(), which needs no view
 * because this is the only view routed to it. unbind clears the three fields and the button's
 * listener, and may run only once.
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
import cn.lanvoza.zhongjunmall.custom.WheelView.OftenAddressPickerLayout;

public class OftenAddressDistrictDialog_ViewBinding implements Unbinder {
    private cn.lanvoza.zhongjunmall.dialog.OftenAddressDistrictDialog target;

    /**
     * The right-hand button, kept so unbind can detach the listener set on it.
     */
    private View view2131231342;

    @UiThread
    public OftenAddressDistrictDialog_ViewBinding(cn.lanvoza.zhongjunmall.dialog.OftenAddressDistrictDialog target) {
        // Looks up views in the decor view, which holds the content set in the dialog's
        // constructor before ButterKnife.bind is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OftenAddressDistrictDialog_ViewBinding(final cn.lanvoza.zhongjunmall.dialog.OftenAddressDistrictDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
        target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        view2131231342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // A required lookup: if the layout has no city_picker of this type, binding throws instead
        // of leaving the field null.
        target.cityPicker = Utils.findRequiredViewAsType(source, R.id.city_picker, "field 'cityPicker'", OftenAddressPickerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        cn.lanvoza.zhongjunmall.dialog.OftenAddressDistrictDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightBtn = null;
        target.cityPicker = null;

        view2131231342.setOnClickListener(null);
        view2131231342 = null;
    }
}
