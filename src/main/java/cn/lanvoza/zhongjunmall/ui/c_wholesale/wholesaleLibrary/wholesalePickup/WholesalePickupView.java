/*
 * Callbacks for the pickup presenter: the spec map and address list to show, a signal after specs
 * load, and the order number with quota after submitting.
 */
package cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleLibrary.wholesalePickup;

import cn.lanvoza.zhongjunmall.bean.AddressBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;
import java.util.Map;

public interface WholesalePickupView extends BaseView{
    void showSpec(Map<String,String[]> goodsSpec);

    void showAddress(List<AddressBean> addressBeens);

    void getSpeSuccess();

    void submitSuccess(String[] contents );
}
