/*
 * Callbacks that WholesaleMarketPresenter uses to hand a page of goods, or a failed load, to the
 * screen.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket;

import cn.lanvoza.zhongjunmall.bean.response.WholesaleMarketBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface WholesaleMarketView extends BaseView{
    void showDatas(boolean isRefresh, List<WholesaleMarketBean> beanList, boolean noMoreData);

    void loadError(boolean isRefresh);

}
