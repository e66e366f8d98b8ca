/*
 * Maps each element with the wrapped mapper, but returns null for an empty input, so callers never
 * receive an empty list.
 */
package io.ralsavio.job.domain.mapper

class NullableOutputListMapperImpl<I, O>(private val mapper: Mapper<I, O>) :
    NullableOutputListMapper<I, O> {

    override fun map(input: List<I>, vararg params: String): List<O>? {
        return if (input.isEmpty()) null
        else input.map { data ->
            mapper.map(data)
        }
    }
}
