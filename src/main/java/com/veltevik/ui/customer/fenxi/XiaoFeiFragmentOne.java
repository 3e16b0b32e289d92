/*
 * Lists a customer's cards for the current year in one RecyclerView. newInstance stores the
 * customer id and name in the arguments; init copies them into fields, creates CustomerLogic with
 * this fragment as callback owner and attaches a CardAdapter2 over infos. loadData requests the
 * list through getCustomerCardList2, and onSuccess puts the returned list into the adapter and
 * redraws it. init uses recycler, so it relies on onCreateView having bound the views first.
 */
package com.veltevik.ui.customer.fenxi;

import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean2;
import com.veltevik.ui.customer.fenxi.adapter.CardAdapter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XiaoFeiFragmentOne extends BaseFragment {
    @Bind(R.id.recycler)
    RecyclerView recycler;
    private CustomerLogic mCustomerLogic;
    private CardAdapter2 cardAdapter2;
    /**
     * Read from the arguments set in newInstance, so each instance keeps the ids it was created with.
     */
    private String customerId = "";
    private String customerName = "";
    private int mYear;
    private int mMonth;
    private int mDay;
    private String dateTime = "";
    Calendar ca = Calendar.getInstance();
    private List<CardBean2> infos = new ArrayList<CardBean2>();

    /**
     * Only the arguments Bundle is filled here; the fields keep their empty defaults until init
     * reads the Bundle back.
     */
    public static XiaoFeiFragmentOne newInstance(String cId, String cName) {
        XiaoFeiFragmentOne fragment = new XiaoFeiFragmentOne();
        Bundle args = new Bundle();
        args.putString("customerId", cId);
        args.putString("customerName", cName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shuju, null);
        // Binds recycler from the inflated view; the unbind call in onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList: {
                // The reply list replaces infos outright and becomes the adapter's data, with no
                // grouping or totals.
                infos = (List<CardBean2>) infoResult.getExtraObj();
                cardAdapter2.setDataSource(infos);
                cardAdapter2.notifyDataSetChanged();
            }
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {
        mCustomerLogic.getCustomerCardList2(R.id.getCustomerCardList, customerId, "1", dateTime,"1");
    }

    @Override
    public void init() {
        Bundle args = getArguments();
        if (args != null) {
            // getString with a default yields "" both when the key is missing and when newInstance
            // stored null.
            customerId = args.getString("customerId", "");
            customerName = args.getString("customerName", "");
        }
        mCustomerLogic = new CustomerLogic(this);
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        dateTime = String.valueOf(mYear);
        mCustomerLogic = new CustomerLogic(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        cardAdapter2 = new CardAdapter2(getActivity(),infos,R.layout.fragment_card_item_item);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(cardAdapter2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recycler once the view is gone so the fragment holds no destroyed view.
        ButterKnife.unbind(this);
    }
}
