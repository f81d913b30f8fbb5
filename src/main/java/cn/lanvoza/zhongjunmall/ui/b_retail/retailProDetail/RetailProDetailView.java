/*
 * Callbacks the retail-detail presenter uses to hand parsed product data, or a failed load, to the
 * screen.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail.retailProDetail;

import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailBannerBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailContentBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailProBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface RetailProDetailView extends BaseView {
    /**
     * Receives all parsed fields in one call. Spec maps are not passed here and come from the
     * presenter's getters.
     */
    void showDatas(boolean isSales, String showQuota, String goodsUnit, List<RetailDetailBannerBean> bannerBeans, RetailDetailProBean retailDetailProBean, List<RetailDetailContentBean> contentBeans);
    /**
     * Called after hideLoading when the detail request fails, just before the error toast.
     */
    void loadError();
}
