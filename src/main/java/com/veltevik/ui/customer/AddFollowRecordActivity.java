/*
 * Screen for writing a follow-up record for one customer: a text plus up to four photos, sent
 * through CustomerLogic. init sets the height of the four photo slots, reads the customerId extra
 * and the app's cached UserInfo. onClick handles tag buttons, photo picking, photo deletion, back
 * and submit. Picked photo paths live in pathList: onActivityResult appends to it, the delete
 * icons remove from it, and setPic redraws all four slots from it after every change. The submit
 * result comes back through onSuccess or onFail, and a back press with unsaved input asks for
 * confirmation through showDialog.
 */
package com.veltevik.ui.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.util.EventConstants;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

public class AddFollowRecordActivity extends BaseActivity {
    /**
     * Assigned by the generated ViewBinder, which can only reach these fields because they are
     * package-private.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.edittext)
    EditText edittext;
    @Bind(R.id.bt1)
    Button bt1;
    @Bind(R.id.bt2)
    Button bt2;
    @Bind(R.id.bt3)
    Button bt3;
    @Bind(R.id.bt4)
    Button bt4;
    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.image2)
    ImageView image2;
    @Bind(R.id.image3)
    ImageView image3;
    @Bind(R.id.image4)
    ImageView image4;
    @Bind(R.id.iv_image_delete1)
    ImageView ivImageDelete1;
    @Bind(R.id.rl_image_one)
    RelativeLayout rlImageOne;
    @Bind(R.id.iv_image_delete2)
    ImageView ivImageDelete2;
    @Bind(R.id.rl_image_two)
    RelativeLayout rlImageTwo;
    @Bind(R.id.iv_image_delete3)
    ImageView ivImageDelete3;
    @Bind(R.id.rl_image_three)
    RelativeLayout rlImageThree;
    @Bind(R.id.iv_image_delete4)
    ImageView ivImageDelete4;
    @Bind(R.id.rl_image_four)
    RelativeLayout rlImageFour;
    /**
     * Created in init; submit calls addFollowRecord on it with R.id.addFollowRecord, the msg.what
     * value that onSuccess and onFail act on.
     */
    private CustomerLogic customerLogic;
    private UserInfo userInfo;
    /**
     * Read once in init from the "customerId" intent extra and passed unchanged at submit; it is
     * null when the extra is absent.
     */
    private String customerId;
    private int flag = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_follow_record;
    }

    @Override
    public void init() {
        // Binding has to come first because every line below uses the bound views.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText("跟进一下");
        tvRight.setText("提交");
        tvRight.setTextColor(Color.rgb(232, 64, 87));

        int screenWidth = ScreenUtil.getInstance().getScreenWidth();
        // Each slot's height is a quarter of the screen width left after removing 64dp. For
        // example, if dpToPx(64.0F) returns 192 on a 1080-pixel-wide screen, every slot gets (1080
        // - 192) / 4 = 222 pixels.
        int picDiameter = (screenWidth - DensityUtils.getInstance().dpToPx(64.0F)) / 4;

        // The cast requires each container's parent in the layout to be a LinearLayout; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) rlImageOne.getLayoutParams();
        linearParams1.height = picDiameter;
        rlImageOne.setLayoutParams(linearParams1);
        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) rlImageTwo.getLayoutParams();
        linearParams2.height = picDiameter;
        rlImageTwo.setLayoutParams(linearParams2);
        LinearLayout.LayoutParams linearParams3 = (LinearLayout.LayoutParams) rlImageThree.getLayoutParams();
        linearParams3.height = picDiameter;
        rlImageThree.setLayoutParams(linearParams3);
        LinearLayout.LayoutParams linearParams4 = (LinearLayout.LayoutParams) rlImageFour.getLayoutParams();
        linearParams4.height = picDiameter;
        rlImageFour.setLayoutParams(linearParams4);
        // Glide.with(Activity) ties image loads to this activity's lifecycle; setPic uses this
        // manager, so init must run before any photo result or delete click is handled.
        glideRequestManager = Glide.with(AddFollowRecordActivity.this);

        // All delete icons start hidden to match an empty pathList, which also keeps them from
        // receiving clicks.
        ivImageDelete1.setVisibility(View.INVISIBLE);
        ivImageDelete2.setVisibility(View.INVISIBLE);
        ivImageDelete3.setVisibility(View.INVISIBLE);
        ivImageDelete4.setVisibility(View.INVISIBLE);

        customerLogic = new CustomerLogic(this);
        customerId = getIntent().getStringExtra("customerId");
        // userInfo is still null on the first init, so it is fetched here; submit reads the shop
        // id and the user id from it and needs it to be non-null.
        if (userInfo == null) {
            userInfo = AppDroid.getInstance().getUserInfo();
        }
    }

    /**
     * Checked in onKeyDown and at submit: a non-empty path counts as unsaved input and is attached
     * as a file.
     */
    private String imageFilePath;
    private String imageFilePath1;
    private String imageFilePath2;
    private String imageFilePath3;

    /**
     * The back key is consumed (returns true) in both branches. It asks before leaving when the
     * text, pathList or any imageFilePath field is non-empty, and otherwise closes. Other keys go to the
     * base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starting at true means the back key is reported as consumed whether the dialog opens or
        // the activity finishes.
        boolean b = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(edittext.getText().toString()) || pathList.size() > 0) {
                showDialog();
            } else if (!TextUtils.isEmpty(imageFilePath)) {
                showDialog();
            } else if (!TextUtils.isEmpty(imageFilePath1)) {
                showDialog();
            } else if (!TextUtils.isEmpty(imageFilePath2)) {
                showDialog();
            } else if (!TextUtils.isEmpty(imageFilePath3)) {
                showDialog();
            } else {
                finish();
            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @OnClick({R.id.linear_back, R.id.iv_image_delete1, R.id.iv_image_delete2, R.id.iv_image_delete3, R.id.iv_image_delete4, R.id.linear_right, R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.image1, R.id.image2, R.id.image3, R.id.image4})
    public void onClick(View view) {
        // Every click bound in the ViewBinder arrives here and is told apart only by view id.
        switch (view.getId()) {
            case R.id.iv_image_delete1:
                // setPic shows delete icon N only when pathList holds at least N paths, so each
                // index removed in these cases is in range. Removing shifts later paths down:
                // deleting slot 2 from [a, b, c] leaves [a, c], so image2 then shows c and icon 3
                // is hidden.
                pathList.remove(0);
                setPic(pathList, null);
                break;
            case R.id.iv_image_delete2:
                pathList.remove(1);
                setPic(pathList, null);

                break;
            case R.id.iv_image_delete3:
                pathList.remove(2);
                setPic(pathList, null);

                break;
            case R.id.iv_image_delete4:
                pathList.remove(3);
                setPic(pathList, null);
                break;
            case R.id.bt1:
                // The contains check keeps each tag from being added twice. setSelection moves the
                // cursor past the appended tag so typing continues after it; bt2 to bt4 follow the
                // same pattern with their own tags.
                if (edittext.getText().toString().contains("#电话回访#")) {
                    showToast("已经添加了电话回访");

                } else {
                    edittext.setText(edittext.getText().toString() + "#电话回访#");
                    edittext.setSelection(edittext.getText().length());
                }
                break;
            case R.id.bt2:
                if (edittext.getText().toString().contains("#微信回访#")) {
                    showToast("已经添加了微信回访");

                } else {
                    edittext.setText(edittext.getText().toString() + "#微信回访#");
                    edittext.setSelection(edittext.getText().length());
                }

                break;
            case R.id.bt3:
                if (edittext.getText().toString().contains("#短信回访#")) {
                    showToast("已经添加了短信回访");

                } else {
                    edittext.setText(edittext.getText().toString() + "#短信回访#");
                    edittext.setSelection(edittext.getText().length());
                }

                break;
            case R.id.bt4:
                if (edittext.getText().toString().contains("#见面沟通#")) {
                    showToast("已经添加了见面沟通");

                } else {
                    edittext.setText(edittext.getText().toString() + "#见面沟通#");
                    edittext.setSelection(edittext.getText().length());
                }

                break;
            case R.id.linear_back:
                // Unlike onKeyDown, only the text and pathList are checked here; the imageFilePath
                // fields are not.
                if (TextUtils.isEmpty(edittext.getText().toString()) && pathList.size() <= 0) {
                    finish();
                } else {
                    showDialog();
                }
                break;
            case R.id.image1:
            case R.id.image2:
            case R.id.image3:
            case R.id.image4:
                // Limits the picker to the slots still free. For example, with three photos chosen
                // only one more can be picked, and with four a toast is shown instead of opening
                // the album.
                int maxSelectable = 4 - pathList.size();
                if (maxSelectable == 0) {
                    showToast("最多上传四张照片");
                } else {
                    // The picker's result returns to onActivityResult under
                    // ACTIVITY_REQUEST_SELECT_PHOTO; both colour arguments use the same resource.
                    Album.startAlbum(this, ACTIVITY_REQUEST_SELECT_PHOTO, maxSelectable, ContextCompat.getColor(this, R.color.black_alpha), ContextCompat.getColor(this, R.color.black_alpha));
                }
                break;

            case R.id.linear_right:
                // 提交跟进记录
                if (TextUtils.isEmpty(edittext.getText().toString())) {
                    showToast("请添加跟进记录");
                } else {
                    showProgress("正在提交,请稍后...");
                    String content = edittext.getText().toString();
                    // Files are collected in a fixed order: the imageFilePath fields first, then
                    // the pathList entries in slot order.
                    List<File> fileList = new ArrayList<>();
                    if (!TextUtils.isEmpty(imageFilePath)) {
                        File file = new File(imageFilePath);
                        fileList.add(file);
                    }

                    if (!TextUtils.isEmpty(imageFilePath1)) {
                        File file1 = new File(imageFilePath1);
                        fileList.add(file1);
                    }
                    if (!TextUtils.isEmpty(imageFilePath2)) {
                        File file2 = new File(imageFilePath3);
                        fileList.add(file2);
                    }
                    if (!TextUtils.isEmpty(imageFilePath3)) {
                        File file3 = new File(imageFilePath3);
                        fileList.add(file3);
                    }

                    // Only pathList entries whose files still exist are attached; a missing file
                    // is dropped without any message to the user.
                    for (int i = 0; i < pathList.size(); i++) {
                        File file4 = new File(pathList.get(i));
                        if (file4.exists()) {
                            fileList.add(file4);
                        }
                    }

                    showProgress("正在添加....");

                    // The user id is turned into a String by appending ""; the text is read from
                    // the field again rather than taken from content.
                    customerLogic.addFollowRecord(R.id.addFollowRecord, userInfo.getShopId(), customerId, userInfo.getId() + "", edittext.getText().toString(),fileList);

                }
                break;

        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj must be an InfoResult for every message delivered here, because the cast runs
        // before msg.what is checked.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {

            case R.id.addFollowRecord:
                // The progress indicator is hidden before the toast, and finish closes the screen
                // only after a successful submit.
                hideProgress();
                showToast(infoResult.getDesc());
                finish();
                break;

        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.addFollowRecord:
                // On failure the screen stays open with its text and photos intact, so the user
                // can submit again.
                hideProgress();
                showToast(infoResult.getDesc());
                break;

        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        // The base handler always runs first; this class adds nothing for the album-back flag.
        super.handlerMeg(msgBean);
        if (msgBean.getFlagText().equals(EventConstants.FLAG_PROJECT_ALBUM_BACK)) {

        }
    }

    /**
     * Builds and shows a new confirmation dialog on every call. The positive button closes the
     * screen, and the negative button only closes the dialog, leaving the input as it was.
     */
    private void showDialog() {
        AlertDialog alertDialog = null;
        if (alertDialog == null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("放弃编辑");
            builder.setMessage("确定要放弃当前编辑的内容退出吗?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();

        } else {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Set in init; setPic uses it for every photo load.
     */
    private RequestManager glideRequestManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the permission result to PermissionGen so it can deliver it to its registered
        // handlers.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Request code passed to Album.startAlbum and matched in onActivityResult.
     */
    private int ACTIVITY_REQUEST_SELECT_PHOTO = 1231;

    /**
     * The one list of picked paths in slot order; onClick, onKeyDown, submit and setPic all read
     * it. The picker is only asked for 4 - size more paths, and setPic draws nothing for sizes
     * above four.
     */
    private List<String> pathList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and canceled picks, leave pathList unchanged.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO) {
            if (resultCode == RESULT_OK) {
                // This local shadows the field, and this.pathList is the one updated, so new picks
                // are appended after the existing ones.
                List<String> pathList = Album.parseResult(data);
                setPic(this.pathList, pathList);
            }

        }
    }

    /**
     * Appends pathList1 to pathList when it is non-null and then redraws all four slots from the
     * list; passing null only redraws, as the delete cases do. The first argument is changed in
     * place.
     */
    private void setPic(List<String> pathList, List<String> pathList1) {

        if (pathList1 != null) {
            pathList.addAll(pathList1);
        }

        // Slots up to size show photos with their delete icons visible, and later slots show the
        // add_image drawable with their icons hidden. For example, size 2 fills image1 and image2
        // and resets image3 and image4.
        int size = pathList.size();
        if (size == 0) {
            ivImageDelete1.setVisibility(View.INVISIBLE);
            ivImageDelete2.setVisibility(View.INVISIBLE);
            ivImageDelete3.setVisibility(View.INVISIBLE);
            ivImageDelete4.setVisibility(View.INVISIBLE);
            image1.setImageResource(R.drawable.add_image);
            image2.setImageResource(R.drawable.add_image);
            image3.setImageResource(R.drawable.add_image);
            image4.setImageResource(R.drawable.add_image);
        } else if (size == 1) {
            ivImageDelete1.setVisibility(View.VISIBLE);
            ivImageDelete2.setVisibility(View.INVISIBLE);
            ivImageDelete3.setVisibility(View.INVISIBLE);
            ivImageDelete4.setVisibility(View.INVISIBLE);
            // centerCrop fills the slot, thumbnail(0.5f) shows a half-resolution version while the
            // full image loads, and the same default drawable is used as both placeholder and
            // error image.
            glideRequestManager.load(pathList.get(0)).centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).into(image1);
            image2.setImageResource(R.drawable.add_image);
            image3.setImageResource(R.drawable.add_image);
            image4.setImageResource(R.drawable.add_image);
        } else if (size == 2) {
            ivImageDelete1.setVisibility(View.VISIBLE);
            ivImageDelete2.setVisibility(View.VISIBLE);
            ivImageDelete3.setVisibility(View.INVISIBLE);
            ivImageDelete4.setVisibility(View.INVISIBLE);

            glideRequestManager.load(pathList.get(0)).centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).into(image1);
            glideRequestManager.load(pathList.get(1)).centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).into(image2);

            image3.setImageResource(R.drawable.add_image);
            image4.setImageResource(R.drawable.add_image);
        } else if (size == 3) {
            ivImageDelete1.setVisibility(View.VISIBLE);
            ivImageDelete2.setVisibility(View.VISIBLE);
            ivImageDelete3.setVisibility(View.VISIBLE);
            ivImageDelete4.setVisibility(View.INVISIBLE);

            glideRequestManager.load(pathList.get(0)).centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).into(image1);
            glideRequestManager.load(pathList.get(1)).centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).into(image2);
            glideRequestManager.load(pathList.get(2)).centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).into(image3);

            image4.setImageResource(R.drawable.add_image);
        } else if (size == 4) {
            ivImageDelete1.setVisibility(View.VISIBLE);
            ivImageDelete2.setVisibility(View.VISIBLE);
            ivImageDelete3.setVisibility(View.VISIBLE);
            ivImageDelete4.setVisibility(View.VISIBLE);



            glideRequestManager.load(pathList.get(0)).centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).into(image1);
            glideRequestManager.load(pathList.get(1)).centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).into(image2);
            glideRequestManager.load(pathList.get(2)).centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).into(image3);
            glideRequestManager.load(pathList.get(3)).centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).into(image4);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views again after the base class's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
