package app.payment.bridge;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * One Runnable for several jobs; kind selects how subject and payload are cast and used.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object subject;
    public final Object payload;

    public DispatchTask(int kind, Object subject, Object payload) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
    }

    // Delivers a card presence state to a call result.
    public DispatchTask(MethodChannel.Result result, Map state) {
        this.kind = 2;
        this.payload = result;
        this.subject = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 runs on the monitor thread and posts the result back as kind 2 on the main
            // thread.
            case 0: {
                CardPresenceMonitor monitor = (CardPresenceMonitor) this.subject;
                MethodChannel.Result result = (MethodChannel.Result) this.payload;
                Map state = monitor.readState();
                monitor.mainHandler.post(new DispatchTask(result, state));
                return;
            }
            case 1: {
                CardPresenceMonitor monitor = (CardPresenceMonitor) this.subject;
                Map state = (Map) this.payload;
                monitor.listener.invoke(state);
                return;
            }
            case 2:
                ((MethodChannel.Result) this.payload).success(this.subject);
                return;
            case 3: {
                J1.l_2 holder = (J1.l_2) this.subject;
                ((J1.l_2) holder.b).a(this.payload);
                return;
            }
            case 4: {
                p1.g_2 entry = (p1.g_2) this.subject;
                p1.f_2 update = (p1.f_2) this.payload;
                entry.getClass();
                update.b.run();
                entry.f = update;
                entry.e.run();
                return;
            }
            case 5: {
                J1.f_2 registry = (J1.f_2) this.subject;
                p1.g_2 entry = (p1.g_2) this.payload;
                // The entry is moved into registry.e under the registry lock, then re-processed
                // together with the entries that were there before.
                synchronized (registry) {
                    HashSet snapshot = new HashSet<>((HashSet) registry.e);
                    ((HashSet) registry.f).remove(entry);
                    ((HashSet) registry.e).add(entry);
                    p1.f_2 current = entry.f;
                    Y.r_2 owner;
                    // The key of the entry's update is dropped from registry.g unless the owner
                    // reports j() as true.
                    if (current == null || (owner = current.a) == null || !((p1.e_2) owner.d).j()) {
                        p1.f_2 pending = entry.f;
                        if ((pending != null ? pending.a() : null) != null) {
                            HashMap keys = (HashMap) registry.g;
                            p1.f_2 latest = entry.f;
                            keys.remove(latest != null ? latest.a() : null);
                        }
                    }
                    registry.e(entry);
                    for (p1.g_2 item : (HashSet<p1.g_2>) snapshot) {
                        registry.e(item);
                    }
                }
                return;
            }
            default: {
                s1.b_2 owner = (s1.b_2) this.subject;
                ArrayList items = (ArrayList) this.payload;
                owner.d.c(items);
                return;
            }
        }
    }
}
