/*
 * Replays the space-separated links in the "links" system property against MainActivity under
 * Robolectric, printing each link and sending log output to standard out so scripts the Bridge
 * logs appear. Nothing is asserted.
 */
package com.zenletor.app;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: the first of -Dlinks launches MainActivity, the others come while it is open. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> app = null;
        // An unset property splits to one empty string, so the activity still launches, with an
        // empty Uri. Repeated spaces also yield empty links.
        for (String link : System.getProperty("links", "").split(" ")) {
            System.out.println(link);
            var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            if (app == null) app = Robolectric.buildActivity(MainActivity.class, intent).setup();
            else app.newIntent(intent);
        }
    }
}
