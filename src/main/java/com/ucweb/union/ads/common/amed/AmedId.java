/*
 * Builds a file-queue identifier from the fixed "AMED" prefix followed by the suffix AppState
 * supplies.
 */
package com.ucweb.union.ads.common.amed;

import com.ucweb.union.base.app.AppState;
import com.ucweb.union.filequeue.QueueId;

public class AmedId extends QueueId {
    private static final String ID_PREFIX_AMED = "AMED";

    protected AmedId() {
        super(ID_PREFIX_AMED + AppState.getIdSuffix());
    }
}
