package br.com.garrizo.android.payments.api.enums;

/**
 * Enum related to the status of PaymentDTO in the processing process of Reversal.
 */
public enum ReversalStatus {

    /**
     * Indicates that the Reversal is Pending
     */
    PENDING(1),

    /**
     * Indicates that the Reversal is Processing
     */
    PROCESSING(2),

    /**
     * Indicates that the Reversal is Confirmed
     */
    CONFIRMED(3),

    /**
     * Indicates that the Reversal has been Canceled
     */
    CANCELLED(4);

    final int id;

    ReversalStatus(int id){
        this.id = id;
    }

    /**
     * Linear scan over four values; an unknown id throws instead of returning null.
     */
    public static ReversalStatus fromId(int id){
        for(ReversalStatus value:values()){
            if(value.id == id){
                return value;
            }
        }

        throw new IllegalArgumentException("Id not valid!");
    }

    public static ReversalStatus fromName(String name){

        for(ReversalStatus value:values()){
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
