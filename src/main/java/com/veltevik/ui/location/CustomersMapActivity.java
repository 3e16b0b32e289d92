/*
 * Shows the current user's shop customers as markers on a Baidu map and lets the user narrow them
 * to a province, city or district picked from a three-tab list. loadData asks for location
 * permission, fetches the area tree and fetches the customer list; onSuccess routes both responses
 * by request id into the list and the overlays. The tab listener fills showBeans from infos or
 * from the chosen parent's children, and the adapter records picks in the locationPCBean_ fields.
 * sure() joins those names into location_content, which recentres the map through a web geocoding
 * call relayed by handler_location and filters the next customer request.
 */
package com.veltevik.ui.location;

import android.Manifest;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.LocationPCBean;
import com.veltevik.bean.customer.CustomerMapBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.views.ExpandIconView;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ELogger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Registers itself on mSearch through OnGetGeoCoderResultListener, but its two callbacks are
 * empty, so map moves come from the HTTP geocoder and handler_location instead.
 */
public class CustomersMapActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_address_select)
    LinearLayout linearAddressSelect;
    @BindView(R.id.tlTabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.linear_arrow)
    LinearLayout linearArrow;
    @BindView(R.id.expandIconView)
    ExpandIconView expandIconView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //定位相关
    private MyLocationConfiguration.LocationMode locationMode;
    /**
     * Created only in beginLocation, after permission is granted, so it stays null when permission
     * is refused; onDestroy unregisters the listener and nulls it.
     */
    public LocationClient locationClient = null;
    private String tag = "CustomersMapActivity";
    /**
     * Written by LocationListener and read by handler case 20; until the first fix arrives they
     * are 0.0, so that case would centre the map on 0,0.
     */
    private double longitude;//经度
    private double latitude;//纬度
    private LatLng latLng;//经纬度
    /**
     * RxPermissions emits one Boolean for the whole array, true only when every listed permission
     * is granted.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };//位置权限

    /**
     * Tab labels shown when a level has no pick; a pick at a higher level puts the lower labels
     * back to these.
     */
    private String defaultProvince = "省份";//默认省份文本
    private String defaultCity = "城市";//默认城市文本
    private String defaultDistrict = "区县";//默认区县文本


    private String city = "";
    private String province = "";
    private BaiduMap baiduMap;
    /**
     * Limits the camera move and my-location layer setup to the first fix.
     */
    private boolean isFirstLocate = true;
    private GeoCoder mSearch = null; // 搜索模块

    /**
     * showBeans backs the adapter and is rebuilt on each tab selection; infos holds the top-level
     * areas from getZoningMap, each carrying its children through getList().
     */
    private List<LocationPCBean> showBeans = new ArrayList<>();
    private List<LocationPCBean> infos = new ArrayList<>();
    
    private AddressAdapter addressAdapter;


    //当前选择项
    private LocationPCBean locationPCBean_provice;
    /**
     * Current picks per level; null means not chosen, and a pick at one level nulls every level
     * below it.
     */
    private LocationPCBean locationPCBean_city;
    private LocationPCBean locationPCBean_district;

    /**
     * List positions of the picks, used only to scroll back to them when a tab is reopened; reset
     * to 0 with the pick they belong to.
     */
    private int locationPCBean_provicePosition = 0;
    private int locationPCBean_cityPosition = 0;
    private int locationPCBean_districtPosition = 0;

    private GeoCoder mCoder;
    private UserInfo userInfo;
    private SimpleDraweeView simpleDraweeView;
    /**
     * One inflated view reused by every marker's InfoWindow; its text fields are overwritten on
     * each tap.
     */
    private View viewInfowindow;
    private TextView tv_shop_name;
    private TextView tv_shop_phone;
    private TextView tv_shop_address;
    private List<CustomerMapBean> customerMapBeans = new ArrayList<>();
    /**
     * "区域" means no area chosen: selectMapCustomerList then sends no address and getBaiduLngAndLat
     * recentres on the device position instead.
     */
    private String location_content = "区域";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must be forwarded the activity's resume, pause and destroy calls to manage its
        // rendering.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapview != null) {
            mapview.onDestroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        // The listener is unregistered before stopping so no fix reaches a destroyed activity.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
    }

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
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        viewInfowindow = LayoutInflater.from(this).inflate(R.layout.customer_map_infowindow, null);
        simpleDraweeView = (SimpleDraweeView) viewInfowindow.findViewById(R.id.simpleDraweeView);
        tv_shop_name = (TextView) viewInfowindow.findViewById(R.id.tv_shop_name);
        tv_shop_phone = (TextView) viewInfowindow.findViewById(R.id.tv_shop_phone);
        tv_shop_address = (TextView) viewInfowindow.findViewById(R.id.tv_shop_address);
        mapview.setLogoPosition(LogoPosition.logoPostionleftBottom);
        mapview.showZoomControls(true);
        mapview.showScaleControl(true);
        mapview.showZoomControls(false);
        baiduMap = mapview.getMap();
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//禁止旋转手势
        uiSettings.setCompassEnabled(false);//关闭指南针
        uiSettings.setOverlookingGesturesEnabled(false);//禁止俯视和仰视
        uiSettings.setScrollGesturesEnabled(true);//允许手势操作（拖动）
        uiSettings.setZoomGesturesEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes any open customer info window.
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The key must match the one addOverlay puts in each marker's Bundle.
                CustomerMapBean customerBean = (CustomerMapBean) marker.getExtraInfo().get("customerBean");
                // With no header path the image view is left as it was.
                if (!TextUtils.isEmpty(customerBean.getCustomerHeader())) {
                    Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + customerBean.getCustomerHeader());
                    simpleDraweeView.setImageURI(uri);
                }
                tv_shop_address.setText("地址：" + customerBean.getAddress());
                tv_shop_phone.setText("电话：" + customerBean.getPhone());
                tv_shop_name.setText("姓名：" + customerBean.getName());
                // The window is anchored at the marker with no vertical offset; returning true
                // consumes the tap.
                InfoWindow mInfoWindow = new InfoWindow(viewInfowindow, marker.getPosition(), 0);
                baiduMap.showInfoWindow(mInfoWindow);
                return true;
            }
        });
        // Destroyed in onDestroy.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        tlTabLayout.addTab(tlTabLayout.newTab().setText(defaultProvince));
        tlTabLayout.addTab(tlTabLayout.newTab().setText(defaultCity));
        tlTabLayout.addTab(tlTabLayout.newTab().setText(defaultDistrict));
        tlTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.black));
        //tab切换事件监听
        tlTabLayout.addOnTabSelectedListener(tabSelectedListener);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter();
        recyclerview.setAdapter(addressAdapter);
    }

    @Override
    public void loadData() {
        rxPermission();
        getZoningMap();
        selectMapCustomerList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customers_map;
    }

    @OnClick({R.id.linear_back, R.id.tvSure, R.id.linear_arrow})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_arrow:
                // The icon and the panel are toggled together, as sure() also does, so the arrow
                // state stays in step with the panel.
                expandIconView.switchState();
                if (linearAddressSelect.getVisibility() == View.VISIBLE) {
                    linearAddressSelect.setVisibility(View.GONE);
                } else {
                    linearAddressSelect.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvSure:
                sure();
                break;
        }
    }

    @Override
    protected void onSuccess(int requestWhat, InfoResult infoResult) {
        switch (requestWhat) {
            case R.id.getZoningMap:
                // Appended rather than swapped in because the province tab is already selected and
                // its listener will not run again on its own.
                infos = (List<LocationPCBean>) infoResult.getT();
                if (infos != null && infos.size() > 0) {
                    showBeans.addAll(infos);
                    addressAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.selectMapCustomerList:
                customerMapBeans = (List<CustomerMapBean>) infoResult.getT();
                if (customerMapBeans != null && customerMapBeans.size() > 0) {
                    // E.g. three customers with no area chosen gives "区域 (3人)".
                    tvLocation.setText(location_content+" (" + customerMapBeans.size() + "人)");
                } else {
                    tvLocation.setText(location_content+" (0人)");
                }
                // Called on empty or null results too, so earlier markers are cleared.
                addOverlay(customerMapBeans);
                break;
        }
    }

    @Override
    protected void onFail(int requestWhat, InfoResult infoResult) {

    }

    /**
     * 以动画方式将地图移动到指定位置并缩放
     */
    private void scalePosition(LatLng ll, int zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        // A zoom of 0 or a null target leaves that part of the camera unchanged; e.g.
        // scalePosition(p, 10) animates to p at level 10.
        if (zoom != 0) {
            builder.zoom(zoom);
        }
        if (ll != null) {
            builder.target(ll);
        }
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(builder.build());
        if (baiduMap != null) {
            baiduMap.animateMapStatus(u);//以动画方式更新地图状态
        }
    }

    /**
     * 动态获取权限
     */
    private void rxPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissionsGroup).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // On refusal only a toast is shown; no location client is started and the map
                // keeps its default view.
                if (aBoolean) {//允许权限
                    beginLocation();
                } else {
                    showToast("请开启相关权限,否则无法考勤");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 开始定位
     */
    private void beginLocation() {
        // Set before the client is constructed; a constructor failure is only printed, leaving
        // locationClient null for the calls below.
        LocationClient.setAgreePrivacy(true);
        try {
            // 声明LocationClient类
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 注册监听函数
        locationClient.registerLocationListener(locationListener);

        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型：gcj02国测局坐标
        option.setCoorType("gcj02");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000 * 5);
        //设置是否需要返回地址信息
        option.setIsNeedAddress(true);
        //设置是否打开gps进行定位
        option.setOpenGps(true);
        //设置是否开启位置提醒
        option.setLocationNotify(true);
        //设置是否需要返回语义化地址信息
        option.setIsNeedLocationDescribe(true);
        //设置是否需要返回位置POI信息
        option.setIsNeedLocationPoiList(true);
        //设置stop时是否忽略结束定位进程
        option.setIgnoreKillProcess(false);
        //设置是否忽略缓存异常
        option.SetIgnoreCacheException(false);
        //关闭模拟GPS
        option.setEnableSimulateGps(false);
        // 设置locationClientOption参数并开始定位
        if (locationClient != null) {
            // Options are applied before start; the 5000 ms scan span asks for repeating fixes,
            // but LocationListener stops the client after each one.
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }

    /**
     * 选择确定
     */
    private void sure() {
        // Concatenates the non-null picks, e.g. "广东省" plus a city "不限" gives "广东省不限", which the
        // replaceAll below turns into "广东省"; if nothing is picked or every pick is "不限", the
        // result is empty and the field falls back to "区域".
        StringBuffer stringBuffer = new StringBuffer();
        if (locationPCBean_provice != null) {
            stringBuffer.append(locationPCBean_provice.getName());
        }
        if (locationPCBean_city != null) {
            stringBuffer.append(locationPCBean_city.getName());
        }
        if (locationPCBean_district != null) {
            stringBuffer.append(locationPCBean_district.getName());
        }
        // A local that shadows the field; the field is assigned explicitly through this further
        // down.
        String location_content = stringBuffer.toString();
        expandIconView.switchState();
        if (linearAddressSelect.getVisibility() == View.VISIBLE) {
            linearAddressSelect.setVisibility(View.GONE);
        } else {
            linearAddressSelect.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(location_content)) {
            location_content = location_content.replaceAll("不限", "");
        }
        if (!TextUtils.isEmpty(location_content)) {
            this.location_content = location_content;
        } else {
            this.location_content = "区域";
        }
        ELogger.log(tag, "选择的地址:" + this.location_content);
        tvLocation.setText(this.location_content);
        // Recentres the map on the chosen area and then refetches customers with the new address
        // filter; the two requests run independently.
        getBaiduLngAndLat(this.location_content);
        selectMapCustomerList();
    }

    /**
     * Renders showBeans; what a row means (province, city or district) depends on the tab selected
     * when it is bound.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(CustomersMapActivity.this).inflate(R.layout.item_address_text, viewGroup, false));
        }


        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // Captured at bind time and reused by the click handler below, which is why rows are
            // rebound whenever the tab changes.
            int tabSelectPosition = tlTabLayout.getSelectedTabPosition();
            viewHolder.mTitle.setText(showBeans.get(position).getName());
            // Reset first because view holders are recycled and may still carry the highlight from
            // an earlier row.
            viewHolder.mTitle.setTextColor(defaultUnSelectedColor);
            switch (tabSelectPosition) {
                case 0:
                    // Highlights the pick by name, not by object identity.
                    if (showBeans.get(position) != null && locationPCBean_provice != null && showBeans.get(position).getName().equals(locationPCBean_provice.getName())) {
                        viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    }
                    break;
                case 1:
                    if (showBeans.get(position) != null && locationPCBean_city != null && showBeans.get(position).getName().equals(locationPCBean_city.getName())) {
                        viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    }

                    break;
                case 2:
                    if (showBeans.get(position) != null && locationPCBean_district != null && showBeans.get(position).getName().equals(locationPCBean_district.getName())) {
                        viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    }

                    break;
            }

            viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (tabSelectPosition) {
                        case 0:
                            // A new province clears city and district with their labels; selecting
                            // tab 1 makes tabSelectedListener load its cities, while "不限" stays on
                            // this tab and only rebinds to move the highlight.
                            locationPCBean_provice = showBeans.get(position);
                            locationPCBean_city = null;
                            locationPCBean_district = null;
                            locationPCBean_cityPosition = 0;
                            locationPCBean_districtPosition = 0;
                            tlTabLayout.getTabAt(1).setText(defaultCity);
                            tlTabLayout.getTabAt(2).setText(defaultDistrict);
                            tlTabLayout.getTabAt(0).setText(locationPCBean_provice.getName());
                            locationPCBean_provicePosition = position;
                            if (!locationPCBean_provice.getName().equals("不限")) {
                                tlTabLayout.getTabAt(1).select();
                            } else {
                                notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            // Same cascade one level down: clears the district and advances to tab
                            // 2 unless "不限" was picked.
                            locationPCBean_city = showBeans.get(position);
                            locationPCBean_district = null;
                            locationPCBean_districtPosition = 0;
                            tlTabLayout.getTabAt(2).setText(defaultDistrict);
                            tlTabLayout.getTabAt(1).setText(locationPCBean_city.getName());
                            locationPCBean_cityPosition = position;
                            if (!locationPCBean_city.getName().equals("不限")) {
                                tlTabLayout.getTabAt(2).select();
                            } else {
                                notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            // Last level, so the pick only updates the label and the highlight.
                            locationPCBean_district = showBeans.get(position);
                            tlTabLayout.getTabAt(2).setText(locationPCBean_district.getName());
                            notifyDataSetChanged();
                            locationPCBean_districtPosition = position;
                            break;
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Guards the null case; showBeans is initialised to an empty list.
            if (showBeans == null) {
                return 0;
            }
            return showBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTitle;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                mTitle = (TextView) itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * Clears every overlay first, then adds one marker per customer whose latitude and longitude
     * strings are both non-empty; others are skipped. The strings go through Double.valueOf, so a
     * non-numeric value throws NumberFormatException. LatLng takes latitude before longitude. Each
     * marker carries its bean in a Bundle for the click listener.
     */
    private void addOverlay(List<CustomerMapBean> customerMapBeans) {
        baiduMap.clear();
        if(customerMapBeans!=null&&customerMapBeans.size()>0){
            List<OverlayOptions> options = new ArrayList<>();
            for (int i = 0; i < customerMapBeans.size(); i++) {
                CustomerMapBean customerBean = customerMapBeans.get(i);
                String longitude = customerBean.getLongitude();
                String latitude = customerBean.getLatitude();
                Bundle bundle = new Bundle();
                bundle.putSerializable("customerBean", customerBean);
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.huiyuan);
                    LatLng latLng = new LatLng(Double.valueOf(customerBean.getLatitude()), Double.valueOf(customerBean.getLongitude()));
                    OverlayOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor).draggable(true).extraInfo(bundle);
                    options.add(markerOptions);
                }
            }
            baiduMap.addOverlays(options);
        }
    }

    /**
     * 获取经纬度信息
     *
     * @param city
     * @param address
     */
    public void getGeoCoder(String city, String address) {
        // Strips spaces, runs a separate GeoCoder and only logs the resulting coordinates; mCoder
        // is destroyed after a successful result.
        address = address.replaceAll(" ", "");
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null
                        || result.getLocation() == null) {
                    return;
                }
                if (result != null
                        && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    //获取地理编码结果
                    double latitude = result.getLocation().latitude;
                    double longitude = result.getLocation().longitude;
                    ELogger.log(tag, "latitude:" + latitude);
                    ELogger.log(tag, "longitude:" + longitude);
                    mCoder.destroy();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        });
        //请求检索
        mCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    /**
     * 百度地图获取经纬度
     *
     * @param address
     */
    public void getBaiduLngAndLat(String address) {
        // No area chosen sends message 20, which recentres on the last device fix at zoom 20
        // instead of geocoding.
        if (TextUtils.isEmpty(address) || address.equals("区域")) {
            Message message = new Message();
            message.what = 20;
            handler_location.sendMessage(message);
            return;
        }
        // The base URL can be overridden with the "veltevik.server" system property; the address
        // is appended as given.
        String urlString = System.getProperty("veltevik.server", "http://api.map.baidu.com") + "/geocoder/v2/?address=" + address + "&output=json&ak=YOUR_BAIDU_AK";
        loadJSON(urlString);
    }

    /**
     * 访问网络
     *
     * @param urlString
     */
    public void loadJSON(String urlString) {
        // Builds a new OkHttpClient per call and appends the mcode parameter. The callback runs on
        // an OkHttp worker thread, so the result is posted to handler_location instead of touching
        // the map here. It reads body, then "result", then "location", then the "lng" and "lat"
        // strings; any missing level ends the call with no message, and network failures are
        // ignored.
        OkHttpClient client = new OkHttpClient();
        String mcode = "YOUR_SHA1_FINGERPRINT;" + "com.veltevik";
        Request request = new Request.Builder()
                .url(urlString + "&mcode=" + mcode)//请求的url
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                }
                if (response.isSuccessful()) {
                    //回调的方法执行在子线程。
                    String json = response.body().string();
                    ELogger.log(tag, "json:" + json);
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = JSON.parseObject(json);
                        if (jsonObject != null) {
                            String result = jsonObject.getString("result");
                            if (!TextUtils.isEmpty(result)) {
                                JSONObject obj = JSON.parseObject(result);
                                if (obj != null) {
                                    String location = obj.getString("location");
                                    if (!TextUtils.isEmpty(location)) {
                                        JSONObject obj1 = JSON.parseObject(location);
                                        String lng = obj1.getString("lng");
                                        String lat = obj1.getString("lat");
                                        ELogger.log(tag, "lng:" + lng);
                                        ELogger.log(tag, "lat:" + lat);
                                        // Latitude comes first, matching the LatLng constructor.
                                        LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                                        Message message = new Message();
                                        message.what = 10;
                                        message.obj = latLng;
                                        handler_location.sendMessage(message);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the thread that creates the
     * activity. Message 10 zooms to a geocoded area at level 10; message 20 zooms to the stored
     * device position at level 20.
     */
    private Handler handler_location = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    LatLng latLng1 = (LatLng) msg.obj;
                    scalePosition(latLng1, 10);
                    break;
                case 20:
                    LatLng latLng = new LatLng(latitude, longitude);
                    scalePosition(latLng, 20);
                    break;
            }
        }
    };

    /**
     * 声明定位回调监听器
     */
    private LocationListener locationListener = new LocationListener();

    /**
     * Stores the coordinates, province and city, then stops the client, so each start yields a
     * single fix; the map is only moved on the very first one.
     */
    class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //获取经纬度信息
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            province = bdLocation.getProvince();
            city = bdLocation.getCity();
            locationClient.stop();
            latLng = new LatLng(latitude, longitude);
            if (isFirstLocate) {
                isFirstLocate = false;
                //首次定位时将地图移动到当前位置并显示定位图标
                baiduMap.setMyLocationEnabled(true);
                MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(20).build());
                baiduMap.animateMapStatus(update);
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                baiduMap.setMyLocationData(myLocationData);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.location_me2);
                locationMode = MyLocationConfiguration.LocationMode.NORMAL;
                MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(locationMode, true, bitmapDescriptor);
                baiduMap.setMyLocationConfiguration(myLocationConfiguration);
            }
        }
    }

    /**
     * 获取选择的地址数据
     */
    private void getZoningMap() {
        // The id R.id.getZoningMap links the response to its onSuccess case; setHeader(true) is
        // applied to both requests.
        OkEntityListRequest<LocationPCBean> okEntityListRequest = new OkEntityListRequest<>(R.id.getZoningMap, Constants.getZoningMap, LocationPCBean.class);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void selectMapCustomerList() {
        // Uses userInfo loaded in init, so it must run after init; the address is only sent once
        // an area other than "区域" has been chosen.
        OkEntityListRequest<CustomerMapBean> okEntityListRequest = new OkEntityListRequest<>(R.id.selectMapCustomerList, Constants.selectMapCustomerList, CustomerMapBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId",userInfo.getPersonnelId());
        if(!TextUtils.isEmpty(location_content)&&!location_content.equals("区域")){
            okEntityListRequest.addParams("address",location_content);
        }
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    //tab切换时显示对应层级的地址列表
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showBeans.clear();//清空显示项目
            int position = tab.getPosition();
            switch (position) {
                case 0:
                    showBeans.addAll(infos);
                    addressAdapter.notifyDataSetChanged();
                    recyclerview.smoothScrollToPosition(locationPCBean_provicePosition);
                    break;
                case 1:
                    //根据选择的省份显示城市
                    if (locationPCBean_provice != null) {
                        showBeans.addAll(locationPCBean_provice.getList());
                    } else {
                        showToast("请您先选择省份");
                    }
                    addressAdapter.notifyDataSetChanged();
                    recyclerview.smoothScrollToPosition(locationPCBean_cityPosition);
                    break;
                case 2:
                    //根据选择的市显示区县
                    if (locationPCBean_city != null) {
                        showBeans.addAll(locationPCBean_city.getList());
                    } else {
                        showToast("请您先选择省份与城市");
                    }
                    addressAdapter.notifyDataSetChanged();
                    recyclerview.smoothScrollToPosition(locationPCBean_districtPosition);
                    break;
            }


        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

    };
    /**
     * Highlight and normal row colours read by the adapter; set at construction, so they exist
     * before any row is bound.
     */
    private int defaultSelectedColor = Color.parseColor("#50AA00");
    private int defaultUnSelectedColor = Color.parseColor("#262626");

}
