/*
 * Shows the card types that can be added for one customer and opens project selection for the
 * chosen type. init reads customerId from the intent and attaches an adapter whose item clicks
 * come back to onOptClick; loadData asks CustomerLogic for card types tagged R.id.getCardType, and
 * onSuccess and onFail route the reply by msg.what. A result swaps the adapter's data or switches
 * mLoadingView between no-data, no-network and error panels, whose retry taps call loadData again.
 */
package com.veltevik.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.ui.customer.adapter.CardTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加卡项
 */
public class AddCardActivity extends BaseActivity implements OptListener{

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
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.loadingView)
    LoadingView mLoadingView;

    /**
     * Holds whatever the last successful request returned; onFail reads it to decide whether an
     * empty-state panel should replace the content.
     */
    private List<CardBean> cardTypeList;
    private CardTypeAdapter cardTypeAdapter;
    private LinearLayoutManager linearLayoutManager;
    private CustomerLogic customerLogic;
    /**
     * Sent with the card-type request and forwarded unchanged to ChooseProjectActivity; it is null
     * when the intent lacks the extra.
     */
    private String customerId;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_card;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        customerLogic = new CustomerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加卡项");
        customerId = getIntent().getStringExtra("customerId");
        initRecycleView();
    }

    private void initRecycleView(){
        linearLayoutManager = new LinearLayoutManager(this);
        cardTypeList = new ArrayList<>();
        // Passing this as the OptListener routes taps on card rows and on the loading panels to
        // onOptClick.
        cardTypeAdapter = new CardTypeAdapter(this,cardTypeList,R.layout.activity_add_card_item,this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cardTypeAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                break;
        }
    }
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()){
            case R.id.tv_card:
                CardBean cardBean = (CardBean) object;
                String type = cardBean.getValue();
                // Type "2" does nothing here; any other value, for example "1", starts
                // ChooseProjectActivity with cardType "1" and the same customerId.
                if(!"2".equals(type)){
                    Intent intent = new Intent(this,ChooseProjectActivity.class);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("cardType",type);
                    startActivity(intent);
                }
                break;
            case R.id.rl_no_net:
                // Each retry panel shows the spinner first, then repeats the card-type request.
                mLoadingView.showLoading();
                this.loadData();
                break;
            case R.id.rl_error:
                mLoadingView.showLoading();
                this.loadData();
                break;
            case R.id.rl_no_data:
                mLoadingView.showLoading();
                this.loadData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after the base teardown clears the bound view fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {
        customerLogic.getCardType(R.id.getCardType,customerId);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCardType:
                hideProgress();
                // The field is replaced by the server's list, so after a null or empty reply
                // onFail will also treat the screen as empty.
                cardTypeList = (List<CardBean>) infoResult.getExtraObj();
                if(cardTypeList==null||cardTypeList.size()==0){
                    mLoadingView.showNoData();
                }else{
                    cardTypeAdapter.setDataSource(cardTypeList);
                    cardTypeAdapter.notifyDataSetChanged();
                    mLoadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCardType:
                hideProgress();
                // Panels replace content only while nothing is listed; code "-5" shows no-network,
                // "-1" shows error, any other code leaves the view as is, and the toast appears in
                // every case.
                if(cardTypeList==null||cardTypeList.size()==0) {
                    if (infoResult.getStateResult().equals("-5")) {
                        mLoadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        mLoadingView.showError();
                    }
                }
                showToast(infoResult.getDesc());
                break;
        }
    }
}
