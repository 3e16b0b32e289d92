/*
 * Shows the message centre as a paged list inside a pull-to-refresh layout. Pulling down calls
 * loadData, which asks HomeLogic for the first page; pushing up asks for the page after the last
 * loaded row's creation date. Both requests use the R.id.getBanner code. The results arrive in
 * onSuccess or onFail, which read operatorTexT, the shared mode field, to decide whether to
 * replace or append rows and which spinner to stop. Tapping a row opens its detail page.
 */
package com.veltevik.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.veltevik.logic.home.logic.HomeLogic;
import com.veltevik.logic.home.model.MessageBean;
import com.veltevik.ui.home.adapter.MessageAdapter;
import com.veltevik.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class HomeMessageActivity extends BaseActivity implements OptListener {
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    private HomeLogic homeLogic;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private MessageAdapter messageAdapter;

    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * One list shared with the adapter: it holds the rows shown and is also the source of the
     * paging cursor.
     */
    private List<MessageBean> infos = new ArrayList<>();
    /**
     * Paging cursor: empty for a fresh first page, otherwise the createDate of the last loaded
     * row.
     */
    private String timestamp = "";
    /**
     * "down" means a refresh and "up" means load more. Responses are read by its value when they
     * arrive, not when the request was sent.
     */
    private String operatorTexT = "down";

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
        return R.layout.activity_message;
    }
    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("消息中心");
        homeLogic = new HomeLogic(HomeMessageActivity.this);
        linearLayoutManager = new LinearLayoutManager(HomeMessageActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The activity is passed as the OptListener, so taps on rows reach onOptClick.
        messageAdapter = new MessageAdapter(HomeMessageActivity.this, infos, R.layout.message_item, HomeMessageActivity.this);
        recyclerView.setAdapter(messageAdapter);
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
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
                operatorTexT = "up";
                // If the last row's createDate is 1700, the cursor becomes "1700". With no rows,
                // the cursor keeps its current value, which is the empty string left by loadData.
                if (infos != null && infos.size() > 0) {
                    timestamp = String.valueOf(infos.get(infos.size() - 1).getCreateDate());
                }
                homeLogic.getMessageList(R.id.getBanner, "news", "personnel", timestamp,operatorTexT, String.valueOf(Constants.PAGESIZE));
            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_lay://消息跳转内部页面查看详情
                // The adapter hands over the row's MessageBean as object; its url, messageType and
                // filePath go to WebActivityMessage as extras under those names.
                MessageBean messageBean = (MessageBean) object;
                int messageType = messageBean.getMessageType();
                Intent intent = new Intent(HomeMessageActivity.this, WebActivityMessage.class);
                intent.putExtra("url",messageBean.getUrl());
                intent.putExtra("messageType",messageType);
                intent.putExtra("filePath",messageBean.getFilePath());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadData() {
        // Resetting both the mode and the cursor makes every refresh request the first page from
        // scratch.
        operatorTexT = "down";
        timestamp = "";
        homeLogic.getMessageList(R.id.getBanner, "news", "personnel", timestamp, operatorTexT,String.valueOf(Constants.PAGESIZE));
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getBanner:
                ArrayList<MessageBean> messageBeenS = (ArrayList<MessageBean>) infoResult.getExtraObj();
                // A refresh replaces the rows by clearing the old list and refilling it in place,
                // so the adapter keeps the same list object.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (infos != null && infos.size() > 0) {
                        infos.clear();
                    }
                    infos.addAll(messageBeenS);
                    messageAdapter.setDataSource(infos);
                    messageAdapter.notifyDataSetChanged();
                } else {
                    refresh.setLoadMore(false);
                    // In load-more mode, an empty or null page only shows the "no more data" toast
                    // and leaves the rows unchanged.
                    if (messageBeenS == null || messageBeenS.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        infos.addAll(messageBeenS);
                        messageAdapter.setDataSource(infos);
                        messageAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getBanner:
                // On failure, the spinner that matches the current mode is stopped.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    private View createFooterView() {
        // Inflated with no parent, then handed to the refresh layout as its footer. It shows the
        // arrow and "上拉加载更多..." ("pull up to load more"), with the progress bar hidden.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
