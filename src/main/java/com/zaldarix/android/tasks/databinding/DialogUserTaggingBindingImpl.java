/*
 * Concrete binding for the user tagging dialog. It keeps a bit mask of pending changes and pushes
 * stored values to the views when the library runs executeBindings. Bit 0 marks the empty state
 * flag, bit 1 the title, bit 2 the loading flag and bit 3 a full refresh. Setters set their bit
 * and request a rebind, and executeBindings consumes the whole mask at once.
 */
package com.zaldarix.android.tasks.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarix.android.design.SmallEmptyState;
import com.zaldarix.android.design.loadingoverlay.LoadingOverlay;
import com.zaldarix.android.tasks.BR;
import com.zaldarix.android.tasks.R;

public class DialogUserTaggingBindingImpl extends DialogUserTaggingBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // Views
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the close button and shift list are looked up by id, at slots 4 and 5 of the
        // six-slot bindings array. The root, title, empty state and loading views fill slots 0 to
        // 3 through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_tagged_users_close_button, 4);
        sViewsWithIds.put(R.id.dialog_tagged_users_shift_list, 5);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public DialogUserTaggingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogUserTaggingBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            /* localFieldCount = */ 0,
            (ImageView) bindings[4],
            (SmallEmptyState) bindings[2],
            (LoadingOverlay) bindings[3],
            (RecyclerView) bindings[5],
            (TextView) bindings[1]
        );
        // Clears the layout tags that mapBindings used to find these views.
        this.dialogTaggedUsersEmptyState.setTag(null);
        this.dialogTaggedUsersLoading.setTag(null);
        this.dialogTaggedUsersTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 alone is enough, because every mask in executeBindings includes it, so all
            // three views are refreshed.
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Boolean ids are unboxed, so a null value for isEmptyStateVisible or isLoading throws
        // NullPointerException. Unknown ids leave state unchanged and return false.
        if (BR.isEmptyStateVisible == variableId) {
            setIsEmptyStateVisible((boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    // Binding Setters
    @Override
    public void setIsEmptyStateVisible(boolean _m_isEmptyStateVisible) {
        this.mIsEmptyStateVisible = _m_isEmptyStateVisible;
        synchronized(this) {
            // Only the flag is set here; the view is touched later in executeBindings, so repeated
            // calls before the rebind runs are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmptyStateVisible);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String _m_title) {
        this.mTitle = _m_title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean _m_isLoading) {
        this.mIsLoading = _m_isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    // Update Methods
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmptyStateVisible = mIsEmptyStateVisible;
        String title = mTitle;
        boolean isLoading = mIsLoading;
        int isEmptyStateVisibleViewVISIBLEViewGONE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;

        // Mask 0x9 is bits 0 and 3. Example: after only setTitle, flags are 0x2, so 0x2 & 0x9 and
        // 0x2 & 0xc are 0 and both visibilities stay as they are, while 0x2 & 0xa is non-zero and
        // the title is set.
        if ((dirtyFlags & 0x9L) != 0) {
            // read isEmptyStateVisible ? VISIBLE : GONE
            isEmptyStateVisibleViewVISIBLEViewGONE = ((isEmptyStateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read isLoading ? VISIBLE : GONE
            isLoadingViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.dialogTaggedUsersEmptyState.setVisibility(isEmptyStateVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.dialogTaggedUsersLoading.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // Mask 0xa covers the title bit and the full-refresh bit. A null title is passed straight
        // to the adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.dialogTaggedUsersTitle, title);
        }
    }
}
