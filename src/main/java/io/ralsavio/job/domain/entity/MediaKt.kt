/*
 * Top-level media constants; JvmName exposes them to Java as the MediaKt class.
 */
@file:JvmName("MediaKt")

package io.ralsavio.job.domain.entity

const val COMPRESSION = 50

const val UPLOAD_FILE_SIZE_LIMIT_MB = 15
