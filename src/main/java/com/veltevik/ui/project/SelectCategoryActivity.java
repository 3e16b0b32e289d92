/*
 * Lets the user pick a project category from a two-level list and reports the choice through the
 * event bus. loadData asks ProjectLogic for the categories. onSuccess shows them on the left, adds
 * a final "全部" category, and fills the right list with the first category's entries. Taps on
 * either list arrive in onOptClick, which keeps the chosen entry in listEntity and its code in
 * categoryCode. The confirm button posts that entry with an event flag picked by the launching
 * intent's "flag" extra, then closes.
 */
package com.veltevik.ui.project;

import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.CategoryBean;
import com.veltevik.ui.project.adapter.CaregoryLeftAdapter;
import com.veltevik.ui.project.adapter.CaregoryRightAdapter;
import com.veltevik.util.EventConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：选择工程类别UI，类别列表为左右列格式
 */
public class SelectCategoryActivity extends BaseActivity implements OptListener {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recyclerviewLeft)
    RecyclerView recyclerviewLeft;
    @Bind(R.id.recyclerviewRight)
    RecyclerView recyclerviewRight;
    //项目类别logic
    private ProjectLogic projectLogic;
    //项目类别列表
    private List<CategoryBean> categoryBeanListInfos = new ArrayList<CategoryBean>();
    /**
     * Code of the chosen right-hand entry; empty means nothing is chosen, and it is reset whenever
     * the left category changes.
     */
    private String categoryCode = "";
    private LinearLayoutManager linearLayoutManagerLeft, linearLayoutManagerRight;
    private CaregoryLeftAdapter caregoryLeftAdapter;
    private CaregoryRightAdapter caregoryRightAdapter;
    /**
     * Entries shown on the right. It is reassigned to the selected category's own list, so
     * right-hand taps index the same list the adapter shows.
     */
    private List<CategoryBean.ListEntity> listEntityInfos = new ArrayList<CategoryBean.ListEntity>();
    /**
     * Chosen right-hand entry, or null; confirm posts this object.
     */
    private CategoryBean.ListEntity listEntity;
    //界面进入来源，1：项目类别，2：工程奖励类别，3：回访统计
    private int flag = 1;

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
        return R.layout.select_category_activity;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // A missing extra falls back to 1, the project-category case.
        flag = super.getIntent().getIntExtra("flag", 1);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.select_category));
        tvRight.setText(getString(R.string.confirm));
        projectLogic = new ProjectLogic(this);
        linearLayoutManagerLeft = new LinearLayoutManager(this);
        linearLayoutManagerRight = new LinearLayoutManager(this);
        recyclerviewLeft.setLayoutManager(linearLayoutManagerLeft);
        recyclerviewRight.setLayoutManager(linearLayoutManagerRight);
        // Both adapters start with empty lists and get their real data through setDataSource once
        // the reply arrives.
        caregoryLeftAdapter = new CaregoryLeftAdapter(SelectCategoryActivity.this, categoryBeanListInfos, R.layout.activity_category_item, this);
        caregoryRightAdapter = new CaregoryRightAdapter(SelectCategoryActivity.this, listEntityInfos, R.layout.activity_category_right_item, this);
        recyclerviewLeft.setAdapter(caregoryLeftAdapter);
        recyclerviewRight.setAdapter(caregoryRightAdapter);
    }

    @Override
    public void loadData() {
        // The reply comes back under R.id.categoryList.
        projectLogic.getCategory(R.id.categoryList);
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // The 全部 entry is checked before the categoryCode test, so it is accepted whatever
                // its code; its number is blanked before it is posted.
                if (listEntity != null && "全部".equals(listEntity.getName())) {
                    //选择全部时，类别编号置空
                    MsgBean msgBean = new MsgBean();
                    // A flag other than 1, 2 or 3 leaves the event's flag unset.
                    if (flag == 1) {//项目类别
                        msgBean.setFlag(EventConstants.FLAG_PROJECT_CATEGOTY);
                    } else if (flag == 2) {//工程奖励类别
                        msgBean.setFlag(EventConstants.FLAG_PROJECT_CATEGOTY_PRO);
                    }else if (flag == 3){//回访统计
                        msgBean.setFlag(EventConstants.FLAG_PROJECT_CATEGOTY_PRO_SELECT);
                    }
                    listEntity.setNo("");
                    msgBean.setObject(listEntity);
                    getEventBus().post(msgBean);
                    finish();
                } else {
                    // Any other choice needs a non-empty categoryCode; otherwise a toast asks for
                    // a selection and the screen stays open.
                    if (TextUtils.isEmpty(categoryCode)) {
                        showToast(getString(R.string.select_category_content));
                    } else {
                        MsgBean msgBean = new MsgBean();
                        if (flag == 1) {//项目类别
                            msgBean.setFlag(EventConstants.FLAG_PROJECT_CATEGOTY);
                        } else if (flag == 2) {//工程奖励类别
                            msgBean.setFlag(EventConstants.FLAG_PROJECT_CATEGOTY_PRO);
                        }else if (flag == 3){//回访统计
                            msgBean.setFlag(EventConstants.FLAG_PROJECT_CATEGOTY_PRO_SELECT);
                        }
                        msgBean.setObject(listEntity);
                        getEventBus().post(msgBean);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            case R.id.tv_name:
                int indexLeft = (int) obj;
                // Tapping the current category again does nothing. Switching clears the right-hand
                // selection, so a code from the old category cannot be confirmed.
                if (indexLeft != caregoryLeftAdapter.getIndex()) {
                    caregoryRightAdapter.setIndex(-1);
                    listEntity = null;
                    categoryCode = "";
                    listEntityInfos = categoryBeanListInfos.get(indexLeft).getList();
                    caregoryLeftAdapter.notifyDataSetChanged();
                    caregoryRightAdapter.setDataSource(listEntityInfos);
                    caregoryRightAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_right_name:
                int indexRight = (int) obj;
                // obj is the tapped row's position in listEntityInfos; e.g. 2 selects the third
                // entry, and its number becomes categoryCode.
                listEntity = listEntityInfos.get(indexRight);
                categoryCode = listEntityInfos.get(indexRight).getNo();
                caregoryRightAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                // The field is replaced by the server list, so the adapter must get it through
                // setDataSource below; a null or empty reply leaves both lists showing nothing.
                categoryBeanListInfos = (List<CategoryBean>) result.getExtraObj();
                if (categoryBeanListInfos != null && categoryBeanListInfos.size() > 0) {
                    // A synthetic 全部 category holding one 全部 entry; it is appended last, so index
                    // 0 is still the first server category.
                    CategoryBean categoryBean = new CategoryBean();
                    CategoryBean.ListEntity listEntity = new CategoryBean.ListEntity();
                    listEntity.setName("全部");
                    categoryBean.setName("全部");
                    List<CategoryBean.ListEntity> listEntities = new ArrayList<CategoryBean.ListEntity>();
                    listEntities.add(listEntity);
                    categoryBean.setList(listEntities);
                    categoryBeanListInfos.add(categoryBean);
                    caregoryLeftAdapter.setDataSource(categoryBeanListInfos);
                    caregoryLeftAdapter.notifyDataSetChanged();
                    // The right list opens on the first category's entries.
                    listEntityInfos = categoryBeanListInfos.get(0).getList();
                    caregoryRightAdapter.setDataSource(listEntityInfos);
                    caregoryRightAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                // Only the server's description is shown; both lists stay empty.
                showToast(result.getDesc());
                break;
        }
    }
}
