/*
 * Shows one customer's header card and a paged list of that customer's follow-up records. init
 * binds the views, fills the header from a passed CustomerDetailsBean or requests the details, and
 * sets up the list and the pull-down and push-up handlers. Requests go through CustomerLogic, and
 * their results come back to onSuccess or onFail keyed by the request id in msg.what. The fields
 * operationType and timestamp are shared state: a refresh sends "down" with an empty timestamp and
 * replaces the list, while load-more sends "up" with the last record's create date and appends.
 */
package com.veltevik.ui.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.Info;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CustomerDetailsBean;
import com.veltevik.logic.customer.model.FollowRecordBean;
import com.veltevik.ui.customer.adapter.FollowRecordAdapter;
import com.veltevik.util.Constants;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户跟进记录
 */

public class CustomerDetailFollowRecordActivity extends BaseActivity implements OptListener {

    private String customerId;
    private String shopId;
    /**
     * Never assigned elsewhere in this class, so every request sends it as an empty string.
     */
    private String personnelId = "";
    /**
     * Paging cursor: empty for a refresh, otherwise the create date of the last loaded record.
     */
    private String timestamp = "";
    /**
     * Read by onSuccess when the response arrives rather than when the request is sent, so it must
     * describe the most recent request: "down" replaces the list and "up" appends to it.
     */
    private String operationType = "down";
    private String pageSize = "" + Constants.PAGESIZE;

    /**
     * These fields are filled by ButterKnife.bind and set to null by the binder's unbind.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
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

    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_telephone)
    TextView tvTelephone;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    private LinearLayoutManager linearLayoutManager;
    private Info mInfo;
    private RequestManager glideRequestManager;

    private CustomerLogic customerLogic;

    /**
     * The same list object is handed to the adapter, and onOptClick indexes into it by a picture's
     * record position.
     */
    List<FollowRecordBean> recordBeanList;
    private FollowRecordAdapter followRecordAdapter;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    /**
     * When this is non-null, loadData skips the details request and the header is left as it is.
     */
    private CustomerDetailsBean customerDetailsBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_detail_follow_record;
    }

    @Override
    public void init() {
        // Binding must come first, since every following line uses the bound views.
        ButterKnife.bind(this);

        tvTitle.setText("跟进记录");
        linearBack.setVisibility(View.VISIBLE);

        // The loading state stays up until a successful response calls hide, or until onFail
        // switches it to the no-network or error view.
        loadingView.showLoading();
        loadingView.setOptListener(this);

        customerLogic = new CustomerLogic(this);

        customerId = super.getIntent().getStringExtra("customerId");
        customerDetailsBean = (CustomerDetailsBean) getIntent().getSerializableExtra("customerDetailsBean");

        // If the caller passed the details, the header is filled at once with no request.
        // Otherwise they are fetched and the header is filled in onSuccess.
        if (customerDetailsBean != null) {
            String path = customerDetailsBean.getCustomerHeader();
            if (!TextUtils.isEmpty(path)) {
                // The stored header path is relative, so it is prefixed with the picture server
                // base. An empty path leaves the drawee's default image.
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                simpleDraweeView.setImageURI(uri);
            }
            tvTelephone.setText(customerDetailsBean.getCustomerPhone());
            tvBirthday.setText(customerDetailsBean.getCustomerBirthday());
            tvName.setText(customerDetailsBean.getCustomerName());
            tvRank.setText(customerDetailsBean.getRankName());
        } else {
            customerLogic.getCustomerDetails(R.id.getCustomerDetails, customerId, personnelId);
        }

        // Without user info, shopId stays null and is sent that way in the record requests.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getUserInfo().getShopId();
        }

        glideRequestManager = Glide.with(this);
        // Integer arithmetic, for example a width of 1080 px, 83 dp giving 249 px at density 3,
        // and 5 * 15 = 75 come to (1080 - 249 - 75) / 2 = 378. The result is passed to the
        // adapter.
        int widthHeight = (ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(83.0F) - 5 * 15) / 2;
        recordBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        // The activity is passed as the OptListener, so taps on pictures in list items come back
        // to onOptClick.
        followRecordAdapter = new FollowRecordAdapter(this, recordBeanList, R.layout.follow_record_item, this, glideRequestManager, widthHeight);
        recyclerView.setAdapter(followRecordAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        //下拉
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
        //上拉
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The switch to "up" is made before the request so that onSuccess appends rather
                // than replaces.
                operationType = "up";
                // With an empty list, the cursor keeps its previous value, which is "" after a
                // refresh.
                if (recordBeanList != null && recordBeanList.size() > 0) {
                    timestamp = recordBeanList.get(recordBeanList.size() - 1).getCreateDate();
                }
                customerLogic.followRecord(R.id.followRecord, shopId, customerId, personnelId, timestamp, operationType, pageSize);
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
        operationType = "down";
        timestamp = "";
        customerLogic.followRecord(R.id.followRecord, shopId, customerId, personnelId, timestamp, operationType, pageSize);
        if (customerDetailsBean == null) {
            customerLogic.getCustomerDetails(R.id.getCustomerDetails, customerId, personnelId);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // The type of extraObj depends on the request, which is why each case casts it
        // differently.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.followRecord:
                loadingView.hide();
                List<FollowRecordBean> list = (List<FollowRecordBean>) infoResult.getExtraObj();
                // A refresh clears first, so a null or empty response leaves the list empty rather
                // than stale.
                if ("down".equals(operationType)) {//获取所有数据
                    if (recordBeanList != null) {
                        if (recordBeanList.size() > 0) {//刷新清空一下数据
                            recordBeanList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            recordBeanList.addAll(list);
                        }
                        followRecordAdapter.setDataSource(recordBeanList);
                        followRecordAdapter.notifyDataSetChanged();
                    }
                    // This stops the pull-down spinner, whether the refresh came from a pull or
                    // from a reload tap.
                    refresh.setRefreshing(false);
                } else {//上拉加载更多
                    if (list != null && list.size() > 0) {
                        // Called in both branches, so the push-up footer stops whether or not new
                        // records arrived.
                        refresh.setLoadMore(false);
                        // Appends through the adapter's own data source, then redraws the whole
                        // list.
                        followRecordAdapter.getDataSource().addAll(list);
                        followRecordAdapter.notifyDataSetChanged();
                    } else {
                        refresh.setLoadMore(false);
                        showToast("没有更多数据");
                    }
                }
                break;
            case R.id.getCustomerDetails:
                loadingView.hide();
                // A null result leaves the header fields unchanged.
                customerDetailsBean = (CustomerDetailsBean) infoResult.getExtraObj();
                if (customerDetailsBean != null) {
                    String path = customerDetailsBean.getCustomerHeader();
                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                        simpleDraweeView.setImageURI(uri);
                    }
                    tvTelephone.setText(customerDetailsBean.getCustomerPhone());
                    tvBirthday.setText(customerDetailsBean.getCustomerBirthday());
                    tvName.setText(customerDetailsBean.getCustomerName());
                    tvRank.setText(customerDetailsBean.getRankName());
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.followRecord:
                hideProgress();
                // Both indicators are stopped because the failed request may have come from either
                // the pull-down or the push-up.
                refresh.setRefreshing(false);
                refresh.setLoadMore(false);
                showToast(infoResult.getDesc());
                // "-5" (no network) and "-1" switch the loading view. Any other failure code
                // shows the error view only when no records are loaded.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                } else if (infoResult.getStateResult().equals("-1") || recordBeanList.isEmpty()) {
                    loadingView.showError();
                }
                break;
            case R.id.getCustomerDetails:
                hideProgress();
                showToast(infoResult.getDesc());
                // For the details request, only "-5" and "-1" change the loading view. Any other
                // code shows just the toast.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
        }
    }

    @OnClick({R.id.linear_back, R.id.tv_telephone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back://返回
                finish();
                break;
        }
    }

    @Override
    public void onOptClick(View v, Object obj) {
        switch (v.getId()) {
            case R.id.iv_pic:
                // The PicBean gives two positions: mainPosition selects the record in
                // recordBeanList, and detailPosition selects the picture within that record's
                // files.
                FollowRecordBean.PicBean picBean = (FollowRecordBean.PicBean) obj;
                Intent intent = new Intent(this, ViewBigPicActivity.class);
                intent.putExtra("picPathList", (Serializable) recordBeanList.get(picBean.getMainPosition()).getTailRecordFiles());
                intent.putExtra("position", picBean.getDetailPosition());
                // The tapped image is the shared element for the transition into the viewer,
                // matched by the transition name resource.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, getString(R.string.transition_follow_img));
                ActivityCompat.startActivity(this, intent, options.toBundle());
                break;
            // All three loading-view states retry the same way, with a full reload from the first
            // page.
            case R.id.rl_no_net:
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
        }
    }

    private View createFooterView() {
        // Inflating with a null parent means layout params on the root of the footer layout are
        // not applied.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        // The footer starts with the arrow and the prompt visible and the progress bar hidden.
        // Nothing else in this class changes these views after that.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");

        return footerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens after super.onCreate returns, so the lookup sees whatever content view
        // the base class has set by then.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
