/*
 * Shows the signed-in user's daily task list and lets them submit or withdraw a completion record
 * for a task. init wires the list and pull-to-refresh to loadData, which requests the list.
 * onSuccess then fills the adapter and the done/total counter. Clicks from both adapters land in
 * onOptClick, which saves the chosen task in fields for later requests. Picking a photo runs
 * permission, source dialog, camera or gallery, crop, and then onActivityResult into the slot held
 * in position3. Confirming uploads any photos first, and handlerMeg then sends the record with
 * their paths; without photos the record is sent at once.
 */
package com.veltevik.ui.task;

import android.Manifest;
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
import com.veltevik.ui.task.adapter.TaskRiChangAdapter;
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

/**
 * The fragment is the listener for both adapters: onOptClick takes their clicks, told apart by
 * view id, and onDataState takes list-state codes.
 */
public class RiChangTaskFragment extends BaseFragment implements DataStateListener, OptListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private TaskRiChangAdapter taskAdapter;
    /**
     * Each list response replaces this list, and onOptClick indexes it by adapter position, so
     * positions always refer to the latest response's list.
     */
    private List<TaskBean> taskBeans = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * missionId and missionRecordId hold the row last clicked in onOptClick. Later requests read
     * them, possibly after a dialog or an upload, so a new click before they run changes what is
     * sent.
     */
    private int missionId;
    private int missionRecordId;
    private Dialog dialog;//图片来源选择
    private LinearLayout linear_pic, linear_camera;

    /**
     * All three permissions are requested together in rxPermissionPic. RxPermissions' request
     * emits one combined Boolean, true only when every permission is granted.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };


    @Override
    public void init() {
        // The user info is read once here, and every request in this fragment takes its shop and
        // personnel ids from this cached object.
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
        // The fragment is passed twice because it implements both listener interfaces. The adapter
        // is built on the empty starting list, and onSuccess later replaces it through
        // setDataSource.
        taskAdapter = new TaskRiChangAdapter(getActivity(), taskBeans, R.layout.item_task, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(taskAdapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        //刷新响应事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list branches of onSuccess and onFail both stop this refresh spinner when
                // the request ends.
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        getTasks();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_richang_task;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onOptClick(View v, Object obj) {
        int position;
        switch (v.getId()) {
            case R.id.linear_shape: //跳转任务详情
                // In every branch obj is cast to an int adapter position, so each adapter must
                // send a position as the click payload.
                position = (int) obj;
                missionId = taskBeans.get(position).getMissionId();
                Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                intent.putExtra("missionId", missionId);
                startActivity(intent);
                break;
            case R.id.tv_status:
                position = (int) obj;
                missionId = taskBeans.get(position).getMissionId();
                // summary is cleared before selectDialog runs, because both the first and later
                // openings of the dialog fill the text field from summary, so it starts empty.
                summary = "";
                selectDialog();
                break;
            case R.id.tv_status4:
                position = (int) obj;
                // tv_status4 behaves exactly like tv_status: it records the task and opens the
                // same completion dialog.
                missionId = taskBeans.get(position).getMissionId();
                summary = "";
                selectDialog();
                break;
            case R.id.tv_delete:
                position = (int) obj;
                missionId = taskBeans.get(position).getMissionId();
                // The record id is saved now because deleteMissionRecord runs later, from the
                // confirmation dialog callback, and reads it from the field.
                missionRecordId = taskBeans.get(position).getMissionRecordId();
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("确认删除吗?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .widgetColor(Color.RED)
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Only the positive button sends the delete; the negative button
                                // and other actions just close the dialog.
                                if (which == DialogAction.POSITIVE) {
                                    deleteMissionRecord();
                                } else if (which == DialogAction.NEGATIVE) {
                                }
                            }
                        })
                        .show();
                break;
            case R.id.tv_delete_pic:
                position = (int) obj;
                // Removing a picture only blanks the slot's path, so there are still three slots.
                // The blank path makes the imageView branch treat the slot as empty and allow
                // picking again.
                localPicAdapter.getDataSource().get(position).setLocalPath("");
                localPicAdapter.notifyDataSetChanged();
                break;
            case R.id.imageView:
                // position3 remembers which slot asked for an image. After the camera or gallery
                // and the crop finish, onActivityResult writes the cropped path into this slot.
                // Clicking a slot that already has a path does nothing.
                position3 = (int) obj;
                if (TextUtils.isEmpty(localPicAdapter.getDataSource().get(position3).getLocalPath())) {
                    rxPermissionPic();
                }
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        // super runs first so the base class still handles its own messages before this switch.
        super.handlerMeg(msg);
        switch (msg.getFlag()) {
            // upload_images_sucess is the id handed to OssUploadFilesTask in uploadImages, so this
            // case runs once the picked images have been uploaded. The message object is taken as
            // the list of uploaded file paths, and each entry becomes one record file.
            case EventConstants.upload_images_sucess://批量上传文件完成
                netImages = (List<String>) msg.getObject();
                //验证新增
                List<LocalPicSubmitBean> recordFileList = new ArrayList<>();
                // One submit entry is built per uploaded path, in the order the upload result
                // lists them.
                for (int i = 0; i < netImages.size(); i++) {
                    LocalPicSubmitBean localPicSubmitBean = new LocalPicSubmitBean();
                    localPicSubmitBean.setFilePath(netImages.get(i));
                    recordFileList.add(localPicSubmitBean);
                }
                // This sends the same request as addMissionRecord, with recordFileList added. The
                // progress dialog shown before the upload is still up, and onSuccess or onFail
                // hides it.
                OkSimpleRequest request = new OkSimpleRequest(R.id.addMissionRecord, Constants.addMissionRecord);
                request.addParams("missionId", missionId);
                request.addParams("personnelId", userInfo.getPersonnelId());
                request.addParams("content", summary);
                request.addParams("totalNum", totalNum);
                request.addParams("recordFileList", recordFileList);
                request.setHeader(true);
                requestOkhttpSimple(request);
                break;
        }
    }

    //http请求成功回调
    @Override
    protected void onSuccess(int requestId, InfoResult response) {
        // requestId is the id given to each request's constructor, so every request made here
        // comes back through one of these cases.
        switch (requestId) {
            case R.id.addMissionRecord: //提交
                hideProgress();
                loadData();
                // Both submit and delete post task_add on the event bus after reloading, so
                // listeners elsewhere can refresh too.
                MsgBean msg = new MsgBean();
                msg.setFlag(EventConstants.task_add);
                getEventBus().post(msg);
                break;
            case R.id.deleteMissionRecord: //删除
                hideProgress();
                loadData();
                MsgBean msg2 = new MsgBean();
                msg2.setFlag(EventConstants.task_add);
                getEventBus().post(msg2);
                break;
            case R.id.selectPersonnelMissionList://任务列表
                swipeRefreshLayout.setRefreshing(false);
                // The counter counts tasks with approval status 2 against the total. For example,
                // 5 tasks with 2 of them at status 2 shows "2/5". A null or empty list shows
                // "0/0".
                taskBeans = (List<TaskBean>) response.getT();
                if (taskBeans != null && taskBeans.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    int status2Num = 0;
                    for (int i = 0; i < taskBeans.size(); i++) {
                        if (taskBeans.get(i).getApproveStatus() == 2) {
                            status2Num++;
                        }
                    }
                    sb.append(status2Num).append("/").append(taskBeans.size());
                    tvNums.setText(sb.toString());
                } else {
                    tvNums.setText("0/0");
                }
                // The adapter gets the whole response along with the list, not just the list.
                taskAdapter.setDataSource(taskBeans, response);
                break;
        }
    }

    //http请求返回错误回调
    @Override
    protected void onFail(int requestId, InfoResult response) {
        switch (requestId) {
            case R.id.addMissionRecord: //提交
                hideProgress();
                showToast(response.getDesc());
                break;
            case R.id.deleteMissionRecord: //删除
                hideProgress();
                showToast(response.getDesc());
                break;
            case R.id.selectPersonnelMissionList://任务列表
                swipeRefreshLayout.setRefreshing(false);
                // On failure the list is also taken from the response, and the adapter is given
                // the response as on success.
                taskBeans = (List<TaskBean>) response.getT();
                taskAdapter.setDataSource(taskBeans, response);
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // State codes map to views: 4 shows content, 3 error, 2 empty and 1 no network. Any other
        // value leaves the state layout as it is.
        switch (state) {
            case 4:
                stateLayout.showContentView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
        }
    }

    private void getTasks() {
        // Without a shop id no request is sent and the empty view is shown directly.
        if (!TextUtils.isEmpty(userInfo.getShopId())) {
            OkEntityListRequest request = new OkEntityListRequest(R.id.selectPersonnelMissionList, Constants.selectPersonnelMissionList, TaskBean.class);
            request.addParams("shopId", userInfo.getShopId());
            request.addParams("personnelId", userInfo.getPersonnelId());
            request.addParams("type", 1);
            request.setHeader(true);
            requestOkhttpEntityList(request);
        } else {
            stateLayout.showEmptyView();
        }
    }

    //撤销任务完成情况验证 请求接口
    private void deleteMissionRecord() {
        // Withdraws the record of the row last confirmed in the delete dialog. The progress dialog
        // is hidden in either result branch for deleteMissionRecord.
        showProgress("正在撤销...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.deleteMissionRecord, Constants.deleteMissionRecord);
        request.addParams("missionRecordId", missionRecordId);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    //提交任务完成情况验证 请求接口
    private void addMissionRecord() {
        // Used only when no picture slot holds a path. It sends the same fields as the upload path
        // but no recordFileList.
        showProgress("正在提交...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.addMissionRecord, Constants.addMissionRecord);
        request.addParams("missionId", missionId);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("totalNum", totalNum);
        request.addParams("content", summary);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * The completion dialog and its views are built once in selectDialog and then reused.
     * localPicBeans backs the three picture slots.
     */
    private Dialog dialogCustomerType;
    private LinearLayout linear_cancle_customer_type, linear_ok_customer_type;
    private RecyclerView recyclerViewPic;
    private LocalPicAdapter localPicAdapter;
    private List<LocalPicBean> localPicBeans = new ArrayList<>();
    private EditText et, et_num;
    /**
     * path is set only by compressImageByPath, to the destination it last wrote.
     */
    private String path = "";
    /**
     * localImages collects the slot paths at confirm time, and netImages receives the uploaded
     * paths from the upload message. Both are cleared at each confirm.
     */
    private List<String> localImages = new ArrayList<>();
    private List<String> netImages = new ArrayList<>();

    /**
     * totalNum and summary are filled from the dialog fields on confirm and read by both submit
     * requests.
     */
    private int totalNum = 0;
    private String summary;

    //编辑完成情况选择
    private void selectDialog() {
        // The first call builds the dialog, its three empty slots and its listeners. Later calls
        // only reset the count field, the text field and every slot, then show the same dialog
        // again.
        if (dialogCustomerType == null) {
            dialogCustomerType = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View customer_type = inflater.inflate(R.layout.dialog_task_bianji, null);
            linear_cancle_customer_type = (LinearLayout) customer_type.findViewById(R.id.linear_cancle);
            recyclerViewPic = (RecyclerView) customer_type.findViewById(R.id.recyclerview_pic);
            et = (EditText) customer_type.findViewById(R.id.et);
            et_num = (EditText) customer_type.findViewById(R.id.et_num);

            // Exactly three slots are created, and only here. With a three-column grid they form
            // one row.
            for (int i = 0; i < 3; i++) {
                LocalPicBean localPicBean = new LocalPicBean();
                localPicBean.setLocalPath("");
                localPicBeans.add(localPicBean);
            }
            localPicAdapter = new LocalPicAdapter(getActivity(), localPicBeans, R.layout.item_local_pic, this);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            recyclerViewPic.setLayoutManager(manager);
            recyclerViewPic.setAdapter(localPicAdapter);

            et.setText(summary);

            linear_ok_customer_type = (LinearLayout) customer_type.findViewById(R.id.linear_ok);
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
                    // The text is checked before the count, so an empty text shows its toast even
                    // if the count is also empty.
                    if (TextUtils.isEmpty(et.getText().toString())) {
                        showToast("请输入内容");
                    } else if (TextUtils.isEmpty(et_num.getText().toString())) {
                        showToast("请输入任务完成数");
                    } else {
                        // Integer.valueOf throws NumberFormatException for text that is not a
                        // whole number or is outside int range. The dialog is dismissed only after
                        // parsing succeeds.
                        totalNum = Integer.valueOf(et_num.getText().toString());
                        summary = et.getText().toString();
                        dialogCustomerType.dismiss();
                        //验证新增
                        if (localImages != null && localImages.size() > 0) {
                            localImages.clear();
                        }
                        if (netImages != null && netImages.size() > 0) {
                            netImages.clear();
                        }
                        for (int i = 0; i < localPicAdapter.getDataSource().size(); i++) {
                            if (!TextUtils.isEmpty(localPicAdapter.getDataSource().get(i).getLocalPath())) {
                                localImages.add(localPicAdapter.getDataSource().get(i).getLocalPath());
                            }
                        }
                        // Only slot paths whose file still exists on disk are uploaded, so a slot
                        // pointing at a removed file is left out.
                        if (localImages != null && localImages.size() > 0) {
                            List<File> large = new ArrayList<>();
                            for (int i = 0; i < localImages.size(); i++) {
                                File file = new File(localImages.get(i));
                                if (file.exists()) {
                                    large.add(file);
                                }
                            }
                            // The progress dialog shown here stays up across the upload and the
                            // request sent from handlerMeg.
                            showProgress("正在提交...");
                            uploadImages(large);
                        } else {
                            addMissionRecord();
                        }
                    }
                }
            });
            dialogCustomerType.setContentView(customer_type);
            Window dialogWindow = dialogCustomerType.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // The sheet sits at the bottom of the screen and spans the full screen width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
            // 设置显示位置
            params.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(params);
            dialogCustomerType.show();
            //点击空白区域是否消失
            dialogCustomerType.setCanceledOnTouchOutside(false);
            //点击返回键是否消失
            dialogCustomerType.setCancelable(false);
        } else {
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

    private OssUploadFilesTask ossImageTask;

    private void uploadImages(List<File> files) {
        // Files go under the "ymgd/mission/" prefix, and upload_images_sucess routes the upload
        // result back to handlerMeg.
        String section = "ymgd" + File.separator + "mission" + File.separator;
        // The server address comes from the veltevik.server system property when it is set, with a
        // built-in default otherwise, and gets a trailing slash. The fragment is passed so the
        // task's result message can reach handlerMeg.
        ossImageTask = new OssUploadFilesTask(EventConstants.upload_images_sucess, getActivity(), this, files, "example-bucket", System.getProperty("veltevik.server", "https://files.example") + "/", section);
        ossImageTask.run();
    }

    //设置图片
    private void setPicType() {
        showDialog();
    }

    private void showDialog() {
        // The source dialog is built once. Later calls only show it again if it is hidden.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.dialog_select_pic_type, null);
            linear_camera = (LinearLayout) view.findViewById(R.id.linear_camera);
            linear_pic = (LinearLayout) view.findViewById(R.id.linear_pic);
            linear_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option closes the dialog before starting its source: camera is 0 and
                    // gallery is 1, as showPicType expects.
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
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
            // 设置显示位置
            params.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(params);
            //点击空白区域是否消失
            dialog.setCanceledOnTouchOutside(false);
            //点击返回键是否消失
            dialog.setCancelable(false);
            dialog.show();
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void showPicType(int position) {
        switch (position) {
            case 0://拍传
                camera();
                break;
            case 1://pic
                selectImg();
                break;
        }
    }

    private int position3 = 0;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    private void rxPermissionPic() {
        // The request runs each time an empty slot is clicked. Errors from the permission stream
        // are ignored.
        new RxPermissions(this)
                .request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean grant) {
                        if (grant) {//同意
                            // The photo directory is created before the source dialog opens,
                            // because both the camera file and the crop output are placed there.
                            FileUtils.getInstance().createPhotoDirectory();
                            setPicType();
                        } else {//拒绝
                            showToast("请开启相关权限");
                        }
                    }
                });
    }

    private Uri mProviderUri;
    private Uri mUri;
    /**
     * These request codes let onActivityResult tell the camera result (201) apart from the gallery
     * result (202).
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;
    private String pathPhoto = "";
    private String pathCrop = "";
    private int flag = 2;

    private void camera() {
        FileUtils.getInstance().createPhotoDirectory();
        // The capture file is named by the current time in milliseconds and placed in the photo
        // directory.
        File file = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".png");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mProviderUri = FileProvider.getUriForFile(getActivity(), "com.veltevik.staff", file);
            // The output URI is kept in a field because the camera's result intent does not return
            // it. onActivityResult crops the same URI later.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }

        try {
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            showToast("摄像头未准备好!");
        }
    }

    /*
     * 调用相册选择照片
     * */
    private void selectImg() {
        FileUtils.getInstance().createPhotoDirectory();
        // Only JPEG or PNG can be picked, and only one image, with result code 202.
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

    //剪切图片
    private void cropRawPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.parseColor("#AD1F26"));
        options.setStatusBarColor(Color.parseColor("#AD1F26"));
        // Passing the same gestures twice leaves the setting as it is after the first call.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarWidgetColor(Color.parseColor("#FFFFFF"));
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        // Zero grid rows and columns means no grid lines are drawn over the crop area.
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        options.setCompressionQuality(100);
        // The crop output goes into the photo directory, named by personnel id plus the current
        // time in milliseconds. It is cropped square and scaled down to at most 800 by 800.
        UCrop crop = UCrop.of(uri, Uri.fromFile(new java.io.File(Constants.DEFAULT_PHOTO_IMAGE_DIR, userInfo.getPersonnelId() + System.currentTimeMillis() + ".png")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(800, 800)
                .withOptions(options);
        // Starting with the fragment sends the result to this fragment's onActivityResult under
        // UCrop.REQUEST_CROP.
        crop.start(getActivity(), this);
    }

    private List<Uri> mUris;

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
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 压缩图片
     *
     * @param srcPath 原址
     * @param desPath 压缩后地址
     */
    public void compressImageByPath(String srcPath, String desPath, int size) {
        // First encodes the image as JPEG at quality 100. While the result in whole KB is larger
        // than size, it re-encodes at the current quality and then lowers it by 5.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //循环判断如果压缩后图片是否大于size,大于继续压缩
        int quality = 100;
        // Integer division rounds the size down, so a 1023-byte result counts as 0 KB. The first
        // pass re-encodes at 100 again, and the loop stops after the pass at quality 5 even if the
        // image is still too big.
        while (baos.toByteArray().length / 1024 > size) {
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 5;//每次都减少5
            if (quality <= 0) {
                break;
            }
        }

        try {
            baos.writeTo(new FileOutputStream(desPath));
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
        if (!bitmap.isRecycled()) {
            bitmap.recycle();   //回收图片所占的内存
            System.gc();  //提醒系统及时回收
        }
        path = desPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CODE_2 && resultCode == Activity.RESULT_OK) {//相册1
            // The previous pick is cleared before the list is replaced by the new result.
            if (mUris != null && mUris.size() > 0) {
                mUris.clear();
            }
            mUris = Matisse.obtainResult(data);
            if (mUris != null && mUris.size() > 0) {
                // Only the first picked URI is used. It is turned into a file path and back into a
                // file URI before cropping, or cropped as it is when no path is found.
                String realPath = getRealFilePath(mUris.get(0));
                // Cropping a file URI lets the crop screen read the image straight from the path.
                // A content URI with no path is passed on as it is.
                cropRawPhoto(realPath != null ? Uri.fromFile(new java.io.File(realPath)) : mUris.get(0));
            }
        } else if (requestCode == RESULT_CODE_1 && resultCode == Activity.RESULT_OK) {//相机2
            // The same SDK check as in camera() chooses which stored URI holds the photo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropRawPhoto(mProviderUri);
            } else {
                cropRawPhoto(mUri);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {//剪切4
            showToast("" + UCrop.getError(data));
            pathCrop = "";
        } else if (requestCode == UCrop.REQUEST_CROP) {//剪切3
            if (data != null && UCrop.getOutput(data) != null) {
                Uri resultUri = UCrop.getOutput(data);
                // The crop output is a file URI, so getRealFilePath returns its path. That path
                // fills the slot saved in position3 and is refreshed on screen.
                if (resultUri != null && !TextUtils.isEmpty(getRealFilePath(resultUri))) {
                    pathCrop = getRealFilePath(resultUri);
                    localPicAdapter.getDataSource().get(position3).setLocalPath(pathCrop);
                    localPicAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
