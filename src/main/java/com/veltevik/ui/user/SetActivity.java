/*
 * Settings screen: it shows the cached-image size, opens the password, agreement, advice and about
 * screens, clears cached data, and logs the user out. Views come from ButterKnife in init, and
 * every row click lands in OnClick, which switches on the view id. Cache clearing is a handshake
 * between a dialog and a main-thread Handler. Showing the dialog posts CLEAE_SIZE, which starts a
 * worker thread to clear Glide's disk cache and two area files. The worker then posts
 * CLEAE_SIZE_DELAY, which closes the dialog and measures the cache again. Logout shows an alert,
 * then stops push, clears the stored user, opens the login screen and finishes this activity.
 */
package com.veltevik.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.ui.user.task.GetDiskCacheSize;
import com.veltevik.ui.user.view.PaperShredderView;
import com.veltevik.util.SPDBHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 设置页面
 */

public class SetActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in init and set back to null by
     * ButterKnife.unbind in onDestroy, so they are only usable between those two calls.
     */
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
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.ll_two)
    LinearLayout llTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.ll_three)
    LinearLayout llThree;
    @Bind(R.id.ll_four)
    LinearLayout llFour;
    @Bind(R.id.ll_five)
    LinearLayout llFive;
    @Bind(R.id.ll_six)
    LinearLayout llSix;
    @Bind(R.id.ll_seven)
    LinearLayout llSeven;
    @Bind(R.id.ll_eight)
    LinearLayout llEight;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.layout)
    LinearLayout layout;

    /**
     * The exit dialog and its two buttons are created on first use by showExitDialog and kept for
     * reuse.
     */
    private Dialog dialogExit;
    private Button btnCancleExit;
    private Button btnOkExit;
    PaperShredderView mPaperShredderView;

    /**
     * Message codes for the handler: CLEAE_SIZE starts the clearing, and CLEAE_SIZE_DELAY ends it
     * by closing the dialog and refreshing the shown size.
     */
    private final int CLEAE_SIZE = 1015;
    private final int CLEAE_SIZE_DELAY = 1016;

    /**
     * Built once by clearSizeDialog; the handler also uses this field when it closes the dialog
     * after clearing.
     */
    Dialog clearDialog;
    private Dialog dialogCall;
    private Button btnCancle;
    private Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // After this call the bound view fields are null, so any code that still runs afterwards
        // must not touch them.
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with
        // PermissionSuccess or PermissionFail for the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Called through PermissionGen when permission request 100 is granted, and opens the call
     * dialog.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        showCallDialog();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set;
    }

    @Override
    public void init() {
        // Must run before any bound field is used. The lines below dereference linearBack, tvTitle
        // and tvThree, which are null until this call.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
        // Measures the folder that Glide uses for its disk cache under the app cache directory,
        // and writes the result into tvThree. The same call is repeated after a clear, so the
        // label always shows the size measured last.
        new GetDiskCacheSize(SetActivity.this, tvThree).execute(new File(SetActivity.this.getCacheDir(), "image_manager_disk_cache"));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    /**
     * Each id listed here also gets a listener in the view binder, so an id added to the switch
     * needs adding to this list as well.
     */
    @OnClick({R.id.ll_one, R.id.linear_back, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six, R.id.ll_seven, R.id.ll_eight, R.id.btn_exit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                Intent intent = new Intent(SetActivity.this, ForgetPasswordActivity.class);
                // The password screen reads flag 2 to pick its mode.
                intent.putExtra("flag",2);
                startActivity(intent);
                break;
            case R.id.linear_back:
                finish();
                break;
            case R.id.ll_two:
                // These rows only show a toast for now.
                showToast("等待开发");
                break;
            case R.id.ll_three://缓存清理
                clearSizeDialog();
                break;
            case R.id.ll_four://用户协议
                switchTo(SetActivity.this, UserXieYiActivity.class);
                break;
            case R.id.ll_five:
                showToast("等待开发");
                break;
            case R.id.ll_six:
                showToast("等待开发");
                break;
            case R.id.ll_seven:
                switchTo(SetActivity.this, AdviceActivity.class);
                break;
            case R.id.ll_eight:
                switchTo(SetActivity.this, AboutUmeiShopActivity.class);
                break;
            case R.id.btn_exit://退出登录

                // Logout goes through the AlertDialog in dialog(), not through showExitDialog.
                dialog();
                break;
        }
    }

    /**
     * Builds the dialog on the first call and shows it. Later calls only show it again if it is
     * hidden, so the listeners are attached once and there is one instance at most.
     */
    public void showExitDialog() {
        if (null == dialogExit) {
            dialogExit = new Dialog(SetActivity.this, R.style.ActionDialogEnter);
            LayoutInflater layoutInflater = LayoutInflater.from(SetActivity.this);
            View dialog = layoutInflater.inflate(R.layout.dialog_exit, null);

            btnCancleExit = (Button) dialog.findViewById(R.id.btn_cancle);
            btnOkExit = (Button) dialog.findViewById(R.id.btn_ok);

            btnCancleExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogExit.dismiss();
                }
            });

            btnOkExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogExit.dismiss();

                    //停止推送
                    AppDroid.getInstance().stopPush();

                    Intent i = new Intent(SetActivity.this, LoginActivity.class);
                    i.putExtra("flag", 1);
                    // The in-memory user and the stored login flag and user info are cleared
                    // before the login screen starts, so a restart does not find a stale session.
                    AppDroid.getInstance().setUserInfo(null);
                    SPDBHelper spdbHelper = new SPDBHelper();
                    spdbHelper.putBoolean("login", false);
                    spdbHelper.putString("userinfo", null);
                    startActivity(i);
                    finish();
                }
            });

            dialogExit.setContentView(dialog);
            dialogExit.getWindow().setGravity(Gravity.CENTER);
            dialogExit.show();
        } else {
            if (!dialogExit.isShowing()) {
                dialogExit.show();
            }
        }
    }

    /**
     * Creates a new AlertDialog on each call. On confirm it records the sign-off with Umeng
     * analytics, stops push, clears the session as showExitDialog does, opens LoginActivity with
     * flag 1 and finishes this screen. Cancel only closes the alert.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认退出？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MobclickAgent.onProfileSignOff();
                //停止推送
                AppDroid.getInstance().stopPush();

                Intent i = new Intent(SetActivity.this, LoginActivity.class);
                i.putExtra("flag", 1);
                AppDroid.getInstance().setUserInfo(null);
                SPDBHelper spdbHelper = new SPDBHelper();
                spdbHelper.putBoolean("login", false);
                spdbHelper.putString("userinfo", null);
                startActivity(i);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Built once, like the exit dialog. Its OK button places a direct call to a fixed tel: number.
     */
    public void showCallDialog() {
        if (null == dialogCall) {
            dialogCall = new Dialog(SetActivity.this, R.style.ActionDialogEnter);
            LayoutInflater layoutInflater = LayoutInflater.from(SetActivity.this);
            View dialog = layoutInflater.inflate(R.layout.dialog_call_kefu, null);
            btnCancle = (Button) dialog.findViewById(R.id.btn_cancle);
            btnOk = (Button) dialog.findViewById(R.id.btn_ok);

            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogCall.dismiss();
                }
            });

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogCall.dismiss();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:05550100000"));
                    // ACTION_CALL needs CALL_PHONE, so the call only starts if that permission is
                    // already granted. Otherwise the dialog simply closes.
                    if (ActivityCompat.checkSelfPermission(SetActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    }
                }
            });

            dialogCall.setContentView(dialog);
            dialogCall.getWindow().setGravity(Gravity.CENTER);
            dialogCall.show();
        } else {
            if (!dialogCall.isShowing()) {
                dialogCall.show();
            }
        }
    }


    /**
     * The first call builds the dialog, wires its listeners and shows it. After that, each call
     * toggles it: a shown dialog is closed, and a hidden one is shown. Every show fires the show
     * listener again and so starts a fresh clear.
     */
    private void clearSizeDialog() {
        if (clearDialog == null) {
            clearDialog = new Dialog(SetActivity.this, R.style.reddialog);
            View dialog_clear_data = LayoutInflater.from(SetActivity.this).inflate(R.layout.dialog_clear_data, null);
            mPaperShredderView = (PaperShredderView) dialog_clear_data.findViewById(R.id.mPaperShredderView);
            mPaperShredderView.setSherderProgress(true);
            mPaperShredderView.setTitle("清理缓存");
            mPaperShredderView.setTextColor(Color.WHITE);//WHITE
            mPaperShredderView.setPaperColor(Color.WHITE);//WHITE
            mPaperShredderView.setBgColor(R.color.colorAccent);
            mPaperShredderView.setTextShadow(true);
            mPaperShredderView.setPaperEnterColor(R.color.colorAccent);
            clearDialog.setContentView(dialog_clear_data);
            clearDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mPaperShredderView.stopAnim();
                }
            });

            clearDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // The shredder animation is started with 3000 at the same moment the clear is
                    // requested. Dismissing or cancelling the dialog stops the animation through
                    // the listeners below.
                    mPaperShredderView.startAnim(3000);
                    Message message = new Message();
                    message.what = CLEAE_SIZE;
                    handler.sendMessage(message);

                }
            });
            clearDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    mPaperShredderView.stopAnim();
                }
            });
            // Touching outside does not close the dialog, but the back key can still cancel it,
            // which only stops the animation and does not stop the worker thread.
            clearDialog.setCanceledOnTouchOutside(false);
            clearDialog.show();
        } else if (clearDialog.isShowing()) {
            clearDialog.dismiss();
        } else {
            clearDialog.show();
        }
    }


    /**
     * The handler is created while the activity is constructed, so it uses the main thread's
     * Looper. That lets the worker thread hand the dismiss and the size refresh back to the UI
     * thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case CLEAE_SIZE:
                    // Glide's clearDiskCache does disk I/O and must not run on the main thread, so
                    // a new thread is started for each CLEAE_SIZE message.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.get(SetActivity.this).clearDiskCache();

                            // Besides the image cache, this removes areaMap.txt and area.txt from
                            // the area folder in external storage if they exist.
                            String path = Environment.getExternalStorageDirectory() + "/area";
                            File fileMap = new File(path, "areaMap.txt");
                            File filearea = new File(path, "area.txt");
                            if (fileMap.exists()) {
                                fileMap.delete();
                            }
                            if (filearea.exists()) {
                                filearea.delete();
                            }

                            Message message = new Message();
                            message.what = CLEAE_SIZE_DELAY;
                            // The finish message is delayed by 1000 ms after the clear, so the
                            // dialog stays up at least that long. For example, a clear that takes
                            // 200 ms closes the dialog about 1200 ms after it was shown.
                            handler.sendMessageDelayed(message, 1000);
                        }
                    }).start();

                    break;
                case CLEAE_SIZE_DELAY:
                    // The dialog is closed first, and then the cache size is measured again so
                    // tvThree shows the size after clearing.
                    clearDialog.dismiss();
                    new GetDiskCacheSize(SetActivity.this, tvThree).execute(new File(SetActivity.this.getCacheDir(), "image_manager_disk_cache"));

                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which this
            // anonymous Handler does not override.
            return false;
        }
    });

}
