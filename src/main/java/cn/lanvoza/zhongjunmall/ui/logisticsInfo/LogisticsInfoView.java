/*
 * The contract through which LogisticsInfoPresenter delivers the parsed tracking entries to the
 * screen.
 */
package cn.lanvoza.zhongjunmall.ui.logisticsInfo;

import cn.lanvoza.zhongjunmall.bean.LogisticsInfoBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface LogisticsInfoView extends BaseView {

    void showDatas(List<LogisticsInfoBean> datas);

}
