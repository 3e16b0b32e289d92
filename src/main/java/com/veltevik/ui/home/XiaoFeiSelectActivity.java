/*
 * Drives one checkout screen built from two lists. The first list holds ScanCustomerProjectList
 * rows, which the server returns for a customer. The second holds CommodityListBean rows, rebuilt
 * from a jiagou_project message. loadData looks the customer up by payCode and openId, and only a
 * successful lookup sends the project-list request. All results come back through onSuccess and
 * onFail, keyed by request id. Row counts and technician ids are shared state: onOptClick, the two
 * technician pickers and the edit dialog change them, while setLook, setState and the tv_sure
 * handler read them. On submit, every row whose count is positive is serialized to JSON under two
 * SpUtil keys, and then a confirmation screen starts.
 */
package com.veltevik.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.SelectCustomerInfo;
import com.veltevik.bean.home.CommodityListBean;
import com.veltevik.bean.home.PersonnelList;
import com.veltevik.bean.home.ScanCustomerProjectList;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.adapter.PersonnelListAdapterTwo;
import com.veltevik.ui.customer.adapter.PersonnelListAdapterTwoJiaGou;
import com.veltevik.ui.home.adapter.ScanCustomerProjectJiaGouMaiAdapterTwo;
import com.veltevik.ui.home.adapter.ScanCustomerProjectYiJingGouMaiAdapter;
import com.veltevik.ui.home.view.FloatButton;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.GsonUtils;
import com.veltevik.utils.SpUtil;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row and picker adapter is built with this activity as its OptListener, so their clicks all
 * arrive in onOptClick with the row index as the model.
 */
public class XiaoFeiSelectActivity extends BaseActivity implements OptListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.recyclerOne)
    RecyclerView recyclerOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.recyclerTwo)
    RecyclerView recyclerTwo;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.btn)
    FloatButton btn;


    /**
     * Adapter over the project rows; onSuccess swaps its data source for the server list.
     */
    private ScanCustomerProjectYiJingGouMaiAdapter scanCustomerProjectYiJingGouMaiAdapter;
    /**
     * Adapter over listInfosTwoSelect, the expanded one-row-per-unit commodity list that
     * handlerMeg builds.
     */
    private ScanCustomerProjectJiaGouMaiAdapterTwo scanCustomerProjectJiaGouMaiAdapter;
    /**
     * customerId, customerName and balance stay empty until selectCustomerInfo succeeds, and all
     * of them are forwarded as extras on submit.
     */
    private String customerId = "";
    private String customerName = "";
    private String balance = "";

    /**
     * openId and payCode come from the launching intent and are sent with the customer lookup, the
     * project list request and the add-on selection screen.
     */
    private String openId;
    private String payCode;
    private String shopId;
    private UserInfo userInfo;

    /**
     * listInfosOne is replaced by the server list on success, not appended to.
     */
    private List<ScanCustomerProjectList> listInfosOne = new ArrayList<>();
    /**
     * listInfosTwo holds the raw list from the jiagou_project message, and listInfosTwoSelect
     * holds its per-unit expansion.
     */
    private List<CommodityListBean> listInfosTwo = new ArrayList<>();
    private List<CommodityListBean> listInfosTwoSelect = new ArrayList<>();


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaofei_select;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Runs before loadData, so userInfo and shopId must be set by then; a null user info would
     * fail at getShopId.
     */
    @Override
    public void init() {
        // Both selection keys are emptied here, so they start blank for this screen; the submit
        // branches write them again.
        SpUtil.putString(XiaoFeiSelectActivity.this, Constants.xiaofei, "");
        SpUtil.putString(XiaoFeiSelectActivity.this, Constants.xiaohao, "");
        openId = super.getIntent().getStringExtra("openId");
        payCode = super.getIntent().getStringExtra("payCode");
        userInfo = AppDroid.getInstance().getUserInfo();
        shopId = userInfo.getShopId();

        // Each adapter is constructed over the field list, so later setDataSource calls must be
        // paired with notify or setLook/setState refreshes.
        scanCustomerProjectYiJingGouMaiAdapter = new ScanCustomerProjectYiJingGouMaiAdapter(this, listInfosOne, R.layout.activity_scan_customer_project_list_yijing_goumai_item, this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerOne.setLayoutManager(manager);//给RecyclerView.设置布局管理器
        recyclerOne.setAdapter(scanCustomerProjectYiJingGouMaiAdapter);

        scanCustomerProjectJiaGouMaiAdapter = new ScanCustomerProjectJiaGouMaiAdapterTwo(this, listInfosTwoSelect, R.layout.activity_scan_customer_project_list_jia_goumai_item2, this);
        final LinearLayoutManager manager1 = new LinearLayoutManager(this);
        recyclerTwo.setLayoutManager(manager1);//给RecyclerView.设置布局管理器
        recyclerTwo.setAdapter(scanCustomerProjectJiaGouMaiAdapter);
    }

    /**
     * Shows each section title only while its adapter has at least one row, whatever the counts.
     * INVISIBLE rather than GONE keeps the title's space in the layout.
     */
    private void setLook() {
        if (scanCustomerProjectYiJingGouMaiAdapter != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource() != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size() > 0) {
            tvOne.setVisibility(View.VISIBLE);
        } else {
            tvOne.setVisibility(View.INVISIBLE);
        }
        if (scanCustomerProjectJiaGouMaiAdapter != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource() != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource().size() > 0) {
            tvTwo.setVisibility(View.VISIBLE);
        } else {
            tvTwo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called only from the successful customer lookup, so the project list never loads before
     * customerId and balance are known.
     */
    private void scanCustomerProjectList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest<>(R.id.scanCustomerProjectList
                , Constants.scanCustomerProjectList, ScanCustomerProjectList.class);
        okEntityListRequest.addParams("shopId", shopId);
        okEntityListRequest.addParams("openId", openId);
        okEntityListRequest.addParams("payCode", payCode);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Starts the load chain: customer lookup first, then the project list from onSuccess.
     */
    @Override
    public void loadData() {
        OkEntityRequest okEntityRequest = new OkEntityRequest<>(R.id.selectCustomerInfo
                , Constants.selectCustomerInfo, SelectCustomerInfo.class);
        okEntityRequest.addParams("payCode", payCode);
        okEntityRequest.addParams("openId", openId);
        okEntityRequest.addParams("shopId", userInfo.getShopId());
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }

    /**
     * Back closes the screen, btn opens the add-on picker, and tv_sure submits the current
     * selection.
     */
    @OnClick({R.id.tv_sure, R.id.linear_back, R.id.btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_sure:
                // isClick is the submit gate; while it is false, taps on tv_sure do nothing.
                if (isClick) {
                    // First branch: both lists have a row with a positive count, so both JSON keys
                    // are written and XiaoFeiQueRenActivity opens.
                    if (isstate1() && isstate2()) {
                        // The keys are reset before the technician check, so a refused submit
                        // leaves both empty rather than holding an older selection.
                        SpUtil.putString(this, Constants.xiaofei, "");
                        SpUtil.putString(this, Constants.xiaohao, "");
                        // Every commodity row needs a technician, not just rows with a positive
                        // count; a single blank jishiId shows the toast and stops navigation.
                        if (isstateJiaGou()) {
                            // Only project rows with count > 0 are serialized. For example, counts
                            // [2, 0, 1] give a two-element JSON array.
                            List<ScanCustomerProjectList> list = new ArrayList<>();
                            for (int i = 0; i < scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size(); i++) {
                                if (scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                                    list.add(scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i));
                                }
                            }
                            String str1 = GsonUtils.getInstance().toJson(list);
                            SpUtil.putString(this, Constants.xiaofei, str1);


                            List<CommodityListBean> list1 = new ArrayList<>();
                            for (int i = 0; i < scanCustomerProjectJiaGouMaiAdapter.getDataSource().size(); i++) {
                                if (scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                                    list1.add(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i));
                                }
                            }
                            String str2 = GsonUtils.getInstance().toJson(list1);
                            SpUtil.putString(this, Constants.xiaohao, str2);

                            Intent intent = new Intent(XiaoFeiSelectActivity.this, XiaoFeiQueRenActivity.class);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("customerName", customerName);
                            intent.putExtra("balance", balance);
                            intent.putExtra("shopId", shopId);
                            startActivity(intent);
                        } else {
                            showToast("请为加购项目完善信息");
                        }
                    } else if (isstate2() && !isstate1()) {
                        if (isstateJiaGou()) {
                            SpUtil.putString(this, Constants.xiaofei, "");
                            List<CommodityListBean> list = new ArrayList<>();
                            for (int i = 0; i < scanCustomerProjectJiaGouMaiAdapter.getDataSource().size(); i++) {
                                if (scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                                    list.add(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i));
                                }
                            }
                            String str2 = GsonUtils.getInstance().toJson(list);
                            SpUtil.putString(this, Constants.xiaohao, str2);

                            Intent intent = new Intent(XiaoFeiSelectActivity.this, XiaoFeiQueRenActivity.class);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("customerName", customerName);
                            intent.putExtra("balance", balance);
                            intent.putExtra("shopId", shopId);
                            startActivity(intent);
                        } else {
                            showToast("请为加购项目完善信息");
                        }
                    } else if (!isstate2() && isstate1()) {
                        List<ScanCustomerProjectList> list = new ArrayList<>();
                        for (int i = 0; i < scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size(); i++) {
                            if (scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                                list.add(scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i));
                            }
                        }
                        String str1 = GsonUtils.getInstance().toJson(list);
                        SpUtil.putString(this, Constants.xiaofei, str1);
                        Intent intent = new Intent(XiaoFeiSelectActivity.this, XiaoHaoQueRenActivity.class);
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("customerName", customerName);
                        intent.putExtra("balance", balance);
                        intent.putExtra("shopId", shopId);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.btn: {
                // The customerId passed here is still empty if the customer lookup has not
                // succeeded yet.
                Intent intent = new Intent(XiaoFeiSelectActivity.this, SelectJiaGouProjectActivity.class);
                intent.putExtra("openId", openId);
                intent.putExtra("payCode", payCode);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Set by setState and also directly by the tv_jia case. setState can turn it back off when no
     * row has a positive count.
     */
    private boolean isClick = false;

    /**
     * True when either list has a row with count > 0, which is the same as isstate1() ||
     * isstate2(). A null or empty adapter counts as no selection.
     */
    private boolean isState() {
        if (scanCustomerProjectYiJingGouMaiAdapter != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource() != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size(); i++) {
                if (scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                    return true;
                }
            }
        }
        if (scanCustomerProjectJiaGouMaiAdapter != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource() != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < scanCustomerProjectJiaGouMaiAdapter.getDataSource().size(); i++) {
                if (scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only if at least one project row has a positive count.
     */
    private boolean isstate1() {
        if (scanCustomerProjectYiJingGouMaiAdapter != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource() != null && scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < scanCustomerProjectYiJingGouMaiAdapter.getDataSource().size(); i++) {
                if (scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only if at least one commodity row has a positive count.
     */
    private boolean isstate2() {
        if (scanCustomerProjectJiaGouMaiAdapter != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource() != null && scanCustomerProjectJiaGouMaiAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < scanCustomerProjectJiaGouMaiAdapter.getDataSource().size(); i++) {
                if (scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false as soon as a commodity row's jishiId is null, empty or a single space, and
     * returns true for an empty list. This method does not null-check the adapter, unlike the
     * other checks.
     */
    private boolean isstateJiaGou() {
        for (int i = 0; i < scanCustomerProjectJiaGouMaiAdapter.getDataSource().size(); i++) {
            if (scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getJishiId() == null ||
                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getJishiId().equals("") || scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(i).getJishiId().equals(" ")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Recomputes isClick from isState and styles tv_sure to match: red with white text when
     * enabled, grey when disabled.
     */
    private void setState() {
        if (isState()) {
            isClick = true;
            tvSure.setTextColor(Color.parseColor("#ffffff"));
            tvSure.setBackgroundColor(Color.parseColor("#C2242B"));
        } else {
            isClick = false;
            tvSure.setTextColor(Color.parseColor("#999999"));
            tvSure.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
    }

    /**
     * model is the clicked row's position inside the list of whichever adapter owns the view, so
     * each case indexes its own adapter.
     */
    @Override
    public void onOptClick(View v, Object model) {
        int index = (int) model;
        switch (v.getId()) {
            case R.id.tv_jia_jiagou:
                // Raises a commodity row's count with no upper limit. setLook and setState are not
                // called here, so the button state is left as it is.
                int count = scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getCount() + 1;
                scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).setCount(count);
                scanCustomerProjectJiaGouMaiAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_jian_jiagou:
                // Decrements by one, or removes the row when the count is exactly 1. For example,
                // 3 goes to 2 and the row stays, while 1 removes the row and shifts later indices
                // down. setLook then hides the title once the list is empty.
                int count2 = scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getCount();
                if (count2 == 1) {
                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().remove(index);
                } else {
                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).setCount(count2 - 1);
                }
                scanCustomerProjectJiaGouMaiAdapter.notifyDataSetChanged();
                setLook();
                setState();
                break;
                case R.id.iv_xiugai:
                    // The edit dialog is pre-filled with price and count2, not with the count used
                    // for selection.
                    showXiuGaiDialog(index,
                            String.valueOf(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getPrice()), String.valueOf(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getCount2())
                    );
                    break;
            case R.id.tv_jia:
                // Rows with useType 1 increase without a cap. Other rows are capped at useNum:
                // with count 2 and useNum 2, count1 is 3 > 2, so the toast reports 2 remaining and
                // the count stays at 2.
                if (scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getUseType() == 1) {
                    int count1 = scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getCount() + 1;
                    scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).setCount(count1);
                    scanCustomerProjectYiJingGouMaiAdapter.notifyDataSetChanged();
                    isClick = true;
                    tvSure.setTextColor(Color.parseColor("#ffffff"));
                    tvSure.setBackgroundColor(Color.parseColor("#C2242B"));
                } else {
                    int count1 = scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getCount() + 1;
                    int ys = scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getUseNum();
                    if (count1 > ys) {
                        showToast("只剩余" + ys + "次");
                    } else {
                        scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).setCount(count1);
                        scanCustomerProjectYiJingGouMaiAdapter.notifyDataSetChanged();
                        isClick = true;
                        tvSure.setTextColor(Color.parseColor("#ffffff"));
                        tvSure.setBackgroundColor(Color.parseColor("#C2242B"));
                    }
                }
                // setState runs after the manual styling above, so the final button state always
                // follows isState.
                setState();
                break;
            case R.id.tv_jian:
                int count1 = scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getCount();
                // Counts never go below zero; at 0 the tap returns early without calling setState.
                if (count1 == 0) {
                    return;
                }
                scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).setCount(count1 - 1);
                scanCustomerProjectYiJingGouMaiAdapter.notifyDataSetChanged();
                setState();
                break;
            case R.id.select_jishi: {
                // Remembers which project row opened the picker. The tv case and the dialog's
                // reset button write the chosen technician back to this row.
                indexProject = index;
                commodityId = String.valueOf(scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(index).getCommodityId());
                // Empties the previous result list before the request; the response replaces the
                // field with a new list.
                if (personnelListList != null && personnelListList.size() > 0) {
                    personnelListList.clear();
                }
                // 获取技师列表
                OkEntityListRequest okEntityListRequest = new OkEntityListRequest<>(R.id.personnelList
                        , Constants.personnelList, PersonnelList.class);
                okEntityListRequest.addParams("shopId", userInfo.getShopId());
                okEntityListRequest.addParams("commodityId", commodityId);
                okEntityListRequest.addParams("customerId", customerId);
                // monthTime and selectType are sent with their field defaults, as nothing in this
                // class reassigns them.
                okEntityListRequest.addParams("monthTime", monthTime);
                okEntityListRequest.addParams("selectType", selectType);
                okEntityListRequest.setHeader(true);
                requestOkhttpEntityList(okEntityListRequest);
                break;
            }
            case R.id.tv2: {
                //加购项目选择技师
                personnelListAdapter2.getDataSource().get(index).setSelect(true);
                jishiId2 = personnelListAdapter2.getDataSource().get(index).getPersonnelId();
                jishiName2 = personnelListAdapter2.getDataSource().get(index).getName();
                scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexProject2).setJishiId(jishiId2);
                scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexProject2).setJishiName(jishiName2);
                scanCustomerProjectJiaGouMaiAdapter.notifyDataSetChanged();
                setState();
                dialog2.dismiss();
                break;
            }
            case R.id.tv:
                // A technician was picked in the project picker. Their personnelId and name go
                // onto the project row at indexProject, and then the dialog closes.
                personnelListAdapter.getDataSource().get(index).setSelect(true);
                jishiId = personnelListAdapter.getDataSource().get(index).getPersonnelId();
                jishiName = personnelListAdapter.getDataSource().get(index).getName();

                scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(indexProject).setPersonnelId(jishiId);
                scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(indexProject).setPersonnelName(jishiName);
                scanCustomerProjectYiJingGouMaiAdapter.notifyDataSetChanged();
                setState();
                dialog.dismiss();
                break;
            case R.id.select_jishi_jiagou: {
                // Mirrors select_jishi for a commodity row, with its own index, commodity id and
                // request id, so the two pickers keep separate state.
                indexProject2 = index;
                commodityId2 = String.valueOf(scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(index).getCommodityId());
                if (personnelListList2 != null && personnelListList2.size() > 0) {
                    personnelListList2.clear();
                }
                // 获取技师列表
                OkEntityListRequest okEntityListRequest = new OkEntityListRequest<>(R.id.personnelListjiagou
                        , Constants.personnelList, PersonnelList.class);
                okEntityListRequest.addParams("shopId", userInfo.getShopId());
                okEntityListRequest.addParams("commodityId", commodityId2);
                okEntityListRequest.addParams("customerId", customerId);
                okEntityListRequest.addParams("monthTime", monthTime2);
                okEntityListRequest.addParams("selectType", selectType2);
                okEntityListRequest.setHeader(true);
                requestOkhttpEntityList(okEntityListRequest);
                break;
            }
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Only the jiagou_project flag is handled here; other flags go no further than the
        // superclass call.
        switch (msgBean.getFlag()) {
            case EventConstants.jiagou_project:
                listInfosTwo = (List<CommodityListBean>) msgBean.getObject();
                // The old expanded rows are discarded, technician choices included, each time a
                // new message arrives.
                if (listInfosTwoSelect.size() > 0) {
                    listInfosTwoSelect.clear();
                }
                // Expands each incoming item into getCount() rows. For example, an item with count
                // 3 becomes three rows, and a count of 0 adds no row.
                for (int i = 0; i < listInfosTwo.size(); i++) {
                    int c = listInfosTwo.get(i).getCount();
                    for (int b = 0; b < c; b++) {
                        CommodityListBean commodityListBean = new CommodityListBean();
                        commodityListBean.setPrice(listInfosTwo.get(i).getPrice());
                        commodityListBean.setCount2(listInfosTwo.get(i).getCount2());
                        // Each copy keeps the original item's full count, so in the example above
                        // every one of the three rows shows 3. No technician fields are copied, so
                        // each new row starts without a jishiId and blocks submit until one is
                        // assigned.
                        commodityListBean.setCount(listInfosTwo.get(i).getCount());
                        commodityListBean.setApproveStatus(listInfosTwo.get(i).getApproveStatus());
                        commodityListBean.setCommodityId(listInfosTwo.get(i).getCommodityId());
                        commodityListBean.setCreateDate(listInfosTwo.get(i).getCreateDate());
                        commodityListBean.setCreateUser(listInfosTwo.get(i).getCreateUser());
                        commodityListBean.setFilePath(listInfosTwo.get(i).getFilePath());
                        commodityListBean.setFileUuid(listInfosTwo.get(i).getFileUuid());
                        commodityListBean.setId(listInfosTwo.get(i).getId());
                        commodityListBean.setName(listInfosTwo.get(i).getName());
                        commodityListBean.setMemberCardId(listInfosTwo.get(i).getMemberCardId());
                        commodityListBean.setZhicheng(listInfosTwo.get(i).getZhicheng());
                        commodityListBean.setMemberCardName(listInfosTwo.get(i).getMemberCardName());
                        commodityListBean.setType(listInfosTwo.get(i).getType());
                        listInfosTwoSelect.add(commodityListBean);
                    }
                }
                // The adapter is handed the same list object it was built with, now refilled.
                scanCustomerProjectJiaGouMaiAdapter.setDataSource(listInfosTwoSelect);
                setLook();
                setState();
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.selectCustomerInfo:
                SelectCustomerInfo beans = (SelectCustomerInfo) result.getT();
                // A null customer body leaves the ids empty and never requests the project list.
                if (beans != null) {
                    customerId = beans.getCustomerId();
                    customerName = beans.getName();
                    balance = beans.getBalance();
                    scanCustomerProjectList();
                }
                break;
            case R.id.scanCustomerProjectList:
                listInfosOne = (List<ScanCustomerProjectList>) result.getT();
                scanCustomerProjectYiJingGouMaiAdapter.setDataSource(listInfosOne);
                setLook();
                setState();
                break;
            case R.id.personnelList: {
                // The response list replaces the field, and a fresh picker dialog is built over
                // it.
                personnelListList = (List<PersonnelList>) result.getT();
                showDialogTwo();
                break;
            }
            case R.id.personnelListjiagou: {
                personnelListList2 = (List<PersonnelList>) result.getT();
                showDialog2();
                break;
            }
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {
            case R.id.scanCustomerProjectList:
                showToast(result.getDesc());
                setState();
                setLook();
                break;
            case R.id.personnelList:
                showToast(result.getDesc());
                break;
            case R.id.personnelListjiagou:
                showToast(result.getDesc());
                break;
        }
    }

    /**
     * State of the project-row technician picker. indexProject stays -1 until select_jishi is
     * tapped.
     */
    private AlertDialog dialog;
    private PersonnelListAdapterTwo personnelListAdapter;
    private String jishiId = "";
    private String jishiName = "";
    private List<PersonnelList> personnelListList = new ArrayList<>();
    private int indexProject = -1;
    private String commodityId = "";
    private String selectType = "customerNum";
    private String monthTime = "";


    /**
     * Builds a new AlertDialog and a new adapter on every picker response, and then assigns the
     * dialog field to it. The tv case dismisses whichever dialog was built last.
     */
    private void showDialogTwo() {
        View view = LayoutInflater.from(XiaoFeiSelectActivity.this).inflate(R.layout.dialog_select_jishi, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        AlertDialog.Builder builder = new AlertDialog.Builder(XiaoFeiSelectActivity.this);
        builder.setTitle("选择技师");
        builder.setView(view);
        personnelListAdapter = new PersonnelListAdapterTwo(this, personnelListList, R.layout.activity_select_personnel_list_item2, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//给RecyclerView.设置布局管理器
        recyclerView.setAdapter(personnelListAdapter);
        // Reset deselects every technician in the picker and clears the technician on the project
        // row at indexProject. It leaves the dialog open so another technician can be picked.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                jishiId = "";
                jishiName = "";
                if (personnelListAdapter != null && personnelListAdapter.getDataSource() != null) {
                    for (int i = 0; i < personnelListAdapter.getDataSource().size(); i++) {
                        personnelListAdapter.getDataSource().get(i).setSelect(false);
                    }
                    personnelListAdapter.notifyDataSetChanged();
                    scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(indexProject).setPersonnelId(jishiId);
                    scanCustomerProjectYiJingGouMaiAdapter.getDataSource().get(indexProject).setPersonnelName(jishiName);
                    scanCustomerProjectYiJingGouMaiAdapter.notifyDataSetChanged();
                    setState();
                }
            }
        });
        dialog = builder.create();
        dialog.show();
        //隐藏软键盘
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    /**
     * State of the commodity-row technician picker, kept separate from the project picker fields
     * above.
     */
    private PersonnelListAdapterTwoJiaGou personnelListAdapter2;
    private AlertDialog dialog2;
    private String jishiId2 = "";
    private String jishiName2 = "";
    private List<PersonnelList> personnelListList2 = new ArrayList<>();
    private int indexProject2 = -1;
    private String commodityId2 = "";
    private String selectType2 = "customerNum";
    private String monthTime2 = "";

    /**
     * Same construction as showDialogTwo, but over personnelListList2 and writing through dialog2
     * and the commodity adapter.
     */
    private void showDialog2() {
        View view = LayoutInflater.from(XiaoFeiSelectActivity.this).inflate(R.layout.dialog_select_jishi, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        AlertDialog.Builder builder = new AlertDialog.Builder(XiaoFeiSelectActivity.this);
        builder.setTitle("选择技师");
        builder.setView(view);
        personnelListAdapter2 = new PersonnelListAdapterTwoJiaGou(this, personnelListList2, R.layout.activity_select_personnel_list_item2_jiagou, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//给RecyclerView.设置布局管理器
        recyclerView.setAdapter(personnelListAdapter2);
        // Reset blanks jishiId on the commodity row at indexProject2. isstateJiaGou then returns
        // false, and submit shows the toast until a technician is picked again.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                jishiId2 = "";
                jishiName2 = "";
                if (personnelListAdapter2 != null && personnelListAdapter2.getDataSource() != null) {
                    for (int i = 0; i < personnelListAdapter2.getDataSource().size(); i++) {
                        personnelListAdapter2.getDataSource().get(i).setSelect(false);
                    }
                    personnelListAdapter2.notifyDataSetChanged();
                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexProject2).setJishiId(jishiId2);
                    scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexProject2).setJishiName(jishiName2);
                    scanCustomerProjectJiaGouMaiAdapter.notifyDataSetChanged();
                    setState();
                }
            }
        });
        dialog2 = builder.create();
        dialog2.show();
        //隐藏软键盘
        dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Views and values of the single reusable dialog for editing a commodity row's price and
     * count2.
     */
    private TextView tvCancle, tvoK;
    private EditText editTextprice, editTextcount;
    private String priceXiuGai = "", countXiuGai = "";
    private Dialog dialogXiuGai;
    private ImageView imageView;
    /**
     * Row edited by the dialog's OK button; showXiuGaiDialog sets it on every open.
     */
    private int indexXiuGai = 0;


    /**
     * Stores the row and pre-fill values first, because createTiXianDialog reads them from the
     * fields. The first call builds and shows the dialog; later calls reuse it, refill both fields
     * and show it only if it is hidden.
     */
    private void showXiuGaiDialog(int position, String price, String count) {
        indexXiuGai = position;
        priceXiuGai = price;
        countXiuGai = count;
        if (dialogXiuGai == null) {
            createTiXianDialog();
        } else {
            editTextprice.setText(priceXiuGai);
            editTextcount.setText(countXiuGai);
            if (!dialogXiuGai.isShowing()) {
                dialogXiuGai.show();
            }
        }
    }

    /**
     * Builds the dialog only when dialogXiuGai is null; otherwise it simply returns the existing
     * one.
     */
    private Dialog createTiXianDialog() {
        Window window;
        if (dialogXiuGai == null) {
            dialogXiuGai = new Dialog(XiaoFeiSelectActivity.this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(XiaoFeiSelectActivity.this).inflate(R.layout.dialog_xiugai, null);
            imageView = view.findViewById(R.id.image);
            tvCancle = view.findViewById(R.id.tv_cancle);
            tvoK = view.findViewById(R.id.tv_ok);
            editTextprice = view.findViewById(R.id.et_price);
            editTextcount = view.findViewById(R.id.et_count);
            editTextprice.setText(priceXiuGai);
            editTextcount.setText(countXiuGai);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogXiuGai.isShowing()) {
                        dialogXiuGai.dismiss();
                    }
                }
            });
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogXiuGai.isShowing()) {
                        dialogXiuGai.dismiss();
                    }
                }
            });
            tvoK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects an empty count or the exact text "0". Any other count text is then
                    // parsed with Integer.valueOf, so both fields must hold plain integer text.
                    if (TextUtils.isEmpty(editTextcount.getText().toString()) || editTextcount.getText().toString().equals("0")) {
                        showToast("请输入有效次数");
                    } else {
                        // An empty price becomes 0 rather than being rejected.
                        if (TextUtils.isEmpty(editTextprice.getText().toString())) {
                            scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexXiuGai).setPrice(0);
                        } else {
                            scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexXiuGai).setPrice(Integer.valueOf(editTextprice.getText().toString()));
                        }
                        // Only count2 and price change. The selection count that submit and
                        // isState check is untouched, so setState is not called here.
                        scanCustomerProjectJiaGouMaiAdapter.getDataSource().get(indexXiuGai).setCount2(Integer.valueOf(editTextcount.getText().toString()));
                        scanCustomerProjectJiaGouMaiAdapter.notifyDataSetChanged();
                        dialogXiuGai.dismiss();
                    }
                }
            });

            dialogXiuGai.setContentView(view);
            // Anchors the dialog to the bottom of the screen and stretches it to the full screen
            // width taken from ScreenUtil.
            window = dialogXiuGai.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            //获取窗口的可见区域
            Rect r = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(r);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(params);
            // Shown here on first creation, since showXiuGaiDialog only shows the dialog itself on
            // later calls.
            dialogXiuGai.show();
        }
        return dialogXiuGai;
    }
}
