/*
 * Internal table and column names for DBWalletOperation, visible only within this module.
 */
@file:JvmName("DBWalletOperationKt")

package io.ralsavio.job.data.datasource.database.model

/**
 * Table name
 */
internal const val TABLE_WALLET_OPERATION = "wallet_operation"

/**
 * Table columns
 */
internal const val TABLE_WALLET_OPERATION_ID = "id"
internal const val TABLE_WALLET_OPERATION_USER_JOB_ID = "userjob_id"
/**
 * Unlike the snake_case columns around it, this name is camelCase, so raw queries must spell it
 * operationId exactly.
 */
internal const val TABLE_WALLET_OPERATION_OPERATION_ID = "operationId"
internal const val TABLE_WALLET_OPERATION_TITLE = "title"
internal const val TABLE_WALLET_OPERATION_DESCRIPTION = "description"
internal const val TABLE_WALLET_OPERATION_DATE = "date"
internal const val TABLE_WALLET_OPERATION_AMOUNT = "amount"
internal const val TABLE_WALLET_OPERATION_AMOUNT_COLOR = "amount_color"
internal const val TABLE_WALLET_OPERATION_LOGO = "logo"
