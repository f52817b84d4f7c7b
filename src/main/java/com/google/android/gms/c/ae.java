package com.google.android.gms.c;

import java.util.Map;

/**
 * A handler of one GMSG: takes the host the message came from and the message's parameters.
 */
interface ae {

    /**
     * The params map is raw; its key and value types are not fixed here.
     */
    void a(fa host, Map params);

}
