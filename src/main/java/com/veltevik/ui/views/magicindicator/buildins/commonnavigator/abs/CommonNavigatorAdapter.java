/*
 * Abstract source of titles and an indicator for CommonNavigator. It keeps a DataSetObservable, so
 * navigators registered through registerDataSetObserver rebuild when notifyDataSetChanged is
 * called.
 */
package com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies the navigator's titles and indicator; notifyDataSetChanged makes the navigator build
 * them again.
 */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * May return null, and then the navigator shows no indicator.
     */
    public abstract IPagerIndicator getIndicator(Context context);

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
