/*
 * Swipeable RecyclerView adapter that lists saved AgeModelDb records as years, months and days.
 * bind parses the record's dd/MM/yyyy strings, picks which two dates to compare, and ageCalculate
 * turns their difference into formatted strings on a fresh UserDataModel. The row layout is then
 * bound to that model, the presenter, the position and the swipe listener. preSwipes is shared by
 * all rows, so releasing a swipe on one row closes whichever row was swiped before.
 */
package com.welrevel.agecalculator.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.welrevel.agecalculator.R
import com.welrevel.agecalculator.database.AgeModelDb
import com.welrevel.agecalculator.databinding.ItemUserListBinding
import com.welrevel.agecalculator.model.UserDataModel
import com.welrevel.agecalculator.presenter.UserListPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * @desc [UserListAdapter] class holds the items to be displayed in the user list
 * @param userList , userListPresenter
 */
open class UserListAdapter(
    private var userList: List<AgeModelDb>,
    private var userListPresenter: UserListPresenter
) : RecyclerSwipeAdapter<UserListAdapter.ViewHolder>() {

    /**
     * Most recently released swipe layout across the whole list; null until the first swipe.
     */
    var preSwipes: SwipeLayout? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemUserListBinding =
            ItemUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemUserListBinding)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Registers this row's swipe layout with the library's item manager for this position.
        SwipeItemRecyclerMangerImpl(this).bindView(holder.itemUserListBinding.root, position)
        holder.bind(userList.get(position))
    }

    /**
     * The swipe library finds each row's SwipeLayout by this id.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout
    }

    /**
     * Inner so every holder reads and writes the adapter-wide preSwipes.
     */
    inner class ViewHolder(var itemUserListBinding: ItemUserListBinding) :
        RecyclerView.ViewHolder(itemUserListBinding.root), SwipeLayout.SwipeListener {
        override fun onClose(layout: SwipeLayout) {
        }


        // Closes the previously swiped row and remembers the current one
        override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {

            if (preSwipes != null) {
                preSwipes?.close(true)
            }
            preSwipes = layout
            // Hands the open layout to the binding so the row's click expressions can use it.
            itemUserListBinding.swipeLayoutOpen = preSwipes
            itemUserListBinding.executePendingBindings()
        }

        override fun onOpen(layout: SwipeLayout) {

        }

        override fun onStartClose(layout: SwipeLayout) {
        }

        override fun onStartOpen(layout: SwipeLayout) {

        }

        override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
        }


        fun bind(ageModel: AgeModelDb) {

            val userDataModel = UserDataModel()
            userDataModel.ageModelDb = ageModel
            // parse throws ParseException if a stored date is not in dd/MM/yyyy form.
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val startDate = formatter.parse(userDataModel.ageModelDb.startDate)
            val endDate: Date
            // A blank end date means the age runs up to today.
            if (!userDataModel.ageModelDb.endDate.isBlank()) {
                endDate = formatter.parse(userDataModel.ageModelDb.endDate)
            } else {
                endDate = Date()
            }

            // With an end date present, every branch below measures from startDate to endDate.
            if (!userDataModel.ageModelDb.endDate.isBlank()) {
                if (startDate.time < Date().time) {
                    ageCalculate(endDate, startDate, userDataModel)
                } else {
                    if (endDate.time > Date().time) {
                        ageCalculate(endDate, startDate, userDataModel)
                    } else {
                        ageCalculate(endDate, startDate, userDataModel)
                    }
                }
            } else {
                // A start date still in the future with no end date passes the same date twice,
                // giving 0 years, 0 months and 0 days.
                if (startDate.time > Date().time) {
                    ageCalculate(startDate, startDate, userDataModel)

                } else {
                    ageCalculate(Date(), startDate, userDataModel)

                }
            }

            itemUserListBinding.swipeLayoutOpen = preSwipes
            itemUserListBinding.position = adapterPosition
            itemUserListBinding.userDataPresenter = userListPresenter
            itemUserListBinding.swipeListener = this
            itemUserListBinding.userDataModel = userDataModel
            itemUserListBinding.executePendingBindings()

        }

        /**
         * Subtracts year, month and day fields separately, borrowing 12 months or 30 days when a
         * field goes negative. Example: 25/11/2000 to 10/03/2024 gives year 24; month 3 < 11 so
         * month = 12+3-11 = 4 and year 23; day 10 < 25 so day = 30+10-25 = 15 and month 3, i.e. 23
         * years, 3 months, 15 days. Another: 20/05/2020 to 10/05/2023 gives month 0, so the day
         * borrow makes month 11 and year 2.
         */
        private fun ageCalculate(
            endDate: Date,
            startDate: Date,
            userDataModel: UserDataModel
        ) {

            val calendar = Calendar.getInstance()
            calendar.time = endDate

            val toYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, hence the +1 on both dates.
            val toMonth = calendar.get(Calendar.MONTH) + 1
            val toDay = calendar.get(Calendar.DAY_OF_MONTH)

            calendar.time = startDate
            val fromYear = calendar.get(Calendar.YEAR)
            val fromMonth = calendar.get(Calendar.MONTH) + 1
            val fromDay = calendar.get(Calendar.DAY_OF_MONTH)
            var month: Int
            val day: Int
            var year: Int
            year = toYear - fromYear
            if (toMonth >= fromMonth) {
                month = toMonth - fromMonth
            } else {
                month = 12 + toMonth - fromMonth
                year -= 1
            }
            // Days are borrowed from a fixed 30-day month
            if (toDay >= fromDay) {
                day = toDay - fromDay
            } else {
                day = 30 + toDay - fromDay
                // A day borrow at month 0 borrows a year: 12 months less one.
                if (month != 0) {
                    month -= 1
                } else {
                    month = 11
                    year -= 1
                }
            }

            // Only exactly 1 uses the singular string; 0 and all other counts use the plural one.
            if (year != 1) {
                userDataModel.remainingYears =
                    String.format(
                        itemView.context.getString(R.string.remaining_years),
                        year
                    )
            } else {
                userDataModel.remainingYears =
                    String.format(
                        itemView.context.getString(R.string.remaining_year),
                        year
                    )
            }

            if (month != 1) {
                userDataModel.remainingMonths =
                    String.format(
                        itemView.context.getString(R.string.remaining_months),
                        month
                    )
            } else {
                userDataModel.remainingMonths =
                    String.format(
                        itemView.context.getString(R.string.remaining_month),
                        month
                    )
            }


            // A nonzero day count always shows the day line.
            if (day != 0) {
                itemUserListBinding.tvDay.visibility = View.VISIBLE
                if (day != 1) {
                    userDataModel.remainingDays =
                        String.format(itemView.context.getString(R.string.remaining_days), day)
                } else {
                    userDataModel.remainingDays =
                        String.format(itemView.context.getString(R.string.remaining_day), day)
                }
            } else {

                // With zero days the day line is hidden, unless years and months are zero too, so
                // an all-zero result still shows a day count.
                itemUserListBinding.tvDay.visibility =
                    if (month == 0 && year == 0) View.VISIBLE else View.GONE

                userDataModel.remainingDays =
                    String.format(itemView.context.getString(R.string.remaining_days), day)
            }


        }
    }

}
