/*
 * Holds one page of wallet operations and lets it travel through Android Parcels. The outer
 * writeToParcel writes total, page and the item count, then has each WalletOperation write its own
 * fields. The outer CREATOR reads the same values in the same order and hands each item to the
 * nested CREATOR, so the read order in both creators must match the write order exactly.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class WalletOperations(val total: Int = 1,
                             val page: Int = 1,
                             val walletOperations: List<WalletOperation>) : Parcelable {

    /**
     * True only when page equals total; for example total 3 and page 3 gives true, while page 2
     * gives false. It is computed at construction and is not parcelled itself.
     */
    val endOfPage = total == page

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(page)
        // The count goes ahead of the items so createFromParcel knows how many operations to read
        // back.
        parcel.writeInt(walletOperations.size)
        walletOperations.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    data class WalletOperation(var id: Long,
                               val userJobId: Int,
                               val operationId: Long,
                               val title: String,
                               val description: String,
                               val date: Date,
                               val amount: Float,
                               val amountColor: String,
                               val logo: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeInt(userJobId)
            dest.writeLong(operationId)
            dest.writeString(title)
            dest.writeString(description)
            // The Date is stored as a Serializable, and the creator casts readSerializable back to
            // Date.
            dest.writeSerializable(date)
            dest.writeFloat(amount)
            dest.writeString(amountColor)
            dest.writeString(logo)
        }

        companion object CREATOR : Parcelable.Creator<WalletOperation> {
            override fun createFromParcel(parcel: Parcel): WalletOperation {
                return WalletOperation(parcel.readLong(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        (parcel.readSerializable()) as Date,
                        parcel.readFloat(),
                        parcel.readString()!!,
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<WalletOperation?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WalletOperations> {
        override fun createFromParcel(parcel: Parcel): WalletOperations {

            val total = parcel.readInt()
            val page = parcel.readInt()
            val walletOperations = mutableListOf<WalletOperation>().apply {
                // Reads exactly as many items as the stored count; zero yields an empty list.
                repeat(parcel.readInt()) {
                    add(WalletOperation.createFromParcel(parcel))
                }
            }

            return WalletOperations(total,
                    page,
                    walletOperations)
        }

        override fun newArray(size: Int): Array<WalletOperations?> {
            return arrayOfNulls(size)
        }
    }
}
