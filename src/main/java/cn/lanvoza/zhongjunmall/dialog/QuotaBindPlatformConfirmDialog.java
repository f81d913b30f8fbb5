/*
 * Shows a full-width bottom sheet that displays an account number and a phone number for the user
 * to confirm. The close button only dismisses. The bind button first calls the listener's
 * onConfirmClick and then dismisses, so the listener runs while the dialog is still showing.
 * Tapping outside also dismisses, without calling the listener.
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

public class QuotaBindPlatformConfirmDialog extends Dialog {
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private Context mContext;
    private String accountNum;
    private String phone;
    /**
     * Used only by the bind button; onClick calls it without a null check.
     */
    private OnButtonClick listener;

    public QuotaBindPlatformConfirmDialog(@NonNull Context context, String mAccountNum, String mPhone, OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.accountNum = mAccountNum;
        this.phone = mPhone;
        this.listener = listener;
        setContentView(R.layout.dialog_quota_bind_platform_confirm);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full screen width combined with Gravity.BOTTOM below makes the sheet span the bottom
        // edge.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        Window window = getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind so that tvAccountNum and tvPhone are assigned; calling
        // initView any earlier would hit null fields.
        initView();
    }


    /**
     * It is public and can be called again after the constructor, but it only re-applies the two
     * values captured there.
     */
    public void initView() {
        tvAccountNum.setText(accountNum);
        tvPhone.setText(phone);
    }

    /**
     * ibtn_cancel and btn_bind have no fields in this class. They are only routed to this handler,
     * which tells them apart by id.
     */
    @OnClick({R.id.ibtn_cancel, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_cancel:
                dismiss();
                break;
            case R.id.btn_bind:
                listener.onConfirmClick();
                dismiss();
                break;
        }
    }

    public interface OnButtonClick {
        void onConfirmClick();
    }
}
