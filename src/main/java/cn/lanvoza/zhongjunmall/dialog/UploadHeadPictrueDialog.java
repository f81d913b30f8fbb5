/*
 * Bottom-sheet photo source picker: take a photo, choose from the album, or cancel. The
 * constructor sizes the window to the full screen width, anchors it to the bottom with a slide
 * animation, then binds the views. onClick passes the choice to the caller's OnButtonClick and
 * then closes the dialog. Touching outside the dialog also closes it, with no callback.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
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

public class UploadHeadPictrueDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    public OnButtonClick listener;

    public UploadHeadPictrueDialog(Context context, OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        mContext = context;
        this.listener = listener;
        // setContentView must come before ButterKnife.bind below, so that the three ids exist when
        // the binding looks them up.
        setContentView(R.layout.dialog_select_photo);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ScreenUtils.getScreenWidth(context);

        Window window = getWindow();
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        ButterKnife.bind(this);
    }

    /**
     * This one method satisfies View.OnClickListener and also serves as the ButterKnife click
     * target. The debouncing listeners in the binding call it for all three views.
     */
    @Override
    @OnClick({R.id.tv_take_photo, R.id.tv_photo_album, R.id.tv_cancel,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                // The listener is called before dismiss, so it can start the camera or album flow
                // while the dialog is still attached. A null listener throws here.
                listener.onClickCamera();
                dismiss();
                break;
            case R.id.tv_photo_album:
                listener.onClickAlbum();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Caller-supplied callbacks. Cancel has none, because it only dismisses.
     */
    public interface OnButtonClick {
        void onClickCamera();

        void onClickAlbum();
    }

    /**
     * These fields are filled by the binding during the constructor, not at declaration, so they
     * stay null until ButterKnife.bind returns.
     */
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_photo_album)
    TextView tvPhotoAlbum;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
}
