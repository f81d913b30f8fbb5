/*
 * Shows a centered dialog that does not close on an outside touch, with an icon and message that
 * match the ID-card review state passed to the constructor. Pressing OK reports to a callback and
 * then closes the dialog. The constructor sets the layout, styles the window and binds the views
 * before it fills them, because initView needs ivState and tvState to be bound.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;

/**
 * 鑫付盛身份证审核状态：1审核中，2审核通过，3驳回
 */
public class XFSIdCardStateDiaolg extends Dialog {

    public onButtonClick listener;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    public int state;

    public interface onButtonClick {

        void onIKnow();
    }

    /**
     * listener must not be null, because the OK handler calls it without a check.
     */
    public XFSIdCardStateDiaolg(@NonNull Context context, int state, onButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.state = state;
        this.listener = listener;
        setContentView(R.layout.dialog_xfs_idcard_state);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));
        window.setWindowAnimations(R.style.alert_dialog_anim_style);
        // Must come after setContentView, because binding searches the window's view tree for
        // iv_state, tv_state and btn_ok.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A state other than 1, 2 or 3 matches no case, so the icon and text stay as the layout
        // defines them.
        switch (state) {
            case 1:
                ivState.setImageResource(R.drawable.ic_state_ing);
                tvState.setText("身份证信息已提交，审核中");
                break;
            case 2:
                ivState.setImageResource(R.drawable.ic_state_success);
                tvState.setText("身份证信息审核通过");
                break;
            case 3:
                ivState.setImageResource(R.drawable.ic_state_fail);
                tvState.setText("身份证信息审核未通过，请重新上传");
                break;
        }
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                listener.onIKnow();
                dismiss();
                break;
        }
    }
}
