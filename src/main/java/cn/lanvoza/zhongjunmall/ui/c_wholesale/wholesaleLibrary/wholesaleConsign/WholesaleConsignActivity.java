/*
 * Shows a consignment-sale screen for one wholesale item and submits it. initView reads the item
 * bean, the operating mode and three fee rates from the launching intent. It then derives the fee,
 * consumption points, commission and net balance from the resale price. A text watcher on the
 * count view recomputes all four whenever the count text changes, so the plus and minus buttons
 * and the edit dialog refresh the totals through it. Submitting needs stock above zero and the
 * agreement box ticked, then confirms through a dialog and calls the presenter; a result of 100
 * from the success screen closes this screen as well.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesaleConsign;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

@Layout(R.layout.activity_wholesale_consign)
public class WholesaleConsignActivity extends BaseActivity<WholesaleConsignPresenter> implements WholesaleConsignView{

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_reduce_replac)
    TextView tvReduceReplac;
    @BindView(R.id.tv_add_balance)
    TextView tvAddBalance;
    @BindView(R.id.tv_agreement_name)
    TextView tvAgreementName;
    @BindView(R.id.tv_submit_count)
    TextView tvSubmitCount;
    @BindView(R.id.tv_price_with_icon)
    TextView tvPriceWithIcon;
    @BindView(R.id.tv_reduce_yjfee)
    TextView tvReduceYjfee;
    @BindView(R.id.layout_reduce_ylfee)
    LinearLayout layoutReduceYlfee;
    @BindView(R.id.view_yjfee)
    View viewYjfee;

    /**
     * Mode taken from the intent; "1" and "2" choose the shortage message on submit, and the value
     * is forwarded unchanged to the server and the result screen.
     */
    private String operating;
    private WholesaleLibraryBean mBean;
    /**
     * Starting point for the plus and minus buttons; those buttons keep it between 1 and
     * stockCount, and the edit dialog overwrites it.
     */
    private int buyCount = 1;
    private int stockCount;

    /**
     * Money values that are recomputed together; both computations set balanceAdd to balanceAll
     * minus fee, consumeIntegral and yjIncome.
     */
    private double balanceAll;
    private double fee;
    private double consumeIntegral;
    private double yjIncome;
    private double balanceAdd;
    private String[] proInfos,titles, contents;

    /**
     * Rates arrive as strings and are parsed on each use; each deduction is balanceAll multiplied
     * by its rate.
     */
    private String mProfitfee = "";
    private String mSalefee = "";
    private String mYlFee = "";

    private AgreementDiaolg agreementDiaolg;
    private ModifyCountDefaultMinDialog modifyCountDefaultMinDialog;
    private WholesaleLibraryConfirmDialog wholesaleLibraryConfirmDialog;

    @Override
    public WholesaleConsignPresenter initPresenter() {
        return new WholesaleConsignPresenter();
    }

    @Override
    public void initView() {

        setTitle2("委托寄售",18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);


        operating = getIntent().getStringExtra("operating");

        mBean = (WholesaleLibraryBean) getIntent().getSerializableExtra("WholesaleLibraryBean");

        mProfitfee = getIntent().getStringExtra("profitfee");
        mSalefee = getIntent().getStringExtra("salefee");
        mYlFee = getIntent().getStringExtra("ylFee");


        tvSize.setVisibility(View.GONE);

        tvProName.setText(mBean.getGoodsName());


        tvPrice.setVisibility(View.VISIBLE);
        tvPrice.setText(PriceShowUtils.priceWithIcon(mBean.getPrice(),"",18));

        tvCount.setText("×"+mBean.getStock());

        //委托寄售总价
        balanceAll = NumberUtil.parseDouble(mBean.getResalePrice());
        // Example: a resale price of 100 gives balanceAll 100 here; with salefee 0.05, profitfee
        // 0.1 and ylFee 0.02, the lines below give fee 5, points 10, commission 2 and balanceAdd
        // 83. These first values match the initial count of 1.
        Log.i("show","售卖总价" + balanceAll);

        //手续费
        fee = balanceAll * NumberUtil.parseDouble(mSalefee);
        Log.i("show","手续费" + fee);
        tvFee.setText(NumberUtil.formatDecimal(fee) + "元");


        //消费积分
        consumeIntegral = balanceAll * NumberUtil.parseDouble(mProfitfee);
        Log.i("show","消费积分" + consumeIntegral);
        tvReduceReplac.setText("" + NumberUtil.formatDecimal(consumeIntegral));
        //佣金盈利
        yjIncome = balanceAll * NumberUtil.parseDouble(mYlFee);
        Log.i("show","佣金盈利" + yjIncome);
        tvReduceYjfee.setText("" + NumberUtil.formatDecimal(yjIncome));

        //余额收入
        balanceAdd = balanceAll - fee -consumeIntegral - yjIncome;
        Log.i("show","余额收入" + balanceAdd);
        tvAddBalance.setText(NumberUtil.formatDecimal(balanceAdd) + "元");

        // Upper bound for the plus button and the limit passed to the edit dialog.
        stockCount = mBean.getStock();

        // This runs before the watcher is attached, so it does not trigger a recompute.
        tvSubmitCount.setText("" + buyCount);

        // A URL falls back to the default drawable while loading and on error; an empty URL loads
        // that drawable directly with the same rounded transform.
        if(!TextUtils.isEmpty(mBean.getGoodsImage())){
            Picasso.get().load(mBean.getGoodsImage()).placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        }else {
            Picasso.get().load(R.drawable.ic_default_pro)
                    .transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL))
                    .into(ivImg);
        }
        tvAgreementName.setText("《委托寄售协议》");


        // Every later setText on the count view lands here, so the displayed totals always follow
        // the visible count.
        tvSubmitCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // balanceAll scales with the parsed count: price 100 with count 3 gives 300, and a
                // 0.05 salefee then gives fee 15.
                int count2 = NumberUtil.parseInt(s.toString());
                //委托寄售总价
                balanceAll = NumberUtil.parseDouble(mBean.getResalePrice()) * count2;

                //手续费
                fee = balanceAll * NumberUtil.parseDouble(mSalefee);
                tvFee.setText(NumberUtil.formatDecimal(fee) + "元");


                //消费积分
                consumeIntegral = balanceAll * NumberUtil.parseDouble(mProfitfee);
                tvReduceReplac.setText("" + NumberUtil.formatDecimal(consumeIntegral));
                //佣金盈利
                yjIncome = balanceAll * NumberUtil.parseDouble(mYlFee);
                tvReduceYjfee.setText("" + NumberUtil.formatDecimal(yjIncome));

                //余额收入
                balanceAdd = balanceAll - fee - consumeIntegral - yjIncome;
                tvAddBalance.setText(NumberUtil.formatDecimal(balanceAdd) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_submit, R.id.ibtn_reduce, R.id.ibtn_plus, R.id.tv_agreement_name, R.id.tv_submit_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_count:

                // The current visible count seeds the dialog, and stockCount is passed as its
                // limit.
                int count2 = NumberUtil.parseInt(tvSubmitCount.getText().toString().trim());

                modifyCountDefaultMinDialog = new ModifyCountDefaultMinDialog(activity, "修改委托寄售数量", stockCount, count2, new ModifyCountDefaultMinDialog.onModifyInputCount() {
                    @Override
                    public void modifyInputCount(int count) {
                        // Syncs buyCount so later plus and minus presses step from the value
                        // chosen in the dialog.
                        buyCount = count;
                        tvSubmitCount.setText("" + buyCount);
                    }
                });

                modifyCountDefaultMinDialog.show();

                break;
            case R.id.btn_submit:
                // Checks the bean's stock, not the chosen count; an operating value other than "1"
                // or "2" returns without a message.
                if(mBean.getStock() <= 0){
                    switch (operating){
                        case "1":
                            ToastWithIconUtil.error("可寄售数量不足");
                            break;
                        case "2":
                            ToastWithIconUtil.error("可释放价值不足");
                            break;

                    }
                    return;
                }

                // The confirm dialog receives image, name, unit price and the count text, plus
                // only the total and the fee; points and commission are not passed to it.
                proInfos = new String[]{mBean.getGoodsImage(),mBean.getGoodsName(),mBean.getPrice(),(tvSubmitCount.getText().toString())};
                titles = new String[]{"售卖总价","手续费"};
                contents = new String[]{NumberUtil.formatDecimal("" + balanceAll),NumberUtil.formatDecimal("" + fee)};


         if(cbAgree.isChecked())  {
             wholesaleLibraryConfirmDialog = new WholesaleLibraryConfirmDialog(activity, 1, proInfos, titles, contents, new WholesaleLibraryConfirmDialog.OnButtonClick() {
                 @Override
                 public void onConfirmClick() {
                     // The count sent is read from the view's text at confirm time.
                     presenter.submitDatas(operating,mBean.getGoodsId()+"",tvSubmitCount.getText().toString());
                 }
             });

             wholesaleLibraryConfirmDialog.show();

         }else {
                    ToastWithIconUtil.error("请同意委托寄售协议");

                }

                break;
            case R.id.ibtn_reduce:
                buyCount--;
                // At 1, pressing minus leaves the count at 1.
                if(buyCount < 1){
                    buyCount = 1;
                }
                tvSubmitCount.setText("" + buyCount);
                break;
            case R.id.ibtn_plus:
                buyCount++;
                // With stockCount 5, a sixth press clamps back to 5 and shows a warning; with
                // stock 0, a press sets the count to 0.
                if(buyCount > stockCount){
                    buyCount = stockCount;
                    ToastWithIconUtil.error("可寄售数量不足");
                }
                tvSubmitCount.setText("" + buyCount);
                break;

            case R.id.tv_agreement_name:

                // The dialog's two buttons set the agreement checkbox that submit checks.
                agreementDiaolg = new AgreementDiaolg(activity, "《委托寄售协议》", "https://cdn.store.example/html/trans.html", new AgreementDiaolg.onClickAgree() {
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


        }
    }

    @Override
    public void submitDatasSuccess(String operating, String[] showContents) {
        // Request code 300 matches the check in onActivityResult.
        startActivityForResult(new Intent(activity, RetailBuySuccessActivity.class).putExtra("from","wholesaleConsign")
                .putExtra("operating",operating)
                .putExtra("showContents",showContents),300);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 100 from the success screen is passed up to this screen's caller and closes
        // it; any other result leaves the screen open.
        if(requestCode == 300 && resultCode == 100){

            setResult(100);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before super so that none outlives the activity window.
        if(agreementDiaolg != null){
            agreementDiaolg.dismiss();
        }
        if(modifyCountDefaultMinDialog != null){
            modifyCountDefaultMinDialog.dismiss();
        }
        if(wholesaleLibraryConfirmDialog != null){
            wholesaleLibraryConfirmDialog.dismiss();
        }
        super.onDestroy();
    }
}
