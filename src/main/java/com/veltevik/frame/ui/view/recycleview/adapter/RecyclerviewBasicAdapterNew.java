/*
 * Generic RecyclerView adapter over a caller-supplied list, where subclasses fill each row through
 * convert. Helpers change the shared list in place and send the matching fine-grained
 * notification, so the list passed in must be mutable. Because the view type equals the position,
 * only position 0 can take the alternate layout set by setLatyoutIdHear.
 */
package com.veltevik.frame.ui.view.recycleview.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veltevik.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public abstract class RecyclerviewBasicAdapterNew<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected List<T> datas;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    // Optional layout for view type 0; 0 means use layoutId
    private int latyoutIdHear = 0;

    public RecyclerviewBasicAdapterNew(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // getItemViewType returns the position, so only position 0 reaches this branch and every
        // other row uses layoutId.
        if (viewType == TYPE_ITEM) {
            if (latyoutIdHear == 0) {
                viewHolder = ViewHolder.createViewHolder(parent,
                        layoutId);
            } else {
                viewHolder = ViewHolder.createViewHolder(parent,
                        latyoutIdHear);
            }
        } else {
            viewHolder = ViewHolder.createViewHolder(parent,
                    layoutId);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not reused across positions of
        // different index.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips binding when the list is null, empty or shorter than the position, leaving the
        // holder's previous content in place.
        if (datas != null && datas.size() > 0&&position<datas.size()) {
            convert(holder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public abstract void convert(ViewHolder holder, T item, int position);


    public void setDataSource(List<T> datas) {
        this.datas = datas;
    }

    public List<T> getDataSource() {
        return datas;
    }

    /**
     * Both branches append at the end; for an empty list, index 0 equals the size. For example,
     * with 4 items the new one goes to index 4 and notifyItemInserted(4) follows.
     */
    public void addItem(T t) {
        if (t != null && datas != null) {
            if (datas.size() == 0) {
                datas.add(0, t);
                notifyItemInserted(0);
            } else {
                int position = datas.size();
                datas.add(position, t);
                notifyItemInserted(position);
            }
        }
    }

    public void removeItem(T t) {
        if (t != null && datas != null && datas.size() != 0) {
            int position = datas.indexOf(t);
            if (position >= 0) {
                datas.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void notifyItem(int position) {
        // Sends a fixed payload object with the change notification instead of a plain full rebind
        // request.
        notifyItemChanged(position, "jdsjlzx");
    }

    /**
     * Swaps the two entries rather than shifting the ones between, and reports both positions as
     * changed.
     */
    public void moveItemMove(int fromPosition, int toPosition) {
        if (datas != null && datas.size() != 0) {
            T tFrom = datas.get(fromPosition);
            T tTo = datas.get(toPosition);
            datas.set(fromPosition, tTo);
            datas.set(toPosition, tFrom);
            notifyItemChanged(fromPosition);
            notifyItemChanged(toPosition);
        }
    }

    public void notifyItemLotSizeChange(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * The inserted range starts at the old size. For example, 5 existing items plus 3 beans gives
     * notifyItemRangeInserted(5, 3).
     */
    public void addLotSizeItem(List<T> beans) {
        if (beans != null && beans.size() > 0 && datas != null) {
            if (datas.size() == 0) {
                datas.addAll(beans);
                notifyItemRangeInserted(0, datas.size());
            } else {
                int positionStart = datas.size();
                datas.addAll(beans);
                notifyItemRangeInserted(positionStart, beans.size());
            }
        }
    }

    public void notifyItemRangeRemove(int positionStart, int itemCount) {

        if (datas != null && datas.size() != 0) {

            // Notifies before changing the list; entries are removed only when itemCount is
            // positive and positionStart is not negative.
            notifyItemRangeRemoved(positionStart, itemCount);
            if (itemCount > 0 && positionStart >= 0) {
                // Each removal shifts later entries down, so removing at the same index takes
                // consecutive items. For example, positionStart 2 and itemCount 3 removes the
                // original entries 2, 3 and 4.
                for (int i = 0; i < itemCount; i++) {
                    datas.remove(positionStart);
                }
            }
        }
    }


    public void setLatyoutIdHear(int latyoutIdHear) {
        this.latyoutIdHear = latyoutIdHear;
    }
}
