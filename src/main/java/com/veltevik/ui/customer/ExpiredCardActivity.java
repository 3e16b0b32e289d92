/*
 * Lists a customer's cards in a pull-to-refresh RecyclerView, requesting them through
 * CustomerLogic with approveStatus "0" and the customer id from the launching intent. init binds
 * the views and sets up the list; loadData sends the request. onSuccess or onFail close the
 * spinners and either fill the adapter or, when nothing is listed, switch the loading view to a
 * no-network or error screen. Taps on those screens retry through onOptClick, and a tap on a card
 * opens CardDetailActivity with the card and customer.
 */
package com.veltevik.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.ui.customer.adapter.ExpiredCardAdapter;
import com.veltevik.ui.customer.card.CardDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 失效卡
 *
 */

public class ExpiredCardActivity extends BaseActivity implements OptListener {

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
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private ExpiredCardAdapter expiredCardAdapter;
    /**
     * Replaced by each successful reply's list, which is then handed to the adapter.
     */
    private List<CardBean> cardBeanList;
    private String shopId;
    private String personnelId;
    private String customerId;
    private String approveStatus;
    private CustomerLogic customerLogic;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Sent as the request's date argument; nothing in this class changes it from empty.
     */
    private String dateTime = "";
    private String operatorTexT = "down";

    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_expired_card;
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList:
                hideProgress();
                refresh.setRefreshing(false);
                loadingView.hide();
                // A null list leaves the adapter showing its previous data.
                cardBeanList = (List<CardBean>) infoResult.getExtraObj();
                if (cardBeanList != null) {
                    expiredCardAdapter.setDataSource(cardBeanList);
                    expiredCardAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList:
                hideProgress();
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    // Error screens appear only when nothing is listed; with cards already shown,
                    // a failure just stops the spinner. Only state "-5" and "-1" change the
                    // screen, and other states leave the loading view as it is.
                    if (expiredCardAdapter.getDataSource() == null || expiredCardAdapter.getDataSource().size() == 0) {
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }
                } else {
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Every call fetches the whole list again and a successful reply replaces what the adapter
        // shows.
        customerLogic.getCustomerCardList(R.id.getCustomerCardList, customerId, approveStatus, dateTime);
    }

    @Override
    public void init() {
        // Must run first, since every later step reads bound views.
        ButterKnife.bind(this);
        customerLogic = new CustomerLogic(this);

        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("失效卡");
        approveStatus = "0";

        // 通过Intent传递过来的客户Id
        customerId = super.getIntent().getStringExtra("customerId");
        // shopId and personnelId are filled only when user info exists; otherwise they stay null.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getUserInfo().getShopId();
            personnelId = AppDroid.getInstance().getUserInfo().getId() + "";
        }
        initRecycleView();
    }

    private void initRecycleView() {
        // The loading view forwards taps on its no-network, error and no-data screens to
        // onOptClick, and stays shown until a successful reply hides it.
        loadingView.setOptListener(this);
        loadingView.show();
        linearLayoutManager = new LinearLayoutManager(this);
        cardBeanList = new ArrayList<>();
        expiredCardAdapter = new ExpiredCardAdapter(this, cardBeanList, R.layout.activity_customer_expired_card_item, this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(expiredCardAdapter);

        // The list is refreshed only by pulling down; no load-more listener is set here.
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onOptClick(View view, Object object) {
        // The three loading-view screens all retry the same request.
        switch (view.getId()) {
            case R.id.rl_no_net:
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
            case R.id.rl_card:
                CardBean bean = (CardBean) object;
                Intent intent = new Intent(this, CardDetailActivity.class);
                // cardId
                intent.putExtra("cardId", bean.getId());
                // 卡对象
                intent.putExtra("cardBean", bean);
                // 客户ID
                intent.putExtra("customerId", customerId);
                // 失效卡
                intent.putExtra("expiredCard", true);
                // eCardId is added only for card type "2"; other cards carry just cardId.
                if ("2".equals(bean.getCardType())) {
                    intent.putExtra("eCardId", bean.getId());
                }

                startActivity(intent);
                break;
        }
    }

    /**
     * Also reached through the debounced listener set on linear_back when the views are bound.
     */
    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }

    private View createFooterView() {
        View v = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) v.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) v.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) v.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return v;

    }
}
