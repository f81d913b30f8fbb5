/*
 * Shows a full-width sheet at the bottom of the screen where a six-digit payment password is typed
 * on an on-screen number pad. Each key press adds one digit to the password field, and the sixth
 * digit posts the password to the server for checking. On success the caller's OnPayAfter gets the
 * password and the dialog closes. On failure the field is cleared, onPayError runs and the
 * server's message is shown. The context passed in must be a BaseActivity, because the request and
 * both result handlers cast it.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.custom.InputPwdEditText;
import cn.lanvoza.zhongjunmall.custom.PwdKeyboardView;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.forgetPwd.ForgetPwdActivity;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 输入支付密码弹窗
 */
public class InputPwdDialog extends Dialog {
    private Context mContext;
    private OnPayAfter listener;

    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;//忘记密码
    @BindView(R.id.un_view2)
    View unView2;
    @BindView(R.id.un_tv1)
    TextView unTv1;
    @BindView(R.id.et_pwd)
    InputPwdEditText etPwd;//密码框
    @BindView(R.id.key_board)
    PwdKeyboardView keyBoard;//数字键盘
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;//密码输入整个布局

    /**
     * The steps run in a set order: content first, then window size and placement, then view
     * binding, then initView.
     */
    public InputPwdDialog(Context context, OnPayAfter listener) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
        this.listener = listener;
        setContentView(R.layout.dialog_input_pwd);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full screen width with bottom gravity makes the dialog span the screen edge to edge, and
        // only the top corners are rounded.
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        Window window = getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));//设置圆角
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        // Binding looks views up in the window that setContentView filled, so it must come after
        // that call. It must also come before initView, which uses keyBoard.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        keyBoard.setOnKeyListener(new PwdKeyboardView.OnKeyListener() {
            @Override
            public void onInput(String s) {
                // Once six digits are held, further key presses are ignored until a delete or a
                // clear makes room.
                if (etPwd.getPasswordString().length() < 6) {
                    etPwd.append(s);
                    //6位就自动提交校验密码
                    if (etPwd.getPasswordString().length() == 6) {
                        Log.i("sye_pwd", "=============验证密码");
                        //校验密码
                        checkPwd(etPwd.getPasswordString());
                    }
                }
            }

            @Override
            public void onDelete() {
                String s = etPwd.getPasswordString();
                // Delete on an empty field does nothing. Otherwise the last character is cut off,
                // so "123" becomes "12".
                if (s.length() > 0) {
                    etPwd.setText(s.substring(0, s.length() - 1));
                }
            }
        });
    }

    @OnClick({R.id.tv_forgetPwd, R.id.ibtn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgetPwd://忘记密码
                // The forgot-password screen is started with pwdType 2, and this dialog closes.
                mContext.startActivity(new Intent(mContext, ForgetPwdActivity.class).putExtra("pwdType", 2));
                dismiss();
                break;
            case R.id.ibtn_cancel://关闭输入密码
                dismiss();
                break;
        }
    }


    /**
     * 校验用户填入的支付密码
     */
    public void checkPwd(String pwd) {
        Map<String, String> param = new HashMap<>();
        param.put("payPwd", pwd);
        // The cast throws ClassCastException if the dialog was built with a context that is not a
        // BaseActivity.
        HttpUtil.post("https://api.mall.example/mall-api/wallet/verificationPayPwd", param, new HttpCallBack((BaseActivity) mContext, true, true) {
            @Override
            public void onSucceed(JSONObject data, String msg) {
                // The request may finish after the hosting activity is gone, so the listener and
                // dismiss are skipped in that case.
                if (!((BaseActivity) mContext).isDestroyed()) {
                    listener.onPaySucess(pwd);
                    dismiss();
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                if (!((BaseActivity) mContext).isDestroyed()) {
                    // Clearing lets the user type six new digits, since the length guard in
                    // onInput would otherwise block all input.
                    etPwd.cleanPsd();
                    listener.onPayError();//密码错误回调
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }


    /**
     * 支付密码校验成功返回
     */
    public interface OnPayAfter {
        /**
         * Called only after the server accepts the password, with the same string that was sent.
         */
        void onPaySucess(String payPwd);

        void onPayError();//密码输入错误回调
    }
}
