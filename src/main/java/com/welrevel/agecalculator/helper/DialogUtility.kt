package com.welrevel.agecalculator.helper

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.welrevel.agecalculator.R

object DialogUtility {

    /**
     * Shows the message with one OK button that closes the dialog.
     */
    fun showDialog(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
