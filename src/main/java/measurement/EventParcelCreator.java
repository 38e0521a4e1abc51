/*
 * Rebuilds a zzae from a Parcel written as tagged fields. createFromParcel walks the fields up to
 * the end position taken from the header and stores each known field by its id. It skips unknown
 * ids and passes all seven values to the constructor. Fields that are absent keep their defaults
 * of 0, false or null.
 */
package measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.zzae;

import n3.ParcelReader;

public final class EventParcelCreator implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int size)
	{
		zzae[] events = new zzae[size];
		return events;
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelReader.readHeader(parcel);

		Bundle bundle = null;
		long firstLong = 0L;
		long secondLong = 0L;
		String firstString = null;
		String secondString = null;
		String thirdString = null;
		boolean booleanValue = false;

		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();

			// The low 16 bits pick the field. A header of 0x00100004 gives 4, which is the first
			// string. The full header is passed on to the reader.
			switch (header & 65535)
			{
				case 1:
				{
					firstLong = ParcelReader.readLong(parcel, header);
					break;
				}
				case 2:
				{
					secondLong = ParcelReader.readLong(parcel, header);
					break;
				}
				case 3:
				{
					booleanValue = ParcelReader.readBoolean(parcel, header);
					break;
				}
				case 4:
				{
					firstString = ParcelReader.readString(parcel, header);
					break;
				}
				case 5:
				{
					secondString = ParcelReader.readString(parcel, header);
					break;
				}
				case 6:
				{
					thirdString = ParcelReader.readString(parcel, header);
					break;
				}
				case 7:
				{
					bundle = ParcelReader.readBundle(parcel, header);
					break;
				}
				default:
				{
					// Skipping keeps the position in step when a writer adds fields this reader
					// does not know.
					ParcelReader.skipField(parcel, header);
					break;
				}
			}
		}

		// Uses the same end bound as the loop once every field has been consumed.
		ParcelReader.ensureAtEnd(parcel, end);
		zzae event = new zzae(firstLong, secondLong, booleanValue, firstString, secondString, thirdString, bundle);
		return event;
	}
}
