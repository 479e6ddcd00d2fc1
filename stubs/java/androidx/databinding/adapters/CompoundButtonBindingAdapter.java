// Stand-in for the data binding CompoundButton adapter, which no registry here serves: sets the checked state
// only when it changes, so change listeners do not fire for an unchanged value.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
