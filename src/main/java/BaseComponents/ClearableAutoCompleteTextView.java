package BaseComponents;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * AutoCompleteTextView with a clear button on the right. Subclasses pick the image and pass it to
 * setarDrawable after the constructor; a touch on it empties the field.
 */
public class ClearableAutoCompleteTextView extends AutoCompleteTextView {

    protected Drawable imgClearButton;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void setarDrawable(Drawable drawable) {
        imgClearButton = drawable;
        imgClearButton.setBounds(0, 0, imgClearButton.getIntrinsicWidth(), imgClearButton.getIntrinsicHeight());
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], imgClearButton, getCompoundDrawables()[3]);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a release over the image clears; other touches reach the field as usual.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() > getWidth() - getPaddingRight() - imgClearButton.getIntrinsicWidth()) {
                    setText("");
                    return true;
                }
                return false;
            }
        });
    }
}
