/*
 * Connects one user-list row to its data. Each setter stores a value, marks a bit in mDirtyFlags
 * and requests a rebind; executeBindings later copies and clears those bits under the object lock
 * and pushes text and visibility into the views. The model drives every text view, and the swipe
 * listener is handed to the SwipeLayout. The edit and delete buttons each get a click listener
 * whose source id routes to _internalCallbackOnClick, which reads the presenter, model, position
 * and open SwipeLayout at click time. Those values therefore take effect without any view update.
 * The bit meanings are listed in the mapping at the end of the class.
 */
package com.welrevel.agecalculator.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welrevel.agecalculator.R;

public class ItemUserListBindingImpl extends ItemUserListBinding implements com.welrevel.agecalculator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots in the bindings array:
     * btn_swipe at 11 and dv_user_list at 12. They sit after the root and the tagged views in
     * slots 0 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_swipe, 11);
        sViewsWithIds.put(R.id.dv_user_list, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 carries source id 1 and is put on btnEdit; mCallback2 carries id 2 and is put on
     * btnDelete. The id decides which branch of _internalCallbackOnClick runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover every index used in the private constructor: the root at 0, the
        // tagged views at 1 to 10, and the two id-only views at 11 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, no observable fields are tracked. Each array element is
        // cast to the widget type of its slot, so a layout whose view types differ fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (com.daimajia.swipe.SwipeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings read to locate each bound view, leaving getTag() on these
        // views null.
        this.btnDelete.setTag(null);
        this.btnEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvDay.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvMonth.setTag(null);
        this.tvName.setTag(null);
        this.tvNote.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvYear.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can find it from
        // that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 2);
        // The callbacks are built after the tags are cleared and before invalidateAll, so the
        // first executeBindings pass has listeners to install.
        mCallback1 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones once super returned;
        // invalidateAll narrows it to the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone forces a complete pass because it overlaps every mask tested in
                // executeBindings: 0x28, 0x20 and 0x21. For example, 0x20 & 0x21 is 0x20, which is
                // non-zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts here, including 0x2, 0x4 and 0x10, whose values are read only
            // when a button is clicked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric variable id. An id not listed returns false and changes nothing,
        // while a value of the wrong type for a listed id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            setSwipeListener((com.daimajia.swipe.SwipeLayout.SwipeListener) variable);
        }
        else if (14 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setUserDataPresenter((com.welrevel.agecalculator.presenter.UserListPresenter) variable);
        }
        else if (8 == variableId) {
            setUserDataModel((com.welrevel.agecalculator.model.UserDataModel) variable);
        }
        else if (6 == variableId) {
            setSwipeLayoutOpen((com.daimajia.swipe.SwipeLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwipeListener(@Nullable com.daimajia.swipe.SwipeLayout.SwipeListener SwipeListener) {
        // Bit 0x1 matches the 0x21 mask, so the next pass hands this listener to swipeLayout.
        this.mSwipeListener = SwipeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified at once, while the views catch up only when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x2 schedules a rebind, but no view depends on it; the delete click reads mPosition
        // directly when it happens.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setUserDataPresenter(@Nullable com.welrevel.agecalculator.presenter.UserListPresenter UserDataPresenter) {
        this.mUserDataPresenter = UserDataPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setUserDataModel(@Nullable com.welrevel.agecalculator.model.UserDataModel UserDataModel) {
        // Bit 0x8 is part of the 0x28 mask, so any new model, null included, rewrites every text
        // view and all four visibilities.
        this.mUserDataModel = UserDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSwipeLayoutOpen(@Nullable com.daimajia.swipe.SwipeLayout SwipeLayoutOpen) {
        // Bit 0x10 only schedules a rebind; both click branches read mSwipeLayoutOpen at click
        // time.
        this.mSwipeLayoutOpen = SwipeLayoutOpen;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs while the views
        // are updated sets its bit in the cleared field. It then triggers a further pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDataModelRemainingDays = null;
        com.daimajia.swipe.SwipeLayout.SwipeListener swipeListener = mSwipeListener;
        java.lang.Integer position = mPosition;
        com.welrevel.agecalculator.presenter.UserListPresenter userDataPresenter = mUserDataPresenter;
        com.welrevel.agecalculator.model.UserDataModel userDataModel = mUserDataModel;
        com.daimajia.swipe.SwipeLayout swipeLayoutOpen = mSwipeLayoutOpen;
        java.lang.String userDataModelAgeModelDbNote = null;
        java.lang.String userDataModelAgeModelDbStartDate = null;
        java.lang.String userDataModelAgeModelDbName = null;
        java.lang.String userDataModelRemainingMonths = null;
        java.lang.String userDataModelAgeModelDbEndDate = null;
        com.welrevel.agecalculator.database.AgeModelDb userDataModelAgeModelDb = null;
        java.lang.String userDataModelRemainingYears = null;
        boolean userDataModelRemainingMonthsEqualsZeroMonths = false;
        boolean userDataModelRemainingYearsEqualsZeroYears = false;
        boolean emptyUserDataModelAgeModelDbNote = false;
        boolean emptyUserDataModelAgeModelDbEndDate = false;
        int tvEndDateAndroidVISIBLETvEndDateAndroidGONE = 0;
        int tvMonthAndroidVISIBLETvMonthAndroidGONE = 0;
        int tvNoteAndroidVISIBLETvNoteAndroidGONE = 0;
        int tvYearAndroidVISIBLETvYearAndroidGONE = 0;

        // Model-dependent reads run only when the model changed (0x8) or on a full refresh (0x20).
        // With a null model every string stays null.
        if ((dirtyFlags & 0x28L) != 0) {



                if (userDataModel != null) {
                    // read userDataModel.remainingDays
                    userDataModelRemainingDays = userDataModel.getRemainingDays();
                    // read userDataModel.ageModelDb
                    userDataModelAgeModelDb = userDataModel.getAgeModelDb();
                    // read userDataModel.remainingMonths
                    userDataModelRemainingMonths = userDataModel.getRemainingMonths();
                    // read userDataModel.remainingYears
                    userDataModelRemainingYears = userDataModel.getRemainingYears();
                }


                // A model whose ageModelDb is null leaves the name, the note and both dates null,
                // which blanks those text views.
                if (userDataModelAgeModelDb != null) {
                    // read userDataModel.ageModelDb.note
                    userDataModelAgeModelDbNote = userDataModelAgeModelDb.getNote();
                    // read userDataModel.ageModelDb.startDate
                    userDataModelAgeModelDbStartDate = userDataModelAgeModelDb.getStartDate();
                    // read userDataModel.ageModelDb.name
                    userDataModelAgeModelDbName = userDataModelAgeModelDb.getName();
                    // read userDataModel.ageModelDb.endDate
                    userDataModelAgeModelDbEndDate = userDataModelAgeModelDb.getEndDate();
                }


                // tvMonth hides only when the text equals "0 Months" ignoring case. For example,
                // "0 months" hides it, while "10 Months" or a null value keeps it visible. The
                // same rule with "0 Years" decides tvYear.
                if (userDataModelRemainingMonths != null) {
                    // read userDataModel.remainingMonths.equalsIgnoreCase("0 Months")
                    userDataModelRemainingMonthsEqualsZeroMonths = userDataModelRemainingMonths.equalsIgnoreCase("0 Months");
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(userDataModelRemainingMonthsEqualsZeroMonths) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                if (userDataModelRemainingYears != null) {
                    // read userDataModel.remainingYears.equalsIgnoreCase("0 Years")
                    userDataModelRemainingYearsEqualsZeroYears = userDataModelRemainingYears.equalsIgnoreCase("0 Years");
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(userDataModelRemainingYearsEqualsZeroYears) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(userDataModel.ageModelDb.note)
                emptyUserDataModelAgeModelDbNote = TextUtils.isEmpty(userDataModelAgeModelDbNote);
                // read TextUtils.isEmpty(userDataModel.ageModelDb.endDate)
                emptyUserDataModelAgeModelDbEndDate = TextUtils.isEmpty(userDataModelAgeModelDbEndDate);
                // read userDataModel.remainingMonths.equalsIgnoreCase("0 Months") ? View.GONE : View.VISIBLE
                tvMonthAndroidVISIBLETvMonthAndroidGONE = ((userDataModelRemainingMonthsEqualsZeroMonths) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read userDataModel.remainingYears.equalsIgnoreCase("0 Years") ? View.GONE : View.VISIBLE
                tvYearAndroidVISIBLETvYearAndroidGONE = ((userDataModelRemainingYearsEqualsZeroYears) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // TextUtils.isEmpty treats null and "" alike, so a missing note or end date hides its
            // view. For example, an endDate of "" makes tvEndDate GONE while its text is still set
            // to the empty string.
            if((dirtyFlags & 0x28L) != 0) {
                if(emptyUserDataModelAgeModelDbNote) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(emptyUserDataModelAgeModelDbEndDate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read TextUtils.isEmpty(userDataModel.ageModelDb.endDate) ? View.GONE : View.VISIBLE
                tvEndDateAndroidVISIBLETvEndDateAndroidGONE = ((emptyUserDataModelAgeModelDbEndDate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(userDataModel.ageModelDb.note) ? View.GONE : View.VISIBLE
                tvNoteAndroidVISIBLETvNoteAndroidGONE = ((emptyUserDataModelAgeModelDbNote) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Click listeners are installed only on a full refresh. The two callback objects never
        // change and look up the presenter and model themselves when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnDelete.setOnClickListener(mCallback2);
            this.btnEdit.setOnClickListener(mCallback1);
        }
        // Runs on a full refresh or after setSwipeListener. The value passed is whatever
        // mSwipeListener held when the pass began, null included.
        if ((dirtyFlags & 0x21L) != 0) {

            this.swipeLayout.addSwipeListener(swipeListener);
        }
        // Text is set even on views that end up GONE, so each view always holds the current
        // model's value.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, userDataModelRemainingDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, userDataModelAgeModelDbEndDate);
            this.tvEndDate.setVisibility(tvEndDateAndroidVISIBLETvEndDateAndroidGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, userDataModelRemainingMonths);
            this.tvMonth.setVisibility(tvMonthAndroidVISIBLETvMonthAndroidGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userDataModelAgeModelDbName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, userDataModelAgeModelDbNote);
            this.tvNote.setVisibility(tvNoteAndroidVISIBLETvNoteAndroidGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, userDataModelAgeModelDbStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYear, userDataModelRemainingYears);
            this.tvYear.setVisibility(tvYearAndroidVISIBLETvYearAndroidGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // userDataModel
        com.welrevel.agecalculator.model.UserDataModel userDataModel = mUserDataModel;
        // userDataModel.ageModelDb
        com.welrevel.agecalculator.database.AgeModelDb userDataModelAgeModelDb = null;
        // userDataPresenter != null
        boolean userDataPresenterJavaLangObjectNull = false;
        // userDataPresenter
        com.welrevel.agecalculator.presenter.UserListPresenter userDataPresenter = mUserDataPresenter;
        // swipeLayoutOpen
        com.daimajia.swipe.SwipeLayout swipeLayoutOpen = mSwipeLayoutOpen;
        // userDataModel != null
        boolean userDataModelJavaLangObjectNull = false;
        // userDataModel.ageModelDb != null
        boolean userDataModelAgeModelDbJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;



        // The fields are copied into locals above so one click works on a single consistent set of
        // values. A source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                userDataPresenterJavaLangObjectNull = (userDataPresenter) != (null);
                // Edit needs only a presenter; the model and the open SwipeLayout are passed even
                // when null.
                if (userDataPresenterJavaLangObjectNull) {




                    userDataPresenter.onEditClick(userDataModel, swipeLayoutOpen);
                }
                break;
            }
            case 2: {
                // userDataPresenter != null
                userDataPresenterJavaLangObjectNull = (userDataPresenter) != (null);
                // userDataModel != null
                userDataModelJavaLangObjectNull = (userDataModel) != (null);
                // Delete needs the presenter, the model and the model's ageModelDb all non-null;
                // if any is missing, the click is dropped.
                if (userDataPresenterJavaLangObjectNull && userDataModelJavaLangObjectNull) {


                    // userDataModel.ageModelDb
                    userDataModelAgeModelDb = userDataModel.getAgeModelDb();
                    // userDataModel.ageModelDb != null
                    userDataModelAgeModelDbJavaLangObjectNull = (userDataModelAgeModelDb) != (null);
                    if (userDataModelAgeModelDbJavaLangObjectNull) {


                        // position is the boxed Integer as stored, so it is null if setPosition
                        // was never called.
                        userDataPresenter.onDeleteClick(userDataModelAgeModelDb.getId(), position, swipeLayoutOpen);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): swipeListener
        flag 1 (0x2L): position
        flag 2 (0x4L): userDataPresenter
        flag 3 (0x8L): userDataModel
        flag 4 (0x10L): swipeLayoutOpen
        flag 5 (0x20L): null
        flag 6 (0x40L): !userDataModel.remainingYears.equalsIgnoreCase("0 Years")
        flag 7 (0x80L): userDataModel.remainingYears.equalsIgnoreCase("0 Years")
        flag 8 (0x100L): !TextUtils.isEmpty(userDataModel.ageModelDb.note)
        flag 9 (0x200L): TextUtils.isEmpty(userDataModel.ageModelDb.note)
        flag 10 (0x400L): !TextUtils.isEmpty(userDataModel.ageModelDb.endDate)
        flag 11 (0x800L): TextUtils.isEmpty(userDataModel.ageModelDb.endDate)
        flag 12 (0x1000L): !userDataModel.remainingMonths.equalsIgnoreCase("0 Months")
        flag 13 (0x2000L): userDataModel.remainingMonths.equalsIgnoreCase("0 Months")
    flag mapping end*/
}
