/*
 * Screen that shows a day's per-customer figures on two ViewPager pages, one for customers of type
 * "0" and one for type "1", with a running total at the top. init reads the intent extras and a
 * JSON list cached in SPDBHelper under keyAdd, splits that list by customer type and hands each
 * half to its page fragment. Subtotal and count events arrive through handlerMeg, which recomputes
 * the displayed total from sumMy and sumOther. Saving gathers every row with a performance value
 * from both fragments, writes them back under the same cache key, posts them on the event bus and
 * closes the screen. A tab indicator image follows page scrolling, and the two tab labels switch
 * pages and take the highlight colour.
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

public class TodaYeJiActivity extends BaseActivity{
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.tv_total_yeji)
    TextView tvTotalYeji;
    @Bind(R.id.btn)
    Button btn;
    /**
     * Page order comes from insertion in init: index 0 is the type "0" fragment and index 1 the
     * type "1" fragment, matching tvOne, tvTwo and setPosition.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private ConsumerFragmentAdapter consumerFragmentAdapter;
    /**
     * Set in initTabLineWidth; it is zero until that runs.
     */
    private int screenWidth;
    /**
     * Last selected page, written in onPageSelected and read by onPageScrolled to choose the
     * margin formula.
     */
    private int currentIndex;
    private PlanLogic planLogic;

    private MyConsumerFragment myConsumerFragment;
    private OtherConsumerFragment otherConsumerFragment;

    /**
     * Subtotals for the two groups, seeded from the "money1" and "money2" extras and replaced by
     * event values in handlerMeg; their sum is the displayed total, and both are sent with the
     * saved data.
     */
    private double sumMy = 0;
    private double sumOther = 0;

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
    private int flag = 1;  //1,添加今日业绩  2,当前今日业绩

    /**
     * Decoded cache contents; null when the cache is empty or decodes to an empty list.
     */
    private List<DaySummeryPost.PerformanceList> performanceLists;
    private SPDBHelper spdbHelper;
    /**
     * init reads this key and the save button writes it, so a saved list comes back the next time
     * the screen opens with flag 1 or 2.
     */
    private String keyAdd = "yejiAdd";  //添加
    private String keyEdit = "yejiEdit"; //编辑
    private List<DaySummeryPost.PerformanceList> myPerformanceLists = new ArrayList<DaySummeryPost.PerformanceList>();
    private List<DaySummeryPost.PerformanceList> otherPerformanceLists = new ArrayList<DaySummeryPost.PerformanceList>();

    /**
     * Total text shown at start; it stays until the first subtotal event replaces it.
     */
    private String money = ""; //今日的营业额


    private String summarizeId = ""; // flag==1,不通过summarizeId 去查详情,2 通过summarizeId去查详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the bound view fields through the generated
        // binder.
        ButterKnife.unbind(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_yeji;
    }

    @Override
    public void init() {
        // Binding must come first because every step below uses bound views.
        ButterKnife.bind(this);
        planLogic = new PlanLogic(this);
        // A missing "flag" extra counts as 1.
        flag = getIntent().getIntExtra("flag", 1);
        money = getIntent().getStringExtra("money");
        String money1 = getIntent().getStringExtra("money1");
        String money2 = getIntent().getStringExtra("money2");
        // Each subtotal is parsed only when its extra is non-empty; otherwise it stays 0.
        if (!TextUtils.isEmpty(money1)) {
            sumMy = Double.valueOf(money1);
        }
        if (!TextUtils.isEmpty(money2)) {
            sumOther = Double.valueOf(money2);
        }
        spdbHelper = new SPDBHelper();
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("今日业绩");
        tvRight.setText("添加顾客");
        linearRight.setVisibility(View.VISIBLE);
        tvTotalYeji.setText(money);

        if (flag == 2) {
            summarizeId = getIntent().getStringExtra("summarizeId"); //总结id
        }
        // Any other flag value skips the cache, leaving performanceLists null and both pages with
        // empty lists.
        if (flag == 1 || flag == 2) {
            String json = spdbHelper.getString(keyAdd, "");
            if (TextUtils.isEmpty(json)) {
                performanceLists = null;
            } else {
                performanceLists = JSON.parseObject(json, new TypeReference<ArrayList<DaySummeryPost.PerformanceList>>() {
                });
                // An empty decoded list is treated like no cache, so the split loop below is
                // skipped.
                if (performanceLists != null && performanceLists.size() == 0) {
                    performanceLists = null;
                }
            }
        }

        // Entries whose type is neither "1" nor "0" land in neither list and are not shown.
        if (performanceLists != null) {
            for (int i = 0; i < performanceLists.size(); i++) {
                String customerType = performanceLists.get(i).getCustomerType();
                if (customerType.equals("1")) { // 其他顾客
                    otherPerformanceLists.add(performanceLists.get(i));
                } else if (customerType.equals("0")) {
                    myPerformanceLists.add(performanceLists.get(i));
                }
            }
        }

        // summarizeId is still "" here unless flag is 2.
        myConsumerFragment = MyConsumerFragment.newInstance(flag, myPerformanceLists, summarizeId);
        otherConsumerFragment = OtherConsumerFragment.newInstance(flag, otherPerformanceLists, summarizeId);

        fragmentList.add(myConsumerFragment);
        fragmentList.add(otherConsumerFragment);

        consumerFragmentAdapter = new ConsumerFragmentAdapter(getSupportFragmentManager(), fragmentList);

        pager.setAdapter(consumerFragmentAdapter);
        pager.setCurrentItem(0);
        pager.setOffscreenPageLimit(2);
        // This has to run before any scroll callback, because onPageScrolled positions the
        // indicator from screenWidth.
        initTabLineWidth();


        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator is half the screen wide and its leftMargin slides between 0 and
                // half the width. With screenWidth 1080: dragging from page 0 halfway
                // (currentIndex 0, position 0, offset 0.5) gives 270; moving from page 1 toward
                // page 0 at offset 0.25 (currentIndex 1, position 0) gives -0.75*540 + 540 = 135;
                // resting on page 1 gives 540. Any other combination leaves the margin unchanged.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTabLine.getLayoutParams();
                if (currentIndex == 0 && position == 0) {
                    // screenWidth / 2 is integer division, so with an odd width such as 1081 the
                    // page term is 540 while the offset term scales by 540.5.
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
                } else if (currentIndex == 1 && position == 0) {
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
                } else if (currentIndex == 1 && position == 1) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
                }
                ivTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Both labels are reset first so that only the selected one keeps the highlight
                // colour.
                resetTextView();
                switch (position) {
                    case 0:
                        tvOne.setTextColor(Color.rgb(237, 20, 91));
                        break;
                    case 1:
                        tvTwo.setTextColor(Color.rgb(237, 20, 91));
                        break;
                }
                // currentIndex is updated after recolouring, so the next scroll is measured from
                // the newly selected page.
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

    /**
     * The generated binder also calls this method for the same five ids.
     */
    @OnClick({R.id.tv_one, R.id.tv_two, R.id.linear_back, R.id.linear_right, R.id.btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one: //我的顾客
                setPosition(0);
                break;
            case R.id.tv_two: //其他顾客
                setPosition(1);
                break;
            case R.id.linear_back:
                finish();
                break;
            // Opens the customer editor with flag 1 through a plain startActivity, so no result
            // comes back to this method.
            case R.id.linear_right:
                Intent intent = new Intent(this, CustomerAddEditActivityNew.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.btn: //保存
                // Saving is refused while the total text is empty.
                if (TextUtils.isEmpty(tvTotalYeji.getText().toString())) {
                    showToast("请填写业绩");
                    return;
                }

                // Only rows with a non-empty planPerformance are kept. Each one is copied into a
                // new bean that holds only the performance, the customer id and the type ("0" from
                // the first page, "1" from the second), so no other row fields are saved.
                List<DaySummeryPost.PerformanceList> allInfos = new ArrayList<DaySummeryPost.PerformanceList>();
                if (myConsumerFragment != null) {
                    if (myConsumerFragment.getConsumerBeanListInfos() != null && myConsumerFragment.getConsumerBeanListInfos().size() > 0) {
                        for (int i = 0; i < myConsumerFragment.getConsumerBeanListInfos().size(); i++) {
                            if (!TextUtils.isEmpty(myConsumerFragment.getConsumerBeanListInfos().get(i).getPlanPerformance())) {
                                DaySummeryPost.PerformanceList bean = new DaySummeryPost.PerformanceList();
                                bean.setPlanPerformance(myConsumerFragment.getConsumerBeanListInfos().get(i).getPlanPerformance());
                                bean.setShopCustomerId(myConsumerFragment.getConsumerBeanListInfos().get(i).getShopCustomerId());
                                bean.setCustomerType("0");
                                allInfos.add(bean);
                            }
                        }
                    }
                    if (otherConsumerFragment.getConsumerBeanListInfos() != null && otherConsumerFragment.getConsumerBeanListInfos().size() > 0) {
                        for (int i = 0; i < otherConsumerFragment.getConsumerBeanListInfos().size(); i++) {
                            if (!TextUtils.isEmpty(otherConsumerFragment.getConsumerBeanListInfos().get(i).getPlanPerformance())) {
                                DaySummeryPost.PerformanceList bean = new DaySummeryPost.PerformanceList();
                                bean.setPlanPerformance(otherConsumerFragment.getConsumerBeanListInfos().get(i).getPlanPerformance());
                                bean.setShopCustomerId(otherConsumerFragment.getConsumerBeanListInfos().get(i).getShopCustomerId());
                                bean.setCustomerType("1");
                                allInfos.add(bean);
                            }
                        }
                    }


                }

                // Gson writes the string that init later parses with fastjson from keyAdd, so
                // PerformanceList must read back the same way under both libraries.
                String json = GsonUtils.getInstance().toJson(allInfos);

                // This overwrites the previous cache, so rows cleared of their performance value
                // disappear from the next load.
                spdbHelper.putString(keyAdd, json);
                MsgBean msgBean = new MsgBean();
                TodayYeJiInfosBean todayYeJiInfosBean = new TodayYeJiInfosBean();
                todayYeJiInfosBean.setAllInfos(allInfos);
                todayYeJiInfosBean.setAllMoney(tvTotalYeji.getText().toString());
                // Subtotals are sent as String.valueOf(double), so a zero subtotal is sent as
                // "0.0".
                todayYeJiInfosBean.setMyConsumerMoney(String.valueOf(sumMy));
                todayYeJiInfosBean.setOtherConsumerMoney(String.valueOf(sumOther));
                msgBean.setFlag(EventConstants.TODAY_YEJI_COSTOMER_ADD);
                msgBean.setObject(todayYeJiInfosBean);
                getEventBus().post(msgBean);
                // The screen closes right after posting, so subscribers receive the data after
                // this activity has ended.
                finish();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // This local variable shadows the int field flag; it holds the event's text tag.
        String flag = msgBean.getFlagText();
        if (flag.equals(EventConstants.TODAY_YEJI_XIAOFEICAL)) { //加减
            // The event carries the group's new subtotal, so it replaces sumMy rather than adding
            // to it.
            sumMy = (Double) msgBean.getObject();
            // Example: sumMy 12.5 and sumOther 3.456 give "15.956", which is cut to "15.95" and
            // shown as "15.95"; 10.0 plus 5.0 gives "15.0", which skips the cut and resetMoney
            // turns into "15".
            String money = BigDecimal.valueOf(sumMy + sumOther).toPlainString();
            String[] moneys = money.split("[.]");
            // The extra digits are dropped, not rounded: 15.959 becomes 15.95.
            if (moneys.length > 1 && moneys[1].length() > 2) { //超过两位小数,截取两位
                tvTotalYeji.setText(resetMoney(BigDecimal.valueOf(Double.parseDouble(moneys[0] + "." + moneys[1].substring(0, 2))).toPlainString()));
            } else {  //不超过两位小数
                tvTotalYeji.setText(resetMoney(money));
            }
        } else if (flag.equals(EventConstants.TODAY_YEJI_XIAOFEICAL_OTHER)) {
            // Same recomputation as above, but the event replaces sumOther.
            sumOther = (Double) msgBean.getObject();
            String money = BigDecimal.valueOf(sumMy + sumOther).toPlainString();
            String[] moneys = money.split("[.]");
            if (moneys.length > 1 && moneys[1].length() > 2) { //超过两位小数,截取两位
                tvTotalYeji.setText(resetMoney(BigDecimal.valueOf(Double.parseDouble(moneys[0] + "." + moneys[1].substring(0, 2))).toPlainString()));
            } else {  //不超过两位小数
                tvTotalYeji.setText(resetMoney(money));
            }
        } else if (flag.equals(EventConstants.TODAY_CONSUMER_TOTAL)) { //我的顾客数量
            int size = (Integer) msgBean.getObject();
            // The page label carries the count in parentheses; a size of 3 makes it end in "(3)".
            tvOne.setText("我的顾客(" + size + ")");

        } else if (flag.equals(EventConstants.TODAY_CONSUMER_TOTAL_OTHER)) {//其他顾客数量
            int size = (Integer) msgBean.getObject();
            tvTwo.setText("其他顾客(" + size + ")");

        }
    }

    /**
     * Drops a fractional part that is numerically zero: "15.0" and "15.00" become "15", "15.50" is
     * returned unchanged, and text with no dot is returned as is.
     */
    public String resetMoney(String total) {
        String[] temp = total.split("\\.");
        String sum;
        if (temp.length == 2) {
            // The fraction is parsed on its own, so "15.05" gives 5, which is above 0, and the
            // text is kept.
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
        // msg.obj is cast before the switch, so it must be an InfoResult or null; no request code
        // has a case, so every message falls to default.
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {

            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // Same as onSuccess: the cast runs first and every code reaches default.
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {


            default:
                break;
        }
    }

    private void initTabLineWidth() {
        // The indicator width is derived from the screen width, not from the tab views' measured
        // widths.
        screenWidth = ScreenUtil.getInstance().getScreenWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTabLine.getLayoutParams();
        lp.width = screenWidth / 2;//设置tabline的长度为屏幕的1/2
        ivTabLine.setLayoutParams(lp);
    }


    /**
     * 将所有TextView置为初始颜色
     */
    private void resetTextView() {
        tvOne.setTextColor(Color.BLACK);
        tvTwo.setTextColor(Color.BLACK);
    }

    /**
     * Only 0 and 1 move the pager; other values do nothing. When the page actually changes,
     * ViewPager calls onPageSelected, which recolours the labels and updates currentIndex.
     */
    public void setPosition(int currentIndex) {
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
