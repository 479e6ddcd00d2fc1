package com.zaldarix.android.design.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_questionnaire. The layout declares no variables, so only its
 * root is mapped and there is nothing to rebind.
 */
public class DialogQuestionnaireBindingImpl extends ViewDataBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // Views
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public DialogQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot only: the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DialogQuestionnaireBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            /* localFieldCount = */ 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the all bit exists, as there are no variables.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    // Update Methods
    @Override
    protected void executeBindings() {
        // No expressions to evaluate: a pass only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
