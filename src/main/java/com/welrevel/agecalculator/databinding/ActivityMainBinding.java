/*
 * Declares the binding for the main activity layout. Final fields expose its views and two nested
 * bindings, the top toolbar and the drawer header, and protected fields hold seven bindable
 * variables. Static inflate and bind methods create instances from the activity_main layout. The
 * setters are abstract, so a subclass decides how a new value marks views for rebinding, while the
 * getters return the stored field unchanged. The constructor registers both nested bindings as
 * contained bindings of this one.
 */
package com.welrevel.agecalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.welrevel.agecalculator.R;
import com.welrevel.agecalculator.adapter.NavigationDrawerAdapter;
import com.welrevel.agecalculator.adapter.UserListAdapter;
import com.welrevel.agecalculator.model.MainScreenModel;
import com.welrevel.agecalculator.model.SideMenuModel;
import com.welrevel.agecalculator.model.TopToolbarModel;
import com.welrevel.agecalculator.presenter.NavigationDrawerPresenter;
import com.welrevel.agecalculator.presenter.TopToolbarPresenter;

/**
 * Abstract, so only a subclass supplies the setter bodies and the binding logic; callers obtain
 * instances through inflate or bind rather than the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final ConstraintLayout containerMain;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavHeaderMainActivityBinding navDrawerHeader;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBarMain;
    @NonNull
    public final RecyclerView rvUserList;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TopToolbarBinding topToolbar;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTapOn;
    /**
     * Bindable variables: the subclass setter stores each one here and the matching getter reads
     * it back unchanged. Every setter accepts null.
     */
    @Bindable
    protected UserListAdapter mAgeListAdapter;
    @Bindable
    protected MainScreenModel mMainScreenModel;
    @Bindable
    protected NavigationDrawerAdapter mNavigationDrawerAdapter;
    @Bindable
    protected SideMenuModel mSideMenuModel;
    @Bindable
    protected NavigationDrawerPresenter mSideMenuPresenter;
    @Bindable
    protected TopToolbarModel mToolbarModel;
    @Bindable
    protected TopToolbarPresenter mToolbarPresenter;

    /**
     * _localFieldCount is passed to the base class, which uses it to size the observed slots. The
     * subclass passes view references it has already located in the inflated hierarchy, and this
     * constructor stores them without checks.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView, ConstraintLayout containerMain, DrawerLayout drawerLayout,
            NavHeaderMainActivityBinding navDrawerHeader, NavigationView navigationView,
            ProgressBar progressBar, ProgressBar progressBarMain, RecyclerView rvUserList,
            SearchView searchView, TopToolbarBinding topToolbar, TextView tvInfo, TextView tvNoData,
            TextView tvTapOn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.containerMain = containerMain;
        this.drawerLayout = drawerLayout;
        this.navDrawerHeader = navDrawerHeader;
        // Marks the header binding as nested in this one, so its change notifications and rebind
        // requests reach this binding. The toolbar binding below is registered the same way.
        setContainedBinding(this.navDrawerHeader);
        this.navigationView = navigationView;
        this.progressBar = progressBar;
        this.progressBarMain = progressBarMain;
        this.rvUserList = rvUserList;
        this.searchView = searchView;
        this.topToolbar = topToolbar;
        setContainedBinding(this.topToolbar);
        this.tvInfo = tvInfo;
        this.tvNoData = tvNoData;
        this.tvTapOn = tvTapOn;
    }

    public MainScreenModel getMainScreenModel() {
        return mMainScreenModel;
    }

    /**
     * Abstract: the subclass stores the value, flags the views that depend on it and schedules a
     * rebind; null is stored like any other value.
     */
    public abstract void setMainScreenModel(@Nullable MainScreenModel mainScreenModel);

    public TopToolbarPresenter getToolbarPresenter() {
        return mToolbarPresenter;
    }

    public abstract void setToolbarPresenter(@Nullable TopToolbarPresenter toolbarPresenter);

    public TopToolbarModel getToolbarModel() {
        return mToolbarModel;
    }

    public abstract void setToolbarModel(@Nullable TopToolbarModel toolbarModel);

    public UserListAdapter getAgeListAdapter() {
        return mAgeListAdapter;
    }

    public abstract void setAgeListAdapter(@Nullable UserListAdapter ageListAdapter);

    public NavigationDrawerAdapter getNavigationDrawerAdapter() {
        return mNavigationDrawerAdapter;
    }

    public abstract void setNavigationDrawerAdapter(
            @Nullable NavigationDrawerAdapter navigationDrawerAdapter);

    public SideMenuModel getSideMenuModel() {
        return mSideMenuModel;
    }

    public abstract void setSideMenuModel(@Nullable SideMenuModel sideMenuModel);

    public NavigationDrawerPresenter getSideMenuPresenter() {
        return mSideMenuPresenter;
    }

    public abstract void setSideMenuPresenter(@Nullable NavigationDrawerPresenter sideMenuPresenter);

    /**
     * Uses the default binding component. root supplies the layout parameters, attachToRoot
     * decides whether the inflated layout is added to it, and root may be null.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to the base class, which inflates activity_main and returns the binding object
        // that belongs to that layout.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Binds an already inflated view; the cast assumes the base class returns a binding for
     * activity_main for that view.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
