/*
 * Lets the user exchange stock from their wholesale library for replacement points: it shows the
 * item passed in the intent, lets the count be edited between 1 and the stock, and submits after
 * agreement and confirmation. Every count change goes through setText on tvReplaceCount, whose
 * TextWatcher recomputes the points, so the points shown follow the displayed count. Confirming
 * calls WholesaleReplacePresenter.submitDatas, whose success opens RetailBuySuccessActivity; when
 * that screen returns result 100, this screen passes 100 on and closes.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleReplace;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.WholesaleLibraryBean;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.dialog.AgreementDiaolg;
import cn.lanvoza.zhongjunmall.dialog.ModifyCountDefaultMinDialog;
import cn.lanvoza.zhongjunmall.dialog.WholesaleLibraryConfirmDialog;
import cn.lanvoza.zhongjunmall.ui.b_retail.RetailBuySuccessActivity;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

@Layout(R.layout.activity_wholesale_replace)
public class WholesaleReplaceActivity extends BaseActivity<WholesaleReplacePresenter> implements WholesaleReplaceView {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_right_content)
    TextView tvRightContent;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement_name)
    TextView tvAgreementName;
    /**
     * Item passed under the WholesaleLibraryBean extra; initView dereferences it without a check,
     * so the intent has to carry it.
     */
    private WholesaleLibraryBean mBean;
    private String[] proInfos, titles, contents;
    /**
     * Count shown in tvReplaceCount; it starts at 1, and the reduce and plus buttons keep it
     * between 1 and totalCount.
     */
    private int replaceCount = 1;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_price_with_icon)
    TextView tvPriceWithIcon;
    @BindView(R.id.tv_replace_count)
    TextView tvReplaceCount;
    /**
     * Points for the current count, the barter multiple times the count: a multiple of 1.5 with
     * count 3 gives 4.5.
     */
    private double replaceIntegral;
    /**
     * Upper limit for the count, taken from the item's stock.
     */
    private int totalCount;
    private AgreementDiaolg agreementDiaolg;
    private ModifyCountDefaultMinDialog modifyCountDefaultMinDialog;
    private WholesaleLibraryConfirmDialog wholesaleLibraryConfirmDialog;

    @Override
    public WholesaleReplacePresenter initPresenter() {
        return new WholesaleReplacePresenter();
    }

    @Override
    public void initView() {
        setTitle2("申请置换", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);
        mBean = (WholesaleLibraryBean) getIntent().getSerializableExtra("WholesaleLibraryBean");
        tvSize.setVisibility(View.GONE);
        tvProName.setText(mBean.getGoodsName());
        tvPrice.setVisibility(View.VISIBLE);
        tvPrice.setText(PriceShowUtils.priceWithIcon(mBean.getPrice(), "", 18));
        tvCount.setText("×" + mBean.getStock());
        // The count is 1 at this point, so the multiple alone is the points for one item.
        replaceIntegral = NumberUtil.parseDouble(mBean.getBarterMultiple());
        tvRightContent.setText(NumberUtil.formatDecimal((replaceIntegral + "")));
        totalCount = mBean.getStock();
        // This setText runs before the watcher is attached below, so it triggers no recalculation;
        // the assignment above already covers a count of 1.
        tvReplaceCount.setText(replaceCount + "");

        // Without an image URL the default drawable is loaded through the same
        // CircleTransformation, so both cases are drawn the same way.
        if (!TextUtils.isEmpty(mBean.getGoodsImage())) {
            Picasso.get().load(mBean.getGoodsImage()).placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro).transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL)).into(ivImg);
        } else {
            Picasso.get().load(R.drawable.ic_default_pro).transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL)).into(ivImg);
        }
        tvAgreementName.setText("《置换协议》");
        tvReplaceCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the points from the new text whichever path changed the count: a
                // multiple of 2 and the text "4" give 8.
                replaceIntegral = NumberUtil.parseDouble(mBean.getBarterMultiple()) * NumberUtil.parseInt(s.toString());
                tvRightContent.setText(NumberUtil.formatDecimal(replaceIntegral + ""));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_replace_count, R.id.ibtn_reduce, R.id.ibtn_plus, R.id.tv_agreement_name, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_replace_count:
                int count = NumberUtil.parseInt(tvReplaceCount.getText().toString().trim());
                // The dialog gets the stock as its limit and the current count; its callback
                // writes the chosen count back through setText, which fires the watcher.
                modifyCountDefaultMinDialog = new ModifyCountDefaultMinDialog(activity, "修改批发置换数量", totalCount, count, new ModifyCountDefaultMinDialog.onModifyInputCount() {
                    @Override
                    public void modifyInputCount(int count) {
                        replaceCount = count;
                        tvReplaceCount.setText(replaceCount + "");
                    }
                });
                modifyCountDefaultMinDialog.show();
                break;
            case R.id.ibtn_reduce:
                // Decrement clamps at 1: from 1 it goes to 0 and is set back to 1, with no
                // message.
                replaceCount--;
                if (replaceCount < 1) {
                    replaceCount = 1;
                }
                tvReplaceCount.setText(replaceCount + "");
                break;
            case R.id.ibtn_plus:
                // Increment clamps at the stock and shows an error toast: with stock 5 and count 5
                // it becomes 6, then 5.
                replaceCount++;
                if (replaceCount > totalCount) {
                    replaceCount = totalCount;
                    ToastWithIconUtil.error("超出库存数量");
                }
                tvReplaceCount.setText(replaceCount + "");
                break;
            case R.id.tv_agreement_name:
                // The agreement dialog drives the checkbox: agreeing checks it and declining
                // unchecks it.
                agreementDiaolg = new AgreementDiaolg(activity, "《置换协议》", "", new AgreementDiaolg.onClickAgree() {
                    @Override
                    public void clickNoAgree() {
                        cbAgree.setChecked(false);
                    }

                    @Override
                    public void clickAgree() {
                        cbAgree.setChecked(true);
                    }
                });
                agreementDiaolg.show();
                break;
            case R.id.btn_submit:
                // Submission stops here until the agreement box is checked.
                if (!cbAgree.isChecked()) {
                    ToastWithIconUtil.error("请同意置换协议");
                    break;
                }
                // Input for the confirm dialog: image, name, price and the displayed count, plus
                // one title and content pair holding the formatted points.
                proInfos = new String[]{mBean.getGoodsImage(), mBean.getGoodsName(), mBean.getPrice(), tvReplaceCount.getText().toString()};
                titles = new String[]{"产生置换积分"};
                contents = new String[]{NumberUtil.formatDecimal((replaceIntegral + ""))};
                wholesaleLibraryConfirmDialog = new WholesaleLibraryConfirmDialog(activity, 3, proInfos, titles, contents, new WholesaleLibraryConfirmDialog.OnButtonClick() {
                    @Override
                    public void onConfirmClick() {
                        // The count is read again from the view at confirm time, and the goods id
                        // is turned into a string by concatenation.
                        presenter.submitDatas(mBean.getGoodsId() + "", tvReplaceCount.getText().toString().trim());
                    }
                });
                wholesaleLibraryConfirmDialog.show();
                break;
        }
    }

    @Override
    public void submitDatasSuccess(String[] contents) {
        // Passes the presenter's three result strings to the success screen as showContents,
        // tagged with from=wholesaleReplace, under request code 500.
        startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class).putExtra("from", "wholesaleReplace").putExtra("showContents", contents), 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 100 from that screen is passed back to this screen's caller before closing;
        // any other result leaves this screen open.
        if (requestCode == 500 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Each dialog that was created is dismissed before the activity is destroyed; a dialog
        // that was never opened is still null and is skipped.
        if (agreementDiaolg != null) {
            agreementDiaolg.dismiss();
        }
        if (modifyCountDefaultMinDialog != null) {
            modifyCountDefaultMinDialog.dismiss();
        }
        if (wholesaleLibraryConfirmDialog != null) {
            wholesaleLibraryConfirmDialog.dismiss();
        }
        super.onDestroy();
    }
}
