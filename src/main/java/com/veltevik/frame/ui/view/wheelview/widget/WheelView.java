/*
 * Adds list data, a selection listener and optional cascading to a second wheel on top of the base
 * picker wheel. setWheelData hands the list to the adapter. Every change path (new data,
 * setSelection, a new listener, or the user settling the wheel through onSelected) ends in
 * fireSelected, which reports the current item. If both a joined wheel and a map are set,
 * fireSelected also feeds that wheel the list mapped from String.valueOf(item). The joined wheel
 * runs its own fireSelected in turn, so cascades chain.
 */
package com.veltevik.frame.ui.view.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.veltevik.frame.ui.view.wheelview.adapter.ArrayWheelAdapter;
import com.veltevik.frame.ui.view.wheelview.adapter.BaseWheelAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The picker wheel of frame.widget fed with a list (setWheelData). The listener hears of the
 * selected item when it is set, when the data or selection change and when the user turns the
 * wheel. A joined wheel gets the list that joinDatas maps this wheel's item to.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class WheelView extends com.veltevik.frame.widget.WheelView {

    public enum Skin {
        Holo(0xff33b5e5);

        final int lineColor;

        Skin(int lineColor) {
            this.lineColor = lineColor;
        }
    }

    public static class WheelViewStyle {
        public int textSize;
        public int selectedTextSize;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    private BaseWheelAdapter wheelAdapter;
    // Never null, because setWheelData turns null into an empty list, so fireSelected can
    // size-check it.
    private List data = Collections.emptyList();
    private OnWheelItemSelectedListener listener;
    private WheelView joined;
    private Map<String, List<String>> joinedDatas;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A default adapter is installed so that setWheelData always has one to call.
        setWheelAdapter(new ArrayWheelAdapter(context));
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        wheelAdapter = adapter;
        // Gives the current data to the new adapter, so switching adapters keeps the items.
        adapter.setData(data);
        if (adapter.getWheelSize() > 0) {
            setWheelSize(adapter.getWheelSize());
        }
        setAdapter(adapter);
    }

    public void setWheelData(List list) {
        // A map with no entry for the key yields null here, which empties a cascaded wheel rather
        // than failing.
        data = list == null ? Collections.emptyList() : list;
        wheelAdapter.setData(data);
        fireSelected();
    }

    public void setWheelSize(int size) {
        setVisibleItemCount(size);
    }

    public void setSelection(int index) {
        setCurrentItem(index);
        fireSelected();
    }

    public int getSelection() {
        return getCurrentItem();
    }

    public void setSkin(Skin skin) {
        line.setColor(skin.lineColor);
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        // Style sizes are in sp, so textSize 14 at scaledDensity 2 becomes 28 px.
        float sp = getResources().getDisplayMetrics().scaledDensity;
        textSize = style.textSize * sp;
        selectedTextSize = style.selectedTextSize * sp;
        requestLayout();
        invalidate();
    }

    // The order of join and joinDatas does not matter; cascading starts at the first fireSelected
    // after both are set.
    public void join(WheelView wheelView) {
        joined = wheelView;
    }

    public void joinDatas(Map<String, List<String>> datas) {
        joinedDatas = datas;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
        fireSelected();
    }

    @Override
    protected void onSelected(int oldIndex, int index) {
        super.onSelected(oldIndex, index);
        fireSelected();
    }

    private void fireSelected() {
        int index = getCurrentItem();
        // With no items, getCurrentItem still returns 0, which is out of range for an empty list,
        // so the call stops here.
        if (index >= data.size()) {
            return;
        }
        Object item = data.get(index);
        if (joined != null && joinedDatas != null) {
            joined.setWheelData(joinedDatas.get(String.valueOf(item)));
        }
        if (listener != null) {
            listener.onItemSelected(index, item);
        }
    }
}
