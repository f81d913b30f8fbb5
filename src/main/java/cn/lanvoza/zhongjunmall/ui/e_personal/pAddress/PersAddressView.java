/*
 * The callbacks PersAddressPresenter uses to deliver a page of addresses, or to report a failed
 * load, to the address list screen.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pAddress;

import cn.lanvoza.zhongjunmall.bean.AddressBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface PersAddressView extends BaseView {

    //加载完成
    void showDatas(boolean isRefresh, boolean isLastPage, List<AddressBean> datas);

    //加载错误
    void loadError(boolean isRefresh);
}
