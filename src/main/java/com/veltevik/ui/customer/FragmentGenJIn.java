/*
 * Shows a paged list of one customer's follow-up records, plays a record's voice clip inside its
 * row, opens a tapped picture in an image viewer and lets the user edit the customer's remark.
 * List pages are requested by customerTailRecordList and come back through onSuccess or onFail,
 * keyed by request id; the adapter then reports the screen state through onDataState. One
 * MediaPlayerUtils serves every row, and its callbacks update the row that onOptClick last
 * selected through the shared fields ivVoice, tvSeconds, second and customerTailRecord. The remark
 * dialog keeps edits in pendingRemark, and only a successful customerRemark request copies them
 * into remark.
 */
package com.veltevik.ui.customer;

import android.app.Dialog;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.CustomerTailRecord;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerTailRecordListAdapter;
import com.veltevik.ui.customer.view.CustomDotIndexProvider;
import com.veltevik.ui.customer.view.CustomLoadingUIProvider;
import com.veltevik.ui.customer.view.GlideSimpleLoader;
import com.veltevik.ui.customer.view.Utils;
import com.veltevik.ui.views.VoiceImageView;
import com.veltevik.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.veltevik.ui.views.mediaplaylib.MediaPlayInfoListener;
import com.veltevik.ui.views.mediaplaylib.MediaPlayerUtils;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.ItemClickSupport;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists follow-up records for one customer, plays each record's voice clip in its row, and edits
 * the customer's remark in a top dialog. customerId, remark and position come from the fragment
 * arguments set in newInstance.
 */
public class FragmentGenJIn extends BaseFragment implements DataStateListener
        , PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener, ImageWatcher.OnPictureLongPressListener {
    /**
     * Sent as a parameter with both the list request and the remark request.
     */
    private String customerId;
    /**
     * Last saved remark; it changes only when a remark submission succeeds, and the dialog reverts
     * to it when reopened.
     */
    private String remark = "";
    /**
     * Index received from newInstance and echoed back in the event posted after a remark is saved.
     */
    private int position;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;

    private ImageWatcherHelper iwHelper;
    private CustomerTailRecordListAdapter customerTailRecordListAdapter;
    /**
     * Holds only the page most recently handed to the adapter, not the whole list.
     */
    private List<CustomerTailRecord> info = new ArrayList<>();
    /**
     * The record, row views, duration and adapter index of the clip last chosen in onOptClick; the
     * player callbacks write to these views.
     */
    private CustomerTailRecord customerTailRecord;
    private UserInfo userInfo;
    private MediaPlayerUtils mediaPlayerUtils;
    private ImageView imageViewTip;
    private TextView tvSeconds;
    private TextView tv_ok;
    private EditText et_tips_remark;
    private ViewHolder itemHolder;
    private RecyclerView.ViewHolder viewHolder;
    /**
     * Clip length in seconds, taken from the record; formatVoiceTime counts down from it.
     */
    private int second = 0;
    private String voicePath = "";
    private VoiceImageView ivVoice;
    /**
     * -1 means no row is selected, so the next voice tap on any row rebinds the row views.
     */
    private int currentPlayPosition = -1;
    private Dialog dialogTip;
    /**
     * Text being edited in the dialog; submitRemark sends this value, not remark.
     */
    private String pendingRemark = "";

    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    /**
     * Stores the arguments in the fragment's arguments; onCreate copies them into the fields that
     * init() and the requests read.
     */
    public static FragmentGenJIn newInstance(String cId, String rk, int index) {
        FragmentGenJIn fragment = new FragmentGenJIn();
        Bundle args = new Bundle();
        args.putString("customerId", cId);
        args.putString("remark", rk);
        args.putInt("position", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            customerId = args.getString("customerId");
            remark = args.getString("remark", "");
            position = args.getInt("position");
        }
    }

    @Override
    public void onStop() {
        // Pauses playback when the fragment stops; the player itself is kept until onDestroy.
        if (mediaPlayerUtils != null && mediaPlayerUtils.isPlaying()) {
            mediaPlayerUtils.pause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops the player and closes the remark dialog so neither outlives the fragment.
        if (mediaPlayerUtils != null) {
            mediaPlayerUtils.stop();
        }
        if (dialogTip != null && dialogTip.isShowing()) {
            dialogTip.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();

        // An empty or missing remark shows placeholder text instead.
        if (!TextUtils.isEmpty(remark)) {
            tvRemark.setText(remark);
        } else {
            tvRemark.setText("咱无基础信息");
        }
        // Creates the adapter and list wiring; loadData and onRefresh dereference the adapter and
        // the player made here, so they depend on init having run.
        initView();

        // onOptClick later uses this helper to show a tapped picture full screen.
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(getActivity())) // 透明状态栏时给ImageWatcher一个偏移值
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher iw, final ImageView i, int pos, Uri uri, float percent, int state) {
                        // Only logs state updates; onStateChanged ignores changes.
                        Log.e("IW", "onStateChangeUpdate [" + pos + "][" + uri + "][" + percent + "][" + state + "]");

                    }

                    @Override
                    public void onStateChanged(ImageWatcher iw, int pos, Uri uri, int state) {

                    }
                })
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        // One player is shared by all rows; onOptClick stops it before pointing it at another
        // clip.
        mediaPlayerUtils = new MediaPlayerUtils();
        mediaPlayerUtils.setLooping(false);
        mediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
            @Override
            public void prepared() {

            }

            // start and pause toggle the animation on ivVoice, which onOptClick assigns before it
            // starts the player.
            @Override
            public void start() {
                ivVoice.startPlay();
            }

            @Override
            public void pause() {
                ivVoice.stopPlay();
            }

            @Override
            public void stop() {
                // stop and reset put the full duration back in the row's seconds label.
                ivVoice.stopPlay();
                tvSeconds.setText(String.valueOf(second) + "s");
            }

            @Override
            public void reset() {
                ivVoice.stopPlay();
                tvSeconds.setText(String.valueOf(second) + "s");
            }
        });
        mediaPlayerUtils.setMediaPlayInfoListener(new MediaPlayInfoListener() {
            @Override
            public void onSeekBarProgress(int progress) {
                // Shows seconds remaining, not seconds played.
                tvSeconds.setText(formatVoiceTime(progress) + "s");
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {

            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {

            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {

            }
        });
    }

    /**
     * Resumes the existing player if one exists, otherwise loads the selected record's clip and
     * starts it; does nothing when no record is selected or its voice path is empty.
     */
    private void playVoice() {
        if (customerTailRecord != null && !TextUtils.isEmpty(customerTailRecord.getVoicePath())) {
            if (mediaPlayerUtils.getMediaPlayer() != null) {
                mediaPlayerUtils.resume();
            } else {
                mediaPlayerUtils.setNetPath(customerTailRecord.getVoicePath());
                mediaPlayerUtils.start();
            }
        }
    }

    /**
     * Pauses only a clip that is playing, so calling it while idle or before any clip was loaded
     * does nothing.
     */
    private void stopVoice() {
        if (mediaPlayerUtils.getMediaPlayer() != null) {
            if (mediaPlayerUtils.isPlaying()) {
                mediaPlayerUtils.pause();
            }
        }
    }

    /**
     * Treats the argument as milliseconds played and returns the remaining whole seconds; with
     * second 12 and 4500 ms, s is 4 and the result is "8", and because of integer division the
     * label stays at 12 until a full second has passed.
     */
    private String formatVoiceTime(long ms) {
        int s = (int) (ms / 1000);
        return String.valueOf((second - s));
    }

    @Override
    public void loadData() {
        // Shows the full loading view only for the first page, so loading more keeps the list
        // visible.
        if (customerTailRecordListAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        customerTailRecordList();
    }

    @OnClick({R.id.linear_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_add:
                showDialog();
                break;
            default:
                break;
        }
    }


    private void customerTailRecordList() {
        // The request id R.id.customerTailRecordList2 is how onSuccess and onFail route the
        // response; the page number comes from the adapter and each page holds up to 10 records.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest<>(R.id.customerTailRecordList2, Constants.customerTailRecordList, CustomerTailRecord.class);
        okEntityListRequest.addParams("customerId", customerId);
        okEntityListRequest.addParams("page", customerTailRecordListAdapter.getPage());
        okEntityListRequest.addParams("pageSize", 10);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    @Override
    public void onOptClick(View view, Object object) {
        // object is a picture URI string for simpleDraweeView and an adapter index for
        // linear_voice.
        switch (view.getId()) {
            case R.id.simpleDraweeView:
                // Opens the viewer on a one-picture list at index 0.
                Uri uri = Uri.parse((String) object);
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                iwHelper.show(list, 0);
                break;
            case R.id.linear_voice:
                // This local position is the tapped row's adapter index and hides the field of the
                // same name.
                int position = (int) object;
                // A different row: stop the old row's animation and any playing clip, then bind
                // this row and start its clip from the beginning.
                if (currentPlayPosition != position) {
                    if (ivVoice != null) {
                        ivVoice.stopPlay();
                    }
                    if (mediaPlayerUtils.getMediaPlayer() != null) {
                        if (mediaPlayerUtils.getMediaPlayer().isPlaying()) {
                            mediaPlayerUtils.stop();
                        }
                    }
                    currentPlayPosition = (int) object;
                    // Caches this row's views so the player callbacks update the row that was
                    // tapped.
                    viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    itemHolder = (ViewHolder) viewHolder;
                    tvSeconds = itemHolder.getView(R.id.tv_seconds);
                    ivVoice = itemHolder.getView(R.id.iv_voice);
                    // The record is read from the adapter's data source at the same index as the
                    // tapped row.
                    customerTailRecord = customerTailRecordListAdapter.getDataSource().get(currentPlayPosition);
                    second = customerTailRecord.getSecond();
                    voicePath = customerTailRecord.getVoicePath();
                    mediaPlayerUtils.setNetPath(voicePath);
                    mediaPlayerUtils.start();
                } else {
                    // Same row: a tap while the clip plays is ignored; otherwise the label's
                    // countdown is reset and playback starts again.
                    if (mediaPlayerUtils.getMediaPlayer() != null) {
                        if (mediaPlayerUtils.getMediaPlayer().isPlaying()) {
                            return;
                        }
                    }
                    second = customerTailRecord.getSecond();
                    mediaPlayerUtils.start();
                }
                break;
        }
    }

    private void initView() {
        // The retry action in the state layout reloads through loadData.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);


        // The fragment itself is passed to the adapter, which calls back onOptClick and
        // onDataState.
        customerTailRecordListAdapter = new CustomerTailRecordListAdapter(getActivity(), R.layout.activity_customer_tail_record_list_item2, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerTailRecordListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        //设置点击事件
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView())
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    }
                });
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView())
                .setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                        return false;
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Stops playback and clears the selection because the rows are about to be rebuilt.
        if (mediaPlayerUtils.getMediaPlayer() != null && mediaPlayerUtils.getMediaPlayer().isPlaying()) {
            mediaPlayerUtils.stop();
        }
        currentPlayPosition = -1;
        // Calls customerTailRecordList directly, skipping loadData, so the swipe spinner shows
        // instead of the full loading view.
        customerTailRecordListAdapter.reset();
        customerTailRecordList();
    }

    @Override
    public void onLoadMore() {
        // Loading more goes through loadData, which asks the adapter for the page to request.
        loadData();
    }

    @Override
    protected void onSuccess(int id, InfoResult infoResult) {
        switch (id) {
            case R.id.customerTailRecordList2:
                // Stops the swipe spinner once a page arrives.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The adapter receives the page together with the InfoResult and decides the data
                // state it reports.
                info = (List<CustomerTailRecord>) infoResult.getT();
                customerTailRecordListAdapter.addDataSource(info, infoResult);
                break;
            case R.id.customerRemark:
                // On success the staged text becomes the saved remark, is broadcast with this
                // fragment's position under the add_jichu_xinxi flag, and is shown in tvRemark.
                hideProgress();
                remark = pendingRemark;
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.add_jichu_xinxi);
                msgBean.setObject(position);
                msgBean.setObjectTwo(remark);
                getEventBus().post(msgBean);
                tvRemark.setText(remark);
                break;
        }
    }


    @Override
    protected void onFail(int id, InfoResult infoResult) {
        switch (id) {
            case R.id.customerTailRecordList2:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Failed pages go to the adapter as well, so it can report the state through
                // onDataState.
                info = (List<CustomerTailRecord>) infoResult.getT();
                customerTailRecordListAdapter.addDataSource(info, infoResult);
                break;
            case R.id.customerRemark:
                // A failed save only hides the progress dialog; remark and tvRemark keep their old
                // value.
                hideProgress();
                break;
        }
    }

    @Override
    public void onDataState(int dataState) {
        // Codes 1 to 4 pick the no-network, empty, error or content view; any other value leaves
        // the layout as it is.
        switch (dataState) {
            case 1://NoNetwork
                stateLayout.showNoNetworkView();
                break;
            case 2://Empty
                stateLayout.showEmptyView();
                break;
            case 3://Error
                stateLayout.showErrorView();
                break;
            case 4://Content
                stateLayout.showContentView();
                break;
        }
    }

    /**
     * 显示dialog
     */
    private void showDialog() {
        // The dialog is built once on first use and kept for later openings.
        if (dialogTip == null) {
            dialogTip = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.dialog_customer_basic_add, null);
            imageViewTip = view.findViewById(R.id.image2);
            tv_ok = view.findViewById(R.id.tv_ok);
            et_tips_remark = view.findViewById(R.id.et_tips_remark);
            // Set directly because the text watcher is attached later, so the setText below does
            // not reach it.
            pendingRemark = remark;
            if (!TextUtils.isEmpty(remark)) {
                et_tips_remark.setText(remark);
            }
            // The close image dismisses without saving; the edit is dropped when the dialog is
            // reopened.
            imageViewTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogTip.isShowing()) {
                        dialogTip.dismiss();
                    }
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text watcher below keeps pendingRemark equal to the field.
                    if (TextUtils.isEmpty(pendingRemark)) {
                        // An empty remark keeps the dialog open and shows a toast instead of
                        // submitting.
                        showToast("请输入基础信息");
                    } else {
                        // The dialog closes before the request is sent; the progress dialog takes
                        // over.
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        submitRemark();
                    }
                }
            });
            et_tips_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps pendingRemark equal to the field after every edit.
                    pendingRemark = s.toString();
                }
            });
            dialogTip.setContentView(view);
            Window dialogWindow = dialogTip.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Pins the dialog to the top of the screen at full screen width.
            dialogWindow.setGravity(Gravity.TOP);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogTip.show();
        } else {
            // Reopening discards unsaved edits: both the field and pendingRemark go back to the
            // saved remark.
            if (!dialogTip.isShowing()) {
                pendingRemark = remark;
                et_tips_remark.setText(remark);
                dialogTip.show();
            }
        }
    }


    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

    }

    /**
     * Reads pendingRemark when the request is built; the progress dialog is hidden in onSuccess or
     * onFail under R.id.customerRemark.
     */
    private void submitRemark() {
        // Sends the edited remark. On success it becomes remark, is written to tvRemark and broadcast.
        showProgress("正在提交...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.customerRemark, Constants.customerRemark);
        okSimpleRequest.addParams("customerId", customerId);
        okSimpleRequest.addParams("remark", pendingRemark);
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated for the fragment; it must contain every view bound by id.
        return R.layout.fragment_genjin;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
