/*
 * Drives the start-up screens. StartActivity shows the agreement dialog until first_enter holds
 * the app version, and WelcomeActivity pages until welcome_version does. MainActivity switches its
 * five tabs, asks before Back exits, and compares the server's version to offer a download that is
 * handed to the installer. HtmlActivity shows a titled web page. Shared preferences, the store's
 * settings and the activities started through the shadow application carry state between steps;
 * nextStarted() consumes each started intent in turn.
 */
package cn.lanvoza.zhongjunmall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.AlertDialogFragment;
import cn.lanvoza.zhongjunmall.dialog.DeleteDialog;
import cn.lanvoza.zhongjunmall.dialog.FirstShowAgreementDiaolg;
import cn.lanvoza.zhongjunmall.ui.a_home.HomeFrag;
import cn.lanvoza.zhongjunmall.ui.b_retail.RetailFrag;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.WholesaleFrag;
import cn.lanvoza.zhongjunmall.ui.d_mall.MallFrag;
import cn.lanvoza.zhongjunmall.ui.e_personal.PersonalFrag;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** [start] A1 agreement, A2 welcome, B1 tabs, U1 version check, V1 HTML page. */
public class StartTest extends AppTest {

    @Test
    public void a1_firstStartShowsAgreement_linksOpenPages_agreeOpensWelcome() {
        // With first_enter unset, the agreement dialog opens on start.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof FirstShowAgreementDiaolg && d.isShowing());

        TextView content = d.findViewById(R.id.tv_content);
        // Spans come back in text order, and the second one is the privacy policy link.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[1].onClick(content);
        Intent html = nextStarted();
        assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());
        assertEquals("隐私政策", html.getStringExtra("title"));
        assertEquals("https://cdn.store.example/html/protocol.html", html.getStringExtra("url"));

        tap(d.findViewById(R.id.btn_ok));
        // Agreeing stores the app version "1.0.0" under first_enter, which skips the dialog next
        // time.
        assertEquals("1.0.0", SharedPrefrencesUtils.getShardPreferenceValue("first_enter", ""));
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void a1_secondStartSkipsAgreement() {
        SharedPrefrencesUtils.putShardPreferenceValue("first_enter", "1.0.0");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // Welcome opens after a delay, so one second of main-looper time is run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void a1_startWhileTheAppRunsOnlyFinishes() {
        SharedPrefrencesUtils.putShardPreferenceValue("first_enter", "1.0.0");
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class);
        // Marking the activity as not the task root before setup makes onCreate treat the app as
        // already running.
        shadowOf(c.get()).setIsTaskRoot(false);
        StartActivity start = c.setup().get();
        assertTrue(start.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Nothing is started, even after the delay has passed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void a1_disagreeThenExitFinishes() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof DeleteDialog && ask.isShowing());
        assertEquals("您若不同意隐私政策，我们很抱歉无法为您提供服务", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(start.isFinishing());
        // In the follow-up dialog, this button exits the app.
        tap(ask.findViewById(R.id.btn_cancel)); // 退出应用
        assertTrue(start.isFinishing());
        // first_enter stays empty, so the agreement shows again on the next start.
        assertEquals("", SharedPrefrencesUtils.getShardPreferenceValue("first_enter", ""));
    }

    @Test
    public void a2_welcomeLastPageOpensMainAndIsNotShownAgain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.vp_pic);
        // Five pages, so the last one has index 4.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Each page view is tagged with its own index, and the last page opens the main screen.
        pager.findViewWithTag(4).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1.0.0", SharedPrefrencesUtils.getShardPreferenceValue("welcome_version", ""));
        assertTrue(welcome.isFinishing());

        // With welcome_version stored, a new welcome screen finishes at once and moves on to main.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void b1_tabsSwitchScreensAndColours_backAsksFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] frags = {HomeFrag.class, RetailFrag.class, WholesaleFrag.class, MallFrag.class, PersonalFrag.class};
        int[] tabs = {R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4, R.id.rb_tab5};
        int orange = main.getResources().getColor(R.color.orange);
        int grey = main.getResources().getColor(R.color.black9);
        ViewGroup labels = main.findViewById(R.id.layout_tab_tv);
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(frags[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fl_center)));
            // The chosen tab's label turns orange.
            assertEquals(orange, ((TextView) labels.getChildAt(i)).getCurrentTextColor());
            if (i > 0) {
                // The label chosen just before turns back to grey.
                assertEquals(grey, ((TextView) labels.getChildAt(i - 1)).getCurrentTextColor());
            }
        }
        // The second Back within 2 s calls System.exit, which a test cannot run; the first only asks.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void u1_newerServerVersionOffersUpdate_downloadHandsFileToInstaller() throws Exception {
        synchronized (server.store()) {
            // A server version of 1.0.1 is newer than the app's 1.0.0, so an update is offered.
            server.store().settings().addProperty("appVersion", "1.0.1");
        }
        final MainActivity main = offerUpdate();
        AlertDialogFragment alert = (AlertDialogFragment) main.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.TAG);
        // The dialog cannot be cancelled, so the user must act on it.
        assertFalse(alert.isCancelable());
        View view = alert.getView();
        assertEquals("APP更新\n\n发现新版本，请下载", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
        TextView download = view.findViewById(R.id.tv_right);
        assertEquals("立即下载", download.getText().toString());

        download.performClick();
        // Waits for the installer's ACTION_VIEW intent in particular, since other starts may come
        // first.
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        });
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file goes out through the app's FileProvider with a read grant, so the installer can
        // read a file in the app's cache.
        assertEquals("cn.lanvoza.zhongjunmall.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file is named after the app's own version, not the server's.
        File apk = new File(main.getCacheDir(), "zhongjunmall-1.0.0.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("stand-in update package, version 1.0.1"));
        // The update dialog is gone once the download has finished.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.TAG));
    }

    @Test
    public void u1_failedDownloadEndsTheDialogAndInstallsNothing() {
        server.on("CheckVersion", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("version", "1.0.1");
            // The URL is built from the server's base so the download request reaches it.
            result.addProperty("url", r.baseUrl() + "/download/missing.apk"); // answered 404
            return result;
        });
        final MainActivity main = offerUpdate();
        ((AlertDialogFragment) main.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.TAG))
                .getView().findViewById(R.id.tv_right).performClick();
        waitFor(() -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The download dialog is closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No file is left for the failed download.
        assertFalse(new File(main.getCacheDir(), "missing.apk").exists());
    }

    /** MainActivity with storage granted, once its update dialog shows. */
    private static MainActivity offerUpdate() {
        // Granting storage before the activity is built lets the update check go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.TAG) != null);
        return main;
    }

    @Test
    public void u1_sameServerVersionOpensNoDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The store's default version matches the app's, so once the check settles no dialog
        // exists.
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.TAG));
    }

    @Test
    public void v1_htmlPageShowsTitleAndLoadsUrl_errorTitleHidesPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("title", "帮助中心").putExtra("url", "https://cdn.store.example/html/help.html");
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        WebView web = html.findViewById(R.id.webview);
        assertEquals("https://cdn.store.example/html/help.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(withText(html.getWindow().getDecorView(), "帮助中心"));
        // A title like this one hides the web view.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "404 Error");
        assertEquals(View.GONE, web.getVisibility());
    }
}
