/*
 * Mutable parcelable tag whose equality ignores params, so tags with equal emoji, picture and
 * title match.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(
    var emoji: String?,
    var picture: String?,
    var title: String,
    var params: MutableList<String>?
):Parcelable{
    override fun equals(other: Any?): Boolean {
        if (other !is Tag) return false
        return this.emoji == other.emoji
                && this.picture == other.picture
                && this.title == other.title
    }

    /**
     * Hashes the same three fields equals compares, so equal tags hash alike; reassigning them
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (emoji?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + (title.hashCode() ?: 0)
        return result
    }
}
