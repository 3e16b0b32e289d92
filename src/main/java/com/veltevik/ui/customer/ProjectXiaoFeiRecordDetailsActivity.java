/*
 * Shows a paged list of detail records for one customer, commodity and expense, loaded from a
 * server endpoint. init reads the intent extras, sets the title and builds the list through
 * initView. The list's adapter keeps the page number, and loadData reads it for each request.
 * Pull-to-refresh resets the adapter before loading, while load-more just requests again with the
 * adapter's current page. Results arrive through onSuccess or onFail, matched by request id, and
 * onDataState switches the state layout between no-network, empty, error and content views.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.SelectCommodityExpenseDetailListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerProjectXiaoFeiDetailsAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class ProjectXiaoFeiRecordDetailsActivity extends BaseActivity implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    /**
     * The customerId read in init for this instance of the screen.
     */
    private String customerId;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Read from the intent in init, defaulting to 0 when the extra is absent, and sent with every
     * request.
     */
    private int customerExpenseId;
    private int commodityId;
    private UserInfo userInfo;
    /**
     * Holds only the page from the latest successful response; onSuccess replaces it each time
     * rather than appending.
     */
    private List<SelectCommodityExpenseDetailListBean> infos = new ArrayList<>();
    private CustomerProjectXiaoFeiDetailsAdapter customerProjectXiaoFeiDetailsAdapter;
    /**
     * The value -1 means no order type, so loadData leaves the orderType parameter out of the
     * request.
     */
    private int orderType = -1;
    private String name = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true)
                .navigationBarColor(R.color.statebar).statusBarColor(R.color.white)
                .navigationBarDarkIcon(true).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @Override
    public void init() {
        // All four extras are read before the title is set and the first request can be made,
        // since loadData sends them as parameters.
        name = getIntent().getStringExtra("name");
        customerExpenseId = getIntent().getIntExtra("customerExpenseId", 0);
        commodityId = getIntent().getIntExtra("commodityId", 0);
        customerId = getIntent().getStringExtra("customerId");
        tvTitle.setText(name + " 消费记录");
        // loadData calls getShopId on this object, so it must be set before any request is sent.
        userInfo = AppDroid.getInstance().getUserInfo();
        // Must run before loadData, because loadData asks the adapter created there for the
        // current page.
        initView();
        // This listener is registered after the one set inside initView, and both its refresh and
        // login buttons reload the data.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
                loadData();
            }
        });

    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void loadData() {
        // The request id R.id.selectCommodityExpenseDetailList is the key that onSuccess and
        // onFail switch on to handle this response.
        OkEntityListRequest request = new OkEntityListRequest(R.id.selectCommodityExpenseDetailList, Constants.
                selectCommodityExpenseDetailList, SelectCommodityExpenseDetailListBean.class);
        request.addParams("customerId", customerId);
        request.addParams("commodityId", commodityId);
        request.addParams("customerExpenseId", customerExpenseId);
        if (orderType != -1) {
            request.addParams("orderType", orderType);
        }
        request.addParams("shopId", userInfo.getShopId());
        // The page comes from the adapter, so refresh and load-more differ only in whether the
        // adapter was reset first; 10 rows are asked for per page.
        request.addParams("page", customerProjectXiaoFeiDetailsAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.selectCommodityExpenseDetailList:
                // The null check guards against the view being cleared after unbinding; the
                // spinner is stopped only if a pull-to-refresh is running.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The list request was built with SelectCommodityExpenseDetailListBean.class, so
                // the payload is cast to a list of that type.
                infos = (List<SelectCommodityExpenseDetailListBean>) result.getT();
                // The whole result goes along with the list, letting the adapter read more than
                // the rows from it.
                customerProjectXiaoFeiDetailsAdapter.addDataSource(infos, result);
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.selectCommodityExpenseDetailList:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // On failure the rows already shown are kept, and the server's description is
                // shown as a toast.
                showToast(result.getDesc());
                break;
        }
    }

    @Override
    public void onDataState(int code) {
        // Codes map as 1 to no network, 2 to empty, 3 to error and 4 to content, and any other
        // code leaves the layout unchanged.
        switch (code) {
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting first makes the following request use the adapter's starting page instead of
        // the next one.
        customerProjectXiaoFeiDetailsAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the adapter's current page is what loadData sends.
        loadData();
    }

    @Override
    public void onOptClick(View view, Object data) {

    }

    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The recycler and swipe layout are handed over before the adapter is attached and the
        // listener is set.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerProjectXiaoFeiDetailsAdapter = new CustomerProjectXiaoFeiDetailsAdapter(this, R.layout.activity_project_xiaofei_details_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerProjectXiaoFeiDetailsAdapter);
        // Routes pull and load-more gestures to this activity's onRefresh and onLoadMore.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent,
                R.color.colorAccent);
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });

        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
    }


    @Override
    public int getLayoutResId() {
        // Layout that the generated binding searches for the annotated views.
        return R.layout.activity_project_xiaofei_racord_details;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off, so only the back button's click handler calls finish.
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Allows initImmersionBar to style the status and navigation bars around the toolbar.
        return true;
    }
}
