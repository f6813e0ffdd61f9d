/*
 * Builds the PopWifiBinding for the pop_wifi layout from one pass of mapBindings, which stores the
 * ConstraintLayout root in slot 0 and each id-matched view in its own slot. The private
 * constructor hands the three text views to the parent in the parent's own order, then tags the
 * root with this binding and calls invalidateAll. The only state is the dirty flag: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it, each
 * under the instance lock.
 */
package com.example.download.plugin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

/**
 * pop_wifi has no variables, so this class only maps the views.
 */
public class PopWifiBindingImpl extends PopWifiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        // Ids are named as in the layout, and the table gives the slot each view lands in.
        sViewsWithIds.put(R.id.id_tv_text, 1);
        sViewsWithIds.put(R.id.btnCanel, 2);
        sViewsWithIds.put(R.id.btnConfirm, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts as all ones, and invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus one slot per id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 2, then slot 3, then slot 1, so btnCanel's view goes first and
        // id_tv_text's view last. All three are cast to AppCompatTextView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared so setRootTag can record this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings on a later frame, after the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true between construction or invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id, since no case is listed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        }
        return variableSet;
    }

    /**
     * Returns false on every call, because 0 local fields were registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No variables: only the dirty flag is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
