/*
 * Notified when the connection to the remote service opens or closes.
 */
package app.pix.ipc;

public interface IpcCallback {
    void onConnected();
    void onDisconnected();
}
