/*
 * Shows the customers of the current user's shop on a Baidu map and in a list, filtered by a
 * province/city/district cascade and by a sales rank. init builds the list adapters, the map, the
 * location client and the info-window view, then starts a background read of the area tree.
 * Results from CustomerLogic and AreaTask come back through onSuccess and onFail, keyed by message
 * id. Taps in the three area lists, the rank list and the info window all arrive in onOptClick,
 * which sets provinceId, cityId, areaId and rankId and calls reloadData. The returned customers
 * are grouped by pinyin initial for the list and drawn as markers. Location fixes and the
 * orientation sensor together drive the "my location" arrow.
 */
package com.veltevik.ui.home;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.AreaBean;
import com.veltevik.logic.customer.model.CustomerBeanNew;
import com.veltevik.logic.customer.model.RankBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.CustomerDetailsActivityNew2;
import com.veltevik.ui.customer.task.AreaTask;
import com.veltevik.ui.customer.utils.RotateUtils;
import com.veltevik.ui.customer.view.PinyinComparator;
import com.veltevik.ui.home.adapter.CustomerMapListAdapter;
import com.veltevik.ui.home.adapter.MapLeftListAdapter;
import com.veltevik.ui.home.adapter.MapMiddleListAdapter;
import com.veltevik.ui.home.adapter.MapRankListAdapter;
import com.veltevik.ui.home.adapter.MapRightListAdapter;
import com.veltevik.util.Constants;
import com.veltevik.utils.GsonUtils;
import com.veltevik.util.PinyinUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomerMapFragment extends BaseFragment implements OptListener, SensorEventListener, OnGetGeoCoderResultListener {
    /**
     * Read back from the arguments in onCreate and sent as a filter with every customer-list
     * request. A missing argument becomes an empty string.
     */
    private String personelId = "";
    /**
     * Backing list shared with mCustomerListAdapter and passed to drawMapWidet. onSuccess clears
     * and refills it in place, so both always read the same instance.
     */
    private List<CustomerBeanNew> datas = new ArrayList<>();
    private CustomerMapListAdapter mCustomerListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The customer list. moveToPosition scrolls it through mLinearLayoutManager.
     */
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerViewCommon;
    private UserInfo userInfo;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    /**
     * Arrow beside the area header. RotateUtils turns it, and its drawable switches between black
     * and red as the area panel opens and closes.
     */
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @Bind(R.id.mapview)
    MapView mapview;
    @Bind(R.id.ll_location)
    LinearLayout llLocation;
    @Bind(R.id.ll_rank)
    LinearLayout llRank;
    /**
     * Top level of the area cascade, filled from the cache read or the network in onSuccess. When
     * an entry is picked, its getList() fills the middle list.
     */
    private List<AreaBean> areaBeanListLeft;
    private MapLeftListAdapter mapLeftListAdapter;
    private LinearLayoutManager leftManger;
    @Bind(R.id.ry_location_left)
    RecyclerView ryLocationLeft;
    private LinearLayoutManager middleManger;
    @Bind(R.id.ry_location_middle)
    RecyclerView ryLocationMiddle;
    /**
     * Middle level. It is refilled from the picked left entry's children and emptied whenever the
     * left selection changes.
     */
    private List<AreaBean> areaBeanListMiddle;
    private MapMiddleListAdapter mapMiddleListAdapter;
    @Bind(R.id.ry_location_right)
    RecyclerView ryLocationRight;
    private LinearLayoutManager rightManger;
    /**
     * Third level, refilled from the picked middle entry's children and emptied whenever a higher
     * level changes.
     */
    private List<AreaBean> areaBeanListRight;
    private MapRightListAdapter mapRightListAdapter;
    @Bind(R.id.ry_location_rank)
    RecyclerView ryLocationRank;
    private LinearLayoutManager rankManger;
    @Bind(R.id.ll_select_location)
    LinearLayout llSelectLocation;
    /**
     * Rank choices from the getrRankList request. ll_rank opens the rank panel only when this list
     * has entries; otherwise the tap requests the ranks again.
     */
    private List<RankBean> rankBeanList;
    private MapRankListAdapter mapRankListAdapter;
    private CustomerLogic customerLogic;
    private AreaTask areaTask;
    /**
     * Filter ids sent with each customer-list request, where an empty string means no filter on
     * that level. Picking a higher level resets every lower id to empty.
     */
    private String rankId = "";
    private String cityId = "";
    private String provinceId = "";
    private String areaId = "";
    /**
     * Display names that match the ids. They build the header text and the geocode address, and
     * stay null until a selection is made.
     */
    private String rankName;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private float direction;
    /**
     * Set when a rank is picked, so the next customer list recentres the map on a customer through
     * reverse geocoding. drawMapWidet clears it after one use, and a failed list request clears it
     * too.
     */
    private boolean isUseGeo=false;
    /**
     * -1.0F means one full own height above.
     * showAnimation slides in from above, and hiddenAnimation slides up out of place by its own
     * height.
     */
    private TranslateAnimation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    private TranslateAnimation hiddenAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
    /**
     * Stores the person id in the arguments Bundle, which survives the fragment being recreated;
     * onCreate reads it back.
     */
    public static CustomerMapFragment newInstance(String personelId) {//工厂模式启动Normal
        CustomerMapFragment fragment = new CustomerMapFragment();
        Bundle bl = new Bundle();
        bl.putString("personelId", personelId);
        fragment.setArguments(bl);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to have been built through newInstance, because getArguments()
        // returns null when no arguments were set.
        personelId = getArguments().getString("personelId");
        if (personelId==null){
            personelId = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every @Bind field stays null until ButterKnife.bind runs here on the inflated view.
        View view = inflater.inflate(R.layout.fragment_customer_map, null);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * 重新加载数据
     */
    public void reloadData() {
        //获取客户列表数据
        customerLogic.getCustomerMapList(R.id.getCustomerList, userInfo.getShopId(), personelId, rankId, cityId, areaId, provinceId);
    }

    /**
     * Sends the customer-list and rank-list requests together, and each result returns on its own
     * through onSuccess. customerLogic and userInfo must already be set by init.
     */
    @Override
    public void loadData() {
        //获取客户列表数据
        customerLogic.getCustomerMapList(R.id.getCustomerList, userInfo.getShopId(), personelId, rankId, cityId, areaId, provinceId);
        //获取销售排名列表
        customerLogic.getrRankList(R.id.getrRankList,userInfo.getShopId(), userInfo.getId() + "");
    }

    /**
     * Order matters here. customerLogic and userInfo are needed by every later request,
     * initBaiDuMap creates mSearch for the area handlers, and initRecycleView must create the area
     * lists before the area read reports back.
     */
    @Override
    public void init() {
        customerLogic = new CustomerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        mCustomerListAdapter = new CustomerMapListAdapter(getActivity(), datas, R.layout.fragment_customer_map_item, this);
        mRecyclerViewCommon.setAdapter(mCustomerListAdapter);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewCommon.setLayoutManager(mLinearLayoutManager);
        initBaiDuMap();
        initView();
        initRecycleView();
        // Started last, because its result is written into areaBeanListLeft and
        // mapLeftListAdapter, which initRecycleView creates.
        initAreaTask();
    }

    /**
     * Inflates a single info-window view and keeps its children in fields. Each marker tap refills
     * and reuses this same view instead of inflating a new one.
     */
    private void initView() {
        viewInfowindow = LayoutInflater.from(getContext()).inflate(R.layout.customer_map_infowindow, null);
        simpleDraweeView = (SimpleDraweeView) viewInfowindow.findViewById(R.id.simpleDraweeView);
        tv_customer_name = (TextView) viewInfowindow.findViewById(R.id.tv_customer_name);
        tv_address = (TextView) viewInfowindow.findViewById(R.id.tv_address);
        tv_telephone = (TextView) viewInfowindow.findViewById(R.id.tv_telephone);
        navigation = (ImageView) viewInfowindow.findViewById(R.id.navigation);
    }
    //自定义气泡实现 定位
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Created and started in initBaiDuMap, and stopped in onDestroy.
     */
    LocationClient mLocClient;
    private BaiduMap mBaiduMap;
    private SensorManager mSensorManager;
    /**
     * Heading last drawn on the map, in degrees. onSensorChanged compares each new reading against
     * it.
     */
    private Double lastX = 0.0;
    /**
     * Heading used for every MyLocationData built here, from both location fixes and sensor
     * events, so the arrow keeps its direction between updates.
     */
    private int mCurrentDirection = 0;
    /**
     * Last fix and its accuracy radius, reused by onSensorChanged so a change of heading does not
     * move the dot. All stay 0.0 until the first fix.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private MyLocationData locData;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Cleared on the first fix, so only that fix recentres and zooms the map; later fixes only
     * move the dot.
     */
    boolean isFirstLoc = true;// 是否首次定位
    BitmapDescriptor mCurrentMarker;
    private SimpleDraweeView simpleDraweeView;
    private TextView tv_customer_name;
    private TextView tv_address;
    private TextView tv_telephone;
    private ImageView navigation;
    private View viewInfowindow;
    private static final int accuracyCircleFillColor = 0xAAFFFF88;//圆圈区域颜色
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;//圆圈边界颜色

    //地图
    private void initBaiDuMap() {
        // 获取传感器管理服务
        mSensorManager = (SensorManager) getActivity()
                .getSystemService(Context.SENSOR_SERVICE);
        // Takes the map from the bound MapView, so this needs ButterKnife.bind to have run.
        mBaiduMap = mapview.getMap();
        // 定位初始化
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        //地图显示状态，三种不同的模式：普通、跟随、罗盘
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null));
        // overlook(0) sets the tilt to zero, which gives a flat top-down view.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.overlook(0);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll asks for coordinates in Baidu's own latitude/longitude system, the one the map
        // draws in.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms, so onReceiveLocation runs about once a second while the
        // client is started.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // A tap on empty map closes any open info window, while a tap on a point of interest does
        // nothing.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        // Each marker carries its customer in its extra Bundle under "customerBeanNew", put there
        // by drawMapWidet. The handler fills the shared info-window view from that customer and
        // returns true to consume the tap.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            @Override
            public boolean onMarkerClick(Marker marker) {
                //infoWindow
                CustomerBeanNew customerBeanNew = (CustomerBeanNew) marker.getExtraInfo().get("customerBeanNew");
                // The avatar address is the picture base address with the customer's header path
                // appended.
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + customerBeanNew.getCustomerHeader());
                simpleDraweeView.setImageURI(uri);
                tv_address.setText("地址：" + customerBeanNew.getAddress());
                tv_telephone.setText("电话：" + customerBeanNew.getCustomerPhone());
                tv_customer_name.setText(customerBeanNew.getCustomerName());
                // The listener is replaced on every marker tap, so the navigation icon always
                // targets the customer whose window is open.
                navigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptClick(v, customerBeanNew);
                    }
                });
                // A y offset of 0 anchors the window at the marker's own position.
                InfoWindow infoWindow = new InfoWindow(viewInfowindow, marker.getPosition(), 0);
                mBaiduMap.showInfoWindow(infoWindow);
                return true;
            }
        });
        // Results come back to this fragment's onGetGeoCodeResult and onGetReverseGeoCodeResult.
        // onDestroy releases the GeoCoder.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Each filter list gets its own empty backing list and adapter. Later updates change these
     * lists in place and call notifyDataSetChanged, so the list objects must never be replaced.
     * All four adapters report taps to onOptClick.
     */
    private void initRecycleView() {
        rankManger = new LinearLayoutManager(getContext());
        rankBeanList = new ArrayList<>();
        mapRankListAdapter = new MapRankListAdapter(getContext(), rankBeanList, R.layout.customer_map_location_rank_item, this);
        ryLocationRank.setLayoutManager(rankManger);
        ryLocationRank.setAdapter(mapRankListAdapter);
        //左
        leftManger = new LinearLayoutManager(getContext());
        areaBeanListLeft = new ArrayList<>();
        mapLeftListAdapter = new MapLeftListAdapter(getContext(), areaBeanListLeft, R.layout.customer_map_location_left_item, this);
        ryLocationLeft.setLayoutManager(leftManger);
        ryLocationLeft.setAdapter(mapLeftListAdapter);

        //中
        middleManger = new LinearLayoutManager(getContext());
        areaBeanListMiddle = new ArrayList<>();
        mapMiddleListAdapter = new MapMiddleListAdapter(getContext(), areaBeanListMiddle, R.layout.customer_map_location_middle_item

                , this);
        ryLocationMiddle.setLayoutManager(middleManger);
        ryLocationMiddle.setAdapter(mapMiddleListAdapter);

        //右
        rightManger = new LinearLayoutManager(getContext());
        areaBeanListRight = new ArrayList<>();
        mapRightListAdapter = new MapRightListAdapter(getContext(), areaBeanListRight, R.layout.customer_map_location_right_item, this);
        ryLocationRight.setLayoutManager(rightManger);
        ryLocationRight.setAdapter(mapRightListAdapter);

    }
    /**
     * The name given here is the same one writeArea later uses when saving the tree fetched from
     * the server.
     */
    private void initAreaTask() {
        areaTask = new AreaTask(getContext(), R.id.areaTask, this, "areaMap");
        //开启读取线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                areaTask.run();
            }
        }).start();
    }

    /**
     * Takes each fix from mLocClient, stores it, moves the location dot, and copies the position
     * into the navigation start point.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapview is null once onDestroyView or onDestroy has run, so fixes that arrive after
            // that are dropped.
            if (location == null || mapview == null)
                return;
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // These become the start point passed to intentMap when a navigation icon is tapped.
            // They stay 0.0 until the first fix.
            LONGTITUDE_QIDIAN = mCurrentLon;
            LATITUDE_QIDIAN = mCurrentLat;

            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }


    /**
     * 获取传感器的改变
     *
     * @param sensorEvent
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For the orientation sensor, values[DATA_X] is the azimuth in degrees.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // The arrow is redrawn only when the heading differs by more than 1 degree from the
        // heading last drawn. Because lastX is updated only on a redraw, a turn of 0.6 degrees
        // per event (10.0, 10.6, 11.2) redraws once the total exceeds 1 degree.
        if (Math.abs(x - lastX) > 1.0) {
            lastX = x;
            // The heading is cut to whole degrees, so 123.9 draws as 123.
            mCurrentDirection = (int) x;
            // Rebuilt from the last stored fix so that only the direction changes.
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * If item n is on screen, the list scrolls by that child's top so n lands at the top.
     * Otherwise scrollToPosition only brings n into view. getChildAt counts attached children
     * only, so the index is n - firstItem; with the first visible item at 5 and n = 7, child 2 is
     * read.
     */
    public void moveToPosition(int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerViewCommon.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerViewCommon.getChildAt(n - firstItem).getTop();
            mRecyclerViewCommon.scrollBy(0, top);
        } else {
            mRecyclerViewCommon.scrollToPosition(n);
        }

    }

    /**
     * One tap handler for every adapter and the info window. The view id picks the case, and obj
     * is the tapped item, so each cast must match its id.
     */
    @Override
    public void onOptClick(View v, Object obj) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_buyer:
                // A customer row. The details screen receives the id as a string extra.
                CustomerBeanNew bean = (CustomerBeanNew) obj;
                intent = new Intent(getActivity(), CustomerDetailsActivityNew2.class);
                intent.putExtra("id", String.valueOf(bean.getId()));
                getActivity().startActivity(intent);
                break;
            // The start is the last location fix and the end is the customer's stored coordinates,
            // given to intentMap as strings.
            case R.id.navigation:
                CustomerBeanNew customerBeanNew = (CustomerBeanNew) obj;
                //调用百度app 百度导航
                intentMap(LATITUDE_QIDIAN,
                        LONGTITUDE_QIDIAN,
                        customerBeanNew.getLatitude(),
                        customerBeanNew.getLongitude(),
                        startPoint,
                        customerBeanNew.getAddress()
                );

                break;
            case R.id.tv_location_left: {
                AreaBean areaLeft = (AreaBean) obj;
                // An adapter index of -1 counts as nothing selected at this level. All lower
                // lists, ids and names are reset, and the header goes back to its default text.
                if (mapLeftListAdapter.getIndex() == -1) {
                    //向所有
                    if (areaBeanListMiddle != null) {
                        areaBeanListMiddle.clear();
                    }
                    if (areaBeanListRight != null) {
                        areaBeanListRight.clear();
                    }
                    mapMiddleListAdapter.setIndex(-1);
                    mapRightListAdapter.setIndex(-1);
                    mapMiddleListAdapter.setOldSelectTv(null);
                    mapRightListAdapter.setOldSelectTv(null);
                    mapMiddleListAdapter.notifyDataSetChanged();
                    mapRightListAdapter.notifyDataSetChanged();
                    provinceId = "";
                    cityId = "";
                    areaId = "";
                    provinceName = "";
                    cityName = "";
                    areaName = "";
                    tvLocation.setText("区域");

                } else {
                    // For a concrete province, its children fill the middle list, the right list
                    // empties, and the province code becomes the only area filter.
                    if (areaBeanListMiddle != null) {
                        areaBeanListMiddle.clear();
                        List<AreaBean> dataList2 = areaLeft.getList();
                        if (dataList2 != null) {
                            areaBeanListMiddle.addAll(dataList2);
                        }
                    }
                    if (areaBeanListRight != null) {
                        areaBeanListRight.clear();
                    }
                    mapMiddleListAdapter.setIndex(-1);
                    mapRightListAdapter.setIndex(-1);

                    mapMiddleListAdapter.setOldSelectTv(null);
                    mapRightListAdapter.setOldSelectTv(null);
                    mapMiddleListAdapter.notifyDataSetChanged();
                    mapRightListAdapter.notifyDataSetChanged();
                    provinceId = areaLeft.getCode();
                    cityId = "";
                    areaId = "";
                    provinceName = areaLeft.getName();
                    cityName = "";
                    areaName = "";
                    tvLocation.setText(provinceName );
                    // Picking the "不限" entry closes every panel and reloads at once, since there
                    // is nothing lower to choose.
                    if("不限".equals(provinceName)){
                        ryLocationLeft.setVisibility(View.GONE);
                        ryLocationMiddle.setVisibility(View.GONE);
                        ryLocationRank.setVisibility(View.GONE);
                        ryLocationRight.setVisibility(View.GONE);
                        RotateUtils.rotateArrow(ivArrowLeft, false);
                        ivArrowLeft.setImageResource(R.drawable.arrow_black);
                        tvLocation.setTextColor(getColor(getContext(), R.color.graw_word_map));
                        tvLocation.setText(provinceName);
                        reloadData();
                    }
                }

                break;

            }
            case R.id.tv_location_middle: {

                AreaBean areaMiddle = (AreaBean) obj;
                // With no city selected, the city and district filters are cleared, leaving only
                // the province.
                if (mapMiddleListAdapter.getIndex() == -1) {
                    //向所有
                    if (areaBeanListRight != null) {
                        areaBeanListRight.clear();
                    }
                    mapRightListAdapter.setIndex(-1);
                    mapRightListAdapter.setOldSelectTv(null);
                    mapRightListAdapter.notifyDataSetChanged();
                    cityId = "";
                    areaId = "";
                    cityName = "";
                    areaName="";
                    tvLocation.setText(provinceName );
                } else {
                    if (areaBeanListRight != null) {
                        areaBeanListRight.clear();
                        List<AreaBean> dataList2 = areaMiddle.getList();
                        if (dataList2 != null) {
                            areaBeanListRight.addAll(dataList2);
                        }
                    }
                    mapRightListAdapter.setIndex(-1);
                    mapRightListAdapter.setOldSelectTv(null);
                    mapRightListAdapter.notifyDataSetChanged();
                    // A concrete city replaces any district choice and refills the right list with
                    // its children.
                    cityId = areaMiddle.getCode();
                    areaId = "";
                    cityName = areaMiddle.getName();
                    areaName = "";
                    tvLocation.setText(provinceName + "/" +cityName);
                    if("不限".equals(cityName)){
                        ryLocationLeft.setVisibility(View.GONE);
                        ryLocationMiddle.setVisibility(View.GONE);
                        ryLocationRank.setVisibility(View.GONE);
                        ryLocationRight.setVisibility(View.GONE);
                        RotateUtils.rotateArrow(ivArrowLeft, false);
                        ivArrowLeft.setImageResource(R.drawable.arrow_black);
                        tvLocation.setTextColor(getColor(getContext(), R.color.graw_word_map));
                        // The header falls back to the province name alone before the reload and
                        // geocode run.
                        tvLocation.setText(provinceName);
                        reloadData();
                        mSearch.geocode(new GeoCodeOption()
                                .city(cityName)
                                //地址
                                .address(provinceName + cityName + areaName));
                    }
                }

                break;

            }
            case R.id.tv_location_right: {

                AreaBean areaRight = (AreaBean) obj;
                // A district tap always reaches the geocode below, even when the selection was
                // cleared.
                if (mapRightListAdapter.getIndex() == -1) {
                    //向所有
                    areaId = "";
                    areaName = "";
                    tvLocation.setText(provinceName + "/" +cityName );
                } else {
                    // A concrete district closes every panel and reloads. A "不限" district keeps
                    // the header at province/city only.
                    areaId = areaRight.getCode();
                    areaName = areaRight.getName();
                    ryLocationLeft.setVisibility(View.GONE);
                    ryLocationMiddle.setVisibility(View.GONE);
                    ryLocationRank.setVisibility(View.GONE);
                    ryLocationRight.setVisibility(View.GONE);
                    RotateUtils.rotateArrow(ivArrowLeft, false);
                    ivArrowLeft.setImageResource(R.drawable.arrow_black);
                    tvLocation.setTextColor(getColor(getContext(), R.color.graw_word_map));
                    if("不限".equals(areaName)){
                        tvLocation.setText(provinceName + "/" +cityName );
                    }else {
                        tvLocation.setText(provinceName + "/" +cityName + "/" + areaName);
                    }
                    reloadData();
                }
                // The address is the names joined with no separator, so province P, city C and
                // district D give "PCD", and the city narrows the search. onGetGeoCodeResult then
                // recentres the map.
                mSearch.geocode(new GeoCodeOption()
                        .city(cityName)
                        //地址
                        .address(provinceName + cityName + areaName));
                break;

            }

            case R.id.tv_location_rank: {
                RankBean rankBean = (RankBean) obj;
                // A cleared rank leaves the panel open and sends no request; the rank filter is
                // dropped on the next reload.
                if (mapRankListAdapter.getIndex() == -1) {
                    rankId = "";
                    rankName = "";
                    tvRank.setText(rankName);

                }else{
                    rankId = rankBean.getId();
                    rankName = rankBean.getRank();
                    tvRank.setText(rankName);
                    ryLocationLeft.setVisibility(View.GONE);
                    ryLocationMiddle.setVisibility(View.GONE);
                    ryLocationRank.setVisibility(View.GONE);
                    ryLocationRight.setVisibility(View.GONE);
                    RotateUtils.rotateArrow(ivArrowRight, false);
                    ivArrowRight.setImageResource(R.drawable.arrow_black);
                    tvRank.setTextColor(getColor(getContext(), R.color.graw_word_map));
                    // Makes drawMapWidet recentre on the first customer that has a latitude once
                    // this reload returns.
                    isUseGeo = true;
                    reloadData();
                }
                break;
            }
        }

    }

    /**
     * Dispatches each async result by msg.what. msg.obj is cast to InfoResult, and its extra
     * object holds the list for that id.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:
                // datas is cleared and refilled in place, because the adapter and the markers read
                // this same list.
                if(datas!=null&&datas.size()>0){
                    datas.clear();
                }
                List<CustomerBeanNew> infos = (ArrayList<CustomerBeanNew>) infoResult.getExtraObj();
                // For a null or empty result, datas stays empty, and the drawMapWidet call below
                // clears every marker.
                if (infos != null && infos.size() > 0) {
                    // indexString records each section letter already seen, so only the first
                    // customer with a given letter shows its header letter. These flags are set in
                    // the incoming order, before sorting. For example, the pinyin sequence "wang",
                    // "li", "wu" marks W as shown, L as shown and the second W as hidden.
                    ArrayList<String> indexString = new ArrayList<>();
                    List<CustomerBeanNew> infosPingYing = new ArrayList<>();
                    List<CustomerBeanNew> infosOther = new ArrayList<>();
                    for (int i = 0; i < infos.size(); i++) {
                        //汉字转换成拼音
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        // Only the first pinyin character picks the section, so "zhang" gives "Z"
                        // and an empty pinyin gives "#". Any non-letter start also falls into "#".
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());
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
                    // Letter-sorted customers come first, followed by every "#" customer in its
                    // original order.
                    Collections.sort(infosPingYing, new PinyinComparator());
                    datas.addAll(infosPingYing);
                    datas.addAll(infosOther);
                    mCustomerListAdapter.setDataSource(datas);
                    mCustomerListAdapter.notifyDataSetChanged();
                } else
                    mCustomerListAdapter.notifyDataSetChanged();
                //在地图上绘制控件
                drawMapWidet(datas);
                break;
            case R.id.getrRankList:
                // The rank list is refilled in place for the rank adapter. A null result leaves it
                // empty.
                List<RankBean> dataList = (List<RankBean>) infoResult.getExtraObj();
                if (rankBeanList != null && rankBeanList.size() > 0) {
                    rankBeanList.clear();
                }
                if (dataList != null) {
                    rankBeanList.addAll(dataList);
                }
                mapRankListAdapter.notifyDataSetChanged();
                break;
            case R.id.areaTask:
                List<AreaBean> areabeans2 = (List<AreaBean>) infoResult.getExtraObj();
                // Cache result. Any earlier entries are replaced only when new data exists to
                // show.
                if (areaBeanListLeft != null && areaBeanListLeft.size() > 0) {
                    areaBeanListLeft.clear();
                }
                if (areaBeanListLeft != null && areabeans2 != null) {
                    areaBeanListLeft.addAll(areabeans2);
                    mapLeftListAdapter.notifyDataSetChanged();
                }
                // A null cache result means there is no stored tree, so the tree is fetched from
                // the server under R.id.areaTaskInternet while a progress message shows.
                if (areabeans2 == null) {
                    showProgress("正在获取地址信息....");
                    customerLogic.getMapAreaTask(R.id.areaTaskInternet);
                }
                break;
            case R.id.areaTaskInternet:
                List<AreaBean> areabeans = (List<AreaBean>) infoResult.getExtraObj();
                if (areaBeanListLeft != null && areaBeanListLeft.size() > 0) {
                    areaBeanListLeft.clear();
                }
                if (areaBeanListLeft != null && areabeans != null) {
                    areaBeanListLeft.addAll(areabeans);
                    mapLeftListAdapter.notifyDataSetChanged();
                }
                // The fetched tree is saved under the same name that AreaTask was given. The
                // progress shown for this fetch is hidden here, or in onFail if the fetch fails.
                writeArea(areabeans, "areaMap");
                hideProgress();
                break;
        }

    }

    /**
     * Serialises the list to JSON and writes it to area/<fileName>.txt on external storage,
     * replacing any earlier file. Nothing is written when storage is not mounted, and IO errors
     * are only printed.
     */
    private void writeArea(List<AreaBean> areaBeans, String fileName) {
        //数据格式
        String area = GsonUtils.getInstance().toJson(areaBeans);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 获取SD卡路径
            String path = Environment.getExternalStorageDirectory() + "/area";
            File file = new File(path, fileName + ".txt");
            // 如果文件不存在，先创建所在的文件夹
            if (!file.exists()) {
                File dir = new File(file.getParent());// 获得上级目录
                dir.mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {// 存在文件
                //清空文件
                file.delete();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 转换为字节数组
            byte[] bytes = area.getBytes();
            // getBytes() uses the platform default charset, so the names are stored in that
            // encoding.
            int areaLength = bytes.length;
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file.getPath());
                //数据写入
                // 将字节数组中指定长度的字节，写入到文件中
                out.write(bytes, 0, areaLength);
                // 关闭输出流
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // If write throws before the close above, the stream is closed here.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        // Only customer-list and rank failures show a toast; failures for other ids show no
        // toast here.
        switch (msg.what) {

            case R.id.getCustomerList:
                // Clearing isUseGeo keeps a later customer list from recentring the map.
                isUseGeo = false;
                showToast(infoResult.getDesc());
                break;
            case R.id.getrRankList:
                showToast(infoResult.getDesc());
                break;
            case R.id.areaTaskInternet:
                // Hides the progress that the cache-miss branch of onSuccess showed.
                hideProgress();
                break;
        }
    }

    /**
     * Destroys the MapView with the fragment's view and nulls it. The location listener and
     * onDestroy both check for that null.
     */
    @Override
    public void onDestroyView() {
        if (mapview != null) {
            mapview.onDestroy();
            mapview = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each header toggles its own panel. The open state is read from panel visibility, and the
     * highlight from the header's text colour.
     */
    @OnClick({R.id.ll_location, R.id.ll_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:

                // Closing the area panel applies the current selection: it reloads, and if a
                // province was chosen it also recentres the map by geocoding.
                if (ryLocationLeft.getVisibility() == View.VISIBLE) {//曾是选中状态
                    ryLocationLeft.setVisibility(View.GONE);
                    ryLocationMiddle.setVisibility(View.GONE);
                    ryLocationRank.setVisibility(View.GONE);
                    ryLocationRight.setVisibility(View.GONE);
                    RotateUtils.rotateArrow(ivArrowLeft, false);
                    tvLocation.setTextColor(getColor(getContext(), R.color.graw_word_map));
                    ivArrowLeft.setImageResource(R.drawable.arrow_black);
                    reloadData();
                    if (!TextUtils.isEmpty(provinceName)) {
                        mSearch.geocode(new GeoCodeOption()
                                .city(cityName)
                                //地址
                                .address(provinceName + cityName + areaName));
                    }
                } else {
                    ryLocationLeft.setVisibility(View.VISIBLE);
                    ryLocationMiddle.setVisibility(View.VISIBLE);
                    ryLocationRight.setVisibility(View.VISIBLE);
                    ryLocationRank.setVisibility(View.GONE);
                    // Only one header stays highlighted: opening the area panel resets the rank
                    // header if it was red.
                    if (tvRank.getCurrentTextColor() == getColor(getContext(), R.color.red_word)) {//曾经是别的颜色
                        RotateUtils.rotateArrow(ivArrowRight, false);
                        tvRank.setTextColor(getColor(getContext(), R.color.graw_word_map));
                        ivArrowRight.setImageResource(R.drawable.arrow_black);
                    }
                    RotateUtils.rotateArrow(ivArrowLeft, true);
                    tvLocation.setTextColor(getColor(getContext(), R.color.red_word));
                    ivArrowLeft.setImageResource(R.drawable.arrow_right_red);
                }
                break;
            case R.id.ll_rank:
                // With no ranks loaded, the tap only requests them again and opens nothing.
                if (rankBeanList != null && rankBeanList.size() != 0) {
                    if (ryLocationRank.getVisibility() == View.VISIBLE) {//曾是选中状态
                        ryLocationLeft.setVisibility(View.GONE);
                        ryLocationMiddle.setVisibility(View.GONE);
                        ryLocationRank.setVisibility(View.GONE);
                        ryLocationRight.setVisibility(View.GONE);
                        RotateUtils.rotateArrow(ivArrowRight, false);
                        reloadData();
                        tvRank.setTextColor(getColor(getContext(), R.color.graw_word_map));
                        ivArrowRight.setImageResource(R.drawable.arrow_black);
                    } else {
                        // The two area lists are made INVISIBLE rather than GONE, so they keep
                        // their layout space while the rank list shows.
                        ryLocationLeft.setVisibility(View.INVISIBLE);
                        ryLocationMiddle.setVisibility(View.INVISIBLE);
                        ryLocationRank.setVisibility(View.VISIBLE);
                        ryLocationRight.setVisibility(View.GONE);
                        if (tvLocation.getCurrentTextColor() == getColor(getContext(), R.color.red_word)) {//曾经是别的颜色
                            RotateUtils.rotateArrow(ivArrowLeft, false);
                            tvLocation.setTextColor(getColor(getContext(), R.color.graw_word_map));
                            ivArrowLeft.setImageResource(R.drawable.arrow_black);
                        }
                        RotateUtils.rotateArrow(ivArrowRight, true);
                        tvRank.setTextColor(getColor(getContext(), R.color.red_word));
                        ivArrowRight.setImageResource(R.drawable.arrow_right_red);
                    }
                } else {
                    customerLogic.getrRankList(R.id.getrRankList,userInfo.getShopId(), userInfo.getId() + "");
                }
                break;
        }
    }

    /**
     * First recentres the map if a rank was just picked, then replaces all markers with one for
     * each customer that has both coordinates.
     */
    private void drawMapWidet(List<CustomerBeanNew> cusList) {
        if(isUseGeo){
            //反地理编码，定位到地图中心
            int version =0;
            String lat = null, lon = null;
            // Stops at the first customer with a non-empty latitude and takes that customer's
            // longitude. If no customer has one, or the list is empty, no search is sent.
            for (int i = 0; i < cusList.size(); i++) {
                lat =cusList.get(i).getLatitude();
                lon = cusList.get(i).getLongitude();
                if(!TextUtils.isEmpty(lat)){
                    break;
                }
            }
            if(!TextUtils.isEmpty(lat)){
                LatLng ptCenter = new LatLng(Float.valueOf(lat),
                        Float.valueOf(lon));
                //反Geo搜索
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(ptCenter)
                        .newVersion(version));
            }
            // Cleared after a single use, so only the list that follows a rank pick recentres the
            // map.
            isUseGeo = false;
        }
        // Removes the existing markers first, so the map shows only the current filter's
        // customers.
        mBaiduMap.clear();
        List<OverlayOptions> options = new ArrayList<>();
        if (cusList != null) {
            for (int i = 0; i < cusList.size(); i++) {
                CustomerBeanNew customerBeanNew = cusList.get(i);
                String longitude = customerBeanNew.getLongitude();
                String latitude = customerBeanNew.getLatitude();
                Bundle bundle = new Bundle();
                // The whole customer goes into the marker, so onMarkerClick can fill the info
                // window without a lookup.
                bundle.putSerializable("customerBeanNew", customerBeanNew);
                // Customers with a null or empty latitude or longitude get no marker but stay in
                // the list.
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    //添加Marker覆盖物
                    BitmapDescriptor bitmap;
                    // Four known rank names each get their own icon. Any other rank name,
                    // including null, uses other_customer_location, since equals is called on the
                    // literal.
                    if ("高端群".equals(customerBeanNew.getRankName())) {
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.high_customer_location);
                    } else if ("中端群".equals(customerBeanNew.getRankName())) {
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.middle_customer_location);
                    } else if ("低端群".equals(customerBeanNew.getRankName())) {
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.low_customer_location);
                    } else if ("体验客".equals(customerBeanNew.getRankName())) {
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.experience_customer_location);
                    } else {  //客户分组
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.other_customer_location);
                    }
                    // Coordinates are stored as strings and parsed here. Double.parseDouble throws
                    // NumberFormatException on a value that is not a number.
                    LatLng poin = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    OverlayOptions option = new MarkerOptions()
                            .position(poin)
                            .icon(bitmap).extraInfo(bundle);

                    options.add(option);
                }
            }
            // All markers are added to the map in a single call.
            mBaiduMap.addOverlays(options);
        }
    }

    @Override
    public void onResume() {
        // The MapView receives the fragment's resume, pause and destroy in step with it.
        mapview.onResume();
        super.onResume();
        //为系统的方向传感器注册监听器
        mSensorManager.registerListener(this, mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);

    }

    @Override
    public void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        //取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    /**
     * Stops location updates, turns off the location layer and releases the GeoCoder. mapview may
     * already be null from onDestroyView, which the check covers.
     */
    @Override
    public void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        if (mapview != null) {
            mapview.onDestroy();
            mapview = null;
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Created in initBaiDuMap. The area handlers, onClick and drawMapWidet send their searches
     * through it.
     */
    private GeoCoder mSearch = null;

    /**
     * Only a successful result moves the map. newLatLng changes just the centre and keeps the
     * current zoom.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Recentres on the location in the reverse-geocode result, which comes from the
            // customer chosen in drawMapWidet.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
        }
    }


    /* 出发地 */
    private String startPoint = "我的位置";

    //起点
    private double LATITUDE_QIDIAN;
    /**
     * Navigation start point, copied from each location fix. Both values stay 0.0 until the first
     * fix.
     */
    private double LONGTITUDE_QIDIAN;

    /**
     * 调用百度导航(公交模式)
     *
     * @param LATITUDE_QIDIAN  起点纬度
     * @param LONGTITUDE_QIDIAN 起点经度
     * @param LATITUDE_ZHONGDIAN  终点纬度
     * @param LONGTITUDE_ZHONGDIAN 终点经度
     * @param startingPoint    起始点
     * @param endPoint         终点
     */
    public void intentMap(double LATITUDE_QIDIAN, double LONGTITUDE_QIDIAN, String LATITUDE_ZHONGDIAN, String LONGTITUDE_ZHONGDIAN, String startingPoint, String endPoint) {
        LatLng pt_start = new LatLng(LATITUDE_QIDIAN, LONGTITUDE_QIDIAN);
        // The customer's string coordinates are parsed here, outside the try, so a null or
        // non-numeric value throws before any route opens.
        LatLng pt_end = new LatLng(Double.parseDouble(LATITUDE_ZHONGDIAN), Double.parseDouble(LONGTITUDE_ZHONGDIAN));
        RouteParaOption para = new RouteParaOption().startPoint(pt_start)
                .endPoint(pt_end).busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way).
                        startName(startingPoint)
                .endName(endPoint);
        // Any exception from opening the transit route is printed and otherwise ignored.
        try {
            BaiduMapRoutePlan.openBaiduMapTransitRoute(para, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Ends the route-plan session tied to this context each time the fragment's state is
        // saved.
        BaiduMapRoutePlan.finish(getContext());
    }
    /**
     * Treats a package as installed when its /data/data directory exists.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }
}
