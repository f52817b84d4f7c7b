/*
 * Drives the SDK's log pipeline end to end. Events are written as lines into cache files under
 * union_logs/<queue>/cache. An alarm set one minute ahead moves those files to archive, and an
 * uploader sends archived lines to the stub server's /log/upload and deletes them. ECBMD holds
 * business events and uploads on each tick. ECPMD holds core events and waits an hour between
 * uploads, judged by the times UploadTimeStore keeps. The work runs on a background thread, so
 * every step waits with TestSdk.await or TestSdk.settle.
 */
package com.ucweb.union.ads.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.ucweb.union.TestSdk;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.cache.queue.UploadTimeStore;
import com.ucweb.union.ads.mediation.report.ReportEvent;
import com.ucweb.union.base.app.AppState;
import com.ucweb.union.base.service.ServiceLocator;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LogPipelineTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test. aFailedUploadKeepsTheFiles stops and replaces it, which is
        // why the field is not final.
        server = StubServer.start();
        // Routes only the "log" server to the stub; TestSdk.start points the other servers at a
        // dead address.
        TestSdk.start("log", server.url("/log/upload"));
        // The start's check of the hourly queue runs the uploader; an entry offered while it stops
        // waits for the next offer, so the tests begin once that check has recorded its time.
        TestSdk.await(() -> times().getLong("EVCoreProductMediation", 0) > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eventsAreWrittenArchivedOnTheTickAndUploaded() throws Exception {
        // Three business lines go to ECBMD and one core line goes to ECPMD.
        UnionSdk.pegBusiness("ad_send", "pub1", "union");
        UnionSdk.pegBusiness("ad_send", "pub2", "union");
        UnionSdk.pegBusiness("ad_show", "pub1", "union");
        UnionSdk.pegCoreSdk("EVCoreProductMediation", new ReportEvent("advertiser_id", "test"));
        // ECPMD also holds the advertiser id check that the start runs.
        TestSdk.await(() -> lines(dir("ECBMD", "cache")).size() == 3 && lines(dir("ECPMD", "cache")).size() == 2);
        File written = dir("ECBMD", "cache").listFiles()[0];
        // Cache files are named with the queue, the session id and a number.
        assertTrue(written.getName().matches("ECBMD-" + AppState.getSessionId() + "-\\d+"));
        List<String> business = lines(dir("ECBMD", "cache"));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // The tick alarm is set exactly 60000 ms ahead on the elapsed-realtime clock.
        assertEquals(SystemClock.elapsedRealtime() + 60_000, alarm.getTriggerAtMs());
        tick();
        TestSdk.await(() -> server.uploads().size() == 1 && count(dir("ECBMD", "archive")) == 0);
        // Both sides are compared sorted, so only the set of lines is checked, not their order.
        assertEquals(sorted(business), sorted(Arrays.asList(server.uploads().get(0).split("\n"))));
        assertEquals(0, count(dir("ECBMD", "cache")));
        // A successful upload records the business queue's upload time.
        assertTrue(times().getLong("EVBusinessMediation", 0) > 0);

        // The hourly queue counted its check at the start as its upload, so within the hour its
        // archived file waits, and a second tick uploads nothing either.
        TestSdk.await(() -> count(dir("ECPMD", "archive")) == 1);
        UnionSdk.pegCoreSdk("EVCoreProductMediation", new ReportEvent("advertiser_id", "again"));
        TestSdk.await(() -> lines(dir("ECPMD", "cache")).size() == 1);
        tick();
        TestSdk.await(() -> count(dir("ECPMD", "archive")) == 2);
        TestSdk.settle();
        // The server has still seen only the first upload.
        assertEquals(1, server.uploads().size());

        // An hour on: the last upload time lies more than an hour back.
        ServiceLocator.get(UploadTimeStore.class).putTime("EVCoreProductMediation", System.currentTimeMillis() - 61 * 60_000);
        // With the last upload time pushed 61 minutes back, the next tick is expected to upload
        // every archived ECPMD line.
        UnionSdk.pegCoreSdk("EVCoreProductMediation", new ReportEvent("advertiser_id", "late"));
        TestSdk.await(() -> lines(dir("ECPMD", "cache")).size() == 1);
        tick();
        TestSdk.await(() -> server.uploads().size() == 2 && count(dir("ECPMD", "archive")) == 0);
        // Two archived files plus this one: 2 lines (the start's check and "test") + 1 ("again") +
        // 1 ("late") = 4.
        assertEquals(4, server.uploads().get(1).split("\n").length);
    }

    @Test
    public void aFilePastItsLimitIsDroppedAndTheNextLineStartsANewFile() throws Exception {
        // One line of 2049 × 1024 characters, 1 KB more than 2048 KB.
        char[] big = new char[2049 * 1024];
        Arrays.fill(big, 'x');
        UnionSdk.pegBusiness("ad_send", new String(big), "union");
        TestSdk.await(() -> count(dir("ECBMD", "cache")) == 1);
        File dropped = dir("ECBMD", "cache").listFiles()[0];
        // Lets the background thread finish with the oversized file before the next line is sent.
        TestSdk.settle();
        UnionSdk.pegBusiness("ad_send", "pub1", "union");
        TestSdk.await(() -> count(dir("ECBMD", "cache")) == 2);
        // Two lines across both files: the oversized one and pub1.
        TestSdk.await(() -> lines(dir("ECBMD", "cache")).size() == 2);
        tick();
        TestSdk.await(() -> server.uploads().size() == 1);
        // The test asserts only that the upload carries the pub1 line and that the oversized file
        // is still on disk.
        assertTrue(server.uploads().get(0).contains("\"pub\":\"pub1\""));
        assertTrue(dropped.exists());
    }

    @Test
    public void linesQueuedDuringACloseRestartWriting() throws Exception {
        UnionSdk.pegBusiness("ad_send", "pub1", "union");
        TestSdk.await(() -> lines(dir("ECBMD", "cache")).size() == 1);
        // The tick starts closing the current file, and the next event is queued behind that
        // close.
        tick();
        // Queued on the background thread behind the close.
        UnionSdk.pegBusiness("ad_click", "pub1", "union");
        // ad_send went up with the archived file, and ad_click opened a new cache file.
        TestSdk.await(() -> server.uploads().size() == 1 && lines(dir("ECBMD", "cache")).size() == 1);
        assertTrue(server.uploads().get(0).contains("ad_send"));
        assertTrue(lines(dir("ECBMD", "cache")).get(0).contains("ad_click"));
    }

    @Test
    public void noNetworkMeansNoUpload() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tick still archives the file, but no request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        UnionSdk.pegBusiness("ad_send", "pub1", "union");
        TestSdk.await(() -> lines(dir("ECBMD", "cache")).size() == 1);
        tick();
        TestSdk.await(() -> count(dir("ECBMD", "archive")) == 1);
        TestSdk.settle();
        // settle gives the uploader time to run, so a count of zero means it skipped the upload
        // rather than lagged.
        assertEquals(0, server.count("/log/upload"));
    }

    @Test
    public void anUploadOver512KbGoesInTwoBatches() throws Exception {
        // Three files a previous run archived; opening the queue's file checks for uploads.
        File archive = dir("ECBMD", "archive");
        // Files are written straight into archive before the first event, as a previous run would
        // leave them.
        archive.mkdirs();
        // 300 KB per file, 900 KB in all.
        byte[] chunk = new byte[300 * 1024];
        Arrays.fill(chunk, (byte) 'y');
        for (int i = 1; i <= 3; i++) {
            Files.write(new File(archive, "ECBMD-old-" + i).toPath(), chunk);
        }
        UnionSdk.pegBusiness("ad_send", "pub1", "union");
        // Writing the first event opens the queue's file, which starts the upload without a tick.
        TestSdk.await(() -> server.uploads().size() == 2 && count(archive) == 0);
        // Split as 600 KB then 300 KB: two files in the first batch and the third alone. Lengths
        // equal byte counts because 'y' is a single byte.
        assertEquals(2 * chunk.length, server.uploads().get(0).length());
        assertEquals(chunk.length, server.uploads().get(1).length());
    }

    @Test
    public void aFailedUploadKeepsTheFiles() throws Exception {
        // With the server down, the connection fails with an IOException.
        server.stop();
        UnionSdk.pegBusiness("ad_send", "pub1", "union");
        TestSdk.await(() -> lines(dir("ECBMD", "cache")).size() == 1);
        tick();
        // A failure logs code -1 with the error's message; a success logs -1 with "null resp".
        TestSdk.await(() -> ShadowLog.getLogsForTag("LogUploader").stream()
                .anyMatch(item -> item.msg.startsWith("Response[-1]") && !item.msg.endsWith("[null resp]")));
        TestSdk.settle();
        // The failed upload leaves the archived file in place.
        assertEquals(1, count(dir("ECBMD", "archive")));
        // Restarted so that tearDown stops a running server.
        server = StubServer.start();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The write tick: the alarm that the queue set one minute on goes off. */
    private static void tick() {
        ShadowAlarmManager manager = alarms();
        ShadowAlarmManager.ScheduledAlarm alarm = manager.peekNextScheduledAlarm();
        // Firing runs the alarm's work, and idling the main looper runs anything that work queued
        // there.
        manager.fireAlarm(alarm);
        TestSdk.idle();
    }

    private static android.content.SharedPreferences times() {
        // UploadTimeStore keeps upload times by queue name, read here through its preferences.
        return ServiceLocator.get(UploadTimeStore.class).preferences();
    }

    private static File dir(String queue, String kind) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "union_logs/" + queue + "/" + kind);
    }

    private static int count(File dir) {
        // list() returns null when the directory does not exist yet, which is counted as 0.
        String[] names = dir.list();
        return names == null ? 0 : names.length;
    }

    private static List<String> lines(File dir) {
        List<String> lines = new ArrayList<>();
        // Collects the lines of every file in the directory in listing order; a missing directory
        // gives no lines.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    lines.addAll(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return lines;
    }

    private static List<String> sorted(List<String> lines) {
        // Sorts a copy so the caller's list is left as it is.
        List<String> copy = new ArrayList<>(lines);
        Collections.sort(copy);
        return copy;
    }
}
