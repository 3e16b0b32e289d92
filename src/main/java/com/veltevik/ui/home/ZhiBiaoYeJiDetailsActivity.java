/*
 * Shows a month's performance orders for the stored user in two lists: entries whose getIfTarget()
 * is 1 go to the upper RecyclerView, and all others go to the lower one. init reads monthTime from
 * the intent and attaches one adapter per list. loadData sends the request with the shop id,
 * personnel id and month. onSuccess, matched on R.id.performanceOrderList, does the split and
 * pushes both lists to their adapters, while failures and data-state reports change nothing.
 */
package com.veltevik.ui.home;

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

//业绩指标明细
public class ZhiBiaoYeJiDetailsActivity extends BaseActivity implements OptListener, DataStateListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    /**
     * Raw response list, replaced on every success.
     */
    private List<PerformanceOrderListBean> infos = new ArrayList<>();
    /**
     * Filled by onSuccess and handed to the top adapter, which was built on this same list object.
     */
    private List<PerformanceOrderListBean> infosTop = new ArrayList<>();
    /**
     * Holds every entry not marked with ifTarget 1.
     */
    private List<PerformanceOrderListBean> infosButtom = new ArrayList<>();
    private UserInfo userInfo;
    private ZhiBiaoYeJiDetailsAdapterTop zhiBiaoYeJiDetailsAdapterTop;
    private ZhiBiaoYeJiDetailsAdapterButtom zhiBiaoYeJiDetailsAdapterButtom;
    /**
     * Overwritten in init by the monthTime extra, which is null if the caller omits it.
     */
    private String monthTime = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_customer2;
    }

    @Override
    public void init() {
        monthTime = super.getIntent().getStringExtra("monthTime");
        userInfo = AppDroid.getInstance().getUserInfo();
        zhiBiaoYeJiDetailsAdapterTop = new ZhiBiaoYeJiDetailsAdapterTop(this, infosTop, R.layout.item_zhibiao_yeji_one, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler1.setLayoutManager(manager);
        recycler1.setAdapter(zhiBiaoYeJiDetailsAdapterTop);

        zhiBiaoYeJiDetailsAdapterButtom = new ZhiBiaoYeJiDetailsAdapterButtom(this, infosButtom, R.layout.item_zhibiao_yeji_two, this);
        // Each RecyclerView gets its own LinearLayoutManager, since one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        recycler2.setLayoutManager(manager1);
        recycler2.setAdapter(zhiBiaoYeJiDetailsAdapterButtom);
    }

    @Override
    public void loadData() {
        performanceOrderList();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onOptClick(View view, Object obj) {

    }

    /**
     * Data-state reports from the adapters are accepted but change nothing on screen.
     */
    @Override
    public void onDataState(int state) {

    }

    /**
     * Sends only monthTime as the period, and the response returns to onSuccess under
     * R.id.performanceOrderList.
     */
    private void performanceOrderList() {
        OkEntityListRequest<PerformanceOrderListBean> request = new OkEntityListRequest<>(R.id.performanceOrderList, Constants.performanceOrderList, PerformanceOrderListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("monthTime", monthTime);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        if (view.getId() == R.id.linear_back) {
            finish();
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        if (requestId == R.id.performanceOrderList) {
            infos = (List<PerformanceOrderListBean>) result.getT();
            // A null or empty response skips the split, and both adapters are still refreshed with
            // their current lists.
            if (infos != null && infos.size() > 0) {
                for (int i = 0; i < infos.size(); i++) {
                    // Example: ifTarget values 1, 0, 1 put the first and third entries on top and
                    // the second below; any value other than 1 counts as bottom.
                    if (infos.get(i).getIfTarget() == 1) {
                        infosTop.add(infos.get(i));
                    } else {
                        infosButtom.add(infos.get(i));
                    }
                }
            }
            // Entries are added to whatever infosTop and infosButtom already hold before both
            // adapters are refreshed.
            zhiBiaoYeJiDetailsAdapterTop.setDataSource(infosTop);
            zhiBiaoYeJiDetailsAdapterButtom.setDataSource(infosButtom);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
