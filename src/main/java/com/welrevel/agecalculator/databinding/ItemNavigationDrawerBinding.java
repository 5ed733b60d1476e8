/*
 * Declares the binding for one navigation drawer row. Fields expose its icon, label and a plain
 * view, and two bindable variables hold the row's model and the presenter that handles clicks. The
 * setters are abstract, so the subclass decides how a change reaches the views, while the getters
 * return the stored values. Static inflate and bind methods build instances from the
 * item_navigation_drawer layout.
 */
package com.welrevel.agecalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrevel.agecalculator.R;
import com.welrevel.agecalculator.model.NavigationDrawerModel;
import com.welrevel.agecalculator.presenter.NavigationDrawerPresenter;

public abstract class ItemNavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final View view;

  /**
   * Presenter that receives row clicks. The subclass skips the click when it is null.
   */
  @Bindable
  protected NavigationDrawerPresenter mNavigationClickPresenter;

  /**
   * Row data; the subclass reads the icon resource and label text from it when the row is bound.
   */
  @Bindable
  protected NavigationDrawerModel mModel;

  /**
   * Stores the views the subclass located and passes the local field count through to the base
   * class.
   */
  protected ItemNavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItem, TextView tvItem, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
    this.tvItem = tvItem;
    this.view = view;
  }

  public NavigationDrawerPresenter getNavigationClickPresenter() {
    return mNavigationClickPresenter;
  }

  /**
   * Abstract: the subclass stores the presenter, marks it dirty and requests a rebind.
   */
  public abstract void setNavigationClickPresenter(
      @Nullable NavigationDrawerPresenter navigationClickPresenter);

  public NavigationDrawerModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable NavigationDrawerModel model);

  /**
   * Uses the default binding component. root supplies the layout parameters and attachToRoot
   * decides whether the row is added to it.
   */
  @NonNull
  public static ItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNavigationDrawerBinding>inflateInternal(inflater, R.layout.item_navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNavigationDrawerBinding>inflateInternal(inflater, R.layout.item_navigation_drawer, null, false, component);
  }

  /**
   * Binds an existing row view; the cast assumes the view was inflated from
   * item_navigation_drawer.
   */
  public static ItemNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNavigationDrawerBinding)bind(component, view, R.layout.item_navigation_drawer);
  }
}
