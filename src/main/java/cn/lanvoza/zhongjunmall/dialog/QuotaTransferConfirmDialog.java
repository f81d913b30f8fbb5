/*
 * Shows a full-width bottom sheet that lets the user check a transfer's recipient name, phone and
 * count before confirming. The three strings are captured in the constructor and written into
 * their text views by initView once ButterKnife has bound them. The close button only dismisses.
 * The transfer button calls the listener's onConfirmClick and then dismisses. A touch outside
 * dismisses without calling the listener.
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

public class QuotaTransferConfirmDialog extends Dialog {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private Context mContext;
    private String name;
    private String phone;
    /**
     * Kept as a String and shown exactly as given; no parsing or formatting happens here.
     */
    private String count;
    /**
     * Called only from the transfer button, with no null check.
     */
    private OnButtonClick listener;

    public QuotaTransferConfirmDialog(@NonNull Context context, String name, String phone, String count, OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.name = name;
        this.phone = phone;
        this.count = count;
        this.listener = listener;
        setContentView(R.layout.dialog_quota_transfer_confirm);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full screen width together with Gravity.BOTTOM makes the sheet span the bottom edge, and
        // it appears with the window animation set below.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        Window window = getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        ButterKnife.bind(this);
        // Must follow bind, which assigns the three text views.
        initView();
    }


    public void initView() {
        tvName.setText(name);
        tvPhone.setText(phone);
        tvCount.setText(count);
    }

    @OnClick({R.id.ibtn_cancel, R.id.btn_transfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_cancel:
                dismiss();
                break;
            case R.id.btn_transfer:
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                listener.onConfirmClick();
                dismiss();
                break;
        }
    }

    public interface OnButtonClick {
        void onConfirmClick();
    }
}
