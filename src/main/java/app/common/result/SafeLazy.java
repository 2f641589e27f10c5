package app.common.result;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SafeLazy implements Serializable {
    public volatile Object value;
    public Function0 initializer;
    public final Object lock;

    public SafeLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    public final Object getValue() {
        Object response = this.value;
        Object obj;
        if (response != UNINITIALIZED_VALUE.INSTANCE) {
            return response;
        }
        synchronized (this.lock) {
            obj = this.value;
            if (obj == UNINITIALIZED_VALUE.INSTANCE) {
                Function0 initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                obj = initializer.invoke();
                this.value = obj;
                this.initializer = null;
            }
        }
        return obj;
    }
    public final String toString() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
