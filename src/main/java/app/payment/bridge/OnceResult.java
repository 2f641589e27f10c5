/*
 * Wraps a MethodChannel.Result so that only the first of any success, error or notImplemented
 * calls reaches it. The flag is passed in, so wrappers that share one AtomicBoolean also share a
 * single reply.
 */
package app.payment.bridge;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

/** Forwards only the first answer to the Result; later answers are dropped. */
public final class OnceResult implements MethodChannel.Result {
    public final AtomicBoolean replied;
    public final MethodChannel.Result result;

    public OnceResult(AtomicBoolean replied, MethodChannel.Result result) {
        this.replied = replied;
        this.result = result;
    }

    @Override
    public final void success(Object value) {
        // compareAndSet tests and sets the flag in one atomic step, so two threads replying at
        // once still forward only one answer.
        if (this.replied.compareAndSet(false, true)) {
            this.result.success(value);
        }
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        if (this.replied.compareAndSet(false, true)) {
            this.result.error(errorCode, errorMessage, errorDetails);
        }
    }

    @Override
    public final void notImplemented() {
        if (this.replied.compareAndSet(false, true)) {
            this.result.notImplemented();
        }
    }
}
