/*
 * Shows the signed-in user's task list (request type 3) for their shop with a done/total counter,
 * and lets them delete a task record, open a task's details, or submit a completion record with
 * text, a count and up to three cropped photos. Refresh and retry both go through loadData to
 * getTasks, and the reply arrives in onSuccess or onFail keyed by request id. Submitting runs
 * selectDialog, then slot taps lead to rxPermissionPic, showDialog, camera or selectImg, and
 * onActivityResult, which crops the image and fills the tapped slot. The OK button either uploads
 * the photos, whose URLs come back through handlerMeg before the record is posted, or calls
 * addMissionRecord directly. The fields missionId, missionRecordId, summary, totalNum and
 * position3 are set before each asynchronous step and read when it finishes.
 */
package com.veltevik.ui.task;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.matisse.Matisse;
import com.matisse.MimeType;
import com.matisse.engine.impl.GlideEngine;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.alibabaoss.OssUploadFilesTask;
import com.veltevik.bean.LocalPicBean;
import com.veltevik.bean.submit.LocalPicSubmitBean;
import com.veltevik.bean.task.TaskBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.task.adapter.LocalPicAdapter;
import com.veltevik.ui.task.adapter.TaskXianShiAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.file.FileUtils;
import com.veltevik.utils.screen.ScreenUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class XianShiTaskFragment extends BaseFragment implements DataStateListener,OptListener {

    /**
     * Request codes for startActivityForResult: 201 for the camera capture and 202 for the Matisse
     * gallery picker; onActivityResult tells the two results apart by them.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    private TaskXianShiAdapter taskAdapter;
    /**
     * Replaced by the list from each successful or failed load, so the adapter and onOptClick
     * positions refer to the most recent reply.
     */
    private List<TaskBean> taskBeans = new ArrayList<>();
    private List<LocalPicBean> localPicBeans = new ArrayList<>();

    private String path = "";

    private OssUploadFilesTask ossImageTask;
    private UserInfo userInfo;
    /**
     * Copied from the tapped row in onOptClick and read later when the delete or add request is
     * built, so it holds the last row acted on.
     */
    private int missionId;
    private int missionRecordId;

    /**
     * Rebuilt on every OK press from the non-empty photo slots; netImages is overwritten with the
     * uploaded URLs in handlerMeg.
     */
    private List<String> localImages = new ArrayList<>();
    private List<String> netImages = new ArrayList<>();
    private String summary;

    private RecyclerView recyclerViewPic;
    private LocalPicAdapter localPicAdapter;
    private EditText et;
    private EditText et_num;
    /**
     * Parsed from the count field when the submit dialog is confirmed and sent as totalNum with
     * the record.
     */
    private int totalNum = 0;

    private LinearLayout linear_cancle_customer_type;
    private LinearLayout linear_ok_customer_type;

    private Dialog dialog;
    private Dialog dialogCustomerType;

    private LinearLayout linear_camera;
    private LinearLayout linear_pic;

    /**
     * Only one of these is set per capture, depending on the SDK level; onActivityResult makes the
     * same SDK check to pick which one to crop.
     */
    private Uri mProviderUri;
    private Uri mUri;
    private String pathPhoto = "";
    private String pathCrop = "";

    /**
     * Requested together; RxPermissions emits one combined result that is true only when all three
     * are granted.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private int flag = 2;
    private List<Uri> mUris;

    /**
     * Index of the photo slot the user tapped; the crop result is written into this slot, so it
     * must not change between the tap and the crop result arriving.
     */
    private int position3;
    /**
     * Wires both the state layout's retry button and the swipe gesture to loadData, and gives the
     * adapter this fragment as the data-state and click listener it implements, so row clicks
     * reach onOptClick and load states reach onDataState.
     */
    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The adapter starts on the initial empty list; after each load onSuccess or onFail hands
        // it the new list through setDataSource.
        taskAdapter = new TaskXianShiAdapter(getActivity(), taskBeans, R.layout.item_task_xianshi, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(taskAdapter);


        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh(){
                loadData();
            }
        });

    }

    @Override
    public void loadData() {
        getTasks();
    }

    /**
     * Every handled view id carries the row or slot position as an Integer in object; ids from
     * both the task list adapter and the photo slot adapter arrive here.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.tv_delete_pic:
                int postion1 = (Integer) object;
                // An empty local path marks the slot as free; the OK handler skips empty slots, so
                // this removes the photo from the submission.
                localPicAdapter.getDataSource().get(postion1).setLocalPath("");
                localPicAdapter.notifyDataSetChanged();
                break;
            case R.id.imageView:
                position3 = (Integer) object;
                // Only an empty slot starts the picker; a filled slot has to be cleared with its
                // delete button first.
                if (TextUtils.isEmpty(localPicAdapter.getDataSource().get(position3).getLocalPath())) {
                    rxPermissionPic();
                }
                break;
            case R.id.tv_delete:
                int postion = (Integer) object;
                // Both ids are captured before the confirmation dialog so the positive button
                // deletes the record of the row that was tapped.
                missionId = taskBeans.get(postion).getMissionId();
                missionRecordId = taskBeans.get(postion).getMissionRecordId();

                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("确认删除吗?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .widgetColor(Color.RED)
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (which == DialogAction.POSITIVE) {
                                    deleteMissionRecord();
                                } else if (which == DialogAction.NEGATIVE) {
                                }
                            }
                        }).show();
                break;
            case R.id.tv_status:
                int postion2 = (Integer) object;
                missionId = taskBeans.get(postion2).getMissionId();
                // Cleared so the dialog, which copies summary into its text field, opens with
                // empty text for the new task.
                summary = "";
                selectDialog();
                break;
            case R.id.tv_status4:
                int postion4 = (Integer) object;
                missionId = taskBeans.get(postion4).getMissionId();
                summary = "";
                selectDialog();
                break;
            case R.id.linear_shape:
                int postion3 = (Integer) object;
                missionId = taskBeans.get(postion3).getMissionId();
                // Opens the detail screen with only the mission id as the extra "missionId".
                Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                intent.putExtra("missionId", missionId);
                startActivity(intent);
                break;
            default:

                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        switch (msg.getFlag()) {
            case EventConstants.upload_images_sucess3://图片上传成功-》获取图片的url成功
                netImages = (List<String>) msg.getObject();
                List<LocalPicSubmitBean> pics = new ArrayList<>();
                for (int i = 0; i < netImages.size(); i++) {
                    LocalPicSubmitBean localPicSubmitBean = new LocalPicSubmitBean();
                    localPicSubmitBean.setFilePath(netImages.get(i));
                    pics.add(localPicSubmitBean);
                }

                OkSimpleRequest request = new OkSimpleRequest(
                        R.id.addMissionRecord, Constants.addMissionRecord);
                request.addParams("missionId", missionId);
                request.addParams("personnelId", userInfo.getPersonnelId());
                request.addParams("totalNum",totalNum);
                request.addParams("content", summary);
                request.addParams("recordFileList", pics);
                request.setHeader(true);
                requestOkhttpSimple(request);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.addMissionRecord:
            case R.id.deleteMissionRecord:
                // Add and delete share one outcome: drop the progress, reload the list, and post
                // task_add so screens listening on the event bus can refresh.
                hideProgress();
                loadData();

                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.task_add);
                getEventBus().post(msgBean);
                break;
            case R.id.selectPersonnelMissionList:

                swipeRefreshLayout.setRefreshing(false);

                // The list shown is the one in the reply, replacing the previous one.
                taskBeans = (List<TaskBean>) result.getT();

                if(taskBeans!=null && taskBeans.size()>0){
                    //已完成任务数/任务总数
                    StringBuffer stringBuffer = new StringBuffer();
                    int doneNums = 0;
                    for (int i = 0; i < taskBeans.size(); i++) {
                        // A task counts as done when its approveStatus is 2; for example five
                        // tasks with two approved show "2/5", and a null or empty reply shows
                        // "0/0".
                        if (taskBeans.get(i).getApproveStatus() == 2) {
                            doneNums += 1;
                        }
                    }
                    tvNums.setText(stringBuffer.append(doneNums).append("/").append(taskBeans.size()).toString());
                }else{
                    tvNums.setText("0/0");
                }
                taskAdapter.setDataSource(taskBeans, result);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.addMissionRecord:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.deleteMissionRecord:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.selectPersonnelMissionList:
                swipeRefreshLayout.setRefreshing(false);
                taskBeans = (List<TaskBean>) result.getT();
                taskAdapter.setDataSource(taskBeans, result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        switch (state) {
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the list request only when the user has a shop id; otherwise no request is made and
     * the empty view is shown directly.
     */
    private void getTasks(){
        if(!TextUtils.isEmpty(userInfo.getShopId()) ){
            OkEntityListRequest request = new OkEntityListRequest(R.id.selectPersonnelMissionList,
                    Constants.selectPersonnelMissionList, TaskBean.class);
            request.addParams("shopId", userInfo.getShopId());
            request.addParams("personnelId", userInfo.getPersonnelId());
            request.addParams("type", 3);
            request.setHeader(true);
            requestOkhttpEntityList(request);

        }else{
            stateLayout.showEmptyView();
        }
    }

    /**
     * Uses missionRecordId from the last delete tap; the reply goes to onSuccess or onFail under
     * deleteMissionRecord.
     */
    private void deleteMissionRecord() {
        showProgress("正在撤销...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.deleteMissionRecord, Constants.deleteMissionRecord);
        request.addParams("missionRecordId", missionRecordId);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * The path for a submission without photos: the same parameters as the request in handlerMeg
     * but with no recordFileList.
     */
    private void addMissionRecord() {
        showProgress("正在提交...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.addMissionRecord, Constants.addMissionRecord);
        request.addParams("missionId", missionId);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("totalNum",totalNum);
        request.addParams("content", summary);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
    /**
     * Type 0 is the camera and 1 the gallery; any other value does nothing.
     */
    private void showPicType(int type) {
        switch (type) {
            case 0://拍照
                camera();
                break;
            case 1://相册选择
                selectImg();
                break;
        }
    }

    private void selectDialog() {
        // The dialog is built once and reused. The first call inflates it, creates the three photo
        // slots, wires its buttons and shows it; later calls only reset its fields and slots and
        // show it again.
        if (dialogCustomerType == null) {
            dialogCustomerType = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_bianji, null);
            linear_cancle_customer_type = (LinearLayout) view2.findViewById(R.id.linear_cancle);
            recyclerViewPic = (RecyclerView) view2.findViewById(R.id.recyclerview_pic);
            et = (EditText) view2.findViewById(R.id.et);
            et_num = (EditText) view2.findViewById(R.id.et_num);
            // The slots are added only on this first build, so the grid always holds three slots,
            // one row of three columns.
            for (int i = 0; i < 3; i++) {
                LocalPicBean localPicBean = new LocalPicBean();
                localPicBean.setLocalPath("");
                localPicBeans.add(localPicBean);
            }
            localPicAdapter = new LocalPicAdapter(getActivity(), localPicBeans, R.layout.item_local_pic, this);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerViewPic.setLayoutManager(gridLayoutManager);
            recyclerViewPic.setAdapter(localPicAdapter);

            et.setText(summary);

            linear_ok_customer_type = (LinearLayout) view2.findViewById(R.id.linear_ok);

            linear_cancle_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogCustomerType.isShowing()) {
                        dialogCustomerType.dismiss();
                    }
                }
            });

            linear_ok_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is checked before the count, so with both empty only the text
                    // prompt appears.
                    if (TextUtils.isEmpty(et.getText().toString())) {
                        showToast("请输入内容");
                    } else if (TextUtils.isEmpty(et_num.getText().toString())) {
                        showToast("请输入任务完成数");
                    } else {
                        totalNum = Integer.valueOf(et_num.getText().toString());
                        summary = et.getText().toString();
                        dialogCustomerType.dismiss();
                        // Lists from the previous submission are emptied so old paths and URLs are
                        // not sent again.
                        if (localImages != null && localImages.size() > 0) {
                            localImages.clear();
                        }
                        if (netImages != null && netImages.size() > 0) {
                            netImages.clear();
                        }
                        // Collects the paths of filled slots in slot order; empty slots are
                        // skipped.
                        for (int i = 0; i < localPicAdapter.getDataSource().size(); i++) {
                            if (!TextUtils.isEmpty(localPicAdapter.getDataSource().get(i).getLocalPath())) {
                                localImages.add(localPicAdapter.getDataSource().get(i).getLocalPath());
                            }
                        }
                        if (localImages != null && localImages.size() > 0) {
                            List<File> files = new ArrayList<>();
                            for (int j = 0; j < localImages.size(); j++) {
                                File file = new File(localImages.get(j));
                                // Files no longer on disk are dropped; if none remain, the upload
                                // still starts, with an empty list.
                                if (file.exists()) {
                                    files.add(file);
                                }
                            }
                            // This progress is hidden only by the add record reply, after the
                            // upload and handlerMeg have run.
                            showProgress("正在提交...");
                            uploadImages(files);
                        } else {
                            addMissionRecord();
                        }
                    }
                }
            });

            dialogCustomerType.setContentView(view2);
            Window window4 = dialogCustomerType.getWindow();
            WindowManager.LayoutParams lp4 = window4.getAttributes();
            // Shown anchored to the bottom at full screen width; outside touches and the back key
            // do not close it, so only the cancel or OK buttons dismiss it.
            window4.setGravity(Gravity.BOTTOM);
            Rect rect4 = new Rect();
            //获取某个窗口的可见区域
            View view4 = window4.getDecorView();
            view4.getWindowVisibleDisplayFrame(rect4);

            lp4.width = ScreenUtil.getInstance().getScreenWidth();
            window4.setAttributes(lp4);
            dialogCustomerType.show();
            dialogCustomerType.setCanceledOnTouchOutside(false);
            dialogCustomerType.setCancelable(false);
        } else {
            // Reuse path: clears the count, restores the text from summary (already emptied by the
            // caller) and empties all three slots.
            et_num.setText("");
            et.setText(summary);
            if (localPicAdapter.getDataSource() != null && localPicAdapter.getDataSource().size() > 0) {
                for (int i = 0; i < localPicAdapter.getDataSource().size(); i++) {
                    localPicAdapter.getDataSource().get(i).setLocalPath("");
                }
            }
            localPicAdapter.notifyDataSetChanged();
            if (!dialogCustomerType.isShowing()) {
                dialogCustomerType.show();
            }
        }
    }


    private void uploadImages(List<File> images) {
        // Folder inside the bucket. The upload task reports the resulting URLs back to handlerMeg
        // as message flag upload_images_sucess3.
        String yourFilePath = "ymgd" + File.separator + "mission" + File.separator;
        ossImageTask = new OssUploadFilesTask(EventConstants.upload_images_sucess3, getActivity(), this, images, "example-public", System.getProperty("veltevik.server", "https://example-public.oss.example") + "/", yourFilePath);
        ossImageTask.run();
    }

    /****************************************图片选择start******************************************/
    private void setPicType() {
        showDialog();
    }


    /**
     * Built once like the submit dialog, centered at full width; each option first dismisses the
     * dialog and then starts the camera or gallery through showPicType.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_pic_type, null);
            linear_camera = (LinearLayout) view2.findViewById(R.id.linear_camera);
            linear_pic = (LinearLayout) view2.findViewById(R.id.linear_pic);

            linear_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showPicType(0);
                }
            });

            linear_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showPicType(1);
                }
            });
            dialog.setContentView(view2);
            Window window4 = dialog.getWindow();
            WindowManager.LayoutParams lp4 = window4.getAttributes();
            window4.setGravity(Gravity.CENTER);
            Rect rect4 = new Rect();
            //获取某个窗口的可见区域
            View view4 = window4.getDecorView();
            view4.getWindowVisibleDisplayFrame(rect4);

            lp4.width = ScreenUtil.getInstance().getScreenWidth();
            window4.setAttributes(lp4);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    @SuppressLint("CheckResult")
    private void rxPermissionPic() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            FileUtils.getInstance().createPhotoDirectory();
                            setPicType();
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


    private void camera() {
        // The capture file is named by the current time in milliseconds with a .png suffix in the
        // photo directory; only its URI is kept, for onActivityResult.
        FileUtils.getInstance().createPhotoDirectory();
        // 指定调用相机拍照后照片的储存路径
        File file = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR,
                System.currentTimeMillis() + ".png");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, passing a file URI to another app throws FileUriExposedException, so
        // a FileProvider content URI is used; the authority string must match the provider
        // declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            mProviderUri = FileProvider.getUriForFile(getActivity(), "com.veltevik.staff", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
            //添加读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }

        // When no app can handle the capture intent, a toast is shown instead of crashing.
        try {
            startActivityForResult(intent,
                    RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            showToast("摄像头未准备好!");
        }
    }


    private void selectImg() {
        FileUtils.getInstance().createPhotoDirectory();
        // Allows a single JPEG or PNG image and returns it under RESULT_CODE_2.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .maxSelectable(1)
                .originalEnable(true)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(RESULT_CODE_2);
    }


    /**
     * 裁剪图片
     */
    private void cropRawPhoto(Uri uri) {
        // Starts uCrop with a 1:1 aspect ratio, a result no larger than 800 by 800 pixels and
        // compression quality 100, writing to a new time-named .png in the photo directory.
        // Passing this fragment to start makes the result arrive in this fragment's
        // onActivityResult under UCrop.REQUEST_CROP.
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
        Uri undestinationUri = Uri.fromFile(new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".png"));
        UCrop.of(uri, undestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(800, 800)
                .withOptions(options)
                .start(getActivity(), this);
    }


    /**
     * 根据Uri获取文件的真实路径
     */
    private String getRealFilePath(Uri uri) {
        if (null == uri) {
            return null;
        }
        String data = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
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

    /****************************************图片选择end*******************************************/


    /**
     * 压缩图片
     *
     * @param pathOri  原始路径
     * @param pathDest 目标路径
     * @param maxSize  期望生成的大小,单位KB
     */
    public void compressImageByPath(String pathOri, String pathDest, int maxSize) {
        // Re-encodes the image as JPEG until its size in whole kilobytes is at most maxSize. The
        // loop encodes before lowering quality, so the qualities tried are 100, 100, 95, 90 and so
        // on down to 5, after which it stops. For example, maxSize 200 with a 350 KB first result
        // keeps going until some quality gives 200 KB or less. Integer division means up to 200 KB
        // plus 1023 bytes still passes.
        Bitmap bitmap = BitmapFactory.decodeFile(pathOri);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > maxSize) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 5;
            if (options <= 0) {
                break;
            }
        }
        // Whatever the last encoding produced is written to pathDest, even when the loop stopped
        // at the lowest quality still above maxSize.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pathDest);
            baos.writeTo(fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Recycling releases the bitmap's pixel memory right away instead of waiting for
        // collection.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        // The destination is remembered in path.
        path = pathDest;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xianshi_task;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_CODE_2 && resultCode == Activity.RESULT_OK) {
            // Only the first selected item is used, and maxSelectable(1) in selectImg allows just
            // one.
            if (mUris != null && mUris.size() > 0) {
                mUris.clear();
            }
            mUris = Matisse.obtainResult(data);
            if (mUris != null && mUris.size() > 0) {
                // Only the first selected item is used. Its content URI is turned into a file path
                // and passed to the cropper as a file URI, or cropped as it is when no path is found.
                String realPath = getRealFilePath(mUris.get(0));
                cropRawPhoto(realPath != null ? Uri.fromFile(new File(realPath)) : mUris.get(0));
            }
        } else if (requestCode == RESULT_CODE_1 && resultCode == Activity.RESULT_OK) {
            // The same SDK check as in camera picks the URI that was passed to the camera app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropRawPhoto(mProviderUri);
            } else {
                cropRawPhoto(mUri);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data != null && UCrop.getOutput(data) != null) {
                Uri resultUr = UCrop.getOutput(data);
                // The crop output is a file URI, so getRealFilePath returns its path; a result
                // without a usable path leaves the slot unchanged.
                if (resultUr != null && !TextUtils.isEmpty(getRealFilePath(resultUr))) {
                    //裁剪成功
                    pathCrop = getRealFilePath(resultUr);
                    localPicAdapter.getDataSource().get(position3).setLocalPath(pathCrop);
                    localPicAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            // A crop error shows the error's text and clears pathCrop, leaving the slot as it was.
            showToast("" + UCrop.getError(data));
            pathCrop = "";
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}
