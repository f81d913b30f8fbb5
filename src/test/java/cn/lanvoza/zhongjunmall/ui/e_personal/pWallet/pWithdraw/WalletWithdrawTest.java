/*
 * open() logs in, waits for the bank name to load and types an amount. Which flow btn_withdraw
 * takes depends on member state. With xfsCardStatus set to 2 it goes to the password dialog and
 * submits. Without that, it opens the ID-card upload dialog. After layout_personal is tapped, it
 * leads to a personal-invoice confirm. takeSide answers the album pick and the crop by replying to
 * two activity-for-result requests, writing one JPEG both to a file and as the crop output stream.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pWallet.pWithdraw;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.AppTest;
import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.dialog.InputPwdDialog;
import cn.lanvoza.zhongjunmall.dialog.UploadIdCardDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M5-M7: withdrawing balance, the ID-card upload of the XFS path and the personal-invoice application. */
public class WalletWithdrawTest extends AppTest {

    private JsonObject member() {
        // Returns member 1's record itself, so addProperty on it changes what the server later
        // sees.
        return server.store().member("1");
    }

    /** The withdraw screen loaded, with the amount typed. */
    private PersWithdrawActivity open(String amount) {
        login();
        final PersWithdrawActivity a = Robolectric.buildActivity(PersWithdrawActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_bank_name).equals("中国工商银行"));
        ((TextView) a.findViewById(R.id.et_withdraw)).setText(amount);
        return a;
    }

    @Test
    public void m5_withdrawMovesTheAmountIntoAnApplication() {
        synchronized (server.store()) {
            // Status 2 sends the withdrawal straight to the password dialog rather than the upload
            // dialog that m6 gets.
            member().addProperty("xfsCardStatus", 2);
        }
        final PersWithdrawActivity a = open("200");
        assertEquals("立即提现", text(a, R.id.btn_withdraw));
        // Withdrawing 200 pays 196.80, so 3.20 is deducted on this path. The personal path below
        // pays 298.20 for 300, which is 1.80 deducted.
        assertEquals("实际到账：196.80", text(a, R.id.tv_real_income));
        tap(a.findViewById(R.id.btn_withdraw));
        ((InputPwdDialog) ShadowDialog.getLatestDialog()).checkPwd("123456");
        waitFor(a::isFinishing);
        assertEquals(100, shadowOf(a).getResultCode());
        synchronized (server.store()) {
            // bala falls by 200 to 4800 and balaFroz rises by 200 to 400, so the amount is held
            // frozen. The application is found by taxId "4" with both amounts in two-decimal form.
            assertEquals(4800, Store.num(member(), "bala"), 0.001);
            assertEquals(400, Store.num(member(), "balaFroz"), 0.001);
            JsonObject apply = server.store().find("taxApplies", "taxId", "4");
            assertEquals("200.00", Store.str(apply, "applyAmount"));
            assertEquals("196.80", Store.str(apply, "actualAmount"));
        }
    }

    @Test
    public void m5_personalPathHasNoPaymentFee() {
        PersWithdrawActivity a = open("200");
        tap(a.findViewById(R.id.layout_personal));
        ((TextView) a.findViewById(R.id.et_withdraw)).setText("300");
        assertEquals("实际到账：298.20", text(a, R.id.tv_real_income));
    }

    @Test
    public void amountOverTheBalanceIsRefused() {
        // 5000.01 exceeds the 5000 balance by one cent. The toast is read right after the tap, and
        // bala is unchanged.
        PersWithdrawActivity a = open("5000.01");
        tap(a.findViewById(R.id.btn_withdraw));
        assertEquals("可提现金额不足", toast());
        assertEquals(5000, Store.num(member(), "bala"), 0.001);
    }

    /** Picks a photo from the album for one side of the card and crops it, as the screen asks. */
    private void takeSide(PersWithdrawActivity a, Dialog upload, int side) throws Exception {
        tap(upload.findViewById(side));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        ShadowActivity sa = shadowOf(a);
        // The first for-result request is the album pick. Answering it with a media URI makes the
        // screen start the crop request, which carries its output URI in EXTRA_OUTPUT.
        Intent pick = sa.getNextStartedActivityForResult().intent;
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 60x40 gray bitmap compressed to JPEG gives real image bytes for both places the screen
        // may read from.
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The file name depends on the side, so the front and back images are kept apart.
        File cut = new File(Environment.getExternalStorageDirectory(), side == R.id.iv_idcard_top
                ? "idcard_top_after_cut.jpeg" : "idcard_bottom_after_cut.jpeg");
        cut.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(cut)) {
            f.write(jpeg.toByteArray());
        }
        // The same bytes are also served for the crop's output URI through the content resolver
        // shadow.
        shadowOf(a.getContentResolver()).registerInputStream(out, new ByteArrayInputStream(jpeg.toByteArray()));
        sa.receiveResult(crop, Activity.RESULT_OK, null);
    }

    @Test
    public void m6_uploadIdCardPhotosPutsTheCardUnderReview() throws Exception {
        // Permissions are granted first so the album option proceeds with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PersWithdrawActivity a = open("200");
        tap(a.findViewById(R.id.btn_withdraw));
        final Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload instanceof UploadIdCardDialog);
        // Submitting before any photo is chosen shows the front-side prompt.
        tap(upload.findViewById(R.id.btn_withdraw));
        assertEquals("请拍摄并上传身份证正面", toast());
        takeSide(a, upload, R.id.iv_idcard_top);
        takeSide(a, upload, R.id.iv_idcard_bottom);
        tap(upload.findViewById(R.id.btn_withdraw));
        waitFor(() -> !upload.isShowing());
        assertEquals("身份证信息已提交，审核中", dialogText(R.id.tv_state));
        synchronized (server.store()) {
            // After upload the card status becomes 1. The last path segment of the stored front
            // URL names a non-empty file held by the server.
            assertEquals(1, (int) Store.num(member(), "xfsCardStatus"));
            String front = Store.str(member(), "idCardFront");
            assertTrue(server.file(front.substring(front.lastIndexOf('/') + 1)).length > 0);
        }
    }

    @Test
    public void m7_applyForPersonalInvoiceWithdrawal() {
        PersWithdrawActivity a = open("200");
        tap(a.findViewById(R.id.layout_personal));
        tap(a.findViewById(R.id.btn_withdraw));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The status dialog appears only after the reply, so the test waits until the latest
        // dialog has tv_state.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_state) != null);
        assertEquals("已申请，审核中", dialogText(R.id.tv_state));
        assertEquals(0, (int) Store.num(member(), "isPass"));
    }
}
