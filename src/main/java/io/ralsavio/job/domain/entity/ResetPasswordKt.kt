/*
 * Top-level string constants, exposed to Java callers through the ResetPasswordKt class.
 */
@file:JvmName("ResetPasswordKt")

package io.ralsavio.job.domain.entity

const val STUDENT_NOT_FOUND = "student_not_found"
const val WRONG_APPLICATION = "wrong_application"
const val SIGNUP_PROCESS = "student_pending_signup"
