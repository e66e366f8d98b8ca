/*
 * Parcelable tree node for a skill field, carrying identifiers, display text, a validation type,
 * lock and possession flags, and an optional list of child nodes. writeToParcel flattens the tree
 * depth-first, and CREATOR.createFromParcel rebuilds it by reading the same sequence recursively,
 * so the two must change together. subTitle, children and possessed can be reassigned, while
 * originalPossessed keeps the value given at construction. Equality compares every field, but the
 * hash uses only three of them.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

data class HardSkillField(
    val id: String,
    val value: String,
    val title: String,
    var subTitle: String?,
    val validationType: String?,
    var children: MutableList<HardSkillField>?,
    val originalPossessed: Boolean,
    var possessed: Boolean,
    val locked: Boolean,
    val certificate: String?
) : Parcelable {

    /**
     * Only id, value and title are hashed. Equals also requires these three to match, so equal
     * objects always share a hash, and changing the mutable fields does not move an object's hash.
     */
    override fun hashCode(): Int = Objects.hash(id, value, title)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HardSkillField

        if (id != other.id) return false
        if (value != other.value) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (validationType != other.validationType) return false
        // List equality calls each child's equals in turn, so the comparison recurses through the
        // whole subtree.
        if (children != other.children) return false
        if (originalPossessed != other.originalPossessed) return false
        if (possessed != other.possessed) return false
        if (locked != other.locked) return false
        if (certificate != other.certificate) return false

        return true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(value)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(validationType)
        // A 0/1 presence flag comes before the children so the reader can tell null from an empty
        // list: null is written as 0, and an empty list as 1 followed by size 0.
        if (children == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // children is a var, so Kotlin cannot smart-cast it after the null check; the explicit
            // cast gives a non-null reference.
            val nonNullChildren = children as MutableList<HardSkillField>
            out.writeInt(nonNullChildren.size)
            // Each child's full record is written inline, in this same format, before the parent's
            // remaining fields.
            for (child in nonNullChildren) {
                child.writeToParcel(out, flags)
            }
        }
        // Booleans are stored as 1 or 0 and read back as != 0.
        out.writeInt(if (originalPossessed) 1 else 0)
        out.writeInt(if (possessed) 1 else 0)
        out.writeInt(if (locked) 1 else 0)
        out.writeString(certificate)
    }

    companion object CREATOR : Parcelable.Creator<HardSkillField> {

        override fun createFromParcel(parcel: Parcel): HardSkillField {
            // id, value and title are non-null properties, so they are always written as non-null;
            // !! throws if a parcel holds null in any of them.
            val id = parcel.readString()!!
            val value = parcel.readString()!!
            val title = parcel.readString()!!
            val subtitle = parcel.readString()
            val validationType = parcel.readString()
            val isHaveChildren = parcel.readInt() != 0
            val children = if (isHaveChildren) {
                val children = mutableListOf<HardSkillField>()
                val childrenLength = parcel.readInt()
                for (i in 0 until childrenLength) {
                    // Each recursive call consumes one child's entire record. For a size of 2, two
                    // full child records are read before originalPossessed.
                    children.add(CREATOR.createFromParcel(parcel))
                }
                children
            } else {
                null
            }
            val originalPossessed = parcel.readInt() != 0
            val possessed = parcel.readInt() != 0
            val locked = parcel.readInt() != 0
            val certificate = parcel.readString()
            return HardSkillField(
                id = id,
                value = value,
                title = title,
                subTitle = subtitle,
                validationType = validationType,
                children = children,
                originalPossessed = originalPossessed,
                possessed = possessed,
                locked = locked,
                certificate = certificate
            )
        }

        /**
         * Despite its name, the parameter is the array length.
         */
        override fun newArray(type: Int): Array<HardSkillField?> = arrayOfNulls(type)
    }
}
