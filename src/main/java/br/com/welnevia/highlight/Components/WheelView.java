/*
 * Gives the base wheel picker its two row colours: the app's primary colour for the selected row
 * and the platform's dark grey for every other row. The three constructors only pass their
 * arguments through to the base view.
 */
package br.com.welnevia.highlight.Components;

import android.content.Context;
import android.util.AttributeSet;

import br.com.highlight.R;

/**
 * Supplies the row colours for the base wheel picker. Declared in layout wheel_view.
 */
public class WheelView extends BaseComponents.BaseWheelView {

    public WheelView(Context _context) {
        super(_context);
    }

    public WheelView(Context _context, AttributeSet _attrs) {
        super(_context, _attrs);
    }

    public WheelView(Context _context, AttributeSet _attrs, int _defStyle) {
        super(_context, _attrs, _defStyle);
    }

    @Override
    protected int getCorSelecionada() {
        return getResources().getColor(R.color.colorPrimary);
    }

    @Override
    protected int getCorNormal() {
        return getResources().getColor(android.R.color.darker_gray);
    }
}
