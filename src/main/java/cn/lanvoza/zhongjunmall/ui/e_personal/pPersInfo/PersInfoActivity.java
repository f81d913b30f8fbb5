/*
 * Shows the user's profile (nickname, avatar, mall number, two addresses, WeChat binding) and lets
 * the user change the avatar and the nickname. A new avatar goes through a chain of activities for
 * result: a permission request, a choice dialog, then the camera or the gallery, then a crop
 * screen. onActivityResult routes each step by request code, and the final step compresses the
 * cropped file and hands it to the presenter for upload. The fields camerUri and afterCutFile
 * carry the output locations between launching an activity and reading its result. The displayed
 * data is refreshed by a UserInfoManager listener, which is registered in initData and removed in
 * onDestroy.
 */
package cn.lanvoza.zhongjunmall.ui.e_personal.pPersInfo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.UserInfoBean;
import cn.lanvoza.zhongjunmall.config.ConstantValue;
import cn.lanvoza.zhongjunmall.custom.CircleImageView;
import cn.lanvoza.zhongjunmall.dialog.NickNameDialog;
import cn.lanvoza.zhongjunmall.dialog.UploadHeadPictrueDialog;
import cn.lanvoza.zhongjunmall.utils.SystemUtil;
import cn.lanvoza.zhongjunmall.utils.ToastWithIconUtil;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.nanchen.compresshelper.CompressHelper;
import com.squareup.picasso.Picasso;
import com.telmevan.develop.base.BaseActivity;
import com.telmevan.develop.util.Layout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

@Layout(R.layout.activity_pers_info)
public class PersInfoActivity extends BaseActivity<PersInfoPresenter> implements PersInfoView {


    /**
     * Filled by PersInfoActivity_ViewBinding before use and set back to null by its unbind, which
     * is why the info listener checks tvNickName for null.
     */
    @BindView(R.id.iv_head_portrait)
    CircleImageView ivHeadPortrait;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_regional_address)
    TextView tvRegionalAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.iv_wx_portrait)
    CircleImageView ivWxPortrait;

    /**
     * Kept so that uploadSuccess and onDestroy can dismiss it; showSelectPhoto creates a fresh one
     * each time, so only the latest instance is referenced.
     */
    private UploadHeadPictrueDialog uploadHeadPictrueDialog;
    /**
     * Recreated on every nickname click; kept only so onDestroy can dismiss it.
     */
    private NickNameDialog nickNameDialog;
    /**
     * Where the camera writes the photo; assigned when the camera starts and read when CAMERA_CODE
     * returns, because with EXTRA_OUTPUT the result Intent need not carry the image.
     */
    private Uri camerUri;
    /**
     * Crop output file; set by startImageZoom and checked when AFTER_CUT returns before it is
     * compressed.
     */
    private File afterCutFile;
    /**
     * Uri form of afterCutFile, given to the crop activity as its output target.
     */
    private Uri afterCutUri;

    @Override
    public PersInfoPresenter initPresenter() {
        return new PersInfoPresenter();
    }

    @Override
    public void initView() {
        setTitle2("个人信息", 18, Color.parseColor("#ffffff"), Color.parseColor("#FB7D34"));
        setLeftIcon(R.drawable.ic_left_square);

        // Renders the cached profile at once; showUserInfo returns early on null, so nothing is
        // filled in until the listener delivers data.
        showUserInfo(UserInfoManager.getUserInfo());
    }

    @Override
    public void initData() {
        //注册个人信息变化监听
        UserInfoManager.registerOnPreferenceChangeListener(userInfoChangeListener);
    }


    @OnClick({R.id.ll_head_portrait, R.id.ll_regional_address, R.id.ll_normal_address, R.id.ll_bind_wx, R.id.ll_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head_portrait://修改头像
                // RxPermissions emits a single Boolean that is true only when every requested
                // permission is granted, so denying any one of the three blocks the photo dialog.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            showSelectPhoto();
                        } else {
                            ToastWithIconUtil.error("App未能获取全部需要的相关权限，部分功能可能不能正常使用.");
                        }
                    }
                });
                break;
            case R.id.ll_name://修改昵称
                // The entered text goes straight to the presenter; the label itself changes only
                // later, through the info listener.
                nickNameDialog = new NickNameDialog(activity, new NickNameDialog.OnButtonClick() {
                    @Override
                    public void onSaveClick(String nickName) {
                        presenter.submitNickName(nickName);
                    }
                });
                nickNameDialog.show();
                break;
        }
    }

    /**
     * Each dialog choice starts another activity with its own request code; onActivityResult uses
     * that code to pick the next step.
     */
    private void showSelectPhoto() {
        uploadHeadPictrueDialog = new UploadHeadPictrueDialog(activity, new UploadHeadPictrueDialog.OnButtonClick() {
            @Override
            public void onClickCamera() {//相机
                // Without external storage the camera choice does nothing and shows no message.
                if (SystemUtil.hasSdcard()) {
                    Log.i("sye_http", "启动相机");
                    // Fixed name: each capture replaces the previous one, because
                    // getImageContentUri deletes and recreates the file first.
                    File tempFile = new File(Environment
                            .getExternalStorageDirectory(), "head_after_camera.jpeg");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("return-data", false);
                    // The assignment inside the call records the output Uri for onActivityResult.
                    intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, camerUri = getImageContentUri(tempFile));
                    intent.putExtra("noFaceDetection", true);
                    PersInfoActivity.this.startActivityForResult(intent, ConstantValue.CAMERA_CODE);
                }
            }

            @Override
            public void onClickAlbum() {//相册
                Log.i("sye_http", "启动相册");
                // ACTION_PICK returns the chosen image's Uri through getData() on the result
                // Intent.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, ConstantValue.ALBUM_CODE);
            }
        });
        uploadHeadPictrueDialog.show();
    }

    @Override
    public void uploadSuccess() {
        // The dialog is set in showSelectPhoto, which is the only path that leads to an upload.
        uploadHeadPictrueDialog.dismiss();
    }

    @Override
    public void submitNickNameSuccess() {
        //修改昵称成功
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step ends the chain here: camera or gallery, then crop, then
        // upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantValue.CAMERA_CODE://拍照完成
                    Log.i("sye_http", "相机拍照完成");
                    if (camerUri != null) {
                        // The captured photo is not used directly; it always goes through cropping
                        // first.
                        startImageZoom(camerUri);
                    }
                    break;
                case ConstantValue.ALBUM_CODE://相册选择完成
                    Log.i("sye_http", "选择完相册图片");
                    if (data != null) {
                        startImageZoom(data.getData());
                    }
                    break;
                case ConstantValue.AFTER_CUT://回调接收裁剪后的图片并使用
                    Log.i("sye_http", "准备裁剪");
                    // startImageZoom creates the file empty before cropping, so this check passes
                    // whenever a crop was launched.
                    if (afterCutFile != null && afterCutFile.exists()) {
                        //文件压缩
                        File file = CompressHelper.getDefault(this).compressToFile(afterCutFile);
                        presenter.uploadPictrue(file);
                    }
                    break;

            }
        }

    }

    /**
     * Launches the crop screen for the given image, writing a JPEG to a fixed file that is
     * recreated empty each time; the result returns under AFTER_CUT.
     */
    private void startImageZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");//设置要剪切的图片的路径和MIME
        intent.putExtra("crop", "true");//设置可以裁剪
        //设置剪裁后的图片的保存地址
        afterCutFile = new File(Environment
                .getExternalStorageDirectory(), "head_after_cut.jpeg");
        afterCutUri = getImageContentUri(afterCutFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, afterCutUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, ConstantValue.AFTER_CUT);
    }

    /**
     * 显示个人信息
     */
    private void showUserInfo(UserInfoBean info) {
        // Fields are filled only from non-null data; a null bean leaves the previous texts in
        // place.
        if (info == null) {
            return;
        }
        //昵称
        if (TextUtils.isEmpty(info.getNickName())) {
            // An empty nickname falls back to the account name, so the label is never left blank
            // by that field alone.
            tvNickName.setText(info.getAccount());
        } else {
            tvNickName.setText(info.getNickName());
        }
        //头像
        if (!TextUtils.isEmpty(info.getAvatar())) {
            // The same avatar URL is loaded into both image views; a failed load shows the default
            // picture.
            Picasso.get().load(info.getAvatar()).error(R.drawable.default_headpic).into(ivHeadPortrait);
            Picasso.get().load(info.getAvatar()).error(R.drawable.default_headpic).into(ivWxPortrait);

            Log.i("sye_http", "个人头像地址：" + info.getAvatar());

        } else {
            Log.i("sye_http", "没有个人头像 显示默认头像");
            Picasso.get().load(R.drawable.default_headpic).into(ivHeadPortrait);
            Picasso.get().load(R.drawable.default_headpic).into(ivWxPortrait);
        }
        //商城编号
        tvNumber.setText(info.getThirdId());
        //地区地址
        if (!TextUtils.isEmpty(info.getAreaAddress())) {
            tvRegionalAddress.setText(info.getAreaAddress());
        } else {
            tvRegionalAddress.setText("暂无");
        }
        //常住地址
        if (!TextUtils.isEmpty(info.getResidentAddress())) {
            tvAddress.setText(info.getResidentAddress());
        } else {
            tvAddress.setText("暂无");
        }
        //绑定微信
        if (!TextUtils.isEmpty(info.getWxName())) {
            tvBindWx.setText(info.getWxName());
        } else {
            tvBindWx.setText("未绑定");
        }
    }

    /**
     * 个人信息数据变化
     */
    private UserInfoManager.onUserInfoChangeListener userInfoChangeListener = new UserInfoManager.onUserInfoChangeListener() {
        @Override
        public void onUserInfoChange(UserInfoBean info) {
            if (!PersInfoActivity.this.isDestroyed() && tvNickName != null && info != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUserInfo(info);
                    }
                });
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removed first so no profile change can arrive during teardown; the open dialogs are
        // dismissed so their windows do not outlive the activity.
        UserInfoManager.removeOnPreferenceChangeListener(userInfoChangeListener);
        if (uploadHeadPictrueDialog != null)
            uploadHeadPictrueDialog.dismiss();
        if (nickNameDialog != null)
            nickNameDialog.dismiss();
        super.onDestroy();
    }

    /*
     * 删除并重新创建文件，返回其 file:// 形式的 Uri
     * */
    public Uri getImageContentUri(File imageFile) {
        // The delete result is ignored and an IOException is only printed, so a Uri is returned
        // even if the file could not be created. Example: a second camera use empties
        // head_after_camera.jpeg before the new photo is written.
        try {
            if (imageFile.exists()) {
                imageFile.delete();
            }
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(imageFile);
    }
}
