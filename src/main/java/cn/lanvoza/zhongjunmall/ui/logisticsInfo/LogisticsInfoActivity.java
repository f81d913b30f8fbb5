/*
 * Shows the tracking history of one shipment. initView reads the expressId, shoppingName and
 * shoppingCode extras, fills the two header labels and attaches an adapter over mDatas. initData
 * then asks LogisticsInfoPresenter to fetch the entries for expressId. The presenter hands the
 * parsed list back through showDatas, which refills mDatas in place and refreshes the adapter, so
 * the activity and the adapter share that one list. Each row is drawn as a vertical timeline whose
 * connector lines and marker depend on its position, and a successful re-login result repeats the
 * fetch.
 */
package cn.lanvoza.zhongjunmall.ui.logisticsInfo;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.LogisticsInfoBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_logistics_info)
public class LogisticsInfoActivity extends BaseActivity<LogisticsInfoPresenter>
        implements LogisticsInfoView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_shopping_name)
    TextView tvShoppingName;
    @BindView(R.id.tv_shopping_code)
    TextView tvShoppingCode;

    private CommonAdapter<LogisticsInfoBean> mAdapter;
    /**
     * The list object is created once and only cleared and refilled, never reassigned, because
     * initAdapter builds the adapter over this same list.
     */
    private List<LogisticsInfoBean> mDatas = new ArrayList<>();
    /**
     * expressId is kept after initView so that initData and the re-login reload send the same id.
     */
    private String expressId, shoppingName, shoppingCode;

    @Override
    public LogisticsInfoPresenter initPresenter() {
        return new LogisticsInfoPresenter();
    }


    @Override
    public void initView() {
        setTitle2("订单跟踪", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        
        // When an extra is absent, getStringExtra returns null, and string concatenation then
        // shows the prefix followed by the text "null".
        expressId = getIntent().getStringExtra("expressId");
        shoppingName = getIntent().getStringExtra("shoppingName");
        shoppingCode = getIntent().getStringExtra("shoppingCode");
        tvShoppingName.setText("快递公司：" + shoppingName);
        tvShoppingCode.setText("快递单号：" + shoppingCode);
        // initAdapter runs here, before any showDatas call, because showDatas calls
        // notifyDataSetChanged on mAdapter.
        initAdapter();
    }

    @Override
    public void initData() {
        presenter.getDatas(expressId);
    }


    @Override
    public void showDatas(List<LogisticsInfoBean> datas) {
        // Clearing and adding, rather than assigning the new list, keeps the adapter on the list
        // it already holds. For example, a reply with 4 entries leaves mDatas with exactly 4,
        // whatever it held before.
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    public void initAdapter() {
        mAdapter = new CommonAdapter<LogisticsInfoBean>(activity,
                R.layout.item_logistics_info, mDatas) {
            @Override
            protected void convert(ViewHolder holder, LogisticsInfoBean data, int position) {
                TextView tvContent = holder.getView(R.id.tv_content);
                // The first time a TextView is bound, its layout-defined colors are stored as a
                // tag keyed by its own id. Later binds of that recycled view read them back, so a
                // row once painted #333333 as the newest entry can be restored when it is reused
                // for an older one.
                if (tvContent.getTag(R.id.tv_content) == null) {
                    tvContent.setTag(R.id.tv_content, tvContent.getTextColors());
                }
                ColorStateList defaultColors = (ColorStateList) tvContent.getTag(R.id.tv_content);
                // A single entry is both first and last, so both connector lines are hidden and
                // only the marker shows. With 3 entries, position 0 hides the top line and shows
                // the marker with dark text, position 1 shows both lines with default text, and
                // position 2 shows only the top line.
                if (mDatas.size() == 1) {
                    holder.getView(R.id.view_left_line_top)
                            .setVisibility(View.INVISIBLE);
                    holder.getView(R.id.view_left_line_bottom)
                            .setVisibility(View.INVISIBLE);
                    holder.getView(R.id.iv_img_big).setVisibility(View.VISIBLE);
                    tvContent.setTextColor(Color.parseColor("#333333"));
                } else {
                    // Every branch sets both lines, the marker and the text color, because a
                    // recycled holder keeps whatever the previous row left there.
                    if (position == 0) {
                        holder.getView(R.id.view_left_line_top)
                                .setVisibility(View.INVISIBLE);
                        holder.getView(R.id.view_left_line_bottom)
                                .setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_img_big).setVisibility(View.VISIBLE);
                        tvContent.setTextColor(Color.parseColor("#333333"));
                    } else if (mAdapter.getDatas().size() - 1 == position) {
                        holder.getView(R.id.view_left_line_top)
                                .setVisibility(View.VISIBLE);
                        holder.getView(R.id.view_left_line_bottom)
                                .setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img_big).setVisibility(View.INVISIBLE);
                        tvContent.setTextColor(defaultColors);
                    } else {
                        holder.getView(R.id.view_left_line_top)
                                .setVisibility(View.VISIBLE);
                        holder.getView(R.id.view_left_line_bottom)
                                .setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_img_big).setVisibility(View.INVISIBLE);
                        tvContent.setTextColor(defaultColors);
                    }
                }
                holder.setText(R.id.tv_content, data.getContext());
                holder.setText(R.id.tv_time, data.getFtime());
            }
        };
        rvList.setAdapter(mAdapter);
    }

    /**
     * 接收数据返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens only when the re-login screen reports success, and it reuses the
        // saved expressId.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            presenter.getDatas(expressId);
        }
    }
}
