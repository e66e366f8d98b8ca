package io.ralsavio.job.data.datasource.network.retrofit.model

/**
 * Top-level constants, usable from anywhere that imports this package.
 */
const val DEFAULT_FEEDBACK_ID = -1
const val DEFAULT_FEEDBACK_SCORE = 0
