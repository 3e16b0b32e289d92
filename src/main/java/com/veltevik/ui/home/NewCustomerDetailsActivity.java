/*
 * Shows a monthly new-customer breakdown for the logged-in user's shop. init reads the month from
 * the launching intent, takes the user from AppDroid, and wires a list adapter over the shared
 * sourceDatasBeans list. loadData posts a request with shop, personnel and month, and the response
 * comes back to onSuccess or onFail tagged with its request id. onSuccess sums target and actual
 * counts for experience and pay into four header labels and hands the source rows to the adapter.
 * init must run before loadData, because the request reads userInfo and monthTime and both
 * callbacks use the adapter.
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
import com.veltevik.bean.home.NewCustomerDetailBean;
import com.veltevik.bean.home.SourceDatasBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.home.adapter.NewCustomerDetailsAdapter;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class NewCustomerDetailsActivity extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_left_one)
    TextView tvLeftOne;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.tv_left_1)
    TextView tvLeft1;
    @BindView(R.id.tv_right_1)
    TextView tvRight1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private NewCustomerDetailsAdapter newCustomerDetailsAdapter;
    /**
     * Starts empty so the adapter built in init has a list before any response; onSuccess replaces
     * this reference rather than filling it, so new rows reach the adapter only through
     * setDataSource2.
     */
    private List<SourceDatasBean> sourceDatasBeans = new ArrayList<>();
    /**
     * The empty default is overwritten in init by the intent's monthTime extra, which is then sent
     * as-is with the request.
     */
    private String monthTime="";
    private UserInfo userInfo;

    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        if (view.getId() == R.id.linear_back) {
            finish();
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
        // Only the new-customer-detail request is handled here; any other request id is ignored.
        if (requestId == R.id.newCustomerDetail) {
            NewCustomerDetailBean newCustomerDetailBean = (NewCustomerDetailBean) infoResult.getT();
            if (newCustomerDetailBean!=null){
                // Each header figure adds the out, introduce and online channels, e.g. targets 5,
                // 3 and 2 give 10, shown as "10人".
                int experienceTarget = newCustomerDetailBean.getExperienceOutNumTarget() + newCustomerDetailBean.getExperienceIntroduceNumTarget() + newCustomerDetailBean.getExperienceOnlineNumTarget();
                tvLeftOne.setText(experienceTarget+"人");
                int experienceActual = newCustomerDetailBean.getMonthExperienceOutNum() + newCustomerDetailBean.getMonthExperienceIntroduceNum() + newCustomerDetailBean.getMonthExperienceOnlineNum();
                tvRightOne.setText(experienceActual+"人");
                int payTarget = newCustomerDetailBean.getPayOutNumTarget() + newCustomerDetailBean.getPayIntroduceNumTarget() + newCustomerDetailBean.getPayOnlineNumTarget();
                tvLeft1.setText(payTarget+"人");
                int payActual = newCustomerDetailBean.getMonthPayOutNum() + newCustomerDetailBean.getMonthPayIntroduceNum() + newCustomerDetailBean.getMonthPayOnlineNum();
                tvRight1.setText(payActual+"人");
                sourceDatasBeans=newCustomerDetailBean.getSourceDatas();
                newCustomerDetailsAdapter.setDataSource2(sourceDatasBeans,infoResult);
            }else {
                // A null body takes the same adapter call as a failure: a null list together with
                // the InfoResult.
                newCustomerDetailsAdapter.setDataSource2(null,infoResult);
            }

        }
    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        if (requestId == R.id.newCustomerDetail) {
            // A failed request clears the list the same way a null body does, passing the result
            // so the adapter has the outcome.
            newCustomerDetailsAdapter.setDataSource2(null,infoResult);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is marked as the title bar so it sits below the status bar, with a white
        // status bar and dark navigation icons.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题，也可使用toolbar的 android:fitsSystemWindows="true"
                .init();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_customer;
    }

    @Override
    public void init() {
        // Must run before loadData; if the extra is missing getStringExtra returns null, which
        // replaces the empty default.
        monthTime=super.getIntent().getStringExtra("monthTime");
        userInfo = AppDroid.getInstance().getUserInfo();
        // The adapter shares the current list and receives this activity twice, as its
        // option-click listener and as its data-state listener.
        newCustomerDetailsAdapter=new NewCustomerDetailsAdapter(this,sourceDatasBeans,R.layout.activity_new_customer_item,this,this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(newCustomerDetailsAdapter);
        // The state layout's retry action reruns loadData; its login action does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
            }
        });
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void loadData() {
        newCustomerDetail();
    }

    @Override
    public void onDataState(int state) {
        // State codes map 1 to no network, 2 to empty, 3 to error and 4 to content; any other
        // value leaves the layout unchanged.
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
        }
    }
    /**
     * Item option clicks are accepted but ignored.
     */
    @Override
    public void onOptClick(View view, Object itemData) {

    }
    //新客户明细
    private void newCustomerDetail(){
        // R.id.newCustomerDetail is the request id that onSuccess and onFail match on to recognise
        // this response.
        OkEntityRequest<NewCustomerDetailBean> request = new OkEntityRequest<>(R.id.newCustomerDetail, Constants.newCustomerDetail,NewCustomerDetailBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("monthTime", monthTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

}
