/*
 * Confirms a customer's consumption and expense order before it is sent. init reads two JSON lists
 * saved under Constants.xiaofei and Constants.xiaohao through SpUtil and shows each in its own
 * RecyclerView, hiding any section whose string is empty. The user picks a date and time, types a
 * remark and signs in QianMingActivity; the qianming message in handlerMeg then loads the
 * signature image and enables the submit button. Submitting runs two requests in order: submitFile
 * uploads the image, and only the success of that upload in onSuccess stores voucherPath and calls
 * submitTXT, whose success opens ShouXiaoHaoChengGongActivity and finishes.
 */
package com.veltevik.ui.home;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.bean.home.CommodityListBean;
import com.veltevik.bean.home.ScanCustomerProjectList;
import com.veltevik.bean.home.SubmitBuyOrder;
import com.veltevik.bean.submit.submitExpendOrder;
import com.veltevik.bean.submit.uploadFile;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.home.adapter.XiaoFeiQueRenAdapter;
import com.veltevik.ui.home.adapter.XiaoHaoQueRenAdapter;
import com.veltevik.utils.AntiShake;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.GsonUtils;
import com.veltevik.utils.SpUtil;
import com.veltevik.utils.file.FileUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XiaoHaoQueRenActivity extends BaseActivity implements OptListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.recyclerOne)
    RecyclerView recyclerOne;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.recyclerTwo)
    RecyclerView recyclerTwo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Each adapter stays null when its saved JSON string is empty, and submitTXT checks for that
     * before reading its rows.
     */
    private XiaoFeiQueRenAdapter xiaoFeiQueRenAdapter;
    private XiaoHaoQueRenAdapter xiaoHaoQueRenAdapter;
    private List<ScanCustomerProjectList> listInfosOne = new ArrayList<>();
    private List<CommodityListBean> listInfosTwo = new ArrayList<>();
    private String remark = "";
    private String shopId = "";
    private String customerId = "";
    private String customerName = "";
    private String paymentMode = "";
    private String voucherId = "";
    /**
     * Gate for the submit button: it stays false until handlerMeg finds a decodable signature
     * image, and goes back to false if the image is gone.
     */
    private boolean isClick = false;
    /**
     * Filled from the upload response just before submitTXT sends it, so it is empty until the
     * upload succeeds.
     */
    private String voucherPath = "";
    private String balance = "";
    private int type = 1;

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
        mYear = ca.get(Calendar.YEAR);
        //月份从0开始计数，显示时加1
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        hourOfDay = ca.get(Calendar.HOUR_OF_DAY);
        minute = ca.get(Calendar.MINUTE);
        // Removes any signature image left from an earlier visit, so isClick can only become true
        // after a new signature arrives in handlerMeg.
        FileUtils.getInstance().deleteFile(FileUtils.getInstance().getRootDirectory()
                + File.separator + "photo_image" + ".jpg");
        // Grey is the disabled look, the same colours handlerMeg restores when no image exists.
        btn.setBackgroundColor(Color.parseColor("#999999"));
        btn.setTextColor(Color.parseColor("#ffffff"));
        // customerId and shopId from the launching intent are sent unchanged by submitTXT.
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");
        balance = super.getIntent().getStringExtra("balance");
        shopId = super.getIntent().getStringExtra("shopId");
        tvTime.setText(mYear + "-" + (mMonth + 1) + "-" + mDay );
        // The minute is not zero-padded, so hour 9 and minute 5 show as 9:5; StringToDate still
        // parses this because the HH and mm patterns accept a single digit when a colon separates
        // them.
        tvTime2.setText(hourOfDay + ":" + minute);
        // riqi is always the date label, a space and the time label; both picker callbacks rebuild
        // it the same way, and submitTXT converts it.
        riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
        String xiaofei = SpUtil.getString(this, Constants.xiaofei);
        if (!TextUtils.isEmpty(xiaofei)) {
            tvOne.setVisibility(View.VISIBLE);
            recyclerOne.setVisibility(View.VISIBLE);
            // The parsed list becomes the adapter's data source, and submitTXT reads the rows back
            // through getDataSource.
            List<ScanCustomerProjectList> scanCustomerProjectList = GsonUtils.getInstance().jsonToList(xiaofei, ScanCustomerProjectList.class);
            listInfosOne = scanCustomerProjectList;
            xiaoFeiQueRenAdapter = new XiaoFeiQueRenAdapter(this, scanCustomerProjectList, R.layout.activity_xiaofei_queren_item, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerOne.setLayoutManager(linearLayoutManager);
            recyclerOne.setAdapter(xiaoFeiQueRenAdapter);
        } else {
            tvOne.setVisibility(View.GONE);
            recyclerOne.setVisibility(View.GONE);
        }
        String xiaohao = SpUtil.getString(this, Constants.xiaohao);
        if (!TextUtils.isEmpty(xiaohao)) {
            tvTwo.setVisibility(View.VISIBLE);
            recyclerTwo.setVisibility(View.VISIBLE);
            // Same pattern for the second list, whose rows are later read with getCount2 and
            // getJishiId.
            List<CommodityListBean> commodityListBeans = GsonUtils.getInstance().jsonToList(xiaohao, CommodityListBean.class);
            listInfosTwo = commodityListBeans;
            xiaoHaoQueRenAdapter = new XiaoHaoQueRenAdapter(this, commodityListBeans, R.layout.activity_xiaohao_queren_item, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerTwo.setLayoutManager(linearLayoutManager);
            recyclerTwo.setAdapter(xiaoHaoQueRenAdapter);
        } else {
            tvTwo.setVisibility(View.GONE);
            recyclerTwo.setVisibility(View.GONE);
        }


        // The remark field only mirrors the box text after every edit; it starts empty, so an
        // untouched box sends an empty string.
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


    /**
     * Picker state: the month is zero-based as Calendar gives it, and the hour runs from 0 to 23.
     */
    int mYear;
    int mMonth;
    int mDay;
    int hourOfDay, minute;
    /**
     * Captured when the activity object is created; init copies its fields once, and nothing later
     * refreshes it.
     */
    Calendar ca = Calendar.getInstance();

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaohao_que_ren;
    }

    @Override
    public void loadData() {

    }

    /**
     * Combined text in the form year-month-day hour:minute, rebuilt whenever either label changes.
     */
    private String riqi = "";

    @OnClick({R.id.tv_time, R.id.tv_time2, R.id.btn, R.id.linear_back, R.id.linear})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear:
                // Opens the signature screen; the signature is picked up later through the
                // qianming message in handlerMeg, which reads the image file.
                switchTo(this, QianMingActivity.class, false);
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                break;
            case R.id.tv_time:
                // The dialog opens on the stored date, so reopening it shows the last choice.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker dp, int year, int month, int day) {
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        //获取到的月份是从0开始计数
                        String time = year + "-" + (month + 1) + "-" + day;
                        tvTime.setText(time);
                        riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.tv_time2:
                // The listener parameters shadow the fields of the same name. The label, riqi and
                // the hourOfDay and minute fields are all updated here.
                new TimePickerDialog(
                        this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                XiaoHaoQueRenActivity.this.hourOfDay = hourOfDay;
                                XiaoHaoQueRenActivity.this.minute = minute;
                                tvTime2.setText(hourOfDay + ":" + minute);
                                riqi = tvTime.getText().toString() + " " + tvTime2.getText().toString();
                            }
                        },
                        hourOfDay,
                        minute,
                        true).show();
                break;
            case R.id.btn:
                // Without a signature the button only shows a toast; with one, a click for which
                // AntiShake.check returns true is dropped before any request starts.
                if (!isClick) {
                    showToast("请签名");
                } else {
                    if (AntiShake.check(v)) {
                        return;
                    }
                    // This progress is hidden in onFail for either request, or in onSuccess for
                    // the order request.
                    showProgress("正在提交");
                    submitFile();
                }
                break;
        }

    }

    /**
     * Set only by getbitmap: the signature image when it exists, otherwise null; submitFile
     * uploads whatever it holds.
     */
    private File file;

    private void submitFile() {
        // First of the two chained requests; the id R.id.uploadFile routes its response to the
        // upload branches of onSuccess and onFail.
        OkEntityRequest<uploadFile> request = new OkEntityRequest<>(R.id.uploadFile, Constants.uploadFile, uploadFile.class);
        request.addParams("files", file);
        request.setFile(true);//设置是上传文件请求
        request.setHeader(true);//设置是否携带请求头
        requestOkhttpEntity(request);
    }

    private void submitTXT() {
        // Builds one commodityList from both sections. Consumption rows carry count, commodity,
        // personnel and customerExpenseId, while consumable rows carry count2, commodity and jishi
        // id with no expense id. With three rows in the first list and two in the second, five
        // entries are sent, first list first.
        List<submitExpendOrder> orderList = new ArrayList<>();
        if (xiaoFeiQueRenAdapter != null && xiaoFeiQueRenAdapter.getDataSource() != null && xiaoFeiQueRenAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < xiaoFeiQueRenAdapter.getDataSource().size(); i++) {
                submitExpendOrder submitExpendOrder = new submitExpendOrder();
                submitExpendOrder.setUseNum(xiaoFeiQueRenAdapter.getDataSource().get(i).getCount());
                submitExpendOrder.setCommodityId(String.valueOf(xiaoFeiQueRenAdapter.getDataSource().get(i).getCommodityId()));
                submitExpendOrder.setPersonnelId(xiaoFeiQueRenAdapter.getDataSource().get(i).getPersonnelId());
                submitExpendOrder.setCustomerExpenseId(xiaoFeiQueRenAdapter.getDataSource().get(i).getCustomerExpenseId());
                orderList.add(submitExpendOrder);
            }
        }
        if (xiaoHaoQueRenAdapter != null && xiaoHaoQueRenAdapter.getDataSource() != null && xiaoHaoQueRenAdapter.getDataSource().size() > 0) {
            for (int j = 0; j < xiaoHaoQueRenAdapter.getDataSource().size(); j++) {
                submitExpendOrder submitExpendOrder = new submitExpendOrder();
                submitExpendOrder.setUseNum(xiaoHaoQueRenAdapter.getDataSource().get(j).getCount2());
                submitExpendOrder.setCommodityId(String.valueOf(xiaoHaoQueRenAdapter.getDataSource().get(j).getCommodityId()));
                submitExpendOrder.setPersonnelId(xiaoHaoQueRenAdapter.getDataSource().get(j).getJishiId());
                orderList.add(submitExpendOrder);
            }
        }

        // If riqi fails to parse, the exception is only printed and expenseDate goes out as null.
        String ri = null;
        try {
            ri = StringToDate(riqi);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Every field uses a value captured earlier; voucherPath comes from the upload, which must
        // finish before this runs.
        OkEntityRequest<SubmitBuyOrder> request = new OkEntityRequest<>(R.id.submitExpendOrder, Constants.submitExpendOrder, SubmitBuyOrder.class);
        request.addParams("shopId", shopId);
        request.addParams("customerId", customerId);
        request.addParams("remark", remark);
        request.addParams("voucherPath", voucherPath);
        request.addParams("expenseDate", ri);
        request.addParams("commodityList", orderList);
        request.setHeader(true);//设置请求头
        requestOkhttpEntity(request);
    }

    @Override
    public void onOptClick(View v, Object o) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // Runs on every qianming message; the button state follows whether the image file exists
        // at that moment.
        if (EventConstants.qianming == msg.getFlag()) {
            if (getbitmap() == null) {
                isClick = false;
                btn.setBackgroundColor(Color.parseColor("#999999"));
                btn.setTextColor(Color.parseColor("#ffffff"));
            } else {
                isClick = true;
                // getbitmap is called again here, so the file is decoded a second time for
                // display.
                iv.setImageBitmap(getbitmap());
                btn.setBackgroundColor(Color.parseColor("#C2242B"));
                btn.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.submitExpendOrder:
                hideProgress();
                showToast(result.getDesc());
                // The screen changes only when the order payload is non-null; otherwise the user
                // stays here with the toast shown.
                SubmitBuyOrder order = (SubmitBuyOrder) result.getT();
                if (order != null) {
                    Intent intent = new Intent(XiaoHaoQueRenActivity.this, ShouXiaoHaoChengGongActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.uploadFile:
                uploadFile upload = (uploadFile) result.getT();
                // A non-null upload payload starts the order request; voucherPath must be set
                // before submitTXT reads it.
                if (upload != null) {
                    voucherPath = upload.getVoucherPath();
                    submitTXT();
                }
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        // Either failure ends the chain: the progress is hidden, the server's description is
        // shown, and the user can press the button again.
        switch (requestId) {
            case R.id.submitExpendOrder:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.uploadFile:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }


    private Bitmap getbitmap() {
        // Rebuilding file here is what makes submitFile send the current image, so handlerMeg must
        // run before the button can submit.
        file = new File(FileUtils.getInstance().getRootDirectory()
                + File.separator + "photo_image" + ".jpg");
        if (file.exists()) {
            System.gc();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPurgeable = true;
            // inSampleSize 2 decodes at half width and half height, which is a quarter of the
            // pixels, enough for the preview.
            opts.inSampleSize = 2;
            return BitmapFactory.decodeFile(FileUtils.getInstance().getRootDirectory()
                    + File.separator + "photo_image" + ".jpg", opts);
        } else {
            file = null;
        }
        return null;
    }

    /**
     * Re-formats the picker text with zero seconds added: a time label of 9:5 becomes 09:05:00,
     * preceded by a zero-padded date. Text that does not match year-month-day hour:minute throws
     * ParseException to the caller.
     */
    private String StringToDate(String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = format.parse(time);

        SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formats.format(date);
    }

}
