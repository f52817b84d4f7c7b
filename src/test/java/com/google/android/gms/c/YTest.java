package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class YTest {

    private final StubServer server = StubServer.start();

    @After
    public void tearDown() {
        this.server.stop();
    }

    @Test
    public void requestsTheUrlAsTheModifierRewritesIt() throws Exception {
        final String rewritten = this.server.url("/rewritten/1");
        TestHost host = new TestHost();
        host.modifier = new gs() {
            @Override
            public boolean a(Uri uri) {
                return true;
            }

            @Override
            public Uri a(Uri uri, Context context) {
                return Uri.parse(rewritten);
            }
        };
        new y().a(host, click("/click/1"));

        assertEquals(1, awaitCount("/rewritten/1"));
        assertEquals(0, this.server.count("/click/1"));
    }

    @Test
    public void aFailingModifierIsLoggedAndTheUrlStillGoes() throws Exception {
        TestHost host = new TestHost();
        host.modifier = new gs() {
            @Override
            public boolean a(Uri uri) {
                return true;
            }

            @Override
            public Uri a(Uri uri, Context context) throws gx {
                throw new gx();
            }
        };
        Map<String, String> params = click("/click/2");
        new y().a(host, params);

        assertEquals("Unable to append parameter to URL: " + params.get("u"), lastLog());
        assertEquals(1, awaitCount("/click/2"));
    }

    @Test
    public void withoutUrlLogs() {
        new y().a(new TestHost(), new HashMap<String, String>());

        assertEquals("URL missing from click GMSG.", lastLog());
    }

    private Map<String, String> click(String path) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("u", this.server.url(path));
        return params;
    }

    private int awaitCount(String pathPrefix) throws InterruptedException {
        for (int i = 0; i < 100 && this.server.count(pathPrefix) < 1; i++) {
            Thread.sleep(50);
        }
        return this.server.count(pathPrefix);
    }

    private static String lastLog() {
        return ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg;
    }

}
