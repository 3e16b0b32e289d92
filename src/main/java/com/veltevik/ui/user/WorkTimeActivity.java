/*
 * Lets the current user from AppDroid view and edit a weekly schedule of seven daily start and end
 * times, each with a working flag, and save it. init binds the views, attaches check-box listeners
 * and builds the half-hour time tables. loadData needs the userLogic and userInfo set there, so
 * init must run first. onSuccess or onFail passes the returned WorkTimeBean to setData, which
 * fills the rows. Tapping a time opens one bottom dialog with two wheels, whose confirm button
 * writes the picked times into the row named by position; saving sends the fourteen displayed
 * times plus the bean's seven flags and closes the screen on success.
 */
package com.veltevik.ui.user;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.checkbox.SmoothCheckBox;
import com.veltevik.frame.ui.view.wheelview.adapter.ArrayWheelAdapter;
import com.veltevik.frame.ui.view.wheelview.widget.WheelView;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.logic.user.model.WorkTimeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 工作时间
public class WorkTimeActivity extends BaseActivity {
    @Bind(R.id.linear_back) LinearLayout linearBack;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_right) TextView tvRight;
    @Bind(R.id.linear_right) LinearLayout linearRight;
    @Bind(R.id.tv_one_up) TextView tvOneUp;
    @Bind(R.id.tv_one_down) TextView tvOneDown;
    @Bind(R.id.smoothCheckBoxOne) SmoothCheckBox smoothCheckBoxOne;
    @Bind(R.id.tv_two_up) TextView tvTwoUp;
    @Bind(R.id.tv_two_down) TextView tvTwoDown;
    @Bind(R.id.smoothCheckBoxTwo) SmoothCheckBox smoothCheckBoxTwo;
    @Bind(R.id.tv_three_up) TextView tvThreeUp;
    @Bind(R.id.tv_three_down) TextView tvThreeDown;
    @Bind(R.id.smoothCheckBoxThree) SmoothCheckBox smoothCheckBoxThree;
    @Bind(R.id.tv_four_up) TextView tvFourUp;
    @Bind(R.id.tv_four_down) TextView tvFourDown;
    @Bind(R.id.smoothCheckBoxFour) SmoothCheckBox smoothCheckBoxFour;
    @Bind(R.id.tv_five_up) TextView tvFiveUp;
    @Bind(R.id.tv_five_down) TextView tvFiveDown;
    @Bind(R.id.smoothCheckBoxFive) SmoothCheckBox smoothCheckBoxFive;
    @Bind(R.id.tv_six_up) TextView tvSixUp;
    @Bind(R.id.tv_six_down) TextView tvSixDown;
    @Bind(R.id.smoothCheckBoxSix) SmoothCheckBox smoothCheckBoxSix;
    @Bind(R.id.tv_seven_up) TextView tvSevenUp;
    @Bind(R.id.tv_seven_down) TextView tvSevenDown;
    @Bind(R.id.smoothCheckBoxSeven) SmoothCheckBox smoothCheckBoxSeven;


    /**
     * Created once by showChooseTimeDialog and reused for every day; onDestroy dismisses it if it
     * is still showing.
     */
    private Dialog dialogTime;
    private View inflate;
    /**
     * The wheels and the three dialog text views are looked up in the dialog's own layout, not the
     * activity's, so they stay null until the dialog is first built.
     */
    private WheelView wheelView1;
    private WheelView wheelView2;
    private TextView tv_cancel, tv_sure, tv_week;    // 正在编辑的是星期几
    private UserLogic userLogic;
    private UserInfo userInfo;
    /**
     * Null until a load returns an object. The check-box listeners and save skip their work while
     * it is null, and their indexes 0 to 6 require timeList to have at least seven entries.
     */
    private WorkTimeBean workTimeBean;
    /**
     * Day row being edited, from 0 for the first row to 6 for the seventh. It is -1 until a time
     * view is tapped, and tv_sure writes nothing for a value outside 0 to 6.
     */
    private int position = -1;
    /**
     * Only the start and end wheels' selection listeners write these; tv_sure copies them into the
     * row being edited.
     */
    private String time1, time2;
    /**
     * Start times from 00:00 to 23:00 in half-hour steps, 47 entries, filled by initData.
     */
    private List<String> mainStrings = new ArrayList<>();
    /**
     * Maps each start in mainStrings to the end times allowed after it: every later start, plus
     * 23:30.
     */
    private HashMap<String, List<String>> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // Dismissing before the activity is destroyed keeps the dialog's window from staying
        // attached to a finished activity.
        if (dialogTime != null && dialogTime.isShowing()) {
            dialogTime.dismiss();
        }
        super.onDestroy();
        // Runs after super.onDestroy, so no code after this point may use the bound views.
        ButterKnife.unbind(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_work_time;
    }

    @Override
    public void init() {
        // Must come before any field use below, because every view field is null until bind.
        ButterKnife.bind(this);
        userLogic = new UserLogic(this);
        // userInfo is read once here, and loadData uses its id, so it must be non-null before
        // loadData runs.
        userInfo = AppDroid.getInstance().getUserInfo();
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText("工作时间");
        tvRight.setText("保存");



        // Each of the seven listeners writes 1 when checked and 0 when unchecked into its row's
        // index of timeList, from box One at index 0 to box Seven at index 6. Save later reads
        // these flags, not the boxes. A change made while nothing is loaded is ignored.
        smoothCheckBoxOne.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (workTimeBean != null) {
                    if (isChecked) {
                        workTimeBean.getTimeList().get(0).setIfWork(1);
                    } else {
                        workTimeBean.getTimeList().get(0).setIfWork(0);
                    }
                }
            }
        });

        smoothCheckBoxTwo.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (workTimeBean != null) {
                    if (isChecked) {
                        workTimeBean.getTimeList().get(1).setIfWork(1);
                    } else {
                        workTimeBean.getTimeList().get(1).setIfWork(0);
                    }
                }
            }
        });

        smoothCheckBoxThree.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (workTimeBean != null) {
                    if (isChecked) {
                        workTimeBean.getTimeList().get(2).setIfWork(1);
                    } else {
                        workTimeBean.getTimeList().get(2).setIfWork(0);
                    }
                }
            }
        });

        smoothCheckBoxFour.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (workTimeBean != null) {
                    if (isChecked) {
                        workTimeBean.getTimeList().get(3).setIfWork(1);
                    } else {
                        workTimeBean.getTimeList().get(3).setIfWork(0);
                    }
                }
            }
        });

        smoothCheckBoxFive.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (workTimeBean != null) {
                    if (isChecked) {
                        workTimeBean.getTimeList().get(4).setIfWork(1);
                    } else {
                        workTimeBean.getTimeList().get(4).setIfWork(0);
                    }
                }
            }
        });

        smoothCheckBoxSix.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (workTimeBean != null) {
                    if (isChecked) {
                        workTimeBean.getTimeList().get(5).setIfWork(1);
                    } else {
                        workTimeBean.getTimeList().get(5).setIfWork(0);
                    }
                }
            }
        });

        smoothCheckBoxSeven.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (workTimeBean != null) {
                    if (isChecked) {
                        workTimeBean.getTimeList().get(6).setIfWork(1);
                    } else {
                        workTimeBean.getTimeList().get(6).setIfWork(0);
                    }
                }
            }
        });

        // Builds the wheel tables. It appends to mainStrings without clearing it, so it must run
        // once per activity.
        initData();
    }

    @Override
    public void loadData() {
        // The request id R.id.getWorkTime comes back as msg.what, which is how onSuccess and
        // onFail tell this reply from the save reply.
        userLogic.getWorkTime(R.id.getWorkTime, String.valueOf(userInfo.getId()));
    }

    @OnClick({R.id.linear_back, R.id.linear_right,
            R.id.tv_one_up, R.id.tv_one_down,
            R.id.tv_two_up, R.id.tv_two_down,
            R.id.tv_three_up, R.id.tv_three_down,
            R.id.tv_four_up, R.id.tv_four_down,
            R.id.tv_five_up, R.id.tv_five_down,
            R.id.tv_six_up, R.id.tv_six_down,
            R.id.tv_seven_up, R.id.tv_seven_down
    })
    public void OnClick(View view) {
        // All sixteen ids in the annotation arrive here through the binder's debouncing listeners.
        switch (view.getId()) {
            case R.id.linear_back:  //后退
                finish();
                break;
            case R.id.linear_right:  //保存
                // The times sent are read from the row text views, which tv_sure updates. The
                // working flags come from workTimeBean, which the check-box listeners update; the
                // bean's own start and end values are not read. With no bean loaded, no request is
                // sent.
                if (workTimeBean != null) {
                    showProgress("正在保存,请稍后....");
                    userLogic.setWorkTime(R.id.setWorkTime,
                            workTimeBean.getId(),
                            tvOneUp.getText().toString(), tvOneDown.getText().toString(),
                            tvTwoUp.getText().toString(), tvTwoDown.getText().toString(),
                            tvThreeUp.getText().toString(), tvThreeDown.getText().toString(),
                            tvFourUp.getText().toString(), tvFourDown.getText().toString(),
                            tvFiveUp.getText().toString(), tvFiveDown.getText().toString(),
                            tvSixUp.getText().toString(), tvSixDown.getText().toString(),
                            tvSevenUp.getText().toString(), tvSevenDown.getText().toString(),
                            String.valueOf(workTimeBean.getTimeList().get(0).getIfWork()),
                            String.valueOf(workTimeBean.getTimeList().get(1).getIfWork()),
                            String.valueOf(workTimeBean.getTimeList().get(2).getIfWork()),
                            String.valueOf(workTimeBean.getTimeList().get(3).getIfWork()),
                            String.valueOf(workTimeBean.getTimeList().get(4).getIfWork()),
                            String.valueOf(workTimeBean.getTimeList().get(5).getIfWork()),
                            String.valueOf(workTimeBean.getTimeList().get(6).getIfWork())
                    );
                } else {
                    showToast("");
                }
                break;

            // A day's up and down views behave the same. Both set position and open the dialog
            // with that day's current start and end, so either tap edits both times.
            case R.id.tv_one_up:
                position = 0;
                showTime(tvOneUp.getText().toString(), tvOneDown.getText().toString(), 0);
                break;
            case R.id.tv_one_down:
                position = 0;
                showTime(tvOneUp.getText().toString(), tvOneDown.getText().toString(), 0);
                break;
            case R.id.tv_two_up:
                position = 1;
                showTime(tvTwoUp.getText().toString(), tvTwoDown.getText().toString(), 1);
                break;
            case R.id.tv_two_down:
                position = 1;
                showTime(tvTwoUp.getText().toString(), tvTwoDown.getText().toString(), 1);
                break;
            case R.id.tv_three_up:
                position = 2;
                showTime(tvThreeUp.getText().toString(), tvThreeDown.getText().toString(), 2);
                break;
            case R.id.tv_three_down:
                position = 2;
                showTime(tvThreeUp.getText().toString(), tvThreeDown.getText().toString(), 2);
                break;
            case R.id.tv_four_up:
                position = 3;
                showTime(tvFourUp.getText().toString(), tvFourDown.getText().toString(), 3);
                break;
            case R.id.tv_four_down:
                position = 3;
                showTime(tvFourUp.getText().toString(), tvFourDown.getText().toString(), 3);
                break;
            case R.id.tv_five_up:
                position = 4;
                showTime(tvFiveUp.getText().toString(), tvFiveDown.getText().toString(), 4);
                break;
            case R.id.tv_five_down:
                position = 4;
                showTime(tvFiveUp.getText().toString(), tvFiveDown.getText().toString(), 4);
                break;
            case R.id.tv_six_up:
                position = 5;
                showTime(tvSixUp.getText().toString(), tvSixDown.getText().toString(), 5);
                break;
            case R.id.tv_six_down:
                position = 5;
                showTime(tvSixUp.getText().toString(), tvSixDown.getText().toString(), 5);
                break;
            case R.id.tv_seven_up:
                position = 6;
                showTime(tvSevenUp.getText().toString(), tvSevenDown.getText().toString(), 6);
                break;
            case R.id.tv_seven_down:
                position = 6;
                showTime(tvSevenUp.getText().toString(), tvSevenDown.getText().toString(), 6);
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is cast to InfoResult for every reply, and msg.what selects which request
        // answered.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getWorkTime:
                // The extra object replaces any earlier bean. A null also clears workTimeBean,
                // after which save sends nothing and the check boxes are ignored until a later
                // load.
                workTimeBean = (WorkTimeBean) infoResult.getExtraObj();
                if (workTimeBean != null) {
                    setData(workTimeBean);
                }
                break;
            case R.id.setWorkTime:
                // A successful save hides the progress shown in OnClick, shows the reply's
                // description and closes the screen.
                hideProgress();
                showToast(infoResult.getDesc());
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getWorkTime:
                // Even on failure the reply may carry a bean, and it is shown the same way as on
                // success.
                workTimeBean = (WorkTimeBean) infoResult.getExtraObj();
                if (workTimeBean != null) {
                    setData(workTimeBean);
                }
                break;
            case R.id.setWorkTime:
                // On a failed save the screen stays open with the user's edits, so the save can be
                // retried.
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * Walks the list by index and fills only rows 0 to 6, ignoring entries past the seventh. An
     * ifWork of 0 unchecks a box and any other value checks it, so 2 also counts as working. A
     * null or empty list changes nothing.
     */
    public void setData(WorkTimeBean workTimeBean) {
        List<WorkTimeBean.TimeListEntity> infos = workTimeBean.getTimeList();
        if (infos != null && infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                switch (i) {
                    case 0:
                        tvOneUp.setText(infos.get(i).getStart());
                        tvOneDown.setText(infos.get(i).getEnd());
                        int ifWork = infos.get(i).getIfWork();
                        if (ifWork == 0) {
                            smoothCheckBoxOne.setChecked(false);
                        } else {
                            smoothCheckBoxOne.setChecked(true);
                        }
                        break;
                    case 1:
                        tvTwoUp.setText(infos.get(i).getStart());
                        tvTwoDown.setText(infos.get(i).getEnd());
                        int ifWorkTwo = infos.get(i).getIfWork();
                        if (ifWorkTwo == 0) {
                            smoothCheckBoxTwo.setChecked(false);
                        } else {
                            smoothCheckBoxTwo.setChecked(true);
                        }
                        break;
                    case 2:
                        tvThreeUp.setText(infos.get(i).getStart());
                        tvThreeDown.setText(infos.get(i).getEnd());
                        int ifWorkThree = infos.get(i).getIfWork();
                        if (ifWorkThree == 0) {
                            smoothCheckBoxThree.setChecked(false);
                        } else {
                            smoothCheckBoxThree.setChecked(true);
                        }
                        break;
                    case 3:
                        tvFourUp.setText(infos.get(i).getStart());
                        tvFourDown.setText(infos.get(i).getEnd());
                        int ifWorkFour = infos.get(i).getIfWork();
                        if (ifWorkFour == 0) {
                            smoothCheckBoxFour.setChecked(false);
                        } else {
                            smoothCheckBoxFour.setChecked(true);
                        }
                        break;
                    case 4:
                        tvFiveUp.setText(infos.get(i).getStart());
                        tvFiveDown.setText(infos.get(i).getEnd());
                        int ifWorkFive = infos.get(i).getIfWork();
                        if (ifWorkFive == 0) {
                            smoothCheckBoxFive.setChecked(false);
                        } else {
                            smoothCheckBoxFive.setChecked(true);
                        }
                        break;
                    case 5:
                        tvSixUp.setText(infos.get(i).getStart());
                        tvSixDown.setText(infos.get(i).getEnd());
                        int ifWorkSix = infos.get(i).getIfWork();
                        if (ifWorkSix == 0) {
                            smoothCheckBoxSix.setChecked(false);
                        } else {
                            smoothCheckBoxSix.setChecked(true);
                        }
                        break;
                    case 6:
                        tvSevenUp.setText(infos.get(i).getStart());
                        tvSevenDown.setText(infos.get(i).getEnd());
                        int ifWorkSeven = infos.get(i).getIfWork();
                        if (ifWorkSeven == 0) {
                            smoothCheckBoxSeven.setChecked(false);
                        } else {
                            smoothCheckBoxSeven.setChecked(true);
                        }
                        break;
                }
            }
        }
    }

    /**
     * The loop adds a :00 and a :30 entry for each hour from 0 to 23, zero-padding hours below 10.
     * That gives 48 entries from 00:00 to 23:30; hour 0 has its own branch with the same result.
     */
    public void initData() {
        // 开始时间 00:00 - 23:00，每半小时一档
        for (int i = 0; i <= 23; i++) {
            if (i == 0) {
                mainStrings.add("00" + ":" + "00");
                mainStrings.add("00" + ":" + "30");
            } else if (i > 0 && i <= 9) {
                for (int j = 0; j < 2; j++) {
                    if (j == 0) {
                        mainStrings.add("0" + i + ":" + "00");
                    } else {
                        mainStrings.add("0" + i + ":" + "30");
                    }
                }
            } else if (i > 9) {
                for (int j = 0; j < 2; j++) {
                    if (j == 0) {
                        mainStrings.add(String.valueOf(i) + ":" + "00");
                    } else {
                        mainStrings.add(String.valueOf(i) + ":" + "30");
                    }
                }
            }
        }

        // Dropping the last entry removes 23:30 as a start, leaving 47 starts that end at 23:00,
        // so every start has at least one later end.
        mainStrings.remove(mainStrings.size() - 1);


        // 每个开始时间对应其后的结束时间，最后都以 23:30 结尾
        for (int k = 0; k < mainStrings.size(); k++) {

            // The last start, 23:00, gets only 23:30. Every other start at index k gets the starts
            // from k+1 onward, then 23:30. For example, 22:30 maps to 23:00 and 23:30, and 00:00
            // maps to 47 ends.
            if (k == mainStrings.size() - 1) {
                List<String> leaf = new ArrayList<>();
                leaf.add("23:30");
                map.put(mainStrings.get(k), leaf);
            } else {
                List<String> leaf = new ArrayList<>();
                for (int z = k + 1; z < mainStrings.size(); z++) {
                    leaf.add(mainStrings.get(z));
                }
                leaf.add("23:30");
                map.put(mainStrings.get(k), leaf);
            }
        }
    }

    /**
     * Builds the dialog on the first call and returns the same instance after that. Its views,
     * wheels and listeners are set up only in that first call.
     */
    private Dialog showChooseTimeDialog() {
        if (dialogTime == null) {
            dialogTime = new Dialog(this, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(this).inflate(R.layout.choose_time_layout, null);
            tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
            tv_week = (TextView) inflate.findViewById(R.id.tv_week);
            wheelView1 = (WheelView) inflate.findViewById(R.id.wheelview1);
            wheelView2 = (WheelView) inflate.findViewById(R.id.wheelview2);
            //设置数据适配器
            wheelView1.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
            wheelView1.setSkin(WheelView.Skin.Holo); // Holo皮肤
            wheelView1.setWheelData(mainStrings);  // 数据集合
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.selectedTextSize = 16;
            style.textSize = 14;
            wheelView1.setStyle(style);
            //设置数据适配器
            wheelView2.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
            wheelView2.setSkin(WheelView.Skin.Holo); // Holo皮肤
            // The end wheel starts with the ends for the start wheel's current selection, so
            // mainStrings and map must already be filled by initData.
            wheelView2.setWheelData(map.get(mainStrings.get(wheelView1.getSelection())));  // 数据集合
            wheelView2.setStyle(style);
            // join and joinDatas give the start wheel the end wheel and the start-to-ends table
            // built by initData.
            wheelView1.join(wheelView2);
            wheelView1.joinDatas(map);

            wheelView1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                // The position parameter here hides the activity's field. Only the item text is
                // kept, as the start time.
                @Override
                public void onItemSelected(int position, Object o) {
                    time1 = (String) o;
                }
            });

            wheelView2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    time2 = (String) o;
                }
            });

            // Confirm writes time1 and time2 into the row named by position, then dismisses. For
            // position -1 only the dismiss happens.
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 确定：写回当前编辑的那一天
                    if (position == 0) {
                        tvOneUp.setText(time1);
                        tvOneDown.setText(time2);
                    } else if (position == 1) {
                        tvTwoUp.setText(time1);
                        tvTwoDown.setText(time2);
                    } else if (position == 2) {
                        tvThreeUp.setText(time1);
                        tvThreeDown.setText(time2);
                    } else if (position == 3) {
                        tvFourUp.setText(time1);
                        tvFourDown.setText(time2);
                    } else if (position == 4) {
                        tvFiveUp.setText(time1);
                        tvFiveDown.setText(time2);
                    } else if (position == 5) {
                        tvSixUp.setText(time1);
                        tvSixDown.setText(time2);
                    } else if (position == 6) {
                        tvSevenUp.setText(time1);
                        tvSevenDown.setText(time2);
                    }
                    dialogTime.dismiss();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogTime.dismiss();  // 取消
                }
            });

            dialogTime.setContentView(inflate);
            Window dialogWindow = dialogTime.getWindow();
            // Docks the dialog at the bottom of the screen with a y offset of -2.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.y = -2; // 新位置Y坐标
            dialogWindow.setAttributes(lp);
        }
        return dialogTime;
    }

    /**
     * Opens the shared dialog for one day, or closes it if it is already showing. index selects
     * the weekday label, while tv_sure takes the row to write from position, which OnClick sets to
     * the same value just before.
     */
    public void showTime(String startTime, String endTime, int index) {
        // dialogTime is null only before the first open; showChooseTimeDialog assigns the field
        // itself and returns it.
        if (dialogTime == null) {
            dialogTime = showChooseTimeDialog();
        }
        // The wheels open at the day's times; their listeners set time1 and time2.
        wheelView1.setSelection(Math.max(0, mainStrings.indexOf(startTime)));
        // A start not in mainStrings gives indexOf -1, which is clamped to 0. For example, 08:30
        // is index 17 (two entries per hour), and its ends begin at 09:00, so an end of 17:30 is
        // end index 17. An end not in that list, such as one earlier than the start, selects the
        // list's first entry.
        wheelView2.setSelection(Math.max(0, map.get(mainStrings.get(wheelView1.getSelection())).indexOf(endTime)));

        // index 0 to 6 labels Monday to Sunday; any other value keeps the previous label.
        if (index == 0) {
            tv_week.setText("星期一");
        } else if (index == 1) {
            tv_week.setText("星期二");
        } else if (index == 2) {
            tv_week.setText("星期三");
        } else if (index == 3) {
            tv_week.setText("星期四");
        } else if (index == 4) {
            tv_week.setText("星期五");
        } else if (index == 5) {
            tv_week.setText("星期六");
        } else if (index == 6) {
            tv_week.setText("星期日");
        }

        // The same call toggles, so a dialog that is already showing is dismissed instead of
        // refreshed.
        if (dialogTime.isShowing()) {
            dialogTime.dismiss();
        } else {
            dialogTime.show();
        }
    }
}
