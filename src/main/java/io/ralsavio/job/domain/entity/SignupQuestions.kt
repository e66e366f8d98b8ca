package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Questions asked during signup.
 */
data class SignupQuestions(
    val olympicGame: List<SignupQuestion> = emptyList()
) : Parcelable {
    data class SignupQuestion(
        val question: String,
        val value: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // Written as question then value, the same order createFromParcel reads them.
                writeString(question)
                writeString(value)
            }
        }

        companion object CREATOR : Parcelable.Creator<SignupQuestion> {
            override fun createFromParcel(parcel: Parcel): SignupQuestion {
                // A null string read from the parcel throws, because both fields are non-null.
                return SignupQuestion(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SignupQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flattens the object into a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a count prefix, then each element inline without a class name. Reading must
        // therefore call SignupQuestion.createFromParcel directly, in the same order.
        parcel.writeInt(olympicGame.size)
        olympicGame.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SignupQuestions> {
        /**
         * Generates a new instance of the SignupQuestions class from a Parcel.
         *
         * @param parcel The Parcel in which the object is being stored.
         * @return A new instance of the SignupQuestions class.
         */
        override fun createFromParcel(parcel: Parcel): SignupQuestions {
            // The count is read first. A count of zero gives an empty list.
            val size = parcel.readInt()
            // The list is presized to the count, since exactly that many elements follow.
            val olympicGame = ArrayList<SignupQuestion>(size)
            for (i in 0 until size) {
                olympicGame.add(SignupQuestion.createFromParcel(parcel))
            }
            return SignupQuestions(olympicGame)
        }

        /**
         * Creates a new array of the SignupQuestions class.
         *
         * @param size Size of the array.
         * @return An array of the SignupQuestions class.
         */
        override fun newArray(size: Int): Array<SignupQuestions?> {
            return arrayOfNulls(size)
        }
    }
}
