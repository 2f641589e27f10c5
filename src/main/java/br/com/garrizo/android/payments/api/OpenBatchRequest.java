/*
 * Bean carrying an application info and a batch number, serialized by Parceler in BEAN mode.
 * OpenBatchRequest$$Parcelable writes and reads these two properties through the getters and
 * setters, in that order.
 */
package br.com.garrizo.android.payments.api;

import org.parceler.Parcel;

/**
 * Classe que agrupa informações para o Cliente para Início do Lote.
 */
@Parcel(Parcel.Serialization.BEAN)
public class OpenBatchRequest {
    private ApplicationInfo applicationInfo;
    private long batchNumber;

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public long getBatchNumber() {
        return batchNumber;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setBatchNumber(long batchNumber) {
        this.batchNumber = batchNumber;
    }
}
