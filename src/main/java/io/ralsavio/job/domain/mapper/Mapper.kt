package io.ralsavio.job.domain.mapper

/**
 * Converts one input into one output; params carry optional string extras.
 */
interface Mapper<I, O> {

    fun map(input: I, vararg params: String): O
}
