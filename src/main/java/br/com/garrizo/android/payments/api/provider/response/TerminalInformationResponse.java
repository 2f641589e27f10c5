/*
 * Holds the terminal's address and merchant details read from the first row of a cursor, with a
 * plain getter and setter for each field. fromCursor creates a fresh instance, copies each named
 * column into it as a string through the setters, and returns it. The instance it is called on is
 * left unchanged. A missing column stops the copying part way, so callers can get an object with
 * only some fields filled.
 */
package br.com.garrizo.android.payments.api.provider.response;

import android.database.Cursor;
import android.util.Log;

public class TerminalInformationResponse {

	private String addressNumber;
	private String city;
	private String[] columns;
	private String complement;
	private String country;
	private String mainApp;
	private String merchantCategoryCode;
	private String merchantCommercialName;
	private String merchantEmail;
	private String merchantId;
	private String merchantName;
	private String merchantNationalType;
	private String merchantPhone;
	private String merchantWebsite;
	private String nationalId;
	private String neighbourhood;
	private String postalCode;
	private String state;
	private String stateAbbreviation;
	private String street;
	private String subAcquirerId;
	private String terminalId;

	/**
	 * Fields start as null until fromCursor or the setters fill them.
	 */
	public TerminalInformationResponse (){}

	/**
	 * Although it is called on an instance, the result is a new object, so callers must use the
	 * returned value; the receiver's fields are not touched.
	 */
	public TerminalInformationResponse fromCursor(Cursor cursor) {

		// Fresh object for the result; each field left unread stays null.
		TerminalInformationResponse response = new TerminalInformationResponse();

		// A null or empty cursor skips all reading and returns an object whose fields are all
		// null.
		if(cursor != null && cursor.getCount() > 0) {
			// Only the first row is read; any further rows are ignored.
			if(cursor.moveToFirst()){
				try{
					// getColumnIndexOrThrow throws IllegalArgumentException for a column the
					// cursor lacks. That jumps to the catch below and leaves every later field
					// null. For example, with no "neighbourhood" column the ten fields from
					// addressNumber through merchantName are set and the remaining eleven stay
					// null.
					response.setAddressNumber(cursor.getString(cursor.getColumnIndexOrThrow("addressNumber")));
					response.setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")));
					response.setComplement(cursor.getString(cursor.getColumnIndexOrThrow("complement")));
					response.setCountry(cursor.getString(cursor.getColumnIndexOrThrow("country")));
					response.setMerchantCategoryCode(cursor.getString(cursor.getColumnIndexOrThrow("merchantCategoryCode")));
					response.setMerchantCommercialName(cursor.getString(cursor.getColumnIndexOrThrow("merchantCommercialName")));
					response.setMerchantEmail(cursor.getString(cursor.getColumnIndexOrThrow("merchantEmail")));
					response.setMerchantId(cursor.getString(cursor.getColumnIndexOrThrow("merchantId")));
					response.setMerchantNationalType(cursor.getString(cursor.getColumnIndexOrThrow("merchantNationalType")));
					response.setMerchantName(cursor.getString(cursor.getColumnIndexOrThrow("merchantName")));
					response.setNeighbourhood(cursor.getString(cursor.getColumnIndexOrThrow("neighbourhood")));
					response.setMerchantPhone(cursor.getString(cursor.getColumnIndexOrThrow("merchantPhone")));
					response.setMerchantWebsite(cursor.getString(cursor.getColumnIndexOrThrow("merchantWebsite")));
					response.setPostalCode(cursor.getString(cursor.getColumnIndexOrThrow("postalCode")));
					response.setStreet(cursor.getString(cursor.getColumnIndexOrThrow("street")));
					response.setState(cursor.getString(cursor.getColumnIndexOrThrow("state")));
					response.setStateAbbreviation(cursor.getString(cursor.getColumnIndexOrThrow("stateAbbreviation")));
					response.setSubAcquirerId(cursor.getString(cursor.getColumnIndexOrThrow("subAcquirerId")));
					response.setTerminalId(cursor.getString(cursor.getColumnIndexOrThrow("terminalId")));
					response.setNationalId(cursor.getString(cursor.getColumnIndexOrThrow("nationalId")));
					// mainApp is read last, so it is set only if every other column exists.
					response.setMainApp(cursor.getString(cursor.getColumnIndexOrThrow("mainApp")));
				}catch (Exception e){
					Log.d("TerminalInfoResponse: ", e.getMessage());
				}
			}
		}

		return response;
	}

	/**
	 * Getters return the stored strings as they are; each is null unless fromCursor or its setter
	 * set it.
	 */
	public String getAddressNumber() {
		return addressNumber;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Returns the array itself, so changes a caller makes to its elements show in this object.
	 */
	public String[] getColumns() {
		return columns;
	}

	public String getComplement() {
		return complement;
	}

	public String getCountry() {
		return country;
	}

	public String getMainApp() {
		return mainApp;
	}

	public String getMerchantCategoryCode() {
		return merchantCategoryCode;
	}

	public String getMerchantCommercialName() {
		return merchantCommercialName;
	}

	public String getMerchantEmail() {
		return merchantEmail;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getMerchantNationalType() {
		return merchantNationalType;
	}

	public String getMerchantPhone() {
		return merchantPhone;
	}

	public String getMerchantWebsite() {
		return merchantWebsite;
	}

	public String getNationalId() {
		return nationalId;
	}

	public String getNeighbourhood() {
		return neighbourhood;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getState() {
		return state;
	}

	public String getStateAbbreviation() {
		return stateAbbreviation;
	}

	public String getStreet() {
		return street;
	}

	public String getSubAcquirerId() {
		return subAcquirerId;
	}

	public String getTerminalId() {
		return terminalId;
	}

	/**
	 * Setters store the value given, null included, with no checks; fromCursor fills the object
	 * through them in its own column order.
	 */
	public void setAddressNumber(String addressNumber) {
		this.addressNumber = addressNumber;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setComplement(String complement) {
		this.complement = complement;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setMainApp(String mainApp) {
		this.mainApp = mainApp;
	}

	public void setMerchantCategoryCode(String merchantCategoryCode) {
		this.merchantCategoryCode = merchantCategoryCode;
	}

	public void setMerchantCommercialName(String merchantCommercialName) {
		this.merchantCommercialName = merchantCommercialName;
	}

	public void setMerchantEmail(String merchantEmail) {
		this.merchantEmail = merchantEmail;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setMerchantNationalType(String merchantNationalType) {
		this.merchantNationalType = merchantNationalType;
	}

	public void setMerchantPhone(String merchantPhone) {
		this.merchantPhone = merchantPhone;
	}

	public void setMerchantWebsite(String merchantWebsite) {
		this.merchantWebsite = merchantWebsite;
	}

	public void setNationalId(String nationalId) {
		this.nationalId = nationalId;
	}

	public void setNeighbourhood(String neighbourhood) {
		this.neighbourhood = neighbourhood;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStateAbbreviation(String stateAbbreviation) {
		this.stateAbbreviation = stateAbbreviation;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setSubAcquirerId(String subAcquirerId) {
		this.subAcquirerId = subAcquirerId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
}
