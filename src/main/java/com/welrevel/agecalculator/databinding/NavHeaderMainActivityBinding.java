package com.welrevel.agecalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrevel.agecalculator.R;
import com.welrevel.agecalculator.model.SideMenuModel;
import com.welrevel.agecalculator.presenter.NavigationDrawerPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the navigation drawer header and the side menu model and presenter bound into
 * them.
 */
public abstract class NavHeaderMainActivityBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView ivProfileImage;

    @NonNull
    public final TextView tvDisplayName;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginInstruction;

    /**
     * Written only through the abstract setters, so that each change can schedule a rebind.
     */
    @Bindable
    protected SideMenuModel mSideMenuModel;

    @Bindable
    protected NavigationDrawerPresenter mSideMenuPresenter;

    /**
     * The views must arrive in the order the subclass reads them from its bindings array. A
     * mismatch puts, for example, the email view in the display name field.
     */
    protected NavHeaderMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CircleImageView ivProfileImage, TextView tvDisplayName, TextView tvEmail,
                                           TextView tvLogin, TextView tvLoginInstruction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfileImage = ivProfileImage;
        this.tvDisplayName = tvDisplayName;
        this.tvEmail = tvEmail;
        this.tvLogin = tvLogin;
        this.tvLoginInstruction = tvLoginInstruction;
    }

    /**
     * Abstract so the subclass can record the change in its dirty flags along with the value.
     */
    public abstract void setSideMenuModel(@Nullable SideMenuModel sideMenuModel);

    @Nullable
    public SideMenuModel getSideMenuModel() {
        return mSideMenuModel;
    }

    public abstract void setSideMenuPresenter(@Nullable NavigationDrawerPresenter sideMenuPresenter);

    @Nullable
    public NavigationDrawerPresenter getSideMenuPresenter() {
        return mSideMenuPresenter;
    }

    /**
     * This method receives an Inflater that can be used to inflate NavHeaderMainActivityBinding
     * @param inflater reference to a LayoutInflater
     * @param parent used to set to the LayoutInflater
     * @param attach boolean flag to attach or not to attach
     * @return  instance of NavHeaderMainActivityBinding
     */
    @NonNull
    public static NavHeaderMainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attach) {
        // Uses the current default binding component from DataBindingUtil, which may be null.
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderMainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attach,
                                                       @Nullable Object component) {
        // With attach true the header is added to parent at once. With attach false, parent only
        // supplies the layout params.
        return (NavHeaderMainActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.nav_header_main_activity, parent, attach, component);
    }

    /**
     * This method receives an Inflater that can be used to inflate NavHeaderMainActivityBinding
     * @param inflater reference to a LayoutInflater
     * @return  instance of NavHeaderMainActivityBinding
     */
    @NonNull
    public static NavHeaderMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderMainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // With no parent, the layout_ attributes on the root of nav_header_main_activity are not
        // applied.
        return (NavHeaderMainActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.nav_header_main_activity, null, false, component);
    }

    /**
     * This method receives an View that can be used to bind NavHeaderMainActivityBinding
     * @param view reference to a View
     * @return  instance of ViewDataBinding
     */
    @NonNull
    public static NavHeaderMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of nav_header_main_activity for the cast to hold.
        return (NavHeaderMainActivityBinding)bind(component, view, R.layout.nav_header_main_activity);
    }
}
