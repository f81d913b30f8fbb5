/*
 * A bottom sheet that asks the user to confirm moving a commission amount. It labels four title
 * and content rows according to a type code and calls back to the caller on confirmation. The
 * constructor stores the arguments, fills the full screen width, anchors the window at the bottom
 * with a slide-from-bottom animation, binds the views and then fills the rows, and the filling
 * must come after ButterKnife.bind. The confirm button calls onConfirmClick and then dismisses,
 * while the cancel icon and outside taps only dismiss.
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
import android.widget.Button;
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
public class TransferCommissionConfirmDialog extends Dialog {

    private Context mContext;
    /**
     * type selects the row layout from "0", "1", "2" or "3", and any other value leaves the texts
     * from the layout in place.
     */
    private String type;
    /**
     * content1 is the amount in every mode and the only value passed through
     * NumberUtil.formatDecimal, while the other contents are shown exactly as given.
     */
    private String content1;
    private String content2;
    private String content3;
    private String content4;
    private OnButtonClick listener;

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    @BindView(R.id.btn_transfer)
    Button btnTransfer;

    public TransferCommissionConfirmDialog(@NonNull Context context, String type, String content1, String content2, String content3, String content4, OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.type = type;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.listener = listener;
        setContentView(R.layout.dialog_transfer_commission_confirm);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(context);//设置宽度
        Window window = this.getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);//出入动画
        ButterKnife.bind(this);
        // A switch on a String compares with equals, so a null type throws NullPointerException
        // here.
        switch (this.type){
            // Withdrawal shows four rows: commission withdrawn, tax filing fee, payment fee and
            // amount actually received, with content2 to content4 shown unformatted.
            case "0":   //提现佣金
                btnTransfer.setText("确认提现");
                tvTitle1.setText("提现佣金");
                tvTitle2.setText("报税费用");
                tvTitle3.setText("支付费用");
                tvTitle4.setText("实际到账");
                tvContent1.setText(NumberUtil.formatDecimal(content1));
                tvContent2.setText(content2);
                tvContent3.setText(content3);
                tvContent4.setText(content4);
                break;

            // This withdrawal mode shows only the amount row, blanks the other three rows, and
            // ignores content2 to content4.
            case "3":
                btnTransfer.setText("确认提现");
                tvTitle1.setText("提现佣金");
                tvTitle2.setText("");
                tvTitle3.setText("");
                tvTitle4.setText("");
                tvContent1.setText(NumberUtil.formatDecimal(content1));
                tvContent2.setText("");
                tvContent3.setText("");
                tvContent4.setText("");
                break;

            // Transfer to balance shows the amount, the handling fee and the amount received,
            // blanks row 4, and ignores content4.
            case "1":   //转到余额
                btnTransfer.setText("确认转出");
                tvTitle1.setText("转到余额");
                tvTitle2.setText("手续费用");
                tvTitle3.setText("实际到账");
                tvTitle4.setText("");
                tvContent1.setText(NumberUtil.formatDecimal(content1));
                tvContent2.setText(content2);
                tvContent3.setText(content3);
                tvContent4.setText("");
                break;

            // The arguments shift down one row here: content2 to content4 fill rows 1 to 3
            // (account number, phone, name), and the formatted content1 goes to row 4 as the
            // transfer amount.
            case "2":   //转账
                //根据不同参数传显示不同内容
                btnTransfer.setText("确认转出");
                tvTitle1.setText("电商编号");
                tvTitle2.setText("手机号");
                tvTitle3.setText("姓名");
                tvTitle4.setText("转账金额");
                tvContent1.setText(content2);
                tvContent2.setText(content3);
                tvContent3.setText(content4);
                tvContent4.setText(NumberUtil.formatDecimal(content1));
                break;
        }
    }

    @OnClick({R.id.btn_transfer, R.id.ibtn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_cancel:
                dismiss();
                break;

            case R.id.btn_transfer:
                // The callback runs before dismiss, so the sheet is still showing while it
                // executes.
                listener.onConfirmClick();
                dismiss();
                break;
        }
    }

    /**
     * Only the transfer button triggers this callback, and cancel or an outside tap never does.
     */
    public interface OnButtonClick {
        void onConfirmClick();
    }
}
