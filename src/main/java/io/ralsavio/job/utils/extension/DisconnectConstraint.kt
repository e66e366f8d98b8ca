/*
 * Data class holding a start ID and a side as one ConstraintInstructions value.
 */
package io.ralsavio.job.utils.extension

data class DisconnectConstraint(
        val startID: Int,
        val startSide: Int
) : ConstraintInstructions
