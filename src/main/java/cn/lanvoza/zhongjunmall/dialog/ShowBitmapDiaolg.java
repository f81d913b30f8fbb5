/*
 * Centered dialog that shows one Bitmap at 90 percent of screen width on a transparent background,
 * and closes on a touch outside it.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

public class ShowBitmapDiaolg extends Dialog {

    private Context mContext;

    public Bitmap bitmap;

    @BindView(R.id.iv_img)
    ImageView ivImg;

    public ShowBitmapDiaolg(@NonNull Context context, Bitmap bitmap) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.bitmap = bitmap;
        setContentView(R.layout.dialog_show_bitmap);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On a screen 1080 pixels wide this gives 972.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9f);
        Window window = getWindow();
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.alert_dialog_anim_style);
        ButterKnife.bind(this);
        // Set after binding, because ivImg is null until then.
        ivImg.setImageBitmap(bitmap);
    }


}
