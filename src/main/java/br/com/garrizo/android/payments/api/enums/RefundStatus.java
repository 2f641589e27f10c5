package br.com.garrizo.android.payments.api.enums;

/**
 * Enum related to the status of Payments in the processing process of Refunds
 *
 */
public enum RefundStatus {

    /**
     * Indicates that the Refund is Pending.
     */
    PENDING(1),

    /**
     * Indicates that the Refund is Processing.
     */
    PROCESSING(2),

    /**
     * Indicates that the Refund is Confirmed.
     */
    CONFIRMED(3),

    /**
     * Indicates that the Refund Has Been Canceled.
     */
    CANCELLED(4);

    final int id;

    RefundStatus(int id){
        this.id = id;
    }

    /**
     * Linear scan over four values; an unknown id throws instead of returning null.
     */
    public static RefundStatus fromId(int id){
        for(RefundStatus value:values()){
            if(value.id == id){
                return value;
            }
        }

        throw new IllegalArgumentException("Id not valid!");
    }

    public static RefundStatus fromName(String name){

        for(RefundStatus value:values()){
            // Matching is exact and case-sensitive against the constant name; "pending" fails, and
            // null throws IllegalArgumentException.
            if(value.name().equals(name)){
                return value;
            }
        }

        throw new IllegalArgumentException("Name not valid!");
    }

    public int getId() {
        return id;
    }
}
