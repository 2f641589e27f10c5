package app.payment.bridge;

// Handle registered with the payment service connection on behalf of a monitor.
public final class MonitorRef {
    public final CardPresenceMonitor monitor;

    public MonitorRef(CardPresenceMonitor monitor) {
        this.monitor = monitor;
    }
}
