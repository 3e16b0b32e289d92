/*
 * This fragment shows the signed-in user's profile (phone, shop with name, avatar, app version)
 * and sends taps on its rows to other screens, logout, account deletion or a version check. The
 * avatar flow starts with a permission request, then a gallery pick (or a camera shot chosen
 * through the picker popup's event). onActivityResult then runs a square uCrop crop and a
 * multipart upload under R.id.updatePersonnel. On success the stored password is used to log in
 * again under R.id.login, and the returned UserInfo is saved and its avatar reloaded. Network
 * replies come back through onSuccess and onFail, keyed by the request id each call was created
 * with.
 */
package com.veltevik.ui.user;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.VersionRenewalBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.logic.db.UserDao;
import com.veltevik.ui.views.DialogSelectPicType;
import com.veltevik.utils.AntiShake;
import com.veltevik.utils.ApkUtils;
import com.veltevik.utils.CProgressDialogUtils;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.file.FileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Calls such as requestOkhttpSimple, showProgress, switchTo and getEventBus are not declared here,
 * so they come from BaseFragment. handlerMeg, onSuccess and onFail override its callbacks.
 */
public class UserFragment extends BaseFragment {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.my_image_view)
    RoundedImageView myImageView;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.linear_class)
    LinearLayout linearClass;
    @BindView(R.id.linear_yuyue)
    LinearLayout linearYuyue;
    @BindView(R.id.linear_password)
    LinearLayout linearPassword;
    @BindView(R.id.linear_version)
    LinearLayout linearVersion;
    @BindView(R.id.linear_out)
    LinearLayout linearOut;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.linear_keqing_collect)
    LinearLayout linearKeqingCollect;
    @BindView(R.id.linear_genjin_collect)
    LinearLayout linearGenjinCollect;
    @BindView(R.id.linear_advice)
    LinearLayout linearAdvice;
    @BindView(R.id.linear_help)
    LinearLayout linearHelp;
    @BindView(R.id.linear_update)
    LinearLayout linearUpdate;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    /**
     * Created in init with Glide.with(this), so image loads follow this fragment's lifecycle;
     * onSuccess reuses it to refresh the avatar.
     */
    private RequestManager requestManager;
    /**
     * Local user store; each write path calls deleteAll before add, so it holds at most the one
     * current user.
     */
    private UserDao userDao;
    /**
     * Snapshot taken in init; the deletion and upload requests read personnelId and shopId from
     * it, so those paths need a signed-in user.
     */
    private UserInfo userInfo;

    /**
     * Requested as one group; RxPermissions' request emits a single Boolean that is true only when
     * every permission in the array is granted.
     */
    private static final String[] permissionsGroup = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Picker popup built once in init and given the event bus, so the user's choice arrives in
     * handlerMeg as a selectPicType message.
     */
    private DialogSelectPicType dialogThree;
    private Uri mUri;
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private int picType = 0;  //0-->拍照 1--->相册
    private Uri mProviderUri;
    /**
     * Request codes for camera (201) and gallery (202); onActivityResult tells them apart from
     * UCrop.REQUEST_CROP, so they must stay different from it.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;
    private String pathPhoto = "";
    /**
     * Absolute path of the cropped image being uploaded; cleared to empty when uCrop reports an
     * error.
     */
    private String pathCrop = "";
    private int flag = 2;
    private List<Uri> mUris;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // The photo directory is created first so the camera and crop output files below have a
        // folder to be written into.
        FileUtils.getInstance().createPhotoDirectory();
        // A null user means nobody is signed in, so the exit row is hidden and the profile fields
        // keep their layout defaults.
        userInfo = AppDroid.getInstance().getUserInfo();
        if (userInfo != null) {
            tvExit.setVisibility(View.VISIBLE);
        } else {
            tvExit.setVisibility(View.GONE);
        }
        requestManager = Glide.with(this);
        userDao = new UserDao(getActivity());
        if (userInfo != null) {
            userInfo.getName();
            tvPhone.setText(userInfo.getPhone());

            String shopName = userInfo.getShopName();
            // The shop line is filled only when the shop name is not empty, a single space or the
            // text "null"; e.g. shop "A" and name "B" show "A · B".
            if (!shopName.equals("") && !shopName.equals(" ") && !shopName.equals("null")) {
                tvShop.setText(shopName + " · " + userInfo.getName());
            }
            if (!TextUtils.isEmpty(userInfo.getHeader())) {
                // The avatar URL is the picture base prefix followed by the stored header path.
                requestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + userInfo.getHeader()).into(myImageView);
            }
        }
        // The same version string is compared with the server's versionName in onSuccess.
        tvVersion.setText(ApkUtils.getInstance().getVersion());

        dialogThree = new DialogSelectPicType(getActivity());
        dialogThree.setEventBus(getEventBus());
    }

    /**
     * One handler serves every listed id. Ids with no case below fall out of the switch and do
     * nothing.
     */
    @OnClick({R.id.linear_advice, R.id.linear_class, R.id.linear_genjin_collect,
            R.id.linear_help, R.id.linear_out, R.id.linear_keqing_collect, R.id.my_image_view,
            R.id.linear_password, R.id.linear_update, R.id.linear_version, R.id.linear_yuyue, R.id.tv_exit,
            R.id.tv_xieyi, R.id.tv_yinsi})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.my_image_view:
                // Tapping the avatar goes straight to the permission check and gallery, not
                // through the picker popup.
                rxPermissionPic();
                break;
            case R.id.linear_class:
                switchTo(getActivity(), UserClassActivity.class, false);
                break;
            case R.id.tv_xieyi:
                Intent intent1 = new Intent(getActivity(), UserXieYiActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_yinsi:
                Intent intent2 = new Intent(getActivity(), UserYinSiActivity.class);
                startActivity(intent2);
                break;
            case R.id.linear_version:
                // The progress dialog opened here is closed in both onSuccess and onFail under
                // R.id.versionRenewal.
                CProgressDialogUtils.showProgressDialog(this.getActivity(), "查询中...");
                looApkUpdate();
                break;
            case R.id.linear_yuyue:
                switchTo(getActivity(), YuYueActivity.class, false);
                break;
            case R.id.linear_password:
                switchTo(getActivity(), ForgetPasswordActivity.class, false);
                break;
            case R.id.linear_out:
                // Returns early when AntiShake.check flags this tap on the same id as one to
                // ignore, so a double tap cannot open two dialogs.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Only the positive button sends the deletion request; its reply is handled in
                // onSuccess, which clears local data and returns to login. The negative callback
                // changes nothing.
                new MaterialDialog.Builder(getActivity())
                        .title("确认注销")
                        .content("注销后所有数据将被抹除且不可恢复，请谨慎操作，是否确定？")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // R.id.deletePersonnel is the id that onSuccess switches on to
                                // recognise this reply.
                                OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.deletePersonnel, Constants.deletePersonnel);
                                okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
                                okSimpleRequest.setHeader(true);
                                requestOkhttpSimple(okSimpleRequest);
                            }
                        }).positiveText("确定").positiveColor(getActivity().getResources().getColor(R.color.colorAccent))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .negativeText("取消").negativeColor(getActivity().getResources().getColor(R.color.colorAccent))
                        .show();
                break;
            case R.id.linear_advice:
                switchTo(getActivity(), AdviceActivity.class, false);
                break;
            case R.id.linear_keqing_collect:
                switchTo(getActivity(), KeQingCollectActivity.class, false);
                break;
            case R.id.linear_genjin_collect:
                switchTo(getActivity(), KeGenJinCollectActivity.class, false);
                break;
            case R.id.tv_exit:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Logout is local only: no request is sent; the stored user is deleted and the
                // login screen is started with flag 2.
                new MaterialDialog.Builder(getActivity())
                        .title("确认退出")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                userDao.deleteAll();
                                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                                intent.putExtra("flag", 2);
                                // CLEAR_TOP removes activities above an existing login instance,
                                // and finishing the host activity keeps Back from returning to the
                                // signed-in screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                UserFragment.this.getActivity().finish();
                            }
                        }).positiveText("确定").positiveColor(getActivity().getResources().getColor(R.color.colorAccent))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .negativeText("取消").negativeColor(getActivity().getResources().getColor(R.color.colorAccent))
                        .show();
                break;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void handlerMeg(MsgBean messageObj) {
        // The base class handles the message first; here only selectPicType is acted on, and its
        // object must be an Integer or the cast throws ClassCastException.
        super.handlerMeg(messageObj);
        if (messageObj.getFlag() == EventConstants.selectPicType) {
            picType = (int) messageObj.getObject();
            showPicType(picType);
        }
    }

    /**
     * Copies the content behind the URI into the app's external files directory, named after the
     * URI path's last segment. It returns that absolute path, or null when no name can be taken.
     * Copy errors are only printed, so a path is returned even if nothing was written.
     */
    public String getFilePathFromURI(Context context, Uri uri) {
        File rootDataDir = context.getExternalFilesDir(null);
        String fileName = getFileName(uri);
        if (!TextUtils.isEmpty(fileName)) {
            File copyFile = new File(rootDataDir + File.separator + fileName);
            copyFile(context, uri, copyFile);
            return copyFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Takes the text after the last '/' of the URI path, e.g. "/external/images/media/42" gives
     * "42". A path with no slash gives null and a trailing slash gives "".
     */
    public String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    public void copyFile(Context context, Uri srcUri, File dstFile) {
        try {
            // A null stream returns before the FileOutputStream is created, so no destination file
            // appears in that case.
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream == null) return;
            OutputStream outputStream = new FileOutputStream(dstFile);
            copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 2 KiB chunks and returns the byte total; e.g. 5000 bytes are read as 2048, 2048
     * and 904. The count is an int, so it wraps past Integer.MAX_VALUE bytes.
     */
    public int copyStream(InputStream input, OutputStream output) throws Exception, IOException {
        final int BUFFER_SIZE = 2 * 1024;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            // Closing the buffered wrappers also closes the streams they wrap, so the caller's own
            // close calls afterwards hit already closed streams. Close failures are ignored so the
            // count is still returned.
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }

    public static String getFileType(String fileName) {
        // 获得后缀名 jpg png
        if (fileName != null && fileName.length() > 0) {
            int dot = fileName.lastIndexOf('.');
            // "a.b.png" gives "png" and ".png" gives "png", because a dot at index 0 still passes;
            // no dot or a trailing dot gives null.
            if (dot > -1 && dot < (fileName.length() - 1)) {
                return fileName.substring(dot + 1);
            }
        }
        return null;
    }

    /**
     * Returns the text after the last '/'; e.g. "dir/a.png" gives "a.png". Null or empty input, or
     * input without a slash, gives "".
     */
    public String getFileNameWithSuffix(String pathandname) {
        if (TextUtils.isEmpty(pathandname)) {
            return "";
        }
        String fileName = "";
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            fileName = pathandname.substring(start + 1);
        }
        return fileName;
    }

    @Override
    protected void onSuccess(int what, InfoResult bean) {
        // Each case matches the request id given when the request was built; ids not listed are
        // ignored.
        switch (what) {
            case R.id.login:
                UserInfo info = (UserInfo) bean.getT();
                if (info == null) {
                    break;
                }
                // The login reply is given the password already kept in memory, because the
                // updatePersonnel branch later reads it back to log in again.
                String pwd = AppDroid.getInstance().getUserInfo().getPassword();
                info.setPassword(pwd);
                //保存用户信息
                AppDroid.getInstance().setUserInfo(info);
                // Replacing rather than adding keeps the DAO at one row for the current user.
                userDao.deleteAll();
                userDao.add(info);
                if (info != null) {
                    //保存用户信息
                    AppDroid.getInstance().setUserInfo(info);
                    if (!TextUtils.isEmpty(info.getHeader())) {
                        requestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + info.getHeader()).into(myImageView);
                    }
                }
                break;
            case R.id.updatePersonnel:
                hideProgress();
                // After a successful avatar upload, a login is sent again so the refreshed
                // UserInfo, with its new header, reaches the R.id.login case. This is skipped when
                // the stored password is blank, a space or "null".
                if (!(AppDroid.getInstance().getUserInfo()).getPassword().equals(" ")
                        && !(AppDroid.getInstance().getUserInfo()).getPassword().equals("")
                        && !(AppDroid.getInstance().getUserInfo()).getPassword().equals("null")
                ) {
                    OkEntityRequest okEntityRequest = new OkEntityRequest(R.id.login, Constants.USER_LOGIN, UserInfo.class);
                    okEntityRequest.addParams("phone", AppDroid.getInstance().getUserInfo().getPhone());
                    // The stored password is passed through getMD5 before being sent.
                    okEntityRequest.addParams("password", getMD5(AppDroid.getInstance().getUserInfo().getPassword()));
                    requestOkhttpEntity(okEntityRequest);
                }
                break;
            case R.id.deletePersonnel:
                // Account deletion succeeded, so the same local cleanup and login redirect as
                // logout follow.
                userDao.deleteAll();
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                intent.putExtra("flag", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.versionRenewal:
                CProgressDialogUtils.cancelProgressDialog();
                VersionRenewalBean versionRenewal = (VersionRenewalBean) bean.getT();
                if (versionRenewal != null) {
                    // Any difference in the version strings prompts an update, not only a newer
                    // one: server "1.2.0" against local "1.3.0" still shows the dialog because
                    // only equality is tested.
                    if (!versionRenewal.getVersionName().equals(ApkUtils.getInstance().getVersion())) {
                        UpdateEntity updateEntity = new UpdateEntity();
                        updateEntity.setDownloadUrl(versionRenewal.getDownurl());
                        updateEntity.setVersionName(versionRenewal.getVersionName());
                        updateEntity.setUpdateContent(versionRenewal.getUpdateLog());
                        updateEntity.setHasUpdate(true);
                        // The update is not forced, so the XUpdate prompt can be dismissed; the
                        // prompt is 0.75 of the screen width.
                        updateEntity.setForce(false);
                        XUpdate.newBuild(getActivity())
                                .promptThemeColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                                .promptButtonTextColor(Color.WHITE)
                                .promptTopDrawable(getActivity().getDrawable(R.drawable.xupdate_bg_app_top))
                                .promptWidthRatio(0.75F)
                                .build()
                                .update(updateEntity);
                    } else {
                        showToast("已经是最新版本");
                    }
                } else {
                    showToast("已经是最新版本");
                }
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult bean) {
        // Upload failures show the server's description. A failed version check only closes its
        // progress dialog. Failures of the other requests get no handling here.
        switch (what) {
            case R.id.updatePersonnel:
                hideProgress();
                showToast(bean.getDesc());
                break;
            case R.id.versionRenewal:
                CProgressDialogUtils.cancelProgressDialog();
                break;
        }
    }

    /**
     * Returns true only if every char is in U+4E00 to U+9FA5, testing one char at a time; e.g.
     * "中a" is false at index 1, and an empty string is true.
     */
    public boolean isChinese(String str) {
        String regex = "[\u4e00-\u9fa5]";
        for (int i = 0; i < str.length(); i++) {
            String temp = str.substring(i, i + 1);
            boolean b = Pattern.matches(regex, temp);
            if (!b) {
                return b;
            }
        }
        return true;
    }

    /**
     * Asks for the three permissions on each avatar tap; once all are granted it opens the gallery
     * under RESULT_CODE_2, otherwise it shows a toast. Errors from the permission stream are
     * ignored.
     */
    private void rxPermissionPic() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //返回true,表示用户已经全部授权
                            FileUtils.getInstance().createPhotoDirectory();
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, RESULT_CODE_2);
                        } else {
                            showToast("请开启相关权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * For a media document id such as "image:42", the part after ':' is used as the image _ID. A
     * downloads document id is parsed as a long, so a non-numeric id throws NumberFormatException.
     * Plain content URIs are queried directly, file URIs return their path, and anything else
     * gives null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public String getRealPathFromUriAboveApiAndroidK(final Context context, final Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            final String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) { // MediaProvider
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?",
                        new String[]{docId.split(":")[1]});
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                return getDataColumn(context,
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)), null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) { // MediaStore (and general)
            return getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) { // File
            return uri.getPath();
        }
        return null;
    }

    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Queries only the DATA column and returns its value from the first row, or null when the
     * cursor is null or empty. getColumnIndexOrThrow throws if the column is absent, and the
     * cursor is closed in every case.
     */
    private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    private void setPicType() {
        // The popup's selection reaches handlerMeg through the event bus set in init.
        new XPopup.Builder(getActivity()).asCustom(dialogThree).show();
    }

    private void showPicType(int picType) {
        // Any value other than 0 or 1 does nothing.
        switch (picType) {
            case 0:
                camera();
                break;
            case 1:
                selectImg();
                break;
        }
    }

    private void camera() {
        FileUtils.getInstance().createPhotoDirectory();
        // Naming the file by the current millisecond keeps each shot in a new file in the photo
        // directory.
        File file = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".png");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mProviderUri = FileProvider.getUriForFile(getActivity(), "com.veltevik.staff", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
            // Grants the camera app read access to the provider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        try {
            // With no camera app installed, startActivityForResult throws
            // ActivityNotFoundException, which is turned into a toast.
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            showToast("摄像头未准备好!");
        }
    }

    private void selectImg() {
        FileUtils.getInstance().createPhotoDirectory();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_CODE_2);
    }

    /**
     * Opens uCrop on the image with a hidden grid (zero rows and columns), hidden bottom controls,
     * free-style cropping and quality 100. The output is a new millisecond-named file, cropped 1:1
     * and capped at 800x800. Starting it with this fragment sends the result to this fragment's
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void cropRawPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.parseColor("#AD1F26"));
        options.setStatusBarColor(Color.parseColor("#AD1F26"));
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarWidgetColor(Color.parseColor("#FFFFFF"));
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        options.setCompressionQuality(100);

        UCrop.of(uri, Uri.fromFile(new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".png")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(800, 800)
                .withOptions(options)
                .start(getActivity(), UserFragment.this);
    }

    private String getRealFilePath(final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch checks only that an intent and a URI came back, not resultCode.
        if (requestCode == RESULT_CODE_2) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    cropRawPhoto(uri);
                }
            }
        } else if (requestCode == RESULT_CODE_1 && resultCode == Activity.RESULT_OK) {
            // Uses the same SDK test as camera() so it reads whichever URI field that method set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropRawPhoto(mProviderUri);
            } else {
                cropRawPhoto(mUri);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data != null && UCrop.getOutput(data) != null) {
                final Uri resultUri = UCrop.getOutput(data);
                // Nothing is uploaded when the crop output cannot be turned into a non-empty path.
                if (resultUri != null && !TextUtils.isEmpty(getRealFilePath(resultUri))) {
                    pathCrop = getRealFilePath(resultUri);
                    showProgress("正在提交...");
                    // Multipart upload of the cropped file with the user's ids; the reply is
                    // handled under R.id.updatePersonnel in onSuccess and onFail.
                    OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.updatePersonnel, Constants.updatePersonnel);
                    okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
                    okSimpleRequest.addParams("shopId", userInfo.getShopId());
                    okSimpleRequest.addParams("files", new File(pathCrop));
                    okSimpleRequest.setFile(true);
                    okSimpleRequest.setHeader(true);
                    requestOkhttpSimple(okSimpleRequest);
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            // The error Throwable is turned into text by concatenation, so a null error shows
            // "null".
            showToast(UCrop.getError(data) + "");
            pathCrop = "";
        }
    }

    /**
     * Sends the version query with os set to "android"; the VersionRenewalBean reply goes to the
     * R.id.versionRenewal cases, and the caller has already opened the progress dialog.
     */
    private void looApkUpdate() {
        OkEntityRequest okEntityRequest = new OkEntityRequest(R.id.versionRenewal, Constants.versionRenewal, VersionRenewalBean.class);
        okEntityRequest.addParams("os", "android");
        requestOkhttpEntity(okEntityRequest);
    }
}
