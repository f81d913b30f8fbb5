/*
 * Bottom-sheet share dialog with four share targets and a cancel entry. Each target calls the
 * matching listener method and then closes the dialog; cancel only closes it, with no callback.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

public class SharedDialog extends Dialog {

    private Context mContext;
    private OnButtonClick listener;

    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_wechat_circle)
    TextView tvWechatCircle;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_qq_zone)
    TextView tvQqZone;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public SharedDialog(@NonNull Context context, final OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.listener = listener;
        setContentView(R.layout.dialog_shared);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Full screen width with bottom gravity lays the dialog out as a sheet along the bottom
        // edge.
        lp.width = ScreenUtils.getScreenWidth(context);
        Window window = getWindow();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        // Must come after setContentView so that the share views exist to be bound.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_wechat, R.id.tv_wechat_circle, R.id.tv_qq, R.id.tv_qq_zone, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                // The listener runs before dismiss, while the dialog is still showing.
                listener.onSharedWechat();
                dismiss();
                break;
            case R.id.tv_wechat_circle:
                listener.onSharedWechatCircle();
                dismiss();
                break;
            case R.id.tv_qq:
                listener.onSharedQQ();
                dismiss();
                break;
            case R.id.tv_qq_zone:
                listener.onSharedQZone();
                dismiss();
                break;
            // Cancel has no listener method of its own and only dismisses.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    /**
     * One callback per share target; this interface has no method for cancelling or for touching
     * outside.
     */
    public interface OnButtonClick {
        void onSharedWechat();
        void onSharedWechatCircle();
        void onSharedQQ();
        void onSharedQZone();
    }
}
