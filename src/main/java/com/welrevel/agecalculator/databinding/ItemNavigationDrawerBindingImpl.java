/*
 * Implements the drawer row binding. The constructor maps the row's four views, creates one click
 * listener bound to this object and schedules a first full bind. setModel and
 * setNavigationClickPresenter record dirty bits and request a rebind, and executeBindings applies
 * the model's icon and label and attaches the listener to the row root. A click goes through
 * _internalCallbackOnClick, which reads the current model and presenter at click time, so the
 * listener is not replaced when either changes.
 */
package com.welrevel.agecalculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrevel.agecalculator.R;

public class ItemNavigationDrawerBindingImpl extends ItemNavigationDrawerBinding implements com.welrevel.agecalculator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only the view with id view is found by id, at index 3, while
        // indices 0 to 2 are the row root, icon and label.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ItemNavigationDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding observes nothing, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.ivItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 1);
        // The callback exists before invalidateAll, because the first executeBindings attaches it
        // to the row root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. The model mask 0x5 includes it, and the listener
                // mask is 0x4 alone, so the click listener is attached only on a full refresh such
                // as the first bind.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 13 and 10 select the model and the presenter; any other id returns false without
        // storing anything.
        boolean variableSet = true;
        if (13 == variableId) {
            setModel((com.welrevel.agecalculator.model.NavigationDrawerModel) variable);
        }
        else if (10 == variableId) {
            setNavigationClickPresenter((com.welrevel.agecalculator.presenter.NavigationDrawerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.welrevel.agecalculator.model.NavigationDrawerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets 0x1, so the next bind reloads icon and label through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setNavigationClickPresenter(@Nullable com.welrevel.agecalculator.presenter.NavigationDrawerPresenter NavigationClickPresenter) {
        this.mNavigationClickPresenter = NavigationClickPresenter;
        synchronized(this) {
            // Sets 0x2, which no mask in executeBindings tests, because the presenter is only read
            // at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            mDirtyFlags = 0;
        }
        com.welrevel.agecalculator.model.NavigationDrawerModel model = mModel;
        // With a null model the icon gets resource 0 and the label gets null text.
        int modelImage = 0;
        java.lang.String modelItemText = null;
        com.welrevel.agecalculator.presenter.NavigationDrawerPresenter navigationClickPresenter = mNavigationClickPresenter;

        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.itemText
                    modelItemText = model.getItemText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivItem.setImageResource(modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem, modelItemText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
    }

    // forwards a click on the item to the presenter, if one is set
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both values are read when the click happens, so the model bound most recently is the one
        // passed; a null model is handed over as is.
        com.welrevel.agecalculator.model.NavigationDrawerModel model = mModel;
        com.welrevel.agecalculator.presenter.NavigationDrawerPresenter navigationClickPresenter = mNavigationClickPresenter;
        if (navigationClickPresenter != null) {
            navigationClickPresenter.onNavigationItemClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
