/*
 * Binds picture slots from LocalPicBean items: a slot whose local path names an existing file
 * shows that file, any other slot shows the add image. Taps on the picture or on its delete button
 * go to the OptListener given at construction, together with the row position; the caller tells
 * the two taps apart by the clicked view.
 */
package com.veltevik.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltevik.R;
import com.veltevik.bean.LocalPicBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.io.File;
import java.util.List;

/**
 * FileName: LocalPicAdapter
 */
public class LocalPicAdapter extends RecyclerviewBasicAdapter<LocalPicBean> {


    private OptListener optListener;

    public LocalPicAdapter(Context context, List<LocalPicBean> list, int resLayoutId, OptListener optListener) {
        super(context, list, resLayoutId);
        this.optListener = optListener;
    }

    public LocalPicAdapter(Context context, List<LocalPicBean> list, int resLayoutId, DataStateListener stateListener, OptListener optListener) {
        super(context, list, resLayoutId, stateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, LocalPicBean localPicBean, int position) {
        TextView tv_delete_pic = holder.getView(R.id.tv_delete_pic);
        ImageView imageView = holder.getView(R.id.imageView);
        // A set path shows the delete button even when the file is missing, and in that case the
        // add image is loaded. An empty path shows the add image and hides the delete button.
        if (!TextUtils.isEmpty(localPicBean.getLocalPath())){
            File file = new File(localPicBean.getLocalPath());
            // Glide loads and centre-crops the file, showing the add image while loading and as
            // the fallback if loading fails; skipMemoryCache(false) keeps Glide's memory cache in
            // use.
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .error(R.drawable.add_image)
                        .placeholder(R.drawable.add_image)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(R.drawable.add_image)
                        .error(R.drawable.add_image)
                        .placeholder(R.drawable.add_image)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(imageView);
            }
            tv_delete_pic.setVisibility(View.VISIBLE);
        }else {
            Glide.with(context)
                    .load(R.drawable.add_image)
                    .error(R.drawable.add_image)
                    .placeholder(R.drawable.add_image)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .into(imageView);
            tv_delete_pic.setVisibility(View.GONE);
        }


        // Listeners are set on every bind, replacing those of a reused row, and capture the
        // position this row was bound at; optListener must not be null when a tap arrives.
        tv_delete_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
        // Both listeners pass the clicked view itself, so the receiver can check whether it was
        // tv_delete_pic or imageView.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
    }



}
