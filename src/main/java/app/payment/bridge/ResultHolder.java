package app.payment.bridge;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

/** The Result of the start-up's initialization, which no caller waits for; errors are logged. */
public final class ResultHolder implements MethodChannel.Result {
    public Object value;

    @Override
    public final void success(Object value) {
        // A later success overwrites the earlier value.
        this.value = value;
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        // Warn level, since no caller waits to handle the error.
        Log.w("Pluginposbridge", "Start-up error " + errorCode + ": " + errorMessage);
    }

    @Override
    public final void notImplemented() {
    }
}
