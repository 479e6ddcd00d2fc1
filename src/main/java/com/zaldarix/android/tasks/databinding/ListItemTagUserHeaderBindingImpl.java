/*
 * Concrete header-row binding whose root TextView shows mLabel. Bit 0 of the dirty mask means a
 * new label and bit 1 a full refresh. executeBindings sets the text when either bit is set and
 * clears the mask under the object lock.
 */
package com.zaldarix.android.tasks.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarix.android.tasks.BR;

public class ListItemTagUserHeaderBindingImpl extends ListItemTagUserHeaderBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // Views
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final TextView mboundView0;

    public ListItemTagUserHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has one slot, the root TextView, found through its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItemTagUserHeaderBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            /* localFieldCount = */ 0
        );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 1, which the 0x3 mask in executeBindings treats the same as a new
            // label.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes are always ignored.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.label is accepted. Other ids return false, and a non-String value throws
        // ClassCastException.
        if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Binding Setters
    @Override
    public void setLabel(@Nullable String _m_label) {
        this.mLabel = _m_label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the change before the view is updated, since the text is
        // written only when the rebind runs.
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    // Update Methods
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a concurrent setLabel set its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;

        // Example: after setLabel, flags are 0x1, and 0x1 & 0x3 is non-zero, so the text is set. A
        // null label goes to the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, label);
        }
    }
}
