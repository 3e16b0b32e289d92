/*
 * Shows one shop's customers, filtered by the personnel id and rank id from the arguments, as a
 * letter-indexed list with starred customers repeated at the top. Loading starts when the fragment
 * becomes visible: setUserVisibleHint calls loadData, which posts LOAD_DATA after 500 ms, and that
 * runnable asks CustomerLogic for the list. Pull-to-refresh, the loading view's retry panels and
 * add/edit/delete events call reloadData, which requests at once. onSuccess rebuilds datas in
 * place and refreshes the adapter, while star-mark events edit the adapter's list directly. Row
 * taps open detail or follow-up screens, or, once the runtime permission is granted, a dialog to
 * call or text the customer's phone number.
 */
package com.veltevik.ui.customer;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CustomerBeanNew;
import com.veltevik.logic.customer.model.CustomerDetailsBean;
import com.veltevik.logic.customer.model.RankBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.adapter.CategoryListAdapter;
import com.veltevik.ui.customer.adapter.CustomerListAdapter;
import com.veltevik.ui.customer.view.PinyinComparator;
import com.veltevik.util.EventConstants;
import com.veltevik.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CustomerFragmentType extends BaseFragment implements OptListener {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerViewCommon;
    @Bind(R.id.loadingView)
    LoadingView mLoadingView;
    /**
     * Backing list shared with mCustomerListAdapter. onSuccess clears and refills this same
     * instance instead of replacing it.
     */
    private List<CustomerBeanNew> datas = new ArrayList<>();
    private CustomerListAdapter mCustomerListAdapter;
    private CustomerLogic customerLogic;
    private UserInfo userInfo;
    private GridLayoutManager gridLayoutManager;
    private boolean flag = true;
    private LinearLayoutManager mLinearLayoutManager;
    private CategoryListAdapter categoryListAdapter;
    private List<RankBean> rankBeanListInfos = new ArrayList<>();
    /**
     * An empty value means no rank filter. onCreate turns a missing argument into "", and the
     * star-mark handler treats an empty rankId as matching every rank.
     */
    private String rankId = "";
    /**
     * Stays true until the first non-empty result arrives. While it is true, each request shows
     * the full-screen loading view.
     */
    private boolean isFirstLoad = true;
    private boolean isOclick = true;
    private String personelId = "";
    /**
     * Created in init and posted by loadData. It is removed when the fragment is hidden or its
     * view is destroyed, so a load still waiting out its delay never fires.
     */
    private Runnable LOAD_DATA;
    private Handler mHandler;
    /**
     * Holds the latest value passed to setUserVisibleHint; loadData posts only while it is true.
     */
    private boolean isVisibleToUser = false;
    /**
     * Target position for moveToPosition. When the target is below the visible range,
     * scrollToPosition only brings it into view, so move tells the scroll listener to finish the
     * alignment on the next onScrolled.
     */
    private int mIndex;
    private boolean move = false;
    /**
     * 1 means call and 2 means text message. The row tap sets it, together with call for the phone
     * number, and doSomething reads both after the permission result.
     */
    private int type = 1;
    private String call;

    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    /**
     * onCreate reads these arguments back and turns null ids into empty strings.
     */
    public static CustomerFragmentType newInstance(String personelId, String rankId) {
        CustomerFragmentType fragment = new CustomerFragmentType();
        Bundle bl = new Bundle();
        bl.putString("personelId", personelId);
        bl.putString("rankId", rankId);
        fragment.setArguments(bl);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (userInfo != null) {
            if (isVisibleToUser) {
                if (datas.size() == 0) {
                    loadData();
                } else {
                    mLoadingView.hide();
                }
            }
        }
        if (!isVisibleToUser && null != mHandler) {
            mHandler.removeCallbacks(LOAD_DATA);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance.
        personelId = getArguments().getString("personelId");
        rankId = getArguments().getString("rankId");
        if (personelId == null) {
            personelId = "";
        }
        if (rankId == null) {
            rankId = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_type, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Requests at once, with neither the visibility check nor the delay of loadData. The result
     * comes back through onSuccess or onFail under R.id.getCustomerList.
     */
    public void reloadData() {
        if (isFirstLoad) {
            mLoadingView.showLoading();
        }
        customerLogic.getCustomerList2(R.id.getCustomerList, userInfo.getShopId(), personelId, rankId);
    }

    @Override
    public void loadData() {
        if (isVisibleToUser) {
            mHandler.postDelayed(LOAD_DATA, 500);
        }
    }

    @Override
    public void init() {
        mLoadingView.setOptListener(this);
        customerLogic = new CustomerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        mCustomerListAdapter = new CustomerListAdapter(getActivity(), datas, R.layout.fragment_customer_item, this);
        mRecyclerViewCommon.setAdapter(mCustomerListAdapter);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewCommon.setLayoutManager(mLinearLayoutManager);
        // This listener carries out the second step of a moveToPosition jump to a target below the
        // screen.
        mRecyclerViewCommon.addOnScrollListener(new RecyclerViewListener());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        // Sends the same request as reloadData; it runs only after the delay that loadData adds.
        LOAD_DATA = new Runnable() {
            @Override
            public void run() {
                if (isFirstLoad) {
                    mLoadingView.showLoading();
                }
                customerLogic.getCustomerList2(R.id.getCustomerList, userInfo.getShopId(), personelId, rankId);
            }
        };
        mHandler = new Handler();
    }


    class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 计算mRV需要移动到Item的位置
            if (move) {
                move = false;
                // 获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRecyclerViewCommon.getChildCount()) {
                    // 获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mRecyclerViewCommon.getChildAt(n).getTop();
                    // 最后的移动
                    mRecyclerViewCommon.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * 滑动到指定位置
     */
    public void moveToPosition(int n) {
        // Example with positions 10 to 20 visible: n=5 scrolls straight to it; n=15 scrolls by the
        // top of child 5; n=30 scrolls it into view and sets move, so onScrolled aligns it
        // afterwards.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        mIndex = n;
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerViewCommon.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = mRecyclerViewCommon.getChildAt(n - firstItem).getTop();
            mRecyclerViewCommon.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerViewCommon.scrollToPosition(n);
            move = true;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        // Handles taps from adapter rows, where object is that row's CustomerBeanNew, and from the
        // loading view's state panels.
        switch (view.getId()) {
            case R.id.ll_buyer:
                if (isOclick) {
                    CustomerBeanNew bean = (CustomerBeanNew) object;
                    Intent intent = new Intent(getActivity(), CustomerDetailsActivityNew2.class);
                    // The detail screen receives the id as a String, while the follow-up screen
                    // below receives getId() unconverted.
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_follow_record:
                CustomerBeanNew customerBean = (CustomerBeanNew) object;
                Intent intent = new Intent(getActivity(), AddFollowRecordActivity.class);
                intent.putExtra("customerId", customerBean.getId());
                startActivity(intent);
                break;
            case R.id.ll_message:
                if (isOclick) {
                    type = 2;
                    CustomerBeanNew beanMessage = (CustomerBeanNew) object;
                    call = beanMessage.getCustomerPhone();
                    if (TextUtils.isEmpty(call)) {
                        showToast("该顾客暂无电话信息");
                    } else {
                        // Request code 100 routes the result to doSomething or doFailSomething,
                        // and type and call stay set until then.
                        PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.SEND_SMS});
                    }
                }
                break;
            case R.id.ll_call:
                if (isOclick) {
                    type = 1;
                    CustomerBeanNew beanCall = (CustomerBeanNew) object;
                    call = beanCall.getCustomerPhone();
                    if (TextUtils.isEmpty(call)) {
                        showToast("该顾客暂无电话信息");
                    } else {
                        PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CALL_PHONE});
                    }
                }
                break;

            // All three loading-view states retry in the same way.
            case R.id.rl_no_net://没有网络，点击重新加载
                mLoadingView.showLoading();
                reloadData();
                break;

            case R.id.rl_error://错误信息，点击从新加载
                mLoadingView.showLoading();
                reloadData();
                break;

            case R.id.rl_no_data://没有数据
                mLoadingView.showLoading();
                reloadData();
                break;
        }
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        if (type == 1) {
            dialog();
        } else {
            dialogMessage();
        }
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:
                refresh.setRefreshing(false);
                // Clearing in place keeps the adapter attached to the same list.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }
                List<CustomerBeanNew> infos = (ArrayList<CustomerBeanNew>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    ArrayList<String> indexString = new ArrayList<>();
                    List<CustomerBeanNew> infosPingYing = new ArrayList<>();
                    List<CustomerBeanNew> infosOther = new ArrayList<>();
                    List<CustomerBeanNew> topCus = new ArrayList<>();
                    CustomerBeanNew customerBeanNew;
                    // Each customer's section comes from the first letter of the pinyin of its
                    // name. A-Z names go to infosPingYing; anything else, including an empty
                    // pinyin, goes to infosOther under "#". indexString records the sections
                    // already met, so only the first customer seen in each section gets showLetter
                    // true.
                    for (int i = 0; i < infos.size(); i++) {
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            infos.get(i).setZmsx(sortString);
                            infosPingYing.add(infos.get(i));
                        } else {
                            infos.get(i).setSortLetters("#");
                            if (!indexString.contains("#")) {
                                indexString.add("#");
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            infos.get(i).setZmsx("#");
                            infosOther.add(infos.get(i));
                        }
                        // Starred customers (ifTop "1") are added a second time, as a clone marked
                        // "★", so they appear both in the top group and in their letter section.
                        // Only the first starred clone gets showLetter true.
                        if ("1".equals(infos.get(i).getIfTop())) {
                            customerBeanNew = (CustomerBeanNew) infos.get(i).clone();
                            if (!indexString.contains("★")) {
                                indexString.add("★");
                                customerBeanNew.setShowLetter(true);
                                customerBeanNew.setZmsx("★");
                            } else {
                                customerBeanNew.setShowLetter(false);
                            }
                            customerBeanNew.setZmsx("★");
                            customerBeanNew.setSortLetters("★");
                            topCus.add(customerBeanNew);
                        }
                    }
                    // The final order is the starred clones in input order, then the A-Z group in
                    // PinyinComparator order, then the "#" group in input order. Example: a
                    // starred Zhang, plus Li and a name starting with 3, gives ★ Zhang first, then
                    // Li and Zhang in comparator order, then 3 under "#".
                    datas.addAll(topCus);
                    Collections.sort(infosPingYing, new PinyinComparator());
                    datas.addAll(infosPingYing);
                    datas.addAll(infosOther);
                    mCustomerListAdapter.setDataSource(datas);
                    mCustomerListAdapter.notifyDataSetChanged();
                    if (mCustomerListAdapter.getDataSource() == null || mCustomerListAdapter.getDataSource().size() == 0) {
                        mLoadingView.showNoData();
                    } else {
                        // isFirstLoad becomes false only here, after a non-empty list, so later
                        // requests skip the full-screen loading view.
                        isFirstLoad = false;
                        mLoadingView.hide();
                    }
                } else {
                    // datas was already cleared above, so the adapter shows an empty list behind
                    // the no-data view.
                    mCustomerListAdapter.notifyDataSetChanged();
                    mLoadingView.showNoData();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:
                refresh.setRefreshing(false);
                mLoadingView.showNoData();
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String flag = msgBean.getFlagText();
        if (flag.equals(EventConstants.FLAG_DELETE_CUSTOMER)) {
            reloadData();
        }else if(flag.equals(EventConstants.FLAG_ADD_CUSTOMER)){
            reloadData();
        }else if(flag.equals(EventConstants.FLAG_EDIT_CUSTOMER)){
            reloadData();
        }else if (flag.equals(EventConstants.FLAG_STAR_MARK)) {// 星标
            CustomerDetailsBean bean = (CustomerDetailsBean) msgBean.getObject();
            // getObject2 carries whether the customer is now starred. The event is ignored when
            // there is no bean or this fragment has no personelId, and it applies only when the
            // rank matches or this tab has no rank filter.
            boolean isStarMark = (Boolean) msgBean.getObject2();
            if (bean == null || TextUtils.isEmpty(personelId)) {
                return;
            }
            String id = bean.getId();
            if (rankId.equals(bean.getRankId()) || TextUtils.isEmpty(rankId)) {
                List<CustomerBeanNew> list = mCustomerListAdapter.getDataSource();
                if (list == null) {
                    return;
                }
                // The walk starts at the front, and the first row without ifTop "1" ends it:
                // starring then adds a ★ header row at index 0. When starred rows lead the list,
                // starring adds the new header row at index 0 and clears the header flag on the
                // old first row. Unstarring walks the starred rows to the matching id and removes
                // that row, handing the ★ header to the next starred row if the removed row was
                // first.
                for (int i = 0; i < list.size(); i++) {
                    if (!"1".equals(list.get(i).getIfTop())) {
                        if (isStarMark) {
                            CustomerBeanNew cb = new CustomerBeanNew();
                            cb.setShowLetter(true);
                            cb.setCustomerHeader(bean.getCustomerHeader());
                            cb.setZmsx("★");
                            cb.setSortLetters("★");
                            cb.setIfTop("1");
                            cb.setRemark(bean.getRemark());
                            cb.setRankName(bean.getRankName());
                            cb.setCustomerName(bean.getCustomerName());
                            cb.setId(bean.getId());
                            list.add(0, cb);
                            mCustomerListAdapter.notifyDataSetChanged();
                        }
                        return;
                    } else {
                        if (isStarMark) {
                            list.get(0).setShowLetter(false);
                            CustomerBeanNew cb = new CustomerBeanNew();
                            cb.setShowLetter(true);
                            cb.setCustomerHeader(bean.getCustomerHeader());
                            cb.setZmsx("★");
                            cb.setSortLetters("★");
                            cb.setIfTop("1");
                            cb.setRemark(bean.getRemark());
                            cb.setRankName(bean.getRankName());
                            cb.setCustomerName(bean.getCustomerName());
                            cb.setId(bean.getId());
                            list.add(0, cb);
                            mCustomerListAdapter.notifyDataSetChanged();
                            return;
                        } else {
                            if (id.equals(list.get(i).getId())) {
                                if (i == 0) {
                                    if ("1".equals(list.get(1).getIfTop()) && "★".equals(list.get(1).getSortLetters())) {
                                        list.get(1).setShowLetter(true);
                                        list.get(1).setZmsx("★");
                                        list.get(1).setSortLetters("★");
                                    }
                                }
                                // ifTop is set to "0" on the row object before it leaves the list.
                                list.get(i).setIfTop("0");
                                list.remove(i);
                                mCustomerListAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Goes through loadData, so it posts the delayed request only while the fragment is visible.
     */
    public void dataChange() {
        loadData();
    }

    /**
     * Confirming places the call directly with ACTION_CALL to the number in call, which is why
     * CALL_PHONE is requested first.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + call));
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    protected void dialogMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // An smsto: uri with ACTION_VIEW opens a messaging app with the number filled in;
                // the user still sends the text there.
                Uri uri2 = Uri.parse("smsto:" + call);
                Intent intentMessage = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intentMessage);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    public CustomerListAdapter getmCustomerListAdapter() {
        return mCustomerListAdapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mHandler) {
            mHandler.removeCallbacks(LOAD_DATA);
        }
        ButterKnife.unbind(this);
    }
}
