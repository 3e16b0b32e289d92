/*
 * Shows a paged list of project records for one buyer in the current shop. init() reads buyerId
 * from the arguments and sets up the RecyclerView with an adapter over the shared infos list. It
 * also connects pull-down to loadData and push-up to a next-page request. Both kinds of request go
 * through CustomerLogic under one request ID, and the results come back to onSuccess or onFail,
 * chosen by msg.what. The operatorTexT value set by the last request decides whether the list is
 * replaced or appended and which spinner stops, while timestamp is the cursor that marks where the
 * next page starts.
 */
package com.veltevik.ui.customer;

import android.os.Bundle;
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
import com.veltevik.logic.customer.model.CustomerProjectBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.adapter.CustomerProjectAdapter;
import com.veltevik.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class CustomerProjectFragment extends BaseFragment implements OptListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private CustomerLogic buyerLogic;

    private CustomerProjectAdapter customerProjectAdapter;

    /**
     * A single list shared with the adapter. It is cleared and refilled in place, never
     * reassigned.
     */
    private List<CustomerProjectBean> infos = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private RequestManager glideRequestManager;

    /**
     * The paging cursor: "" requests the first page, and the createDate of the last loaded item
     * requests the page after it.
     */
    private String timestamp = "";
    /**
     * onSuccess and onFail read this value. Any value other than "down" is handled as a load-more.
     */
    private String operatorTexT = "down"; // up是上拉 down是下拉刷新
    private UserInfo userInfo;
    /**
     * This field belongs to each instance and is set by newInstance(String) through the fragment
     * arguments. The no-argument newInstance leaves it empty.
     */
    private String buyerId = "";
    // footview的控件
    private ProgressBar footerProgressBar; // 转圈圈的进图条
    private ImageView footerImageView; // 下拉图片
    private TextView footerTextView; // 文字



    public SuperSwipeRefreshLayout getRefresh() {
        return refresh;
    }



    public static CustomerProjectFragment newInstance() {
        CustomerProjectFragment fragment = new CustomerProjectFragment();
        return fragment;
    }


    /**
     * The buyer ID is stored in the fragment arguments, and init() reads it from there.
     */
    public static CustomerProjectFragment newInstance(String buyer_id) {
        CustomerProjectFragment fragment = new CustomerProjectFragment();
        Bundle args = new Bundle();
        args.putString("buyerId", buyer_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_project,
                null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        buyerLogic = new CustomerLogic(this);
        // Without arguments, buyerId keeps its initial empty string.
        if (getArguments() != null) {
            buyerId = getArguments().getString("buyerId", "");
        }
        glideRequestManager = Glide.with(this);
        userInfo = AppDroid.getInstance().getUserInfo();

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        int marginPx = getResources().getDimensionPixelSize(
                R.dimen.item_height_one);

        recyclerview.addItemDecoration(new SpaceItemDecoration(marginPx));

        customerProjectAdapter = new CustomerProjectAdapter(getActivity(), infos,
                R.layout.fragment_customer_project_item,
                glideRequestManager, this);
        recyclerview.setAdapter(customerProjectAdapter);

        refresh.setFooterView(createFooterView());

        refresh.setTargetScrollWithLayout(true);
        // 下拉刷新
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullEnable(boolean isEnable) {
            }

            @Override
            public void onPullDistance(int l) {

            }

        });

        // 上拉加载更多
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onPushEnable(boolean isEnable) {

            }

            @Override
            public void onPushDistance(int l) {

            }

            @Override
            public void onLoadMore() {
                operatorTexT = "up";
                // For example, with 20 items loaded the cursor becomes the createDate of item 19.
                // With an empty list the cursor keeps its previous value, which is "" after
                // loadData, so the next-page request starts from the first page.
                if (infos != null && infos.size() > 0) {
                    timestamp = infos.get(infos.size() - 1).getCreateDate();

                }
                // The shop ID is read fresh from AppDroid on each request rather than from the
                // cached userInfo field.
                buyerLogic.getCustomerProjectList(
                        R.id.getCustomerProjectList,
                        buyerId, String.valueOf(AppDroid.getInstance()
                                .getUserInfo().getShopId()), timestamp, operatorTexT, Constants.PAGESIZE);

            }
        });
    }

    @Override
    public void loadData() {
        // Resetting both values makes the next result replace the whole list instead of being
        // appended.
        operatorTexT = "down";
        timestamp = "";

        buyerLogic.getCustomerProjectList(
                R.id.getCustomerProjectList, buyerId,
                String.valueOf(AppDroid.getInstance().getUserInfo().getShopId()),
                timestamp,
                operatorTexT, Constants.PAGESIZE);

    }


    @Override
    public void onOptClick(View view, Object object) {

    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult result = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.getCustomerProjectList:

                // Unchecked cast: the result's extra object has to be a list of
                // CustomerProjectBean for this to work.
                List<CustomerProjectBean> customerProjectBeens = (ArrayList<CustomerProjectBean>) result
                        .getExtraObj();

                //上拉刷新与下拉刷新的数据处理
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (infos != null && infos.size() > 0) {
                        infos.clear();
                    }
                    infos.addAll(customerProjectBeens);
                    customerProjectAdapter.setDataSource(infos);
                    customerProjectAdapter.notifyDataSetChanged();
                } else {

                    refresh.setLoadMore(false);
                    // A null or empty page during load-more means there is nothing left. It shows
                    // a toast and returns with the list unchanged.
                    if (customerProjectBeens == null
                            || customerProjectBeens.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                        return;
                    }
                    infos.addAll(customerProjectBeens);
                    customerProjectAdapter.setDataSource(infos);
                    customerProjectAdapter.notifyDataSetChanged();
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void onFail(Message msg) {

        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerProjectList:

                //上拉刷新与下拉刷新的数据处理
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);

                } else {
                    refresh.setLoadMore(false);
                }

                break;


            default:
                break;
        }

    }

    /**
     * 自定义上拉加载更多的样式
     */
    private View createFooterView() {
        // Inflates the load-more footer and keeps references to its three views. It starts in the
        // arrow state: progress bar hidden, arrow shown, and the prompt text set.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(
                R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView
                .findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView
                .findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");


        return footerView;
    }

}
