/*
 * Runs an in-app update. showNoticeDialog offers the update when the server version is higher, and
 * showDownloadDialog shows a progress dialog and starts downloadAPK. That background thread
 * streams the APK to a fixed file and reports through mHandler, which updates the progress views,
 * then dismisses the dialog and calls installAPK when done. The thread and the handler share the
 * progress and cancelFlag fields. The handler writes to views inflated by showDownloadDialog, so
 * downloadAPK relies on that dialog having been built first.
 */
package com.veltevik.ui.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.veltevik.R;
import com.veltevik.utils.ApkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {
    /*下载中*/
    private static final int DOWNLOADING = 1;
    /*下载结束*/
    private static final int DOWNLOADED = 2;
    /*下载失败*/
    private static final int DOWNLOAD_FAILED = 3;

    /*上下文*/
    private Context mContext;
    /*通知对话框*/
    private AlertDialog alertDialog1;
    /**
     * The download dialog is kept so that the handler can dismiss it once the download finishes.
     */
    private AlertDialog alertDialog2;
    /*进度条*/
    private ProgressBar mProgress;
    /*显示下载数值*/
    private TextView tv_progress;
    /*当前进度值*/
    private int progress;
    /*是否取消更新*/
    private boolean cancelFlag = false;

    /*下载APK地址*/
    private String apkUrl = "apk下载地址";

    /* 保存APK文件路径*/
    private static final String savePath = "/sdcard/updateAPK/";

    /* APK保存在SD卡完整路径*/
    private static final String saveFileName = savePath + "apkName.apk";

    /*更新说明*/
    private String updateDescription = "更新描述";

    /*是否强制更新*/
    private boolean forceUpdate = false;

    /**
     * 构造方法
     *
     * @param context
     */
    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 通知对话框
     */
    public void showNoticeDialog(double serverversion, double clientversion) {

        // Equal or lower server versions return without a dialog: server 1.2 against client 1.2
        // shows nothing, while 1.3 against 1.2 shows it.
        if (serverversion <= clientversion)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("发现新版本 ：" + serverversion);
        builder.setMessage(updateDescription + ApkUtils.getInstance().getVersion());

        /*对话框 ,点击事件*/
        builder.setPositiveButton("现在更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                /*显示下载对话框*/
                showDownloadDialog();
            }
        });

        /*如果不是强制更新,添加取消按钮*/
        if (!forceUpdate) {

            builder.setNegativeButton("待会更新", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        alertDialog1 = builder.create();
        // The dialog cannot be dismissed by back or an outside tap, so when forceUpdate is true
        // the update button is the only way out.
        alertDialog1.setCancelable(false);
        alertDialog1.show();
    }

    /**
     * 显示下载对话框
     */
    public void showDownloadDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("正在更新");

        /*数值显示*/
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.update_progress, null);
        mProgress = v.findViewById(R.id.update_progress);
        tv_progress = v.findViewById(R.id.tv_progress);
        builder.setView(v);

        /*如果不是强制更新,添加取消按钮*/
        if (!forceUpdate) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This only sets the flag. The thread sees it after writing its current chunk,
                    // so the download stops at most one buffer later and leaves the partial file
                    // on disk.
                    dialog.dismiss();
                    /*取消更新*/
                    cancelFlag = true;
                }
            });
        }
        /*显示对话框*/
        alertDialog2 = builder.create();
        alertDialog2.setCancelable(false);
        alertDialog2.show();

        /*下载APK*/
        downloadAPK();
    }

    /**
     * 下载apk的线程
     */
    public void downloadAPK() {
        /*重新下载时清除取消标记*/
        cancelFlag = false;
        // Network and file IO run off the main thread, and every UI change goes through mHandler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    URL url = new URL(apkUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    /*获取文件大小*/
                    int length = conn.getContentLength();
                    /*创建输入流*/
                    InputStream is = conn.getInputStream();

                    File file = new File(savePath);
                    /*判断文件目录是否存在*/
                    if (!file.exists()) {
                        // mkdir creates only the last directory level of savePath.
                        file.mkdir();
                    }
                    File apkFile = new File(saveFileName);
                    FileOutputStream fops = new FileOutputStream(apkFile);
                    int count = 0;
                    /*缓存*/
                    byte[] buffer = new byte[1024];
                    /*写入到文件中*/
                    while (true) {

                        int read = is.read(buffer);
                        count += read;
                        // The float cast keeps the division from truncating to zero. With length
                        // 2048, the first 1024-byte read gives 1024/2048*100 = 50, and the second
                        // gives 100.
                        progress = (int) (((float) count / length) * 100);
                        /*更新进度*/
                        mHandler.sendEmptyMessage(DOWNLOADING);
                        // A read of 0 or -1 is treated as completion, and the DOWNLOADED message
                        // then triggers the install.
                        if (read > 0) {
                            fops.write(buffer, 0, read);
                        } else {
                            /*下载完成*/
                            mHandler.sendEmptyMessage(DOWNLOADED);
                            break;
                        }
                        /*取消下载*/
                        if (cancelFlag) {
                            break;
                        }
                    }
                    fops.close();
                    is.close();
                } catch (Exception e) {
                    /*下载失败*/
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 安装apk
     */
    public void installAPK() {
        File apkFile = new File(saveFileName);
        // If the file is missing, the method returns silently and nothing is launched.
        if (!apkFile.exists()) {
            return;
        }
        /*通过Intent安装APK*/
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity work when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上通过FileProvider获取Uri,并临时授权安装程序读取
            apkUri = FileProvider.getUriForFile(mContext, "com.veltevik.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.parse("file://" + apkFile.toString());
        }
        intent.setDataAndType(apkUri,
                "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs UpdateManager.
     * Constructing it on the main thread is therefore what lets messages touch the views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                /*下载中*/
                case DOWNLOADING:
                    // mProgress and tv_progress come from showDownloadDialog, so this case depends
                    // on that dialog having been built.
                    mProgress.setProgress(progress);
                    tv_progress.setText(progress + "%");
                    break;
                /*下载完成*/
                case DOWNLOADED:
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                    }
                    /*安装APK*/
                    installAPK();
                    break;
                case DOWNLOAD_FAILED:
                    Toast.makeText(mContext, "网络断开，请稍候再试", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
}
