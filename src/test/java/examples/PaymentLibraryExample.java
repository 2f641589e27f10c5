/*
 * Reads the input file line by line, substitutes variables into each argument and sends the line
 * to one of three places. "@payapp" lines go to PaymentApp.command, "set" lines go to the vars
 * map, and all others go to run as jobs, whose results print writes out. run and print share state
 * through vars, which print fills from results. They also share waiting, which print sets when a
 * job has not answered and cancelCardTest later reads. The error texts, the StandIns install and
 * the client connection are set up once, before the first line is read.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import br.com.garrizo.android.payments.api.ApplicationInfo;
import br.com.garrizo.android.payments.api.CardTestInterface;
import br.com.garrizo.android.payments.api.ErrorDataV2;
import br.com.garrizo.android.payments.api.InsertTransactionRequest;
import br.com.garrizo.android.payments.api.PaymentClient;
import br.com.garrizo.android.payments.api.PaymentRequest;
import br.com.garrizo.android.payments.api.PaymentRequestV2;
import br.com.garrizo.android.payments.api.PixContactlessRequest;
import br.com.garrizo.android.payments.api.PrintReceiptRequest;
import br.com.garrizo.android.payments.api.QRCodePendenciesRequest;
import br.com.garrizo.android.payments.api.QRCodePendencyRequest;
import br.com.garrizo.android.payments.api.QRCodePendencyRequestV2;
import br.com.garrizo.android.payments.api.R;
import br.com.garrizo.android.payments.api.RandomPaymentsRequest;
import br.com.garrizo.android.payments.api.RefundRequest;
import br.com.garrizo.android.payments.api.RefundRequestV2;
import br.com.garrizo.android.payments.api.RemoveTransactionRequest;
import br.com.garrizo.android.payments.api.ReprintReceiptRequestV2;
import br.com.garrizo.android.payments.api.ReprintRequest;
import br.com.garrizo.android.payments.api.ReversePaymentFilterRequest;
import br.com.garrizo.android.payments.api.ReversePaymentRequest;
import br.com.garrizo.android.payments.api.ReversePaymentRequestV2;
import br.com.garrizo.android.payments.api.SettleRequestResponseV2;
import br.com.garrizo.android.payments.api.SettlementRequest;
import br.com.garrizo.android.payments.api.SetupSDKTestRequest;
import br.com.garrizo.android.payments.api.SupervisorPasswordRequest;
import br.com.garrizo.android.payments.api.UpdateTransactionRequest;
import br.com.garrizo.android.payments.api.enums.LogType;
import br.com.garrizo.android.payments.api.exception.ClientException;
import br.com.garrizo.android.payments.api.i18n.ErrorMessageI18NService;
import br.com.garrizo.android.payments.api.provider.ConfigurationStoreContract;
import br.com.garrizo.android.payments.api.provider.LogActionContract;
import br.com.garrizo.android.payments.api.provider.NsuContract;
import br.com.garrizo.android.payments.api.provider.PaymentProviderApi;
import br.com.garrizo.android.payments.api.provider.PaymentProviderRequest;
import br.com.garrizo.android.payments.api.provider.request.RefundProviderRequest;
import br.com.garrizo.android.payments.api.provider.request.ReversalProviderRequest;
import br.com.garrizo.android.payments.api.utils.DataUtils;
import br.com.garrizo.android.payments.api.utils.ErrorUtils;
import br.com.garrizo.android.payments.api.utils.LogSecondPlanUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.PaymentApp;
import host.StandIns;
import host.PaymentApp.Answer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The payment library's example: binds PaymentClient to the payment app stand-in and runs each job
 * of the input file ("job argument", "set NAME VALUE", "@payapp command", # comments), printing each
 * result or error. "$NAME" in an argument is replaced by a set value, by $now or $yesterday, or by
 * the paymentId, refundId, qrId, ticketNumber or paymentUuid of the last result that had one.
 * Run: mvn -q test -Dtest=PaymentLibraryExample -Dinput=examples/payment-library.txt
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentLibraryExample {
    /**
     * Holds the values for $NAME substitution: now and yesterday are set at start, "set" lines add
     * or overwrite entries, and print copies in the ids of each JSON result.
     */
    private final Map<String, String> vars = new HashMap<>();
    private Application app;
    /**
     * Replaced by a new connection after cancelCardTest unbinds the old one.
     */
    private PaymentClient client;
    /**
     * Holds the last Answer print found unanswered; cancelCardTest reads it, and it stays null
     * until such a job has run.
     */
    private Answer<Object> waiting;

    @Test
    public void run() throws Exception {
        // Robolectric's application serves as the Context for every job.
        app = RuntimeEnvironment.getApplication();
        StandIns.install(app);
        // Error texts: registered once, as soon as there is a Context.
        ErrorMessageI18NService errorTexts = new ErrorMessageI18NService(app, R.xml.payments_core_errors);
        errorTexts.load();
        ErrorUtils.setI18NService(errorTexts);
        client = PaymentApp.connect(app);
        // Both dates use the same pattern with a literal Z; yesterday is exactly 86400000 ms, 24
        // hours, before now.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        vars.put("now", iso.format(new Date()));
        vars.put("yesterday", iso.format(new Date(System.currentTimeMillis() - 86400000L)));
        // The input path comes from -Dinput and falls back to examples/payment-library.txt; the
        // whole file is read before the first job runs.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("input", "examples/payment-library.txt")))) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped after trimming, so indented
            // comments are skipped too.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Only the first run of whitespace splits, so the argument keeps its spaces: "set a b
            // c" gives job "set" and argument "a b c".
            String[] parts = line.split("\\s+", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            // Substitution is plain text replacement over every entry, so "$now" inside JSON such
            // as {"date":"$now"} becomes the formatted time, while an unknown "$NAME" is left as
            // written.
            for (Map.Entry<String, String> var : vars.entrySet()) {
                arg = arg.replace("$" + var.getKey(), var.getValue());
            }
            // The command's result is printed as returned, without going through print, so it sets
            // no variables.
            if (parts[0].equals("@payapp")) {
                System.out.println(PaymentApp.command(arg));
            } else if (parts[0].equals("set")) {
                // The first word of the argument names the variable, and the rest, spaces
                // included, is its value: "set amount 12 50" stores "12 50" under amount.
                vars.put(arg.split("\\s+", 2)[0], arg.split("\\s+", 2)[1]);
            } else {
                // Each job's exception is printed and the loop goes on, so one failing line does
                // not stop the rest of the file.
                try {
                    print(parts[0], run(parts[0], arg));
                } catch (Exception e) {
                    System.out.println(parts[0] + " -> " + e.getClass().getSimpleName() + ": " + e.getMessage());
                }
            }
        }
    }

    /**
     * Request objects are built from the argument's JSON through DataUtils, the same helper print
     * uses to write results.
     */
    private static <T> T parse(String json, Class<T> type) {
        return DataUtils.fromJson(json, type);
    }

    /** Runs one job; a PaymentClient job answers through an Answer, the others return their result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object run(String job, String arg) throws Exception {
        // One Answer serves as the callback for every client job; such a job ends by returning
        // answer.get() after the switch.
        Answer<Object> answer = new Answer<>();
        PaymentClient.PaymentCallback cb = answer;
        // closeBatchV2 takes a typed PaymentCallbackV2, so this adapter forwards both outcomes
        // into the same Answer.
        PaymentClient.PaymentCallbackV2<SettleRequestResponseV2> cbV2 = new PaymentClient.PaymentCallbackV2<SettleRequestResponseV2>() {
            public void onSuccess(SettleRequestResponseV2 result) {
                answer.onSuccess(result);
            }

            public void onError(ErrorDataV2 error) {
                answer.onError(error);
            }
        };
        // Report and provider jobs return their result directly instead of going through a
        // callback.
        PaymentProviderApi reports = PaymentProviderApi.create(app);
        switch (job) {
            case "startInitialization": client.startInitialization(arg, cb); break;
            case "startPayment": client.startPayment(parse(arg, PaymentRequest.class), cb); break;
            case "startPaymentV2": client.startPaymentV2(parse(arg, PaymentRequestV2.class), cb); break;
            case "confirmPayment": client.confirmPayment(arg, cb); break;
            case "cancelPayment": client.cancelPayment(arg, cb); break;
            case "reversePayment": client.reversePayment(parse(arg, ReversePaymentRequest.class), cb); break;
            case "reversePaymentV2": client.reversePaymentV2(parse(arg, ReversePaymentRequestV2.class), cb); break;
            case "reversePaymentWithFilter": client.reversePaymentWithFilter(parse(arg, ReversePaymentFilterRequest.class), cb); break;
            case "confirmReversePayment": client.confirmReversePayment(arg, cb); break;
            case "cancelReversePayment": client.cancelReversePayment(arg, cb); break;
            case "refundPayment": client.refundPayment(parse(arg, RefundRequest.class), cb); break;
            case "refundPaymentV2": client.refundPaymentV2(parse(arg, RefundRequestV2.class), cb); break;
            case "closeBatch": client.closeBatch(parse(arg, SettlementRequest.class), cb); break;
            case "closeBatchV2": client.closeBatchV2(parse(arg, SettlementRequest.class), cbV2); break;
            case "reprint": client.reprint(parse(arg, ReprintRequest.class), cb); break;
            case "reprintV2": client.reprintV2(parse(arg, ReprintReceiptRequestV2.class), cb); break;
            case "printReceipt": client.printReceipt(parse(arg, PrintReceiptRequest.class), cb); break;
            case "printFromString": client.printFromString(app, arg, true, cb); break;
            case "printFromBase64": client.printFromBase64(app, arg, false, cb); break;
            case "getTheme": client.getTheme(cb); break;
            case "setTheme": client.setTheme(arg, cb); break;
            case "setMainApp": client.setMainApp(arg, cb); break;
            case "getLogo": client.getLogo(cb); break;
            case "getReceiptLogo": client.getReceiptLogo(cb); break;
            case "getPackageName": client.getPackageName(cb); break;
            case "startPushPayments": client.startPushPayments(cb); break;
            case "startExtraction": client.startExtraction(cb); break;
            case "getNotifications": client.getNotifications(cb); break;
            case "startEchoTest": client.startEchoTest(cb); break;
            case "testCard": client.testCard(CardTestInterface.valueOf(arg), cb); break;
            case "cancelCardTest": {
                // unbind sends the card test's cancel; the waiting test answers, then the client binds again.
                client.unbind(app);
                // waiting holds the Answer from an earlier job that print found unanswered; if
                // there is none, this throws and the error is printed like any other job's.
                Answer<Object> cancelled = waiting.get();
                // The old connection has been unbound, so later client jobs need this fresh one.
                client = PaymentApp.connect(app);
                return cancelled;
            }
            case "setupSdkTest": client.setupSdkTest(parse(arg, SetupSDKTestRequest.class), cb); break;
            case "finishSdkTest": client.finishSdkTest(cb); break;
            case "generateRandomTransactions": client.generateRandomTransactions(parse(arg, RandomPaymentsRequest.class), cb); break;
            case "resolveQRCodePendencies": client.resolveQRCodePendencies(parse(arg, QRCodePendenciesRequest.class), cb); break;
            case "resolveQRCodePendency": client.resolveQRCodePendency(parse(arg, QRCodePendencyRequest.class), cb); break;
            case "resolveQRCodePendencyV2": client.resolveQRCodePendencyV2(parse(arg, QRCodePendencyRequestV2.class), cb); break;
            case "startContactlessPix": client.startContactlessPix(parse(arg, PixContactlessRequest.class), cb); break;
            case "abortContactlessPix": client.abortContactlessPix(cb); break;
            case "supervisorPasswordCheck": client.supervisorPasswordCheck(parse(arg, SupervisorPasswordRequest.class), cb); break;
            case "insertTransaction": client.insertTransaction(parse(arg, InsertTransactionRequest.class), cb); break;
            case "updateTransaction": client.updateTransaction(parse(arg, UpdateTransactionRequest.class), cb); break;
            case "removeTransaction": client.removeTransaction(parse(arg, RemoveTransactionRequest.class), cb); break;
            // The provider jobs below return synchronously, but their results still go through
            // print, so any ids they contain update vars.
            case "findAll": return reports.findAll(parse(arg, PaymentProviderRequest.class));
            case "findAllV2": return reports.findAllV2(parse(arg, PaymentProviderRequest.class));
            case "findNonSynced": return reports.findNonSynced(parse(arg, PaymentProviderRequest.class));
            case "findNonSyncedV2": return reports.findNonSyncedV2(parse(arg, PaymentProviderRequest.class));
            case "findAllTransactions": return reports.findAllTransactions(parse(arg, PaymentProviderRequest.class));
            case "findAllReversals": return reports.findAllReversals(parse(arg, ReversalProviderRequest.class));
            case "findAllRefunds": return reports.findAllRefunds(parse(arg, RefundProviderRequest.class));
            case "findLastTransaction": return reports.findLastTransaction(parse(arg, ApplicationInfo.class));
            case "getTerminalInformation": return reports.getTerminalInformation();
            case "loadStringConfigurationStore": return ConfigurationStoreContract.loadStringConfigurationStore(app, arg);
            case "loadBooleanConfigurationStore": return ConfigurationStoreContract.loadBooleanConfigurationStore(app, arg);
            case "loadBooleanNullConfigurationStore": return ConfigurationStoreContract.loadBooleanNullConfigurationStore(app, arg);
            case "loadJsonConfigurationStore": return ConfigurationStoreContract.loadJsonConfigurationStore(app, arg);
            case "generateNsu": return NsuContract.generateNsu(app);
            case "generateQRId": return NsuContract.generateQRId(app);
            case "generateTicketNumber": return NsuContract.generateTicketNumber(app);
            // Reading the NSU back right after saving shows what was stored.
            case "saveLastSuccessNsu": NsuContract.saveLastSuccessNsu(app, Long.valueOf(arg)); return NsuContract.getLastSuccessNsu(app);
            case "seek": {
                // The argument holds two numbers separated by spaces, passed as seek's second and
                // fourth arguments; the third is null.
                String[] numbers = arg.split("\\s+");
                NsuContract.seek(app, Long.valueOf(numbers[0]), null, Long.valueOf(numbers[1]));
                // The next NSU and ticket number are drawn after seeking, so each shows where its
                // counter now stands.
                return "next nsu " + NsuContract.generateNsu(app) + ", next ticket " + NsuContract.generateTicketNumber(app);
            }
            case "saveLogAction": {
                // The first word is the key and the rest is the value; a line with no value throws
                // on keyValue[1].
                String[] keyValue = arg.split("\\s+", 2);
                LogActionContract.saveLogAction(app, keyValue[0], keyValue[1]);
                return "saved";
            }
            case "loadBootCompletedDate": return LogActionContract.loadBootCompletedDate(app);
            case "loadLastBootCompletedDate": return LogActionContract.loadLastBootCompletedDate(app);
            case "saveLog": {
                // The result is read back from the broadcasts Robolectric's shadow has recorded,
                // taking the last one as this call's.
                LogSecondPlanUtils.saveLog(arg, LogType.CONFIRMATION, "Example", 7L, app);
                List<Intent> sent = shadowOf(app).getBroadcastIntents();
                Intent intent = sent.get(sent.size() - 1);
                return intent.getAction() + " to " + intent.getComponent().getClassName() + " " + intent.getExtras();
            }
            case "errorText": return new ClientException(arg).getMessage();
            // A misspelt job prints "unknown job" instead of failing.
            default: return "unknown job";
        }
        // Client jobs reach this line after break; the Answer may not have been answered yet,
        // which print reports as waiting.
        return answer.get();
    }

    @SuppressWarnings("unchecked")
    private void print(String job, Object result) {
        // An Answer that is still open is kept in waiting and printed as such, leaving its result
        // to a later cancelCardTest.
        if (result instanceof Answer) {
            Answer<?> answer = (Answer<?>) result;
            if (!answer.answered) {
                waiting = (Answer<Object>) answer;
                System.out.println(job + " -> (waiting)");
                return;
            }
            // A callback error is printed as JSON and adds no variables.
            if (answer.error != null) {
                System.out.println(job + " -> error " + DataUtils.toJson(answer.error));
                return;
            }
            result = answer.result;
        }
        // Strings are printed as they are, so a string result that is itself JSON is still scanned
        // for ids below.
        String json = result instanceof String ? (String) result : DataUtils.toJson(result);
        System.out.println(job + " -> " + json);
        // Only text that starts with "{" is parsed; arrays, plain strings and null skip the id
        // scan, and a malformed object throws into the caller's catch.
        JsonElement tree = json != null && json.startsWith("{") ? JsonParser.parseString(json) : null;
        if (tree != null) {
            JsonObject object = tree.getAsJsonObject();
            // Ids are looked for in a nested "payment" object when there is one, and otherwise at
            // the top level: {"payment":{"paymentId":"p-1"}} stores paymentId=p-1, so a later
            // "$paymentId" argument becomes p-1.
            JsonObject payment = object.has("payment") && object.get("payment").isJsonObject() ? object.getAsJsonObject("payment") : object;
            for (String name : new String[]{"paymentId", "refundId", "qrId", "ticketNumber", "paymentUuid"}) {
                // Only primitive values are copied; a null or nested value leaves the earlier
                // variable in place.
                if (payment.has(name) && payment.get(name).isJsonPrimitive()) {
                    vars.put(name, payment.get(name).getAsString());
                }
            }
        }
    }
}
