package cn.lanvoza.zhongjunmall.ui.loginAndRegister;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Base of the [login] and [personal] tests: a fresh start, and the screen steps they share. */
public abstract class AccountScreens extends AppTest {

    /**
     * A fresh start: SharedPrefrencesUtils keeps the first test's prefs, so they are cleared; and
     * Picasso gets the context its manifest provider would give it.
     */
    @Before
    public void fresh() {
        SharedPrefrencesUtils.getSharedPreferences(null).edit().clear().commit();
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test
        }
    }

    /** The text of the latest toast (ToastWithIconUtil's view). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position of the screen's rv_list, laid out, or null. */
    public static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        if (rv == null) {
            return null;
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    public static String rowText(Activity a, int position, int id) {
        View row = row(a, position);
        TextView view = row == null ? null : (TextView) row.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Opens the login screen as the intent asks (the 登录 tab is shown once the looper runs). */
    public static LoginAndRegsterActivity open(Intent intent) {
        LoginAndRegsterActivity a = Robolectric.buildActivity(LoginAndRegsterActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /** Types the phone and password into the 登录 tab and taps 登录. */
    public static void logIn(Activity a, String phone, String password) {
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, password);
        click(a, R.id.btn_login);
    }

}
