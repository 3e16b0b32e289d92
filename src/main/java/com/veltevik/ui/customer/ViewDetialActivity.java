/*
 * Lists a card's consumption records, with pull-to-refresh, push-to-load-more and a year/month
 * filter dialog. Refresh and load-more both go through
 * CustomerLogic.getCardConsumptionDetailsList, and the reply arrives in onSuccess or onFail under
 * the same request id. The shared operationType field ("down" or "up") decides whether a reply
 * replaces the list or is added to its end. The loadingMore and refreshPending flags keep the two
 * in order: a refresh asked for while a load-more is outstanding is deferred and replayed when
 * that load-more ends. The filter dialog is built once and cached; confirming it sets recordTime
 * and triggers a refresh.
 */
package com.veltevik.ui.customer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.view.wheelview.adapter.ArrayWheelAdapter;
import com.veltevik.frame.ui.view.wheelview.widget.WheelView;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.ConsumptionDetailList;
import com.veltevik.ui.customer.adapter.ViewDetialListAdapter;
import com.veltevik.util.Constants;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 会员消费明细
 */

public class ViewDetialActivity extends BaseActivity implements OptListener {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.ry_view_detail)
    RecyclerView ryViewDetail;
    @Bind(R.id.tv_month_top)
    TextView tvMonthTop;
    @Bind(R.id.ll_month)
    LinearLayout llMonth;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    ViewDetialListAdapter viewDetialListAdapter;
    Intent intent;
    /**
     * recordTime starts empty and is set only by the filter dialog, as the year and a two-digit
     * month. timestamp starts empty, is cleared on refresh, and is set to the last record's
     * creation date on load-more. Every request sends both.
     */
    String cardId, recordTime = "", timestamp = "", operationType, cardTypeName;
    private TextView footerTextView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    List<ConsumptionDetailList> consumptionDetailses;
    CustomerLogic customerLogic;
    private Dialog dialogScreen;
    private TextView tvCancle;
    private TextView tvSure;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    /**
     * myTimes holds one entry per year with the months that can be chosen in it. years holds the
     * same years as strings for the year wheel. Both lists are in ascending order.
     */
    private List<MyTime> myTimes;
    private Calendar calendar = Calendar.getInstance();
    private List<String> years = new ArrayList<String>();
    /**
     * loadingMore is true while a load-more request is outstanding; refreshPending records a
     * refresh that was asked for during that time.
     */
    private boolean loadingMore, refreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_view_detial;
    }

    @Override
    public void init() {
        // Binding must happen before any bound field below is used.
        ButterKnife.bind(this);
        customerLogic = new CustomerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        intent = getIntent();
        cardTypeName = intent.getStringExtra("cardTypeName");
        cardId = intent.getStringExtra("cardId");
        tvRight.setText("筛选");
        tvTitle.setText(cardTypeName + "消费明细");
        ryViewDetail.setLayoutManager(new LinearLayoutManager(this));
        consumptionDetailses = new ArrayList<>();
        // The adapter gets the same list instance that onSuccess later clears and refills.
        viewDetialListAdapter = new ViewDetialListAdapter(this, consumptionDetailses, R.layout.view_detail_item, cardTypeName);
        ryViewDetail.setAdapter(viewDetialListAdapter);
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull goes through loadData, so it is deferred in the same way while a
                // load-more is running.
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                operationType = "up";
                loadingMore = true;
                // The creation date of the last loaded record is the cursor for the next page.
                // With an empty list the previous timestamp is kept, which is empty after a
                // refresh.
                if (consumptionDetailses != null && consumptionDetailses.size() > 0) {
                    timestamp = String.valueOf(consumptionDetailses.get(consumptionDetailses.size() - 1).getCreateDate());
                }
                customerLogic.getCardConsumptionDetailsList(R.id.getCardConsumptionDetailsList, cardId, recordTime, timestamp, operationType, Constants.PAGESIZE);
            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
    }

    @Override
    public void loadData() {
        // A refresh during a load-more would overwrite operationType and timestamp while the
        // load-more reply is still pending. So it is only flagged here and replayed after that
        // reply.
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        operationType = "down";
        // Clearing the cursor makes the request start again from the first page.
        timestamp = "";
        customerLogic.getCardConsumptionDetailsList(R.id.getCardConsumptionDetailsList, cardId, recordTime, timestamp, operationType, Constants.PAGESIZE);
    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCardConsumptionDetailsList:
                ArrayList<ConsumptionDetailList> infos = (ArrayList<ConsumptionDetailList>) infoResult.getExtraObj();
                // Branches on the type of the request sent most recently.
                if (operationType.equals("down")) {                                                  //刷新
                    refresh.setRefreshing(false);
                    // A refresh replaces the whole list; the same list instance is kept because
                    // the adapter was built with it.
                    if (consumptionDetailses != null && consumptionDetailses.size() > 0) {
                        consumptionDetailses.clear();
                    }
                    consumptionDetailses.addAll(infos);
                    viewDetialListAdapter.setDataSource(consumptionDetailses);
                    viewDetialListAdapter.notifyDataSetChanged();
                } else {                                                                            //上拉加载
                    refresh.setLoadMore(false);
                    loadingMore = false;
                    // A refresh that came in while this page was loading takes priority: the
                    // page's rows are dropped and the deferred refresh is sent instead.
                    if (refreshPending) {
                        refreshPending = false;
                        loadData();
                        return;
                    }
                    // An empty page marks the end of the records, and the list is left unchanged.
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                        return;
                    }
                    consumptionDetailses.addAll(infos);
                    viewDetialListAdapter.setDataSource(consumptionDetailses);
                    viewDetialListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCardConsumptionDetailsList:
                if (operationType.equals("down")) {                                                 //刷新
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                    // A failure also ends the load-more, so a deferred refresh is still replayed,
                    // and the error toast is then shown.
                    loadingMore = false;
                    if (refreshPending) {
                        refreshPending = false;
                        loadData();
                    }
                }
                showToast(infoResult.getDesc());
                break;
        }
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // createScreenDialog returns the cached dialog after the first call.
                createScreenDialog().show();
                break;
        }
    }

    private View createFooterView() {
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        // The footer starts in its idle state, with the arrow shown and the spinner hidden.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    public Dialog createScreenDialog() {
        // One-element arrays let the anonymous listeners below store the chosen year and month.
        final String[] year = new String[1];
        final String[] month = new String[1];
        if (dialogScreen == null) {
            dialogScreen = new Dialog(this, R.style.ActionSheetDialogStyle);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.activity_screen_dialog, null);
            tvCancle = (TextView) dialogView.findViewById(R.id.tv_cancel);
            tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
            wheelYear = (WheelView) dialogView.findViewById(R.id.wheel_year);
            wheelMonth = (WheelView) dialogView.findViewById(R.id.wheel_month);
            final ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(this);
            final ArrayWheelAdapter arrayWheelAdapter2 = new ArrayWheelAdapter(this);

            myTimes = getYearMonth();
            wheelYear.setWheelData(years);
            // Index size-1 is the last entry, which is the current year because the list is
            // ascending.
            wheelYear.setSelection(myTimes.size() - 1);

            wheelYear.setWheelSize(5);
            wheelMonth.setWheelSize(5);
            // The month wheel starts with the current year's months, to match the year selection
            // above.
            wheelMonth.setWheelData(myTimes.get(myTimes.size() - 1).getMonths());

            wheelYear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    year[0] = myTimes.get(position).getYear();
                    // Changing the year swaps the month wheel to that year's months, so the
                    // current year offers only months up to the present one.
                    wheelMonth.setWheelData(myTimes.get(position).getMonths());
                    arrayWheelAdapter2.notifyDataSetChanged();
                }
            });

            wheelMonth.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    month[0] = (String) o;
                }
            });

            wheelYear.setSkin(WheelView.Skin.Holo);
            wheelMonth.setSkin(WheelView.Skin.Holo);
            wheelYear.setWheelAdapter(arrayWheelAdapter); // 文本数据源
            wheelMonth.setWheelAdapter(arrayWheelAdapter2);

            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogScreen.dismiss();
                }
            });

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pads single-digit months: month "3" gives the year followed by "-03", while
                    // month "11" gives "-11".
                    if (month[0].length() > 1) {
                        recordTime = year[0] + "-" + month[0];
                    } else {
                        recordTime = year[0] + "-" + "0" + month[0];
                    }
                    // loadData clears the cursor, so the chosen month is fetched from its first
                    // page, and the month label appears above the list.
                    loadData();
                    llMonth.setVisibility(View.VISIBLE);
                    tvMonthTop.setText(year[0] + "年" + month[0] + "月");
                    dialogScreen.dismiss();
                }
            });

            dialogScreen.setContentView(dialogView);
            Window dialogWindow = dialogScreen.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View decorView = dialogWindow.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            // The dialog is anchored at the bottom and spans the full screen width.
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
        }

        return dialogScreen;
    }

    private List<MyTime> getYearMonth() {
        List<MyTime> list = new ArrayList<>();
        // Walks from the current year down to 2011 and inserts at index 0, so both lists end up
        // ascending with the current year last. years must start empty, which holds because this
        // runs only while the dialog is first built.
        for (int i = calendar.get(Calendar.YEAR); i > 2010; i--) {
            list.add(0, new MyTime(String.valueOf(i)));
            years.add(0, String.valueOf(i));
        }
        return list;
    }

    static class Month {
        public static List<String> months = new ArrayList<>();

        public Month() {
            for (int i = 1; i < 13; i++) {
                months.add(i + "");
            }
        }
    }

    class MyTime {
        String year;
        List<String> months;

        public MyTime(String year) {
            this.year = year;
            months = new ArrayList<>();
            // Calendar.MONTH is zero-based, so the loop adds "1" through MONTH+1: with MONTH 2 it
            // adds "1", "2" and "3". Every other year gets all twelve months.
            if (calendar.get(Calendar.YEAR) == Integer.parseInt(year)) {
                for (int i = -1; i < calendar.get(Calendar.MONTH); i++) {
                    months.add("" + (i + 2));
                }
            } else {
                for (int i = 1; i < 13; i++) {
                    months.add(i + "");
                }
            }
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<String> getMonths() {
            return months;
        }

        public void setMonths(List<String> months) {
            this.months = months;
        }
    }

}
