package cn.lanvoza.zhongjunmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.StartActivity;
import cn.lanvoza.zhongjunmall.ui.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app here (Robolectric is its host): the stand-in server (see AppTest), the launcher
 * StartActivity, a tap on 同意, the welcome guide paged through to its last page, then a PNG of each
 * main tab in target/screens/ (tab1-home.png ... tab5-personal.png). Run: mvn -q -B test -Dtest=StartAppScreens
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppScreens extends AppTest {

    private static final int[] TABS = {R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4, R.id.rb_tab5};
    private static final String[] NAMES = {"tab1-home", "tab2-retail", "tab3-wholesale", "tab4-mall", "tab5-personal"};

    @Test
    public void startAppAndShootTabs() throws Exception {
        // A first start: AppTest has cleared the prefs and given Picasso its context.
        Robolectric.buildActivity(StartActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.btn_ok).performClick(); // 同意
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        // The welcome guide: page through it, then tap its last page.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager guide = welcome.findViewById(R.id.vp_pic);
        for (int page = 1; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        guide.findViewWithTag(guide.getCurrentItem()).performClick();
        next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        File dir = new File("target/screens");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TABS[i]).performClick();
            for (int k = 0; k < 3; k++) {
                settle();
                // Lets time pass on the app's clock, so Picasso's image fade-in completes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            File png = new File(dir, NAMES[i] + ".png");
            shoot(main.getWindow().getDecorView(), png);
            System.out.println("screen: " + png.getAbsolutePath());
        }
    }

    private static void shoot(View decor, File png) throws Exception {
        int w = decor.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
