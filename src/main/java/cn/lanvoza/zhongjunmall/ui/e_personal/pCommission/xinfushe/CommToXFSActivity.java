/*
 * Screen for moving the user's available commission out through one of four options: the account
 * balance, the XFS option, the personal option or a linked retailers account. The presenter loads
 * a CommissionBean into showDatas. showDatas decides which option tiles are shown and which one
 * starts selected, then installs a text listener that recomputes each option's fees as the amount
 * is typed. A tap on the withdraw button validates the amount, then routes the user through
 * ID-card or application-status dialogs, or straight to a confirm dialog and then a
 * payment-password dialog, ending in a presenter call keyed by a type string from "0" to "3". The
 * ID-card photo chain runs camera or album, then crop, then compression across onActivityResult,
 * using the shared fields isIdCardTop, camerUri, afterCutUri and afterCutFile, so its steps must
 * run in that order.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.CommissionBean;
import cn.lanvoza.zhongjunmall.bean.ThiridInfoBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.ApplyPersonalStateDiaolg;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.ShowIntroDiaolgBlack;
import cn.lanvoza.zhongjunmall.dialog.ShowIntroImgDiaolg;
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
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.InputStream;

/**
 * Implements CommToXFSView, so the presenter reports back through showDatas, getDatasError,
 * uploadIdCardSuccess, applySuccess, onTurnSuccess and onTurnError; no other path changes the
 * loaded data.
 */
@Layout(R.layout.activity_comm_to_xfs)
public class CommToXFSActivity extends BaseActivity<CommToXFSPresenter> implements CommToXFSView {

    /**
     * The four option tiles (balance, XFS, personal, retailers) show which one is selected by
     * swapping between the checked and unchecked background drawables, while the matching
     * layoutChoose* panels show the details of the selected option.
     */
    @BindView(R.id.layout_balance)
    LinearLayout layoutBalance;
    @BindView(R.id.layout_xfs)
    LinearLayout layoutXFS;
    @BindView(R.id.layout_personal)
    LinearLayout layoutPersonal;
    @BindView(R.id.layout_retailers)
    LinearLayout layoutRetailers;
    /**
     * Only ever set to GONE or INVISIBLE here; when INVISIBLE it keeps its layout space without
     * drawing anything.
     */
    @BindView(R.id.layout_null)
    LinearLayout layoutNull;
    /**
     * Shown only when the server enables the retailers option and the logged-in user has a
     * third-party id other than empty or "暂无".
     */
    @BindView(R.id.layout_retailers_btn)
    LinearLayout layoutRetailersBtn;
    @BindView(R.id.tv_this_year)
    TextView tvThisYear;
    @BindView(R.id.tv_about_xfs)
    TextView tvAboutXfs;
    @BindView(R.id.layout_company)
    LinearLayout layoutCompany;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.tv_tax_num)
    TextView tvTaxNum;
    @BindView(R.id.tv_com_people)
    TextView tvComPeople;
    @BindView(R.id.tv_com_bank_name)
    TextView tvComBankName;
    @BindView(R.id.tv_com_bank_account)
    TextView tvComBankAccount;
    @BindView(R.id.tv_retailers_name)
    TextView tvRetailersName;
    @BindView(R.id.tv_retailers_phone)
    TextView tvRetailersPhone;
    @BindView(R.id.tv_retailers_no)
    TextView tvRetailersNo;
    @BindView(R.id.layout_choose_balance)
    LinearLayout layoutChooseBalance;
    @BindView(R.id.layout_choose_xfs)
    LinearLayout layoutChooseXfs;
    @BindView(R.id.layout_choose_personal)
    LinearLayout layoutChoosePersonal;
    @BindView(R.id.layout_choose_retailers)
    LinearLayout layoutChooseRetailers;
    @BindView(R.id.layout_retailers_detail)
    LinearLayout layoutRetailersDetail;
    /**
     * The amount field; its text is read again at confirm time and at password time, so the
     * presenter receives the current text, not the value the fees were computed from.
     */
    @BindView(R.id.et_to_balance)
    ClearEditText etToBalance;
    /**
     * The button's text also carries state: the tile click handlers check whether it contains "立即"
     * or "请输入" before rewriting it for the new option.
     */
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_pay_tax)
    TextView tvPayTax;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_real_income)
    TextView tvRealIncome;
    @BindView(R.id.tv_balance_free)
    TextView tvBalanceFree;
    @BindView(R.id.tv_balance_income)
    TextView tvBalanceIncome;
    @BindView(R.id.tv_retailers_free)
    TextView tvRetailersFree;
    @BindView(R.id.tv_retailers_income)
    TextView tvRetailersIncome;

    @BindView(R.id.iv_billing)
    ImageView ivBilling;

    @BindView(R.id.tv_record_withdraw)
    TextView tvRecordWithdraw;

    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_total_comm)
    TextView tvTotalComm;


    /**
     * Server switches for the balance, XFS and retailers options, refreshed on each showDatas;
     * isOpenKP starts true and nothing in this class reassigns it.
     */
    private boolean isOpenYE = true;
    private boolean isOpenXFS = true;
    private boolean isOpenKP = true;
    private boolean isOpenOr = true;
    private ShowIntroDiaolgBlack showIntroDiaolgBlack;
    private ShowIntroImgDiaolg showIntroImgDiaolg;
    private ApplyPersonalStateDiaolg applyPersonalStateDiaolg;
    /**
     * When false, the button stays disabled and shows the server's getIsWithdrawMsg text, even for
     * a valid amount.
     */
    private boolean isWithDraw=false;
    /**
     * Smallest amount per operation; below it the button is disabled and shows "单笔<min>起".
     */
    private double minAmount;
    /**
     * Available commission; amounts above it are refused in onClick, not in the text listener.
     */
    private double usableComm;
    /**
     * The fee and income figures below are last written by the text listener and read by
     * showInputPwd for the confirm dialog; they stay 0 until an amount of at least minAmount has
     * been typed.
     */
    private double payTax;
    private double payMoney;
    private double realIncome;
    private double balanceFree;
    private double balanceIncome;
    private double retailersFree;
    private double retailersIncome;
    /**
     * At most one of these three flags is true; all three false means the balance option is
     * selected, which makes the withdraw button use type "1".
     */
    private boolean isChooseXFS=true;
    private boolean isChoosePersonal=false;
    private boolean isChooseretailers=false;
    /**
     * Either "转出" (balance and retailers) or "提现" (XFS and personal); it is spliced into the hint,
     * the button text and the toasts.
     */
    private String typeMsg;
    /**
     * Replaced on each showDatas; dialog callbacks change its isPass and xfsCardStatus locally,
     * and those changes last until the next reload.
     */
    private CommissionBean mCommissionBean;
    private CommissionBean.CompanyDataBean mCompanyDataBean;
    private ThiridInfoBean mThiridInfoBean;
    private TransferCommissionConfirmDialog transferCommissionConfirmDialog;
    private InputPwdDialog inputPwdDialog;
    private UploadIdCardDialog uploadIdCardDialog;
    private UploadHeadPictrueDialog uploadHeadPictrueDialog;
    private XFSIdCardStateDiaolg xfsIdCardStateDiaolg;
    /**
     * Compressed front and back ID pictures, both required by onSubmit.
     */
    private File idCardFront;
    private File idCardBack;
    private Uri camerUri;//相机拍照成功后的图片uri
    private Uri afterCutUri;//选区图片后裁剪完成的图片uri
    private File afterCutFile;//选区图片后裁剪完成的图片
    /**
     * Which card side the current photo belongs to; it is set in the permission callback and read
     * later by startImageZoom and by the AFTER_CUT result.
     */
    private boolean isIdCardTop=true;
    /**
     * Preview decoded from the cropped picture, passed to the upload dialog next to the compressed
     * file.
     */
    private Bitmap bitmap;

    private int isPass;
    /**
     * Copied from the bean in showDatas, but the click handler reads the bean's own status
     * instead.
     */
    private int xfsCardStatus;

    @Override
    public CommToXFSPresenter initPresenter() {
        return new CommToXFSPresenter();
    }

    /**
     * Builds the title bar and the "明细" record link; the initial tile state marks the balance
     * option selected, which showDatas then overrides from the server switches.
     */
    @Override
    public void initView() {
        setTitle2("佣金", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);

        // The keyboard pans the window instead of resizing it, so the amount field and fee lines
        // keep their layout while typing.
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
       setRightText("明细",Color.parseColor("#ffffff"),16, new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               startActivity(new Intent(activity,PersRecordActivity.class).putExtra("from","commission"));
           }
       });

        layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
        layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
        layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
        layoutRetailers.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
        layoutChooseBalance.setVisibility(View.VISIBLE);
        layoutChooseXfs.setVisibility(View.GONE);
        layoutChoosePersonal.setVisibility(View.GONE);

    }

    /**
     * One load per start; the presenter answers with showDatas on success or getDatasError on
     * failure. It is also called again after a re-login or a record-screen return.
     */
    @Override
    public void initData() {
        presenter.getDatas();
    }

    /**
     * Order matters here: the option flags and typeMsg are set first, so the hint, button text and
     * text listener set at the end already use the chosen option's wording.
     */
    @Override
    public void showDatas(CommissionBean mCommissionBean) {
        this.mCommissionBean=mCommissionBean;
        mCompanyDataBean=this.mCommissionBean.getCompanyData();
        mThiridInfoBean = this.mCommissionBean.getThiridInfo();

        xfsCardStatus = this.mCommissionBean.getXfsCardStatus();



        isOpenXFS=this.mCommissionBean.isXfsOpen();
       isOpenYE=this.mCommissionBean.isYtOpen();

        isOpenOr=this.mCommissionBean.isOpenOr();

        // The retailers tile needs both the server switch and a real third-party id on the stored
        // user; otherwise it stays hidden even if the bean has ThiridInfo.
        if (isOpenOr) {

            if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().getThirdId())&&!UserInfoManager.getUserInfo().getThirdId().equals("暂无")) {
                layoutRetailersBtn.setVisibility(View.VISIBLE);

            } else {
                layoutRetailersBtn.setVisibility(View.GONE);
            }
        } else {
            layoutRetailersBtn.setVisibility(View.GONE);
        }

        // When the balance option is open it becomes the default, and all three choose flags are
        // cleared. XFS and personal stay visible as other choices depending on their switches, and
        // the record and tax-notice links are hidden because they only apply to "提现".
        if (isOpenYE) {

            isChooseXFS = false;
            isChoosePersonal = false;
            isChooseretailers = false;
            typeMsg = "转出";
            tvRecordWithdraw.setVisibility(View.GONE);
            tvOperation.setVisibility(View.GONE);
            layoutBalance.setVisibility(View.VISIBLE);
            layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
            layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
            layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
            layoutChooseBalance.setVisibility(View.VISIBLE);
            layoutChooseXfs.setVisibility(View.GONE);
            layoutChoosePersonal.setVisibility(View.GONE);
            // With the balance open, a closed XFS is removed (GONE), while the personal tile is
            // made INVISIBLE when closed, keeping its slot in the row.
            if (isOpenXFS) {


                layoutXFS.setVisibility(View.VISIBLE);
                if (isOpenKP) {
                    layoutPersonal.setVisibility(View.VISIBLE);
                } else {
                    layoutPersonal.setVisibility(View.GONE);
                }

            } else {

                layoutXFS.setVisibility(View.GONE);

                if (isOpenKP) {
                    layoutPersonal.setVisibility(View.VISIBLE);
                } else {
                    layoutPersonal.setVisibility(View.INVISIBLE);

                }
            }

            layoutNull.setVisibility(View.GONE);

        } else {

            // Without the balance option, XFS becomes the default if open, otherwise personal;
            // either way the wording switches to "提现" and the record and tax-notice links appear.
            typeMsg = "提现";
            tvRecordWithdraw.setVisibility(View.VISIBLE);
            tvOperation.setVisibility(View.VISIBLE);
            layoutBalance.setVisibility(View.GONE);
            layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
            if (isOpenXFS) {
                isChooseXFS = true;
                isChoosePersonal = false;
                isChooseretailers = false;
                layoutXFS.setVisibility(View.VISIBLE);
                layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
                layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutChooseBalance.setVisibility(View.GONE);
                layoutChooseXfs.setVisibility(View.VISIBLE);
                if (isOpenKP) {
                    layoutPersonal.setVisibility(View.VISIBLE);
                } else {
                    layoutPersonal.setVisibility(View.INVISIBLE);
                }
                layoutNull.setVisibility(View.GONE);
            } else {
                // XFS closed: personal gets the checked background, but isChoosePersonal is set
                // only when the personal option is open.
                isChooseXFS=false;
                layoutXFS.setVisibility(View.GONE);
                layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
                if (isOpenKP) {
                    isChoosePersonal=true;
                    layoutPersonal.setVisibility(View.VISIBLE);
                    layoutNull.setVisibility(View.INVISIBLE);
                } else {
                    isChoosePersonal=false;
                    layoutPersonal.setVisibility(View.GONE);

                    layoutNull.setVisibility(View.GONE);
                }
            }
        }



        // Read after the layout decisions; the text listener below and onClick both use minAmount
        // and usableComm.
        isWithDraw=this.mCommissionBean.isWithdraw();
        minAmount=this.mCommissionBean.getMinAmount();
        usableComm=this.mCommissionBean.getBalaYj();
        tvTotalComm.setText(StringUtil.linkSameColorStrTwoSize("可用佣金  ", NumberUtil.formatDecimal(usableComm),26));
        if (!TextUtils.isEmpty(mCommissionBean.getBillingImg())) {
            // The billing image loads only for a non-empty URL, so an empty value leaves the
            // ImageView as the layout defines it.
            Picasso.get().load(mCommissionBean.getBillingImg()).into(ivBilling);
        }
        // Company details and this year's invoiced total are shown only when the bean carries a
        // non-empty company name; the personal tile click repeats the same test.
        if (mCompanyDataBean!=null&&mCompanyDataBean.getCompanyName()!=null&&!TextUtils.isEmpty(mCompanyDataBean.getCompanyName())) {
            tvThisYear.setVisibility(View.VISIBLE);
            layoutCompany.setVisibility(View.VISIBLE);
            tvThisYear.setText(StringUtil.linkTwoColorStrSameSize("本年度已开票金额：",mCompanyDataBean.getSumbalaYj(), Color.parseColor("#333333")));
            tvComName.setText(mCompanyDataBean.getCompanyName());
            tvTaxNum.setText(mCompanyDataBean.getTaxNumber());
            tvComPeople.setText(mCompanyDataBean.getCorporate());
            tvComBankName.setText(mCompanyDataBean.getBankBranch());
            tvComBankAccount.setText(mCompanyDataBean.getBankAccount());
        } else {
            tvThisYear.setVisibility(View.GONE);
            layoutCompany.setVisibility(View.GONE);
        }



        // Each retailer detail line is filled only for a non-null field, so a missing field keeps
        // the layout's text.
        if (mThiridInfoBean!=null) {
            if (mThiridInfoBean.getMemberNo()!=null) {
                tvRetailersNo.setText("电商编号：" + mThiridInfoBean.getMemberNo());
                Log.i("sye_http","=================="+ mThiridInfoBean.getMemberNo());
            }
            if (mThiridInfoBean.getMobile()!=null) {
                tvRetailersPhone.setText("手机号码：" + mThiridInfoBean.getMobile());
                Log.i("sye_http","=================="+mThiridInfoBean.getMobile());
            }
            if (mThiridInfoBean.getTrueName()!=null) {
                tvRetailersName.setText("姓        名：" + mThiridInfoBean.getTrueName());
                Log.i("sye_http","=================="+mThiridInfoBean.getTrueName());
            }
        }


        // The button always starts disabled after a load; only the text listener can enable it,
        // and only when isWithDraw is true.
        btnWithdraw.setEnabled(false);
        btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));
        etToBalance.setHint("请输入" + typeMsg + "佣金");
        if (isWithDraw) {
            btnWithdraw.setText("请输入" + typeMsg + "佣金");
        } else {
            btnWithdraw.setText(mCommissionBean.getIsWithdrawMsg());
        }
        // Resets every fee line to zero using the bean's display rates; the payment-fee line stays
        // hidden until an amount reaches minAmount.
        tvPayMoney.setVisibility(View.GONE);
        tvPayTax.setText("报税费用：0.00（费率："+mCommissionBean.getFeePer()+"）");
        tvPayMoney.setText("支付费用：");
        tvRealIncome.setText("实际到账：0.00");

        tvBalanceFree.setText("转余额手续费：0.00（费率："+mCommissionBean.getYtFeePer()+"）");
        tvBalanceIncome.setText("实际到账：0.00");

        tvRetailersFree.setText("转电商手续费：0.00（费率："+mCommissionBean.getFee()*100+"%）");
        tvRetailersIncome.setText("实际到账：0.00");



        // Recomputes fees for all three options on each text change, not just the selected one, so
        // switching tiles needs no recalculation.
        etToBalance.setOnTextChangeListenr(new ClearEditText.TextChangeListenr() {
            @Override
            public void getChangedText(String text) {
                if (!TextUtils.isEmpty(text)) {
                    // Amounts below minAmount only change the button; the fee lines keep the
                    // figures from the last valid amount.
                    if (NumberUtil.parseDouble(text)>=minAmount) {
                        tvPayMoney.setVisibility(View.VISIBLE);
                        if (isWithDraw) {
                            btnWithdraw.setEnabled(true);
                            btnWithdraw.setTextColor(Color.parseColor("#ffffff"));
                            btnWithdraw.setText("立即" + typeMsg);
                        } else {
                            btnWithdraw.setEnabled(false);
                            btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));
                            btnWithdraw.setText(mCommissionBean.getIsWithdrawMsg());
                        }
                        // Tax fee = amount × getFree(). For example, 100 with a rate of 0.06 gives
                        // payTax 6; with FulfillAmount "200" and FulfillFee "2", 100 ≤ 200 adds
                        // payMoney 2, so realIncome = 100 − 6 − 2 = 92. At 300 the fixed fee drops
                        // to 0, giving 300 − 18 = 282.
                        double currentMoney = NumberUtil.parseDouble(text);

                        double fee = mCommissionBean.getFree();
                        payTax=currentMoney*fee;
                        // The fixed payment fee applies only up to and including FulfillAmount;
                        // larger amounts pay the rate-based tax alone.
                        if (currentMoney<=NumberUtil.parseDouble(mCommissionBean.getFulfillAmount())) {
                            payMoney=NumberUtil.parseDouble(mCommissionBean.getFulfillFee());
                        } else {
                            payMoney=0.00;
                        }
                        realIncome=currentMoney-payTax-payMoney;
                        // The computed figures use getFree() and getFulfillFee(), while the
                        // bracketed rate text comes from getFeePer(); the two are separate bean
                        // fields.
                        tvPayTax.setText("报税费用："+NumberUtil.formatDecimal(payTax)+"（费率："+mCommissionBean.getFeePer()+"）");
                        tvPayMoney.setText("支付费用："+NumberUtil.formatDecimal(payMoney));
                        tvRealIncome.setText("实际到账："+NumberUtil.formatDecimal(realIncome));

                        // Balance option: fee = amount × getYjFee(), and the rest reaches the
                        // balance; for example, 100 at 0.01 gives a fee of 1 and 99 received. The
                        // label shows getYtFeePer().
                        double balanceFeePer = mCommissionBean.getYjFee();
                        balanceFree=currentMoney*balanceFeePer;
                        balanceIncome=currentMoney-balanceFree;
                        tvBalanceFree.setText("手续费："+NumberUtil.formatDecimal(balanceFree)+"（费率："+mCommissionBean.getYtFeePer()+"）");
                        tvBalanceIncome.setText("实际到账："+NumberUtil.formatDecimal(balanceIncome));

                        // Retailers option: fee = amount × getFee(), shown as a percentage by
                        // multiplying the same rate by 100, so a rate of 0.02 gives a fee of 2 on
                        // 100 and 98 received.
                        double retailersFeePer = mCommissionBean.getFee();
                        retailersFree=currentMoney*retailersFeePer;
                        retailersIncome=currentMoney-retailersFree;
                        tvRetailersFree.setText("手续费："+NumberUtil.formatDecimal(retailersFree)+"（费率："+mCommissionBean.getFee()*100+"%）");
                        tvRetailersIncome.setText("实际到账："+NumberUtil.formatDecimal(retailersIncome));
                    } else {
                        // Below the minimum, the button text names the minimum instead of an
                        // action.
                        btnWithdraw.setEnabled(false);
                        btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));
                        btnWithdraw.setText("单笔"+NumberUtil.formatDecimal(minAmount)+"起");
                    }


                } else {
                    // Empty text restores the same zeroed lines as after a load, and the button
                    // returns to its prompt or the server's refusal message.
                    tvPayMoney.setVisibility(View.GONE);
                    tvPayTax.setText("报税费用：0.00（费率："+mCommissionBean.getFeePer()+"）");
                    tvPayMoney.setText("支付费用：");
                    tvRealIncome.setText("实际到账：0.00");

                    tvBalanceFree.setText("手续费：0.00（费率："+mCommissionBean.getYtFeePer()+"）");
                    tvBalanceIncome.setText("实际到账：0.00");

                    tvRetailersFree.setText("手续费：0.00（费率："+mCommissionBean.getFee()*100+"%）");
                    tvRetailersIncome.setText("实际到账：0.00");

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
     * A failed data load leaves this screen: it opens the authentication screen with from=add and
     * finishes this one.
     */
    @Override
    public void getDatasError() {
        startActivity(new Intent(activity, PersAuthenticationActivity.class).putExtra("from","add"));
        finish();
    }

    /**
     * After both card photos upload, the upload dialog closes and the status dialog for state 1
     * opens; confirming that dialog clears the held photos.
     */
    @Override
    public void uploadIdCardSuccess() {
        if (uploadIdCardDialog != null) {
            uploadIdCardDialog.dismiss();
        }
        showIdcardState(1);
    }

    @Override
    public void onTurnSuccess(String result) {
        // Result codes not listed here do nothing, so the screen stays open with its dialogs as
        // they are.
        switch (result) {
            case "0":
                setResult(100);
                finish();

                break;
            case "3":
                setResult(100);
                finish();
                break;
            case "1":
                // Code "1" shows a success screen with the typed amount, using request 300; when
                // it returns 100, onActivityResult sets result 100 and closes this screen as well.
                startActivityForResult(new Intent(activity, RechargeSuccessActivity.class)
                        .putExtra("flag", "commission_to_balance")
                        .putExtra("detail", etToBalance.getText().toString().trim()), 300);
                break;
            case "2":
                setResult(100);
                finish();
                break;
        }
    }

    /**
     * Only the password dialog is closed; the confirm dialog and the typed amount stay, so the
     * user can retry.
     */
    @Override
    public void onTurnError() {
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }

    }
    /**
     * Handles the withdraw button, the two info links and the four option tiles; each tile
     * rewrites the same flags, wording and panels, so adding an option means updating every tile
     * case.
     */
    @OnClick({R.id.tv_operation,R.id.layout_personal, R.id.tv_record_withdraw,R.id.btn_withdraw,R.id.layout_balance, R.id.layout_xfs, R.id.layout_retailers})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                // Checks in order: empty, not a valid number (the toast says at most two
                // decimals), then more than usableComm. The minimum is not rechecked here because
                // the button is disabled below it.
                if (TextUtils.isEmpty(etToBalance.getText().toString().trim())) {
                    ToastWithIconUtil.error("请输入" + typeMsg + "佣金");
                } else if (!NumberUtil.isNumber(etToBalance.getText().toString().trim())){
                    ToastWithIconUtil.error("最多只能携带两位小数");
                } else if (NumberUtil.parseDouble(etToBalance.getText().toString().trim()) > usableComm) {
                    ToastWithIconUtil.error("可" + typeMsg + "佣金不足");
                } else {
                    // XFS: the seven-day limit comes first, then the ID-card status decides the
                    // path. 0 opens the upload dialog, 1 and 3 show the status dialog, and any
                    // other value goes to confirm type "0".
                    if (isChooseXFS) {
                        if (mCommissionBean.isTxWeek()) {
                            ToastWithIconUtil.error("七天内只可提现一次");
                        } else {
                            if (mCommissionBean.getXfsCardStatus()==0) {
                                showUploadIdCard();
                            } else if(mCommissionBean.getXfsCardStatus()==1){
                                showIdcardState(1);
                            } else if (mCommissionBean.getXfsCardStatus()==3) {
                                showIdcardState(3);
                            } else {
                                showInputPwd("0");

                            }
                        }

                    } else if (isChoosePersonal){
                        // Personal: the separate seven-day flag isKpTxWeek comes first, then
                        // isPass. -1 or -2 shows the application description, 0, 1, 2 and 4 show
                        // the status dialog, and any other value goes to confirm type "3".
                        if (mCommissionBean.isKpTxWeek()) {
                            ToastWithIconUtil.error("七天内只可提现一次");
                        } else {
                            if (mCommissionBean.getIsPass()==-1||mCommissionBean.getIsPass()==-2) {
                                showApplyPersonalDes();
                            } else if (mCommissionBean.getIsPass()==0) {
                                showApplyState(mCommissionBean.getIsPass());
                            } else if (mCommissionBean.getIsPass()==1) {
                                showApplyState(mCommissionBean.getIsPass());
                            } else if (mCommissionBean.getIsPass()==2){
                                showApplyState(mCommissionBean.getIsPass());
                            } else if (mCommissionBean.getIsPass()==4){
                                showApplyState(mCommissionBean.getIsPass());
                            } else {
                                showInputPwd("3");
                            }

                        }
                    } else if (isChooseretailers){

                        // Retailers skips status checks; its confirm dialog reads member details
                        // from mThiridInfoBean.
                        showInputPwd("2");

                    } else {
                        // No flag set means the balance option, type "1".
                        showInputPwd("1");
                    }


                }

                break;
            case R.id.layout_personal:
                // Selecting personal also hides the retailer detail panel and re-evaluates the
                // company block from the loaded company data.
                isChooseXFS = false;
                isChoosePersonal = true;
                isChooseretailers = false;
                typeMsg = "提现";
                tvRecordWithdraw.setVisibility(View.VISIBLE);
                tvOperation.setVisibility(View.VISIBLE);
                etToBalance.setHint("请输入" + typeMsg + "佣金");
                // Only prompt or action texts are rewritten for the new wording; a minimum-amount
                // or server refusal message is left as it is.
                if (btnWithdraw.getText().toString().contains("立即")) {
                    btnWithdraw.setText("立即" + typeMsg);
                } else if (btnWithdraw.getText().toString().contains("请输入")) {
                    btnWithdraw.setText("请输入" + typeMsg + "佣金");
                }
                layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
                layoutRetailers.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutChooseBalance.setVisibility(View.GONE);
                layoutChooseXfs.setVisibility(View.GONE);
                layoutChoosePersonal.setVisibility(View.VISIBLE);
                layoutChooseRetailers.setVisibility(View.GONE);
                layoutRetailersDetail.setVisibility(View.GONE);
                if (mCompanyDataBean!=null&&mCompanyDataBean.getCompanyName()!=null&&!TextUtils.isEmpty(mCompanyDataBean.getCompanyName())) {
                    tvThisYear.setVisibility(View.VISIBLE);
                    layoutCompany.setVisibility(View.VISIBLE);
                } else {
                    tvThisYear.setVisibility(View.GONE);
                    layoutCompany.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_operation:
                // Any earlier notice dialog is closed and replaced, so only one is ever tracked
                // and onDestroy can close it.
                if (showIntroDiaolgBlack != null) {
                    showIntroDiaolgBlack.dismiss();
                    showIntroDiaolgBlack = null;
                }
                showIntroDiaolgBlack = new ShowIntroDiaolgBlack(activity,"报税说明", getResources().getString(R.string.operation));
                showIntroDiaolgBlack.show();
                break;
            case R.id.tv_record_withdraw:
                // Opens the record list with applyType "0" under request 100; a result of 100
                // triggers a reload and passes 100 back to this screen's caller.
                startActivityForResult(new Intent(activity,CommissionRecordActivity.class).putExtra("applyType","0"),100);
                break;
            case R.id.layout_balance:
                // Balance: all three flags cleared, and the record and tax-notice links hidden
                // because the wording is "转出".
                isChooseXFS = false;
                isChoosePersonal = false;
                isChooseretailers = false;
                typeMsg = "转出";
                tvRecordWithdraw.setVisibility(View.GONE);
                tvOperation.setVisibility(View.GONE);
                etToBalance.setHint("请输入" + typeMsg + "佣金");
                if (btnWithdraw.getText().toString().contains("立即")) {
                    btnWithdraw.setText("立即" + typeMsg);
                } else if (btnWithdraw.getText().toString().contains("请输入")) {
                    btnWithdraw.setText("请输入" + typeMsg + "佣金");
                }
                layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
                layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutRetailers.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutChooseBalance.setVisibility(View.VISIBLE);
                layoutChooseXfs.setVisibility(View.GONE);
                layoutChoosePersonal.setVisibility(View.GONE);
                layoutChooseRetailers.setVisibility(View.GONE);
                layoutRetailersDetail.setVisibility(View.GONE);
                break;
            case R.id.layout_xfs:
                // XFS: sets its flag, switches to "提现" wording and hides the retailer panels.
                isChooseXFS = true;
                isChoosePersonal = false;
                isChooseretailers = false;
                typeMsg = "提现";
                tvRecordWithdraw.setVisibility(View.VISIBLE);
                tvOperation.setVisibility(View.VISIBLE);
                etToBalance.setHint("请输入" + typeMsg + "佣金");
                if (btnWithdraw.getText().toString().contains("立即")) {
                    btnWithdraw.setText("立即" + typeMsg);
                } else if (btnWithdraw.getText().toString().contains("请输入")) {
                    btnWithdraw.setText("请输入" + typeMsg + "佣金");
                }
                layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
                layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutRetailers.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutChooseBalance.setVisibility(View.GONE);
                layoutChooseXfs.setVisibility(View.VISIBLE);
                layoutChoosePersonal.setVisibility(View.GONE);
                layoutChooseRetailers.setVisibility(View.GONE);
                layoutRetailersDetail.setVisibility(View.GONE);
                break;
            case R.id.layout_retailers:
                // Retailers: "转出" wording; the detail panel shows only when the bean carried
                // ThiridInfo.
                isChooseXFS = false;
                isChoosePersonal = false;
                isChooseretailers = true;
                typeMsg = "转出";
                tvRecordWithdraw.setVisibility(View.GONE);
                tvOperation.setVisibility(View.GONE);
                etToBalance.setHint("请输入" + typeMsg + "佣金");
                if (btnWithdraw.getText().toString().contains("立即")) {
                    btnWithdraw.setText("立即" + typeMsg);
                } else if (btnWithdraw.getText().toString().contains("请输入")) {
                    btnWithdraw.setText("请输入" + typeMsg + "佣金");
                }
                layoutBalance.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutXFS.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutRetailers.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
                layoutChooseBalance.setVisibility(View.GONE);
                layoutChooseXfs.setVisibility(View.GONE);
                layoutChoosePersonal.setVisibility(View.GONE);
                layoutChooseRetailers.setVisibility(View.VISIBLE);
                if (mThiridInfoBean!=null) {
                    layoutRetailersDetail.setVisibility(View.VISIBLE);
                } else {
                    layoutRetailersDetail.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * Shows the server's description image; confirming it sends the application, and the presenter
     * answers with applySuccess.
     */
    private void showApplyPersonalDes() {
        if (showIntroImgDiaolg != null) {
            showIntroImgDiaolg.dismiss();
            showIntroImgDiaolg = null;
        }
        showIntroImgDiaolg = new ShowIntroImgDiaolg(activity, mCommissionBean.getDescriptionImg(), new ShowIntroImgDiaolg.OnButtonClick() {
            @Override
            public void onClickOk() {
                presenter.applyPersonal();
            }
        });
        showIntroImgDiaolg.show();
    }

    @Override
    public void applySuccess() {
        // A successful application closes the description and shows status 0.
        if (showIntroImgDiaolg != null) {
            showIntroImgDiaolg.dismiss();
        }
        showApplyState(0);
    }

    /**
     * Shows a status dialog for the given isPass value and acts when the user acknowledges it.
     */
    private void showApplyState(final int state) {
        if (applyPersonalStateDiaolg != null) {
            applyPersonalStateDiaolg.dismiss();
            applyPersonalStateDiaolg = null;
        }
        applyPersonalStateDiaolg = new ApplyPersonalStateDiaolg(activity, state, new ApplyPersonalStateDiaolg.onButtonClick() {
            @Override
            public void onIKnow() {
                // State 0 stores isPass 0 in the local bean, so the next withdraw tap shows the
                // status dialog instead of the description. States 2 and 4 reopen the description
                // so the user can apply again; other states only close the dialog.
                switch (state) {
                    case 0:
                        mCommissionBean.setIsPass(0);
                        break;
                    case 2:
                        showApplyPersonalDes();
                        break;

                    case 4:
                        showApplyPersonalDes();
                        break;
                }

            }
        });
        applyPersonalStateDiaolg.show();
    }
    /**
     * Builds the confirm dialog for a type code: "0" XFS, "1" balance, "2" retailers, "3"
     * personal.
     */
    private void showInputPwd(final String type) {

        if (transferCommissionConfirmDialog != null) {
            transferCommissionConfirmDialog.dismiss();
            transferCommissionConfirmDialog = null;
        }

        String value1 = "";
        String value2 = "";
        String value3 = "";

        // Fills the dialog's three value slots from the last computed figures. "0" passes tax,
        // fixed fee and income; "1" passes fee and income; "2" passes the retailer's member
        // number, phone and name; "3" passes none.
        switch (type) {
            case "0":
                value1=NumberUtil.formatDecimal(payTax);
                value2=NumberUtil.formatDecimal(payMoney);
                value3=NumberUtil.formatDecimal(realIncome);

                break;
            case "1":
                value1=NumberUtil.formatDecimal(balanceFree);
                value2=NumberUtil.formatDecimal(balanceIncome);
                value3="";

                break;
            case "2":
                value1=mThiridInfoBean.getMemberNo();
                value2=mThiridInfoBean.getMobile();
                value3=mThiridInfoBean.getTrueName();

                break;
            case "3":
                value1="";
                value2="";
                value3="";

                break;
        }
        transferCommissionConfirmDialog = new TransferCommissionConfirmDialog(activity, type,etToBalance.getText().toString().trim(),
                value1,
                value2,
                value3,
                new TransferCommissionConfirmDialog.OnButtonClick() {
            @Override
            public void onConfirmClick() {
                // Without a payment password set, confirming opens the password setup screen
                // instead, and nothing is submitted.
                if (UserInfoManager.getUserInfo().isPayPwd()) {
                    if (inputPwdDialog != null) {
                        inputPwdDialog.dismiss();
                        inputPwdDialog = null;
                    }

                    inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                        @Override
                        public void onPaySucess(String password) {
                            Log.i("sye_http","=============isChooseXFS："+isChooseXFS);

                            // The password callback switches on the captured type, not the current
                            // flags, so changing tiles while the dialog is open does not change
                            // which request is sent.
                            switch (type) {
                                case "0":
                                    presenter.xfsConfirmWithdraw(etToBalance.getText().toString().trim(), password, type);
                                    break;
                                case "1":
                                    presenter.balanceConfirmWithdraw(etToBalance.getText().toString().trim(), password, type);
                                    break;

                                case "2":
                                    presenter.retailersConfirmWithdraw(etToBalance.getText().toString().trim(), password, type,mThiridInfoBean);
                                    break;
                                case "3":
                                    // Personal ("3") uses the same presenter call as XFS, told
                                    // apart only by the type argument.
                                    presenter.xfsConfirmWithdraw(etToBalance.getText().toString().trim(), password, type);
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
        });
        transferCommissionConfirmDialog.show();
    }
    /**
     * Shows the ID-card status dialog for state 1 or 3 and acts when the user acknowledges it.
     */
    private void showIdcardState(final int state) {
        if (xfsIdCardStateDiaolg != null) {
            xfsIdCardStateDiaolg.dismiss();
            xfsIdCardStateDiaolg = null;
        }
        xfsIdCardStateDiaolg = new XFSIdCardStateDiaolg(activity, state, new XFSIdCardStateDiaolg.onButtonClick() {

            @Override
            public void onIKnow() {
                // State 1 drops the held photos and stores status 1 locally, so another withdraw
                // tap shows this dialog again instead of the upload. State 3 reopens the upload
                // dialog for new photos.
                switch (state) {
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
     * Upload dialog: each side button asks for permissions and opens the picker, and submit needs
     * both compressed sides.
     */
    private void showUploadIdCard() {
        if (uploadIdCardDialog != null) {
            uploadIdCardDialog.dismiss();
            uploadIdCardDialog = null;
        }
        uploadIdCardDialog = new UploadIdCardDialog(activity, new UploadIdCardDialog.onButtonClick() {
            @Override
            public void onCancel() {
                // Cancelling clears all photo state, so a reopened dialog starts with neither side
                // filled.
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
                // RxPermissions emits true only when all three permissions are granted; only then
                // is the side recorded and the picker opened.
                new RxPermissions(CommToXFSActivity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    isIdCardTop=true;
                                    showSelectPhoto();

                                } else {
                                    ToastWithIconUtil.error("App未能获取全部需要的相关权限，部分功能可能不能正常使用.");

                                }
                            }
                        });
            }

            @Override
            public void onIcCardBottom() {

                new RxPermissions(CommToXFSActivity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    isIdCardTop=false;
                                    showSelectPhoto();
                                } else {
                                    ToastWithIconUtil.error("App未能获取全部需要的相关权限，部分功能可能不能正常使用.");
                                }
                            }
                        });

            }

            @Override
            public void onSubmit() {
                // Both sides are required; each is set only after a crop result has been
                // compressed in onActivityResult.
                if (idCardFront == null) {
                    ToastWithIconUtil.error("请拍摄并上传身份证正面");
                    return;
                }
                if (idCardBack == null) {
                    ToastWithIconUtil.error("请拍摄并上传身份证反面");
                    return;
                }
                presenter.uploadIdCard(idCardFront, idCardBack);

            }
        });
        uploadIdCardDialog.show();
    }

    /**
     * Picker for camera or album; both paths end in onActivityResult and then the crop step.
     */
    private void showSelectPhoto() {
        if (uploadHeadPictrueDialog != null) {
            uploadHeadPictrueDialog.dismiss();
            uploadHeadPictrueDialog = null;
        }
        uploadHeadPictrueDialog = new UploadHeadPictrueDialog(activity, new UploadHeadPictrueDialog.OnButtonClick()  {
            @Override
            public void onClickCamera() {
                // Without external storage the camera choice does nothing.
                if (SystemUtil.hasSdcard()) {

                    Log.i("sye_http", "启动相机");
                    // Every capture writes to the same fixed file, replacing the previous picture.
                    File cameraFile = new File(Environment.getExternalStorageDirectory(),
                            "idcard_after_camera.jpeg");

                    Intent camereIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    camereIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    camereIntent.putExtra("return-data",false);
                    camerUri = FileUtil.getImageContentUri(cameraFile);
                    // With EXTRA_OUTPUT the camera writes the full picture to camerUri, which is
                    // why the CAMERA_CODE result reads camerUri rather than the returned Intent.
                    camereIntent.putExtra(MediaStore.EXTRA_OUTPUT,camerUri);
                    camereIntent.putExtra("noFaceDetection", true);

                    startActivityForResult(camereIntent, ConstantValue.CAMERA_CODE);
                }
            }

            @Override
            public void onClickAlbum() {

                Log.i("sye_http", "启动相册");
                // The album result returns the chosen image's uri in the Intent data.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, ConstantValue.ALBUM_CODE);
            }
        });
        uploadHeadPictrueDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results enter this switch; results 100 from the record or success
        // screens are not RESULT_OK, so they fall to the checks below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantValue.CAMERA_CODE:
                    Log.i("sye_http", "相机拍照完成");
                    // Camera and album results both go on to cropping, which writes into
                    // afterCutFile for the current side.
                    if (camerUri != null) {
                        startImageZoom(camerUri);
                    }
                    break;
                case ConstantValue.ALBUM_CODE:
                    Log.i("sye_http", "选择完相册图片");
                    if (data != null) {
                        startImageZoom(data.getData());
                    }
                    break;
                case ConstantValue.AFTER_CUT:
                    Log.i("sye_http", "准备裁剪");
                    try {
                        // The decoded bitmap is only for the preview; the file sent to the server
                        // is a compressed copy of afterCutFile.
                        InputStream cutStream = getContentResolver().openInputStream(afterCutUri);
                        try {
                            bitmap = BitmapFactory.decodeStream(cutStream);
                        } finally {
                            if (cutStream != null) {
                                cutStream.close();
                            }
                        }
                        if (afterCutFile != null && afterCutFile.exists()) {
                            // isIdCardTop, set in the permission callback before the picker
                            // opened, decides whether the crop fills idCardFront or idCardBack.
                            if (isIdCardTop) {
                                idCardFront = CompressHelper.getDefault(this).compressToFile(afterCutFile);
                                uploadIdCardDialog.showPic(true, bitmap, afterCutFile);
                            } else {
                                idCardBack = CompressHelper.getDefault(this).compressToFile(afterCutFile);

                                uploadIdCardDialog.showPic(false, bitmap, afterCutFile);
                            }
                        }

                    } catch (Exception e) {
                        // On any failure the side's file stays unset, so onSubmit keeps asking for
                        // that side.
                        e.printStackTrace();
                    }
                    break;
            }

        } else if (requestCode==ConstantValue.REQUEST_CODE_RELOGIN&&resultCode==ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            // After a successful re-login the password dialog is closed and the data reloaded.
            if (inputPwdDialog != null) {
                inputPwdDialog.dismiss();
            }
            presenter.getDatas();
        } else if (requestCode==300&&resultCode==100) {
            // Coming back from the success screen with 100 closes this screen and passes 100 on.
            setResult(100);
            finish();
        } else if (requestCode==100&&resultCode==100) {
            presenter.getDatas();
            setResult(100);
        }
    }

    /**
     * Starts the system crop action on the given picture, writing into a separate file per side so
     * the front crop is not overwritten by the back.
     */
    private void startImageZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (isIdCardTop) {
            afterCutFile = new File(Environment.getExternalStorageDirectory(),
                    "idcard_top_after_cut.jpeg");
        } else {
            afterCutFile = new File(Environment.getExternalStorageDirectory(),
                    "idcard_bottom_after_cut.jpeg");
        }

        // The crop output goes to a content uri made from afterCutFile; the AFTER_CUT result reads
        // it back through afterCutUri and checks the file.
        afterCutUri = FileUtil.getImageContentUri(afterCutFile);
        // 图片输出的uri路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, afterCutUri);
        // 输出格式统一为jpeg
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        startActivityForResult(intent, ConstantValue.AFTER_CUT);

    }

    /**
     * 关闭所有弹窗
     */
    @Override
    protected void onDestroy() {
        // Each dialog field is dismissed if it was ever created; the show methods replace rather
        // than stack instances, so one dismiss per field is enough.
        if (showIntroImgDiaolg != null) {
            showIntroImgDiaolg.dismiss();
        }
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
        if (applyPersonalStateDiaolg != null) {
            applyPersonalStateDiaolg.dismiss();
        }
        // The superclass runs last, after every dialog has been dismissed.
        super.onDestroy();
    }
}
