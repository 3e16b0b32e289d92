package com.veltevik.ui.user.guide;

import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.ui.user.LoginActivity;
import com.veltevik.util.SPDBHelper;

/**
 * First page of the guide GuideActivity shows on the first start. The last page (GuideThreeFragment)
 * has the button that marks the guide as seen (key "0", which StartAvtivity reads) and opens the
 * sign-in.
 */
public class GuideOneFragment extends BaseFragment {

    public static GuideOneFragment newInstance() {
        return new GuideOneFragment();
    }

    /**
     * The page's title and text.
     */
    protected String[] page() {
        return new String[]{"顾客管理", "顾客档案、跟进记录与会员卡，随时查看"};
    }

    protected boolean isLast() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void init() {
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_title)).setText(page()[0]);
        ((TextView) view.findViewById(R.id.tv_content)).setText(page()[1]);
        View start = view.findViewById(R.id.btn_start);
        start.setVisibility(isLast() ? View.VISIBLE : View.GONE);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SPDBHelper().putString("0", "1");
                switchTo(getActivity(), LoginActivity.class, true);
            }
        });
    }

    @Override
    public void loadData() {
        // The guide's pages show fixed text and ask the server for nothing.
    }
}
