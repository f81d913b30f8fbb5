/*
 * Collects a new six-digit pay password from a custom keypad in two rounds, a first entry and a
 * confirmation, and posts it to the server when both match. Each key press from the keypad is
 * appended to the password field. count tracks the current round, and payPwdStr holds the first
 * entry. After a successful post, the cached user info is marked as having a pay password and the
 * screen closes.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager;

import android.graphics.Color;
import android.text.TextUtils;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.custom.InputPwdEditText;
import cn.lanvoza.zhongjunmall.custom.PwdKeyboardView;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置支付密码
 */

@Layout(R.layout.activity_set_pay_pwd)
public class SetPayPwdActivity extends BaseActivity {
    @BindView(R.id.et_pwd)
    InputPwdEditText etPwd;
    @BindView(R.id.key_board)
    PwdKeyboardView keyBoard;

    /**
     * The value 0 means the first entry is being typed and 1 means the confirmation is being
     * typed.
     */
    private int count = 0;
    private String payPwdStr;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setLeftIcon(R.drawable.ic_left_black);
        setTitle2("设置支付密码", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        StatusBarUtils.setDarkStatusBarText(this, true);
    }

    @Override
    public void initData() {
        keyBoard.setOnKeyListener(new PwdKeyboardView.OnKeyListener() {
            @Override
            public void onInput(String key) {
                // The key is appended before the length check, so the sixth key press is the one
                // that completes a round.
                etPwd.append(key);
                // count 为 0 时记录首次输入，为 1 时与首次输入比对
                if (etPwd.getPasswordString().length() == 6 && count < 2) {
                    // Trace: keys 1-2-3-4-5-6 store "123456", clear the field and change the
                    // title. Typing "123456" again then posts it. Typing "123457" instead shows an
                    // error and returns to round 0.
                    if (count == 0) {
                        payPwdStr = etPwd.getPasswordString();
                        etPwd.cleanPsd();
                        count = 1;
                        getTitleBar().setTitle("再次输入支付密码");

                    } else if (count == 1) {
                        if (!TextUtils.isEmpty(etPwd.getPasswordString()) && etPwd.getPasswordString().equals(payPwdStr)) {
                            setPayPwd();
                        } else {
                            ToastWithIconUtil.error("两次输入密码不一致，请重新设置");
                            etPwd.cleanPsd();
                            count = 0;
                            getTitleBar().setTitle("设置支付密码");
                        }
                    }
                }
            }

            @Override
            public void onDelete() {
                // Deletion rebuilds the text without its last character, and an empty field is
                // left unchanged.
                String pwdStr = etPwd.getPasswordString();
                if (pwdStr.length() > 0) {
                    etPwd.setText(pwdStr.substring(0, pwdStr.length() - 1));
                }
            }
        });
    }


    public void setPayPwd() {
        Map<String, String> map = new HashMap<>();
        // The value sent is the field's current text, which at this point is the confirmation
        // entry.
        map.put("payPwd", etPwd.getText().toString().trim());

        HttpUtil.post("https://api.mall.example/app-api/account/addPayPassword", map, new HttpCallBack(SetPayPwdActivity.this, true, true) {
            @Override
            public void onSucceed(JSONObject jsonObject, String message) {
                // The flag is set before the destroyed check, so the cached state is updated even
                // if the screen has already gone.
                UserInfoManager.getUserInfo().setPayPwd(true);
                // Toasting from or finishing an activity that is already destroyed is skipped.
                if (!SetPayPwdActivity.this.isDestroyed()) {
                    ToastWithIconUtil.success(message);
                    SetPayPwdActivity.this.finish();
                }
            }

            @Override
            public void onError(String code, String message) {
                if (!SetPayPwdActivity.this.isDestroyed()) {
                    ToastWithIconUtil.error(message);
                }
            }
        });
    }
}
