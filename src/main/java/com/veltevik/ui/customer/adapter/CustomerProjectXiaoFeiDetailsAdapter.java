/*
 * Binds one consumption-detail record into a row of six text views, choosing which of tv2 to tv5
 * are shown and what they say. The choice depends on the record's order type and, for types 1 and
 * 2, on its use type. tv_desc and tv1 always get the date and the order type label; the remaining
 * views depend on a branch for orderType 1 to 5. Numeric fields use -1 to mean absent, and the
 * matching view is then hidden rather than showing -1.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.SelectCommodityExpenseDetailListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

//消费明细
public class CustomerProjectXiaoFeiDetailsAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCommodityExpenseDetailListBean> {

    private OptListener optListener;
    /**
     * Kept so convert can resolve the R.string.jiage label that starts the price line for order
     * types 1 and 4.
     */
    private Context context;

    /**
     * optListener stays null with this constructor. convert reads context to build the
     * price text for order types 1 and 4.
     */
    public CustomerProjectXiaoFeiDetailsAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    /**
     * Paging constructor: the recycler view and data-state listener go to the paging superclass,
     * while the listener and context are stored here.
     */
    public CustomerProjectXiaoFeiDetailsAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener = optListener;
        this.context = context;

    }

    @Override
    public void convert(ViewHolder holder, SelectCommodityExpenseDetailListBean bean, int position) {
        TextView tv_desc = holder.getView(R.id.tv_desc);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);
        TextView tv5 = holder.getView(R.id.tv5);

        // The date is written as given, with no blank check, on every order type.
        tv_desc.setText("订单日期:" + bean.getCreateDate());
        int useType = bean.getUseType();
        int orderType = bean.getOrderType();
        StringBuffer stringBuffer = new StringBuffer();
        // tv1 is set visible on every bind and carries the order type label for all order types.
        tv1.setVisibility(View.VISIBLE);
        tv1.setText("消费类型:" + bean.getOrderTypeLabel());

        // Order type 1 first shows all four extra lines, then hides each one whose source field is
        // -1 or blank.
        if (orderType == 1) {
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
            tv5.setVisibility(View.VISIBLE);
            int useTime = bean.getUseTime();
            // -1 marks no term: useTime 12 gives "使用期限：12个月", while -1 hides tv2.
            if (useTime != -1) {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText("使用期限：" + useTime + "个月");
            } else {
                tv2.setVisibility(View.GONE);
            }
            // Reads the use type again through the getter; it is the same value already held in
            // useType.
            if (bean.getUseType() != -1) {
                tv3.setVisibility(View.VISIBLE);
                //使用类型 0限次 1不限次 2限时限次
                if (useType == 0) {
                    int surplusNum = bean.getSurplusNum();
                    // A missing remaining count (-1) is shown as 0 instead of hiding the line, so
                    // a limited-count item still states its remaining uses.
                    if (surplusNum != -1) {
                        tv3.setText("使用类型：" + "限制次数" + "   总剩余:" + surplusNum + "次");
                    } else {
                        tv3.setText("使用类型：" + "限制次数" + "   总剩余:" + "0" + "次");
                    }
                } else if (useType == 1) {
                    tv3.setText("使用类型：" + "不限制次数");
                } else if (useType == 2) {
                    // This plain label is overwritten at once by one of the two texts below, which
                    // add this month's remaining count.
                    tv3.setText("使用类型：" + "限时限次");
                    int surplusNum = bean.getSurplusNum();
                    if (surplusNum != -1) {
                        tv3.setText("使用类型：" + "限时限次" + "   本月剩余:" + surplusNum + "次");
                    } else {
                        tv3.setText("使用类型：" + "限时限次" + "   本月剩余:" + "0" + "次");
                    }
                }
            } else {
                tv3.setVisibility(View.GONE);
            }
            int buyNum = bean.getBuyNum();
            // Quantity follows the same -1 rule: buyNum 2 shows "购买数量:2", and -1 hides tv4.
            if (buyNum != -1) {
                tv4.setVisibility(View.VISIBLE);
                tv4.setText("购买数量:" + buyNum);
            } else {
                tv4.setVisibility(View.GONE);
            }
            String price = bean.getPrice();
            // Blank test for the price: null, the text "null", empty, or exactly two spaces hide
            // the line. Any other string, such as "99.00", becomes the jiage label followed by
            // "¥99.00".
            if (price == null || price.equals("null") || price.equals("") || price.equals("  ")) {
                tv5.setVisibility(View.GONE);
            } else {
                tv5.setVisibility(View.VISIBLE);
                tv5.setText(context.getString(R.string.jiage) + "¥" + price);
            }
        }

        else if (orderType == 2) {
            // Order type 2 starts with tv2 to tv5 hidden and reveals only the lines whose counts
            // are present; tv5 stays hidden for every use type here.
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
            if (bean.getUseType() != -1) {
                // tv2 is shown before the term check so the branches below can hide it again when
                // useTime is -1.
                tv2.setVisibility(View.VISIBLE);
                //使用类型 0限次 1不限次 2限时限次
                if (useType == 0) {
                    int useTime = bean.getUseTime();
                    if (useTime != -1) {
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText("使用期限: " + useTime + "个月");
                    } else {
                        tv2.setVisibility(View.GONE);
                    }
                    // Limited-count use reports totals: useNum 3 and surplusNum 7 give "总共使用:3次"
                    // in tv3 and "总共剩余:7次" in tv4.
                    if (bean.getUseNum() != -1) {
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText("总共使用:" + bean.getUseNum() + "次");
                    } else {
                        tv3.setVisibility(View.GONE);
                    }
                    if (bean.getSurplusNum() != -1) {
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText("总共剩余:" + bean.getSurplusNum() + "次");
                    } else {
                        tv4.setVisibility(View.GONE);
                    }
                } else if (useType == 1) {
                    // Unlimited use shows only the term and a use count; tv4 keeps the hidden
                    // state set at the top of this branch.
                    int useTime = bean.getUseTime();
                    if (useTime != -1) {
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText("使用期限: " + useTime + "个月");
                    } else {
                        tv2.setVisibility(View.GONE);
                    }
                    if (bean.getUseNum() != -1) {
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText("使用次数:" + bean.getUseNum());
                    } else {
                        tv3.setVisibility(View.GONE);
                    }

                } else if (useType == 2) {
                    // Timed-and-counted use reports this month's used and remaining counts instead
                    // of totals, in the same tv2 to tv4 slots.
                    int useTime = bean.getUseTime();
                    if (useTime != -1) {
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText("使用期限: " + useTime + "个月");
                    } else {
                        tv2.setVisibility(View.GONE);
                    }

                    if (bean.getUseNum() != -1) {
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText("本月使用:" + bean.getUseNum() + "次");
                    } else {
                        tv3.setVisibility(View.GONE);
                    }
                    if (bean.getSurplusNum() != -1) {
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText("本月剩余:" + bean.getSurplusNum() + "次");
                    } else {
                        tv4.setVisibility(View.GONE);
                    }
                }

            } else {
                // Without a use type, all four extra lines end hidden, the same state as at the
                // top of this branch.
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);

            }

        } else if (orderType == 3) {
            // Order type 3 is a refund line that uses only tv2, with the price as the refund
            // amount.
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
            // Here only null and the text "null" count as missing, so an empty or spaced price
            // still shows the "退款金额:" label.
            if (bean.getPrice() == null || bean.getPrice().equals("null")) {
                tv2.setVisibility(View.GONE);
            } else {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText("退款金额:" + bean.getPrice());
            }
        } else if (orderType == 4) {
            // Order type 4 moves quantity to tv2 and the labelled price to tv3, with tv4 and tv5
            // hidden.
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
            if (bean.getBuyNum() != -1) {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText("购买数量:" + bean.getBuyNum());
            } else {
                tv2.setVisibility(View.GONE);
            }
            String price = bean.getPrice();
            if (price == null || price.equals("null") || price.equals("") || price.equals("  ")) {
                tv3.setVisibility(View.GONE);
            } else {
                tv3.setVisibility(View.VISIBLE);
                tv3.setText(context.getString(R.string.jiage) + "¥" + price);
            }
        } else if (orderType == 5) {
            // Order type 5 uses the same layout as type 4.
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
            if (bean.getBuyNum() != -1) {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText("购买数量:" + bean.getBuyNum());
            } else {
                tv2.setVisibility(View.GONE);
            }
            String price = bean.getPrice();
            if (price == null || price.equals("null") || price.equals("") || price.equals("  ")) {
                tv3.setVisibility(View.GONE);
            } else {
                tv3.setVisibility(View.VISIBLE);
                // Unlike type 4, the tv3 text here starts with a fixed refund label instead of the
                // jiage string resource.
                tv3.setText("退款金额" + "¥" + price);
            }

        }
    }
}
