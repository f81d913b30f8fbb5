/*
 * Connects ReleaseQuotaActivity's view fields to its layout and routes clicks on the agreement
 * title and the release button to the activity's onClick. The constructor looks each view up under
 * a source view, and unbind undoes all of it, so unbind may run at most once after construction.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.releaseQuota;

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

public class ReleaseQuotaActivity_ViewBinding implements Unbinder {
  private ReleaseQuotaActivity target;

  private View view2131231194;

  private View view2131230786;

  @UiThread
  public ReleaseQuotaActivity_ViewBinding(ReleaseQuotaActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseQuotaActivity_ViewBinding(final ReleaseQuotaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout that drops one of these ids fails at bind time.
    target.tvLeaveQuota = Utils.findRequiredViewAsType(source, R.id.tv_leave_quota, "field 'tvLeaveQuota'", TextView.class);
    target.tvReleaseable = Utils.findRequiredViewAsType(source, R.id.tv_releaseable, "field 'tvReleaseable'", TextView.class);
    target.etReleaseQuota = Utils.findRequiredViewAsType(source, R.id.et_release_quota, "field 'etReleaseQuota'", ClearEditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_name, "field 'tvAgreementName' and method 'onClick'");
    target.tvAgreementName = Utils.castView(view, R.id.tv_agreement_name, "field 'tvAgreementName'", TextView.class);
    view2131231194 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onClick'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", CheckEditTextEmptyButton.class);
    view2131230786 = view;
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
    ReleaseQuotaActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeaveQuota = null;
    target.tvReleaseable = null;
    target.etReleaseQuota = null;
    target.cbAgree = null;
    target.tvAgreementName = null;
    target.btnRelease = null;

    // The clickable views are kept in fields so their listeners can be detached here. Those
    // listeners capture target.
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
