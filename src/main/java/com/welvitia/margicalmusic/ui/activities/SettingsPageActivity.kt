/*
 * Shows the settings screen, picking a light or dark layout from the stored theme flag and wiring
 * the toolbar, the version label, the theme switch and a billing connection. Flipping the theme
 * switch toggles the stored flag, then finishes the activity and starts it again with the same
 * intent, so onCreate loads the other layout. The public methods that take a View act as click
 * handlers: they open the developer page, share a store link, open the store entry, show the
 * portfolio web view, or do nothing. Back and toolbar home both go to DashboardActivity and close
 * this screen.
 */
package com.welvitia.margicalmusic.ui.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.utils.AlertUtills
import com.welvitia.margicalmusic.utils.AppVersionUtil
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.margicalmusic.utils.ThemeUtils
import com.welvitia.margicalmusic.utils.ToolbarUtills

class SettingsPageActivity : AppCompatActivity(),PurchasesUpdatedListener {

    companion object{
        /**
         * Also finishes the calling activity, and the cast throws if the context is not an
         * AppCompatActivity.
         */
        fun open(context: Context){
            context.startActivity(Intent(context,SettingsPageActivity::class.java))
            (context as AppCompatActivity).finish()
        }
    }

    private lateinit var billingClient: BillingClient
    private var themeSet= false

    

    /**
     * Receives purchase results from the billing client, because setUpBillingClient registers this
     * activity as its listener, and it acts only on an OK code with a non-null list.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (purchase in purchases) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(!PrefManager.isDarkThemeSet()){
            setContentView(R.layout.activity_settings_page)
        }else{
            setContentView(R.layout.activity_settings_page_dark)
            findViewById<Switch>(R.id.switch_dark_theme).isChecked = true
        }
        ThemeUtils.determineStatusBar(window,this)

        ToolbarUtills.backHomeToolbar(findViewById(R.id.toolbar_settings),"",this)

        setUpBillingClient()

        // The stored flag is inverted rather than set from isChecked. finish followed by
        // startActivity(intent) rebuilds the screen with the other layout.
        findViewById<Switch>(R.id.switch_dark_theme).setOnCheckedChangeListener{
                _, isChecked ->
                PrefManager.setDarkTheme(!PrefManager.isDarkThemeSet())
            themeSet = isChecked

            finish()
            startActivity(intent)
        }

        setUpVersionNumber()
    }


    private fun setUpVersionNumber(){
        // Prefixes the reported version, for example "1.4" becomes "v1.4".
        findViewById<TextView>(R.id.textView_version).text = "v${AppVersionUtil.getAppVersion(this)}"
    }

    private fun setUpBillingClient(){
        //setup billing client
        billingClient = BillingClient
            .newBuilder(this)
            .setListener(this)
            .build()

        // Connecting is asynchronous. As soon as setup reports OK, the purchase flow is launched
        // over this activity, and disconnection is not handled, so no reconnect is attempted.
        billingClient.startConnection(object: BillingClientStateListener {
            override fun onBillingSetupFinished(billingResponseCode: Int) {
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    val flowParams = BillingFlowParams
                        .newBuilder()
                        .build()
                    billingClient.launchBillingFlow(this@SettingsPageActivity,flowParams)

                }
            }
            override fun onBillingServiceDisconnected() {
            }
        })
    }


    /**
     * Starts the dashboard explicitly instead of relying on the back stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Does the same as back, and super is still called afterwards.
            android.R.id.home -> {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    fun redirectToMoreApps(view: View){
        // Any failure to start the view intent, such as having no handler, ends in a bottom error
        // alert.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")))
        }catch (e:Exception){
            AlertUtills.errorBottom("Unable to connect! Try later",this)
        }
    }

    fun shareApp(view: View){
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out Magical music app at: https://play.google.com/store/apps/details?id=com.welvitia.margicalmusic")
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
    }

    fun openAppInPlaystore(view: View){
        // The market scheme targets an installed store app. On API 21 and above, the flags keep
        // the store out of this app's history and open it as a separate document.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        if (Build.VERSION.SDK_INT >= 21) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        }
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    fun redirectToPortofolio(view: View){
        // Hands off to WebViewActivity.open, which receives only this context.
        WebViewActivity.open(this)
    }

    fun payForPremium(view: View){

    }
}
