// Stand-in for androidx databinding-adapters (not served): written from this app's callers.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/**
 * The text adapters used by the generated bindings for @{...} and @={...} on text.
 */
public class TextViewBindingAdapter {

    // View tag key for the watcher this adapter installed (an id outside the app's 0x7f range).
    private static final int TEXT_WATCHER_TAG_KEY = 0x7e0d0002;

    /**
     * Skips an unchanged text (null counts as empty), so a two-way binding does not loop.
     */
    public static void setText(TextView view, CharSequence text) {
        String newText = text == null ? "" : text.toString();
        if (newText.equals(view.getText().toString())) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Replaces the watcher this adapter set earlier on the view. textAttrChanged.onChange() runs
     * after every change of the text.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher newValue = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterLength) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterLength);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeLength, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeLength, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        TextWatcher oldValue = (TextWatcher) view.getTag(TEXT_WATCHER_TAG_KEY);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        view.setTag(TEXT_WATCHER_TAG_KEY, newValue);
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
