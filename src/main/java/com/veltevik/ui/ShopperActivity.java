/*
 * Shows the current shop's customers as a list grouped by the first letter of each name's pinyin,
 * with a side letter bar that jumps to a group. init binds and sizes the views, creates the
 * CustomerLogic and adapter, and reads the user. loadData and reloadData then request the list,
 * and onSuccess or onFail receive the answer keyed by R.id.getCustomerList. Row buttons reach
 * onOptClick: call and message store the phone in call and the mode in type, then request a
 * permission whose grant opens a confirm dialog. Tapping a customer row returns that customer to
 * the caller.
 */
package com.veltevik.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CustomerBeanNew;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.adapter.CustomerListAdapter;
import com.veltevik.ui.customer.view.PinyinComparator;
import com.veltevik.ui.home.plan.view.SideBar;
import com.veltevik.util.PinyinUtils;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ShopperActivity extends BaseActivity implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.loadingView)
    LoadingView mLoadingView;
    private CustomerLogic customerLogic;
    private UserInfo userInfo;

    /**
     * The same list instance is handed to the adapter in init and then cleared and refilled in
     * place by onSuccess.
     */
    private List<CustomerBeanNew> datas = new ArrayList<CustomerBeanNew>();
    private CustomerListAdapter mCustomerListAdapter;

    /**
     * Rank filter sent with every list request; it stays empty here.
     */
    private String rankId = "";
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Phone number stored by onOptClick and read later by the dialog buttons after the permission
     * grant.
     */
    private String call;
    /**
     * 1 means call and 2 means text message; doSomething picks the dialog from this value.
     */
    private int type = 1;
    /**
     * Result code that goes back to the caller when a customer row is chosen.
     */
    private int INTRODUCTION_CUS = 1115;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shopper;
    }

    /**
     * PermissionGen calls this when the request with code 100 is denied; it only shows a toast and
     * nothing is dialed or sent.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    /**
     * 成功返回防范
     *
     * @param msg
     */
    @Override
    public void onSuccess(Message msg) {
        // msg.what holds the request id given to CustomerLogic, and msg.obj carries the InfoResult
        // for that request.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList: {

                // Clearing first keeps a reload from appending a second copy of the customers.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }
                List<CustomerBeanNew> infos = (ArrayList<CustomerBeanNew>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    ArrayList<String> indexString = new ArrayList<String>();
                    List<CustomerBeanNew> infosPingYing = new ArrayList<CustomerBeanNew>();
                    List<CustomerBeanNew> infosOther = new ArrayList<CustomerBeanNew>();
                    for (int i = 0; i < infos.size(); i++) {
                        // A blank name gives an empty pinyin and so falls into the "#" group. A
                        // name whose pinyin starts with "zhang" gives the key "Z".
                        String pinyin = TextUtils.isEmpty(infos.get(i).getCustomerName()) ? "" : PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        // Empty pinyin goes to the "#" section. Otherwise its upper-cased first
                        // character becomes the section key.
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            // indexString remembers each section key already seen, in input order.
                            // Only the first customer met for a key gets showLetter true. For
                            // input Li, Liu, Wang, 123 the flags are true, false, true, true.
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
                    // Passes the dialog TextView to the side bar.
                    sidrbar.setTextView(dialog);
                    // 根据a-z进行排序源数据
                    Collections.sort(infosPingYing, new PinyinComparator());

                    // Only the letter group is sorted. The "#" customers keep their received order
                    // and are appended last.
                    datas.addAll(infosPingYing);
                    datas.addAll(infosOther);
                    mCustomerListAdapter.setDataSource(datas);
                    mCustomerListAdapter.notifyDataSetChanged();
                    // The adapter's own data source is checked after the update, which decides
                    // between the empty state and the list.
                    if (mCustomerListAdapter.getDataSource() == null || mCustomerListAdapter.getDataSource().size() == 0) {
                        mLoadingView.showNoData();
                    } else {
                        mLoadingView.hide();
                    }
                } else {
                    // datas was already cleared above, so a null or empty response shows an empty
                    // list with the no-data state.
                    mCustomerListAdapter.notifyDataSetChanged();
                    mLoadingView.showNoData();
                }

            }
            break;
            default:
                break;

        }
    }

    /**
     * 返回失败方法
     *
     * @param msg
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:
                // On failure the no-data state is shown, and the toast displays the description
                // from the result.
                mLoadingView.showNoData();
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }


    @Override
    public void loadData() {
        //顾客列表
        customerLogic.getCustomerList2(R.id.getCustomerList, userInfo.getShopId(), String.valueOf(userInfo.getId()), rankId);

    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Screen height minus 48dp. For example, a 1920px screen where dpToPx(48) returns 144
        // gives 1776px. The cast below requires mLoadingView to sit inside a LinearLayout.
        int height = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mLoadingView.getLayoutParams(); //取控件mLoadingView当前的布局参数
        linearParams.height = height;// 控件的高设成屏幕高度减去48dp
        mLoadingView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件mLoadingView

        // Taps on the loading view's no-net, error and no-data states come back through
        // onOptClick, which reloads the list.
        mLoadingView.setOptListener(this);
        customerLogic = new CustomerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        tvTitle.setText("店内顾客");
        linearBack.setVisibility(View.VISIBLE);
        // The adapter also gets this activity as its listener, so row buttons and row taps land in
        // onOptClick.
        mCustomerListAdapter = new CustomerListAdapter(this, datas, R.layout.fragment_customer_item, this);
        //设置适配器
        recyclerView.setAdapter(mCustomerListAdapter);
        // 创建一个线性布局管理器
        mLinearLayoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        recyclerView.setLayoutManager(mLinearLayoutManager);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mCustomerListAdapter.getPositionForSection(s.charAt(0));
                // -1 means the adapter found no item for the touched letter, so the list is left
                // where it is.
                if (position != -1) {
                    moveToPosition(position);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields after the base teardown.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.linear_back)
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.linear_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.iv_call:
                type = 1;
                CustomerBeanNew beanCall = (CustomerBeanNew) object;
                call = beanCall.getCustomerPhone();
                // An empty phone only shows a toast, so no permission is requested and no dialog
                // opens.
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    // Code 100 routes the answer to doSomething on grant or to doFailSomething on
                    // denial.
                    PermissionGen.needPermission(this, 100, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.iv_message:
                type = 2;
                CustomerBeanNew beanMessage = (CustomerBeanNew) object;
                call = beanMessage.getCustomerPhone();
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    PermissionGen.needPermission(this, 100, Manifest.permission.SEND_SMS);
                }
                break;
            // The chosen customer goes back under the extra key "CustomerBeanNew" with result code
            // INTRODUCTION_CUS, so the caller must compare against 1115.
            case R.id.ll_buyer:
                CustomerBeanNew bean = (CustomerBeanNew) object;
                Intent intent = new Intent();
                intent.putExtra("CustomerBeanNew", bean);
                this.setResult(INTRODUCTION_CUS, intent);
                finish();
                break;
            // The three loading-view states behave alike: they show the spinner and request the
            // list again.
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

    /**
     * Sends the same request as loadData, so the answer again goes through onSuccess or onFail.
     */
    public void reloadData() {
        //顾客列表
        customerLogic.getCustomerList2(R.id.getCustomerList, userInfo.getShopId(), String.valueOf(userInfo.getId()), rankId);
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param n 要跳转的位置
     */
    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            // getChildAt counts only attached children, so n - firstItem is the offset from the
            // first visible row. With first item 10 and n = 14 it takes child 4, and scrolling by
            // that child's top moves it to the top edge.
            recyclerView.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerView.scrollToPosition(n);
        }
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // type was set by the button that asked for the permission; any value other than 1 opens
        // the message dialog.
        if (type == 1) {
            dialog();
        } else {
            dialogMessage();
        }
    }

    /**
     * Builds a confirm dialog whose positive button dials the stored number with ACTION_CALL.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + call));
                // ACTION_CALL needs CALL_PHONE at the moment it starts, so if the permission was
                // revoked in the meantime the tap does nothing.
                if (ActivityCompat.checkSelfPermission(ShopperActivity.this.getBaseContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Builds a confirm dialog whose positive button opens a messaging app addressed to the stored
     * number.
     */
    protected void dialogMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri uri2 = Uri.parse("smsto:" + call);
                // ACTION_VIEW with a smsto URI only opens a compose screen, so no permission check
                // is made here.
                Intent intentMessage = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intentMessage);
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's creation runs first, then the @Bind fields are bound to this activity's
        // views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
