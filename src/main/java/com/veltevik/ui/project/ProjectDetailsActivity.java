/*
 * Shows one project's details and lets the user delete it. init binds the views, sizes the image
 * banner to a 16:9 box, sets up the title bar and reads projectId and position from the launching
 * intent. loadData then asks ProjectLogic for the details under the R.id.getProjectDetails tag.
 * Replies come back through onSuccess and onFail, which switch on that tag: details fill the
 * banner and the text views through setData, and a confirmed delete, tagged R.id.deleteProject,
 * posts an event carrying position and closes the screen. projectLogic, projectId and userInfo are
 * set in init, so init must run before loadData or any delete.
 */
package com.veltevik.ui.project;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.convenientbanner.ConvenientBanner;
import com.veltevik.frame.ui.view.convenientbanner.holder.CBViewHolderCreator;
import com.veltevik.frame.ui.view.convenientbanner.listener.OnItemClickListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.adapter.ImageAdapter;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详细
 *
 */

public class ProjectDetailsActivity extends BaseActivity implements OptListener {

    /**
     * Bound fields are package-private rather than private so that the ViewBinder in this package
     * can assign them directly.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;


    /**
     * These belong to the reusable confirm dialog built on the first call to showGiveUpDialog and
     * stay null until then.
     */
    private Dialog dialogGiveUp;
    private Button btnCancleGiveUp;
    private Button btnOkGiveUp;

    private TextView tv_title_GiveUp;

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.tv_pro_name)
    TextView tvProName;
    @Bind(R.id.tv_price_one)
    TextView tvPriceOne;
    @Bind(R.id.tv_price_two)
    TextView tvPriceTwo;
    @Bind(R.id.tv_pro_time)
    TextView tvProTime;
    @Bind(R.id.tv_price_liaocheng_one)
    TextView tvPriceLiaochengOne;
    @Bind(R.id.tv_price_liaocheng_two)
    TextView tvPriceLiaochengTwo;
    @Bind(R.id.tv_pro_liaocheng)
    TextView tvProLiaocheng;

    @Bind(R.id.tv_brand)
    TextView tvBrand;
    @Bind(R.id.tv_service_step)
    TextView tvServiceStep;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_applyPerson)
    TextView tvApplyPerson;

    private UserInfo userInfo;
    private ProjectLogic projectLogic;
    /**
     * init replaces this with the intent extra, which is null if the caller sent none. The same
     * value goes to both the detail and the delete request.
     */
    private String projectId="";
    /**
     * The list position comes from the caller and is 0 if absent. It is only echoed back as the
     * object of the FLAG_PRO_DEL event.
     */
    private int position;
    /**
     * A successful load replaces this with the bean's picture list, which may be null.
     */
    private List<ProjectBean.PicListEntity> picListEntityListInfos = new ArrayList<>();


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
        return R.layout.activity_project_details;
    }

    @Override
    public void init() {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);


        int width = ScreenUtil.getInstance().getScreenWidth();
        // Integer division happens before the multiply, so the height rounds down: a width of 1080
        // gives 1080/16 = 67, times 9 = 603 rather than 607.
        int height = width / 16 * 9;
        // The cast only works while the banner's parent in the layout is a FrameLayout; any other
        // parent throws ClassCastException here.
        FrameLayout.LayoutParams mParams2 = (FrameLayout.LayoutParams) convenientBanner.getLayoutParams();
        mParams2.height = height;
        convenientBanner.setLayoutParams(mParams2);

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        userInfo = AppDroid.getInstance().getUserInfo();
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("项目详情");

        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("删除");
        tvRight.setTextColor(getColor(this, R.color.red_word));


        projectLogic = new ProjectLogic(this);

        projectId = getIntent().getStringExtra("projectId");
        position = getIntent().getIntExtra("position", 0);

    }

    /**
     * The result arrives in onSuccess or onFail with message.what equal to the tag passed here.
     */
    @Override
    public void loadData() {

        //查询详情
        projectLogic.getProjectDetails(R.id.getProjectDetails, projectId);
    }


    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View view) {
        // Back closes the screen. The right container, labelled as delete, asks for confirmation
        // before any request is sent.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;

            case R.id.linear_right:
                showDialogDelete();
                break;

            default:
                break;
        }
    }

    @Override
    public void onOptClick(View v, Object valuePair) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onSuccess(Message message) {
        // Both branches read message.obj as an InfoResult, so the logic layer must put one there
        // for every reply.
        InfoResult result = (InfoResult) message.obj;

        switch (message.what) {
            // A successful delete posts FLAG_PRO_DEL with the original list position, then closes.
            // Finishing only after the event is posted keeps a listener from missing the change.
            case R.id.deleteProject:
                hideProgress();
                MsgBean msgBean2 = new MsgBean();
                msgBean2.setFlag(EventConstants.FLAG_PRO_DEL);
                msgBean2.setObject(position);
                getEventBus().post(msgBean2);
                finish();
                break;

            case R.id.getProjectDetails:
                // A null bean leaves the screen as laid out. A bean whose picture list is null
                // still fills the text fields through setData.
                ProjectBean projectBean = (ProjectBean) result.getExtraObj();

                if (projectBean != null) {
                    picListEntityListInfos = projectBean.getPicList();
                    if (picListEntityListInfos != null) {
                        List<String> networkImages = new ArrayList<String>();
                        for (int i = 0; i < picListEntityListInfos.size(); i++) {
                            // Each URL is the fixed picture prefix followed by the stored file
                            // path, so two pictures give a two-page banner in list order.
                            networkImages.add(Constants.IP_PORT_DEFAULT_PICTURE + picListEntityListInfos.get(i).getFilePath());
                        }


                        //设置从网络获取的图片链接
                        convenientBanner.setPages(
                                new CBViewHolderCreator<ImageAdapter>() {
                                    @Override
                                    public ImageAdapter createHolder() {
                                        return new ImageAdapter();
                                    }
                                }, networkImages)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .startTurning(2000);
                    }
                    setData(projectBean);
                }
                break;
        }
    }

    @Override
    public void onFail(Message message) {
        InfoResult result = (InfoResult) message.obj;

        switch (message.what) {
            // On a failed delete the activity stays open; the progress shown before the request is
            // hidden and the server's description is shown.
            case R.id.deleteProject:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getProjectDetails:
                showToast(result.getDesc());
                // A failed load still sets up the banner the same way as on success, but with an
                // empty list, so it has no pages.
                List<String> networkImages = new ArrayList<String>();
                convenientBanner.setPages(new CBViewHolderCreator<ImageAdapter>() {
                                              @Override
                                              public ImageAdapter createHolder() {
                                                  return new ImageAdapter();
                                              }
                                          }, networkImages)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .startTurning(2000);
                break;
        }
    }


    /**
     * 赋值
     */
    public void setData(ProjectBean bean) {
        tvProName.setText(bean.getProjectName());
        // Price and duration are wrapped in fixed text: a unit price of 120 shows as ¥120元/次 and a
        // duration of 60 as 60(分钟/次). Both second-line price fields are emptied.
        tvPriceOne.setText("¥" + bean.getUnitPrice() + "元/次");
        tvPriceTwo.setText("");
        tvProTime.setText(bean.getDuration() + "(分钟/次)");
        tvPriceLiaochengOne.setText(bean.getCoursePrice());
        tvPriceLiaochengTwo.setText("");
        tvProLiaocheng.setText(bean.getCourseRemark());
        tvBrand.setText(bean.getBrand());
        tvServiceStep.setText(bean.getDescription());
        tvNotice.setText(bean.getNoticeMatters());
        tvApplyPerson.setText(bean.getApplyPerson());

    }

    /**
     * 删除
     */
    public void showDialogDelete() {
        // A new dialog is built on every call, unlike showGiveUpDialog, which keeps one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在删除,请稍后...");
                // The deleteProject branch of onSuccess or onFail hides the progress shown just
                // before. The user id is sent as its decimal string.
                projectLogic.deleteProject(R.id.deleteProject, projectId,String.valueOf(userInfo.getId()));//删除
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 放弃弹出框
     */
    public void showGiveUpDialog() {
        // The dialog and its listeners are built once and then kept. Later calls only show it
        // again, and the isShowing check keeps a visible dialog from being shown twice.
        if (dialogGiveUp == null) {
            dialogGiveUp = new Dialog(this, R.style.ActionDialogEnter);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
            btnCancleGiveUp = (Button) view.findViewById(R.id.btn_cancle);
            tv_title_GiveUp = (TextView) view.findViewById(R.id.tv_title);
            btnOkGiveUp = (Button) view.findViewById(R.id.btn_ok);
            tv_title_GiveUp.setText("确认删除吗");
            btnCancleGiveUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogGiveUp.dismiss();
                }
            });
            btnOkGiveUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogGiveUp.dismiss();
                    showProgress("正在删除,请稍后...");
                    // This sends the same delete request as showDialogDelete, so the same
                    // deleteProject branches handle its result.
                    projectLogic.deleteProject(R.id.deleteProject, projectId,String.valueOf(userInfo.getId()));//删除

                }
            });
            dialogGiveUp.setContentView(view);


            Window window = dialogGiveUp.getWindow();
            window.setGravity(Gravity.CENTER);


            dialogGiveUp.show();
        } else if (!dialogGiveUp.isShowing()) {
            dialogGiveUp.show();
        }
    }

}
