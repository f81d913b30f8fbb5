/*
 * Runs the mall home screen: two subsidy balances, a banner carousel and two goods grids. The type
 * "1" grid is filled from getShopZhHots and the type "2" grid from getShopXfHots. initData, a
 * pull-to-refresh, and a successful re-login result each call presenter.getDatas. The presenter
 * answers through showDatas or loadError, and both end the refresh animation. The fragment owns
 * the three lists and refills them in place, so the adapters and the banner listener built on the
 * first load see later data. The area tap and the "more" link of each section open
 * MallProListActivity with the matching type.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.MallBannerBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.BannerView;
import cn.lanvoza.zhongjunmall.custom.GridViewForScrollView;
import cn.lanvoza.zhongjunmall.ui.HtmlActivity;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductList.MallProListActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmevan.develop.base.BaseFragment;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Summary:  商场首页
 * </p>
 */
@Layout(R.layout.frag_mall)
public class MallFrag extends BaseFragment<MallPresenter>implements MallView, OnRefreshListener {

    @BindView(R.id.bv_show)
    BannerView bvShow;
    @BindView(R.id.layout_dots)
    LinearLayout layoutDots;
    @BindView(R.id.gv_replace)
    GridViewForScrollView gvReplace;
    @BindView(R.id.tv_replace_more)
    TextView tvReplaceMore;
    @BindView(R.id.iv_consume_title)
    ImageView ivConsumeTitle;
    @BindView(R.id.gv_consume)
    GridViewForScrollView gvConsume;
    @BindView(R.id.tv_consume_more)
    TextView tvConsumeMore;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_show_replace)
    TextView tvShowReplace;
    @BindView(R.id.tv_show_consume)
    TextView tvShowConsume;

    /**
     * The banner click listener reads this list by position, so its order must match the URL array
     * given to bvShow.
     */
    private List<MallBannerBean.ShopBannersBean> mBannerList = new ArrayList<>();//Banner列表

    private List<MallBannerBean.HotGoodsBean> mReplaceList = new ArrayList<>();//替换补贴商品列表

    private List<MallBannerBean.HotGoodsBean> mConsumeList = new ArrayList<>();//消费补贴商品列表

    /**
     * Each adapter is created on the first load that brings goods for its grid. After that it is
     * only notified, because it holds the same list object.
     */
    private MallAdapter mReplaceAdapter, mConsumeAdapter;//替换补贴适配器, 消费补贴适配器

    /**
     * Holds the latest response; it is only read inside showDatas.
     */
    private MallBannerBean mMallBannerBean;


    @Override
    public MallPresenter initPresenter() {
        return new MallPresenter();
    }

    @Override
    public void initView() {
        // Passes true and the colour #FB7D34 to the base class setStatusSpace.
        setStatusSpace(true, Color.parseColor("#FB7D34"));

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.ic_mall_title);
        // An ImageView with ic_mall_title replaces the text title in the title bar.
        getTitleBar().setCustomTitle(imageView);

        //默认图
        bvShow.setDefaultImg(R.drawable.banner_default);
        // A single empty URL lets the banner show its default image until real URLs arrive. The
        // same 4000L is passed again in showDatas.
        bvShow.setData(new String[]{""}, 4000L);

        //隐藏替换更多,消费更多,商品消费补贴标题图片
        tvReplaceMore.setVisibility(View.GONE);
        tvConsumeMore.setVisibility(View.GONE);
        ivConsumeTitle.setVisibility(View.GONE);

        gvReplace.setVerticalSpacing(8);
        gvReplace.setHorizontalSpacing(8);

        gvConsume.setVerticalSpacing(8);
        gvConsume.setHorizontalSpacing(8);


        //让ScrollView获取焦点
        swipeTarget.setFocusable(true);
        swipeTarget.setFocusableInTouchMode(true);
        swipeTarget.requestFocus();

        //下拉刷新
        refreshLayout.setOnRefreshListener(this);
        //不添加加载更多
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // First load. The reply arrives through showDatas or loadError.
        presenter.getDatas();
    }

    @OnClick({R.id.tv_replace_more, R.id.layout_replace_area, R.id.tv_consume_more, R.id.layout_consume_area})
    public void onClick(View view) {
        // Each area case falls through to its "more" case. For example, tapping
        // layout_replace_area runs the tv_replace_more branch and opens the list with type "1".
        switch (view.getId()) {
            case R.id.layout_replace_area:
                //替换补贴
            case R.id.tv_replace_more:
                //替换补贴更多
                startActivity(new Intent(activity, MallProListActivity.class).putExtra("type", "1"));
                break;
            case R.id.layout_consume_area:
                //消费补贴
            case R.id.tv_consume_more:
                //消费补贴更多
                startActivity(new Intent(activity, MallProListActivity.class).putExtra("type", "2"));
                break;
        }
    }


    @Override
    public void showDatas(MallBannerBean bean) {
        mMallBannerBean = bean;
        // A null bean skips every UI update but still ends the refresh below.
        if (mMallBannerBean != null) {
            //显示替换补贴—— 店铺补贴余额
            tvShowReplace.setText(NumberUtil.formatShow(mMallBannerBean.getBalaShop()));

            //显示消费补贴
            tvShowConsume.setText(NumberUtil.formatShow(mMallBannerBean.getBalaPay()));


            //加载Banner图
            if (mMallBannerBean.getShopBanners() != null && mMallBannerBean.getShopBanners().size() > 0) {
                // Lists are cleared and refilled only when the response has entries; a null or
                // empty list keeps the previous items on screen.
                mBannerList.clear();
                mBannerList.addAll(mMallBannerBean.getShopBanners());
            }
            if (mBannerList != null && mBannerList.size() > 0) {
                if (bvShow != null) {
                    // URLs are copied in list order so the banner's click position maps back to
                    // mBannerList; three banners fill urls[0] to urls[2].
                    String[] urls = new String[mBannerList.size()];
                    for (int i = 0; i < mBannerList.size(); i++) {
                        urls[i] = mBannerList.get(i).getBanner();
                    }
                    bvShow.setData(urls, 4000L);
                    bvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // Only a banner with a non-empty link opens HtmlActivity, with its
                            // title and link passed as "title" and "url".
                            if (mBannerList != null && !TextUtils.isEmpty(mBannerList.get(position).getLink())) {
                                //H5页面
                                Intent intent = new Intent(getActivity(), HtmlActivity.class);
                                intent.putExtra("title", mBannerList.get(position).getTitle());
                                intent.putExtra("url", mBannerList.get(position).getLink());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            //替换补贴商品 shopZhHots
            if (mMallBannerBean.getShopZhHots() != null && mMallBannerBean.getShopZhHots().size() > 0) {
                mReplaceList.clear();
                mReplaceList.addAll(mMallBannerBean.getShopZhHots());
            }
            if (mReplaceList != null && mReplaceList.size() > 0) {
                // The "more" link becomes visible once this section has goods and is not hidden
                // again by later loads.
                tvReplaceMore.setVisibility(View.VISIBLE);
                if (mReplaceAdapter == null) {
                    // The adapter is bound to mReplaceList itself, so later loads that refill the
                    // list only need notifyDataSetChanged.
                    mReplaceAdapter = new MallAdapter(activity, mReplaceList, "1");
                    gvReplace.setAdapter(mReplaceAdapter);
                } else {
                    mReplaceAdapter.notifyDataSetChanged();
                }
            }

            //消费补贴商品 shopXfHots
            if (mMallBannerBean.getShopXfHots() != null && mMallBannerBean.getShopXfHots().size() > 0) {
                mConsumeList.clear();
                mConsumeList.addAll(mMallBannerBean.getShopXfHots());
            }
            if (mConsumeList != null && mConsumeList.size() > 0) {
                tvConsumeMore.setVisibility(View.VISIBLE);
                // The consume section also reveals its title image, which initView hid.
                ivConsumeTitle.setVisibility(View.VISIBLE);
                if (mConsumeAdapter == null) {
                    mConsumeAdapter = new MallAdapter(activity, mConsumeList, "2");
                    gvConsume.setAdapter(mConsumeAdapter);
                } else {
                    mConsumeAdapter.notifyDataSetChanged();
                }
            }
        }
        //结束刷新
        try {
            // Any exception from finishRefresh is printed and swallowed, so showDatas always
            // returns normally.
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadError() {
        // On a failed load only the refresh animation stops; the data already on screen is left as
        // it was.
        try {
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads through the same call as the first load; load-more is turned off in
        // initView.
        presenter.getDatas();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the re-login request returns the success code; other results are
        // passed to the base class only.
        if (requestCode == ConstantValue.REQUEST_CODE_RELOGIN && resultCode == ConstantValue.RESPONSE_CODE_RELOGIN_SUCCESS) {
            //刷新首页数据
            presenter.getDatas();
        }
    }
}
