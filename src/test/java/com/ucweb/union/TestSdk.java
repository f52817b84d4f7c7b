package com.ucweb.union;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.service.ServiceLocator;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: a fresh SDK start for each test, and a bounded wait that runs the main looper
 * while the SDK's background thread works.
 */
public final class TestSdk {

    private TestSdk() {
    }

    /**
     * Drops the services of earlier tests (they live for the whole JVM), points every server at a
     * dead local address so that no test reaches the real ones, then the given servers (name, url,
     * ...) at the stand-in, and starts the SDK.
     */
    public static void start(String... servers) throws Exception {
        // instances is private; it is cleared under the class lock that ServiceLocator.get
        // synchronizes on, so no lookup runs meanwhile.
        Field field = ServiceLocator.class.getDeclaredField("instances");
        field.setAccessible(true);
        synchronized (ServiceLocator.class) {
            ((Map<?, ?>) field.get(null)).clear();
        }
        for (String name : new String[] {"fetch_config", "ads", "log"}) {
            UnionSdk.config().servers.put(name, "http://127.0.0.1:9/none");
        }
        // Names and URLs alternate, and an odd count throws ArrayIndexOutOfBoundsException. Set
        // after the defaults, so a given server overrides the dead address.
        for (int i = 0; i < servers.length; i += 2) {
            UnionSdk.config().servers.put(servers[i], servers[i + 1]);
        }
        // Servers are set first so that the requests init makes already go where the test wants.
        UnionSdk.init(RuntimeEnvironment.getApplication());
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s plus looper work, before giving up.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // One more idle and check, so a condition met during the last sleep still passes.
        idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Runs what is due on the main looper now, then lets the background thread catch up. */
    public static void settle() throws InterruptedException {
        // A fixed 30 rounds of 10 ms, about 300 ms, with no condition; used before asserting that
        // nothing more happens.
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The lines of a log queue's files (written or archived) that contain the text.
     */
    public static List<String> logged(String queue, String text) {
        List<String> lines = new ArrayList<>();
        File[] dirs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "union_logs/" + queue).listFiles();
        // No queue directory yet gives an empty list.
        for (File dir : dirs != null ? dirs : new File[0]) {
            for (File file : dir.listFiles()) {
                try {
                    for (String line : Files.readAllLines(file.toPath())) {
                        if (line.contains(text)) {
                            lines.add(line);
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return lines;
    }
}
