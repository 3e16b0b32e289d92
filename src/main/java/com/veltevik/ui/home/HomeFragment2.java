/*
 * Drives a home screen that shows a weather summary, a banner carousel, monthly and daily order
 * counts, and a set of shortcuts to other screens. Banner and order requests go through HomeLogic
 * and OrderLogic, and their results come back by request id to onSuccess and onFail. Weather
 * starts from a Baidu location fix: the listener requests a JSON forecast and falls back to two
 * XML requests, and each response is posted on the event bus and handled in handlerMeg. handlerMeg
 * fills the weather views and saves their text to SPDBHelper, which readWeather shows on the next
 * init.
 */
package com.veltevik.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.scan.CaptureActivity;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.convenientbanner.ConvenientBanner;
import com.veltevik.frame.ui.view.convenientbanner.holder.CBViewHolderCreator;
import com.veltevik.frame.ui.view.convenientbanner.listener.OnItemClickListener;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.home.logic.HomeLogic;
import com.veltevik.logic.home.model.BannerBean;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.DayOrderBean;
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.logic.order.model.OrderGroupNumBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.adapter.ImageAdapter;
import com.veltevik.ui.home.datastatistics.DataStatisticsActivity;
import com.veltevik.ui.home.plan.TodayAppiontmentActivity;
import com.veltevik.ui.home.plan.TodaySummaryActivity;
import com.veltevik.ui.order.HandAddOrderActivity;
import com.veltevik.ui.order.OrderDetailsActivity;
import com.veltevik.ui.order.adapter.OrderListAdapter2;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.veltevik.util.PinyinUtils;
import com.veltevik.util.SPDBHelper;
import com.veltevik.utils.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Implements OptListener so that order rows can report clicks to onOptClick. All annotated view
 * fields are filled by the ButterKnife binder and become null again after unbind.
 */
public class HomeFragment2 extends BaseFragment implements OptListener{
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.iv_weather)
    ImageView ivWeather;
    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.tv_month_order_number)
    TextView tvMonthOrderNumber;
    @Bind(R.id.tv_appointment_number)
    TextView tvAppointmentNumber;
    @Bind(R.id.ll_today_appointment)
    LinearLayout llTodayAppointment;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.ll_wait_operation)
    LinearLayout llWaitOperation;
    @Bind(R.id.ll_add_appointment)
    LinearLayout llAddAppointment;
    @Bind(R.id.ll_work_log)
    LinearLayout llWorkLog;
    @Bind(R.id.ll_data)
    LinearLayout llData;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv5)
    ImageView iv5;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;//下拉刷新
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.ll_follow_record)
    LinearLayout llFollowRecord;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_customer_map)
    LinearLayout llCustomerMap;
    private HomeLogic homeLogic;
    private OrderLogic orderLogic;
    /**
     * Holds the banner entries from the latest successful banner response. The banner click
     * listener indexes into it by page position, so it must match the pages passed to setPages.
     */
    private List<BannerBean> infos = new ArrayList<>();
    private RequestManager glideRequestManager;
    private LinearLayoutManager linearLayoutManager;
    private OrderListAdapter2 orderListAdapter;
    private List<OrderBean> orderInfos = new ArrayList<OrderBean>();
    private String timestamp = "";
    /**
     * loadData sets this to "down", and banner results in onSuccess and onFail are acted on only
     * while it holds that value.
     */
    private String operatorTexT="down";
    private SPDBHelper spdbHelper;
    /**
     * Holds the last city reported by the location listener, even a null one. getJsionWeather
     * falls back to this city for the XML weather requests.
     */
    private String city;
    /**
     * Holds the logged-in user, taken from AppDroid in init and kept across state loss by
     * onSaveInstanceState.
     */
    private UserInfo userInfo;

    public static HomeFragment2 newInstance() {
        HomeFragment2 newFragment = new HomeFragment2();
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout attributes are not resolved against a container.
        // Binding straight afterwards fills the view fields that init and readWeather use.
        View view = inflater.inflate(R.layout.fragment_home2, null);
        ButterKnife.bind(this, view);
        // A user restored from saved state is used only when none is set yet. The key matches the
        // one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            if (userInfo == null) {
                userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if init ran. Unregistering before stopping keeps the listener
        // from getting further fixes once the fragment is destroyed.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        homeLogic = new HomeLogic(this);
        // glideRequestManager and spdbHelper must be set before readWeather, which uses both to
        // show the weather saved on the last run.
        glideRequestManager = Glide.with(this);
        spdbHelper = new SPDBHelper();
        readWeather();
        // 百度定位
        mLocationClient = new LocationClient(getActivity().getApplicationContext());//声明LocationClient类
        // The listener is registered and the options are set here, but the client starts only in
        // doSomethingLocation, after the coarse location permission under request code 200 is
        // granted.
        mLocationClient.registerLocationListener( myListener );    //注册监听函数
        initLocation();
        PermissionGen.needPermission(this, 200,
                new String[] {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                }
        );

        userInfo = AppDroid.getInstance().getUserInfo();
        int width= ScreenUtil.getInstance().getScreenWidth();
        // Integer division keeps the 16:9 ratio. A width of 1080 gives 1080/16 = 67, then 67*9 =
        // 603 pixels, slightly below the exact 607.5.
        int height=(width/16)*9;/////////////////////设置Banner轮播图比例
        FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) convenientBanner.getLayoutParams();
        linearParams.height=height;
        convenientBanner.setLayoutParams(linearParams);
        // The handler reads infos at click time, so it sees the list stored by the latest banner
        // response; the position must fall within that list.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url",infos.get(position).getUrl());
                intent.putExtra("BannerBean", (Serializable) infos.get(position));
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(),"banner1");
            }
        });
        // The greeting is set only for a non-empty name, so an empty name leaves the layout's own
        // title text.
        String name=userInfo.getName();
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText("Hi!" + userInfo.getName());
        }
        glideRequestManager = Glide.with(this);
        orderLogic = new OrderLogic(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        refresh.setTargetScrollWithLayout(true);
        // A pull gesture reruns loadData. Its banner result in onSuccess or onFail turns the
        // refreshing indicator off.
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullDistance(int i) {

            }

            @Override
            public void onPullEnable(boolean b) {

            }
        });
    }

    @Override
    public void loadData()
    {
        // Resetting the flag makes the banner callbacks act on the response to this request.
        operatorTexT="down";
        homeLogic.getBanner(R.id.getBanner, "index", "personnel", "", "", "");
        // Without a shop id neither order request is sent, so both counters keep their previous
        // values.
        if(!TextUtils.isEmpty(userInfo.getShopId()))
        {
            // Both requests answer through onSuccess by id. The group count drives the
            // pending-order badge, and the day list for the current yyyy-MM month drives the
            // monthly and today totals.
            orderLogic.getOrderGroupNum(R.id.getOrderGroupNum,userInfo.getShopId(),String.valueOf(userInfo.getId()),"online");
            orderLogic.getDayOrderList(R.id.getDayOrderList,getYearMonth(),userInfo.getShopId(),String.valueOf(userInfo.getId()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen uses the request code to call the matching @PermissionSuccess or
        // @PermissionFail method below: 100 for the camera scan and 200 for location.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    /**
     * Runs once the camera permission requested by the scan shortcut is granted, and opens the
     * scanner screen.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething(){
        switchTo(getActivity(), CaptureActivity.class);

    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething(){
        showToast("请同意相关权限");
    }

    /**
     * Starting the client begins fixes every 3000 ms, as set in initLocation, until the listener
     * stops it.
     */
    @PermissionSuccess(requestCode = 200)
    public void doSomethingLocation(){
        mLocationClient.start();
        }
    @PermissionFail(requestCode = 200)
    public void doFailSomethingLocation(){
        showToast("请同意相关权限");
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the user under the key that onCreateView reads back.
        if (outState != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }
    /**
     * Most shortcuts are gated by three checks in turn. Auth "0" shows a toast, then auth "2"
     * shows another, then an empty shop id shows a third, and only a user who passes all three is
     * sent on. The first check reads AppDroid's current user, while the second reads the userInfo
     * field.
     */
    @OnClick({R.id.ll_today_appointment, R.id.linear_right, R.id.ll_follow_record, R.id.iv3, R.id.iv5,
            R.id.ll_wait_operation, R.id.ll_add_appointment, R.id.ll_work_log, R.id.ll_data,
            R.id.ll_customer_map})
    public void OnClick(View view) {
        // Reads the shop id from AppDroid's user at click time rather than from the userInfo
        // field.
        String shopId=AppDroid.getInstance().getUserInfo().getShopId();
        switch (view.getId()) {
            case R.id.ll_today_appointment://今日预约
                if ("0".equals(AppDroid.getInstance().getUserInfo().getAuth())) {
                    showToast("审核中");
                }
                else
                {
                    if("2".equals(userInfo.getAuth())) {
                        showToast("审核不通过");
                    }
                    else {
                        if (TextUtils.isEmpty(shopId)) {
                            showToast("暂无关联门店,无法使用");
                        } else {
                            switchTo(getActivity(), TodayAppiontmentActivity.class);
                        }
                    }
                }
                break;

            case R.id.linear_right://扫码
                // The scanner opens only from doSomething, once PermissionGen reports code 100
                // granted. The analytics event is sent whether or not the permission is granted.
                PermissionGen.needPermission(this, 100,
                        new String[]{
                                Manifest.permission.CAMERA,
                        }
                );
                MobclickAgent.onEvent(getActivity(),"scan");
                break;
            // Follow records and the customer map open without the auth and shop checks.
            case R.id.ll_follow_record:
                switchTo(getActivity(), ShopFollowRecordActivity.class);
                break;
            case R.id.iv3://营销活动
                if ("0".equals(AppDroid.getInstance().getUserInfo().getAuth())) {
                    showToast("审核中");
                }
                else
                {
                    if("2".equals(userInfo.getAuth())) {
                        showToast("审核不通过");
                    }
                    else {
                        if (TextUtils.isEmpty(shopId)) {
                            showToast("暂无关联门店,无法使用");
                        } else {
                            switchTo(getActivity(), MarketingActivitiesActivity.class);
                            MobclickAgent.onEvent(getActivity(),"marketing_activities");
                        }
                    }
                }
                break;
            case R.id.iv5://今日总结
                if ("0".equals(AppDroid.getInstance().getUserInfo().getAuth())) {
                    showToast("审核中");
                }
                else
                {
                    if("2".equals(userInfo.getAuth())) {
                        showToast("审核不通过");
                    }
                    else {
                        if (TextUtils.isEmpty(shopId)) {
                            showToast("暂无关联门店,无法使用");
                        } else {
                            // Opens the same TodaySummaryActivity as ll_work_log, but with flag 3
                            // instead of flag 1.
                            Intent intentToday = new Intent(getActivity(), TodaySummaryActivity.class);
                            intentToday.putExtra("flag",3);
                            startActivity(intentToday);
                            MobclickAgent.onEvent(getActivity(),"today_summary");
                        }
                    }
                }
                break;
            case R.id.ll_wait_operation://待处理订单
                // Rather than opening a screen, this posts FLAG_HOME_ORDER on the event bus for
                // whichever subscriber handles it.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.FLAG_HOME_ORDER);
                getEventBus().post(msgBean);
                MobclickAgent.onEvent(getActivity(),"unfinished_order");
                break;
            case R.id.ll_add_appointment:
                if ("0".equals(AppDroid.getInstance().getUserInfo().getAuth())) {
                    showToast("审核中");
                }
                else
                {
                    if("2".equals(userInfo.getAuth())) {
                        showToast("审核不通过");
                    }
                    else {
                        if (TextUtils.isEmpty(shopId)) {
                            showToast("暂无关联门店,无法使用");
                        } else {
                            Intent intent = new Intent(getActivity(), HandAddOrderActivity.class);
                            intent.putExtra("from","HomeFragment");
                            startActivity(intent);
                            MobclickAgent.onEvent(getActivity(),"add_order");
                        }
                    }
                }
                break;
            case R.id.ll_work_log:
                if ("0".equals(AppDroid.getInstance().getUserInfo().getAuth())) {
                    showToast("审核中");
                }
                else
                {
                    if("2".equals(userInfo.getAuth())) {
                        showToast("审核不通过");
                    }
                    else {
                        if (TextUtils.isEmpty(shopId)) {
                            showToast("暂无关联门店,无法使用");
                        } else {
                            Intent intent = new Intent(getActivity(),TodaySummaryActivity.class);
                            intent.putExtra("flag",1);
                            startActivity(intent);
                            MobclickAgent.onEvent(getActivity(),"work_plan");
                        }
                    }
                }
                break;
            case R.id.ll_data://数据统计
                if ("0".equals(AppDroid.getInstance().getUserInfo().getAuth())) {
                    showToast("审核中");
                }
                else
                {
                    if("2".equals(userInfo.getAuth())) {
                        showToast("审核不通过");
                    }
                    else {
                        if (TextUtils.isEmpty(shopId)) {
                            showToast("暂无关联门店,无法使用");
                        } else {
                            switchTo(getActivity(), DataStatisticsActivity.class);
                        }
                    }
                }
                break;

            case R.id.ll_customer_map://顾客地图
                switchTo(getActivity(), CustomerMapActivity.class);
                break;
        }
    }
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            // Only order rows with id ll_lay react. The object must be that row's OrderBean, whose
            // order number is passed to the details screen.
            case R.id.ll_lay:
                OrderBean orderBean = (OrderBean) object;
                Intent intent=new Intent(getActivity(),OrderDetailsActivity.class);
                intent.putExtra("orderNo",orderBean.getOrderNo());
                getActivity().startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // Messages are told apart by their flag text. Flags not listed here get only the base
        // class handling above.
        String tag = msg.getFlagText();
        if (tag.equals(EventConstants.FLAG_HOME_TODAY_WEATHER)) {
            final Map<String, String> weather = (Map<String, String>) msg.getObject();
            // DayOrNight is true for hours 0–5 and 18–23. In those hours the night fields figure2
            // and status2 are used with Constants.NIGHT; at other hours figure1 and status1 are
            // used with Constants.DAY.
            if (DayOrNight()) {
                glideRequestManager.load(Constants.
                        SINA_WEATHER_PICTURE + weather.get("figure2")+
                        Constants.NIGHT).
                        centerCrop().dontAnimate().thumbnail(0.5f).
                        placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivWeather);
                // Both branches show temperature2 first and temperature1 second in the range.
                tvToday.setText(weather.get("status2") + " " + weather.get("temperature2") + "~" + weather.get("temperature1"));
                tvDate.setText(weather.get("savedate_life") + " " + getWeek());
                // The saved URL and texts are what readWeather shows on the next init, before
                // fresh data arrives.
                saveWeather((Constants.
                        SINA_WEATHER_PICTURE + weather.get("figure2")+
                        Constants.NIGHT),tvToday.getText().toString(),tvDate.getText().toString());
            } else {
                glideRequestManager.load(Constants.
                        SINA_WEATHER_PICTURE + weather.get("figure1")+
                        Constants.DAY).
                        centerCrop().dontAnimate().thumbnail(0.5f).
                        placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivWeather);
                tvToday.setText(weather.get("status1")+ " " + weather.get("temperature2") + "~" + weather.get("temperature1"));
                tvDate.setText(weather.get("savedate_life") + " " + getWeek());
                saveWeather((Constants.
                        SINA_WEATHER_PICTURE + weather.get("figure1")+
                        Constants.DAY),tvToday.getText().toString(),tvDate.getText().toString());
            }
        } else if (tag.equals(EventConstants.FLAG_HOME_TOMMORROW_WEATHER)) {
            final Map<String, String> weather = (Map<String, String>) msg.getObject();
            // Tomorrow's line always uses status1, with no day or night choice.
            tvTomorrow.setText("明日 "+weather.get("status1") + " " + weather.get("temperature2") + "~" + weather.get("temperature1"));
            saveWeather2(tvTomorrow.getText().toString());
        } else if (tag.equals(EventConstants.FLAG_HOME_CHINA_WEATHER)) {
            // getJsionWeather posts this list only when it has at least two entries, so indices 0
            // and 1 exist.
            final List<JSONObject> weather = (List<JSONObject>) msg.getObject();
            JSONObject today=weather.get(0);
            JSONObject tomorrow=weather.get(1);
            // low and high are split on spaces and the second token is kept, so a value such as "x
            // 12" shows as "12". A value without a space throws ArrayIndexOutOfBoundsException
            // here.
            tvToday.setText(today.getString("type") + " " + today.getString("low").split(" ")[1] + "~" + today.getString("high").split(" ")[1]);
            tvTomorrow.setText("明日 "+tomorrow.getString("type") + " " + tomorrow.getString("low").split(" ")[1] + "~" + tomorrow.getString("high").split(" ")[1]);
            // The date is the current yyyy-MM month, a dash, and the forecast's date text with one
            // character replaced by a space.
            tvDate.setText(getYearMonth() + "-"+today.getString("date").replace("日"," "));
            if (DayOrNight()) {
                // The icon name is the pinyin of the weather type text, placed between the same
                // picture base URL and day or night suffix that the XML branch uses.
                glideRequestManager.load(Constants.
                        SINA_WEATHER_PICTURE + PinyinUtils.getPingYin(today.getString("type"))+
                        Constants.NIGHT).
                        centerCrop().dontAnimate().thumbnail(0.5f).
                        placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivWeather);
                saveWeather((Constants.
                        SINA_WEATHER_PICTURE +PinyinUtils.getPingYin(today.getString("type"))+
                        Constants.NIGHT),tvToday.getText().toString(),tvDate.getText().toString());
            } else {
                glideRequestManager.load(Constants.
                        SINA_WEATHER_PICTURE + PinyinUtils.getPingYin(today.getString("type"))+
                        Constants.DAY).
                        centerCrop().dontAnimate().thumbnail(0.5f).
                        placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivWeather);
                saveWeather((Constants.
                        SINA_WEATHER_PICTURE +PinyinUtils.getPingYin(today.getString("type"))+
                        Constants.DAY),tvToday.getText().toString(),tvDate.getText().toString());
            }
            saveWeather2(tvTomorrow.getText().toString());
        }
        else if (tag.equals(EventConstants.FLAG_ORDER_ADD)) {//刷新
            // An added order reloads banners and counts the same way a pull to refresh does.
            loadData();
        }
    }
    /**
     * Refreshes only the pending-order badge. Unlike loadData, it does not check for an empty shop
     * id first.
     */
    public void refreshOrder() {
        orderLogic.getOrderGroupNum(R.id.getOrderGroupNum,userInfo.getShopId(),String.valueOf(userInfo.getId()),"online");
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getBanner:
                // The old list is emptied before the reference is replaced. From then on, the
                // banner click handler reads the new list.
                if(operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (infos != null && infos.size() > 0) {
                        infos.clear();
                    }
                    infos = (List<BannerBean>) infoResult.getExtraObj();
                    // An empty or null result hides the banner container, and nothing in this
                    // class sets it visible again.
                    if (infos == null || infos.size() == 0) {
                        framelayout.setVisibility(View.GONE);
                    }
                    if (infos != null) {
                        List<String> networkImages = new ArrayList<>();
                        for (int i = 0; i < infos.size(); i++) {
                            // Each page URL is the picture server prefix plus the entry's file
                            // path. The pages keep the order of infos, so a clicked position maps
                            // back to its entry.
                            networkImages.add(Constants.IP_PORT_DEFAULT_PICTURE + infos.get(i).getFilePath());
                        }
                        // The pages turn every 2000 ms, with one indicator drawable for the
                        // current page and one for the others.
                        convenientBanner.setPages(
                                new CBViewHolderCreator<ImageAdapter>() {
                                    @Override
                                    public ImageAdapter createHolder() {
                                        return new ImageAdapter();
                                    }
                                }, networkImages)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .startTurning(2000);
                    }
                }
                break;
            case R.id.getDayOrderList:
                List<DayOrderBean> dayOrderBeans= (List<DayOrderBean>) infoResult.getExtraObj();
                // Example: entries with counts "3" and "5", the second dated today in yyyy-MM-dd,
                // give a month total of 8 and show "5" as today's appointments. Entries with a
                // null count are skipped for both totals.
                int monthOrderNumber=0;
                // An empty or null list leaves both counters unchanged. A count that is not a
                // whole number makes parseInt throw NumberFormatException.
                if(dayOrderBeans!=null&&dayOrderBeans.size()!=0)
                {
                    for(int i=0;i<dayOrderBeans.size();i++)
                    {
                        if(dayOrderBeans.get(i).getOrderNum()!=null)
                        {
                            monthOrderNumber+=Integer.parseInt(dayOrderBeans.get(i).getOrderNum());
                            if(getYearMonthDay().equals(dayOrderBeans.get(i).getDayTime()))
                            {
                                tvAppointmentNumber.setVisibility(View.VISIBLE);
                                tvAppointmentNumber.setText(dayOrderBeans.get(i).getOrderNum());
                            }
                        }
                    }
                    tvMonthOrderNumber.setText(monthOrderNumber+"");
                }
                break;
            case R.id.getOrderGroupNum:
                OrderGroupNumBean bean=(OrderGroupNumBean) infoResult.getExtraObj();
                if(bean!=null)
                {
                    // A stay value of "0" hides the badge but keeps its space in the layout; any
                    // other value is shown as the badge text.
                    if(bean.getStay().equals("0"))
                    {
                        tvOrderNum.setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        tvOrderNum.setVisibility(View.VISIBLE);
                        tvOrderNum.setText(bean.getStay());
                    }
                }
                else
                {
                    // A missing result hides the badge too.
                    tvOrderNum.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getBanner:
                if(operatorTexT.equals("down")) {
                    // On failure the refresh indicator stops, the banner gets an empty page list,
                    // and the server's description is shown as a toast.
                    refresh.setRefreshing(false);
                    List<String> networkImages = new ArrayList<>();
                    convenientBanner.setPages(
                            new CBViewHolderCreator<ImageAdapter>() {
                                @Override
                                public ImageAdapter createHolder() {
                                    return new ImageAdapter();
                                }
                            }, networkImages)
                            .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                            .startTurning(2000);
                    showToast(infoResult.getDesc());

                }
                break;
            case R.id.getOrders:
                if(operatorTexT.equals("down")) {
                }
                break;
        }
    }

    /**
     * Lets other code update the greeting. An empty or null name leaves the current title.
     */
    public void setUserName(String name) {
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText("Hi!" + name);
        }
    }

    /**
     * Unbinding here clears the view fields when the view goes away, and onDestroy calls unbind
     * again afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //地图定位
    public LocationClient mLocationClient = null;
    /**
     * city is recorded on every fix, even when it is null. Only a network fix with a city starts
     * the weather request. GPS and offline fixes with a city just stop the client, and any other
     * fix leaves it running for the next scan.
     */
    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            city = location.getCity();
            if (location.getLocType() == BDLocation.TypeGpsLocation){
                if (location.getCity() != null){
                    mLocationClient.stop();
                }
            }else if (location.getLocType() == BDLocation.TypeNetWorkLocation){
                if (location.getCity() != null){
                    getJsionWeather(Constants.CHINA_WEATHER+location.getCity(),EventConstants.FLAG_HOME_CHINA_WEATHER);
                    mLocationClient.stop();
                }
            }
            else if (location.getLocType() == BDLocation.TypeOffLineLocation){
                if (location.getCity() != null){
                    mLocationClient.stop();
                }
            }
        }

    };
    /**
     * Requests high-accuracy fixes in bd09ll coordinates every 3000 ms. Address details are
     * switched on so that fixes carry the city the listener reads.
     */
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        int span=3000;
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }
    //判断当前时间是白天还是夜晚
    private Boolean DayOrNight()
    {
        // The system 12/24-hour setting only picks which helper runs; a null or "24" value uses
        // getCurrentTime.
        String timeFormat = android.provider.Settings.System.getString(getActivity().getContentResolver(), android.provider.Settings.System.TIME_12_24);
        if(timeFormat==null||"24".equals(timeFormat)){
            if (getCurrentTime()){
                return true;
            }
            else
            {
                return false;
            }
        }else{
            // Both helpers read the hour in 24-hour form, so either way the result is true for 0–5
            // and 18–23. At 20:00 the hour text is "20" and the result is true; at 07:00 it is
            // false.
            if (getCuttentTime2(Calendar.getInstance().get(Calendar.AM_PM))){
                return true;
            }else{
                return false;
            }
        }

    }

    /**
     * Returns true for hours 0–5 and 18–23 in the default time zone, and handlerMeg treats true as
     * night.
     */
    private boolean getCurrentTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String hour = sdf.format(new Date());
        int result = Integer.parseInt(hour);

        if(result>=0&&result<6)
        {
            return true;
        }
        else if(result>=18&&result<24)
        {
            return true;
        }
        return false;
    }

    /**
     * i is Calendar.AM_PM. AM returns true only for hours 0–5, and PM only for hours 18–23.
     */
    private boolean getCuttentTime2(int i){
        boolean isAm;
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String hour = sdf.format(new Date());
        int result = Integer.parseInt(hour);
        if(i==Calendar.AM){

            if(result>=0&&result<6)
            {
                isAm=true;
            }
            else
            {
                isAm=false;
            }

        }else{

            // result is a 24-hour value, so the evening hours are 18-23
            if(result>=18&&result<24)
            {
                isAm=true;
            }
            else
            {
                isAm=false;
            }

        }
        return isAm;
    }
    //解析xml
    private Map<String, String> xmlToMap(String xml) {
        Map<String, String> map = new HashMap<>();
        try {
            SAXReader reader = new SAXReader();
            // Turning off external general and parameter entities stops the parser from loading
            // outside content named in the XML. If the parser rejects a feature, the error is
            // printed and parsing goes on.
            try {
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException e) {
                e.printStackTrace();
            }
            Document document = reader.read(new StringReader(xml));

            Element rootElement = document.getRootElement();
            // Only the first Weather child of the root is read. Each of its children becomes a
            // name-to-trimmed-text entry, and a later duplicate name replaces an earlier one. A
            // parse failure returns an empty map. A missing Weather element throws
            // NullPointerException out of this method, since only DocumentException is caught.
            Element weatherElement = rootElement.element("Weather");
            for (Iterator<Element> it = weatherElement.elementIterator(); it.hasNext();) {
                Element e = it.next();
                map.put(e.getName(), e.getTextTrim());
            }
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        //多条数据没有解析
        return map;
    }
    private void getXmlWeather(String path, final String flag) {

        // Each call builds its own OkHttpClient and runs asynchronously. The flag both tags the
        // request and marks the posted message, so handlerMeg can tell today's result from
        // tomorrow's.
        OkHttpClient okhttpCldent = new OkHttpClient();
        Request request = new Request.Builder()
                .url(path)
                .tag(flag)
                .build();
        Call call = okhttpCldent.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {


                    MsgBean msgBean =new MsgBean();
                    msgBean.setFlag(flag);
                    // Any error while reading or parsing the body, including one from xmlToMap, is
                    // caught below, and then nothing is posted.
                    msgBean.setObject(xmlToMap(response.body().string()));
                    getEventBus().post(msgBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //json数据的解析

    private void getJsionWeather(String path, final String flag) {

        OkHttpClient okhttpCldent = new OkHttpClient();
        Request request = new Request.Builder()
                .url(path)
                .tag(flag)
                .build();
        Call call = okhttpCldent.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The forecast list sits under data.forecast in the JSON body.
                    String jsonStirng=JSON.parseObject(response.body().string()).getString("data");
                    Map map=JSON.parseObject(jsonStirng);
                    List<JSONObject> list = (List<JSONObject>) map.get("forecast");
                    // Fewer than two entries falls back to the XML source for the city last seen
                    // by the location listener. A missing forecast throws into the catch block
                    // below and skips that fallback.
                    if(list.size()>=2) {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(flag);
                        msgBean.setObject(list);
                        getEventBus().post(msgBean);
                    }
                    else
                    {
                        getSinaWeather(city);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String getWeek()
    {
        Calendar calendar= Calendar.getInstance();
        String week;
        // Maps the weekday to a fixed label. The default case only covers values outside
        // Calendar's seven weekdays.
        switch (calendar.get(Calendar.DAY_OF_WEEK)){
            case Calendar.SUNDAY:
                week="星期日";
                break;
            case Calendar.MONDAY:
                week="星期一";
                break;
            case Calendar.TUESDAY:
                week="星期二";
                break;
            case Calendar.WEDNESDAY:
                week="星期三";
                break;
            case Calendar.THURSDAY:
                week="星期四";
                break;
            case Calendar.FRIDAY:
                week="星期五";
                break;
            case Calendar.SATURDAY:
                week="星期六";
                break;
            default:
                week="";
                break;
        }

        return week;
    }
    private String getYearMonth()
    {
        // Uses the default locale and time zone. This yyyy-MM text is both the month sent to
        // getDayOrderList and the prefix of the forecast date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(new Date());
    }
    private String getYearMonthDay()
    {
        // Compared with each DayOrderBean's day time, so both must use the yyyy-MM-dd form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }
    private void saveWeather(String weatherPicture,String weatherTemperatureToday,String weatherDate)
    {
        // readWeather reads these same keys back, so renaming one on only one side loses the
        // cached value.
        spdbHelper.putString("weatherPicture",weatherPicture);
        spdbHelper.putString("weatherTemperatureToday",weatherTemperatureToday);
        spdbHelper.putString("weatherDate",weatherDate);
    }
    private void saveWeather2(String weatherTemperatureTomorrow)
    {
        // Tomorrow's text is saved separately because it arrives in a different message from
        // today's.
        spdbHelper.putString("weatherTemperatureTomorrow",weatherTemperatureTomorrow);

    }
    private void readWeather()
    {
        // The empty defaults cover the first run, before any weather has been saved.
        glideRequestManager.load(spdbHelper.getString("weatherPicture","")).
                centerCrop().dontAnimate().thumbnail(0.5f).
                placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivWeather);
        tvToday.setText(spdbHelper.getString("weatherTemperatureToday",""));
        tvTomorrow.setText(spdbHelper.getString("weatherTemperatureTomorrow",""));
        tvDate.setText(spdbHelper.getString("weatherDate",""));
    }
    private void getSinaWeather(String cityString)
    {
        try {
            // Only the text before the first split character is used, and a name without that
            // character passes through whole. A null name throws here and is caught below, so no
            // request is made.
            String city[]=cityString.split("市");
            // The city is URL-encoded in gb2312. The same URL is requested twice, once ending in
            // "0" for today and once in "1" for tomorrow, each with its own flag.
            getXmlWeather(Constants.SINA_WEATHER+URLEncoder.encode(city[0],"gb2312")+Constants.SINA_WEATHER_TAIL+"0",EventConstants.FLAG_HOME_TODAY_WEATHER);//今天的天气
            getXmlWeather(Constants.SINA_WEATHER+URLEncoder.encode(city[0],"gb2312")+Constants.SINA_WEATHER_TAIL+"1",EventConstants.FLAG_HOME_TOMMORROW_WEATHER);//明天的天气
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
