/*
 * Fetches resale products page by page, 10 per page, and hands each result to RetailView.
 * pageIndex holds the last page that loaded successfully, so loadMore asks for the page after it.
 * Page 1 always counts as a refresh for the view.
 */
package cn.lanvoza.zhongjunmall.ui.b_retail;

import android.support.v4.app.Fragment;

import cn.lanvoza.zhongjunmall.bean.CommProductBean;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;

import com.alibaba.fastjson.JSON;
import com.telmevan.develop.base.BasePresenter;
import com.telmevan.develop.network.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RetailPresenter extends BasePresenter<RetailView> {

    /**
     * Starts at 1, so a loadMore before any success asks for page 2.
     */
    private int pageIndex = 1;

    /**
     * 刷新数据
     */
    public void refreshData() {
        getDatas( 1 );
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        getDatas( pageIndex + 1 );
    }

    private void getDatas( final int pageNo ) {
        Map<String, String> map = new HashMap<>();
        map.put( "pageNo", "" + pageNo );
        map.put( "pageSize", "10" );

        HttpUtil.post( "https://api.shop.example/api/goodsResale/resaleShow",
                map, new HttpCallBack( getView().getBaseActivity(), true, pageNo == 1 ) {

                    @Override
                    public void onSucceed( JSONObject json, String msg ) {
                        // Replies that arrive after the presenter is torn down are dropped.
                        if (isDestory()) return;
                        if ( json.optString( "resaleGoodsList" ) == null ) return;
                        int pageTotal = json.optInt( "pageTotal" );
                        List<CommProductBean> resaleGoodsList = JSON.parseArray( json.optString( "resaleGoodsList" ), CommProductBean.class );
                        // The last page is reached when pageNo is at least pageTotal: page 3 of 3
                        // ends load-more, and so does any page when pageTotal is 0.
                        getView().showDatas( 1 == pageNo, resaleGoodsList, pageNo >= pageTotal );
                        // Updated only on success, so after a failed request the next load-more
                        // asks for the same page again.
                        pageIndex = pageNo;
                    }

                    @Override
                    public void onError( String code, String msg ) {
                        if (isDestory()) return;
                        ToastWithIconUtil.error( msg );
                        getView().loadError( 1 == pageNo );
                    }

                    @Override
                    public Fragment getFragment() {
                        return getView() != null ? getView().getBaseFragment() : null;
                    }
                } );
    }
}
