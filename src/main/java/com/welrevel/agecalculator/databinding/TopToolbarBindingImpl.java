/*
 * Keeps the toolbar views in step with a TopToolbarModel and routes their clicks to a
 * TopToolbarPresenter. The setters and invalidateAll record what changed as bits in mDirtyFlags
 * and ask the library for a rebind. executeBindings later takes and clears those bits under the
 * object lock and applies only the updates they call for. Click listeners are built once in the
 * constructor, each with a source id, and all of them lead into _internalCallbackOnClick, which
 * reads the current presenter at click time.
 */
package com.welrevel.agecalculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the listener interface so that one method handles clicks from all five toolbar views,
 * told apart by source id.
 */
public class TopToolbarBindingImpl extends TopToolbarBinding implements com.welrevel.agecalculator.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds every bound view by its tag
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    // Dirty flag is used for invalidation.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of seven slots, with the root layout at index 0 and one slot for
     * each tagged view; the private constructor then takes the views from those slots.
     */
    public TopToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because this binding observes no observable fields, which is why
        // onFieldChange returns false; slot order differs from argument order, for example slot 5
        // becomes imgAdd and slot 1 imgSettings.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings read to locate each view, now that the views are held
        // in fields.
        this.imgAdd.setTag(null);
        this.imgSettings.setTag(null);
        this.imgSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvSave.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view back to this binding so a later lookup on the same view
        // can find it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first pass, which attaches the listeners;
        // they are created above because that first pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: executeBindings tests it to attach listeners, and
                // the 0x5 mask includes it, so visibilities and the title are applied as well.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded but not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 maps to the model and id 3 to the presenter, matching the ids each setter passes to
        // notifyPropertyChanged; any other id leaves the state untouched and returns false.
        if (4 == variableId) {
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

    public void setToolbarModel(@Nullable com.welrevel.agecalculator.model.TopToolbarModel ToolbarModel) {
        // The field is written before the bit is set, so the pass requested below sees the new
        // model; a null model is allowed and leaves every int at its default of 0.
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; ORing keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setToolbarPresenter(@Nullable com.welrevel.agecalculator.presenter.TopToolbarPresenter ToolbarPresenter) {
        this.mToolbarPresenter = ToolbarPresenter;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings tests only 0x5 and 0x4, so a presenter
            // change updates no view; clicks pick up the new presenter because they read the field
            // when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // The bits are taken and cleared in one locked step, so a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: each int is 0, which setVisibility treats as
        // View.VISIBLE, and the title string is null.
        int toolbarModelCancel = 0;
        int toolbarModelSave = 0;
        java.lang.String toolbarModelStrTitle = null;
        int toolbarModelMenu = 0;
        int toolbarModelSort = 0;
        int toolbarModelTitle = 0;
        com.welrevel.agecalculator.model.TopToolbarModel toolbarModel = mToolbarModel;
        com.welrevel.agecalculator.presenter.TopToolbarPresenter toolbarPresenter = mToolbarPresenter;

        // 0x5 means the model changed or a full refresh was asked for; for example, after
        // setToolbarModel alone the bits are 0x1, so 0x1 & 0x5 is 1 and the model is read, while
        // 0x1 & 0x4 is 0 and the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // The getters are read only when a model exists; otherwise the defaults above
                // stand.
                if (toolbarModel != null) {
                    // read toolbarModel.cancel
                    toolbarModelCancel = toolbarModel.getCancel();
                    // read toolbarModel.save
                    toolbarModelSave = toolbarModel.getSave();
                    // read toolbarModel.strTitle
                    toolbarModelStrTitle = toolbarModel.getStrTitle();
                    // read toolbarModel.menu
                    toolbarModelMenu = toolbarModel.getMenu();
                    // read toolbarModel.sort
                    toolbarModelSort = toolbarModel.getSort();
                    // read toolbarModel.title
                    toolbarModelTitle = toolbarModel.getTitle();
                }
        }
        // The listeners do not change after construction, so they are attached only on the full
        // refresh that invalidateAll requests.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgAdd.setOnClickListener(mCallback10);
            this.imgSettings.setOnClickListener(mCallback7);
            this.imgSort.setOnClickListener(mCallback9);
            this.tvCancel.setOnClickListener(mCallback8);
            this.tvSave.setOnClickListener(mCallback11);
        }
        // The model's ints go unchanged into setVisibility, so they are expected to be View
        // visibility constants.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgAdd.setVisibility(toolbarModelSort);
            this.imgSettings.setVisibility(toolbarModelMenu);
            this.imgSort.setVisibility(toolbarModelSort);
            this.tvCancel.setVisibility(toolbarModelCancel);
            this.tvSave.setVisibility(toolbarModelSave);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, toolbarModelStrTitle);
            this.tvTitle.setVisibility(toolbarModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 is the settings icon to onMenuClick, 2 cancel to
        // onCancelClick, 3 the sort icon to onSortClick, 4 the add icon to onAddClick and 5 save
        // to onSaveClick. Each case copies the presenter into a local before the null test, so the
        // test and the call use the same reference, and a click with no presenter does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // toolbarPresenter
                com.welrevel.agecalculator.presenter.TopToolbarPresenter toolbarPresenter = mToolbarPresenter;
                // toolbarPresenter != null
                boolean toolbarPresenterJavaLangObjectNull = false;

                toolbarPresenterJavaLangObjectNull = (toolbarPresenter) != (null);
                if (toolbarPresenterJavaLangObjectNull) {

                    toolbarPresenter.onMenuClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // toolbarPresenter
                com.welrevel.agecalculator.presenter.TopToolbarPresenter toolbarPresenter = mToolbarPresenter;
                // toolbarPresenter != null
                boolean toolbarPresenterJavaLangObjectNull = false;

                toolbarPresenterJavaLangObjectNull = (toolbarPresenter) != (null);
                if (toolbarPresenterJavaLangObjectNull) {

                    toolbarPresenter.onCancelClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // toolbarPresenter
                com.welrevel.agecalculator.presenter.TopToolbarPresenter toolbarPresenter = mToolbarPresenter;
                // toolbarPresenter != null
                boolean toolbarPresenterJavaLangObjectNull = false;

                toolbarPresenterJavaLangObjectNull = (toolbarPresenter) != (null);
                if (toolbarPresenterJavaLangObjectNull) {

                    toolbarPresenter.onSortClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // toolbarPresenter
                com.welrevel.agecalculator.presenter.TopToolbarPresenter toolbarPresenter = mToolbarPresenter;
                // toolbarPresenter != null
                boolean toolbarPresenterJavaLangObjectNull = false;

                toolbarPresenterJavaLangObjectNull = (toolbarPresenter) != (null);
                if (toolbarPresenterJavaLangObjectNull) {

                    toolbarPresenter.onAddClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // toolbarPresenter
                com.welrevel.agecalculator.presenter.TopToolbarPresenter toolbarPresenter = mToolbarPresenter;
                // toolbarPresenter != null
                boolean toolbarPresenterJavaLangObjectNull = false;

                toolbarPresenterJavaLangObjectNull = (toolbarPresenter) != (null);
                if (toolbarPresenterJavaLangObjectNull) {

                    toolbarPresenter.onSaveClick();
                }
                break;
            }
        }
    }
}
