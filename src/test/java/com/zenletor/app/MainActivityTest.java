/*
 * Checks under Robolectric how MainActivity hands deep links to the page, at launch and through
 * newIntent. sent reads the last script evaluated on the activity's content view, and the cast
 * holds because BridgeActivity installs a WebView. /user/ and /join/ paths reach different page
 * handlers, other paths send nothing, and the manifest must resolve such links to MainActivity in
 * singleTask mode.
 */
package com.zenletor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private static String sent(ActivityController<MainActivity> app) {
        return shadowOf((WebView) shadowOf(app.get()).getContentView()).getLastEvaluatedJavascript();
    }

    @Test
    public void userLinkAtLaunchIsSentEscaped() {
        // The %22 in the path decodes to a quote, so the user value a"b reaches the script as the
        // escaped JavaScript string "a\"b".
        assertEquals("window.handleAppLink && window.handleAppLink(\"a\\\"b\")",
                sent(Robolectric.buildActivity(MainActivity.class, link("https://zenletor.com/user/a%22b")).setup()));
    }

    @Test
    public void joinLinkWhileOpenIsSentAndOtherPathsAreNot() {
        var app = Robolectric.buildActivity(MainActivity.class, link("https://zenletor.com/about")).setup();
        // The /about launch evaluated no script at all, so the shadow's last script is still null.
        assertNull(sent(app));
        app.newIntent(link("https://zenletor.com/join/C7"));
        assertEquals("window.handleClubJoinLink && window.handleClubJoinLink(\"C7\")", sent(app));
    }

    @Test
    public void appLinkResolvesToSingleTaskMainActivity() {
        var intent = link("https://zenletor.com/user/u1").addCategory(Intent.CATEGORY_BROWSABLE);
        var info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertEquals(MainActivity.class.getName(), info.name);
        // With singleTask, a link opened while MainActivity exists goes to that instance as a new
        // intent, the case the second test drives.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }
}
