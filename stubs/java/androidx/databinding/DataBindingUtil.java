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

    /** With attachToParent, the views the layout added to parent are bound (one root, or several). */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attached = attachToParent && parent != null;
        int childrenBefore = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!attached) {
            return bind(bindingComponent, view, layoutId);
        }
        int added = parent.getChildCount() - childrenBefore;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(childrenBefore), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(childrenBefore + i);
        }
        @SuppressWarnings("unchecked")
        T binding = (T) MAPPER.getDataBinder(bindingComponent, roots, layoutId);
        return requireBinding(binding, layoutId);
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
