/*
 * Builds an appointment for one customer on one day. init takes the customer from the launching
 * intent and sets the day to today; setDate can change the day, and each tap on start or end asks
 * the server for that day's time slots. The slot list arrives in onSuccess, which opens a bottom
 * dialog: onOptClick makes the tapped slot the selected one, and the OK button checks it against
 * the other end before showing it. makeStartDate and makeEndDate are shared by all these steps,
 * and the dialog's dismiss listener resets them from the time views. submit sends both times
 * joined to the day, and the success reply closes the screen.
 */
package com.veltevik.ui.user;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.user.ReserveTimeList;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.decoration.DividerGridItemDecoration;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.user.adapter.ReserveTimeListAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.screen.ScreenUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddYuYueActivityTwo extends BaseActivity implements OptListener {

	@BindView(R.id.linear_back)
	LinearLayout linearBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.linear_submit)
	LinearLayout linearSubmit;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.linear_select_customer)
	LinearLayout linearSelectCustomer;
	@BindView(R.id.tv_time_start)
	TextView tvTimeStart;
	@BindView(R.id.linear_select_time_start)
	LinearLayout linearSelectTimeStart;
	@BindView(R.id.tv_time_end)
	TextView tvTimeEnd;
	@BindView(R.id.linear_select_time_end)
	LinearLayout linearSelectTimeEnd;
	@BindView(R.id.et_remark)
	EditText etRemark;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.linear_select_date)
	LinearLayout linearSelectDate;
	private Dialog dialog;
	private TextView tv_ok;
	private ImageView imageView;
	private SimpleDateFormat simpleDateFormat;
	/**
	 * Selected day as yyyy-MM-dd; sent with the slot query and used as the date part of both
	 * submitted times.
	 */
	private String dayTime = "";
	private UserInfo userInfo;
	private RecyclerView recycler;
	private ReserveTimeListAdapter reserveTimeListAdapter;
	/**
	 * Replaced by each slot response before the dialog is built from it.
	 */
	private List<ReserveTimeList> reserveTimeLists = new ArrayList<>();
	private int personnelId;
	private String customerId = "";
	private String customerName = "";
	/**
	 * Chosen start and end as HH:mm strings, empty when unset; onOptClick writes them on every
	 * tap, so while the dialog is open they may hold a slot the user has not confirmed.
	 */
	private String makeStartDate = "";
	private String makeEndDate = "";
	private int type = 1; // 1代表开始，2代表结束
	/**
	 * Mirrors the remark box through the text watcher set up in init; sent only when not empty.
	 */
	private String remark = "";

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this).titleBar(R.id.toolbar)
				.keyboardEnable(true)
				.navigationBarColor(R.color.statebar)
				.statusBarColor(R.color.white)
				.navigationBarDarkIcon(true)
				.autoDarkModeEnable(true)
				.fitsSystemWindows(true).init();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_add_yuyue_home;
	}

	@Override
	public void init() {
		// The customer comes only from the launching intent; if customerId is missing or empty,
		// submit stops at its first check.
		customerId = getIntent().getStringExtra("customerId");
		customerName = getIntent().getStringExtra("customerName");
		tvName.setText(customerName);
		userInfo = AppDroid.getInstance().getUserInfo();
		personnelId = AppDroid.getInstance().getUserInfo().getPersonnelId();
		simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(System.currentTimeMillis());
		// Defaults the day to today, so the first slot query has a date even if the picker is
		// never used.
		dayTime = simpleDateFormat.format(date);
		tvDate.setText(dayTime);
		etRemark.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				remark = s.toString();
			}
		});
	}

	@Override
	public void loadData() {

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
	 * Asks for the slots of dayTime for this staff member and shop. Nothing is shown here; the
	 * dialog opens only when onSuccess receives the reply tagged R.id.reserveTimeList.
	 */
	private void getData() {
		OkEntityListRequest request = new OkEntityListRequest(R.id.reserveTimeList, Constants.reserveTimeList, ReserveTimeList.class);
		request.setHeader(true);
		request.addParams("dayTime", dayTime);
		request.addParams("personnelId", personnelId);
		request.addParams("shopId", userInfo.getShopId());
		requestOkhttpEntityList(request);
	}

	@OnClick({R.id.linear_back, R.id.linear_select_date,R.id.linear_select_time_end,R.id.linear_select_time_start,R.id.linear_submit,R.id.linear_select_customer})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.linear_back:
				finish();
				break;
			case R.id.linear_select_time_end:
				// An end can only be picked after a start exists, so the end check in the dialog
				// always has a start to compare with.
				if (TextUtils.isEmpty(makeStartDate)){
					showToast("请先选择开始时间");
					return;
				}
				// type is set before the request, so the dialog built from the reply knows which
				// end it is filling.
				type = 2;
				getData();
				break;
			case R.id.linear_select_time_start:
				type = 1;
				getData();
				break;
			case R.id.linear_select_date:
				setDate();
				break;
			case R.id.linear_submit:
				submit();
				break;
			case R.id.linear_select_customer:
				break;
		}
	}

	@Override
	public void onOptClick(View v, Object o) {
		// The payload must be the row index, since it is cast to int and used to index the adapter
		// data.
		int position = (int) o;
		switch (v.getId()) {
			case R.id.linear:
				// Slots flagged as ended or already reserved ignore taps.
				if (reserveTimeListAdapter.getDataSource().get(position).isIfEnd()) {
					return;
				}
				if (reserveTimeListAdapter.getDataSource().get(position).isIfReserve()) {
					return;
				}
				// Tapping the selected slot clears it and the field for the current end. Any other
				// tap selects that slot, stores its time at once and unselects every other row, so
				// after a selecting tap only that slot is selected.
				if (reserveTimeListAdapter.getDataSource().get(position).isSelect()) {
					reserveTimeListAdapter.getDataSource().get(position).setSelect(false);
					if (type == 1){
						makeStartDate = "";
					}else if (type == 2){
						makeEndDate = "";
					}
				} else {
					reserveTimeListAdapter.getDataSource().get(position).setSelect(true);
					if (type == 1){
						makeStartDate = reserveTimeListAdapter.getDataSource().get(position).getTime();
					}else if (type == 2){
						makeEndDate = reserveTimeListAdapter.getDataSource().get(position).getTime();
					}
					for (int x = 0; x < reserveTimeListAdapter.getDataSource().size(); x++) {
						if (x != position) {
							reserveTimeListAdapter.getDataSource().get(x).setSelect(false);
						}
					}
				}
				reserveTimeListAdapter.notifyDataSetChanged();
				break;
		}
	}

	@Override
	protected void onSuccess(int id, InfoResult result) {
		switch (id) {
			case R.id.addCustomerMake:
				hideProgress();
				showToast(result.getDesc());
				finish();
				break;
			case R.id.reserveTimeList:
				// The unchecked cast relies on the list request filling getT with ReserveTimeList
				// items.
				reserveTimeLists = (List<ReserveTimeList>) result.getT();
				// A new dialog is built for each response, so every open shows the freshly fetched
				// slots.
				showDialog();
				break;
		}
	}

	@Override
	protected void onFail(int id, InfoResult result) {
		switch (id) {
			case R.id.addCustomerMake:
				hideProgress();
				showToast(result.getDesc());
				break;
		}
	}

	/**
	 * Builds a fresh bottom sheet on each call, with a new adapter over reserveTimeLists in a
	 * three-column grid. The close icon only dismisses it; OK validates the choice first.
	 */
	private void showDialog() {
		dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
		imageView = view.findViewById(R.id.image);
		tv_ok = view.findViewById(R.id.tv_ok);
		recycler = view.findViewById(R.id.recycler);
		reserveTimeListAdapter = new ReserveTimeListAdapter(this, reserveTimeLists, R.layout.activity_yuyue_time_item, this);
		recycler.setLayoutManager(new GridLayoutManager(this, 3));
		recycler.addItemDecoration(new DividerGridItemDecoration(this));
		recycler.setAdapter(reserveTimeListAdapter);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// OK with nothing selected only shows a toast and keeps the dialog open.
				if (havSelect()){
					// Walks all rows, but only the selected row acts.
					for (int x = 0; x<reserveTimeListAdapter.getDataSource().size();x++){
						if (reserveTimeListAdapter.getDataSource().get(x).isSelect()){
							if (type == 1){
								if (TextUtils.isEmpty(makeEndDate)){
									makeStartDate = reserveTimeListAdapter.getDataSource().get(x).getTime();
									tvTimeStart.setText(makeStartDate);
									if (dialog.isShowing()) {
										dialog.dismiss();
									}
								}else{
									// This local type shadows the field and holds the timeCompare
									// result: 1 means start is later, 2 equal, 3 end is later. For
									// example, picking 11:00 with end 10:00 gives 1 and is
									// refused; 09:00 gives 3 and is accepted.
									int type = timeCompare(reserveTimeListAdapter.getDataSource().get(x).getTime(),makeEndDate);
									if (type == 1){
										showToast("开始时间不能大于结束时间");
									}else if (type == 2){
										showToast(" 开始时间与结束时间不能相同");
									}else {
										makeStartDate = reserveTimeListAdapter.getDataSource().get(x).getTime();
										tvTimeStart.setText(makeStartDate);
										if (dialog.isShowing()) {
											dialog.dismiss();
										}
									}
								}
							}else if (type == 2){
								// With no start chosen yet, any end is accepted as it is.
								if (TextUtils.isEmpty(makeStartDate)){
									makeEndDate = reserveTimeListAdapter.getDataSource().get(x).getTime();
									tvTimeEnd.setText(makeEndDate);
									if (dialog.isShowing()) {
										dialog.dismiss();
									}
								}else{
									// Compared start first, so end 10:00 against start 11:00 gives
									// 1 and is refused, and 12:00 gives 3 and is kept.
									int type = timeCompare(makeStartDate, reserveTimeListAdapter.getDataSource().get(x).getTime());
									if (type == 1){
										showToast("结束时间不能小于开始时间");
									}else if (type == 2){
										showToast(" 开始时间与结束时间不能相同");
									}else{
										makeEndDate = reserveTimeListAdapter.getDataSource().get(x).getTime();
										tvTimeEnd.setText(makeEndDate);
										if (dialog.isShowing()) {
											dialog.dismiss();
										}
									}
								}
							}
						}
					}
				} else {
					showToast("请选择时间");
				}
			}
		});
		// Runs on every close, whether through OK, the icon or back. Because onOptClick already
		// overwrote the fields on each tap, this undoes taps that were not confirmed.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// Only times confirmed with OK, as shown in the views, are kept.
				makeStartDate = tvTimeStart.getText().toString();
				makeEndDate = tvTimeEnd.getText().toString();
			}
		});
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// Anchored to the bottom and stretched to the full screen width.
		window.setGravity(Gravity.BOTTOM);
		Rect rect = new Rect();
		View decorView = window.getDecorView();
		decorView.getWindowVisibleDisplayFrame(rect);
		wl.width = ScreenUtil.getInstance().getScreenWidth();
		window.setAttributes(wl);
		dialog.show();
	}


	/**
	 * True when any slot is selected; false for a missing adapter, null data or an empty list.
	 */
	private boolean havSelect() {
		if (reserveTimeListAdapter == null || reserveTimeListAdapter.getDataSource() == null || reserveTimeListAdapter.getDataSource().size() == 0) {
			return false;
		} else {
			for (int i = 0; i < reserveTimeListAdapter.getDataSource().size(); i++) {
				if (reserveTimeListAdapter.getDataSource().get(i).isSelect()) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * 比较两个时间的大小
	 *
	 * @param DATE1 开始时间（HH:mm）
	 * @param DATE2 结束时间（HH:mm）
	 * @return 1开始时间大，2相等，3结束时间大，解析失败为0
	 */
	private int timeCompare(String DATE1, String DATE2) {
		// Both strings are parsed as HH:mm onto the same base day, so only clock time counts; for
		// example, 09:00 against 10:30 gives 3.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		int flag = 0;// 1开始时间大，2相等，3结束时间大
		try {
			Date dt1 = sdf.parse(DATE1);
			Date dt2 = sdf.parse(DATE2);
			if (dt2.getTime() < dt1.getTime()) { // 结束短
				flag = 1;
			} else if (dt2.getTime() == dt1.getTime()) {// 相等
				flag = 2;
			} else if (dt2.getTime() > dt1.getTime()) { // 结束时间大
				flag = 3;
			}
		} catch (Exception exception) {
		}
		return flag;
	}

	/**
	 * 预约
	 */
	private void submit() {
		// Checks run in the order customer, start, end; the first one missing stops the submission
		// with its own toast.
		if (TextUtils.isEmpty(customerId)){
			showToast("请选择顾客");
			return;
		}
		if (TextUtils.isEmpty(makeStartDate)){
			showToast("请选择开始时间");
			return;
		}
		if (TextUtils.isEmpty(makeEndDate)){
			showToast("请选择结束时间");
			return;
		}

		// This progress is hidden in both onSuccess and onFail for R.id.addCustomerMake.
		showProgress("正在请求...");
		OkSimpleRequest request = new OkSimpleRequest(R.id.addCustomerMake, Constants.addCustomerMake);
		request.addParams("shopId", userInfo.getShopId());
		request.addParams("personnelId", personnelId);
		request.addParams("customerId", customerId);
		// Times are sent as full timestamps on dayTime: a start of 09:30 becomes yyyy-MM-dd
		// 09:30:00.
		request.addParams("makeStartDate", toData(dayTime+" "+makeStartDate+":00"));
		request.addParams("makeEndDate", toData(dayTime+" "+makeEndDate+":00"));
		if (!TextUtils.isEmpty(remark)){
			request.addParams("remark", remark);
		}
		request.setHeader(true);
		requestOkhttpSimple(request);
	}

	/**
	 * 选择日期
	 */
	private void setDate() {
		// 获取日历对象
		Calendar calendar = Calendar.getInstance();
		// 获取年份
		int year = calendar.get(Calendar.YEAR);
		// 获取月
		int month = calendar.get(Calendar.MONTH);
		// 获取日
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// The picker opens on today, not on the dayTime chosen before.
		DatePickerDialog d = new DatePickerDialog(this,
				// 绑定监听器(How the parent is notified that the date is set.)
				new DatePickerDialog.OnDateSetListener() {
					// 点击DatePickerDialog控件的设置（确定）按钮，调用该方法
					@Override
					public void onDateSet(DatePicker view, int years, int month, int day) {
						// 选择完日期后，将结果赋给tvDate控件，并清空已选时间
						calendar.set(Calendar.YEAR, years);
						calendar.set(Calendar.MONTH, month);
						calendar.set(Calendar.DAY_OF_MONTH, day);
						dayTime = simpleDateFormat.format(calendar.getTime());
						tvDate.setText(dayTime);
						// Chosen times are cleared because their slots were fetched for the
						// previous day.
						makeStartDate = "";
						makeEndDate = "";
						tvTimeStart.setText("");
						tvTimeEnd.setText("");
					}
					// 设置初始日期
				}, year, month, day);
		// dialog显示
		d.show();
	}

	/**
	 * Parses and reformats with the same pattern, so a well-formed value comes back in yyyy-MM-dd
	 * HH:mm:ss form.
	 */
	private String toData(String dateString){
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d1 = null;
		try {
			d1 = sdf1.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
//得到Strig型时间日期
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return sdf2.format(d1);
	}
}
