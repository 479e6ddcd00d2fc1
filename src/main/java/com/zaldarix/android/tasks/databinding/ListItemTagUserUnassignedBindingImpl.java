/*
 * Binds one row layout to a single nullable Boolean, so that the row's radio button shows the
 * checked state. The public constructor finds the row's views and puts them in a four-slot array.
 * The private constructor passes the label, the image and the radio button to the parent and then
 * marks the whole binding dirty. setIsChecked stores the value, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object's lock and pushes
 * the unboxed value to the radio button.
 */
package com.zaldarix.android.tasks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarix.android.tasks.BR;
import com.zaldarix.android.tasks.R;

public class ListItemTagUserUnassignedBindingImpl extends ListItemTagUserUnassignedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and the label are found by view id and stored at slots 2 and 3 of the bindings
        // array, which the private constructor reads back by those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_item_tag_user_unassigned_image, 2);
        sViewsWithIds.put(R.id.list_item_tag_unassigned_label, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemTagUserUnassignedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: slot 0 holds the root container, slot 1 the radio button, and
        // slots 2 and 3 the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemTagUserUnassignedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        this.listItemTagUserUnassignedRadioButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings still writes the radio button before any
        // setIsChecked call, because 0x2 & 0x3 is nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1. That loses nothing, because
                // either bit passes the 0x3 mask and the current mIsChecked is read anyway.
                mDirtyFlags = 0x2L;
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
        // Reports pending work whenever any dirty bit is still set.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isChecked == variableId) {
            // Any variable that is not a Boolean throws ClassCastException here, while null is
            // accepted.
            setIsChecked((Boolean) variable);
        }
        else {
            // Tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setIsChecked that arrives during this
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isChecked = mIsChecked;
        boolean isCheckedBoolean = false;

        // Example: after setIsChecked(null) the flags are 0x1, so 0x1 & 0x3 is nonzero and
        // safeUnbox turns null into false, which leaves the button unchecked.
        if ((dirtyFlags & 0x3L) != 0) {



                // read isChecked
                isCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.listItemTagUserUnassignedRadioButton, isCheckedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isChecked
        flag 1 (0x2L): null
    flag mapping end*/
}
