/*
 * Shows the current user's attendance rule: a work address in tvOne and a list of shifts in a
 * RecyclerView. loadData starts the address request. Its success handler in onSuccess fills tvOne
 * and then starts the shift list request, whose response builds the list adapter. Both requests
 * take shopId and personnelId from the userInfo read in init, so init must run before loadData.
 */
package com.veltevik.ui.location;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectAttendanceSetDetailBean;
import com.veltevik.bean.SelectWorkdTimeListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.home.adapter.DaKaBanCiAdapter2;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class RuleActivity extends BaseActivity {


    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Starts empty so it is never null, and is replaced rather than appended to when the shift
     * list arrives.
     */
    private List<SelectWorkdTimeListBean>selectWorkdTimeListBeans = new ArrayList<>();
    /**
     * Set in init. Both requests read shopId and personnelId from it.
     */
    private UserInfo userInfo;
    private DaKaBanCiAdapter2 daKaBanCiAdapter2;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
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
    public int getLayoutResId() {
        return R.layout.activity_rule_loacation;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
    }

    @Override
    public void loadData() {
        selectAttendanceSetDetail();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    protected void onSuccess(int flag, InfoResult requestEntity) {
        // flag is the R.id value each request was built with, which is how the two responses are
        // told apart.
        switch (flag){
            case R.id.selectAttendanceSetDetail:
                SelectAttendanceSetDetailBean selectAttendanceSetDetailBean = (SelectAttendanceSetDetailBean) requestEntity.getT();
                // A null body leaves tvOne unchanged, but the flow still goes on to request the
                // shift list.
                if (selectAttendanceSetDetailBean != null){
                    tvOne.setText(selectAttendanceSetDetailBean.getWorkAddress());
                }
                // Chaining here makes the two requests strictly sequential: the shift list is
                // requested only after the address request succeeds.
                selectWorkdTimeList();
                break;
            case R.id.selectWorkdTimeList:
                selectWorkdTimeListBeans = (List<SelectWorkdTimeListBean>) requestEntity.getT();
                // Each response builds a new adapter and layout manager over the returned list
                // with item_banci2 rows, rather than updating an existing adapter.
                daKaBanCiAdapter2 = new DaKaBanCiAdapter2(this, selectWorkdTimeListBeans , R.layout.item_banci2);
                recyclerview.setLayoutManager(new LinearLayoutManager(this));
                recyclerview.setAdapter(daKaBanCiAdapter2);

                break;
        }

    }

    @Override
    protected void onFail(int flag, InfoResult requestEntity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //查詢考勤設置詳情（地址）
    private void selectAttendanceSetDetail() {
        // The R.id value given first comes back as flag in onSuccess. The response body is typed
        // as SelectAttendanceSetDetailBean.
        OkEntityRequest request = new OkEntityRequest<SelectAttendanceSetDetailBean>(R.id.selectAttendanceSetDetail,
                Constants.selectAttendanceSetDetail, SelectAttendanceSetDetailBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    //查詢員工班次列表
    private void selectWorkdTimeList() {
        // The list request form delivers a List of SelectWorkdTimeListBean, which onSuccess casts
        // to a List.
        OkEntityListRequest request = new OkEntityListRequest<SelectWorkdTimeListBean>(R.id.selectWorkdTimeList,
                Constants.selectWorkdTimeList, SelectWorkdTimeListBean.class);

        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }



}
