/*
 * Carries administrative-validation arguments between Android components by flattening them into a
 * Parcel and rebuilding them in the same field order. writeToParcel and CREATOR.createFromParcel
 * must stay in lockstep. Each nullable non-string field is preceded by an int presence flag, while
 * strings rely on Parcel's own null handling.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ArgAdministrative(
    val isForSettingValidation: Boolean = false,
    val isForOnboardingValidation: Boolean = false,
    var isRecto: Boolean? = false,
    var isVerso: Boolean? = false,
    var onboardingType: String? = null,
    var nationality: Nationality? = null,
    var paperType: PaperType? = null,
    var paperExpirationDate: String? = null,
    var siret: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isForSettingValidation) 1 else 0)
        parcel.writeInt(if (isForOnboardingValidation) 1 else 0)
        // A nullable Boolean takes two ints when present: true writes 1 then 1, false writes 1
        // then 0, and null writes only 0, so the reader must skip the second read.
        if (isRecto == null) {
            parcel.writeInt(0)
        } else parcel.writeInt(1)
        isRecto?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        if (isVerso == null) {
            parcel.writeInt(0)
        } else parcel.writeInt(1)
        isVerso?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeString(onboardingType)
        if (nationality == null) {
            parcel.writeInt(0)
        } else parcel.writeInt(1)
        // The nested object is written inline right after its flag, so its own layout becomes part
        // of this parcel's layout.
        nationality?.writeToParcel(parcel, flags)

        if (paperType == null) {
            parcel.writeInt(0)
        } else parcel.writeInt(1)
        paperType?.writeToParcel(parcel, flags)
        parcel.writeString(paperExpirationDate)
        parcel.writeString(siret)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArgAdministrative> {
        override fun createFromParcel(parcel: Parcel): ArgAdministrative {
            // Arguments are positional, so the reads here follow exactly the write order above;
            // swapping any pair would shift every later value.
            return ArgAdministrative(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Nationality>().createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { PaperType.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ArgAdministrative?> {
            return arrayOfNulls(size)
        }
    }
}
