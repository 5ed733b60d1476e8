package com.welrevel.agecalculator

import com.welrevel.agecalculator.activity.MainActivity
import com.welrevel.agecalculator.helper.PreferenceManager
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.DriveServer

/**
 * The README's start command: the app in its host, Robolectric (AgeManager, then MainActivity),
 * with its Drive client pointed at the Drive stand-in server on this machine. Writes what the
 * screen shows to target/screens/main.png. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = DriveServer(File("target/drive"))
        PreferenceManager.savePref(MainActivity.DRIVE_ROOT_URL, "http://127.0.0.1:${server.start(0)}/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.binding.mainScreenModel != null }
        println("Main screen: " + screenshot(activity, "main").absolutePath)
        server.stop()
    }
}
