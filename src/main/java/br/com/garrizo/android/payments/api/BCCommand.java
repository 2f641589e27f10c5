package br.com.garrizo.android.payments.api;

import org.parceler.Parcel;

/**
 * One pinpad command of an error report (ErrorBroadcastResponse.bcCommands). Nothing in the SDK
 * reads or sets its contents, so it carries none: only its identity travels in a parcel.
 */
@Parcel(Parcel.Serialization.BEAN)
public class BCCommand {
}
