/*
 * Lets a user pick which kind of card to add for a customer. It reads customerId and eCardId from
 * the launching intent, asks CustomerLogic for the available card types and lists them through
 * CardTypeAdapter. A LoadingView shows the loading, empty, no-network or error state. Results come
 * back to onSuccess and onFail tagged with R.id.getCardType in msg.what. Tapping a card type opens
 * either the stored-value card screen or the project picker, forwarding the customer and card ids
 * along with the chosen type.
 */
package com.veltevik.ui.customer.card;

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
 * Implements OptListener so that row clicks and the retry ids rl_no_net, rl_error and rl_no_data
 * all arrive at onOptClick.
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
     * Both ids come from intent extras and are null if the caller did not supply them; they are
     * passed on unchanged to the next screen.
     */
    private String customerId;
    private String eCardId;

    private CustomerLogic customerLogic;

    /**
     * Starts as an empty list shared with the adapter, then is replaced by whatever list the
     * server returns, which may be null.
     */
    private List<CardBean> cardTypeList;
    private CardTypeAdapter cardTypeAdapter;
    private LinearLayoutManager linearLayoutManager;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_card;
    }

    /**
     * Must run before loadData, which uses the customerLogic and customerId set here.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        customerLogic = new CustomerLogic(this);


        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加卡项");
        customerId = getIntent().getStringExtra("customerId");



        eCardId = getIntent().getStringExtra("eCardId");

        initRecycleView();

    }

    /**
     * The adapter starts with an empty list, so the RecyclerView is attached before any data
     * arrives.
     */
    private void initRecycleView(){
        linearLayoutManager = new LinearLayoutManager(this);
        cardTypeList=new ArrayList<>();
        cardTypeAdapter=new CardTypeAdapter(this,cardTypeList,R.layout.activity_add_card_item,this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cardTypeAdapter);
    }

    /**
     * Releases the bound views after the superclass teardown; the fields are null afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {
        // The request id R.id.getCardType comes back as msg.what, which is how the callbacks tell
        // this response apart.
        customerLogic.getCardType(R.id.getCardType,customerId);


    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCardType:
                hideProgress();
                cardTypeList = (List<CardBean>) infoResult.getExtraObj();
                // A null or empty result shows the no-data state and does not call setDataSource,
                // so the adapter keeps its previous data.
                if(cardTypeList == null || cardTypeList.size() == 0){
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
                // Status views appear only when nothing is listed yet, so a failed reload keeps
                // the current rows visible. "-5" shows no-network and "-1" shows the error view;
                // other codes change no view.
                if(cardTypeList==null||cardTypeList.size()==0){
                    if (infoResult.getStateResult().equals("-5")) {
                        mLoadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        mLoadingView.showError();
                    }
                }
                // The server's description is shown as a toast on every failure of this request.
                showToast(infoResult.getDesc());
                break;

        }


    }

    /**
     * Binds the annotated view fields right after the superclass onCreate; init also calls
     * ButterKnife.bind, which repeats the same lookups.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linear_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;

        }

    }

    @Override
    public void onOptClick(View v,Object object) {
        switch (v.getId()){
            case R.id.tv_card:
                CardBean cardBean=(CardBean)object;
                String value = cardBean.getValue();
                // A value of "2" opens CreateStoredCardActivity, and every other value goes to
                // ChooseProjectActivity. Both get the same three extras, with the type value
                // passed as cardType.
                if("2".equals(value)){
                    Intent intent = new Intent(this, CreateStoredCardActivity.class);
                    intent.putExtra("customerId",customerId);
                    intent.putExtra("cardType",value);
                    intent.putExtra("eCardId",eCardId);
                    startActivity(intent);

                }else{
                    Intent intent = new Intent(this, ChooseProjectActivity.class);
                    intent.putExtra("customerId",customerId);
                    intent.putExtra("cardType",value);
                    intent.putExtra("eCardId",eCardId);
                    startActivity(intent);
                }

                break;
            // The three retry ids all do the same thing: show the loading state and request the
            // card types again.
            case R.id.rl_no_net:
                mLoadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                mLoadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                mLoadingView.showLoading();
                loadData();
                break;
        }

    }

}
