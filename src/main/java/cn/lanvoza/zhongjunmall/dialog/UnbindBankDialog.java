/*
 * Bottom-anchored dialog, as wide as the screen, that offers change, unbind and cancel. The
 * constructor sets the content view and the window first, and only then binds the views, because
 * the binding looks them up in that content. Each click arrives in onClick, which tells the
 * caller's OnClickButton which choice was made. A touch outside the dialog closes it without any
 * callback.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

public class UnbindBankDialog extends Dialog {
    private Context mContext;
    public OnClickButton listener;

    public UnbindBankDialog(Context context, OnClickButton listener) {
        super(context, R.style.MyAlertDialog);
        mContext = context;
        this.listener = listener;
        setContentView(R.layout.dialog_unbind_bank);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Sets the width to the full screen width in pixels, so the sheet spans edge to edge at
        // the bottom of the screen.
        wl.width = ScreenUtils.getScreenWidth(context);

        Window window = getWindow();
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        // Must follow setContentView: binding searches the window's views, and the ids would not
        // be found before the layout is set.
        ButterKnife.bind(this);
    }
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Change and unbind call the listener before dismiss, so the listener runs while the dialog is
     * still showing. Cancel only dismisses. A null listener throws NullPointerException on change
     * or unbind.
     */
    @OnClick({R.id.tv_change, R.id.tv_unbind, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                listener.clickChange();
                dismiss();
                break;
            case R.id.tv_unbind:
                listener.clickUnbind();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Callbacks the caller supplies through the constructor, one for each non-cancel choice.
     */
    public interface OnClickButton {
        public void clickChange();

        public void clickUnbind();
    }
}
