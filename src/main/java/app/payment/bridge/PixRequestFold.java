/*
 * Holds three unrelated two-argument functions chosen by mode. Mode 0 sends the Pix synchronize
 * request over the bound IpcClient and answers the Flutter result through a PixResponseCallback.
 * Mode 1 and the default are fold steps over coroutine context elements, one building a text
 * description and one merging an element into a context. The return type depends on the mode:
 * Unit, a String or a CoroutineContext.
 */
package app.payment.bridge;

import android.os.Message;
import android.os.Messenger;


import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import app.log.AppLog;
import app.pix.ipc.IpcClient;

public final class PixRequestFold implements Function2 {
    public final int mode;

    public PixRequestFold(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (this.mode) {
                case 0:
                    {
                        IpcClient pixClient = (IpcClient) first;
                        MethodChannel.Result reply = (MethodChannel.Result) second;
                        PixResponseCallback callback = new PixResponseCallback(reply, 5);
                        AppLog.logStart("synchronize");
                        if (!pixClient.isBound()) {
                            callback.handlePixResponse(pixClient.bindNotDoneError());
                        } else {
                            // Synchronize carries no request text: the message is built from an
                            // empty string with code 6, and the callback replaces any earlier one
                            // in pendingSync.
                            pixClient.pendingSync = callback;
                            Message message = pixClient.createMessage("", 6);
                            AppLog.log("Pix SDK Request: " + message.getData());
                            AppLog.logEnd("synchronize");
                            Messenger messenger = pixClient.serviceMessenger;
                            if (messenger != null) {
                                messenger.send(message);
                            }
                        }

                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        // Joins context elements into a comma separated description.
                        String acc = (String) first;
                        CoroutineContext.Element element = (CoroutineContext.Element) second;
                        // For example folding A then B from an empty string gives "A" and then "A,
                        // B"; the first element gets no leading separator.
                        return acc.length() == 0 ? element.toString() : acc + ", " + element;
                    }
                default:
                    {
                        // Adds an element to a context, keeping the continuation interceptor last.
                        CoroutineContext acc = (CoroutineContext) first;
                        CoroutineContext.Element element = (CoroutineContext.Element) second;
                        CoroutineContext result = element;
                        // Any element with the same key is dropped first so the new one replaces
                        // it; if nothing else remains, the result is the element alone.
                        CoroutineContext removed = acc.minusKey(element.getKey());
                        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                        if (removed != empty) {
                            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                            ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(interceptorKey);
                            // Without an interceptor the element is simply appended after what
                            // remains.
                            if (interceptor == null) {
                                result = new CombinedContext(removed, element);
                            } else {
                                // With an interceptor, it is pulled out and added back at the end:
                                // for a context of Job and Interceptor plus element Name, left is
                                // Job and the result is Job, Name, Interceptor.
                                CoroutineContext left = removed.minusKey(interceptorKey);
                                if (left == empty) {
                                    result = new CombinedContext(result, interceptor);
                                } else {
                                    result = new CombinedContext(new CombinedContext(left, element), interceptor);
                                }
                            }
                        }

                        return result;
                    }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
