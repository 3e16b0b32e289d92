/*
 * Shows an image, named by a path in the launching intent, inside a clip layout. On the clip
 * button it crops the image, writes the crop as a PNG file and returns that file's path to the
 * caller. init binds views, prepares a progress dialog and loads the picture, requested at 600 by
 * 600. OnClick runs the crop and save on a background thread, then finishes with result code
 * REQUEST_FROM_CLIP. The back key returns the same code with an empty path, while the on-screen
 * back link finishes without setting any result.
 */
package com.veltevik.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.ui.user.clip.ClipImageLayout;
import com.veltevik.ui.user.util.ImageTools;
import com.veltevik.util.Constants;
import com.veltevik.util.file.FileUtils;

import java.io.File;
import java.util.UUID;

public class ClipActivity extends BaseActivity {
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.id_clipImageLayout)
    ClipImageLayout idClipImageLayout;
    @Bind(R.id.id_action_clip)
    Button idActionClip;
    @Bind(R.id.rl_botom)
    RelativeLayout rlBotom;
    private String path;

    /**
     * Passed to setResult as the result code on both exits that return a path, so the caller
     * receives 3333 as resultCode.
     */
    public int REQUEST_FROM_CLIP = 3333;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is added, so it comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clipimage;
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default back handling does not also run;
        // other keys go to the base class.
        boolean res = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // An empty path marks a cancelled clip, as opposed to the saved file's path on the
            // clip button.
            intent.putExtra("path", "");
            setResult(REQUEST_FROM_CLIP, intent);
            finish();
        } else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }


    @Override
    public void init() {
        ButterKnife.bind(this);
        tvTitle.setText("裁剪");
        linearBack.setVisibility(View.VISIBLE);
        loadingDialog = new ProgressDialog(ClipActivity.this);
        loadingDialog.setTitle("请稍后...");

        path = getIntent().getStringExtra("path");
        // An empty path, or one whose file does not exist, only shows a load-failure toast and
        // leaves the clip layout without a bitmap.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Toast.makeText(ClipActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
        } else {
            Bitmap bitmap = ImageTools.getInstance().convertToBitmap(path, 600, 600);// 转换得到bitmap图片
            // Decoding can still fail for an existing file, which gets the same toast.
            if (bitmap != null) {
                idClipImageLayout.setBitmap(bitmap);
            } else {
                Toast.makeText(ClipActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @OnClick({R.id.linear_back, R.id.id_action_clip})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.id_action_clip:
                // The dialog is shown on the UI thread before the worker starts; the worker later
                // dismisses it and finishes the activity.
                loadingDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.getInstance().createPhotoDirectory();// 新建照片存放目录
                        Bitmap bitmap = idClipImageLayout.clip();
                        // This local shadows the path field, so the field keeps the source image
                        // path; a random UUID gives each clip its own file name.
                        String path = Constants.DEFAULT_PHOTO_IMAGE_DIR
                                + File.separator + UUID.randomUUID().toString()
                                + ".png";
                        ImageTools.getInstance().savePhotoToSDCard(bitmap, path);// 保存照片

                        loadingDialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("path", path);
                        setResult(REQUEST_FROM_CLIP, intent);
                        finish();
                    }
                }).start();

                break;
        }
    }

}
