/*
 * Applies the wrapped mapper to each element in order, giving a list of equal length.
 */
package io.ralsavio.job.domain.mapper

class ListMapperImpl<I, O>(private val mapper: Mapper<I, O>) : ListMapper<I, O> {

    override fun map(input: List<I>, vararg params: String): List<O> {
        return input.map { data ->
            mapper.map(data)
        }
    }
}
