/*
 * Hosts a navigation-drawer screen where one WebView shows whatever address the chosen drawer
 * entry points at, with a TextView naming the current choice and two banner ads around it.
 * onCreate only finds the views and wires up the toolbar, drawer toggle and item listener. The
 * start image, the banners and the JavaScript setting are set up the first time the framework
 * builds the options menu. After that, each drawer tap writes a label into mChannelTextView, loads
 * one fixed address into webView and closes the drawer. The views found in onCreate are the state
 * every later callback reaches through !! or ?., so onCreate has to run before any of them.
 */
package com.dorvotro.footballTV

import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * The activity is its own drawer item listener, registered at the end of onCreate, so every tap in
 * the NavigationView arrives at onNavigationItemSelected.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned only in onCreateOptionsMenu, so reading it before that throws
     * UninitializedPropertyAccessException. Its isInitialized state also serves as the flag that
     * the one-time start setup has already run.
     */
    lateinit var mAdView : AdView
    /**
     * Second banner, found and loaded in the same one-time step as mAdView, right after it.
     */
    lateinit var mAdView1 : AdView
    /**
     * Stays null until onCreate assigns it. Every later write uses !!, so a layout without
     * R.id.Messg fails with a NullPointerException on the first label update rather than in
     * onCreate.
     */
    private var mChannelTextView: TextView? = null

    /**
     * Set to START_LEVEL both when the menu is first built and when the home entry is chosen.
     */
    private var mLevel: Int = 0;
    private var mLevel1: Int = 0;

    /**
     * A single WebView is reused for every selection, so each load replaces the page it was
     * showing instead of opening another view.
     */
    private var webView: WebView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, since every findViewById below searches this layout and
        // would find nothing without it.
        setContentView(R.layout.activity_main)
        // Find the TextView that shows the current channel.
        mChannelTextView = findViewById(R.id.Messg)
        // Nullable like the label. Later code reaches it with ?., so loads are skipped silently if
        // R.id.webView1 is absent, except the JavaScript setting, which uses !!.
        webView = findViewById(R.id.webView1)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Making the toolbar the action bar is what gives onCreateOptionsMenu a bar to inflate
        // R.menu.main into.
        setSupportActionBar(toolbar)

        val fab = findViewById<FloatingActionButton>(R.id.fab)
        fab.setOnClickListener { _ -> }

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Because the toolbar is passed in, the toggle owns its navigation icon: tapping the icon
        // opens and closes the drawer without passing through onOptionsItemSelected.
        val toggle = ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        // As a drawer listener the toggle keeps its icon in step while the drawer slides.
        // syncState then sets the icon to match whether the drawer starts open or closed.
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
    }

    /**
     * Back first closes an open drawer. Only a press made while the drawer is shut reaches the
     * default handling, which leaves the activity.
     */
    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Inflates the bar menu on every call, but does the start setup only on the first one. That
     * means the banners and start image appear only once the framework has built the menu after
     * onCreate.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // The start screen and the banners are set up once; a rebuilt menu only gets its items again.
        if (::mAdView.isInitialized) return true
        // When the activity is first created, starts at the first level.
        mLevel = START_LEVEL
        // This text matches the one set by the nav_Hme branch, so the two must be changed together
        // to keep the start screen consistent.
        mChannelTextView!!.text = "Click Menu at top get the channel list"


        // The banner views come from the content layout set in onCreate. Each gets its own
        // request, so the two load independently of each other.
        mAdView=findViewById(R.id.adView)
        mAdView.loadAd(AdRequest.Builder().build())

        mAdView1=findViewById(R.id.adView1)
        mAdView1.loadAd(AdRequest.Builder().build())


        // JavaScript is turned on before the first load, and the setting stays on this same
        // WebView. Every page the drawer loads later therefore runs with JavaScript enabled too.
        webView!!.settings.javaScriptEnabled=true
        // The nav_Hme branch loads this same start image again, so any change to the start page
        // has to be made in both places.
        webView?.loadUrl("https://lh3.googleusercontent.com/2EzT4eZtHUynHPLFDpUpsisA7q8ZZ8fwSdHOuyREebdGGCtUM1z46WbzdN_4-fzov1BiuH32lDOTYrNQUbPQGzZPFb6kGYj6Cg6A_TcneSGUGxkvulhedhKreBo-Has_6aIyezuCH038-bTHX4DxWKdySbH0IT9JI-Ky0KcFQ9-KHgu75WWR9T_p6Pn2OkXqIlh1dMcJedVZ3XePZRICbaIy9pOwaMKgo1uTYV_t5GL9Ib5WoWZ7_waGtMz399ktpORfZd9jtBgzKf9h85KBCL3qrVUAsYxBF-anRb2XOJ1nIRF-0O84f5zaVwLt6JKvaGqHzAWDpmuJLxWFlpWancgDF2c0hO5KMaYxt_vzDqlmaIacvtfiQiBCQRnADFj6tktIWW0dg4V645vi6fZsjH6MxF9ijUJ6GrAlZ6-goDbmenE9bZcwhWLXz5NZ8yC21kxYKK5IUw8_UevjdF5sAMJSHJ7xtVIxRuYy9Tthc2YLs0PPqYJKhtV8EDsxge0SipRc0jIVXVFc2kP5hy7dPcvK6MWi5lYIiE8ZSjqK0XxFcuYYdqilZ4nbAkod82zayFDyR53mny5YpfodH4KHNOmupU_SoMG5xm5U7ldNpoAwAylS85AcBTSSO1QJ-E9Xzpgnd2qW8yg6pFD-AKwFAD-R=s325-no")


        // Returning true lets the inflated menu be shown. The early return above also returns
        // true, so rebuilt menus still appear.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return when (item.itemId) {
            // The settings item is consumed with no action, so tapping it changes nothing on
            // screen. Any other id goes to the superclass.
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Picks a branch by the tapped item's id. Each branch only starts an asynchronous load, so the
     * label changes and the drawer closes before the page has arrived, and a failed load is not
     * reported here.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.

        when (item.itemId) {

            // Every channel branch follows the same three steps: clearHistory empties the
            // back/forward list, the label is written, and loadUrl starts the new page. Adding a
            // channel means adding a drawer menu id and one branch of this form.
            R.id.nav_ADS1 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "AD Sports1"
                webView?.loadUrl("http://adtv.ercdn.net/adsport1/adsport1.m3u8")
            }
            R.id.nav_ADS2 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "AD Sports2"
                webView?.loadUrl("http://adtv.ercdn.net/adsport2/adsport2.m3u8")
            }
            R.id.nav_ADS3 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Dubai Sports"
                webView?.loadUrl("http://dmi.mangomolo.com:1935/dubaisports/smil:dubaisports.smil/master.m3u8")
            }
            R.id.nav_ADS4 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "ALL Sports"
                webView?.loadUrl("http://203.0.113.10:1935/dgrau/dgrau/playlist.m3u8")
            }
            R.id.nav_ADS5 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Sports TV 3"
                webView?.loadUrl("http://stream.sportstv.com.tr:1935/sportstv/SportsTV3/playlist.m3u8")
            }
            R.id.nav_ADS6 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Rai Sports"
                webView?.loadUrl("https://raisportdue1-live.akamaized.net/hls/live/598322/raisportdue1/raisport2_1800/chunklist.m3u8")
            }
            R.id.nav_ADS7 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Real Madrid TV - English"
                webView?.loadUrl("http://rmtv24hweblive-lh.akamaihd.net/i/rmtv24hweben_1@300662/index_3_av-b.m3u8")
            }
            // The label and the address are paired only by sitting in the same branch. The label
            // shows even when the address later fails to load, because nothing here waits for or
            // checks the page.
            R.id.nav_ArenaSprts -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Arena Sports"
                webView?.loadUrl("http://playbackn5.aotg-video.astro.com.my/CH1/master_ARENA_8.m3u8")
            }
            R.id.nav_BTN -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Big Ten Network"
                webView?.loadUrl("http://203.0.113.38/PLTV/88888888/224/3221226177/index.m3u8")
            }
            R.id.nav_CBCSprts -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "CBC Sports"
                webView?.loadUrl("http://203.0.113.51/PLTV/88888888/224/3221227004/03.m3u8")
            }
            R.id.nav_EIR1 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Setanta Sports+"
                webView?.loadUrl("http://ott-cdn.ucom.am/s82/04.m3u8")
            }
            R.id.nav_EIR2 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Setanta Sports"
                webView?.loadUrl("http://ott-cdn.ucom.am/s81/04.m3u8")
            }
            R.id.nav_ESPN2 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "ESPN 2"
                webView?.loadUrl("http://203.0.113.9/PLTV/88888888/224/3221226881/index.m3u8")
            }
            R.id.nav_Eleven1 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Eleven Sports 1"
                webView?.loadUrl("http://203.0.113.106:8000/live/YOUR_USERNAME/YOUR_PASSWORD/16.ts")
            }
            R.id.nav_Eleven2 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Eleven Sports 2"
                webView?.loadUrl("http://cdn6.woideas.com/11sp.m3u8")
            }
            R.id.nav_Euro3 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Al Kass Sports 1"
                webView?.loadUrl("http://arabic-tv.example/tv/m3u8/alkass.m3u8?id=alkass1")
            }
            R.id.nav_Flow1 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Flow Sports 1"
                webView?.loadUrl("http://203.0.113.9/PLTV/88888888/224/3221226899/index.m3u8")
            }
            R.id.nav_Fox1 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Sky Sports Main"
                webView?.loadUrl("http://203.0.113.236:25461/live/YOUR_USERNAME/YOUR_PASSWORD/1939.ts")
            }
            R.id.nav_Fox2 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Fox Sports 2"
                webView?.loadUrl("http://203.0.113.236:25461/live/YOUR_USERNAME/YOUR_PASSWORD/1926.ts")
            }
            R.id.nav_Fox3 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Fox Sports 3"
                webView?.loadUrl("http://203.0.113.236:25461/live/YOUR_USERNAME/YOUR_PASSWORD/1932.ts")
            }
            // Restores the first-build state: mLevel, the prompt text and the start image, the
            // same as onCreateOptionsMenu. Unlike the channel branches it does not call
            // clearHistory before loading.
            R.id.nav_Hme -> {
                mLevel = START_LEVEL
                mChannelTextView!!.text = ""
                mChannelTextView!!.text = "Click Menu at top get the channel list"
                webView?.loadUrl("https://lh3.googleusercontent.com/2EzT4eZtHUynHPLFDpUpsisA7q8ZZ8fwSdHOuyREebdGGCtUM1z46WbzdN_4-fzov1BiuH32lDOTYrNQUbPQGzZPFb6kGYj6Cg6A_TcneSGUGxkvulhedhKreBo-Has_6aIyezuCH038-bTHX4DxWKdySbH0IT9JI-Ky0KcFQ9-KHgu75WWR9T_p6Pn2OkXqIlh1dMcJedVZ3XePZRICbaIy9pOwaMKgo1uTYV_t5GL9Ib5WoWZ7_waGtMz399ktpORfZd9jtBgzKf9h85KBCL3qrVUAsYxBF-anRb2XOJ1nIRF-0O84f5zaVwLt6JKvaGqHzAWDpmuJLxWFlpWancgDF2c0hO5KMaYxt_vzDqlmaIacvtfiQiBCQRnADFj6tktIWW0dg4V645vi6fZsjH6MxF9ijUJ6GrAlZ6-goDbmenE9bZcwhWLXz5NZ8yC21kxYKK5IUw8_UevjdF5sAMJSHJ7xtVIxRuYy9Tthc2YLs0PPqYJKhtV8EDsxge0SipRc0jIVXVFc2kP5hy7dPcvK6MWi5lYIiE8ZSjqK0XxFcuYYdqilZ4nbAkod82zayFDyR53mny5YpfodH4KHNOmupU_SoMG5xm5U7ldNpoAwAylS85AcBTSSO1QJ-E9Xzpgnd2qW8yg6pFD-AKwFAD-R=s325-no")

            }
            R.id.nav_MLB -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "MLB Sports"
                webView?.loadUrl("http://mlblive-akc.mlb.com/ls01/mlbam/mlb_network/NETWORK_LINEAR_1/master_wired.m3u8")
            }
            R.id.nav_RMC1 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "RMC Sports 1"
                // The nav_RMC and nav_Super branches point at one host and differ only in the
                // final path number, which runs 44 to 47 here and 48 to 52 below. Each branch must
                // keep its own number.
                webView?.loadUrl("http://203.0.113.229:8000/live/YOUR_USERNAME/YOUR_PASSWORD/44.ts")
            }
            R.id.nav_RMC2 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "RMC Sports 2"
                webView?.loadUrl("http://203.0.113.229:8000/live/YOUR_USERNAME/YOUR_PASSWORD/45.ts")
            }
            R.id.nav_RMC3 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "RMC Sports 3"
                webView?.loadUrl("http://203.0.113.229:8000/live/YOUR_USERNAME/YOUR_PASSWORD/46.ts")
            }
            R.id.nav_RMC4 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "RMC Sports 4"
                webView?.loadUrl("http://203.0.113.229:8000/live/YOUR_USERNAME/YOUR_PASSWORD/47.ts")
            }
            R.id.nav_RealMad -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Real Madrid TV - Spanish"
                webView?.loadUrl("http://rmtvlive-lh.akamaihd.net/i/rmtv_1@154306/master.m3u8")
            }
            R.id.nav_SkyFB -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Sky Sports Football"
                // The nav_Fox, nav_SkyFB, nav_SkyPL and nav_TSN branches share another host and
                // port, each selecting its own stream by the trailing number.
                webView?.loadUrl("http://203.0.113.236:25461/live/YOUR_USERNAME/YOUR_PASSWORD/1943.ts")
            }
            R.id.nav_SkyPL -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Sky Sports Premier League"
                webView?.loadUrl("http://203.0.113.236:25461/live/YOUR_USERNAME/YOUR_PASSWORD/1935.ts")
            }
            R.id.nav_Sportmax -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Sportsmax 1"
                webView?.loadUrl("http://203.0.113.9/PLTV/88888888/224/3221226766/index.m3u8")
            }
            R.id.nav_Sportmax2 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Sportsmax 2"
                webView?.loadUrl("http://203.0.113.9/PLTV/88888888/224/3221226777/index.m3u8")
            }
            R.id.nav_SportsTV1 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Sports TV 1"
                webView?.loadUrl("http://203.0.113.149:8081/live/fsklub1/playlist.m3u8")
            }
            R.id.nav_SportsTV2 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Sports TV 2"
                webView?.loadUrl("http://203.0.113.149:8081/live/fsklub2/playlist.m3u8")
            }
            R.id.nav_SportsTV3 -> {
                webView?.clearHistory();

                // This label is also used by the nav_ADS5 branch, so two drawer entries can show
                // the same text while loading different addresses.
                mChannelTextView!!.text = "Sports TV 3"
                webView?.loadUrl("http://203.0.113.149:8081/live/fsklub3/playlist.m3u8")
            }
            R.id.nav_SportsTV4 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Sports TV 4"
                webView?.loadUrl("http://203.0.113.149:8081/live/fsklub4/playlist.m3u8")
            }
            R.id.nav_SportsTV5 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Sports TV 5"
                webView?.loadUrl("http://203.0.113.149:8081/live/fsklub5/playlist.m3u8")
            }
            R.id.nav_SprtsTV5 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "KTV Sports"
                webView?.loadUrl("http://arabic-tv.example/tv/m3u8/ktv.m3u8?id=ktv3")
            }
            R.id.nav_Super1 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Super Sports 1"
                webView?.loadUrl("http://203.0.113.229:8000/live/YOUR_USERNAME/YOUR_PASSWORD/48.ts")
            }
            R.id.nav_Super2 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Super Sports 2"
                webView?.loadUrl("http://203.0.113.229:8000/live/YOUR_USERNAME/YOUR_PASSWORD/49.ts")
            }
            R.id.nav_Super3 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Super Sports 3"
                webView?.loadUrl("http://203.0.113.229:8000/live/YOUR_USERNAME/YOUR_PASSWORD/50.ts")
            }
            R.id.nav_Super4 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Super Sports 4"
                webView?.loadUrl("http://203.0.113.229:8000/live/YOUR_USERNAME/YOUR_PASSWORD/51.ts")
            }
            R.id.nav_Super5 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Super Sports 5"
                webView?.loadUrl("http://203.0.113.229:8000/live/YOUR_USERNAME/YOUR_PASSWORD/52.ts")
            }

            // Branches need not be in the same order as the drawer menu. Ids are matched by value,
            // and an id with no branch falls through to the closing code below.
            R.id.nav_SuperSoccer -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "Super Soccer Sports"
                webView?.loadUrl("http://203.0.113.35/uq2663/h/h20/index.m3u8")
            }

            R.id.nav_TSN1 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "TSN Sports 1"
                // The nav_TSN branches end in consecutive numbers, 176 through 180, one per
                // branch.
                webView?.loadUrl("http://203.0.113.236:25461/live/YOUR_USERNAME/YOUR_PASSWORD/176.ts")
            }
            R.id.nav_TSN2 -> {
                webView?.clearHistory();

                mChannelTextView!!.text = "TSN Sports 2"
                webView?.loadUrl("http://203.0.113.236:25461/live/YOUR_USERNAME/YOUR_PASSWORD/177.ts")
            }
            R.id.nav_TSN3 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "TSN Sports 3"
                webView?.loadUrl("http://203.0.113.236:25461/live/YOUR_USERNAME/YOUR_PASSWORD/178.ts")
            }
            R.id.nav_TSN4 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "TSN Sports 4"
                webView?.loadUrl("http://203.0.113.236:25461/live/YOUR_USERNAME/YOUR_PASSWORD/179.ts")
            }
            R.id.nav_TSN5 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "TSN Sports 5"
                webView?.loadUrl("http://203.0.113.236:25461/live/YOUR_USERNAME/YOUR_PASSWORD/180.ts")
            }
            // Last channel branch. A tapped id that matches none of the branches changes neither
            // the label nor the page.
            R.id.nav_UEFA4 -> {
                webView?.clearHistory();
                mChannelTextView!!.text = "Futboll Live"
                webView?.loadUrl("http://apk2.futeboltvgratis.com:8081/live/17/chunks.m3u8")
            }


        }

        // Runs after every branch, including an unmatched id, so the drawer always closes after a
        // tap.
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawerLayout.closeDrawer(GravityCompat.START)
        // Returning true marks the tapped entry as the selected item in the NavigationView, even
        // when no branch handled its id.
        return true
    }


    /**
     * The constants are private, so they are visible only inside MainActivity.
     */
    companion object {

        /**
         * Constant for the first activityLevel.
         */
        private const val START_LEVEL = 0
        private const val TOAST_TEXT = "Ads are being shown after every other pages. Please be patience until ad is completed."

    }
}
