/*
 * Builds one row through UserListAdapter's own onCreateViewHolder and onBindViewHolder, then reads
 * the year, month and day views as the list would show them. A no-op presenter fills in the
 * adapter's callbacks, because these tests only bind rows and never tap them.
 */
package com.welrevel.agecalculator

import android.view.View
import android.widget.FrameLayout
import com.daimajia.swipe.SwipeLayout
import com.welrevel.agecalculator.adapter.UserListAdapter
import com.welrevel.agecalculator.database.AgeModelDb
import com.welrevel.agecalculator.databinding.ItemUserListBinding
import com.welrevel.agecalculator.model.UserDataModel
import com.welrevel.agecalculator.presenter.UserListPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The age a row shows, through UserListAdapter's bound row: fields are subtracted with 12-month
 * and 30-day borrows, and a "0 Years" or "0 Months" part is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class AgeRulesTest {

    private val presenter = object : UserListPresenter {
        override fun onEditClick(userDataModel: UserDataModel, swipeLayout: SwipeLayout) {}
        override fun onDeleteClick(id: Int, position: Int, swipeLayout: SwipeLayout) {}
    }

    /**
     * The FrameLayout only serves as the parent for inflating the row, and view type 0 is the
     * adapter's only type.
     */
    private fun row(startDate: String, endDate: String, note: String = ""): ItemUserListBinding {
        val record = AgeModelDb().apply {
            name = "Row"; this.startDate = startDate; this.endDate = endDate; this.note = note
        }
        val adapter = UserListAdapter(listOf(record), presenter)
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemUserListBinding
    }

    /** The parts that show, each as its text, joined by commas. */
    private fun shown(binding: ItemUserListBinding): String =
        listOf(binding.tvYear, binding.tvMonth, binding.tvDay)
            .filter { it.visibility == View.VISIBLE }
            .joinToString(", ") { it.text }

    @Test
    fun borrowsMonthsAndDays() {
        // Days: 10 − 15 = −5, plus 30 gives 25. Months: 3 − 8 − 1 = −6, plus 12 gives 6. Years:
        // 2024 − 2000 − 1 = 23.
        assertEquals("23 Years, 6 Months, 25 Days", shown(row("15/08/2000", "10/03/2024")))
        // A day borrow at zero months borrows a year.
        assertEquals("4 Years, 11 Months, 25 Days", shown(row("15/03/2000", "10/03/2005")))
    }

    @Test
    fun singularPartsAndZeroPartsHidden() {
        // Every part equal to 1 uses the singular word.
        assertEquals("1 Year, 1 Month, 1 Day", shown(row("01/01/2020", "02/02/2021")))
        // Years and months are both zero, so only the day part shows.
        assertEquals("4 Days", shown(row("01/01/2020", "05/01/2020")))
        // A zero day part is hidden when another part shows, but the next line shows "0 Days" when
        // every part is zero.
        assertEquals("1 Year, 2 Months", shown(row("01/01/2020", "01/03/2021")))
        assertEquals("0 Days", shown(row("01/01/2020", "01/01/2020")))
    }

    @Test
    fun aRecycledRowShowsItsDaysAgain() {
        // Both records start on 01/01/2020, and their ends differ by four days.
        val records = listOf("01/03/2021", "05/03/2021").map { end ->
            AgeModelDb().apply { name = "Row"; startDate = "01/01/2020"; endDate = end }
        }
        val adapter = UserListAdapter(records, presenter)
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("1 Year, 2 Months", shown(holder.itemUserListBinding))
        // Rebinding the same holder must make the day view visible again, after the first bind hid
        // it for a zero day count.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("1 Year, 2 Months, 4 Days", shown(holder.itemUserListBinding))
    }

    @Test
    fun futureStartWithoutEndDateShowsZero() {
        // The start date lies in the future and no end date is set, so the age is shown as "0
        // Days" and not as a negative count.
        val binding = row("01/01/2100", "")
        assertEquals("0 Days", shown(binding))
        // An empty end date and an empty note each hide their views.
        assertEquals(View.GONE, binding.tvEndDate.visibility)
        assertEquals(View.GONE, binding.tvNote.visibility)
    }

    @Test
    fun endDateAndNoteShowWhenSet() {
        val binding = row("01/01/2020", "01/03/2021", "first job")
        assertEquals(View.VISIBLE, binding.tvEndDate.visibility)
        assertEquals("01/03/2021", binding.tvEndDate.text.toString())
        assertEquals("first job", binding.tvNote.text.toString())
        assertEquals(View.VISIBLE, binding.tvNote.visibility)
    }
}
