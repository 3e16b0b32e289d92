/*
 * Shows a list of new closed-deal customers (NewCusBean) for a period the caller passes in. init
 * reads the month and day-range extras and an optional prepared list, picks the no-data or hidden
 * state, and attaches the adapter. loadData asks OrderLogic for fresh data, and the outcome is
 * handled by the R.id.getNewCusNum branches of onSuccess and onFail. The isfirst flag links init
 * and loadData: a list handed in by the caller skips the first request, while a missing list makes
 * every call fetch. Taps on LoadingView's state views come back through onOptClick to retry.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.NewCusBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.plan.adapter.DealCusAdapter;

import java.util.List;

/**
 * 新增成交客户
 */

public class DealCusActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    private OrderLogic orderLogic;
    private UserInfo userInfo;
    /**
     * Never reassigned in this class, so every request carries this initial value as its day
     * parameter.
     */
    private String dayTime="";
    private String monthTime="";
    private String startDayTime="";
    private String endDayTime="";
    private List<NewCusBean> dealList;
    private LinearLayoutManager linearLayoutManager;
    private DealCusAdapter dealCusAdapter;
    /**
     * When the caller supplied a list this stays true until the first loadData call, so that call
     * reuses the list instead of fetching; init clears it when no list was passed.
     */
    private boolean isfirst=true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_deal_cus;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        orderLogic=new OrderLogic(this);
        userInfo=AppDroid.getInstance().getUserInfo();
        Intent intent=getIntent();
        monthTime=intent.getStringExtra("monthTime");
        startDayTime=intent.getStringExtra("startDayTime");
        endDayTime=intent.getStringExtra("endDayTime");
       // The list arrives as a serializable extra; null means none was sent, and the adapter below
       // is still created with that null source.
       dealList= (List<NewCusBean>) intent.getSerializableExtra("dealList");
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("成交新客");
        // A null list shows the no-data view and clears isfirst so the next loadData goes to the
        // server; a passed list, even an empty one, only hides the loading view.
        if(dealList==null){
            loadingView.showNoData();
            isfirst=false;
        }else{
            loadingView.hide();
        }
        linearLayoutManager=new LinearLayoutManager(this);
        dealCusAdapter=new DealCusAdapter(this,dealList,R.layout.activity_deal_cus_item,this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(dealCusAdapter);
    }

    @Override
    public void loadData() {
        if(!isfirst){
            // The user ID becomes a string by concatenation; the request ID passed first is the
            // msg.what that the result handlers below switch on.
            orderLogic.getNewCusNum(R.id.getNewCusNum,dayTime,userInfo.getShopId(),userInfo.getId()+"",monthTime,startDayTime,endDayTime);
        }else{
            isfirst=false;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult= (InfoResult) msg.obj;
        switch(msg.what){
            case R.id.getNewCusNum:
                // The adapter's source is replaced wholesale, not appended to, and the state view
                // is chosen from that new source: zero items or null shows no-data, three items
                // hide the loading view.
                dealList= (List<NewCusBean>) infoResult.getExtraObj();
                dealCusAdapter.setDataSource(dealList);
                dealCusAdapter.notifyDataSetChanged();
                if(dealCusAdapter.getDataSource()!=null&&dealCusAdapter.getDataSource().size()!=0){
                    loadingView.hide();
                }else{
                    loadingView.showNoData();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult= (InfoResult) msg.obj;
        switch(msg.what){
            case R.id.getNewCusNum:
                // When rows are already on screen a failed refresh leaves both the rows and the
                // loading view untouched; only an empty or null source switches to a failure
                // state.
                if(dealCusAdapter.getDataSource()!=null&&dealCusAdapter.getDataSource().size()!=0){

                }else{
                    // Only state results "-5" and "-1" change the view, to no-network and error
                    // respectively; any other code leaves whatever was showing, such as the
                    // loading view set by a retry.
                    if(infoResult.getStateResult().equals("-5")){
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onOptClick(View view, Object itemValue) {
        // All three state views share one retry path: show the loading view, then call loadData,
        // which issues a new request once isfirst has been cleared.
        switch (view.getId()) {
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }
}
