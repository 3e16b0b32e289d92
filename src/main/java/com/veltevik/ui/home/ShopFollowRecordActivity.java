/*
 * Shows a paged list of follow-up records for the signed-in user's shop, with pull-to-refresh and
 * push-to-load-more. init binds the views, reads the shop and personnel ids from the app's user
 * info, builds the adapter over recordBeanList and registers both pull listeners. Both paths call
 * CustomerLogic.followRecord under the id R.id.followRecord, and onSuccess and onFail handle
 * messages with that id. The shared fields operationType and timestamp tell onSuccess whether to
 * replace the list ("down") or append to it ("up"). The createDate of the last loaded record is
 * the cursor for the next page. Taps inside list items arrive in onOptClick, which opens a picture
 * viewer or a customer detail screen.
 */
package com.veltevik.ui.home;

import android.content.Intent;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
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
import com.veltevik.ui.customer.CustomerDetailFollowRecordActivity;
import com.veltevik.ui.customer.ViewBigPicActivity;
import com.veltevik.ui.home.adapter.ShopFollowRecordAdapter;
import com.veltevik.util.Constants;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述  我的跟进
 */
public class ShopFollowRecordActivity extends BaseActivity implements OptListener {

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
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    /**
     * The adapter is built over this list. A refresh clears and refills it in place, while
     * load-more appends through the adapter's data source.
     */
    private List<FollowRecordBean> recordBeanList;
    private ShopFollowRecordAdapter followRecordAdapter;
    private LinearLayoutManager linearLayoutManager;
    private CustomerLogic customerLogic;
    private String shopId;
    /**
     * Sent as an empty string on every request; nothing in this class assigns it.
     */
    private String customerId="";
    private String personnelId="";
    /**
     * Paging cursor. It is empty on a refresh; otherwise it holds the createDate of the last
     * record loaded so far.
     */
    private String timestamp="";
    /**
     * Mode of the latest request: "down" for refresh, "up" for load-more. onSuccess reads it to
     * choose between replace and append, so it has to be set before followRecord is called.
     */
    private String operationType="down";
    /**
     * Page size, sent as text and taken from Constants.PAGESIZE.
     */
    private String pageSize=Constants.PAGESIZE+"";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_follow_record;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        tvTitle.setText("我的跟进记录");
        linearBack.setVisibility(View.VISIBLE);

        // The screen starts in the loading state; a successful followRecord reply hides it.
        loadingView.showLoading();
        loadingView.setOptListener(this);

        customerLogic = new CustomerLogic(this);

        // Without user info, shopId stays null and personnelId stays empty, and later requests are
        // still sent with those values.
        if(AppDroid.getInstance().getUserInfo()!=null){
            shopId = AppDroid.getInstance().getUserInfo().getShopId();
            personnelId=AppDroid.getInstance().getUserInfo().getId()+"";
        }

        glideRequestManager = Glide.with(this);
        // Width handed to the adapter: the screen width minus 83dp and 75 pixels, halved with
        // integer division. For example, a 1080 px screen at density 3 gives (1080 - 249 - 75) / 2
        // = 378.
        int push_Width = (ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(83.0f) - 75) / 2;

        recordBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        followRecordAdapter = new ShopFollowRecordAdapter(this, recordBeanList, R.layout.follow_record_shop_item,this, glideRequestManager, push_Width);

        recyclerView.setAdapter(followRecordAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The footer appears while the user pushes up to load more. createFooterView keeps its
        // parts in fields.
        refresh.setFooterView(createFooterView());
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

        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                    // Set before the request so that onSuccess appends the reply instead of
                    // replacing the list.
                    operationType="up";
                // If the list is empty, the cursor keeps its previous value, which is the empty
                // string after a refresh.
                if (recordBeanList != null && recordBeanList.size() > 0) {
                    timestamp=recordBeanList.get(recordBeanList.size() - 1).getCreateDate();
                }
               customerLogic.followRecord(R.id.followRecord,shopId,customerId,personnelId,timestamp,operationType,pageSize);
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
        // Resets the mode and the cursor, so the reply replaces the whole list instead of being
        // appended.
        operationType="down";
        timestamp="";
        customerLogic.followRecord(R.id.followRecord,shopId,customerId,personnelId,timestamp,operationType,pageSize);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.followRecord:
                loadingView.hide();
                // Unchecked cast: the result's extra object is taken as the list of records, and
                // the code below allows it to be null.
                List<FollowRecordBean> followRecordList = (List<FollowRecordBean>) result.getExtraObj();

                // The mode set most recently by loadData or onLoadMore decides between replace and
                // append.
                if("down".equals(operationType)){
                    if (recordBeanList != null) {
                        if (recordBeanList.size() > 0) {
                            recordBeanList.clear();
                        }

                        // A null or empty reply leaves the list cleared, so the adapter shows no
                        // rows.
                        if (followRecordList != null && followRecordList.size() > 0) {
                            recordBeanList.addAll(followRecordList);
                        }

                        // Hands the same list object back to the adapter before notifying it of
                        // the change.
                        followRecordAdapter.setDataSource(recordBeanList);
                        followRecordAdapter.notifyDataSetChanged();
                    }
                    // The refresh spinner is stopped here on success. The load-more branch stops the
                    // footer in both of its cases.
                    refresh.setRefreshing(false);
                }else{
                    // Append path. The footer spinner stops in both cases; a non-empty page is
                    // added to the adapter's own data source, and an empty one only shows a toast.
                    if (followRecordList != null && followRecordList.size() > 0 ) {
                        refresh.setLoadMore(false);
                        followRecordAdapter.getDataSource().addAll(followRecordList);
                        followRecordAdapter.notifyDataSetChanged();

                    }else{
                        refresh.setLoadMore(false);
                        showToast("没有更多数据");
                    }

                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.followRecord:
                // Stops both the refresh and the load-more indicators, since the failed request
                // may have come from either path.
                hideProgress();
                refresh.setRefreshing(false);
                refresh.setLoadMore(false);

                showToast(result.getDesc());
                // The state code picks the loading view's state: "-5" shows the no-network view
                // and "-1" the error view. Any other code leaves the loading view unchanged.
                if (result.getStateResult().equals("-5"))      //网络异常
                {
                    loadingView.showNoNet();
                }
                if (result.getStateResult().equals("-1"))      //未知异常
                {
                    loadingView.showError();
                }
                break;
        }

    }

    @OnClick({R.id.linear_back})
    public void onClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object bean) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // getMainPosition picks the record in recordBeanList and getDetailPosition picks
                // the picture within it. For example, main 2 and detail 1 opens the third record's
                // file list at its second picture.
                FollowRecordBean.PicBean picBean = (FollowRecordBean.PicBean) bean;
                Intent intent = new Intent(this, ViewBigPicActivity.class);
                intent.putExtra("picPathList", (Serializable) recordBeanList.get(picBean.getMainPosition()).getTailRecordFiles());
                intent.putExtra("position", picBean.getDetailPosition());
                // The tapped view is the shared element of the transition, under the name stored
                // in transition_follow_img.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, getString(R.string.transition_follow_img));
                ActivityCompat.startActivity(this, intent, options.toBundle());
                break;
            case R.id.simpleDraweeViewCustomer: //客户头像点击

                FollowRecordBean followRecordBean=(FollowRecordBean)bean;

                Intent intentFollow=new Intent(this,CustomerDetailFollowRecordActivity.class);
                // The detail screen gets the customer id and a CustomerDetailsBean built from this
                // record's customer name, rank, phone, birthday and header.
                intentFollow.putExtra("customerId",followRecordBean.getShopCustomerId());
                CustomerDetailsBean customerDetailsBean=new CustomerDetailsBean();
                customerDetailsBean.setCustomerName(followRecordBean.getShopCustomerName());
                customerDetailsBean.setRankName(followRecordBean.getRankName());
                customerDetailsBean.setCustomerPhone(followRecordBean.getShopCustomerPhone());
                customerDetailsBean.setCustomerBirthday(followRecordBean.getShopCustomerBirthday());
                customerDetailsBean.setCustomerHeader(followRecordBean.getShopCustomerHeader());
                intentFollow.putExtra("customerDetailsBean",customerDetailsBean);
                startActivity(intentFollow);
                break;
            // Each retry area of the loading view reloads from the first page.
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

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private RequestManager glideRequestManager;

    /**
     * Inflates the load-more footer with no parent and sets its idle look: progress bar hidden, a
     * down arrow and a prompt text.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
