/*
 * Finds the success page's eleven views by id in a source hierarchy and stores each one in the
 * matching RechargeSuccessActivity field, checking its type. The one-argument constructor binds
 * against the activity window's decor view, so the layout must already be set when it runs. unbind
 * nulls every field and the stored target, and calling it a second time throws
 * IllegalStateException. No listeners are attached here, so unbinding only clears references.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class.
    // The quoted string names the field in that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'tvLeftContent'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", LinearLayout.class);
    target.tvCenterContent = Utils.findRequiredViewAsType(source, R.id.tv_center_content, "field 'tvCenterContent'", TextView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'layoutCenter'", LinearLayout.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvRightContent'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps access to the activity after this.target is nulled. The nulled
    // this.target is what the check below uses to detect a repeated unbind.
    RechargeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvLeftContent = null;
    target.tvLeftTitle = null;
    target.layoutLeft = null;
    target.tvCenterContent = null;
    target.tvCenterTitle = null;
    target.layoutCenter = null;
    target.tvRightContent = null;
    target.tvRightTitle = null;
    // layoutRight is cleared like the rest even though the activity never changes its visibility.
    target.layoutRight = null;
  }
}
