/*
 * Shows one day's PerformanceOrderListBean records for the signed-in user's shop and personnel,
 * split into two lists. init reads the "dayTime" extra, derives monthTime from it and attaches one
 * adapter to each RecyclerView. loadData then sends a request tagged with
 * R.id.performanceOrderList. onSuccess matches that tag and sorts each record by ifTarget into the
 * top or bottom list. The request reads userInfo and monthTime, so init must run before loadData.
 */
package com.veltevik.ui.today;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.veltevik.bean.home.PerformanceOrderListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.home.adapter.ZhiBiaoYeJiDetailsAdapterButtom;
import com.veltevik.ui.home.adapter.ZhiBiaoYeJiDetailsAdapterTop;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日业绩
 */
public class TodayYeJiDetailsActivity extends BaseActivity implements OptListener ,DataStateListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the records whose ifTarget is 1.
     */
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    /**
     * Shows every record whose ifTarget is not 1.
     */
    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    private ZhiBiaoYeJiDetailsAdapterTop zhiBiaoYeJiDetailsAdapterTop;
    private ZhiBiaoYeJiDetailsAdapterButtom zhiBiaoYeJiDetailsAdapterButtom;
    private UserInfo userInfo;
    /**
     * Replaced by each successful response's list; only used for sorting into the two lists below.
     */
    private List<PerformanceOrderListBean> infos = new ArrayList<>();
    /**
     * The same list objects are given to the adapters in init and again in onSuccess, so rows are
     * appended to them in place.
     */
    private List<PerformanceOrderListBean> infosTop = new ArrayList<>();
    private List<PerformanceOrderListBean> infosButtom = new ArrayList<>();
    /**
     * Stays empty when no dayTime extra was passed, and is sent as the empty string in that case.
     */
    private String monthTime = "";
    private String dayTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Styles the status and navigation bars, using the toolbar as the title bar so it sits
        // below the status bar.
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
    public void init() {
        // The extra may be absent, giving null; TextUtils.isEmpty treats null and "" alike, so
        // both skip the split.
        dayTime = getIntent().getStringExtra("dayTime");
        if (!TextUtils.isEmpty(dayTime)){
            // Keeps the first two dash-separated parts, so "a-b-c" gives monthTime "a-b"; the
            // value must contain at least one dash.
            String[] split = dayTime.split("-");
            monthTime = split[0] + "-" + split[1];
        }
        // Supplies shopId and personnelId for the request in performanceOrderList.
        userInfo = AppDroid.getInstance().getUserInfo();
        // The activity is passed as the click listener, but its onOptClick does nothing.
        zhiBiaoYeJiDetailsAdapterTop = new ZhiBiaoYeJiDetailsAdapterTop(this,infosTop,R.layout.item_zhibiao_yeji_one,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler1.setLayoutManager(linearLayoutManager);
        recycler1.setAdapter(zhiBiaoYeJiDetailsAdapterTop);

        zhiBiaoYeJiDetailsAdapterButtom = new ZhiBiaoYeJiDetailsAdapterButtom(this,infosButtom,R.layout.item_zhibiao_yeji_two,this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        recycler2.setLayoutManager(linearLayoutManager1);
        recycler2.setAdapter(zhiBiaoYeJiDetailsAdapterButtom);
    }

    @Override
    public void loadData() {
        performanceOrderList();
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
    protected void onSuccess(int requestId, InfoResult result){
        // The request id routes this response; responses from other requests fall through
        // untouched.
        if (requestId == R.id.performanceOrderList){
            // The element type comes from the PerformanceOrderListBean class given to the request
            // in performanceOrderList.
            infos = (List<PerformanceOrderListBean>) result.getT();
            if (infos != null && infos.size() > 0){
                for (int i=0; i <infos.size() ; i++){
                    // For example, records with ifTarget 1, 0 and 2 put one row in the top list
                    // and two in the bottom list.
                    if (infos.get(i).getIfTarget() == 1){
                        infosTop.add(infos.get(i));
                    } else {
                        infosButtom.add(infos.get(i));
                    }
                }
            }
            // Both adapters are handed their lists even when the response was null or empty.
            zhiBiaoYeJiDetailsAdapterTop.setDataSource(infosTop);
            zhiBiaoYeJiDetailsAdapterButtom.setDataSource(infosButtom);

        }
    }

    /**
     * Failures are ignored, so both lists keep whatever rows they already held.
     */
    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    @Override
    public void onOptClick(View view, Object data) {

    }


    /**
     * The request id ties the response back to the branch in onSuccess, and the day and month are
     * sent beside the user's shop and personnel ids.
     */
    private void performanceOrderList(){
        OkEntityListRequest<PerformanceOrderListBean> request = new OkEntityListRequest<>(R.id.performanceOrderList, Constants.performanceOrderList, PerformanceOrderListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId",userInfo.getPersonnelId());
        request.addParams("monthTime", monthTime);
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public void onDataState(int status) {

    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every id bound by the binding class, or binding fails when the
        // screen opens.
        return R.layout.activity_today_yeji_details;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Enables the initImmersionBar override above.
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
