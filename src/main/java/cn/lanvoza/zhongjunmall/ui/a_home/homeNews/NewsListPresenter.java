/*
 * Loads news pages from the server for NewsListView, ten items per page, and remembers the last
 * page that loaded. refreshData asks for page 1 and loadMore for the page after pageIndex.
 * pageIndex only moves in the success callback, so a failed load-more asks for the same page again
 * next time. Each result tells the view whether it replaces the list and whether the last page was
 * reached.
 */
package cn.lanvoza.zhongjunmall.ui.a_home.homeNews;

import cn.lanvoza.zhongjunmall.bean.NewsBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsListPresenter extends BasePresenter<NewsListView> {
    /**
     * Last page that loaded successfully; starts at 1, so the first loadMore asks for page 2 even
     * before any refresh.
     */
    private int pageIndex=1;

    public void refreshData(){
        getDatas(1);
    }

    public void loadMore(){
        getDatas(pageIndex+1);
    }


    public void getDatas(final int pageNo){
        Map<String,String> params=new HashMap<>();
        params.put("pageNo",pageNo+"");
        params.put("pageSize","10");
        //展示页面加载框
        getView().showLoading();
        HttpUtil.post("https://api.mall.example/mall-api/home/newsList", params, new HttpCallBack(getView().getBaseActivity(),false,pageNo==1) {
            @Override
            public void onSucceed(JSONObject data, String extra) {
                if(!isDestory()){
                    getView().hideLoading();

                    // A missing pageTotal reads as 0, which makes every page count as the last.
                    // With pageTotal 3, page 2 gives lastPage false and page 3 gives true.
                    int pageTotal=data.optInt("pageTotal");
                    List<NewsBean> list= JSON.parseArray(data.optString("newsList"),NewsBean.class);
                    getView().showDatas(pageNo==1,pageNo>=pageTotal,list);

                    // Set only after the view has the rows, so a later loadMore follows on from
                    // what is actually shown.
                    pageIndex=pageNo;
                }
            }

            @Override
            public void onError(String code, String msg) {
                if(!isDestory()){
                    getView().hideLoading();
                    // pageNo == 1 tells the view whether to stop the refresh header or the
                    // load-more footer.
                    getView().loadError(pageNo==1);
                    ToastWithIconUtil.error(msg);
                }
            }
        });
    }

}
