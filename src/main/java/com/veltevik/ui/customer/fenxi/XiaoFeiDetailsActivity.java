/*
 * Shows a customer's spending for the current year split into three card-type lists, each with a
 * total. init binds views, reads customerId and customerName from the launching intent, sets
 * dateTime to the year and attaches one adapter per RecyclerView over infos1, infos2 and infos3.
 * loadData asks CustomerLogic for the card list. onSuccess sorts the returned entries into those
 * three lists by card type name, writes each list's summed totalPrice into mTvOne, mTvTwo and
 * mTvThree, and refreshes the adapters. loadData and onSuccess use the logic object and adapters
 * that init creates, so init has to run first.
 */
package com.veltevik.ui.customer.fenxi;

import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.recycleview.manager.FullyLinearLayoutManager;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.ui.customer.adapter.CardXiaoFeiDetailsAdapter;
import com.veltevik.ui.customer.adapter.CardXiaoFeiDetailsAdapter2;
import com.veltevik.ui.customer.adapter.CardXiaoFeiDetailsAdapter3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XiaoFeiDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.linear_back)
    LinearLayout mLinearBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.linear_right)
    LinearLayout mLinearRight;
    @Bind(R.id.recyclerview1)
    RecyclerView mRecyclerview1;
    private CardXiaoFeiDetailsAdapter mCardXiaoFeiDetailsAdapter1;
    @Bind(R.id.recyclerview2)
    RecyclerView mRecyclerview2;
    private CardXiaoFeiDetailsAdapter2 mCardXiaoFeiDetailsAdapter2;
    @Bind(R.id.recyclerview3)
    RecyclerView mRecyclerview3;
    private CardXiaoFeiDetailsAdapter3 mCardXiaoFeiDetailsAdapter3;

    @Bind(R.id.tv_one)
    TextView mTvOne;
    @Bind(R.id.tv_two)
    TextView mTvTwo;
    @Bind(R.id.tv_three)
    TextView mTvThree;

    /**
     * Created in init with this activity as its callback owner; onSuccess tells the reply apart by
     * msg.what, which matches the id passed in loadData.
     */
    private CustomerLogic mCustomerLogic;
    private String customerId = "";
    /**
     * Holds only the year as digits, set in init from ca, so the request carries the year the
     * activity was created in.
     */
    private String dateTime = "";
    private String customerName = "";
    private int mYear;
    private int mMonth;
    private int mDay;
    Calendar ca = Calendar.getInstance();
    /**
     * Raw list from the last reply; infos1, infos2 and infos3 hold the entries whose card type
     * name is "时间卡", "次卡" and "储值卡" respectively.
     */
    private List<CardBean> infos = new ArrayList<CardBean>();
    private List<CardBean> infos1 = new ArrayList<CardBean>();
    private List<CardBean> infos2 = new ArrayList<CardBean>();
    private List<CardBean> infos3 = new ArrayList<CardBean>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaofei_details;
    }

    @Override
    public void loadData() {
        mCustomerLogic.getCustomerCardList(R.id.getCustomerCardList, customerId, "1",dateTime);
    }

    @Override
    public void init() {
        // Bind before the next lines use mLinearBack and mTvTitle; until then those fields are
        // null.
        ButterKnife.bind(this);
        mLinearBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("消费明细");
        mCustomerLogic = new CustomerLogic(this);
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, with January becoming 1.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        dateTime = String.valueOf(mYear);
        mCustomerLogic = new CustomerLogic(this);
        // getStringExtra returns null when the intent lacks the extra, which replaces the
        // empty-string default and is then passed as the customer id in loadData.
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");
        // Each adapter is built over the same list object that onSuccess later fills and passes
        // again through setDataSource.
        mCardXiaoFeiDetailsAdapter1 = new CardXiaoFeiDetailsAdapter(this, infos1, R.layout.activity_xiaofei_details_item);
        FullyLinearLayoutManager linearLayoutManager1 = new FullyLinearLayoutManager(this);
        mRecyclerview1.setLayoutManager(linearLayoutManager1);
        mRecyclerview1.setAdapter(mCardXiaoFeiDetailsAdapter1);
        mCardXiaoFeiDetailsAdapter2 = new CardXiaoFeiDetailsAdapter2(this, infos2, R.layout.activity_xiaofei_details_item);
        FullyLinearLayoutManager linearLayoutManager2 = new FullyLinearLayoutManager(this);
        mRecyclerview2.setLayoutManager(linearLayoutManager2);
        mRecyclerview2.setAdapter(mCardXiaoFeiDetailsAdapter2);
        mCardXiaoFeiDetailsAdapter3 = new CardXiaoFeiDetailsAdapter3(this,infos3, R.layout.activity_xiaofei_details_item);
        FullyLinearLayoutManager linearLayoutManager3 = new FullyLinearLayoutManager(this);
        mRecyclerview3.setLayoutManager(linearLayoutManager3);
        mRecyclerview3.setAdapter(mCardXiaoFeiDetailsAdapter3);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList: {
                // Unchecked cast: the reply's extra object is taken to be a list of CardBean.
                infos = (List<CardBean>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    for (int i = 0; i < infos.size(); i++) {
                        String cardTypeName = infos.get(i).getCardTypeName();
                        // An entry whose card type name matches none of the three strings lands in
                        // no list and counts toward no total; a null name would throw here.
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
                        // Each price is converted to a double and summed; entries priced 10 and 30
                        // give 40.0, shown as "40.0元", while an empty group shows "0元" with no
                        // decimal.
                        double value = Double.valueOf(infos1.get(i).getTotalPrice());
                        total += value;
                    }
                    mTvOne.setText(String.valueOf(total) + "元");
                }else{
                    mTvOne.setText(0 + "元");
                }
                if (infos2 != null && infos2.size() > 0) {
                    double total = 0;
                    for (int i = 0; i < infos2.size(); i++) {
                        double value = Double.valueOf(infos2.get(i).getTotalPrice());
                        total += value;
                    }
                    mTvTwo.setText(String.valueOf(total) + "元");
                }else{
                    mTvTwo.setText(0 + "元");
                }
                if (infos3 != null && infos3.size() > 0) {
                    double total = 0;
                    for (int i = 0; i < infos3.size(); i++) {
                        double value = Double.valueOf(infos3.get(i).getTotalPrice());
                        total += value;
                    }
                    mTvThree.setText(String.valueOf(total) + "元");
                }else{
                    mTvThree.setText(0 + "元");
                }
                // setDataSource hands each group to its adapter, and notifyDataSetChanged makes
                // the RecyclerView rebind every row from it.
                mCardXiaoFeiDetailsAdapter1.setDataSource(infos1);
                mCardXiaoFeiDetailsAdapter1.notifyDataSetChanged();
                mCardXiaoFeiDetailsAdapter2.setDataSource(infos2);
                mCardXiaoFeiDetailsAdapter2.notifyDataSetChanged();
                mCardXiaoFeiDetailsAdapter3.setDataSource(infos3);
                mCardXiaoFeiDetailsAdapter3.notifyDataSetChanged();
            }
            // The case block above has no break and falls through to here, which only breaks; any
            // other msg.what does nothing.
            default:
                break;
        }
    }

    /**
     * Empty, so a failed request leaves the lists and totals as they were.
     */
    @Override
    public void onFail(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id lookups in the next line only find views once a content view holding them has
        // been set.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Wired to the back row through the binder's debounced listener; finish closes this screen.
     */
    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
