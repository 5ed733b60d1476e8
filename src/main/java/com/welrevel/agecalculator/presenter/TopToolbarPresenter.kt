package com.welrevel.agecalculator.presenter

/**
 * MVP design pattern Presenter interface for the top toolbar.
 */
interface TopToolbarPresenter {

     /**
      * One callback for each toolbar button.
      */
     fun onMenuClick()
     fun onCancelClick()
     fun onAddClick()
     fun onSaveClick()
     fun onSortClick()
}
