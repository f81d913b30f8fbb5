/*
 * Looks up each view the purchase-success screen uses inside a root view, stores it in the
 * matching field of the given RetailBuySuccessActivity, and sends clicks on its two buttons to
 * that activity's onClick. The one-argument constructor uses the window's decor view as the root,
 * so it needs the activity's content view to be in place already. The activity and the two
 * clickable views are kept so unbind can clear every bound field and detach both listeners. unbind
 * works only once; a second call finds the target already cleared and throws.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class RetailBuySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private RetailBuySuccessActivity target;

  /**
   * Kept only so unbind can remove the click listener from the detail button.
   */
  private View btnDetailClickView;
  private View btnContinueClickView;

  @UiThread
  public RetailBuySuccessActivity_ViewBinding(RetailBuySuccessActivity target) {
    // Delegates with the decor view as the root, so lookups search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailBuySuccessActivity_ViewBinding(final RetailBuySuccessActivity target, View source
  ) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from source or the
    // view has another type, so the layout and these fields must stay in step.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView
        .class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView
        .class);
    target.tvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field " +
        "'tvLeftContent'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field " +
        "'tvLeftTitle'", TextView.class);
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field " +
        "'layoutLeft'", LinearLayout.class);
    target.tvCenterContent = Utils.findRequiredViewAsType(source, R.id.tv_center_content, "field " +
        "'tvCenterContent'", TextView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field " +
        "'tvCenterTitle'", TextView.class);
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center, "field " +
        "'layoutCenter'", LinearLayout.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field " +
        "'tvRightContent'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field " +
        "'tvRightTitle'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field " +
        "'layoutRight'", LinearLayout.class);
    // The detail button is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method " +
        "'onClick'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", Button.class);
    btnDetailClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the clicked view
    // to target.onClick, which must tell the two buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method " +
        "'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class
        );
    btnContinueClickView = view;
    // Same debounced forwarding as the detail button; both buttons share the one onClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutHave3 = Utils.findRequiredViewAsType(source, R.id.layout_have3, "field " +
        "'layoutHave3'", LinearLayout.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field " +
        "'tvContent1'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'",
        TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field " +
        "'tvContent2'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'",
        TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field " +
        "'tvContent3'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'",
        TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field " +
        "'tvContent4'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'",
        TextView.class);
    target.layoutHave4 = Utils.findRequiredViewAsType(source, R.id.layout_have4, "field " +
        "'layoutHave4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailBuySuccessActivity target = this.target;
    // A null target marks an earlier unbind, so a second call is rejected rather than silently
    // ignored.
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
    target.layoutRight = null;
    target.btnDetail = null;
    target.btnContinue = null;
    target.layoutHave3 = null;
    target.tvContent1 = null;
    target.tvTitle1 = null;
    target.tvContent2 = null;
    target.tvTitle2 = null;
    target.tvContent3 = null;
    target.tvTitle3 = null;
    target.tvContent4 = null;
    target.tvTitle4 = null;
    target.layoutHave4 = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity; the held
    // views are nulled only after their listeners are removed.
    btnDetailClickView.setOnClickListener(null);
    btnDetailClickView = null;
    btnContinueClickView.setOnClickListener(null);
    btnContinueClickView = null;
  }
}
