package com.welrevel.agecalculator.presenter

import com.welrevel.agecalculator.model.NavigationDrawerModel

/**
 * MVP design pattern Presenter interface for the navigation drawer.
 */
interface NavigationDrawerPresenter {

     /**
      * Receives the drawer entry that was tapped.
      */
     fun onNavigationItemClicked(navigationDrawerModel: NavigationDrawerModel)
     fun onNavHeaderClick()
}
