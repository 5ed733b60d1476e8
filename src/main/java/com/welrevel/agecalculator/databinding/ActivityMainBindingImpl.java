/*
 * Implements the main activity binding. Static tables tell mapBindings where the two included
 * layouts and the id-only views sit in its index array, and the constructor casts entries of that
 * array into the inherited fields. Each variable setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the
 * lock, updates only views whose mask overlaps them, then pushes the toolbar and drawer-header
 * variables into the nested bindings and runs them. Bit 0x200, set by invalidateAll, is in every
 * mask, so one invalidate refreshes everything.
 */
package com.welrevel.agecalculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrevel.agecalculator.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: indices 0 to 8 hold views of this layout, 9 and 10 the two included
        // bindings, and 11 to 14 views found by id. The same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar layout is included inside the view at index 1 (containerMain) and its
        // binding lands at index 9; the drawer header is included inside index 7 and lands at
        // index 10.
        sIncludes.setIncludes(1, 
            new String[] {"top_toolbar"},
            new int[] {9},
            new int[] {R.layout.top_toolbar});
        sIncludes.setIncludes(7, 
            new String[] {"nav_header_main_activity"},
            new int[] {10},
            new int[] {R.layout.nav_header_main_activity});
        // Views reached only through their resource id are mapped to indices 11 to 14, so they can
        // still be exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 11);
        sViewsWithIds.put(R.id.progressBarMain, 12);
        sViewsWithIds.put(R.id.navigationView, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * mboundView8 has no public field but is the drawer list that receives the navigation drawer
     * adapter in executeBindings.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 15-entry array using the include and id
        // tables; the private constructor then casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 watches the toolbar binding and slot 1 the drawer
        // header binding, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.welrevel.agecalculator.databinding.NavHeaderMainActivityBinding) bindings[10]
            , (com.google.android.material.navigation.NavigationView) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.SearchView) bindings[5]
            , (com.welrevel.agecalculator.databinding.TopToolbarBinding) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate these views while mapping, so the views no longer carry
        // them.
        this.containerMain.setTag(null);
        this.drawerLayout.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvUserList.setTag(null);
        this.searchView.setTag(null);
        this.tvInfo.setTag(null);
        this.tvNoData.setTag(null);
        this.tvTapOn.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll makes the first
        // executeBindings push every variable, including ones still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x200 alone is enough, because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x200L;
        }
        // The nested bindings are invalidated too, so a full refresh also reaches the toolbar and
        // drawer header.
        topToolbar.invalidateAll();
        navDrawerHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topToolbar.hasPendingBindings()) {
            return true;
        }
        if (navDrawerHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setNavigationDrawerAdapter((com.welrevel.agecalculator.adapter.NavigationDrawerAdapter) variable);
        }
        else if (11 == variableId) {
            setAgeListAdapter((com.welrevel.agecalculator.adapter.UserListAdapter) variable);
        }
        else if (7 == variableId) {
            setSideMenuModel((com.welrevel.agecalculator.model.SideMenuModel) variable);
        }
        else if (4 == variableId) {
            setToolbarModel((com.welrevel.agecalculator.model.TopToolbarModel) variable);
        }
        else if (1 == variableId) {
            setMainScreenModel((com.welrevel.agecalculator.model.MainScreenModel) variable);
        }
        else if (3 == variableId) {
            setToolbarPresenter((com.welrevel.agecalculator.presenter.TopToolbarPresenter) variable);
        }
        else if (12 == variableId) {
            setSideMenuPresenter((com.welrevel.agecalculator.presenter.NavigationDrawerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigationDrawerAdapter(@Nullable com.welrevel.agecalculator.adapter.NavigationDrawerAdapter NavigationDrawerAdapter) {
        // Every setter works in the same order: store the value, set its own dirty bit under the
        // lock, notify observers with its variable id, then request a rebind. This one sets 0x4,
        // which executeBindings matches with mask 0x204 to replace the drawer list adapter.
        this.mNavigationDrawerAdapter = NavigationDrawerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAgeListAdapter(@Nullable com.welrevel.agecalculator.adapter.UserListAdapter AgeListAdapter) {
        this.mAgeListAdapter = AgeListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setSideMenuModel(@Nullable com.welrevel.agecalculator.model.SideMenuModel SideMenuModel) {
        this.mSideMenuModel = SideMenuModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setToolbarModel(@Nullable com.welrevel.agecalculator.model.TopToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets 0x40; all four visibility values in executeBindings use mask 0x240, so changing the
     * model refreshes them together.
     */
    public void setMainScreenModel(@Nullable com.welrevel.agecalculator.model.MainScreenModel MainScreenModel) {
        this.mMainScreenModel = MainScreenModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setToolbarPresenter(@Nullable com.welrevel.agecalculator.presenter.TopToolbarPresenter ToolbarPresenter) {
        this.mToolbarPresenter = ToolbarPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSideMenuPresenter(@Nullable com.welrevel.agecalculator.presenter.NavigationDrawerPresenter SideMenuPresenter) {
        this.mSideMenuPresenter = SideMenuPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topToolbar.setLifecycleOwner(lifecycleOwner);
        navDrawerHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopToolbar((com.welrevel.agecalculator.databinding.TopToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNavDrawerHeader((com.welrevel.agecalculator.databinding.NavHeaderMainActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopToolbar(com.welrevel.agecalculator.databinding.TopToolbarBinding TopToolbar, int fieldId) {
        // Only fieldId 0 counts as a change; returning true lets the base class schedule a rebind,
        // and other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavDrawerHeader(com.welrevel.agecalculator.databinding.NavHeaderMainActivityBinding NavDrawerHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of 0 apply when mainScreenModel is null. 0 is View.VISIBLE, so with a null
        // model the search view and all three text views become visible.
        int androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelAddInfo = 0;
        com.welrevel.agecalculator.adapter.NavigationDrawerAdapter navigationDrawerAdapter = mNavigationDrawerAdapter;
        int androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelNoData = 0;
        com.welrevel.agecalculator.adapter.UserListAdapter ageListAdapter = mAgeListAdapter;
        com.welrevel.agecalculator.model.SideMenuModel sideMenuModel = mSideMenuModel;
        com.welrevel.agecalculator.model.TopToolbarModel toolbarModel = mToolbarModel;
        com.welrevel.agecalculator.model.MainScreenModel mainScreenModel = mMainScreenModel;
        com.welrevel.agecalculator.presenter.TopToolbarPresenter toolbarPresenter = mToolbarPresenter;
        com.welrevel.agecalculator.presenter.NavigationDrawerPresenter sideMenuPresenter = mSideMenuPresenter;
        int androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelSearch = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelAdd = 0;
    
        if ((dirtyFlags & 0x240L) != 0) {

                // The four getters must return View visibility values, because they are passed
                // straight to setVisibility below.
                if (mainScreenModel != null) {
                    // read mainScreenModel.addInfo
                    androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelAddInfo = mainScreenModel.getAddInfo();
                    // read mainScreenModel.noData
                    androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelNoData = mainScreenModel.getNoData();
                    // read mainScreenModel.search
                    androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelSearch = mainScreenModel.getSearch();
                    // read mainScreenModel.add
                    androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelAdd = mainScreenModel.getAdd();
                }
        }
        // Mask 0x204 is met when setNavigationDrawerAdapter set 0x4 or on a full refresh (0x200).
        if ((dirtyFlags & 0x204L) != 0) {

            this.mboundView8.setAdapter(navigationDrawerAdapter);
        }
        // Drawer variables are forwarded to the header binding rather than applied to views here.
        if ((dirtyFlags & 0x210L) != 0) {

            this.navDrawerHeader.setSideMenuModel(sideMenuModel);
        }
        // 0x300 is 0x100 from setSideMenuPresenter plus the full-refresh bit.
        if ((dirtyFlags & 0x300L) != 0) {

            this.navDrawerHeader.setSideMenuPresenter(sideMenuPresenter);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.rvUserList.setAdapter(ageListAdapter);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.searchView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelSearch);
            this.tvInfo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelAddInfo);
            this.tvNoData.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelNoData);
            this.tvTapOn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMMainScreenModelAdd);
        }
        // Toolbar variables flow the same way into the toolbar binding, with 0x20 for the model
        // and 0x80 for the presenter.
        if ((dirtyFlags & 0x220L) != 0) {

            this.topToolbar.setToolbarModel(toolbarModel);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.topToolbar.setToolbarPresenter(toolbarPresenter);
        }
        // Runs the nested bindings only after their variables were set above, so they render the
        // new values in this same pass.
        executeBindingsOn(topToolbar);
        executeBindingsOn(navDrawerHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
