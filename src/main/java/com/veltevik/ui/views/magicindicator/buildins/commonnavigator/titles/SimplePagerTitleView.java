/*
 * A navigator title: centred, single-line text with 10 dp of padding on each side. The navigator
 * calls onSelected and onDeselected to switch between the two colours set beforehand. Both colours
 * start at 0, which is transparent, until set. The indicator reads getContentLeft and
 * getContentRight so it can span just the text.
 */
package com.veltevik.ui.views.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A one-line title that takes the selected colour while its page is current and the normal colour
 * otherwise.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Bold and normal typefaces are separate from selection, so callers choose when to apply them.
     */
    public void setbolo() {
        setTypeface(null, Typeface.BOLD);
    }

    public void setnormal() {
        setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public void onSelected() {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected() {
        setTextColor(normalColor);
    }

    @Override
    public int getContentLeft() {
        // Centres the measured text width within the view. At left 100, width 120 and text 60 px
        // wide, the content left is 100 + 30 = 130. The side padding is equal, so centring in the
        // full width holds.
        return getLeft() + (getWidth() - (int) getPaint().measureText(getText().toString())) / 2;
    }

    @Override
    public int getContentRight() {
        // The right edge is the content left plus the text width, which is 190 in the example
        // above.
        return getContentLeft() + (int) getPaint().measureText(getText().toString());
    }
}
