/*
 * Screen for adding a customer (flag 1, the default) or editing one (flag 2) and submitting the
 * form through CustomerLogic. init reads the mode from the intent, fills the form from a passed
 * CustomerDetailsBean in edit mode, and starts loading area data on a background thread. Every
 * request answers through onSuccess or onFail, keyed by the request id in msg.what. Avatar, rank,
 * referrer, birthday and area are chosen in side flows: camera or album then ClipActivity, a rank
 * dialog, ShopperActivity, a date picker and a three-wheel area dialog. Each flow writes into
 * fields that the save branch of OnClick reads.
 */
package com.veltevik.ui.customer;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.photopicker.PhotoPicker;
import com.veltevik.frame.ui.view.editext.MyExpressionEditext;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.view.wheelviewtwo.OnWheelChangedListener;
import com.veltevik.frame.ui.view.wheelviewtwo.WheelView;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.AreaBean;
import com.veltevik.logic.customer.model.CustomerBeanNew;
import com.veltevik.logic.customer.model.CustomerDetailsBean;
import com.veltevik.logic.customer.model.RankBean;
import com.veltevik.ui.ShopperActivity;
import com.veltevik.ui.customer.adapter.CityTextAdapter;
import com.veltevik.ui.customer.adapter.CountyTextAdapter;
import com.veltevik.ui.customer.adapter.MoveListAdapter;
import com.veltevik.ui.customer.adapter.ProvinceTextAdapter;
import com.veltevik.ui.customer.task.AreaTask;
import com.veltevik.ui.user.ClipActivity;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.veltevik.utils.GsonUtils;
import com.veltevik.util.bitmap.BitmapUtils;
import com.veltevik.util.file.FileSizeUtil;
import com.veltevik.util.file.FileUtils;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CustomerAddEditActivityNew extends BaseActivity implements OptListener {

    /**
     * Mode read from the intent extra "flag" in init, default 1. Save takes the add branch only
     * for 1 and the edit branch for any other value, while init and loadData check for exactly 2.
     */
    private int flag = 1;//1新增 2修改
    /**
     * Id of the customer being edited, taken from the intent. It is passed to getCustomerDetails
     * and editNewCustomer and stays unset in add mode.
     */
    private String id;
    /**
     * Photo-source dialog, built on first use by showSelectPhotoDialog and reused afterwards.
     */
    private AlertDialog alertDialog;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView mTvLeft;
    @Bind(R.id.linear_back)
    LinearLayout mLinearBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView mSimpleDraweeView;
    @Bind(R.id.tv_name_buttom)
    MyExpressionEditext mTvNameButtom;
    @Bind(R.id.tv_fenlei_buttom)
    TextView mTvFenleiButtom;
    @Bind(R.id.tv_introduction)
    TextView tvIntroduction;

    @Bind(R.id.tv_phone_buttom)
    EditText mTvPhoneButtom;
    @Bind(R.id.tv_brithday_buttom)
    TextView mTvBrithdayButtom;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.et_remark)
    MyExpressionEditext mEtRemark;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    /**
     * INTRODUCTION_REQUEST is the request code for the referrer screen, and INTRODUCTION_CUS is
     * the result code onActivityResult requires from it; a result with any other code is ignored.
     */
    private int INTRODUCTION_CUS = 1115;
    private int INTRODUCTION_REQUEST = 1116;
    /**
     * Id of the chosen referrer, sent on both add and edit. Only a result from the referrer screen
     * sets it.
     */
    private String referrerShopCustomerId = "";
    @Bind(R.id.ll_change_header)
    LinearLayout llChangeHeader;
    @Bind(R.id.ll_cus_type)
    LinearLayout llCusType;
    @Bind(R.id.ll_introduce_cus)
    LinearLayout llIntroduceCus;
    @Bind(R.id.ll_cus_birthday)
    LinearLayout llCusBirthday;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.ll_cus_location)
    LinearLayout llCusLocation;
    @Bind(R.id.et_location_detail)
    MyExpressionEditext etLocationDetail;
    @Bind(R.id.ll_cus_location_detail)
    LinearLayout llCusLocationDetail;
    /**
     * Customer shown in edit mode: first the one passed in the intent, then the server copy from
     * getCustomerDetails. Its header path is sent again when an edit includes a new image.
     */
    private CustomerDetailsBean customerDetailsBean;


    /**
     * Request codes for onActivityResult. REQUEST_FROM_PHOTO has an empty branch there; handlerMeg
     * is what sends album paths on to the clip screen.
     */
    public int REQUEST_FROM_PHOTO = 1111;// 请求码

    public int REQUEST_FROM_CAMERA = 2222;// 请求码

    public int REQUEST_FROM_CLIP = 3333;// 请求码

    /**
     * Path of the cropped avatar returned by ClipActivity. When it is non-empty, save uploads this
     * file; when it is empty, add sends no file and edit sends the header as "".
     */
    private String imageFilePath;

    /**
     * Capture target set by takePhoto before the camera opens; onActivityResult reads it for
     * REQUEST_FROM_CAMERA.
     */
    private String cameraFilePath;

    private Dialog dialogMove;
    private TextView tvSureMove;
    private TextView tvCancleMove;
    private RecyclerView recyclerViewDialogMove;
    /**
     * Ranks from getrRankList with the first entry removed. The rank dialog's adapter and its
     * confirm button both index into this list.
     */
    List<RankBean> rankBeanList;
    private MoveListAdapter moveListAdapterMove;
    /**
     * Row picked in the rank dialog, set by onOptClick. It stays 0 until a row is tapped, so
     * confirming straight away picks the first listed rank.
     */
    private int positionMove;
    /**
     * Rank id that save requires. setData fills it in edit mode, and the rank dialog's confirm
     * button sets it otherwise.
     */
    private String moveRankId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and sets every bound view field to null through the
        // ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_customer;
    }

    /**
     * Four request codes are told apart here. Camera capture, crop result and referrer pick each
     * have their own branch, and the album request code does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 拍照返回
        if (requestCode == REQUEST_FROM_CAMERA) {
            // takePhoto set cameraFilePath before the camera started. The result code is not
            // checked here; after a cancelled capture, the missing file is what skips cropping.
            File file = new File(cameraFilePath);
            if (file.exists()) {
                // Camera images are always compressed before cropping, while handlerMeg compresses
                // album images only above its size limit.
                String path = BitmapUtils.getInstance().getCompressBitmapFilePath(cameraFilePath);
                Intent intent = new Intent(CustomerAddEditActivityNew.this, ClipActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, REQUEST_FROM_CLIP);
            }
        } else if (requestCode == REQUEST_FROM_PHOTO) {

        } else if (requestCode == REQUEST_FROM_CLIP) {
            // Without an intent the avatar is left as it was. The returned path is shown only when
            // it is non-empty and the file exists.
            if (data != null) {
                imageFilePath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(imageFilePath)) {
                    File file = new File(imageFilePath);
                    if (file.exists()) {
                        setImageFilePath(imageFilePath);
                    }
                }
            }
        } else if (resultCode == INTRODUCTION_CUS && requestCode == INTRODUCTION_REQUEST) {
            // The referrer's name goes into the form and its id into referrerShopCustomerId for
            // the next save.
            if (data != null) {
                CustomerBeanNew customerBeanNew = (CustomerBeanNew) data.getSerializableExtra("CustomerBeanNew");
                if (customerBeanNew != null) {
                    tvIntroduction.setText(customerBeanNew.getCustomerName());
                    referrerShopCustomerId = customerBeanNew.getId();
                }
            }
        }
    }

    @Override
    public void loadData() {
        // Only in edit mode: asks the server for the full details, and onSuccess replaces the form
        // with them under R.id.getCustomerDetails. It uses customerLogic, which init creates, so
        // it depends on init having run first.
        if (flag == 2) {
            customerLogic.getCustomerDetails(R.id.getCustomerDetails, id, AppDroid.getInstance().getUserInfo().getId() + "");
        }
    }


    @Override
    public void init() {
        // Seeds the birthday picker with today's date; onDateSetListener later overwrites these
        // with each picked date.
        final Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // Binding must come before setData, which writes into the bound views.
        ButterKnife.bind(this);
        flag = super.getIntent().getIntExtra("flag", 1);
        if (flag == 2) {
            id = super.getIntent().getStringExtra("id");
            // The form is filled from the passed bean at once, before the server copy from
            // loadData arrives.
            customerDetailsBean = (CustomerDetailsBean) getIntent().getSerializableExtra("customerDetailsBean");
            setData(customerDetailsBean);
            mTvTitle.setText("修改顾客");
            mBtnSave.setText("确认修改");
        } else {
            mTvTitle.setText("新增顾客");
            mBtnSave.setText("确认添加");
        }

        mLinearBack.setVisibility(View.VISIBLE);
        customerLogic = new CustomerLogic(this);
        //省市区联动
        areaTask = new AreaTask(this, R.id.areaTask, this, "area");
        new Thread(new Runnable() {
            @Override
            public void run() {
                areaTask.run();
            }
        }).start();
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Only FLAG_PROJECT_ALBUM_BACK is handled. The first path in the list is used and the rest
        // are ignored, and a missing file does nothing. When FileSizeUtil reports the file above
        // 350 for unit argument 2, a compressed copy is cropped; otherwise the file itself is.
        // Either way ClipActivity answers under REQUEST_FROM_CLIP.
        switch (msgBean.getFlagText()) {
            case EventConstants.FLAG_PROJECT_ALBUM_BACK:
                ArrayList<String> paths = (ArrayList<String>) msgBean.getObject();
                if (paths != null && paths.size() > 0) {
                    File file = new File(paths.get(0));
                    if (file.exists()) {
                        if (FileSizeUtil.getInstance().getFileOrFilesSize(paths.get(0), 2) > 350) {
                            String path = BitmapUtils.getInstance().getCompressBitmapFilePath(paths.get(0));
                            Intent intent = new Intent(CustomerAddEditActivityNew.this, ClipActivity.class);
                            intent.putExtra("path", path);
                            startActivityForResult(intent, REQUEST_FROM_CLIP);
                        } else {
                            //裁剪
                            Intent intent = new Intent(CustomerAddEditActivityNew.this, ClipActivity.class);
                            intent.putExtra("path", paths.get(0));
                            startActivityForResult(intent, REQUEST_FROM_CLIP);
                        }
                    }
                }
                break;
        }
    }

    /**
     * PermissionGen sends the outcome of request code 100, asked for by the avatar row in OnClick,
     * to this method on success and to doFailSomething on failure.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        showSelectPhotoDialog();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    /**
     * Single click handler for the views wired in the ViewBinder; it picks its branch from the
     * clicked view's id.
     */
    @OnClick({R.id.ll_change_header, R.id.ll_introduce_cus, R.id.ll_cus_type, R.id.ll_cus_birthday, R.id.ll_cus_location,
            R.id.btn_save, R.id.linear_back, R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Both modes check name, then rank, then phone, and stop at the first empty one
                // with a toast; nothing is sent until all three are set. Birthday, remark,
                // referrer and address may be empty.
                if (flag == 1) {
                    if (TextUtils.isEmpty(mTvNameButtom.getText().toString())) {
                        showToast("请填写顾客名字");
                    } else if (TextUtils.isEmpty(moveRankId)) {
                        showToast("请选择顾客类别");
                    } else if (TextUtils.isEmpty(mTvPhoneButtom.getText().toString())) {
                        showToast("请填写顾客电话");
                    } else {
                        showProgress("正在添加,请稍后...");
                        // The add request takes a file list, which is empty when no avatar was
                        // cropped.
                        List<File> filePaths = new ArrayList<>();
                        if (!TextUtils.isEmpty(imageFilePath)) {
                            File file = new File(imageFilePath);
                            filePaths.add(file);
                        }
                        if (referrerShopCustomerId == null) {
                            referrerShopCustomerId = "";
                        }
                        address = etLocationDetail.getText().toString();
                        if (address == null) {
                            address = "";
                        }
                        // The names and codes are whatever the dialog last confirmed. With no
                        // province, all three names are sent empty; the codes are "" if the
                        // dialog never was confirmed.
                        if (TextUtils.isEmpty(provinceName)) {
                            provinceName = "";
                            cityName = "";
                            areaName = "";
                        }
                        // The user id is sent as a string by appending "".
                        customerLogic.addNewCustomer(R.id.addNewCustomer, AppDroid.getInstance().getUserInfo().getShopId(), AppDroid.getInstance().getUserInfo().getId() + "", moveRankId, mEtRemark.getText().toString(),
                                mTvNameButtom.getText().toString(),
                                mTvPhoneButtom.getText().toString(),
                                mTvBrithdayButtom.getText().toString(), referrerShopCustomerId, provinceCode,provinceName,cityCode,cityName,countyCode,areaName,address, filePaths);
                    }
                } else {
                    if (TextUtils.isEmpty(mTvNameButtom.getText().toString())) {
                        showToast("请填写顾客名字");
                    } else if (TextUtils.isEmpty(moveRankId)) {
                        showToast("请选择顾客类别");
                    } else if (TextUtils.isEmpty(mTvPhoneButtom.getText().toString())) {
                        showToast("请填写顾客电话");
                    } else {
                        // Unlike add, edit sends the area names as they stand, so a customer
                        // loaded without an area keeps the "" names that setData set.
                        address = etLocationDetail.getText().toString();
                        if (address == null) {
                            address = "";
                        }
                        // Without a new avatar, the header argument is "" and the file list is
                        // null. With one, the current header path goes along with the new file.
                        if (TextUtils.isEmpty(imageFilePath)) {
                            showProgress("正在修改,请稍后...");
                            customerLogic.editNewCustomer(R.id.editNewCustomer, id, AppDroid.getInstance().getUserInfo().getShopId(), AppDroid.getInstance().getUserInfo().getId() + "", moveRankId, mEtRemark.getText().toString(),
                                    mTvNameButtom.getText().toString(),
                                    mTvPhoneButtom.getText().toString(), mTvBrithdayButtom.getText().toString(), "", referrerShopCustomerId,provinceCode,provinceName,cityCode,cityName,countyCode,areaName,address, null);
                        } else {
                            showProgress("正在修改,请稍后...");
                            List<File> filePaths = new ArrayList<>();
                            File file = new File(imageFilePath);
                            filePaths.add(file);
                            customerLogic.editNewCustomer(R.id.editNewCustomer, id, AppDroid.getInstance().getUserInfo().getShopId(), AppDroid.getInstance().getUserInfo().getId() + "", moveRankId, mEtRemark.getText().toString(),
                                    mTvNameButtom.getText().toString(),
                                    mTvPhoneButtom.getText().toString(), mTvBrithdayButtom.getText().toString(), customerDetailsBean.getCustomerHeader(), referrerShopCustomerId,provinceCode,provinceName,cityCode,cityName,countyCode,areaName,address, filePaths);
                        }
                    }
                }

                break;
            case R.id.ll_change_header:
                // Asks for storage and camera access under request code 100; the annotated
                // doSomething or doFailSomething gets the answer.
                PermissionGen.needPermission(CustomerAddEditActivityNew.this, 100,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                        }
                );
                break;
            case R.id.ll_cus_type:
                // The first tap loads ranks, and the dialog appears from onSuccess. Once the
                // dialog exists, taps only toggle it and the list is not reloaded.
                if (dialogMove == null) {
                    customerLogic.getrRankList(R.id.getrRankList, AppDroid.getInstance().getUserInfo().getShopId(), AppDroid.getInstance().getUserInfo().getId() + "");
                } else {
                    if (dialogMove.isShowing()) {
                        dialogMove.dismiss();
                    } else {
                        dialogMove.show();
                    }
                }
                break;
            case R.id.ll_introduce_cus:
                final Intent intent = new Intent(CustomerAddEditActivityNew.this, ShopperActivity.class);
                // The referrer screen's answer arrives in onActivityResult under
                // INTRODUCTION_REQUEST.
                startActivityForResult(intent, INTRODUCTION_REQUEST);
                break;
            case R.id.ll_cus_birthday:
                // The picker opens on today's date until a date is chosen, then on the last chosen
                // date.
                new DatePickerDialog(CustomerAddEditActivityNew.this, onDateSetListener,
                        mYear, mMonth, mDay).show();
                break;
            case R.id.ll_cus_location:
                // While no areas are loaded, the tap runs AreaTask again on the UI thread and
                // shows nothing. The dialog appears on a later tap, once CreateDialog has built
                // it.
                if (areabeans == null || areabeans.size() == 0) {
                    areaTask.run();
                } else {
                    if (dialogAddress != null) {
                        if (!dialogAddress.isShowing()) {
                            // An empty name1 means no province change has happened since the
                            // dialog was built. The pending codes and names are then seeded with
                            // the first province, its first city and that city's first county,
                            // which are the lists CreateDialog gave the wheels.
                            if ("".equals(name1)) {
                                oldprovinceCode = areabeans.get(0).getCode();
                                name1 = areabeans.get(0).getName();
                                oldcityCode = cityInfos.get(0).getCode();
                                name2 = cityInfos.get(0).getName();
                                oldcountyCode = countyInfos.get(0).getCode();
                                name3 = countyInfos.get(0).getName();
                                selectAddress = countyInfos.get(0).getName();
                            }
                            dialogAddress.show();
                        }
                    }
                }
                break;
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.tv_content_move:
                // The rank adapter reports a tapped row with its position as object. The adapter
                // is told to highlight that row, and the rank dialog's confirm button later reads
                // positionMove.
                positionMove = (int) object;
                moveListAdapterMove.setIndex(positionMove);
                moveListAdapterMove.notifyDataSetChanged();

                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Dispatches on the request id in msg.what; infoResult carries the payload in getExtraObj.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addNewCustomer:
                hideProgress();
                // Add and edit successes post a MsgBean flagged FLAG_ADD_CUSTOMER or
                // FLAG_EDIT_CUSTOMER on the event bus, then close the screen.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.FLAG_ADD_CUSTOMER);
                getEventBus().post(msgBean);
                finish();
                break;
            case R.id.editNewCustomer:
                hideProgress();
                MsgBean msgBean2 = new MsgBean();
                msgBean2.setFlag(EventConstants.FLAG_EDIT_CUSTOMER);
                getEventBus().post(msgBean2);
                finish();
                break;
            case R.id.getCustomerDetails:
                // Replaces the bean and refills every form field, including the submitted area
                // codes and names.
                customerDetailsBean = (CustomerDetailsBean) infoResult.getExtraObj();
                setData(customerDetailsBean);
                break;
            case R.id.getrRankList:
                // The first rank from the server is dropped before display, and the dialog opens
                // only if any remain. For example, a reply of three ranks shows the last two, and
                // row 0 of the dialog is the server's second rank.
                rankBeanList = (List<RankBean>) infoResult.getExtraObj();
                if (rankBeanList != null && rankBeanList.size() > 0) {
                    rankBeanList.remove(0);
                }
                if (rankBeanList != null && rankBeanList.size() > 0) {
                    createMoveDialog().show();
                }
                break;

            case R.id.areaTask:
                //如果本地数据不为空
                areabeans = (List<AreaBean>) infoResult.getExtraObj();

                // A null result means no stored copy, so the list is fetched from the server under
                // areaTaskInternet behind a progress message. A non-null list builds the dialog.
                if (areabeans != null) {
                    CreateDialog();
                } else {
                    //去服务器获取
                    showProgress("正在获取地址信息....");
                    customerLogic.getAreaTask(R.id.areaTaskInternet);
                }
                break;

            case R.id.areaTaskInternet:
                // The server list is saved to external storage by writeArea on this thread before
                // the dialog is built.
                areabeans = (List<AreaBean>) infoResult.getExtraObj();
                //写入本地
                writeArea(areabeans);
                hideProgress();
                CreateDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Only add and edit failures are reported. A failed area fetch only hides its progress.
     */
    @Override
    public void onFail(Message msg) {
        // Rank, detail and local-area failures reach the default case and change nothing.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addNewCustomer:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.editNewCustomer:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.areaTaskInternet:
                hideProgress();
                break;
            default:
                break;
        }
    }

    private void setData(CustomerDetailsBean customerDetailsBean) {
        // A null bean leaves the form untouched. Codes and names go straight into the submitted
        // fields rather than the dialog's pending ones, so an edit saved without opening the area
        // dialog sends them back unchanged.
        if (customerDetailsBean != null) {
            //头像
            String path = customerDetailsBean.getCustomerHeader();
            if (!TextUtils.isEmpty(path)) {
                // The header is a server path, shown by prefixing
                // Constants.IP_PORT_DEFAULT_PICTURE; an empty header keeps the view's current
                // image.
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                mSimpleDraweeView.setImageURI(uri);
            }
            //分类
            moveRankId = customerDetailsBean.getRankId();
            mTvNameButtom.setText(customerDetailsBean.getCustomerName());
            mTvPhoneButtom.setText(customerDetailsBean.getCustomerPhone());
            mTvBrithdayButtom.setText(customerDetailsBean.getCustomerBirthday());
            mTvFenleiButtom.setText(customerDetailsBean.getRankName());
            mEtRemark.setText(customerDetailsBean.getRemark());
            tvIntroduction.setText(customerDetailsBean.getReferrerShopCustomerName());
            //地址，地区
            provinceName = customerDetailsBean.getProvinceName();
            cityName = customerDetailsBean.getCityName();
            areaName = customerDetailsBean.getAreaName();
            provinceCode = customerDetailsBean.getProvinceId();
            cityCode = customerDetailsBean.getCityId();
            countyCode = customerDetailsBean.getAreaId();
            // Null names become "" so the concatenation below never shows the word null. For
            // example, a null province with city X and area Y gives XY rather than nullXY.
            if (provinceName == null) {
                provinceName = "";
            }
            if (cityName == null) {
                cityName = "";
            }
            if (areaName == null) {
                areaName = "";
            }
            // The location text and detail address are filled only when at least one of the three
            // names is non-empty; otherwise the detail field keeps its text.
            if (!(TextUtils.isEmpty(provinceName) && TextUtils.isEmpty(cityName) && TextUtils.isEmpty(areaName))) {
                tvLocation.setText(provinceName + cityName + areaName);
                etLocationDetail.setText(customerDetailsBean.getAddress());
            }
        }

    }

    /**
     * 显示获取照片对话框
     */
    private void showSelectPhotoDialog() {
        // The dialog is inflated and wired once; later calls only show it if it is hidden.
        if (alertDialog == null) {
            final View view = LayoutInflater.from(CustomerAddEditActivityNew.this).inflate(R.layout.layout_dialog_modify_photo, null);   //引入自定义对话框
            LinearLayout linearCameraContainer = (LinearLayout) view.findViewById(R.id.linear_camera_container);
            LinearLayout linearGalleryContainer = (LinearLayout) view.findViewById(R.id.linear_gallery_container);

            alertDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .create();

            // Width is the screen width less 40dp; height wraps the content.
            int width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(40.0F);
            alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);  //定义对话框的宽高
            linearCameraContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera option closes the dialog and starts capture through takePhoto;
                    // the result returns under REQUEST_FROM_CAMERA.
                    alertDialog.dismiss();
                    getImageFromCamera();
                }
            });

            linearGalleryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // The album option asks PhotoPicker for one photo, with its camera tile and
                    // preview turned off.
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .start(CustomerAddEditActivityNew.this);
                }
            });
            alertDialog.show();
        } else if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * 从拍照获取
     */
    public void getImageFromCamera() {
        takePhoto(CustomerAddEditActivityNew.this, REQUEST_FROM_CAMERA);
    }

    /**
     * 拍照功能
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @return 返回拍照生成的图片的路径
     */
    public String takePhoto(Context context, int requestCode) {
        // Returns the same path it stores in cameraFilePath; getImageFromCamera does not use the
        // return value.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        String rootDirectory = FileUtils.getInstance().getRootDirectory();
        // The capture file is named by the current time in milliseconds. Its path is kept in
        // cameraFilePath so onActivityResult can find the file.
        File imageFile = new File(rootDirectory, System.currentTimeMillis() + ".png");
        cameraFilePath = imageFile.getPath();
        // Passing the file URI as EXTRA_OUTPUT asks the camera app to write the full image to that
        // file. That is why onActivityResult looks for the file rather than reading the returned
        // intent.
        Uri photoUri = Uri.fromFile(imageFile);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePhotoIntent, requestCode);

        return cameraFilePath;
    }

    private void setImageFilePath(String imageFilePath) {
        Uri uri = Uri.parse("file://" + imageFilePath);
        mSimpleDraweeView.setImageURI(uri);
    }

    public Dialog createMoveDialog() {
        // Built once, with the adapter given the rankBeanList from the first rank load; later
        // calls return the same dialog.
        if (dialogMove == null) {
            dialogMove = new Dialog(this, R.style.ActionSheetDialogStyle);
            // 获取Dialog布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.fragment_move_dialog, null);
            tvCancleMove = (TextView) inflate.findViewById(R.id.tv_cancel);
            tvSureMove = (TextView) inflate.findViewById(R.id.tv_sure);
            tvCancleMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogMove.dismiss();
                }
            });
            tvSureMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm copies the highlighted rank's id and name into the form; cancel
                    // leaves moveRankId as it was.
                    moveRankId = rankBeanList.get(positionMove).getId();
                    mTvFenleiButtom.setText(rankBeanList.get(positionMove).getRank());
                    dialogMove.dismiss();
                }
            });
            // 获取自定义Dialog布局中的控件
            recyclerViewDialogMove = (RecyclerView) inflate.findViewById(R.id.recycler_view_dialog);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerViewDialogMove.setLayoutManager(linearLayoutManager);
            moveListAdapterMove = new MoveListAdapter(this, rankBeanList, R.layout.move_item, this);
            recyclerViewDialogMove.setAdapter(moveListAdapterMove);

            // 将布局设置给Dialog
            dialogMove.setContentView(inflate);
            // 获取Dialog所在的窗体
            Window dialogWindow = dialogMove.getWindow();
            // 设置Dialog从窗体底部弹出
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            // The sheet sits at the bottom of the window and spans the full screen width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            // 宽度设为屏幕宽
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
        }
        return dialogMove;
    }

    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Stores the pick so the next picker opens there, and writes it as year-month-day with month
     * and day padded to two digits. DatePicker months count from 0, hence mMonth + 1. Month 2 with
     * day 7 gives year-03-07, and month 10 with day 15 gives year-11-15.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(
                DatePicker datePicker, int year, int month, int days) {
            mYear = year;
            mMonth = month;
            mDay = days;
            String day = "";
            if (mMonth + 1 < 10) {
                if (mDay < 10) {
                    day = new StringBuffer().append(mYear).append("-").append("0").append((mMonth + 1)).append("-").append("0").append(mDay).toString();
                } else {
                    day = new StringBuffer().append(mYear).append("-").append("0").append((mMonth + 1)).append("-").append(mDay).toString();
                }
            } else {
                if (mDay < 10) {
                    day = new StringBuffer().append(mYear).append("-").append((mMonth + 1)).append("-").append("0").append(mDay).toString();
                } else {
                    day = new StringBuffer().append(mYear).append("-").append((mMonth + 1)).append("-").append((mDay)).toString();
                }
            }
            mTvBrithdayButtom.setText(day);
        }
    };


    private WheelView wheelViewOne;
    private WheelView wheelViewTwo;
    private WheelView wheelViewThree;
    private TextView tvSure;
    private TextView tvCancle;
    private Dialog dialogAddress;
    private AreaTask areaTask;
    private ProvinceTextAdapter provinceTextAdapter;
    private CityTextAdapter cityTextAdapter;
    private CountyTextAdapter countyTextAdapter;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * Codes sent on save. Only the area dialog's confirm button and setData write them.
     */
    private String provinceCode = "";//提交时
    private String cityCode = "";//提交时
    private String countyCode = "";//提交时
    /**
     * Pending codes for the current wheel selection; OnClick also seeds them when the dialog first
     * opens.
     */
    private String oldprovinceCode = "";
    private String oldcityCode = "";
    private String oldcountyCode = "";

    private String selectAddress = "";

    /**
     * Pending province, city and county names. name1 stays "" until a province change, or until
     * the dialog's first open seeds it.
     */
    private String name1 = "";
    private String name2 = "";
    private String name3 = "";


    private int indexCity = 0;
    /**
     * Starts empty and is replaced by the AreaTask or server result, which may be null. The
     * location row treats null and empty alike and runs AreaTask again.
     */
    private List<AreaBean> areabeans = new ArrayList<>();

    /**
     * Cities of the province and counties of the city currently on the wheels; the wheel listeners
     * index into these lists.
     */
    private List<AreaBean> cityInfos = new ArrayList<>();
    private List<AreaBean> countyInfos = new ArrayList<>();


    private View inflate;
    private CustomerLogic customerLogic;

    /**
     * Writes the list as JSON to area/area.txt under external storage, only when that storage is
     * mounted. Missing folders and the file are created first, and an existing file is
     * overwritten. Any IO error is printed and otherwise ignored, so the caller goes on to build
     * the dialog either way.
     */
    private void writeArea(List<AreaBean> areaBeans) {
        //写到本地
        String area = GsonUtils.getInstance().toJson(areaBeans);
        FileOutputStream fos = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//如果有sd卡
            String filePath = Environment.getExternalStorageDirectory() + "/area";

            File file = new File(filePath, "area.txt");
            if (!file.exists()) {
                File mFile = new File(file.getParent());
                mFile.mkdirs();// 创建文件夹
                try {

                    file.createNewFile();

                } catch (IOException e) {

                    e.printStackTrace();
                }
            }

            // getBytes uses the platform default charset.
            byte[] buff = area.getBytes();
            int i = buff.length;
            try {
                fos = new FileOutputStream(file.getPath());
                fos.write(buff, 0, i);
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    public void CreateDialog() {
        // Builds the three-wheel area dialog once and does nothing on later calls; it never shows
        // the dialog. It reads areabeans.get(0) and that province's first city, so it needs at
        // least one province with at least one city.
        if (dialogAddress == null) {
            dialogAddress = new Dialog(this, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(this).inflate(R.layout.changeaddress_pop_layout, null);
            wheelViewOne = (WheelView) inflate.findViewById(R.id.wv_address_province);
            wheelViewTwo = (WheelView) inflate.findViewById(R.id.wv_address_city);
            wheelViewThree = (WheelView) inflate.findViewById(R.id.wv_address_area);
            tvCancle = (TextView) inflate.findViewById(R.id.tv_cancel);
            tvSure = (TextView) inflate.findViewById(R.id.tv_sure);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogAddress.dismiss();
                }
            });


            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //选择保存
                    if (cityInfos != null && cityInfos.size() > 0) {
                        // Every "市辖区" in the joined names is cut out by splitting on it and
                        // joining the pieces, so names A, 市辖区 and B show as AB. The label changes
                        // only when the current province has cities, but the codes and names below
                        // are copied either way.
                        String[] addre = (name1 + name2 + name3).split("市辖区");
                        String areatext = "";
                        for (int i = 0; i < addre.length; i++) {
                            areatext += addre[i];
                        }
                        tvLocation.setText(areatext);
                    }
                    // Moving a wheel updates only the old* codes and the wheel names. They are
                    // copied into the submitted codes and names here, so cancelling the dialog
                    // keeps the last confirmed ones.
                    provinceName = name1;
                    cityName = name2;
                    areaName = name3;
                    countyCode = oldcountyCode;
                    cityCode = oldcityCode;
                    provinceCode = oldprovinceCode;
                    dialogAddress.dismiss();
                }
            });

            // The wheels start with all provinces, the first province's cities and that city's
            // counties.
            provinceTextAdapter = new ProvinceTextAdapter(this, (ArrayList<AreaBean>) areabeans, 0, 14, 12);
            wheelViewOne.setVisibleItems(5); //每页显示5个供选择
            wheelViewOne.setViewAdapter(provinceTextAdapter);

            cityInfos = areabeans.get(0).getList();
            cityTextAdapter = new CityTextAdapter(this, (ArrayList<AreaBean>) cityInfos, 0, 14, 12);
            wheelViewTwo.setVisibleItems(5);
            wheelViewTwo.setViewAdapter(cityTextAdapter);

            countyInfos = areabeans.get(0).getList().get(0).getList();
            countyTextAdapter = new CountyTextAdapter(this, (ArrayList<AreaBean>) countyInfos, 0, 14, 12);
            wheelViewThree.setVisibleItems(5);
            wheelViewThree.setViewAdapter(countyTextAdapter);

            wheelViewOne.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // A province change resets the city wheel to its first city and the county
                    // wheel to that city's first county, and updates the pending codes and names
                    // to match. A province without cities clears the city and county values and
                    // empties countyInfos, so the county listener then does nothing.
                    int index = newValue;
                    if (areabeans.size() != 0) {
                        oldprovinceCode = areabeans.get(index).getCode();

                        name1 = areabeans.get(index).getName();
                        cityInfos = areabeans.get(index).getList();
                        if (cityInfos.size() != 0) {
                            oldcityCode = cityInfos.get(0).getCode();

                            name2 = cityInfos.get(0).getName();
                            cityTextAdapter = new CityTextAdapter(CustomerAddEditActivityNew.this, (ArrayList<AreaBean>) cityInfos, 0, 14, 12);
                            wheelViewTwo.setViewAdapter(cityTextAdapter);

                            wheelViewTwo.setCurrentItem(0);
                            countyInfos = cityInfos.get(0).getList();
                            if (countyInfos.size() != 0) {
                                oldcountyCode = countyInfos.get(0).getCode();

                                name3 = countyInfos.get(0).getName();
                                selectAddress = countyInfos.get(0).getName();
                                // A first county named "市辖区" is passed over for the entry after it
                                // at index 1, so such a list needs a second entry. The wheel
                                // itself still shows item 0.
                                if ("市辖区".equals(name3)) {
                                    oldcountyCode = countyInfos.get(1).getCode();
                                    selectAddress = countyInfos.get(1).getName();
                                    name3 = countyInfos.get(1).getName();
                                }

                                countyTextAdapter = new CountyTextAdapter(CustomerAddEditActivityNew.this, (ArrayList<AreaBean>) countyInfos, 0, 14, 12);
                                wheelViewThree.setViewAdapter(countyTextAdapter);
                                wheelViewThree.setCurrentItem(0);
                            } else {
                                oldcountyCode = "";
                                name3 = "";
                                selectAddress = "";
                            }

                        } else {
                            oldcityCode = "";
                            name2 = "";
                            oldcountyCode = "";
                            name3 = "";
                            selectAddress = "";
                            countyInfos = new ArrayList<>();
                        }
                    }


                }
            });

            wheelViewTwo.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // A city change works like a province change one level down. The county wheel
                    // resets to the new city's first county, with the same "市辖区" skip, or the
                    // county values clear when the city has no counties.
                    indexCity = newValue;
                    if (cityInfos.size() != 0) {
                        oldcityCode = cityInfos.get(indexCity).getCode();

                        name2 = cityInfos.get(indexCity).getName();
                        countyInfos = cityInfos.get(newValue).getList();
                        if (countyInfos.size() != 0) {
                            oldcountyCode = countyInfos.get(0).getCode();

                            name3 = countyInfos.get(0).getName();
                            selectAddress = countyInfos.get(0).getName();
                            if ("市辖区".equals(name3)) {
                                oldcountyCode = countyInfos.get(1).getCode();
                                selectAddress = countyInfos.get(1).getName();
                                name3 = countyInfos.get(1).getName();
                            }

                            countyTextAdapter = new CountyTextAdapter(CustomerAddEditActivityNew.this, (ArrayList<AreaBean>) countyInfos, 0, 14, 12);
                            wheelViewThree.setViewAdapter(countyTextAdapter);
                            wheelViewThree.setCurrentItem(0);
                        } else {
                            oldcountyCode = "";
                            name3 = "";
                            selectAddress = "";
                        }
                    }


                }
            });

            wheelViewThree.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (countyInfos.size() != 0) {
                        oldcountyCode = countyInfos.get(newValue).getCode();

                        selectAddress = countyInfos.get(newValue).getName();
                        name3 = countyInfos.get(newValue).getName();
                        // Picking "市辖区" on the county wheel takes the code and name of the entry
                        // after it instead, which reads index newValue + 1.
                        if ("市辖区".equals(name3)) {
                            oldcountyCode = countyInfos.get(newValue + 1).getCode();
                            selectAddress = countyInfos.get(newValue + 1).getName();
                            name3 = countyInfos.get(newValue + 1).getName();
                        }

                    }
                }
            });

            dialogAddress.setContentView(inflate);
            Window dialogWindow = dialogAddress.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The sheet is as wide as the default display.
            lp.width = getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }
    }
}
