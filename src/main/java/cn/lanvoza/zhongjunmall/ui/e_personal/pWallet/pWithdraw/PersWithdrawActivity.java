/*
 * Runs the wallet withdrawal screen. It loads withdrawal data through the presenter, lets the user
 * choose between the XFS panel and the layoutPersonal panel, and recomputes fees while the amount
 * is typed. showDatas copies the loaded bean into fields that the amount listener, onClick and the
 * dialogs read later, so those handlers depend on a completed load. A withdraw tap must pass
 * amount, balance, weekly-limit and verification checks for the chosen panel before the pay
 * password prompt calls confirmWithdraw. ID card upload runs as a chain: a permission request,
 * then camera or album, then system crop, and finally onActivityResult, which fills the front and
 * back files for submission.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.PersWithdrawBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleImageView;
import cn.lanvoza.zhongjunmall.custom.ClearEditText;
import cn.lanvoza.zhongjunmall.dialog.ApplyPersonalStateDiaolg;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.ShowIntroDiaolgBlack;
import cn.lanvoza.zhongjunmall.dialog.ShowIntroImgDiaolg;
import cn.lanvoza.zhongjunmall.dialog.UploadHeadPictrueDialog;
import cn.lanvoza.zhongjunmall.dialog.UploadIdCardDialog;
import cn.lanvoza.zhongjunmall.dialog.XFSIdCardStateDiaolg;
import cn.lanvoza.zhongjunmall.ui.e_personal.pAuthentication.PersAuthenticationActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.record.CommissionRecordActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pPwdManager.SetPayPwdActivity;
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
 * Serves as the PersWithdrawView for PersWithdrawPresenter. Presenter outcomes arrive through
 * showDatas, getDatasError, uploadIdCardSuccess, applySuccess, onWithdrawSuccess and
 * onWithdrawError.
 */
@Layout(R.layout.activity_pers_withdraw)
public class PersWithdrawActivity extends BaseActivity<PersWithdrawPresenter> implements PersWithdrawView {


    /**
     * Replaced on each successful load. Button handlers and dialog callbacks read it and also
     * write status changes back into it, so the next tap sees the updated state without a reload.
     */
    private PersWithdrawBean mPersWithdrawBean;
    /**
     * Copied from the bean in showDatas. Together with isOpenKP, it decides which account panels
     * are visible and which one starts selected.
     */
    private boolean isOpenXFS = true;
    private boolean isOpenKP = true;
    private PersWithdrawBean.CompanyDataBean mCompanyDataBean;
    /**
     * Whether withdrawal is currently allowed. When it is false, the button stays disabled and
     * shows getIsWithdrawMsg even for a valid amount.
     */
    private boolean isWithDraw = false;
    /**
     * These amounts are recomputed by the amount listener on each change that is at or above
     * minAmount.
     */
    private double payTax;
    private double payMoney;
    private double minAmount;
    private double realIncome;
    /**
     * Parsed from the bean's withdraw string. The withdraw tap rejects any amount above it.
     */
    private double balance;
    private ShowIntroDiaolgBlack showIntroDiaolgBlack;
    private ShowIntroImgDiaolg showIntroImgDiaolg;
    /**
     * Card id sent to confirmWithdraw along with the amount, password and payType.
     */
    private String bankId;
    /**
     * True while the XFS panel is selected. It picks the fee rule in the amount listener and the
     * checks and payType ("1" or "2") in onClick.
     */
    private boolean isChooseXFS = true;
    /**
     * Kept in a static field, so onDestroy both dismisses it and nulls it.
     */
    private static InputPwdDialog inputPwdDialog;
    private double minFree;
    private double maxFree;
    private double maxAmount;
    private int isPass;

    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_this_year)
    TextView tvThisYear;
    @BindView(R.id.iv_bank)
    CircleImageView ivBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_record_withdraw)
    TextView tvRecordWithdraw;
    @BindView(R.id.et_withdraw)
    ClearEditText etWithdraw;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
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
    @BindView(R.id.layout_company)
    LinearLayout layoutCompany;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_pay_tax)
    TextView tvPayTax;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_real_income)
    TextView tvRealIncome;
    /**
     * Each panel is a tappable choice. onClick swaps the check and uncheck backgrounds and shows
     * either layoutChooseXfs or layoutChoosePersonal to match the selection.
     */
    @BindView(R.id.layout_xfs)
    LinearLayout layoutXfs;//鑫付盛账户
    @BindView(R.id.layout_personal)
    LinearLayout layoutPersonal;//公司账户
    @BindView(R.id.layout_null)
    LinearLayout layoutNull;//无公司，无足够个人
    @BindView(R.id.iv_billing)
    ImageView ivBilling;//预览开票示例
    @BindView(R.id.layout_choose_xfs)
    LinearLayout layoutChooseXfs;
    @BindView(R.id.layout_choose_personal)
    LinearLayout layoutChoosePersonal;
    @BindView(R.id.tv_about_xfs)
    TextView tvAboutXfs;

    @Override
    public PersWithdrawPresenter initPresenter() {
        return new PersWithdrawPresenter();
    }

    @Override
    public void initView() {
        setTitle2("提现", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        // The right-hand title text opens the record list and passes "withdraw" as the from extra.
        setRightText("明细", Color.parseColor("#ffffff"), 16f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "withdraw"));
            }
        });
        // The screen starts with XFS selected. showDatas switches the selection to the other panel
        // when XFS is not open.
        layoutXfs.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
        layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
        layoutChooseXfs.setVisibility(View.VISIBLE);
        layoutChoosePersonal.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // Loaded data is applied in showDatas, and a failed load goes to getDatasError.
        presenter.getDatas();
    }

    /**
     * Applies a loaded bean. It caches flags and amounts, fills the bank and company views, reacts
     * to the ID card status and installs the amount listener. It runs again after a relogin and
     * after the commission record screen returns result 100, so every view state here is reset
     * from the new bean.
     */
    @Override
    public void showDatas(PersWithdrawBean mPersWithdrawBean) {
        this.mPersWithdrawBean = mPersWithdrawBean;
        mCompanyDataBean = this.mPersWithdrawBean.getCompanyData();
        xfsCardStatus = this.mPersWithdrawBean.getXfsCardStatus();
        isOpenXFS = this.mPersWithdrawBean.isOpenXfs();
        isOpenKP = this.mPersWithdrawBean.isOpenKP();
        bankId = this.mPersWithdrawBean.getBankId();
        // With an image URL, the default bank drawable serves as both placeholder and error image.
        // With none, the default drawable is loaded directly.
        if (!TextUtils.isEmpty(this.mPersWithdrawBean.getBankImg()))
            Picasso.get().load(this.mPersWithdrawBean.getBankImg()).placeholder(R.drawable.ic_default_bank).error(R.drawable.ic_default_bank).into(ivBank);
        else {
            Picasso.get().load(R.drawable.ic_default_bank).into(ivBank);
        }
        tvBankName.setText(this.mPersWithdrawBean.getBankName());
        tvCardType.setText(this.mPersWithdrawBean.getBankNo());

        // XFS open: XFS is selected, and the other panel is VISIBLE only when KP is open,
        // otherwise INVISIBLE so it keeps its space. XFS closed: the other panel is selected, and
        // it is hidden with GONE when KP is also closed. layoutNull is GONE in the first case and
        // INVISIBLE in the second.
        if (isOpenXFS) {
            isChooseXFS = true;
            layoutXfs.setVisibility(View.VISIBLE);
            layoutXfs.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
            layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
            if (isOpenKP) {
                layoutPersonal.setVisibility(View.VISIBLE);
            } else {
                layoutPersonal.setVisibility(View.INVISIBLE);
            }
            layoutNull.setVisibility(View.GONE);
        } else {
            isChooseXFS = false;
            layoutXfs.setVisibility(View.GONE);
            layoutXfs.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
            layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
            if (isOpenKP) {
                layoutPersonal.setVisibility(View.VISIBLE);
                layoutNull.setVisibility(View.INVISIBLE);
            } else {
                layoutPersonal.setVisibility(View.GONE);
                layoutNull.setVisibility(View.INVISIBLE);
            }
        }
        // A pending (1) or rejected (3) ID card status opens its state dialog as soon as data
        // loads. Statuses 0 and 2 show nothing here.
        switch (xfsCardStatus) {
            case 0://未上传添加
                break;
            case 1://待审核
                showIdcardState(1);
                break;
            case 2:
                break;
            case 3://驳回
                showIdcardState(3);
                break;
        }

        // isWithDraw and minAmount are read by the amount listener installed below, so they are
        // set before it can fire.
        isWithDraw = this.mPersWithdrawBean.isWithdraw();

        minAmount = this.mPersWithdrawBean.getMinAmount();


        // The balance arrives as a string. It is parsed once here, and formatDecimal renders it in
        // the large available-balance text.
        balance = NumberUtil.parseDouble(this.mPersWithdrawBean.getWithdraw());
        tvCanWithdraw.setText(StringUtil.linkSameColorStrTwoSize("可用余额  ", NumberUtil.formatDecimal(balance)
                , 26));
        // The billing sample image is loaded only when a URL is given.
        if (!TextUtils.isEmpty(this.mPersWithdrawBean.getBillingImg())) {
            Picasso.get().load(this.mPersWithdrawBean.getBillingImg()).into(ivBilling);
        }

        // The company block and the line for the amount invoiced this year appear only when the
        // company name is non-empty.
        if (mCompanyDataBean != null && mCompanyDataBean.getCompanyName() != null && !TextUtils.isEmpty(mCompanyDataBean.getCompanyName())) {//有公司
            tvThisYear.setVisibility(View.VISIBLE);
            layoutCompany.setVisibility(View.VISIBLE);
            tvThisYear.setText(StringUtil.linkTwoColorStrSameSize("本年度已开票金额：", mCompanyDataBean.getSumWithdrawals(), Color.parseColor("#333333")));
            tvComName.setText(mCompanyDataBean.getCompanyName());
            tvTaxNum.setText(mCompanyDataBean.getTaxNumber());
            tvComPeople.setText(mCompanyDataBean.getCorporate());
            tvComBankName.setText(mCompanyDataBean.getBankBranch());
            tvComBankAccount.setText(mCompanyDataBean.getBankAccount());
        } else {
            tvThisYear.setVisibility(View.GONE);
            layoutCompany.setVisibility(View.GONE);
        }

        //专项账户
        btnWithdraw.setEnabled(false);
        // The button starts disabled with orange text. The listener enables it only when the
        // amount reaches minAmount and isWithDraw is true.
        btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));
        if (isWithDraw) {
            btnWithdraw.setText("请输入提现余额");
        } else {
            // When withdrawal is not allowed, the server message replaces the input prompt as the
            // button text.
            btnWithdraw.setText(mPersWithdrawBean.getIsWithdrawMsg());
        }
        tvPayMoney.setVisibility(View.GONE);
        // The fee lines start at zero, with the rate from getFeePer. The payment-fee line stays
        // hidden until an amount at or above the minimum is typed.
        tvPayTax.setText("报税费用：0.00（费率：" + this.mPersWithdrawBean.getFeePer() + "）");
        tvPayMoney.setText("支付费用：");
        tvRealIncome.setText("实际到账：0.00");
        // Fires on every text change. Example with xfsFree 0.006, fulfillAmount 2000 and
        // fulfillFee 2: typing 1000 with XFS chosen gives payTax 6, payMoney 2 (because 1000 ≤
        // 2000) and realIncome 992. Typing 3000 gives payTax 18, payMoney 0 and realIncome 2982.
        etWithdraw.setOnTextChangeListenr(new ClearEditText.TextChangeListenr() {
            @Override
            public void getChangedText(String s) {
                if (!TextUtils.isEmpty(s)) {//不为null
                    // Below the minimum, for example 50 with minAmount 100, the button is disabled
                    // and shows the minimum amount. The tax and income lines keep their last
                    // values.
                    if (NumberUtil.parseDouble(s) >= minAmount) {//如果>=最小提现金额
                        tvPayMoney.setVisibility(View.VISIBLE);
                        if (isWithDraw) {
                            btnWithdraw.setEnabled(true);
                            btnWithdraw.setTextColor(Color.parseColor("#ffffff"));
                            btnWithdraw.setText("立即提现");
                        } else {

                            btnWithdraw.setEnabled(false);
                            btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));
                            btnWithdraw.setText(mPersWithdrawBean.getIsWithdrawMsg());
                        }
                        double tempTx = NumberUtil.parseDouble(s);
                        double per = mPersWithdrawBean.getXfsFree();
                        payTax = tempTx * per;
                        // The fixed payment fee applies only when XFS is chosen and only for
                        // amounts up to fulfillAmount. The choice is read at typing time, so
                        // switching panels alone does not recompute these lines.
                        if (isChooseXFS) {
                            if (tempTx <= NumberUtil.parseDouble(mPersWithdrawBean.getFulfillAmount())) {
                                payMoney = mPersWithdrawBean.getFulfillFee();
                            } else {
                                payMoney = 0;
                            }
                        } else {
                            payMoney = 0;
                        }
                        realIncome = tempTx - payTax - payMoney - 0;

                        tvPayTax.setText("报税费用：" + NumberUtil.formatDecimal(payTax) + "（费率：" + mPersWithdrawBean.getFeePer() + "）");
                        tvPayMoney.setText("支付费用：" + NumberUtil.formatDecimal(payMoney));
                        tvRealIncome.setText("实际到账：" + NumberUtil.formatDecimal(realIncome));
                    } else {
                        tvPayMoney.setVisibility(View.GONE);
                        btnWithdraw.setEnabled(false);
                        btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));
                        btnWithdraw.setText("单笔" + NumberUtil.formatDecimal(minAmount) + "起");
                    }
                } else {
                    // Clearing the field resets every fee line to zero and disables the button.
                    tvPayMoney.setVisibility(View.GONE);
                    tvPayTax.setText("报税费用：0.00（费率：" + mPersWithdrawBean.getFeePer() + "）");
                    tvPayMoney.setText("支付费用：");
                    tvRealIncome.setText("实际到账：0.00");
                    btnWithdraw.setEnabled(false);
                    btnWithdraw.setTextColor(Color.parseColor("#FB7D34"));
                    if (isWithDraw) {
                        btnWithdraw.setText("请输入提现金额");
                    } else {
                        btnWithdraw.setText(mPersWithdrawBean.getIsWithdrawMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getDatasError() {
        startActivity(new Intent(activity, PersAuthenticationActivity.class).putExtra("from", "add"));
        finish();
    }

    /**
     * Set in showDatas and read only there. The withdraw tap reads the status straight from the
     * bean instead.
     */
    private int xfsCardStatus;//0未上传（添加），1审核中，2审核通过，3驳回（添加）

    private ApplyPersonalStateDiaolg applyPersonalStateDiaolg;


    @Override
    public void uploadIdCardSuccess() {
        //展示用户审核中
        if (uploadIdCardDialog != null) {
            uploadIdCardDialog.dismiss();
        }
        showIdcardState(1);
    }


    private XFSIdCardStateDiaolg xfsIdCardStateDiaolg;

    //实名认证状态
    private void showIdcardState(int status) {
        // Only one state dialog is open at a time. Acknowledging status 1 clears the picked ID
        // files and writes status 1 into the bean, so the next withdraw tap shows the pending
        // dialog rather than the upload form. Acknowledging status 3 reopens the upload form.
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
                        mPersWithdrawBean.setXfsCardStatus(1);
                        break;
                    case 3:
                        showUploadIdCard();
                        break;
                }
            }
        });
        xfsIdCardStateDiaolg.show();
    }

    private UploadIdCardDialog uploadIdCardDialog;//上传身份证

    /**
     * Compressed crop results for each side of the card. Cancel and the pending acknowledgement
     * both clear them, so a later upload starts without images.
     */
    private File idCardFront;
    private File idCardBack;

    /**
     * Only one upload dialog at a time. Submit needs both sides.
     */
    private void showUploadIdCard() {
        if (uploadIdCardDialog != null) {
            uploadIdCardDialog.dismiss();
            uploadIdCardDialog = null;
        }
        // Each side's button first requests camera and storage permissions together. RxPermissions
        // emits true only when all of them are granted, and then isIdCardTop records which side
        // the next photo fills.
        uploadIdCardDialog = new UploadIdCardDialog(activity, new UploadIdCardDialog.onButtonClick() {
            @Override
            public void onCancel() {
                // Cancel discards every capture and crop intermediate so the next attempt starts
                // empty.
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
                new RxPermissions(PersWithdrawActivity.this).request(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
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
                new RxPermissions(PersWithdrawActivity.this).request(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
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

    private UploadHeadPictrueDialog uploadHeadPictrueDialog;
    /**
     * camerUri records where the camera writes so the crop step can read that image. afterCutUri
     * and afterCutFile are the crop output, named per side by startImageZoom.
     */
    private Uri camerUri;
    private Uri afterCutUri;
    private File afterCutFile;
    /**
     * Decides both the crop output file name and which field and preview slot receive the result.
     */
    private boolean isIdCardTop = true;
    private Bitmap bitmap;

    /**
     * Offers camera or album. Both return through onActivityResult, which sends the picked image
     * on to cropping.
     */
    private void showSelectPhoto() {
        if (uploadHeadPictrueDialog != null) {
            uploadHeadPictrueDialog.dismiss();
            uploadHeadPictrueDialog = null;
        }
        uploadHeadPictrueDialog = new UploadHeadPictrueDialog(activity, new UploadHeadPictrueDialog.OnButtonClick() {
            @Override
            public void onClickCamera() {
                // The camera option needs external storage; without it the tap does nothing. The
                // photo is written to a fixed external file, and camerUri is kept for the crop
                // step.
                if (SystemUtil.hasSdcard()) {
                    Log.i("sye_http", "启动相机");
                    File file = new File(Environment.getExternalStorageDirectory(), "idcard_after_camera.jpeg");
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //跳转到相机
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, camerUri = FileUtil.getImageContentUri(file));

                    cameraIntent.putExtra("return-data", false);
                    cameraIntent.putExtra("noFaceDetection", true);
                    startActivityForResult(cameraIntent, ConstantValue.CAMERA_CODE);
                }
            }

            @Override
            public void onClickAlbum() {
                Log.i("sye_http", "启动相册");
                // An album pick returns the chosen image URI in the result intent's data, which
                // the ALBUM_CODE case passes to cropping.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, ConstantValue.ALBUM_CODE);
            }
        });

        uploadHeadPictrueDialog.show();
    }

    /**
     * Handles taps on the two account panels, the tax note, the commission record link and the
     * withdraw button.
     */
    @OnClick({R.id.layout_xfs, R.id.layout_personal, R.id.tv_operation, R.id.tv_record_withdraw, R.id.btn_withdraw})
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks shared by both accounts run first: an empty amount, a format that
            // NumberUtil.isNumber rejects (the toast names a two-decimal limit), then an amount
            // above the balance. For example, balance 500 with input 600 stops here.
            case R.id.btn_withdraw:
                //提现
                if (TextUtils.isEmpty(etWithdraw.getText().toString().trim())) {
                    ToastWithIconUtil.error("请输入提现金额");
                    return;
                }
                if (!NumberUtil.isNumber(etWithdraw.getText().toString().trim())) {
                    ToastWithIconUtil.error("最多只能携带两位小数");
                    return;
                }
                if (NumberUtil.parseDouble(etWithdraw.getText().toString().trim()) > balance) {
                    ToastWithIconUtil.error("可提现金额不足");
                    return;
                }

                if (isChooseXFS) {
                    //鑫付盛账户
                    Log.i("sye_http", "===========if" + isChooseXFS);
                    // XFS path: the weekly limit is checked first. Then ID card status 0 opens the
                    // upload form, 1 shows the pending dialog and 3 shows the rejected dialog.
                    // Only status 2, or a value outside these, reaches the password prompt with
                    // payType "1".
                    if (mPersWithdrawBean.isTxWeek()) {
                        ToastWithIconUtil.error("七天内只可提现一次");
                        return;
                    }

                    if (mPersWithdrawBean.getXfsCardStatus() == 0) {
                        showUploadIdCard();
                        return;
                    }

                    if (mPersWithdrawBean.getXfsCardStatus() == 1) {
                        showIdcardState(1);
                        return;
                    }

                    if (mPersWithdrawBean.getXfsCardStatus() == 3) {
                        showIdcardState(3);
                        return;
                    }
                    showInputPwd("1");
                } else {
                    //公司账户
                    Log.i("sye_http", "===========else" + isChooseXFS);

                    // Other account: the weekly limit comes from isKpTxWeek. Then isPass -1 or -2
                    // opens the application description, and 0, 1, 2 or 4 shows the application
                    // state. Any other value, such as 3, reaches the password prompt with payType
                    // "2".
                    if (mPersWithdrawBean.isKpTxWeek()) {
                        ToastWithIconUtil.error("七天内只可提现一次");
                        return;
                    }

                    if (mPersWithdrawBean.getIsPass() == -1 || mPersWithdrawBean.getIsPass() == -2) {
                        showApplyPersonalDes();
                        return;
                    }

                    if (mPersWithdrawBean.getIsPass() == 0 || mPersWithdrawBean.getIsPass() == 1 || mPersWithdrawBean.getIsPass() == 2
                            || mPersWithdrawBean.getIsPass() == 4) {
                        showApplyState(mPersWithdrawBean.getIsPass());
                        return;
                    }
                    showInputPwd("2");
                }
                break;
            // Panel taps change only selection and visibility. Fee lines already shown are not
            // recomputed until the amount text changes.
            case R.id.layout_xfs:
                //鑫付盛
                isChooseXFS = true;
                layoutXfs.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
                layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutChooseXfs.setVisibility(View.VISIBLE);
                layoutChoosePersonal.setVisibility(View.GONE);
                break;
            case R.id.layout_personal:
                //告知报税费率        个人账户
                isChooseXFS = false;
                layoutXfs.setBackgroundResource(R.drawable.ic_withdraw_bg_uncheck);
                layoutPersonal.setBackgroundResource(R.drawable.ic_withdraw_choose_check);
                layoutChooseXfs.setVisibility(View.GONE);
                layoutChoosePersonal.setVisibility(View.VISIBLE);
                // Rechecks the company name so the company block follows the same rule as in
                // showDatas.
                if (mCompanyDataBean != null && mCompanyDataBean.getCompanyName() != null && !TextUtils.isEmpty(mCompanyDataBean.getCompanyName())) {//有公司
                    tvThisYear.setVisibility(View.VISIBLE);
                    layoutCompany.setVisibility(View.VISIBLE);
                } else {
                    tvThisYear.setVisibility(View.GONE);
                    layoutCompany.setVisibility(View.GONE);
                }
                break;
            // Replaces any open tax note dialog with a new one that shows the operation string
            // resource.
            case R.id.tv_operation:
                //报税说明
                if (showIntroDiaolgBlack != null) {
                    showIntroDiaolgBlack.dismiss();
                    showIntroDiaolgBlack = null;
                }

                showIntroDiaolgBlack = new ShowIntroDiaolgBlack(activity, "报税说明", getResources().getString(R.string.operation));
                showIntroDiaolgBlack.show();
                break;
            case R.id.tv_record_withdraw:
                // Uses request code 100, and onActivityResult reloads data when this screen
                // returns result 100.
                startActivityForResult(new Intent(activity, CommissionRecordActivity.class)
                        .putExtra("applyType", "1"), 100);
                break;
        }
    }

    /**
     * Shows the application description image. Confirming calls applyPersonal, whose success
     * arrives in applySuccess.
     */
    private void showApplyPersonalDes() {
        if (showIntroImgDiaolg != null) {
            showIntroImgDiaolg.dismiss();
            showIntroImgDiaolg = null;
        }
        showIntroImgDiaolg = new ShowIntroImgDiaolg(activity, mPersWithdrawBean.getDescriptionImg(), new ShowIntroImgDiaolg.OnButtonClick() {
            @Override
            public void onClickOk() {
                presenter.applyPersonal();
            }
        });
        showIntroImgDiaolg.show();

    }

    /**
     * Closes the description dialog and shows state 0 so the user sees the application as
     * submitted.
     */
    @Override
    public void applySuccess() {
        if (showIntroImgDiaolg != null) {
            showIntroImgDiaolg.dismiss();
        }
        showApplyState(0);
    }

    /**
     * Only one state dialog is open at a time. Acknowledging 0 writes isPass 0 into the bean, so
     * the next withdraw tap shows the state dialog instead of the application form. Acknowledging
     * 2 or 4 reopens the description so the user can apply again.
     */
    private void showApplyState(int state) {
        if (applyPersonalStateDiaolg != null) {
            applyPersonalStateDiaolg.dismiss();
            applyPersonalStateDiaolg = null;
        }

        applyPersonalStateDiaolg = new ApplyPersonalStateDiaolg(activity, state, new ApplyPersonalStateDiaolg.onButtonClick() {
            @Override
            public void onIKnow() {
                switch (state) {
                    case 0://申请中
                        mPersWithdrawBean.setIsPass(0);
                        break;
                    case 2://驳回
                    case 4://过期
                        showApplyPersonalDes();
                        break;
                }
            }
        });
        applyPersonalStateDiaolg.show();
    }

    private void showInputPwd(String payType) {
        // A pay password is required. Without one, the user is sent to set it with a plain
        // startActivity, so the withdrawal is not resumed from here. With one, the entered
        // password is sent together with the trimmed amount, bankId and payType.
        if (UserInfoManager.getUserInfo().isPayPwd()) {
            if (inputPwdDialog != null) {
                inputPwdDialog.dismiss();
                inputPwdDialog = null;
            }
            inputPwdDialog = new InputPwdDialog(activity, new InputPwdDialog.OnPayAfter() {
                @Override
                public void onPaySucess(String pwd) {
                    Log.i("sye_http", "=============isChooseXFS：" + isChooseXFS);
                    presenter.confirmWithdraw(etWithdraw.getText().toString().trim(), bankId, pwd, payType);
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
     * Returns result 100 to the caller before closing, the same code this screen reacts to from
     * the commission record screen.
     */
    @Override
    public void onWithdrawSuccess() {
        setResult(100);
        finish();
    }

    /**
     * Closes the password dialog after a failed request so the amount form is back in view for
     * another try.
     */
    @Override
    public void onWithdrawError() {
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
        }
    }

    /**
     * Three flows meet here. Camera, album and crop results with RESULT_OK drive the ID card
     * chain. A successful relogin dismisses the password dialog and reloads. Result 100 for
     * request 100 reloads and passes 100 on to this screen's caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantValue.CAMERA_CODE://camera
                    Log.i("sye_http", "相机拍照完成");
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
                    // The decoded bitmap is used only for the dialog preview. The file kept for
                    // upload is the compressed copy of afterCutFile. Exceptions are caught and
                    // printed, so a failed read does not close the screen.
                    try {
                        //设置裁剪后的身份证图片
                        InputStream cutStream = getContentResolver().openInputStream(afterCutUri);
                        bitmap = BitmapFactory.decodeStream(cutStream);
                        if (cutStream != null) {
                            cutStream.close();
                        }
                        if (afterCutFile != null && afterCutFile.exists()) {
                            // isIdCardTop, set when the side was chosen, picks which field and
                            // preview slot receive the result.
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
            }

        } else if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            if (inputPwdDialog != null) {
                inputPwdDialog.dismiss();
            }
            presenter.getDatas();
        } else if (requestCode == 100 && resultCode == 100) {
            presenter.getDatas();
            setResult(100);
        }
    }

    /**
     * Sends the image to the system crop action with read and write grants. The output goes to a
     * per-side file on external storage, and its content URI is saved for reading in the AFTER_CUT
     * case.
     */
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


    /**
     * Dismisses every dialog still held before the activity ends. The static password dialog is
     * also nulled so it does not outlive this instance.
     */
    @Override
    protected void onDestroy() {
        if (showIntroDiaolgBlack != null) {
            showIntroDiaolgBlack.dismiss();
        }
        if (showIntroImgDiaolg != null) {
            showIntroImgDiaolg.dismiss();
        }
        if (inputPwdDialog != null) {
            inputPwdDialog.dismiss();
            inputPwdDialog = null;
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
        if (applyPersonalStateDiaolg != null) {
            applyPersonalStateDiaolg.dismiss();
        }
        super.onDestroy();
    }
}
