/*
 * Shows one appointment record, fetched by its makeId, and lets the user edit it, delete it, open
 * its reminder screen, see the customer's birthday in a popup, or view follow-up images full
 * screen. init reads makeId and dayTime from the launching intent and builds the popup and image
 * viewer; loadData reads makeId to send the selectCustomerMake request, so the id must be set
 * first. onSuccess stores the result in selectCustomerMakeBean and fills the views, and the click
 * handlers read that field. Deleting posts a deleteCustomerMake event and finishes, while an
 * editCustomerMake event from the bus triggers a reload so edits made elsewhere show here.
 */
package com.veltevik.ui.customer;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.R;
import com.veltevik.bean.customer.SelectCustomerMakeBean;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.adapter.YuYueGenJinAdapter;
import com.veltevik.ui.customer.view.CustomDotIndexProvider;
import com.veltevik.ui.customer.view.CustomLoadingUIProvider;
import com.veltevik.ui.customer.view.GlideSimpleLoader;
import com.veltevik.ui.customer.view.Utils;
import com.veltevik.ui.user.EditYuYueActivityThree;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OptListener so image taps inside follow-up rows reach onOptClick, and the long-press
 * listener so it can be registered with the image viewer.
 */
public class YuYueDetailsActivity extends BaseActivity implements OptListener, ImageWatcher.OnPictureLongPressListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_birthday_icon)
    ImageView ivBirthdayIcon;
    @BindView(R.id.linear_birthday)
    LinearLayout linearBirthday;
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;
    @BindView(R.id.linear_message)
    LinearLayout linearMessage;
    @BindView(R.id.tv_customer_price)
    TextView tvCustomerPrice;
    @BindView(R.id.tv_customer_yueyue_remark)
    TextView tvCustomerYueyueRemark;
    @BindView(R.id.tv_remark2)
    TextView tvRemark2;
    /**
     * Built once in init and reused for every birthday tap; its two text views are cached in
     * tvName and tvBirthday.
     */
    private EasyPopup easyPopup;
    private TextView tvBirthday;
    private TextView tvName;
    /**
     * Intent extra, 0 when absent; sent as the makeId parameter of both the load and the delete
     * request.
     */
    private int makeId;
    /**
     * Starts at 0 and is replaced by the record's value on each successful load; forwarded
     * unchanged to the reminder screen.
     */
    private int remindType = 0;
    /**
     * Taken from the intent and only passed on to the reminder screen.
     */
    private String dayTime;
    /**
     * Null until the first successful load, and reset to whatever the latest load returned,
     * including null.
     */
    private SelectCustomerMakeBean selectCustomerMakeBean;
    private ImageWatcherHelper iwHelper;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yuyue_details;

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
        // Both rows stay hidden until a loaded record supplies their colors; INVISIBLE keeps their
        // layout space so nothing shifts when they appear.
        linearMessage.setVisibility(View.INVISIBLE);
        linearBirthday.setVisibility(View.INVISIBLE);
        easyPopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        tvName = easyPopup.findViewById(R.id.tv_name);
        tvBirthday = easyPopup.findViewById(R.id.tv_birthday);
        // getIntExtra yields 0 when the caller put no makeId.
        makeId = super.getIntent().getIntExtra("makeId", 0);
        dayTime = super.getIntent().getStringExtra("dayTime");
        // The helper is only shown from onOptClick; long presses come back to this activity, which
        // ignores them.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(Utils.calcStatusBarHeight(this))  // 如果是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击ImageView查看的启动动画的Y轴起点的不正确
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标 如果不介意使用lib自带的图标，并不一定要调用这个API
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionFlag) {
                        // Logs every animation update under the tag IW; nothing else reacts to
                        // state changes.
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + actionFlag + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionFlag) {

                    }
                })
                .setIndexProvider(new CustomDotIndexProvider()) //自定义页标
                .setLoadingUIProvider(new CustomLoadingUIProvider()); //自定义请求页
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void loadData() {
        // The request id R.id.selectCustomerMake is the key that onSuccess and onFail switch on to
        // route this response.
        OkEntityRequest mEntityRequest = new OkEntityRequest<SelectCustomerMakeBean>(R.id.selectCustomerMake, Constants.selectCustomerMake, SelectCustomerMakeBean.class);
        mEntityRequest.addParams("makeId", makeId);
        super.requestOkhttpEntity(mEntityRequest);
    }

    /**
     * Called through the debounced listeners set by the view binding class for these five ids.
     */
    @OnClick({R.id.linear_back, R.id.tv_edit, R.id.linear_birthday, R.id.tv_delete, R.id.linear_message})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_edit:
                // Editing needs a loaded record; before the first successful load only a toast is
                // shown.
                if (selectCustomerMakeBean != null) {
                    Intent intent = new Intent(this, EditYuYueActivityThree.class);
                    // customerId is sent to the edit screen as a String, while the reminder screen
                    // below gets the value as returned by getCustomerId.
                    intent.putExtra("customerId", String.valueOf(selectCustomerMakeBean.getCustomerId()));
                    intent.putExtra("customerName", selectCustomerMakeBean.getCustomerName());
                    intent.putExtra("personnelId", selectCustomerMakeBean.getPersonnelId());
                    intent.putExtra("personnelName", selectCustomerMakeBean.getPersonnelName());
                    intent.putExtra("makeStartDate", selectCustomerMakeBean.getMakeStartDate());
                    intent.putExtra("makeEndDate", selectCustomerMakeBean.getMakeEndDate());
                    intent.putExtra("makeId", selectCustomerMakeBean.getMakeId());
                    intent.putExtra("remark", selectCustomerMakeBean.getRemark());
                    startActivity(intent);
                } else {
                    showToast("无编辑内容");
                }
                break;
            case R.id.tv_delete:
                // The delete request is sent only from the positive button; the negative callback
                // does nothing.
                new MaterialDialog.Builder(this).
                        title("确定删除吗?")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // This progress indicator is hidden in both the success and the
                                // failure branch for deleteCustomerMake.
                                showProgress("正在删除...");
                                OkSimpleRequest mSimpleRequest = new OkSimpleRequest(R.id.deleteCustomerMake, Constants.deleteCustomerMake);
                                mSimpleRequest.addParams("makeId", makeId);
                                // Unlike the load request, this one calls setHeader(true) before
                                // sending.
                                mSimpleRequest.setHeader(true);
                                requestOkhttpSimple(mSimpleRequest);
                            }
                        })
                        .positiveText("确定")
                        .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary)).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                        .negativeText("取消")
                        .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .show();
                break;
            case R.id.linear_message:
                // Passes the remindType from the last load and the dayTime received at launch.
                Intent intent = new Intent(this, CustomerTipsActivity.class);
                intent.putExtra("customerId", selectCustomerMakeBean.getCustomerId());
                intent.putExtra("customerName", selectCustomerMakeBean.getCustomerName());
                intent.putExtra("remindType", remindType);
                intent.putExtra("dayTime", dayTime);
                startActivity(intent);
                break;
            case R.id.linear_birthday:
                // The popup text is refilled on each tap, so it always reflects the most recent
                // load.
                tvName.setText(selectCustomerMakeBean.getCustomerName());
                tvBirthday.setText(selectCustomerMakeBean.getBirthday());
                // Anchored to the tapped birthday row.
                easyPopup.showAtAnchorView(view, 2, 0, 0, 0);
                break;

        }
    }

    /**
     * Adapter callback; for the image view the object is the image address as a String, which
     * becomes a one-item list opened at index 0. Other view ids are ignored.
     */
    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            case R.id.simpleDraweeView:
                Uri uri = Uri.parse((String) o);
                List<Uri> uris = new ArrayList<>();
                uris.add(uri);
                iwHelper.show(uris, 0);
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean bean) {
        super.handlerMeg(bean);
        // Only an edit event triggers a reload; every message still goes to the base class first.
        if (bean.getFlag() == EventConstants.editCustomerMake) {
            loadData();
        }
    }

    @Override
    public void onPictureLongPress(ImageView pictureView, Uri pictureUri, int pos) {

    }

    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.selectCustomerMake:
                // The cast result may be null; the else branch below handles that.
                selectCustomerMakeBean = (SelectCustomerMakeBean) infoResult.getT();
                if (selectCustomerMakeBean != null) {
                    remindType = selectCustomerMakeBean.getRemindType();
                    tvCustomerName.setText(selectCustomerMakeBean.getCustomerName());
                    tvStaffName.setText(selectCustomerMakeBean.getPersonnelName());
                    // For a start of 09:00 and an end of 10:00 the label reads 09:00 - 10:00.
                    tvTime.setText(selectCustomerMakeBean.getMakeStartDate() + " - " + selectCustomerMakeBean.getMakeEndDate());
                    String targetPrice = selectCustomerMakeBean.getTargetPrice();
                    // null, the literal text null, one space and the empty string all count as no
                    // value; for example 0 is shown as ¥0 while an empty string shows the
                    // placeholder text. The same four cases are checked for each field below.
                    if (targetPrice == null || targetPrice.equals("null") || targetPrice.equals(" ") || targetPrice.equals("")) {
                        tvCustomerPrice.setText("无目标金额");
                    } else {
                        tvCustomerPrice.setText("¥" + targetPrice);
                    }
                    String targetRemark = selectCustomerMakeBean.getTargetRemark();
                    if (targetRemark == null || targetRemark.equals("null") || targetRemark.equals(" ") || targetRemark.equals("")) {
                        tvCustomerYueyueRemark.setText("暂无备注");
                    } else {
                        tvCustomerYueyueRemark.setText(targetRemark);
                    }
                    String remark = selectCustomerMakeBean.getRemark();
                    if (remark == null || remark.equals("null") || remark.equals(" ") || remark.equals("")) {
                        tvRemark.setText("暂无备注");
                    } else {
                        tvRemark.setText(remark);
                    }
                    String customerRemark = selectCustomerMakeBean.getCustomerRemark();
                    if (customerRemark == null || customerRemark.equals("null") || customerRemark.equals(" ") || customerRemark.equals("")) {
                        tvRemark2.setText("暂无备注");
                    } else {
                        tvRemark2.setText(customerRemark);
                    }
                    // When a color is present it is parsed with Color.parseColor, for example
                    // #FF0000; when absent the row is hidden and the icon is set to grey #AAAAAA,
                    // so a color from an earlier load does not remain.
                    String color = selectCustomerMakeBean.getRemindColor();
                    if (color == null || color.equals("") || color.equals(" ") || color.equals("null")) {
                        linearMessage.setVisibility(View.INVISIBLE);
                        ivMessageIcon.setBackgroundColor(Color.parseColor("#AAAAAA"));
                    } else {
                        linearMessage.setVisibility(View.VISIBLE);
                        ivMessageIcon.setBackgroundColor(Color.parseColor(color));
                    }
                    String birthdayColor = selectCustomerMakeBean.getBirthdayColor();
                    if (birthdayColor == null || birthdayColor.equals("") || birthdayColor.equals(" ") || birthdayColor.equals("null")) {
                        linearBirthday.setVisibility(View.INVISIBLE);
                        ivBirthdayIcon.setBackgroundColor(Color.parseColor("#AAAAAA"));
                    } else {
                        linearBirthday.setVisibility(View.VISIBLE);
                        ivBirthdayIcon.setBackgroundColor(Color.parseColor(birthdayColor));
                    }
                    List<SelectCustomerMakeBean.CustomerTailRecordDtosBean> customerTailRecordDtos = selectCustomerMakeBean.getCustomerTailRecordDtos();
                    // The adapter is set only for a non-empty list. A reload with an empty or null
                    // list clears the previously set adapter.
                    if (customerTailRecordDtos != null && customerTailRecordDtos.size() > 0) {
                        // The adapter receives this activity as its OptListener, which is how row
                        // image taps reach onOptClick.
                        YuYueGenJinAdapter yuYueGenJinAdapter = new YuYueGenJinAdapter(this, customerTailRecordDtos, R.layout.activity_yuyue_genjin_item, this);
                        // A new layout manager and adapter are set on each reload, replacing the
                        // previous ones.
                        LinearLayoutManager manager = new LinearLayoutManager(this);
                        //线性
                        recycler.setLayoutManager(manager);
                        recycler.setAdapter(yuYueGenJinAdapter);
                    } else {
                        recycler.setAdapter(null);
                    }
                } else {
                    // With no record, only the two rows and the list are reset; the text views
                    // keep whatever they last showed.
                    linearMessage.setVisibility(View.INVISIBLE);
                    linearBirthday.setVisibility(View.INVISIBLE);
                    recycler.setAdapter(null);
                }
                break;
            case R.id.deleteCustomerMake:
                hideProgress();
                showToast(infoResult.getDesc());
                // Other screens on the event bus learn of the deletion before this one closes.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.deleteCustomerMake);
                getEventBus().post(msgBean);
                finish();
                break;

        }
    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.selectCustomerMake:
                showToast(infoResult.getDesc());
                break;
            case R.id.deleteCustomerMake:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }
}
