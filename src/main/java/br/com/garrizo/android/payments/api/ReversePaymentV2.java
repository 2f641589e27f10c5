/*
 * Holds the outcome of a payment reversal on top of ReversePayment: amounts, capture type, error
 * data, payment date and flags. It travels as a JSON string. toSerializable writes it with Gson
 * using the first pattern in DateDeserializerFormats.DATE_FORMATS, and fromSerializable reads it
 * back through that deserializer. fromCursor turns each row's "reversePayment" column into an
 * instance through fromSerializable.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.GsonBuilder;

import android.database.Cursor;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReversePaymentV2 extends ReversePayment
{
	private static final String BUNDLE_TYPE = "json";
	private static final String BUNDLE_TYPE_KEY = "bundleType";
	public static final int VERSION = 2;

	private BigDecimal additionalValue;
	private AdditionalValueType additionalValueType;
	private String appTransactionId;
	private CaptureType captureType;
	private ErrorDataV2 errorData;
	/**
	 * Gson keys the JSON by field name, so this appears as "isDevolution" even though the
	 * accessors are isDevolution and setDevolution.
	 */
	private boolean isDevolution;
	private boolean lastTrx;
	private Date paymentDate;
	private BigDecimal value;

	/**
	 * A null or empty cursor yields an empty list and is not closed here. A cursor with rows is
	 * read from the first row to the end and then closed.
	 */
	public static List<ReversePaymentV2> fromCursor(final Cursor cursor)
	{
		final ArrayList<ReversePaymentV2> arrayList = new ArrayList<>();
		if (cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();

			while (!cursor.isAfterLast())
			{
				// A row without a "reversePayment" column adds nothing, so the list can hold fewer
				// entries than the cursor has rows.
				for (final String columnName : cursor.getColumnNames())
				{
					if (columnName.equals("reversePayment"))
					{
						// If the column holds SQL NULL, getString returns null and Gson's fromJson
						// returns null for it, so a null entry is added to the list.
						final ReversePaymentV2 reversePayment = fromSerializable(cursor.getString(cursor.getColumnIndex("reversePayment")));
						arrayList.add(reversePayment);
					}
				}

				cursor.moveToNext();
			}

			cursor.close();
		}
		return arrayList;
	}

	/**
	 * Reading registers DateDeserializerFormats before building, while toSerializable configures
	 * its builder with setDateFormat instead. Date handling has to stay compatible on both sides.
	 */
	public static ReversePaymentV2 fromSerializable(final String serializable)
	{
		final GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializerFormats());
		return gsonBuilder.create().fromJson(serializable, ReversePaymentV2.class);
	}

	public static String toSerializable(final ReversePaymentV2 reversePayment)
	{
		final GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
		return gsonBuilder.create().toJson(reversePayment);
	}

	public BigDecimal getAdditionalValue()
	{
		return additionalValue;
	}

	public AdditionalValueType getAdditionalValueType()
	{
		return additionalValueType;
	}

	public String getAppTransactionId()
	{
		return appTransactionId;
	}

	public CaptureType getCaptureType()
	{
		return captureType;
	}

	public ErrorDataV2 getErrorData()
	{
		return errorData;
	}

	public Date getPaymentDate()
	{
		return paymentDate;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public boolean isDevolution()
	{
		return isDevolution;
	}

	public boolean isLastTrx()
	{
		return lastTrx;
	}

	public void setAdditionalValue(final BigDecimal additionalValue)
	{
		this.additionalValue = additionalValue;
	}

	public void setAdditionalValueType(final AdditionalValueType additionalValueType)
	{
		this.additionalValueType = additionalValueType;
	}

	public void setAppTransactionId(final String appTransactionId)
	{
		this.appTransactionId = appTransactionId;
	}

	/**
	 * Gson sets the field directly and never calls this setter, so JSON carries the enum constant.
	 * Only Java callers go through CaptureType.fromName with a name string.
	 */
	public void setCaptureType(String captureType)
	{
		this.captureType = CaptureType.fromName(captureType);
	}

	public void setDevolution(final boolean devolution)
	{
		this.isDevolution = devolution;
	}

	public void setErrorData(final ErrorDataV2 errorData)
	{
		this.errorData = errorData;
	}

	public void setLastTrx(final boolean lastTrx)
	{
		this.lastTrx = lastTrx;
	}

	public void setPaymentDate(final Date paymentDate)
	{
		this.paymentDate = paymentDate;
	}

	public void setValue(final BigDecimal value)
	{
		this.value = value;
	}
}
