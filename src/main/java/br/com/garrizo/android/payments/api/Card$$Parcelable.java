/*
 * Wraps a Card as a Parcelable using Parceler's identity scheme. The first occurrence of a card
 * writes a new identity then five strings, and later occurrences in the same IdentityCollection
 * write only the identity. read must consume the strings in the order write emits them:
 * panLast4Digits, bin, cardAppName, brand, aid.
 */
package br.com.garrizo.android.payments.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Card$$Parcelable implements Parcelable, ParcelWrapper<br.com.garrizo.android.payments.api.Card> {
	
	private br.com.garrizo.android.payments.api.Card card;
	
	public Card$$Parcelable(br.com.garrizo.android.payments.api.Card wrapped) {
		card = wrapped;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new identity map per top-level write, so numbering restarts for each parcel.
		write(card, parcel, flags, new IdentityCollection());
	}
	
	public static void write(br.com.garrizo.android.payments.api.Card card, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means this card has not been written yet; otherwise only its earlier identity is
		// emitted.
		int identity = identityMap.getKey(card);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The card is recorded before its strings are written, so any later reference to it
			// resolves to this identity.
			parcel.writeInt(identityMap.put(card));
			parcel.writeString(card.getPanLast4Digits());
			parcel.writeString(card.getBin());
			parcel.writeString(card.getCardAppName());
			parcel.writeString(card.getBrand());
			parcel.writeString(card.getAid());
		}
	}
	
	public static final android.os.Parcelable.Creator<br.com.garrizo.android.payments.api.Card$$Parcelable> CREATOR = new Creator<br.com.garrizo.android.payments.api.Card$$Parcelable>() {
		
		@Override
		public br.com.garrizo.android.payments.api.Card$$Parcelable createFromParcel(Parcel parcel) {
			// Pairs with writeToParcel's fresh map so identities line up between writer and
			// reader.
			return new Card$$Parcelable(Card$$Parcelable.read(parcel, new IdentityCollection()));
		}
		
		@Override
		public br.com.garrizo.android.payments.api.Card$$Parcelable[] newArray(int size) {
			return new Card$$Parcelable[size];
		}
	};
	
	public static br.com.garrizo.android.payments.api.Card read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		// A known key returns the instance already built from this parcel instead of building
		// another.
		if (identityMap.containsKey(key)) {
			// Reserved means the object's build is still in progress, so the read throws rather
			// than return it unfinished.
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (br.com.garrizo.android.payments.api.Card) identityMap.get(key);
		}
		br.com.garrizo.android.payments.api.Card card = new br.com.garrizo.android.payments.api.Card();
		// The new card holds a reserved slot while its fields are read, then is stored under the
		// parcel's key at the end.
		int identity = identityMap.reserve();
		identityMap.put(identity, card);
		card.setPanLast4Digits(parcel.readString());
		card.setBin(parcel.readString());
		card.setCardAppName(parcel.readString());
		card.setBrand(parcel.readString());
		card.setAid(parcel.readString());
		identityMap.put(key, card);
		return card;
	}
	
	@Override
	public br.com.garrizo.android.payments.api.Card getParcel() {
		return card;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

}
