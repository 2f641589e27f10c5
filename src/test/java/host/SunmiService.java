package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.sunmi.pay.hardware_v3.PayHardwareService;

import java.util.Map;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sunmi.PayKernel;

/** Installs the SUNMI pay-hardware service stand-in and routes the kernel's bind to it. */
public final class SunmiService {
    public static final String ACTION = "sunmi.intent.action.PAY_HARDWARE";
    public static final ComponentName COMPONENT =
            new ComponentName("com.sunmi.pay.hardware_v3", PayHardwareService.class.getName());
    /** The installed service, whose cardInserted is the IC slot. */
    public static PayHardwareService service;

    /**
     * Installs package com.sunmi.pay.hardware_v3 with the service for ACTION and routes its bind.
     * The kernel is one static instance that outlives a Robolectric test, so it is cleared here.
     */
    public static PayHardwareService install(Application application) {
        PayKernel kernel = PayKernel.instance;
        // The kernel is reset under its own monitor. Otherwise its listeners, bound flag, context
        // and provider from the previous test would carry over.
        synchronized (kernel) {
            kernel.listeners.clear();
            kernel.bound = false;
            kernel.context = null;
            kernel.provider = null;
        }
        StandIns.installService(application, COMPONENT, ACTION);
        // The bind route applies to an intent equal to this one, with this action and package.
        Intent intent = new Intent(ACTION).setPackage(COMPONENT.getPackageName());
        service = Robolectric.setupService(PayHardwareService.class);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                intent, COMPONENT, service.onBind(intent));
        return service;
    }

    /** Uninstalls the service: later binds fail, and a bound kernel is told it disconnected. */
    public static void remove(Application application) {
        // Deleting the package hides it from the package manager.
        shadowOf(application.getPackageManager()).deletePackage(COMPONENT.getPackageName());
        // After this, bindService with ACTION fails.
        shadowOf(application).declareActionUnbindable(ACTION);
        // Only a kernel that is currently bound is told of the disconnection.
        if (shadowOf(application).getBoundServiceConnections().contains(PayKernel.instance.connection)) {
            PayKernel.instance.connection.onServiceDisconnected(COMPONENT);
        }
    }

    /**
     * "@card inserted|removed" sets the IC slot; "@sunmi absent" removes the service; "@sunmi?"
     * prints whether the kernel's connection is bound and the card monitor's poll thread is alive.
     */
    public static void addCommands(Map<String, Consumer<String>> commands) {
        // Any word other than "inserted" empties the slot.
        commands.put("card", rest -> service.cardInserted = rest.trim().equals("inserted"));
        commands.put("sunmi", rest -> {
            // Any other argument does nothing.
            if (rest.trim().equals("absent")) {
                remove(RuntimeEnvironment.getApplication());
            }
        });
        // The card monitor is recognised by its thread name, "sunmi-card-presence", among all live
        // threads.
        commands.put("sunmi?", rest -> HostRunner.print("sunmi bound " + shadowOf(RuntimeEnvironment
                .getApplication()).getBoundServiceConnections().contains(PayKernel.instance.connection)
                + " pollThread " + Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> thread.getName().equals("sunmi-card-presence"))));
    }
}
