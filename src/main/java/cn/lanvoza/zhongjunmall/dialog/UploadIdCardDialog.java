/*
 * Centered dialog, 80% of the screen wide, that collects pictures of two sides of an ID card.
 * Clicks on either image, on cancel or on submit are forwarded to the caller's onButtonClick, and
 * the dialog itself never closes on a click. The caller reacts, for example by choosing a picture,
 * and then passes the resulting bitmap back through showPic, which puts it in the matching image
 * view. Touches outside do not close it.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

import java.io.File;

/**
 * 上传身份证信息
 */

public class UploadIdCardDialog extends Dialog {

    private Context mContext;
    public onButtonClick listener;

    public UploadIdCardDialog(@NonNull Context context, onButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        mContext = context;
        this.listener = listener;
        setContentView(R.layout.dialog_upload_idcard);
        // Outside touches are ignored, so a stray tap cannot discard pictures already chosen.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Example: a screen 1080 px wide gives (int)(1080 * 0.8f) = 864 px.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
        Window window = getWindow();
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));
        window.setWindowAnimations(R.style.alert_dialog_anim_style);
        ButterKnife.bind(this);
    }

    @BindView(R.id.iv_idcard_top)
    ImageView ivIdcardTop;
    @BindView(R.id.iv_idcard_bottom)
    ImageView ivIdcardBottom;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;


    /**
     * No branch calls dismiss. Closing is left to the listener, for instance in onCancel or after
     * a successful onSubmit. A null listener throws on any click.
     */
    @OnClick({R.id.iv_idcard_top, R.id.iv_idcard_bottom, R.id.btn_cancel, R.id.btn_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_idcard_top:
                listener.onIcCardTop();
                break;
            case R.id.iv_idcard_bottom:
                listener.onIcCardBottom();
                break;
            case R.id.btn_cancel:
                listener.onCancel();
                break;
            case R.id.btn_withdraw:
                listener.onSubmit();
                break;
        }
    }

    public interface onButtonClick {
        void onIcCardTop();

        void onIcCardBottom();

        void onCancel();

        void onSubmit();
    }

    /**
     * isTop true fills the iv_idcard_top view and false fills the bottom one. It must be called
     * after construction, because the views are bound in the constructor.
     */
    public void showPic(boolean isTop, Bitmap bitmap, File file) {
        if (isTop) {
            ivIdcardTop.setImageBitmap(bitmap);
        } else {
            ivIdcardBottom.setImageBitmap(bitmap);
        }
    }

}
