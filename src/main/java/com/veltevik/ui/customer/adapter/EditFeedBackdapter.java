/*
 * Shows a questionnaire as a RecyclerView list of CustomerQuestionnaireDetail rows and picks one
 * of three layouts for each row from its resourceType and questionType. A resourceType 1 row is a
 * group. Its children are shown by a new EditFeedBackdapter built for the nested list, with the
 * parent adapter passed as their OptListener, so the tree nests as deep as the data does. Select
 * questions hand their options to EditFeedBackSelectSingleAdapter in a two-column grid, and input
 * questions show the stored answer and pass taps to optListener. The datas list is the shared
 * state: setDataSource and the add, remove, move and range methods change it in place and then
 * send the matching RecyclerView notification, so each data change comes before its notify call.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.customer.CustomerQuestionnaireDetail;
import com.veltevik.bean.customer.FeedBack;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.recycleview.listener.OptListenerTwo;
import com.veltevik.utils.Constants;

import java.util.List;

/**
 * 反馈表适配器
 */
public class EditFeedBackdapter extends RecyclerView.Adapter<ViewHolder> implements OptListener, OptListenerTwo {

    /**
     * Receives taps on input-question rows. A child adapter built in convert gets its parent
     * adapter here. The field is read when the tap happens, not when the row is bound.
     */
    private OptListener optListener;
    /**
     * Kept by reference as passed in, so the add, remove, move and clear methods change the
     * caller's list too. It may be null, which getItemCount reports as 0 rows.
     */
    protected List<CustomerQuestionnaireDetail> datas;
    protected Context context;
    /**
     * Only compared in showItemAnim. Nothing in this class assigns it, so it stays -1.
     */
    private int mLastPosition = -1;
    /**
     * Milliseconds of delay per row position for the staggered entry animation in showItemAnim.
     */
    private static final int DELAY = 138;

    public EditFeedBackdapter(Context context) {
        super();
        this.context = context;
    }

    public EditFeedBackdapter(Context context, List<CustomerQuestionnaireDetail> datas) {
        super();
        this.context = context;
        this.datas = datas;
    }

    public EditFeedBackdapter(Context context, List<CustomerQuestionnaireDetail> datas, OptListener optListener) {
        super();
        this.context = context;
        this.datas = datas;
        this.optListener = optListener;
    }

    /**
     * Apart from direct assignment to the public field, only this constructor sets
     * dataStateListener, which the two-argument setDataSource uses to report load states.
     */
    public EditFeedBackdapter(Context context, List<CustomerQuestionnaireDetail> datas, OptListener optListener, DataStateListener dataStateListener) {
        super();
        this.context = context;
        this.datas = datas;
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
    }

    /**
     * The view type names the layout the row needs: 1 for resourceType 1, 2 for a select question,
     * 3 for an input question, 0 otherwise. Holders are shared only between rows of one layout.
     */
    @Override
    public int getItemViewType(int position) {
        // 按布局类型区分，onCreateViewHolder 中按类型创建布局
        CustomerQuestionnaireDetail detail = getDataSource().get(position);
        if (detail.getResourceType() == 1) {
            return 1;
        } else if (detail.getResourceType() == 2) {
            // Single and multiple choice share one layout. The difference is passed on to the
            // option adapter in convert as its select mode.
            if (detail.getQuestionType() == 1 || detail.getQuestionType() == 2) {
                return 2;
            } else if (detail.getQuestionType() == 3) {
                return 3;
            }
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // viewType comes from getItemViewType. 1 gets the layout with a nested list. 2 gets the
        // select question layout (questionType 1 or 2), 3 the input question layout.
        if (viewType == 1) {
            holder = ViewHolder.createViewHolder(context, parent, R.layout.add_feed_back_item_one);
        }else if(viewType == 2){
            holder = ViewHolder.createViewHolder(context, parent, R.layout.feed_back_single_select_item);
        }else if(viewType == 3){
            holder = ViewHolder.createViewHolder(context, parent, R.layout.feed_back_input_item_item);
        }
        return holder;
    }

    /**
     * Fills a holder from one item by branching on resourceType and questionType the same way
     * getItemViewType did, so each branch looks up only view ids that exist in the layout chosen
     * for that row.
     */
    public void convert(ViewHolder holder, final CustomerQuestionnaireDetail  customerQuestionnaireDetail, int position) {
        final int type = customerQuestionnaireDetail.getResourceType();
        if (type == 1) {
            TextView tv_name = (TextView)holder.getView(R.id.tv_name);
            tv_name.setText(customerQuestionnaireDetail.getContent());
            RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.recycler);
            List<CustomerQuestionnaireDetail> questionnaireDetails = customerQuestionnaireDetail.getList();
            // With no children, the nested RecyclerView's adapter is cleared, since a holder is
            // shared between rows of one layout.
            if(questionnaireDetails != null && questionnaireDetails.size() > 0){
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                // A fresh child adapter is built on every bind, with this adapter as its
                // OptListener. Input taps inside the group therefore reach this adapter's
                // onOptClick and not the outer caller's listener.
                EditFeedBackdapter feedBackdapter = new EditFeedBackdapter(context, questionnaireDetails, this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(feedBackdapter);
            } else {
                recyclerView.setAdapter(null);
            }
        }else if(type == 2) {
            int questionType = customerQuestionnaireDetail.getQuestionType();
            if (questionType == 1 || questionType == 2) {//单选或多选
                TextView tvQuestionDesc = (TextView) holder.getView(R.id.tv_question_desc);
                RecyclerView recycler_select = (RecyclerView) holder.getView(R.id.recycler_select);
                tvQuestionDesc.setText(customerQuestionnaireDetail.getContent());
                List<CustomerQuestionnaireDetail> questionnaireDetails = customerQuestionnaireDetail.getList();
                if (questionnaireDetails != null && questionnaireDetails.size() > 0) {
                    // questionType is passed on as the select mode, and this adapter serves as the
                    // OptListenerTwo for option taps.
                    EditFeedBackSelectSingleAdapter orderAdapter = new EditFeedBackSelectSingleAdapter(context, customerQuestionnaireDetail.getQuestionType(), questionnaireDetails, R.layout.feed_back_single_select_item_item, this);
                    // Two options per grid row.
                    recycler_select.setLayoutManager(new GridLayoutManager(context, 2));
                    recycler_select.setAdapter(orderAdapter);
                } else {
                    recycler_select.setAdapter(null);
                }
            } else if (questionType == 3) {
                TextView tv_input_desc = (TextView) holder.getView(R.id.tv_input_desc);
                TextView tv_input_content = (TextView) holder.getView(R.id.tv_input_content);
                tv_input_desc.setText(customerQuestionnaireDetail.getContent());
                tv_input_content.setText(customerQuestionnaireDetail.getAnswer());
                // setOnClickListener replaces whatever listener a reused holder had, so a tap
                // always carries the item bound last.
                tv_input_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optListener.onOptClick(v, customerQuestionnaireDetail);
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (this.datas != null && this.datas.size() > 0) {
            convert(holder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 更新数据
     */
    public void setDataSource(List<CustomerQuestionnaireDetail> dataSource) {
        // A non-empty list replaces datas by reference. A null or empty one first clears the old
        // list object in place, which also empties it for any caller still holding it, and then
        // takes its place, so getItemCount becomes 0.
        if (dataSource != null && dataSource.size() > 0) {
            this.datas = dataSource;
        } else {
            if (this.datas != null && this.datas.size() > 0) {
                this.datas.clear();
            }
            this.datas = dataSource;
        }
        // Full refresh in every case, since the whole list may have changed.
        this.notifyDataSetChanged();
    }

    /**
     * 设置数据源
     * 根据请求结果通知数据加载状态
     */
    public final void setDataSource(List<CustomerQuestionnaireDetail> dataSource, InfoResult infoResult) {
        // Maps a request result to load states for dataStateListener: 1 for no network, 4 for data
        // shown, 2 for success with no data, and 3 for failure. Only state 4 replaces datas and
        // refreshes. In the other three cases the current rows stay as they are.
        if (infoResult.getState() == Constants.NO_NET_NUMBER) {
            if (dataStateListener != null) {
                dataStateListener.onDataState(1);
            }
        } else {
            if (infoResult.isSuccess()) {
                if (dataSource != null && dataSource.size() > 0) {
                    this.datas = dataSource;
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(4);
                    }
                    this.notifyDataSetChanged();
                } else {
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(2);
                    }
                }
            } else {
                if (dataStateListener != null) {
                    dataStateListener.onDataState(3);
                }
            }
        }
    }

    /**
     * 数据加载状态监听
     */
    public DataStateListener dataStateListener;

    /**
     * 获取总数据源
     *
     * @return
     */
    public List<CustomerQuestionnaireDetail> getDataSource() {
        // Returns the live list, not a copy. Changes made through it show only after a notify
        // call.
        return datas;
    }

    /**
     * 添加item
     *
     * @param position
     */
    public void addItem(CustomerQuestionnaireDetail obj, int position) {
        if (obj == null) {
            return;
        }
        if (datas == null) {
            return;
        }

        // On an empty list the position argument is ignored and the item goes to index 0.
        if (datas.size() == 0) {
            datas.add(0, obj);
            //如果原有许多项，没有删除的操作，尽量不要调用 notifyDataSetChanged() 方法来刷新列表。
            //可以调用notifyItemChanged()、notifyItemRangeChanged()。
            notifyItemInserted(0);
        } else {
            // With one item, position must be 0 or 1. The list is then refreshed in full instead
            // of by a single insert.
            if (datas.size() == 1) {
                datas.add(position, obj);
                notifyDataSetChanged();
            } else {
                //item增加、item删除时局部刷新，
                //如果当前列表所在的界面是available或者正处于可见状态才调用notifyDataSetChanged()，
                //其他情况下使用notifyItemInserted()、notifyItemRemoved()等进行局部更新
                datas.size();
                // position must lie between 0 and the current size, otherwise List.add throws
                // before any notify is sent.
                datas.add(position, obj);
                notifyItemInserted(position);
            }
        }
    }

    public void removeItem(FeedBack obj) {
        if (obj == null) {
            return;
        }
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        int position = 0;
        // obj is found by equals; one that is not in the list removes nothing.
        position = datas.indexOf(obj);
        if (position < 0) {
            return;
        }
        // Removal shifts later items up by one, and notifyItemRemoved tells RecyclerView to
        // animate that shift.
        datas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 刷新item
     * 如果原有许多项，没有删除的操作，尽量不要调用 notifyDataSetChanged() 方法来刷新列表。
     * 可以调用notifyItemChanged()、notifyItemRangeChanged()。
     */
    public void notifyItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * 数据移动刷新
     */
    public void moveItemMove(int fromPosition, int toPosition) {
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        // Both positions must be valid indexes of datas. The two items are swapped, not shifted.
        CustomerQuestionnaireDetail toBefor = datas.get(fromPosition);
        CustomerQuestionnaireDetail toAfter = datas.get(toPosition);
        datas.set(fromPosition, toAfter);
        datas.set(toPosition, toBefor);
        //数据移动
        notifyItemMoved(fromPosition, toPosition);
        // RecyclerView treats a move as a shift, so a swap across a gap needs a second move.
        // Example from 1 to 4: the first move shifts rows 2..4 up, leaving the old row 4 at index
        // 3. shifted is 3, and moving 3 to 1 puts it in place. From 4 to 1 gives shifted 2 and a
        // move from 2 to 4.
        if (Math.abs(fromPosition - toPosition) > 1) {
            int shifted = fromPosition < toPosition ? toPosition - 1 : toPosition + 1;
            notifyItemMoved(shifted, fromPosition);
        }
    }

    /**
     * 数据批量更新
     */
    public void notifyItemLotSizeChange(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * 数据批量添加
     */
    public void addLotSizeItem(List<CustomerQuestionnaireDetail> objs) {
        // Null or empty batches are ignored, and so is a null datas.
        if (objs == null || objs.size() <= 0) {
            return;
        }
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            datas.addAll(objs);
            notifyItemRangeInserted(0, datas.size()); //1， 添加的数量
        } else {
            // The inserted range starts at the old size. For example, 5 items plus 3 new gives
            // notifyItemRangeInserted(5, 3).
            int mDataSize = datas.size();
            datas.addAll(objs);
            notifyItemRangeInserted(mDataSize, objs.size());
        }
    }

    /**
     * 批量删除
     *
     * @param positionStart
     * @param itemCount
     */
    public void notifyItemRangeRemove(int positionStart, int itemCount) {
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        if (itemCount > 0) {
            if (positionStart > 0) {//确保是从第二个item开始删除
                // Removing at the same index each time works because the list closes the gap.
                // positionStart 2 with itemCount 3 removes the items first at 2, 3 and 4.
                // positionStart + itemCount must not exceed the size, or remove throws partway
                // before the notify.
                for (int i = 0; i < itemCount; i++) {
                    datas.remove(positionStart);
                }
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    /**
     * item加载动画
     *
     * @param view
     * @param i
     */
    public void showItemAnim(final View view, final int i) {
        final Context context = view.getContext();
        // i is the row position. Since mLastPosition stays -1, any i of 0 or more passes. Each row
        // starts after i × 138 ms, so row 3 starts after 414 ms, which staggers the entry.
        if (i > mLastPosition) {
            view.setAlpha(0);//开始的时候View看不见
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            view.setAlpha(1); //动画开始的时候，直接设置可见
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    view.startAnimation(scaleAnimation);
                }
            }, i * DELAY);
        }
    }

    @Override
    public void onOptClick(View v, Object obj) {

    }

    @Override
    public void onOptClickTwo(View v, Object clazz,Object object) {

    }

}
