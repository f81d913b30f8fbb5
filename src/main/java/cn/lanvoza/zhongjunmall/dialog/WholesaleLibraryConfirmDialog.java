/*
 * Bottom-sheet confirmation that shows one product and asks the user to go ahead with one of three
 * actions. The caller passes the product data, the labels and a mode number, and initView fills
 * the bound views according to that mode once binding is done. The close button only dismisses.
 * The next button notifies OnButtonClick and then dismisses. The arrays are read by fixed index,
 * so their lengths must match what initView reads for the chosen mode.
 */
package cn.lanvoza.zhongjunmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.CircleTransformation;
import cn.lanvoza.zhongjunmall.utils.PriceShowUtils;
import cn.lanvoza.zhongjunmall.utils.ScreenUtils;

import com.squareup.picasso.Picasso;

public class WholesaleLibraryConfirmDialog extends Dialog{

    private Context mContext;
    /**
     * Selects the initView layout: 1 shows two description rows, 2 shows one row plus the size
     * view, and 3 shows one row. Any other value leaves the rows and the button as the layout
     * defines them.
     */
    private int from;
    private OnButtonClick listener;
    /**
     * Read by position: 0 is the image URL, 1 the name, 2 the price, and 3 the count. At least
     * four entries are needed.
     */
    private String[] proInfos;
    private String[] titles;
    private String[] contents;
    public WholesaleLibraryConfirmDialog(Context context,int from,String[] proInfos,String[] titles,String[] contents,OnButtonClick listener) {
        super(context, R.style.MyAlertDialog);
        mContext = context;
        this.from = from;
        this.listener = listener;
        this.proInfos = proInfos;
        this.titles = titles;
        this.contents = contents;
        setContentView(R.layout.dialog_wholesale_library_confirm);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ScreenUtils.getScreenWidth(context);

        Window window = getWindow();
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.frame_white_10corner_only_top));
        window.setWindowAnimations(R.style.anim_dialog_from_bottom);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initView writes to the bound views and they
        // would still be null before it.
        initView();
    }

    public void initView(){
        // A null or empty URL skips the network load and shows the default product image, with the
        // same transformation as a loaded image. The same drawable also covers loading and failed
        // loads.
        if (!TextUtils.isEmpty(proInfos[0])) {
            Picasso.get().load(proInfos[0]).placeholder(R.drawable.ic_default_pro).error(R.drawable.ic_default_pro).transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL)).into(ivImg);
        }else{
            Picasso.get().load(R.drawable.ic_default_pro).transform(new CircleTransformation(ivImg, 10, CircleTransformation.HalfType.ALL)).into(ivImg);
        }
        tvProName.setText(proInfos[1]);
        tvPrice.setVisibility(View.VISIBLE);
        tvPrice.setText(PriceShowUtils.priceWithIcon(proInfos[2],"",18));
        // Prefixes a multiplication sign, so a count of "3" shows as ×3.
        tvCount.setText("×"+proInfos[3]);
        switch (from){
            // Mode 1 reads titles[0..1] and contents[0..1], so both arrays need at least two
            // entries. Modes 2 and 3 read only index 0.
            case 1:
                layoutDes1.setVisibility(View.VISIBLE);
                layoutDes2.setVisibility(View.VISIBLE);
                tvTitle1.setText(titles[0]);
                tvTitle2.setText(titles[1]);
                tvContent1.setText(contents[0]);
                tvContent2.setText(contents[1]);
                btnNext.setText("立即寄售");
                break;
            case 2:
                tvSize.setVisibility(View.VISIBLE);
                layoutDes1.setVisibility(View.VISIBLE);
                tvTitle1.setText(titles[0]);
                tvContent1.setText(contents[0]);
                // Modes 2 and 3 recolor the single description row. Mode 1 keeps the layout's
                // colors.
                tvTitle1.setTextColor(Color.parseColor("#333333"));
                tvContent1.setTextColor(Color.parseColor("#ef4028"));
                btnNext.setText("立即提货");
                break;
            case 3:
                layoutDes1.setVisibility(View.VISIBLE);
                tvTitle1.setText(titles[0]);
                tvContent1.setText(contents[0]);
                tvTitle1.setTextColor(Color.parseColor("#333333"));
                tvContent1.setTextColor(Color.parseColor("#ef4028"));
                btnNext.setText("立即置换");
                break;
        }
    }
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_with_icon)
    TextView tvPriceWithIcon;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.layout_des1)
    LinearLayout layoutDes1;
    @BindView(R.id.layout_des2)
    LinearLayout layoutDes2;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    /**
     * ibtn_cancel has no bound field, but it is still wired for clicks. btn_next calls the
     * listener before dismiss, and a null listener throws there.
     */
    @OnClick({R.id.ibtn_cancel,R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_cancel:
                dismiss();
                break;
            case R.id.btn_next:
                listener.onConfirmClick();
                dismiss();
                break;
        }
    }
    public interface OnButtonClick {
        public void onConfirmClick();
    }
}
