/*
 * Binds the base masked edit text to this app's resources. It supplies the MaskedEditText
 * styleable and reads the mask, its character representation and its fill from it by position.
 */
package br.com.welnevia.highlight.Components;

import BaseComponents.AbstractMaskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import br.com.welnevia.flytour.R;

public class MaskedEditText extends AbstractMaskedEditText {

    public MaskedEditText(Context _context) {
        super(_context);
    }

    public MaskedEditText(Context _context, AttributeSet _attributeSet) {
        super(_context, _attributeSet);
    }

    public MaskedEditText(Context _context, AttributeSet _attributeSet, int _defaultStyle) {
        super(_context, _attributeSet, _defaultStyle);
    }

    /**
     * The getters below read by position in this array: 0 is the mask, 1 the character
     * representation, 2 the fill.
     */
    @Override
    public int[] getMaskAttributes() {
        return R.styleable.MaskedEditText;
    }

    /**
     * TypedArray.getString returns null when the layout leaves the attribute unset, so the base
     * class then receives null.
     */
    @Override
    public String getDefaultCharRepresentation(TypedArray attributes) {
        return attributes.getString(1);
    }

    @Override
    public String getDefaultMaskFill(TypedArray attributes) {
        return attributes.getString(2);
    }

    @Override
    public String getDefaultMask(TypedArray attributes) {
        return attributes.getString(0);
    }

}
