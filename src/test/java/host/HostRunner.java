package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.payment.bridge.PaymentPluginState;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the Flutter engine and the Dart side: attaches the registrant's plugins and an Activity,
 * then runs the calls file given as -Dcalls. Each line is "channel method [JSON arguments]",
 * "@command [rest]" (see COMMANDS: @detach [activity], @attach, @listen and @cancel channel,
 * @wait ms, and the stand-ins' own), blank or a # comment. Each call's reply and every event of the
 * listened event channels is printed in order.
 */
@RunWith(RobolectricTestRunner.class)
public final class HostRunner {
    /** How long a call may go unanswered. */
    public static final long WAIT_MS = 5000;
    /** Commands of the calls file: "@name rest" runs COMMANDS.get(name) with rest. */
    public static final Map<String, Consumer<String>> COMMANDS = new HashMap<>();
    /** Every line printed since start(), in order; printed to stdout too when echo is set. */
    public static final List<String> OUTPUT = Collections.synchronizedList(new ArrayList<>());
    /**
     * Off by default, so code that calls start() only collects OUTPUT; run() turns it on.
     */
    public static boolean echo;
    public static Activity activity;
    public static FlutterEngine engine;
    /**
     * serializeNulls prints null fields instead of dropping them; without HTML escaping,
     * characters like < and = print as they are.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    @Test
    public void run() throws Exception {
        String calls = System.getProperty("calls");
        if (calls == null) {
            throw new IllegalArgumentException("give the calls file: -Dcalls=<file>");
        }
        echo = true;
        start();
        for (String line : Files.readAllLines(Paths.get(calls))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("@")) {
                String[] parts = line.substring(1).split("\\s+", 2);
                Consumer<String> command = COMMANDS.get(parts[0]);
                if (command == null) {
                    print("unknown command @" + parts[0]);
                } else {
                    command.accept(parts.length > 1 ? parts[1] : "");
                }
            } else {
                // Limit 3 keeps the spaces inside the JSON arguments. A missing method is "", and
                // missing arguments are null.
                String[] parts = line.split("\\s+", 3);
                call(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : null);
            }
            // Runs what each line posted to the main Looper before the next line.
            idle();
        }
    }

    /**
     * Builds the Activity and the engine, installs the stand-ins, runs the registrant, attaches the
     * Activity and listens on every event channel the plugins registered.
     */
    public static void start() {
        // A previous start's plugins (a test's) are detached, so their pollers stop printing here;
        // PaymentPluginState is static and outlives them: its Pix client is made anew for this app.
        if (engine != null) {
            engine.getPlugins().removeAll();
        }
        PaymentPluginState.instance.pixClient = null;
        OUTPUT.clear();
        // The Activity comes first: the engine is built on it and attached to it.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        StandIns.install(RuntimeEnvironment.getApplication());
        // The commands are filled again on every start(); their lambdas read the static engine
        // when run, so they act on the current one.
        COMMANDS.put("attach", rest -> engine.getActivityControlSurface().attachToActivity(activity));
        COMMANDS.put("detach", rest -> {
            engine.getActivityControlSurface().detachFromActivity();
            // "@detach activity" only detaches the Activity; a plain "@detach" also removes every
            // plugin.
            if (!rest.trim().equals("activity")) {
                engine.getPlugins().removeAll();
            }
        });
        COMMANDS.put("listen", rest -> call(rest.trim(), "listen", null));
        COMMANDS.put("cancel", rest -> call(rest.trim(), "cancel", null));
        COMMANDS.put("wait", rest -> {
            // Waits in real time while still running the main Looper. A non-numeric value throws
            // NumberFormatException.
            long end = System.currentTimeMillis() + Long.parseLong(rest.trim());
            while (System.currentTimeMillis() < end) {
                idleAndSleep();
            }
        });
        StandIns.addCommands(COMMANDS);
        engine = new FlutterEngine(activity);
        GeneratedPluginRegistrant.registerWith(engine);
        engine.getActivityControlSurface().attachToActivity(activity);
        // Listens on every stream handler at once, so events sent from the first moment are
        // printed.
        engine.getDartExecutor().getHandlers().forEach((channel, handler) -> {
            if (handler instanceof EventChannel.IncomingStreamRequestHandler) {
                call(channel, "listen", null);
            }
        });
        idle();
    }

    /**
     * Sends method with its JSON arguments (or null) on channel, runs the main Looper until the
     * reply comes or WAIT_MS pass, and prints and returns the reply as "success value", "error code
     * message details", "notImplemented" or "no answer within N ms"; a reply coming later is printed
     * when it comes, as "late ...".
     */
    public static String call(String channel, String method, String json) {
        BinaryMessenger dart = engine.getDartExecutor().getDartSide();
        if (method.equals("listen")) {
            // The Dart-side handler is set before "listen" is sent, so events sent while the
            // listen is handled are not lost. A null event prints as end of stream.
            dart.setMessageHandler(channel, (event, reply) -> print("event " + channel + ": "
                    + (event == null ? "end of stream" : envelope((Object[]) event))));
        }
        AtomicReference<String> answer = new AtomicReference<>();
        Object arguments = json == null ? null : fromJson(JsonParser.parseString(json));
        dart.send(channel, new MethodCall(method, arguments), reply -> {
            String value = reply == null ? "notImplemented" : envelope((Object[]) reply);
            // The first value wins; a reply arriving after the timeout text was set is printed as
            // "late".
            if (!answer.compareAndSet(null, value)) {
                print(channel + " " + method + " -> late " + value);
            }
        });
        // The deadline is fixed before the first idle, so a slow idle counts against WAIT_MS.
        long end = System.currentTimeMillis() + WAIT_MS;
        idle();
        while (answer.get() == null && System.currentTimeMillis() < end) {
            idleAndSleep();
        }
        // Sets the timeout text only if no reply is there yet; a reply racing in after this is
        // reported as late.
        answer.compareAndSet(null, "no answer within " + WAIT_MS + " ms");
        String result = answer.get();
        print(channel + " " + method + " -> " + result);
        return result;
    }

    /**
     * Synchronized because worker threads print too, and each line stays whole and in order.
     */
    public static synchronized void print(String line) {
        OUTPUT.add(line);
        if (echo) {
            System.out.println(line);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main Looper has due within the next 10 ms, then lets worker threads run 10 ms. */
    private static void idleAndSleep() {
        // idleFor moves the paused Looper's clock 10 ms ahead; the sleep gives worker threads 10
        // ms of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String envelope(Object[] reply) {
        // A one-element reply is a success; otherwise the elements are code, message and details.
        return reply.length == 1 ? "success " + toJson(reply[0])
                : "error " + reply[0] + " " + reply[1] + " " + toJson(reply[2]);
    }

    private static String toJson(Object value) {
        try {
            return GSON.toJson(value);
        } catch (RuntimeException e) {
            // Values Gson cannot serialize print through toString instead.
            return String.valueOf(value);
        }
    }

    /** JSON as Flutter's StandardMessageCodec delivers Dart values: Integer (Long past int), Double, HashMap, ArrayList. */
    private static Object fromJson(JsonElement json) {
        if (json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            // A HashMap, so the JSON's key order is not kept, just as with the codec's maps.
            Map<String, Object> map = new HashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), fromJson(e.getValue())));
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(fromJson(e)));
            return list;
        }
        if (json.getAsJsonPrimitive().isBoolean()) {
            return json.getAsBoolean();
        }
        if (json.getAsJsonPrimitive().isString()) {
            return json.getAsString();
        }
        String number = json.getAsString();
        if (number.matches("-?\\d+")) {
            long value = Long.parseLong(number);
            // 5 becomes Integer 5 and 2147483648 becomes Long. A number like 1.0 or 1e3 falls
            // through to Double.
            return value == (int) value ? (Object) (int) value : (Object) value;
        }
        return Double.parseDouble(number);
    }
}
