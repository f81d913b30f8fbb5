/*
 * Shows a centered nickname dialog, 80% of the screen wide, that closes when the user touches
 * outside it. Tapping save passes the trimmed input to the OnButtonClick given at construction and
 * then dismisses the dialog. The save button receives the input field through setEditText right
 * after binding.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

public class NickNameDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    @BindView(R.id.cet_input_nick)
    ClearEditText cetInputNick;
    @BindView(R.id.bt_save)
    CheckEditTextEmptyButton btSave;
    private OnButtonClick listener;

    public NickNameDialog(Context mContext, OnButtonClick listener) {
        super(mContext, R.style.MyAlertDialog);
        this.mContext = mContext;
        this.listener = listener;
        setContentView(R.layout.dialog_setting_nick);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is a fraction of the screen width: on a 1080-pixel-wide screen this gives
        // (int)(1080 * 0.8f) = 864 pixels.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8f);
        Window window = getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));
        window.setWindowAnimations(R.style.alert_dialog_anim_style);

        // Binding must come after setContentView, because the views are looked up in the window's
        // content. btSave and cetInputNick are null until this line runs.
        ButterKnife.bind(this);
        btSave.setEditText(cetInputNick);
    }

    @OnClick( R.id.bt_save)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // trim() removes leading and trailing whitespace, so input of "  ab " is delivered
                // as "ab", and input of only spaces arrives as an empty string.
                listener.onSaveClick(cetInputNick.getText().toString().trim());
                dismiss();
                break;
        }
    }

    public interface OnButtonClick {
        void onSaveClick(String nickName);
    }
}
