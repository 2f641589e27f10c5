package host;

import android.app.Application;
import android.view.WindowManager;

import java.util.Map;
import java.util.function.Consumer;

/** Installs the stand-ins of the terminal's apps and devices, for the host runner, the examples and the tests. */
public final class StandIns {
    /** Installs the stand-in apps on Robolectric's package manager and routes their binds. */
    public static void install(Application application) {
        // Each part adds its stand-in app's installation here.
        PaymentApp.install(application);
    }

    /** Adds the calls file's commands that set or print stand-in state ("@name rest"). */
    public static void addCommands(Map<String, Consumer<String>> commands) {
        // The payment app's state: "@payapp declineNext|terminal|config|printed|state ..." (PaymentApp.command).
        commands.put("payapp", rest -> HostRunner.print(PaymentApp.command(rest)));
        // The attached Activity window's keep-screen-on flag: "@keepScreenOn true|false" sets it,
        // "@keepScreenOn?" prints it.
        int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        commands.put("keepScreenOn", rest -> {
            if (Boolean.parseBoolean(rest.trim())) {
                HostRunner.activity.getWindow().addFlags(flag);
            } else {
                HostRunner.activity.getWindow().clearFlags(flag);
            }
        });
        commands.put("keepScreenOn?", rest -> HostRunner.print("keepScreenOn "
                + ((HostRunner.activity.getWindow().getAttributes().flags & flag) != 0)));
    }
}
