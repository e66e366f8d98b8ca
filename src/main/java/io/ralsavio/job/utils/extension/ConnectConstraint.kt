/*
 * Describes one instruction that connects the startSide of view startID to the endSide of view
 * endID.
 */
package io.ralsavio.job.utils.extension

data class ConnectConstraint(
    val startID: Int,
    val startSide: Int,
    val endID: Int,
    val endSide: Int,
) : ConstraintInstructions
