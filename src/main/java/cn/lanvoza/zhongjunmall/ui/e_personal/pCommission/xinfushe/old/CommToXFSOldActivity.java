/*
 * Moves the user's available commission either out through the XFS withdrawal route or into the
 * account balance. showDatas takes the CommissionBean and decides which route panels show and
 * which is selected. It also attaches a text listener that recomputes the fees and button state on
 * every edit. The withdraw button then validates the amount and, for the XFS route, checks the
 * weekly limit and ID-card status before chaining a confirm dialog and a pay-password dialog to
 * the presenter. When ID cards are needed, the upload dialog runs camera or album, then crop, then
 * compression, to fill idCardFront and idCardBack.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe.old;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.CommissionBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.ShowIntroDiaolgBlack;
import cn.lanvoza.zhongjunmall.dialog.TransferCommissionConfirmDialog;
import cn.lanvoza.zhongjunmall.dialog.UploadHeadPictrueDialog;
import cn.lanvoza.zhongjunmall.dialog.UploadIdCardDialog;
import cn.lanvoza.zhongjunmall.dialog.XFSIdCardStateDiaolg;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication.PersAuthenticationActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.record.CommissionRecordActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.RechargeSuccessActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord.PersRecordActivity;
import cn.lanvoza.zhongjunmall.utils.FileUtil;
import cn.lanvoza.zhongjunmall.utils.StringUtil;
import cn.lanvoza.zhongjunmall.utils.SystemUtil;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.nanchen.compresshelper.CompressHelper;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.InputStream;

@Layout(R.layout.activity_comm_to_xfs_old)
public class CommToXFSOldActivity extends BaseActivity<CommToXFSOldPresenter> implements CommToXFSOldView {

    @BindView(R.id.tv_total_comm)
    TextView tvTotalComm;
    @BindView(R.id.tv_record_withdraw)
    TextView tvRecordWithdraw;
    @BindView(R.id.layout_xfs)
    LinearLayout layoutXFS;
    @BindView(R.id.layout_balance)
    LinearLayout layoutBalance;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.layout_null)
    LinearLayout layoutNull;
    @BindView(R.id.et_to_balance)
    ClearEditText etToBalance;
    @BindView(R.id.tv_pay_tax)
    TextView tvPayTax;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_real_income)
    TextView tvRealIncome;
    @BindView(R.id.tv_about_xfs)
    TextView tvAboutXfs;
    @BindView(R.id.tv_balance_free)
    TextView tvBalanceFree;
    @BindView(R.id.tv_balance_income)
    TextView tvBalanceIncome;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    /**
     * Spendable commission from bean.getBalaYj(); the withdraw click rejects any amount above it.
     */
    private double usableComm;
    /**
     * Threshold from the bean; below it the text listener keeps the button disabled and shows 单笔
     * plus this amount plus 起.
     */
    private double minAmount;
    /**
     * These five results are recomputed only by the text listener when the input is at least
     * minAmount, and the confirm dialogs read whatever the last such edit left here.
     */
    private double payTax;//报税费用
    private double payMoney;//支付费用
    private double realIncome;//实际到账
    private double balanceFree;//手续费
    private double balanceIncome;//余额到账

    /**
     * Set by showDatas and by the two route panel clicks; the withdraw click uses it to pick the
     * confirm dialog variant.
     */
    private boolean isChooseXFS = true;//选择的是否是新付社
    private boolean isOpenXFS = true;//判断新付社账户是否授权
    private boolean isOpenYE = true;//判断余额账户是否授权
    /**
     * Verb spliced into button texts and toasts: 提现 for the XFS route, 转出 for the balance route.
     */
    private String typeMsg;

    /**
     * Each of the six dialogs below is dismissed and replaced whenever it is reopened, and all are
     * dismissed in onDestroy.
     */
    private XFSIdCardStateDiaolg xfsIdCardStateDiaolg;
    private UploadIdCardDialog uploadIdCardDialog;
    private UploadHeadPictrueDialog uploadHeadPictrueDialog;
    private TransferCommissionConfirmDialog transferCommissionConfirmDialog;
    private InputPwdDialog inputPwdDialog;
    private ShowIntroDiaolgBlack showIntroDiaolgBlack;


    /**
     * Read from the bean: 0 opens the upload dialog, 1 and 3 open the state dialog, and any other
     * value lets an XFS withdrawal go to confirmation.
     */
    private int xfsCardStatus;//实名认证状态
    //是否可提现
    private boolean isWithDraw = false;
    /**
     * Latest server data, assigned in showDatas; the text listener and the withdraw checks read
     * it, and showIdcardState writes status 1 back into it.
     */
    private CommissionBean mCommissionBean;
    /**
     * Output of the crop step, set by startImageZoom and read when the AFTER_CUT result arrives.
     */
    private File afterCutFile;//裁切完成图片文件
    private Uri afterCutUri;//裁切完成图片URI


    //从相机获取图片
    private Uri camerUri;
    //判断是否是身份证正面
    private boolean isIdCardTop = true;


    /**
     * Decoded crop result, passed to the upload dialog for its preview.
     */
    private Bitmap bitmap;//上传身份证选择图片
    /**
     * The compressed front and back images. Both must be set before upload.
     */
    private File idCardFront, idCardBack;

    @Override
    public CommToXFSOldPresenter initPresenter() {
        return new CommToXFSOldPresenter();
    }


    /**
     * Sets the orange title bar; the right-hand 明细 text opens PersRecordActivity with
     * from=commission.
     */
    @Override
    public void initView() {
        setTitle2("佣金", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        setRightText("明细", Color.parseColor("#ffffff"), 16.0f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "commission"));
            }
        });
    }


    /**
     * Asks the presenter for commission data; it is requested again when CommissionRecordActivity
     * returns result 100.
     */
    @Override
    public void initData() {
        presenter.getDatas();
    }

    /**
     * Applies server data: copies the status flags, lays out the route panels, and resets the
     * amount display and button state.
     */
    @Override
    public void showDatas(CommissionBean bean) {
        mCommissionBean = bean;
        xfsCardStatus = mCommissionBean.getXfsCardStatus();
        isOpenXFS = mCommissionBean.isXfsOpen();
        isOpenYE = mCommissionBean.isYtOpen();
        // With XFS open it is selected by default and its fee lines show; the balance fee lines
        // stay hidden until the balance panel is tapped.
        if (isOpenXFS) {
            isChooseXFS = true;
            typeMsg = "提现";
            tvRecordWithdraw.setVisibility(View.VISIBLE);
            tvOperation.setVisibility(View.VISIBLE);
            layoutXFS.setVisibility(View.VISIBLE);
            layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
            layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
            tvPayTax.setVisibility(View.VISIBLE);
            tvPayMoney.setVisibility(View.VISIBLE);
            tvRealIncome.setVisibility(View.VISIBLE);
            tvAboutXfs.setVisibility(View.VISIBLE);
            tvBalanceFree.setVisibility(View.GONE);
            tvBalanceIncome.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the balance panel's space, so the XFS panel does
            // not shift when balance is closed.
            if (isOpenYE) {
                layoutBalance.setVisibility(View.VISIBLE);
                layoutNull.setVisibility(View.GONE);
            } else {
                layoutBalance.setVisibility(View.INVISIBLE);
                layoutNull.setVisibility(View.GONE);
            }
        } else {
            // XFS closed: the balance route becomes the selection, and all XFS-only labels and the
            // record link are removed.
            isChooseXFS = false;
            tvRecordWithdraw.setVisibility(View.GONE);
            tvOperation.setVisibility(View.GONE);
            layoutXFS.setVisibility(View.GONE);
            layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
            layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
            tvPayTax.setVisibility(View.GONE);
            tvPayMoney.setVisibility(View.GONE);
            tvRealIncome.setVisibility(View.GONE);
            tvAboutXfs.setVisibility(View.GONE);
            if (isOpenYE) {
                typeMsg = "转出";
                layoutBalance.setVisibility(View.VISIBLE);
                layoutNull.setVisibility(View.INVISIBLE);
                tvBalanceFree.setVisibility(View.VISIBLE);
                tvBalanceIncome.setVisibility(View.VISIBLE);
            } else {
                layoutBalance.setVisibility(View.INVISIBLE);
                layoutNull.setVisibility(View.INVISIBLE);
            }
        }
        // Only statuses 1 and 3 pop the state dialog on load; status 0 waits until the user tries
        // an XFS withdrawal.
        switch (xfsCardStatus) {
            case 1:
                showIdcardState(1);
                break;
            case 3:
                showIdcardState(3);
                break;
        }
        isWithDraw = mCommissionBean.isWithdraw();
        minAmount = mCommissionBean.getMinAmount();
        usableComm = bean.getBalaYj();
        tvTotalComm.setText(StringUtil.linkSameColorStrTwoSize("可用佣金  ", NumberUtil.formatDecimal(usableComm), 26));
        // The button starts disabled on each load and is enabled only by the listener below once a
        // valid amount is typed.
        btnWithdraw.setEnabled(false);
        btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));
        if (isWithDraw) {
            btnWithdraw.setText("请输入" + typeMsg + "佣金");
        } else {
            btnWithdraw.setText(mCommissionBean.getIsWithdrawMsg());
        }
        // Runs on every edit of the amount field and recomputes fees for both routes, so switching
        // route later needs no recalculation.
        etToBalance.setOnTextChangeListenr(new ClearEditText.TextChangeListenr() {
            @Override
            public void getChangedText(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // Example: with minAmount 100, typing 50 takes the else branch, so the button
                    // is disabled and reads 单笔 followed by the formatted 100 and 起.
                    if (NumberUtil.parseDouble(s) >= minAmount) {
                        if (isWithDraw) {
                            btnWithdraw.setEnabled(true);
                            btnWithdraw.setTextColor(Color.parseColor("#ffffff"));
                            btnWithdraw.setText("立即" + typeMsg);
                        } else {
                            btnWithdraw.setEnabled(false);
                            btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));
                            btnWithdraw.setText(mCommissionBean.getIsWithdrawMsg());
                        }
                        // Worked example: input 1000, getFree 0.06, getYjFee 0.01, fulfillAmount
                        // 2000, fulfillFee 2 gives payTax 60, balanceFree 10, payMoney 2 (because
                        // 1000 <= 2000), realIncome 938, balanceIncome 990.
                        double inputJe = NumberUtil.parseDouble(s);
                        //报税费率
                        double rate = mCommissionBean.getFree();
                        payTax = inputJe * rate;//报税费用
                        //手续费
                        double xsRate = mCommissionBean.getYjFee();
                        balanceFree = inputJe * xsRate;//余额支付手续费
                        // payMoney is recalculated on both routes, so it matches the input when
                        // the XFS route is selected again.
                        //输入的金额小于 新付社额度，就会有支付费用,若等于，也是有支付费用
                        if (inputJe <= NumberUtil.parseDouble(mCommissionBean.getFulfillAmount())) {
                            payMoney = NumberUtil.parseDouble(mCommissionBean.getFulfillFee());
                        } else {
                            payMoney = 0;
                        }
                        //新付社实际到账
                        realIncome = inputJe - payTax - payMoney;
                        //余额 佣金实际到账
                        balanceIncome = inputJe - balanceFree;

                        // The rate is multiplied by 100 and passed as a string through
                        // subZeroAndDot to build the percentage shown after the fee.
                        tvPayTax.setText("报税费用：" + NumberUtil.formatDecimal(payTax) + "（费率：" + NumberUtil.subZeroAndDot(rate * 100 + "") + "%）");
                        tvPayMoney.setText("支付费用：" + NumberUtil.formatDecimal(payMoney));
                        tvRealIncome.setText("实际到账：" + NumberUtil.formatDecimal(realIncome));
                        tvBalanceFree.setText("手续费：" + NumberUtil.formatDecimal(balanceFree) + "（费率：" + NumberUtil.subZeroAndDot(xsRate * 100 + "") + "%）");
                        tvBalanceIncome.setText("实际到账：" + NumberUtil.formatDecimal(balanceIncome));
                    } else {
                        btnWithdraw.setEnabled(false);
                        btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));
                        btnWithdraw.setText("单笔" + NumberUtil.formatDecimal(minAmount) + "起");
                    }
                } else {
                    // Empty input blanks the label values, but the fee fields keep their last
                    // computed numbers; the disabled button stops them from being used.
                    tvPayTax.setText("报税费用：");
                    tvPayMoney.setText("支付费用：");
                    tvRealIncome.setText("实际到账：");
                    tvBalanceFree.setText("手续费：");
                    tvBalanceIncome.setText("实际到账：");
                    btnWithdraw.setEnabled(false);
                    btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));

                    if (isWithDraw) {
                        btnWithdraw.setText("请输入" + typeMsg + "佣金");
                    } else {
                        btnWithdraw.setText(mCommissionBean.getIsWithdrawMsg());
                    }
                }
            }
        });
    }

    /**
     * A failed load sends the user to PersAuthenticationActivity with from=add and closes this
     * screen.
     */
    @Override
    public void getDatasError() {
        startActivity(new Intent(activity, PersAuthenticationActivity.class).putExtra("from", "add"));
        finish();
    }

    /**
     * After a successful upload the state dialog shows status 1; its button then marks the bean as
     * status 1, so the next XFS attempt shows that state instead of the upload dialog.
     */
    @Override
    public void uploadIdCardSuccess() {
        if (uploadIdCardDialog != null) {
            uploadIdCardDialog.dismiss();
        }
        showIdcardState(1);
    }

    /**
     * Type 0 (XFS) finishes with result 100 straight away. Type 1 (balance) opens a success page
     * with request 300 and the entered amount, and its result 100 later closes this screen.
     */
    @Override
    public void onTurnSuccess(String type) {
        switch (type) {
            case "0":
                setResult(100);
                finish();
                break;
            case "1":
                startActivityForResult(new Intent(activity, RechargeSuccessActivity.class).putExtra("flag", "commission_to_balance").putExtra("detail", etToBalance.getText().toString().trim()), 300);
                break;
        }
    }

    /**
     * Only the password dialog is dismissed; the typed amount stays so the user can try again.
     */
    @Override
    public void onTurnError() {
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }
    }

    /**
     * Route panel taps, the tax info link, the record link and the withdraw button all arrive
     * here.
     */
    @OnClick({R.id.layout_balance, R.id.layout_xfs, R.id.tv_operation, R.id.tv_record_withdraw, R.id.btn_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_balance:
                // The button text is rewritten only in its 立即 or 请输入 states; any other text, such
                // as the minimum-amount hint or the server message, is left as it is.
                isChooseXFS = false;
                typeMsg = "转出";
                if (btnWithdraw.getText().toString().contains("立即")) {
                    btnWithdraw.setText("立即" + typeMsg);
                } else if (btnWithdraw.getText().toString().contains("请输入")) {
                    btnWithdraw.setText("请输入" + typeMsg + "佣金");
                }
                layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
                tvPayTax.setVisibility(View.GONE);
                tvRealIncome.setVisibility(View.GONE);
                tvPayMoney.setVisibility(View.GONE);
                tvAboutXfs.setVisibility(View.GONE);
                tvBalanceFree.setVisibility(View.VISIBLE);
                tvBalanceIncome.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_xfs:
                isChooseXFS = true;
                typeMsg = "提现";
                if (btnWithdraw.getText().toString().contains("立即")) {
                    btnWithdraw.setText("立即" + typeMsg);
                } else if (btnWithdraw.getText().toString().contains("请输入")) {
                    btnWithdraw.setText("请输入" + typeMsg + "佣金");
                }
                layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
                layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                tvPayTax.setVisibility(View.VISIBLE);
                tvRealIncome.setVisibility(View.VISIBLE);
                tvPayMoney.setVisibility(View.VISIBLE);
                tvAboutXfs.setVisibility(View.VISIBLE);
                tvBalanceFree.setVisibility(View.GONE);
                tvBalanceIncome.setVisibility(View.GONE);
                break;
            // Shows the tax explanation dialog with the text from R.string.operation.
            case R.id.tv_operation:
                if (showIntroDiaolgBlack != null) {
                    showIntroDiaolgBlack.dismiss();
                    showIntroDiaolgBlack = null;
                }
                showIntroDiaolgBlack = new ShowIntroDiaolgBlack(activity, "报税说明",
                        getResources().getString(R.string.operation));
                showIntroDiaolgBlack.show();
                break;
            case R.id.tv_record_withdraw:
                // Request 100: if the record screen returns 100, onActivityResult reloads the data
                // and sets RESULT_OK.
                startActivityForResult(new Intent(activity, CommissionRecordActivity.class).putExtra("applyType", "0"), 100);
                break;
            case R.id.btn_withdraw:
                // Checks run in order: empty, not a valid number, more than usableComm, then
                // route-specific checks. For example, usableComm 500 and input 600 shows the 佣金不足
                // toast.
                if (TextUtils.isEmpty(etToBalance.getText().toString().trim())) {
                    ToastWithIconUtil.error("请输入" + typeMsg + "佣金");
                } else {
                    //判断输入的是否是数字
                    if (!NumberUtil.isNumber(etToBalance.getText().toString().trim())) {
                        // A false result from isNumber is reported as a decimal-places problem, so
                        // the amount must have at most two decimals.
                        ToastWithIconUtil.error("最多只能携带两位小数");
                    } else if (NumberUtil.parseDouble(etToBalance.getText().toString().trim()) > usableComm) {
                        ToastWithIconUtil.error("可" + typeMsg + "佣金不足");
                    } else {
                        if (isChooseXFS) {
                            // isTxWeek blocks an XFS withdrawal before any ID-card check runs.
                            if (mCommissionBean.isTxWeek()) {
                                //本周已提现过，不能再提现
                                ToastWithIconUtil.error("七天内只可提现一次");
                            } else {
                                // Reads the bean's status again here rather than xfsCardStatus, so
                                // a status set by showIdcardState takes effect without a reload.
                                if (mCommissionBean.getXfsCardStatus() == 0) {
                                    showUploadIdCard();
                                } else if (mCommissionBean.getXfsCardStatus() == 1) {
                                    showIdcardState(1);
                                } else if (mCommissionBean.getXfsCardStatus() == 3) {
                                    showIdcardState(3);
                                } else {
                                    /**
                                     * TransferCommissionConfirmDialog初始化时，初始化取现额，报税费用，支付费用，实际到账
                                     * type： 0:提现到新付社 ，1：转出到余额
                                     */
                                    if (transferCommissionConfirmDialog != null) {
                                        transferCommissionConfirmDialog.dismiss();
                                        transferCommissionConfirmDialog = null;
                                    }
                                    // The doubles are turned into strings with Java's default
                                    // formatting (60.0 becomes "60.0"), and type 0 marks the XFS
                                    // variant.
                                    transferCommissionConfirmDialog = new TransferCommissionConfirmDialog(activity, "0",
                                            etToBalance.getText().toString().trim(), payTax + "", payMoney + "", realIncome + "",
                                            new TransferCommissionConfirmDialog.OnButtonClick() {
                                                @Override
                                                public void onConfirmClick() {
                                                    showInputPwd("0");
                                                }
                                            });
                                    transferCommissionConfirmDialog.show();
                                }

                            }
                        } else {
                            if (transferCommissionConfirmDialog != null) {
                                transferCommissionConfirmDialog.dismiss();
                                transferCommissionConfirmDialog = null;
                            }
                            // The balance variant puts balanceFree, balanceIncome and "0" in the
                            // slots the XFS call fills with payTax, payMoney and realIncome.
                            transferCommissionConfirmDialog = new TransferCommissionConfirmDialog(activity, "1",
                                    etToBalance.getText().toString().trim(), balanceFree + "", balanceIncome + "", "0",
                                    new TransferCommissionConfirmDialog.OnButtonClick() {
                                        @Override
                                        public void onConfirmClick() {
                                            showInputPwd("1");
                                        }
                                    });
                            transferCommissionConfirmDialog.show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 转存
     *
     * @param type //0：提现到新付社   1：转存余额
     */
    private void showInputPwd(final String type) {
        // Without a pay password the user is sent to SetPayPwdActivity and nothing is submitted;
        // the confirm step must be repeated afterwards.
        if (UserInfoManager.getUserInfo().isPayPwd()) {
            if (inputPwdDialog != null) {
                inputPwdDialog.dismiss();
                inputPwdDialog = null;
            }
            inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                @Override
                public void onPaySucess(String password) {
                    Log.i("sye_http", "=============isChooseXFS：" + isChooseXFS);
                    // The route comes from the type captured when the confirm dialog was built,
                    // not from isChooseXFS, and the amount is read from the field again when the
                    // password is entered.
                    switch (type) {
                        case "0"://新付社
                            presenter.xfsConfirmWithdraw(etToBalance.getText().toString().trim(), password, "0");
                            break;
                        case "1"://余额
                            presenter.balanceConfirmWithdraw(etToBalance.getText().toString().trim(), password, "1");
                            break;
                    }
                }

                @Override
                public void onPayError() {
                }
            });
            inputPwdDialog.show();
        } else {
            startActivity(new Intent(activity, SetPayPwdActivity.class));
        }
    }


    /**
     * Status 1 (button press) clears both ID-card files and stores status 1 in the bean; status 3
     * (button press) reopens the upload dialog for a new upload; other statuses do nothing.
     */
    private void showIdcardState(final int status) {
        if (xfsIdCardStateDiaolg != null) {
            xfsIdCardStateDiaolg.dismiss();
            xfsIdCardStateDiaolg = null;
        }
        xfsIdCardStateDiaolg = new XFSIdCardStateDiaolg(activity, status, new XFSIdCardStateDiaolg.onButtonClick() {
            @Override
            public void onIKnow() {
                switch (status) {
                    case 1:
                        idCardFront = null;
                        idCardBack = null;
                        mCommissionBean.setXfsCardStatus(1);
                        break;
                    case 3:
                        showUploadIdCard();
                        break;
                }
            }
        });
        xfsIdCardStateDiaolg.show();
    }


    /**
     * Wires the front and back capture buttons to a permission check and the photo picker, and
     * submits only when both compressed files exist.
     */
    private void showUploadIdCard() {
        if (uploadIdCardDialog != null) {
            uploadIdCardDialog.dismiss();
            uploadIdCardDialog = null;
        }
        uploadIdCardDialog = new UploadIdCardDialog(activity, new UploadIdCardDialog.onButtonClick() {
            @Override
            public void onCancel() {
                // Cancelling drops every capture and crop reference, so a reopened dialog starts
                // with neither side chosen.
                camerUri = null;
                afterCutUri = null;
                afterCutFile = null;
                idCardFront = null;
                idCardBack = null;
                bitmap = null;
                uploadIdCardDialog.dismiss();
            }

            @Override
            public void onIcCardTop() {
                RxPermissions rxPermissions = new RxPermissions(CommToXFSOldActivity.this);
                // RxPermissions emits true only when all three permissions are granted; otherwise
                // a toast is shown and no picker opens.
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            // The side must be fixed before the picker opens, because the crop
                            // file name and the field filled after cropping both depend on it.
                            isIdCardTop = true;
                            showSelectPhoto();
                        } else {
                            ToastWithIconUtil.error("App未能获取全部需要的相关权限，部分功能可能不能正常使用.");
                        }
                    }
                });
            }

            @Override
            public void onIcCardBottom() {
                RxPermissions rxPermissions = new RxPermissions(CommToXFSOldActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            isIdCardTop = false;
                            showSelectPhoto();
                        } else {
                            ToastWithIconUtil.error("App未能获取全部需要的相关权限，部分功能可能不能正常使用.");
                        }
                    }
                });
            }

            @Override
            public void onSubmit() {
                // The front is checked first, so with both missing only the front message appears.
                if (idCardFront == null) {
                    ToastWithIconUtil.error("请拍摄并上传身份证正面");
                } else if (idCardBack == null) {
                    ToastWithIconUtil.error("请拍摄并上传身份证反面");
                } else {
                    presenter.uploadIdCard(idCardFront, idCardBack);
                }
            }
        });
        uploadIdCardDialog.show();
    }

    /**
     * Offers camera or album; both results come back through onActivityResult and go on to the
     * crop step.
     */
    private void showSelectPhoto() {
        if (uploadHeadPictrueDialog != null) {
            uploadHeadPictrueDialog.dismiss();
            uploadHeadPictrueDialog = null;
        }
        uploadHeadPictrueDialog = new UploadHeadPictrueDialog(activity, new UploadHeadPictrueDialog.OnButtonClick() {
            @Override
            public void onClickCamera() {
                // Without external storage the camera option silently does nothing.
                if (SystemUtil.hasSdcard()) {
                    Log.i("sye_http", "启动相机");
                    // The capture always goes to the same file, so each new photo overwrites the
                    // previous one.
                    File cameraSavePath = new File(Environment.getExternalStorageDirectory(), "idcard_after_camera.jpeg");
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("return-data", false);
                    //拍摄的原图输出保存路径
                    camerUri = FileUtil.getImageContentUri(cameraSavePath);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, camerUri);
                    intent.putExtra("noFaceDetection", true);
                    startActivityForResult(intent, ConstantValue.CAMERA_CODE);

                }
            }

            @Override
            public void onClickAlbum() {
                Log.i("sye_http", "启动相册");
                // Picks an image from external media; the chosen URI comes back in data.getData()
                // under ALBUM_CODE.
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                intentFromGallery
                        .setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*"); // 设置文件类型
                startActivityForResult(intentFromGallery,
                        ConstantValue.ALBUM_CODE);
            }
        });
        uploadHeadPictrueDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. A successful capture or pick starts a crop, and the crop's own result
        // is then decoded and compressed.
        if (resultCode == -1) {
            switch (requestCode) {
                case ConstantValue.CAMERA_CODE:// 从相机取得图片
                    Log.i("sye_http", "相机拍照完成");
                    //第一步 开始剪裁
                    if (camerUri != null) {
                        startImageZoom(camerUri);
                    }
                    break;
                case ConstantValue.ALBUM_CODE:// 读取相册缩放图片
                    Log.i("sye_http", "选择完相册图片");
                    //第一步
                    if (data != null) {
                        startImageZoom(data.getData());
                    }
                    break;
                case ConstantValue.AFTER_CUT:
                    Log.i("sye_http", "准备裁剪");
                    //裁切完成的图片（压缩）
                    try {
                        // The stream is closed in finally even if decoding fails; any exception in
                        // this step is only printed.
                        InputStream cutStream = getContentResolver()
                                .openInputStream(afterCutUri);
                        try {
                            bitmap = BitmapFactory
                                    .decodeStream(cutStream);
                        } finally {
                            if (cutStream != null) {
                                cutStream.close();
                            }
                        }
                        // The compressed copy becomes the file to upload, while the uncompressed
                        // crop and its bitmap go to the dialog preview.
                        if (afterCutFile != null && afterCutFile.exists()) {
                            // isIdCardTop was set before the photo picker opened. It decides
                            // whether the cropped image fills idCardFront or idCardBack.
                            if (isIdCardTop) {
                                idCardFront = CompressHelper.getDefault(this).compressToFile(afterCutFile);
                                uploadIdCardDialog.showPic(true, bitmap, afterCutFile);
                            } else {
                                idCardBack = CompressHelper.getDefault(this).compressToFile(afterCutFile);
                                uploadIdCardDialog.showPic(false, bitmap, afterCutFile);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == 300 && resultCode == 100) {
            setResult(100);
            finish();
        } else if (requestCode == 100 && resultCode == 100) {
            presenter.getDatas();
            setResult(-1);
        }
    }

    //裁切图片，弹出截取框
    private void startImageZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (isIdCardTop) {
            afterCutFile = new File(Environment.getExternalStorageDirectory(), "idcard_top_after_cut.jpeg");
        } else {
            afterCutFile = new File(Environment.getExternalStorageDirectory(), "idcard_bottom_after_cut.jpeg");
        }
        afterCutUri = FileUtil.getImageContentUri(afterCutFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, afterCutUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, ConstantValue.AFTER_CUT);
    }

    @Override
    protected void onDestroy() {
        // All open dialogs are dismissed before super.onDestroy, so no dialog window outlives the
        // activity.
        if (showIntroDiaolgBlack != null) {
            showIntroDiaolgBlack.dismiss();
        }
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }
        if (uploadIdCardDialog != null) {
            uploadIdCardDialog.dismiss();
        }
        if (uploadHeadPictrueDialog != null) {
            uploadHeadPictrueDialog.dismiss();
        }
        if (xfsIdCardStateDiaolg != null) {
            xfsIdCardStateDiaolg.dismiss();
        }
        if (transferCommissionConfirmDialog != null) {
            transferCommissionConfirmDialog.dismiss();
        }
        super.onDestroy();
    }
}
