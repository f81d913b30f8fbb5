/*
 * Connects a UnbindBankDialog to its layout. For each of the three views it looks the view up by
 * id, casts it into the dialog field, and routes its clicks through a debouncing listener to the
 * dialog's onClick. The views are also kept here so that unbind can detach those listeners. unbind
 * clears the dialog fields and can be called only once.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class UnbindBankDialog_ViewBinding implements Unbinder {
  private UnbindBankDialog target;

  private View viewTvChange;

  private View viewTvUnbind;

  private View viewBtnCancel;

  @UiThread
  public UnbindBankDialog_ViewBinding(UnbindBankDialog target) {
    // Looks views up under the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindBankDialog_ViewBinding(final UnbindBankDialog target, View source) {
    this.target = target;

    View view;
    // Each view here serves as both a field and a click source. It is found once and then cast,
    // and the cast fails if the layout element is not a TextView or a Button as declared.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    // All three listeners call the same onClick. The dialog picks the action from the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onClick'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    viewTvUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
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
    UnbindBankDialog target = this.target;
    // target is cleared first, so a repeated unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChange = null;
    target.tvUnbind = null;
    target.btnCancel = null;

    // Detaching the listeners means a late click cannot reach the dialog after unbinding.
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvUnbind.setOnClickListener(null);
    viewTvUnbind = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
