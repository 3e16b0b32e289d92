/*
 * Renders the left category column with one selected row marked by a side indicator. Each
 * category's isSelected flag decides whether the indicator shows. A tap reports the category,
 * clears the flag on the row at selectPosition, sets the flag on the tapped row and redraws the
 * list. convert also writes each row's position back into its bean.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.model.CategoryBean;

import java.util.List;

/**
 *  <html>
 *      <body>
 *          <p> Method List: </p>
 *             --convert
 *      </body>
 *  </html>
 */
public class ChoosePLeftAdapter extends RecyclerviewBasicAdapter<CategoryBean> {

    private OptListener optListener;
    /**
     * Starts at 0, so the first tap clears row 0's flag whether or not row 0 was the one marked.
     */
    private int selectPosition = 0;

    public ChoosePLeftAdapter(Context context, List<CategoryBean> datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder,final CategoryBean categoryBean,final int position) {
        // Records the bind position in the bean, so code holding only the bean can find its row.
        categoryBean.setPosition(position);
        View left = holder.getView(R.id.left);
        TextView tv_project = holder.getView(R.id.tv_project);
        tv_project.setText(categoryBean.getName());
        LinearLayout llone = holder.getView(R.id.ll_one);
        // GONE removes the indicator's space on unselected rows.
        if (categoryBean.isSelected()) {
            left.setVisibility(View.VISIBLE);
        }else {
            left.setVisibility(View.GONE);
        }
        llone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,categoryBean);
                // selectPosition must still be a valid index into the data source. Shrinking the
                // list below it before the next tap would make get throw.
                getDataSource().get(selectPosition).setSelected(false);
                selectPosition = position;
                categoryBean.setSelected(true);
                // Redraws all rows so the old indicator hides and the new one shows.
                notifyDataSetChanged();
            }
        });




    }
}
