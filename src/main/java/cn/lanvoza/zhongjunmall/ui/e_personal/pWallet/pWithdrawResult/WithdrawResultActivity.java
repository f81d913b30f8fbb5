/*
 * Shows the steps of one withdrawal as a vertical timeline. initView keeps the "id" extra and
 * builds the adapter, so it must run before initData, which sends that id to the presenter. The
 * presenter's callback showDatas refills the shared mDatas list. Row drawing picks the icon and
 * connector lines by position, and an EmptyWrapper shows a placeholder layout while the list is
 * empty. Pressing back returns result code 100 to the caller.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdrawResult;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.WithdrawResultBean;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.StatusBarUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

//提现   结果
@Layout(R.layout.activity_withdraw_result)
public class WithdrawResultActivity extends BaseActivity<WithdrawResultPresenter> implements WithdrawResultView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private CommonAdapter<WithdrawResultBean> mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Shared by reference with mAdapter and only ever changed in place, so the adapter keeps
     * seeing the same list.
     */
    private List<WithdrawResultBean> mDatas = new ArrayList<>();
    /**
     * Withdrawal detail id from the "id" intent extra; it is null if the extra is absent and is
     * passed on to the request as-is.
     */
    private String id;

    @Override
    public WithdrawResultPresenter initPresenter() {
        return new WithdrawResultPresenter();
    }

    @Override
    public void initView() {
        setTitle2("结果详情", 18, Color.parseColor("#333333"), Color.parseColor("#ffffff"));
        setLeftIcon(R.drawable.ic_left_black);
        StatusBarUtils.setDarkStatusBarText(this, true);
        rvList.setLayoutManager(new LinearLayoutManager(activity));

        id=getIntent().getStringExtra("id");
        initAdapter();
    }

    @Override
    public void initData() {
        presenter.getDatas(id);
    }

    @Override
    public void showDatas(List<WithdrawResultBean> list) {
        // Replaces rather than appends, so a repeated load does not duplicate rows; list must not
        // be null, since addAll would throw.
        mDatas.clear();
        mDatas.addAll(list);
        // Notifies the wrapper rather than mAdapter, so the wrapper can switch between the empty
        // placeholder and the rows.
        mEmptyWrapper.notifyDataSetChanged();
    }

    public void initAdapter() {
        mAdapter = new CommonAdapter<WithdrawResultBean>(activity, R.layout.item_pers_record_withdraw_result, mDatas) {
            @Override
            protected void convert(ViewHolder holder, WithdrawResultBean bean, int position) {
                // The last-row test comes first, so a one-row list takes this branch and, being
                // row 0 too, hides the top line. With three rows, row 0 gets the top icon and only
                // a bottom line, row 1 gets both lines, and row 2 gets the bottom icon and only a
                // top line.
                if (position == getItemCount() - 1) {
                    holder.setImageResource(R.id.iv_img_big, R.drawable.ic_withdraw_result_bottom);
                    holder.getView(R.id.view_left_line_top).setVisibility((position == 0) ? View.INVISIBLE : View.VISIBLE);
                    holder.getView(R.id.view_left_line_bottom).setVisibility(View.INVISIBLE);
                    holder.setBackgroundColor(R.id.view_left_line_top, Color.parseColor("#D8D8D8"));
                } else if (position == 0) {
                    holder.setImageResource(R.id.iv_img_big, R.drawable.ic_withdraw_result_top);
                    holder.getView(R.id.view_left_line_top).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.view_left_line_bottom).setVisibility(View.VISIBLE);
                    holder.setBackgroundColor(R.id.view_left_line_bottom, Color.parseColor("#FB7D34"));
                } else {
                    holder.setImageResource(R.id.iv_img_big, R.drawable.ic_withdraw_result_bottom);
                    holder.getView(R.id.view_left_line_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.view_left_line_bottom).setVisibility(View.VISIBLE);
                    holder.setBackgroundColor(R.id.view_left_line_top, Color.parseColor("#D8D8D8"));
                    holder.setBackgroundColor(R.id.view_left_line_bottom, Color.parseColor("#D8D8D8"));
                }
                holder.setText(R.id.tv_content, bean.getContent());
                holder.setText(R.id.tv_time, bean.getTime());
            }
        };
        mEmptyWrapper = new EmptyWrapper<WithdrawResultBean>(mAdapter);
        // Shown in place of rows while mDatas is empty, including before the first response
        // arrives.
        mEmptyWrapper.setEmptyView(R.layout.empty_record);
        rvList.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onBackPressed() {
        // Sends result code 100 to the activity that started this one, then closes, instead of the
        // default back handling.
        setResult(100);
        finish();
    }
}
