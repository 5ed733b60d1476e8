/*
 * RecyclerView adapter that renders a fixed list of drawer entries through data binding. Each row
 * inflates its generated binding once, and every bind hands that row both its item model and the
 * one shared presenter, so click handling lives in the layout's binding expressions rather than in
 * this class. The adapter keeps the list reference it was given and never calls notify itself.
 */
package com.welrevel.agecalculator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevel.agecalculator.databinding.ItemNavigationDrawerBinding
import com.welrevel.agecalculator.model.NavigationDrawerModel
import com.welrevel.agecalculator.presenter.NavigationDrawerPresenter

/**
 * @desc [NavigationDrawerAdapter] class holds the items to be displayed in the Navigation item
 * @param navigationDrawerList , navigationPresenter
 */

class NavigationDrawerAdapter(private var navigationDrawerList: List<NavigationDrawerModel>,
                              private var navigationPresenter: NavigationDrawerPresenter) :
    RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemNavigationDrawerBinding =
            ItemNavigationDrawerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemNavigationDrawerBinding)
    }

    override fun getItemCount(): Int {
        return navigationDrawerList.size
    }

    override fun onBindViewHolder(holderNavigation: ViewHolder, position: Int) {
        holderNavigation.bind(navigationDrawerList[position])
    }

    /**
     * Inner so every row can reach the adapter's single navigationPresenter.
     */
    inner class ViewHolder(private val itemNavigationDrawerBinding: ItemNavigationDrawerBinding) :
        RecyclerView.ViewHolder(itemNavigationDrawerBinding.root) {
        fun bind(navigationDrawerModel: NavigationDrawerModel) {
            itemNavigationDrawerBinding.navigationClickPresenter = navigationPresenter
            itemNavigationDrawerBinding.model = navigationDrawerModel
            // Applies the new values now rather than on the next frame, so a recycled row never
            // briefly shows the previous entry.
            itemNavigationDrawerBinding.executePendingBindings()

        }
    }

}
