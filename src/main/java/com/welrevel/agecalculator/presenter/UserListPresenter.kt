package com.welrevel.agecalculator.presenter

import com.daimajia.swipe.SwipeLayout
import com.welrevel.agecalculator.model.UserDataModel

/**
 * MVP design pattern Presenter interface for the user list.
 */
interface UserListPresenter {
    /**
     * Passes the swiped row's SwipeLayout along with its data.
     */
    fun onEditClick(userDataModel: UserDataModel, swipeLayout: SwipeLayout)
    /**
     * The id identifies the record, and the position is the row's index.
     */
    fun onDeleteClick(id: Int,position:Int,swipeLayout: SwipeLayout)
}
