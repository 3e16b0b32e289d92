/*
 * Binds project beans to rows showing an image, name, unit price, duration in brackets and course
 * price, plus a check mark. The image size is computed once in the constructor from the screen
 * width. The check's visibility follows isShowSelect and its picture follows each bean's own
 * select flag. Clicks on the row and on the check both go to the OptListener with the row
 * position, so the listener tells them apart by the view it receives.
 */
package com.veltevik.ui.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.util.Constants;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.List;

public class ProjectAdapter2 extends RecyclerviewBasicAdapter<ProjectBean> {
    private RequestManager glideRequestManager;
    private OptListener optListener;

    private boolean show = false;
    /**
     * Read only in convert, so a change takes effect as rows are bound again.
     */
    private boolean isShowSelect = false;
    private int width;
    private int height;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public ProjectAdapter2(Context context, List datas, int layoutId, RequestManager glideRequestManager, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
        // Width is the screen width less 60dp in pixels, and the height is half of it: a 1080px
        // screen at 3 pixels per dp gives 1080 - 180 = 900 by 450.
        width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(60);
        height = width / 2;
    }

    @Override
    public void convert(ViewHolder holder, final ProjectBean projectBean, final int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_lay);
        ImageView roundcircleimageview = (ImageView) holder.getView(R.id.roundcircleimageview);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) roundcircleimageview.getLayoutParams();
        lp.width = width;
        lp.height = height;
        roundcircleimageview.setLayoutParams(lp);

        ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);
        TextView tv_shop_name = (TextView) holder.getView(R.id.tv_shop_name);
        TextView tv_price_one = (TextView) holder.getView(R.id.tv_price_one);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_price_two = (TextView) holder.getView(R.id.tv_price_two);
        tv_shop_name.setText(projectBean.getProjectName());
        tv_price_one.setText(projectBean.getUnitPrice() + "元/次");
        tv_time.setText("(" + projectBean.getDuration() + "分钟/次)");
        tv_price_two.setText("¥" + projectBean.getCoursePrice() + "元/疗程");
        // Visibility and background are set on every bind because recycled holders would otherwise
        // keep the previous row's state.
        if (isShowSelect) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }
        // The icon comes from the bean, not stored preferences, so whoever changes isSelect must
        // rebind the row to show it.
        boolean isSelect = projectBean.isSelect();
        if (isSelect) {
            iv_check.setBackgroundResource(R.drawable.check_yes);
        } else {
            iv_check.setBackgroundResource(R.drawable.check_no);
        }

        // The URL is the constant prefix plus the file path. A half-size thumbnail loads first,
        // and default_pic_project fills both loading and failure.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + projectBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic_project)
                .error(R.drawable.default_pic_project)
                .into(roundcircleimageview);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same callback and position as the row click; only the view passed in differs.
                optListener.onOptClick(v, position);

            }
        });

    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }
}
