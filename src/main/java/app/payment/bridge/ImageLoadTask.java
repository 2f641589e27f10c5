package app.payment.bridge;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import io.flutter.plugin.common.MethodChannel;

public final class ImageLoadTask implements Function0 {
    public final Context context;
    public final String source;
    public final MethodChannel.Result callback;
    public final boolean detailed;
    public final Map options;

    public ImageLoadTask(Context context, String source, MethodChannel.Result callback, boolean detailed, Map options) {
        this.context = context;
        this.source = source;
        this.callback = callback;
        this.detailed = detailed;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        String path = StringsKt.trim((CharSequence) this.source).toString();
        // Any failure while reading the image leaves the bytes empty.
        byte[] bytes = null;
        try {
            if (StringsKt.startsWith(path, "content://", true)) {
                InputStream stream = context.getContentResolver().openInputStream(Uri.parse(path));
                if (stream != null) {
                    try (InputStream input = stream) {
                        // Sizes the buffer from available() but never below 8192 bytes, the same
                        // chunk size used for the copy.
                        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
                        ByteStreamsKt.copyTo(input, output, 8192);
                        bytes = output.toByteArray();
                    }
                }
            } else if (StringsKt.startsWith(path, "file://", true)) {
                File file;
                try {
                    file = new File(new URI(path));
                } catch (Throwable e) {
                    String filePath = Uri.parse(path).getPath();
                    file = new File(filePath != null ? filePath : path);
                }
                if (file.exists() && file.isFile()) {
                    bytes = FilesKt.readBytes(file);
                }
            } else if (!StringsKt.startsWith(path, "http://", true) && !StringsKt.startsWith(path, "https://", true)) {
                File file = new File(path);
                if (file.exists() && file.isFile()) {
                    bytes = FilesKt.readBytes(file);
                }
            }
        } catch (Throwable e) {
            bytes = null;
        }

        MethodChannel.Result callback = this.callback;
        boolean detailed = this.detailed;
        // A readable but zero-length file is answered with the same failure as an unreadable one.
        if (bytes != null && bytes.length != 0) {
            String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            PaymentPluginState.bindClient(context, callback, new PrintCallback(context, encoded, this.options, callback, detailed, 1));
        } else {
            callback.success(detailed ? PaymentPluginState.operationResponse("printImage", MapsKt.mapOf(new Pair<>("responseMessage", "Image file could not be read")), false) : Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
