/*
 * Shows one person's customers, filtered by a rank id, as a list grouped by first pinyin letter,
 * and lets the user call, text or open a customer from a row. newInstance stores both ids in the
 * arguments and onCreate reads them back; onCreateView binds the views, and init must run before
 * any load because it creates customerLogic, reads userInfo and attaches the adapter. loadData and
 * reloadData send the list request, whose answer comes back through onSuccess or onFail keyed by
 * R.id.getCustomerList. Call and message taps share the type and call fields across the permission
 * request, and the granted callback uses them to pick and fill a confirmation dialog.
 */
package com.veltevik.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CustomerBeanNew;
import com.veltevik.logic.customer.model.RankBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.CustomerDetailsActivityNew2;
import com.veltevik.ui.customer.adapter.CategoryListAdapter;
import com.veltevik.ui.customer.adapter.CustomerListAdapter;
import com.veltevik.ui.customer.view.PinyinComparator;
import com.veltevik.ui.user.guide.StartAvtivity;
import com.veltevik.util.EventConstants;
import com.veltevik.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CustomerFragmentTypeOrder extends BaseFragment implements OptListener {

    /**
     * Bound in onCreateView; init makes this fragment its option listener, so its taps reach
     * onOptClick.
     */
    @Bind(R.id.loadingView)
    LoadingView mLoadingView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerViewCommon;

    private CustomerListAdapter mCustomerListAdapter;
    private CategoryListAdapter categoryListAdapter;

    private CustomerLogic customerLogic;
    private UserInfo userInfo;
    /**
     * Backing list handed to the adapter in init; onSuccess clears and refills this same list in
     * place rather than replacing it.
     */
    private List<CustomerBeanNew> datas = new ArrayList<>();

    private boolean flag = true;

    private List<RankBean> rankBeanListInfos = new ArrayList();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Never null after onCreate, which turns a missing argument into an empty string.
     */
    private String rankId = "";
    /**
     * Stays true until a load returns at least one customer; while true each load shows the
     * loading view first, so later refreshes keep the current list on screen.
     */
    private boolean isFirstLoad = true;
    /**
     * Gates the call, message and buyer actions in onOptClick.
     */
    private boolean isOclick = true;
    private GridLayoutManager gridLayoutManager;
    /**
     * Phone number of the last tapped customer; the dialog confirm handlers read it later, after
     * the permission callback, not at tap time.
     */
    private String call;
    private String personelId = "";//个人Id
    /**
     * doSomething treats any value other than 1 as the SMS case.
     */
    private int type = 1;//1为打电话，2为发短信

    /**
     * Stores both ids in the arguments bundle, which onCreate reads back.
     */
    public static CustomerFragmentTypeOrder newInstance(String personelId, String rankId) {
        CustomerFragmentTypeOrder fragment = new CustomerFragmentTypeOrder();
        Bundle bl = new Bundle();
        bl.putString("personelId", personelId);
        bl.putString("rankId", rankId);
        fragment.setArguments(bl);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null ids from the bundle become empty strings, so the list request always gets a string
        // for both.
        personelId = this.getArguments().getString("personelId");
        rankId = this.getArguments().getString("rankId");
        if (personelId == null) {
            personelId = "";
        }
        if (rankId == null) {
            rankId = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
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
     * Same request as loadData; needs init to have run, since customerLogic and userInfo are set
     * there.
     */
    public void reloadData() {
        if (isFirstLoad) {
            mLoadingView.showLoading();
        }
        customerLogic.getCustomerList2(R.id.getCustomerList, userInfo.getShopId(), personelId, rankId);
    }

    @Override
    public void loadData() {
        if (isFirstLoad) {
            mLoadingView.showLoading();
        }
        customerLogic.getCustomerList2(R.id.getCustomerList, userInfo.getShopId(), personelId, rankId);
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
    }

    /**
     * 要求转换的RecyclerView 中item的位置
     */
    public void moveToPosition(int position) {
        //先从RecyclerView 的LayoutManager 中获取第一项和最后一项的Position
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // Both positions come from mLinearLayoutManager, so this only holds while it is the list's
        // layout manager, as set in init.
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (position <= firstItem) {
            //当要置顶的项firstItem 之前 时，使用scrollToPosition ，让适配器滚动到指定位置
            mRecyclerViewCommon.scrollToPosition(position);
        } else if (position <= lastItem) {
            //当要置顶的项firstItem在 firstItem和lastItem 之间时，有判断大小得到需要滚动的距离，再使用scrollBy来行滚动到指定位置
            int top = mRecyclerViewCommon.getChildAt(position - firstItem).getTop();
            // getChildAt counts from the first visible child; example: visible range 3 to 8,
            // target 5 gives child 2, and scrolling by its top offset puts it flush with the list
            // top.
            mRecyclerViewCommon.scrollBy(0, top);
        } else {
            //当firstItem在 lastItem之后，直接滚动到指定位置
            mRecyclerViewCommon.scrollToPosition(position);
        }
    }

    /**
     * Dispatches by view id; for the row actions, object is the tapped CustomerBeanNew.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_call://打电话
                if (isOclick) {
                    type = 1;
                    CustomerBeanNew customerBean = (CustomerBeanNew) object;
                    call = customerBean.getCustomerPhone();
                    if (TextUtils.isEmpty(call)) {
                        showToast("该顾客暂无电话信息");
                    } else {
                        // Request code 100 routes a grant to doSomething and a denial to
                        // doFailSomething; type, set above, tells doSomething which dialog to
                        // open.
                        PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CALL_PHONE});
                    }
                }
                break;
            case R.id.ll_message://发短信
                if (isOclick) {
                    type = 2;
                    CustomerBeanNew customerBean = (CustomerBeanNew) object;
                    call = customerBean.getCustomerPhone();
                    if (TextUtils.isEmpty(call)) {
                        showToast("该顾客暂无电话信息");
                    } else {
                        // Same request code as the call case, so only type distinguishes the two
                        // when the grant arrives.
                        PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.SEND_SMS});
                    }
                }
                break;
            case R.id.ll_buyer:
                if (isOclick) {
                    CustomerBeanNew customerBean = (CustomerBeanNew) object;
                    //根据已打开的页面，把顾客信息传给手动下单页面或打开顾客详情
                    List<Activity> activities = AppDroid.getInstance().getActivities();
                    // With no tracked activities the user is sent to StartAvtivity instead.
                    if (activities == null || activities.size() == 0) {
                        switchTo(getActivity(), StartAvtivity.class);
                    } else {
                        // Acts on the first tracked activity whose simple name matches one of the
                        // two screens, then stops; if none matches, the tap does nothing.
                        for (int i = 0; i < activities.size(); i++) {
                            String className = activities.get(i).getComponentName().getShortClassName();
                            // A short class name such as .order.HandAddOrderActivity is cut after
                            // its last dot, giving HandAddOrderActivity whether or not a package
                            // prefix is present.
                            if ("HandAddOrderActivity".equals(className.substring(className.lastIndexOf(".") + 1, className.length()))) {
                                Intent intent = new Intent(getActivity(), HandAddOrderActivity.class);
                                intent.putExtra("CustomerBeanNew", customerBean);
                                getActivity().startActivity(intent);
                                break;
                            } else if ("DataStatisticsActivity".equals(className.substring(className.lastIndexOf(".") + 1, className.length()))) {
                                Intent intent = new Intent(getActivity(), CustomerDetailsActivityNew2.class);
                                // Only the customer id, as a string, goes to the details screen.
                                intent.putExtra("id", String.valueOf(customerBean.getId()));
                                getActivity().startActivity(intent);
                                break;
                            }
                        }
                    }
                }
                break;
            // Retry taps from the no-network, error and empty states all reload the list the same
            // way.
            case R.id.rl_no_net:
                mLoadingView.showLoading();
                reloadData();
                break;
            case R.id.rl_error:
                mLoadingView.showLoading();
                reloadData();
                break;
            case R.id.rl_no_data:
                mLoadingView.showLoading();
                reloadData();
                break;
        }
    }

    //权限获取成功
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // Runs after CALL_PHONE or SEND_SMS is granted; type comes from the last call or message
        // tap.
        if (type == 1) {
            dialog();
        } else {
            dialogMessage();
        }

    }

    /**
     * Denial only shows a toast; the number stays in call until the next tap.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.what identifies which request answered; only the customer list is handled.
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList://获取顾客列表
                // Cleared in place so the adapter, which holds the same list, sees the new rows.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }
                List<CustomerBeanNew> infos = (ArrayList<CustomerBeanNew>) result.getExtraObj();
                if (null != infos && infos.size() > 0) {
                    ArrayList<String> indexString = new ArrayList(); //索引
                    PinyinComparator pinyinComparator = new PinyinComparator();
                    List<CustomerBeanNew> infosPingYing = new ArrayList<CustomerBeanNew>();
                    List<CustomerBeanNew> infosOther = new ArrayList<CustomerBeanNew>();
                    for (int i = 0; i < infos.size(); i++) {
                        //获取声母的第一个字母并转为大写
                        String pingyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        // An empty pinyin yields an empty string, which fails the letter test
                        // below and lands in the # group.
                        String sortString = TextUtils.isEmpty(pingyin) ? "" : pingyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            // showLetter is set on the first customer seen with each letter, in
                            // the order received from the server.
                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            infosPingYing.add(infos.get(i));
                        } else {
                            infos.get(i).setSortLetters("#");
                            if (!indexString.contains("#")) {
                                indexString.add("#");
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            infosOther.add(infos.get(i));
                        }
                    }
                    // Only the letter group is sorted, with PinyinComparator; the # group keeps
                    // the order received and is appended after all letters.
                    Collections.sort(infosPingYing, pinyinComparator);
                    datas.addAll(infosPingYing);
                    datas.addAll(infosOther);
                    mCustomerListAdapter.setDataSource(datas);
                    mCustomerListAdapter.notifyDataSetChanged();
                    // A non-empty result ends the first-load phase, so later reloads skip the
                    // loading view.
                    if (mCustomerListAdapter.getDataSource() != null && mCustomerListAdapter.getDataSource().size() != 0) {
                        isFirstLoad = false;
                        mLoadingView.hide();
                    } else {
                        mLoadingView.showNoData();
                    }
                } else {
                    // datas was already cleared above, so this refresh empties the visible list
                    // before the no-data state shows.
                    mCustomerListAdapter.notifyDataSetChanged();
                    mLoadingView.showNoData();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // Any failure of the list request shows the empty state and toasts the description from
        // the result.
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:
                mLoadingView.showNoData();
                showToast(result.getDesc());
                break;
        }
    }

    //接收消息，按标志刷新列表
    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // Adding, editing and deleting a customer all trigger the same reload; other flags are
        // ignored.
        String flag = msg.getFlagText();
        if (flag.equals(EventConstants.FLAG_DELETE_CUSTOMER)) {
            reloadData();
        } else if (flag.equals(EventConstants.FLAG_ADD_CUSTOMER)) {
            reloadData();
        } else if (flag.equals(EventConstants.FLAG_EDIT_CUSTOMER)) {
            reloadData();
        }

    }


    //外部访问
    public void dataChange() {
        // For other classes; behaves exactly like loadData.
        loadData();
    }

    //拨打电话
    protected void dialog() {
        // Reached only from doSomething, after CALL_PHONE is granted.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_CALL dials at once without the dialer's own confirmation, which is why
                // the permission and this dialog come first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //发短信
    protected void dialogMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // smsto opens a messaging screen addressed to the number; the user still sends the
                // text there.
                Uri uri = Uri.parse("smsto:" + call);
                Intent intentMessage = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentMessage);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Lets other classes read the list adapter, including the rows in datas.
     */
    public CustomerListAdapter getmCustomerListAdapter() {
        return mCustomerListAdapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds when the view hierarchy is torn down; onDestroy unbinds again later.
        butterknife.ButterKnife.unbind(this);
    }
}
