/*
 * Stores this credential as StudentSession's current, shared one.
 */
@file:JvmName("CredentialConfigKt")

package io.ralsavio.job.domain.entity

import io.ralsavio.job.data.session.StudentSession

fun CredentialConfig.save() {
    StudentSession.currentCredentialConfig = this
}
