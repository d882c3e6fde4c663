/*
 * Declares the single callback a navigator uses to stop event delivery.
 */
package com.valnerio.mvvmframework.lifecycle;

public interface EventBusSubscriber {
    void unregisterEventBus();
}
