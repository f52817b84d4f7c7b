/*
 * Runs queued AdRequests one at a time through a state machine driven by TransitionEvents posted
 * on its own MessageBus. enqueue adds a request and starts the machine at state 1 when it is idle.
 * State 2 validates the head request and skips it while a stored "tm_" time lies within the
 * "eetm_" timeout. State 3 builds and starts a load and leaves the loop, and LoaderListener later
 * posts state 4 with the outcome. State 4 removes the head, posts a LoadResult, then moves on to
 * the next request or clears busy.
 */
package com.ucweb.union.ads.common.requests;

import com.ucweb.union.ads.common.amed.AmedId;
import com.ucweb.union.base.event.MessageBus;
import com.ucweb.union.base.event.model.TransitionEvent;
import com.ucweb.union.base.service.ServiceLocator;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.net.LoadRequest;
import com.ucweb.union.net.RequestListener;
import com.ucweb.union.net.RequestLoader;

import java.util.LinkedList;
import java.util.Queue;

public class AdRequestQueue {

    /**
     * True from state 1 until state 4 drains the queue; while it is set, enqueue posts nothing
     * because the running machine reaches new requests through the hasMore check.
     */
    private volatile boolean busy;

    public final MessageBus bus;
    /**
     * The head is the request in progress: states 2 and 3 and LoaderListener peek it, and only
     * state 4 removes it.
     */
    final Queue requests;
    private final RequestLoader loader;
    private final RequestListener listener;

    protected AdRequestQueue() {
        this(MessageBus.builder().build(), new RequestLoader());
    }

    private AdRequestQueue(MessageBus bus, RequestLoader loader) {
        this.listener = new LoaderListener(this);
        this.bus = bus;
        // Registering lets onEventMainThread receive the events this queue and its listener post.
        this.bus.register(this);
        this.loader = loader;
        this.requests = new LinkedList();
    }

    public final void enqueue(AdRequest request) {
        this.requests.add(request);
        if (!this.busy) {
            this.bus.post(new TransitionEvent(this, 1, 0));
        }
    }

    /**
     * Holds the next state between loop passes; 0 means none is pending.
     */
    private int state;

    /**
     * When a event comes, make a state transition.
     *
     * @param event
     */
    public void onEventMainThread(TransitionEvent event) {
        if (event.isFor(this)) {
            this.state = event.state;
            int result = event.result;
            do {
                int state = this.state;
                // Cleared first so that a case that sets no next state ends the loop.
                this.state = 0;
                switch (state) {
                    case 1:
                        this.busy = true;
                        this.state = 2;
                        result = 0;
                        break;
                    case 2: {
                        AdRequest request = (AdRequest) this.requests.peek();
                        // A missing head or empty publisher id goes to state 4 with result -1,
                        // which is reported as code 1001.
                        if (request == null || StringUtils.isEmpty(request.getPublisherId())) {
                            this.state = 4;
                            result = -1;
                            break;
                        }
                        boolean valid = true;
                        AmedId base = ServiceLocator.get(AmedId.class);
                        long timeout = base.getLong("eetm_" + request.getMediationName());
                        long lastModifyTime = base.getLong("tm_" + request.getMediationName());
                        // Example: a stored tm_ of 10000, an eetm_ of 60000 and a current time of
                        // 40000 give a gap of 30000, which is within the timeout, so the request
                        // is skipped with result 2. A stored time of zero or less never skips.
                        if (lastModifyTime > 0) {
                            if (Math.abs(System.currentTimeMillis() - lastModifyTime) <= timeout) {
                                valid = false;
                            }
                        }
                        // Result 0 continues to state 3 in the same pass; result 2 goes straight
                        // to state 4.
                        this.state = valid ? 3 : 4;
                        if (valid) {
                            result = 0;
                            break;
                        }
                        result = 2;
                        break;
                    }
                    case 3: {
                        LoadRequest loadRequest = ((AdRequest) this.requests.peek()).buildRequest();
                        if (loadRequest == null) {
                            this.state = 4;
                            result = -1;
                            break;
                        }
                        // Result 1 ends the loop until LoaderListener posts state 4.
                        this.loader.load(loadRequest).enqueue(this.listener);
                        result = 1;
                        break;
                    }
                    case 4: {
                        AdRequest request = (AdRequest) this.requests.poll();
                        String publisherId = request.getPublisherId();
                        // -1 reports 1001; 0 stores the current time under tm_ and reports 1000; 2
                        // reports 1000 without touching the stored time; any other result posts
                        // nothing.
                        switch (result) {
                            case -1:
                                bus.post(new LoadResult(publisherId, 1001));
                                break;
                            case 0:
                                AmedId base = ServiceLocator.get(AmedId.class);
                                String key = "tm_" + request.getMediationName();
                                base.putLong(key, System.currentTimeMillis());
                                // fall through: a fresh load is reported like a cached one
                            case 2:
                                bus.post(new LoadResult(publisherId, 1000));
                                break;
                            default:
                                break;
                        }

                        // With more requests queued, the next one is checked in the same pass with
                        // result 0.
                        boolean hasMore = !this.requests.isEmpty();
                        if (hasMore) {
                            this.state = 2;
                            result = 0;
                            break;
                        }

                        // With busy cleared, the next enqueue restarts the machine at state 1.
                        this.busy = false;
                        break;
                    }
                    default:
                        break;
                }
            } while (result != 1 && this.state != 0);
        }
    }

}
