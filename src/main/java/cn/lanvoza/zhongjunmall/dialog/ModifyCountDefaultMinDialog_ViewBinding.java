/*
 * Wires a ModifyCountDefaultMinDialog to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up the title text, the count input and four clickable views under the given
 * root, and stores them in the dialog's fields. Clicks on the reduce, plus, cancel and sure views
 * all go to the dialog's single onClick(View), which tells them apart by view id. Each clickable
 * view is also kept in a field here so that unbind can detach its listener later. unbind may run
 * only once: it clears the dialog's fields and the listeners, and a second call throws.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

public class ModifyCountDefaultMinDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled. unbind sets it to null, which also marks the binding as
     * used up.
     */
    private cn.lanvoza.zhongjunmall.dialog.ModifyCountDefaultMinDialog target;

    /**
     * Holds the reduce button so unbind can remove the listener attached below. The next three
     * fields do the same for the plus, cancel and sure views.
     */
    private View view2131231134;
    private View view2131231141;
    private View view2131231075;
    private View view2131231081;

    @UiThread
    public ModifyCountDefaultMinDialog_ViewBinding(cn.lanvoza.zhongjunmall.dialog.ModifyCountDefaultMinDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content view
        // must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyCountDefaultMinDialog_ViewBinding(final cn.lanvoza.zhongjunmall.dialog.ModifyCountDefaultMinDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_reduce, "field 'ibReduce' and method 'onClick'");
        target.ibReduce = Utils.castView(view, R.id.ib_reduce, "field 'ibReduce'", ImageButton.class);
        view2131231134 = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // runs, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_plus, "field 'ibPlus' and method 'onClick'");
        target.ibPlus = Utils.castView(view, R.id.ib_plus, "field 'ibPlus'", ImageButton.class);
        view2131231141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
        target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
        view2131231075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        view2131231081 = view;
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
        cn.lanvoza.zhongjunmall.dialog.ModifyCountDefaultMinDialog target = this.target;
        // Guards against a second unbind: target is cleared just below, so a repeated call ends
        // here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ibReduce = null;
        target.etInput = null;
        target.ibPlus = null;
        target.btnCancle = null;
        target.btnSure = null;

        // Listeners are removed through the views stored here rather than through the dialog's
        // fields, because those fields were already nulled above.
        view2131231134.setOnClickListener(null);
        view2131231134 = null;
        view2131231141.setOnClickListener(null);
        view2131231141 = null;
        view2131231075.setOnClickListener(null);
        view2131231075 = null;
        view2131231081.setOnClickListener(null);
        view2131231081 = null;
    }
}
