/*
 * Shows a customer's records in a RecyclerView inside a pull-to-refresh layout, fetched page by
 * page through CustomerLogic. A pull-down calls loadData, which asks for the first page with mode
 * "down" and an empty timestamp. A push-up asks for the next page with mode "up" and the
 * createDate of the last loaded record. Replies arrive in onSuccess and onFail, which read the
 * shared operatorTexT to decide whether to replace or extend infos and which indicator to stop.
 * refreshPending blocks load-more while a first-page request is outstanding, and a timer thread
 * plus handler turns the refresh spinner off after three seconds.
 */
package com.veltevik.ui.customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.view.recycleview.divider.SpaceItemDecoration;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CustomerRecordBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.adapter.CustomerRecordAdapter;
import com.veltevik.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class CustomerRecordFragment extends BaseFragment implements OptListener {

    private CustomerLogic buyerLogic;
    private CustomerRecordAdapter customerRecordAdapter;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Single list shared with the adapter; replies clear or append to it in place, then hand the
     * same list back through setDataSource.
     */
    private List<com.veltevik.logic.customer.model.CustomerRecordBean> infos = new ArrayList<>();

    private LinearLayoutManager linearLayoutManager;

    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    /**
     * Paging cursor: empty for the first page, otherwise the createDate of the last record shown.
     */
    private String timestamp = "";
    /**
     * Mode of the latest request, "down" for a fresh first page or "up" for the next page; replies
     * are routed by its value when they arrive, not by the request that produced them.
     */
    private String operatorTexT = "down";
    /**
     * Read from the fragment arguments, so each instance keeps the id it was created with.
     */
    private String customerId = "";
    /**
     * True from loadData until its reply or failure is handled; while set, push-up load-more
     * requests are refused.
     */
    private boolean refreshPending;

    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private UserInfo userInfo;

    public SuperSwipeRefreshLayout getRefresh() {
        return refresh;
    }

    private RequestManager glideRequestManager;

    /**
     * Leaves customerId at "", since no id is passed in the arguments.
     */
    public static CustomerRecordFragment newInstance() {
        CustomerRecordFragment fragment = new CustomerRecordFragment();
        return fragment;
    }

    public static CustomerRecordFragment newInstance(String customerId) {
        CustomerRecordFragment fragment = new CustomerRecordFragment();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so nothing is attached to container here; the returned view is
        // what the fragment shows.
        View view = inflater.inflate(R.layout.fragment_customer_record, null);

        // init works on recyclerview and refresh, so it depends on this binding having run.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId", "");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets recyclerview and refresh to null, which the handler guards against when a
        // delayed message arrives later.
        ButterKnife.unbind(this);
    }

    /**
     * Needs the bound views: it sets the layout manager, a spacing decoration, an adapter over
     * infos, the footer and both pull listeners. The adapter gets this fragment as its
     * OptListener, whose onOptClick does nothing.
     */
    @Override
    public void init()

    {
        buyerLogic = new CustomerLogic(this);
        glideRequestManager = Glide.with(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_height_one);
        recyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        customerRecordAdapter = new CustomerRecordAdapter(getActivity(), infos, R.layout.fragment_customer_record_item, glideRequestManager, this);
        recyclerview.setAdapter(customerRecordAdapter);
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {

                // Stop the refresh indicator after 3 seconds regardless of the request result
                new Thread(new Runnable() {
                    @Override
                    public void run() {


                        try {

                            Thread.sleep(3000);

                        } catch (InterruptedException e) {

                            e.printStackTrace();

                        }

                        // Built on the worker thread but handled on the handler's looper, where
                        // changing the refresh view is allowed.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);

                    }

                }).start();
                // The request starts at once while the timer thread runs alongside it, so a reply
                // or the three-second timer, whichever comes first, stops the spinner.
                loadData();

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A first-page request is still running, so the push-up is cancelled rather than
                // appending to a list about to be replaced.
                if (refreshPending) {
                    refresh.setLoadMore(false);
                    return;
                }

                operatorTexT = "up";

                if (infos != null && infos.size() > 0) {
                    // Example: with 20 records loaded, the cursor becomes the createDate of the
                    // record at index 19, and up to Constants.PAGESIZE records are requested after
                    // it. With an empty list the current timestamp is kept, which loadData leaves
                    // empty.
                    timestamp = infos.get(infos.size() - 1).getCreateDate();

                }
                buyerLogic.getCustomerRecordList(R.id.getCustomerRecordList, customerId, String.valueOf(AppDroid.getInstance().getUserInfo().getShopId()), timestamp, operatorTexT, Constants.PAGESIZE);

            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {
            }
        });

    }

    @Override
    public void loadData() {
        // Resetting mode and cursor makes the reply replace the list instead of appending to it.
        operatorTexT = "down";
        timestamp = "";
        refreshPending = true;
        buyerLogic.getCustomerRecordList(R.id.getCustomerRecordList, customerId, String.valueOf(AppDroid.getInstance().getUserInfo().getShopId()), timestamp, operatorTexT, Constants.PAGESIZE);

    }

    @Override
    public void onOptClick(View view, Object obj) {

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerRecordList:
                // The result's extra object carries the page of records.
                ArrayList<CustomerRecordBean> recordBeens = (ArrayList<CustomerRecordBean>) infoResult.getExtraObj();
                if (operatorTexT.equals("down")) {
                    // Clearing refreshPending first lets load-more work again once the first page
                    // is in.
                    refreshPending = false;
                    refresh.setRefreshing(false);
                    // Down mode replaces the whole list with the new page.
                    if (infos != null && infos.size() > 0) {
                        infos.clear();
                    }
                    infos.addAll(recordBeens);
                    customerRecordAdapter.setDataSource(infos);
                    customerRecordAdapter.notifyDataSetChanged();
                } else {
                    refresh.setLoadMore(false);
                    // An empty or null page in up mode means no further records: a toast is shown
                    // and the list stays as it was.
                    if (recordBeens == null || recordBeens.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                        return;
                    }
                    // Up mode appends after the existing records, keeping their order.
                    infos.addAll(recordBeens);
                    customerRecordAdapter.setDataSource(infos);
                    customerRecordAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerRecordList:
                // A failure leaves infos untouched and only stops the indicator for the current
                // mode; in down mode it also clears refreshPending so load-more is allowed again.
                if (operatorTexT.equals("down")) {
                    refreshPending = false;
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; what 1 comes from the
     * refresh timer thread and stops the spinner.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    break;
                case 2:
                    break;
            }
        }
    };

    private View createFooterView() {
        // Uses refresh's context, so refresh must already be bound. The footer starts idle, with
        // the progress bar hidden and the down arrow and pull-up hint shown, and its three views
        // are kept in fields.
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
