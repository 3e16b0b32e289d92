/*
 * Binds each notice into a row holding a title and a WebView that renders the notice's HTML, plus
 * a tappable "more" area that expands or collapses that WebView. Expanding and collapsing animate
 * the WebView's layout height through the shared createDropAnimator: 0 to 300dp when opening, and
 * from the current height down to 0 when closing. While a close runs, its animator is stored as a
 * tag on the WebView under R.id.webView and removed when the animation ends, which lets the click
 * handler ignore taps during that time. The two public height animators resize any view they are
 * given in the same way.
 */
package com.veltevik.ui.study.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.SelectShopInformListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.views.ExpandIconView;
import com.veltevik.utils.screen.DensityUtil;

public class NoticeListAdapter extends RecyclerviewBasicPageAdapterTwo<SelectShopInformListBean> {

	/**
	 * Set only by the five-argument constructor; the shorter constructor leaves it null.
	 */
	private OptListener optListener;

	public NoticeListAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	public NoticeListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
		super(context, layoutId, pullLoadMoreRecyclerView, dataStateListener);
		this.optListener = optListener;
	}

	@Override
	public void convert(ViewHolder holder, SelectShopInformListBean item, int position) {

		LinearLayout linearMore = holder.getView(R.id.linear_more);
		TextView tvName = holder.getView(R.id.tv_name);
		WebView webView = holder.getView(R.id.webView);
		ExpandIconView expandIconView = holder.getView(R.id.expandIconView);
		// The settings are applied again on every bind of a holder, not only when the holder is
		// created.
		setWebView(webView);
		if (!TextUtils.isEmpty(item.getTitle())) {
			tvName.setText(item.getTitle());
		}else {
			// A blank title is cleared explicitly so that a recycled row does not keep the
			// previous item's title.
			tvName.setText("");
		}

		if (!TextUtils.isEmpty(item.getContent())){
			// With a null base URL the content has no real origin, so relative links or image
			// paths inside the HTML have nothing to resolve against.
			webView.loadDataWithBaseURL(null, item.getContent(), "text/html", "UTF-8", null);
		}else {
			// Empty content still loads an empty page, which wipes whatever HTML a recycled
			// WebView was showing.
			webView.loadData("", "text/html; charset=UTF-8", null);
		}

		linearMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// GONE is the collapsed state. animateClose sets it only when its animation ends,
				// so taps are ignored while a close animation is running.
				if (webView.getTag(R.id.webView) != null) {
					return;
				}
				if (webView.getVisibility() == View.GONE){
					// The open height is fixed at 300dp converted to pixels, for example 600px on
					// a density-2.0 screen, whatever the real height of the HTML.
					animateOpen(webView, DensityUtil.getInstance().dpToPx(300));
					expandIconView.switchState();

				}else {
					animateClose(webView);
					expandIconView.switchState();
				}
			}
		});

	}

	private void setWebView(WebView webView) {
		WebSettings settings = webView.getSettings();

		//支持js
		settings.setJavaScriptEnabled(true);
		// Together with overview mode, this lays the page out at its own viewport width and then
		// zooms out so it fits the view's width.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setTextSize(WebSettings.TextSize.LARGEST);//设置字体大小
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);//显示放大缩小
		settings.setDisplayZoomControls(true);//显示缩放工具
		// Cached resources are used whenever they exist, even if expired; the network is used only
		// when nothing is cached.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setAllowFileAccess(true);//是否允许访问文件
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setDefaultTextEncodingName("utf-8");
	}

	/**
	 * The view is made visible before it grows from 0 so the growth can be seen; no tag is set
	 * here, so a tap during opening is not ignored.
	 */
	private void animateOpen(View view, int height) {
		view.setVisibility(View.VISIBLE);
		ValueAnimator animator = createDropAnimator(view, 0, height);
		animator.start();
	}

	private void animateClose(View view) {
		// The close starts from the current on-screen height, so a view that is only partly open
		// shrinks from where it is.
		ValueAnimator animator = createDropAnimator(view, view.getHeight(), 0);
		view.setTag(R.id.webView, animator);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				view.setTag(R.id.webView, null);
				view.setVisibility(View.GONE);
			}
		});
		animator.start();
	}

	/**
	 * Returns an animator that has not been started; each frame writes the current int into the
	 * target's layout height, and callers add listeners and start it. For example, an open from 0
	 * to 600px passes through the heights in between over ValueAnimator's default 300ms.
	 */
	private ValueAnimator createDropAnimator(final View target, int start, int end) {
		ValueAnimator animator = ValueAnimator.ofInt(start, end);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				int value = (int) animation.getAnimatedValue();
				ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
				layoutParams.height = value;
				// Setting the params again is what requests a new layout; changing the height
				// field alone would not resize the view.
				target.setLayoutParams(layoutParams);
			}
		});
		return animator;
	}

	//逐渐消失的动画
	public void invisibleAnimator(final View view) {
		if (view != null) {
			int h = view.getHeight();
			// A height of 0 means the view has no laid-out size, so it is measured with no limits
			// to find the natural height to shrink from.
			if (h == 0){
				view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				h = view.getMeasuredHeight();
			}
			//动画从高到低变化，消失
			ValueAnimator animator = ValueAnimator.ofInt(h, 0);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					//动态设置view的高度
					int h = (Integer) animation.getAnimatedValue();
					ViewGroup.LayoutParams params = view.getLayoutParams();
					params.height = h;
					view.setLayoutParams(params);
				}
			});
			// Visibility is never changed here, so the view ends up still VISIBLE but with a
			// height of 0.
			animator.start();
		}
	}

	public void changeViewHeightAnimatorStart(final View view, int startHeight, int endHeight) {

		if (view != null) {
			// Negative heights are rejected without notice, so (0, -1) does nothing while (0, 200)
			// grows the view to 200px.
			if (startHeight >= 0 && endHeight >=0) {
				ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {

						//动态设置view的高度
						int h = (Integer) animation.getAnimatedValue();
						ViewGroup.LayoutParams params = view.getLayoutParams();
						params.height = h;
						view.setLayoutParams(params);
					}
				});
				animator.start();
			}
		}
	}

}
