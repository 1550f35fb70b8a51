package com.growingio.android.sdk.collection;

/**
 * Stand-in for the GrowingIO analytics SDK's Configuration: the chained settings have no effect,
 * since nothing is tracked.
 */
public class Configuration {

    public Configuration useID() {
        return this;
    }

    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setChannel(String channel) {
        return this;
    }
}
