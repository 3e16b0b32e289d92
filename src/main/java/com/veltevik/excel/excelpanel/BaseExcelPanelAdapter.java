/*
 * Holds the three data lists an ExcelPanel draws and declares the view factories it calls.
 * ExcelPanel.setAdapter links the two through the panel field; after that, each setAllData call
 * rebuilds the grid, and before it setAllData only stores the lists. The panel asks for counts and
 * binds each header and cell by position, and the item getters return null instead of throwing
 * past the end of a list.
 */
package com.veltevik.excel.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Data and views of an ExcelPanel: T the top (column) titles, L the left (row) titles, M the cells,
 * one list of cells per row. setAllData makes the panel build its grid again.
 */
public abstract class BaseExcelPanelAdapter<T, L, M> {

    private List<T> topData;
    private List<L> leftData;
    private List<List<M>> majorData;
    /**
     * Package-private so that ExcelPanel.setAdapter can set it; null until then.
     */
    ExcelPanel panel;

    /**
     * The context is neither kept nor used.
     */
    public BaseExcelPanelAdapter(Context context) {
    }

    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData;
        this.topData = topData;
        this.majorData = majorData;
        if (panel != null) {
            panel.build();
        }
    }

    int getTopCount() {
        return topData == null ? 0 : topData.size();
    }

    int getLeftCount() {
        return leftData == null ? 0 : leftData.size();
    }

    public T getTopItem(int position) {
        return position < getTopCount() ? topData.get(position) : null;
    }

    public L getLeftItem(int position) {
        return position < getLeftCount() ? leftData.get(position) : null;
    }

    public M getMajorItem(int row, int column) {
        // A short row yields null: if row 0 holds 2 cells, getMajorItem(0, 3) returns null.
        if (majorData == null || row >= majorData.size() || column >= majorData.get(row).size()) {
            return null;
        }
        return majorData.get(row).get(column);
    }

    public abstract View onCreateTopLeftView();

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int column);
}
