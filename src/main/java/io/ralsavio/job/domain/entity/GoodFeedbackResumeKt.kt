/*
 * Five integer state constants, valued one through five.
 */
package io.ralsavio.job.domain.entity

const val STATE_ONE = 1
const val STATE_TWO = 2
const val STATE_THREE = 3
const val STATE_FOUR = 4
const val STATE_FIVE = 5
