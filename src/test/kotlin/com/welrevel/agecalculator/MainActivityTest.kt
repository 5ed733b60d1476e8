/*
 * Drives MainActivity on a fixed-size screen with native graphics, checking the empty start
 * screen, rows bound from stored records, row swipe actions, search, sort and the navigation
 * drawer. Records are inserted through the DAO before setup, and start waits until the list shows
 * them. Rows are read from the RecyclerView's view holders, so only rows that are laid out can be
 * checked. Touch events swipe rows open, and frames are drawn while the test waits so the drawer's
 * slide can finish. Screenshots are taken of the main states.
 */
package com.welrevel.agecalculator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import com.welrevel.agecalculator.activity.AddUserActivity
import com.welrevel.agecalculator.activity.MainActivity
import com.welrevel.agecalculator.adapter.UserListAdapter
import com.welrevel.agecalculator.database.AgeModelDb
import com.welrevel.agecalculator.database.AppDatabase
import com.welrevel.agecalculator.databinding.ItemNavigationDrawerBinding
import com.welrevel.agecalculator.databinding.ItemUserListBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode draws real pixels for the screenshots and drawUntil, and the qualifiers fix
 * the screen size: 360dp at xhdpi (density 2) is 720 px wide, so layout and swipe distances are
 * the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getDatabase(app).ageModelDao()

    @After
    fun closeDatabase() = AppDatabase.closeDatabase()

    /**
     * A record made without an end date or note stores both as empty strings, the form the row
     * treats as unset.
     */
    private fun record(name: String, startDate: String, endDate: String = "", note: String = "") =
        AgeModelDb().apply {
            this.name = name; this.startDate = startDate; this.endDate = endDate; this.note = note
        }

    private fun start(vararg records: AgeModelDb): ActivityController<MainActivity> {
        io { records.forEach { dao.insertAgeModel(it) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The list loads after setup returns. The wait covers both the screen model being bound
        // and one row per inserted record.
        waitFor { controller.get().binding.mainScreenModel != null && rowCount(controller.get()) == records.size }
        return controller
    }

    /**
     * childCount counts only the row views that are attached; the few records used here all fit on
     * screen.
     */
    private fun rowCount(activity: MainActivity) = activity.binding.rvUserList.childCount

    /**
     * findViewHolderForAdapterPosition returns null for a row that isn't laid out, and this cast
     * then throws.
     */
    private fun row(activity: MainActivity, position: Int): ItemUserListBinding =
        (activity.binding.rvUserList.findViewHolderForAdapterPosition(position) as UserListAdapter.ViewHolder).itemUserListBinding

    /** The names the rows show, in order; rows not laid out yet are left out. */
    private fun names(activity: MainActivity) = (0 until activity.binding.rvUserList.adapter!!.itemCount).mapNotNull {
        (activity.binding.rvUserList.findViewHolderForAdapterPosition(it) as UserListAdapter.ViewHolder?)?.itemUserListBinding?.tvName?.text?.toString()
    }

    /** The drawer slides while the window draws, so each wait step draws a frame. */
    private fun drawUntil(activity: MainActivity, condition: () -> Boolean) = waitFor {
        val root = activity.window.decorView
        // Each check draws the whole window into an offscreen bitmap of its own size, which moves
        // the drawer animation forward.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        condition()
    }

    /** Drags the row's surface to the start with touch events, as a finger would. */
    private fun swipeOpen(binding: ItemUserListBinding) {
        val swipe = binding.swipeLayout
        val y = swipe.height / 2f
        // The touch starts 20 px from the row's right edge and moves left by 60, 200 and then 300
        // px before lifting.
        val x = swipe.width - 20f
        val time = SystemClock.uptimeMillis()
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -60f,
                MotionEvent.ACTION_MOVE to -200f, MotionEvent.ACTION_MOVE to -300f, MotionEvent.ACTION_UP to -300f)) {
            // Every event uses the same down time and event time, with no meta keys pressed.
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x + dx, y, 0))
        }
        // When the swipe is fully open, the surface child at index 1 has moved left by exactly the
        // width of the swipe button panel.
        assertEquals(-binding.btnSwipe.width.toFloat(), swipe.getChildAt(1).translationX)
    }

    @Test
    fun emptyListShowsTheStartScreen() {
        val activity = start().get()
        val binding = activity.binding
        // Without records the search view is hidden, and the start-screen hints and the "no data"
        // text show.
        assertEquals(View.GONE, binding.searchView.visibility)
        for (view in listOf(binding.tvTapOn, binding.tvInfo, binding.tvNoData, binding.adView,
                binding.topToolbar.imgSettings, binding.topToolbar.imgSort, binding.topToolbar.imgAdd)) {
            assertEquals(View.VISIBLE, view.visibility)
        }
        assertEquals(app.getString(R.string.app_name), binding.topToolbar.tvTitle.text.toString())
        assertEquals("Ad", binding.adView.text.toString())
        screenshot(activity, "empty_list")
    }

    @Test
    fun rowsShowRecordsWithTheirAges() {
        val activity = start(record("Alice", "15/08/2000", "10/03/2024", "graduation"),
            record("Bob", "01/01/2020")).get()
        assertEquals(View.VISIBLE, activity.binding.searchView.visibility)
        assertEquals(View.GONE, activity.binding.tvNoData.visibility)
        val alice = row(activity, 0)
        assertEquals("Alice", alice.tvName.text.toString())
        assertEquals("15/08/2000", alice.tvStartDate.text.toString())
        assertEquals("10/03/2024", alice.tvEndDate.text.toString())
        assertEquals("graduation", alice.tvNote.text.toString())
        // Same arithmetic as AgeRulesTest: 15/08/2000 to 10/03/2024 borrows a month and a year,
        // giving 23 years, 6 months and 25 days.
        assertEquals(listOf("23 Years", "6 Months", "25 Days"),
            listOf(alice.tvYear.text, alice.tvMonth.text, alice.tvDay.text).map { it.toString() })
        val bob = row(activity, 1)
        assertEquals("Bob", bob.tvName.text.toString())
        assertEquals(View.GONE, bob.tvEndDate.visibility)
        // Without an end date the age runs to today, so only the shape of the year text is
        // checked.
        assertTrue(bob.tvYear.text.toString().matches(Regex("\\d+ Years")))
        screenshot(activity, "list")
    }

    @Test
    fun deleteFromASwipedRowRemovesTheRecord() {
        val activity = start(record("Alice", "15/08/2000"), record("Bob", "01/01/2020")).get()
        val alice = row(activity, 0)
        swipeOpen(alice)
        alice.btnDelete.performClick()
        // The delete must remove the record from both the visible list and the database.
        waitFor { rowCount(activity) == 1 }
        assertEquals(listOf("Bob"), names(activity))
        assertEquals(listOf("Bob"), io { dao.getAllAgeData() }.map { it.name })
    }

    @Test
    fun editFromASwipedRowOpensTheRecord() {
        val activity = start(record("Alice", "15/08/2000")).get()
        val alice = row(activity, 0)
        swipeOpen(alice)
        alice.btnEdit.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AddUserActivity::class.java.name, intent.component!!.className)
        assertEquals(app.getString(R.string.btn_edit), intent.getStringExtra("buttonType"))
        assertEquals("Alice", (intent.getSerializableExtra("Age Model") as AgeModelDb).name)
        // After the edit tap, the row's surface is back at translation 0, so the row has closed.
        assertEquals(0f, alice.swipeLayout.getChildAt(1).translationX)
    }

    @Test
    fun addedRecordShowsOnReturn() {
        val controller = start()
        val activity = controller.get()
        activity.binding.topToolbar.imgAdd.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(app.getString(R.string.add_record), intent.getStringExtra("buttonType"))

        // The main screen is paused while the add screen runs. The test then expects the record
        // saved meanwhile to appear after resume.
        controller.pause()
        val add = Robolectric.buildActivity(AddUserActivity::class.java, intent).setup().get()
        add.binding.etName.setText("Dora")
        // The start date is typed straight into the field, without going through the picker.
        add.binding.etStartDate.setText("02/02/2002")
        add.binding.topToolbar.tvSave.performClick()
        waitFor { add.isFinishing }
        controller.resume()
        waitFor { rowCount(activity) == 1 }
        assertEquals(listOf("Dora"), names(activity))
    }

    @Test
    fun searchFiltersByName() {
        val activity = start(record("Alice", "15/08/2000"), record("Bob", "01/01/2020"),
            record("Malcolm", "01/01/2010")).get()
        // The filter ignores case: "AL" matches the start of "Alice" and the middle of "Malcolm",
        // but not "Bob".
        activity.binding.searchView.setQuery("AL", false)
        waitFor { rowCount(activity) == 2 }
        assertEquals(listOf("Alice", "Malcolm"), names(activity))
        activity.binding.searchView.setQuery("", false)
        waitFor { rowCount(activity) == 3 }
    }

    @Test
    fun sortOrdersByNameThenReverses() {
        // The first tap must sort ignoring case, because a case-sensitive sort would put lowercase
        // "bob" after "Carl". The second tap reverses that order.
        val activity = start(record("bob", "01/01/2020"), record("Carl", "01/01/2010"),
            record("Alice", "15/08/2000")).get()
        activity.binding.topToolbar.imgSort.performClick()
        waitFor { names(activity) == listOf("Alice", "bob", "Carl") }
        activity.binding.topToolbar.imgSort.performClick()
        waitFor { names(activity) == listOf("Carl", "bob", "Alice") }
    }

    @Test
    fun drawerListsItsItemsAndATapClosesIt() {
        val activity = start().get()
        val binding = activity.binding
        binding.topToolbar.imgSettings.performClick()
        // The drawer only reaches its open state as frames are drawn, so a plain wait would not
        // see it open.
        drawUntil(activity) { binding.drawerLayout.isDrawerOpen(GravityCompat.START) }
        assertEquals(View.VISIBLE, binding.navDrawerHeader.tvLogin.visibility)
        assertEquals(View.GONE, binding.navDrawerHeader.tvEmail.visibility)

        val items = drawerItems(activity)
        // The drawer lists exactly these four items, in this order.
        assertEquals(listOf(R.string.backup, R.string.restore, R.string.delete_backup, R.string.remove_ads).map { app.getString(it) },
            items.map { ItemNavigationDrawerBinding.bind(it).tvItem.text.toString() })
        screenshot(activity, "drawer")

        // Item 0 is backup. Tapping it closes the drawer, and because no account is signed in, it
        // starts the sign-in request first.
        items[0].performClick()
        drawUntil(activity) { !binding.drawerLayout.isDrawerVisible(GravityCompat.START) }
        // Backup while signed out starts sign-in first.
        assertEquals(MainActivity.REQUEST_CODE_SIGN_IN, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }
}
