/*
 * Connects WholesaleReplaceActivity's view fields and click handling to the inflated layout for
 * ButterKnife. The constructor looks up each view by id and assigns it to the activity's field. It
 * gives the five click targets a DebouncingOnClickListener that forwards to the activity's
 * onClick. The binding keeps its own references to those five views, so unbind can clear their
 * listeners after it has nulled the activity's fields.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleReplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class WholesaleReplaceActivity_ViewBinding implements Unbinder {
  private WholesaleReplaceActivity target;

  private View tvReplaceCountView;

  private View ibtnReduceView;

  private View ibtnPlusView;

  private View tvAgreementNameView;

  private View btnSubmitView;

  @UiThread
  public WholesaleReplaceActivity_ViewBinding(WholesaleReplaceActivity target) {
    // With no root given, views are searched from the activity window's decor view, which contains
    // the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleReplaceActivity_ViewBinding(final WholesaleReplaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the description string names the field in that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvRightContent'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // A view that is both a field and a click target is found once, cast for the field and kept in
    // a binding field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_agreement_name, "field 'tvAgreementName' and method 'onClick'");
    target.tvAgreementName = Utils.castView(view, R.id.tv_agreement_name, "field 'tvAgreementName'", TextView.class);
    tvAgreementNameView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click's
    // re-enable has been posted to the main thread, so a fast double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPriceWithIcon = Utils.findRequiredViewAsType(source, R.id.tv_price_with_icon, "field 'tvPriceWithIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_replace_count, "field 'tvReplaceCount' and method 'onClick'");
    target.tvReplaceCount = Utils.castView(view, R.id.tv_replace_count, "field 'tvReplaceCount'", TextView.class);
    tvReplaceCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Reduce, plus and submit are click targets without activity fields, so only the binding holds
    // them.
    view = Utils.findRequiredView(source, R.id.ibtn_reduce, "method 'onClick'");
    ibtnReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_plus, "method 'onClick'");
    ibtnPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    WholesaleReplaceActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of running on views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvProName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvRightContent = null;
    target.cbAgree = null;
    target.tvAgreementName = null;
    target.tvSize = null;
    target.tvPriceWithIcon = null;
    target.tvReplaceCount = null;

    // Removing the listeners leaves the views with no click handler that still refers back to the
    // activity.
    tvAgreementNameView.setOnClickListener(null);
    tvAgreementNameView = null;
    tvReplaceCountView.setOnClickListener(null);
    tvReplaceCountView = null;
    ibtnReduceView.setOnClickListener(null);
    ibtnReduceView = null;
    ibtnPlusView.setOnClickListener(null);
    ibtnPlusView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
