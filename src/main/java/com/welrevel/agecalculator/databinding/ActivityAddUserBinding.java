/*
 * Binding for the add-record screen as callers see it: the layout's named views as final fields,
 * four variables with getters, and static inflate and bind entry points. The subclass supplies the
 * setters and the rebinding, while this class only stores the views and the variable fields those
 * setters write.
 */
package com.welrevel.agecalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.welrevel.agecalculator.R;
import com.welrevel.agecalculator.database.AgeModelDb;
import com.welrevel.agecalculator.model.TopToolbarModel;
import com.welrevel.agecalculator.presenter.AddUserPresenter;
import com.welrevel.agecalculator.presenter.TopToolbarPresenter;

/**
 * Binding for activity_add_user: the record's fields, the end-date checkbox, the toolbar include
 * and the ad. The setters are left to the subclass, which also marks the binding dirty.
 */
public abstract class ActivityAddUserBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final CheckBox chEndDate;
    @NonNull
    public final ConstraintLayout containerMain;
    @NonNull
    public final EditText etEndDate;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etNote;
    @NonNull
    public final EditText etStartDate;
    /**
     * A binding rather than a view: the included toolbar has its own binding, and the subclass
     * fills its variables from mToolbarModel and mToolbarPresenter.
     */
    @NonNull
    public final TopToolbarBinding topToolbar;
    /**
     * The four variable fields start null and the getters return them as they are, so a caller
     * sees null until the matching setter runs.
     */
    @Bindable
    protected AgeModelDb mAgeModel;
    @Bindable
    protected AddUserPresenter mPresenter;
    @Bindable
    protected TopToolbarModel mToolbarModel;
    @Bindable
    protected TopToolbarPresenter mToolbarPresenter;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 1.
     */
    protected ActivityAddUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView, CheckBox chEndDate, ConstraintLayout containerMain, EditText etEndDate,
            EditText etName, EditText etNote, EditText etStartDate, TopToolbarBinding topToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.chEndDate = chEndDate;
        this.containerMain = containerMain;
        this.etEndDate = etEndDate;
        this.etName = etName;
        this.etNote = etNote;
        this.etStartDate = etStartDate;
        this.topToolbar = topToolbar;
        // Marks topToolbar as contained in this binding, so the two are handled as one parent and
        // child.
        setContainedBinding(this.topToolbar);
    }

    @Nullable
    public AgeModelDb getAgeModel() {
        return mAgeModel;
    }

    public abstract void setAgeModel(@Nullable AgeModelDb ageModel);

    @Nullable
    public AddUserPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable AddUserPresenter presenter);

    @Nullable
    public TopToolbarModel getToolbarModel() {
        return mToolbarModel;
    }

    public abstract void setToolbarModel(@Nullable TopToolbarModel toolbarModel);

    @Nullable
    public TopToolbarPresenter getToolbarPresenter() {
        return mToolbarPresenter;
    }

    public abstract void setToolbarPresenter(@Nullable TopToolbarPresenter toolbarPresenter);

    @NonNull
    public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view is not added to root, which then only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityAddUserBinding>inflateInternal(inflater, R.layout.activity_add_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through the app's mapper, which checks the view's tag against activity_add_user and
     * throws when the tag names another layout.
     */
    public static ActivityAddUserBinding bind(@NonNull View view) {
        return (ActivityAddUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_user);
    }
}
