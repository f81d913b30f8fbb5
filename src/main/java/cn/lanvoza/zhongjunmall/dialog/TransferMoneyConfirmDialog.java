/*
 * A bottom sheet that shows the phone number, name and amount of a pending money transfer and asks
 * for confirmation. The constructor keeps the values and the callback, spreads the window across
 * the screen width at the bottom edge with a slide-from-bottom animation, binds the three content
 * rows and fills them through initView. Confirming calls onConfirmClick and then dismisses, while
 * the cancel icon or a tap outside dismisses without calling back.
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

import com.telmevan.develop.util.NumberUtil;

/**
 * Title: 确认转账
 */
public class TransferMoneyConfirmDialog extends Dialog {

    private Context mContext;
    private String phone;
    private String name;
    private String money;
    private OnButtonClick listener;

    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;

    public TransferMoneyConfirmDialog(@NonNull Context context, String phone, String name, String money, OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.phone = phone;
        this.name = name;
        this.money = money;
        this.listener = listener;
        setContentView(R.layout.dialog_transfer_money_confirm);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Only the width is set, to the full screen width, and the height keeps the value the
        // window attributes already held.
        layoutParams.width = ScreenUtils.getScreenWidth(context);//设置宽度
        Window window = this.getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);//出入动画
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reads only the stored phone, name and money, and depends on ButterKnife.bind having filled
     * the three TextViews first.
     */
    public void initView() {
        tvContent1.setText(phone);
        tvContent2.setText(name);
        // Only the amount goes through NumberUtil.formatDecimal, and phone and name are shown as
        // passed.
        tvContent3.setText(NumberUtil.formatDecimal(money));
    }

    @OnClick({R.id.btn_transfer, R.id.ibtn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_cancel:
                dismiss();
                break;

            case R.id.btn_transfer:
                // The callback fires before dismiss, so the dialog is still showing while it runs.
                listener.onConfirmClick();
                dismiss();
                break;
        }
    }

    /**
     * Callback for the transfer button only, so cancelling never reaches it.
     */
    public interface OnButtonClick {
        void onConfirmClick();
    }
}
