/*
 * Shows the user's quota summary and opens the screens for releasing or transferring quota.
 * initData asks TransferQuotaPresenter for the figures, which come back through showDatas and are
 * kept in mTransferQuotaBean for the rules dialog and the release screen. Release opens with
 * request code 200 and transfer with 100. When either returns result 100, or when a relogin
 * succeeds, onActivityResult fetches the figures again.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.transferQuota;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.dialog.ShowIntroDiaolg;
import cn.lanvoza.zhongjunmall.ui.e_personal.pNewRetail.releaseQuota.ReleaseQuotaActivity;
import cn.lanvoza.zhongjunmall.ui.e_personal.pWalletQuota.PersQuotaActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

@Layout(R.layout.activity_transfer_quota)
public class TransferQuotaActivity extends BaseActivity<TransferQuotaPresenter> implements TransferQuotaView {
    @BindView(R.id.tv_total_quota)
    TextView tvTotalQuota;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_leave_quota)
    TextView tvLeaveQuota;
    @BindView(R.id.tv_releaseable)
    TextView tvReleaseable;
    @BindView(R.id.tv_each_release)
    TextView tvEachRelease;
    @BindView(R.id.tv_released)
    TextView tvReleased;
    @BindView(R.id.tv_to_release)
    TextView tvToRelease;
    @BindView(R.id.tv_to_transfer)
    TextView tvToTransfer;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    /**
     * Null until the first successful load and replaced on every reload, so the rules and release
     * clicks check it before use.
     */
    private TransferQuotaBean mTransferQuotaBean;
    private ShowIntroDiaolg showIntroDiaolg;
    @Override
    public TransferQuotaPresenter initPresenter() {
        return new TransferQuotaPresenter();
    }

    @Override
    public void initView() {
        setTitle2("转移额度", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
    }

    @Override
    public void initData() {
        presenter.getDatas();
    }

    @Override
    public void showDatas(TransferQuotaBean transferQuotaBean) {
        this.mTransferQuotaBean=transferQuotaBean;
        // A null bean leaves every label unchanged, so earlier figures stay on screen.
        if (mTransferQuotaBean!=null){
            //Transfer total quota
            tvTotalQuota.setText(PriceShowUtils.linkTwoColorStrTwoSize("转移总额度：",mTransferQuotaBean.getRidSumQuota(),true,
                    Color.parseColor("#333333"),16));
            //des
            tvDes.setText(mTransferQuotaBean.getOriginalQuota());
            //leave quota
            tvLeaveQuota.setText(NumberUtil.formatDecimal(mTransferQuotaBean.getSurplusRidQuota()));
            //releaseable
            tvReleaseable.setText(NumberUtil.formatDecimal(mTransferQuotaBean.getSumQuota()));
            //each release
            tvEachRelease.setText(NumberUtil.formatDecimal(mTransferQuotaBean.getUsedRidQuota()));
            // usedRidDay is joined to the period suffix as it is, with no number formatting.
            tvReleased.setText(mTransferQuotaBean.getUsedRidDay()+"期");
        }
    }

    /**
     * Only the transfer case can run without loaded data. The other two cases check
     * mTransferQuotaBean first.
     */
    @OnClick({R.id.tv_rules,R.id.tv_to_release,R.id.tv_to_transfer})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_rules:
                // No data yet, or a null or empty protocol text, shows a toast instead of opening an
                // empty dialog.
                if (mTransferQuotaBean!=null&&!TextUtils.isEmpty(mTransferQuotaBean.getProtocolMsg())){
                    showIntroDiaolg=new ShowIntroDiaolg(activity, "规则说明",mTransferQuotaBean.getProtocolMsg());
                    showIntroDiaolg.show();
                }else {
                   ToastWithIconUtil.error("暂无数据");
                }
                break;
            case R.id.tv_to_release:
                if (mTransferQuotaBean == null) {
                    ToastWithIconUtil.error("暂无数据");
                    break;
                }
                // The whole bean travels as a Serializable extra under "bean", and
                // ReleaseQuotaActivity reads it in initView.
                startActivityForResult(new Intent(activity, ReleaseQuotaActivity.class).putExtra("bean",mTransferQuotaBean),200);
                break;
            // This launch is tagged with this screen's name in the "from" extra. A result of 100
            // under request code 100 triggers a reload.
            case R.id.tv_to_transfer:
                //转移额度
                startActivityForResult(new Intent(activity, PersQuotaActivity.class).putExtra("from","TransferQuotaActivity"),100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other pair falls through without reloading, including a plain back press, which
        // leaves the result cancelled.
        if (requestCode==ConstantValue.REQUEST_CODE_RELOGIN&&resultCode==ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS){
            presenter.getDatas();
            return;
        }
        //额度转移
        if (requestCode==100&&resultCode==100){
            presenter.getDatas();
            return;
        }
        //额度释放
        if (requestCode==200&&resultCode==100){
            presenter.getDatas();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so a rules dialog left open does not
        // outlive the window.
        if (showIntroDiaolg!=null){
            showIntroDiaolg.dismiss();
        }
        super.onDestroy();
    }
}
