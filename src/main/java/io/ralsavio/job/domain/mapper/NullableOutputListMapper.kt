/*
 * List mapper that may return null in place of a list.
 */
package io.ralsavio.job.domain.mapper

interface NullableOutputListMapper<I, O> : Mapper<List<I>, List<O>?>
