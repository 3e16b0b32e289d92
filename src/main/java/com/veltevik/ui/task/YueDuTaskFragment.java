/*
 * Shows the signed-in person's tasks of type 2 in a pull-to-refresh list, with a count of approved
 * tasks over all tasks, and lets them open a task, delete a record, or add a record with a
 * summary, a completion count and up to three pictures. Row taps come back from the adapters
 * through onOptClick, which opens the edit sheet, a delete confirmation or the task detail screen.
 * A tap on an empty picture slot runs a permission request, then a camera-or-gallery dialog, then
 * a crop whose output path fills the slot stored in position3. On confirm, any pictures are
 * uploaded first and handlerMeg sends the record with their remote paths; with no pictures,
 * addMissionRecord sends it directly. Server replies reach onSuccess or onFail keyed by request
 * id, and a successful add or delete reloads the list.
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
import com.veltevik.ui.task.adapter.TaskMonthChangAdapter;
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
 * @Description: 月度任务fragment
 */
public class YueDuTaskFragment extends BaseFragment implements DataStateListener, OptListener {

    /**
     * Its spinner is stopped in both onSuccess and onFail for the list request, so a failed
     * refresh does not leave it spinning.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Switched between content, empty, no-network and error views by onDataState and getTasks; its
     * retry button reloads the list.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shows "approved/total" for the last successful list response.
     */
    @BindView(R.id.tv_nums)
    TextView tvNums;

    private TaskMonthChangAdapter taskAdapter;

    /**
     * Replaced by each list response rather than filled in place, so row positions from adapter
     * clicks index into the latest response.
     */
    private List<TaskBean> taskBeans = new ArrayList<>();

    /**
     * Set from the clicked row before the edit sheet or detail screen opens, then read by
     * addMissionRecord and handlerMeg when the record is sent.
     */
    private int missionId;

    /**
     * Cleared on each edit tap, then set from the sheet's text field on confirm and sent as the
     * record's content.
     */
    private String summary;

    /**
     * Set only by the delete tap and read only by deleteMissionRecord.
     */
    private int missionRecordId;

    /**
     * Read once in init; getTasks and both record requests take the shop and personnel ids from
     * it.
     */
    private UserInfo userInfo;

    /**
     * The edit sheet is built on the first edit tap and reused afterwards, so its views and
     * listeners are created once.
     */
    private Dialog dialogCustomerType;
    private LinearLayout linear_cancle_customer_type;
    private LinearLayout linear_ok_customer_type;

    private RecyclerView recyclerViewPic;

    /**
     * Holds the three picture slots; an empty local path marks a slot with no picture.
     */
    private List<LocalPicBean> localPicBeans = new ArrayList<>();

    private LocalPicAdapter localPicAdapter;

    // 照相
    private Uri mProviderUri;

    /**
     * File URI given to the camera below Android N; from N on, mProviderUri is used instead.
     */
    private Uri mUri;

    // 网络存储路径、缩略路径
    private String path = "";

    // 选择图片
    private List<Uri> mUris;

    /**
     * Rebuilt on each confirm from the slots that hold a path.
     */
    private List<String> localImages = new ArrayList<>();

    /**
     * Replaced by the uploaded remote paths when the upload message arrives.
     */
    private List<String> netImages = new ArrayList<>();

    /**
     * Parsed from the count field on confirm and sent as totalNum.
     */
    private int totalNum = 0;

    // 照片路径
    private String pathPhoto = "";

    /**
     * Last crop output path; set to empty when the crop reports an error.
     */
    private String pathCrop = "";

    private int flag = 2;

    private EditText et;

    private EditText et_num;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_yuedu_task;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Wires the retry button, the list and pull-to-refresh; all three load data through loadData.
     */
    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();

        // Only retry reloads; the login callback does nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        // The fragment is passed as both listeners, so row clicks arrive in onOptClick and list
        // state changes in onDataState.
        taskAdapter = new TaskMonthChangAdapter(getActivity(), taskBeans, R.layout.item_task_month, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(taskAdapter);


        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    @Override
    public void loadData() {
        getTasks();
    }

    /**
     * obj is the clicked row position, cast to int in each branch.
     */
    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            case R.id.imageView: {
                // Stores the slot so the crop result in onActivityResult knows which slot to fill;
                // a filled slot ignores taps and is cleared only with its delete button.
                position3 = (int) obj;
                if (TextUtils.isEmpty(localPicAdapter.getDataSource().get(position3).getLocalPath())) {
                    rxPermissionPic();
                }
            }
            break;

            case R.id.tv_delete_pic: {
                // 删除图片
                int position = (int) obj;
                // Clearing the path empties the slot in the grid; the cropped file itself stays
                // where it was written.
                localPicAdapter.getDataSource().get(position).setLocalPath("");
                localPicAdapter.notifyDataSetChanged();
            }
            break;

            case R.id.tv_status4:
            case R.id.tv_status: {
                // 编辑
                int position = (int) obj;
                // Both status buttons open the edit sheet; summary is cleared first so the text
                // field starts empty.
                missionId = taskBeans.get(position).getMissionId();
                summary = "";
                selectDialog();
            }
            break;

            case R.id.linear_shape: {
                // 查看详情
                int position = (int) obj;
                missionId = taskBeans.get(position).getMissionId();
                Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                // Only the mission id is passed, under the key "missionId".
                intent.putExtra("missionId", missionId);
                startActivity(intent);
            }
            break;

            case R.id.tv_delete: {
                // 取消
                int position = (int) obj;
                // Both ids are stored before the dialog opens, so the positive button deletes this
                // row's record.
                missionId = taskBeans.get(position).getMissionId();
                missionRecordId = taskBeans.get(position).getMissionRecordId();
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("确认删除吗?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .widgetColor(Color.RED)
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                // Only the positive button sends the delete; the negative button
                                // just closes the dialog.
                                if (dialogAction == DialogAction.POSITIVE) {
                                    deleteMissionRecord();
                                } else if (dialogAction == DialogAction.NEGATIVE) {

                                }
                            }
                        })
                        .show();

            }
            break;
        }
    }


    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // upload_images_sucess2 is the flag given to OssUploadFilesTask in uploadImages, so this
        // message arrives once the picked pictures are uploaded. Its object is the list of
        // uploaded paths, sent as recordFileList with the same fields as addMissionRecord. The
        // progress shown before the upload stays up until onSuccess or onFail hides it.
        if (msgBean.getFlag() == EventConstants.upload_images_sucess2) {
            netImages = (List<String>) msgBean.getObject();

            // Each remote path is wrapped in a LocalPicSubmitBean with only its file path set.
            List<LocalPicSubmitBean> fileLists = new ArrayList<>();
            for (int i = 0; i < netImages.size(); i++) {
                LocalPicSubmitBean bean = new LocalPicSubmitBean();
                bean.setFilePath(netImages.get(i));
                fileLists.add(bean);
            }

            OkSimpleRequest<InfoResult> request = new OkSimpleRequest<InfoResult>(R.id.addMissionRecord, Constants.addMissionRecord);
            request.addParams("missionId", missionId);
            request.addParams("personnelId", userInfo.getPersonnelId());
            request.addParams("totalNum", totalNum);
            request.addParams("content", summary);
            request.addParams("recordFileList", fileLists);
            request.setHeader(true);
            requestOkhttpSimple(request);

        }
    }

    @Override
    protected void onSuccess(int taskId, InfoResult infoResult) {
        // Add and delete end the same way: hide progress, reload the list so the change shows, and
        // post task_add.
        if (taskId == R.id.addMissionRecord || taskId == R.id.deleteMissionRecord) {
            hideProgress();
            loadData();

            MsgBean msgBean = new MsgBean();
            // task_add is posted after a record is added or deleted, so other event-bus
            // subscribers can react.
            msgBean.setFlag(EventConstants.task_add);
            getEventBus().post(msgBean);
        } else if (taskId == R.id.selectPersonnelMissionList) {
            swipeRefreshLayout.setRefreshing(false);
            // Counts tasks whose approveStatus is 2; for example, five tasks with two of them at
            // status 2 shows "2/5".
            taskBeans = (List<TaskBean>) infoResult.getT();
            if (taskBeans != null && taskBeans.size() > 0) {
                int status2 = 0;
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < taskBeans.size(); i++) {
                    if (taskBeans.get(i).getApproveStatus() == 2) {
                        status2++;
                    }
                }
                stringBuffer.append(status2).append("/").append(taskBeans.size());
                tvNums.setText(stringBuffer.toString());
            } else {
                // A null or empty list shows "0/0".
                tvNums.setText("0/0");
            }

            taskAdapter.setDataSource(taskBeans, infoResult);
        }
    }

    /**
     * Add and delete failures hide progress and toast the server's description; a list failure
     * hands the result to the adapter and leaves tvNums at its previous value.
     */
    @Override
    protected void onFail(int taskId, InfoResult infoResult) {
        if (taskId == R.id.addMissionRecord) {
            hideProgress();
            showToast(infoResult.getDesc());
        } else if (taskId == R.id.deleteMissionRecord) {
            hideProgress();
            showToast(infoResult.getDesc());
        } else if (taskId == R.id.selectPersonnelMissionList) {
            swipeRefreshLayout.setRefreshing(false);
            taskBeans = (List<TaskBean>) infoResult.getT();
            taskAdapter.setDataSource(taskBeans, infoResult);
        }
    }

    /**
     * Maps the adapter's state code to a view: 4 content, 2 empty, 1 no network, 3 error; any
     * other value leaves the layout as it is.
     */
    @Override
    public void onDataState(int state) {
        switch (state) {
            case 4:
                stateLayout.showContentView();
                break;

            case 2:
                stateLayout.showEmptyView();
                break;

            case 1:
                stateLayout.showNoNetworkView();
                break;

            case 3:
                stateLayout.showErrorView();
                break;

            default:
                break;
        }
    }

    // 获取任务列表
    private void getTasks() {
        // Without a shop id no request is made and the empty view is shown; otherwise it asks for
        // type 2 missions for this shop and person.
        if (!TextUtils.isEmpty(userInfo.getShopId())) {
            OkEntityListRequest<TaskBean> request = new OkEntityListRequest<TaskBean>(R.id.selectPersonnelMissionList, Constants.selectPersonnelMissionList, TaskBean.class);
            request.addParams("shopId", userInfo.getShopId());
            request.addParams("personnelId", userInfo.getPersonnelId());
            request.addParams("type", 2);
            request.setHeader(true);
            requestOkhttpEntityList(request);
        } else {
            stateLayout.showEmptyView();
        }
    }

    // 撤销任务
    private void deleteMissionRecord() {
        // Progress is hidden again in onSuccess or onFail for deleteMissionRecord.
        showProgress("正在撤销...");
        OkSimpleRequest<InfoResult> request = new OkSimpleRequest<InfoResult>(R.id.deleteMissionRecord, Constants.deleteMissionRecord);
        request.addParams("missionRecordId", missionRecordId);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    // 任务编辑
    private void addMissionRecord() {
        // Used when no picture is attached; sends the same fields as handlerMeg but no
        // recordFileList.
        showProgress("正在提交...");
        OkSimpleRequest<InfoResult> request = new OkSimpleRequest<InfoResult>(R.id.addMissionRecord, Constants.addMissionRecord);
        request.addParams("missionId", missionId);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("totalNum", totalNum);
        request.addParams("content", summary);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    // ----------------- dialog domo start --------------------
    private Dialog dialog;
    private LinearLayout linear_camera;
    private LinearLayout linear_pic;

    /**
     * Slot index of the last tapped picture slot, read when the crop result arrives.
     */
    private int position3;

    // 照相
    private void camera() {
        // The photo directory is created first so the camera can write the file, which is named by
        // the current time in milliseconds.
        FileUtils.getInstance().createPhotoDirectory(); //创建拍照图片存储路径
        File out = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".png"); //可以是任意文件名
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N, handing a file URI to another app throws FileUriExposedException, so a
        // FileProvider URI with a read grant is passed; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mProviderUri = FileProvider.getUriForFile(getActivity(), "com.veltevik.staff", out);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri); //参数2指示拍照后图片保存的路径
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mUri = Uri.fromFile(out);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri); //参数2指示拍照后图片保存的路径
        }
        try {
            // RESULT_CODE_1 routes the result to the photo branch of onActivityResult; with no
            // camera app, a toast is shown instead.
            startActivityForResult(intent, RESULT_CODE_1);
        } catch (ActivityNotFoundException e) {
            showToast("摄像头未准备好!");
        }
    }

    /**
     * 0 opens the camera and 1 the gallery picker; any other value does nothing.
     */
    private void showPicType(int type) {
        switch (type) {
            case 0:
                // 相机
                camera();
                break;
            case 1:
                // 选择图片
                selectImg();
                break;
        }
    }

    private void selectDialog() {
        if (dialogCustomerType == null) {
            dialogCustomerType = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_bianji, null);
            linear_cancle_customer_type = view.findViewById(R.id.linear_cancle);
            recyclerViewPic = view.findViewById(R.id.recyclerview_pic);
            et = (EditText) view.findViewById(R.id.et);
            et_num = (EditText) view.findViewById(R.id.et_num);
            // Three empty slots in a three-column grid, so all three sit in one row.
            for (int i = 0; i < 3; i++) {
                LocalPicBean localPicBean = new LocalPicBean();
                localPicBean.setLocalPath("");
                localPicBeans.add(localPicBean);
            }
            localPicAdapter = new LocalPicAdapter(getActivity(), localPicBeans, R.layout.item_local_pic, this);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerViewPic.setLayoutManager(layoutManager);
            recyclerViewPic.setAdapter(localPicAdapter);

            // summary is empty here, since the edit tap clears it before this call.
            et.setText(summary);

            linear_ok_customer_type = view.findViewById(R.id.linear_ok);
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
                    // Both the content and the count are required, checked in that order; each
                    // missing one gives its own toast and keeps the sheet open.
                    if (TextUtils.isEmpty(et.getText().toString())) {
                        showToast("请输入内容");
                    } else if (TextUtils.isEmpty(et_num.getText().toString())) {
                        showToast("请输入任务完成数");
                    } else {
                        // Integer.valueOf throws NumberFormatException for text that is not an
                        // int, such as a number above 2147483647.
                        totalNum = Integer.valueOf(et_num.getText().toString());
                        summary = et.getText().toString();
                        dialogCustomerType.dismiss();

                        // Lists from an earlier submit are emptied so old paths are not sent
                        // again.
                        if (localImages != null && localImages.size() > 0) {
                            localImages.clear();
                        }
                        if (netImages != null && netImages.size() > 0) {
                            netImages.clear();
                        }

                        // Collects the filled slots' paths in slot order.
                        for (int i = 0; i < localPicAdapter.getDataSource().size(); i++) {
                            if (!TextUtils.isEmpty(localPicAdapter.getDataSource().get(i).getLocalPath())) {
                                localImages.add(localPicAdapter.getDataSource().get(i).getLocalPath());
                            }
                        }

                        if (localImages != null && localImages.size() > 0) {
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < localImages.size(); i++) {
                                File file = new File(localImages.get(i));
                                // Paths whose file no longer exists on disk are left out of the
                                // upload.
                                if (file.exists()) {
                                    files.add(file);
                                }
                            }
                            // This progress stays up through the upload and is hidden by onSuccess
                            // or onFail of the record request.
                            showProgress("正在提交...");
                            uploadImages(files);
                        } else {
                            addMissionRecord();
                        }
                    }
                }
            });
            dialogCustomerType.setContentView(view);
            Window mWindow = dialogCustomerType.getWindow();
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            // The sheet sits at the bottom and spans the full screen width.
            mWindow.setGravity(Gravity.BOTTOM);
            // 测量通知栏高度
            Rect rect = new Rect();
            View view2 = mWindow.getDecorView();
            view2.getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            mWindow.setAttributes(lp);
            dialogCustomerType.show();
            // Outside taps and back do not close it, so only the cancel and confirm buttons do.
            dialogCustomerType.setCanceledOnTouchOutside(false);
            dialogCustomerType.setCancelable(false);
        } else {
            // On reuse, the count is cleared, the text is set to summary (empty after an edit
            // tap), and every slot is emptied before showing again.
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

    // 批量上传图片
    private void uploadImages(List<File> files) {
        // Remote folder prefix built with File.separator, so it ends in a separator ready for file
        // names.
        String ossPath = "ymgd" + File.separator + "mission" + File.separator;

        // The first argument must match the flag checked in handlerMeg, or the finished
        // upload never leads to the record request.
        ossImageTask = new OssUploadFilesTask(EventConstants.upload_images_sucess2,
                getActivity(),
                this,
                files,
                "demo-public",
                System.getProperty("veltevik.server", "https://demo-public.oss.example") + "/",
                ossPath);

        ossImageTask.run();
    }

    /**
     * Crops to at most 800 by 800 at full quality, with grid lines and bottom controls hidden,
     * writing a new time-named png in the photo directory. Starting it with this fragment sends
     * the result to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void cropRawPhoto(Uri uri) {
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

        File out = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".png");

        UCrop.of(uri, Uri.fromFile(out))
                .withAspectRatio(1, 1)
                .withMaxResultSize(800, 800)
                .withOptions(options)
                .start(getActivity(), this);

    }

    // 选择并剪切图片
    private void selectImg() {
        FileUtils.getInstance().createPhotoDirectory();
        // Allows one JPEG or PNG; RESULT_CODE_2 routes the pick to the gallery branch of
        // onActivityResult.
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

    // 需要的存储权限
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    // 请求权限
    private void rxPermissionPic() {
        // RxPermissions request emits one combined value that is true only when every permission
        // in the group is granted; only then does the camera-or-gallery dialog open.
        new RxPermissions(this).request(permissionsGroup).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {
                if (value) {
                    // 执行相关的操作
                    FileUtils.getInstance().createPhotoDirectory(); //创建拍照图片存储路径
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

    // 选择上传类型
    private void setPicType() {
        showDialog();
    }


    /**
     * Built once, then reshown if hidden; each row closes the dialog before opening the camera or
     * the picker, and the dialog cannot be dismissed any other way.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_pic_type, null);
            linear_camera = view.findViewById(R.id.linear_camera);
            linear_pic = view.findViewById(R.id.linear_pic);
            // ok
            linear_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // 拍照
                    showPicType(0);
                }
            });
            // 选择
            linear_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // 本地图片
                    showPicType(1);
                }
            });
            dialog.setContentView(view);
            Window mWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            mWindow.setGravity(Gravity.CENTER);
            // 测量通知栏高度
            Rect rect = new Rect();
            View view2 = mWindow.getDecorView();
            view2.getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            mWindow.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns the path for a file URI or one with no scheme, and the DATA column of the first row
     * for a content URI. It returns null for a null URI, another scheme, no matching row or
     * column, or a null cursor.
     */
    private String getRealFilePath(Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getActivity().getContentResolver()
                    .query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                            null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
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
     * Request codes that tell camera and gallery results apart in onActivityResult.
     */
    public static final int RESULT_CODE_1 = 201;
    public static final int RESULT_CODE_2 = 202;


    // ----------------- dialog domo end --------------------

    /**
     * @brief 对图片进行压缩，并保存到本地文件
     * @param srcPath 原图片
     * @param desPath 压缩后的保存路径 (若为空则不保存)
     * @param desFileSize 期望压缩到的大小  (单位：KB)
     */
    public void compressImageByPath(String srcPath, String desPath, int desFileSize) {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Size in whole kilobytes by integer division, so 1023 bytes counts as 0.
        int fileSize = os.toByteArray().length / 1024; //当前大小

        // Each pass re-encodes at the current quality, then lowers it by 5. For a 200 KB target
        // and a 350 KB first encoding, passes encode at 100, 95 and 90; if 90 gives 180 KB the
        // loop ends, and the 90 encoding is what gets written. The loop also stops once quality
        // reaches 0.
        while (fileSize > desFileSize) {
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            fileSize = os.toByteArray().length / 1024;
            quality -= 5;

            if (quality <= 0) {
                break;
            }
        }

        try {
            // Writes the last encoding held in the stream to desPath.
            os.writeTo(new FileOutputStream(desPath));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                os.flush();
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Recycling frees the bitmap's pixel memory once the bytes are written.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }

        // Records the destination path of the last compression.
        path = desPath;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选择图片
        if (requestCode == RESULT_CODE_2 && resultCode == Activity.RESULT_OK) {
            // Previous picks are dropped before the new result is read.
            if (mUris != null && mUris.size() > 0) {
                mUris.clear();
            }
            mUris = Matisse.obtainResult(data);
            if (mUris != null && mUris.size() > 0) {
                // A content URI from the picker is turned into a file path, and a file URI of that
                // path is what gets cropped; without a path the content URI itself is cropped.
                String realPath = getRealFilePath(mUris.get(0));
                Uri crop = realPath != null ? Uri.fromFile(new File(realPath)) : mUris.get(0);
                cropRawPhoto(crop);
            }
        }

        // 拍照
        else if (requestCode == RESULT_CODE_1 && resultCode == Activity.RESULT_OK) {
            // Crops whichever URI camera() handed to the camera, chosen by the same version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropRawPhoto(mProviderUri);
            } else {
                cropRawPhoto(mUri);
            }
        }

        // 裁剪图片
        else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // The crop output is resolved to a file path and stored in the slot chosen in
            // position3; if no path can be resolved, the slot is left unchanged.
            if (data != null && UCrop.getOutput(data) != null) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null && !TextUtils.isEmpty(getRealFilePath(resultUri))) {
                    pathCrop = getRealFilePath(resultUri);

                    localPicAdapter.getDataSource().get(position3).setLocalPath(pathCrop);
                    localPicAdapter.notifyDataSetChanged();
                }

            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            // The crop error is shown as its text in a toast.
            final Throwable cropError = UCrop.getError(data);
            showToast("" + cropError);
            pathCrop = "";
        }

    }
}
