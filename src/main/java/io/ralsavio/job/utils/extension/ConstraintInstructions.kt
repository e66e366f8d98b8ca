/*
 * A closed set of constraint edits, so the when in updateConstraints can match every case.
 */
package io.ralsavio.job.utils.extension

sealed interface ConstraintInstructions
