/*
 * Holds the seven values of a sign-up request as an immutable value object that Gson maps to JSON
 * keys and that Android can pass between components as a Parcelable. Instances come from the full
 * constructor, from the int and no-argument constructors that give empty text and no consent, from
 * copy$default, or from SignUpRequestCreator reading a parcel. writeToParcel and createFromParcel
 * must keep the same order: six strings in declaration order, then one byte for consent. equals
 * and hashCode both cover all seven fields, so equal requests hash alike.
 */
package com.renreria.nimbus.authentication.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpRequest implements Parcelable {

    /**
     * Gson reads and writes this field under the JSON key Email rather than the Java name; each
     * field below is mapped the same way to its own capitalised key.
     */
    @SerializedName(value = "Email")
    private final String email;

    @SerializedName(value = "Country")
    private final String countryCode;

    @SerializedName(value = "Language")
    private final String languageCode;

    @SerializedName(value = "FirstName")
    private final String firstName;

    @SerializedName(value = "LastName")
    private final String lastName;

    @SerializedName(value = "Password")
    private final String password;

    @SerializedName(value = "MarketingConsent")
    private final boolean marketingConsent;

    public SignUpRequest(int i) {
        // The int argument is ignored; every text field starts empty and consent starts false,
        // which the no-argument constructor also relies on.
        this("", "", "", "", "", "", false);
    }

    public SignUpRequest(String email, String countryCode, String languageCode, String firstName, String lastName, String password, boolean marketingConsent) {
        // Each non-null check throws before any field is assigned, so a request never holds a null
        // string; hashCode calls hashCode on every string field and relies on that.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.marketingConsent = marketingConsent;
    }

    public SignUpRequest() {
        this(0);
    }

    // Copies the request; each bit set in mask keeps the value of the given request instead of the argument.
    public static SignUpRequest copy$default(SignUpRequest signUpRequest, String email, String countryCode, String languageCode, String firstName, String lastName, String password, boolean marketingConsent, int mask) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 select email, countryCode, languageCode, firstName,
        // lastName, password and marketingConsent in that order; for example mask 33 (1 + 32)
        // keeps the source email and password and takes the other five values from the arguments.
        if ((mask & 1) != 0) {
            email = signUpRequest.email;
        }
        if ((mask & 2) != 0) {
            countryCode = signUpRequest.countryCode;
        }
        if ((mask & 4) != 0) {
            languageCode = signUpRequest.languageCode;
        }
        if ((mask & 8) != 0) {
            firstName = signUpRequest.firstName;
        }
        if ((mask & 16) != 0) {
            lastName = signUpRequest.lastName;
        }
        if ((mask & 32) != 0) {
            password = signUpRequest.password;
        }
        if ((mask & 64) != 0) {
            marketingConsent = signUpRequest.marketingConsent;
        }
        // The checks run after the mask is applied, so a null argument is accepted when its bit is
        // set, because the source value replaces it.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(password, "password");
        return new SignUpRequest(email, countryCode, languageCode, firstName, lastName, password, marketingConsent);
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means no file descriptors are written; only strings and a byte go into the parcel.
        return 0;
    }

    public final String getLastName() {
        return this.lastName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpRequest)) {
            return false;
        }
        SignUpRequest signUpRequest = (SignUpRequest) obj;
        // Every field must match, including the password and the consent flag; strings are
        // compared with Intrinsics.areEqual.
        return Intrinsics.areEqual(this.email, signUpRequest.email) && Intrinsics.areEqual(this.countryCode, signUpRequest.countryCode) && Intrinsics.areEqual(this.languageCode, signUpRequest.languageCode) && Intrinsics.areEqual(this.firstName, signUpRequest.firstName) && Intrinsics.areEqual(this.lastName, signUpRequest.lastName) && Intrinsics.areEqual(this.password, signUpRequest.password) && this.marketingConsent == signUpRequest.marketingConsent;
    }

    public final String getPassword() {
        return this.password;
    }

    @Override
    public int hashCode() {
        int hashCode = this.email.hashCode();
        // Combines the field hashes with multiplier 31 in declaration order, with int overflow
        // wrapping: for hashes e, c, l, f, n, p the result is (((((e*31 + c)*31 + l)*31 + f)*31 +
        // n)*31 + p)*31, and consent then adds 1 when true and 0 when false.
        int combineHash = (this.password.hashCode() + (this.lastName.hashCode() + (this.firstName.hashCode() + (this.languageCode.hashCode() + (this.countryCode.hashCode() + hashCode * 31) * 31) * 31) * 31) * 31) * 31;
        boolean consent = this.marketingConsent;
        int consentHash = consent ? 1 : 0;
        if (consentHash != 0) {
            consentHash = 1;
        }
        return combineHash + consentHash;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("SignUpRequest(email=");
        b.append(this.email);
        b.append(", countryCode=");
        b.append(this.countryCode);
        b.append(", languageCode=");
        b.append(this.languageCode);
        b.append(", firstName=");
        b.append(this.firstName);
        b.append(", lastName=");
        b.append(this.lastName);
        b.append(", password=");
        b.append(this.password);
        b.append(", marketingConsent=");
        b.append(this.marketingConsent);
        b.append(')');
        return b.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order is the contract with createFromParcel below: the six strings in
        // declaration order, then consent as a single byte of 1 or 0.
        parcel.writeString(this.email);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.languageCode);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.password);
        parcel.writeByte(this.marketingConsent ? (byte) 1 : 0);
    }

    public static final class SignUpRequestCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String email = parcel.readString();
            // A null string read from the parcel becomes empty because the constructor rejects
            // null; this one empty value fills every missing field.
            String empty = "";
            if (email == null) {
                email = empty;
            }
            String countryCode = parcel.readString();
            if (countryCode == null) {
                countryCode = empty;
            }
            String languageCode = parcel.readString();
            if (languageCode == null) {
                languageCode = empty;
            }
            String firstName = parcel.readString();
            if (firstName == null) {
                firstName = empty;
            }
            String lastName = parcel.readString();
            if (lastName == null) {
                lastName = empty;
            }
            String password = parcel.readString();
            // For the password, the local empty is overwritten with the read value, so it serves
            // as the password slot and still stays empty when the read gives null.
            if (password != null) {
                empty = password;
            }
            // The consent byte is read last, matching its write position; any non-zero byte counts
            // as true.
            return new SignUpRequest(email, countryCode, languageCode, firstName, lastName, empty, parcel.readByte() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new SignUpRequest[size];
        }
    }

    /**
     * Android finds this public static CREATOR field by name when rebuilding a SignUpRequest from
     * a parcel, and newArray sizes the typed arrays it needs.
     */
    public static final SignUpRequestCreator CREATOR = new SignUpRequestCreator();
}
