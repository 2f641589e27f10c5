package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/** Connects a WakelockApi to the Dart side's calls on the channel "wakelock". */
public final class WakelockApiSetup {
    /**
     * Registers api's handler for the channel on messenger, or clears it when api is null.
     * setKeepScreenOn gets the argument keepOn as its WakelockMessage and is
     * answered null; what it throws is answered as an error named by the exception's class.
     */
    public static void setUp(BinaryMessenger messenger, WakelockApi api) {
        // Handlers attach by channel name, so a later setUp on the same messenger replaces this
        // handler.
        MethodChannel channel = new MethodChannel(messenger, "wakelock");
        if (api == null) {
            channel.setMethodCallHandler(null);
            return;
        }
        channel.setMethodCallHandler((call, result) -> {
            if (!call.method.equals("setKeepScreenOn")) {
                result.notImplemented();
                return;
            }
            try {
                // keepOn is passed through unchanged, including null when the argument is absent.
                api.setKeepScreenOn(new WakelockMessage(call.argument("keepOn")));
                result.success(null);
            } catch (Exception e) {
                // Catches every Exception, runtime ones too; the error code is the simple class
                // name and no details are sent.
                result.error(e.getClass().getSimpleName(), e.getMessage(), null);
            }
        });
    }
}
