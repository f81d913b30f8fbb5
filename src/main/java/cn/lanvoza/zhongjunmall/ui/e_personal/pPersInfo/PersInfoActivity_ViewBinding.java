/*
 * Binds PersInfoActivity's layout views to its fields and routes clicks on five container views to
 * its onClick, then undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the search root, so ids are looked up across the whole window. Each clickable view is
 * kept in a field so unbind can remove its listener. DebouncingOnClickListener drops a click that
 * follows another too quickly, which keeps a double tap from opening two dialogs. unbind may run
 * only once; a second call throws.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPersInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CircleImageView;

public class PersInfoActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind clears it.
   */
  private PersInfoActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can detach its listener.
   */
  private View view2131231038;

  private View view2131231042;

  private View view2131231045;

  private View view2131231046;

  private View view2131231049;

  @UiThread
  public PersInfoActivity_ViewBinding(PersInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersInfoActivity_ViewBinding(final PersInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvRegionalAddress = Utils.findRequiredViewAsType(source, R.id.tv_regional_address, "field 'tvRegionalAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    target.ivWxPortrait = Utils.findRequiredViewAsType(source, R.id.iv_wx_portrait, "field 'ivWxPortrait'", CircleImageView.class);
    // The local variable is reused for each clickable view in turn; its reference is copied to the
    // matching field before the listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_head_portrait, "method 'onClick'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regional_address, "method 'onClick'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal_address, "method 'onClick'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wx, "method 'onClick'");
    view2131231038 = view;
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
    PersInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPortrait = null;
    target.tvNickName = null;
    target.tvNumber = null;
    target.tvRegionalAddress = null;
    target.tvAddress = null;
    target.tvBindWx = null;
    target.ivWxPortrait = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
  }
}
