/*
 * Paging adapter that asks an IPage callback to load the next slice of data and appends the
 * results to the list. currPageIndex is an item offset advanced by pageSize on each success, and
 * lastPageIndex holds the last confirmed offset so a failure can roll back. loadPage sets a
 * loading flag under a lock that blocks overlapping requests until addDataSource, loadSuccess or
 * loadFailure clears it.
 */
package com.veltevik.frame.ui.view.recycleview.adapter;

import android.content.Context;
import android.widget.Toast;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;

import java.util.List;

public abstract class RecyclerviewBasicPageAdapter<T> extends RecyclerviewBasicAdapter<T> {
    /**
     * Offset of the next slice, not a page number. It moves 0, 10, 20, … with the default size.
     */
    private int currPageIndex;
    private int lastPageIndex;
    private int pageSize;
    private boolean isLoading;
    private Object lock = new Object();
    private IPage iPage;


    public RecyclerviewBasicPageAdapter(Context context, List<T> datas, int layoutId, IPage iPage) {
        super(context, datas, layoutId);
        this.iPage = iPage;
        initPageConfig();
    }

    public void loadPage(boolean isFirstPage) {
        // Only the flag check and set are locked; the load call runs outside the lock.
        synchronized (lock) {
            if (isLoading)
                return;
            isLoading = true;
        }
        if (isFirstPage)
            currPageIndex = getStartPageIndex();
        // The callback is expected to report back through addDataSource, loadSuccess or
        // loadFailure, or later loadPage calls return immediately.
        iPage.load(currPageIndex, pageSize);
    }

    public interface IPage {
        int DEFAULT_START_PAGE_INDEX = 0;
        int DEFAULT_PAGE_SIZE = 10;

        void load(int indexPage, int pageSize);

    }

    public void initPageConfig() {
        currPageIndex = getStartPageIndex();
        lastPageIndex = currPageIndex;
        pageSize = getPageSize();
        isLoading = false;
    }

    public void resetConfig() {
        currPageIndex = getStartPageIndex();
        lastPageIndex = currPageIndex;
        pageSize = getPageSize();
        isLoading = false;
    }

    public void decreaseStartIndex() {
        currPageIndex--;
    }

    public void decreaseStartIndex(int size) {
        currPageIndex -= size;
    }

    private void checkBound() {
        if (currPageIndex < 0) {
            currPageIndex = 0;
        }
    }

    public void loadSuccess() {
        finishLoad(true);
    }

    public void loadFailure() {
        finishLoad(false);
    }

    /**
     * On success the offset advances by one page, for example 0 to 10. On failure it reverts to
     * lastPageIndex.
     */
    private void finishLoad(boolean success) {
        synchronized (lock) {
            isLoading = false;
        }
        if (success) {
            currPageIndex += pageSize;
            lastPageIndex = currPageIndex;
        } else {
            currPageIndex = lastPageIndex;
        }
    }

    /**
     * Calls finishLoad itself, so a caller that also calls loadSuccess advances the offset by two
     * pages.
     */
    public final void addDataSource(List<T> data) {
        if (data != null && data.size() != 0) {
            if (datas != null && datas.size() != 0) {
                // While the offset is still at the start index, a first-page result replaces the
                // old rows instead of appending to them.
                if (currPageIndex == getStartPageIndex() && datas != null && datas.size() > 0) {
                    datas.clear();
                }
                datas.addAll(data);
                notifyDataSetChanged();
                finishLoad(true);
            } else {
                // With no existing rows, the adapter takes the incoming list object itself as its
                // data.
                datas = data;
                notifyDataSetChanged();
                finishLoad(true);
            }
        } else {
            // An empty result shows the toast only after the first page, then rolls the offset
            // back.
            if (!isFirstPage())
                Toast.makeText(context, context.getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
            finishLoad(false);
        }
    }

    public int getPageSize() {
        return IPage.DEFAULT_PAGE_SIZE;
    }

    public boolean isFirstPage() {
        // True while the offset is below one page. For example, offset 0 with size 10 is the first
        // page, and offset 10 is not.
        return currPageIndex < pageSize;
    }

    public int getStartPageIndex() {
        return IPage.DEFAULT_START_PAGE_INDEX;
    }

}
