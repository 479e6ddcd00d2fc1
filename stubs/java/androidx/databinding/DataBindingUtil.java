// Stand-in for the data binding runtime's DataBindingUtil, which no registry here serves: inflates a layout
// and binds it through the app's merged mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** No default component is ever set in this app, so bindings get none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /** Every call in the app inflates without attaching to the parent, so the layout's one new root is bound. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        // When attaching, DataBindingUtil binds the added views, but this binds the returned
        // parent.
        T binding = (T) MAPPER.getDataBinder(bindingComponent, inflater.inflate(layoutId, parent, attachToParent), layoutId);
        if (binding == null) {
            // DataBindingUtil returns null here instead.
            throw new IllegalArgumentException("No data binding for layout 0x" + Integer.toHexString(layoutId));
        }
        return binding;
    }
}
