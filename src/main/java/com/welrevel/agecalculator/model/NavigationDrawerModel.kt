package com.welrevel.agecalculator.model

/**
 * This is a model class with carries xml's resource id for reuse
 * purpose.
 */
class NavigationDrawerModel(val image: Int, val itemText: String)
