/*
 * Shows a success page whose title and detail block depend on the "flag" string extra of the
 * launching intent. initView sets up the title bar and a right-side text action, then switches on
 * the flag. Two cases show the "detail" extra formatted as a price in the left block, one shows it
 * as plain text in the center block, and two change only the title. Both the right action and the
 * back key set result code 100 and finish, so the caller gets the same result either way. The page
 * uses no presenter.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pRecharge;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;

@Layout (R.layout.activity_recharge_success)
public class RechargeSuccessActivity extends BaseActivity {

    @BindView (R.id.iv_img)
    ImageView ivImg;
    @BindView (R.id.tv_title)
    TextView tvTitle;
    @BindView (R.id.tv_left_content)
    TextView tvLeftContent;
    @BindView (R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView (R.id.layout_left)
    LinearLayout layoutLeft;
    @BindView (R.id.tv_center_content)
    TextView tvCenterContent;
    @BindView (R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView (R.id.layout_center)
    LinearLayout layoutCenter;
    @BindView (R.id.tv_right_content)
    TextView tvRightContent;
    @BindView (R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView (R.id.layout_right)
    LinearLayout layoutRight;
    // The launching intent must carry this extra, because the switch in initView throws on a null
    // String.
    private String flag;
    private String detail;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The title text is left empty here because each flag case writes its own title into
        // tvTitle.
        setTitle2 ("", 18, Color.parseColor ("#333333"), Color.parseColor ("#ffffff"));
        StatusBarUtils.setDarkStatusBarText (this, true);
        setRightText ("完成", Color.parseColor ("#FB7D34"), 16.0F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(100);
                finish();
            }
        });
        flag = getIntent ().getStringExtra ("flag");
        // A flag matching no case leaves tvTitle unset and all three detail blocks in their layout
        // state.
        switch (flag){
            case "recharge":
                tvTitle.setText ("充值成功");
                layoutLeft.setVisibility (View.VISIBLE);
                detail = getIntent ().getStringExtra ("detail");
                // The detail extra is passed raw to priceWithIcon with an empty second argument
                // and size 16. The commission_to_balance case repeats this call and differs only
                // in the left title.
                tvLeftContent.setText (PriceShowUtils.priceWithIcon (detail, "",16));
                tvLeftTitle.setText ("充值成功");
                break;
            case "quota_transfer_platform":
                tvTitle.setText ("额度转移成功");
                layoutCenter.setVisibility (View.VISIBLE);
                detail = getIntent ().getStringExtra ("detail");
                // Unlike the left block, the center block shows the detail string as given, with
                // no price formatting.
                tvCenterContent.setText (detail);
                tvCenterTitle.setText ("转移额度");
                break;
            case "quota_transfer_people":
                tvTitle.setText ("额度转让成功");
                break;
            case "商品转让":
                tvTitle.setText ("商品转让成功");
                break;
            case "commission_to_balance":
                tvTitle.setText ("佣金成功转到余额");
                layoutLeft.setVisibility (View.VISIBLE);
                detail = getIntent ().getStringExtra ("detail");
                tvLeftContent.setText (PriceShowUtils.priceWithIcon (detail, "",16));
                tvLeftTitle.setText ("转出佣金");
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // Same result code as the right-side action, so leaving by back or by that action looks
        // identical to the caller.
        setResult(100);
        finish();
    }
}
