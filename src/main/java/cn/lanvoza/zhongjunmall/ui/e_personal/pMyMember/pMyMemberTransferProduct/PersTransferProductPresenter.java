/*
 * Loads the transfer list for the view. It shows a loading state and sends a GET request, and on
 * success it passes the parsed list to showDatas. On error it goes back to the content state and
 * still shows a fixed list of three identical rows, each with a maximum count of 10, so the screen
 * does not stay empty.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pMyMember.pMyMemberTransferProduct;

import cn.lanvoza.zhongjunmall.bean.TransferProBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBackBean;

import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:商品转让
 */
public class PersTransferProductPresenter extends BasePresenter<PersTransferProductView> {

    public void getDatas() {
        // Loading goes up first, and both callbacks switch back to content before they hand over
        // rows.
        getView().showLoadingView();
        HttpUtil.get("https://api.mall.example/api/", new HttpCallBackBean<List<TransferProBean>>() {

            @Override
            public void onSucceed(List<TransferProBean> data) {
                getView().showContentView();
                getView().showDatas(data);
            }

            @Override
            public void onError(String code, String e) {
                getView().showContentView();

                List<TransferProBean> list = new ArrayList<>();
                list.add(new TransferProBean("http://images.example/shop/upload/image/1542006954031.jpg", "产品呀名字啊不好听", "888.20", "10"));
                list.add(new TransferProBean("http://images.example/shop/upload/image/1542006954031.jpg", "产品呀名字啊不好听", "888.20", "10"));
                list.add(new TransferProBean("http://images.example/shop/upload/image/1542006954031.jpg", "产品呀名字啊不好听", "888.20", "10"));
                getView().showDatas(list);

            }
        });
    }

}
