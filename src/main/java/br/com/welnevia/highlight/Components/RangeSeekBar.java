/*
 * Gives the generic base range seek bar, for any Number type, this app's drawables for the normal,
 * pressed and disabled thumb, its RangeSeekBar styleable and localised min and max labels.
 * Drawables and strings come from the br.com.highlight R class, while the styleable comes from
 * br.com.welnevia.flytour.R.
 */
package br.com.welnevia.highlight.Components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import br.com.highlight.R;

public class RangeSeekBar<T extends Number> extends BaseComponents.RangeSeekBar<T> {

    public RangeSeekBar(Context _context) {
        super(_context);
    }

    public RangeSeekBar(Context _context, AttributeSet _attrs) {
        super(_context, _attrs);
    }

    public RangeSeekBar(Context _context, AttributeSet _attrs, int _defStyle) {
        super(_context, _attrs, _defStyle);
    }

    /**
     * Every call decodes a new Bitmap from the resource; nothing is cached here.
     */
    @Override
    protected Bitmap getThumbImage() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_normal);
    }

    @Override
    protected Bitmap getThumbPressedImage() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_pressed);
    }

    @Override
    protected Bitmap getThumbDisabledImage() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_disabled);
    }

    @Override
    protected int[] getRangeSeekBarStyle() {
        return br.com.welnevia.flytour.R.styleable.RangeSeekBar;
    }

    /**
     * The four hooks from here on return the fixed integers 0 to 3, one each, and the base class
     * consumes them.
     */
    @Override
    protected int getDefaultMinValue() {
        return 0;
    }

    @Override
    protected int getDefaultMaxValue() {
        return 1;
    }

    @Override
    protected int isSingleThumb() {
        return 2;
    }

    @Override
    protected int getDefaultTextColor() {
        return 3;
    }

    /**
     * Both labels are read through the view's context, so they follow the device's current locale.
     */
    @Override
    protected String getMinLabel() {
        return getContext().getString(R.string.range_seek_min_label);
    }

    @Override
    protected String getMaxLabel() {
        return getContext().getString(R.string.range_seek_max_label);
    }
}
