/*
 * Connects the views of a ChooseAddressDistrictDialog to its fields and its click handler, and
 * undoes that wiring on unbind. The one-argument constructor searches the dialog window's decor
 * view, and the two-argument one searches any root it is given. Every lookup is required, so
 * binding can only run once the dialog's content view holds the title, right button and city
 * picker ids.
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
import cn.lanvoza.zhongjunmall.custom.WheelView.CityPickerLayout;

public class ChooseAddressDistrictDialog_ViewBinding implements Unbinder {
  private ChooseAddressDistrictDialog target;

  private View viewTvRightBtn;

  @UiThread
  public ChooseAddressDistrictDialog_ViewBinding(ChooseAddressDistrictDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressDistrictDialog_ViewBinding(final ChooseAddressDistrictDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    // The right button view is kept on its own so unbind can remove its listener. It is the only
    // view given a listener here, and the listener calls the no-argument onClick().
    viewTvRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.cityPicker = Utils.findRequiredViewAsType(source, R.id.city_picker, "field 'cityPicker'", CityPickerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressDistrictDialog target = this.target;
    // target is cleared on the first call, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightBtn = null;
    target.cityPicker = null;

    viewTvRightBtn.setOnClickListener(null);
    viewTvRightBtn = null;
  }
}
