/*
 * Drives AddUserActivity in the Robolectric sandbox and checks what its save button leaves in the
 * database. The activity is built from an Intent whose "buttonType" extra carries the localized
 * add or edit title, with "Age Model" carrying the record to edit. Dates are entered through the
 * DatePickerDialog that the activity shows after a field is tapped. After a save, each test waits
 * for the activity to finish before reading the table back.
 */
package com.welrevel.agecalculator

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.welrevel.agecalculator.activity.AddUserActivity
import com.welrevel.agecalculator.database.AgeModelDb
import com.welrevel.agecalculator.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddUserActivityTest {

    private val app = RuntimeEnvironment.getApplication() as AgeManager
    /**
     * This is a getter, so each use calls getDatabase again instead of keeping a DAO from a
     * database that closeDatabase has already closed.
     */
    private val dao get() = AppDatabase.getDatabase(app).ageModelDao()

    /**
     * Runs after every test so the database opened during that test is closed before the next test
     * opens its own.
     */
    @After
    fun closeDatabase() = AppDatabase.closeDatabase()

    private fun start(title: String, record: AgeModelDb? = null): AddUserActivity {
        val intent = Intent(app, AddUserActivity::class.java).putExtra("buttonType", title)
        if (record != null) intent.putExtra("Age Model", record)
        // setup() takes the activity through create, start and resume, so the binding and its
        // views exist when this returns.
        return Robolectric.buildActivity(AddUserActivity::class.java, intent).setup().get()
    }

    /** Picks a date in the date picker that the activity just showed. */
    private fun pickDate(year: Int, month: Int, day: Int) {
        // The tap on a date field must already have shown the picker, or this cast fails on the
        // previous dialog or on null.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        // The positive button fires the date-set listener, and idling the main looper runs
        // whatever that listener posted before the test reads the fields.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addSavesTheRecordAndFinishes() {
        val activity = start(app.getString(R.string.add_record))
        val binding = activity.binding
        binding.etName.setText("Alice")
        binding.etStartDate.performClick()
        // DatePicker months run from 0 to 11, so month 7 is stored as August: (2000, 7, 15)
        // becomes "15/08/2000", and (2024, 2, 10) becomes "10/03/2024".
        pickDate(2000, 7, 15)
        binding.chEndDate.performClick()
        pickDate(2024, 2, 10)
        binding.etNote.setText("graduation")
        binding.topToolbar.tvSave.performClick()
        waitFor { activity.isFinishing }

        // single() also asserts that exactly one row was written.
        val saved = io { dao.getAllAgeData() }.single()
        assertEquals("Alice", saved.name)
        assertEquals("15/08/2000", saved.startDate)
        assertEquals("10/03/2024", saved.endDate)
        assertEquals("graduation", saved.note)
        // currentDate is stamped when the record is saved, so only its dd/MM/yyyy shape is
        // checked.
        assertTrue(saved.currentDate.matches(Regex("\\d\\d/\\d\\d/\\d{4}")))
    }

    @Test
    fun aLaterStartDateMovesTheEndDateUpAndKeepsItThere() {
        val binding = start(app.getString(R.string.add_record)).binding
        binding.etStartDate.performClick()
        pickDate(2000, 0, 1)
        binding.chEndDate.performClick()
        pickDate(2005, 2, 10)
        // The new start of 20/03/2005 is later than the end of 10/03/2005, so the end field is
        // pulled up to the start.
        binding.etStartDate.performClick()
        pickDate(2005, 2, 20)
        assertEquals("20/03/2005", binding.etEndDate.text.toString())
        // An earlier start, still after the old end date, leaves the moved end date alone.
        binding.etStartDate.performClick()
        pickDate(2005, 2, 15)
        assertEquals("20/03/2005", binding.etEndDate.text.toString())
    }

    @Test
    fun saveAsksForTheNameThenTheStartDate() {
        val activity = start(app.getString(R.string.add_record))
        // Each check stops at the first field that is missing and shows only that message in a
        // dialog. The record isn't written and the screen stays open.
        activity.binding.topToolbar.tvSave.performClick()
        assertEquals(app.getString(R.string.please_enter_name), latestDialogMessage())

        activity.binding.etName.setText("Bob")
        activity.binding.topToolbar.tvSave.performClick()
        assertEquals(app.getString(R.string.enter_start_date), latestDialogMessage())
        assertFalse(activity.isFinishing)
        assertTrue(io { dao.getAllAgeData() }.isEmpty())
    }

    @Test
    fun editUpdatesTheStoredRecord() {
        io { dao.insertAgeModel(AgeModelDb().apply {
            name = "Carol"; startDate = "01/01/1990"; endDate = "01/01/2000"
        }) }
        val stored = io { dao.getAllAgeData() }.single()
        val activity = start(app.getString(R.string.btn_edit), stored)
        val binding = activity.binding
        assertEquals("Carol", binding.etName.text.toString())
        assertEquals("01/01/2000", binding.etEndDate.text.toString())
        // A stored end date opens the screen with the end-date checkbox ticked.
        assertTrue(binding.chEndDate.isChecked)

        binding.etName.setText("Caroline")
        // Unticking the checkbox clears the end date, which is saved as an empty string.
        binding.chEndDate.performClick()
        binding.topToolbar.tvSave.performClick()
        waitFor { activity.isFinishing }

        val updated = io { dao.getAllAgeData() }.single()
        // The id is unchanged and there is still a single row, so the save updated the row instead
        // of inserting a second one.
        assertEquals(stored.id, updated.id)
        assertEquals("Caroline", updated.name)
        assertEquals("01/01/1990", updated.startDate)
        assertEquals("", updated.endDate)
    }
}
