/*
 * Holds a wallet operation id with optional previous and next integer keys, and makes the set
 * Parcelable. writeToParcel and createFromParcel must use the same field order: the id first, then
 * for each key a 1 or 0 presence flag, followed by the key's value only when it is present.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class WalletOperationRemoteKeys(
    val walletOperationId: Long,
    val previousKey: Int?,
    val nextKey: Int?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(walletOperationId)
        if (previousKey != null) {
            parcel.writeInt(1)
            parcel.writeInt(previousKey)
        } else {
            parcel.writeInt(0)
        }

        if (nextKey != null) {
            parcel.writeInt(1)
            parcel.writeInt(nextKey)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletOperationRemoteKeys> {
        override fun createFromParcel(parcel: Parcel): WalletOperationRemoteKeys {
            return WalletOperationRemoteKeys(
                walletOperationId = parcel.readLong(),
                previousKey = if (parcel.readInt() == 0) null else parcel.readInt(),
                nextKey = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<WalletOperationRemoteKeys?> {
            return arrayOfNulls(size)
        }
    }
}
