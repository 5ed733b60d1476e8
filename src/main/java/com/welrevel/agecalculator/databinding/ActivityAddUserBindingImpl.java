/*
 * Keeps the add-record views and the bound AgeModelDb in step both ways and forwards clicks on the
 * date fields. Each setter sets a dirty bit and asks for a rebind. executeBindings then takes and
 * clears the bits under the lock and pushes only the changed values into the views and the toolbar
 * include. The reverse path runs through the four InverseBindingListener fields, attached as text
 * watchers, which copy each field's text into whichever ageModel is bound at that moment. Clicks
 * come back through _internalCallbackOnClick with the source id given when each listener was
 * built.
 */
package com.welrevel.agecalculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.welrevel.agecalculator.R;

/**
 * Shows the record in the four fields and writes each edit back into it (two-way), sends the
 * date field clicks to the presenter and hands the toolbar variables to the include.
 */
public class ActivityAddUserBindingImpl extends ActivityAddUserBinding implements com.welrevel.agecalculator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the root at 0, the four fields at 1 to 4, the toolbar include at 5, and the
        // checkbox and ad found by id at 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include's slot 5 hangs under the root at slot 0, so mapBindings builds a
        // TopToolbarBinding there instead of storing a plain view.
        sIncludes.setIncludes(0,
            new String[] {"top_toolbar"},
            new int[] {5},
            new int[] {R.layout.top_toolbar});
        // The checkbox and the ad view are found by their ids and stored without any bound value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chEndDate, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener is built once in the constructor and reused, so every full rebind reattaches
     * the same objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse binding event handlers: each copies its field's text into ageModel.
    private final InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Read into a local once; while no record is bound, typed text stays only in the view.
            com.welrevel.agecalculator.database.AgeModelDb ageModel = mAgeModel;
            if (ageModel != null) {
                ageModel.setName(etName.getText().toString());
            }
        }
    };
    private final InverseBindingListener etStartDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            com.welrevel.agecalculator.database.AgeModelDb ageModel = mAgeModel;
            if (ageModel != null) {
                ageModel.setStartDate(etStartDate.getText().toString());
            }
        }
    };
    private final InverseBindingListener etEndDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            com.welrevel.agecalculator.database.AgeModelDb ageModel = mAgeModel;
            if (ageModel != null) {
                ageModel.setEndDate(etEndDate.getText().toString());
            }
        }
    };
    private final InverseBindingListener etNoteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            com.welrevel.agecalculator.database.AgeModelDb ageModel = mAgeModel;
            if (ageModel != null) {
                ageModel.setNote(etNote.getText().toString());
            }
        }
    };

    public ActivityAddUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-entry array by tag and by id, and
        // the private constructor casts the entries into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order maps the slots: bindings[1] is etName, [2] etStartDate, [3] etEndDate and
        // [4] etNote.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.welrevel.agecalculator.databinding.TopToolbarBinding) bindings[5]
            );
        this.containerMain.setTag(null);
        this.etEndDate.setTag(null);
        this.etName.setTag(null);
        this.etNote.setTag(null);
        this.etStartDate.setTag(null);
        // Ties the root view to this binding, so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches the watchers and click
        // listeners as well as the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit: 0x1 ageModel, 0x2 presenter, 0x4 toolbar model,
                // 0x8 toolbar presenter.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so it is invalidated separately.
        topToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so a caller waiting for a clean state also waits
        // on the toolbar.
        return topToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: id 2 goes to setAgeModel. An id that matches none of the four returns false,
        // telling the caller this layout has no such variable.
        if (2 == variableId) {
            setAgeModel((com.welrevel.agecalculator.database.AgeModelDb) variable);
        }
        else if (9 == variableId) {
            setPresenter((com.welrevel.agecalculator.presenter.AddUserPresenter) variable);
        }
        else if (4 == variableId) {
            setToolbarModel((com.welrevel.agecalculator.model.TopToolbarModel) variable);
        }
        else if (3 == variableId) {
            setToolbarPresenter((com.welrevel.agecalculator.presenter.TopToolbarPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAgeModel(@Nullable com.welrevel.agecalculator.database.AgeModelDb AgeModel) {
        this.mAgeModel = AgeModel;
        synchronized(this) {
            // Example: setPresenter then setAgeModel leaves mDirtyFlags at 0x3, and the next
            // executeBindings rewrites the four fields because 0x3 & 0x11 is 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Announces variable id 2, the same id setVariable routes to setAgeModel.
        notifyPropertyChanged(2);
        // Asks for a rebind instead of binding on the spot, so several setters in a row are
        // applied in one executeBindings pass.
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.welrevel.agecalculator.presenter.AddUserPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setToolbarModel(@Nullable com.welrevel.agecalculator.model.TopToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setToolbarPresenter(@Nullable com.welrevel.agecalculator.presenter.TopToolbarPresenter ToolbarPresenter) {
        this.mToolbarPresenter = ToolbarPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its bindings follow this screen's lifecycle.
        topToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // rest of this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrevel.agecalculator.database.AgeModelDb ageModel = mAgeModel;
        java.lang.String ageModelName = null;
        java.lang.String ageModelStartDate = null;
        java.lang.String ageModelEndDate = null;
        java.lang.String ageModelNote = null;

        // 0x11 is the ageModel bit plus the full-rebind bit. Example: flags of 0x4 alone skip the
        // text work and only update the toolbar model.
        if ((dirtyFlags & 0x11L) != 0) {

                // A null record leaves all four strings null, and they are still pushed to the
                // views below.
                if (ageModel != null) {
                    // read ageModel.name
                    ageModelName = ageModel.getName();
                    // read ageModel.startDate
                    ageModelStartDate = ageModel.getStartDate();
                    // read ageModel.endDate
                    ageModelEndDate = ageModel.getEndDate();
                    // read ageModel.note
                    ageModelNote = ageModel.getNote();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // On the first pass this text is set before the watchers below are attached, so the
            // initial fill is not copied back into the record by them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEndDate, ageModelEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, ageModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, ageModelNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStartDate, ageModelStartDate);
        }
        // The click listeners and text watchers are fixed objects, attached on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.etEndDate.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEndDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEndDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNoteandroidTextAttrChanged);
            this.etStartDate.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStartDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStartDateandroidTextAttrChanged);
        }
        // 0x14 is the toolbar-model bit or the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {

            this.topToolbar.setToolbarModel(mToolbarModel);
        }
        // 0x18 is the toolbar-presenter bit or the full-rebind bit.
        if ((dirtyFlags & 0x18L) != 0) {

            this.topToolbar.setToolbarPresenter(mToolbarPresenter);
        }
        // Runs the include's pending bindings at the end of this pass, after it has received the
        // new variables.
        executeBindingsOn(topToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the start date field, 2 the end date field. A click does nothing without a
        // presenter.
        com.welrevel.agecalculator.presenter.AddUserPresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // Any source id other than 1 is treated as the end date field.
        if (sourceId == 1) {
            presenter.onStartDateClick();
        } else {
            presenter.onEndDateClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
