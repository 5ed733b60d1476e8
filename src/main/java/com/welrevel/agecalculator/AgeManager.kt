/*
 * Application subclass that prepares shared services once per process: it initialises the
 * preference helper, registers the database files with the Drive upload helper, then creates and
 * starts the in-app billing processor. The processor is kept in a companion property so activities
 * can ask about purchases without a reference to this class. Any code that reads it must run after
 * this onCreate, since the property starts unassigned.
 */
package com.welrevel.agecalculator

import android.util.Log
import androidx.multidex.MultiDexApplication
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.welrevel.agecalculator.helper.DriveUploadUtils
import com.welrevel.agecalculator.helper.PreferenceManager

/**
 * @desc [AgeManager] application class that initialises preferences and billing once at startup
 */

class AgeManager : MultiDexApplication() {

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var billingProcessor: BillingProcessor
    }

    override fun onCreate() {
        super.onCreate()

        PreferenceManager.init(this)
        DriveUploadUtils.setDbFiles(this)

        // The anonymous handler only logs each billing event, except on initialisation, where it
        // also refreshes owned purchases.
        billingProcessor= BillingProcessor.newBillingProcessor(this,"YOUR_BILLING_LICENSE_KEY", object : BillingProcessor.IBillingHandler {
            override fun onBillingInitialized() {
                Log.d("Billing","Billing Initialized")
                billingProcessor.listOwnedProducts()
                billingProcessor.loadOwnedPurchasesFromGoogle()
            }

            override fun onPurchaseHistoryRestored() {
                Log.d("Billing","Billing History Restored")
            }

            override fun onProductPurchased(productId: String, details: TransactionDetails?) {
                Log.d("Billing","Product purchased "+productId)
            }

            override fun onBillingError(errorCode: Int, error: Throwable?) {
                Log.d("Billing","Billing Error "+errorCode,error)
            }
        })
        // None of the handler callbacks above can fire until initialize() starts the processor.
        billingProcessor.initialize()
    }
}
