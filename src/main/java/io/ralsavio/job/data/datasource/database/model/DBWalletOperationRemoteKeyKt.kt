/*
 * Internal table and column names for DBWalletOperationRemoteKey; its operationId property is
 * stored in a column named id.
 */
@file:JvmName("DBWalletOperationRemoteKeyKt")

package io.ralsavio.job.data.datasource.database.model

/**
 * Table name
 */
internal const val TABLE_WALLET_OPERATION_REMOTE_KEY = "wallet_operation_remote_key"

/**
 * Table columns
 */
internal const val TABLE_WALLET_OPERATION_REMOTE_KEY_ID = "id"
internal const val TABLE_WALLET_OPERATION_REMOTE_KEY_PREV = "prev_key"
internal const val TABLE_WALLET_OPERATION_REMOTE_KEY_NEXT = "next_key"
