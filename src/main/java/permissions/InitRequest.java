/*
 * Implements three callbacks in one Function1, chosen by kind. Kinds 0 and 1 take a
 * PermissionResult and answer the pending MethodChannel.Result held in input, using the
 * PermissionManager in target to build the reply to a grant. Any other kind takes a PaymentClient,
 * builds an InitializationRequest from the call parameters in input and starts initialization with
 * a callback bound to the ResultHolder in target. Each branch returns Unit.INSTANCE, and the casts
 * hold only if the constructor arguments match the kind.
 */
package permissions;

import kotlin.NoWhenBranchMatchedException;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;

import android.util.Log;

import app.payment.bridge.PaymentPluginState;
import app.payment.bridge.PrefixedPaymentCallback;
import app.payment.bridge.ResultHolder;

import br.com.garrizo.android.payments.api.InitializationRequest;
import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.exception.ClientException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class InitRequest implements Function1 {
    // Selects which of the three callbacks this instance implements
    public final int kind;

    /**
     * A MethodChannel.Result for kinds 0 and 1, otherwise the Map of call parameters.
     */
    public final Object input;
    /**
     * A PermissionManager for kinds 0 and 1, otherwise the ResultHolder that receives the
     * initialization result.
     */
    public final Object target;

    public InitRequest(int kind, Object input, Object target) {
        this.kind = kind;
        this.input = input;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                PermissionResult askResult = (PermissionResult) value;
                Intrinsics.checkNotNullParameter(askResult, "askResult");
                switch (askResult) {
                    // Kind 0 answers a grant with whatever canStartScan(false) returns.
                    case GRANTED:
                        ((MethodChannel.Result) input).success(((PermissionManager) target).canStartScan(false));
                        break;
                    case UPGRADE_TO_FINE:
                        ((MethodChannel.Result) input).success(4);
                        break;
                    case DENIED:
                        ((MethodChannel.Result) input).success(3);
                        break;
                    // A missing activity is reported as a channel error instead of a numeric code.
                    case ERROR_NO_ACTIVITY:
                        ((MethodChannel.Result) input).error("NullActivity", "Cannot ask for location permission.", "Looks like called from non-Activity.");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                PermissionResult askResult = (PermissionResult) value;
                Intrinsics.checkNotNullParameter(askResult, "askResult");
                switch (askResult) {
                    case GRANTED: {
                        // Kind 1 differs from kind 0 only here: the reply to a grant checks fine
                        // location and location services directly.
                        boolean isFineGranted = ((PermissionManager) target).hasFineLocation();
                        // Fine and enabled gives 1, fine but disabled gives 5, and no fine
                        // location gives 2. For example, isFineGranted true with isLocationEnabled
                        // false makes the condition true and picks 5.
                        boolean isLocationEnabled = ((PermissionManager) target).isLocationEnabled();
                        ((MethodChannel.Result) input).success(!isFineGranted || !isLocationEnabled ? (isFineGranted ? 5 : 2) : 1);
                        break;
                    }
                    case UPGRADE_TO_FINE:
                        ((MethodChannel.Result) input).success(4);
                        break;
                    case DENIED:
                        ((MethodChannel.Result) input).success(3);
                        break;
                    case ERROR_NO_ACTIVITY:
                        ((MethodChannel.Result) input).error("NullActivity", "Cannot ask for location permission.", "Looks like called from non-Activity.");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            }
            default: {
                PaymentClient client = (PaymentClient) value;
                Intrinsics.checkNotNullParameter(client, "client");
                InitializationRequest initializationRequest = new InitializationRequest();
                // A missing or null parameter leaves its request field unset rather than set to
                // null; both lookups read the Map held in input.
                String installToken = PaymentPluginState.getStringParam("installToken", (Map) input);
                if (installToken != null) {
                    initializationRequest.setInstallToken(installToken);
                }

                String activityAction = PaymentPluginState.getStringParam("activityAction", (Map) input);
                if (activityAction != null) {
                    initializationRequest.setActivityAction(activityAction);
                }

                try {
                    Log.i(" - PLUGIN startInitialization error = ", ((Map) input).keySet().toString());
                    // The callback is tagged "initialization" and reports to the ResultHolder. A
                    // ClientException thrown by startInitialization goes to
                    // PaymentPluginState.exceptionResponse instead.
                    client.startInitialization(initializationRequest, new PrefixedPaymentCallback("initialization", (ResultHolder) target));
                } catch (ClientException ce) {
                    PaymentPluginState.exceptionResponse(ce);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
