/*
 * Lets a user complete or edit a profile (name, sex, work experience, introduction, avatar and
 * both sides of an identity card) and submits it through UserLogic.updateInfo. The int extra
 * "flag" picks the mode: 2 first loads the saved profile, and 1 ends a successful save by storing
 * the cached user and opening HomeActivity. Each picture starts with a tap that sets one target
 * boolean, then goes through a permission request, the camera or PhotoPicker, and ClipActivity,
 * and ends in setImageFilePath, which fills imageFilePath1, 2 or 3. Server replies reach onSuccess
 * and onFail by request id; name, introduction and picker messages reach handlerMeg.
 */
package com.veltevik.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.photopicker.PhotoPicker;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.logic.user.model.UpdateUserInfo;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.veltevik.util.SPDBHelper;
import com.veltevik.util.bitmap.BitmapUtils;
import com.veltevik.util.file.FileSizeUtil;
import com.veltevik.util.file.FileUtils;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PerfectUserActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.linear_one)
    LinearLayout linearOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.linear_two)
    LinearLayout linearTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.linear_three)
    LinearLayout linearThree;
    @Bind(R.id.iv_four)
    ImageView ivFour;
    @Bind(R.id.linear_four)
    LinearLayout linearFour;
    @Bind(R.id.tv_five)
    TextView tvFive;
    @Bind(R.id.linear_five)
    LinearLayout linearFive;
    @Bind(R.id.tv_six)
    TextView tvSix;
    @Bind(R.id.linear_six)
    LinearLayout linearSix;
    @Bind(R.id.tv_seven)
    TextView tvSeven;
    @Bind(R.id.linear_seven)
    LinearLayout linearSeven;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.activity_main)
    LinearLayout activityMain;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.tv_audit_text)
    TextView tvAuditText;
    @Bind(R.id.iv_province_card_positive)
    ImageView ivProvinceCardPositive;
    @Bind(R.id.iv_province_card_negative)
    ImageView ivProvinceCardNegative;
    @Bind(R.id.ll_picture)
    LinearLayout llPicture;
    @Bind(R.id.iv_name_arrow)
    ImageView ivNameArrow;
    @Bind(R.id.iv_sex)
    ImageView ivSex;

    //对话框
    private AlertDialog alertDialog;
    //本地照片路径
    private String imageFilePath, imageFilePath1, imageFilePath2, imageFilePath3;

    /**
     * Mode for this screen. init overwrites this default with the "flag" extra, which reads as 0
     * when absent, so only callers that pass 1 or 2 get either mode's loading and submit
     * behaviour.
     */
    private int flag = 2;
    /**
     * Target user id as text, used only by flag 1 submissions; a missing "id" extra becomes "0".
     */
    private String id;

    /**
     * Glide manager tied to this activity, used to show the two card previews from local files.
     */
    private RequestManager glideRequestManager;
    /**
     * Each picture tap in OnClick sets exactly one of these three to true and the other two to
     * false. setImageFilePath reads them to decide which slot receives the clipped image; while
     * all three are false, a clip result is shown nowhere.
     */
    private boolean userHeader = false;
    private boolean postivePicture = false;
    private boolean negativePicture = false;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    public int REQUEST_FROM_PHOTO = 1111;
    public int REQUEST_FROM_CAMERA = 2222;
    public int REQUEST_FROM_CLIP = 3333;

    private Dialog sexDialog;
    private TextView tvMan, tvWomen, tvBack, tvOk;
    /**
     * sex is the committed value sent on submit: -1 means unset, 0 is shown as 女, and any other
     * value as 男. checkedSex is the choice pending in the sex dialog until it is confirmed.
     */
    private int sex = -1;
    private int checkedSex = -1;

    private Dialog workDialog;
    private TextView tvOneWork, tvTwoWork, tvThreeWork, tvFourWork, tvCancle, tvSure;

    private SPDBHelper spdbHelper;

    private UserLogic userLogic;

    /**
     * Cached logged-in user from AppDroid. Its id and auth string decide what loads, whether the
     * cards can be tapped, and which pictures a submit may send.
     */
    private UserInfo userInfo;
    /**
     * Pending choice in the work dialog. It stays empty until an option is tapped, and because the
     * dialog is reused it keeps the last choice across openings.
     */
    private String workTXT = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops ImageLoader's task execution, which the card loads in onSuccess use, then clears the
     * bound view fields.
     */
    @Override
    protected void onDestroy() {
        ImageLoader.getInstance().stop();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * resultCode is not checked. The camera branch continues only when the file named in takePhoto
     * exists, and the clip branch only when data carries a non-empty path to an existing file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // imageFilePath still holds the path that takePhoto gave the camera as EXTRA_OUTPUT.
        // ClipActivity receives the path returned by getCompressBitmapFilePath, not the raw
        // capture.
        if (requestCode == REQUEST_FROM_CAMERA) {
            File file = new File(imageFilePath);
            if (file.exists()) {
                String path = BitmapUtils.getInstance().getCompressBitmapFilePath(
                        imageFilePath);
                Intent intent = new Intent(this,
                        ClipActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, REQUEST_FROM_CLIP);
            }
        } else if (requestCode == REQUEST_FROM_PHOTO) {

        } else if (requestCode == REQUEST_FROM_CLIP) {
            // The clip result overwrites imageFilePath, the shared working path, before
            // setImageFilePath copies it into the slot chosen by the three booleans.
            if (data != null) {
                imageFilePath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(imageFilePath)) {
                    File file = new File(imageFilePath);
                    if (file.exists()) {
                        //显示裁剪后的图片
                        setImageFilePath(imageFilePath);
                    }
                }
            }

        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_perfect_user_activity;
    }

    /**
     * ButterKnife.bind must come first because every later line here that touches a view relies on
     * the bound fields.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration
                .createDefault(this);
        // ImageLoader is a singleton; it is initialised here with a default configuration before
        // onSuccess uses it to fetch the card images.
        ImageLoader.getInstance().init(configuration);
        glideRequestManager = Glide.with(this);
        spdbHelper = new SPDBHelper();
        linearBack.setVisibility(View.VISIBLE);
        userLogic = new UserLogic(this);
        // userInfo is dereferenced below without a check, so AppDroid must already hold a user
        // before this screen opens.
        userInfo = AppDroid.getInstance().getUserInfo();

        tvTitle.setText("个人信息");
        flag = getIntent().getIntExtra("flag", 0);
        id = String.valueOf(getIntent().getIntExtra("id", 0));
        // flag 1 hides the third row and its divider view3 and shows the audit text; every other
        // flag leaves them as laid out.
        if (flag == 1) {
            linearThree.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            tvAuditText.setVisibility(View.VISIBLE);
        } else {
            // For auth "0" or "1" the card images stop responding to taps. This must run after
            // ButterKnife.bind, because setOnClickListener there marks a view clickable again.
            if ("0".equals(userInfo.getAuth()) || "1".equals(userInfo.getAuth())) {
                ivProvinceCardPositive.setClickable(false);
                ivProvinceCardNegative.setClickable(false);
            }

        }

    }

    /**
     * Only flag 2 fetches the existing profile; the reply fills the form in onSuccess under
     * R.id.getUserInfo.
     */
    @Override
    public void loadData() {
        if (flag == 2) {
            userLogic.getUserInfo(R.id.getUserInfo, String.valueOf(userInfo.getId()));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * All three picture taps request permissions with code 100, so this one success path serves
     * them all. The target slot was already chosen by the booleans set before the request.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        showSelectPhotoDialog();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    /**
     * Receives every click wired by the view binder and branches on the clicked view's id.
     */
    @OnClick({R.id.linear_one, R.id.linear_two, R.id.linear_three, R.id.linear_back, R.id.btn_submit, R.id.linear_four, R.id.linear_five, R.id.linear_six, R.id.linear_seven, R.id.tv_introduce, R.id.iv_province_card_positive, R.id.iv_province_card_negative})
    public void OnClick(View view) {
        switch (view.getId()) {
            // The three picture cases differ only in which boolean they set to true. Each one
            // clears the other two so that the next clip result goes to a single slot.
            case R.id.linear_one:
                //头像
                userHeader = true;
                postivePicture = false;
                negativePicture = false;

                // Storage and camera permissions are requested together; the outcome comes back
                // through onRequestPermissionsResult under code 100.
                PermissionGen.needPermission(this, 100, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                });
                break;
            case R.id.iv_province_card_positive:
                //身份证正面
                postivePicture = true;
                userHeader = false;
                negativePicture = false;
                PermissionGen.needPermission(this, 100, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                });
                break;
            case R.id.iv_province_card_negative:
                //身份证反面
                negativePicture = true;
                userHeader = false;
                postivePicture = false;
                PermissionGen.needPermission(this, 100, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                });
                break;
            // Opens the name editor with the current name and flag 1. handlerMeg applies a name
            // only when it receives FLAG_USER_SET_NAME.
            case R.id.linear_two:
                Intent intent = new Intent(this, SetNameActivity.class);
                intent.putExtra("name", tvTwo.getText().toString());
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.linear_back:
                finish();
                break;
            // Validates name, sex, work experience and introduction in that order and shows a
            // prompt for the first one missing. After that, only flags 1 and 2 send anything.
            case R.id.btn_submit:
                if (TextUtils.isEmpty(tvTwo.getText().toString())) {
                    showToast("请填写姓名");

                } else if (sex == -1) {
                    showToast("请选择性别");
                } else if (TextUtils.isEmpty(tvSeven.getText().toString())) {
                    showToast("请选择工作经验");
                } else if (TextUtils.isEmpty(tvIntroduce.getText().toString())) {
                    showToast("请填写个人介绍");
                } else {

                    // flag 1 requires both card photo paths, while the avatar is optional. files
                    // carries whichever of the avatar and cards exist on disk, and the path
                    // strings are passed alongside it.
                    if (flag == 1) {

                        if (TextUtils.isEmpty(imageFilePath1)) {  //头像未添加
                            if (TextUtils.isEmpty(imageFilePath2) || TextUtils.isEmpty(imageFilePath3)) {
                                showToast("请添加身份证照片");
                            } else {
                                File card1 = new File(imageFilePath2);
                                File card2 = new File(imageFilePath3);
                                List<File> files = new ArrayList<>();
                                // Without an avatar, the request goes out only when both card
                                // files exist on disk.
                                if (card1.exists() && card2.exists()) {
                                    files.add(card1);
                                    files.add(card2);

                                    showProgress("正在提交,请稍后...");

                                    userLogic.updateInfo(R.id.updateInfo, id, tvTwo.getText().toString(),
                                            sex, tvIntroduce.getText().toString(), imageFilePath1, tvSeven.getText().toString(), imageFilePath2, imageFilePath3, files);
                                }
                            }

                        } else {
                            File header = new File(imageFilePath1);
                            if (TextUtils.isEmpty(imageFilePath2) || TextUtils.isEmpty(imageFilePath3)) {
                                showToast("请添加身份证照片");
                            } else {
                                File card1 = new File(imageFilePath2);
                                File card2 = new File(imageFilePath3);
                                List<File> files = new ArrayList<>();
                                // The avatar file is added only when it exists, but both card
                                // files must exist or the submit stops with the card prompt.
                                if (header.exists()) {
                                    files.add(header);
                                }

                                if (card1.exists() & card2.exists()) {
                                    files.add(card1);
                                    files.add(card2);
                                    showProgress("正在提交,请稍后...");

                                    userLogic.updateInfo(R.id.updateInfo, id, tvTwo.getText().toString(),
                                            sex, tvIntroduce.getText().toString(), imageFilePath1, tvSeven.getText().toString(), imageFilePath2, imageFilePath3, files);
                                } else {

                                    showToast("请添加身份证照片");
                                }
                            }
                        }

                    } else if (flag == 2) {
                        // flag 2 with auth "2" or "3" allows any combination of new pictures. With
                        // none chosen, files is passed as null rather than as an empty list.
                        if ("2".equals(userInfo.getAuth()) || "3".equals(userInfo.getAuth())) {
                            if (TextUtils.isEmpty(imageFilePath1) && TextUtils.isEmpty(imageFilePath2) && TextUtils.isEmpty(imageFilePath3)) {  //不更新图片
                                showProgress("正在提交,请稍后...");

                                userLogic.updateInfo(R.id.updateInfo, String.valueOf(userInfo.getId()),
                                        tvTwo.getText().toString(), sex, tvIntroduce.getText().toString(), imageFilePath1, tvSeven.getText().toString(), imageFilePath2, imageFilePath3, null);
                            } else {
                                // Each slot is added only if a path was chosen and its file
                                // exists, so the list can end up empty. For example, a new avatar
                                // alone gives a one-element list.
                                List<File> files = new ArrayList<>();
                                if (!TextUtils.isEmpty(imageFilePath1)) {
                                    File header = new File(imageFilePath1);
                                    if (header.exists()) {
                                        files.add(header);
                                    }
                                }
                                if (!TextUtils.isEmpty(imageFilePath2)) {
                                    File card1 = new File(imageFilePath2);
                                    if (card1.exists()) {
                                        files.add(card1);
                                    }
                                }
                                if (!TextUtils.isEmpty(imageFilePath3)) {
                                    File card2 = new File(imageFilePath3);
                                    if (card2.exists()) {
                                        files.add(card2);
                                    }
                                }

                                showProgress("正在提交,请稍后...");

                                userLogic.updateInfo(R.id.updateInfo, String.valueOf(userInfo.getId()),
                                        tvTwo.getText().toString(), sex, tvIntroduce.getText().toString(), imageFilePath1, tvSeven.getText().toString(), imageFilePath2, imageFilePath3, files);
                            }
                        } else {
                            // Other auth values send only the avatar as a file. The card paths are
                            // still passed as strings, although init made the card images
                            // untappable for auth "0" and "1".
                            if (TextUtils.isEmpty(imageFilePath1)) {  //头像未添加
                                showProgress("正在提交,请稍后...");

                                userLogic.updateInfo(R.id.updateInfo, String.valueOf(userInfo.getId()),
                                        tvTwo.getText().toString(), sex, tvIntroduce.getText().toString(), imageFilePath1, tvSeven.getText().toString(), imageFilePath2, imageFilePath3, null);
                            } else {
                                File header = new File(imageFilePath1);
                                List<File> files = new ArrayList<>();
                                if (header.exists()) {
                                    files.add(header);
                                }

                                showProgress("正在提交,请稍后...");

                                userLogic.updateInfo(R.id.updateInfo, String.valueOf(userInfo.getId()),
                                        tvTwo.getText().toString(), sex, tvIntroduce.getText().toString(), imageFilePath1, tvSeven.getText().toString(), imageFilePath2, imageFilePath3, files);

                            }
                        }
                    }

                }
                break;
            case R.id.linear_four:
                showToast("正在开发...");
                break;
            case R.id.linear_five:  //性别
                showSexDialog();
                break;
            case R.id.linear_six:
                Intent intent6 = new Intent(this, SetNameActivity.class);
                intent6.putExtra("name", tvSix.getText().toString());
                intent6.putExtra("flag", 2);
                break;
            case R.id.linear_seven:
                //工作经验
                showWorkDialog();
                break;
            // Opens the introduction editor with the current text. handlerMeg applies a new
            // introduction when it receives FLAG_USER_SET_DETAILS.
            case R.id.tv_introduce:
                Intent intentIntroduce = new Intent(this, SetIntroduceActivity.class);
                intentIntroduce.putExtra("introduce", tvIntroduce.getText().toString());
                startActivity(intentIntroduce);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the base handling first, then branches on the flag text. The tag is called with equals
     * on itself, so every message reaching here must carry a flag text.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String tag = msgBean.getFlagText();
        // Gallery picks are handled here rather than in onActivityResult. A null or empty list is
        // ignored, and from a non-empty one only the first path is used.
        if (tag.equals(EventConstants.FLAG_PROJECT_ALBUM_BACK)) {
            ArrayList<String> photos = (ArrayList<String>) msgBean.getObject();
            if (photos != null && photos.size() > 0) {
                File file = new File(photos.get(0));
                if (file.exists()) {
                    double fileSize = FileSizeUtil.getInstance().getFileOrFilesSize(photos.get(0), 2);
                    // A file whose size, as reported by getFileOrFilesSize with unit argument 2,
                    // is above 350 goes through getCompressBitmapFilePath first; otherwise the
                    // original path goes straight to ClipActivity. Either way, the clip result
                    // returns under REQUEST_FROM_CLIP.
                    if (fileSize > 350) {
                        String path = BitmapUtils.getInstance().getCompressBitmapFilePath(
                                photos.get(0));
                        Intent intent = new Intent(this,
                                ClipActivity.class);
                        intent.putExtra("path", path);
                        startActivityForResult(intent, REQUEST_FROM_CLIP);
                    } else {
                        //不压缩直接裁剪
                        Intent intent = new Intent(this,
                                ClipActivity.class);
                        intent.putExtra("path", photos.get(0));
                        startActivityForResult(intent, REQUEST_FROM_CLIP);
                    }

                }
            }
        } else if (tag.equals(EventConstants.FLAG_USER_SET_NAME)) {
            // Empty values are ignored here and for the introduction below, so each field keeps
            // its previous text.
            String name = (String) msgBean.getObject();
            if (!TextUtils.isEmpty(name)) {
                tvTwo.setText(name);
            }

        } else if (tag.equals(EventConstants.FLAG_USER_SET_DETAILS)) {

            String introduce = (String) msgBean.getObject();
            if (!TextUtils.isEmpty(introduce)) {
                tvIntroduce.setText(introduce);
            }

        }
    }

    /**
     * msg.what is the R.id passed as the request code to UserLogic, and msg.obj carries the
     * InfoResult for that request.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getUserInfo:
                UpdateUserInfo updateUserInfo = (UpdateUserInfo) infoResult.getExtraObj();
                if (updateUserInfo != null) {
                    String headPath = updateUserInfo.getHeader();
                    if (!TextUtils.isEmpty(headPath)) {
                        //头像
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + headPath);
                        simpleDraweeView.setImageURI(uri);
                    }
                    tvTwo.setText(updateUserInfo.getName());
                    tvThree.setText(updateUserInfo.getPhone());
                    String sexTXT = updateUserInfo.getSex();
                    if (!TextUtils.isEmpty(sexTXT)) {
                        // Sets the committed sex from the server string: "0" gives 0 and 女, "1"
                        // gives 1 and 男. An empty value resets sex to -1, so submit asks for it
                        // again.
                        sex = Integer.valueOf(sexTXT);
                        if (sex == 0) {
                            tvFive.setText("女");
                        } else {
                            tvFive.setText("男");
                        }
                    } else {
                        sex = -1;
                    }


                    tvSeven.setText(updateUserInfo.getWorkExperience());
                    tvIntroduce.setText(updateUserInfo.getDescription());
                    // The cards are loaded as bitmaps rather than straight into the views, so each
                    // listener sets its own image. A failed load puts back that card's placeholder
                    // drawable.
                    ImageLoader.getInstance().loadImage(Constants.IP_PORT_DEFAULT_PICTURE + updateUserInfo.getIdentityFront(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            ivProvinceCardPositive.setImageResource(R.drawable.province_card_positive);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            if (loadedImage != null) {
                                ivProvinceCardPositive.setImageBitmap(loadedImage);
                            }
                        }
                    });
                    ImageLoader.getInstance().loadImage(Constants.IP_PORT_DEFAULT_PICTURE + updateUserInfo.getIdentityBack(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            ivProvinceCardNegative.setImageResource(R.drawable.province_card_negative);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            if (loadedImage != null) {
                                ivProvinceCardNegative.setImageBitmap(loadedImage);
                            }
                        }
                    });


                }
                break;
            // Any flag other than 1 posts FLAG_USER_UPDATE carrying the displayed name. flag 1
            // sets "gologin" to false, stores userInfo as JSON under "userinfo", sets it on
            // AppDroid and opens HomeActivity with flag 1. Both paths then close this screen.
            case R.id.updateInfo:
                hideProgress();
                if (flag != 1) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(EventConstants.FLAG_USER_UPDATE);

                    msgBean.setObject(tvTwo.getText().toString());
                    getEventBus().post(msgBean);
                } else if (flag == 1) {
                    spdbHelper.putBoolean("gologin", false);
                    String jsonUser = JSON.toJSONString(userInfo);
                    spdbHelper.putString("userinfo", jsonUser);
                    AppDroid.getInstance().setUserInfo(userInfo);
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    finish();
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only updateInfo failures are handled, by hiding the progress and showing the server's
     * description; a failed getUserInfo leaves the form unfilled.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.updateInfo:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    private void setImageFilePath(String imageFilePath) {
        if (userHeader) {
            //用户头像
            Uri uri = Uri.parse("file://" + imageFilePath);
            simpleDraweeView.setImageURI(uri);

            imageFilePath1 = imageFilePath;

        } else if (postivePicture) {
            //身份证正面
            glideRequestManager
                    .load(new File(imageFilePath))
                    .centerCrop()
                    .dontAnimate().thumbnail(0.5f)
                    .placeholder(R.drawable.province_card_positive)
                    .error(R.drawable.province_card_positive)
                    .into(ivProvinceCardPositive);
            imageFilePath2 = imageFilePath;
        } else if (negativePicture) {
            //身份证反面
            glideRequestManager
                    .load(new File(imageFilePath))
                    .centerCrop()
                    .dontAnimate().thumbnail(0.5f)
                    .placeholder(R.drawable.province_card_negative)
                    .error(R.drawable.province_card_negative)
                    .into(ivProvinceCardNegative);
            imageFilePath3 = imageFilePath;
        }
    }

    /**
     * 选择拍照或从相册选择图片
     */
    private void showSelectPhotoDialog() {
        // The dialog is built once and then reused; later calls only show it again when it is
        // hidden.
        if (alertDialog == null) {
            View view = LayoutInflater.from(this).inflate(
                    R.layout.layout_dialog_modify_photo, null);
            LinearLayout linearCameraContainer = (LinearLayout) view
                    .findViewById(R.id.linear_camera_container);
            LinearLayout linearGalleryContainer = (LinearLayout) view
                    .findViewById(R.id.linear_gallery_container);

            alertDialog = new AlertDialog.Builder(this).setView(view).create();
            // Width is the screen width minus 40 dp converted to pixels. For example, if
            // dpToPx(40) returns 120 on a 1080 px screen, the dialog is 960 px wide.
            int width = ScreenUtil.getInstance().getScreenWidth()
                    - DensityUtils.getInstance().dpToPx(40);
            alertDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            linearCameraContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismisses before launching the camera; the photo returns through
                    // onActivityResult under REQUEST_FROM_CAMERA.
                    alertDialog.dismiss();

                    getImageFromCamera();
                }
            });

            linearGalleryContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Asks PhotoPicker for a single photo, with no camera tile and no preview;
                    // handlerMeg's FLAG_PROJECT_ALBUM_BACK branch takes the first path of a pick.
                    alertDialog.dismiss();
                    //跳转至相册选择
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .start(PerfectUserActivity.this);
                }
            });

            alertDialog.show();
        } else {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    public void getImageFromCamera() {
        takePhoto(this, REQUEST_FROM_CAMERA);
    }

    /**
     * Names the capture after the current time in milliseconds with a .png suffix, inside
     * FileUtils' root directory. It stores that path in imageFilePath before launching, because
     * the camera writes to the EXTRA_OUTPUT URI and onActivityResult reopens the file by this
     * stored path.
     */
    public String takePhoto(Context context, int requestCode) {

        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE, null);
        File imageFileFather = new File(
                FileUtils.getInstance().getRootDirectory());
        File imageFile = new File(imageFileFather,
                System.currentTimeMillis() + ".png");
        imageFilePath = imageFile.getPath();
        Uri photoUri = Uri.fromFile(imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, requestCode);
        return imageFilePath;
    }

    /**
     * 选择性别
     */
    private void showSexDialog() {
        // Builds the bottom sheet once. checkedSex and the highlight are seeded from sex only at
        // that first build, so a later opening shows the last tapped choice even if it was
        // cancelled.
        if (sexDialog == null) {
            sexDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.activity_sex_dialog, null);
            tvMan = (TextView) view.findViewById(R.id.tv_man);
            tvWomen = (TextView) view.findViewById(R.id.tv_women);
            tvBack = (TextView) view.findViewById(R.id.tv_cancel);
            tvOk = (TextView) view.findViewById(R.id.tv_sure);
            checkedSex = sex;

            // Highlights the committed sex; when sex is -1, both options keep their layout
            // colours.
            if (sex == 0) {
                tvWomen.setTextColor(Color.rgb(255, 237, 20));
                tvMan.setTextColor(Color.rgb(0, 0, 0));
            } else if (sex == 1) {
                tvMan.setTextColor(Color.rgb(255, 237, 20));
                tvWomen.setTextColor(Color.rgb(0, 0, 0));
            }

            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sexDialog.dismiss();
                }
            });
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm is refused until a sex has been tapped. Only confirm sets sex; cancel
                    // leaves it as it was.
                    if (checkedSex == -1) {
                        showToast("请选择性别");
                    } else {  //选择
                        sex = checkedSex;
                        if (sex == 0) {
                            tvFive.setText("女");
                        } else {
                            tvFive.setText("男");
                        }
                        sexDialog.dismiss();
                    }

                }
            });
            // A tap changes only the pending checkedSex and the highlight; sex itself changes on
            // confirm.
            tvMan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkedSex = 1;
                    tvMan.setTextColor(Color.rgb(255, 237, 20));
                    tvWomen.setTextColor(Color.rgb(0, 0, 0));
                }
            });
            tvWomen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkedSex = 0;
                    tvWomen.setTextColor(Color.rgb(255, 237, 20));
                    tvMan.setTextColor(Color.rgb(0, 0, 0));
                }
            });

            sexDialog.setContentView(view);
            Window dialogWindow = sexDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The sheet spans the width, sits at the bottom, and wraps its height.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            sexDialog.show();
        } else {
            if (!sexDialog.isShowing()) {
                sexDialog.show();
            }

        }
    }

    /**
     * Builds the bottom sheet once and reuses it. Each option highlights itself, turns the other
     * three black and stores its label in workTXT, and confirm copies workTXT into tvSeven.
     * Nothing preselects the value already shown in tvSeven, for example after a profile load.
     */
    private void showWorkDialog() {
        if (workDialog == null) {
            workDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.activity_work_dialog, null);

            tvOneWork = (TextView) view.findViewById(R.id.tv_one_work);
            tvTwoWork = (TextView) view.findViewById(R.id.tv_two_work);
            tvThreeWork = (TextView) view.findViewById(R.id.tv_three_work);
            tvFourWork = (TextView) view.findViewById(R.id.tv_four_work);
            tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
            tvSure = (TextView) view.findViewById(R.id.tv_sure);


            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    workDialog.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm is refused until an option has been tapped at least once since the
                    // dialog was built.
                    if (TextUtils.isEmpty(workTXT)) {
                        showToast("请选择工作经验");
                    } else {
                        workDialog.dismiss();
                        tvSeven.setText(workTXT);
                    }

                }
            });
            tvOneWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvOneWork.setTextColor(Color.rgb(255, 237, 20));
                    tvTwoWork.setTextColor(Color.rgb(0, 0, 0));
                    tvThreeWork.setTextColor(Color.rgb(0, 0, 0));
                    tvFourWork.setTextColor(Color.rgb(0, 0, 0));
                    workTXT = "一年以下";
                }
            });
            tvTwoWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvTwoWork.setTextColor(Color.rgb(255, 237, 20));
                    tvOneWork.setTextColor(Color.rgb(0, 0, 0));
                    tvThreeWork.setTextColor(Color.rgb(0, 0, 0));
                    tvFourWork.setTextColor(Color.rgb(0, 0, 0));
                    workTXT = "1-3年";
                }
            });
            tvThreeWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvThreeWork.setTextColor(Color.rgb(255, 237, 20));
                    tvTwoWork.setTextColor(Color.rgb(0, 0, 0));
                    tvOneWork.setTextColor(Color.rgb(0, 0, 0));
                    tvFourWork.setTextColor(Color.rgb(0, 0, 0));
                    workTXT = "3-5年";

                }
            });

            tvFourWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvFourWork.setTextColor(Color.rgb(255, 237, 20));
                    tvTwoWork.setTextColor(Color.rgb(0, 0, 0));
                    tvThreeWork.setTextColor(Color.rgb(0, 0, 0));
                    tvOneWork.setTextColor(Color.rgb(0, 0, 0));
                    workTXT = "5年以上";                }
            });

            workDialog.setContentView(view);
            Window dialogWindow = workDialog.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow
                    .getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view1 = dialogWindow.getDecorView();
            view1.getWindowVisibleDisplayFrame(rect);
            // The sheet is placed at the bottom and made as wide as the screen width reported by
            // ScreenUtil.
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
            workDialog.show();


        } else {
            if (!workDialog.isShowing()) {
                workDialog.show();
            }
        }
    }


}
