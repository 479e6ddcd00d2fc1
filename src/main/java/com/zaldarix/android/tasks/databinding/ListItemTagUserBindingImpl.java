/*
 * Concrete binding for a tagged-user row that copies four values from its TagUserItemViewModel
 * into the image, name, radio button and shift views. Bit 0 of the dirty mask marks a new view
 * model and bit 1 a full refresh, and either one makes executeBindings rewrite all four views.
 * Changes made inside the view model are not observed, so they reach the screen only after
 * setViewModel or invalidateAll is called again.
 */
package com.zaldarix.android.tasks.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarix.android.tasks.BR;
import com.zaldarix.android.tasks.tagging.viewmodels.TagUserItemViewModel;

public class ListItemTagUserBindingImpl extends ListItemTagUserBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // Views
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids are used: all five views, root included, are found through binding tags at slots
        // 0 to 4.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ListItemTagUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemTagUserBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            /* localFieldCount = */ 0,
            (ImageView) bindings[1],
            (TextView) bindings[2],
            (AppCompatRadioButton) bindings[4],
            (TextView) bindings[3]
        );
        this.listItemTagUserImage.setTag(null);
        this.listItemTagUserName.setTag(null);
        this.listItemTagUserRadioButton.setTag(null);
        this.listItemTagUserShift.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the full-refresh flag, covered by the 0x3 mask in executeBindings.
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
        // Nothing is observed (the local field count is 0), so this always declines.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((TagUserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Binding Setters
    @Override
    public void setViewModel(@Nullable TagUserItemViewModel _m_viewModel) {
        // The reference is stored as given. Its getters are read only later, in executeBindings.
        this.mViewModel = _m_viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // Update Methods
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask under the lock keeps a concurrent setViewModel from
            // being dropped, because its bit is picked up on the next pass.
            mDirtyFlags = 0;
        }
        boolean viewModelIsSelected = false;
        String viewModelImageUrl = null;
        java.lang.String viewModelShiftInfo = null;
        com.zaldarix.android.tasks.tagging.viewmodels.TagUserItemViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stay: the name and shift are set to null,
                // the radio button is unchecked, and loadImage receives a null url.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.shiftInfo
                    viewModelShiftInfo = viewModel.getShiftInfo();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Images go through the view model's static loadImage adapter rather than a library
            // adapter.
            TagUserItemViewModel.loadImage(this.listItemTagUserImage, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.listItemTagUserName, viewModelName);
            CompoundButtonBindingAdapter.setChecked(this.listItemTagUserRadioButton, viewModelIsSelected);
            TextViewBindingAdapter.setText(this.listItemTagUserShift, viewModelShiftInfo);
        }
    }
}
