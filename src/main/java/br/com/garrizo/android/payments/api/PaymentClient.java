/*
 * Client side of a bound-service payment API. Most public methods check their arguments, take a
 * single operation lock through setCallbacks, pack a request into a Bundle and send it under an
 * integer operation code through the inherited AsyncClient sendRequest. Replies arrive in
 * onMessageReceived as ON_SUCCESS or ON_ERROR messages. There the lock is released, and the reply
 * is decoded according to the operation code last stored in currentOperation, then passed to the
 * stored PaymentCallback or PaymentCallbackV2. The lock, the callbacks and currentOperation are
 * shared by all operations, so only one locked request can be outstanding; a delayed Handler task,
 * service disconnection and unbind also clear the lock. The print methods first gzip their text
 * into a content provider row and send only that row's URI.
 */
package br.com.garrizo.android.payments.api;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import br.com.garrizo.android.payments.api.client.AsyncClient;
import br.com.garrizo.android.payments.api.client.BaseClient;
import br.com.garrizo.android.payments.api.exception.ClientException;
import br.com.garrizo.android.payments.api.utils.DataUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

/**
 * Final subclass of AsyncClient that overrides both sendRequest variants, onMessageReceived,
 * onServiceDisconnected and unbind, so any send or reply passes through the lock and operation
 * bookkeeping here before or after the inherited transport handles it.
 */
public final class PaymentClient extends AsyncClient {
     public final static String TAG = "PaymentClient";
     private static final String SERVICE_PACKAGE_NAME = "br.com.garrizo.paystore.payments";
     private static final String SERVICE_ACTION = "garrizo.payments.api.controller";

     /**
      * Bundle keys for request and response values. The decoding in onMessageSuccess and
      * onMessageError reads replies under these same strings, so renaming one changes which entry
      * an operation's reply is read from.
      */
     public static final String BUNDLE_ACTIVITY_ACTION = "activityAction";

     public static final String BUNDLE_PARAMS_PAYMENT_REQUEST = "paymentRequest";
     public static final String BUNDLE_PARAMS_PAYMENT_REQUEST_V2 = "paymentRequestV2";
     public static final String BUNDLE_PARAMS_PAYMENT_RESPONSE = "paymentResponse";
     public static final String BUNDLE_PARAMS_PAYMENT_ID = "paymentId";
     public static final String BUNDLE_PARAMS_OPEN_BATCH = "openBatchRequest";
     public static final String BUNDLE_OPEN_BATCH_RESPONSE = "openBatchResponse";
     public static final String BUNDLE_PARAMS_REVERSE_PAYMENT_REQUEST = "reversePaymentRequest";
     public static final String BUNDLE_PARAMS_REVERSE_PAYMENT_RESPONSE = "reversePaymentResponse";
     public static final String BUNDLE_PARAMS_REFUND_PAYMENT_REQUEST = "refundPaymentRequest";
     public static final String BUNDLE_REFUND_RESPONSE = "refundResponse";
     public static final String BUNDLE_BATCH_CLOSURE_RESPONSE = "batchClosureResponse";
     public static final String BUNDLE_PARAMS_BATCH_CLOSURE = "batchClosureRequest";
     public static final String BUNDLE_PARAMS_REPRINT_REQUEST = "reprintRequest";
     public static final String BUNDLE_PARAMS_REPRINT_RESPONSE = "reprintResponse";
     public static final String BUNDLE_PARAMS_ERROR_DATA = "errorData";
     public static final String BUNDLE_PARAMS_FILTER_REVERSE_REQUEST = "filterReverseRequest";
     public static final String BUNDLE_PRINT_DATA = "dataPrint";
     public static final String BUNDLE_PARAMS_SET_THEME = "setTheme";
     public static final String BUNDLE_PARAMS_GET_THEME = "getTheme";
     public static final String BUNDLE_PARAMS_SET_MAIN_APP = "setMainApp";

     public static final String BUNDLE_LOGO = "applogo";
     public static final String BUNDLE_RECEIPT_LOGO = "receiptLogo";

     public static final String BUNDLE_QRCODE_PENDENCIES = "qrCodePendenciesRequest";
     public static final String BUNDLE_QRCODE_PENDENCY = "qrCodePendencyRequest";
     public static final String BUNDLE_PARAMS_RANDOM_PAYMENTS = "randomPaymentsRequest";

     public static final String BUNDLE_SETUP_SDK_TEST = "setupSdkTest";
     public static final String BUNDLE_PP_CARD_TEST = "ppCardTest";
     public static final String BUNDLE_FINISH_SDK_TEST = "finishSdkTest";
     public static final String BUNDLE_SUPERVISOR_PASSWORD_CHECK = "supervisorPasswordCheck";

     public static final String BUNDLE_PARAMS_ECHO_TEST_RESPONSE = "echoTestResponse";

     private static final String BUNDLE_PIX_CONTACTLESS_START = "pixContactlessStart";
     private static final String BUNDLE_PIX_CONTACTLESS_ABORT = "pixContactlessAbort";

     public static final String FILE_STRING_CONTENT = "string.txt";
     public static final String FILE_BASE64_CONTENT = "base64content.txt";

     /**
      * Operation codes passed as the request type to the inherited sendRequest and matched as case
      * labels in onMessageSuccess. All values are distinct, which the switch requires. ON_SUCCESS
      * and ON_ERROR are instead the reply codes read from Message.what in onMessageReceived.
      */
     public static final int REVERSE_WITH_FILTER = 34;
     public static final int START_REFUND = 33;
     public static final int START_PAYMENT = 10;
     public static final int CONFIRM_PAYMENT = 11;
     public static final int CANCEL_PAYMENT = 12;
     public static final int REQUEST_PAYMENT = 13;
    public static final int CONFIRM_REVERSAL = 45;
    public static final int CANCEL_REVERSAL = 21;
    public static final int REPRINT = 19;
     public static final int START_REVERSAL = 20;
     public static final int START_REVERSAL_V2 = 23;
     public static final int SET_THEME = 22;
     public static final int GET_THEME = 40;
     public static final int SET_MAIN_APP = 24;
     public static final int LOGO = 41;
     public static final int START_EXTRACTION = 25;
     public static final int START_INITIALIZATION = 26;
     public static final int PUSH_PAYMENTS = 27;
     public static final int GET_NOTIFICATIONS = 28;
     public static final int START_ECHO_TEST = 29;
     public static final int ON_SUCCESS = 30;
     public static final int ON_ERROR = 31;
     public static final int CLOSE_BATCH = 32;
     public static final int CLOSE_BATCH_V2 = 43;
    public static final int OPEN_BATCH = 39;
    public static final int PRINT_BASE64 = 54;
    public static final int PRINT = 38;
    public static final int PRINT_STRING = 53;
     /**
      * PP_CANCEL is sent only from unbind, when the last recorded operation is PP_CARD_TEST, to
      * stop a running card test before the connection is dropped.
      */
     public static final int PP_CARD_TEST = 0;
     public static final int PP_CANCEL = 1;
     public static final int QRCODE_PENDENCIES = 35;
     public static final int QRCODE_PENDENCY = 36;
     public static final int RANDOM_PAYMENTS = 47;
     public static final int SETUP_SDK_TEST = 48;
     public static final int FINISH_SDK_TEST = 49;
    public static final int GET_PACKAGE_NAME = 46;
    public static final int RECEIPT_LOGO = 42;
    public static final int START_REFUND_V2 = 37;
    public static final int INSERT_TRANSACTION = 50;
    public static final int UPDATE_TRANSACTION = 52;
    public static final int REPRINT_V2 = 44;
    public static final int REMOVE_TRANSACTION = 51;
    public static final int PIX_CONTACTLESS_START = 55;
    public static final int PIX_CONTACTLESS_ABORT = 56;
     public static final int SUPERVISOR_PASSWORD_CHECK = 57;
   /**
    * True while a locked request waits for its reply. setCallbacks refuses a new operation while
    * it is set. Any received message, the delayed timeout, a disconnection, unbind or a failed
    * send sets it back to false through switchOperationLockState.
    */
   private final AtomicBoolean operationLockState = new AtomicBoolean(false);
     /**
      * Created with the no-argument Handler constructor, so it is bound to the Looper of the
      * thread that constructs the client, and the delayed unlock runs on that thread. That thread
      * needs a Looper, or construction throws.
      */
     private final Handler operationLockTimeout = new Handler();
     /**
      * Callbacks for the operation in progress. V1 operations store only mCallback, and
      * closeBatchV2 stores only mCallbackV2 with the other set to null. Both stay set after a
      * reply until the next operation replaces them, so a late reply still reaches them.
      */
     private PaymentCallback mCallback;
     private PaymentCallbackV2 mCallbackV2;
     /**
      * Code of the last request sent, written by both sendRequest overrides. onMessageSuccess
      * picks the decoding from this value rather than from anything in the reply message.
      */
     private int currentOperation;

     /**
      * Records the operation before delegating, so the field already holds the new code even if
      * the inherited send throws. Any later reply is then decoded as this operation.
      */
     @Override
     public void sendRequest(int operation, Bundle bundle) throws ClientException {
          currentOperation = operation;
          super.sendRequest(operation, bundle);
     }

     @Override
     public void sendRequest(int operation) throws ClientException {
          currentOperation = operation;
          super.sendRequest(operation);
     }

     /**
      * Sends the activity action string under the activityAction key. START_INITIALIZATION has no
      * case of its own in onMessageSuccess, so success is reported with a null result.
      */
     public void startInitialization(@NonNull String activityAction, @NonNull PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(activityAction);
          Objects.requireNonNull(callback);
          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundleString(activityAction, BUNDLE_ACTIVITY_ACTION);
               sendRequest(START_INITIALIZATION, bundle);
          } catch (ClientException e) {
               // A failed send produces no reply, so the lock is released here; otherwise every
               // later call would be refused until the delayed unlock fires.
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               // The rethrown exception carries the inherited sendErrorNotBinding message,
               // whatever the send failed with; the original exception is not attached to it.
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Same flow as the string variant, but InitializationRequest.toBundle packs the request
      * object into the whole bundle. The reply also falls to the default branch and yields null.
      */
     public void startInitialization(@NonNull InitializationRequest request, @NonNull PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(request);
          Objects.requireNonNull(callback);
          setCallbacks(callback, null);
          try {
               final Bundle bundle = InitializationRequest.toBundle(request);
               sendRequest(START_INITIALIZATION, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Hands binding to BaseClient.PackageResolveServiceBinder, built with an Intent for the
      * service action. The class sets no lock or callbacks here; the first operation method does
      * that.
      */
     public PaymentClient() {
          super(new BaseClient.PackageResolveServiceBinder(new Intent(SERVICE_ACTION), SERVICE_ACTION));
     }

     /**
      * Static entry called by the runnable that setCallbacks posts. It releases the lock without
      * clearing the callbacks, so a reply that still arrives later is delivered to them.
      */
     public static void unlockOnTimeout(final PaymentClient client) {
          client.releaseOperationLock();
     }

     /**
      * Encodes the text as UTF-8 and gzips it in memory. getBytes with a charset name may throw
      * UnsupportedEncodingException, a subclass of IOException, which the method declares along
      * with stream errors.
      */
     private static byte[] compress(final String data) throws IOException {
          final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

          OutputStream outputStream = new GZIPOutputStream(byteArrayOutputStream);

          outputStream.write(data.getBytes("UTF-8"));

          // close() must run before toByteArray(). GZIPOutputStream writes its last compressed
          // block and trailer only when finished, so reading the buffer earlier would give a
          // truncated stream the reader could not inflate.
          outputStream.close();

          return byteArrayOutputStream.toByteArray();
     }

     /**
      * Clearing the lock through switchOperationLockState also removes every pending runnable on
      * operationLockTimeout, including the one that invoked this method.
      */
     private void releaseOperationLock(){
          switchOperationLockState(false);
          Log.d(TAG, "Unlocking the operation lock state by timeout. Current operation: " + currentOperation);
     }

    /**
     * Any incoming message ends the current operation. The lock and timeout are cleared before
     * dispatch, even for a what value other than ON_SUCCESS or ON_ERROR; such a message is
     * otherwise ignored.
     */
    @Override
    public void onMessageReceived(@NonNull final Message message) {
          switchOperationLockState(false);
          operationLockTimeout.removeCallbacksAndMessages(null);

          switch (message.what) {
               case ON_SUCCESS:
                    final Bundle bundle = message.getData();

                    onMessageSuccess(bundle);
                    break;
               case ON_ERROR:
                    onMessageError(message.getData());
                    break;
          }
    }

     /**
      * When both callbacks are set, both are notified. The V1 callback gets ErrorData decoded by
      * DataUtils from the errorData key; the V2 callback gets ErrorDataV2 built from the whole
      * bundle.
      */
     private void onMessageError(final Bundle b) {
          if (mCallback != null)
               mCallback.onError(DataUtils.fromBundle(ErrorData.class, b, BUNDLE_PARAMS_ERROR_DATA));

          if (mCallbackV2 != null)
               mCallbackV2.onError(ErrorDataV2.fromBundle(b));

     }

     /**
      * Chooses the result type from currentOperation. For example, after startPayment the field is
      * START_PAYMENT (10), so the paymentResponse entry is decoded as Payment; after
      * startPaymentV2 it is REQUEST_PAYMENT (13), and PaymentV2.fromBundle reads the whole bundle.
      */
     @SuppressWarnings({"Convert2Diamond"})
     private void onMessageSuccess(final Bundle bundle) {
          // Returns without decoding only when neither callback is set, as before any operation
          // method has been called.
          if(mCallback == null && mCallbackV2 == null)
               return;

          // currentOperation holds the code of the most recent send, so each reply is decoded as
          // that operation, whichever request it answers.
          switch (currentOperation) {
               case CLOSE_BATCH:
                    mCallback.onSuccess(DataUtils.fromBundle(SettleRequestResponse.class, bundle, BUNDLE_BATCH_CLOSURE_RESPONSE));
                    break;
               // CLOSE_BATCH_V2 is the only case that reports through mCallbackV2. This matches
               // closeBatchV2, which registers only that callback.
               case CLOSE_BATCH_V2:
                    mCallbackV2.onSuccess(SettleRequestResponseV2.fromBundle(bundle));
                    break;
               // Both reversal variants return the same ReversePayment type, read from the
               // reversePaymentResponse key, as does REVERSE_WITH_FILTER further down.
               case START_REVERSAL:
               case START_REVERSAL_V2:
                    mCallback.onSuccess(DataUtils.fromBundle(ReversePayment.class, bundle, BUNDLE_PARAMS_REVERSE_PAYMENT_RESPONSE));
                    break;
               case REPRINT:
                    mCallback.onSuccess(null);
                    break;
               case SET_MAIN_APP:
               case SET_THEME:
                    mCallback.onSuccess(null);
                    break;
               case SETUP_SDK_TEST:
                    mCallback.onSuccess(null);
                    break;
               case FINISH_SDK_TEST:
                    mCallback.onSuccess(null);
                    break;
               // The logo codes return a plain string read straight from the bundle.
               // Bundle.getString gives null when the key is absent, so the callback can receive
               // null.
               case LOGO:
                    mCallback.onSuccess(bundle.getString(BUNDLE_LOGO));
                    break;
               case RECEIPT_LOGO:
                    mCallback.onSuccess(bundle.getString(BUNDLE_RECEIPT_LOGO));
                    break;
               case OPEN_BATCH:
                    mCallback.onSuccess(DataUtils.fromBundle(OpenBatchResponse.class, bundle, BUNDLE_OPEN_BATCH_RESPONSE));
                    break;
               // The card test reply is a string stored under the same ppCardTest key that
               // testCard used for its request.
               case PP_CARD_TEST:
                    mCallback.onSuccess(bundle.getString(BUNDLE_PP_CARD_TEST));
                    break;
               case START_ECHO_TEST:
                    mCallback.onSuccess(DataUtils.fromBundle(CommTestResults.class, bundle, BUNDLE_PARAMS_ECHO_TEST_RESPONSE));
                    break;
               case GET_NOTIFICATIONS:
               case START_EXTRACTION:
                    mCallback.onSuccess(null);
                    break;
               case GET_THEME:
                    mCallback.onSuccess(ColorsSdk.fromBundle(bundle));
                    break;
               case START_PAYMENT:
                    mCallback.onSuccess(DataUtils.fromBundle(Payment.class, bundle, BUNDLE_PARAMS_PAYMENT_RESPONSE));
                    break;
               // REQUEST_PAYMENT is the code startPaymentV2 sends, so this branch produces the V2
               // payment result even though the callback is the V1 interface.
               case REQUEST_PAYMENT:
                    mCallback.onSuccess(PaymentV2.fromBundle(bundle));
                    break;
               case START_REFUND:
                    mCallback.onSuccess(DataUtils.fromBundle(Refund.class, bundle, BUNDLE_REFUND_RESPONSE));
                    break;
               case REVERSE_WITH_FILTER:
                    mCallback.onSuccess(DataUtils.fromBundle(ReversePayment.class, bundle, BUNDLE_PARAMS_REVERSE_PAYMENT_RESPONSE));
                    break;
               case QRCODE_PENDENCIES:
                    mCallback.onSuccess(QRCodePendenciesResponse.fromBundle(bundle));
                    break;
               // QRCODE_PENDENCY is sent by both resolveQRCodePendency and
               // resolveQRCodePendencyV2, so both receive a QRCodePendencyResponse built from the
               // whole bundle.
               case QRCODE_PENDENCY:
                    mCallback.onSuccess(QRCodePendencyResponse.fromBundle(bundle));
                    break;
               case START_REFUND_V2:
                    mCallback.onSuccess(RefundV2.fromBundle(bundle));
                    break;
               case REPRINT_V2:
                    mCallback.onSuccess(ReprintReceiptRequestV2.fromBundle(bundle));
                    break;
              case GET_PACKAGE_NAME:
                    mCallback.onSuccess(GetPackageNameV2.fromBundle(bundle));
                    break;
                case INSERT_TRANSACTION:
                    mCallback.onSuccess(InsertTransactionRequest.fromBundle(bundle));
                    break;
               case PIX_CONTACTLESS_START:
                    mCallback.onSuccess(PixContactlessRequest.fromBundle(bundle));
                    break;
              case SUPERVISOR_PASSWORD_CHECK:
                    mCallback.onSuccess(SupervisorPasswordRequest.fromBundle(bundle));
                    break;
               // These codes, and any code without a case of its own, report success with a null
               // result. The codes without a case include START_INITIALIZATION, PUSH_PAYMENTS and
               // RANDOM_PAYMENTS.
               case CANCEL_REVERSAL:
               case CONFIRM_REVERSAL:
               case CONFIRM_PAYMENT:
               case CANCEL_PAYMENT:
               case PRINT:
               case PRINT_BASE64:
               case PRINT_STRING:
               case PIX_CONTACTLESS_ABORT:
               case REMOVE_TRANSACTION:
                case UPDATE_TRANSACTION:
               case PP_CANCEL:
               default:
                    mCallback.onSuccess(null);
                    break;
          }
     }

     /**
      * Acquires the single operation lock and stores the callbacks. If the lock is held, it throws
      * before changing any state, so the running operation keeps its callbacks. Otherwise it
      * locks, schedules the delayed release and only then replaces the callbacks. Callers that
      * validate their input do so before calling this, so a rejected argument never takes the
      * lock.
      */
     private void setCallbacks(PaymentCallback callback, PaymentCallbackV2 callbackV2) throws ClientException {
          if (operationLockState.get()) {
               Log.d(TAG, "Can't start a new operation because there is another one running at the moment: " + currentOperation);
               throw new ClientException("Wait for callback response before calling another SDK method");
          }

          switchOperationLockState(true);
          // Releases the lock after five minutes if no response arrives
          operationLockTimeout.postDelayed(() -> unlockOnTimeout(this), 300000);
          mCallback = callback;
          mCallbackV2 = callbackV2;
     }

     /**
      * Replaces the callbacks without checking or taking the lock and without scheduling a
      * timeout. Its only caller is abortContactlessPix, so that request goes out even while a
      * pending start holds the lock.
      */
     private  void setCallbacksWithoutLockState(PaymentCallback callback, PaymentCallbackV2 callbackV2) {
          mCallback = callback;
          mCallbackV2 = callbackV2;
     }

     /**
      * Central setter for the lock flag. Releasing it also removes every pending callback and
      * message on operationLockTimeout, which cancels the scheduled unlock. Setting it to true
      * schedules nothing; setCallbacks posts the timeout itself.
      */
     private void switchOperationLockState(boolean state){
          operationLockState.set(state);
          if(!state) operationLockTimeout.removeCallbacksAndMessages(null);
          Log.d(TAG, "Operation Lock state: " + (state ? "LOCKED" : "UNLOCKED") );
     }

     /**
      * The lock is cleared when the service goes away, so the app can start a new operation after
      * rebinding. The stored callbacks and currentOperation are left as they were.
      */
     @Override
     public void onServiceDisconnected(ComponentName name) {
          switchOperationLockState(false);
          Log.d(TAG, "Disconnected: " + name);
          super.onServiceDisconnected(name);
     }

     /**
      * Null-only checks of application info, credentials, secret token, application id and
      * software version; unlike validateCredentials, empty strings pass. Only
      * resolveQRCodePendencyV2 uses it.
      */
     private void validateAppInfo(final ApplicationInfo applicationInfo) throws ClientException {
          if (applicationInfo == null || applicationInfo.getCredentials() == null) {
               throw new ClientException("The folwing fields are required: 'applicationInfo', 'credentials'");
          }

          final Credentials credentials = applicationInfo.getCredentials();
          if (credentials.getSecretToken() == null
                  || credentials.getApplicationId() == null
                  || applicationInfo.getSoftwareVersion() == null) {
               throw new ClientException("The folwing fields are required: 'applicationId', 'secretToken' and 'softwareVersion' ");
          }
     }

     /**
      * Stricter check used before most credentialed operations. The checks run in order:
      * application info, software version, credentials, secret token, application id, and the
      * first failure decides the message. For example, an empty version with null credentials
      * reports the version.
      */
     private void validateCredentials(final ApplicationInfo applicationInfo) throws ClientException {
          if (applicationInfo == null) {
               throw new ClientException("ApplicationInfo is required");
          }

          if (applicationInfo.getSoftwareVersion() == null || applicationInfo.getSoftwareVersion().isEmpty()) {
               throw new ClientException("SoftwareVersion is required and cannot be empty");
          }

          final Credentials credentials = applicationInfo.getCredentials();
          if (credentials == null) {
               throw new ClientException("Credentials are required");
          }

          if (credentials.getSecretToken() == null || credentials.getSecretToken().isEmpty()) {
               throw new ClientException("SecretToken is required and cannot be empty");
          }

          if (credentials.getApplicationId() == null || credentials.getApplicationId().isEmpty()) {
               throw new ClientException("ApplicationId is required and cannot be empty");
          }
     }

     /**
      * Requires a non-empty appTransactionId and paymentId plus non-null credentials. The value is
      * optional; when present it must be non-zero with at most two decimal places, and negative
      * amounts are not rejected. reversePaymentV2 passes its V2 request here, so that type is a
      * ReversePaymentRequest and gets the same rules.
      */
     private void validateReversePaymentRequest(final ReversePaymentRequest reversePaymentRequest) throws ClientException {
          if (reversePaymentRequest.getAppTransactionId() == null || "".equals(reversePaymentRequest.getAppTransactionId()) ||
                  reversePaymentRequest.getPaymentId() == null || "".equals(reversePaymentRequest.getPaymentId()) ||
                  reversePaymentRequest.getCredentials() == null) {
               throw new ClientException("The folowing fields are required: 'appTransactionId', 'paymentId' and 'credentials'");
          }

          if (reversePaymentRequest.getValue() != null) {
               // compareTo ignores scale, so 0 and 0.00 are both rejected here.
               if (reversePaymentRequest.getValue().compareTo(BigDecimal.ZERO) == 0) {
                    throw new ClientException("The 'value' field cannot be zero.");
               }

               // Example: 15.50 strips to 15.5 with scale 1 and is accepted; 15.505 keeps scale 3
               // and is rejected; 1500 becomes 1.5E+3 with scale -2, which also passes.
               BigDecimal bigDecimal = reversePaymentRequest.getValue();
               bigDecimal = bigDecimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : bigDecimal.stripTrailingZeros();
               if (bigDecimal.scale() > 2) {
                    throw new ClientException("The 'value' field cannot have precision bigger than 2.");
               }
          }
     }

   /**
    * Requires a non-empty QR code, a non-empty AID list and a positive timeout; a timeout of 0 or
    * below is rejected. It runs before the lock is taken, so a rejected request changes no client
    * state.
    */
   private void validateStartContactlessPixRequest(final PixContactlessRequest pixContactlessRequest) throws ClientException {

    if( pixContactlessRequest.getQrCode() == null || pixContactlessRequest.getQrCode().isEmpty()) {
      throw new ClientException("QR Code cannot be empty.");
    }

    if (pixContactlessRequest.getAids() == null || pixContactlessRequest.getAids().isEmpty()) {
      throw new ClientException("List of AIDs cannot be empty.");
    }

    if( pixContactlessRequest.getTimeout() <= 0 ) {
      throw new ClientException("Invalid timeout.");
    }
  }

     /**
      * Requires appInfo and a non-empty appTransactionId. A null value skips the amount checks
      * entirely, and a negative amount is not rejected, since only zero and extra decimals fail.
      */
     private void validateStartPaymentRequest(PaymentRequest paymentRequest) throws ClientException {
          if (paymentRequest.getAppInfo() == null || paymentRequest.getAppTransactionId() == null || "".equals(paymentRequest.getAppTransactionId())) {
               throw new ClientException("The folwing fields are required: 'appInfo' and 'appTransactionId'");
          }

          if (paymentRequest.getValue() != null) {
               BigDecimal bigDecimal = paymentRequest.getValue();
               // compareTo ignores scale, so 0 and 0.00 are both rejected. The scale check below
               // then only limits a value to two decimal places, as in 10.1 or 10.10, and rejects
               // 10.123.
               if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                    throw new ClientException("The 'value' field cannot be zero.");
               }
               bigDecimal = bigDecimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : bigDecimal.stripTrailingZeros();
               if (bigDecimal.scale() > 2) {
                    throw new ClientException("The 'value' field cannot have precision bigger than 2.");
               }
          }
     }

     /**
      * Applies the same rules as validateStartPaymentRequest to PaymentRequestV2. The two methods
      * are separate, so a change to one does not reach the other.
      */
     private void validateStartPaymentRequestV2(PaymentRequestV2 paymentRequest) throws ClientException {
          if (paymentRequest.getAppInfo() == null || paymentRequest.getAppTransactionId() == null || "".equals(paymentRequest.getAppTransactionId())) {
               throw new ClientException("The folwing fields are required: 'appInfo' and 'appTransactionId'");
          }

          if (paymentRequest.getValue() != null) {
               BigDecimal bigDecimal = paymentRequest.getValue();
               // Same rule as the V1 validator: any zero, whatever its scale, fails here.
               if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                    throw new ClientException("The 'value' field cannot be zero.");
               }
               bigDecimal = bigDecimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : bigDecimal.stripTrailingZeros();
               if (bigDecimal.scale() > 2) {
                    throw new ClientException("The 'value' field cannot have precision bigger than 2.");
               }
          }
     }

     // Stores the gzipped print data in the print content provider and returns its URI
     private static Uri writeData(final Context context, final String data, final boolean executeFeed, final boolean isBase64) throws IOException {
          final Uri contentUri = Uri.parse("content://br.com.android.payments.print.provider/data");

          // The compressed bytes are stored as a blob under content, and both flags as the
          // integers 1 or 0.
          ContentValues contentValues = new ContentValues();
          contentValues.put("content", compress(data));
          contentValues.put("isBase64", isBase64 ? 1 : 0);
          contentValues.put("executeFeed", executeFeed ? 1 : 0);

          // insert returns the URI of the new row, and the print methods send its string form
          // under dataPrint. Only this reference travels in the request bundle, not the print data
          // itself.
          return context.getContentResolver().insert(contentUri, contentValues);
     }

     /**
      * Sends PIX_CONTACTLESS_ABORT without the lock check and replaces the callbacks. Any later
      * reply, including one for a pending start, therefore reaches this callback, and because
      * currentOperation becomes PIX_CONTACTLESS_ABORT, it is reported as onSuccess(null). A send
      * failure still clears the lock, including one held by a pending start.
      */
     public void abortContactlessPix(@NonNull final PaymentCallback<Void> callback) throws ClientException {
          Objects.requireNonNull(callback);
          setCallbacksWithoutLockState(callback, null);
          try {
               sendRequest(PIX_CONTACTLESS_ABORT);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * The app transaction id goes under the paymentId key, the same key that confirmPayment,
      * confirmReversePayment and cancelReversePayment use; only the operation code tells these
      * four requests apart. Success yields null.
      */
     public void cancelPayment(@NonNull final String appTransactionId, @NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(appTransactionId);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundleString(appTransactionId, BUNDLE_PARAMS_PAYMENT_ID);
               sendRequest(CANCEL_PAYMENT, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Same payload shape as cancelPayment under CANCEL_REVERSAL; the reply goes to the shared
      * null-result branch.
      */
     public void cancelReversePayment(@NonNull final String appTransactionId, @NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(appTransactionId);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundleString(appTransactionId, BUNDLE_PARAMS_PAYMENT_ID);
               sendRequest(CANCEL_REVERSAL, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Credentials are validated before locking, so an invalid ApplicationInfo throws without
      * blocking later calls. The reply is a SettleRequestResponse read from the
      * batchClosureResponse key.
      */
     public void closeBatch(@NonNull final SettlementRequest settlementRequest, @NonNull final PaymentCallback<SettleRequestResponse> callback) throws ClientException {
          Objects.requireNonNull(settlementRequest);
          Objects.requireNonNull(callback);

          validateCredentials(settlementRequest.getApplicationInfo());
          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundle(settlementRequest, BUNDLE_PARAMS_BATCH_CLOSURE);
               sendRequest(CLOSE_BATCH, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Sends the same bundle as closeBatch under a different code and registers only the V2
      * callback. Success then comes from SettleRequestResponseV2.fromBundle and errors arrive as
      * ErrorDataV2.
      */
     public void closeBatchV2(@NonNull final SettlementRequest settlementRequest, @NonNull final PaymentCallbackV2<SettleRequestResponseV2> callback) throws ClientException {
          Objects.requireNonNull(settlementRequest);
          Objects.requireNonNull(callback);

          validateCredentials(settlementRequest.getApplicationInfo());
          setCallbacks(null, callback);
          try {
               final Bundle bundle = DataUtils.toBundle(settlementRequest, BUNDLE_PARAMS_BATCH_CLOSURE);
               sendRequest(CLOSE_BATCH_V2, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Sends CONFIRM_PAYMENT with the id under paymentId; no other field is sent and the success
      * result is null.
      */
     public void confirmPayment(@NonNull final String appTransactionId, @NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(appTransactionId);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundleString(appTransactionId, BUNDLE_PARAMS_PAYMENT_ID);
               sendRequest(CONFIRM_PAYMENT, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Sends CONFIRM_REVERSAL with the id under paymentId; the reply shares the null-result branch
      * with the other confirm and cancel codes.
      */
     public void confirmReversePayment(@NonNull final String appTransactionId, @NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(appTransactionId);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundleString(appTransactionId, BUNDLE_PARAMS_PAYMENT_ID);
               sendRequest(CONFIRM_REVERSAL, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Sends a bare FINISH_SDK_TEST through the one-argument sendRequest; success carries null.
      */
     public void finishSdkTest(@NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               sendRequest(FINISH_SDK_TEST);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * No validation is done before locking. RANDOM_PAYMENTS has no case of its own in
      * onMessageSuccess, so success is reported through the default branch as null.
      */
     public void generateRandomTransactions(@NonNull final RandomPaymentsRequest randomPaymentsRequest, @NonNull final PaymentCallback<Void> callback) throws ClientException {
          Objects.requireNonNull(randomPaymentsRequest);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = RandomPaymentsRequest.toBundle(randomPaymentsRequest);
               sendRequest(RANDOM_PAYMENTS, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * The reply is the string under the applogo key, or null when the reply has no such entry.
      */
     public void getLogo(@NonNull PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               sendRequest(LOGO);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

    /**
     * Same as getLogo, but the string is read from the receiptLogo key under the RECEIPT_LOGO
     * code.
     */
    public void getReceiptLogo(@NonNull PaymentCallback callback) throws ClientException {
        Objects.requireNonNull(callback);

        setCallbacks(callback, null);
        try {
            sendRequest(RECEIPT_LOGO);
        } catch (ClientException e) {
            switchOperationLockState(false);
            operationLockTimeout.removeCallbacksAndMessages(null);
            throw new ClientException(sendErrorNotBinding());
        }
    }

    /**
     * The reply is decoded by GetPackageNameV2.fromBundle, so the callback receives that type
     * rather than a String.
     */
    public void getPackageName(@NonNull PaymentCallback callback) throws ClientException {
        Objects.requireNonNull(callback);
        setCallbacks(callback, null);
        try {
            sendRequest(GET_PACKAGE_NAME);
        } catch (ClientException e) {
            switchOperationLockState(false);
            operationLockTimeout.removeCallbacksAndMessages(null);
            throw new ClientException(sendErrorNotBinding());
        }
    }

     /**
      * Sends no payload; GET_NOTIFICATIONS shares a branch with START_EXTRACTION and reports null.
      */
     public void getNotifications(@NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               sendRequest(GET_NOTIFICATIONS);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * ColorsSdk.fromBundle builds the result from the whole reply bundle rather than from one
      * key.
      */
     public void getTheme(@NonNull final PaymentCallback<ColorsSdk> callback) throws ClientException {
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               sendRequest(GET_THEME);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Writes the data to the print provider before taking the lock, so an IOException from
      * compression or insertion leaves the lock free. The content row is marked isBase64 = 1.
      * executeFeed is unboxed when passed to writeData, so a null Boolean there throws
      * NullPointerException.
      */
     public void printFromBase64(@NonNull final Context context, @NonNull final String data, @NonNull final Boolean executeFeed, @NonNull final PaymentCallback callback) throws ClientException, IOException {
          Objects.requireNonNull(context);
          Objects.requireNonNull(data);
          Objects.requireNonNull(callback);

          final String file = writeData(context, data, executeFeed, true).toString();

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundleString(file, BUNDLE_PRINT_DATA);
               sendRequest(PRINT_BASE64, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Same steps as printFromBase64, but it stores isBase64 as 0 and sends PRINT_STRING.
      */
     public void printFromString(@NonNull final Context context, @NonNull final String data, @NonNull final Boolean executeFeed, @NonNull final PaymentCallback callback) throws ClientException, IOException {
          Objects.requireNonNull(context);
          Objects.requireNonNull(data);
          Objects.requireNonNull(callback);

          final String file = writeData(context, data, executeFeed, false).toString();

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundleString(file, BUNDLE_PRINT_DATA);
               sendRequest(PRINT_STRING, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Credentials are checked before locking. PrintReceiptRequest.toBundle packs the request, and
      * PRINT replies with null.
      */
     public void printReceipt(@NonNull final PrintReceiptRequest request, @NonNull final PaymentCallback<Void> callback) throws ClientException {
          Objects.requireNonNull(request);
          Objects.requireNonNull(callback);

          validateCredentials(request.getApplicationInfo());

          setCallbacks(callback, null);
          try {
               final Bundle bundle = PrintReceiptRequest.toBundle(request);
               sendRequest(PRINT, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * No validation is done before locking. DataUtils packs the request under
      * refundPaymentRequest, and the reply is read as Refund from refundResponse.
      */
     public void refundPayment(@NonNull final RefundRequest refundRequest, @NonNull final PaymentCallback<Refund> callback) throws ClientException {
          Objects.requireNonNull(refundRequest);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundle(refundRequest, BUNDLE_PARAMS_REFUND_PAYMENT_REQUEST);
               sendRequest(START_REFUND, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Packs the request with RefundRequestV2.toBundle and decodes the reply with
      * RefundV2.fromBundle; both convert the whole bundle rather than one key.
      */
     public void refundPaymentV2(@NonNull final RefundRequestV2 refundRequest, @NonNull final PaymentCallback<RefundV2> callback) throws ClientException {
          Objects.requireNonNull(refundRequest);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = RefundRequestV2.toBundle(refundRequest);
               sendRequest(START_REFUND_V2, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

    /**
     * No validation is done before locking; REMOVE_TRANSACTION replies through the null-result
     * branch.
     */
    public void removeTransaction(@NonNull final RemoveTransactionRequest request, @NonNull final PaymentCallback<Void> callback) throws ClientException {
          Objects.requireNonNull(request);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = RemoveTransactionRequest.toBundle(request);
               sendRequest(REMOVE_TRANSACTION, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Credentials are checked first; DataUtils packs the request under reprintRequest, and
      * REPRINT replies with null.
      */
     public void reprint(@NonNull final ReprintRequest reprintRequest, @NonNull final PaymentCallback<Void> callback) throws ClientException {
          Objects.requireNonNull(reprintRequest);
          Objects.requireNonNull(callback);

          validateCredentials(reprintRequest.getApplicationInfo());

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundle(reprintRequest, BUNDLE_PARAMS_REPRINT_REQUEST);
               sendRequest(REPRINT, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Validation runs before the lock is taken.
      */
     public void reprintV2(@NonNull final ReprintReceiptRequestV2 request, @NonNull final PaymentCallback<Void> callback) throws ClientException {
          Objects.requireNonNull(request);
          Objects.requireNonNull(callback);

          validateCredentials(request.getApplicationInfo());

          setCallbacks(callback, null);
          try {
               // The reply for REPRINT_V2 is decoded by ReprintReceiptRequestV2.fromBundle, the
               // same type used to pack this request.
               final Bundle bundle = ReprintReceiptRequestV2.toBundle(request);
               sendRequest(REPRINT_V2, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Credentials are checked before locking; DataUtils packs the request under
      * qrCodePendenciesRequest, and the reply is built by QRCodePendenciesResponse.fromBundle.
      */
     public void resolveQRCodePendencies(@NonNull final QRCodePendenciesRequest qrCodePendenciesRequest, @NonNull final PaymentCallback<List<QRCodePendenciesResponse>> callback) throws ClientException {
          Objects.requireNonNull(qrCodePendenciesRequest);
          Objects.requireNonNull(callback);

          validateCredentials(qrCodePendenciesRequest.getApplicationInfo());

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundle(qrCodePendenciesRequest, BUNDLE_QRCODE_PENDENCIES);
               sendRequest(QRCODE_PENDENCIES, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Credentials are checked before locking, and the request is packed under
      * qrCodePendencyRequest with the QRCODE_PENDENCY code.
      */
     public void resolveQRCodePendency(@NonNull final QRCodePendencyRequest qrCodePendencyRequest, @NonNull final PaymentCallback<QRCodePendencyResponse> callback) throws ClientException {
          Objects.requireNonNull(qrCodePendencyRequest);
          Objects.requireNonNull(callback);

          validateCredentials(qrCodePendencyRequest.getApplicationInfo());

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundle(qrCodePendencyRequest, BUNDLE_QRCODE_PENDENCY);
               sendRequest(QRCODE_PENDENCY, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Uses the null-only validateAppInfo, then needs at least one identifier. TextUtils.isEmpty
      * treats null and the empty string alike, so the request fails only when both are null or
      * empty; a null appTransactionId with a non-empty qrId passes. It is sent under the same
      * QRCODE_PENDENCY code as the V1 method.
      */
     public void resolveQRCodePendencyV2(@NonNull final QRCodePendencyRequestV2 qrCodePendencyRequestV2, @NonNull final PaymentCallback<QRCodePendencyResponse> callback) throws ClientException {
          Objects.requireNonNull(qrCodePendencyRequestV2);
          Objects.requireNonNull(callback);

          validateAppInfo(qrCodePendencyRequestV2.getApplicationInfo());

          if (TextUtils.isEmpty(qrCodePendencyRequestV2.getAppTransactionId())
                  && TextUtils.isEmpty(qrCodePendencyRequestV2.getQrId())) {
               throw new ClientException("At least one of these fields should be provided: 'appTransactionId', 'qrId'");
          }
          setCallbacks(callback, null);
          try {
               final Bundle bundle = QRCodePendencyRequestV2.toBundle(qrCodePendencyRequestV2);
               sendRequest(QRCODE_PENDENCY, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     public void reversePayment(@NonNull final ReversePaymentRequest reversePaymentRequest, @NonNull final PaymentCallback<ReversePayment> callback) throws ClientException {
          Objects.requireNonNull(reversePaymentRequest);
          Objects.requireNonNull(callback);

          // All field and amount checks run before locking, so a ClientException from validation
          // leaves the previous state untouched.
          validateReversePaymentRequest(reversePaymentRequest);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundle(reversePaymentRequest, BUNDLE_PARAMS_REVERSE_PAYMENT_REQUEST);
               sendRequest(START_REVERSAL, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     public void reversePaymentV2(@NonNull final ReversePaymentRequestV2 reversePaymentRequestV2, @NonNull final PaymentCallback<ReversePayment> callback) throws ClientException {
          Objects.requireNonNull(reversePaymentRequestV2);
          Objects.requireNonNull(callback);

          // The V2 request goes through the same V1 validator, then is packed by
          // ReversePaymentRequestV2.toBundle and sent as START_REVERSAL_V2.
          validateReversePaymentRequest(reversePaymentRequestV2);

          setCallbacks(callback, null);

          try {
               final Bundle bundle = ReversePaymentRequestV2.toBundle(reversePaymentRequestV2);
               sendRequest(START_REVERSAL_V2, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Only the credentials are validated, not any payment fields. The reply is decoded as
      * ReversePayment, like the other reversals.
      */
     public void reversePaymentWithFilter(@NonNull final ReversePaymentFilterRequest request, @NonNull final PaymentCallback<ReversePayment> callback) throws ClientException {

          Objects.requireNonNull(request);
          Objects.requireNonNull(callback);

          validateCredentials(request.getApplicationInfo());

          setCallbacks(callback, null);

          try {
               final Bundle bundle = ReversePaymentFilterRequest.toBundle(request);
               sendRequest(REVERSE_WITH_FILTER, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * The package name goes under setMainApp; SET_MAIN_APP shares a null-result branch with
      * SET_THEME.
      */
     public void setMainApp(@NonNull final String packageName, @NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(packageName);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundleString(packageName, BUNDLE_PARAMS_SET_MAIN_APP);
               sendRequest(SET_MAIN_APP, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * The style string goes under setTheme, and success reports null.
      */
     public void setTheme(@NonNull final String style, @NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(style);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundleString(style, BUNDLE_PARAMS_SET_THEME);
               sendRequest(SET_THEME, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * No validation is done before locking; SetupSDKTestRequest.toBundle packs the request, and
      * SETUP_SDK_TEST replies with null.
      */
     public void setupSdkTest(@NonNull final SetupSDKTestRequest request, @NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(request);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = SetupSDKTestRequest.toBundle(request);
               sendRequest(SETUP_SDK_TEST, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Validated before locking. While this request is pending, only abortContactlessPix can send,
      * because it alone skips the lock check.
      */
     public void startContactlessPix(@NonNull final PixContactlessRequest request, @NonNull final PaymentCallback<Void> callback) throws ClientException {
          Objects.requireNonNull(request);
          Objects.requireNonNull(callback);

          validateStartContactlessPixRequest(request);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = PixContactlessRequest.toBundle(request);
               sendRequest(PIX_CONTACTLESS_START, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Sends no payload; the reply is CommTestResults read from echoTestResponse.
      */
     public void startEchoTest(@NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               sendRequest(START_ECHO_TEST);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Sends no payload; START_EXTRACTION reports null on success.
      */
     public void startExtraction(@NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               sendRequest(START_EXTRACTION);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Amount and identifier checks run before locking. DataUtils packs the request under
      * paymentRequest, and the reply is a Payment read from paymentResponse.
      */
     public void startPayment(@NonNull final PaymentRequest paymentRequest, @NonNull final PaymentCallback<Payment> callback) throws ClientException {
          Objects.requireNonNull(paymentRequest);
          Objects.requireNonNull(callback);

          validateStartPaymentRequest(paymentRequest);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = DataUtils.toBundle(paymentRequest, BUNDLE_PARAMS_PAYMENT_REQUEST);
               sendRequest(START_PAYMENT, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Sent under REQUEST_PAYMENT rather than a start code of its own; PaymentRequestV2.toBundle
      * packs the whole request.
      */
     public void startPaymentV2(@NonNull final PaymentRequestV2 paymentRequest, @NonNull final PaymentCallback<PaymentV2> callback) throws ClientException {
          Objects.requireNonNull(paymentRequest);
          Objects.requireNonNull(callback);

          validateStartPaymentRequestV2(paymentRequest);

          setCallbacks(callback, null);
          try {
               final Bundle bundle = PaymentRequestV2.toBundle(paymentRequest);
               sendRequest(REQUEST_PAYMENT, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Sends no payload; PUSH_PAYMENTS has no case of its own and reports null.
      */
     public void startPushPayments(@NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);
          try {
               sendRequest(PUSH_PAYMENTS);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

    public void supervisorPasswordCheck(@NonNull final SupervisorPasswordRequest request, @NonNull final PaymentCallback<Boolean> callback) throws ClientException {
        Objects.requireNonNull(request);
        Objects.requireNonNull(callback);

        // A validation failure here is only logged and does not stop the call; the request then
        // takes the lock and is sent as usual.
        try {
            validateCredentials(request.getApplicationInfo());
        } catch (ClientException clientException) {
            Log.d("SDK_SupervisorPass: ", clientException.getMessage());
        }

        setCallbacks(callback, null);
        try {
            final Bundle bundle = SupervisorPasswordRequest.toBundle(request);
            sendRequest(SUPERVISOR_PASSWORD_CHECK, bundle);
        } catch (ClientException e) {
            switchOperationLockState(false);
            operationLockTimeout.removeCallbacksAndMessages(null);
            throw new ClientException(sendErrorNotBinding());
        }
    }

     /**
      * Sends the name() of the chosen test under ppCardTest. While PP_CARD_TEST is the recorded
      * operation, unbind sends PP_CANCEL first.
      */
     public void testCard(@NonNull final CardTestInterface cardTest, @NonNull final PaymentCallback callback) throws ClientException {
          Objects.requireNonNull(cardTest);
          Objects.requireNonNull(callback);

          setCallbacks(callback, null);

          // The bundle is built after the lock is taken and outside the try block, so only a
          // failing send reaches the unlock in the catch.
          final Bundle bundle = new Bundle();
          bundle.putString(BUNDLE_PP_CARD_TEST, cardTest.name());
          try {
               sendRequest(PP_CARD_TEST, bundle);
          } catch (ClientException e) {
               switchOperationLockState(false);
               operationLockTimeout.removeCallbacksAndMessages(null);
               throw new ClientException(sendErrorNotBinding());
          }
     }

     /**
      * Sends PP_CANCEL only when the last operation was a card test, which also overwrites
      * currentOperation with PP_CANCEL. A ClientException from that send is printed and does not
      * stop the unbinding. The lock is cleared so that a later bind starts unlocked.
      */
     @Override
     public void unbind(Context context) {
          // A running card test is cancelled before unbinding
          try {
               if(currentOperation == PP_CARD_TEST) sendRequest(PP_CANCEL);
          } catch (ClientException e) {
               e.printStackTrace();
          }

          switchOperationLockState(false);
          super.unbind(context);
     }

    /**
     * No validation is done before locking; UPDATE_TRANSACTION replies through the null-result
     * branch.
     */
    public void updateTransaction(@NonNull final UpdateTransactionRequest request, @NonNull final PaymentCallback<Void> callback) throws ClientException {
        Objects.requireNonNull(request);
        Objects.requireNonNull(callback);

        setCallbacks(callback, null);
        try {
            final Bundle bundle = UpdateTransactionRequest.toBundle(request);
            sendRequest(UPDATE_TRANSACTION, bundle);
        } catch (ClientException e) {
            switchOperationLockState(false);
            operationLockTimeout.removeCallbacksAndMessages(null);
            throw new ClientException(sendErrorNotBinding());
        }
    }

    /**
     * Success is decoded as InsertTransactionRequest.
     */
    public void insertTransaction(@NonNull final InsertTransactionRequest request, @NonNull final PaymentCallback<Void> callback) throws ClientException {
        Objects.requireNonNull(request);
        Objects.requireNonNull(callback);

        // No validation is done before locking; InsertTransactionRequest.toBundle packs the whole
        // request.
        setCallbacks(callback, null);
        try {
            final Bundle bundle = InsertTransactionRequest.toBundle(request);
            sendRequest(INSERT_TRANSACTION, bundle);
        } catch (ClientException e) {
            switchOperationLockState(false);
            operationLockTimeout.removeCallbacksAndMessages(null);
            throw new ClientException(sendErrorNotBinding());
        }
    }

     /**
      * V1 result interface. onSuccess can receive null for operations without a decoded result,
      * and onError receives ErrorData read from the errorData key.
      */
     public interface PaymentCallback<T> {
          void onSuccess(T result);

          void onError(ErrorData error);
     }

     /**
      * Registered only by closeBatchV2 in this class; its errors arrive as ErrorDataV2 built from
      * the full reply bundle.
      */
     public interface PaymentCallbackV2<T> {
          void onSuccess(T result);

          void onError(ErrorDataV2 error);
     }
}
