package com.welrevel.agecalculator

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the main looper until the condition holds: database and Drive work ends on other threads.
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun latestDialogMessage(): String {
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    return dialog.findViewById<TextView>(android.R.id.message).text.toString()
}
