/*
 * Adapter for a paged RecyclerView list that places the data items between an optional header row
 * at position 0 and an optional footer row at the last position. The footer's look follows
 * footerState: 1 for loading, 2 for failed and 3 for no more data. Subclasses supply the item
 * layout id and convert, which binds one data item. Loaded pages arrive through addDataSource:
 * page 1 fills or replaces the list and reports a state code to DataStateListener, while later
 * pages append to the list or mark its end on the PullLoadMoreRecyclerView and the footer. The
 * page counter is raised by setLoadMore and lowered by one when a later page fails.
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

public abstract class RecyclerviewBasicPageAdapterTwo<T> extends RecyclerView.Adapter<ViewHolder> {
    public static final int TYPE_HEADER = 1;  // 说明是带有Header的
    public static final int TYPE_FOOTER = 2;  // 说明是带有Footer的
    public static final int TYPE_NORMAL = 0;  // 说明是不带有header和footer的
    public PullLoadMoreRecyclerView pMRecyclerView;
    public boolean isShowFooter = false;  //是否显示尾部布局
    public boolean isShowHeader = false;  //是否显示头部布局
    protected List<T> datas = new ArrayList<>();
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId;
    /**
     * Page numbers start at 1, and addDataSource treats page 1 as a refresh and any other value as
     * a next page.
     */
    public int page = 1;
    /**
     * Created by the first showToast call and reused after that, so a new message replaces the
     * text of the one shown.
     */
    public Toast toast = null;
    private FooterHolder footerHolder;
    private HeaderHolder headerHolder;
    public DataStateListener dataStateListener;
    // 1: 加载中, 2: 加载失败, 3: 没有更多数据
    private int footerState = 1;
    private MyColickListener myColickListener;
    /**
     * When true, footer state 3 hides the whole footer layout instead of showing the no-more-data
     * text.
     */
    private boolean isOtherType = false;
    public FooterStateListener footerStateListener;


    public RecyclerviewBasicPageAdapterTwo(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    /**
     * addDataSource, addDataSourceTwo and setShowFooter all call pMRecyclerView, so adapters that
     * use them are built with this constructor.
     */
    public RecyclerviewBasicPageAdapterTwo(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new header or footer holder is created on each request and the fields keep the latest
        // one. onBindViewHolder reads the footer views from the holder it is given.
        if (viewType == TYPE_HEADER) {
            headerHolder = HeaderHolder.createViewHolder(context, parent, R.layout.header_layout);
            return headerHolder;
        } else if (viewType == TYPE_FOOTER) {
            footerHolder = FooterHolder.createViewHolder(context, parent, R.layout.footer_layout);
            return footerHolder;
        } else if (viewType == TYPE_NORMAL) {
            return ViewHolder.createViewHolder(context, parent, layoutId);
        }
        // getItemViewType returns only the three types above, so calls driven by it never reach
        // this line.
        return null;
    }

    /**
     * position is the item's index in datas, with any header row already subtracted.
     */
    public abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_FOOTER) {
            final TextView footerText = (TextView) ((FooterHolder) holder).getView(R.id.loadMoreText);
            final ProgressBar footerProgressBar = (ProgressBar) ((FooterHolder) holder).getView(R.id.loadMoreProgressBar);
            final LinearLayout footerLayout = (LinearLayout) ((FooterHolder) holder).getView(R.id.loadMoreLayout);
            // State 1 shows the progress bar with the loading text.
            if (footerState == 1) {
                footerLayout.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.VISIBLE);
                footerText.setText(R.string.load_more_going);
            } else if (footerState == 2) {
                footerLayout.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                footerText.setText(R.string.load_more_failure);
                // Tapping the failed footer starts a retry: it sets the view's footer state back
                // to loading, marks it as refreshing, then calls the load-more listener's
                // onLoadMore and loadMore on the view.
                footerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pMRecyclerView.setFooterState(1);
                        pMRecyclerView.setPushRefreshing(true);
                        pMRecyclerView.getPullLoadMoreListener().onLoadMore();
                        pMRecyclerView.loadMore();
                    }
                });
            } else if (footerState == 3) {
                //自定义 没有数据
                if (isOtherType) {
                    // The text is still set, but the layout that holds it is hidden.
                    footerProgressBar.setVisibility(View.GONE);
                    footerText.setText(R.string.no_more_data);
                    footerLayout.setVisibility(View.GONE);
                } else {
                    //分页没有数据
                    footerLayout.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    footerText.setText(R.string.no_more_data);
                }

            }
        }

        if (itemViewType == TYPE_NORMAL) {
            // Only positions inside datas are bound, and the position is passed on less the header row.
            int dataPosition = isShowHeader ? position - 1 : position;
            // For example, with a header, three items and a footer, getItemCount is 5, position 4
            // is the footer and positions 1 to 3 bind items 0 to 2.
            if (datas != null && datas.size() > 0 && (dataPosition) < datas.size()) {
                convert(holder, datas.get(dataPosition), (dataPosition));
            }
        }
    }


    @Override
    public int getItemCount() {
        // The count is the data size plus one for each shown extra row; ten items with a header
        // and a footer give 12.
        int begin = datas != null ? datas.size() : 0;
        if (isShowFooter) begin++;
        if (isShowHeader) begin++;
        return begin;
    }


    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so with an empty list and both extras shown the count is 2:
        // position 0 is the header and position 1 the footer.
        int lastPostion = getItemCount() - 1;
        if (position == 0 && isShowHeader) {
            //显示了头布局的话并且位置在最前面的话返回的就是头部类型
            return TYPE_HEADER;
        } else if (lastPostion == position && isShowFooter) {
            //显示了尾部布局的话并且位置在最尾部的话
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * 添加底部加载更多
     *
     * @param temp 数据源
     * @param date 结果集
     */
    public final void addDataSource(List<T> temp, InfoResult date) {
        if (getPage() == 1) {
            pMRecyclerView.refreshFinish();
            // State codes sent here: 1 when the result state equals Constants.NO_NET_NUMBER, 2 for
            // a successful but empty result, 3 for a failed result and 4 when the first items
            // arrive.
            if (datas == null || datas.size() == 0) {
                if (date.getState() == Constants.NO_NET_NUMBER) {
                    dataStateListener.onDataState(1);
                    return;
                }
                if (date.isSuccess()) {
                    if (temp != null && temp.size() > 0) {
                        if (dataStateListener != null)
                            dataStateListener.onDataState(4);
                        if (datas == null)
                            datas = new ArrayList<>();
                        datas.addAll(temp);
                        notifyDataSetChanged();
                    } else {
                        //暂无数据
                        dataStateListener.onDataState(2);
                    }
                } else {
                    dataStateListener.onDataState(3);
                }
            } else {
                // The list already has items. With no network the old items stay and code 1 is
                // reported. A successful result replaces them all, and a failed result changes
                // nothing.
                if (date.getState() == Constants.NO_NET_NUMBER) {
                    dataStateListener.onDataState(1);
                } else {
                    if (date.isSuccess()) {
                        if (temp != null && temp.size() > 0) {
                            datas.clear();
                            datas.addAll(temp);
                            notifyDataSetChanged();
                        } else {
                            datas.clear();
                            notifyDataSetChanged();
                            //暂无数据
                            dataStateListener.onDataState(2);
                        }
                    }
                }
            }
        } else {
            //分页加载
            if (pMRecyclerView.getFooterState() != 3) {
                pMRecyclerView.setMoreData();
                if (date.isSuccess()) {
                    if (temp != null && temp.size() != 0) {
                        datas.addAll(temp);
                        notifyDataSetChanged();
                    } else {
                        // An empty page marks the end in the view and in this adapter, rebinds the
                        // footer as no more data, shows a toast and tells footerStateListener the
                        // state 3.
                        pMRecyclerView.setFooterState(3);
                        pMRecyclerView.setNoMoreData();
                        footerState = 3;
                        notifyDataSetChanged();
                        showToast(context.getString(R.string.no_more_data));
                        if (footerStateListener != null) {
                            footerStateListener.footerListener(footerState);
                        }
                    }
                } else {
                    // A failed page lowers the counter so that the next load asks for the same
                    // page again; if page 3 fails, page drops to 2 and setLoadMore raises it back
                    // to 3.
                    page -= 1;
                    notifyDataSetChanged();
                }
            }

        }
    }


    /**
     * 只会出现内容填充部分无分页的数据(针对客户端原本就已经赋予了集合数据源<没有分页模式>)
     */
    public final void addDataSourceTwo(List<T> temp, InfoResult date) {
        // Unlike addDataSource, this method has no first-page branch: a successful non-empty
        // result is appended whatever the page is, and its other branches match the later-page
        // branch of addDataSource.
        pMRecyclerView.refreshFinish();
        pMRecyclerView.setMoreData();
        if (date.isSuccess()) {
            if (temp != null && temp.size() != 0) {
                datas.addAll(temp);
                notifyDataSetChanged();
            } else {
                pMRecyclerView.setFooterState(3);
                pMRecyclerView.setNoMoreData();
                footerState = 3;
                notifyDataSetChanged();
                showToast(context.getString(R.string.no_more_data));
                if (footerStateListener != null){
                    footerStateListener.footerListener(footerState);
                }
            }
        } else {
            page -= 1;
            notifyDataSetChanged();
        }
    }

    /**
     * 添加条目(局部单个刷新)
     */
    public void addItem(T item) {
        if (item == null)
            return;
        if (datas == null)
            return;
        // Both branches append at the end of datas; the notified position is the index in datas
        // and does not add one for a shown header.
        if (datas.size() == 0) {
            datas.add(0, item);
            notifyItemInserted(0);
        } else {
            int size = datas.size();
            datas.add(size, item);
            notifyItemInserted(size);
        }
    }

    /**
     * 删除条目(局部单个刷新)
     */
    public void removeItem(T item) {
        if (item == null) {
            return;
        }
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        // indexOf compares with equals, so only the first equal item is removed.
        int position = datas.indexOf(item);
        if (position < 0) {
            return;
        }
        datas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 更新条目(局部单个刷新)
     */
    public void notifyItem(int position) {
        // The payload reaches the three-argument onBindViewHolder, whose default form calls the
        // two-argument override above.
        notifyItemChanged(position, "jdsjlzx");
    }


    /**
     * 交换两个条目的位置(局部刷新)
     *
     * @param fromPosition 起始位置
     * @param toPosition   目标位置
     */
    public void moveItemMove(int fromPosition, int toPosition) {
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        // Both positions must be valid indexes in datas, or get throws IndexOutOfBoundsException.
        // The two rows are swapped with two change notifications rather than a move.
        T fromTime = datas.get(fromPosition);
        T toTime = datas.get(toPosition);
        datas.set(fromPosition, toTime);
        datas.set(toPosition, fromTime);
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
    }

    /**
     * 更新多条数据(局部多个刷新)
     *
     * @param positionStart 数据元素开始的位置
     * @param itemCount     多个元素的个数
     */
    public void notifyItemLotSizeChange(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * 添加多条(局部多个刷新)
     */
    public void addLotSizeItem(List<T> date) {
        if (date == null || date.size() <= 0) {
            return;
        }
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            datas.addAll(date);
            // The list was empty before, so datas.size() here is the number of items just added.
            notifyItemRangeInserted(0, datas.size());
        } else {
            int size = datas.size();
            datas.addAll(date);
            notifyItemRangeInserted(size, date.size());
        }
    }

    /**
     * 删除多条数据(局部多个刷新)
     *
     * @param positionStart 数据元素开始的位置
     * @param itemCount     多个元素的个数
     */
    public void notifyItemRangeRemove(int positionStart, int itemCount) {
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        // The removal is announced before the list changes. Each remove at positionStart shifts
        // the following items down, so a start of 2 and a count of 3 removes the items first held
        // at indexes 2, 3 and 4.
        notifyItemRangeRemoved(positionStart, itemCount);
        if (itemCount > 0 && positionStart >= 0) {
            for (int i = 0; i < itemCount; ++i) {
                datas.remove(positionStart);
            }
        }
    }


    //重置page
    public void reset() {
        this.page = 1;
    }

    public void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public void setLoadMore() {
        page++;
    }

    public void setDataSource(List<T> datas) {
        // The given list itself is stored, so later adds and removes change the caller's list. A
        // null list gives a count of 0 plus any header and footer.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        return datas;
    }

    public int getPage() {
        return page;
    }

    public void resetPage() {
        this.page = 1;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public interface MyColickListener {
        void myOnClick(View viewGroup);
    }

    public boolean isShowFooter() {
        return isShowFooter;
    }

    /**
     * 是否显示底部尾部
     */
    public void setShowFooter(boolean showFooter) {
        isShowFooter = showFooter;
        if (isShowFooter) {
            // After the flag is set, getItemCount includes the footer, so the last position
            // scrolled to is the footer row.
            pMRecyclerView.getRecyclerView().scrollToPosition(getItemCount() - 1);
        }
    }

    public boolean isShowHeader() {
        return isShowHeader;
    }

    public void setShowHeader(boolean showHeader) {
        isShowHeader = showHeader;
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Only the stored state changes. The footer shows it the next time its row is bound, for
     * example after notifyDataSetChanged.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
    }

    public void setMyColickListener(MyColickListener myColickListener) {
        this.myColickListener = myColickListener;
    }

    /**
     * @param state 为true时，没有更多数据的状态下隐藏底部布局
     */
    public void setOtherType(boolean state) {
        isOtherType = state;
    }

    public FooterStateListener getFooterStateListener() {
        return footerStateListener;
    }

    public void setFooterStateListener(FooterStateListener footerStateListener) {
        this.footerStateListener = footerStateListener;
    }

    /**
     * addDataSource and addDataSourceTwo call this with footerState 3 when a successful page comes
     * back empty.
     */
    public interface FooterStateListener {
        void footerListener(int footerState);
    }

}
