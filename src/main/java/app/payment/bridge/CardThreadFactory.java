/*
 * Creates the card presence scheduler's single named thread as a daemon, so it does not keep the
 * JVM running.
 */
package app.payment.bridge;

import java.util.concurrent.ThreadFactory;

public final class CardThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "sunmi-card-presence");
        thread.setDaemon(true);
        return thread;
    }
}
