/*
 * Checks that the ad banner on the main and add screens follows whether the "removeads" product is
 * owned, and that the add screen hides the banner while the keyboard takes up height. Ownership is
 * controlled through AgeManager.billingProcessor, either by wrapping it or by writing into its
 * private product cache before a screen is built.
 */
package com.welrevel.agecalculator

import android.app.Activity
import android.content.Intent
import android.view.View
import com.anjlab.android.iab.v3.BillingProcessor
import com.welrevel.agecalculator.activity.AddUserActivity
import com.welrevel.agecalculator.activity.MainActivity
import com.welrevel.agecalculator.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() = AppDatabase.closeDatabase()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun addUser() = Robolectric.buildActivity(AddUserActivity::class.java,
        Intent(app, AddUserActivity::class.java).putExtra("buttonType", app.getString(R.string.add_record))).setup().get()

    @Test
    fun removeAdsAsksForThePurchaseAndAdsStayUnpaid() {
        val asked = ArrayList<String?>()
        // The current processor is kept so that the wrapper can pass calls on to it.
        val billing = AgeManager.billingProcessor
        // Only the question is recorded; the billing client still gives the answer.
        AgeManager.billingProcessor = object : BillingProcessor(app, "YOUR_BILLING_LICENSE_KEY", null) {
            override fun purchase(activity: Activity?, productId: String?): Boolean {
                asked.add(productId)
                return billing.purchase(activity, productId)
            }

            override fun isPurchased(productId: String?) = billing.isPurchased(productId)
        }
        val activity = main()
        // The drawer's remove-ads item must ask for exactly one purchase, of "removeads".
        tapDrawerItem(activity, R.string.remove_ads)
        assertEquals(listOf("removeads"), asked)
        // The wrapper changes nothing about the answer, so the product stays unowned and both
        // screens keep the banner visible.
        assertFalse(AgeManager.billingProcessor.isPurchased("removeads"))
        assertEquals(View.VISIBLE, activity.binding.adView.visibility)
        assertEquals(View.VISIBLE, addUser().binding.adView.visibility)
    }

    @Test
    fun ownedRemoveAdsHidesTheAdOnBothScreens() {
        // The test's own call: the product goes into the billing client's own cache of owned ones.
        val cache = BillingProcessor::class.java.getDeclaredField("cachedProducts")
            .apply { isAccessible = true }.get(AgeManager.billingProcessor)
        // Calls the cache's private put(String, String, String) with the product id and two more
        // strings, so isPurchased reports the product as owned.
        cache.javaClass.getDeclaredMethod("put", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(cache, "removeads", "{}", "")
        // Both screens are built after the cache change, so each one reads the product as owned
        // and hides its banner.
        assertEquals(View.GONE, main().binding.adView.visibility)
        assertEquals(View.GONE, addUser().binding.adView.visibility)
    }

    @Test
    fun addScreenHidesTheAdWhileTheKeyboardIsOpen() {
        val binding = addUser().binding
        val container = binding.containerMain
        // The keyboard height is 250dp in pixels; at a density of 2.0 that is 500 px.
        val keyboard = (250 * app.resources.displayMetrics.density).toInt()
        // Laying the container out shorter than the root view by that height reproduces the window
        // shrinking for a keyboard. dispatchOnGlobalLayout then runs the screen's layout
        // listeners.
        container.layout(0, 0, container.width, container.rootView.height - keyboard)
        container.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(View.GONE, binding.adView.visibility)
        // When the container gets back the full root height, the banner shows again.
        container.layout(0, 0, container.width, container.rootView.height)
        container.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(View.VISIBLE, binding.adView.visibility)
    }
}
