/*
 * Checks x.a against a host whose package manager knows one activity that handles VIEW intents for
 * the "viewer" scheme. The test expects one answer named "openableURLs" that maps each listed URL
 * to a boolean. A missing "urls" parameter should give only a log line.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XTest {

    @Test
    public void answersWhichUrlsAnInstalledActivityOpens() {
        TestHost host = new TestHost();
        // Registered with the shadow package manager so that intent resolution can find an
        // activity for viewer URLs.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("viewer");
        shadowOf(host.getContext().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(host.getContext().getPackageManager()).addIntentFilterForActivity(viewer, filter);

        Map<String, String> params = new HashMap<String, String>();
        // The expected keys show the value is split at commas without trimming. The second key
        // keeps its leading space, and the entry ending in ";com.example.SHARE" is expected false.
        params.put("urls", "viewer://open, viewer://open;com.example.SHARE");
        new x().a(host, params);

        Map<String, Boolean> expected = new HashMap<String, Boolean>();
        expected.put("viewer://open", true);
        expected.put(" viewer://open;com.example.SHARE", false);
        // Exactly one answer, so both URLs arrive in a single map.
        assertEquals(Collections.singletonList("openableURLs"), host.names);
        assertEquals(expected, host.answers.get(0));
    }

    @Test
    public void withoutUrlsLogsAndAnswersNothing() {
        TestHost host = new TestHost();
        new x().a(host, new HashMap<String, String>());

        assertTrue(host.answers.isEmpty());
        assertTrue(TestHost.logged("URLs missing in canOpenURLs GMSG."));
    }

}
