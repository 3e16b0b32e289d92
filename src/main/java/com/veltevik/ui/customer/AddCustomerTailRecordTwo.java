/*
 * Screen for recording one follow-up on a customer. The follow-up holds main text (typed, added by
 * tag buttons or dictated), up to four photos, chosen tail labels, one stage per customer expense
 * and an optional bedding note. Data loads as a chain started by loadData: label dictionary, then
 * stage dictionary, then the customer's expenses for today. Each response arrives in onSuccess and
 * triggers the next request. On submit, an existing recording is uploaded first and handlerMeg
 * calls submit with its URL. Success of the record triggers submitRemark, and that success posts
 * an event and finishes the screen. The photo flow shares index, imageList and cameraFile across
 * onOptClick, the permission result, the camera or gallery, and onActivityResult.
 */
package com.veltevik.ui.customer;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.alibabaoss.OssUploadFilesTask;
import com.veltevik.bean.DataDictionaryBean;
import com.veltevik.bean.customer.CustomerExpenseListSubmit;
import com.veltevik.bean.customer.Image;
import com.veltevik.bean.customer.SelectCustomerOperationCommodityListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.divider.RecyclerSpace;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.adapter.ImageSelectAdapter;
import com.veltevik.ui.customer.adapter.LableProjectAdapter;
import com.veltevik.ui.customer.adapter.ProjectXiaoGuoAdapter;
import com.veltevik.utils.AntiShake;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ELogger;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.JsonParser;
import com.veltevik.utils.file.FileUtils;
import com.veltevik.utils.screen.DensityUtil;
import com.veltevik.utils.screen.ScreenUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the OptListener for all three adapters, so every item tap from images, labels and
 * expense stages arrives in onOptClick with the item position as obj.
 */
public class AddCustomerTailRecordTwo extends BaseActivity implements OptListener {
    /**
     * Log tag used by the volume callback of the recognizer listener.
     */
    private String tag = "AddCustomerTailRecordTwo";

    /**
     * Today's date as yyyy-MM-dd, set once in init, sent as the dayTime filter when the customer's
     * expenses are fetched.
     */
    private String dayTime = "";
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager2;
    private GridLayoutManager gridLayoutManager;
    /**
     * Always four slots, created empty in init. isFile false means the slot shows a picker; a
     * filled slot holds the path that submit uploads as a file.
     */
    private List<Image> imageList = new ArrayList<>();
    private ImageSelectAdapter imageSelectAdapter;
    /**
     * Slot chosen by the last img_pic tap. The compressed photo from onActivityResult is written
     * into whatever slot this names when compression finishes, so it must not change between
     * launching the picker and the result.
     */
    private int index = 0;
    private LableProjectAdapter lableProjectAdapter;
    private ProjectXiaoGuoAdapter projectXiaoGuoAdapter;
    /**
     * Remark passed in by the caller; it only seeds edittext2, and submitRemark sends the edited
     * text.
     */
    private String remark = "";
    private String customerId;
    private UserInfo userInfo;
    private SimpleDateFormat simpleDateFormat2;
    /**
     * Tail labels of type TAIL_LABEL. submit reads the select flag of each entry and sends the
     * selected values joined by commas.
     */
    private List<DataDictionaryBean> dataDictionaryBeans = new ArrayList<>();
    /**
     * Customer expenses for today. onSuccess gives each one its own copy of the stage list, and
     * submit sends one stage per expense from it.
     */
    private List<SelectCustomerOperationCommodityListBean> selectCustomerOperationCommodityListBeans = new ArrayList<>();
    /**
     * Stage dictionary of type COMMODITY_STAGE in server order. onSuccess uses it only as a
     * template that is copied for each expense.
     */
    private List<DataDictionaryBean> dataDictionaryBeans2 = new ArrayList<>();
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;

    /**
     * Request code for the camera launched by camera(); onActivityResult reads cameraFile for it.
     */
    public static final int RESULT_CODE_1 = 201;
    /**
     * Request code for the gallery pick; onActivityResult resolves the returned Uri to a file path
     * for it.
     */
    public static final int RESULT_CODE_2 = 202;
    /**
     * Storage permission asked by xiangce before opening the gallery.
     */
    private static final String[] permissionsGroup = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Camera permission asked by xiangji before launching the camera.
     */
    private static final String[] permissionsGroup2 = new String[]{Manifest.permission.CAMERA};

    @BindView(R.id.btn_voice)
    Button btnVoice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.edittext2)
    EditText edittext2;
    @BindView(R.id.recycler_lable)
    RecyclerView recyclerLable;
    @BindView(R.id.recycler_xiaoguo)
    RecyclerView recyclerXiaoguo;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * Return code of the last startListening call; anything but ErrorCode.SUCCESS shows a failure
     * toast instead of the recording dialog.
     */
    private int ret = 0;

    /**
     * Routes results of the dialog-style recognizer through printResult and shows its errors as a
     * toast.
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            printResult(recognizerResult);
        }

        @Override
        public void onError(SpeechError speechError) {
            showToast(speechError.getPlainDescription(true));
        }
    };
    /**
     * Random id fixed for the life of this screen. setParam names the wav recording after it and
     * printResult rebuilds a path from it, so every dictation here writes the same file name.
     */
    private String uuid = "";
    /**
     * Collects results when the result type is plain; the voice button clears it so a new
     * dictation starts from empty.
     */
    private StringBuffer buffer = new StringBuffer();
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    /**
     * Private preferences holding the speech settings; setParam falls back to built-in defaults
     * for any key that is missing.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Recording overlay, built once by showVoiceDialog. It is shown after listening starts and
     * dismissed at end of speech.
     */
    private Dialog dialog;
    private ImageView imageView;
    /**
     * Drawable of the overlay image; its level is driven by the volume callback and reset to 0 at
     * end of speech.
     */
    private Drawable drawable;
    private RecognizerDialog mIatDialog;
    private String pathPhoto = "";
    /**
     * Cleared when a crop error comes back in onActivityResult.
     */
    private String pathCrop = "";
    /**
     * Recording file noted by printResult after a json result. If it exists when the user submits,
     * it is uploaded before the record is sent.
     */
    private File fileVoice;
    private int flag = 2;
    /**
     * Content Uri handed to the camera on API 24 and above.
     */
    private Uri mProviderUri;
    /**
     * File Uri handed to the camera below API 24.
     */
    private Uri mUri;
    /**
     * Target file of the most recent camera launch; onActivityResult takes its path for
     * RESULT_CODE_1.
     */
    private File cameraFile;
    private List<Uri> mUris = new ArrayList<>();
    /**
     * Upload task for the recording; its completion arrives as an event in handlerMeg.
     */
    private OssUploadFilesTask ossImageTask;

    /**
     * Asks for microphone and camera on API 23+ at startup with request code 16 (0x10).
     * onRequestPermissionsResult opens the source chooser only for code 100, so this request opens
     * nothing.
     */
    private void requestPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 0x10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Layout inflated by the base activity; the BindView fields refer to views in it.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_customer_tail_record2;
    }

    /**
     * Sets up the screen before loadData. It reads the intent extras, builds the four empty photo
     * slots and the three lists, records today's date, creates the recognizer and builds the
     * recording overlay. The overlay must exist before any listening, because the recognizer
     * listener uses dialog and drawable.
     */
    @Override
    public void init() {
        uuid = UUID.randomUUID().toString();
        userInfo = AppDroid.getInstance().getUserInfo();
        remark = super.getIntent().getStringExtra("remark");
        customerId = super.getIntent().getStringExtra("customerId");

        // Width of one photo cell: screen width minus 50dp of spacing, split four ways with
        // integer division. Example: a 1080px screen at density 3 gives (1080 - 150) / 4 = 232px.
        int itemWidth = (ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(50)) / 4;

        // Exactly four placeholders; the adapter shows a picker cell for each slot whose isFile is
        // false.
        for (int j = 0; j < 4; j++) {
            Image image = new Image();
            image.setFile(false);
            imageList.add(image);
        }

        edittext2.setText(remark);
        imageSelectAdapter = new ImageSelectAdapter(this, imageList, R.layout.select_image_two, this, itemWidth);
        // Four columns with vertical scrolling turned off, so the single row of four slots stays
        // fixed inside the page.
        recycler.setLayoutManager(new GridLayoutManager(AddCustomerTailRecordTwo.this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.addItemDecoration(new RecyclerSpace(10));
        recycler.setAdapter(imageSelectAdapter);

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


        edittext2.addTextChangedListener(new TextWatcher() {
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

        // Labels are laid out four per row.
        gridLayoutManager = new GridLayoutManager(AddCustomerTailRecordTwo.this, 4);

        recyclerLable.setLayoutManager(gridLayoutManager);
        // Adapter starts on the empty list; onSuccess installs the loaded labels with
        // setDataSource.
        lableProjectAdapter = new LableProjectAdapter(this, dataDictionaryBeans, R.layout.item_lable_item, this);
        recyclerLable.setAdapter(lableProjectAdapter);
        projectXiaoGuoAdapter = new ProjectXiaoGuoAdapter(this, selectCustomerOperationCommodityListBeans, R.layout.item_genjin_xiaoguo, this);
        linearLayoutManager2 = new LinearLayoutManager(AddCustomerTailRecordTwo.this);
        recyclerXiaoguo.setLayoutManager(linearLayoutManager2);
        recyclerXiaoguo.setAdapter(projectXiaoGuoAdapter);

        // Pattern yyyy-MM-dd in the device's default locale and time zone, so dayTime is the local
        // calendar day.
        simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        dayTime = simpleDateFormat2.format(date);

        // mIat must be created here before any voice click, because OnClick, setParam and
        // onDestroy use it without a null check except in onDestroy.
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);

        mIatDialog = new RecognizerDialog(this, mInitListener);

        // Preferences file read by setParam for language accent, silence timeouts and punctuation.
        mSharedPreferences = getSharedPreferences("com.veltevik", MODE_PRIVATE);

        showVoiceDialog();
        // Runs after the overlay is built, so the permission prompt does not hold up view setup.
        requestPermissions();
    }

    /**
     * Tag buttons append a hashtag to the main text. The voice button restarts dictation, back
     * closes the screen and linear_add submits.
     */
    @OnClick({R.id.btn_voice, R.id.tv_hello, R.id.tv_message, R.id.tv_phone, R.id.tv_weixin, R.id.linear_back,
            R.id.linear_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_message:

                // setText replaces the whole text and puts the cursor at the start, so
                // setSelection moves it back to the end for further typing.
                edittext.setText(edittext.getText().toString() + "#短信回访#");
                edittext.setSelection(edittext.getText().length());

                break;
            case R.id.tv_hello:

                edittext.setText(edittext.getText().toString() + "#见面沟通#");
                edittext.setSelection(edittext.getText().length());

                break;
            case R.id.tv_phone:

                edittext.setText(edittext.getText().toString() + "#电话回访#");
                edittext.setSelection(edittext.getText().length());

                break;
            case R.id.tv_weixin:

                edittext.setText(edittext.getText().toString() + "#微信回访#");
                edittext.setSelection(edittext.getText().length());

                break;
            case R.id.linear_back:
                finish();
                break;
            case R.id.btn_voice:

                // Clears the plain buffer, the text and the per-sentence map so a new dictation
                // replaces the old text rather than adding to it.
                buffer.setLength(0);
                edittext.setText(null);
                mIatResults.clear();

                // Parameters are set again before each start, so preference changes take effect on
                // the next dictation.
                setParam();
                // The overlay is shown only when the recognizer accepted the start; otherwise a
                // failure toast appears and no dialog opens.
                ret = mIat.startListening(mRecognizerListener);
                if (ret != ErrorCode.SUCCESS) {
                    showToast("听写失败");
                } else {
                    dialog.show();
                    showToast("开始录音");
                }

                break;
            //提交
            case R.id.linear_add:
                // Repeated taps are dropped when AntiShake.check reports true for the tv_submit
                // id, which is the key used even though the click comes from linear_add.
                if (AntiShake.check(R.id.tv_submit)) {
                    return;
                }

                // Only the main follow-up text is required; photos, labels, stages, voice and
                // bedding note are optional.
                if (TextUtils.isEmpty(edittext.getText().toString())) {
                    showToast("请输入跟进内容!");
                    return;
                }

                showProgress("正在提交...");

                // Reset so a URL from an earlier attempt is not sent; handlerMeg sets it again
                // after a new upload.
                voicePath = "";

                // With a recording on disk, submit is deferred until the upload event arrives in
                // handlerMeg; otherwise the record is sent at once without voicePath.
                if (fileVoice != null && (fileVoice.exists())) {
                    List<File> fileList = new ArrayList<>();
                    fileList.add(fileVoice);

                    uploadVoice(fileList);
                } else {
                    submit();
                }

                break;
        }
    }


    /**
     * obj is the adapter position. It is a photo slot for img_pic and iv_delete, and an index into
     * the label list for linear_lable.
     */
    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            case R.id.img_pic:
                index = (int) obj;
                // Only an empty slot opens the picker; taps on a filled slot do nothing. The
                // result of request 100 is handled in onRequestPermissionsResult.
                if (!imageList.get(index).isFile()) {
                    PermissionGen.needPermission(AddCustomerTailRecordTwo.this, 100,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            });
                }

                break;
            case R.id.iv_delete:

                int id = (int) obj;
                // Deleting an empty slot does nothing; a filled one is reset to the empty state so
                // submit no longer sends it.
                if (imageList.get(id).isFile()) {
                    imageList.get(id).setFile(false);
                    imageList.get(id).setPath("");
                    imageSelectAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.linear_lable:
                // Toggles the label in the adapter's list; submit later sends every label whose
                // flag is set.
                int dataDictionaryId = (int) obj;
                if (lableProjectAdapter.getDataSource().get(dataDictionaryId).isSelect()) {
                    lableProjectAdapter.getDataSource().get(dataDictionaryId).setSelect(false);
                } else {
                    lableProjectAdapter.getDataSource().get(dataDictionaryId).setSelect(true);
                }

                lableProjectAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Starts the load chain. Each later request is fired from onSuccess of the one before.
     */
    @Override
    public void loadData() {
        selectLableList();
    }

    private void selectLableList() {
        // The request id R.id.lable_project routes the response to the matching case in onSuccess,
        // which then asks for the stage dictionary.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.lable_project, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "TAIL_LABEL");
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void selectLableList2() {
        // Response arrives as R.id.lable_project2; the expense request follows only if stages came
        // back.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.lable_project2, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "COMMODITY_STAGE");
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void selectCustomerOperationCommodityListBean() {
        // Expenses are filtered by the user's shop, this customer and today's date.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.selectCustomerOperationCommodityListBean, Constants.selectCustomerOperationCommodityListBean, SelectCustomerOperationCommodityListBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("customerId", customerId);
        okEntityListRequest.addParams("dayTime", dayTime);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Sends the remark box even when blank, as an empty string. Its success posts the update event
     * and closes the screen.
     */
    private void submitRemark() {
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.customerRemark, Constants.customerRemark);
        okSimpleRequest.addParams("customerId", customerId);

        if (!TextUtils.isEmpty(edittext2.getText().toString())) {
            okSimpleRequest.addParams("remark", edittext2.getText().toString());
        } else {
            okSimpleRequest.addParams("remark", "");
        }
        requestOkhttpSimple(okSimpleRequest);
    }

    /**
     * Opens the gallery with RESULT_CODE_2 directly, with no source chooser.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        FileUtils.getInstance().createPhotoDirectory();

        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_CODE_2);
    }

    /**
     * The base class handles the event first. The upload flag is then matched here, and the first
     * returned URL becomes voicePath.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);

        // 语音文件上传完成后再提交跟进记录
        if (msgBean.getFlag() == EventConstants.upload_images_sucess5) {
            List<String> strings = (List<String>) msgBean.getObject();
            if (strings != null && strings.size() > 0) {
                voicePath = strings.get(0);
            }

            // submit runs even when the upload returned no URL; the record is then sent without
            // voicePath.
            submit();
        }
    }

    /**
     * Dispatches by request id. The label, stage and expense cases form the load chain; the record
     * and remark cases form the submit chain.
     */
    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.customerRemark:
                showToast(result.getDesc());

                // Other screens listening for customer_add_tail receive the final remark text, or
                // an empty string when the box is blank.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.customer_add_tail);
                msgBean.setObject(!TextUtils.isEmpty(edittext2.getText().toString()) ? edittext2.getText().toString() : "");
                getEventBus().post(msgBean);
                finish();
                break;
            case R.id.customerTailRecordGenJIn:
                // The progress indicator is hidden before the remark request, so none shows while
                // the remark is saved.
                hideProgress();
                submitRemark();
                break;
            case R.id.lable_project:
                // An empty or missing label list hides its heading, but the chain still goes on to
                // the stage dictionary.
                dataDictionaryBeans = (List<DataDictionaryBean>) result.getT();
                if (dataDictionaryBeans != null && dataDictionaryBeans.size() > 0) {
                    tvLable1.setVisibility(View.VISIBLE);
                    lableProjectAdapter.setDataSource(dataDictionaryBeans);
                } else {
                    tvLable1.setVisibility(View.GONE);
                }

                selectLableList2();
                break;
            case R.id.lable_project2:
                dataDictionaryBeans2 = (List<DataDictionaryBean>) result.getT();
                // Without stages, no expense request is made and the expense heading keeps its
                // layout visibility.
                if (dataDictionaryBeans2 != null && dataDictionaryBeans2.size() > 0) {
                    selectCustomerOperationCommodityListBean();
                }
                break;
            case R.id.selectCustomerOperationCommodityListBean:
                // Each expense gets a fresh stage list from the template. The stage equal to its
                // stageType is the only one marked submit, and every stage before it is also
                // marked selected. Example: stages A,B,C,D with stageType C gives selected A,B,C
                // and submit on C only. An empty stageType or no match leaves all four unselected.
                selectCustomerOperationCommodityListBeans = (List<SelectCustomerOperationCommodityListBean>) result.getT();
                if (selectCustomerOperationCommodityListBeans != null && selectCustomerOperationCommodityListBeans.size() > 0) {
                    tvLable2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectCustomerOperationCommodityListBeans.size(); i++) {
                        String value = selectCustomerOperationCommodityListBeans.get(i).getStageType();
                        // New beans per expense, so toggling a stage on one expense cannot change
                        // another expense or the template.
                        List<DataDictionaryBean> list = new ArrayList<>();
                        for (int j = 0; j < dataDictionaryBeans2.size(); j++) {
                            DataDictionaryBean dataDictionaryBean = new DataDictionaryBean();
                            if (TextUtils.isEmpty(value)) {
                                dataDictionaryBean.setSubmit(false);
                                dataDictionaryBean.setSelect(false);
                            } else {
                                if (dataDictionaryBeans2.get(j).getValue().equals(value)) {
                                    dataDictionaryBean.setSubmit(true);
                                    dataDictionaryBean.setSelect(true);
                                } else {
                                    dataDictionaryBean.setSubmit(false);
                                    dataDictionaryBean.setSelect(false);
                                }
                            }
                            dataDictionaryBean.setLabel(dataDictionaryBeans2.get(j).getLabel());
                            dataDictionaryBean.setValue(dataDictionaryBeans2.get(j).getValue());
                            list.add(dataDictionaryBean);
                        }

                        // 当前阶段之前的都选中，之后的都不选中
                        int a = -1;
                        // Finds the position of the current stage; a stays -1 when nothing
                        // matched, and the marking below is then skipped.
                        for (int u = 0; u < list.size(); u++) {
                            if (list.get(u).isSubmit()) {
                                a = u;
                                break;
                            }
                        }

                        if (a != -1) {
                            for (int m = 0; m < a; m++) {
                                list.get(m).setSelect(true);
                            }

                            // Stages after the current one stay unselected; the current one
                            // already carries select from the copy loop.
                            for (int m = (a + 1); m < list.size(); m++) {
                                list.get(m).setSelect(false);
                            }
                        }

                        selectCustomerOperationCommodityListBeans.get(i).setDataDictionaryBeans(list);
                    }

                    // The adapter receives the lists as built here; submit reads the submit flags
                    // from the same field.
                    projectXiaoGuoAdapter.setDataSource(selectCustomerOperationCommodityListBeans);
                } else {
                    tvLable2.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Only the two submit-chain requests clear the progress indicator and show the server message;
     * failures in the load chain show nothing here.
     */
    @Override
    protected void onFail(int id, InfoResult result) {
        if (id == R.id.customerRemark || id == R.id.customerTailRecordGenJIn) {
            hideProgress();
            showToast(result.getDesc());
        }
    }

    /**
     * Storage permission, then the gallery. A denial that can still be explained gives a toast,
     * and a permanent denial sends the user to the app's settings page.
     */
    private void xiangce() {
        new RxPermissions(this).requestEach(permissionsGroup)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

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
     * Same three outcomes as xiangce, for the camera permission and the camera.
     */
    private void xiangji() {
        new RxPermissions(this).requestEach(permissionsGroup2)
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
     * Source chooser that goes through the Rx permission wrappers: item 0 is the camera, item 1
     * the gallery.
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
     * Handles camera and gallery results by compressing the photo off the main thread and filling
     * the slot named by index.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so a gallery result enters whatever its resultCode is, while a
        // camera result needs RESULT_OK.
        if (requestCode == RESULT_CODE_2 || requestCode == RESULT_CODE_1 && resultCode == RESULT_OK) {
            // A gallery result with no Intent, such as a cancel, returns before any path is read.
            if (requestCode == RESULT_CODE_2 && data == null) {
                return;
            }

            // The path is resolved on the main thread and the compression runs on an io thread. A
            // camera photo is the file camera() gave the camera to write. If the path is null, new
            // File throws inside the try, and the error is swallowed in onError, so the slot stays
            // empty.
            String path = requestCode == RESULT_CODE_1 ? cameraFile.getPath() : getRealFilePath(data.getData());
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    try {
                        File file = new File(path);
                        // A picked file over 1 MiB (1048576 bytes) is shrunk into a copy in the
                        // app's cache, and the slot takes that copy.
                        e.onNext(compressBmpFileToTargetSize(file, 1024 * 1024));
                        e.onComplete();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        e.onError(new Throwable("获取图片失败"));
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                // Runs on the main thread. It fills the slot chosen when the picker opened and
                // redraws the grid so the thumbnail and delete button appear.
                @Override
                public void onNext(String s) {

                    imageList.get(index).setFile(true);
                    imageList.get(index).setPath(s);
                    imageSelectAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        } else if (requestCode == UCrop.RESULT_ERROR) {
            // Shows the crop error text; concatenation with "" turns a null error into the text
            // "null" instead of throwing.
            showToast(UCrop.getError(data) + "");
            pathCrop = "";
        }
    }

    /**
     * Launches the camera to write into a new .png named by the current time in the photo folder.
     * cameraFile keeps that target for onActivityResult.
     */
    private void camera() {
        FileUtils.getInstance().createPhotoDirectory();

        File parentFile = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR);
        cameraFile = new File(parentFile, (System.currentTimeMillis()) + ".png");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            // From API 24 a file Uri cannot be passed to another app, so a content Uri from the
            // app's FileProvider is used and read access is granted with it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri = FileProvider.getUriForFile(this, "com.veltevik.fileprovider", cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri = Uri.fromFile(cameraFile));
        }
        try {
            // When no app handles the capture intent, a toast is shown and the slot stays empty.
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            showToast("摄像头未准备好!");
        }
    }

    /**
     * Opens the gallery for RESULT_CODE_2; the chosen image comes back as a Uri in
     * onActivityResult.
     */
    private void selectImg() {
        FileUtils.getInstance().createPhotoDirectory();

        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_CODE_2);
    }

    /**
     * Starts a square crop capped at 200x200 that writes to a new .png in the photo folder. The
     * local cameraFile hides the field, so the camera target is left as it was.
     */
    private void cropRawPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.parseColor("#AD1F26"));
        options.setStatusBarColor(Color.parseColor("#AD1F26"));
        // 设置允许裁剪的操作
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        // 是否允许拖动裁剪图片
        options.setFreeStyleCropEnabled(true);

        File parentFile = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR);
        File cameraFile = new File(parentFile, (System.currentTimeMillis()) + ".png");

        UCrop.of(uri, Uri.fromFile(cameraFile)).
                        withAspectRatio(1f, 1f).
                        withMaxResultSize(200, 200).
                withOptions(options).start(this);
    }

    //从智能手机系统中读取相片的工具方法
    private String getRealFilePath(Uri uri) {

        if (null == uri) return null;

        final String scheme = uri.getScheme();

        String data = null;

        if (scheme == null) data = uri.getPath();

        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {

            data = uri.getPath();

        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            //查询数据库方法
            Cursor cursor = this.getContentResolver().query(uri, new String[]{
                    MediaStore.Images.ImageColumns.DATA}, null, null, null);

            if (null != cursor) {

                if (cursor.moveToFirst()) {

                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

                    if (index > -1) data = cursor.getString(index);
                }

                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }

        return data;
    }

    /**
     * Makes the toolbar the title bar and lets the layout shift for the soft keyboard; the status
     * bar is white and the navigation bar uses dark icons.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)//初始化
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The source chooser opens when request 100 returns with every permission granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == 100 && granted) {

            // Opens the chooser after the combined permission request. Item 0 starts the camera
            // and item 1 the gallery directly, with no second permission step.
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
    }

    /**
     * 调整到手机设置界面
     */
    public void goIntentSetting() {
        // On API 9 and above it opens this package's app details page in Settings.
        // FLAG_ACTIVITY_NEW_TASK starts it as a separate task.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", AppDroid.getInstance().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", AppDroid.getInstance().getPackageName());
        }
        startActivity(intent);
    }


    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Returns the text after the last dot. Example: "a.tar.gz" gives "gz". Null, empty, no dot and
     * a trailing dot such as "photo." all give null.
     */
    public static String getFileType(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return null;
    }

    /**
     * Returns the part after the last slash. Example: "/x/y.png" gives "y.png". An empty input, a
     * name with no slash such as "y.png", or "dir/" all give "".
     */
    public String getFileNameWithSuffix(String pathandname) {

        if (TextUtils.isEmpty(pathandname)) {
            return "";
        }

        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Cancels any dictation in progress and releases the recognizer once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
    }

    /**
     * Shrinks an image file until it fits targetSizeBytes and returns the path to use. A file
     * already at or under the limit is left untouched and its own path is returned. Otherwise the
     * decoded bitmap is first halved in each dimension, then halved again on every pass while the
     * JPEG output is still too large. The loop stops once curAttemps passes maxAttemps, so there
     * are at most 11 extra halvings. Example: 4000x3000 becomes 2000x1500, then 1000x750, then
     * 500x375, and so on. The final JPEG bytes go to a new .jpg in the app's cache, even if they
     * are still over the limit, and the original file is never written. If that copy cannot be
     * written, the original path is returned.
     */
    public String compressBmpFileToTargetSize(final File file, final long targetSizeBytes) {
        if (file.length() <= targetSizeBytes)
            return file.getPath();
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // Default options, so the full-size bitmap is decoded into memory and outWidth and
        // outHeight are its real size.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);
        int bmpWidth = newOpts.outWidth / 2;
        int bmpHeight = newOpts.outHeight / 2;

        // 尝试最大压缩效果
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality stays 100 on every pass; only the pixel size shrinks. The bitmap passed in is
        // recycled and the scaled one replaces it.
        bitmap = generateScaledBmp(bitmap, bmpWidth, bmpHeight, baos, 100);

        int maxAttemps = 10;//最多尝试10次
        int curAttemps = 0;
        while (baos.size() > targetSizeBytes) {//位图大小 > 目标大小
            if (curAttemps > maxAttemps)
                break;
            bmpWidth /= 2;
            bmpHeight /= 2;
            curAttemps++;

            // Cleared before each re-encode, because compress appends to the stream and the size
            // check must see only the newest JPEG.
            baos.reset();
            bitmap = generateScaledBmp(bitmap, bmpWidth, bmpHeight, baos, 100);
        }

        try {
            // Name from the current time in milliseconds, so successive compressions do not
            // overwrite each other.
            File out = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            byte[] bts = baos.toByteArray();
            fos.write(bts);
            fos.flush();
            fos.close();
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    /**
     * Draws the source stretched into a new ARGB_8888 bitmap of the given size, recycles the
     * source, and appends a JPEG of the result to baos. The new bitmap is returned and becomes the
     * source of the next pass.
     */
    private Bitmap generateScaledBmp(Bitmap bitmap, int bmpWidth, int bmpHeight, ByteArrayOutputStream baos, int quality) {
        Bitmap bmp = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), null);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);//压缩
        return bmp;
    }

    /**
     * Resets all recognizer parameters, then applies them from fields and preferences. Defaults
     * are Mandarin accent for zh_cn, 4000 ms of silence before speech, 1000 ms of silence to end
     * and punctuation on. The audio is saved as wav under the app's external files folder msc,
     * named by uuid.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);
        // Only zh_cn takes an accent from preferences; any other language is passed through
        // unchanged with no accent.
        if (language.equals("zh_cn")) {
            String lag = mSharedPreferences.getString("iat_language_preference", "mandarin");
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);
        } else {
            mIat.setParameter(SpeechConstant.LANGUAGE, language);
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"));
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "1000"));

        mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));

        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");

        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, getExternalFilesDir("msc").getAbsolutePath() + File.separator + uuid + ".wav");
    }

    /**
     * Stores each result segment by its sn and rebuilds the whole text from all segments in
     * insertion order. Example: sn 1 "hello " then sn 2 "world" gives "hello world". A repeated sn
     * replaces its segment instead of adding it twice.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // When the JSON cannot be parsed, sn stays null and the segment is stored under a null
            // key, which the LinkedHashMap accepts.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        edittext.setText(resultBuffer.toString());
        edittext.setSelection(edittext.length());

        String voicePath = FileUtils.getInstance().getAndroidDataFilePath() + File.separator + "msc" + File.separator
                + uuid + ".wav";

        // Points fileVoice at the recording path built from uuid; whether it exists is checked
        // only when the user submits.
        fileVoice = new File(voicePath);
    }

    /**
     * Must stay "json" for setParam and printResult; with "plain" the listener only appends raw
     * strings to buffer.
     */
    private String resultType = "json";
    private SpeechRecognizer mIat;
    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        // Any code other than ErrorCode.SUCCESS means the recognizer could not start up, shown as
        // a toast.
        @Override
        public void onInit(int i) {
            if (i != ErrorCode.SUCCESS) {
                showToast("初始化失败");
            }
        }
    };
    /**
     * Language passed to setParam; "zh_cn" is the only value that adds an accent from preferences.
     */
    String language = "zh_cn";
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            showToast("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            // Resets the level meter and closes the overlay. The overlay cannot be closed by the
            // user because showVoiceDialog makes it non-cancelable.
            drawable.setLevel(0);
            dialog.dismiss();
            showToast("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each partial and final result goes through the same path, so the text box shows the
            // whole text so far after every segment.
            if (resultType.equals("json")) {
                printResult(results);

            } else if (resultType.equals("plain")) {
                buffer.append(results.getResultString());
                edittext.setText(buffer.toString());
                edittext.setSelection(edittext.length());
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            ELogger.log(tag, "onVolumeChanged" + volume);
            // Level grows 500 per volume step from a base of 1000. Example: volume 10 gives 6000.
            drawable.setLevel(1000 + 500 * volume);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Builds the overlay only on the first call. It is centered, as wide as the screen, and closes
     * neither on outside touch nor on back.
     */
    private void showVoiceDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View localView = LayoutInflater.from(this).inflate(R.layout.dialog_voice, null);
            imageView = (ImageView) localView.findViewById(R.id.img);

            drawable = imageView.getDrawable();

            dialog.setContentView(localView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);

            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(attributes);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    /**
     * Main follow-up text. Submit requires it, and it is filled by typing, tag buttons and
     * dictation; it is sent as remark.
     */
    @BindView(R.id.edittext)
    EditText edittext;
    /**
     * Optional note, sent as beddingRemark only when non-empty.
     */
    @BindView(R.id.edittext_pudian)
    EditText edittextPudian;

    /**
     * Uploads the recording into "ymgd/customer-data/". Completion comes back through handlerMeg
     * with flag 1207.
     */
    private void uploadVoice(List<File> files) {
        String remoteDir = "ymgd" + File.separator + "customer-data" + File.separator;

        // The task reports back with upload_images_sucess5, the flag handlerMeg matches. The base
        // address comes from the system property veltevik.server, with a built-in default and a
        // trailing slash added.
        ossImageTask = new OssUploadFilesTask(EventConstants.upload_images_sucess5, this, this, files, "umer-public", System.getProperty("veltevik.server", "https://oss-bucket.example") + "/", remoteDir);
        ossImageTask.run();
    }

    /**
     * Builds the multipart follow-up request from labels, expense stages, user, customer, voice
     * URL, texts and the filled photo slots. Its result arrives in onSuccess or onFail under
     * R.id.customerTailRecordGenJIn.
     */
    private void submit() {
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.customerTailRecordGenJIn, Constants.customerTailRecord);

        String s = "";
        if (dataDictionaryBeans != null && dataDictionaryBeans.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < dataDictionaryBeans.size(); i++) {
                if (dataDictionaryBeans.get(i).isSelect()) {
                    stringBuffer.append(dataDictionaryBeans.get(i).getValue());
                    stringBuffer.append(",");
                }
            }
            s = stringBuffer.toString();
        }

        // Selected values are joined with commas and the trailing comma is cut. Example: A and C
        // give "A,C," and then "A,C". With none selected, tailLabels is left out.
        if (!TextUtils.isEmpty(s) && (s.length() > 1)) {
            okSimpleRequest.addParams("tailLabels", s.substring(0, s.length() - 1));
        }

        if (selectCustomerOperationCommodityListBeans != null && selectCustomerOperationCommodityListBeans.size() > 0) {
            List<CustomerExpenseListSubmit> customerExpenseListSubmitList = new ArrayList<>();

            for (int i = 0; i < selectCustomerOperationCommodityListBeans.size(); i++) {
                // Each expense sends its first stage marked submit and stops there. Expenses with
                // no such stage are skipped, and expenses is left out when none qualify.
                for (int j = 0; j < selectCustomerOperationCommodityListBeans.get(i).getDataDictionaryBeans().size(); j++) {
                    if (selectCustomerOperationCommodityListBeans.get(i).getDataDictionaryBeans().get(j).isSubmit()) {
                        int customerExpenseId = selectCustomerOperationCommodityListBeans.get(i).getCustomerExpenseId();
                        String stageType = selectCustomerOperationCommodityListBeans.get(i).getDataDictionaryBeans().get(j).getValue();
                        CustomerExpenseListSubmit customerExpenseListSubmit = new CustomerExpenseListSubmit();
                        customerExpenseListSubmit.setCustomerExpenseId(customerExpenseId);
                        customerExpenseListSubmit.setStageType(stageType);
                        customerExpenseListSubmitList.add(customerExpenseListSubmit);
                        break;
                    }
                }
            }

            if (customerExpenseListSubmitList.size() > 0) {
                okSimpleRequest.addParams("expenses", customerExpenseListSubmitList);
            }
        }

        // The personnel id is read from the current user info at submit time, not from the copy
        // taken in init.
        okSimpleRequest.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
        okSimpleRequest.addParams("customerId", customerId);

        if (!TextUtils.isEmpty(voicePath)) {
            okSimpleRequest.addParams("voicePath", voicePath);
        }

        // The main text goes out as remark here; the remark box is sent separately by submitRemark
        // after this request succeeds.
        okSimpleRequest.addParams("remark", edittext.getText().toString());

        if (!TextUtils.isEmpty(edittextPudian.getText().toString())) {
            okSimpleRequest.addParams("beddingRemark", edittextPudian.getText().toString());
        }

        // Marks the request as multipart so the photo files below can be attached.
        okSimpleRequest.setFile(true);

        if (imageList != null && imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).isFile()) {
                    // Each filled slot sends its stored path, which is either the original file or
                    // the compressed copy in the cache folder.
                    okSimpleRequest.addParams("files", new File(imageList.get(i).getPath()));
                }
            }
        }

        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    /**
     * URL of the uploaded recording. Each submit tap empties it, and handlerMeg sets it once the
     * upload finishes.
     */
    private String voicePath = "";


}
