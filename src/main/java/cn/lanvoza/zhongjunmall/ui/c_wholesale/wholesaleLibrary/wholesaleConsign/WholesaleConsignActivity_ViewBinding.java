/*
 * Attaches the activity's view fields and click handling to the inflated layout and later detaches
 * them. The constructor finds each required view by id and assigns it to the matching activity
 * field. For the five clickable ids it installs a listener that forwards to the activity's
 * onClick. unbind clears those fields and listeners, and it works only once.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleConsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class WholesaleConsignActivity_ViewBinding implements Unbinder {
  private WholesaleConsignActivity target;

  private View viewAgreementName;

  private View viewSubmitCount;

  private View viewReduce;

  private View viewPlus;

  private View viewSubmit;

  @UiThread
  public WholesaleConsignActivity_ViewBinding(WholesaleConsignActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleConsignActivity_ViewBinding(final WholesaleConsignActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing or has the wrong type, the lookup fails and the quoted field name
    // appears in the error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvReduceReplac = Utils.findRequiredViewAsType(source, R.id.tv_reduce_replac, "field 'tvReduceReplac'", TextView.class);
    target.tvAddBalance = Utils.findRequiredViewAsType(source, R.id.tv_add_balance, "field 'tvAddBalance'", TextView.class);
    // The agreement-name and count views are both fields and click targets, so each is found once,
    // cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_agreement_name, "field 'tvAgreementName' and method 'onClick'");
    target.tvAgreementName = Utils.castView(view, R.id.tv_agreement_name, "field 'tvAgreementName'", TextView.class);
    viewAgreementName = view;
    // The debouncing listener drops rapid repeat clicks before it calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_count, "field 'tvSubmitCount' and method 'onClick'");
    target.tvSubmitCount = Utils.castView(view, R.id.tv_submit_count, "field 'tvSubmitCount'", TextView.class);
    viewSubmitCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPriceWithIcon = Utils.findRequiredViewAsType(source, R.id.tv_price_with_icon, "field 'tvPriceWithIcon'", TextView.class);
    target.tvReduceYjfee = Utils.findRequiredViewAsType(source, R.id.tv_reduce_yjfee, "field 'tvReduceYjfee'", TextView.class);
    target.layoutReduceYlfee = Utils.findRequiredViewAsType(source, R.id.layout_reduce_ylfee, "field 'layoutReduceYlfee'", LinearLayout.class);
    target.viewYjfee = Utils.findRequiredView(source, R.id.view_yjfee, "field 'viewYjfee'");
    // The reduce, plus and submit ids have no field; only their listener and the stored view for
    // unbind are set.
    view = Utils.findRequiredView(source, R.id.ibtn_reduce, "method 'onClick'");
    viewReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_plus, "method 'onClick'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleConsignActivity target = this.target;
    // A second call throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvProName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvFee = null;
    target.cbAgree = null;
    target.tvSize = null;
    target.tvReduceReplac = null;
    target.tvAddBalance = null;
    target.tvAgreementName = null;
    target.tvSubmitCount = null;
    target.tvPriceWithIcon = null;
    target.tvReduceYjfee = null;
    target.layoutReduceYlfee = null;
    target.viewYjfee = null;

    // Removing the listeners stops these views from holding the activity.
    viewAgreementName.setOnClickListener(null);
    viewAgreementName = null;
    viewSubmitCount.setOnClickListener(null);
    viewSubmitCount = null;
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
