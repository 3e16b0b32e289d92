/*
 * Binds a list of Image items into picture cells for picking several photos. Each bind forces the
 * image view's height to the value given to the constructor. An item flagged as a file shows that
 * local file with its delete icon visible; any other item shows the add-image drawable with the
 * delete icon hidden. Taps on the picture and on the delete icon both go to the one OptListener
 * with the item position, and the listener receives the clicked view, so it can tell the two
 * apart.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veltevik.R;
import com.veltevik.bean.customer.Image;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.io.File;
import java.util.List;

/*
 * 选择多张图片的适配器
 * */
public class ImageSelectAdapter extends RecyclerviewBasicAdapter<Image> {
    private OptListener optListener;
    /**
     * One Glide option set, built once and reused for every bind: center-crop, with the add-image
     * drawable as the placeholder while a file loads.
     */
    private RequestOptions options;
    /**
     * Height in pixels, since it is written straight into LayoutParams.height, and applied to
     * every cell.
     */
    private int height;


    public ImageSelectAdapter(Context context, List<Image> datas, int layoutId, OptListener optListener, int height) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        options = new RequestOptions();
        options.centerCrop();
        options.placeholder(R.drawable.add_image);
        this.height = height;
    }

    @Override
    public void convert(ViewHolder holder, Image listBean, final int position) {
        final ImageView imageView = holder.getView(R.id.img_pic);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        // 动态调整图片的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        // Items that are not files act as the "add" slot, so they never offer a delete icon.
        if (listBean.isFile()) {
            File file = new File(listBean.getPath());
            Glide.with(context).
                    load(file).
                    apply(options).
                    into(imageView);
            ivDelete.setVisibility(View.VISIBLE);
        } else  {
            Glide.with(context).
                    load(R.drawable.add_image).
                    apply(options).
                    into(imageView);
            ivDelete.setVisibility(View.GONE);
        }
        // Both listeners are replaced on every bind, so a recycled view reports the position of
        // the item it now shows and not the one it held before.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }


}
