package com.google.android.gms.c;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A host for the GMSG handlers in tests: keeps the answers, hands out the modifier and overlay set,
 * and tells what the handlers logged.
 */
final class TestHost implements fa {

    final List<String> names = new ArrayList<String>();
    /**
     * Parallel to names: answers.get(i) came with names.get(i).
     */
    final List<Map> answers = new ArrayList<Map>();
    final fb info = new fb();
    /**
     * Null unless a test sets it, so handlers can be run with neither a modifier nor an overlay.
     */
    gs modifier;
    cl overlay;

    @Override
    public Context getContext() {
        // The Robolectric application, so activities added through its package manager shadow are
        // visible here.
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public void a(String name, Map values) {
        this.names.add(name);
        this.answers.add(values);
    }

    @Override
    public gs f() {
        return this.modifier;
    }

    @Override
    public fb g() {
        return this.info;
    }

    @Override
    public cl c() {
        return this.overlay;
    }

    /** Whether the message is among those logged under the handlers' tag (other tests' threads log too). */
    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("com.google.android.gms.c")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

}
