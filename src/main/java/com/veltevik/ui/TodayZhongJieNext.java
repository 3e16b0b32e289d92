/*
 * Shows the booking count and booking list for the day after a given day, for the signed-in user's
 * shop, and submits that day's summary. init reads the day, the status codes and the remark texts
 * from the launching Intent and derives the following day. loadData must run after init, because
 * both queries send that following day and the user's shop and personnel ids. Responses come back
 * through onSuccess and onFail, keyed by the R.id value given to each request. Submitting sends
 * the carried-in values plus two optional targets typed into et1 and et2; on success it posts an
 * event and closes the screen.
 */
package com.veltevik.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.SelectMakeNumBean;
import com.veltevik.bean.SelectMakeListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.task.adapter.ItemOneAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * 明天各项统计
 * */
public class TodayZhongJieNext extends BaseActivity {

  @BindView(R.id.linear_back)
  LinearLayout linearBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.linear_submit)
  LinearLayout linearSubmit;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.et1)
  EditText et1;
  @BindView(R.id.et2)
  EditText et2;
  private UserInfo userInfo;
  /**
   * dayTime is the summarized day as passed in; dayTimeNext is the following day in ISO yyyy-MM-dd
   * form and is what both queries send.
   */
  private String dayTime, dayTimeNext;
  private int statusOne, statusTwo;
  private String questionRemark = "", summary = "", leisureRemark = "";
  private int workStatus;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true)
        .navigationBarColor(R.color.statebar).statusBarColor(R.color.white)
        .navigationBarDarkIcon(true).autoDarkModeEnable(true).fitsSystemWindows(true).init();
  }

  @Override
  public void init() {
    userInfo = AppDroid.getInstance().getUserInfo();
    dayTime = getIntent().getStringExtra("dayTime");
    // Missing integer extras fall back to 0, which is then sent as the status value.
    statusOne = getIntent().getIntExtra("statusOne", 0);
    // getStringExtra returns null when the extra is absent, replacing the empty-string defaults;
    // submitToday's TextUtils.isEmpty checks treat null and empty alike and simply omit the
    // parameter.
    questionRemark = getIntent().getStringExtra("questionRemark");
    statusTwo = getIntent().getIntExtra("statusTwo", 0);
    workStatus = getIntent().getIntExtra("workStatus", 0);
    summary = getIntent().getStringExtra("summary");
    leisureRemark = getIntent().getStringExtra("leisureRemark");

    // dayTime must be an ISO yyyy-MM-dd string: a null throws NullPointerException and any other
    // format throws DateTimeParseException; plusDays handles month and year rollover, so the last
    // day of a month becomes the first of the next.
    LocalDate localDate = LocalDate.parse(dayTime).plusDays(1);
    dayTimeNext = localDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
    tvDate.setText(dayTimeNext + "");

  }

  @Override
  public void loadData() {
    selectMakeNum();
    selectMakeList();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_zhongjie_next;
  }

  @Override
  public boolean isSupportSwipeBack() {
    return false;
  }

  @Override
  public boolean isImmersionBarEnabled() {
    return true;
  }

  /**
   * Clicks reach here through the DebouncingOnClickListener instances set up in
   * TodayZhongJieNext_ViewBinding; any other id falls through the switch and does nothing.
   */
  @OnClick({R.id.linear_back, R.id.linear_submit})
  public void OnClick(View v) {
    switch (v.getId()) {
      case R.id.linear_back:
        finish();
        break;
      case R.id.linear_submit:
        submitToday();
        break;
    }
  }

  @Override
  protected void onSuccess(int requestId, InfoResult response) {
    switch (requestId) {
      case R.id.selectMakeList:
        // The list query's payload is cast unchecked; a null or empty list leaves the RecyclerView
        // without an adapter, so nothing is shown.
        List<SelectMakeListBean> selectMakeList =
            (List<SelectMakeListBean>) response.getT();
        if (selectMakeList != null && selectMakeList.size() > 0) {
          ItemOneAdapter adapter = new ItemOneAdapter(this, selectMakeList, R.layout.item_1);
          LinearLayoutManager layoutManager = new LinearLayoutManager(this);
          recyclerview.setLayoutManager(layoutManager);
          recyclerview.setAdapter(adapter);
        }
        break;
      case R.id.selectMakeNum:
        SelectMakeNumBean selectMakeNumBean = (SelectMakeNumBean) response.getT();
        // A null payload is shown as zero bookings instead of leaving the label blank.
        if (selectMakeNumBean != null) {
          tv1.setText("明日预约: " + selectMakeNumBean.getMakeNum() + "人");
        } else {
          tv1.setText("明日预约: 0人");
        }
        break;
      case R.id.submitPersonnelSummarize:
        // Closes the progress dialog opened by submitToday, then broadcasts add_zongjie_sucess on
        // the event bus for any subscriber before this screen finishes.
        hideProgress();
        MsgBean mb = new MsgBean();
        mb.setFlag(EventConstants.add_zongjie_sucess);
        getEventBus().post(mb);
        TodayZhongJieNext.this.finish();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onFail(int requestId, InfoResult response) {
    // Only a failed submit is reported; failures of the two queries are ignored, which leaves the
    // count label and the list as they were.
    if (requestId == R.id.submitPersonnelSummarize) {
      hideProgress();
      showToast(response.getDesc());
    }
  }

  /**
   * 统计提交
   */
  private void submitToday() {
    showProgress("正在提交...");
    OkSimpleRequest request = new OkSimpleRequest(R.id.submitPersonnelSummarize, Constants.submitPersonnelSummarize);
    request.addParams("personnelId", userInfo.getPersonnelId());
    request.addParams("shopId", userInfo.getShopId());
    // The summary is filed under the original day, not dayTimeNext.
    request.addParams("dayTime", dayTime);
    request.addParams("questionStatus", statusOne);
    request.addParams("questionSolveStatus", statusTwo);
    request.addParams("workStatus", workStatus);
    if (!TextUtils.isEmpty(questionRemark)) {
      request.addParams("questionRemark", questionRemark);
    }

    if (!TextUtils.isEmpty(summary)) {
      request.addParams("summary", summary);
    }

    if (!TextUtils.isEmpty(leisureRemark)) {
      request.addParams("leisureRemark", leisureRemark);
    }
    // The typed targets are sent only when non-empty; text made only of spaces still counts as
    // non-empty and is sent untrimmed.
    if (!TextUtils.isEmpty(et1.getText().toString())) {
      request.addParams("talkTarget", et1.getText().toString());
    }

    if (!TextUtils.isEmpty(et2.getText().toString())) {
      request.addParams("performanceTarget", et2.getText().toString());
    }
    request.setHeader(true);
    requestOkhttpSimple(request);
  }

  /**
   * 查询明天的预约情况
   */
  private void selectMakeNum() {
    OkEntityRequest request = new OkEntityRequest<SelectMakeNumBean>(
        R.id.selectMakeNum, Constants.selectMakeNum, SelectMakeNumBean.class);
    // userInfo must already be set by init, or getShopId throws NullPointerException.
    request.addParams("shopId", userInfo.getShopId());
    request.addParams("personnelId", userInfo.getPersonnelId());
    request.addParams("dayTime", dayTimeNext);
    request.setHeader(true);
    requestOkhttpEntity(request);
  }

  /**
   * 查询明天预约列表
   */
  private void selectMakeList() {
    OkEntityListRequest request = new OkEntityListRequest<SelectMakeListBean>(
        R.id.selectMakeList, Constants.selectMakeList, SelectMakeListBean.class);
    request.addParams("shopId", userInfo.getShopId());
    request.addParams("personnelId", userInfo.getPersonnelId());
    request.addParams("dayTime", dayTimeNext);
    request.setHeader(true);
    requestOkhttpEntityList(request);
  }
}
