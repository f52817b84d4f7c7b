package com.ucweb.union.ads.common.requests;

import com.ucweb.union.ads.common.amed.AmedId;
import com.ucweb.union.base.event.model.TransitionEvent;
import com.ucweb.union.base.service.ServiceLocator;
import com.ucweb.union.net.LoadError;
import com.ucweb.union.net.LoadRequest;
import com.ucweb.union.net.LoadResponse;
import com.ucweb.union.net.RequestListener;

final class LoaderListener implements RequestListener {

    private AdRequestQueue owner;

    LoaderListener(AdRequestQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(LoadRequest request, LoadResponse response) {
        AdRequest current = (AdRequest) this.owner.requests.peek();
        // An accepted response's expiry becomes the timeout. Result 0 then records the time, so
        // the request is skipped until that expiry passes.
        boolean accepted = current.parseResponse(response);
        if (accepted) {
            AmedId base = ServiceLocator.get(AmedId.class);
            String key = "eetm_" + current.getMediationName();
            long expireTime = current.getExpireTime();
            base.putLong(key, expireTime);
        }
        // A refused response posts result -1, which state 4 reports as code 1001.
        this.owner.bus.post(new TransitionEvent(this.owner, 4, accepted ? 0 : -1));
    }

    @Override
    public final void onError(LoadRequest request, LoadError error) {
        AdRequest current = (AdRequest) this.owner.requests.peek();
        current.onRequestError(request, error);
        // Posts result -1, which state 4 reports as code 1001.
        this.owner.bus.post(new TransitionEvent(this.owner, 4, -1));
    }

}
