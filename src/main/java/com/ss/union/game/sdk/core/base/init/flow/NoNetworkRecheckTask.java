/*
 * Runnable posted by NoNetworkActivityCallback that retries showNoNetworkWindow on its owner with
 * the stored listener.
 */
package com.ss.union.game.sdk.core.base.init.flow;

class NoNetworkRecheckTask implements Runnable {

    final NoNetworkActivityCallback owner;

    NoNetworkRecheckTask(NoNetworkActivityCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.showNoNetworkWindow(owner.listener);
    }
}
