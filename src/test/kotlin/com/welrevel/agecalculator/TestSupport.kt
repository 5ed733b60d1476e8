package com.welrevel.agecalculator

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevel.agecalculator.activity.MainActivity
import com.welrevel.agecalculator.databinding.ItemNavigationDrawerBinding
import android.widget.TextView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the main looper, frames included, until the condition holds: database and Drive work ends
 * on other threads.
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
}

/** Tests run on the main thread, where Room refuses queries. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

fun latestDialogMessage(): String {
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    return dialog.findViewById<TextView>(android.R.id.message).text.toString()
}

/** Draws what the activity's window shows into target/screens/NAME.png and returns the file. */
fun screenshot(activity: Activity, name: String): File {
    val root: View = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/screens/$name.png")
    file.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** The drawer's rows, in order. */
fun drawerItems(activity: MainActivity): List<View> {
    val list = (activity.binding.navDrawerHeader.root.parent as ViewGroup).getChildAt(1) as RecyclerView
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun tapDrawerItem(activity: MainActivity, text: Int) = drawerItems(activity)
    .single { ItemNavigationDrawerBinding.bind(it).tvItem.text == activity.getString(text) }.performClick()
