/*
 * Lets the user draw a signature on a LinePathView and hands it on as a saved image. Clear wipes
 * the drawing; OK checks that something was drawn and requests storage read and write permission
 * with code 100. Once granted, doSomething creates the photo directory and saves the drawing to
 * photo_image.jpg under the FileUtils root directory on a background thread. If the file then
 * exists, the thread sends message 100 to mHandler, which on the main thread posts a MsgBean
 * flagged EventConstants.qianming on the event bus and finishes. Back, from the toolbar or the
 * key, closes with the anim_in and anim_out transition.
 */
package com.veltevik.ui.home;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.home.view.LinePathView;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.file.FileUtils;

import java.io.File;
import java.io.IOException;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class QianMingActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linePathView)
    LinePathView linePathView;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_ok)
    Button btnOk;


    @OnClick({R.id.linear_back, R.id.btn_clear, R.id.btn_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                // The transition override follows finish so the exit uses these animations instead
                // of the default ones.
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                linePathView.clear();
                break;
            case R.id.btn_clear:
                linePathView.clear();
                break;
            case R.id.btn_ok:
                // getTouched guards against saving a blank pad; with nothing drawn only a toast
                // asks for a signature.
                if (linePathView.getTouched()) {
                    // Code 100 matches the @PermissionSuccess annotation on doSomething, which
                    // PermissionGen calls once the permissions are granted.
                    PermissionGen.needPermission(this, 100, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    showToast("请签名");
                }
                break;
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and can safely
     * finish the activity after the worker thread's save.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 100 is handled, and it is sent only after the saved file has been found.
            if (msg.what == 100) {
                MsgBean msg0 = new MsgBean();
                msg0.setFlag(EventConstants.qianming);
                getEventBus().post(msg0);
                finish();
            }
        }
    };

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // The directory is created before the thread starts so that save has somewhere to write.
        FileUtils.getInstance().createPhotoDirectory();
        new Thread() {
            @Override
            public void run() {
                try {
                    // Saving runs off the main thread, and every confirm writes to the same fixed
                    // path.
                    linePathView.save(FileUtils.getInstance().getRootDirectory() + File.separator + "photo_image.jpg");
                    // The existence check gates the event: if nothing was written, no message is
                    // sent and the screen stays open.
                    if (FileUtils.getInstance().fileIsExists(FileUtils.getInstance().getRootDirectory() + File.separator + "photo_image.jpg")) {
                        Message msg = new Message();
                        msg.what = 100;
                        mHandler.sendMessage(msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handed to AppDroid's finishActivity and consumed, so the default
            // back handling does not run, and the exit uses the same animation as the toolbar
            // back.
            AppDroid.getInstance().finishActivity(this);
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This screen makes no network requests, so both result callbacks are empty.
     */
    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题，也可使用toolbar的 android:fitsSystemWindows="true"
                .init();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qianming;
    }

    /**
     * All setup happens through view binding and the click handlers, so init and loadData have
     * nothing to do.
     */
    @Override
    public void init() {

    }

    @Override
    public void loadData() {


    }
}
