/*
 * Fills a PersonalFrag's view fields from a layout root and sends clicks on twelve views to the
 * fragment's single onClick method. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. For each clickable view it also keeps its own
 * reference, so unbind can detach the listener later. Every listener is a ButterKnife
 * DebouncingOnClickListener, which filters out rapid repeated clicks. unbind may run only once,
 * after the fragment is done with its views.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CircleImageView;
import cn.lanvoza.zhongjunmall.custom.GridViewForScrollView;
import cn.lanvoza.zhongjunmall.custom.WebViewForScrollView;

public class PersonalFrag_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private PersonalFrag target;

  /**
   * Held only so unbind can remove the listener; the eight references from viewIvSetting onward
   * have no matching field on the fragment.
   */
  private View viewCivHead;

  private View viewLayoutMyWallet;

  private View viewLayoutMyOrder;

  private View viewIvMsg;

  private View viewIvSetting;

  private View viewIvShared;

  private View viewClHead;

  private View viewLayoutBalance;

  private View viewLayoutQuota;

  private View viewTvTransferQuota;

  private View viewLayoutCommission;

  private View viewTvObjectOrder;

  @UiThread
  public PersonalFrag_ViewBinding(final PersonalFrag target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used twice, both to fill target.civHead and to receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onClick'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    viewCivHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same onClick with the clicked view, so the fragment has to
        // tell the sources apart from v itself.
        target.onClick(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_wallet, "field 'layoutMyWallet' and method 'onClick'");
    target.layoutMyWallet = Utils.castView(view, R.id.layout_my_wallet, "field 'layoutMyWallet'", LinearLayout.class);
    viewLayoutMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutWalletShow = Utils.findRequiredViewAsType(source, R.id.layout_wallet_show, "field 'layoutWalletShow'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_order, "field 'layoutMyOrder' and method 'onClick'");
    target.layoutMyOrder = Utils.castView(view, R.id.layout_my_order, "field 'layoutMyOrder'", LinearLayout.class);
    viewLayoutMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvPersonalOrder = Utils.findRequiredViewAsType(source, R.id.gv_personal_order, "field 'gvPersonalOrder'", GridViewForScrollView.class);
    target.gvPersonalInfo = Utils.findRequiredViewAsType(source, R.id.gv_personal_info, "field 'gvPersonalInfo'", GridViewForScrollView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMyOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_my_order_tip, "field 'tvMyOrderTip'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebViewForScrollView.class);
    // From here on, views are only wired for clicks and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shared, "method 'onClick'");
    viewIvShared = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_head, "method 'onClick'");
    viewClHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_balance, "method 'onClick'");
    viewLayoutBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_quota, "method 'onClick'");
    viewLayoutQuota = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_commission, "method 'onClick'");
    viewLayoutCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_quota, "method 'onClick'");
    viewTvTransferQuota = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_object_order, "method 'onClick'");
    viewTvObjectOrder = view;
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
    PersonalFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so any later call fails at the check above instead of
    // touching views that are already unbound.
    this.target = null;

    target.civHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.layoutMyWallet = null;
    target.layoutWalletShow = null;
    target.tvBalance = null;
    target.tvQuota = null;
    target.tvCommission = null;
    target.layoutMyOrder = null;
    target.gvPersonalOrder = null;
    target.gvPersonalInfo = null;
    target.swipeTarget = null;
    target.ivMsg = null;
    target.tvMyOrderTip = null;
    target.webView = null;

    // Each anonymous listener captures target, so removing it stops the view tree from keeping the
    // fragment reachable.
    viewCivHead.setOnClickListener(null);
    viewCivHead = null;
    viewLayoutMyWallet.setOnClickListener(null);
    viewLayoutMyWallet = null;
    viewLayoutMyOrder.setOnClickListener(null);
    viewLayoutMyOrder = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvShared.setOnClickListener(null);
    viewIvShared = null;
    viewClHead.setOnClickListener(null);
    viewClHead = null;
    viewLayoutBalance.setOnClickListener(null);
    viewLayoutBalance = null;
    viewLayoutQuota.setOnClickListener(null);
    viewLayoutQuota = null;
    viewLayoutCommission.setOnClickListener(null);
    viewLayoutCommission = null;
    viewTvTransferQuota.setOnClickListener(null);
    viewTvTransferQuota = null;
    viewTvObjectOrder.setOnClickListener(null);
    viewTvObjectOrder = null;
  }
}
