/*
 * Shows a centred confirm dialog with a title and two buttons, and tells the caller which button
 * was pressed. The constructor stores the texts and listener, sizes the window to 70% of the
 * screen width, binds the views, then fills them in initView. Each button calls its matching
 * onBtnDelete method and then dismisses the dialog.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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

public class DeleteDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    public onBtnDelete listener;
    public String title;
    public String btnLeftText;
    public String btnRightText;
    private Context mContext;

    public DeleteDialog(@NonNull Context context, String title,  String btnLeftText, String btnRightText, onBtnDelete listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.listener = listener;
        this.title = title;
        this.btnLeftText = btnLeftText;
        this.btnRightText = btnRightText;

        setContentView(R.layout.dialog_delete);
        // Closing the dialog this way calls neither listener method.
        setCanceledOnTouchOutside(true);//设置触摸对话框意外的地方取消对话框
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080 px wide screen gives 756 px. The int cast drops any fraction.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.7f);
        final Window window = getWindow();
        window.setAttributes(params);
        // 设置显示位置
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner));
        window.setWindowAnimations(R.style.alert_dialog_anim_style);

        // initView uses the bound views, so it must run after bind.
        ButterKnife.bind(this);
        initView();

    }

    private void initView(){
        tvTitle.setText(title);
        btnDelete.setText(btnRightText);
        // An empty or null left text keeps the cancel button's layout text, while the right text
        // is always applied.
        if (!TextUtils.isEmpty(btnLeftText)){
            btnCancel.setText(btnLeftText);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // listener must be non-null. It is notified first and the dialog is dismissed
                // after.
                listener.clickCancel();
                dismiss();
                break;
            case R.id.btn_delete:
                listener.clickDelete();
                dismiss();
                break;
        }
    }

    public interface onBtnDelete{
        void clickCancel();
        void clickDelete();
    }
}
