/*
 * Shows one attached file image per grid cell for the record list's nested grid, forcing each cell
 * to the height the parent adapter supplies and reporting taps with the file's path through the
 * shared listener.
 */
package com.veltevik.ui.task.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.FilePathBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class TaskRecordListPicAdapter extends RecyclerviewBasicAdapter<FilePathBean> {
    /**
     * Pixel height applied to every cell; the parent passes 100dp converted to pixels.
     */
    private int height;
    private OptListener optListener;
    private Context context;

    public TaskRecordListPicAdapter(Context context, List<FilePathBean> datas, int itemLayoutID, int height,OptListener optListener) {
        super(context, datas, itemLayoutID);
        this.context = context;
        this.height = height;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder viewHolder, final FilePathBean item, int position) {

        SimpleDraweeView simpleDraweeView = viewHolder.getView(R.id.simpleDraweeView);
        // The item layout must place the image view inside a LinearLayout, because its params are
        // cast to LinearLayout.LayoutParams before the height is changed.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        linearParams.height = height;
        simpleDraweeView.setLayoutParams(linearParams);

        // The stored file path is parsed as a URI and handed to the drawee view to load.
        simpleDraweeView.setImageURI(Uri.parse(item.getFilePath()));
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the file path string, not the row position.
                optListener.onOptClick(view,item.getFilePath());
            }
        });
    }
}
