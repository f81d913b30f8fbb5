/*
 * Connects the confirm-order screen's widget fields to views found under a root view, and sends
 * clicks on the address-choice row and the submit button to the screen's onClick. The constructors
 * look up each view by id, cast it and store it on the target. The two clickable views are also
 * kept here so that unbind can detach their listeners. unbind clears every field it set and may
 * run only once.
 */
package cn.lanvoza.zhongjunmall.ui.shoppingCart.shoppingCartConfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.ListViewForScrollView;

public class ShoppingCartConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ShoppingCartConfirmActivity target;

  /**
   * Address-choice row, kept only so unbind can remove its click listener.
   */
  private View view7f0800ee;

  /**
   * Submit button, kept for the same reason as the address row.
   */
  private View view7f080048;

  @UiThread
  public ShoppingCartConfirmActivity_ViewBinding(ShoppingCartConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartConfirmActivity_ViewBinding(final ShoppingCartConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent under
    // source, so the layout must contain every id used here.
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutShowAddress = Utils.findRequiredViewAsType(source, R.id.layout_show_address, "field 'layoutShowAddress'", RelativeLayout.class);
    // Fetched as a plain View first, so the same reference can be cast into the field and can also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.layout_choose_address, "field 'layoutChooseAddress' and method 'onClick'");
    target.layoutChooseAddress = Utils.castView(view, R.id.layout_choose_address, "field 'layoutChooseAddress'", RelativeLayout.class);
    view7f0800ee = view;
    // ButterKnife's debouncing listener ignores further clicks for a short moment after one is
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lvForScrollview = Utils.findRequiredViewAsType(source, R.id.lv_for_scrollview, "field 'lvForScrollview'", ListViewForScrollView.class);
    target.rbtnTihuo = Utils.findRequiredViewAsType(source, R.id.rbtn_tihuo, "field 'rbtnTihuo'", RadioButton.class);
    target.rbtnReplace = Utils.findRequiredViewAsType(source, R.id.rbtn_replace, "field 'rbtnReplace'", RadioButton.class);
    target.rbtnExchange = Utils.findRequiredViewAsType(source, R.id.rbtn_exchange, "field 'rbtnExchange'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The freight fields bind to the min2 ids and the give-quota value and container bind to the
    // max2 ids, so field names and id names differ here.
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_min2_value, "field 'tvFreight'", TextView.class);
    target.layoutFreight = Utils.findRequiredViewAsType(source, R.id.layout_min2, "field 'layoutFreight'", LinearLayout.class);
    target.tvReplaceDes = Utils.findRequiredViewAsType(source, R.id.tv_replace_des, "field 'tvReplaceDes'", TextView.class);
    target.layoutReplaceDes = Utils.findRequiredViewAsType(source, R.id.layout_replace_des, "field 'layoutReplaceDes'", LinearLayout.class);
    target.tvGiveQuotaTitle = Utils.findRequiredViewAsType(source, R.id.tv_give_quota_title, "field 'tvGiveQuotaTitle'", TextView.class);
    target.tvGiveQuota = Utils.findRequiredViewAsType(source, R.id.tv_max2_value, "field 'tvGiveQuota'", TextView.class);
    target.layoutGiveQuota = Utils.findRequiredViewAsType(source, R.id.layout_max2, "field 'layoutGiveQuota'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Both clickable views call the same onClick and pass the clicked view along, so that method
    // must check which view was pressed.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f080048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartConfirmActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.tvNoAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layoutShowAddress = null;
    target.layoutChooseAddress = null;
    target.lvForScrollview = null;
    target.rbtnTihuo = null;
    target.rbtnReplace = null;
    target.rbtnExchange = null;
    target.radioGroup = null;
    target.tvFreight = null;
    target.layoutFreight = null;
    target.tvReplaceDes = null;
    target.layoutReplaceDes = null;
    target.tvGiveQuotaTitle = null;
    target.tvGiveQuota = null;
    target.layoutGiveQuota = null;
    target.tvTotalPrice = null;
    target.btnSubmit = null;

    // Listeners are removed from the saved views so they can no longer call into the cleared
    // activity.
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f080048.setOnClickListener(null);
    view7f080048 = null;
  }
}
