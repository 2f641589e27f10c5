/*
 * Carries payment, card, acquirer, receipt, terminal and reversal values between callers as a
 * plain mutable bean: private fields, each read and written through a matching getter and setter.
 * There is no constructor besides the implicit default, and no validation or derived value
 * anywhere. Data enters only through setters and leaves only through getters, and no method reads
 * more than one field. Related fields, such as amounts, card number forms, acquirer identifiers
 * and receipts, therefore agree only if callers set them together. Object fields start null; nsu
 * and four boolean flags are primitives and start at 0 or false.
 */
package br.com.garrizo.android.payments.api;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Does not override equals, hashCode or toString, so two instances holding identical values are
 * unequal under equals and hash by identity. In a HashSet or as a map key, each instance counts
 * separately regardless of its contents.
 */
public class PayStorePaymentRequest {

    /**
     * Like most fields here these use wrapper types, so null means never set and stays distinct
     * from false or zero. Any caller that unboxes them must handle null first.
     */
    private String accountTypeId;
    private String paymentUuid;
    private Integer paymentAppVersionCode;
    private Long reversalBatchId;
    /**
     * Declared as a Boolean wrapper but also read by isReversable, which unboxes it. It is written
     * by two setReversable overloads that both store into this field.
     */
    private Boolean reversable;
    private Boolean paymentPrintedReceipt;
    private Boolean reversalPrintedReceipt;

    /**
     * Nothing in this class reads or increments version; it changes only when setVersion is
     * called.
     */
    private Long version;
    private Long ticketNumber;
    /**
     * A primitive long, unlike the Long fields around it, so it starts at 0 and cannot be null: a
     * value of 0 cannot be told apart from never set. It is independent of the String fields
     * acquirerNsu, reverseAcquirerNsu and originalAcquirerNsu, and nothing here converts between
     * them.
     */
    private long nsu;
    private Long batchId;
    private Long batchNumber;
    /**
     * The Date fields hold mutable java.util.Date objects by reference; the setters and getters
     * neither copy nor adjust them.
     */
    private Date paymentDate;
    private Integer paymentDateStatus;
    private Date lastUpdate;
    /**
     * Amounts are stored exactly as passed, with no scale or rounding applied. For example, 10.5
     * and 10.50 are kept as given and are not equal under BigDecimal.equals, which compares scale;
     * compareTo treats them as equal.
     */
    private BigDecimal value;
    /**
     * cashback and cashbackValue are two separate fields, and neither is combined with value or
     * authorizedOriginalValue here. With value 100 and cashbackValue 20, no total of 120 or 80 is
     * ever computed by this class.
     */
    private BigDecimal cashback;
    private BigDecimal cashbackValue;
    private BigDecimal authorizedOriginalValue;
    private String transactionType;
    private String productShortName;
    private Integer productType;
    private Boolean maskFirst6Digits;
    private String installmenPlanDescription;
    private String softDescriptor;
    /**
     * An Integer, so null (never set) and 0 remain distinct. Nothing checks that the count is
     * positive.
     */
    private Integer installmentQuantity;
    /**
     * maskedPan, panLast4Digits, plainTextPan, cryptoPan and pan are five independent strings, and
     * none is derived from another. Changing pan leaves the other four as they were. The
     * maskFirst6Digits and printParcialPan flags are only stored and never applied here.
     */
    private String maskedPan;
    private String panLast4Digits;
    private String plainTextPan;
    private String cardType;
    private String cryptoPan;
    private String pan;

    /**
     * Identifier and response strings from here on are kept verbatim, with no parsing, trimming or
     * length check.
     */
    private String correlationId;
    /**
     * acquirerNsu, reverseAcquirerNsu and originalAcquirerNsu are three separate strings. Setting
     * one never fills or clears another.
     */
    private String acquirerNsu;
    private String acquirerResponseCode;
    private String acquirerResponseMessage;
    private String acquirerResponseSuccessMessage;
    private String reverseAcquirerNsu;
    private String acquirerReverseResponseCode;
    /**
     * The reverse response date and the payment response date are separate fields, and nothing
     * orders or compares them.
     */
    private Date acquirerReverseResponseDate;
    private Date acquirerResponseDate;
    private String terminalAcquirerSpecificId;
    private String merchantSpecificId;

    private String authCode;
    private String reverseAuthCode;
    /**
     * Stored as a full Date, so any day or time parts the caller sets are kept as given.
     */
    private Date cardExpirationDate;
    private String cardHolderNameExtended;
    private String cardHolder;

    /**
     * track1 and track2 are kept as raw strings; this class neither parses them nor fills pan or
     * cardHolder from them.
     */
    private String track2;
    /**
     * An Integer that is null until set. It is independent of the primitive
     * requiredPanSequenceNumber flag, so the flag can be true while this field is still null.
     */
    private Integer panSequenceNumber;
    private String track1;
    private String rawAdditionalMessage;

    /**
     * These strings are stored as given, with no format, length or encoding check.
     */
    private String ksn;
    private String aid;
    private String issuerName;
    private String cardRequiredData;
    private String finalApplicationCryptogram;
    private String finalRequiredData;
    private String issuerScriptResults;
    /**
     * These three flags are primitives, so they start false and can never be null.
     * getRequiredPassword and getRequiredPanSequenceNumber box them, so those getters never return
     * null either.
     */
    private boolean requiredSignature;
    private boolean requiredPassword;
    private boolean requiredPanSequenceNumber;

    /**
     * Held as a String rather than BigDecimal, so no arithmetic or comparison with value is
     * possible without parsing by the caller.
     */
    private String balance;
    private String appLabel;
    private String uuid;
    /**
     * An Integer code whose allowed values are neither defined nor checked here; any int, or null,
     * is accepted.
     */
    private Integer additionalValueType;
    private String transactionDesc;

    /**
     * allowVeps and vepsContactLimit are set independently. The limit is a String and is not
     * compared with value or any other amount here.
     */
    private Boolean allowVeps;
    private String vepsContactLimit;
    private String cardBrandName;
    private String doc;
    private String payerDataName;
    private String dni;

    /**
     * Message texts are kept verbatim; this class does not format or print them.
     */
    private String notes;
    private String receiptPrintMessage;
    private String receiptDisplayMessage;
    /**
     * cardBrandId and cardBrandName are separate fields; setting one does not look up or change
     * the other.
     */
    private Long cardBrandId;
    private String validityPreAuthorization;
    private Boolean initializeAfterPayment;
    private Boolean devolution;
    /**
     * captureType, pinCaptureType and resolutionType are unchecked Integer codes, and null is
     * allowed.
     */
    private Integer captureType;
    private Integer pinCaptureType;
    private Long qrId;
    private Boolean requestedTokenizeCard;
    /**
     * qrDiscountedValue and qrOriginalValue are not related to each other or to value by any
     * check, so a discounted value larger than the original is accepted.
     */
    private BigDecimal qrDiscountedValue;
    private BigDecimal qrOriginalValue;
    private Integer resolutionType;
    private String printMessage;
    private String cvvLegibleType;
    private String cvv;
    /**
     * A primitive flag that defaults to false and is read through isCanUndoReverse. It has no
     * wrapper-typed accessor.
     */
    private boolean canUndoReverse;
    /**
     * The original* fields are all Strings, including originalValue, while value is a BigDecimal.
     * Comparing originalValue with value requires parsing by the caller, and no date or time
     * format is imposed on originalDate or originalHour.
     */
    private String originalHour;
    private String originalDate;
    private String originalAuto;
    private String originalTicketNumber;
    private String originalTerm;
    private String originalValue;
    private String originalAC;
    private String originalAID;
    private Boolean printParcialPan;
    private String merchantCode;
    /**
     * The statistic* fields are all Strings, even latitude, longitude and battery percentage, so
     * both "45" and "45%" are accepted unchanged.
     */
    private String statisticLatitude;
    private String statisticLongitude;
    private String statisticCommunicationType;
    private String statisticOperatorSIM;
    private String statisticSIMSerialNumber;
    private String statisticStrengthSIM;
    private String statisticAPNSIM;
    private String statisticStrengthWireless;
    private String statisticBatteryPercentage;
    /**
     * An Integer independent of the String transactionType; nothing keeps the two in step.
     */
    private Integer trxType;
    private String originalAcquirerNsu;
    private Boolean restored;
    private Boolean hasCardData;
    /**
     * The four receipt strings are separate slots for payment and reverse receipts, for client and
     * merchant. Setting one never fills another.
     */
    private String paymentClientReceipt;
    private String paymentMerchantReceipt;
    private String reverseClientReceipt;
    private String reverseMerchantReceipt;
    private String terminalSpecificId;
    /**
     * An unchecked Integer status code that is null until set.
     */
    private Integer paymentStatus;
    private String currencySymbol;
    private String merchantPhoneNumber;
    private String planId;

    /**
     * The external app identifiers are stored as plain strings, with no format check.
     */
    private String externalAppTransactionId;
    private String externalAppVersion;
    private String externalAppId;

    /**
     * signature and reversalSignature are separate strings; setting one leaves the other
     * unchanged.
     */
    private String signature;
    private String reversalSignature;
    private String saleCode;


    /**
     * Getters return the field's current reference with no copy or default. A wrapper-typed field
     * that was never set yields null.
     */
    public String getAccountTypeId() {
        return accountTypeId;
    }

    public String getAcquirerNsu() {
        return acquirerNsu;
    }

    public String getAcquirerResponseCode() {
        return acquirerResponseCode;
    }

    /**
     * Returns the same mutable Date instance the field holds, so calling setTime on the result
     * also changes this object's acquirerResponseDate.
     */
    public Date getAcquirerResponseDate() {
        return acquirerResponseDate;
    }

    public String getAcquirerResponseMessage() {
        return acquirerResponseMessage;
    }

    public String getAcquirerResponseSuccessMessage() {
        return acquirerResponseSuccessMessage;
    }

    public String getAcquirerReverseResponseCode() {
        return acquirerReverseResponseCode;
    }

    public Date getAcquirerReverseResponseDate() {
        return acquirerReverseResponseDate;
    }

    public Integer getAdditionalValueType() {
        return additionalValueType;
    }

    public String getAid() {
        return aid;
    }

    /**
     * May return null. A condition such as if (req.getAllowVeps()) unboxes the result and throws
     * NullPointerException when the flag was never set.
     */
    public Boolean getAllowVeps() {
        return allowVeps;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getAuthCode() {
        return authCode;
    }

    public BigDecimal getAuthorizedOriginalValue() {
        return authorizedOriginalValue;
    }

    public String getBalance() {
        return balance;
    }

    public Long getBatchNumber() {
        return batchNumber;
    }

    public Integer getCaptureType() {
        return captureType;
    }

    public String getCardBrandName() {
        return cardBrandName;
    }

    public Date getCardExpirationDate() {
        return cardExpirationDate;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public String getCardHolderNameExtended() {
        return cardHolderNameExtended;
    }

    public String getCardRequiredData() {
        return cardRequiredData;
    }

    public String getCardType() {
        return cardType;
    }

    public BigDecimal getCashback() {
        return cashback;
    }

    public BigDecimal getCashbackValue() {
        return cashbackValue;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getDoc() {
        return doc;
    }

    public String getDni() {
        return dni;
    }

    public String getFinalApplicationCryptogram() {
        return finalApplicationCryptogram;
    }

    public String getFinalRequiredData() {
        return finalRequiredData;
    }

    public String getInstallmenPlanDescription() {
        return installmenPlanDescription;
    }

    public Integer getInstallmentQuantity() {
        return installmentQuantity;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getIssuerScriptResults() {
        return issuerScriptResults;
    }

    public String getKsn() {
        return ksn;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Returns only the stored flag; no masking of any card number field happens in this class.
     */
    public Boolean getMaskFirst6Digits() {
        return maskFirst6Digits;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getMerchantSpecificId() {
        return merchantSpecificId;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Returns 0 when setNsu was never called, because the field is a primitive.
     */
    public long getNsu() {
        return nsu;
    }

    public String getPan() {
        return pan;
    }

    public String getPanLast4Digits() {
        return panLast4Digits;
    }

    public Integer getPanSequenceNumber() {
        return panSequenceNumber;
    }

    public String getPayerDataName() {
        return payerDataName;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public Integer getPaymentDateStatus() {
        return paymentDateStatus;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentUuid() {
        return paymentUuid;
    }

    public Integer getPinCaptureType() {
        return pinCaptureType;
    }

    public String getPlainTextPan() {
        return plainTextPan;
    }

    public String getPrintMessage() {
        return printMessage;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public Integer getProductType() {
        return productType;
    }

    public BigDecimal getQrDiscountedValue() {
        return qrDiscountedValue;
    }

    public Long getQrId() {
        return qrId;
    }

    public BigDecimal getQrOriginalValue() {
        return qrOriginalValue;
    }

    public String getRawAdditionalMessage() {
        return rawAdditionalMessage;
    }

    public String getReceiptDisplayMessage() {
        return receiptDisplayMessage;
    }

    public String getReceiptPrintMessage() {
        return receiptPrintMessage;
    }

    public Boolean getRequestedTokenizeCard() {
        return requestedTokenizeCard;
    }

    /**
     * Boxes the primitive field, so the result is never null and always equals
     * isRequiredPanSequenceNumber.
     */
    public Boolean getRequiredPanSequenceNumber() {
        return requiredPanSequenceNumber;
    }

    /**
     * Boxes the primitive field into a Boolean that is never null and always matches
     * isRequiredPassword.
     */
    public Boolean getRequiredPassword() {
        return requiredPassword;
    }

    public Integer getResolutionType() {
        return resolutionType;
    }

    public String getReverseAcquirerNsu() {
        return reverseAcquirerNsu;
    }

    public String getReverseAuthCode() {
        return reverseAuthCode;
    }

    public String getSoftDescriptor() {
        return softDescriptor;
    }

    public String getTerminalAcquirerSpecificId() {
        return terminalAcquirerSpecificId;
    }

    public Long getTicketNumber() {
        return ticketNumber;
    }

    public String getTrack1() {
        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getValidityPreAuthorization() {
        return validityPreAuthorization;
    }

    public BigDecimal getValue() {
        return value;
    }

    public Long getVersion() {
        return version;
    }

    /**
     * Returns false until setCanUndoReverse(true) is called.
     */
    public boolean isCanUndoReverse() {
        return canUndoReverse;
    }

    public boolean isRequiredPanSequenceNumber() {
        return requiredPanSequenceNumber;
    }

    public boolean isRequiredPassword() {
        return requiredPassword;
    }

    public boolean isRequiredSignature() {
        return requiredSignature;
    }

    /**
     * Unboxes the Boolean field. While reversable is null, by default or after setReversable with
     * a null Boolean, this throws NullPointerException, whereas getReversable returns null.
     */
    public boolean isReversable() {
        return reversable;
    }

    /**
     * Setters store the argument as given, with no null check, trimming or validation, and each
     * call overwrites the previous value.
     */
    public void setAccountTypeId(String accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public void setAcquirerNsu(String acquirerNsu) {
        this.acquirerNsu = acquirerNsu;
    }

    public void setAcquirerResponseCode(String acquirerResponseCode) {
        this.acquirerResponseCode = acquirerResponseCode;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * through getAcquirerResponseDate.
     */
    public void setAcquirerResponseDate(Date acquirerResponseDate) {
        this.acquirerResponseDate = acquirerResponseDate;
    }

    public void setAcquirerResponseMessage(String acquirerResponseMessage) {
        this.acquirerResponseMessage = acquirerResponseMessage;
    }

    public void setAcquirerResponseSuccessMessage(String acquirerResponseSuccessMessage) {
        this.acquirerResponseSuccessMessage = acquirerResponseSuccessMessage;
    }

    public void setAcquirerReverseResponseCode(String acquirerReverseResponseCode) {
        this.acquirerReverseResponseCode = acquirerReverseResponseCode;
    }

    public void setAcquirerReverseResponseDate(Date acquirerReverseResponseDate) {
        this.acquirerReverseResponseDate = acquirerReverseResponseDate;
    }

    public void setAdditionalValueType(Integer additionalValueType) {
        this.additionalValueType = additionalValueType;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAllowVeps(Boolean allowVeps) {
        this.allowVeps = allowVeps;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthorizedOriginalValue(BigDecimal authorizedOriginalValue) {
        this.authorizedOriginalValue = authorizedOriginalValue;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBatchNumber(Long batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCanUndoReverse(boolean canUndoReverse) {
        this.canUndoReverse = canUndoReverse;
    }

    public void setCaptureType(Integer captureType) {
        this.captureType = captureType;
    }

    public void setCardBrandName(String cardBrandName) {
        this.cardBrandName = cardBrandName;
    }

    public void setCardExpirationDate(Date cardExpirationDate) {
        this.cardExpirationDate = cardExpirationDate;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setCardHolderNameExtended(String cardHolderNameExtended) {
        this.cardHolderNameExtended = cardHolderNameExtended;
    }

    public void setCardRequiredData(String cardRequiredData) {
        this.cardRequiredData = cardRequiredData;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }

    public void setCashbackValue(BigDecimal cashbackValue) {
        this.cashbackValue = cashbackValue;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setFinalApplicationCryptogram(String finalApplicationCryptogram) {
        this.finalApplicationCryptogram = finalApplicationCryptogram;
    }

    public void setFinalRequiredData(String finalRequiredData) {
        this.finalRequiredData = finalRequiredData;
    }

    public void setInstallmenPlanDescription(String installmenPlanDescription) {
        this.installmenPlanDescription = installmenPlanDescription;
    }

    public void setInstallmentQuantity(Integer installmentQuantity) {
        this.installmentQuantity = installmentQuantity;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public void setIssuerScriptResults(String issuerScriptResults) {
        this.issuerScriptResults = issuerScriptResults;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMaskFirst6Digits(Boolean maskFirst6Digits) {
        this.maskFirst6Digits = maskFirst6Digits;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public void setMerchantSpecificId(String merchantSpecificId) {
        this.merchantSpecificId = merchantSpecificId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Takes a primitive long, so passing a null Long unboxes at the call site and throws
     * NullPointerException before this method runs.
     */
    public void setNsu(long nsu) {
        this.nsu = nsu;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPanLast4Digits(String panLast4Digits) {
        this.panLast4Digits = panLast4Digits;
    }

    public void setPanSequenceNumber(Integer panSequenceNumber) {
        this.panSequenceNumber = panSequenceNumber;
    }

    public void setPayerDataName(String payerDataName) {
        this.payerDataName = payerDataName;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentDateStatus(Integer paymentDateStatus) {
        this.paymentDateStatus = paymentDateStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentUuid(String paymentUuid) {
        this.paymentUuid = paymentUuid;
    }

    public void setPinCaptureType(Integer pinCaptureType) {
        this.pinCaptureType = pinCaptureType;
    }

    /**
     * Stores the string as given; it does not update maskedPan, panLast4Digits, cryptoPan or pan.
     */
    public void setPlainTextPan(String plainTextPan) {
        this.plainTextPan = plainTextPan;
    }

    public void setPrintMessage(String printMessage) {
        this.printMessage = printMessage;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setQrDiscountedValue(BigDecimal qrDiscountedValue) {
        this.qrDiscountedValue = qrDiscountedValue;
    }

    public void setQrId(Long qrId) {
        this.qrId = qrId;
    }

    public void setQrOriginalValue(BigDecimal qrOriginalValue) {
        this.qrOriginalValue = qrOriginalValue;
    }

    public void setRawAdditionalMessage(String rawAdditionalMessage) {
        this.rawAdditionalMessage = rawAdditionalMessage;
    }

    public void setReceiptDisplayMessage(String receiptDisplayMessage) {
        this.receiptDisplayMessage = receiptDisplayMessage;
    }

    public void setReceiptPrintMessage(String receiptPrintMessage) {
        this.receiptPrintMessage = receiptPrintMessage;
    }

    public void setRequestedTokenizeCard(Boolean requestedTokenizeCard) {
        this.requestedTokenizeCard = requestedTokenizeCard;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException. Overload
     * resolution sends a literal true or false to the boolean overload, while a Boolean variable
     * or a null literal comes here.
     */
    public void setRequiredPanSequenceNumber(Boolean requiredPanSequenceNumber) {
        this.requiredPanSequenceNumber = requiredPanSequenceNumber;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException. A
     * primitive argument resolves to the boolean overload instead.
     */
    public void setRequiredPassword(Boolean requiredPassword) {
        this.requiredPassword = requiredPassword;
    }

    /**
     * The primitive overload, chosen for literal or boolean arguments; it cannot receive null.
     */
    public void setRequiredPanSequenceNumber(boolean requiredPanSequenceNumber) {
        this.requiredPanSequenceNumber = requiredPanSequenceNumber;
    }

    public void setRequiredPassword(boolean requiredPassword) {
        this.requiredPassword = requiredPassword;
    }

    /**
     * Has only a primitive overload, so a Boolean argument is unboxed at the call site and a null
     * one throws there.
     */
    public void setRequiredSignature(boolean requiredSignature) {
        this.requiredSignature = requiredSignature;
    }

    public void setResolutionType(Integer resolutionType) {
        this.resolutionType = resolutionType;
    }

    public void setReverseAcquirerNsu(String reverseAcquirerNsu) {
        this.reverseAcquirerNsu = reverseAcquirerNsu;
    }

    public void setReverseAuthCode(String reverseAuthCode) {
        this.reverseAuthCode = reverseAuthCode;
    }

    /**
     * Returns null until setSignature is called; it is independent of getReversalSignature.
     */
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSoftDescriptor(String softDescriptor) {
        this.softDescriptor = softDescriptor;
    }

    public void setTerminalAcquirerSpecificId(String terminalAcquirerSpecificId) {
        this.terminalAcquirerSpecificId = terminalAcquirerSpecificId;
    }

    public void setTicketNumber(Long ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValidityPreAuthorization(String validityPreAuthorization) {
        this.validityPreAuthorization = validityPreAuthorization;
    }

    /**
     * Replaces the stored amount without touching cashback, cashbackValue, authorizedOriginalValue
     * or the QR amounts.
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    /**
     * Accepts any Long, including null, and does not compare it with the previous version.
     */
    public void setVersion(Long version) {
        this.version = version;
    }

    public String getVepsContactLimit() {
        return vepsContactLimit;
    }

    /**
     * Returns null until a setReversable overload runs, where isReversable would throw instead.
     */
    public Boolean getReversable() {
        return reversable;
    }
    /**
     * Accepts null, which returns the field to its unset state; isReversable then throws until a
     * non-null value is set again.
     */
    public void setReversable(Boolean reversable) {
        this.reversable = reversable;
    }

    /**
     * Autoboxes into the wrapper field. After this call both getReversable and isReversable return
     * the value without throwing.
     */
    public void setReversable(boolean reversable) {
        this.reversable = reversable;
    }

    /**
     * The limit is stored as text, and nothing here checks that it parses as a number.
     */
    public void setVepsContactLimit(String vepsContactLimit) {
        this.vepsContactLimit = vepsContactLimit;
    }

    public String getReverseClientReceipt() {
        return reverseClientReceipt;
    }

    public void setReverseClientReceipt(String reverseClientReceipt) {
        this.reverseClientReceipt = reverseClientReceipt;
    }

    public String getReverseMerchantReceipt() {
        return reverseMerchantReceipt;
    }

    public void setReverseMerchantReceipt(String reverseMerchantReceipt) {
        this.reverseMerchantReceipt = reverseMerchantReceipt;
    }

    public String getCryptoPan() {
        return cryptoPan;
    }

    public void setCryptoPan(String cryptoPan) {
        this.cryptoPan = cryptoPan;
    }

    /**
     * Returns the raw string; no time parsing takes place.
     */
    public String getOriginalHour() {
        return originalHour;
    }

    public void setOriginalHour(String originalHour) {
        this.originalHour = originalHour;
    }

    public String getOriginalDate() {
        return originalDate;
    }

    public void setOriginalDate(String originalDate) {
        this.originalDate = originalDate;
    }

    public String getOriginalAuto() {
        return originalAuto;
    }

    public void setOriginalAuto(String originalAuto) {
        this.originalAuto = originalAuto;
    }

    public String getOriginalTicketNumber() {
        return originalTicketNumber;
    }

    public void setOriginalTicketNumber(String originalTicketNumber) {
        this.originalTicketNumber = originalTicketNumber;
    }

    public String getOriginalTerm() {
        return originalTerm;
    }

    public void setOriginalTerm(String originalTerm) {
        this.originalTerm = originalTerm;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    /**
     * Stores text, so differently formatted amounts such as "10,50" and "10.50" are kept exactly
     * as given.
     */
    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalAC() {
        return originalAC;
    }

    public void setOriginalAC(String originalAC) {
        this.originalAC = originalAC;
    }

    public String getOriginalAID() {
        return originalAID;
    }

    public void setOriginalAID(String originalAID) {
        this.originalAID = originalAID;
    }

    /**
     * A stored flag only; no card number field is truncated or masked because of it.
     */
    public Boolean getPrintParcialPan() {
        return printParcialPan;
    }

    public void setPrintParcialPan(Boolean printParcialPan) {
        this.printParcialPan = printParcialPan;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getStatisticLatitude() {
        return statisticLatitude;
    }

    public void setStatisticLatitude(String statisticLatitude) {
        this.statisticLatitude = statisticLatitude;
    }

    public String getStatisticLongitude() {
        return statisticLongitude;
    }

    public void setStatisticLongitude(String statisticLongitude) {
        this.statisticLongitude = statisticLongitude;
    }

    public String getStatisticCommunicationType() {
        return statisticCommunicationType;
    }

    public void setStatisticCommunicationType(String statisticCommunicationType) {
        this.statisticCommunicationType = statisticCommunicationType;
    }

    public String getStatisticOperatorSIM() {
        return statisticOperatorSIM;
    }

    public void setStatisticOperatorSIM(String statisticOperatorSIM) {
        this.statisticOperatorSIM = statisticOperatorSIM;
    }

    public String getStatisticSIMSerialNumber() {
        return statisticSIMSerialNumber;
    }

    public void setStatisticSIMSerialNumber(String statisticSIMSerialNumber) {
        this.statisticSIMSerialNumber = statisticSIMSerialNumber;
    }

    public String getStatisticStrengthSIM() {
        return statisticStrengthSIM;
    }

    public void setStatisticStrengthSIM(String statisticStrengthSIM) {
        this.statisticStrengthSIM = statisticStrengthSIM;
    }

    public String getStatisticAPNSIM() {
        return statisticAPNSIM;
    }

    public void setStatisticAPNSIM(String statisticAPNSIM) {
        this.statisticAPNSIM = statisticAPNSIM;
    }

    public String getStatisticStrengthWireless() {
        return statisticStrengthWireless;
    }

    public void setStatisticStrengthWireless(String statisticStrengthWireless) {
        this.statisticStrengthWireless = statisticStrengthWireless;
    }

    public String getStatisticBatteryPercentage() {
        return statisticBatteryPercentage;
    }

    public void setStatisticBatteryPercentage(String statisticBatteryPercentage) {
        this.statisticBatteryPercentage = statisticBatteryPercentage;
    }

    public String getCvvLegibleType() {
        return cvvLegibleType;
    }

    public void setCvvLegibleType(String cvvLegibleType) {
        this.cvvLegibleType = cvvLegibleType;
    }

    public String getCvv() {
        return cvv;
    }

    /**
     * Stores the string as given, alongside cvvLegibleType, without checking its length or digits.
     */
    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public Boolean getInitializeAfterPayment() {
        return initializeAfterPayment;
    }

    public void setInitializeAfterPayment(Boolean initializeAfterPayment) {
        this.initializeAfterPayment = initializeAfterPayment;
    }

    public Integer getTrxType() {
        return trxType;
    }

    /**
     * Sets only trxType; transactionType is left as it was.
     */
    public void setTrxType(Integer trxType) {
        this.trxType = trxType;
    }

    public String getOriginalAcquirerNsu() {
        return originalAcquirerNsu;
    }

    public void setOriginalAcquirerNsu(String originalAcquirerNsu) {
        this.originalAcquirerNsu = originalAcquirerNsu;
    }

    public Boolean getRestored() {
        return restored;
    }

    /**
     * A null Boolean is accepted and kept, so getRestored can return null again afterwards.
     */
    public void setRestored(Boolean restored) {
        this.restored = restored;
    }

    public Boolean getHasCardData() {
        return hasCardData;
    }

    /**
     * A stored flag only; it is not computed from pan, track1, track2 or any other card field.
     */
    public void setHasCardData(Boolean hasCardData) {
        this.hasCardData = hasCardData;
    }

    public String getTerminalSpecificId() {
        return terminalSpecificId;
    }

    public void setTerminalSpecificId(String terminalSpecificId) {
        this.terminalSpecificId = terminalSpecificId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getMerchantPhoneNumber() {
        return merchantPhoneNumber;
    }

    public void setMerchantPhoneNumber(String merchantPhoneNumber) {
        this.merchantPhoneNumber = merchantPhoneNumber;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getExternalAppTransactionId() {
        return externalAppTransactionId;
    }

    public void setExternalAppTransactionId(String externalAppTransactionId) {
        this.externalAppTransactionId = externalAppTransactionId;
    }

    public String getExternalAppVersion() {
        return externalAppVersion;
    }

    public void setExternalAppVersion(String externalAppVersion) {
        this.externalAppVersion = externalAppVersion;
    }

    public String getExternalAppId() {
        return externalAppId;
    }

    public void setExternalAppId(String externalAppId) {
        this.externalAppId = externalAppId;
    }

    public Boolean getPaymentPrintedReceipt() {
        return paymentPrintedReceipt;
    }

    /**
     * paymentPrintedReceipt and reversalPrintedReceipt are separate flags, and neither is set from
     * the receipt text fields.
     */
    public void setPaymentPrintedReceipt(Boolean paymentPrintedReceipt) {
        this.paymentPrintedReceipt = paymentPrintedReceipt;
    }

    public Boolean getReversalPrintedReceipt() {
        return reversalPrintedReceipt;
    }

    public void setReversalPrintedReceipt(Boolean reversalPrintedReceipt) {
        this.reversalPrintedReceipt = reversalPrintedReceipt;
    }

    public String getPaymentMerchantReceipt() {
        return paymentMerchantReceipt;
    }

    public void setPaymentMerchantReceipt(String paymentMerchantReceipt) {
        this.paymentMerchantReceipt = paymentMerchantReceipt;
    }

    public String getPaymentClientReceipt() {
        return paymentClientReceipt;
    }

    /**
     * Replaces only the client payment receipt; the merchant and reverse receipts stay unchanged.
     */
    public void setPaymentClientReceipt(String paymentClientReceipt) {
        this.paymentClientReceipt = paymentClientReceipt;
    }

    public Integer getPaymentAppVersionCode() {
        return paymentAppVersionCode;
    }

    public void setPaymentAppVersionCode(Integer paymentAppVersionCode) {
        this.paymentAppVersionCode = paymentAppVersionCode;
    }

    public Long getReversalBatchId() {
        return reversalBatchId;
    }

    /**
     * Kept separate from batchId; nothing checks whether the two batch identifiers match or
     * differ.
     */
    public void setReversalBatchId(Long reversalBatchId) {
        this.reversalBatchId = reversalBatchId;
    }

    public Long getBatchId() {
        return batchId;
    }

    /**
     * Independent of batchNumber; setting one never fills the other.
     */
    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public Long getCardBrandId() {
        return cardBrandId;
    }

    public void setCardBrandId(Long cardBrandId) {
        this.cardBrandId = cardBrandId;
    }

    public Boolean getDevolution() {
        return devolution;
    }

    /**
     * A wrapper flag that may be null, so callers unboxing getDevolution must check for null
     * first.
     */
    public void setDevolution(Boolean devolution) {
        this.devolution = devolution;
    }

    public String getReversalSignature() {
        return reversalSignature;
    }

    /**
     * Replaces only the reversal signature; signature stays unchanged.
     */
    public void setReversalSignature(String reversalSignature) {
        this.reversalSignature = reversalSignature;
    }

    public String getSaleCode() {
        return saleCode;
    }

    /**
     * Stores the string as given, overwriting any earlier saleCode.
     */
    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

}
