/*
 * Connects the authentication screen's layout views to the activity's fields. Clicks on the submit
 * button, the bank row and the resident-area row go to the activity's onClick through
 * ButterKnife's DebouncingOnClickListener. The constructor resolves each view by id from the given
 * root. unbind later clears each field and listener, so those views no longer hold the activity.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;

public class PersAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private PersAuthenticationActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btnAuthenticationView;

  private View layoutBankNameNullView;

  private View layoutPermanentAreaView;

  @UiThread
  public PersAuthenticationActivity_ViewBinding(PersAuthenticationActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersAuthenticationActivity_ViewBinding(final PersAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", ClearEditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", ClearEditText.class);
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'etBankBranch'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    // Views that also take clicks are found first as plain Views and then cast, so the same
    // reference can receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_authentication, "field 'btnAuthentication' and method 'onClick'");
    target.btnAuthentication = Utils.castView(view, R.id.btn_authentication, "field 'btnAuthentication'", CheckEditTextEmptyButton.class);
    btnAuthenticationView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bank_name_null, "field 'layoutBankNameNull' and method 'onClick'");
    target.layoutBankNameNull = Utils.castView(view, R.id.layout_bank_name_null, "field 'layoutBankNameNull'", LinearLayout.class);
    layoutBankNameNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.unTvBankName = Utils.findRequiredViewAsType(source, R.id.un_tv_bank_name, "field 'unTvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_permanent_area, "field 'layoutPermanentArea' and method 'onClick'");
    target.layoutPermanentArea = Utils.castView(view, R.id.layout_permanent_area, "field 'layoutPermanentArea'", LinearLayout.class);
    layoutPermanentAreaView = view;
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
    PersAuthenticationActivity target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdcard = null;
    target.etBankCard = null;
    target.etBankBranch = null;
    target.etPhone = null;
    target.btnAuthentication = null;
    target.etCity = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.layoutBankNameNull = null;
    target.unTvBankName = null;
    target.layoutPermanentArea = null;

    // The listeners are removed before the references are dropped, since each anonymous listener
    // holds the target activity.
    btnAuthenticationView.setOnClickListener(null);
    btnAuthenticationView = null;
    layoutBankNameNullView.setOnClickListener(null);
    layoutBankNameNullView = null;
    layoutPermanentAreaView.setOnClickListener(null);
    layoutPermanentAreaView = null;
  }
}
