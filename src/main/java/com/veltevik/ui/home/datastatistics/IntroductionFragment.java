/*
 * newInstance stores the period and type as arguments, and init reads them back, builds an empty
 * list adapter and shows the loading state. loadData then asks CustomerLogic for one of two lists
 * for the logged-in staff member's shop. The reply returns through onSuccess or onFail, which fill
 * the list or switch the loading view. Tapping that view's retry action reloads.
 */
package com.veltevik.ui.home.datastatistics;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.order.model.NewCusBean;
import com.veltevik.ui.home.datastatistics.adapter.IntroductionAdapter;

import java.util.List;

/**
 * One page of IntroductionCusActivity for a month (monthTime) or a day range: with type
 * "introduction" the customers this staff member's customers referred, each with who referred
 * her; with "introductionSource" the customers who referred others, each with how many.
 */
public class IntroductionFragment extends BaseFragment implements OptListener {

    private RecyclerView recyclerView;
    private LoadingView loadingView;
    private IntroductionAdapter introductionAdapter;
    private CustomerLogic customerLogic;
    private UserInfo userInfo;
    private String monthTime;
    private String startDayTime;
    private String endDayTime;
    private String type;

    /**
     * Create pages through this method: init reads every value from the arguments, so a fragment
     * made without it has no arguments to read.
     */
    public static IntroductionFragment newInstance(String monthTime, String startDayTime, String endDayTime, String type) {
        IntroductionFragment fragment = new IntroductionFragment();
        Bundle args = new Bundle();
        args.putString("monthTime", monthTime);
        args.putString("startDayTime", startDayTime);
        args.putString("endDayTime", endDayTime);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_introduction;
    }

    @Override
    public void init() {
        monthTime = getArguments().getString("monthTime");
        startDayTime = getArguments().getString("startDayTime");
        endDayTime = getArguments().getString("endDayTime");
        type = getArguments().getString("type");
        customerLogic = new CustomerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        recyclerView = getView().findViewById(R.id.recycler_view);
        loadingView = getView().findViewById(R.id.loadingView);
        loadingView.setOptListener(this);
        loadingView.showLoading();
        // The adapter starts without data and receives the same type string that loadData tests.
        introductionAdapter = new IntroductionAdapter(getActivity(), null, R.layout.fragment_introduction_item, this, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(introductionAdapter);
    }

    @Override
    public void loadData() {
        String personnelId = String.valueOf(userInfo.getId());
        // Any type other than "introductionSource", null included, requests the referred-customer
        // list; its two extra parameters are sent empty.
        if ("introductionSource".equals(type)) {
            customerLogic.getCustomerReferrerInfoSourceList(R.id.getCustomerReferrerInfoSourceList, userInfo.getShopId(),
                    personnelId, monthTime, startDayTime, endDayTime);
        } else {
            customerLogic.getCustomerReferrerInfoList2(R.id.getCustomerReferrerInfoList, userInfo.getShopId(), personnelId,
                    "", "", monthTime, startDayTime, endDayTime);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Both requests are handled here the same way, as a list of NewCusBean in extraObj;
        // msg.what is not checked.
        List<NewCusBean> list = (List<NewCusBean>) ((InfoResult) msg.obj).getExtraObj();
        introductionAdapter.setDataSource(list);
        introductionAdapter.notifyDataSetChanged();
        // A null or empty reply shows the no-data state instead of the list.
        if (list == null || list.isEmpty()) {
            loadingView.showNoData();
        } else {
            loadingView.hide();
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        // State "-5" picks the no-network view and any other failure the general error view; the
        // server's message is shown as a toast either way.
        if ("-5".equals(infoResult.getStateResult())) {
            loadingView.showNoNet();
        } else {
            loadingView.showError();
        }
        showToast(infoResult.getDesc());
    }

    @Override
    public void onOptClick(View view, Object object) {
        // Retry shows the loading state again before repeating the same request with the unchanged
        // period and type.
        loadingView.showLoading();
        loadData();
    }
}
