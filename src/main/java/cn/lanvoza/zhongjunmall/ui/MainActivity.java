/*
 * Hosts the app's five bottom tabs and checks for a newer app version on start. initView wires the
 * RadioGroup so that selecting a tab creates or reuses that tab's fragment, swaps it into
 * fl_center and restyles the tab labels, then opens the page named by the launching intent. The
 * update check posts to the version endpoint; when a newer version is reported, a dialog asks for
 * storage permissions and then loadAPK downloads the package with OkHttp. Progress and failure
 * travel from the download thread to downloadHandler on the main thread, which drives a progress
 * dialog and launches the installer when progress reaches 100.
 */
package cn.lanvoza.zhongjunmall.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.callback.HttpCallBack;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.dialog.AlertDialogFragment;
import cn.lanvoza.zhongjunmall.ui.a_home.HomeFrag;
import cn.lanvoza.zhongjunmall.ui.b_retail.RetailFrag;
import cn.lanvoza.zhongjunmall.ui.c_wholesale.WholesaleFrag;
import cn.lanvoza.zhongjunmall.ui.d_mall.MallFrag;
import cn.lanvoza.zhongjunmall.ui.e_personal.PersonalFrag;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.VersionUpdateUtil;

import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.network.HttpUtil;
import com.telmevan.develop.util.Layout;
import com.telmevan.develop.util.NetUtils;
import com.telmevan.develop.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@Layout(R.layout.activity_main)
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.fl_center)
    FrameLayout flCenter;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.rb_tab1)
    RadioButton rbTab1;
    @BindView(R.id.rb_tab2)
    RadioButton rbTab2;
    @BindView(R.id.rb_tab3)
    RadioButton rbTab3;
    @BindView(R.id.rb_tab4)
    RadioButton rbTab4;
    @BindView(R.id.rb_tab5)
    RadioButton rbTab5;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.tv_tab5)
    TextView tvTab5;
    @BindView(R.id.layout_tab_tv)
    LinearLayout layoutTabTv;

    private long exitTime = 0;

    /**
     * Each tab fragment is built on its first selection and then kept here, so returning to a tab
     * reuses the same instance; currentFragment is the one most recently placed in fl_center.
     */
    Fragment currentFragment = null;
    Fragment homeFrag = null;
    Fragment retailFrag = null;
    Fragment wholesaleFrag = null;
    Fragment mallFrag = null;
    Fragment personalFrag = null;

    /**
     * Update-flow state shared across callbacks: url must outlive the permission request, and file
     * is written on the OkHttp thread and then read by downloadHandler to install.
     */
    private AlertDialogFragment alertDialogFragment;
    private ProgressDialog progressDialog;
    private String url;
    private String fileName;
    private File file;

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initView() {
        setTitleBarVisible(false);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Index of the previously selected tab, or -1 before any selection, so the first
            // selection has no label to restore.
            int lastIndex = -1;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its label position 0–4 in layout_tab_tv and to the
                // fragment to show, creating the fragment lazily.
                int index = 0;
                switch (checkedId) {
                    case R.id.rb_tab1:
                        if (homeFrag == null) {
                            homeFrag = new HomeFrag();
                        }
                        currentFragment = homeFrag;
                        index = 0;
                        break;
                    case R.id.rb_tab2:
                        if (retailFrag == null) {
                            retailFrag = new RetailFrag();
                        }
                        currentFragment = retailFrag;
                        index = 1;
                        break;
                    case R.id.rb_tab3:
                        if (wholesaleFrag == null) {
                            wholesaleFrag = new WholesaleFrag();
                        }
                        currentFragment = wholesaleFrag;
                        index = 2;
                        break;
                    case R.id.rb_tab4:
                        if (mallFrag == null) {
                            mallFrag = new MallFrag();
                        }
                        currentFragment = mallFrag;
                        index = 3;
                        break;
                    case R.id.rb_tab5:
                        if (personalFrag == null) {
                            personalFrag = new PersonalFrag();
                        }
                        currentFragment = personalFrag;
                        index = 4;
                        break;
                }
                // Highlights the new tab's label; the child-count and array-length checks keep
                // getChildAt and the icon lookup within range.
                if (index != -1 && layoutTabTv != null && layoutTabTv.getChildCount() > index) {
                    TextView textView = (TextView) layoutTabTv.getChildAt(index);
                    textView.setTextColor(getResources().getColor(R.color.orange));
                    if (checkedTabIcons.length > index) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(checkedTabIcons[index]), null, null);
                    }
                }
                // Restores the previous tab's label to grey with its unchecked icon; for example,
                // going from tab 1 to tab 3 greys index 0 and highlights index 2.
                if (lastIndex != -1 && layoutTabTv != null && layoutTabTv.getChildCount() > lastIndex) {
                    TextView textView = (TextView) layoutTabTv.getChildAt(lastIndex);
                    textView.setTextColor(getResources().getColor(R.color.black9));
                    if (uncheckedTabIcons.length > lastIndex) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(uncheckedTabIcons[lastIndex]), null, null);
                    }
                }
                lastIndex = index;
                // commitAllowingStateLoss lets the swap go through even after state has been
                // saved, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_center, currentFragment)
                        .commitAllowingStateLoss();
            }

        });
        // Opens the page requested by the starter through the flag_main_page extra, or the home
        // tab when the extra is absent.
        toPage(getIntent().getIntExtra("flag_main_page", ConstantValue.PAGE_HOME));
        checkUpdateVersion();
    }

    /**
     * 跳转页面
     *
     * @param flag
     */
    public void toPage(int flag) {
        // Only the home, retail and wholesale flags select a tab, by clicking the button so that
        // the listener above does the work; any other value selects nothing.
        switch (flag) {
            case ConstantValue.PAGE_HOME:
                rbTab1.performClick();
                break;
            case ConstantValue.PAGE_RETAIL:
                rbTab2.performClick();
                break;
            case ConstantValue.PAGE_WHOLESALE:
                rbTab3.performClick();
                break;
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Drawable ids in tab order, index-aligned with the label children of layout_tab_tv.
     */
    int[] checkedTabIcons = {R.drawable.main_tab1_check, R.drawable.main_tab2_check, R.drawable.main_tab3_check, R.drawable.main_tab4_check, R.drawable.main_tab5_check};
    int[] uncheckedTabIcons = {R.drawable.main_tab1_uncheck, R.drawable.main_tab2_uncheck, R.drawable.main_tab3_uncheck, R.drawable.main_tab4_uncheck, R.drawable.main_tab5_uncheck};

    @Override
    public void onShowView(String msg) {
    }

    @Override
    public void onBackPressed() {
        // Exits only on two back presses within 2000 ms: a press at t shows the hint and stores t,
        // and a press at t+1500 finishes.
        if ((System.currentTimeMillis() - exitTime) > 2000) {//System.currentTimeMillis()无论何时调用，肯定大于2000
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // After finish, the process is also ended outright.
            System.exit(0);
        }
    }

    private void checkUpdateVersion() {
        // Null parameters: the request carries only the endpoint.
        HttpUtil.post("https://api.shop.example/shop-api/CheckVersion", null, new HttpCallBack(this, false, false) {
            @Override
            public void onSucceed(JSONObject json, String msg) {
                // The response can arrive after the activity is gone, and showing a dialog then
                // would fail.
                if (isDestroyed()) {
                    return;
                }
                try {
                    String version = json.getString("version");
                    // An update is offered only when comparing the server's version with the
                    // installed version name returns true.
                    boolean runUpdate = VersionUpdateUtil.compareVersionCode(version, NetUtils.getAppVersionName(activity));
                    if (runUpdate) {
                        updateApp(json, version);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (isDestroyed()) {
                    return;
                }
                ToastWithIconUtil.error(msg);
            }
        });
    }

    private void updateApp(JSONObject json, final String version) throws JSONException {
        // Kept in the field so that onRequestPermissionsResult can start the same download after
        // the system permission prompt.
        url = json.getString("url");
        alertDialogFragment = new AlertDialogFragment.Builder()
                .setContentText("APP更新" + "\n\n" + "发现新版本，请下载")
                .setRightBtnText("立即下载")
                .setRightClickCallBack(new AlertDialogFragment.RightClickCallBack() {
                    @Override
                    public void dialogRightBtnClick() {
                        // Both permissions must be granted before downloading; otherwise they are
                        // requested under code 6666 and the download resumes in
                        // onRequestPermissionsResult.
                        int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int permissionCheck1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 6666);
                            return;
                        }
                        loadAPK(url);
                    }
                }).build();
        // Not cancelable, so the only way out of the dialog is the download button.
        alertDialogFragment.setCancelable(false);
        alertDialogFragment.show(getSupportFragmentManager(), AlertDialogFragment.TAG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the pending download only for this screen's request code and only once an update
        // URL has been stored.
        if (!TextUtils.isEmpty(url) && requestCode == 6666) {
            loadAPK(url);
        }
    }

    private void loadAPK(String url) {
        // Closes the update prompt before the progress dialog takes its place.
        if (alertDialogFragment != null) {
            alertDialogFragment.dismissAllowingStateLoss();
            alertDialogFragment = null;
        }
        // A progress-0 message shows the progress dialog right away, before any bytes arrive.
        Message message = downloadHandler.obtainMessage();
        message.what = 1;
        message.arg1 = 0;
        downloadHandler.sendMessage(message);
        Request request = new Request.Builder().url(url).build();
        // Names the file after everything following the last slash, e.g. ".../app-release.apk"
        // gives "app-release.apk"; with no slash, the whole URL is used.
        fileName = url.substring(url.lastIndexOf("/") + 1);
        OkHttpClient client = new OkHttpClient();
        // enqueue runs these callbacks on an OkHttp worker thread, so every UI update goes through
        // downloadHandler.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("loadAPK", "文件下载失败");
                // Message 2 makes the handler close the progress dialog and show the failure
                // toast.
                downloadHandler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[1024];
                FileOutputStream fos = null;
                int oldProgress = 0;
                // The app's own cache, where no other app can replace the package before it is installed
                String savePath = activity.getCacheDir().getAbsolutePath();
                try {
                    // Error statuses go to the catch block below, so an error page is never saved
                    // as the package.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    file = new File(savePath, fileName);
                    // Deleting any earlier copy first means a stale file of the same name is never
                    // installed.
                    if (file.exists()) file.delete();
                    fos = new FileOutputStream(file);
                    // Below 7.0 the installer reads the file by its path (Uri.fromFile)
                    file.setReadable(true, false);
                    long sum = 0;
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of the content length, e.g. 500 000 of 2 000 000 bytes gives 25;
                        // a message is sent only when the whole percent changes, so at most about
                        // a hundred updates are posted.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        if (oldProgress != progress) {
                            Message message = downloadHandler.obtainMessage();
                            message.what = 1;
                            message.arg1 = progress;
                            downloadHandler.sendMessage(message);
                            oldProgress = progress;
                        }
                    }
                    // Flushing before the final 100 matters, because that message triggers
                    // installation of this file.
                    fos.flush();
                    // Without a content length (-1) the loop never reports 100, so the whole file reports it here
                    if (oldProgress != 100) {
                        Message message = downloadHandler.obtainMessage();
                        message.what = 1;
                        message.arg1 = 100;
                        downloadHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // An error status or a broken read leaves no partial package and ends the download dialog
                    if (fos != null) file.delete();
                    downloadHandler.sendEmptyMessage(2);
                } finally {
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Created during field initialisation on the main thread, so this handler runs on the main
     * looper. Message 1 carries a percent in arg1, and message 2 signals failure.
     */
    Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int progress = msg.arg1;
                    Log.i("sye_http", "progress：" + progress + "");
                    // One dialog is created lazily and reused across messages; each update sets
                    // its fields again and shows it only if it is hidden.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(activity, R.style.LodingDialog);
                    }
                    progressDialog.setTitle("正在下载...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setProgress(progress);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("开始下载");
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    // 下载完成并安装
                    if (file != null && progressDialog.getProgress() == 100) {
                        // Reaching 100 with a file recorded closes the dialog and hands the
                        // package to the installer; a run that stops below 100 stays on screen
                        // until message 2.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        installApk(activity, file);
                    }
                    break;
                case 2:
                    // Failure closes the dialog only if it was ever shown, then tells the user.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.showShort("文件下载失败");
                    break;
            }
            super.handleMessage(msg);
        }

        // Launches the system installer for the downloaded package, or shows a toast if the file
        // has disappeared; an error while starting the installer is only printed.
        public void installApk(Context context, File file) {
            if (file.exists()) {
                try {
                    Uri uri = getContentUri(context, file.getPath());
                    Intent intent = new Intent();
                    // The read grant lets the installer open the content URI that FileProvider
                    // returns on newer systems.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//读取网址的权限
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort("安装包已丢失");
            }
        }

        // From API 24 the package is shared through a FileProvider content URI, whose authority
        // must match the provider declared in the manifest; older systems get a plain file URI.
        public Uri getContentUri(Context context, String path) {
            if (Build.VERSION.SDK_INT >= 24) {
                return FileProvider.getUriForFile(context,
                        "cn.lanvoza.zhongjunmall.fileprovider", new File(path));
            } else {
                return Uri.fromFile(new File(path));
            }
        }
    };
}
