/*
 * Robolectric tests that start MainActivity from the package's launch intent and check, through
 * the WebViewClient it installs, that the start page loads with JavaScript on. They also check
 * that listed app and social links go to an outside activity (ACTION_VIEW, or ACTION_SENDTO for
 * mailto), that each listed link loads its own fallback page when no activity can take it, and
 * that other links stay in the WebView. The @Before method builds a new activity for every test
 * and caches its WebView and client, so each test begins on the start page with no activity
 * started yet. Back navigation and the inner mywebClient class are checked in their own tests.
 */
package com.example.sshyderabadbiriyaninew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The page the activity must load first; in-app links in the tests are made by appending a
     * path to it.
     */
    private static final String START = "https://restaurant.example/app/";

    private Intent launch;
    private MainActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void launch() {
        // As the launcher starts the app: the manifest's MAIN/LAUNCHER activity.
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(MainActivity.class.getPackage().getName());
        // setup() takes the activity through create, start and resume, so the WebView has its
        // client and first URL before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        webView = activity.findViewById(R.id.webview);
        // The client the activity really set on the WebView, read from its shadow, unlike the
        // mywebClient built by hand in the last test.
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void launcherStartsMainActivityOnTheWebApp() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(START, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        ApplicationInfo info = activity.getApplicationInfo();
        assertEquals("Restaurant", activity.getString(info.labelRes));
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.Theme_Sshyderabadbiriyaninew, info.theme);
    }

    @Test
    public void linksOpenInTheirAppsAndNotInTheWebView() {
        String[] links = {"whatsapp://send?text=hi", "https://api.whatsapp.com/send?phone=1", "fb://page/1",
                "https://www.facebook.com/r", "https://www.youtube.com/watch?v=1", "https://twitter.com/r",
                "https://www.instagram.com/r", "https://sharechat.com/r", "https://t.me/r",
                "https://telegram.me/share/url?url=x", "https://www.justbiryani.app/order/1"};
        for (String link : links) {
            // True means the client handled the link itself. assertStarted takes started intents
            // in queue order, so each link must start its activity before the next link is tried.
            assertTrue(link, client.shouldOverrideUrlLoading(webView, link));
            assertStarted(Intent.ACTION_VIEW, link);
        }
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:order@restaurant.example"));
        assertStarted(Intent.ACTION_SENDTO, "mailto:order@restaurant.example");
        // The WebView still shows START, so none of the links above was loaded inside it.
        assertEquals(START, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void withNoAppTheWebViewLoadsTheBranchFallback() {
        ShadowApplication application = shadowOf(activity.getApplication());
        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // being recorded, which is what drives the fallback branch.
        application.checkActivities(true);
        String[][] fallbacks = {{"whatsapp://send?text=hi", "https://web.whatsapp.com/"},
                {"fb://page/1", "https://facebook.com/"},
                {"https://www.youtube.com/watch?v=1", "https://www.youtube.com/"},
                {"https://twitter.com/r/status/1", "https://twitter.com/"},
                {"https://www.instagram.com/r/", "https://www.instagram.com/"},
                {"https://sharechat.com/r", "https://sharechat.com/"},
                {"https://telegram.me/share/url?url=x", "https://www.telegram.org/"},
                {"https://www.justbiryani.app/order/1", "https://www.justbiryani.app/brand/4/example-restaurant"}};
        for (String[] fallback : fallbacks) {
            assertTrue(fallback[0], client.shouldOverrideUrlLoading(webView, fallback[0]));
            assertEquals(fallback[0], fallback[1], shadowOf(webView).getLastLoadedUrl());
        }
        // Go back to START so the mailto check below can show that the page did not move.
        webView.loadUrl(START);
        // mailto: has no fallback page: the WebView stays where it is.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:order@restaurant.example"));
        assertEquals(START, shadowOf(webView).getLastLoadedUrl());
        // The failed start left nothing in the started-activity queue.
        assertNull(application.getNextStartedActivity());
    }

    @Test
    public void otherLinksStayInTheWebView() {
        // False hands loading back to the WebView, so nothing must be started.
        assertFalse(client.shouldOverrideUrlLoading(webView, START + "menu"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backWalksTheWebViewHistoryThenCloses() {
        // A page followed from the start page, as the WebView records it.
        shadowOf(webView).pushEntryToHistory(START);
        // Two history entries, with the menu page current.
        shadowOf(webView).pushEntryToHistory(START + "menu");
        // The first back press has an earlier entry to return to, so it only goes back to START.
        activity.onBackPressed();
        assertEquals(START, webView.getUrl());
        assertFalse(activity.isFinishing());
        // No earlier entry is left, so this press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mywebClientHandsSchemesToAppsAndLoadsTheRest() {
        // mywebClient is an inner class and needs the activity instance to be created.
        WebViewClient mywebClient = activity.new mywebClient();
        // Unlike the installed client, this one uses ACTION_VIEW even for mailto.
        for (String link : new String[] {"mailto:a@b.example", "sms:123", "tel:123", "whatsapp:send"}) {
            assertTrue(link, mywebClient.shouldOverrideUrlLoading(webView, link));
            assertStarted(Intent.ACTION_VIEW, link);
        }
        // It loads an ordinary link into the WebView itself and still returns false.
        assertFalse(mywebClient.shouldOverrideUrlLoading(webView, START + "menu"));
        assertEquals(START + "menu", shadowOf(webView).getLastLoadedUrl());
        // With no app to take it, the link is dropped and the page stays.
        shadowOf(activity.getApplication()).checkActivities(true);
        // It still returns true when the start fails.
        assertTrue(mywebClient.shouldOverrideUrlLoading(webView, "tel:123"));
        assertEquals(START + "menu", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Takes the next intent from the activity's started queue. The link is the assert message, so
     * a failure names the link that broke.
     */
    private void assertStarted(String action, String link) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(link, action, intent.getAction());
        assertEquals(Uri.parse(link), intent.getData());
    }
}
