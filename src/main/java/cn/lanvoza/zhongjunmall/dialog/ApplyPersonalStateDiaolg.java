/*
 * Shows a centered status dialog for an application. The int state passed in picks an icon and a
 * status message, and the single OK button calls onIKnow and then dismisses the dialog. The
 * constructor sets up the window and binds the views before initView fills them in from state.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;

public class ApplyPersonalStateDiaolg extends Dialog {

    private Context mContext;
    public onButtonClick listener;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * The expected range is 0 to 4. Other values leave the icon and text as the layout defines
     * them.
     */
    public int state;

    public interface onButtonClick {

        void onIKnow();
    }


    public ApplyPersonalStateDiaolg(@NonNull Context context, int state, onButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        mContext = context;
        this.state = state;
        this.listener = listener;
        setContentView(R.layout.dialog_apply_personal_state);
        setCanceledOnTouchOutside(false);
        // The window attributes are written back unchanged, so the size comes from the layout and
        // the MyAlertDialog style rather than from code.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        Window window = this.getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));
        window.setWindowAnimations(R.style.alert_dialog_anim_style);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        switch (state) {
            case 0:
                ivState.setImageResource(R.drawable.ic_state_ing);
                tvState.setText("已申请，审核中");
                break;
            case 1:
                ivState.setImageResource(R.drawable.ic_state_ing);
                tvState.setText("审核通过，公司开户中");
                break;
            // States 2 and 4 show the same fail icon and message, and states 0 and 1 share the
            // in-progress icon.
            case 2:
                ivState.setImageResource(R.drawable.ic_state_fail);
                tvState.setText("审核未通过，请重新申请");
                break;
            case 3:
                ivState.setImageResource(R.drawable.ic_state_success);
                tvState.setText("审核通过");
                break;
            case 4:
                ivState.setImageResource(R.drawable.ic_state_fail);
                tvState.setText("审核未通过，请重新申请");
                break;
        }
    }


    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // There is no null check here, so a listener must be passed to the constructor or
                // this click throws a NullPointerException.
                listener.onIKnow();
                dismiss();
                break;
        }
    }
}
