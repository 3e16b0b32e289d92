/*
 * Supplies the page view for a banner carousel's Holder interface. createView inflates a layout
 * holding a SimpleDraweeView and keeps a reference to that view. UpdateUI then parses the given
 * string into a Uri and loads it there. Each instance serves one page view, so createView must run
 * before UpdateUI.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.ui.view.convenientbanner.holder.Holder;

public class ImageAdapter implements Holder<String> {
    private SimpleDraweeView simpleDraweeView;

    /**
     * Inflates from the application instance, not the Context passed to createView.
     */
    private LayoutInflater inflater = LayoutInflater.from(AppDroid.getInstance());

    @Override
    public View createView(Context context) {

        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_home_av_view, null);

        simpleDraweeView = (SimpleDraweeView) linearLayout.findViewById(R.id.simpleDraweeView);

        return linearLayout;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {

        Uri uri = Uri.parse(data);
        simpleDraweeView.setImageURI(uri);
    }
}
