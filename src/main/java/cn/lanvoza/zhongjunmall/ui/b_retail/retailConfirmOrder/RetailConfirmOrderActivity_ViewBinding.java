/*
 * Binds the confirm-order activity's layout views to its fields and hooks four clickable views to
 * its onClick, then undoes both in unbind. The constructor looks up each id under a root view and
 * stores the result on the activity. ButterKnife's Utils throws when a required id is absent, so
 * the layout must contain every id listed here. The clickable views are also kept in this object's
 * own fields, because unbind needs them to remove their listeners after the activity's fields have
 * been nulled.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail.retailConfirmOrder;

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

public class RetailConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private RetailConfirmOrderActivity target;

  private View btnSubmitView;

  private View layoutChooseAddressView;

  /**
   * ibtn_reduce and ibtn_plus have no field on the activity, so this field and the next hold the
   * only references to them here, kept for unbind.
   */
  private View ibtnReduceView;

  private View ibtnPlusView;

  @UiThread
  public RetailConfirmOrderActivity_ViewBinding(RetailConfirmOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailConfirmOrderActivity_ViewBinding(final RetailConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each description string appears in the exception ButterKnife throws when the id is missing
    // or the view is not of the given class.
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutShowAddress = Utils.findRequiredViewAsType(source, R.id.layout_show_address, "field 'layoutShowAddress'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rbtnTihuo = Utils.findRequiredViewAsType(source, R.id.rbtn_tihuo, "field 'rbtnTihuo'", RadioButton.class);
    target.rbtnReplace = Utils.findRequiredViewAsType(source, R.id.rbtn_replace, "field 'rbtnReplace'", RadioButton.class);
    // Field and id names differ here: tvFreight and layoutFreight come from the min2 ids, and
    // tvGiveQuota and layoutGiveQuota below come from the max2 ids.
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_min2_value, "field 'tvFreight'", TextView.class);
    target.layoutFreight = Utils.findRequiredViewAsType(source, R.id.layout_min2, "field 'layoutFreight'", LinearLayout.class);
    target.tvReplaceDes = Utils.findRequiredViewAsType(source, R.id.tv_replace_des, "field 'tvReplaceDes'", TextView.class);
    target.layoutReplaceDes = Utils.findRequiredViewAsType(source, R.id.layout_replace_des, "field 'layoutReplaceDes'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Looked up once as a plain View and then cast for the field, so the same instance gets both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Every bound click listener forwards to the same target.onClick, which must tell the four
    // views apart by the view it is passed. ButterKnife's debouncing wrapper suppresses rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_address, "field 'layoutChooseAddress' and method 'onClick'");
    target.layoutChooseAddress = Utils.castView(view, R.id.layout_choose_address, "field 'layoutChooseAddress'", RelativeLayout.class);
    layoutChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbtnExchange = Utils.findRequiredViewAsType(source, R.id.rbtn_exchange, "field 'rbtnExchange'", RadioButton.class);
    target.tvGiveQuotaTitle = Utils.findRequiredViewAsType(source, R.id.tv_give_quota_title, "field 'tvGiveQuotaTitle'", TextView.class);
    target.tvGiveQuota = Utils.findRequiredViewAsType(source, R.id.tv_max2_value, "field 'tvGiveQuota'", TextView.class);
    target.layoutGiveQuota = Utils.findRequiredViewAsType(source, R.id.layout_max2, "field 'layoutGiveQuota'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewRbtnReplace = Utils.findRequiredView(source, R.id.view_rbtn_replace, "field 'viewRbtnReplace'");
    target.viewRbtnExchange = Utils.findRequiredView(source, R.id.view_rbtn_exchange, "field 'viewRbtnExchange'");
    view = Utils.findRequiredView(source, R.id.ibtn_reduce, "method 'onClick'");
    ibtnReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_plus, "method 'onClick'");
    ibtnPlusView = view;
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
    RetailConfirmOrderActivity target = this.target;
    // A second call fails here because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.tvNoAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layoutShowAddress = null;
    target.ivImg = null;
    target.tvProName = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.rbtnTihuo = null;
    target.rbtnReplace = null;
    target.tvFreight = null;
    target.layoutFreight = null;
    target.tvReplaceDes = null;
    target.layoutReplaceDes = null;
    target.tvTotalPrice = null;
    target.btnSubmit = null;
    target.radioGroup = null;
    target.layoutChooseAddress = null;
    target.rbtnExchange = null;
    target.tvGiveQuotaTitle = null;
    target.tvGiveQuota = null;
    target.layoutGiveQuota = null;
    target.tvCount = null;
    target.viewRbtnReplace = null;
    target.viewRbtnExchange = null;

    // Each anonymous listener captured the activity as target, so leaving the listeners in place
    // would keep the activity reachable from its views.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    layoutChooseAddressView.setOnClickListener(null);
    layoutChooseAddressView = null;
    ibtnReduceView.setOnClickListener(null);
    ibtnReduceView = null;
    ibtnPlusView.setOnClickListener(null);
    ibtnPlusView = null;
  }
}
