/*
 * Picks the binding class that wraps an inflated root view, for the six layouts of this module.
 * getDataBinder checks a fixed list of layout ids in turn. It builds the first binding whose id
 * and root tag both match, and that binding's constructor then takes over the view. A null tag, or
 * a pair that fits no branch, ends in an exception rather than a null result.
 */
package com.welrevel.agecalculator;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrevel.agecalculator.databinding.ActivityAddUserBindingImpl;
import com.welrevel.agecalculator.databinding.ActivityMainBindingImpl;
import com.welrevel.agecalculator.databinding.ItemNavigationDrawerBindingImpl;
import com.welrevel.agecalculator.databinding.ItemUserListBindingImpl;
import com.welrevel.agecalculator.databinding.NavHeaderMainActivityBindingImpl;
import com.welrevel.agecalculator.databinding.TopToolbarBindingImpl;

/**
 * Maps each layout to its binding class. The root's tag must name the same layout, so a view of
 * another layout is refused.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once. Each branch compares it with equals against a literal, so a tag
        // that is not a String never matches and falls through to the final throw.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: layoutId activity_main with tag "layout/activity_main_0" returns
        // ActivityMainBindingImpl, while the same id with tag "layout/top_toolbar_0" skips every
        // branch and reaches the IllegalArgumentException.
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_add_user && "layout/activity_add_user_0".equals(tag)) {
            return new ActivityAddUserBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_user_list && "layout/item_user_list_0".equals(tag)) {
            return new ItemUserListBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_navigation_drawer && "layout/item_navigation_drawer_0".equals(tag)) {
            return new ItemNavigationDrawerBindingImpl(component, view);
        }
        if (layoutId == R.layout.nav_header_main_activity && "layout/nav_header_main_activity_0".equals(tag)) {
            return new NavHeaderMainActivityBindingImpl(component, view);
        }
        if (layoutId == R.layout.top_toolbar && "layout/top_toolbar_0".equals(tag)) {
            return new TopToolbarBindingImpl(component, view);
        }
        // The message carries both the numeric layout id and the received tag, the two values
        // needed to see which pair failed.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
}
