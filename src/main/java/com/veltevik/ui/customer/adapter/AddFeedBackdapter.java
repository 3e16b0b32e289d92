/*
 * Renders a feedback form in a RecyclerView whose rows are FeedBack entries of three kinds, chosen
 * by resource type and question type: a titled group, a choice question and an input question. A
 * title row nests another AddFeedBackdapter over its child list. A choice question nests an
 * AddFeedBackSelectSingleAdapter in a two-column grid, so the form becomes a tree of adapters
 * working on the same FeedBack objects. The data list is held by reference and edited in place by
 * the insert, remove and move helpers, and each edit sends a matching RecyclerView notification.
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
import com.veltevik.bean.customer.FeedBack;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.recycleview.listener.OptListenerTwo;
import com.veltevik.utils.Constants;

import java.util.List;

public class AddFeedBackdapter extends RecyclerView.Adapter<ViewHolder> implements OptListener, OptListenerTwo    {

    protected Context context;
    protected List<FeedBack> datas; //数据源
    /**
     * Receives taps on input-question content views, with the row's FeedBack as the object.
     */
    private OptListener optListener;
    /**
     * Gets codes from the two-argument setDataSource: 1 when the state equals
     * Constants.NO_NET_NUMBER, 2 for success with no rows, 3 for any other failure, 4 when rows
     * were loaded.
     */
    public DataStateListener dataStateListener;
    private static final int DELAY = 138;//布局动画 间隔138毫秒

    /**
     * With this constructor datas stays null, so getItemCount is 0 until setDataSource supplies a
     * list.
     */
    public AddFeedBackdapter(Context context ){

        this.context = context;
    }

    public AddFeedBackdapter(Context context, List<FeedBack> datas ){

        this.context = context;
        this.datas = datas;
    }

    public AddFeedBackdapter(Context context, List<FeedBack> datas, OptListener optListener) {

        this.context = context;
        this.datas = datas;
        this.optListener = optListener;

    }

    public AddFeedBackdapter(Context context, List<FeedBack> datas, OptListener optListener, DataStateListener dataStateListener) {

        this.context = context;
        this.datas = datas;
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder viewHolder = null;

        // viewType comes from getItemViewType: 1 a title, 2 a select question, 3 an input question.
        if (viewType == 1) {  //标题

            viewHolder = ViewHolder.createViewHolder(context, parent, R.layout.add_feed_back_item_one);

        }else if (viewType == 2) {  //选项

            viewHolder = ViewHolder.createViewHolder(context, parent, R.layout.feed_back_single_select_item);

        }else if (viewType == 3){

            viewHolder = ViewHolder.createViewHolder(context, parent, R.layout.feed_back_input_item_item);
        }


        // For any other viewType, such as the 0 that getItemViewType returns for unknown types,
        // viewHolder is still null here.
        return viewHolder;

    }

    /**
     * Branches on resource type and question type the same way getItemViewType does, so each
     * branch looks up view ids from the layout picked for that row.
     */
    public void convert(final ViewHolder holder, final FeedBack feedBack, final int position) {

        int type = feedBack.getResourceType();

        if (type == 1) {  //标题

            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_name.setText(feedBack.getContent());

            RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);

            List<FeedBack> listDatas = feedBack.getList();

            // With no children the old nested adapter is detached, so a recycled title row does
            // not show the previous group's items.
            if (listDatas != null && listDatas.size() > 0) {

                RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
                // Each bind builds a fresh nested adapter over the same child list object, with
                // this adapter as its click listener.
                AddFeedBackdapter backdapter = new AddFeedBackdapter(context, listDatas, this);
                recycler.setLayoutManager(manager);
                recycler.setAdapter(backdapter);

            } else {
                recycler.setAdapter(null);
            }

        }else if (type == 2) {  //选项

            if (feedBack.getQuestionType() == 1 || feedBack.getQuestionType() == 2){

                TextView questionTextView = (TextView) holder.getView(R.id.tv_question_desc);
                RecyclerView recycler_select = (RecyclerView) holder.getView(R.id.recycler_select);

                questionTextView.setText(feedBack.getContent());

                List<FeedBack> listData = feedBack.getList();

                if (listData != null && listData.size() > 0) {

                    // Question type 1 or 2 is passed on as the select mode, 1 single and 2
                    // multiple choice. This adapter is the OptListenerTwo.
                    AddFeedBackSelectSingleAdapter adapter = new AddFeedBackSelectSingleAdapter(context, feedBack.getQuestionType(), listData, R.layout.feed_back_single_select_item_item, this);

                    GridLayoutManager manager = new GridLayoutManager(context, 2);
                    recycler_select.setLayoutManager(manager);
                    recycler_select.setAdapter(adapter);

                } else {
                    recycler_select.setAdapter(null);
                }

            }else if (feedBack.getQuestionType() == 3){

                TextView descriptTextView = (TextView) holder.getView(R.id.tv_input_desc);
                TextView input_Content_TextView = (TextView) holder.getView(R.id.tv_input_content);

                descriptTextView.setText(feedBack.getContent());
                input_Content_TextView.setText(feedBack.getDescription());

                input_Content_TextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the tapped view together with this row's FeedBack.
                        optListener.onOptClick(v, feedBack);
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // An empty list binds nothing; getItemCount already gives 0 for null.
        if (datas != null && datas.size() > 0) {
            convert(holder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * 填充数据源
     */
    public void setDataSource(List<FeedBack> list) {
        // A non-empty list replaces datas by reference. Otherwise the old list is first cleared in
        // place, which also empties it for anyone else holding it. Then datas becomes the given
        // list, which may be null or empty, so getItemCount drops to 0.
        if (list != null && list.size() > 0) {
            datas = list;
        }else{
            if (datas != null && datas.size() > 0){
                datas.clear();
            }
            datas = list;
        }
        notifyDataSetChanged();
    }

    /**
     * 根据请求结果填充数据源并通知数据状态
     */
    public final void setDataSource(List<FeedBack> list, InfoResult infoResult){

        // infoResult must not be null. The no-network state reports 1 and keeps the old rows.
        // Success with rows swaps the list, reports 4 and refreshes. Success with a null or empty
        // list reports 2 and keeps the old rows. Any other failure reports 3.
        if (infoResult.getState() == Constants.NO_NET_NUMBER){
            if (dataStateListener != null){
                dataStateListener.onDataState(1);
            }
        }else{
            if (infoResult.isSuccess()) {
                if (list != null && list.size() > 0) {
                    datas = list;
                    if (dataStateListener != null){
                        dataStateListener.onDataState(4);
                    }
                    notifyDataSetChanged();
                }else{
                    if (dataStateListener != null){
                        dataStateListener.onDataState(2);
                    }
                }
            }else{
                if (dataStateListener != null){
                    dataStateListener.onDataState(3);
                }
            }
        }
    }

    /**
     * @return 返回数据
     */
    public List<FeedBack> getDataSource(){
        return datas;
    }


    /**
     * 条目插入
     *
     * @param item
     * @param position
     */
    public void addItem(FeedBack item, int position) {

        // position must lie in 0..size, as List.add requires. With an empty list the item always
        // goes to index 0, whatever position says.
        if (item == null) {
            return;
        }

        if (datas == null) {
            return;
        }

        if (datas.size() == 0) {  //目标集合一个元素都没有
            datas.add(0, item);
            notifyItemInserted(0);
        } else if (datas.size() == 1) {
            // With one existing row the whole list is refreshed rather than a single insertion
            // being announced.
            datas.add(position, item);
            notifyDataSetChanged();
        } else {
            datas.size();
            datas.add(position, item);
            notifyItemInserted(position);
        }
    }

    /**
     * 条目删除
     */
    public void removeItem(FeedBack item) {

        if (item == null) {
            return;
        }

        if (datas == null || datas.size() == 0) {
            return;
        }

        // indexOf compares with equals, so only the first equal entry is removed.
        int index = datas.indexOf(item);
        if (index < 0) {
            return;
        }

        datas.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * 更新条目
     */
    public void notifyItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * 条目移动,条目外观发生了变化
     */
    public void moveItemMove(int fromPosition, int toPosition) {
        if (datas == null) return;
        if (datas.size() == 0) return;

        // Both positions must be valid indices. The two entries are swapped, not shifted.
        FeedBack fromItem = datas.get(fromPosition);
        FeedBack toItem = datas.get(toPosition);

        datas.set(fromPosition, toItem);
        datas.set(toPosition, fromItem);

        notifyItemMoved(fromPosition, toPosition);
        // Example with rows 0–4, moving from 1 to 4: notifyItemMoved(1,4) shows row 1 going to
        // slot 4 and shifts old rows 2–4 up to 1–3. The second move, from 3 to 1, brings old row 4
        // into slot 1, giving 0,4,2,3,1, which matches the swapped list. Adjacent positions need
        // only the first move.
        if (Math.abs(fromPosition - toPosition) > 1) {
            notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        }
    }

    /**
     * 目标位置的数据发生变化,不属于本布局的变化
     */
    public void notifyItemLotSizeChange(int formPositiong, int position) {
        // The second argument is the number of items changed, starting at formPositiong.
        notifyItemRangeChanged(formPositiong, position);
    }

    /**
     * 添加多项
     *
     * @param list
     */
    public void addLotSizeItem(List<FeedBack> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        if (datas == null) {
            return;
        }

        // Both branches announce exactly the added range. Example: 5 existing rows plus 3 new ones
        // gives an insertion at 5 for 3 items.
        if (datas.size() == 0) {
            datas.addAll(list);
            notifyItemRangeInserted(0, datas.size());
        } else {
            int fromPosition = datas.size();
            datas.addAll(list);
            notifyItemRangeInserted(fromPosition, list.size());
        }
    }

    /**
     * 移除指定匹配数据
     */
    public void notifyItemRangeRemove(int formPosition, int lotSize) {

        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }

        // The removal is announced before the arguments are checked and before the list changes.
        notifyItemRangeRemoved(formPosition, lotSize);

        if (lotSize <= 0 || formPosition < 0) {
            return;
        }
        // Removing at the same index lotSize times deletes lotSize consecutive rows, because each
        // removal shifts the next row into formPosition. Example: formPosition 2 with lotSize 3
        // removes the rows that were at 2, 3 and 4.
        for (int i = 0; i < lotSize; i++) {
            datas.remove(formPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // These codes must match onCreateViewHolder. Any other resource type or question type
        // yields 0.
        FeedBack feedBack = getDataSource().get(position);
        if (feedBack.getResourceType() == 1) {
            return 1;
        } else if (feedBack.getResourceType() == 2) {
            if (feedBack.getQuestionType() == 1 || feedBack.getQuestionType() == 2) {
                return 2;
            } else if (feedBack.getQuestionType() == 3) {
                return 3;
            }
        }
        return 0;
    }

    /*
     * 记录上一次列表滑动到哪个条目
     */
    private int mLastPosition = -1;

    /**
     * 布局动画
     * @param view
     * @param position
     */
    public void showItemAnim(final View view, final int position){

        // Rows past mLastPosition start invisible and are shown when the slide-in starts.
        final Context context = view.getContext();

        if (position > mLastPosition) {
            view.setAlpha(0);
            // The delay is position × 138 ms, so row 3 starts at 414 ms and rows enter one after
            // another.
            view.postDelayed((new Runnable() {
                @Override
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
                    //属性动画监听
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            view.setAlpha(1);//我要保证我的布局可见
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    view.startAnimation(animation);
                }
            }), position * DELAY);
        }

    }

    /**
     * Clicks relayed from nested title adapters, which get this adapter as listener, end here with
     * no action.
     */
    @Override
    public void onOptClick(View v, Object object) {

    }

    @Override
    public void onOptClickTwo(View v, Object object, Object object1) {

    }
}
