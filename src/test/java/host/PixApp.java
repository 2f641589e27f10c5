package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import app.pix.ipc.IpcServiceConnection;

import com.garrizo.apppix.api.services.ipc.IpcService;

import com.google.gson.JsonArray;

import org.robolectric.Robolectric;

/** Installs the Pix app stand-in (package and routed bind of its service) and runs the "@pix" commands. */
public final class PixApp {
    /**
     * This is the component IpcClient's explicit intent names; the bind route below matches an
     * intent that carries it.
     */
    public static final ComponentName SERVICE = new ComponentName(IpcService.PACKAGE, IpcService.class.getName());

    /** A fresh Pix app: installed package (getInstalledPackages, getPackageInfo) and routed bind. */
    public static void install(Application application) {
        // Clears the charges and starts left over from an earlier install or test.
        IpcService.reset();
        // With a null action no intent filter is added, so the app is found by package, not by
        // queryIntentServices.
        StandIns.installService(application, SERVICE, null);
        // As on a device: unbindService does not call onServiceDisconnected.
        shadowOf(application).setUnbindServiceCallsOnServiceDisconnected(false);
        // The bind of the explicit intent IpcClient sends (the default route is the payment app's).
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(SERVICE),
                SERVICE, Robolectric.setupService(IpcService.class).onBind(null));
    }

    /**
     * Removes the package; its charges and the starts waiting on them go with it, and the clients
     * bound to its service lose the connection.
     */
    public static void uninstall(Application application) {
        shadowOf(application.getPackageManager()).removePackage(IpcService.PACKAGE);
        for (ServiceConnection connection : shadowOf(application).getBoundServiceConnections()) {
            // Only Pix connections are told they lost the service; other bound clients keep their
            // connections.
            if (connection instanceof IpcServiceConnection) {
                connection.onServiceDisconnected(SERVICE);
            }
        }
        // Charges are cleared after clients are notified, so a reinstall starts with none.
        IpcService.reset();
    }

    /**
     * "pay|remove|fail ID": the payer pays the waiting charge (txId or pixClientId), the receiver
     * removes it, or the PSP removes it (its start fails); "hold": new charges wait for that,
     * "release": they are paid at once again; "charges": what the app keeps; "uninstall", "install".
     */
    public static String command(Application application, String line) {
        String[] parts = line.trim().split("\\s+");
        switch (parts[0]) {
            case "pay":
            case "remove":
            case "fail": {
                String status = parts[0].equals("pay") ? IpcService.PAID
                        : parts[0].equals("remove") ? IpcService.REMOVED : IpcService.FAILED;
                // With no ID, or when settle finds no waiting charge, c is null.
                IpcService.Charge c = parts.length > 1 ? IpcService.settle(parts[1], status) : null;
                // This echoes the ID as given, or an empty string when none was given.
                return c == null ? "pix: no charge waiting as " + line.trim().substring(parts[0].length()).trim()
                        : "pix: " + c.txId + " " + c.status;
            }
            case "hold":
            case "release":
                IpcService.hold = parts[0].equals("hold");
                return "pix: new charges " + (IpcService.hold ? "wait for the payer" : "are paid at once");
            case "uninstall":
                uninstall(application);
                return "pix: uninstalled";
            case "install":
                install(application);
                return "pix: installed";
            // Any unrecognized word lists the charges.
            default: {
                JsonArray list = new JsonArray();
                for (IpcService.Charge c : IpcService.charges) {
                    list.add(c.toJson());
                }
                return "pix charges " + list;
            }
        }
    }
}
