/*
 * Declares the typed handle to the top_toolbar layout: six view fields for the toolbar's icons and
 * labels, plus a model slot and a presenter slot that a subclass fills and binds. Callers get an
 * instance through the inflate or bind factories, which pass the top_toolbar layout id to the data
 * binding library, and then hand a model and a presenter to the setters.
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
import com.welrevel.agecalculator.model.TopToolbarModel;
import com.welrevel.agecalculator.presenter.TopToolbarPresenter;

@SuppressWarnings("unchecked")
public abstract class TopToolbarBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and, being final, always refers to the same
   * view for the life of the binding.
   */
  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last model passed to setToolbarModel; the subclass reads it when it rebinds, and the
   * getter returns it, which is null until it is first set.
   */
  @Bindable
  protected TopToolbarModel mToolbarModel;

  @Bindable
  protected TopToolbarPresenter mToolbarPresenter;

  /**
   * The six views arrive already looked up from the inflated layout; the local field count passes
   * through to ViewDataBinding unchanged.
   */
  protected TopToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdd, ImageView imgSettings, ImageView imgSort, TextView tvCancel, TextView tvSave,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.imgSettings = imgSettings;
    this.imgSort = imgSort;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  public abstract void setToolbarModel(@Nullable TopToolbarModel toolbarModel);

  @Nullable
  public TopToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  public abstract void setToolbarPresenter(@Nullable TopToolbarPresenter toolbarPresenter);

  @Nullable
  public TopToolbarPresenter getToolbarPresenter() {
    return mToolbarPresenter;
  }

  /**
   * Inflates a fresh top_toolbar view tree; with attachToRoot true it is added to root, otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static TopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopToolbarBinding>inflateInternal(inflater, R.layout.top_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any container.
   */
  @NonNull
  public static TopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopToolbarBinding>inflateInternal(inflater, R.layout.top_toolbar, null, false, component);
  }

  /**
   * The view must be the root of a top_toolbar layout, because the layout id passed on below picks
   * the binding.
   */
  @NonNull
  public static TopToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopToolbarBinding)bind(component, view, R.layout.top_toolbar);
  }
}
