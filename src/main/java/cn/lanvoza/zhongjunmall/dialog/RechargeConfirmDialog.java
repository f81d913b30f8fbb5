/*
 * Shows a full-width bottom sheet that confirms a recharge with its amount and payment type before
 * paying. The constructor stores the two strings and the listener, then configures the window,
 * binds the views and fills them, in that order. The pay button notifies the listener and then
 * closes the sheet. The cancel button only closes it.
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

import com.telmevan.develop.util.NumberUtil;

public class RechargeConfirmDialog extends Dialog {

    private Context mContext;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_pay_tip)
    TextView tvPayTip;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    /**
     * rechargeMoney is shown after NumberUtil.formatDecimal. payType is shown as given.
     */
    private String rechargeMoney, payType;
    private OnButtonClick listener;

    public RechargeConfirmDialog(Context context, String rechargeMoney, String payType, OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.rechargeMoney = rechargeMoney;
        this.payType = payType;
        this.listener = listener;
        // The layout must be set before binding, because ButterKnife.bind looks its views up here.
        setContentView(R.layout.dialog_recharge_confirm);
        setCanceledOnTouchOutside(true);
        // Screen width plus bottom gravity anchor the dialog across the screen's lower edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        Window window = getWindow();
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        ButterKnife.bind(this);
        // initView relies on the fields filled by the bind call just before it.
        initView();
    }

    public void initView(){
        // The amount shown is the formatted rechargeMoney, not the raw string.
        tvTotalPrice.setText(NumberUtil.formatDecimal(rechargeMoney));
        tvPayType.setText(payType);
    }

    /**
     * Both ids come through the binding's debouncing listeners, and any other id falls through
     * with no effect.
     */
    @OnClick({R.id.ibtn_cancel, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_cancel:
                dismiss();
                break;
            case R.id.btn_pay:
                // The listener runs before dismiss and must be non-null.
                listener.onPayNowClick();
                dismiss();
                break;
        }
    }

    /**
     * Only onPayNowClick is invoked within this class. The cancel button dismisses without calling
     * onCancelClick.
     */
    public interface OnButtonClick {
        void onPayNowClick();

        void onCancelClick();
    }

}
