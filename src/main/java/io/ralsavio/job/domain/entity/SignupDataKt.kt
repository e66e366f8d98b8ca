/*
 * Stores this signup data in the student session.
 */
@file:JvmName("SignupDataKt")

package io.ralsavio.job.domain.entity

import io.ralsavio.job.data.session.StudentSession

fun SignupData.save() {
    StudentSession.setSignupData(this)
}
