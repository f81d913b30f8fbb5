/*
 * Drives the personal-info screen: the avatar change via camera or album, then crop, then upload;
 * the denied-permission path; the nickname dialog; and the cached profile fields of two members.
 * changeAvatar plays the outside apps by writing a JPEG where each was told to save, then feeding
 * back the result Intent. The screen then uploads, and the test waits for the cached avatar URL to
 * change.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPersInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.loginAndRegister.AccountScreens;
import cn.lanvoza.zhongjunmall.dialog.UploadHeadPictrueDialog;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.Store;

/** [personal] J2 avatar, J3 nickname, J4 profile. */
public class PersInfoTest extends AccountScreens {

    /**
     * The three permissions the avatar flow uses; without them the tap asks for permission
     * instead, as the denied test shows.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Writes a small JPEG where the camera or crop app was told to put its picture. */
    private static void photo(String name) throws Exception {
        // A solid 64×48 bitmap is enough, since the upload check looks only at the JPEG start
        // bytes 0xFF 0xD8.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3D8AF7);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** 头像 → the camera (or album) app → the crop app → the upload; answers what each app would. */
    private String changeAvatar(PersInfoActivity a, boolean camera) throws Exception {
        // The avatar from before the change is kept so the wait below ends only once a new URL is
        // cached.
        String before = UserInfoManager.getUserInfo().getAvatar();
        click(a, R.id.ll_head_portrait);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UploadHeadPictrueDialog);
        d.findViewById(camera ? R.id.tv_take_photo : R.id.tv_photo_album).performClick();
        ShadowActivity.IntentForResult taken = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, taken.intent.getAction());
        // The camera result comes back with no data, so the screen reads the file it named; the
        // album result carries a file Uri instead.
        photo(camera ? "head_after_camera.jpeg" : "album.jpeg");
        shadowOf(a).receiveResult(taken.intent, Activity.RESULT_OK, camera ? null
                : new Intent().setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "album.jpeg"))));

        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop output is written before its result is delivered, since handling that result
        // reads the file and uploads it.
        photo("head_after_cut.jpeg");
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitFor(() -> !UserInfoManager.getUserInfo().getAvatar().equals(before));
        return UserInfoManager.getUserInfo().getAvatar();
    }

    @Test
    public void j2_cameraOrAlbumThenCropUploadsTheAvatar() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersInfoActivity a = Robolectric.buildActivity(PersInfoActivity.class).setup().get();
        // Both paths run in turn, and the final URL must sit under the server's /files/ path and
        // equal the member's stored avatar.
        changeAvatar(a, true);
        String avatar = changeAvatar(a, false);
        assertTrue(avatar.startsWith(server.url() + "/files/"));
        synchronized (server.store()) {
            assertEquals(avatar, Store.str(server.store().member("1"), "avatar"));
        }
        // The name after the last slash fetches the stored bytes, which must begin with the JPEG
        // marker 0xFF 0xD8.
        byte[] uploaded = server.file(avatar.substring(avatar.lastIndexOf('/') + 1));
        assertEquals((byte) 0xFF, uploaded[0]);
        assertEquals((byte) 0xD8, uploaded[1]);
    }

    @Test
    public void j2_deniedCameraPermissionShowsTheMessage() {
        login();
        PersInfoActivity a = Robolectric.buildActivity(PersInfoActivity.class).setup().get();
        click(a, R.id.ll_head_portrait);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // All three permissions are denied, so the screen shows the permission toast and does not
        // open the picture dialog.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("App未能获取全部需要的相关权限，部分功能可能不能正常使用.", toast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !(ShadowDialog.getLatestDialog() instanceof UploadHeadPictrueDialog));
    }

    @Test
    public void j3_changeTheNickname() {
        login();
        PersInfoActivity a = Robolectric.buildActivity(PersInfoActivity.class).setup().get();
        click(a, R.id.ll_name);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.cet_input_nick)).setText("  小明同学 ");
        d.findViewById(R.id.bt_save).performClick();
        // The padded input is trimmed, and the same trimmed name must show on screen and in the
        // store.
        waitFor(() -> text(a, R.id.tv_nick_name).equals("小明同学"));
        synchronized (server.store()) {
            assertEquals("小明同学", Store.str(server.store().member("1"), "nickName"));
        }
    }

    @Test
    public void j4_profileShowsTheCachedInfo() {
        login();
        PersInfoActivity a = Robolectric.buildActivity(PersInfoActivity.class).setup().get();
        assertEquals("ZJ100001", text(a, R.id.tv_number));
        assertEquals("北京市 北京市 朝阳区", text(a, R.id.tv_regional_address));
        assertEquals("小明", text(a, R.id.tv_bind_wx));

        // A second member with no address and no wx binding shows 暂无 and 未绑定; these fields come
        // from the info cached at login, so no wait is needed.
        login("13800000003", "c123456");
        PersInfoActivity b = Robolectric.buildActivity(PersInfoActivity.class).setup().get();
        assertEquals("暂无", text(b, R.id.tv_address));
        assertEquals("未绑定", text(b, R.id.tv_bind_wx));
    }
}
