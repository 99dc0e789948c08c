package BaseComponents;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats a field as dd/MM/yyyy while digits are typed, writing the result back through the
 * delegate. A slash is added only when a digit follows it, so deleting back over it works.
 */
public class DateTextWatcher implements TextWatcher {

    public interface DateTextWatcherDelegate {
        void setText(String text);
        void setSelection(int index);
    }

    private final DateTextWatcherDelegate delegate;
    // delegate.setText fires this watcher again.
    private boolean formatando = false;

    public DateTextWatcher(DateTextWatcherDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatando)
            return;

        StringBuilder data = new StringBuilder();
        for (char c : s.toString().toCharArray()) {
            if (!Character.isDigit(c) || data.length() == 10)
                continue;
            if (data.length() == 2 || data.length() == 5)
                data.append('/');
            data.append(c);
        }

        if (!data.toString().equals(s.toString())) {
            formatando = true;
            delegate.setText(data.toString());
            delegate.setSelection(data.length());
            formatando = false;
        }
    }
}
