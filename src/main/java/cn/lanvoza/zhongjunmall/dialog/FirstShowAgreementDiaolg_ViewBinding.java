/*
 * Binds FirstShowAgreementDiaolg's two buttons, header image and content text, and routes both
 * button clicks to its onClick(View). The single-argument constructor searches the dialog's decor
 * view, and each id lookup is required, so a missing view makes binding throw. unbind nulls the
 * four fields, detaches the two button listeners, and rejects a second call.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class FirstShowAgreementDiaolg_ViewBinding implements Unbinder {
  private FirstShowAgreementDiaolg target;

  private View viewBtnCancle;

  private View viewBtnOk;

  @UiThread
  public FirstShowAgreementDiaolg_ViewBinding(FirstShowAgreementDiaolg target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstShowAgreementDiaolg_ViewBinding(final FirstShowAgreementDiaolg target, View source) {
    this.target = target;

    View view;
    // Each button is looked up once as a plain view, cast to Button for the field, and kept raw
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    viewBtnCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image and content text get fields only. Taps on the agreement titles are handled by
    // spans the dialog sets itself.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstShowAgreementDiaolg target = this.target;
    // target is nulled on the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancle = null;
    target.btnOk = null;
    target.ivTop = null;
    target.tvContent = null;

    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
