/*
 * Wires the activity's layout views into its annotated fields and routes clicks to its onClick.
 * The constructor looks up each view by id under the source view, which is the window's decor view
 * by default, and fails if a view is missing or has the wrong type. The agreement label and the
 * confirm button get debouncing click listeners, and those two views are kept so unbind can detach
 * them. unbind clears every field and throws if called a second time.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransferPlatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class QuotaTransferPlatformActivity_ViewBinding implements Unbinder {
  private QuotaTransferPlatformActivity target;

  /**
   * Kept so unbind can remove the click listener set on the agreement label.
   */
  private View view7f0801da;

  /**
   * Kept so unbind can remove the click listener set on the confirm button.
   */
  private View view7f080032;

  @UiThread
  public QuotaTransferPlatformActivity_ViewBinding(QuotaTransferPlatformActivity target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotaTransferPlatformActivity_ViewBinding(final QuotaTransferPlatformActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tvPlatformName'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTransferProportion = Utils.findRequiredViewAsType(source, R.id.tv_transfer_proportion, "field 'tvTransferProportion'", TextView.class);
    target.etTransferNum = Utils.findRequiredViewAsType(source, R.id.et_transfer_num, "field 'etTransferNum'", ClearEditText.class);
    target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tvAfter'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // One lookup serves both the field and the click handler, hence the combined description used
    // in the error message.
    view = Utils.findRequiredView(source, R.id.tv_agreement_name, "field 'tvAgreementName' and method 'onClick'");
    target.tvAgreementName = Utils.castView(view, R.id.tv_agreement_name, "field 'tvAgreementName'", TextView.class);
    view7f0801da = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", CheckEditTextEmptyButton.class);
    view7f080032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotaTransferPlatformActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlatformName = null;
    target.tvAccountNum = null;
    target.tvPhone = null;
    target.tvTransferProportion = null;
    target.etTransferNum = null;
    target.tvAfter = null;
    target.cbAgree = null;
    target.tvAgreementName = null;
    target.btnConfirm = null;
    target.tvRadio = null;

    // Removing the listeners also drops the activity references held by the anonymous listener
    // classes.
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
    view7f080032.setOnClickListener(null);
    view7f080032 = null;
  }
}
