/*
 * Callbacks reporting whether a drive database restore finished or failed.
 */
package com.welrevel.agecalculator.helper

interface RestoreListener {

    fun onRestoreComplete()

    fun onRestoreFailed()
}
