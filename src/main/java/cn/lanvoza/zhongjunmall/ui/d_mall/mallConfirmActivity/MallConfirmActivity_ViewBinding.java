/*
 * Finds each view of the order-confirmation screen by resource id inside a source view and stores
 * it in the activity's fields. It also routes clicks on the address-choosing layout and on the
 * submit button to the activity's one onClick method. The one-argument constructor searches the
 * window's decor view, so the activity's layout must already be set when it runs. unbind undoes
 * the work: it nulls every bound field and detaches both click listeners, and it may run only once
 * per binding object.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallConfirmActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class MallConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings are already cleared.
   */
  private MallConfirmActivity target;

  /**
   * Kept as a plain View, apart from the activity's field, so unbind can still remove the listener
   * after that field is nulled.
   */
  private View layoutChooseAddressView;

  private View btnSubmitView;

  @UiThread
  public MallConfirmActivity_ViewBinding(MallConfirmActivity target) {
    // The decor view only holds the screen's views after the content view is set; constructing
    // earlier makes every required lookup below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallConfirmActivity_ViewBinding(final MallConfirmActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, and the quoted text names the field in that error.
    target.unIv1 = Utils.findRequiredViewAsType(source, R.id.un_iv1, "field 'unIv1'", ImageView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutShowAddress = Utils.findRequiredViewAsType(source, R.id.layout_show_address, "field 'layoutShowAddress'", RelativeLayout.class);
    target.unIv2 = Utils.findRequiredViewAsType(source, R.id.un_iv2, "field 'unIv2'", ImageView.class);
    // The lookup and the cast are separate steps because the same view is needed twice: once for
    // the typed field and once, uncast, for the listener.
    view = Utils.findRequiredView(source, R.id.layout_choose_address, "field 'layoutChooseAddress' and method 'onClick'");
    target.layoutChooseAddress = Utils.castView(view, R.id.layout_choose_address, "field 'layoutChooseAddress'", RelativeLayout.class);
    layoutChooseAddressView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession. Both click targets
    // feed the same target.onClick, so that method has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rbtnIntegral = Utils.findRequiredViewAsType(source, R.id.rbtn_integral, "field 'rbtnIntegral'", RadioButton.class);
    target.rbtnQuota = Utils.findRequiredViewAsType(source, R.id.rbtn_quota, "field 'rbtnQuota'", RadioButton.class);
    target.rbtnQuotaBalance = Utils.findRequiredViewAsType(source, R.id.rbtn_quota_balance, "field 'rbtnQuotaBalance'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as plain View with no cast, so any view type with this id is accepted.
    target.viewIntegral = Utils.findRequiredView(source, R.id.view_integral, "field 'viewIntegral'");
    target.viewQuota = Utils.findRequiredView(source, R.id.view_quota, "field 'viewQuota'");
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.tvQuotaBalance = Utils.findRequiredViewAsType(source, R.id.tv_quota_balance, "field 'tvQuotaBalance'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvConsumeNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_consume_need_pay, "field 'tvConsumeNeedPay'", TextView.class);
    target.layoutConsumeNeed = Utils.findRequiredViewAsType(source, R.id.layout_consume_need, "field 'layoutConsumeNeed'", LinearLayout.class);
    target.tvTotleTitle = Utils.findRequiredViewAsType(source, R.id.tv_totle_title, "field 'tvTotleTitle'", TextView.class);
    target.tvConsumeNotEnough = Utils.findRequiredViewAsType(source, R.id.tv_consume_not_enough, "field 'tvConsumeNotEnough'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallConfirmActivity target = this.target;
    // A second unbind throws here, because the line below nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unIv1 = null;
    target.tvNoAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layoutShowAddress = null;
    target.unIv2 = null;
    target.layoutChooseAddress = null;
    target.ivImg = null;
    target.tvProName = null;
    target.tvSize = null;
    target.tvCount = null;
    target.rbtnIntegral = null;
    target.rbtnQuota = null;
    target.rbtnQuotaBalance = null;
    target.radioGroup = null;
    target.tvTotalPrice = null;
    target.btnSubmit = null;
    target.viewIntegral = null;
    target.viewQuota = null;
    target.tvIntegral = null;
    target.tvQuota = null;
    target.tvQuotaBalance = null;
    target.tvPayType = null;
    target.tvConsumeNeedPay = null;
    target.layoutConsumeNeed = null;
    target.tvTotleTitle = null;
    target.tvConsumeNotEnough = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    layoutChooseAddressView.setOnClickListener(null);
    layoutChooseAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
