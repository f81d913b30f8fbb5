/*
 * Callbacks that MallProDetailPresenter drives. showDatas receives the banner images, the detail
 * bean and the image-text content after a successful load, and loadError follows a failed one.
 */
package cn.lanvoza.zhongjunmall.ui.d_mall.mallProductDetail;

import cn.lanvoza.zhongjunmall.bean.response.MallDetailProBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailBannerBean;
import cn.lanvoza.zhongjunmall.bean.retailDetail.RetailDetailContentBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface MallProDetailView extends BaseView {
    void showDatas(List<RetailDetailBannerBean> goodsImgs, MallDetailProBean goodsDetails, List<RetailDetailContentBean> goodsImgTxt);
    void loadError();
}
