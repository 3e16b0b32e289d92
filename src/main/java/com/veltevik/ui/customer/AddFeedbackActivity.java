/*
 * Loads questionnaire 3 as a tree of FeedBack nodes, shows it in a RecyclerView through
 * AddFeedBackdapter, and submits the answers with the customer, shop and staff ids from the
 * launching Intent. Nodes with resourceType 1 are groups whose children are walked recursively,
 * and resourceType 2 nodes are questions: type 3 takes free text, and types 1 and 2 take selected
 * option ids. Free text is not typed here. Tapping an input item records that item in feedBackMsg
 * and opens InPutActivity, and text that later arrives in handlerMeg with flag_1 is written into
 * the matching question. The add action first asks the server for a saved draft, then offers to
 * edit or delete it, or to save the current answers as a draft with approveStatus 0.
 */
package com.veltevik.ui.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.R;
import com.veltevik.bean.customer.Answer;
import com.veltevik.bean.customer.FeedBack;
import com.veltevik.bean.customer.ZhenDuanFanKui;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.adapter.AddFeedBackdapter;
import com.veltevik.utils.Common;
import com.veltevik.utils.Constants;
import com.veltevik.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to the adapter as its OptListener and DataStateListener, so item taps arrive in
 * onOptClick.
 */
public class AddFeedbackActivity extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn)
    Button btn;
    private AddFeedBackdapter addFeedBackdapter;
    private LinearLayoutManager linearLayoutManager;
    private String personnelId;//员工ID
    private String shopId;//门店ID
    private String customerId;//客户ID
    /**
     * Never reassigned, so every load, submit and draft lookup uses questionnaire 3.
     */
    private int questionnaireId = 3;
    /**
     * Sent as approveStatus on submit. The button sets it to 1 and the draft dialog sets it to 0,
     * and it keeps whichever value was set last.
     */
    private int approveStatus = 1;
    /**
     * Item last tapped in onOptClick. setAnswer matches incoming text against its id, so it must
     * be set before a flag_1 message arrives.
     */
    private FeedBack feedBackMsg;
    /**
     * Root of the questionnaire tree. It starts empty, so submitting before the load finishes
     * shows the no-content toast.
     */
    private List<FeedBack> feedBackList = new ArrayList<>();
    /**
     * Last text received with flag_1; setAnswer copies it into the matching input question.
     */
    private String txt = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true)
                .navigationBarColor(R.color.statebar).statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true).fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_feedback;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        // getStringExtra gives null for a missing extra. These ids are passed unchanged to every
        // request and to EditFeedBackActivity.
        personnelId = super.getIntent().getStringExtra("personnelId");
        shopId = super.getIntent().getStringExtra("shopId");
        customerId = super.getIntent().getStringExtra("customerId");
        linearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void loadData() {
        selectQuestionnaire();
    }

    private void selectQuestionnaire() {
        // The request id R.id.questionnaire routes the reply to the matching case in onSuccess or
        // onFail, where the result is read as a List of FeedBack.
        OkEntityListRequest request = new OkEntityListRequest(R.id.questionnaire, Constants.questionnaire, FeedBack.class);
        request.addParams("questionnaireId", questionnaireId);
        request.setHeader(true);
        this.requestOkhttpEntityList(request);
    }

    @OnClick({R.id.linear_back, R.id.linear_add, R.id.btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Reset to 1 because an earlier draft save leaves it at 0.
                approveStatus = 1;
                submitData();
                break;
            case R.id.linear_add:
                // Looks up an existing draft first; the dialog built in onSuccess then chooses
                // between edit, delete or save as draft.
                customerZhenDuanKuiList();
                break;
            case R.id.linear_back:
                finish();
                break;
        }
    }

    private void submitData() {
        if (feedBackList == null || feedBackList.size() <= 0) {
            showToast("没有反馈内容");
            return;
        }
        // Flattens the tree into one Answer per answered question. Unanswered questions are left
        // out, so an empty result means nothing was filled in.
        List<Answer> list2 = setAnswer2(feedBackList);
        if (list2 != null && list2.size() > 0) {
            GsonUtils.getInstance().toJson(list2);
            // The progress shown here is hidden in onSuccess or onFail under
            // saveCustomerQuestionnaire.
            showProgress("正在提交...");
            OkSimpleRequest request = new OkSimpleRequest(R.id.saveCustomerQuestionnaire, Constants.saveCustomerQuestionnaire);
            request.addParams("customerId", customerId);//客户ID
            request.addParams("shopId", shopId);//门店ID
            request.addParams("personnelId", personnelId);//员工ID
            request.addParams("questionnaireId", questionnaireId);//问卷ID
            request.addParams("approveStatus", approveStatus);//提交状态，0：保存，1:提交
            request.addParams("questions", list2);//问题集合
            request.setHeader(true);
            requestOkhttpSimple(request);
        } else {
            showToast("请填写相关题目");
        }
    }

    /**
     * Returns true at the first selected option and false for a null or empty list, so a choice
     * question with no options never yields an answer.
     */
    private boolean isSelect(List<FeedBack> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onOptClick(View v, Object object) {
        // Stored for setAnswer; the cast assumes the adapter passes a FeedBack as the object.
        feedBackMsg = (FeedBack) object;
        switch (v.getId()) {
            case R.id.tv_input_content:
                // Opens the input screen titled with the question text. This screen receives text
                // only through a flag_1 message in handlerMeg.
                Intent i = new Intent(this, InPutActivity.class);
                i.putExtra("title", feedBackMsg.getContent());
                startActivity(i);
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean bean) {
        super.handlerMeg(bean);
        switch (bean.getFlag()) {
            case Common.flag_1:
                // The payload is cast to String, so a payload of any other type throws
                // ClassCastException here.
                txt = (String) bean.getObject();
                // Walks from the root so the matching question is found at any depth.
                setAnswer(feedBackList);
                break;
        }

    }

    /**
     * 设置回答内容
     */
    private List<Answer> setAnswer2(List<FeedBack> list) {
        List<Answer> list2 = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Group nodes (type 1) recurse and append their children's answers. Any other
                // resource type, and any question type other than 1, 2 or 3, is skipped.
                int resourceType = list.get(i).getResourceType();
                if (resourceType == 1) {//问卷
                    list2.addAll(setAnswer2(list.get(i).getList()));
                } else if (resourceType == 2) {//问题
                    int questionType = list.get(i).getQuestionType();
                    if (questionType == 3) {//输入
                        // Empty or null text counts as unanswered, so no Answer is created.
                        if (!TextUtils.isEmpty(list.get(i).getDescription())) {
                            Answer an = new Answer();
                            an.setQuestionId(list.get(i).getId());
                            an.setAnswer(list.get(i).getDescription());
                            list2.add(an);
                        }
                    } else if (questionType == 2 || questionType == 1) {//多项单选
                        // Single and multiple choice are encoded the same way: the ids of the
                        // selected options in list order, comma-separated. For example, options 5,
                        // 7 and 9 with 5 and 9 selected give "5,9".
                        if (isSelect(list.get(i).getList())) {
                            Answer an = new Answer();
                            an.setQuestionId(list.get(i).getId());
                            StringBuffer sb = new StringBuffer();
                            for (int j = 0; j < list.get(i).getList().size(); j++) {
                                if (list.get(i).getList().get(j).isSelect()) {
                                    // A comma goes only before the second and later ids, so there
                                    // is no leading or trailing comma.
                                    if (sb.length() > 0) {
                                        sb.append(",");
                                    }
                                    sb.append(list.get(i).getList().get(j).getId());
                                }
                            }
                            an.setAnswer(sb.toString());
                            list2.add(an);
                        }
                    }
                }
            }
        }
        return list2;
    }

    /**
     * 将输入的内容写入当前输入题
     */
    private void setAnswer(List<FeedBack> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int resourceType = list.get(i).getResourceType();
                if (resourceType == 1) {//问卷
                    setAnswer(list.get(i).getList());
                } else if (resourceType == 2) {//问题
                    int questionType = list.get(i).getQuestionType();
                    if (questionType == 3) {//输入
                        // Every type-3 question whose id matches the tapped item gets the text.
                        // The loop does not stop at the first match.
                        if (list.get(i).getId() == feedBackMsg.getId()) {
                            list.get(i).setDescription(txt);
                            // Redraws the whole list on each match rather than a single row.
                            addFeedBackdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void onSuccess(int id, InfoResult result) {
        hideProgress();
        switch (id) {
            case R.id.questionnaire:
                // Each successful load replaces the list and builds a new adapter, which drops any
                // answers held in the previous nodes.
                feedBackList = (List<FeedBack>) result.getT();
                addFeedBackdapter = new AddFeedBackdapter(AddFeedbackActivity.this, feedBackList, this, this);
                recycler.setLayoutManager(linearLayoutManager);
                recycler.setAdapter(addFeedBackdapter);
                break;
            case R.id.saveCustomerQuestionnaire:
                // A final submit and a draft save both close the screen after showing the server's
                // message.
                showToast(result.getDesc());
                finish();
                break;

            case R.id.customerZhenDuanKuiList:
                List<ZhenDuanFanKui> list = (List<ZhenDuanFanKui>) result.getT();
                // A non-empty reply means a draft exists; only the first entry's
                // customerQuestionnaireId is used.
                if (list != null && list.size() > 0) {//有草稿状态下的反馈
                    String customerQuestionnaireId = list.get(0).getCustomerQuestionnaireId();
                    new MaterialDialog.Builder(this)
                            .title("标题")
                            .content("您已经保存了一张反馈表")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Forwards the same three ids plus the draft id. This screen
                                    // is not finished and stays underneath.
                                    Intent intent = new Intent(AddFeedbackActivity.this, EditFeedBackActivity.class);
                                    intent.putExtra("personnelId", personnelId);
                                    intent.putExtra("shopId", shopId);
                                    intent.putExtra("customerId", customerId);
                                    intent.putExtra("customerQuestionnaireId", customerQuestionnaireId);
                                    startActivity(intent);
                                }
                            }).positiveText("编辑")
                            .positiveColor(R.color.colorPrimary)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Deletes the draft on the server; the answers currently on
                                    // screen are not saved.
                                    deleteCustomerQuestionnaire(customerQuestionnaireId);
                                }
                            })
                            .negativeText("删除")
                            .negativeColor(R.color.colorPrimary)
                            .show();
                } else {
                    new MaterialDialog.Builder(this)
                            .title("标题")
                            .content("确定将反馈表存为草稿吗?")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // A draft save reuses submitData with status 0, so the same
                                    // empty checks apply and success closes the screen.
                                    approveStatus = 0;
                                    submitData();
                                }
                            }).positiveText("确定")
                            .positiveColor(R.color.colorPrimary)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            })
                            .negativeText("取消")
                            .negativeColor(R.color.colorPrimary)
                            .show();
                }
                break;

            case R.id.deleteCustomerQuestionnaire:
                hideProgress();
                showToast(result.getDesc());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        hideProgress();
        // A failed draft lookup (customerZhenDuanKuiList) falls to default, so it shows no
        // message.
        switch (id) {
            case R.id.questionnaire:
                showToast(result.getDesc());
                break;
            case R.id.saveCustomerQuestionnaire:
                showToast(result.getDesc());
                break;
            case R.id.deleteCustomerQuestionnaire:
                hideProgress();
                showToast(result.getDesc());
                break;

            default:
                break;
        }
    }

    /**
     * State codes from the adapter are ignored on this screen.
     */
    @Override
    public void onDataState(int state) {

    }

    private void customerZhenDuanKuiList() {
        // Asks for this customer's drafts (approveStatus 0) of the same questionnaire at this
        // shop, without the staff id. The reply is handled under customerZhenDuanKuiList in
        // onSuccess.
        OkEntityListRequest request = new OkEntityListRequest(R.id.customerZhenDuanKuiList, Constants.customerZhenDuanKuiList, ZhenDuanFanKui.class);
        request.addParams("customerId", customerId);//客户ID
        request.addParams("shopId", shopId);//门店ID
        request.addParams("approveStatus", 0);//保存状态
        request.addParams("questionnaireId", questionnaireId);//问卷ID
        request.setHeader(true);
        this.requestOkhttpEntityList(request);
    }

    private void deleteCustomerQuestionnaire(String customerQuestionnaireId) {
        // Hidden again in onSuccess or onFail under deleteCustomerQuestionnaire.
        showProgress("正在删除...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.deleteCustomerQuestionnaire, Constants.deleteCustomerQuestionnaire);
        request.addParams("customerId", customerId);//客户ID
        request.addParams("shopId", shopId);//门店ID
        request.addParams("customerQuestionnaireId", customerQuestionnaireId);//客户填写的问卷ID
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
}
