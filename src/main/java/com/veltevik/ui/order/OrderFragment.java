/*
 * Hosts the order management screen: a title bar and a two-tab pager holding the pending and
 * completed order lists. init creates both child fragments, hands them to the pager adapter and
 * keeps the indicator and pager in step in both directions. Page scrolls and selections move the
 * indicator, and indicator taps switch the page and log an analytics event. Confirm and cancel
 * events received in handlerMeg refresh both child lists through reloadData. init dereferences the
 * views bound in onCreateView, so it relies on running after them.
 */
package com.veltevik.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.OrderGroupNumBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.view.SimpleViewPagerIndicator;
import com.veltevik.ui.order.adapter.OrderFragmentAdapter;
import com.veltevik.util.EventConstants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单界面
 */
public class OrderFragment extends BaseFragment {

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
    @Bind(R.id.id_main_indicator)
    SimpleViewPagerIndicator idMainIndicator;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.linear)
    LinearLayout linear;
    private int screenWidth;

    private OrderNoFragment orderNoFragment;
    private OrderYesFragment orderYesFragment;
    private OrderFragmentAdapter orderFragmentAdapter;
    /**
     * Page order matters: index 0 is the pending list and index 1 the completed list, matching the
     * indicator titles and the tap switch below.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private OrderLogic orderLogic;
    private UserInfo userInfo;
    private int currentIndex;//当前页面索引

    public static OrderFragment newInstance() {
        OrderFragment orderFragment = new OrderFragment();
        return orderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields when the fragment is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        // The right-hand button gets its label but stays hidden, so the add-order click handler is
        // only reachable if linear_right is made visible elsewhere.
        linearRight.setVisibility(View.GONE);
        tvRight.setText("手动添加");
        tvTitle.setText("订单管理");
        orderLogic = new OrderLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        orderNoFragment = OrderNoFragment.newInstance();
        orderYesFragment = OrderYesFragment.newInstance();
        fragmentList.add(orderNoFragment);
        fragmentList.add(orderYesFragment);

        // The child fragment manager ties both pages to this fragment's lifecycle instead of the
        // activity's.
        orderFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), fragmentList);
        pager.setAdapter(orderFragmentAdapter);
        pager.setCurrentItem(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int i2) {
                // Passes the left page index and the fraction scrolled. Halfway from the first to
                // the second tab gives i = 0 and offset 0.5.
                idMainIndicator.scroll(i, positionOffset);
            }

            @Override
            public void onPageSelected(int i) {
                // setTextColor takes no index, so the current index is set before it.
                idMainIndicator.setCurrentIndex(i);
                idMainIndicator.setTextColor();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        idMainIndicator.setTitles(new String[]{"待操作订单", "已完成订单"});
        idMainIndicator.setmLineWidth(50);
        idMainIndicator.setOnItemClickListener(new SimpleViewPagerIndicator.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions other than 0 and 1 do nothing. Each tap both switches the page and
                // records which tab was chosen.
                switch (position) {
                    case 0:
                        pager.setCurrentItem(0);
                        // 待处理订单
                        MobclickAgent.onEvent(getActivity(), "unfinished");
                        break;
                    case 1:
                        pager.setCurrentItem(1);
                        // 已完成订单
                        MobclickAgent.onEvent(getActivity(), "completed");
                        break;
                }
            }
        });
    }

    @OnClick({R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_right://添加订单
                Intent intent = new Intent(getActivity(), HandAddOrderActivity.class);
                intent.putExtra("from", "OrderFragment");
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "manual_add");
                break;

        }
    }

    /**
     * Empty here, so the refresh that reloadData performs comes from the child fragments' own
     * reloadData calls.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String flag = msgBean.getFlagText();
        if (flag.equals(EventConstants.FLAG_CONFIRM_ORDER)) {
            reloadData();
        } else if (flag.equals(EventConstants.FLAG_CONFIRM_CANCLE)) {
            reloadData();
        } else if (flag.equals(EventConstants.FLAG_REFRESH_ORDER_NUM)) {
            loadData();
        } else if (flag.equals(EventConstants.FLAG_ORDER_ADD)) {
            loadData();
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrderGroupNum:

                OrderGroupNumBean orderGropNumInfoBean = (OrderGroupNumBean) infoResult.getExtraObj();

                break;
        }
    }

    @Override
    public void onFail(Message msg) {

    }

    /**
     * 重新加载数据
     */
    public void reloadData() {
        // The null checks cover calls made before init has created the child fragments, for
        // example an event that arrives early.
        loadData();
        if (orderNoFragment != null) {
            orderNoFragment.reloadData();
        }
        if (orderYesFragment != null) {
            orderYesFragment.reloadData();
        }

    }
}
