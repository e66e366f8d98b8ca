/*
 * Holds a single media location as a URI string.
 */
package io.ralsavio.job.domain.entity

data class Media(val mediaUri: String)
