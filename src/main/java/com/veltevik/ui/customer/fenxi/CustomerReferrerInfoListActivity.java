/*
 * Shows the customers referred by one customer, grouped and sorted by pinyin initial, and lets the
 * user call or text any of them. init reads customerId and customerName from the launching Intent,
 * binds views and attaches the adapter to the shared datas list. loadData asks CustomerLogic for
 * the list, and the reply comes back to onSuccess keyed by the request id. Row buttons reach
 * onOptClick, which stores the phone number in call and the action in type before requesting a
 * permission under code 100. The matching PermissionGen callback then reads type to open the call
 * or SMS confirmation dialog.
 */
package com.veltevik.ui.customer.fenxi;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CustomerBeanNew;
import com.veltevik.ui.customer.adapter.CustomerListAdapter;
import com.veltevik.ui.customer.view.PinyinComparator;
import com.veltevik.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 转介绍的顾客的信息
 *
 */

public class CustomerReferrerInfoListActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.linear_back)
    LinearLayout mLinearBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.linear_right)
    LinearLayout mLinearRight;

    private CustomerListAdapter mCustomerListAdapter;   //适配器
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private LinearLayoutManager mLinearLayoutManager;
    private CustomerLogic customerLogic;
    /**
     * Overwritten in init by the Intent extras, which are null when the caller did not supply
     * them.
     */
    private String customerName = "", customerId = "";
    /**
     * The same list instance is handed to the adapter and is cleared and refilled in place on
     * every reply.
     */
    private List<CustomerBeanNew> datas = new ArrayList<>();
    /**
     * Phone number of the row last tapped; the dialogs read it later, after the permission round
     * trip.
     */
    private String call;
    /**
     * 1 means call and 2 means SMS; doSomething reads it to choose which dialog to open.
     */
    private int type = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_referrer_info_list;
    }

    @Override
    public void loadData() {
        // Without a logged-in user no request is made and the list stays empty.
        if (null != AppDroid.getInstance().getUserInfo()) {
            // The request id doubles as msg.what in onSuccess. The customer id selects whose
            // referrals are fetched, and the last two arguments are passed empty.
            customerLogic.getCustomerReferrerInfoList(R.id.getCustomerReferrerInfoList, AppDroid.getInstance().getUserInfo().getShopId(), customerId, "", "");

        }
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // init must run before loadData, because loadData uses the customerLogic created here.
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");
        customerLogic = new CustomerLogic(this);
        mLinearBack.setVisibility(View.VISIBLE);
        // If the customerName extra is missing, string concatenation puts the text null at the
        // start of the title.
        mTvTitle.setText(customerName + "转介绍的顾客");

        // Passing this as the OptListener routes each row's button clicks back to onOptClick.
        mCustomerListAdapter = new CustomerListAdapter(this, datas, R.layout.fragment_customer_item, this);
        mRecyclerview.setAdapter(mCustomerListAdapter);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void onOptClick(View v, Object item) {
        // Only the message and call buttons are handled; clicks on any other id are ignored.
        switch (v.getId()) {
            case R.id.ll_message:
                // type is set before the permission request because the asynchronous success
                // callback relies on it.
                type = 2;
                CustomerBeanNew beanMessage = (CustomerBeanNew) item;
                call = beanMessage.getCustomerPhone();
                // A null or empty phone number only shows a toast, and no permission is requested.
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    // Code 100 must match the annotated doSomething and doFailSomething, which
                    // PermissionGen invokes with the result.
                    PermissionGen.needPermission(CustomerReferrerInfoListActivity.this, 100,
                            new String[]{
                                    Manifest.permission.SEND_SMS
                            }
                    );
                }
                break;
            case R.id.ll_call:
                type = 1;
                CustomerBeanNew beanCall = (CustomerBeanNew) item;
                call = beanCall.getCustomerPhone();
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    PermissionGen.needPermission(CustomerReferrerInfoListActivity.this, 100,
                            new String[]{
                                    Manifest.permission.CALL_PHONE
                            }
                    );
                }
                break;
            default:
                break;

        }

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerReferrerInfoList:
                // Clearing in place keeps the adapter's reference valid, so an empty reply leaves
                // the list visibly empty.
                if (null != datas && datas.size() > 0) {
                    datas.clear();
                }
                List<CustomerBeanNew> infos = null;
                // The payload is assumed to be an ArrayList of CustomerBeanNew; any other type
                // fails this cast.
                infos = (ArrayList<CustomerBeanNew>) result.getExtraObj();

                // With no items, only a refresh is needed, since datas was already cleared.
                if (null != infos && infos.size() > 0) {
                    // Collects each initial already seen, so only the first customer met for an
                    // initial gets a header.
                    ArrayList<String> indexString = new ArrayList<>();  //拼音索引的数据

                    List<CustomerBeanNew> infosPingYing = new ArrayList<>();
                    List<CustomerBeanNew> infosOther = new ArrayList<>();
                    for (int i = 0; i < infos.size(); i++) {
                        // The first character of the name's pinyin, uppercased, is the sort key,
                        // and empty pinyin falls back to #. For example, pinyin starting zhang
                        // gives Z, while a name whose pinyin starts with 3 gives 3, which then
                        // lands in the # group.
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        // Only a single A to Z letter counts as an initial; digits, symbols and
                        // other characters go to the # group.
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            // setShowLetter(true) marks the customer that starts a letter group,
                            // going by the order the server returned.
                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            infosPingYing.add(infos.get(i));
                        } else {
                            // All non-letter names share the # key, and only the first of them
                            // gets a header.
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

                    // Only the lettered group is sorted; infosOther keeps the server's order.
                    Collections.sort(infosPingYing, new PinyinComparator());

                    // Lettered customers come first, and the # group is appended after them.
                    datas.addAll(infosPingYing);
                    datas.addAll(infosOther);
                    mCustomerListAdapter.setDataSource(datas);
                    mCustomerListAdapter.notifyDataSetChanged();
                } else {
                    mCustomerListAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    @Override
    public void onFail(Message msg) {

    }

    /**
     * Called when the permission for code 100 is granted: type 1 opens the call dialog, and any
     * other value opens the SMS dialog.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        if (type == 1) {
            dialog();
        } else {
            dialogMessage();
        }
    }

    /**
     * Called when that permission is refused; nothing is dialled or opened.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    /**
     * Asks for confirmation before dialling the number stored in call.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();            //打电话
                // ACTION_CALL with a tel URI dials immediately instead of only showing the dialer.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                // CALL_PHONE is checked again before starting the call, because ACTION_CALL needs
                // it. If it is no longer granted, confirming does nothing.
                if (ActivityCompat.checkSelfPermission(CustomerReferrerInfoListActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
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
     * Asks for confirmation, then hands the number to a messaging app.
     */
    protected void dialogMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();        //调短信
                // An smsto URI with ACTION_VIEW opens a message composer with the recipient filled
                // in; the user still sends it there.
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
     * Finishing the activity returns to the previous screen; the ViewBinder attaches this handler
     * to the back row.
     */
    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
