/*
 * Sends the no-network init event with no fields beyond the shared event headers.
 */
package com.ss.union.game.sdk.core.event.reporter;

import com.ss.union.game.sdk.core.base.event.PageStater;

public class CoreBaseEventReporter {

    public static void reportInitNoNetwork() {
        PageStater.onEvent("ohayoo_sdk_init_no_network", null);
    }
}
