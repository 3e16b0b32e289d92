/*
 * A RecyclerView adapter base for paged lists that puts an optional header row at position 0 and
 * an optional footer row at the end, around a list of data rows that subclasses bind through
 * convert. Pages arrive through addDataSource, which branches on operatorTxT: "down" fills or
 * replaces the list and reports a state code to dataStateListener, and "up" appends a page or
 * marks the end of the data. footerState picks the footer's text, and state 2 adds a retry click.
 * pMRecyclerView and dataStateListener are set only by the four-argument constructor, yet
 * addDataSource and setShowFooter dereference them.
 */
package com.veltevik.frame.ui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.viewholder.FooterHolder;
import com.veltevik.frame.ui.recycleview.adapter.viewholder.HeaderHolder;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 优点：在adapter封装了addfooter和addheader逻辑，这样listview的addview就不用写了
 * 使用注意：该adapter只支持分页功能
 */
public abstract class RecyclerviewBasicPageAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;

    /**
     * Layout resource inflated for every normal row in onCreateViewHolder.
     */
    protected int layoutId;

    /**
     * setDataSource can replace this list, even with null, which is why most mutators check for
     * null first.
     */
    protected List<T> datas = new ArrayList<T>();

    protected LayoutInflater inflater;

    /**
     * getItemViewType returns one of these three values, and onCreateViewHolder and
     * onBindViewHolder switch on them.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    private HeaderHolder headerHolder;
    private FooterHolder footerHolder;
    /**
     * Both flags change getItemCount, and the header flag also shifts every data row down by one
     * adapter position.
     */
    public boolean isShowFooter = false;
    public boolean isShowHeader = false;
    /**
     * "down" means a pull-to-refresh result and "up" a load-more result; setLoadMore sets "up" and
     * reset returns it to "down".
     */
    public String operatorTxT = "down";
    /**
     * Only stored, returned and cleared by reset here.
     */
    public String timestamp = "";
    public PullLoadMoreRecyclerView pMRecyclerView;

    /**
     * Created on first use and then reused, so a new message replaces the text of the one showing.
     */
    public Toast toast = null;

    /** 1：底部正在加载，2：底部加载失败，点击再试一次，3：底部没有更多数据 */
    private int footerState = 1;

    public RecyclerviewBasicPageAdapter(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolder helper, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {// 头部
            // A new header or footer holder is created on each request. Unknown view types get null.
            headerHolder = HeaderHolder.createViewHolder(context, parent, R.layout.header_layout);
            return headerHolder;
        } else if (viewType == TYPE_FOOTER) {// 底部
            footerHolder = FooterHolder.createViewHolder(context, parent, R.layout.footer_layout);
            return footerHolder;
        } else if (viewType == TYPE_NORMAL) {// 一般
            ViewHolder holder = ViewHolder.createViewHolder(context, parent, layoutId);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The type is derived from the position and the flags, not read from the holder.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_FOOTER) {// 底部
            // 更新 footer 的状态
            TextView loadMoreText = (TextView) holder.getView(R.id.loadMoreText);
            ProgressBar loadMoreProgressBar = (ProgressBar) holder.getView(R.id.loadMoreProgressBar);
            LinearLayout loadMoreLayout = (LinearLayout) holder.getView(R.id.loadMoreLayout);

            // Any value other than 1, 2 or 3 matches no case and leaves the footer views as they
            // were last bound.
            switch (footerState) {
                case 1:// 正在加载
                    loadMoreProgressBar.setVisibility(View.VISIBLE);
                    loadMoreText.setText(R.string.load_more_going);
                    break;
                case 2:// 加载失败，点击再试一次
                    loadMoreProgressBar.setVisibility(View.GONE);
                    loadMoreText.setText(R.string.load_more_failure);
                    loadMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //重置footer状态
                            pMRecyclerView.setFooterState(1);
                            //不隐藏footer
                            pMRecyclerView.setPushRefreshing(true);
                            // The listener's onLoadMore runs before the view's own loadMore, so
                            // the owner's load starts after the footer has been reset to loading.
                            pMRecyclerView.getPullLoadMoreListener().onLoadMore();
                            pMRecyclerView.loadMore();
                        }
                    });
                    break;
                case 3:// 没有更多数据
                    loadMoreProgressBar.setVisibility(View.GONE);
                    loadMoreText.setText(R.string.no_more_data);
                    break;
            }
        }
        if (viewType == TYPE_NORMAL) {// 一般
            // With a header, adapter position 3 maps to datas index 2; the check below skips
            // convert when the mapped index is past the end.
            int dataPosition = isShowHeader ? position - 1 : position;
            if (datas != null && datas.size() > 0 && dataPosition < datas.size()) {
                convert(holder, datas.get(dataPosition), dataPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 rows with header and footer both shown gives 7 items.
        int itemcount = datas != null ? datas.size() : 0;
        if (isShowFooter)
            itemcount += 1;
        if (isShowHeader)
            itemcount += 1;
        return itemcount;
    }

    @Override
    public int getItemViewType(int position) {
        // Continuing that example, the footer sits at position 6, the last index.
        int footcount = getItemCount() - 1;// 底部的位置
        if (position == 0 && isShowHeader)
            return TYPE_HEADER;
        if (footcount == position && isShowFooter)
            return TYPE_FOOTER;
        return TYPE_NORMAL;

    }

    /**
     * 添加分页数据
     */
    public final void addDataSource(List<T> listData, InfoResult resultObject) {
        if (getOperatorTxT().equals("down")) {// 下拉刷新
            // The refresh indicator is stopped before the result is examined, whatever the
            // outcome.
            pMRecyclerView.refreshFinish();
            // On an empty list the listener gets 1 for network error, 4 for rows, 2 for an
            // empty success and 3 for any other failure.
            if (datas == null || datas.size() == 0) {
                if (resultObject.getState() == Constants.NO_NET_NUMBER) {// 网络连接异常
                    dataStateListener.onDataState(1);
                } else if (resultObject.isSuccess()) {
                    if (listData != null && listData.size() > 0) {
                        dataStateListener.onDataState(4);
                        if (datas == null)
                            datas = new ArrayList<T>();
                        datas.addAll(listData);
                        notifyDataSetChanged();
                    } else {
                        dataStateListener.onDataState(2);
                    }
                } else {
                    dataStateListener.onDataState(3);
                }
            } else {
                // With rows already shown, a network error reports 1 but keeps the old rows, and
                // other failures change nothing and report nothing.
                if (resultObject.getState() == Constants.NO_NET_NUMBER) {// 网络连接异常
                    dataStateListener.onDataState(1);
                } else if (resultObject.isSuccess()) {
                    // A successful refresh replaces the contents; an empty or null page leaves the
                    // list empty.
                    datas.clear();
                    if (listData != null)
                        datas.addAll(listData);
                    notifyDataSetChanged();
                }
            }
        } else {// 上拉加载更多
            // Once the view's footer state is 3, any later load-more result is ignored.
            if (pMRecyclerView.getFooterState() != 3) {
                // Runs before the success check, so a failed page still resets the view's
                // more-data state without adding rows.
                pMRecyclerView.setMoreData();
                if (resultObject.isSuccess()) {
                    // An empty successful page is taken as the end of the data: both the view and
                    // this adapter move to state 3 and a toast is shown.
                    if ((listData == null || listData.size() == 0)) {
                        pMRecyclerView.setFooterState(3);
                        pMRecyclerView.setNoMoreData();
                        footerState = 3;
                        notifyDataSetChanged();
                        showToast(context.getString(R.string.no_more_data));
                    } else {
                        datas.addAll(listData);
                        notifyDataSetChanged();
                        // 添加多少条数据已后要告诉rcv的数据源发生变化了
                    }
                }
            }
        }
    }

    /**
     * Both branches append at the end, since datas.size() is 0 in the first one. A null bean or a
     * null list is ignored.
     */
    public void addItem(T bean) {
        if (bean == null)
            return;
        if (datas == null)
            return;
        if (datas.size() == 0) {
            datas.add(0, bean);
            notifyItemInserted(0);
        } else {
            int index = datas.size();
            datas.add(index, bean);
            notifyItemInserted(index);
        }
    }

    /**
     * Removes the first element equal to bean; nothing happens if none matches.
     */
    public void removeItem(T bean) {
        if (bean == null)
            return;
        if (datas == null || datas.size() == 0)
            return;
        int index = datas.indexOf(bean);
        if (index < 0)
            return;
        datas.remove(index);
        notifyItemRemoved(index);
    }

    /**刷新某项**/
    public void notifyItem(int viewPosition) {
        // viewPosition is an adapter position, so it counts the header row when one is shown.
        notifyItemChanged(viewPosition);
    }

    /**
     * Swaps the two elements rather than shifting the ones between them. Example: [A,B,C] with 0
     * and 2 gives [C,B,A], and only positions 0 and 2 are notified. Indices are not range-checked.
     */
    public void moveItemMove(int dragFormPosition, int dragToPosition) {
        if (datas == null)
            return;
        if (datas.size() == 0)
            return;
        //先从数据源里面拿出来两个数值
        T fromBean = datas.get(dragFormPosition);
        T toBean = datas.get(dragToPosition);
        //这个是滑动的会填充掉原来位置，否则原来位置会是空的
        datas.set(dragFormPosition, toBean);
        //这个是将原来的位置的移到新位置,这个也可以通过顺序调整次序
        datas.set(dragToPosition, fromBean);
        notifyItemChanged(dragFormPosition);
        notifyItemChanged(dragToPosition);
    }

    public void notifyItemLotSizeChange(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * The inserted range starts at the old size. Example: 3 rows plus 2 new ones notifies the
     * range (3, 2).
     */
    public void addLotSizeItem(List<T> listData) {
        if (listData == null)
            return;
        if (listData.size() <= 0)
            return;
        if (datas == null)
            return;
        if (datas.size() == 0) {
            datas.addAll(listData);
            notifyItemRangeInserted(0, datas.size());
        } else {
            int size = datas.size();
            datas.addAll(listData);
            notifyItemRangeInserted(size, listData.size());
        }
    }

    /**
     * Observers are notified before the rows are removed from the list.
     */
    public void notifyItemRangeRemove(int positionStart, int itemCount) {
        if (datas == null)
            return;
        if (datas.size() == 0)
            return;
        notifyItemRangeRemoved(positionStart, itemCount);
        if (itemCount > 0 && positionStart >= 0) {
            // Removing at the same index repeatedly works because the later elements shift down
            // each time. Example: [A,B,C,D] with start 1 and count 2 leaves [A,D].
            for (int i = 0; i < itemCount; i++) {
                datas.remove(positionStart);
            }
        }
    }

    /**
     * Puts the adapter back into refresh mode with an empty timestamp, ready for a fresh first
     * page.
     */
    public void reset() {
        operatorTxT = "down";
        timestamp = "";
    }

    public void showToast(final String content) {
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    /**
     * 点击了上拉加载
     */
    public void setLoadMore() {
        // The next addDataSource call will append instead of replacing.
        operatorTxT = "up";
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setDataSource(List<T> datas) {
        // The caller's list object itself is kept, so later changes the caller makes to it show up
        // here.
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**获取当前的数据源**/
    public List<T> getDataSource() {
        return datas;
    }

    public String getOperatorTxT() {
        return operatorTxT;
    }

    public void setOperatorTxT(String operatorTxT) {
        this.operatorTxT = operatorTxT;
    }

    public boolean isShowFooter() {
        return isShowFooter;
    }

    public void setShowFooter(boolean isShowFooter) {
        this.isShowFooter = isShowFooter;
        if (isShowFooter) {
            // With the footer shown, getItemCount() - 1 is the footer position. This requires
            // pMRecyclerView to be set, and the flag change itself is not notified.
            pMRecyclerView.getRecyclerView().scrollToPosition(getItemCount() - 1);
        }
    }

    public boolean isShowHeader() {
        return isShowHeader;
    }

    public void setShowHeader(boolean isShowHeader) {
        this.isShowHeader = isShowHeader;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        // Takes effect the next time the footer row is bound.
        this.footerState = footerState;
    }

    /**
     * The only constructor that sets pMRecyclerView and dataStateListener, which addDataSource and
     * the footer retry click both rely on.
     */
    public RecyclerviewBasicPageAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;
    }

    /**
     * addDataSource sends it 1 for a network error, 2 for an empty first page, 3 for a failed
     * first page and 4 for a first page with rows.
     */
    public DataStateListener dataStateListener;

}
