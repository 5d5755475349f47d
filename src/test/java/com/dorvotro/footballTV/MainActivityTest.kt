/*
 * Drives MainActivity under Robolectric to check its start screen, drawer channel picks, back
 * handling and options menu. The fields build a fully set-up activity and look up its views once
 * per test instance. startPicture keeps the URL the web view loaded at start, so later checks can
 * compare against it. Picks go through select, which opens the drawer, fires the menu action and
 * then calls settle. Only after settle do the assertions run, once the drawer has finished
 * closing.
 */
package com.dorvotro.footballTV

import android.graphics.Canvas
import android.os.Looper
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * setup() runs the lifecycle through resume and makes the activity visible, so the options
     * menu and start content exist before the other fields read them.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
    private val navigationView = activity.findViewById<NavigationView>(R.id.nav_view)
    private val message = activity.findViewById<TextView>(R.id.Messg)
    private val webView = activity.findViewById<WebView>(R.id.webView1)
    private val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
    /**
     * This is read before any test acts, so it holds the URL loaded during startup.
     */
    private val startPicture = shadowOf(webView).lastLoadedUrl

    /** The drawer slides on drawn frames: move the clock on and draw, twice. */
    private fun settle() {
        // Idling the main looper advances its clock so posted animation steps run. Drawing the
        // decor view then produces the frame the drawer waits on, and a second pass lets the slide
        // reach its end state.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.window.decorView.draw(Canvas())
        }
    }

    /** Picks a drawer item as a user would: with the drawer open, through the drawer's own menu. */
    private fun select(id: Int) {
        // Passing false opens the drawer without animation, so it is already open when the item
        // fires.
        drawer.openDrawer(GravityCompat.START, false)
        navigationView.menu.performIdentifierAction(id, 0)
        settle()
    }

    @Test
    fun startShowsToolbarDrawerStartTextAndPicture() {
        assertEquals(activity.getString(R.string.app_name), activity.supportActionBar!!.title)
        assertNotNull(toolbar.navigationIcon)
        assertEquals(View.VISIBLE, activity.findViewById<FloatingActionButton>(R.id.fab).visibility)
        // The count of 49 covers every drawer item, home included.
        assertEquals(49, navigationView.menu.size())
        assertNotNull(toolbar.menu.findItem(R.id.action_settings))
        assertEquals("Click Menu at top get the channel list", message.text.toString())
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(startPicture.startsWith("https://lh3.googleusercontent.com/"))
    }

    @Test
    fun everyChannelShowsItsNameLoadsItsStreamAndClosesTheDrawer() {
        // The set is seeded with the start picture, so a channel that reloads it fails the
        // uniqueness check below.
        val loaded = mutableSetOf(startPicture)
        for (i in 0 until navigationView.menu.size()) {
            val item = navigationView.menu.getItem(i)
            if (item.itemId == R.id.nav_Hme) continue
            // A dummy history entry is pushed first, so the size-zero check afterwards shows that
            // picking a channel clears the history.
            shadowOf(webView).pushEntryToHistory("http://previous.example/")
            select(item.itemId)
            assertEquals(item.title, message.text.toString())
            // add returns false on a duplicate, so two channels that share a stream fail here,
            // naming the second one.
            assertTrue("${item.title} loads a stream of its own", loaded.add(shadowOf(webView).lastLoadedUrl))
            assertEquals(0, webView.copyBackForwardList().size)
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        }
        select(R.id.nav_ADS1)
        assertEquals("http://adtv.ercdn.net/adsport1/adsport1.m3u8", shadowOf(webView).lastLoadedUrl)
        select(R.id.nav_UEFA4)
        assertEquals("http://apk2.futeboltvgratis.com:8081/live/17/chunks.m3u8", shadowOf(webView).lastLoadedUrl)
        // Rebuilding the options menu after the last pick, nav_UEFA4, must leave its title text
        // and its stream in place.
        activity.invalidateOptionsMenu()
        settle()
        assertNotNull(toolbar.menu.findItem(R.id.action_settings))
        assertEquals("Futboll Live", message.text.toString())
        assertEquals("http://apk2.futeboltvgratis.com:8081/live/17/chunks.m3u8", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aChannelPickedBeforeTheMenuIsCreatedShowsItsNameAndLoadsIt() {
        // Only create() runs, so the options menu has not been built yet; the drawer pick must
        // still set the text and load the stream.
        val early = Robolectric.buildActivity(MainActivity::class.java).create().get()
        early.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_MLB, 0)
        assertEquals("MLB Sports", early.findViewById<TextView>(R.id.Messg).text.toString())
        assertTrue(shadowOf(early.findViewById<WebView>(R.id.webView1)).lastLoadedUrl.contains("mlb_network"))
    }

    @Test
    fun homePutsTheStartTextAndPictureBack() {
        select(R.id.nav_MLB)
        select(R.id.nav_Hme)
        assertEquals("Click Menu at top get the channel list", message.text.toString())
        assertEquals(startPicture, shadowOf(webView).lastLoadedUrl)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun backClosesAnOpenDrawerElseFinishes() {
        drawer.openDrawer(GravityCompat.START, false)
        // With the drawer open, back only closes it. The second back, with the drawer closed,
        // finishes the activity.
        activity.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsIsHandledAndOtherItemsGoToTheDefault() {
        assertTrue(activity.onOptionsItemSelected(toolbar.menu.findItem(R.id.action_settings)))
        // An id the activity does not handle falls through to the default handling, which reports
        // false.
        assertFalse(activity.onOptionsItemSelected(RoboMenuItem(R.id.nav_Hme)))
    }
}
