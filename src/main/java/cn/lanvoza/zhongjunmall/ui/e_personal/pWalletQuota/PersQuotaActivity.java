/*
 * Shows the user's quota balances and a list of platforms that quota can be bound to or moved
 * into. The "from" extra sets the quotaType ("1" or "3"), the header label and the history link in
 * initView. initData then loads by that type through the presenter, and showDatas fills the texts
 * and the shared platform list. The bind, platform-transfer and transfer buttons open other
 * screens with request codes 200, 300 and 100; a result code 100 from any of them reloads the data
 * and, for some callers, also passes result 100 upward.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.PlatformBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord.PersRecordActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaBindPlatform.QuotaBindPlatformActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransfer.QuotaTransferActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransferPlatform.QuotaTransferPlatformActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

//个人中心   钱包首页   优惠额度首页      可能从优惠额度转入页面跳转过来
@Layout(R.layout.activity_pers_quota)
public class PersQuotaActivity extends BaseActivity<PersQuotaPresenter> implements PersQuotaView {
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.tv_forzen_quota)
    TextView tvForzenQuota;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_first_quota)
    TextView tvFirstQuota;
    @BindView(R.id.layout_btn)
    LinearLayout layoutBtn;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.layout_two_show)
    LinearLayout layoutTwoShow;
    private List<PlatformBean.QuotaPaltBean> mPlatformList = new ArrayList<>();
    private CommonAdapter<PlatformBean.QuotaPaltBean> mAdapter;
    /**
     * Caller tag from the "from" intent extra; it selects both the setup in initView and the
     * result handling in onActivityResult.
     */
    private String from;
    /**
     * Sent as the quotaType request parameter and also passed on to the platform-transfer screen.
     */
    private String quotaType;
    /**
     * Last loaded response, kept so that a platform row can pass it whole to the platform-transfer
     * screen.
     */
    private PlatformBean mPlatformBean;

    @Override
    public PersQuotaPresenter initPresenter() {
        return new PersQuotaPresenter();
    }

    @Override
    public void initView() {
        setTitle2("额度", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built before any data exists; it wraps mPlatformList, which later loads
        // fill in place.
        initAdapter();
        from = getIntent().getStringExtra("from");
        // from must be set, because switching on a null String throws NullPointerException. Any
        // other value leaves quotaType null, leaves the tip text unchanged and adds no history
        // link.
        switch (from) {
            case "PersonalFrag":
            case "PersWalletActivity":
                quotaType = "1";
                tvTip.setText("可用额度");
                layoutTwoShow.setVisibility(View.VISIBLE);
                setRightText("明细", Color.parseColor("#ffffff"), 16.0F, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "quota"));
                    }
                });
                break;
            // The transfer-quota caller uses type 3, hides the two-value row and links to a
            // different history list.
            case "TransferQuotaActivity":
                quotaType = "3";
                tvTip.setText("剩余额度");
                layoutTwoShow.setVisibility(View.GONE);
                setRightText("明细", Color.parseColor("#ffffff"), 16.0F, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "transfer_quota"));
                    }
                });
                break;
        }
    }

    @Override
    public void initData() {
        presenter.getDatas(quotaType);
    }

    @Override
    public void showDatas(PlatformBean data) {
        mPlatformBean = data;
        // An empty field keeps whatever the label showed before, so an empty value never blanks a
        // label.
        if (!TextUtils.isEmpty(mPlatformBean.getQuota())) {
            tvQuota.setText(mPlatformBean.getQuota());
        }
        if (!TextUtils.isEmpty(mPlatformBean.getQuotaFroz())) {
            tvForzenQuota.setText(PriceShowUtils.linkTwoColorStrTwoSize("冻结额度 ", mPlatformBean.getQuotaFroz(), true, Color.parseColor("#ffffff"), 16));
        }
        if (!TextUtils.isEmpty(mPlatformBean.getQuotaPriority())) {
            tvFirstQuota.setText(PriceShowUtils.linkTwoColorStrTwoSize("优先额度 ", mPlatformBean.getQuotaPriority(), true, Color.parseColor("#ffffff"), 16));
        }
        if (mPlatformBean != null && mPlatformBean.getQuotaPalt() != null) {
            // The list is cleared only when a new one arrives, so a response without quotaPalt
            // keeps the old rows.
            mPlatformList.clear();
            mPlatformList.addAll(mPlatformBean.getQuotaPalt());
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void initAdapter() {
        mAdapter = new CommonAdapter<PlatformBean.QuotaPaltBean>(activity, R.layout.item_pers_quota_platform, mPlatformList) {
            @Override
            protected void convert(ViewHolder holder, PlatformBean.QuotaPaltBean bean, int position) {
                holder.setText(R.id.tv_platform_name, bean.getPlatformName());
                // Bound rows show the bound badge and the transfer button; unbound rows show only
                // the bind button.
                holder.setVisible(R.id.tv_bind_already, bean.isBind());
                holder.setVisible(R.id.tv_to_bind, !bean.isBind());
                holder.setVisible(R.id.tv_transfer_quota, bean.isBind());

                holder.setOnClickListener(R.id.tv_platform_name, new View.OnClickListener() {//显示提示框
                    @Override
                    public void onClick(View v) {
                        ToastWithIconUtil.success(bean.getPlatformIntro());
                    }
                });

                holder.setOnClickListener(R.id.tv_to_bind, new View.OnClickListener() {//去绑定
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(new Intent(activity, QuotaBindPlatformActivity.class), 200);
                    }
                });
                holder.setOnClickListener(R.id.tv_transfer_quota, new View.OnClickListener() {//跳到转入平台页面
                    @Override
                    public void onClick(View v) {
                        // Passes the chosen row, the quota type and the whole last response, so
                        // the next screen has the data without loading it; request code 300 is
                        // matched in onActivityResult.
                        startActivityForResult(new Intent(activity, QuotaTransferPlatformActivity.class).putExtra("quotaType", quotaType)
                                .putExtra("platBean", bean).putExtra("platformBean", mPlatformBean), 300);
                    }
                });
            }
        };
        rvList.setAdapter(mAdapter);
    }

    @OnClick(R.id.btn_transfer)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_transfer://转入区额度
                // Passes the quota as currently shown on screen, trimmed, rather than the raw
                // response value; request code 100.
                startActivityForResult(new Intent(activity, QuotaTransferActivity.class).putExtra("quota", tvQuota.getText().toString().trim()), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful re-login always triggers a reload, whoever the caller was.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getDatas(quotaType);
        } else {
            // Only result code 100 from requests 100, 200 or 300 counts as a change. Opened from
            // PersonalFrag, the screen just reloads. From the wallet or transfer-quota screens it
            // also sets result 100, so that screen can refresh too. Any other from value ignores
            // these results.
            switch (from) {
                case "PersonalFrag":
                    if (requestCode == 100 && resultCode == 100) {//转入页面回调
                        presenter.getDatas(quotaType);
                    } else if (requestCode == 300 && resultCode == 100) {//转入平台额度 页面回调
                        presenter.getDatas(quotaType);
                    } else if (requestCode == 200 && resultCode == 100) {
                        presenter.getDatas(quotaType);
                    }
                    break;
                case "PersWalletActivity":
                case "TransferQuotaActivity":
                    if (requestCode == 100 && resultCode == 100) {//转入页面回调
                        setResult(100);
                        presenter.getDatas(quotaType);
                    } else if (requestCode == 300 && resultCode == 100) {//转入平台额度 页面回调
                        setResult(100);
                        presenter.getDatas(quotaType);
                    } else if (requestCode == 200 && resultCode == 100) {
                        setResult(100);
                        presenter.getDatas(quotaType);
                    }
                    break;
            }

        }

    }
}
