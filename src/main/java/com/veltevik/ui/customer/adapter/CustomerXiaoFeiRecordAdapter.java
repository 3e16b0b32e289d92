/*
 * Binds one consumption record per row of a paged list. Each row shows the expense date and a
 * label for the order type. A refund marker appears when any line item carries a refund id, and a
 * nested list of items is filled through CustomerXiaoFeiRecordItemAdapter. Taps on the row, the
 * underlined text and the refund marker go to the OptListener, tagged with the row position. The
 * nested adapter sends its taps back through onOptClick here, which forwards only those from
 * linear_lay3. The context and listener are set only by the five-argument constructor, so convert
 * relies on that constructor having been used.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.customer.XiaoFeiRecord;
import com.veltevik.bean.customer.XiaoFeiRecordItem;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class CustomerXiaoFeiRecordAdapter extends RecyclerviewBasicPageAdapterTwo<XiaoFeiRecord> implements OptListener {

    /**
     * Receives every tap from this list and from its nested item lists; set only by the
     * five-argument constructor.
     */
    private OptListener optListener;
    /**
     * Used for string lookups and to build the nested adapter and its layout manager; set only by
     * the five-argument constructor.
     */
    private Context context;

    public CustomerXiaoFeiRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);

    }

    /**
     * The pull-to-load view and data-state listener are handed to the paged base adapter; the
     * click listener and context are kept for convert.
     */
    public CustomerXiaoFeiRecordAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pullLoadMoreRecyclerView, dataStateListener);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, XiaoFeiRecord xiaoFeiRecord, final int position) {
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv_exit = holder.getView(R.id.tv_exit);
        TextView tv_order_type = holder.getView(R.id.tv_order_type);
        LinearLayout linear_lay = holder.getView(R.id.linear_lay);
        LinearLayout linear_exit = holder.getView(R.id.linear_exit);
        tv1.setText(xiaoFeiRecord.getExpenseDate());

        // The underline flag is added to the paint's existing flags.
        tv2.getPaint().setFlags(tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Hidden by default; the refund check below sets its final visibility in every case.
        linear_exit.setVisibility(View.GONE);
        // 订单类型, 1-购买, 2-消耗, 3-退款, 4-余额购买
        int orderType = xiaoFeiRecord.getOrderType();
        // Only types 1 to 4 set a label; any other value leaves tv_order_type and tv2 as the
        // recycled view last had them.
        if (orderType == 1) {
            tv_order_type.setText(context.getString(R.string.goumai));
            tv2.setVisibility(View.GONE);
            linear_exit.setVisibility(View.GONE);
        } else if (orderType == 2) {
            tv_order_type.setText(context.getString(R.string.xiaohao));
            tv2.setVisibility(View.VISIBLE);
            linear_exit.setVisibility(View.GONE);
        } else if (orderType == 3) {
            tv_order_type.setText(context.getString(R.string.tuikuan));
            tv2.setVisibility(View.GONE);
        }else if(orderType==4){
            tv_order_type.setText("余额购买");
            tv2.setVisibility(View.GONE);
        }

        // 退款 item 退款标记


        List<XiaoFeiRecordItem> commodityList = xiaoFeiRecord.getCommodityList();
        // This result decides whether linear_exit is shown, replacing whatever the order-type
        // branch set. The marker text is set here, so it does not depend on the order type.
        boolean tuikuan = tuikuan(commodityList);
        if (tuikuan) {
            tv_exit.setText("有退款");
            linear_exit.setVisibility(View.VISIBLE);
        } else {
            linear_exit.setVisibility(View.GONE);
        }

        if (commodityList != null && commodityList.size() > 0) {
            // A new nested adapter is built on every bind. It gets this adapter as its listener
            // and this row's position, so an item tap returns to onOptClick tagged with the
            // record's index. The shop name fills each item's address line.
            CustomerXiaoFeiRecordItemAdapter itemAdapter = new CustomerXiaoFeiRecordItemAdapter(context, commodityList, xiaoFeiRecord.getShopName(), R.layout.activity_fragment_xiaohao_item_item, CustomerXiaoFeiRecordAdapter.this, position, orderType);
            RecyclerView recyclerView = holder.getView(R.id.recycler);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(itemAdapter);
        } else {
            RecyclerView recyclerView = holder.getView(R.id.recycler);
            // Clearing the adapter keeps a recycled row from showing the items of a record bound
            // earlier.
            recyclerView.setAdapter(null);
        }


        // All three listeners send the row position captured at bind time; the receiver tells them
        // apart by the view id.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        linear_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        linear_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }

    @Override
    public void onOptClick(View view, Object tag) {
        // The tag is the outer row index that the nested adapter captured; a tag that is not an
        // Integer throws ClassCastException on unboxing.
        int position = (int) tag;
        switch (view.getId()) {
            // Only the nested item's linear_lay3 is forwarded; taps reported from any other view
            // are dropped.
            case R.id.linear_lay3:
                optListener.onOptClick(view, position);
                break;
        }
    }

    /**
     * Returns true when at least one item's refund order commodity id differs from -1, stopping at
     * the first such item. A null or empty list gives false. Example: ids [-1, 57] return true at
     * the second item, and [-1, -1] return false.
     */
    private boolean tuikuan(List<XiaoFeiRecordItem> items) {
        if (items == null || items.size() <= 0) {
            return false;
        } else {
            for (int i = 0; i < items.size(); i++) {
                XiaoFeiRecordItem item = items.get(i);
                if (item.getRefundOrderCommodityId() != -1) {
                    return true;
                }
            }
        }
        return false;
    }
}
