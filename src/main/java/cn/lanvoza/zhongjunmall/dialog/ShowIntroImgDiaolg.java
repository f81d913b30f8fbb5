/*
 * Pops up a large image loaded from a URL, with an OK button that reports to a caller-supplied
 * callback and a close icon that only dismisses. The constructor sizes the window to 90% of the
 * screen width and 80% of its height, binds the views, and then starts the Picasso load into
 * ivImg. The load is asynchronous, so the image may appear after the dialog is shown. A tap
 * outside does not close it.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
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

import com.squareup.picasso.Picasso;

public class ShowIntroImgDiaolg extends Dialog {

    private Context mContext;
    public String url;
    public OnButtonClick listener;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public ShowIntroImgDiaolg(@NonNull Context context, String url, OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.url = url;
        this.listener = listener;
        setContentView(R.layout.dialog_show_intro_img);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9F);//设置宽度
        // For example, a 1080 x 1920 screen gives a 972 x 1536 px window.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8F);
        Window window = this.getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.alert_dialog_anim_style);//出入动画
        ButterKnife.bind(this);
        // Runs after bind because ivImg is null until then.
        Picasso.get().load(url).into(ivImg);
    }

    @OnClick({R.id.btn_ok, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The callback runs before dismiss, while the dialog is still showing.
                listener.onClickOk();
                dismiss();
                break;

            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Callback for the OK button only, so closing with iv_close never invokes it.
     */
    public interface OnButtonClick {
        void onClickOk();
    }
}
