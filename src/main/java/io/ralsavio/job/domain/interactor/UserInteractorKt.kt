/*
 * Holds a top-level string constant, which Java callers reach through the UserInteractorKt class.
 */
@file:JvmName("UserInteractorKt")

package io.ralsavio.job.domain.interactor

const val STUDENT_DELETE_ACCOUNT = "student_delete_account"
