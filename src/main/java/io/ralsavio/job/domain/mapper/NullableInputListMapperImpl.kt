/*
 * Maps each element with the wrapped mapper. A null input list yields an empty list rather than
 * null.
 */
package io.ralsavio.job.domain.mapper

class NullableInputListMapperImpl<I, O>(private val mapper: Mapper<I, O>) :
    NullableInputListMapper<I, O> {

    override fun map(input: List<I>?, vararg params: String): List<O> {
        return input?.map { data ->
            mapper.map(data)
        } ?: emptyList()
    }
}
