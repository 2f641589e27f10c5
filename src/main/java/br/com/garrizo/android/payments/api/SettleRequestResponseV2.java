/*
 * Extends the settlement response with a batch closure date, per-batch reports and total report
 * info. It is carried as Gson JSON, either in a Bundle under "settleRequestResponseV2" or as a
 * plain string. Both writers format dates with the first pattern of
 * DateDeserializerFormats.DATE_FORMATS, and both readers register DateDeserializerFormats for
 * Date. As a result, output from toBundle or toSerializable can go back through fromBundle or
 * fromSerializable. fromCursor applies fromSerializable to each row's "batchData" column.
 */
package br.com.garrizo.android.payments.api;

import com.google.gson.GsonBuilder;

import android.database.Cursor;
import android.os.Bundle;

import br.com.garrizo.android.payments.api.utils.DateDeserializerFormats;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SettleRequestResponseV2 extends SettleRequestResponse
{
	/**
	 * toBundle writes the bundleType marker from these constants but no version entry.
	 */
	private static final String BUNDLE_TYPE = "json";
	private static final String BUNDLE_TYPE_KEY = "bundleType";
	public static final int VERSION = 2;

	private Date batchClosureDate;
	/**
	 * When reading, Gson fills List fields with an ArrayList.
	 */
	private List<BatchReport> batchReports;
	private List<BatchReportInfo> totalReportInfos;

	public static SettleRequestResponseV2 fromBundle(final Bundle bundle)
	{
		// The key must match the one toBundle uses, including its lower-case first letter. A
		// missing key gives null here, which Gson turns into a null result.
		final String content = bundle.getString("settleRequestResponseV2");

		final GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializerFormats());
		return gsonBuilder.create().fromJson(content, SettleRequestResponseV2.class);
	}

	public static List<SettleRequestResponseV2> fromCursor(final Cursor cursor)
	{
		final ArrayList<SettleRequestResponseV2> arrayList = new ArrayList<>();
		// A null or empty cursor gives an empty list and is not closed. Otherwise every row is
		// visited and the cursor is closed at the end.
		if (cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();

			while (!cursor.isAfterLast())
			{
				for (final String columnName : cursor.getColumnNames())
				{
					if (columnName.equals("batchData"))
					{
						final SettleRequestResponseV2 settleRequestResponseV2 = fromSerializable(cursor.getString(cursor.getColumnIndex(columnName)));
						arrayList.add(settleRequestResponseV2);
						// Stops at the first matching column, so each row adds at most one entry.
						break;
					}
				}

				cursor.moveToNext();
			}

			cursor.close();
		}
		return arrayList;
	}

	public static SettleRequestResponseV2 fromSerializable(final String serializable)
	{
		final GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializerFormats());
		return gsonBuilder.create().fromJson(serializable, SettleRequestResponseV2.class);
	}

	public static Bundle toBundle(final SettleRequestResponseV2 settleRequestResponseV2)
	{
		final Bundle bundle = new Bundle();
		final GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
		bundle.putString("settleRequestResponseV2", gsonBuilder.create().toJson(settleRequestResponseV2));
		bundle.putString(BUNDLE_TYPE_KEY, BUNDLE_TYPE);
		return bundle;
	}

	public static String toSerializable(final SettleRequestResponseV2 settleRequestResponseV2)
	{
		final GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setDateFormat(DateDeserializerFormats.DATE_FORMATS[0]);
		return gsonBuilder.create().toJson(settleRequestResponseV2);
	}

	public Date getBatchClosureDate()
	{
		return batchClosureDate;
	}

	public List<BatchReport> getBatchReports()
	{
		return batchReports;
	}

	public List<BatchReportInfo> getTotalReportInfos()
	{
		return totalReportInfos;
	}

	public void setBatchClosureDate(final Date batchClosureDate)
	{
		this.batchClosureDate = batchClosureDate;
	}

	public void setBatchReports(final List<BatchReport> batchReports)
	{
		this.batchReports = batchReports;
	}

	public void setTotalReportInfos(final List<BatchReportInfo> totalReportInfos)
	{
		this.totalReportInfos = totalReportInfos;
	}
}
