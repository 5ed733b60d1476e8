/*
 * Runs MainActivity's Drive sign-in, backup, restore and delete-backup drawer items against a
 * local DriveServer that keeps its files in a temporary directory. setUp points the app's Drive
 * root URL preference at the server's port and registers an account with AccountManager. Each test
 * then signs in through the drawer header. The server keeps each file as a .json metadata file and
 * a .bin content file with the same stem, and remoteFiles pairs them by name to check what was
 * uploaded.
 */
package com.welrevel.agecalculator

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import com.welrevel.agecalculator.activity.MainActivity
import com.welrevel.agecalculator.database.AgeModelDb
import com.welrevel.agecalculator.database.AppDatabase
import com.welrevel.agecalculator.helper.DriveUploadUtils
import com.welrevel.agecalculator.helper.PreferenceManager
import com.welrevel.agecalculator.model.DBFiles
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DriveServer

/**
 * Sign-in and the Drive jobs from the drawer, against the Drive stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class DriveTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getDatabase(app).ageModelDao()
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh storage directory and
     * server.
     */
    private val storage: File = Files.createTempDirectory("drive").toFile()
    private val server = DriveServer(storage)
    private val account = Account("ann@example.com", "com.google")

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, and start returns it for the URL. The
        // preference must be saved before the activity starts.
        PreferenceManager.savePref(MainActivity.DRIVE_ROOT_URL, "http://127.0.0.1:${server.start(0)}/")
        // The account has to exist in the shadow AccountManager for sign-in to find it, and its
        // displayName user data is what the header shows.
        shadowOf(AccountManager.get(app)).addAccount(account)
        AccountManager.get(app).setUserData(account, "displayName", "Ann Example")
        // The sandbox keeps app statics between tests: drop the files earlier tests' apps listed.
        @Suppress("UNCHECKED_CAST")
        val dbFiles = DriveUploadUtils::class.java.getDeclaredField("dbFilesList")
            .apply { isAccessible = true }.get(null) as MutableList<DBFiles>
        // dbFilesList is a private static list that other tests may have filled. Entries whose
        // path is not under this app's database directory are dropped.
        dbFiles.removeAll { it.path != app.getDatabasePath(it.name).path }
    }

    @After
    fun tearDown() {
        // The server is stopped before the database is closed. restoreWithTheServerDown has
        // already stopped it once by this point.
        server.stop()
        AppDatabase.closeDatabase()
    }

    /** The files the server keeps for the account, by name; one still being written is left out. */
    private fun remoteFiles(): Map<String, ByteArray> = storage.walk().filter { it.name.endsWith(".json") }
        .mapNotNull { meta ->
            Regex("\"name\"\\s*:\\s*\"([^\"]+)\"").find(meta.readText())?.let {
                // The .bin file shares the .json file's stem: x.json pairs with x.bin. A .json
                // file without a "name" match is skipped.
                it.groupValues[1] to File(meta.path.removeSuffix(".json") + ".bin").readBytes()
            }
        }.toMap()

    private fun start(vararg names: String): MainActivity {
        // Records are inserted before the activity starts. The wait ends once the list shows one
        // row per name.
        io { names.forEach { dao.insertAgeModel(AgeModelDb().apply { name = it; startDate = "01/01/2000" }) } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.binding.rvUserList.childCount == names.size }
        return activity
    }

    private fun signIn(activity: MainActivity) {
        // Tapping the header starts an account picker for a result. The test answers RESULT_OK
        // with the account name, and the header's email becoming visible shows the sign-in was
        // handled.
        activity.binding.navDrawerHeader.root.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name))
        waitFor { activity.binding.navDrawerHeader.tvEmail.visibility == View.VISIBLE }
    }

    private fun backUp(activity: MainActivity) {
        tapDrawerItem(activity, R.string.backup)
        // A backup counts as done when the server holds three files, among them AppDatabase and
        // AppDatabase-wal.
        waitFor { remoteFiles().size == 3 }
    }

    @Test
    fun signInShowsTheAccountInTheHeader() {
        val activity = start()
        signIn(activity)
        val header = activity.binding.navDrawerHeader
        assertEquals("ann@example.com", header.tvEmail.text.toString())
        assertEquals("Ann Example", header.tvDisplayName.text.toString())
        assertEquals(View.GONE, header.tvLogin.visibility)
        assertEquals(View.GONE, header.tvLoginInstruction.visibility)
    }

    @Test
    fun backupUploadsTheDatabaseFilesThenUpdatesThem() {
        val activity = start("Alice", "Bob")
        signIn(activity)
        backUp(activity)
        assertArrayEquals(app.getDatabasePath("AppDatabase").readBytes(), remoteFiles()["AppDatabase"])

        // The insert changes the local AppDatabase-wal. The second backup is done once the remote
        // copy matches it, and the count of .json files stays at 3, so the existing files were
        // updated and not duplicated.
        io { dao.insertAgeModel(AgeModelDb().apply { name = "Carl"; startDate = "01/01/2000" }) }
        val wal = app.getDatabasePath("AppDatabase-wal").readBytes()
        tapDrawerItem(activity, R.string.backup)
        waitFor { remoteFiles()["AppDatabase-wal"]!!.contentEquals(wal) }
        assertEquals(3, storage.walk().count { it.name.endsWith(".json") })
    }

    @Test
    fun restoreBringsBackTheBackedUpRecords() {
        val activity = start("Alice", "Bob")
        signIn(activity)
        backUp(activity)
        // The record is removed only after the backup, so a successful restore must bring it back.
        io { dao.deleteAgeData(dao.getAllAgeData().first { it.name == "Bob" }.id) }

        tapDrawerItem(activity, R.string.restore)
        // Both conditions are needed: the progress bar hides when the restore ends, and the list
        // must show both rows again.
        waitFor { activity.binding.progressBar.visibility == View.GONE && activity.binding.rvUserList.childCount == 2 }
        assertEquals(listOf("Alice", "Bob"), io { AppDatabase.getDatabase(app).ageModelDao().getAllAgeData() }.map { it.name })
    }

    @Test
    fun deleteBackupRemovesTheRemoteFilesThenRestoreFailsAndBackupUploadsAgain() {
        val activity = start("Alice")
        signIn(activity)
        backUp(activity)
        tapDrawerItem(activity, R.string.delete_backup)
        waitFor { remoteFiles().isEmpty() }

        tapDrawerItem(activity, R.string.restore)
        // The progress bar shows as soon as restore is tapped, before the failure comes back.
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        waitFor { activity.binding.progressBar.visibility == View.GONE }
        assertEquals(app.getString(R.string.restore_failed), latestDialogMessage())
        // The failed restore leaves the local records as they were.
        assertEquals(listOf("Alice"), io { dao.getAllAgeData() }.map { it.name })

        // The remote files are gone, so this backup has to create them again for the server to
        // hold three files.
        backUp(activity)
        assertArrayEquals(app.getDatabasePath("AppDatabase").readBytes(), remoteFiles()["AppDatabase"])
    }

    @Test
    fun restoreWithTheServerDownShowsTheFailure() {
        val activity = start("Alice")
        signIn(activity)
        // Stopping the server before restore makes the Drive request fail, and the failure dialog
        // appears once the progress bar hides.
        server.stop()
        tapDrawerItem(activity, R.string.restore)
        waitFor { activity.binding.progressBar.visibility == View.GONE }
        assertEquals(app.getString(R.string.restore_failed), latestDialogMessage())
    }
}
