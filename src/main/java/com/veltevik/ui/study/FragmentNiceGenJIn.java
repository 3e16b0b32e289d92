/*
 * Shows a paged feed of customer follow-up records, filtered by one of three tabs, where each row
 * can be liked, collected or have its picture opened full screen. The tab choice is kept in
 * shareType, and the adapter's page number is sent with each list request; onSuccess and onFail
 * route every response by its request id. A like or collect tap stores the row index and record id
 * in fields and sets optPending, then the response flips that row's flag locally and clears
 * optPending. Each screen state the adapter reports through onDataState is mapped to a StateLayout
 * view.
 */
package com.veltevik.ui.study;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.CustomerTailRecord;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.view.CustomDotIndexProvider;
import com.veltevik.ui.customer.view.CustomLoadingUIProvider;
import com.veltevik.ui.customer.view.GlideSimpleLoader;
import com.veltevik.ui.customer.view.Utils;
import com.veltevik.ui.study.adapter.CustomerNiceGenJinAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Row taps and long presses are attached with empty handlers, so all user actions go through the
 * tab clicks and onOptClick.
 */
public class FragmentNiceGenJIn extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener, ImageWatcher.OnPictureLongPressListener{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;

    /**
     * Holds only the most recent page from a list response; each response replaces it before it is
     * handed to the adapter, which keeps the accumulated rows.
     */
    private List<CustomerTailRecord> info = new ArrayList<>();
    private CustomerNiceGenJinAdapter customerNiceGenJinAdapter;
    /**
     * Supplies personnelId for every request and shopId for like and collect requests; it is read
     * once in init.
     */
    private UserInfo userInfo;
    /**
     * Selected tab, 0 to 2, sent as the "shareType" filter. It must change before a list request
     * is built, because customerTailRecordList reads the field at that moment.
     */
    private int shareType=0;



    /**
     * Full-screen picture viewer, built in init and used when a row's picture is tapped.
     */
    private ImageWatcherHelper iwHelper;

    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    public static FragmentNiceGenJIn newInstance(){

        return new FragmentNiceGenJIn();
    }

    @Override
    public void init() {
        // initView runs before the viewer is built. It creates the adapter that loadData and the
        // click handlers read, so init has to run before any of them.
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(getActivity()))
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int state) {
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + state + "]");
                    }
                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {

                    }
                })
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    @Override
    public void loadData() {
        // The full loading view covers the list only for page 1. Later pages load under the
        // existing rows without hiding them.
        if(customerNiceGenJinAdapter.getPage()==1){
            stateLayout.showLoadingView();
        }
        customerTailRecordList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nice_genjin;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * The three tabs work the same way. Tapping the current tab returns at once, so it causes no
     * reload. Otherwise the tapped tab gets shape92 and color8 and the other two get shape93 and
     * color9. A progress dialog is then shown, the adapter is reset, and the first list request is
     * sent with the new shareType.
     */
    @OnClick({R.id.tv_1,R.id.tv_2,R.id.tv_3})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_1:
                if(shareType==0){return;}
                shareType=0;
                tv1.setBackgroundResource(R.drawable.shape92);
                tv1.setTextColor(ContextCompat.getColor(getActivity(),R.color.color8));
                tv2.setBackgroundResource(R.drawable.shape93);
                tv2.setTextColor(ContextCompat.getColor(getActivity(),R.color.color9));
                tv3.setBackgroundResource(R.drawable.shape93);
                tv3.setTextColor(ContextCompat.getColor(getActivity(),R.color.color9));
                showProgress("正在请求...");
                customerNiceGenJinAdapter.reset();
                customerTailRecordList();
                break;
            case R.id.tv_2:
                if(shareType==1){return;}
                shareType=1;
                tv1.setBackgroundResource(R.drawable.shape93);
                tv1.setTextColor(ContextCompat.getColor(getActivity(),R.color.color9));
                tv2.setBackgroundResource(R.drawable.shape92);
                tv2.setTextColor(ContextCompat.getColor(getActivity(),R.color.color8));
                tv3.setBackgroundResource(R.drawable.shape93);
                tv3.setTextColor(ContextCompat.getColor(getActivity(),R.color.color9));
                showProgress("正在请求...");
                customerNiceGenJinAdapter.reset();
                customerTailRecordList();
                break;
            case R.id.tv_3:
                if(shareType==2){return;}
                shareType=2;
                tv1.setBackgroundResource(R.drawable.shape93);
                tv1.setTextColor(ContextCompat.getColor(getActivity(),R.color.color9));
                tv2.setBackgroundResource(R.drawable.shape93);
                tv2.setTextColor(ContextCompat.getColor(getActivity(),R.color.color9));
                tv3.setBackgroundResource(R.drawable.shape92);
                tv3.setTextColor(ContextCompat.getColor(getActivity(),R.color.color8));
                showProgress("正在请求...");
                customerNiceGenJinAdapter.reset();
                customerTailRecordList();
                break;
            default:
                break;
        }


    }

    /**
     * Row index of the latest like or collect tap. onSuccess reads it when the response arrives.
     * Further taps are ignored until that response or a failure arrives, so it refers to the row
     * the response belongs to.
     */
    private int position;
    /**
     * Set when a like or collect request is sent and cleared by its success or failure, so at most
     * one such request is outstanding. That keeps position and customerTailRecordId matched to the
     * response.
     */
    private boolean optPending;
    @Override
    public void onOptClick(View view, Object o) {
        // For the like and collect ids, o is the row index. For the picture id, o is the picture
        // path string.
        switch (view.getId()){
            case R.id.linear_dianzan:
                if(optPending){return;}
                optPending = true;
                position = (int)o;
                // The id is kept in a field because likeCustomerTailRecord and
                // collectCustomerTailRecord read it instead of taking it as a parameter.
                customerTailRecordId = customerNiceGenJinAdapter.getDataSource().get(position).getId();
                int ifLike = customerNiceGenJinAdapter.getDataSource().get(position).getIfLike();
                // Sends the opposite of the row's current flag. ifLike 0 sends approveStatus 1,
                // and any other value sends 0. The row is not changed until the response arrives.
                if(ifLike ==0){
                    likeCustomerTailRecord(1);
                }else{
                    likeCustomerTailRecord(0);
                }
                break;
            case R.id.linear_shoucang:
                if(optPending){return;}
                optPending = true;
                position = (int)o;
                customerTailRecordId = customerNiceGenJinAdapter.getDataSource().get(position).getId();
                int ifCollect = customerNiceGenJinAdapter.getDataSource().get(position).getIfCollect();
                // Same toggle as the like case, based on ifCollect.
                if(ifCollect ==0){
                    collectCustomerTailRecord(1);
                }else{
                    collectCustomerTailRecord(0);
                }
                break;

            case R.id.simpleDraweeView:
                String path = (String)o;
                // The path is appended to Constants.IP_PORT_DEFAULT_PICTURE. The viewer gets a
                // one-element list and opens at index 0.
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                iwHelper.show(list,0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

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
        // The wrapper is given the recycler and refresh views before the adapter is created,
        // because the adapter takes the wrapper as an argument.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerNiceGenJinAdapter = new CustomerNiceGenJinAdapter(getActivity(), R.layout.item_nice_genjin,pullLoadMoreRecyclerView,this,this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerNiceGenJinAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int i, View view) {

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
    public void onRefresh() {
        customerNiceGenJinAdapter.reset();
        customerTailRecordList();
    }

    @Override
    public void onLoadMore() {
        // Goes through loadData, so the page-1 check there decides whether the loading view
        // appears.
        loadData();
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult infoResult) {
        switch (requestCode){
            case R.id.customerTailRecordList2:
                // Clears both the tab-switch progress dialog and the pull spinner, since either
                // may have started this request.
                hideProgress();
                if (swipeRefreshLayout!=null&& swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                info = (List<CustomerTailRecord>) infoResult.getT();
                customerNiceGenJinAdapter.addDataSource(info, infoResult);
                break;
            case R.id.likeCustomerTailRecord:
                optPending = false;
                // Flips the like flag of the row at position and adjusts its count. For example,
                // ifLike 0 with likeNum 5 becomes ifLike 1 with likeNum 6. ifLike 1 with likeNum 5
                // becomes 0 and 4. ifLike 1 with likeNum 0 leaves likeNum2 at its initial 0, so
                // the count never goes negative.
                int ifLike = customerNiceGenJinAdapter.getDataSource().get(position).getIfLike();
                int likeNum = customerNiceGenJinAdapter.getDataSource().get(position).getLikeNum();
                int likeNum2 = 0;
                if(ifLike==0){
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfLike(1);
                    likeNum2=likeNum+1;
                }else{
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfLike(0);
                    if(likeNum>0){
                        likeNum2=likeNum-1;
                    }
                }
                customerNiceGenJinAdapter.getDataSource().get(position).setLikeNum(likeNum2);
                // The like update redraws the whole list, while the collect update below redraws
                // only the row at position.
                customerNiceGenJinAdapter.notifyDataSetChanged();
                break;

            case R.id.collectCustomerTailRecord:
                optPending = false;
                if(customerNiceGenJinAdapter.getDataSource().get(position).getIfCollect()==0){
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfCollect(1);
                }else{
                    customerNiceGenJinAdapter.getDataSource().get(position).setIfCollect(0);
                }
                customerNiceGenJinAdapter.notifyItem(position);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult infoResult) {

        switch (requestCode){
            // The failed list response is still passed to addDataSource, the same call used on
            // success, together with its InfoResult.
            case R.id.customerTailRecordList2:
                hideProgress();
                if (swipeRefreshLayout!=null&& swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                info = (List<CustomerTailRecord>) infoResult.getT();
                customerNiceGenJinAdapter.addDataSource(info,infoResult);
                break;
            case R.id.likeCustomerTailRecord:
                // On failure the row's flags stay as they were, and the server description is
                // shown. Clearing optPending allows another tap.
                optPending = false;
                showToast(infoResult.getDesc());
                break;
            case R.id.collectCustomerTailRecord:
                optPending = false;
                showToast(infoResult.getDesc());
                break;

            default:
                break;
        }
    }

    @Override
    public void onDataState(int flag) {
        // Flag 1 shows no network, 2 empty, 3 error and 4 content. Any other value leaves the
        // current view.
        switch (flag){
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
            default:
                break;
        }
    }
    private void customerTailRecordList() {
        // Requests one page of 10 records, using the current tab, user and adapter page. The
        // response comes back to onSuccess or onFail under R.id.customerTailRecordList2.
        OkEntityListRequest request = new OkEntityListRequest<>(R.id.customerTailRecordList2, Constants.customerTailRecordList, CustomerTailRecord.class);
        request.addParams("shareType", shareType);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("page", customerNiceGenJinAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * Record id of the row last tapped for like or collect, set in onOptClick just before one of
     * the two requests below is built.
     */
    private int customerTailRecordId;
    /**
     * approveStatus 1 or 0 comes from the row's current ifLike. The response is handled under
     * R.id.likeCustomerTailRecord.
     */
    private void likeCustomerTailRecord(int approveStatus) {
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.likeCustomerTailRecord, Constants.likeCustomerTailRecord);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerTailRecordId", customerTailRecordId);
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * Same parameters as the like request, with approveStatus taken from ifCollect. The response
     * is handled under R.id.collectCustomerTailRecord.
     */
    private void collectCustomerTailRecord(int approveStatus) {
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.collectCustomerTailRecord, Constants.collectCustomerTailRecord);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerTailRecordId", customerTailRecordId);
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
}
