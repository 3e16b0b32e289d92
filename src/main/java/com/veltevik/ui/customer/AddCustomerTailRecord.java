/*
 * Builds the screen where a user writes a follow-up note for one customer and submits it, with up
 * to four cropped photos, as a multipart request. The customer is identified by the "customerId"
 * intent extra. Text can be typed, added by tag buttons that append fixed tags, or dictated while
 * the record button is held. Each finished dictation also adds its saved audio file to a list that
 * can be played back. Several fields carry state from a step to the callback that finishes it:
 * `index` for the photo slot being filled, the camera URIs, and `voicePath` for the current
 * recording.
 */
package com.veltevik.ui.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.Image;
import com.veltevik.bean.customer.VideoBean;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.divider.RecyclerSpace;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.recog.AutoCheck;
import com.veltevik.recog.MyRecognizer;
import com.veltevik.recog.listener.MessageStatusRecogListener;
import com.veltevik.recog.params.CommonRecogParams;
import com.veltevik.recog.params.OnlineRecogParams;
import com.veltevik.ui.customer.adapter.ImageSelectAdapter;
import com.veltevik.ui.customer.adapter.VideoAdapter;
import com.veltevik.ui.views.VoiceRecorderView;
import com.veltevik.utils.AntiShake;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.TimeUtils;
import com.veltevik.utils.file.FileUtils;
import com.veltevik.utils.screen.DensityUtil;
import com.veltevik.utils.screen.ScreenUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Implements OptListener so the photo and voice adapters route their item taps back to onOptClick
 * with the tapped view and its item.
 */
public class AddCustomerTailRecord extends BaseActivity implements OptListener {
    /**
     * The note itself: tag buttons and speech results are appended here, and its full text is sent
     * as "remark" on submit.
     */
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;

    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;

    @BindView(R.id.tv_hello)
    TextView tvHello;
    @BindView(R.id.iv_hello)
    ImageView ivHello;

    /**
     * Hold-to-talk button; its touch listener in init drives start, stop and cancel of
     * recognition.
     */
    @BindView(R.id.tv_touch_recorder)
    TextView tvTouchRecorder;
    /**
     * Overlay shown only while the record button is held; handleMsg sets its mic image level from
     * volume events.
     */
    @BindView(R.id.voice_recorder)
    VoiceRecorderView voiceRecorder;
    Toolbar toolbar;

    /**
     * Called from init after the layout is bound, so findViewById can find the toolbar; the
     * navigation icon goes back through onBackPressed.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("跟进一下");
        toolbar.setTitleTextColor(Color.rgb(255, 255, 255));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.tv_phone, R.id.tv_weixin, R.id.tv_message, R.id.tv_hello})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                // Rebuilds the text as old text plus the tag, then moves the cursor to the end so
                // typing continues after the tag rather than at position 0.
                edittext.setText(edittext.getText().toString() + "#电话回访#");
                edittext.setSelection(edittext.getText().length());
                break;

            case R.id.tv_weixin:
                edittext.setText(edittext.getText().toString() + "#微信回访#");
                edittext.setSelection(edittext.getText().length());
                break;

            case R.id.tv_message:
                edittext.setText(edittext.getText().toString() + "#短信回访#");
                edittext.setSelection(edittext.getText().length());
                break;

            case R.id.tv_hello:
                edittext.setText(edittext.getText().toString() + "#见面沟通#");
                edittext.setSelection(edittext.getText().length());
                break;
            case R.id.tv_submit:
                // Returns at once when AntiShake.check reports true for this id, so a repeated tap
                // does not send a second request.
                if(AntiShake.check(R.id.tv_submit))return;
                // Only the text is checked, so photos without a note cannot be submitted.
                if (TextUtils.isEmpty(edittext.getText().toString())) {
                    showToast("请输入跟进内容!");
                } else {
                    showDialog("正在提交...");
                    // The id R.id.customerTailRecordGenJIn tags the request so onSuccess and
                    // onFail can recognise its result.
                    OkSimpleRequest request = new OkSimpleRequest(R.id.customerTailRecordGenJIn, Constants.customerTailRecord);
                    request.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
                    request.addParams("customerId", customerId);
                    request.addParams("remark", edittext.getText().toString());
                    // Marks the request as carrying files; each filled slot is added under the
                    // same "files" key, so zero to four files go with the note.
                    request.setFile(true);
                    for (int i = 0; i < imageList.size(); i++) {
                        // Empty slots are placeholders with isFile false and are skipped, so only
                        // photos that went through cropping are uploaded.
                        if (imageList.get(i).isFile()) {
                            request.addParams("files", new File(imageList.get(i).getPath()));
                        }
                    }
                    request.setHeader(true);
                    requestOkhttpSimple(request);
                }
                break;
        }
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Always holds exactly four Image slots, created in init; slots are switched between empty and
     * filled, never added or removed.
     */
    private List<Image> imageList = new ArrayList<>();

    private ImageSelectAdapter imageSelectAdapter;
    private String customerId;
    private LinearLayoutManager linearLayoutManager;
    private int flag = 2;


    @Override
    public void init() {
        // getStringExtra returns null when the extra is absent, and the null would then be sent as
        // customerId.
        customerId = super.getIntent().getStringExtra("customerId");
        initToolbar();
        // Asks for the audio, storage and network permissions before any recording can start.
        initPermission();
        // Four equal tiles fit the width left after 50dp of spacing; for example, 1080 px at
        // density 3 gives (1080 - 150) / 4 = 232 px, integer division.
        int width = (ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(50)) / 4;
        LinearLayout.LayoutParams phoneParams = (LinearLayout.LayoutParams) ivPhone.getLayoutParams();
        phoneParams.height = width;
        ivPhone.setLayoutParams(phoneParams);

        LinearLayout.LayoutParams weixinParams = (LinearLayout.LayoutParams) ivWeixin.getLayoutParams();
        weixinParams.height = width;
        ivWeixin.setLayoutParams(weixinParams);

        LinearLayout.LayoutParams messageParams = (LinearLayout.LayoutParams) ivMessage.getLayoutParams();
        messageParams.height = width;
        ivMessage.setLayoutParams(messageParams);

        LinearLayout.LayoutParams helloParams = (LinearLayout.LayoutParams) ivHello.getLayoutParams();
        helloParams.height = width;
        ivHello.setLayoutParams(helloParams);

        // Four empty slots let the grid show a tile to tap for each possible photo.
        for (int i = 0; i < 4; i++) {
            Image image = new Image();
            image.setFile(false);
            imageList.add(image);
        }
        // The adapter gets the same width, so photo tiles match the tag icons.
        imageSelectAdapter = new ImageSelectAdapter(this, imageList, R.layout.select_image_two, this,width);
        // Four columns put all four slots in one row, and vertical scrolling is turned off so the
        // grid does not scroll inside the page.
        recycler.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.addItemDecoration(new RecyclerSpace(10));
        recycler.setAdapter(imageSelectAdapter);
        // Speech: holding the button dictates into the text (vad "touch"), the recordings list below.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleMsg(msg);
            }
        };
        // The listener turns recognizer events into Messages on this handler; handleMsg reads
        // them.
        listener = new MessageStatusRecogListener(handler);
        apiParams = new OnlineRecogParams();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewVideo.setLayoutManager(linearLayoutManager);
        videoAdapter = new VideoAdapter(this, videoBeans, R.layout.item_voice, this);
        recyclerViewVideo.setAdapter(videoAdapter);
        // Returning true consumes the whole gesture, which is needed so the view goes on receiving
        // UP and CANCEL after DOWN. UP ends recognition normally and CANCEL discards it.
        tvTouchRecorder.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                voiceRecorder.setVisibility(View.VISIBLE);
                start();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                voiceRecorder.setVisibility(View.GONE);
                stop();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                voiceRecorder.setVisibility(View.GONE);
                cancel();
            }
            return true;
        });
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Slot chosen in onOptClick, read later in onActivityResult when the crop returns, so it must
     * stay unchanged while the camera, gallery and crop screens run.
     */
    private int index = 0;

    @Override
    public void onOptClick(View view, Object item) {
        switch (view.getId()) {
            case R.id.img_pic:
                // Stored before the permission request because the photo chain ends in another
                // callback that only knows this field.
                index = (int) item;
                // A filled slot is not replaced by tapping it; it must be cleared with its delete
                // button first.
                if (!imageList.get(index).isFile()) {
                    PermissionGen.needPermission(this, 100,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                            });
                }
                break;

            case R.id.iv_delete:
                int position = (int) item;
                // Clears the slot back to a placeholder in place, keeping the list at four
                // entries, then redraws the grid.
                if (imageList.get(position).isFile()) {
                    imageList.get(position).setFile(false);
                    imageList.get(position).setPath("");
                    imageSelectAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.iv_voice:
                VideoBean videoBean = (VideoBean) item;
                // The tapped view is the voice icon, which showAnimation animates until playback
                // ends.
                ImageView iv_imageView = (ImageView) view;
                showAnimation(iv_imageView);
                playVoice(videoBean.getPath());

                break;
        }
    }

    @SuppressLint("CheckResult")
    private void xiangce() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(permissionsGroup)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEach emits one result per permission. A grant proceeds, a denial
                        // that may still be asked again shows a toast, and a denial with no
                        // rationale opens app settings, since the system will no longer show the
                        // prompt.
                        if (permission.granted) {
                            selectImg();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showToast(" 权限拒绝");
                        } else {
                            goIntentSetting();
                        }
                    }
                });
    }

    /**
     * Storage permission needed for the gallery path in xiangce.
     */
    private static final String[] permissionsGroup = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @SuppressLint("CheckResult")
    private void xiangji() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(permissionsGroup2)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            camera();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showToast(" 权限拒绝");
                        } else {
                            goIntentSetting();
                        }
                    }
                });
    }

    /**
     * Camera permission checked by xiangji.
     */
    private static final String[] permissionsGroup2 = new String[]{Manifest.permission.CAMERA};

    /**
     * Source chooser that maps item 0 to the camera flow and item 1 to the gallery flow, each with
     * its own permission check.
     */
    private void showImages() {
        new MaterialDialog.Builder(this)
                .title("选择来源")
                .items(R.array.photo_resouce)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                xiangji();
                                break;
                            case 1:
                                xiangce();
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Marked as PermissionGen's success handler for request 100. It opens the same source chooser,
     * calling camera or selectImg directly because the permissions are already granted.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        new MaterialDialog.Builder(this)
                .title("选择来源")
                .items(R.array.photo_resouce)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                camera();
                                break;
                            case 1:
                                selectImg();
                                break;
                        }
                    }
                })
                .show();
    }

    private String pathPhoto = "";
    /**
     * Path of the latest cropped file; set from the crop result and cleared to "" on a crop error.
     */
    private String pathCrop = "";

    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {

            case R.id.customerTailRecordGenJIn:

                hideDialog();
                showToast(result.getDesc());
                // Posts an event flagged customer_add_tail so subscribers on the event bus can
                // refresh, and only then closes this screen.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.customer_add_tail);
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {

        switch (id) {
            case R.id.customerTailRecordGenJIn:

                hideDialog();
                showToast(result.getDesc());
                break;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_customer_tail_record;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();//解决软键盘与bar冲突问题
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)   //更改导航栏颜色
                .init();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_CODE_2 && resultCode == RESULT_OK) {
            if (data != null) {
                // Cleared first so mUris holds only the latest picked URI.
                if (mUris != null && mUris.size() > 0) {
                    mUris.clear();
                }
                Uri uri = data.getData();
                mUris.add(uri);
                cropRawPhoto(uri);
            }
        } else if (requestCode == RESULT_CODE_1 && resultCode == RESULT_OK) {
            // Uses the same SDK test as camera(), so the URI read back is the one actually given
            // to the camera app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropRawPhoto(mProviderUri);
            } else {
                cropRawPhoto(mUri);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The cropped file's path replaces the slot's path; the slot counts as filled from
            // here, so submit will upload it.
            final Uri resultUri = UCrop.getOutput(data);
            pathCrop = getRealFilePath(resultUri);
            imageList.get(index).setFile(true);
            imageList.get(index).setPath(pathCrop);
            imageSelectAdapter.notifyDataSetChanged();
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            showToast(UCrop.getError(data) + "");
            pathCrop = "";
        }
    }

    /**
     * The camera result intent does not carry the output URI, so camera() keeps both forms here
     * for onActivityResult.
     */
    private Uri mProviderUri;
    private Uri mUri;

    /**
     * Builds a capture intent that writes to a new file in the photo directory, creating the
     * directory first.
     */
    private void camera() {
        FileUtils.getInstance().createPhotoDirectory();
        // The millisecond timestamp in the name keeps each capture in its own file.
        File file = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".png");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mProviderUri = FileProvider.getUriForFile(this, "com.veltevik.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        // Shows a toast instead of crashing when no app can handle the capture intent.
        try {
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException ex) {
            showToast("摄像头未准备好!");
        }
    }

    /**
     * Request codes for the camera and the gallery; they must differ from each other and from
     * UCrop.REQUEST_CROP for the branches in onActivityResult.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;

    /**
     * Opens the system image picker; the chosen URI comes back in onActivityResult under
     * RESULT_CODE_2.
     */
    private void selectImg() {
        FileUtils.getInstance().createPhotoDirectory();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_CODE_2);
    }

    private List<Uri> mUris = new ArrayList<>();

    /**
     * Starts UCrop on the picked or captured image; the result returns to onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    private void cropRawPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.parseColor("#AD1F26"));
        options.setStatusBarColor(Color.parseColor("#AD1F26"));
        //注意下面属性带有Allowed，ALL指代所有操作方式，NONE表示不可饮用该操作,默认为ALL
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setFreeStyleCropEnabled(true);
        // Writes the crop to another new timestamped file, square and at most 200 by 200 pixels,
        // so uploads stay small.
        UCrop.of(uri, Uri.fromFile(new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".png")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(200, 200)
                .withOptions(options)
                .start(AddCustomerTailRecord.this);
    }

    /**
     * Turns the crop output URI into a file path for upload, returning null for a null URI or when
     * no path is found.
     */
    private String getRealFilePath(final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        // No scheme or file scheme means the URI already holds a filesystem path.
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content URIs the path is read from the media DATA column of the first row, and
            // the cursor is closed whether or not a row came back.
            Cursor cursor = this.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    final int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Passed to AutoCheck in start.
     */
    protected boolean enableOffline = false;
    private CommonRecogParams apiParams;
    /**
     * Last recognizer event code seen by handleMsg.
     */
    protected int status;
    /**
     * Merges the saved settings with the keys below, runs AutoCheck on them, then starts the
     * recognizer created in onResume.
     */
    protected void start() {
        Map<String, Object> params = fetchParams();

        // The audio is saved to a new outfile under the sample path for each session, so every
        // recording keeps its own file. Volume callbacks are turned on here because they drive the mic image
        // in handleMsg.
        String outfile = apiParams.getSamplePath() + "/outfile_" + System.currentTimeMillis() + ".pcm";
        params.put("accept-audio-data", true);
        params.put("outfile", outfile);

        voicePath=outfile;

        params.put("vad", "touch");


        params.put("accept-audio-volume", true);

        // AutoCheck reports back on what 100, carrying itself as msg.obj; the message is only
        // logged and does not stop recognition from starting.
        AutoCheck autoCheck2 = new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        Log.w("AutoCheckMessage", message);
                    }
                }
            }
        }, enableOffline);
        autoCheck2.checkAsr(params);
        myRecognizer.start(params);
    }

    /**
     * Ends the session normally, so the final result arrives as MSG_END.
     */
    protected void stop() {
        myRecognizer.stop();
    }

    /**
     * Drops the session; handleMsg adds no recording entry for it.
     */
    protected void cancel() {
        myRecognizer.cancel();
    }

    /**
     * Reads recognizer settings from default SharedPreferences through apiParams, which is set in
     * init, so this must not run before init.
     */
    protected Map<String, Object> fetchParams() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        return apiParams.fetch(sp);
    }


    protected MyRecognizer myRecognizer;
    private MessageStatusRecogListener listener;

    @Override
    public void onResume() {
        super.onResume();
        myRecognizer = new MyRecognizer(this, listener);
    }

    @Override
    public void onPause() {
        super.onPause();
        myRecognizer.release();
    }

    @Override
    public void onDestroy() {
        myRecognizer.release();
        playExecutor.shutdown();
        super.onDestroy();
    }

    @BindView(R.id.recycler_view_video)
    RecyclerView recyclerViewVideo;
    private VideoAdapter videoAdapter;
    private List<VideoBean> videoBeans = new ArrayList<>();
    /**
     * Length of the latest recording as read from the listener, stored on its list entry.
     */
    private int voiceLong;

    /**
     * Runs on the main thread. Start, volume, cancel and finish only update status, and volume
     * events also set the mic image. MSG_END with arg2 1 appends the text and adds a recording,
     * and MSG_PAUSE resets the playing icon.
     */
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_VOLUME:
            case MSG_START:
            case MSG_CANCEL:
            case MSG_FINISH:
                status = msg.what;
                // For a message text such as "[asr.volume]45", split gives "[asr.volume" and "45",
                // so a = 0.45 and the mic level is (int)(0.45 × 13) = 5.
                String msgg = msg.obj.toString();
                String[] split = msgg.split("]");
                if ("[asr.volume".equals(split[0])) {
                    // 音量百分比映射到话筒图片的 13 个等级
                    float a = Float.parseFloat(split[1]) / 100;
                    voiceRecorder.setMicImageVolume((int) (a * 13));
                }
                break;
            case MSG_END:
                // Only when arg2 is 1 is the text appended and the recording added; any other
                // MSG_END only updates status.
                if (msg.arg2 == 1) {
                    edittext.setText(edittext.getText().toString() + msg.obj.toString());
                    edittext.setSelection(edittext.getText().length());
                    voiceLong = listener.getVoiceLong();
                    VideoBean videoBean = new VideoBean();
                    // voicePath was set by start() for this session, so the entry points at the
                    // file just recorded.
                    videoBean.setPath(voicePath);
                    videoBean.setMsg("image");
                    videoBean.setSecond(voiceLong);
                    videoBean.setTime(TimeUtils.getCurrentTimeInLong());
                    videoBeans.add(videoBean);
                    videoAdapter.notifyDataSetChanged();
                }
                status = msg.what;
                break;
            // Restores the static icon on the view that was animating and forgets it, so a later
            // MSG_PAUSE does nothing.
            case MSG_PAUSE:
                if (iv_voiceA != null) {
                    iv_voiceA.setImageResource(R.drawable.ease_chatto_voice_playing);
                    iv_voiceA = null;
                }
                break;

            default:
                break;
        }

    }

    /**
     * Outfile of the most recent session, set in start and read on MSG_END.
     */
    private String voicePath;

    private SimpleAudioOutput audioOutput;
    /**
     * One worker thread, so queued playbacks run one after another instead of overlapping.
     */
    private final ExecutorService playExecutor = Executors.newSingleThreadExecutor();
    private ImageView iv_voiceA;

    /**
     * Plays a raw recording on the worker thread; the output object is made on first use and
     * reused after that.
     */
    private void playVoice(final String file) {
        if (audioOutput == null) {
            audioOutput = new SimpleAudioOutput();
        }

        playExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File audioFile = new File(file);
                audioOutput.start(8000);

                FileInputStream in = null;
                try {
                    in = new FileInputStream(audioFile);
                    // Reads the file in chunks of the output's minimum buffer size and writes each
                    // chunk until read returns no more bytes.
                    int bufferSize = audioOutput.getMinBufferSize();
                    byte[] buffer = new byte[bufferSize];
                    int read;
                    while ((read = in.read(buffer, 0, bufferSize)) > 0) {
                        audioOutput.write(buffer, 0, read);
                    }
                    audioOutput.stop();
                    // Called from the worker thread; it hands the icon reset back to the main
                    // thread through the handler.
                    stopPlayVoiceAnimation();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private AnimationDrawable voiceAnimation;

    /**
     * Swaps the tapped icon to the animated drawable and starts it, remembering the view so
     * MSG_PAUSE can reset it.
     */
    private void showAnimation(ImageView iv_voice) {
        // 记录当前被点击的view
        iv_voiceA = iv_voice;

        iv_voiceA.setImageResource(R.drawable.voice_to_icon);
        voiceAnimation = (AnimationDrawable) iv_voiceA.getDrawable();
        voiceAnimation.start();
    }

    /**
     * Codes compared against msg.what in handleMsg; they must stay distinct, including MSG_PAUSE.
     */
    private static final int MSG_START = 2;
    private static final int MSG_CANCEL = 3;
    private static final int MSG_FINISH = 4;
    private static final int MSG_VOLUME = 5;
    private static final int MSG_END = 6;

    /**
     * 停止播放语音的Handler消息
     */
    private static final int MSG_PAUSE = 20;
    protected Handler handler;

    /**
     * Only when an animation is running does it stop it and post MSG_PAUSE, so a finished or
     * missing animation posts nothing.
     */
    public void stopPlayVoiceAnimation() {
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();

            Message message = new Message();
            message.what = MSG_PAUSE;
            handler.sendMessage(message);
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 6.0权限处理代码如下
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // The chooser opens for request 100 only when every permission was granted. Request 123 from
            // initPermission falls to the default branch and does nothing here.
            case 100: {
                if (!allGranted(grantResults)) {
                    showToast(" 权限拒绝");
                    break;
                }
                new MaterialDialog.Builder(this)
                        .title("选择来源")
                        .items(R.array.photo_resouce)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                switch (which) {
                                    case 0:
                                        camera();
                                        break;
                                    case 1:
                                        selectImg();
                                        break;
                                }
                            }
                        })
                        .show();

                break;
            }
            default:
                break;
        }
    }

    /**
     * Null or empty results count as not granted, as Android returns empty arrays when a request
     * is interrupted; otherwise every entry must be PERMISSION_GRANTED.
     */
    private static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Permissions checked by initPermission; the loop there walks indices 0 to 8, so its bound
     * must match this array's length.
     */
    private static final String[] permission = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_SETTINGS,//获取系统设置的权限
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CHANGE_WIFI_STATE};

    /**
     * Collects only the listed permissions not yet granted and requests them together under code
     * 123, skipping the request when none are missing.
     */
    private void initPermission() {
        ArrayList<String> permissi = new ArrayList<>();
        // 逐个判断你要的权限是否已经通过
        for (int i = 0; i < 9; i++) {
            String perm = permission[i];
            // The toast is shown once for each missing permission.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                permissi.add(perm);
                showToast("请同意相关权限,保证功能使用.");
            }
        }
        // This local array shadows the static `permission` from here on and only sizes toArray.
        String[] permission = new String[permissi.size()];
        if (!permissi.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissi.toArray(permission), 123);
        }
    }

    /**
     * Opens this app's details page in system settings so the user can grant a permission that can
     * no longer be requested in-app.
     */
    public void goIntentSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Gingerbread the standard settings action with a package: URI is used; earlier
        // releases open the settings app's details screen by class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", AppDroid.getInstance().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", AppDroid.getInstance().getPackageName());
        }
        startActivity(intent);
    }
}
