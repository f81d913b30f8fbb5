/*
 * Checks the home tab of MainActivity and the news list. openHome() opens the main screen and
 * waits until the banner pager holds every banner plus the loop's two extra pages. tapBanner()
 * pages to a banner and clicks its view, which it takes from BannerView's private page list. The
 * remaining tests drive the JavaScript bridge through reflection, the help button, and
 * NewsListActivity's paging, checking each intent that is started.
 */
package cn.lanvoza.zhongjunmall.ui.a_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.custom.BannerView;
import cn.lanvoza.zhongjunmall.ui.HtmlActivity;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.a_home.homeNews.NewsListActivity;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.wholesaleMarket.wholesaleProDetail.WholesaleMarketDetailActivity;
import cn.lanvoza.zhongjunmall.ui.d_mall.mallProductDetail.MallProDetailActivity;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** [home] D1 banners and refresh, D2 open a banner, D3 H5 bridge, D4 help centre, D5 news. */
public class HomeTest extends AppTest {

    private MainActivity main;
    private HomeFrag home;

    /** Opens the main screen on the home tab and waits for the banners (seed: 6, so 8 pages with the loop's two copies). */
    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFrag) main.getSupportFragmentManager().findFragmentById(R.id.fl_center);
        // 6 banners plus 2 loop copies give 8 pages.
        waitFor(() -> pager().getAdapter().getCount() == 8);
    }

    private ViewPager pager() {
        // The pager is BannerView's first child.
        return (ViewPager) ((BannerView) home.getView().findViewById(R.id.bv_show)).getChildAt(0);
    }

    /** Taps banner number index (from 0) as the user would after paging to it. */
    @SuppressWarnings("unchecked")
    private void tapBanner(int index) throws Exception {
        // Page 0 holds a loop copy, so banner i sits on page i + 1.
        pager().setCurrentItem(index + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // mShowViews is private, so it is read through reflection. It holds the page views in
        // pager order, which is why index + 1 is used here as well.
        Field views = BannerView.class.getDeclaredField("mShowViews");
        views.setAccessible(true);
        BannerView banner = home.getView().findViewById(R.id.bv_show);
        ((List<View>) views.get(banner)).get(index + 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void d1_bannersAndLinksLoad_pullToRefreshReloads() {
        openHome();
        assertEquals("https://cdn.store.example/html/gg/dist/index.html#/?source=2", SharedPrefrencesUtils.getShardPreferenceValue("homeUrl", ""));
        assertEquals("https://cdn.store.example/html/help.html", SharedPrefrencesUtils.getShardPreferenceValue("helpUrl", ""));
        assertEquals("https://cdn.store.example/html/personal.html", SharedPrefrencesUtils.getShardPreferenceValue("personalUrl", ""));

        synchronized (server.store()) {
            JsonObject b = new JsonObject();
            b.addProperty("banner", "");
            b.addProperty("btype", "1");
            b.addProperty("goodsId", "");
            b.addProperty("link", "https://cdn.store.example/html/activity/summer.html");
            b.addProperty("title", "夏季活动");
            // The new banner makes 7, so the pager should reach 7 + 2 = 9 pages after a refresh.
            server.store().list("banners").add(b);
        }
        home.onRefresh((SmartRefreshLayout) home.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> pager().getAdapter().getCount() == 9);
    }

    @Test
    public void d2_bannerOpensItsScreen() throws Exception {
        openHome();
        tapBanner(0); // btype 69: mall product, type 1
        Intent mall = nextStarted();
        assertEquals(MallProDetailActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("1", mall.getStringExtra("type"));
        assertEquals("301", mall.getStringExtra("goodsId"));
        tapBanner(4); // a link
        Intent html = nextStarted();
        assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());
        assertEquals("春季活动", html.getStringExtra("title"));
        assertEquals("https://cdn.store.example/html/activity/spring.html", html.getStringExtra("url"));
    }

    @Test
    public void d2_emptyLinkBannerDoesNothing() throws Exception {
        openHome();
        tapBanner(5); // "敬请期待": no link
        assertNull(nextStarted());
    }

    @Test
    public void d3_homePageLoadsAndItsBridgeOpensScreens() throws Exception {
        openHome();
        WebView web = home.getView().findViewById(R.id.web_view);
        assertEquals("https://cdn.store.example/html/gg/dist/index.html#/?source=2", shadowOf(web).getLastLoadedUrl());
        Object android = shadowOf(web).getJavascriptInterface("Android");

        bridge(android, "toNewsList");
        assertEquals(NewsListActivity.class.getName(), nextStarted().getComponent().getClassName());
        bridge(android, "toProDetail", "wholesale", "201");
        Intent wholesale = nextStarted();
        assertEquals(WholesaleMarketDetailActivity.class.getName(), wholesale.getComponent().getClassName());
        assertEquals("201", wholesale.getStringExtra("goodsId"));
        bridge(android, "toNewsDetail", "公告", "https://cdn.store.example/html/news/1.html");
        Intent news = nextStarted();
        assertEquals(HtmlActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("https://cdn.store.example/html/news/1.html", news.getStringExtra("url"));
        bridge(android, "toWholesale");
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab3)).isChecked());
    }

    /** Calls a method of the registered bridge object, as the page's script would. */
    private static void bridge(Object android, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        // getMethod finds only public methods, matched here on one String parameter per argument.
        Method m = android.getClass().getMethod(name, types);
        m.setAccessible(true);
        // The cast passes args as the argument array instead of as a single argument.
        m.invoke(android, (Object[]) args);
        // Runs whatever the bridge posted to the main thread, such as starting a screen or
        // switching a tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void d4_helpOpensHelpCentre() {
        openHome();
        home.getView().findViewById(R.id.iv_help).performClick();
        Intent help = nextStarted();
        assertEquals(HtmlActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("帮助中心", help.getStringExtra("title"));
        assertEquals("https://cdn.store.example/html/help.html", help.getStringExtra("url"));
    }

    @Test
    public void d5_newsListShowsFirstPage_itemOpensItsPage() {
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        final RecyclerView list = news.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Measuring and laying out the list creates its child views; without this, getChildAt(0)
        // has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.ll_layout).performClick();
        Intent html = nextStarted();
        assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());
        assertEquals("平台五月会员日活动公告", html.getStringExtra("title"));
        assertEquals("https://cdn.store.example/html/news/1.html", html.getStringExtra("url"));
    }

    @Test
    public void d5_newsListLoadsSecondPage() {
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        final RecyclerView list = news.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        news.onLoadMore((SmartRefreshLayout) news.findViewById(R.id.refreshLayout));
        // The first page holds 10 items and loading more adds the remaining 3, for 13.
        waitFor(() -> list.getAdapter().getItemCount() == 13); // seed: 13 news, pageSize 10
    }
}
