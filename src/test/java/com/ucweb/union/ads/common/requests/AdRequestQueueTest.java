/*
 * Drives AdMasterConfigFetcher jobs through the AdRequestQueue against a StubServer and checks
 * three things: the LoadResult events posted on the queue's bus, how many requests reach the
 * config path, and what AdvertiserConfigParser then returns per publisher. setUp starts the server
 * before TestSdk so the SDK's fetch_config entry can point at it, then registers the Recorder
 * before any enqueue. Each test enqueues fetchers, waits for an exact number of results, and then
 * compares result order with the server's hit count.
 */
package com.ucweb.union.ads.common.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ucweb.union.TestSdk;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.mediation.admaster.AdMasterConfigFetcher;
import com.ucweb.union.ads.mediation.admaster.config.AdvertiserConfigParser;
import com.ucweb.union.base.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The mediation config fetch through the queue, against the stand-in server. Each test starts with
 * a fresh app (so empty stores) and its own stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRequestQueueTest {

    /**
     * Handed to TestSdk as the fetch_config url and also used to count hits on the StubServer, so
     * both sides agree on one path.
     */
    private static final String CONFIG_PATH = "/mediation/v2/fetch_config";

    /**
     * Filled from bus callbacks and read by awaitResults; each entry is "publisherId:code", so an
     * empty id gives ":code".
     */
    private final List<String> results = new ArrayList<>();

    private StubServer server;
    private AdRequestQueue queue;
    private AdvertiserConfigParser parser;

    /** Subscriber on the queue's bus. */
    public class Recorder {
        /**
         * Bus subscriber method; joining the two fields lets a whole run be compared as one list
         * in arrival order.
         */
        public void onEvent(LoadResult result) {
            AdRequestQueueTest.this.results.add(result.publisherId + ":" + result.code);
        }
    }

    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        this.server = StubServer.start();
        TestSdk.start("fetch_config", this.server.url(CONFIG_PATH));
        this.queue = ServiceLocator.get(AdRequestQueue.class);
        // Registered before any enqueue so no result is missed; tearDown unregisters this same
        // instance.
        this.queue.bus.register(this.recorder);
        this.parser = ServiceLocator.get(AdvertiserConfigParser.class);
    }

    @After
    public void tearDown() {
        this.queue.bus.unregister(this.recorder);
        this.server.stop();
    }

    /**
     * Waits until at least count results arrive, then asserts exactly count, so a surplus result
     * that landed in the same wait still fails.
     */
    private void awaitResults(int count) throws InterruptedException {
        TestSdk.await(() -> this.results.size() >= count);
        assertEquals(count, this.results.size());
    }

    @Test
    public void fetchesConfigsOfTwoPublishersOneAfterTheOther() throws Exception {
        this.queue.enqueue(new AdMasterConfigFetcher("pub1"));
        this.queue.enqueue(new AdMasterConfigFetcher("pub2"));
        awaitResults(2);

        assertEquals(List.of("pub1:1000", "pub2:1000"), this.results);
        // One hit per publisher: neither fetch was skipped.
        assertEquals(2, this.server.count(CONFIG_PATH));
        List<AdConfig> configs = this.parser.parseAdvertisers("pub1");
        assertEquals(3, configs.size());
        assertEquals("slot_native", configs.get(1).getString("id"));
        assertEquals("admob", configs.get(2).getString("advertiser"));
        assertEquals(1, this.parser.parseAdvertisers("pub2").size());
    }

    @Test
    public void skipsTheRequestWithinTheExpiry() throws Exception {
        this.queue.enqueue(new AdMasterConfigFetcher("pub1"));
        awaitResults(1);
        // The second fetch for pub1 falls within the expiry, so it reports 1000 without reaching
        // the server again.
        this.queue.enqueue(new AdMasterConfigFetcher("pub1"));
        awaitResults(2);

        assertEquals("pub1:1000", this.results.get(1));
        assertEquals(1, this.server.count(CONFIG_PATH));
    }

    @Test
    public void refusedPublisherKeepsTheCacheAndAsksAgain() throws Exception {
        // Seeds a cached config. Both fetches then report 1001 and both reach the server, so the
        // failed fetch set no expiry, and the seeded entry survives.
        this.parser.save("pub9", "[{\"id\":\"kept\"}]");
        this.queue.enqueue(new AdMasterConfigFetcher("pub9"));
        awaitResults(1);
        this.queue.enqueue(new AdMasterConfigFetcher("pub9"));
        awaitResults(2);

        assertEquals(List.of("pub9:1001", "pub9:1001"), this.results);
        assertEquals(2, this.server.count(CONFIG_PATH));
        assertEquals("kept", this.parser.parseAdvertisers("pub9").get(0).getString("id"));
    }

    @Test
    public void serverDownReports1001AndAsksAgain() throws Exception {
        this.parser.save("pub1", "[{\"id\":\"kept\"}]");
        // With the server stopped, the fetch fails with 1001 and leaves the seeded config in
        // place.
        this.server.stop();
        this.queue.enqueue(new AdMasterConfigFetcher("pub1"));
        awaitResults(1);
        assertEquals("pub1:1001", this.results.get(0));
        assertEquals("kept", this.parser.parseAdvertisers("pub1").get(0).getString("id"));

        // A new StubServer has a new url, so the fetch_config entry is set by hand; its single hit
        // shows the failed fetch did not start an expiry.
        this.server = StubServer.start();
        UnionSdk.config().servers.put("fetch_config", this.server.url(CONFIG_PATH));
        this.queue.enqueue(new AdMasterConfigFetcher("pub1"));
        awaitResults(2);
        assertEquals("pub1:1000", this.results.get(1));
        assertEquals(1, this.server.count(CONFIG_PATH));
    }

    @Test
    public void emptyPublisherIdIsNotSent() {
        this.queue.enqueue(new AdMasterConfigFetcher(""));
        // idle rather than awaitResults: the 1001 result comes without any request reaching the
        // server.
        TestSdk.idle();

        assertEquals(List.of(":1001"), this.results);
        assertEquals(0, this.server.count(CONFIG_PATH));
    }

    @Test
    public void parseAdvertisersGivesNullForNothingMalformedOrEmpty() {
        // null, not an empty list, for a missing key, for unparsable JSON and for an empty array
        // alike.
        assertNull(this.parser.parseAdvertisers("none"));
        this.parser.save("bad", "[{");
        assertNull(this.parser.parseAdvertisers("bad"));
        this.parser.save("empty", "[]");
        assertNull(this.parser.parseAdvertisers("empty"));
    }
}
