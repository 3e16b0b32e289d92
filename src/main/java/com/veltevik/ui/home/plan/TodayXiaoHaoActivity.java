/*
 * Lets the user enter today's consumption per customer across two tabs, "my customers" and "other
 * customers", each a fragment in a ViewPager. init reads the mode, the starting totals and an id
 * from the intent, then restores any entries cached under keyAdd. It splits them by customer type
 * and hands each half to its fragment. The fragments report subtotals and counts back through the
 * event bus to handlerMeg, which keeps sumMy and sumOther and shows their sum in tvTotalYeji.
 * Pressing the button gathers every filled entry from both fragments, caches it, posts it with the
 * totals as one event and finishes.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.logic.plan.model.DaySummeryPost;
import com.veltevik.logic.plan.model.TodayYeJiInfosBean;
import com.veltevik.ui.customer.CustomerAddEditActivityNew;
import com.veltevik.ui.home.plan.adapter.ConsumerFragmentAdapter;
import com.veltevik.util.EventConstants;
import com.veltevik.utils.GsonUtils;
import com.veltevik.util.SPDBHelper;
import com.veltevik.utils.screen.ScreenUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TodayXiaoHaoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.linear_back)
    LinearLayout linearBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;


    @Bind(R.id.tv_right)
    TextView tvRight;

    @Bind(R.id.linear_right)
    LinearLayout linearRight;

    @Bind(R.id.tv_one)
    TextView tvOne;

    @Bind(R.id.tv_two)
    TextView tvTwo;

    @Bind(R.id.iv_tab_line)
    ImageView ivTabLine;


    @Bind(R.id.pager)
    ViewPager pager;


    /**
     * 存放两个顾客页的List
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Page the pager last settled on; onPageScrolled uses it to tell which way the tab line is
     * moving.
     */
    private int currentIndex;
    /**
     * Set in initTabLineWidth; each tab, and the tab line, is half this wide.
     */
    private int screenWidth;


    private ConsumerFragmentAdapter consumerFragmentAdapter;

    private MyConsumerFragmentXiaoHao myConsumerFragmentXiaoHao;

    private OtherConsumerXiaoHaoFragment otherConsumerXiaoHaoFragment;

    private PlanLogic planLogic;

    private double sumMy = 0;//我的顾客业绩总和
    private double sumOther = 0;//其他顾客业绩总和

    @Bind(R.id.tv_total_yeji)
    TextView tvTotalYeji;


    @Bind(R.id.btn)
    Button btn;
    /**
     * Mode from the intent, default 1; mode 2 also loads summarizeId, modes 1 and 2 both restore
     * the cache, and the value is passed on to both fragments.
     */
    private int flag = 1;

    /**
     * The button stores the submitted entries under this key and init reads them back, so entered
     * values reappear when the screen is opened again.
     */
    private String keyAdd = "xiaoHaoAdd";
    private String keyEdit = "xiaoHaoEdit";
    private SPDBHelper spdbHelper;
    /**
     * Stays null when nothing is cached or the cached list is empty.
     */
    private List<DaySummeryPost.ExpendList> performanceLists;

    private List<DaySummeryPost.ExpendList> myPerformanceLists = new ArrayList<>();//我的顾客
    private List<DaySummeryPost.ExpendList> otherPerformanceLists = new ArrayList<>();//其他顾客

    /**
     * Total text passed in by the intent, shown until a fragment reports a subtotal.
     */
    private String money = "";

    private String summarizeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_xiaohao;
    }

    @Override
    public void init() {
        // Must come first: every bound field used below is a view filled in by this call.
        ButterKnife.bind(this);
        planLogic = new PlanLogic(this);

        flag = super.getIntent().getIntExtra("flag", 1);
        money = super.getIntent().getStringExtra("money");

        String money1 = super.getIntent().getStringExtra("money1");
        String money2 = super.getIntent().getStringExtra("money2");
        // Subtotals arrive as strings; an absent or empty one leaves its sum at 0, so the first
        // recomputed total counts only what was given.
        if (!TextUtils.isEmpty(money1)) {
            sumMy = Double.valueOf(money1);
        }

        if (!TextUtils.isEmpty(money2)) {
            sumOther = Double.valueOf(money2);
        }

        spdbHelper = new SPDBHelper();
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("今日消耗");
        tvRight.setText("添加顾客");
        linearRight.setVisibility(View.VISIBLE);
        tvTotalYeji.setText(money);

        if (flag == 2) {
            summarizeId = super.getIntent().getStringExtra("summarizeId");
        }

        // 读取添加缓存
        if (flag == 1 || flag == 2) {
            String json = spdbHelper.getString(keyAdd, "");
            // An empty cached list is treated like no cache, so the split below is skipped.
            if (TextUtils.isEmpty(json)) {
                performanceLists = null;
            } else {
                performanceLists = JSON.parseObject(json, new TypeReference<ArrayList<DaySummeryPost.ExpendList>>() {
                });
                if (performanceLists != null && performanceLists.size() == 0) {
                    performanceLists = null;
                }

            }
        }


        if (performanceLists != null) {
            // Type "0" goes to my customers and "1" to other customers; any other type lands in
            // neither list. Example: cached types 0, 1, 0 give two entries to the first tab and
            // one to the second.
            for (int i = 0; i < performanceLists.size(); i++) {
                String customerType = performanceLists.get(i).getCustomerType();
                if (customerType.equals("1")) {//其他顾客
                    otherPerformanceLists.add(performanceLists.get(i));
                } else if (customerType.equals("0")) {//我的顾客
                    myPerformanceLists.add(performanceLists.get(i));
                }
            }
        }


        // The order added to fragmentList fixes page 0 as my customers and page 1 as other
        // customers, which the tab clicks, colouring and tab-line maths all assume.
        myConsumerFragmentXiaoHao = MyConsumerFragmentXiaoHao.newInstance(flag, myPerformanceLists, summarizeId);
        otherConsumerXiaoHaoFragment = OtherConsumerXiaoHaoFragment.newInstance(flag, otherPerformanceLists, summarizeId);
        fragmentList.add(myConsumerFragmentXiaoHao);
        fragmentList.add(otherConsumerXiaoHaoFragment);
        consumerFragmentAdapter = new ConsumerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(consumerFragmentAdapter);
        pager.setCurrentItem(0);
        // A limit of 2 keeps the off-screen page alive with its views, so its entries can still be
        // read when the button is pressed.
        pager.setOffscreenPageLimit(2);
        // Must run before any scroll so that screenWidth is set; otherwise the margins below stay
        // at 0.
        initTabLineWidth();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTabLine.getLayoutParams();


                // Left margin is half the screen times the page index plus the offset. Example:
                // with screenWidth 1080, moving from page 0 at offset 0.5 gives 0.5 × 540 + 0 =
                // 270. Moving back from page 1 (position 0, offset 0.5) gives −0.5 × 540 + 540 =
                // 270, so the line sits at the same place in both directions.
                if (currentIndex == 0 && position == 0) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex
                            * (screenWidth / 2));
                } else if (currentIndex == 1 && position == 0) {
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex
                            * (screenWidth / 2));
                } else if (currentIndex == 1 && position == 1) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex
                            * (screenWidth / 2));
                }

                ivTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Both labels are set to black, then only the selected one is coloured;
                // currentIndex is updated last so later scroll callbacks measure from the new
                // page.
                resetTextView();
                switch (position) {
                    case 0:
                        tvOne.setTextColor(Color.rgb(237, 20, 91));
                        break;
                    case 1:
                        tvTwo.setTextColor(Color.rgb(237, 20, 91));
                        break;
                }
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.tv_one, R.id.tv_two, R.id.btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one://我的顾客
                setPosition(0);
                break;
            case R.id.tv_two://其他顾客
                setPosition(1);
                break;
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right://添加新顾客

                // Opens the customer editor in add mode; no result is awaited here.
                Intent intent = new Intent(TodayXiaoHaoActivity.this, CustomerAddEditActivityNew.class);
                intent.putExtra("flag", 1);//1:添加
                startActivity(intent);
                break;
            case R.id.btn:
                // Blocks submission while the total text is empty; nothing is cached or posted in
                // that case.
                if (TextUtils.isEmpty(tvTotalYeji.getText().toString())) {
                    showToast("请填写业绩");
                    return;
                }

                // Only entries with a non-empty performance value are copied, along with the
                // customer id and a type tag ("0" mine, "1" other) that matches the split in init,
                // so reopening the screen restores each entry to its own tab.
                List<DaySummeryPost.ExpendList> allInfos = new ArrayList<>();

                if (myConsumerFragmentXiaoHao != null) {

                    if (myConsumerFragmentXiaoHao.getConsumerBeanListInfos() != null && myConsumerFragmentXiaoHao.getConsumerBeanListInfos().size() > 0) {
                        for (int i = 0; i < myConsumerFragmentXiaoHao.getConsumerBeanListInfos().size(); i++) {
                            if (!TextUtils.isEmpty(myConsumerFragmentXiaoHao.getConsumerBeanListInfos().get(i).getPlanPerformance())) {
                                DaySummeryPost.ExpendList bean = new DaySummeryPost.ExpendList();
                                bean.setPlanPerformance(myConsumerFragmentXiaoHao.getConsumerBeanListInfos().get(i).getPlanPerformance());
                                bean.setShopCustomerId(myConsumerFragmentXiaoHao.getConsumerBeanListInfos().get(i).getShopCustomerId());
                                bean.setCustomerType("0");
                                allInfos.add(bean);
                            }
                        }
                    }


                    if (otherConsumerXiaoHaoFragment.getConsumerBeanListInfos() != null && otherConsumerXiaoHaoFragment.getConsumerBeanListInfos().size() > 0) {
                        for (int i = 0; i < otherConsumerXiaoHaoFragment.getConsumerBeanListInfos().size(); i++) {
                            if (!TextUtils.isEmpty(otherConsumerXiaoHaoFragment.getConsumerBeanListInfos().get(i).getPlanPerformance())) {
                                DaySummeryPost.ExpendList bean = new DaySummeryPost.ExpendList();
                                bean.setPlanPerformance(otherConsumerXiaoHaoFragment.getConsumerBeanListInfos().get(i).getPlanPerformance());
                                bean.setShopCustomerId(otherConsumerXiaoHaoFragment.getConsumerBeanListInfos().get(i).getShopCustomerId());
                                bean.setCustomerType("1");
                                allInfos.add(bean);
                            }
                        }

                    }

                }

                // Overwrites any earlier cache, even with an empty list, which init then treats as
                // no cache.
                String json = GsonUtils.getInstance().toJson(allInfos);
                spdbHelper.putString(keyAdd, json);


                MsgBean msgBean = new MsgBean();
                TodayYeJiInfosBean todayYeJiInfosBean = new TodayYeJiInfosBean();
                todayYeJiInfosBean.setAllXiaoHaoInfos(allInfos);
                todayYeJiInfosBean.setAllMoney(tvTotalYeji.getText().toString());
                // Subtotals are sent as String.valueOf of a double, for example "12.5", while
                // AllMoney is the displayed text, which may have been trimmed.
                todayYeJiInfosBean.setMyConsumerMoney(String.valueOf(sumMy));
                todayYeJiInfosBean.setOtherConsumerMoney(String.valueOf(sumOther));
                msgBean.setFlag(EventConstants.TODAY_YEJI_COSTOMER_XIAOHAO_ADD);
                msgBean.setObject(todayYeJiInfosBean);
                // Receivers get the entries and totals through this event; this screen closes
                // right after posting.
                getEventBus().post(msgBean);


                finish();

                break;

        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Events are told apart by their flag text, and the attached object is cast to match: a
        // double for the subtotals and an int for the counts.
        String flag = msgBean.getFlagText();
        if (flag.equals(EventConstants.TODAY_YEJI_XIAOHAOCAL)) {
            sumMy = (double) msgBean.getObject();
            // Example: sumMy 12.345 plus sumOther 0 gives "12.345"; the fraction has more than two
            // digits, so it is cut (not rounded) to "12.34". A sum of 10.0 gives "10.0", which
            // resetMoney shortens to "10".
            String money = BigDecimal.valueOf(sumMy + sumOther).toPlainString();
            String[] moneys = money.split("[.]");
            if (moneys.length > 1 && moneys[1].length() > 2) {
                tvTotalYeji.setText(resetMoney(BigDecimal.valueOf(Double.parseDouble(moneys[0] + "." + moneys[1].substring(0, 2))).toPlainString()));
            } else {
                tvTotalYeji.setText(resetMoney(money));
            }
        } else if (flag.equals(EventConstants.TODAY_YEJI_XIAOHAOCAL_OTHER)) {
            sumOther = (double) msgBean.getObject();
            String money = BigDecimal.valueOf(sumMy + sumOther).toPlainString();
            String[] moneys = money.split("[.]");
            if (moneys.length > 1 && moneys[1].length() > 2) {
                tvTotalYeji.setText(resetMoney(BigDecimal.valueOf(Double.parseDouble(moneys[0] + "." + moneys[1].substring(0, 2))).toPlainString()));
            } else {
                tvTotalYeji.setText(resetMoney(money));
            }
        } else if (flag.equals(EventConstants.TODAY_CONSUMER_TOTAL_XIAOHAO)) {//我的顾客个数
            // Count of customers in the first tab, shown in its label.
            int size = (int) msgBean.getObject();
            tvOne.setText("我的顾客(" + size + ")");
        } else if (flag.equals(EventConstants.TODAY_CONSUMER_TOTAL_XIAOHAO_OTHER)) {//其他顾客个数
            int size = (int) msgBean.getObject();
            tvTwo.setText("其他顾客(" + size + ")");
        }
    }

    /**
     * Drops a fraction that is all zeros: "10.0" gives "10", while "10.50" and "7" are returned
     * unchanged. Input with more than one dot is also returned as is.
     */
    public String resetMoney(String total) {
        String[] temp = total.split("\\.");
        String sum = "";

        if (temp.length == 2) {
            if (Double.valueOf(temp[1]) > 0) {
                sum = total;
            } else {
                sum = temp[0];
            }
        } else {
            sum = total;
        }

        return sum;

    }


    @Override
    public void onSuccess(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            default:
                break;
        }
    }

    /**
     * 初始化滑动条的宽度
     */
    private void initTabLineWidth() {
        // The tab line is one tab wide, half the screen; onPageScrolled slides it by changing its
        // left margin.
        screenWidth = ScreenUtil.getInstance().getScreenWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTabLine.getLayoutParams();
        lp.width = screenWidth / 2;
        ivTabLine.setLayoutParams(lp);
    }

    /**
     * 重置颜色
     */
    private void resetTextView() {
        tvOne.setTextColor(Color.BLACK);
        tvTwo.setTextColor(Color.BLACK);
    }

    public void setPosition(int currentIndex) {
        // Only 0 and 1 move the pager, and other values do nothing; the change triggers
        // onPageSelected, which recolours the labels.
        switch (currentIndex) {
            case 0:
                pager.setCurrentItem(0);
                break;
            case 1:
                pager.setCurrentItem(1);
                break;

        }
    }


}
