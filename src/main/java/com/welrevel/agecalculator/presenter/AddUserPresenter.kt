package com.welrevel.agecalculator.presenter

/**
 * MVP design pattern Presenter interface for adding a user.
 */
interface AddUserPresenter {
    /**
     * Called when the user taps the start date field.
     */
    fun onStartDateClick()
    fun onEndDateClick()

}
