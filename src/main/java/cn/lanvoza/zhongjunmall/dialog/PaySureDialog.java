/*
 * Shows a centered confirmation dialog, 70% of the screen wide, whose title text comes from the
 * constructor. Its cancel and OK buttons report to the onBtnDelete listener. The dialog can't be
 * closed by touching outside it or by the back key, and onClick never dismisses it, so closing it
 * is left to the code that holds the dialog or to the listener.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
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

public class PaySureDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOK;
    /**
     * Must be non-null, because onClick calls it without a null check.
     */
    public onBtnDelete listener;
    public String title;
    private Context mContext;

    public PaySureDialog(@NonNull Context context, String title, onBtnDelete listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.listener = listener;
        this.title = title;
        setContentView(R.layout.dialog_pay_sure);
        setCanceledOnTouchOutside(false);
        // Together with the line above, this blocks both outside touches and the back key. The
        // only ways out are the two buttons' handlers or an explicit dismiss.
        setCancelable(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // On a 1080-pixel-wide screen this gives (int)(1080 * 0.7f) = 756 pixels.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context)*0.7f);
        Window window = getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));
        window.setWindowAnimations(R.style.alert_dialog_anim_style);

        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since tvTitle is assigned there.
        initView();
    }

    private void initView(){
        tvTitle.setText(title);
    }

    @OnClick({R.id.btn_cancel,R.id.btn_ok})
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_cancel:
                listener.clickCancel();
                break;
            case R.id.btn_ok:
                listener.clickOK();
                break;
        }
    }

    public interface onBtnDelete {
        void clickCancel();
        void clickOK();
    }
}
