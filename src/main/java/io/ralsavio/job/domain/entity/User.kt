package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import io.ralsavio.job.domain.parceler.JSONObjectClassParceler
import org.json.JSONObject

data class User(
    var id: Int = 0,
    var firstName: String,
    var lastName: String,
    var gender: String,
    var email: String,
    var phone: String,
    var pictureUrl: String,
    val pendingPictureUrl: String,
    var streamChatToken: String,
    var intercomHmac: String,
    var jobCount: Int,
    var turnover: Float,
    var seniority: Int,
    var evaluationCount: Int,
    var evaluationAverage: Float,
    var available: Boolean,
    var newsletterSubscribed: Boolean,
    var trackingEnabled: Boolean,
    var addresses: List<AddressItem>,
    var subscribeInsuranceUrl: String,
    var helpSiretUrl: String,
    var helpMicroUrl: String,
    var contactEmail: String,
    var contactPhoneNumber: String,
    var administrativeId: String,
    var siret: String,
    var isSiretDefinitive: Boolean?,
    var iban: String,
    var automaticBankTransfer: Boolean = false,
    var minimumAmount: Int,
    var canSwitchPause: Boolean,
    var quitReasonItems: List<QuitReasonItem>?,
    var settingsLinkItems: List<SettingsLinkItem>?,
    var editionLinkItems: List<EditionLinksItem>?,
    var flowSteps: List<FlowStep>?,
    var tracking: JSONObject,
    var motivationScore: Int,
    val countryCode: String?,
    val balance: Float? = null,
    val status: String,
    var subStatus: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a property means changing both sides together, or every later value is read from
     * the wrong position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<AddressItem>().apply {
            // An empty list is written as a count of 0 and comes back as an empty list, not null.
            val count = parcel.readInt()
            repeat(count) { add(AddressItem.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else mutableListOf<QuitReasonItem>().apply {
            // A leading 0 means the list was null and no count follows; otherwise the count and
            // items follow, so this tag is consumed before the count.
            val count = parcel.readInt()
            repeat(count) { add(QuitReasonItem.CREATOR.createFromParcel(parcel)) }
        },

        if (parcel.readInt() == 0) null else mutableListOf<SettingsLinkItem>().apply {
            val count = parcel.readInt()
            repeat(count) { add(SettingsLinkItem.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else mutableListOf<EditionLinksItem>().apply {
            val count = parcel.readInt()
            repeat(count) { add(EditionLinksItem.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else mutableListOf<FlowStep>().apply {
            val count = parcel.readInt()
            repeat(count) { add(FlowStep.CREATOR.createFromParcel(parcel)) }
        },
        JSONObjectClassParceler.create(parcel),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()
    )

    /**
     * Every non-null String property is written with writeString, which is why the reader can
     * apply !! to readString for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(pictureUrl)
        parcel.writeString(pendingPictureUrl)
        parcel.writeString(streamChatToken)
        parcel.writeString(intercomHmac)
        parcel.writeInt(jobCount)
        parcel.writeFloat(turnover)
        parcel.writeInt(seniority)
        parcel.writeInt(evaluationCount)
        parcel.writeFloat(evaluationAverage)
        // Booleans are stored as 1 or 0 and read back as "!= 0".
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeInt(if (newsletterSubscribed) 1 else 0)
        parcel.writeInt(if (trackingEnabled) 1 else 0)
        parcel.writeInt(addresses.size)
        addresses.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(subscribeInsuranceUrl)
        parcel.writeString(helpSiretUrl)
        parcel.writeString(helpMicroUrl)
        parcel.writeString(contactEmail)
        parcel.writeString(contactPhoneNumber)
        parcel.writeString(administrativeId)
        parcel.writeString(siret)
        // A nullable Boolean takes a presence tag and then its value: null is written as just 0,
        // true as 1 then 1, false as 1 then 0.
        parcel.writeInt(isSiretDefinitive.let { if (it == null) 0 else 1 })
        if (isSiretDefinitive != null) {
            parcel.writeInt(if (isSiretDefinitive!!) 1 else 0)
        }
        parcel.writeString(iban)
        parcel.writeInt(if (automaticBankTransfer) 1 else 0)
        parcel.writeInt(minimumAmount)
        parcel.writeInt(if (canSwitchPause) 1 else 0)
        // Same presence tag as for the nullable Boolean: 0 alone for null, otherwise 1, the size
        // and then each item.
        parcel.writeInt(if (quitReasonItems == null) 0 else 1)
        if (quitReasonItems != null) {
            parcel.writeInt(quitReasonItems!!.size)
            quitReasonItems!!.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (settingsLinkItems == null) 0 else 1)
        if (settingsLinkItems != null) {
            parcel.writeInt(settingsLinkItems!!.size)
            settingsLinkItems!!.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (editionLinkItems == null) 0 else 1)
        if (editionLinkItems != null) {
            parcel.writeInt(editionLinkItems!!.size)
            editionLinkItems!!.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (flowSteps == null) 0 else 1)
        if (flowSteps != null) {
            parcel.writeInt(flowSteps!!.size)
            flowSteps!!.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        // This must sit between flowSteps and motivationScore on both sides, matching
        // JSONObjectClassParceler.create in the reader.
        JSONObjectClassParceler.write(tracking, parcel, flags)
        parcel.writeInt(motivationScore)
        // writeString already carries null for a String, so countryCode and subStatus need no
        // presence tag.
        parcel.writeString(countryCode)
        // 0 alone for null; 1 followed by the float otherwise.
        parcel.writeInt(balance.let { if (it == null) 0 else 1 })
        if (balance != null) {
            parcel.writeFloat(balance!!)
        }
        parcel.writeString(status)
        parcel.writeString(subStatus)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
