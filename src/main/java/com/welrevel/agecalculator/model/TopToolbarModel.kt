package com.welrevel.agecalculator.model

/**
 * This is a model class with carries xml's resource id for reuse
 * purpose.
 */
class TopToolbarModel(var menu: Int, var cancel: Int, var title: Int, var strTitle: String, var sort: Int, var save: Int)
