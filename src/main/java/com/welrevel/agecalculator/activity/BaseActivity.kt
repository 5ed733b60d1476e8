/*
 * Common parent for the app's screens that tints the status bar, supplies empty toolbar callbacks
 * and offers helpers for banner ads and a title-only toolbar model. Subclasses override only the
 * toolbar callbacks their layout uses. showAdUnlessPurchased reads AgeManager.billingProcessor, so
 * it relies on the application onCreate having run first, and its answer depends on what purchases
 * the processor has loaded by then.
 */
package com.welrevel.agecalculator.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.welrevel.agecalculator.AgeManager
import com.welrevel.agecalculator.R
import com.welrevel.agecalculator.model.TopToolbarModel
import com.welrevel.agecalculator.presenter.TopToolbarPresenter

/**
 * @desc [BaseActivity] class is defining Base activity and also apply Base activity code used in all activity
 */

open class BaseActivity : AppCompatActivity(), TopToolbarPresenter {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Setting statusBarColor needs API 21, and the window only paints that color once
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor =
                ContextCompat.getColor(applicationContext, R.color.colorPrimary)
        }
    }

    /**
     * Empty defaults let a screen ignore toolbar buttons it never shows.
     */
    override fun onMenuClick() {}

    override fun onSaveClick() {}

    override fun onCancelClick() {}

    override fun onSortClick() {}

    override fun onAddClick() {}

    /**
     * The registered test device IDs receive test ads instead of live ones.
     */
    fun loadAd(adView: AdView) {
        val adRequest = AdRequest.Builder().apply {
            addTestDevice("926DB76AC18182418469AEA8CD6BB4EF")
            addTestDevice("44181A43448A8BC189D5579F87E30685")
            addTestDevice("E1A6DA45F1C65F22EF554095DAE5C11E")
            addTestDevice("54AA69C34E8528125CE1D7E715CAAC6C")
        }.build()

        adView.loadAd(adRequest)
    }

    /**
     * Once "removeads" is purchased the ad is hidden; until then ads start and one loads.
     */
    fun showAdUnlessPurchased(adView: AdView) {
        if (AgeManager.billingProcessor.isPurchased("removeads")) {
            adView.visibility = View.GONE
        } else {
            //--- Loading ADs
            MobileAds.initialize(this)
            loadAd(adView)
            adView.visibility = View.VISIBLE
        }
    }

    /**
     * Every visibility argument is GONE, so only the title is meant to show; a null title becomes
     * an empty string.
     */
    fun getToolBarModel(strTitle: String?): TopToolbarModel {
        return TopToolbarModel(View.GONE, View.GONE, View.GONE, strTitle ?: "",
            View.GONE, View.GONE)
    }

}
