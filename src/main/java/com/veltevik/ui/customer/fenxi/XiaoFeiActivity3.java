/*
 * Lists one customer's card consumption for the current calendar year. init binds views, sets the
 * title, builds dateTime from the current year and reads customerId from the launching Intent.
 * loadData sends both values to CustomerLogic, and onSuccess receives the reply under the same
 * request id and replaces the adapter's list with it.
 */
package com.veltevik.ui.customer.fenxi;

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

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean22;
import com.veltevik.ui.customer.fenxi.adapter.CardAdapter22;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XiaoFeiActivity3 extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;

    private CustomerLogic mCustomerLogic;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The Calendar holds the time the activity object was created; init reads the year from it.
     */
    Calendar ca = Calendar.getInstance();
    private int mYear;
    private int mMonth;
    private int mDay;
    private String customerId = "";
    private String dateTime = "";
    private String customerName = "";
    private List<CardBean22> infos = new ArrayList<>();
    private CardAdapter22 cardAdapter2;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaofei_details3;
    }

    @Override
    public void loadData() {
        // Depends on mCustomerLogic, customerId and dateTime, all of which init assigns.
        mCustomerLogic.getCustomerCardList22(R.id.getCustomerCardList22, customerId, dateTime);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("今年总消费");
        mCustomerLogic = new CustomerLogic(this);
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives a month from 1 to 12.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // Only the year is sent as dateTime, so the request covers the whole year.
        dateTime = String.valueOf(mYear);
        mCustomerLogic = new CustomerLogic(this);
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter starts with the empty infos list until the reply arrives.
        cardAdapter2 = new CardAdapter22(this, infos, R.layout.fragment_card_item_item22);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cardAdapter2);

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList22:
                // The field is reassigned to the reply's list instead of being filled in place, so
                // the adapter must be given the new list on the next line.
                infos = (List<CardBean22>) result.getExtraObj();
                cardAdapter2.setDataSource(infos);
                cardAdapter2.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {

    }

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound here after the superclass's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
