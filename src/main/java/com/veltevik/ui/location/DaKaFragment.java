/*
 * Shows today's attendance for the app's user and lets them punch. loadData asks for the
 * attendance site and for today's record. The record's answer sets recordNum and workTimeName and
 * then asks for the shift list, so the list is matched against a name already known. Once location
 * permission is granted, each position fix stores the coordinates, sets located and asks whether
 * they are within range. A punch sends the latest coordinates with the chosen shift; on success it
 * reloads the record, which refreshes the labels and the shift. A main-thread runnable updates the
 * clock every second until stopTime.
 */
package com.veltevik.ui.location;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectAttendanceSetDetailBean;
import com.veltevik.bean.SelectWorkdTimeListBean;
import com.veltevik.bean.location.SelectAttendanceDetailBean;
import com.veltevik.bean.location.SelectRangeStatusBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.home.adapter.DaKaBanCiAdapter;
import com.veltevik.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Clock in and out (打卡): today's shift and punches, a running clock, and whether the phone's
 * position is within the shop's attendance range. The first punch of the day clocks in, later ones
 * clock out; the shift can be changed until the first punch.
 */
public class DaKaFragment extends BaseFragment implements OptListener {

    @BindView(R.id.my_image_view)
    RoundedImageView myImageView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_guizhe)
    TextView tvGuizhe;
    @BindView(R.id.tv_time_daka)
    TextView tvTimeDaka;
    @BindView(R.id.iv_time_daka_status)
    ImageView ivTimeDakaStatus;
    @BindView(R.id.tv_time_daka_status)
    TextView tvTimeDakaStatus;
    @BindView(R.id.tv_time_daka2)
    TextView tvTimeDaka2;
    @BindView(R.id.iv_time_daka_status2)
    ImageView ivTimeDakaStatus2;
    @BindView(R.id.tv_time_daka_status2)
    TextView tvTimeDakaStatus2;
    @BindView(R.id.linear_daka)
    LinearLayout linearDaka;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_kaoqin)
    ImageView ivKaoqin;
    @BindView(R.id.tv_kaoqin)
    TextView tvKaoqin;
    @BindView(R.id.tv_ka)
    TextView tvKa;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.linear_rule)
    LinearLayout linearRule;
    @BindView(R.id.tv_banci_name)
    TextView tvBanciName;
    @BindView(R.id.tv_banci_desc)
    TextView tvBanciDesc;
    @BindView(R.id.linear_banci)
    LinearLayout linearBanci;

    /**
     * Read in init; every request below takes its shop and personnel ids from it.
     */
    private UserInfo userInfo;
    private LocationClient locationClient;
    /**
     * Stays false until the first position fix arrives. Punching is refused until then, so a punch
     * never sends the initial zero coordinates.
     */
    private boolean located;
    private double longitude;
    private double latitude;
    /**
     * Punches made today; the shift is fixed once it is above 0.
     */
    private int recordNum;
    /**
     * The shift name on today's record, used to pick the matching entry when the shift list
     * arrives.
     */
    private String workTimeName;
    private List<SelectWorkdTimeListBean> banCis = new ArrayList<>();
    /**
     * The shift that is shown and sent with a punch; null while the list is empty or not yet
     * loaded.
     */
    private SelectWorkdTimeListBean banCi;
    /**
     * Kept so onOptClick can close the dialog after a pick.
     */
    private AlertDialog banCiDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run reposts itself one second later, so the clock keeps ticking until stopTime removes
     * it.
     */
    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            tvCurrentTime.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_daka;
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        // When the user has no phone number, the phone line keeps its layout text.
        if (!TextUtils.isEmpty(userInfo.getPhone())) tvPhone.setText(userInfo.getPhone());
        // The picture path is appended to the fixed picture host; the default head image shows
        // while loading and on error.
        Glide.with(this)
                .load(Constants.IP_PORT_DEFAULT_PICTURE + userInfo.getHeader())
                .centerCrop()
                .error(R.drawable.head_default)
                .placeholder(R.drawable.head_default)
                .into(myImageView);
        linearBanci.setOnClickListener(v -> showBanCiDialog());
        handler.post(clock);
        // Location starts only if the permissions are granted. Otherwise the range line asks the
        // user to turn location on and located stays false, so punching stays blocked.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        beginLocation();
                    } else {
                        tvKaoqin.setText("请开启定位权限,否则无法考勤");
                    }
                });
    }

    @Override
    public void loadData() {
        selectAttendanceSetDetail();
        selectAttendanceDetail();
    }

    @Override
    public void onDestroyView() {
        // Stopped here because the clock and location callbacks update this fragment's views.
        stopTime();
        super.onDestroyView();
    }

    /**
     * Stops the clock and the location updates.
     */
    public void stopTime() {
        handler.removeCallbacks(clock);
        // Null when permission was refused, since the client is created only in beginLocation.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Locates every 10 s; each position is checked against the attendance range.
     */
    private void beginLocation() {
        LocationClient.setAgreePrivacy(true);
        locationClient = new LocationClient(getActivity().getApplicationContext());
        // Each fix overwrites the stored coordinates, so a punch uses the latest one, and each fix
        // sends a new range check.
        locationClient.registerLocationListener((BDLocation location) -> {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            located = true;
            selectRangeStatus();
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // The coordinate type set here is the one that both the range check and the punch send.
        option.setCoorType("bd09ll");
        // 10 * 1000 ms gives a fix, and so a range request, about every 10 s while the client
        // runs.
        option.setScanSpan(10 * 1000);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @OnClick({R.id.linear_daka, R.id.linear_rule})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_daka:
                // This checks only whether a fix has arrived; the range status shown on screen is
                // not checked here.
                if (!located) {
                    showToast("正在定位，请稍后再试");
                } else {
                    addAttendanceRecord();
                }
                break;
            case R.id.linear_rule:
                switchTo(getActivity(), RuleActivity.class, false);
                break;
        }
    }

    private void showBanCiDialog() {
        // The shift is locked once today has any punch. With an empty list, a tap does nothing.
        if (recordNum > 0) {
            showToast("今日已打卡，不能更换班次");
        } else if (!banCis.isEmpty()) {
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // With this fragment as its listener, the adapter reports a pick back to onOptClick.
            recyclerView.setAdapter(new DaKaBanCiAdapter(getActivity(), banCis, R.layout.item_banci, this));
            banCiDialog = new AlertDialog.Builder(getActivity()).setTitle("选择班次").setView(recyclerView).show();
        }
    }

    /**
     * A shift picked in the dialog.
     */
    @Override
    public void onOptClick(View view, Object position) {
        // The position arrives as the row index. The select flag is set on that row and cleared on
        // every other row, so exactly one row is marked before it becomes banCi.
        int index = (int) position;
        for (int i = 0; i < banCis.size(); i++) {
            banCis.get(i).setSelect(i == index);
        }
        banCi = banCis.get(index);
        showBanCi();
        banCiDialog.dismiss();
    }

    private void showBanCi() {
        tvBanciName.setText(banCi.getName());
        tvBanciDesc.setText(banCi.getStartWorkTime() + " - " + banCi.getEndWorkTime());
        tvTimeDaka.setText("上班 " + banCi.getStartWorkTime());
        tvTimeDaka2.setText("下班 " + banCi.getEndWorkTime());
    }

    private void showPunch(TextView tv, ImageView iv, String time, String label) {
        // A null or empty time means that punch is missing, which gives the cross icon and the
        // not-clocked text. Otherwise the time and the server's label are shown.
        boolean done = !TextUtils.isEmpty(time);
        iv.setImageResource(done ? R.drawable.check_yes : R.drawable.check_no);
        tv.setText(done ? time + " 已打卡 " + label : "未打卡");
    }

    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
        super.onSuccess(requestId, infoResult);
        switch (requestId) {
            case R.id.selectAttendanceSetDetail:
                SelectAttendanceSetDetailBean setDetail = (SelectAttendanceSetDetailBean) infoResult.getT();
                if (setDetail != null) {
                    tvAddress.setText("考勤地点：" + setDetail.getWorkAddress());
                }
                break;
            case R.id.selectAttendanceDetail:
                SelectAttendanceDetailBean detail = (SelectAttendanceDetailBean) infoResult.getT();
                if (detail != null) {
                    recordNum = detail.getRecordNum();
                    workTimeName = detail.getWorkTimeName();
                    showPunch(tvTimeDakaStatus, ivTimeDakaStatus, detail.getStartTime(), detail.getStartTypeLabel());
                    showPunch(tvTimeDakaStatus2, ivTimeDakaStatus2, detail.getEndTime(), detail.getEndTypeLabel());
                    // No punches gives the clock-in label, punches with no end time give the
                    // clock-out label, and an existing end time gives the update label. For
                    // example, recordNum 1 with an empty end time shows clock-out.
                    tvKa.setText(recordNum == 0 ? "上班打卡" : TextUtils.isEmpty(detail.getEndTime()) ? "下班打卡" : "更新下班卡");
                    // Asked only after the record has arrived, so workTimeName is already set when
                    // the list is matched.
                    selectWorkdTimeList();
                }
                break;
            case R.id.selectWorkdTimeList:
                List<SelectWorkdTimeListBean> list = (List<SelectWorkdTimeListBean>) infoResult.getT();
                // A null list becomes an empty one, so the isEmpty check and the loop below do not
                // fail.
                banCis = list != null ? list : new ArrayList<SelectWorkdTimeListBean>();
                // Defaults to the first shift. The loop then replaces it with any shift whose name
                // equals today's record; if several match, the last one wins.
                banCi = banCis.isEmpty() ? null : banCis.get(0);
                for (SelectWorkdTimeListBean bean : banCis) {
                    if (bean.getName().equals(workTimeName)) {
                        banCi = bean;
                    }
                }
                if (banCi != null) {
                    banCi.setSelect(true);
                    showBanCi();
                }
                break;
            case R.id.selectRangeStatus:
                SelectRangeStatusBean range = (SelectRangeStatusBean) infoResult.getT();
                // In range only when a result came back with approveStatus 1; a null result counts
                // as out of range.
                boolean inRange = range != null && range.getApproveStatus() == 1;
                ivKaoqin.setImageResource(inRange ? R.drawable.check_yes : R.drawable.check_no);
                tvKaoqin.setText(inRange ? "已进入考勤范围" : "未进入考勤范围");
                break;
            case R.id.addAttendanceRecord:
                // The server's message is toasted, then the record is reloaded. That updates the
                // punch rows and the button label and, through the shift list, the shown shift.
                showToast(infoResult.getDesc());
                selectAttendanceDetail();
                break;
        }
    }

    /**
     * A failed range check is shown in place of the range line; other failures are toasted.
     */
    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        // Range checks repeat with every fix, so their errors replace the range line's text.
        if (requestId == R.id.selectRangeStatus) {
            tvKaoqin.setText(infoResult.getDesc());
        } else {
            super.onFail(requestId, infoResult);
        }
    }

    private void selectAttendanceSetDetail() {
        OkEntityRequest<SelectAttendanceSetDetailBean> request = new OkEntityRequest<>(R.id.selectAttendanceSetDetail,
                Constants.selectAttendanceSetDetail, SelectAttendanceSetDetailBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void selectAttendanceDetail() {
        OkEntityRequest<SelectAttendanceDetailBean> request = new OkEntityRequest<>(R.id.selectAttendanceDetail,
                Constants.selectAttendanceDetail, SelectAttendanceDetailBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        // The day is today's date on the phone's clock, in yyyy-MM-dd, so the record asked for
        // follows the device date.
        request.addParams("dayTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void selectWorkdTimeList() {
        OkEntityListRequest<SelectWorkdTimeListBean> request = new OkEntityListRequest<>(R.id.selectWorkdTimeList,
                Constants.selectWorkdTimeList, SelectWorkdTimeListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void selectRangeStatus() {
        OkEntityRequest<SelectRangeStatusBean> request = new OkEntityRequest<>(R.id.selectRangeStatus,
                Constants.selectRangeStatus, SelectRangeStatusBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        // The coordinates from the latest fix.
        request.addParams("longitude", longitude);
        request.addParams("latitude", latitude);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void addAttendanceRecord() {
        showProgress("正在打卡...");
        OkSimpleRequest<Object> request = new OkSimpleRequest<>(R.id.addAttendanceRecord, Constants.addAttendanceRecord);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("longitude", longitude);
        request.addParams("latitude", latitude);
        // banCi is null when no shift has loaded, and then the shift name parameter is sent blank.
        request.addParams("workTimeName", banCi != null ? banCi.getName() : "");
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
}
