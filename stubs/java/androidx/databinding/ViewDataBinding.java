// Stand-in for the data binding runtime's ViewDataBinding, which no registry here serves: the base of the
// generated *Binding classes; finds their views and runs their pending bindings on the root's thread.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** Layouts included into a binding's layout; no layout here includes one, so none is ever made. */
    public static final class IncludedLayouts {
        private IncludedLayouts() {
        }
    }

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private final Runnable rebindRunnable = this::executePendingBindings;
    private boolean rebindPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // ViewDataBinding also keeps the component and localFieldCount observer slots, but both
        // are dropped here.
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Sets a layout variable by its BR id; returns whether the binding has that variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Applies every change made since the last pass to the views, now, on the calling thread. */
    public void executePendingBindings() {
        synchronized (this) {
            rebindPosted = false;
        }
        root.removeCallbacks(rebindRunnable);
        // Unlike ViewDataBinding, there is no reentry guard or OnRebindCallback, so a nested call
        // runs executeBindings again while bindings are pending.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules one pass of executePendingBindings on the root's thread; a root not yet attached runs it on attach. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        // ViewDataBinding posts this to the next Choreographer frame, not to the root's message
        // queue.
        root.post(rebindRunnable);
    }

    /** No property-change listeners can be registered on these bindings, so there is no one to tell. */
    protected void notifyPropertyChanged(int fieldId) {
    }

    /** Bindings are only made for newly inflated roots here, so no root needs to be found again by its binding. */
    protected void setRootTag(View view) {
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Returns the views of root's layout by binding index: the root (tag "layout/<name>_<index>") goes
     * to its index, a view tagged "binding_<index>" to that index, and a view whose id viewsWithIds maps
     * goes to the mapped index. Views under the root of another layout's binding are left out.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (includes != null) {
            // ViewDataBinding maps included layouts' bindings into the array instead of throwing.
            throw new UnsupportedOperationException("Included layouts are not supported");
        }
        Object[] bindings = new Object[numBindings];
        mapBindings(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
            if (!isRoot) {
                return;
            }
            index = Integer.parseInt(tagText.substring(tagText.lastIndexOf('_') + 1));
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }
}
