/*
 * Holds typed references to the views of the item_user_list layout, plus five nullable values that
 * drive them: a user data model, a list presenter, an Integer position, a SwipeLayout and a swipe
 * listener. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_user_list. Where no component is passed, they fill in
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass must store each
 * value in its protected field and schedule the view update. The getters only read those fields
 * back.
 */
package com.welrevel.agecalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.welrevel.agecalculator.R;
import com.welrevel.agecalculator.model.UserDataModel;
import com.welrevel.agecalculator.presenter.UserListPresenter;

public abstract class ItemUserListBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final LinearLayout btnSwipe;

    @NonNull
    public final View dvUserList;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvYear;

    /**
     * Each bindable field stays null until its setter runs, so the matching getter returns null on
     * a freshly inflated row.
     */
    @Bindable
    protected UserDataModel mUserDataModel;

    @Bindable
    protected UserListPresenter mUserDataPresenter;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected SwipeLayout mSwipeLayoutOpen;

    @Bindable
    protected SwipeLayout.SwipeListener mSwipeListener;

    /**
     * _localFieldCount is forwarded to ViewDataBinding untouched. The twelve views arrive in the
     * order the fields are declared, and the layout root is not among them, so it is reached only
     * through getRoot().
     */
    protected ItemUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button btnDelete, Button btnEdit, LinearLayout btnSwipe, View dvUserList,
                                  SwipeLayout swipeLayout, TextView tvDay, TextView tvEndDate, TextView tvMonth,
                                  TextView tvName, TextView tvNote, TextView tvStartDate, TextView tvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnSwipe = btnSwipe;
        this.dvUserList = dvUserList;
        this.swipeLayout = swipeLayout;
        this.tvDay = tvDay;
        this.tvEndDate = tvEndDate;
        this.tvMonth = tvMonth;
        this.tvName = tvName;
        this.tvNote = tvNote;
        this.tvStartDate = tvStartDate;
        this.tvYear = tvYear;
    }

    /**
     * Declared only here; getUserDataModel reports whatever the implementing setter last stored in
     * mUserDataModel.
     */
    public abstract void setUserDataModel(@Nullable UserDataModel userDataModel);

    @Nullable
    public UserDataModel getUserDataModel() {
        return mUserDataModel;
    }

    public abstract void setUserDataPresenter(@Nullable UserListPresenter userDataPresenter);

    @Nullable
    public UserListPresenter getUserDataPresenter() {
        return mUserDataPresenter;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setSwipeLayoutOpen(@Nullable SwipeLayout swipeLayoutOpen);

    @Nullable
    public SwipeLayout getSwipeLayoutOpen() {
        return mSwipeLayoutOpen;
    }

    public abstract void setSwipeListener(@Nullable SwipeLayout.SwipeListener swipeListener);

    @Nullable
    public SwipeLayout.SwipeListener getSwipeListener() {
        return mSwipeListener;
    }

    /**
     * This method receives an Inflater that can be used to inflate ItemUserListBinding
     * @param inflater reference to a LayoutInflater
     * @param parent used to set to the LayoutInflater
     * @param attach boolean flag to attach or not to attach
     * @return  instance of ItemUserListBinding
     */
    @NonNull
    public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attach) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout. attach has an effect only when parent is non-null, in which
        // case the root is added to parent.
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attach,
                                              @Nullable Object component) {
        // The cast holds because inflateInternal is given R.layout.item_user_list, the layout this
        // class describes.
        return (ItemUserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_list, parent, attach, component);
    }

    /**
     * This method receives an Inflater that can be used to inflate ItemUserListBinding
     * @param inflater reference to a LayoutInflater
     * @return  instance of ItemUserListBinding
     */
    @NonNull
    public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Passing a null parent and false returns a detached root, so the caller must add the view
        // to a container itself.
        return (ItemUserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_list, null, false, component);
    }

    /**
     * This method receives an View that can be used to bind ItemUserListBinding
     * @param view reference to a View
     * @return  instance of ViewDataBinding
     */
    @NonNull
    public static ItemUserListBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserListBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's protected static bind with the component first and the layout id
        // last, then narrows the result to this type.
        return (ItemUserListBinding)bind(component, view, R.layout.item_user_list);
    }
}
