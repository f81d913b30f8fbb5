/*
 * The callbacks LogisticsPackagePresenter uses to report either a loaded package list with its
 * count, or a failed load through loadError.
 */
package cn.lanvoza.zhongjunmall.ui.logisticsPackage;

import cn.lanvoza.zhongjunmall.bean.LogisticsPackgeBean;

import com.telmevan.develop.base.BaseView;

import java.util.List;

public interface LogisticsPackageView extends BaseView {

    void showDatas(String expressCount, List<LogisticsPackgeBean> datas);

    void loadError();
}
