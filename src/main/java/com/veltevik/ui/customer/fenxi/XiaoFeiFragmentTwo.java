/*
 * Fragment form of the consumption breakdown: it fetches a customer's card list for the current
 * year, sorts entries into three lists by card type name and shows each list with its summed
 * price. newInstance records the customer id and name both in fields and in the arguments. init
 * reads the arguments back, builds CustomerLogic and attaches one adapter per RecyclerView over
 * infos1, infos2 and infos3. loadData sends the request with a fifth argument "0", and onSuccess
 * regroups the reply, writes the three totals to tvOne, tvTwo and tvThree and refreshes the
 * adapters. Views must be bound in onCreateView before init or onSuccess touch them.
 */
package com.veltevik.ui.customer.fenxi;

import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.recycleview.manager.FullyLinearLayoutManager;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.ui.customer.adapter.CardXiaoFeiDetailsAdapter;
import com.veltevik.ui.customer.adapter.CardXiaoFeiDetailsAdapter2;
import com.veltevik.ui.customer.adapter.CardXiaoFeiDetailsAdapter3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XiaoFeiFragmentTwo extends BaseFragment {
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.recyclerview3)
    RecyclerView recyclerview3;

    private CustomerLogic mCustomerLogic;
    /**
     * Each instance keeps the ids it was created with; they are also kept in the arguments so a
     * restored instance gets them back.
     */
    private String customerId = "";
    private String customerName = "";
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Only the year as digits, set in init, so each request carries the year alone.
     */
    private String dateTime = "";
    Calendar ca = Calendar.getInstance();
    /**
     * The three adapters share infos1, infos2 and infos3 with onSuccess, which refills those lists
     * and passes them in again.
     */
    private CardXiaoFeiDetailsAdapter mCardXiaoFeiDetailsAdapter1;
    private CardXiaoFeiDetailsAdapter2 mCardXiaoFeiDetailsAdapter2;
    private CardXiaoFeiDetailsAdapter3 mCardXiaoFeiDetailsAdapter3;

    private List<CardBean> infos = new ArrayList<CardBean>();
    private List<CardBean> infos1 = new ArrayList<CardBean>();
    private List<CardBean> infos2 = new ArrayList<CardBean>();
    private List<CardBean> infos3 = new ArrayList<CardBean>();


    public static XiaoFeiFragmentTwo newInstance(String cId, String cName) {
        XiaoFeiFragmentTwo fragment = new XiaoFeiFragmentTwo();
        // Setting the fields here and in the Bundle keeps them equal; init later overwrites the
        // fields from the Bundle with the same values, or "" for a null id.
        fragment.customerId = cId;
        fragment.customerName = cName;
        Bundle args = new Bundle();
        args.putString("customerId", cId);
        args.putString("customerName", cName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shuju2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList: {
                // Unchecked cast of the reply's extra object to a list of CardBean; a null or
                // empty list leaves all three groups empty and every total at "0元".
                infos = (List<CardBean>) infoResult.getExtraObj();
                // Clearing first makes each reply replace the groups: two replies of three time
                // cards each leave three rows, not six.
                infos1.clear();
                infos2.clear();
                infos3.clear();
                if (infos != null && infos.size() > 0) {
                    for (int i = 0; i < infos.size(); i++) {
                        String cardTypeName = infos.get(i).getCardTypeName();
                        // Entries whose card type name is none of the three strings are dropped
                        // from lists and totals; a null name throws here.
                        if (cardTypeName.equals("时间卡")) {
                            infos1.add(infos.get(i));
                        } else if (cardTypeName.equals("次卡")) {
                            infos2.add(infos.get(i));
                        } else if (cardTypeName.equals("储值卡")) {
                            infos3.add(infos.get(i));
                        }
                    }
                }
                if (infos1 != null && infos1.size() > 0) {
                    double total = 0;
                    for (int i = 0; i < infos1.size(); i++) {
                        // Prices are converted to double and summed; prices 12.5 and 7.5 give
                        // 20.0, shown as "20.0元", whereas an empty group shows "0元".
                        double value = Double.valueOf(infos1.get(i).getTotalPrice());
                        total += value;
                    }
                    tvOne.setText(String.valueOf(total) + "元");
                } else {
                    tvOne.setText(0 + "元");
                }
                if (infos2 != null && infos2.size() > 0) {
                    double total = 0;
                    for (int i = 0; i < infos2.size(); i++) {
                        double value = Double.valueOf(infos2.get(i).getTotalPrice());
                        total += value;
                    }
                    tvTwo.setText(String.valueOf(total) + "元");
                } else {
                    tvTwo.setText(0 + "元");
                }
                if (infos3 != null && infos3.size() > 0) {
                    double total = 0;
                    for (int i = 0; i < infos3.size(); i++) {
                        double value = Double.valueOf(infos3.get(i).getTotalPrice());
                        total += value;
                    }
                    tvThree.setText(String.valueOf(total) + "元");
                } else {
                    tvThree.setText(0 + "元");
                }
                // notifyDataSetChanged after setDataSource makes each RecyclerView rebind all rows
                // from the refilled list.
                mCardXiaoFeiDetailsAdapter1.setDataSource(infos1);
                mCardXiaoFeiDetailsAdapter1.notifyDataSetChanged();
                mCardXiaoFeiDetailsAdapter2.setDataSource(infos2);
                mCardXiaoFeiDetailsAdapter2.notifyDataSetChanged();
                mCardXiaoFeiDetailsAdapter3.setDataSource(infos3);
                mCardXiaoFeiDetailsAdapter3.notifyDataSetChanged();
            }
            // Reached by fall-through from the case above, which has no break; other ids are
            // ignored.
            default:
                break;
        }
    }

    /**
     * Empty: a failed request changes nothing on screen.
     */
    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {
        // onSuccess recognises the reply by the first argument, R.id.getCustomerCardList.
        mCustomerLogic.getCustomerCardList(R.id.getCustomerCardList, customerId, "1", dateTime,"0");
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            // getString with a default returns "" when the key is missing or maps to null.
            customerId = getArguments().getString("customerId", "");
            customerName = getArguments().getString("customerName", "");
        }
        mCustomerLogic = new CustomerLogic(this);
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 turns January into 1.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        dateTime = String.valueOf(mYear);
        mCustomerLogic = new CustomerLogic(this);
        // Each adapter is built over the group list it displays, with the same item layout for all
        // three.
        mCardXiaoFeiDetailsAdapter1 = new CardXiaoFeiDetailsAdapter(getActivity(), infos1, R.layout.activity_xiaofei_details_item);
        FullyLinearLayoutManager linearLayoutManager1 = new FullyLinearLayoutManager(getActivity());
        recyclerview1.setLayoutManager(linearLayoutManager1);
        recyclerview1.setAdapter(mCardXiaoFeiDetailsAdapter1);
        mCardXiaoFeiDetailsAdapter2 = new CardXiaoFeiDetailsAdapter2(getActivity(), infos2, R.layout.activity_xiaofei_details_item);
        FullyLinearLayoutManager linearLayoutManager2 = new FullyLinearLayoutManager(getActivity());
        recyclerview2.setLayoutManager(linearLayoutManager2);
        recyclerview2.setAdapter(mCardXiaoFeiDetailsAdapter2);
        mCardXiaoFeiDetailsAdapter3 = new CardXiaoFeiDetailsAdapter3(getActivity(), infos3, R.layout.activity_xiaofei_details_item);
        FullyLinearLayoutManager linearLayoutManager3 = new FullyLinearLayoutManager(getActivity());
        recyclerview3.setLayoutManager(linearLayoutManager3);
        recyclerview3.setAdapter(mCardXiaoFeiDetailsAdapter3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six bound views after the view hierarchy is destroyed.
        ButterKnife.unbind(this);
    }
}
