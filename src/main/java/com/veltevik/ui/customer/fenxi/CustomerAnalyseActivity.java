/*
 * Shows one customer's spending summary: yearly spend, latest spend, this month's visit count,
 * project and staff rankings, and how many customers they referred. init reads the customer id and
 * name from the launching intent, sets the month to the current one and attaches adapters to the
 * three lists. loadData then fires six requests through CustomerLogic, each tagged with a resource
 * id. Replies arrive in onSuccess or onFail keyed by that id in msg.what and fill the matching
 * views. Picking another month in SelectTimeActivity returns through onActivityResult, which
 * reruns only the three month-based requests.
 */
package com.veltevik.ui.customer.fenxi;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.RequiresApi;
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
import com.veltevik.frame.ui.view.recycleview.manager.FullyGridLayoutManager;
import com.veltevik.frame.ui.view.recycleview.manager.FullyLinearLayoutManager;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CustomerExpendNum;
import com.veltevik.logic.customer.model.CustomerReferrerInfoListBean;
import com.veltevik.logic.customer.model.NearestExpend;
import com.veltevik.logic.customer.model.PersonnelNumBean;
import com.veltevik.logic.customer.model.ProjectRankingBean;
import com.veltevik.logic.customer.model.YearExpendBean;
import com.veltevik.ui.commen.SelectTimeActivity;
import com.veltevik.ui.customer.adapter.PersonnelNumAdapter;
import com.veltevik.ui.customer.adapter.ProjectRankingAdapter;
import com.veltevik.ui.customer.adapter.ProjectRankingAdapter2;
import com.veltevik.util.FormattingUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 顾客分析
 */

public class CustomerAnalyseActivity extends BaseActivity {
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
    @Bind(R.id.tv_note)
    TextView mTvNote;
    @Bind(R.id.tv1)
    TextView mTv1;
    @Bind(R.id.linear1)
    LinearLayout mLinear1;
    @Bind(R.id.tv2)
    TextView mTv2;
    @Bind(R.id.linear2)
    LinearLayout mLinear2;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.linear_date)
    LinearLayout mLinearDate;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.recyclerviewPro)
    RecyclerView mRecyclerviewPro;
    @Bind(R.id.recyclerviewPro2)
    RecyclerView mRecyclerviewPro2;
    @Bind(R.id.recyclerviewPro3)
    RecyclerView mRecyclerviewPro3;
    @Bind(R.id.iv_date)
    ImageView ivDate;

    private ProjectRankingAdapter mProjectRankingAdapter;
    private ProjectRankingAdapter2 mProjectRankingAdapter2;
    private PersonnelNumAdapter mPersonnelNumAdapter;

    private CustomerLogic mCustomerLogic;
    /**
     * Request code for the month picker; onActivityResult accepts a result only when it carries
     * this code together with SELECTED_TIME_RESULT as the result code.
     */
    private int SELECTED_TIME_REQUEST = 1234;
    private int SELECTED_TIME_RESULT = 4321;

    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Selected month as sent with the monthly requests, built in init from the current year and
     * month and replaced when the picker returns.
     */
    private String monthTime = "";
    private String customerId = "";
    private String customerName = "";
    /**
     * Set only by the referral-list reply, so it stays false until that reply arrives and a tap on
     * the referral row before then shows the no-referrals toast.
     */
    private boolean mHasReferrers = false;

    /**
     * Captured when the activity object is created; init reads the current year, month and day
     * from it once.
     */
    Calendar ca = Calendar.getInstance();

    /**
     * proInfos feeds both project adapters, so one reply updates the list and the four-column grid
     * together; each successful reply replaces these lists with the returned ones instead of
     * filling them.
     */
    private List<ProjectRankingBean> proInfos = new ArrayList<>();
    private List<PersonnelNumBean> perInfos = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_fenxi;
    }


    /**
     * Needs init to have run first, since it uses mCustomerLogic and customerId set there. The
     * yearly, latest-spend and referral requests take no month, while the other three are scoped
     * to monthTime; the referral call passes the logged-in user's shop id and two empty strings
     * for its last two arguments.
     */
    @Override
    public void loadData() {
        //客户年度消费
        mCustomerLogic.getYearExpend(R.id.getYearExpend, customerId);
        //客户近期消费
        mCustomerLogic.getNearestExpend(R.id.getNearestExpend, customerId);
        //本月消费次数
        mCustomerLogic.getCustomerExpendNum(R.id.getCustomerExpendNum, customerId, monthTime);
        //项目排行
        mCustomerLogic.getProjectNum(R.id.getProjectNum, customerId, monthTime);
        //员工排行
        mCustomerLogic.getPersonnelNum(R.id.getPersonnelNum, customerId, monthTime);
        //转介绍顾客
        mCustomerLogic.getCustomerReferrerInfoList(R.id.getCustomerReferrerInfoList, AppDroid.getInstance().getUserInfo().getShopId(), customerId, "", "");
    }

    @Override
    public void init() {
        // Binding has to precede the next lines because they use the bound views.
        ButterKnife.bind(this);
        mLinearBack.setVisibility(View.VISIBLE);
        mLinearRight.setVisibility(View.VISIBLE);
        mTvTitle.setText("顾客分析");


        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added: March reads as 2 and becomes 3, shown as
        // 3月.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        mTvDate.setText(mYear + "年" + mMonth + "月");

        // The raw string is the year, a dash and the unpadded month, so month 3 gives year-3; only
        // the solveDateType result is kept.
        monthTime = mYear + "-" + mMonth;

        monthTime = FormattingUtils.solveDateType(monthTime);


        mCustomerLogic = new CustomerLogic(this);

        // If the launcher supplied no customerId extra this becomes null, and that null is what
        // every request then sends.
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");

        //项目分析
        mProjectRankingAdapter = new ProjectRankingAdapter(this, proInfos, R.layout.activity_customer_fenxi_project_ranking_item);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        mRecyclerviewPro.setLayoutManager(linearLayoutManager);
        mRecyclerviewPro.setAdapter(mProjectRankingAdapter);
        //项目分析1
        mProjectRankingAdapter2 = new ProjectRankingAdapter2(this, proInfos, R.layout.activity_customer_fenxi_project_ranking_item2);
        // Span count 4 lays the second project view out in four columns over the same proInfos
        // data as the first.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 4);
        mRecyclerviewPro2.setLayoutManager(fullyGridLayoutManager);
        mRecyclerviewPro2.setAdapter(mProjectRankingAdapter2);
        //员工分析
        mPersonnelNumAdapter = new PersonnelNumAdapter(this, perInfos, R.layout.activity_customer_fenxi_project_ranking_item);
        FullyLinearLayoutManager linearLayoutManager1 = new FullyLinearLayoutManager(this);
        mRecyclerviewPro3.setLayoutManager(linearLayoutManager1);
        mRecyclerviewPro3.setAdapter(mPersonnelNumAdapter);
    }

    /**
     * RequiresApi is needed because the date branch builds a scene transition, an API 21 call.
     * Clicks reach here through the ViewBinder's debounced listeners and are dispatched by view
     * id.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.linear_back, R.id.linear1, R.id.linear2, R.id.linear_date, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear1:
                // Opens XiaoFeiActivity3 for the same customer, passing the id and name on.
                Intent intent1 = new Intent(this, XiaoFeiActivity3.class);
                intent1.putExtra("customerId", customerId);
                intent1.putExtra("customerName", customerName);
                startActivity(intent1);
                break;
            case R.id.linear2:
                // The referral list opens only when the referral request returned entries.
                if (!mHasReferrers) {
                    showToast("无转介绍顾客");
                    break;
                }
                Intent intent2 = new Intent(this, CustomerReferrerInfoListActivity.class);
                intent2.putExtra("customerId", customerId);
                intent2.putExtra("customerName", customerName);

                startActivity(intent2);
                break;
            case R.id.linear_date:
                //跳往选择月份页
                Intent intent = new Intent(this, SelectTimeActivity.class);
                intent.putExtra("isChange", false);
                intent.putExtra("monthTime", monthTime);

                // ivDate is handed over as a shared element under the transition name shareNames.
                startActivityForResult(intent, SELECTED_TIME_REQUEST, ActivityOptions.makeSceneTransitionAnimation(CustomerAnalyseActivity.this, ivDate, "shareNames").toBundle());
                break;
        }

    }

    /**
     * msg.what is the id given with the request and msg.obj an InfoResult whose extra object
     * carries the payload, cast per case; a null payload falls into each case's empty-state text.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerExpendNum:
                CustomerExpendNum customerExpendNum = (CustomerExpendNum) infoResult.getExtraObj();
                if (customerExpendNum != null) {
                    mTvNumber.setText(customerExpendNum.getRecordNum() + " 次");
                } else {
                    mTvNumber.setText("暂无记录");
                }

                break;
            case R.id.getCustomerReferrerInfoList:
                List<CustomerReferrerInfoListBean> infos = (List<CustomerReferrerInfoListBean>) infoResult.getExtraObj();
                // The flag and the label come from the same test, so the row opens the referral
                // list exactly when it shows a count, e.g. three entries show 3个.
                mHasReferrers = infos != null && infos.size() > 0;
                if (infos != null && infos.size() > 0) {
                    mTv2.setText(infos.size() + "个");
                } else {
                    mTv2.setText("无转介绍顾客");
                }

                break;
            case R.id.getNearestExpend:
                NearestExpend nearestExpend = (NearestExpend) infoResult.getExtraObj();
                // A reply without a creation time counts as no record, even if its other fields
                // are present.
                if (nearestExpend != null && nearestExpend.getCreateTime() != null) {
                    mTvNote.setText(customerName + "于" + nearestExpend.getCreateTime() + "用" + nearestExpend.getCardTypeName() + "消耗" + nearestExpend.getRecordPrice() + "元");

                } else {
                    mTvNote.setText("暂无记录");
                }
                break;
            case R.id.getPersonnelNum:
                // An empty or null result becomes a single 无 row so the list never renders blank;
                // setDataSource then hands the new list to the adapter.
                perInfos = (List<PersonnelNumBean>) infoResult.getExtraObj();
                if (perInfos == null || perInfos.size() == 0) {
                    if (perInfos != null) {
                        PersonnelNumBean personnelNumBean = new PersonnelNumBean();
                        personnelNumBean.setPersonnelName("无");
                        personnelNumBean.setRecordNum("无");
                        perInfos.add(personnelNumBean);
                    } else {

                        perInfos = new ArrayList<>();
                        PersonnelNumBean personnelNumBean = new PersonnelNumBean();
                        personnelNumBean.setPersonnelName("无");
                        personnelNumBean.setRecordNum("无");
                        perInfos.add(personnelNumBean);
                    }
                }
                mPersonnelNumAdapter.setDataSource(perInfos);
                mPersonnelNumAdapter.notifyDataSetChanged();


                break;
            case R.id.getProjectNum:
                // Same placeholder rule as the staff ranking; the resulting list goes to both
                // project adapters so list and grid stay in step.
                proInfos = (List<ProjectRankingBean>) infoResult.getExtraObj();
                if (proInfos == null || proInfos.size() == 0) {
                    if (proInfos != null) {
                        ProjectRankingBean rankingBean = new ProjectRankingBean();
                        rankingBean.setProjectName("无");
                        rankingBean.setRecordNum("无");
                        proInfos.add(rankingBean);
                    } else {

                        proInfos = new ArrayList<>();
                        ProjectRankingBean rankingBean = new ProjectRankingBean();
                        rankingBean.setProjectName("无");
                        rankingBean.setRecordNum("无");
                        proInfos.add(rankingBean);
                    }
                }
                mProjectRankingAdapter.setDataSource(proInfos);
                mProjectRankingAdapter.notifyDataSetChanged();
                mProjectRankingAdapter2.setDataSource(proInfos);
                mProjectRankingAdapter2.notifyDataSetChanged();


                break;

            case R.id.getYearExpend:
                YearExpendBean yearExpendBean = (YearExpendBean) infoResult.getExtraObj();
                // An empty price string counts as no spend, just like a null payload.
                if (yearExpendBean != null && !TextUtils.isEmpty(yearExpendBean.getRecordPrice())) {
                    mTv1.setText(yearExpendBean.getRecordPrice() + "元");
                } else {
                    mTv1.setText("暂无消费");
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerExpendNum:
                mTvNumber.setText("");
                break;
            case R.id.getNearestExpend:
                mTvNote.setText("");
                break;
            case R.id.getPersonnelNum:
                // Clears the list last handed to the adapter; if it is already empty, nothing is
                // redrawn.
                if (perInfos != null && perInfos.size() > 0) {
                    perInfos.clear();
                    mPersonnelNumAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.getProjectNum:
                // Both project adapters are notified because both were given this list.
                if (proInfos != null && proInfos.size() > 0) {
                    proInfos.clear();
                    mProjectRankingAdapter.notifyDataSetChanged();
                    mProjectRankingAdapter2.notifyDataSetChanged();
                }

                break;

            case R.id.getYearExpend:
                mTv1.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so leaving the picker without a result keeps the current month.
        if (requestCode == SELECTED_TIME_REQUEST && resultCode == SELECTED_TIME_RESULT) {
            if (data != null) {
                monthTime = FormattingUtils.solveDateType(data.getStringExtra("monthTime"));
                // The split relies on the normalised string holding year and month separated by a
                // dash; date[0] and date[1] rebuild the label, e.g. year-3 becomes year年3月.
                String[] date = monthTime.split("-");

                mTvDate.setText(date[0] + "年" + date[1] + "月");
                //获取顾客单月消费次数
                mCustomerLogic.getCustomerExpendNum(R.id.getCustomerExpendNum, customerId, monthTime);
                //项目排行
                mCustomerLogic.getProjectNum(R.id.getProjectNum, customerId, monthTime);
                //员工排行
                mCustomerLogic.getPersonnelNum(R.id.getPersonnelNum, customerId, monthTime);


            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
