package com.welrevel.agecalculator.model

/**
 * This is a model class with carries xml's resource id for reuse
 * purpose.
 */
class MainScreenModel(var search: Int, var add: Int, var addInfo: Int, var noData: Int)
