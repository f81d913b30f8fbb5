/*
 * Looks up the recharge screen's views in a source view hierarchy and stores them in the
 * activity's fields. It also sends clicks on the next button to the activity's onClick through a
 * debouncing listener. The one-argument constructor uses the window's decor view as the source.
 * unbind clears every field the constructor set, detaches the click listener, and can succeed only
 * once.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.custom.ListViewForScrollView;

public class PersRechargeActivity_ViewBinding implements Unbinder {
  private PersRechargeActivity target;

  /**
   * Kept apart from target.btnNext so that unbind can still remove the listener after the
   * activity's fields have been nulled.
   */
  private View btnNextView;

  @UiThread
  public PersRechargeActivity_ViewBinding(PersRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersRechargeActivity_ViewBinding(final PersRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.lvForScrollview = Utils.findRequiredViewAsType(source, R.id.lv_for_scrollview, "field 'lvForScrollview'", ListViewForScrollView.class);
    target.etRecharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'etRecharge'", ClearEditText.class);
    // Fetched as a plain View first so one reference serves both the cast field and the click
    // listener. The description string names both uses, so the error message covers them if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CheckEditTextEmptyButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChoosePayment = Utils.findRequiredViewAsType(source, R.id.tv_choose_payment, "field 'tvChoosePayment'", TextView.class);
    target.tvMinTip = Utils.findRequiredViewAsType(source, R.id.tv_min_tip, "field 'tvMinTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersRechargeActivity target = this.target;
    // A second call lands here and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.lvForScrollview = null;
    target.etRecharge = null;
    target.btnNext = null;
    target.tvChoosePayment = null;
    target.tvMinTip = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
