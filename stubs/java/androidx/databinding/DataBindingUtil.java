// Stand-in for the data binding runtime's DataBindingUtil, which no registry here serves: inflates a layout
// and binds it through the app's merged mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** No default component is ever set in this app, so bindings get none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /** Every call in the app inflates without attaching to the parent, so the layout's one root is bound. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return bind(bindingComponent, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        return requireBinding((T) MAPPER.getDataBinder(bindingComponent, root, layoutId), layoutId);
    }

    private static <T extends ViewDataBinding> T requireBinding(T binding, int layoutId) {
        if (binding == null) {
            throw new IllegalArgumentException("No data binding for layout 0x" + Integer.toHexString(layoutId));
        }
        return binding;
    }
}
