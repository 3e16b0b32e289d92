/*
 * Lists a user's work summaries for one month in a pull-to-refresh RecyclerView and lets the user
 * pick another month from a year/month wheel dialog. The chosen month lives in date as yyyy-MM;
 * loadData and the dialog's confirm button both send it to PlanLogic.getDaySummeryList with
 * planId, the user id and the shop id from AppDroid. Results come back to onSuccess or onFail,
 * keyed by msg.what, which refill the shared infos list or switch the LoadingView. Retry taps,
 * pull-to-refresh and add/edit summary events from handlerMeg all reload the current month;
 * tapping a row opens its detail screen.
 */
package com.veltevik.ui.home.plan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.view.wheelview.adapter.ArrayWheelAdapter;
import com.veltevik.frame.ui.view.wheelview.widget.WheelView;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.logic.plan.model.TodaySummeryBean;
import com.veltevik.ui.home.plan.adapter.PlanRiZhiListAdapter2;
import com.veltevik.util.EventConstants;
import com.veltevik.utils.screen.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作日志
 */

public class RiZhiActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_screen)
    TextView tvScreen;
    @Bind(R.id.ll_month)
    LinearLayout llMonth;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    private PlanLogic planLogic;
    private List<TodaySummeryBean> infos = new ArrayList<>();
    private PlanRiZhiListAdapter2 planRiZhiListAdapter2;
    private LinearLayoutManager linearLayoutManager;
    private String planId = "";
    private Dialog dialogScreen;
    /**
     * Read only by getYearMonth for the current year; it is fixed when the activity is created.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Year and month strings for the wheels, under the keys "years" and "months"; rebuilt on each
     * createScreenDialog call but only used when the dialog is first built.
     */
    private Map<String, List<String>> myTimes;
    private TextView tvCancle;
    private TextView tvSure;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    /**
     * Selected month in yyyy-MM form; set to the current month in init and replaced when the
     * dialog is confirmed, so reloads keep the chosen month.
     */
    private String date;

    /**
     * 上拉加载更多
     */
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;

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
        return R.layout.activity_rizhi;
    }

    @Override
    public void init() {
        // The bound fields below are first usable after this call.
        ButterKnife.bind(this);
        planLogic = new PlanLogic(this);
        loadingView.setOptListener(this);
        planLogic = new PlanLogic(this);
        // Starts on the current month; tvMonth shows the same string.
        date = getDate();
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("我的工作总结");
        tvMonth.setText(date);
        linearLayoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(linearLayoutManager);
        // The adapter holds the infos list itself; onSuccess refills that same list in place, so
        // the adapter sees new rows after notifyDataSetChanged.
        planRiZhiListAdapter2 = new PlanRiZhiListAdapter2(this, infos, R.layout.activity_plan_work_rizhi_item, this);
        recycleview.setAdapter(planRiZhiListAdapter2);

        //======================上拉加载更多===================================
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新数据
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
    }

    @Override
    public void loadData() {

        // Reuses date, so a pull or retry reloads the month last chosen in the dialog.
        planLogic.getDaySummeryList(R.id.getDaySummeryList, planId, date, "" + AppDroid.getInstance().getUserInfo().getId(), AppDroid.getInstance().getUserInfo().getShopId());
    }

    @OnClick({R.id.linear_back, R.id.ll_month})
    public void onClick(View view) {
        // linear_back closes the screen; ll_month opens the month dialog, which is created once
        // and reused.
        switch (view.getId()) {
            case R.id.linear_back://返回
                finish();
                break;
            case R.id.ll_month://日志筛选
                createScreenDialog().show();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {

        switch (view.getId()) {

            case R.id.ll_lay://点击查看总结详情
                // object is cast to the tapped row's TodaySummeryBean; its id and day go to
                // TodaySummaryActivity along with flag 2.
                TodaySummeryBean todaySummeryBean = (TodaySummeryBean) object;
                Intent intent = new Intent(RiZhiActivity.this, TodaySummaryActivity.class);
                intent.putExtra("summarizeId", todaySummeryBean.getId());
                intent.putExtra("dayTime", todaySummeryBean.getDay());
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
            case R.id.rl_no_net://点击重新加载
                // The three retry ids share one path: show the loading state and request the same
                // month again.
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error://点击重新加载
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data://点击重新加载
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {

            case R.id.getDaySummeryList://获取工作总结列表
                // hideProgress pairs with the showProgress call in the dialog's confirm handler;
                // onFail calls it as well.
                hideProgress();
                refresh.setRefreshing(false);
                // infos is emptied and refilled in place rather than replaced, because the adapter
                // was built with this same list.
                if (infos != null && infos.size() > 0) {
                    infos.clear();
                }
                // The result list is appended whole; a result of zero items leaves infos empty and
                // leads to the no-data branch.
                infos.addAll((ArrayList) infoResult.getExtraObj());
                if (infos != null && infos.size() > 0) {
                    planRiZhiListAdapter2.setDataSource(infos);
                    planRiZhiListAdapter2.notifyDataSetChanged();

                    if (planRiZhiListAdapter2.getDataSource() == null || planRiZhiListAdapter2.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        loadingView.hide();
                    }

                } else {
                    // The emptied list is already the adapter's, so notifying is enough to clear
                    // the old rows.
                    planRiZhiListAdapter2.notifyDataSetChanged();
                    loadingView.showNoData();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;

        switch (msg.what) {

            case R.id.getDaySummeryList:
                hideProgress();
                refresh.setRefreshing(false);
                // stateResult "-5" shows the no-network view and "-1" the error view; other codes
                // hide the LoadingView and keep the current rows.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                } else if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                } else {
                    loadingView.hide();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Only the add and edit summary events trigger a reload here; other tags get only the base
        // class handling above.
        String tag = msgBean.getFlagText();

        if (tag.equals(EventConstants.ADD_TODAY_SUMMERY_SUCCESS)) {

            loadData();
        } else if (tag.equals(EventConstants.EDIT_TODAY_SUMMERY_SUCCESS)) {

            loadData();
        }
    }

    /**
     * 获取当前年和月份的方法
     */
    private String getDate() {
        // The yyyy-MM pattern zero-pads the month, the same form the dialog builds, so tvMonth and
        // requests always see one format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 创建筛选年月的对话框
     */
    public Dialog createScreenDialog() {

        // Recomputed on every call, though the wheels below are only filled when the dialog is
        // first created.
        myTimes = getYearMonth();

        // One-element arrays let the anonymous listeners store the latest selection for the
        // confirm button to read; they belong to the call that first builds the dialog.
        final String[] year = new String[1];
        final String[] month = new String[1];

        // Built once; later calls return the same dialog with its earlier wheel state and
        // listeners.
        if (dialogScreen == null) {

            dialogScreen = new Dialog(this, R.style.ActionSheetDialogStyle);
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View inflate = layoutInflater.inflate(R.layout.activity_screen_dialog, null);

            tvCancle = (TextView) inflate.findViewById(R.id.tv_cancel);
            tvSure = (TextView) inflate.findViewById(R.id.tv_sure);

            wheelYear = (WheelView) inflate.findViewById(R.id.wheel_year);
            wheelMonth = (WheelView) inflate.findViewById(R.id.wheel_month);

            ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(this);
            ArrayWheelAdapter arrayWheelAdapter2 = new ArrayWheelAdapter(this);

            wheelMonth.setWheelData(myTimes.get("months"));
            wheelYear.setWheelData(myTimes.get("years"));

            arrayWheelAdapter.setWheelSize(4);
            arrayWheelAdapter2.setWheelSize(4);

            wheelYear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {

                    year[0] = (String) o;
                }
            });

            wheelMonth.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {

                    month[0] = (String) o;
                }
            });

            wheelYear.setWheelAdapter(arrayWheelAdapter);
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

                    date = "";
                    // Pads single-digit months: month 3 gives year-03 and month 11 stays year-11,
                    // matching getDate's yyyy-MM.
                    if (month[0].length() > 1) {
                        date = year[0] + "-" + month[0];
                    } else {
                        date = year[0] + "-0" + month[0];
                    }

                    dialogScreen.dismiss();
                    showProgress("正在加载,请稍后...");
                    // Same request as loadData, now with the new date; tvMonth is updated right
                    // away, before the result arrives.
                    planLogic.getDaySummeryList(R.id.getDaySummeryList, planId, date, "" + AppDroid.getInstance().getUserInfo().getId(), AppDroid.getInstance().getUserInfo().getShopId());
                    tvMonth.setText(date);
                }
            });

            dialogScreen.setContentView(inflate);

            Window dialogWindow = dialogScreen.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            // The sheet sits at the bottom of the screen and is widened to the full screen width
            // from ScreenUtil.
            dialogWindow.setGravity(Gravity.BOTTOM);

            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
        }

        return dialogScreen;
    }

    /**
     * 获取现在的年月
     */
    private Map<String, List<String>> getYearMonth() {

        Map<String, List<String>> maps = new HashMap<String, List<String>>();

        List<String> years = new ArrayList<>();
        List<String> months = new ArrayList<>();

        int currentYear = calendar.get(Calendar.YEAR);

        // Years run from the current one down to 2011 in descending order, since the loop stops
        // once i reaches 2010; for a current year Y the wheel lists Y first, 2011 last, Y minus
        // 2010 entries in all.
        for (int i = currentYear; i > 2010; i--) {

            years.add(i + "");
        }


        // Months are 1 to 12 without padding; the confirm handler adds the leading zero.
        for (int i = 1; i < 13; i++) {
            months.add(i + "");
        }

        maps.put("years", years);
        maps.put("months", months);


        return maps;
    }

    /**
     * 上拉加载更多
     */
    private View createFooterView() {
        // Same footer as in PlanFragment: inflated with no parent, then progress hidden and the
        // arrow and prompt shown.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(
                R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView
                .findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView
                .findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
