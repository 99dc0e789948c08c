/*
 * Gives the base clearable auto-complete field this app's clear icon. Each of the three
 * constructors loads icon_apagar into the inherited imgClearButton field and hands it to
 * setarDrawable after the base constructor has run. The icon is therefore set however the view is
 * created or inflated.
 */
package br.com.welnevia.highlight.Components;

import android.content.Context;
import android.util.AttributeSet;

import br.com.highlight.R;

public class ClearableAutoCompleteTextView extends BaseComponents.ClearableAutoCompleteTextView {

    public ClearableAutoCompleteTextView(Context _context) {
        super(_context);
        imgClearButton = getResources().getDrawable(R.drawable.icon_apagar);
        setarDrawable(imgClearButton);
    }

    public ClearableAutoCompleteTextView(Context _context, AttributeSet _attributeSet, int _defaultStyle) {
        super(_context, _attributeSet, _defaultStyle);
        imgClearButton = getResources().getDrawable(R.drawable.icon_apagar);
        setarDrawable(imgClearButton);
    }

    public ClearableAutoCompleteTextView(Context _context, AttributeSet _attributeSet) {
        super(_context, _attributeSet);
        imgClearButton = getResources().getDrawable(R.drawable.icon_apagar);
        setarDrawable(imgClearButton);
    }
}
