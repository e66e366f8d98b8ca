/*
 * List mapper whose input may be null, while its output list never is.
 */
package io.ralsavio.job.domain.mapper

interface NullableInputListMapper<I, O> : Mapper<List<I>?, List<O>>
