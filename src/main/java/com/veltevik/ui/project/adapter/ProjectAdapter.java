/*
 * Binds project beans to cards showing name, unit price per session, duration and an image loaded
 * with Glide, all sized from a width given by the caller. Selection is kept under each project's
 * id through SPDBHelper. convert reads that stored flag to choose a red or gray check. A click on
 * the card flips the stored flag, copies it into the bean and rebinds every row so the icon
 * follows.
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
import com.veltevik.util.SPDBHelper;

import java.util.List;

public class ProjectAdapter extends RecyclerviewBasicAdapter<ProjectBean> {
    private RequestManager glideRequestManager;
    private OptListener optListener;
    private SPDBHelper spdbHelper;
    /**
     * Pixel width shared by the image and the text block under it; both heights in convert are
     * derived from it.
     */
    private int mWidth;

    public ProjectAdapter(Context context, List datas, int layoutId, RequestManager glideRequestManager, OptListener optListener, int mWidth) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
        this.mWidth = mWidth;
        // Only this constructor creates the helper, and convert skips the stored-selection lookup
        // and the click toggle while it is null.
        spdbHelper = new SPDBHelper();
    }

    public ProjectAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(final ViewHolder holder, final ProjectBean projectBean, final int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_lay);
        LinearLayout linearLayout1 = (LinearLayout) holder.getView(R.id.ll_two);
        ImageView roundcircleimageview = (ImageView) holder.getView(R.id.roundcircleimageview);
        final ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);
        TextView tv_shop_name = (TextView) holder.getView(R.id.tv_shop_name);
        TextView tv_price_one = (TextView) holder.getView(R.id.tv_price_one);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        tv_shop_name.setText(projectBean.getProjectName());
        tv_price_one.setText("¥" + projectBean.getUnitPrice() + "元/次");
        tv_time.setText(projectBean.getDuration() + "分钟/次");

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) roundcircleimageview.getLayoutParams();
        lp.width = mWidth;
        // Keeps a 1.3:1 width-to-height ratio: with mWidth 260 the image is 260 by 200.
        lp.height = (int) (mWidth / 1.3);
        roundcircleimageview.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) linearLayout1.getLayoutParams();
        lp2.width = mWidth;
        // The text block takes what remains of a square: 260 - 200.0 gives 60, so image and block
        // together are as tall as they are wide.
        lp2.height = (int) (mWidth - mWidth / 1.3);
        linearLayout1.setLayoutParams(lp2);

        // The URL is the constant prefix plus the bean's file path. A half-size thumbnail shows
        // first, and default_pic covers both loading and failure.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + projectBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(roundcircleimageview);
        boolean isSelect = false;
        if (spdbHelper != null) {
            // The key is the id as text, and a project never stored reads as unselected.
            isSelect = spdbHelper.getBoolean("" + projectBean.getId(), false);
            if (isSelect) {
                iv_check.setBackgroundResource(R.drawable.check_red);
            } else {
                iv_check.setBackgroundResource(R.drawable.check_gray);
            }
        }
        // Holds the flag read at bind time. The rebind below runs convert again, so the next click
        // sees the value just written.
        final boolean finalIsSelect = isSelect;
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spdbHelper != null) {
                    if (finalIsSelect) {
                        projectBean.setSelect(false);
                        spdbHelper.putBoolean("" + projectBean.getId(), false);
                    } else {
                        projectBean.setSelect(true);
                        spdbHelper.putBoolean("" + projectBean.getId(), true);
                    }
                }
                // Rebinds every row so the check icon matches the flag just stored.
                notifyDataSetChanged();
            }
        });

    }


}
