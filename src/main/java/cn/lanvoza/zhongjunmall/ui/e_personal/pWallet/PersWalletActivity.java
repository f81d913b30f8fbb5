/*
 * Shows the signed-in user's wallet. On start, initData asks PersWalletPresenter to fetch the
 * wallet. Its showDatas callback fills the balance, quota, commission and points views, and
 * decides whether the borrowed line and the transfer button appear. Tapping the quota, consumption
 * quota, commission, recharge, withdraw or transfer controls opens a sub-screen with a request
 * code, and onActivityResult refetches the wallet when that screen returns result 100 or a relogin
 * succeeds. The title bar's right text opens a reusable popup menu of record lists, and onResume
 * keeps showing a real-name dialog until the user counts as real-name verified.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.PersWalletBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.dialog.RealNameAuthDailog;
import cn.lanvoza.zhongjunmall.ui.e_personal.pCommission.xinfushe.CommToXFSActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pExchangeQuota.ExchangeQuotaActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge.PersRechargeActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord.PersRecordActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pTransferMoney.TransferMoneyActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw.PersWithdrawActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.PersQuotaActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

/**
 * 我的钱包
 */
@Layout(R.layout.activity_pers_wallet)
public class PersWalletActivity extends BaseActivity<PersWalletPresenter> implements PersWalletView {
    /**
     * 账户金额（可用金额）
     */
    @BindView(R.id.tv_account)
    TextView tvAccount;
    /**
     * 冻结余额
     */
    @BindView(R.id.tv_frozen_balance)
    TextView tvFrozenBalance;
    /**
     * 额度
     */
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    /**
     * 置换积分
     */
    @BindView(R.id.tv_replace_integral)
    TextView tvReplaceIntegral;
    /**
     * 佣金
     */
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    /**
     * 消费额度
     */
    @BindView(R.id.tv_exchange_quota)
    TextView tvExchangeQuota;
    /**
     * 消费积分
     */
    @BindView(R.id.tv_consume_integral)
    TextView tvConsumeIntegral;
    /**
     * 已借资金
     */
    @BindView(R.id.tv_Borrowed)
    TextView tvBorrowed;

    /**
     * 转账按钮
     */
    @BindView(R.id.btn_transfer_money)
    Button btnTransferMoney;

    /**
     * Latest wallet from showDatas; it stays null until the first successful fetch, and the
     * transfer click reads its available balance.
     */
    private PersWalletBean mPersWalletBean;
    /**
     * Created on the first onResume that finds the user not real-name verified, then reused on
     * later resumes; dismissed in onDestroy.
     */
    private RealNameAuthDailog mRealNameAuthDailog;


    @Override
    public PersWalletPresenter initPresenter() {
        return new PersWalletPresenter();
    }

    @Override
    public void initView() {
        setTitle2("我的钱包", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        setRightText("查询", Color.parseColor("#ffffff"), 16, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initPopWindow builds the popup on the first tap and dims the window on every
                // tap, so it has to run before the popup is shown.
                initPopWindow();
                // Drops the popup below the rightmost title-bar view, shifted 30 px left and 20 px
                // down from its bottom-left corner.
                popupWindow.showAsDropDown(getTitleBar().getRightMost(), -30, 20);
            }
        });
    }

    /**
     * Built once by initPopWindow and reused for every later tap; the record fields below point
     * into its content view.
     */
    private PopupWindow popupWindow;
    TextView recordBalance;
    TextView recordFrozenBalance;
    TextView recordQuota;
    TextView recordReplace;
    TextView recordCommission;
    TextView recordConsumeQuota;
    TextView recordConsume;
    TextView recordRecharge;
    TextView recordWithdraw;

    /**
     * Each record entry opens PersRecordActivity with a "from" extra naming the ledger to list;
     * for example, tapping recordQuota sends from="quota" and recordWithdraw sends
     * from="withdraw".
     */
    private void initPopWindow() {
        if (null == this.getTitleBar())
            return;
        // Inflating the layout and wiring the listeners happen only on the first call; later calls
        // skip straight to the dimming.
        if (popupWindow == null) {
            View view = View.inflate(activity, R.layout.pop_my_wallet_search, null);
            recordBalance = view.findViewById(R.id.tv_record_balance);
            recordFrozenBalance = view.findViewById(R.id.tv_frozen_balance);
            recordQuota = view.findViewById(R.id.tv_record_quota);
            recordReplace = view.findViewById(R.id.tv_record_replace);
            recordCommission = view.findViewById(R.id.tv_record_commission);
            recordConsumeQuota = view.findViewById(R.id.tv_record_consume_quota);
            recordConsume = view.findViewById(R.id.tv_record_consume);
            recordRecharge = view.findViewById(R.id.tv_record_recharge);
            recordWithdraw = view.findViewById(R.id.tv_record_withdraw);

            recordBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "recordBalance"));
                }
            });

            recordFrozenBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "frozenBalance"));
                }
            });

            recordQuota.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "quota"));
                }
            });

            recordReplace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "replace"));
                }
            });

            recordCommission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "commission"));
                }
            });

            recordConsumeQuota.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "consume_quota"));
                }
            });

            recordConsume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "consume"));
                }
            });

            recordRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "recharge"));
                }
            });

            recordWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "withdraw"));
                }
            });
            // WRAP_CONTENT in both directions sizes the popup to its menu layout instead of the
            // screen.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
        }
        // Dimming is reapplied on every show by setting the window alpha to 0.5 with
        // FLAG_DIM_BEHIND. The dismiss listener below must undo it, or the screen stays dim after
        // the popup closes.
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(attributes);
        popupWindow.setFocusable(true);
        popupWindow.update();
        // The listener is set again on each call and replaces the previous one; it restores alpha
        // 1 and clears FLAG_DIM_BEHIND on the same window that was dimmed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = PersWalletActivity.this.activity.getWindow().getAttributes();
                attributes.alpha = 1f;
                PersWalletActivity.this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                PersWalletActivity.this.activity.getWindow().setAttributes(attributes);
            }
        });

    }

    @Override
    public void initData() {
        // The fetch is asynchronous, so the views are filled later when the presenter calls
        // showDatas.
        presenter.getDatas();
    }

    @Override
    public void showDatas(PersWalletBean mPersWalletBean) {
        // The bean is stored before the null check, so a null reply also clears the cached wallet
        // while leaving every view showing its previous text.
        this.mPersWalletBean = mPersWalletBean;
        if (this.mPersWalletBean != null) {
            //账户金额（可用金额）
            tvAccount.setText(NumberUtil.formatDecimal(mPersWalletBean.getBala()));
            //冻结余额
            tvFrozenBalance.setText(PriceShowUtils.linkTwoColorStrTwoSize("冻结余额  ", NumberUtil.formatShow(mPersWalletBean.getBalaFroz()), false, Color.parseColor("#ffffff"), 18));
            //额度
            tvQuota.setText(PriceShowUtils.linkTwoColorStrTwoSize("额        度  ", NumberUtil.formatShow(mPersWalletBean.getQuota()), false, Color.parseColor("#ffffff"), 18));
            //置换积分
            tvReplaceIntegral.setText(PriceShowUtils.linkTwoColorStrTwoSize("置换积分  ", NumberUtil.formatShow(mPersWalletBean.getBalaShop()), false, Color.parseColor("#ffffff"), 18));
            //已借资金
            if (!TextUtils.isEmpty(mPersWalletBean.getHasBala()) && NumberUtil.parseDouble(mPersWalletBean.getHasBala()) > 0d) {
                // Borrowed funds appear only when hasBala is non-empty and parses above zero. For
                // example, "12.50" shows the line, while "0" or "" hides it with GONE so it takes
                // no layout space.
                tvBorrowed.setVisibility(View.VISIBLE);
                tvBorrowed.setText(PriceShowUtils.linkTwoColorStrTwoSize("已借资金  ", NumberUtil.formatShow(mPersWalletBean.getHasBala()), false, Color.parseColor("#ffffff"), 18));
            } else {
                tvBorrowed.setVisibility(View.GONE);
            }
            //佣金
            tvCommission.setText(PriceShowUtils.linkTwoColorStrTwoSize("佣        金  ", NumberUtil.formatShow(mPersWalletBean.getBalaYj()), false, Color.parseColor("#ffffff"), 18));
            //消费额度
            tvExchangeQuota.setText(PriceShowUtils.linkTwoColorStrTwoSize("消费额度  ", NumberUtil.formatShow(mPersWalletBean.getQuotaConvert()), false, Color.parseColor("#ffffff"), 18));

            //消费积分
            tvConsumeIntegral.setText(PriceShowUtils.linkTwoColorStrTwoSize("消费积分  ", NumberUtil.formatShow(mPersWalletBean.getBalaPay()), false, Color.parseColor("#ffffff"), 18));

            // Transfer is offered only when the wallet has isOpenTr set and the user's third-party
            // id is neither empty nor the placeholder 暂无; each of the other three combinations
            // hides the button.
            if (this.mPersWalletBean.isOpenTr()) {
                if (TextUtils.isEmpty(UserInfoManager.getUserInfo().getThirdId()) || UserInfoManager.getUserInfo().getThirdId().equals("暂无")) {
                    btnTransferMoney.setVisibility(View.GONE);
                } else {
                    btnTransferMoney.setVisibility(View.VISIBLE);
                }
            } else {
                btnTransferMoney.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each case starts its screen for a result so onActivityResult can refresh the wallet. The
     * request codes are 200 quota, 100 consumption quota, 300 recharge, 400 withdraw, 600
     * commission and 500 transfer.
     */
    @OnClick({R.id.tv_quota, R.id.tv_exchange_quota, R.id.tv_commission, R.id.btn_transfer_money, R.id.btn_recharge, R.id.btn_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            //额度
            case R.id.tv_quota:
                //PersQuotaActivity
                startActivityForResult(new Intent(activity, PersQuotaActivity.class).putExtra("from", "PersWalletActivity"), 200);

                break;
            //消费额度
            case R.id.tv_exchange_quota:
                //消费额度
                startActivityForResult(new Intent(activity, ExchangeQuotaActivity.class), 100);
                break;
            //充值
            case R.id.btn_recharge:
                startActivityForResult(new Intent(activity, PersRechargeActivity.class), 300);
                break;
            //提现
            case R.id.btn_withdraw:
                startActivityForResult(new Intent(activity, PersWithdrawActivity.class), 400);
                break;
            //佣金
            case R.id.tv_commission:
                startActivityForResult(new Intent(activity, CommToXFSActivity.class), 600);
                break;
            // Forwards the available balance as the "bala" extra. This reads mPersWalletBean, and
            // showDatas makes the button visible only after a non-null wallet has been stored.
            case R.id.btn_transfer_money:
                //转账
                startActivityForResult(new Intent(activity, TransferMoneyActivity.class).putExtra("bala", mPersWalletBean.getBala())
                        , 500);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Real-name status is rechecked on every resume, so a change made on another screen takes
        // effect on return. A verified user gets realOver on any existing dialog, and an
        // unverified one gets the dialog shown again.
        if (UserInfoManager.isOnlyRealName()) {
            if (mRealNameAuthDailog != null) {
                mRealNameAuthDailog.realOver();
            }
        } else {
            if (mRealNameAuthDailog == null) {
                mRealNameAuthDailog = new RealNameAuthDailog(this);
            }
            mRealNameAuthDailog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Both the popup and the dialog are dismissed before super.onDestroy so neither is left
        // attached to the finishing activity's window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (mRealNameAuthDailog != null) {
            mRealNameAuthDailog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch runs the same refetch. It is triggered only by result 100 from the six
        // sub-screen request codes, or by the relogin success code for the relogin request; any
        // other pairing, such as a cancelled screen, leaves the shown data unchanged.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getDatas();
        } else if (requestCode == 100 && resultCode == 100) {
            presenter.getDatas();
        } else if (requestCode == 200 && resultCode == 100) {
            presenter.getDatas();
        } else if (requestCode == 300 && resultCode == 100) {
            presenter.getDatas();
        } else if (requestCode == 400 && resultCode == 100) {
            presenter.getDatas();
        } else if (requestCode == 600 && resultCode == 100) {
            presenter.getDatas();
        } else if (requestCode == 500 && resultCode == 100) {
            presenter.getDatas();
        }

    }
}
