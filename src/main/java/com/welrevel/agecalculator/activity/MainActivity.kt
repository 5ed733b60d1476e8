/*
 * Main screen that lists the stored dated records, filters them by the search text, sorts them on
 * demand, and runs Drive backup, restore and delete from the navigation drawer. Records load from
 * Room on Dispatchers.IO inside coroutines tied to job and come back on the main thread into
 * ageList. showList then filters and sorts them into shownList, the list the adapter holds. Drive
 * items need driveServiceHelper, which exists only after onSignedIn, so an item tapped before that
 * is parked in pendingDriveItem and replayed once sign-in succeeds. A finished restore closes the
 * database, swaps in the restored files and reopens it before reloading.
 */
package com.welrevel.agecalculator.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import com.daimajia.swipe.SwipeLayout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.welrevel.agecalculator.AgeManager
import com.welrevel.agecalculator.R
import com.welrevel.agecalculator.adapter.NavigationDrawerAdapter
import com.welrevel.agecalculator.adapter.UserListAdapter
import com.welrevel.agecalculator.database.AgeModelDb
import com.welrevel.agecalculator.database.AppDatabase
import com.welrevel.agecalculator.databinding.ActivityMainBinding
import com.welrevel.agecalculator.helper.DialogUtility
import com.welrevel.agecalculator.helper.DriveServiceHelper
import com.welrevel.agecalculator.helper.DriveUploadUtils
import com.welrevel.agecalculator.helper.PreferenceManager
import com.welrevel.agecalculator.helper.RestoreListener
import com.welrevel.agecalculator.model.MainScreenModel
import com.welrevel.agecalculator.model.NavigationDrawerModel
import com.welrevel.agecalculator.model.SideMenuModel
import com.welrevel.agecalculator.model.UserDataModel
import com.welrevel.agecalculator.presenter.NavigationDrawerPresenter
import com.welrevel.agecalculator.presenter.UserListPresenter
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is passed as presenter to the toolbar, side menu, drawer adapter and list adapter,
 * and is also its own restore listener and coroutine scope, so their callbacks all arrive here.
 */
class MainActivity : BaseActivity(), NavigationDrawerPresenter, UserListPresenter, RestoreListener,
    CoroutineScope {

    //-------------------------------------------------
    //---------------- Global declaration -------------
    //-------------------------------------------------

    lateinit var binding: ActivityMainBinding

    /**
     * onRestoreComplete reassigns this after reopening the database, so code must read db when it
     * needs the DAO rather than keep an earlier reference.
     */
    lateinit var db: AppDatabase

    /**
     * Every stored record, and the ones the list shows after the search and the sort.
     */
    private var ageList: List<AgeModelDb> = ArrayList()
    /**
     * The adapter holds this same list object, so showList must clear and refill it in place;
     * assigning a new list would leave the adapter on the old one.
     */
    private val shownList = ArrayList<AgeModelDb>()
    private lateinit var userListAdapter: UserListAdapter

    /**
     * null until the first sort tap, then true for A to Z and false for Z to A.
     */
    private var sortAscending: Boolean? = null

    /**
     * Set once an account is signed in. A drawer item tapped while signed out waits here until
     * sign-in ends.
     */
    private var driveServiceHelper: DriveServiceHelper? = null
    /**
     * Holds only the latest item: a second tap while signed out overwrites the first.
     */
    private var pendingDriveItem: String? = null

    /**
     * Cancelled in onDestroy, which cancels every coroutine launched from this scope, such as a
     * load or delete still in progress.
     */
    private val job: CompletableJob = Job()
    /**
     * Coroutines start on the main thread and switch to Dispatchers.IO only around database calls,
     * so views and lists are touched only on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    companion object {
        /**
         * onActivityResult matches this code to pick out the sign-in result.
         */
        const val REQUEST_CODE_SIGN_IN = 400
        /**
         * The Drive client's root URL setting. Unset, the client talks to Google's own.
         */
        const val DRIVE_ROOT_URL = "Drive Root Url"
    }

    //-------------------------------------------------
    //---------------- Global declaration end --------
    //-------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The toolbar shows menu, title and sort; its other controls keep whatever getToolBarModel
        // gave them.
        val toolbarModel = getToolBarModel(getString(R.string.app_name))
        toolbarModel.menu = View.VISIBLE
        toolbarModel.title = View.VISIBLE
        toolbarModel.sort = View.VISIBLE
        binding.toolbarModel = toolbarModel
        binding.toolbarPresenter = this

        // Built on shownList, which stays empty until loadRecords finishes in onResume.
        userListAdapter = UserListAdapter(shownList, this)
        binding.ageListAdapter = userListAdapter
        // onNavigationItemClicked and runDriveItem tell items apart by their displayed text, so
        // these strings must equal the ones compared there.
        binding.navigationDrawerAdapter = NavigationDrawerAdapter(listOf(
            NavigationDrawerModel(R.drawable.ic_backup, getString(R.string.backup)),
            NavigationDrawerModel(R.drawable.ic_restore, getString(R.string.restore)),
            NavigationDrawerModel(R.drawable.ic_delete_backup, getString(R.string.delete_backup)),
            NavigationDrawerModel(R.drawable.ic_remove_ads, getString(R.string.remove_ads))
        ), this)
        // Starts with two views visible, three gone and three empty strings; onSignedIn inverts
        // the five visibilities and fills the strings from the account.
        binding.sideMenuModel = SideMenuModel(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE,
            View.GONE, "", "", "")
        binding.sideMenuPresenter = this

        // Every text change reruns showList, which reads the query from the view itself; submit
        // returns false to leave the default handling in place.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                showList()
                return true
            }
        })

        db = AppDatabase.getDatabase(this)
        // Registers this activity for restore callbacks before any restore can start.
        DriveUploadUtils.setRestoreCompleteListener(this)
        // An account still signed in from an earlier session skips the sign-in screen, and the
        // Drive client is built at once.
        GoogleSignIn.getLastSignedInAccount(this)?.let { onSignedIn(it) }

        showAdUnlessPurchased(binding.adView)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made while AddUserActivity, opened by
        // onAddClick or onEditClick, was in front.
        loadRecords()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops coroutines from loadRecords or onDeleteClick from touching binding after the
        // activity is gone.
        job.cancel()
    }

    private fun loadRecords() {
        launch {
            // The query runs on the IO dispatcher; the assignment and showList run back on the
            // main thread, because the scope's context is Dispatchers.Main.
            ageList = withContext(Dispatchers.IO) { db.ageModelDao().getAllAgeData() }
            showList()
        }
    }

    /**
     * Shows the records whose name holds the search text, ignoring case, in the chosen sort order.
     * The empty state shows only when there are no records at all.
     */
    private fun showList() {
        val query = binding.searchView.query.toString()
        // Example: the query "an" keeps "Ann" and "Dan" but drops "Bob".
        var records = ageList.filter { it.name.contains(query, ignoreCase = true) }
        // With sortAscending null, the filtered records keep the order the database returned.
        when (sortAscending) {
            // Case-insensitive order puts "adam" before "Bob", where plain String order would put
            // "Bob" first because capitals sort before lowercase letters.
            true -> records = records.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            false -> records = records.sortedWith(compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.name })
            null -> {}
        }
        shownList.clear()
        shownList.addAll(records)
        userListAdapter.notifyDataSetChanged()
        // Because the test is on ageList and not shownList, a search that matches nothing shows an
        // empty list rather than the empty-state views.
        binding.mainScreenModel = if (ageList.isEmpty())
            MainScreenModel(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE)
        else
            MainScreenModel(View.VISIBLE, View.GONE, View.GONE, View.GONE)
    }

    //-------------------------------------------------
    //---------------- WIDGET CLICK EVENT -------------
    //-------------------------------------------------

    override fun onMenuClick() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onAddClick() {
        startActivity(Intent(this, AddUserActivity::class.java)
            .putExtra("buttonType", getString(R.string.add_record)))
    }

    override fun onSortClick() {
        // null and false both become true, and true becomes false, so the first tap sorts A to Z
        // and later taps alternate.
        sortAscending = sortAscending != true
        showList()
    }

    override fun onEditClick(userDataModel: UserDataModel, swipeLayout: SwipeLayout) {
        swipeLayout.close()
        // The record travels as a Serializable extra under "Age Model", and "buttonType" carries
        // the edit label instead of the add label that onAddClick sends.
        startActivity(Intent(this, AddUserActivity::class.java)
            .putExtra("buttonType", getString(R.string.btn_edit))
            .putExtra("Age Model", userDataModel.ageModelDb))
    }

    override fun onDeleteClick(id: Int, position: Int, swipeLayout: SwipeLayout) {
        swipeLayout.close()
        launch {
            // The row is deleted on the IO dispatcher before the in-memory list changes, so the
            // list drops it only after the database has.
            withContext(Dispatchers.IO) { db.ageModelDao().deleteAgeData(id) }
            // The record is removed from ageList by id in memory instead of being reloaded from
            // the database.
            ageList = ageList.filter { it.id != id }
            showList()
        }
    }

    override fun onNavHeaderClick() {
        // Tapping the header starts sign-in only while no Drive client exists.
        if (driveServiceHelper == null) {
            signIn()
        }
    }

    override fun onNavigationItemClicked(navigationDrawerModel: NavigationDrawerModel) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        // Every item other than remove ads goes to runDriveItem.
        if (navigationDrawerModel.itemText == getString(R.string.remove_ads)) {
            AgeManager.billingProcessor.purchase(this, "removeads")
        } else {
            runDriveItem(navigationDrawerModel.itemText)
        }
    }

    //-------------------------------------------------
    //---------------- Google Drive -------------------
    //-------------------------------------------------

    private fun runDriveItem(itemText: String) {
        // Copied to a local so the smart cast to non-null holds for the rest of the method.
        val helper = driveServiceHelper
        if (helper == null) {
            // If sign-in is cancelled the item stays saved and runs after a later successful
            // sign-in, for example one started from the drawer header.
            pendingDriveItem = itemText
            signIn()
            return
        }
        // An itemText that matches none of the three strings does nothing.
        when (itemText) {
            getString(R.string.backup) -> DriveUploadUtils.backup(helper, this)
            getString(R.string.restore) -> {
                // Only a restore reports its end, so only a restore shows the progress bar.
                binding.progressBar.visibility = View.VISIBLE
                DriveUploadUtils.restore(helper, this)
            }
            getString(R.string.delete_backup) -> DriveUploadUtils.delete(helper, this)
        }
    }

    private fun signIn() {
        // Requests the Drive file scope, the same scope the credential in onSignedIn asks for, so
        // the grant covers the Drive calls.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_FILE))
            .build()
        val client = GoogleSignIn.getClient(this, signInOptions)
        // The result returns through onActivityResult under REQUEST_CODE_SIGN_IN.
        startActivityForResult(client.signInIntent, REQUEST_CODE_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancelled sign-in screen, is ignored and the user stays
        // signed out.
        if (requestCode == REQUEST_CODE_SIGN_IN && resultCode == Activity.RESULT_OK) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { onSignedIn(it) }
                .addOnFailureListener { Log.e("MainActivity", "Unable to sign in.", it) }
        }
    }

    /**
     * Shows the account in the drawer header and builds the Drive client that acts for it.
     */
    private fun onSignedIn(account: GoogleSignInAccount) {
        // Email, name and photo url fall back to empty strings when the account lacks them.
        binding.sideMenuModel = SideMenuModel(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE,
            View.VISIBLE, account.email ?: "", account.displayName ?: "",
            account.photoUrl?.toString() ?: "")
        val credential = GoogleAccountCredential.usingOAuth2(this,
            Collections.singleton(DriveScopes.DRIVE_FILE))
        // Binds the credential to the signed-in account so Drive requests act for it.
        credential.setSelectedAccount(account.account)
        val drive = Drive.Builder(NetHttpTransport(), GsonFactory(), credential)
            .setApplicationName(getString(R.string.app_name))
            .setRootUrl(PreferenceManager.getPref(DRIVE_ROOT_URL, Drive.DEFAULT_ROOT_URL) as String)
            .build()
        driveServiceHelper = DriveServiceHelper(drive)
        // The pending item is cleared before it runs; runDriveItem now finds driveServiceHelper
        // set and runs it at once instead of parking it again.
        pendingDriveItem?.let {
            pendingDriveItem = null
            runDriveItem(it)
        }
    }

    /**
     * The restored files replace the live ones while the database is closed, then the list
     * reloads from the reopened database.
     */
    override fun onRestoreComplete() {
        // Closing first releases the database files so the renames below can replace them.
        AppDatabase.closeDatabase()
        // The main file and its -shm and -wal companions move together, so the reopened database
        // does not pair restored data with the old journal. Example: RestoreAppDatabase-wal
        // replaces AppDatabase-wal.
        for (name in listOf("AppDatabase", "AppDatabase-shm", "AppDatabase-wal")) {
            getDatabasePath("Restore$name").renameTo(getDatabasePath(name))
        }
        // The old instance is closed, so getDatabase builds a new one on the replaced files, and
        // db must point to it.
        db = AppDatabase.getDatabase(this)
        binding.progressBar.visibility = View.GONE
        loadRecords()
    }

    override fun onRestoreFailed() {
        // Hides the progress bar that runDriveItem showed when the restore began.
        binding.progressBar.visibility = View.GONE
        DialogUtility.showDialog(this, getString(R.string.restore_failed))
    }
}
