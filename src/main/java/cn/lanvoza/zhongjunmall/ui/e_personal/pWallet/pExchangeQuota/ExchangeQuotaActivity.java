/*
 * Shows the user's consumption quota and the platforms it can be bound to or transferred to.
 * initView sets up the toolbar and builds the list adapter over mPlatformList. initData asks the
 * presenter for quota type "2", and the presenter's showDatas callback refills that list in place
 * and refreshes the adapter. Each row opens either the bind screen or the transfer screen with
 * request code 100. A result of 100, or a relogin success, sets result 100 for this screen's
 * caller and reloads the data.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pExchangeQuota;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.PlatformBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecord.PersRecordActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaBindPlatform.QuotaBindPlatformActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.quotaTransferPlatform.QuotaTransferPlatformActivity;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_exchange_quota)
public class ExchangeQuotaActivity extends BaseActivity<ExchangeQuotaPresenter> implements ExchangeQuotaView {

    /**
     * Backing list handed to the adapter in initAdapter; showDatas clears and refills this same
     * instance, because assigning a new list would leave the adapter showing the old one.
     */
    private List<PlatformBean.QuotaPaltBean> mPlatformList = new ArrayList<>();
    private CommonAdapter<PlatformBean.QuotaPaltBean> mAdapter;
    /**
     * Last response from the server; the transfer screen receives it whole as the "platformBean"
     * extra.
     */
    private PlatformBean mPlatformBean;


    @BindView(R.id.tv_exchange_quota)
    TextView tvExchangeQuota;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public ExchangeQuotaPresenter initPresenter() {
        return new ExchangeQuotaPresenter();
    }

    @Override
    public void initView() {
        setTitle2("消费额度", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        setRightText("明细", Color.parseColor("#ffffff"), 16.0F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record screen receives "exchange_quota" under "from"; the recharge screen
                // passes "recharge" under the same key.
                startActivity(new Intent(activity, PersRecordActivity.class).putExtra("from", "exchange_quota"));
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter exists before initData's request returns; showDatas still checks it for null
        // before notifying.
        initAdapter();
    }

    @Override
    public void initData() {
        // "2" is the quota type sent to the server, and the same value is used again for the
        // reload in onActivityResult and for the transfer screen's "quotaType" extra.
        presenter.getDatas("2");
    }

    @Override
    public void showDatas(PlatformBean datas) {

        mPlatformBean = datas;
        // The quota text is replaced only when the server sends a non-empty value, so an empty
        // quota leaves the previous text on screen.
        if (!TextUtils.isEmpty(mPlatformBean.getQuota())) {
            tvExchangeQuota.setText(mPlatformBean.getQuota());
        }

        // A null platform list leaves the current rows as they are instead of clearing them.
        if (mPlatformBean != null && mPlatformBean.getQuotaPalt() != null) {
            mPlatformList.clear();
            mPlatformList.addAll(mPlatformBean.getQuotaPalt());
        }

        if (mAdapter != null) mAdapter.notifyDataSetChanged();

    }

    public void initAdapter() {
        mAdapter = new CommonAdapter<PlatformBean.QuotaPaltBean>(activity, R.layout.item_pers_quota_platform, mPlatformList) {
            @Override
            protected void convert(ViewHolder holder, final PlatformBean.QuotaPaltBean item, int position) {

                holder.setText(R.id.tv_platform_name, item.getPlatformName());
                // A bound row shows the "already bound" label and the transfer button; an unbound
                // row shows only the bind button.
                holder.setVisible(R.id.tv_bind_already, item.isBind());
                holder.setVisible(R.id.tv_to_bind, !item.isBind());
                holder.setVisible(R.id.tv_transfer_quota, item.isBind());

                holder.setOnClickListener(R.id.tv_platform_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the platform name shows that platform's intro as a success
                        // toast.
                        ToastWithIconUtil.success(item.getPlatformIntro());
                    }
                });

                holder.setOnClickListener(R.id.tv_to_bind, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bind screen is opened without the row item, and only its result of
                        // 100 triggers a reload.
                        startActivityForResult(new Intent(activity, QuotaBindPlatformActivity.class), 100);
                    }
                });

                holder.setOnClickListener(R.id.tv_transfer_quota, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The transfer screen gets quota type "2", the tapped row and the whole
                        // response, again under request code 100.
                        startActivityForResult(new Intent(mContext, QuotaTransferPlatformActivity.class).putExtra("quotaType", "2")
                                .putExtra("platBean", item).putExtra("platformBean", mPlatformBean), 100);
                    }
                });
            }
        };
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Because && binds tighter than ||, either pair matches: the relogin request with a
        // relogin-success result, or request 100 with result 100.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS || requestCode == 100 && resultCode == 100) {

            // Result 100 is passed up so the screen that opened this one can refresh as well, and
            // then this screen fetches the data again.
            setResult(100);
            presenter.getDatas("2");
        }
    }
}
