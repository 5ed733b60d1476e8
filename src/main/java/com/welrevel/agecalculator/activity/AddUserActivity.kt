/*
 * Provides the screen for creating or editing one entry with a name, a start date and an optional
 * end date. onCreate binds the layout, takes an existing model from the intent or starts an empty
 * one, seeds the millisecond start and end values from its dd/MM/yyyy strings, and installs one
 * date-set listener. Both date pickers reuse the same Calendar and listener, and
 * currentSelectedEditText, set just before a picker opens, decides which field receives the chosen
 * date. Saving runs validate, which chooses insert or update by comparing the intent's button
 * title with the edit label. Both paths write on the IO dispatcher and then finish the activity on
 * Main.
 */
package com.welrevel.agecalculator.activity

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.welrevel.agecalculator.AgeManager
import com.welrevel.agecalculator.R
import com.welrevel.agecalculator.database.AgeModelDb
import com.welrevel.agecalculator.database.AppDatabase
import com.welrevel.agecalculator.databinding.ActivityAddUserBinding
import com.welrevel.agecalculator.helper.Common
import com.welrevel.agecalculator.helper.DialogUtility
import com.welrevel.agecalculator.helper.PreferenceManager
import com.welrevel.agecalculator.presenter.AddUserPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own coroutine scope, data-binding presenter and editor-action listener for the name
 * field.
 */
class AddUserActivity : BaseActivity(), AddUserPresenter, CoroutineScope, TextView.OnEditorActionListener {

    //-------------------------------------------------
    //---------------- Global declaration -------------
    //-------------------------------------------------

    lateinit var binding: ActivityAddUserBinding

    /**
     * Shared by both date pickers and assigned in onCreate, so the pickers must not be opened
     * before onCreate runs.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Holds the "buttonType" extra, which validate compares with the edit button label to choose
     * between update and insert.
     */
    private var title: String? = null

    lateinit var db: AppDatabase

    /**
     * Epoch milliseconds, with 0 meaning no date has been parsed or picked yet; these are compared
     * in the date-set listener.
     */
    private var startDate = 0L
    private var endDate = 0L

    /**
     * Loaded from the "Count" preference and increased only after a successful insert, never after
     * an update.
     */
    var count: Int = 0

    enum class CurrentSelectedEditText {
        START_DATE, END_DATE
    }

    /**
     * Stays null until a picker opens; if the listener fired while it was null, neither date would
     * change.
     */
    private var currentSelectedEditText: CurrentSelectedEditText? = null

    private val job: CompletableJob = Job()
    /**
     * Every coroutine launched here runs on the main thread with job as its parent.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    /**
     * Reused by both pickers: each picker sets its time before opening, and the listener then
     * writes only year, month and day into it. The time of day therefore carries over, either
     * midnight from a parsed string or the current time from Date().
     */
    private val c = Calendar.getInstance()
    /**
     * For example, "05/03/2020" parses to 5 March 2020 at local midnight.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    //-------------------------------------------------
    //---------------- Global declaration end --------
    //-------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_user)
        title = intent.getStringExtra("buttonType")
        val toolbarModel = getToolBarModel(title)
        toolbarModel.title = View.VISIBLE
        toolbarModel.cancel = View.VISIBLE
        toolbarModel.save = View.VISIBLE
        binding.toolbarModel = toolbarModel
        binding.toolbarPresenter = this
        binding.presenter = this
        // Falls back to a new empty model when no "Age Model" extra was passed.
        binding.ageModel =
            intent.getSerializableExtra("Age Model") as AgeModelDb? ?: AgeModelDb()

        binding.ageModel?.let {
            if (it.startDate.isNotBlank())
                // Blank strings are skipped, so a new entry keeps startDate and endDate at 0.
                startDate = dateFormat.parse(it.startDate).time
            if (it.endDate.isNotBlank())
                endDate = dateFormat.parse(it.endDate).time
            // Set before setCheckboxListener is attached, so this initial check does not open the
            // end-date picker.
            binding.chEndDate.isChecked = it.endDate.isNotBlank()
            binding.etEndDate.isEnabled = it.endDate.isNotBlank()
            binding.etEndDate.isClickable = it.endDate.isNotBlank()
        }

        binding.etName.setOnEditorActionListener(this)

        db = AppDatabase.getDatabase(this)
        Log.d("TAG", "purchased --> " + AgeManager.billingProcessor.isPurchased("removeads"))
        showAdUnlessPurchased(binding.adView)

        // This listener will be invoked on the OK button click.
        dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            c[Calendar.YEAR] = year
            c[Calendar.MONTH] = month
            c[Calendar.DAY_OF_MONTH] = dayOfMonth

            if (currentSelectedEditText == CurrentSelectedEditText.START_DATE) {
                startDate = c.timeInMillis
                binding.etStartDate.setText(dateFormat.format(c.time))
                // If the new start date falls after the current end date, the end date is moved up
                // to the start date. This only happens when an end date is already filled in.
                if ((startDate > endDate) && binding.etEndDate.text.isNotBlank()) {
                    // For example, with an end date of 10/01/2020, choosing a start date of
                    // 15/01/2020 sets the end date to 15/01/2020 as well.
                    endDate = startDate
                    binding.etEndDate.setText(dateFormat.format(c.time))
                }
            } else if (currentSelectedEditText == CurrentSelectedEditText.END_DATE) {
                endDate = c.timeInMillis
                binding.etEndDate.setText(dateFormat.format(c.time))
            }
        }

        // The stored preference is read as a Number and then converted to Int.
        count = (PreferenceManager.getPref("Count", 0) as Number).toInt()

        setCheckboxListener()

        // Hide the ad while the soft keyboard is shown
        binding.containerMain.viewTreeObserver.addOnGlobalLayoutListener {
            // When the soft keyboard is open, the container shrinks, so the root height minus the
            // container height grows. At density 2.0, the 200dp threshold is 400 px.
            val heightDiff = binding.containerMain.rootView.height - binding.containerMain.height

            if (AgeManager.billingProcessor.isPurchased("removeads")) {
                binding.adView.visibility = View.GONE
            } else {
                if (heightDiff > dpToPx(this, 200f)) {
                    binding.adView.visibility = View.GONE
                } else {
                    binding.adView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setCheckboxListener() {
        binding.chEndDate.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etEndDate.isClickable = true
                binding.etEndDate.isEnabled = true
                showEndDatePicker()
            } else {
                binding.etEndDate.isClickable = false
                binding.etEndDate.isEnabled = false
                // Clearing both the field and the model's endDate means a save after unchecking
                // stores no end date.
                binding.etEndDate.setText("")
                binding.ageModel?.endDate = ""
            }
        }
    }

    /**
     * Converts using the display density; for example, 200dp at density 3.0 gives 600 px.
     */
    private fun dpToPx(context: Context, valueInDp: Float): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics)
    }

    //-------------------------------------------------
    //---------------- WIDGET CLICK EVENT -------------
    //-------------------------------------------------

    private fun validate() {
        // Checks run in order and stop at the first failure: the name first, then the start date;
        // only that one dialog is shown.
        if (binding.ageModel?.name?.isBlank()!!) {
            val message = getString(R.string.please_enter_name)
            DialogUtility.showDialog(this, message)
            binding.etName.requestFocus()
        } else if (binding.ageModel?.startDate?.isBlank()!!) {
            val message = getString(R.string.enter_start_date)
            DialogUtility.showDialog(this, message)
            binding.etStartDate.requestFocus()
        } else {
            if (title == getString(R.string.btn_edit))
                updateData()
            else
                insertRecord()
        }
    }

    private fun insertRecord() {
        // Marks local data as changed before the write is launched.
        PreferenceManager.savePref("Is Synced", false)
        binding.ageModel?.currentDate = dateFormat.format(Date())
        launch {
            withContext(Dispatchers.IO) {
                binding.ageModel?.let {
                    db.ageModelDao().insertAgeModel(it)
                }
            }
            // Runs back on Main after the IO insert returns, so the count and finish happen only
            // once the insert call completes.
            count += 1
            PreferenceManager.savePref("Count", count)
            finish()
        }
    }

    private fun updateData() {
        PreferenceManager.savePref("Is Synced", false)
        launch {
            withContext(Dispatchers.IO) {
                binding.ageModel?.let {
                    db.ageModelDao().updateAgeData(it)
                }
            }
            finish()
        }
    }

    override fun onSaveClick() {
        super.onSaveClick()
        validate()
    }

    override fun onCancelClick() {
        super.onCancelClick()
        finish()
    }

    /**
     * Any editor action on the name field moves on to the start-date picker. Returning false
     * leaves the action to default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (v?.id) {
            binding.etName.id -> {
                onStartDateClick()
            }
        }
        return false
    }

    override fun onStartDateClick() {
        Common.hideSoftKeyboard(this)
        currentSelectedEditText = CurrentSelectedEditText.START_DATE
        if (binding.ageModel?.startDate?.isNotBlank()!!) {
            c.time = dateFormat.parse(binding.ageModel?.startDate!!)
        } else {
            c.time = Date()
        }

        val datePicker = DatePickerDialog(this, R.style.datePicker, dateSetListener,
            c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
        // Twenty seconds past the current time, so today stays selectable and future dates are
        // blocked.
        datePicker.datePicker.maxDate = Date().time + 20000
        datePicker.show()
    }

    override fun onEndDateClick() {
        // Taps on the end-date field open the picker only while the checkbox is checked.
        if (binding.chEndDate.isChecked) {
            showEndDatePicker()
        }
    }

    private fun showEndDatePicker() {
        Common.hideSoftKeyboard(this)
        currentSelectedEditText = CurrentSelectedEditText.END_DATE
        if (binding.ageModel?.endDate?.isNotBlank()!!) {
            c.time = dateFormat.parse(binding.ageModel?.endDate!!)
        } else {
            c.time = Date()
        }
        val datePicker = DatePickerDialog(this, R.style.datePicker, dateSetListener,
            c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])

        // The end date cannot precede the saved start date. When there is no start date, the
        // minimum becomes the current time.
        if (binding.ageModel?.startDate?.isNotBlank()!!) {
            datePicker.datePicker.minDate = binding.ageModel?.let { dateFormat.parse(it.startDate).time }!!
        } else {
            datePicker.datePicker.minDate = Date().time
        }
        datePicker.show()
    }
}
