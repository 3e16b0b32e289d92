/*
 * Shows remote pictures from FileListBean paths and reports each tap as a LookPicBean holding two
 * indexes: fartherIndex, fixed for the whole adapter, and the tapped position. Together the two
 * identify which adapter instance and which picture was tapped. The four constructors differ only
 * in whether a DataStateListener is handed to the base class and whether fartherIndex is given;
 * without it the index stays 0.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veltevik.R;
import com.veltevik.bean.FileListBean;
import com.veltevik.bean.LookPicBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/*
 * 查看网络图片的适配器
 * */
public class NetPicAdapter extends RecyclerviewBasicAdapter<FileListBean> {
    private OptListener optListener;
    /**
     * Supplied by whoever creates the adapter and copied into every click's LookPicBean; it is 0
     * when a constructor without it is used.
     */
    private int fartherIndex;

    public NetPicAdapter(Context context, List<FileListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    public NetPicAdapter(Context context, List<FileListBean> datas, int layoutId,int fartherIndex, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.fartherIndex = fartherIndex;
    }

    public NetPicAdapter(Context context, List<FileListBean> datas, int layoutId, DataStateListener dataStateListener, OptListener optListener) {
        super(context, datas, layoutId, dataStateListener);
        this.optListener = optListener;
    }

    public NetPicAdapter(Context context, List<FileListBean> datas, int layoutId, DataStateListener dataStateListener,int fartherIndex, OptListener optListener) {
        super(context, datas, layoutId, dataStateListener);
        this.optListener = optListener;
        this.fartherIndex = fartherIndex;
    }

    @Override
    public void convert(ViewHolder holder, FileListBean listBean, final int position) {
        ImageView imageView = holder.getView(R.id.imageView_details);
        // A non-empty path is loaded with default_pic as both the placeholder and the error image,
        // so a failed download still fills the cell. Memory caching is left on.
        if (!TextUtils.isEmpty(listBean.getFilePath())) {//如果不为空、那么显示网络图片
            Glide.with(context).
                    load(listBean.getFilePath()).
                    error(R.drawable.default_pic). // 加载失败展示的图片
                            placeholder(R.drawable.default_pic).//在执行Glide请求时要显示的图片
                            centerCrop().
                            skipMemoryCache(false).
                            into(imageView);
        } else {//为空时显示默认图片
            // An empty or null path loads the default drawable directly with the same options, so
            // the cell never keeps a picture from a recycled row.
            Glide.with(context).load(R.drawable.default_pic).
                    error(R.drawable.default_pic). // 加载失败展示的图片
                            placeholder(R.drawable.default_pic).//在执行Glide请求时要显示的图片
                            centerCrop().
                            skipMemoryCache(false).
                            into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bean is built on each tap. Example: an adapter built with fartherIndex 2
                // sends fartherIndex 2 and leafIndex 3 when its fourth picture is tapped.
                LookPicBean lookPicBean = new LookPicBean();
                lookPicBean.setFartherIndex(fartherIndex);
                lookPicBean.setLeafIndex(position);
                optListener.onOptClick(v,lookPicBean);
            }
        });
    }
}
