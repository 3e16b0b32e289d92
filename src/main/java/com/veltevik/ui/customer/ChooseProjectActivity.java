/*
 * Lists the projects a customer can open a card for, with a category column on the left and a
 * letter-indexed project list on the right. init reads the card type and customer from the intent
 * and the shop from the app's UserInfo, then requests categories; loadData separately requests
 * card projects for that shop, customer and card type. onSuccess prepends a selected "全部" entry to
 * the categories, gives each project an initial letter from its pinyin, sorts them and hands them
 * to the right adapter. Touching a letter on the SideBar asks the right adapter for a position and
 * scrolls the list there via moveToPosition.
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

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.CategoryBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.adapter.ChoosePLeftAdapter;
import com.veltevik.ui.customer.adapter.ChoosePRightAdapter;
import com.veltevik.ui.customer.view.PinyinComparatorPro;
import com.veltevik.ui.home.plan.view.SideBar;
import com.veltevik.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 开卡项目
 */
public class ChooseProjectActivity extends BaseActivity implements OptListener {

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
    @Bind(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @Bind(R.id.sidrbar)
    SideBar  mSidrbar;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    private LinearLayoutManager managerLeft;
    /**
     * Right-hand layout manager; moveToPosition reads its visible range, so it must stay attached
     * to recyclerViewRight.
     */
    private LinearLayoutManager mangeerRight;
    private ChoosePLeftAdapter choosePLeftAdapter;
    private ChoosePRightAdapter choosePRightAdapter;
    private ProjectLogic projectLogic;
    private CustomerLogic customerLogic;
    private String customerId;
    /**
     * Stays null when no UserInfo is available, and is then sent as null in the project request.
     */
    private String shopId;
    private String cardType;

    private UserInfo userInfo;

    private List<CategoryBean> categoryBeanListInfos;
    private List<CardBean> cardProList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_project;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        tvTitle.setText("开卡项目");
        projectLogic = new ProjectLogic(this);
        customerLogic = new CustomerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        if(userInfo!=null){
            shopId = userInfo.getShopId();
        }
        Intent intent = getIntent();
        cardType = intent.getStringExtra("cardType");
        customerId = intent.getStringExtra("customerId");
        initRecycleView();
        initSideBar();
        // The spinner stays until the category reply hides it or swaps in an empty-state panel.
        loadingView.showLoading();
        //项目分类列表
        projectLogic.getCategory(R.id.categoryList);
    }
    private void initSideBar(){
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = choosePRightAdapter.getPositionForSection(s.charAt(0));
                // -1 means no position was found for that letter, so the list does not move.
                if(position != -1){
                    moveToPosition(position);
                }
            }
        });

        mSidrbar.setTextView(mDialog);
    }
    private void initRecycleView(){
        categoryBeanListInfos = new ArrayList<CategoryBean>();
        cardProList = new ArrayList<>();
        managerLeft = new LinearLayoutManager(this);
        mangeerRight = new LinearLayoutManager(this);
        // Both adapters start on empty lists; replies later hand them new lists through
        // setDataSource.
        choosePLeftAdapter = new ChoosePLeftAdapter(this,categoryBeanListInfos,R.layout.choose_project_left_item,this);
        choosePRightAdapter = new ChoosePRightAdapter(this,cardProList,R.layout.choose_project_right_item,this);
        recyclerViewLeft.setLayoutManager(managerLeft);
        recyclerViewRight.setLayoutManager(mangeerRight);
        recyclerViewLeft.setAdapter(choosePLeftAdapter);
        recyclerViewRight.setAdapter(choosePRightAdapter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {
        showProgress("正在加载...");
        // The project reply arrives with msg.what R.id.getCardProjectList, which onSuccess and
        // onFail switch on.
        customerLogic.getCardProjectList(R.id.getCardProjectList,shopId,customerId,cardType,"");
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                categoryBeanListInfos = (List<CategoryBean>) infoResult.getExtraObj();
                if (categoryBeanListInfos == null || categoryBeanListInfos.size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
                    // A synthetic first category, selected by default, is inserted at index 0, so
                    // a reply of 3 categories shows 4 rows with the new one on top.
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setSelected(true);
                    categoryBean.setName("全部");
                    categoryBeanListInfos.add(0,categoryBean);
                    choosePLeftAdapter.setDataSource(categoryBeanListInfos);
                    choosePLeftAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.getCardProjectList:
                hideProgress();
                // Replacing the field keeps cardProList equal to what the right adapter displays.
                cardProList = (List<CardBean>) infoResult.getExtraObj();
                for(int i=0;i<cardProList.size();i++){
                    CardBean cardBean = cardProList.get(i);
                    //拼装字母的顺序
                    String letter = PinyinUtils.getPingYin(cardBean.getProjectName()).substring(0, 1).toUpperCase();
                    if (letter.matches("[A-Z]")) {
                        cardBean.setLetter(letter);
                    }else {
                        cardBean.setLetter("#");
                    }
                }
                // Sorting before setDataSource means the adapter and its letter lookups see the
                // final order.
                Collections.sort(cardProList,new PinyinComparatorPro());
                choosePRightAdapter.setDataSource(cardProList);
                choosePRightAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                // Panels replace content only while no categories are shown; "-5" shows
                // no-network, "-1" error, other codes change nothing, and no toast is shown here.
                if (categoryBeanListInfos == null || categoryBeanListInfos.size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
            case R.id.getCardProjectList:
                // A failed project request only clears the progress dialog and toasts, leaving the
                // previous list on screen.
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 滑动至首次出现位置
     * @param position
     */
    public void moveToPosition(int position) {
        // Three cases by where the target sits relative to the visible range; with rows 5 to 12
        // visible, targets 3 and 20 go through scrollToPosition, which only brings the row into
        // view, while target 8 is scrolled by pixels.
        int firstItem = mangeerRight.findFirstVisibleItemPosition();
        int lastItem = mangeerRight.findLastVisibleItemPosition();
        //然后区分情况
        if (position <= firstItem ){
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerViewRight.scrollToPosition(position);
        }else if ( position <= lastItem ){
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerViewRight.getChildAt(position - firstItem).getTop();
            recyclerViewRight.scrollBy(0,top);
        }else{
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerViewRight.scrollToPosition(position);
        }
    }
}
