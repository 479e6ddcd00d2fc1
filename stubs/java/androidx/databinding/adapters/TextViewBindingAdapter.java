// Stand-in for the data binding TextView adapter, which no registry here serves: sets text only when it changes,
// so an unchanged value does not reset the view (selection, listeners, layout).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Same characters are not enough when either side is styled: the spans may differ.
        if (text != null && !(text instanceof Spanned) && !(old instanceof Spanned) && TextUtils.equals(text, old)) {
            return;
        }
        // Unlike TextViewBindingAdapter, this sets text whenever either side is Spanned, even
        // equal text.
        view.setText(text);
    }
}
