/*
 * Pairs each task-after constant with its lowercase string key.
 */
package io.ralsavio.job.domain.entity

enum class OperationTaskAfter(val task: String) {
    DISPLAY_MODAL_NO_PHONE("display_modal_no_phone")
}
