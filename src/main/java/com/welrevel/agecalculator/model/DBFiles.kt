package com.welrevel.agecalculator.model

/**
 * This is  database model.
 */
class DBFiles(var name: String, var mimeType: String, var path: String, var restorePath: String) {
    /**
     * Not a constructor parameter, so it stays null until set after creation.
     */
    var id: String? = null
}
