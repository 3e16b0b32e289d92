/*
 * Lets a user edit the answers of one customer questionnaire and submit them. loadData requests
 * the question tree for customerQuestionnaireId, and onSuccess hands it to an adapter that calls
 * back through onOptClick. Tapping a text field opens InPutActivity; a MsgBean with flag
 * Common.flag_1 delivered to handlerMeg then writes its text into the last tapped question. The
 * submit button flattens the tree into Answer objects and posts them; on success the screen
 * closes, first posting an event when opened with flag 2. Both the back key and the toolbar back
 * row ask for confirmation before leaving.
 */
package com.veltevik.ui.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.Answer;
import com.veltevik.bean.customer.CustomerQuestionnaireDetail;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.adapter.EditFeedBackdapter;
import com.veltevik.utils.Common;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class EditFeedBackActivity extends BaseActivity implements OptListener,DataStateListener {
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
    private LinearLayoutManager linearLayoutManager;
    private EditFeedBackdapter editFeedBackdapter;
    /**
     * The loaded question tree; empty until the detail request succeeds, then replaced by the
     * server list that setAnswer and setAnswer2 walk.
     */
    private List<CustomerQuestionnaireDetail> customerQuestionnaireDetailList = new ArrayList<>();
    private int questionnaireId = 3;
    /**
     * Sent with the submit request; the submit button sets it to 1 before each submit.
     */
    private int approveStatus = 1 ;
    /**
     * Read from the intent with default 1; when it is 2 a successful submit also posts
     * fankuai_zhengduan_details_edit.
     */
    private int flag = 1;
    private String txt = "", shopId,personnelId,customerId,customerQuestionnaireId;
    /**
     * The question last tapped in the list; setAnswer matches incoming text to it by id, so
     * onOptClick must have run before a flag_1 message arrives.
     */
    private CustomerQuestionnaireDetail customerQuestionnaireDetailMsg;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepting the back key and returning true stops the default back handling; the screen
        // only closes when the dialog is confirmed, and other keys fall through to super.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                //弹出Dialog提示
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("确认退出")
                        .content("是否退出编辑页面")
                        .widgetColor(R.color.colorPrimary)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                                // This path closes through the app-level helper, while the toolbar
                                // back row below calls finish directly.
                                AppDroid.getInstance().finishActivity(EditFeedBackActivity.this);
                            }
                        }).positiveText("确定")
                        .positiveColor(R.color.colorPrimary)
                        .onNegative(new MaterialDialog.SingleButtonCallback(){
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .negativeText("取消")
                        .negativeColor(R.color.colorPrimary)
                        .show();
                return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the toolbar as the title bar, then enables automatic dark mode and a white
        // navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .keyboardEnable(true)
                .init();
        ImmersionBar.with(this).statusBarColor(R.color.white);
        ImmersionBar.with(this).autoDarkModeEnable(true).init();
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    @OnClick({R.id.linear_back,R.id.btn,R.id.linear_add})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_add:

                break;
            // Same confirmation as the hardware back key, so either way of leaving can be
            // cancelled and the entered answers kept.
            case R.id.linear_back:
                //弹出Dialog提示
                MaterialDialog.Builder builder2 = new MaterialDialog.Builder(this);
                builder2.title("确认退出")
                        .content("是否退出编辑页面")
                        .widgetColor(R.color.colorPrimary)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                                finish();
                            }
                        }).positiveText("确定")
                        .positiveColor(R.color.colorPrimary)
                        .onNegative(new MaterialDialog.SingleButtonCallback(){
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .negativeText("取消")
                        .negativeColor(R.color.colorPrimary)
                        .show();
                break;
            case R.id.btn:
                approveStatus = 1;
                submitData();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_feedback;
    }

    @Override
    public void init() {
        // flag defaults to 1 when the caller passes none; customerQuestionnaireId is needed by
        // both the load and the submit request.
        flag = super.getIntent().getIntExtra("flag",1);
        customerQuestionnaireId = super.getIntent().getStringExtra("customerQuestionnaireId");
        // The layout manager is attached to the recycler only once the question list arrives in
        // onSuccess.
        linearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void loadData() {
       customerQuestionnaireDetail();
    }


    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // The tapped question is stored first so later text can be matched back to it; only the
        // text input field opens InPutActivity, titled with the question's content.
        customerQuestionnaireDetailMsg = (CustomerQuestionnaireDetail) obj;
        switch (view.getId()) {
            case R.id.tv_input_content:
                Intent intent = new Intent(this,InPutActivity.class);
                intent.putExtra("title",customerQuestionnaireDetailMsg.getContent());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDataState(int state) {

    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // A message with flag Common.flag_1 carries a String; it is kept in txt and copied into
        // the matching question anywhere in the tree.
        if(msg.getFlag()== Common.flag_1){
            txt = (String) msg.getObject();
            setAnswer(customerQuestionnaireDetailList);
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
       switch (requestId){
              case R.id.customerQuestionnaireDetail:
                // Each successful load replaces the list and builds a new adapter, passing this
                // activity as both the click and the data-state listener.
                customerQuestionnaireDetailList = (List<CustomerQuestionnaireDetail>) result.getT();
                editFeedBackdapter = new EditFeedBackdapter(this,customerQuestionnaireDetailList,this,this);
                recycler.setLayoutManager(linearLayoutManager);
                recycler.setAdapter(editFeedBackdapter);
                break;
           case R.id.editCustomerQuestionnaire:
               showToast(result.getDesc());
               // Only screens opened with flag 2 announce the edit, so other callers get no event.
               if(flag == 2){
                   MsgBean msgBean = new MsgBean();
                   msgBean.setFlag(EventConstants.fankuai_zhengduan_details_edit);
                   getEventBus().post(msgBean);
               }
               finish();
               break;
       }


    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
      // A failed load only shows the server message and stays open. A failed submit shows it and
      // also stays open so the entered answers can be sent again.
      switch (requestId){
            case R.id.customerQuestionnaireDetail:
                showToast(result.getDesc());
                break;
            case R.id.editCustomerQuestionnaire:
                // Only submitData shows a progress dialog, so only a failed submit hides one.
                hideProgress();
                showToast(result.getDesc());
                break;

      }
    }

    private void customerQuestionnaireDetail(){
        // The request id routes the reply to the customerQuestionnaireDetail cases of onSuccess
        // and onFail, and the body is parsed as a list of CustomerQuestionnaireDetail.
        OkEntityListRequest<CustomerQuestionnaireDetail> request = new OkEntityListRequest<>(R.id.customerQuestionnaireDetail,Constants.customerQuestionnaireDetail, CustomerQuestionnaireDetail.class);

        request.addParams("customerQuestionnaireId",customerQuestionnaireId);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
    /**
     * 将填写的答案赋值
     */
    private void setAnswer(List<CustomerQuestionnaireDetail> list){
        // Walks the tree depth first: items of resource type 1 are groups whose children are
        // visited recursively, and items of type 2 are questions. Only question type 3 takes text,
        // and only the one whose id matches the last tapped question gets txt; for example,
        // tapping question 12 and entering "ok" sets question 12's answer to "ok" and leaves
        // question 13 unchanged. Question types 1 and 2 are left as they are.
        if(list!= null && list.size() > 0){
            for (int i=0 ; i < list.size(); i++){
                switch (list.get(i).getResourceType()){
                    case 1:
                        setAnswer(list.get(i).getList());
                        break;
                    case 2:
                        switch (list.get(i).getQuestionType()){
                            case 1:

                                break;
                            case 2:
                                break;
                            case 3:
                                if(list.get(i).getId() == customerQuestionnaireDetailMsg.getId() ){
                                    list.get(i).setAnswer(txt);
                                    // The whole list is redrawn, and the walk continues through
                                    // the remaining items after a match.
                                    editFeedBackdapter.notifyDataSetChanged();
                                }
                                break;
                        }

                        break;
                }
            }
        }
    }


    /**
     * 提交数据
     */
    private void submitData(){
        //检查数据
        if(customerQuestionnaireDetailList != null && customerQuestionnaireDetailList.size() >0 ){
            // Submission only proceeds with at least one answer; unanswered questions are omitted
            // by setAnswer2, and the progress dialog appears only once a request is actually sent.
            List<Answer> answerList = setAnswer2(customerQuestionnaireDetailList);
            if(answerList != null && answerList.size() > 0 ){
                String answerJsonStr = GsonUtils.getInstance().toJson(answerList);
                showProgress("正在提交...");
                OkSimpleRequest request = new OkSimpleRequest(R.id.editCustomerQuestionnaire, Constants.editCustomerQuestionnaire);
                request.addParams("customerQuestionnaireId",customerQuestionnaireId);

                request.addParams("approveStatus",approveStatus);
                // The Answer list itself is added as the questions parameter, together with the
                // questionnaire id and approveStatus.
                request.addParams("questions",answerList);
                request.setHeader(true);
                requestOkhttpSimple(request);
            }else{
                showToast("请填写相关题目");
            }
        }else{
            showToast("没有反馈内容");
        }
    }
    /**
     * True as soon as one option has checkedStatus 1; a null or empty list gives false.
     */
    private boolean isSelect(List<CustomerQuestionnaireDetail> list){
        if(list != null && list.size() > 0 ){
            for(int i = 0; i < list.size(); i++){
                if(list.get(i).getCheckedStatus() == 1){
                    return true;
                }
            }
        }
        return false;
    }
    //把填写的答案set到Answer
    private List<Answer> setAnswer2(List<CustomerQuestionnaireDetail> list){
        // Flattens the tree into answers in depth-first order, recursing into type 1 groups. A
        // choice question, type 1 or 2, yields one Answer only when isSelect finds a checked
        // option, and a text question, type 3, only when its answer is non-empty; unanswered
        // questions produce nothing, so an empty result means nothing was filled in.
        List<Answer> answerList = new ArrayList<>();
        if(list!= null && list.size() > 0){
            for (int i=0 ; i < list.size(); i++){
                switch (list.get(i).getResourceType()){
                    case 1:
                      answerList.addAll(setAnswer2(list.get(i).getList()));
                        break;
                    case 2:
                        switch (list.get(i).getQuestionType()){
                            case 1:
                            case 2:
                                if(isSelect(list.get(i).getList())){
                                    Answer answer = new Answer();
                                    answer.setQuestionId(list.get(i).getId());
                                    //选中项的id以逗号连接
                                    StringBuffer answerTxt = new StringBuffer();
                                    // Checked option ids are joined with commas, and no comma
                                    // follows the last checked option. For example, ids 4 and
                                    // 9 checked at indices 0 and 2 of three give "4,9".
                                    for(int j = 0; j < list.get(i).getList().size(); j++){
                                        if(list.get(i).getList().get(j).getCheckedStatus() == 1){
                                            //选中
                                            if(answerTxt.length() == 0 ){
                                                //第一个选中

                                                answerTxt.append(list.get(i).getList().get(j).getId());
                                            }else{
                                                answerTxt.append(",");
                                                answerTxt.append(list.get(i).getList().get(j).getId());
                                            }

                                        }
                                    }
                                    answer.setAnswer(answerTxt.toString());
                                    answerList.add(answer);
                                }
                                break;
                            case 3:
                                // A type 3 question is included only when getAnswer is
                                // non-empty, and the value sent is getAnswer.
                                if(!TextUtils.isEmpty(list.get(i).getAnswer())) {
                                    Answer answer = new Answer();
                                    answer.setQuestionId(list.get(i).getId());
                                    answer.setAnswer(list.get(i).getAnswer());
                                    answerList.add(answer);
                                }
                                break;
                        }
                        break;
                }
            }
        }
        // Returns an empty list, not null, when the input is null or empty.
        return answerList;
    }
}
