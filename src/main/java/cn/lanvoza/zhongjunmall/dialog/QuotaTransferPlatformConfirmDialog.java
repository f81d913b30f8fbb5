/*
 * Shows a full-width confirmation sheet at the bottom of the screen with a platform name, account
 * id, phone, transfer amount, resulting amount and ratio. The data comes from a PlatformBean, a
 * QuotaPaltBean and two amount strings supplied by the caller. The constructor stores the inputs,
 * sets up the window, binds the views and fills them, in that order. Cancel only closes the sheet.
 * The transfer button calls the caller's OnButtonClick and then closes it.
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
import cn.lanvoza.zhongjunmall.bean.PlatformBean;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

public class QuotaTransferPlatformConfirmDialog extends Dialog {

    /**
     * Stored but not read anywhere in this class.
     */
    private Context mContext;
    @BindView(R.id.tv_platform_name)
    TextView tvPlatformName;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_transfer_num)
    TextView tvTransferNum;
    @BindView(R.id.tv_after_num)
    TextView tvAfterNum;
    @BindView(R.id.tv_ratio)
    TextView tvRatio;
    private OnButtonClick listener;
    private PlatformBean mPlatformBean;
    private PlatformBean.QuotaPaltBean mQuotaPaltBean;
    private String mAfterQuota, mQuota;

    /**
     * quota and afterQuota are displayed exactly as passed in. platformBean and quotaPaltBean must
     * be non-null because initView reads both.
     */
    public QuotaTransferPlatformConfirmDialog(@NonNull Context context, PlatformBean platformBean, PlatformBean.QuotaPaltBean quotaPaltBean, String quota, String afterQuota,
                                              OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.mPlatformBean = platformBean;
        this.mQuotaPaltBean = quotaPaltBean;
        this.mQuota = quota;
        this.mAfterQuota = afterQuota;
        this.listener = listener;
        // The content view must exist before ButterKnife.bind, because binding looks its views up
        // in this inflated layout.
        setContentView(R.layout.dialog_quota_transfer_platform_confirm);
        setCanceledOnTouchOutside(true);
        // Setting the full screen width plus bottom gravity makes the dialog span the screen along
        // its lower edge. The drawable and animation style give it a rounded top and a slide-in
        // from the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        Window window = getWindow();
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        // Binding must come before initView, because the @BindView fields stay null until it runs.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only the platform name comes from the QuotaPaltBean. Account id, phone and ratio come from
     * the PlatformBean.
     */
    public void initView() {
        tvPlatformName.setText(mQuotaPaltBean.getPlatformName());
        tvAccountNum.setText(mPlatformBean.getThirdId());
        tvPhone.setText(mPlatformBean.getPhone());
        tvTransferNum.setText(mQuota);
        tvAfterNum.setText(mAfterQuota);
        tvRatio.setText(mPlatformBean.getRatio());

    }

    /**
     * Called through the binding's debouncing listeners, and the id switch chooses the action. Ids
     * other than these two do nothing.
     */
    @OnClick({R.id.ibtn_cancel, R.id.btn_transfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_cancel:
                dismiss();
                break;
            case R.id.btn_transfer:
                // The callback runs before dismiss, while the sheet is still showing. listener
                // must be non-null here.
                listener.onConfirmClick();
                dismiss();
                break;
        }
    }

    /**
     * Fired only by the transfer button. Cancelling reports nothing to the caller.
     */
    public interface OnButtonClick {
        void onConfirmClick();
    }

}
