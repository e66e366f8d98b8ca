package io.ralsavio.job.domain.mapper

/**
 * List form of Mapper, where params apply to the whole list.
 */
interface ListMapper<I, O> : Mapper<List<I>, List<O>>
