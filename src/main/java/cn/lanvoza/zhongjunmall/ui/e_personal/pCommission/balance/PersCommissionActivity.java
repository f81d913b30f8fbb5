/*
 * Lets the user move commission into their balance: the screen shows the available commission from
 * the cached user info and validates the typed amount. It then walks through a confirm dialog and
 * a pay-password dialog before posting the transfer. On success it refreshes user info and opens a
 * result screen with request code 300, and a result code of 100 from that screen closes this one.
 * If no pay password is set, confirming sends the user to set one instead. Both dialogs are kept
 * in fields so onDestroy can dismiss them.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.balance;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.custom.CheckEditTextEmptyButton;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.TransferCommissionConfirmDialog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.RechargeSuccessActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord.PersRecordActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Layout(R.layout.activity_pers_commission)
public class PersCommissionActivity extends BaseActivity{


    @BindView(R.id.tv_total_comm)
    TextView tvTotalComm;
    @BindView(R.id.et_to_balance)
    ClearEditText etToBalance;
    @BindView(R.id.btn_to_balance)
    CheckEditTextEmptyButton btnToBalance;
    private TransferCommissionConfirmDialog transferCommissionConfirmDialog;
    private InputPwdDialog inputPwdDialog;

    /**
     * No presenter is used here; the transfer request is made directly from requestDatas.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle2("佣金", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        setRightText("明细", Color.parseColor("#ffffff"), 16.0F, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "commission"));
            }
        });

        // Hands the input field to the button, whose own class decides how the button follows the
        // field's text.
        btnToBalance.setEditText(etToBalance);

    }

    @Override
    public void initData() {
        // Shows the cached value as UserInfoManager holds it when the screen opens; it is not
        // reloaded here.
        tvTotalComm.setText(UserInfoManager.getUserInfo().getBalaYj());

    }

    @OnClick({R.id.btn_to_balance})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_to_balance:
                // amount is final because the dialog callbacks below capture it and send it later.
                final String amount = etToBalance.getText().toString().trim();
                String balaYj = UserInfoManager.getUserInfo().getBalaYj();

                // A single transfer must be at least 100: for example "99.5" is rejected here,
                // while "100" goes on to the next check.
                if( NumberUtil.parseDouble(amount) < 100){
                    ToastWithIconUtil.error("单笔不低于100");
                    return;
                }

                // The upper bound applies only when a cached commission value exists; with an
                // empty balaYj this check is skipped. Example: available "150" and amount "200"
                // gives the error.
                if (!TextUtils.isEmpty(balaYj) && (NumberUtil.parseDouble(amount) > NumberUtil.parseDouble(UserInfoManager.getUserInfo().getBalaYj()))) {
                    ToastWithIconUtil.error("转出佣金不可超过可用佣金");
                    return;
                }
                // The format check runs after both range checks, and its message asks for at most
                // two decimal places.
                if (!NumberUtil.isNumber(amount)) {
                    ToastWithIconUtil.error("最多只能携带两位小数");
                    return;
                }
                // The confirm dialog gets the amount to show; its other arguments are fixed here
                // and their use lies in the dialog class.
                transferCommissionConfirmDialog = new TransferCommissionConfirmDialog(activity, "1", amount, "0", "0", "0", new TransferCommissionConfirmDialog.OnButtonClick() {
                    @Override
                    public void onConfirmClick() {
                        // A pay password is needed for the transfer; users without one go to
                        // SetPayPwdActivity and must tap the button again after they come back.
                        if (UserInfoManager.getUserInfo().isPayPwd()){
                            inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {

                                @Override
                                public void onPaySucess(String pwd) {
                                    // The password typed in the dialog and the validated amount go
                                    // straight to the server call.
                                    requestDatas(pwd, amount);
                                }

                                @Override
                                public void onPayError() {

                                }
                            });
                            inputPwdDialog.show();
                        }else{
                            startActivity(new Intent(activity,SetPayPwdActivity.class));
                        }
                    }
                });
                transferCommissionConfirmDialog.show();
                break;
        }
    }
    /**
     * Posts the pay password and amount. Both callbacks check isDestroyed first, so no UI is
     * touched after the screen is gone.
     */
    public void requestDatas(String payPwd, final String amount){
        Map<String, String> map = new HashMap<>();
        map.put("paypwd", payPwd);
        map.put("yjbala", amount);
        HttpUtil.post("https://api.mall.example/mall-api/deposit/yjtransferbala", map, new HttpCallBack((BaseActivity) activity,true) {


            @Override
            public void onSucceed(JSONObject obj, String msg) {
                if(!PersCommissionActivity.this.isDestroyed()) {
                    // Reloads the cached user info so that commission and balance values read
                    // later reflect the transfer.
                    UserInfoManager.requestUserInfo((BaseActivity)activity);
                    // Request code 300 pairs with onActivityResult below; "detail" carries the
                    // transferred amount to the result screen.
                    startActivityForResult(new Intent(activity, RechargeSuccessActivity.class).putExtra("flag", "commission_to_balance").putExtra("detail", amount), 300);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!PersCommissionActivity.this.isDestroyed()) {
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen finishes only when the result screen answers 300 with 100; any other result
        // leaves the user here.
        if (requestCode == 300 && resultCode == 100) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the activity is destroyed so they do not outlive the
        // window they were shown in.
        if (null != transferCommissionConfirmDialog) {
            transferCommissionConfirmDialog.dismiss();
        }
        if (null != inputPwdDialog) {
            inputPwdDialog.dismiss();
        }
        super.onDestroy();
    }
}
