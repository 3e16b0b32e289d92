/*
 * Shows the logged-in user's profile summary above a four-page pager of evaluation lists, with a
 * tab strip whose titles carry per-category counts from the server. init binds views, fills the
 * header from the cached user info, then builds the pager and the indicator. The tab titles start
 * empty and appear only after loadData's count request succeeds and onSuccess fills commentList.
 * The indicator adapter reads commentList directly, so that list and the fragment list must keep
 * the same order: all, good, middle, bad. Tapping a title moves the pager, and ViewPagerHelper
 * keeps the indicator in step with swipes.
 */
package com.veltevik.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.ratingbar.RatingBar;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.logic.user.model.EvaluationCountBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.view.ScaleTransitionPagerTitleView;
import com.veltevik.ui.user.adapter.EvaluationFragmentAdapter;
import com.veltevik.util.Constants;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomerEvaluationActivity extends BaseActivity {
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
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_count)
    TextView tvCount;

    /**
     * Kept in a field so onSuccess can call notifyDataSetChanged once the counts arrive.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Tab titles; their count drives getCount, so until the server replies there are no tabs.
     */
    private List<String> commentList;
    private UserLogic userLogic;
    private UserInfo userInfo;

    /**
     * The initializer is replaced by a fresh list in initViewPager.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private EvaluationAllFragment evaluationAllFragment;
    private EvaluationGoodFragment evaluationGoodFragment;
    private EvaluationMiddleFragment evaluationMiddleFragment;
    private EvaluationBadFragment evaluationBadFragment;

    private EvaluationFragmentAdapter evaluationFragmentAdapter;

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
        return R.layout.activity_customer_evaluation;
    }

    @Override
    public void init() {
        // Views are bound here and unbound in onDestroy; every field use must fall between the
        // two.
        ButterKnife.bind(this);
        tvTitle.setText("顾客评价");
        linearBack.setVisibility(View.VISIBLE);
        userLogic = new UserLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        if (userInfo != null) {
            setDetails(userInfo);
        }
        // Created before the indicator is built so onSuccess can clear and refill it.
        commentList = new ArrayList<>();
        initViewPager();
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        evaluationAllFragment = EvaluationAllFragment.newInstance();
        evaluationGoodFragment = EvaluationGoodFragment.newInstance();
        evaluationMiddleFragment = EvaluationMiddleFragment.newInstance();
        evaluationBadFragment = EvaluationBadFragment.newInstance();
        fragmentList.add(evaluationAllFragment);
        fragmentList.add(evaluationGoodFragment);
        fragmentList.add(evaluationMiddleFragment);
        fragmentList.add(evaluationBadFragment);
        // Page index follows insertion order: 0 all, 1 good, 2 middle, 3 bad, matching the title
        // order built in onSuccess.
        evaluationFragmentAdapter = new EvaluationFragmentAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(evaluationFragmentAdapter);
        pager.setCurrentItem(0);
        // With four pages, a limit of 4 keeps every page alive, so swiping never recreates a
        // fragment.
        pager.setOffscreenPageLimit(4);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero tabs instead of throwing.
                return commentList == null ? 0 : commentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(commentList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getColor(context, R.color.gray_word));
                simplePagerTitleView.setSelectedColor(getColor(context, R.color.black_word));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator indicator = new BezierPagerIndicator(context);
                indicator.setColors(getColor(getBaseContext(), R.color.black_word));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlight
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    @Override
    public void loadData() {
        //请求服务器获取评价信息
        userLogic.getCommentGroupNum(R.id.getCommentGroupNum, String.valueOf(userInfo.getId()));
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
    public void onSuccess(Message msg) {
        EvaluationCountBean evaluationCountBean;
        // The reply's InfoResult carries the count bean as its extra object.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCommentGroupNum:
                evaluationCountBean = (EvaluationCountBean) infoResult.getExtraObj();
                // Clearing first means a second reply replaces the four titles instead of
                // appending four more.
                commentList.clear();
                if (evaluationCountBean != null) {
                    String goodCount = evaluationCountBean.getGoodReputation();
                    String middleCount = evaluationCountBean.getMiddleReputation();
                    String badCount = evaluationCountBean.getBadReputation();
                    String allCount = evaluationCountBean.getTotalReputation();
                    // Counts are concatenated as given, e.g. a total of "12" yields the title
                    // 全部(12).
                    commentList.add("全部(" + allCount + ")");
                    commentList.add("好评(" + goodCount + ")");
                    commentList.add("中评(" + middleCount + ")");
                    commentList.add("差评(" + badCount + ")");
                    // Makes the navigator rebuild its title views from the refilled list.
                    commonNavigatorAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
    }

    private void setDetails(UserInfo userInfo) {
        String headPath = userInfo.getHeader();
        if (!TextUtils.isEmpty(headPath)) {
            // The stored header path is relative and gets the default picture base prefixed.
            Uri headerUri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + headPath);
            simpleDraweeView.setImageURI(headerUri);
        }
        String level = userInfo.getLevel();
        if (!TextUtils.isEmpty(level)) {
            // level must be an integer string, else Integer.valueOf throws NumberFormatException;
            // for "4", the score shows 4 and setStar receives 4.
            int l = Integer.valueOf(level).intValue();
            tvScore.setText(String.valueOf(l));
            ratingbar.setStar(l);
        } else {
            tvScore.setText("");
        }
        // The order count is concatenated directly, e.g. 7 gives （服务过: 7次）.
        tvCount.setText("（服务过: " + userInfo.getOrderCount() + "次）");
        // A null or empty name shows the placeholder text instead.
        if (TextUtils.isEmpty(userInfo.getName())) {
            tvName.setText("暂无设置姓名");
        } else {
            tvName.setText(userInfo.getName());
        }
    }
}
