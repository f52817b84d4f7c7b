/*
 * Runs y.a against a local stub server and checks which URL gets requested. When host.modifier
 * rewrites successfully, the rewritten URL is requested. When rewriting throws gx, the original
 * "u" parameter is requested. When "u" is absent, the test expects only a log line. The request
 * happens off the test thread, so the tests wait with TestSdk.await.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.ucweb.union.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class YTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * stops.
     */
    private final StubServer server = StubServer.start();

    @After
    public void tearDown() {
        this.server.stop();
    }

    @Test
    public void requestsTheUrlAsTheModifierRewritesIt() throws Exception {
        TestHost host = new TestHost();
        host.modifier = modifier(this.server.url("/rewritten/1"));
        // The one entry the server records in agents() is expected to pair the requested path with
        // this string.
        host.info.c = "version-1";
        new y().a(host, click("/click/1"));

        TestSdk.await(() -> this.server.count("/rewritten/1") == 1);
        assertEquals(Arrays.asList("/rewritten/1 version-1"), this.server.agents());
        // Once the URL is rewritten, the original click URL is never fetched.
        assertEquals(0, this.server.count("/click/1"));
    }

    @Test
    public void aFailingModifierIsLoggedAndTheUrlStillGoes() throws Exception {
        TestHost host = new TestHost();
        host.modifier = modifier(null);
        Map<String, String> params = click("/click/2");
        new y().a(host, params);

        // The log names the unrewritten URL, and that URL is then requested as it is.
        assertTrue(TestHost.logged("Unable to append parameter to URL: " + params.get("u")));
        TestSdk.await(() -> this.server.count("/click/2") == 1);
    }

    @Test
    public void withoutUrlLogs() {
        new y().a(new TestHost(), new HashMap<String, String>());

        assertTrue(TestHost.logged("URL missing from click GMSG."));
    }

    private Map<String, String> click(String path) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("u", this.server.url(path));
        return params;
    }

    /** A modifier that takes every URL and rewrites it to the given one, or fails when that is null. */
    private static gs modifier(final String rewritten) {
        return new gs() {
            @Override
            public boolean a(Uri uri) {
                // Accepts every URI, so the rewrite branch always runs.
                return true;
            }

            @Override
            public Uri a(Uri uri, Context context) throws gx {
                if (rewritten == null) {
                    throw new gx();
                }
                return Uri.parse(rewritten);
            }
        };
    }

}
