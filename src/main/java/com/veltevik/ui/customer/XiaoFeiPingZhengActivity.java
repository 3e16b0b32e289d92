/*
 * Shows one stored consumption record: its date, its shop name with the address in parentheses,
 * its item list and a voucher image. init reads the record as a JSON string through SpUtil under
 * the Constants.xiaohaorecord key and parses it with GsonUtils. Nothing here requests data, so
 * onSuccess, onFail and loadData have no work, and the back area finishes the activity.
 */
package com.veltevik.ui.customer;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.customer.XiaoFeiRecord;
import com.veltevik.bean.customer.XiaoFeiRecordItem;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.customer.adapter.CustomerXiaoFeiRecordItemAdapter2;
import com.veltevik.utils.Constants;
import com.veltevik.utils.GsonUtils;
import com.veltevik.utils.SpUtil;

import java.util.List;

public class XiaoFeiPingZhengActivity extends BaseActivity {
    private XiaoFeiRecord xiaoFeiRecord;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private CustomerXiaoFeiRecordItemAdapter2 customerXiaoFeiRecordItemAdapter2;


    /**
     * Styles the system bars around the toolbar: a white status bar, an R.color.statebar
     * navigation bar with dark icons, and keyboard and system-window fitting turned on.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)  // 导航栏着色
                .statusBarColor(R.color.white)  // 状态栏着色
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaofei_pingzheng_activity;
    }

    /**
     * Turns off swipe-to-go-back for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {

        String jsonString = SpUtil.getString(this, Constants.xiaohaorecord);
        xiaoFeiRecord = GsonUtils.getInstance().jsonToClass(jsonString, XiaoFeiRecord.class);
        // If the parse result is null, every view keeps what the layout sets and no adapter is
        // attached.
        if (xiaoFeiRecord != null) {

            tv1.setText(xiaoFeiRecord.getExpenseDate());
            // Shop name and address are joined as name(address); a null part prints as the word
            // null.
            tv2.setText(xiaoFeiRecord.getShopName() + "(" + xiaoFeiRecord.getShopAddress() + ")");

            List<XiaoFeiRecordItem> xiaoFeiRecordItems = xiaoFeiRecord.getCommodityList();

            customerXiaoFeiRecordItemAdapter2 = new CustomerXiaoFeiRecordItemAdapter2(this, xiaoFeiRecordItems, R.layout.activity_fragment_xiaohao_item_item2);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recycler.setLayoutManager(linearLayoutManager);
            recycler.setAdapter(customerXiaoFeiRecordItemAdapter2);

            String voucherPath = xiaoFeiRecord.getVoucherPath();
            // A non-empty path is appended to the picture base address; an empty or null path sets
            // an empty Uri instead, so the base address is never requested on its own.
            if (!TextUtils.isEmpty(voucherPath)) {
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + voucherPath);
                image.setImageURI(uri);
            } else {
                Uri uri = Uri.parse("");
                image.setImageURI(uri);
            }
        }

    }

    /**
     * Bound to the back area by the generated binding; any other id falls through to default and
     * is ignored.
     */
    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {

    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {

    }

    @Override
    public void loadData() {

    }
}
