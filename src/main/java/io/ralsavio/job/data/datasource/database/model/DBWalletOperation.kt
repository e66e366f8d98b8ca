/*
 * Room entity for wallet operations, each linked to a user job by userJobId and carrying display
 * data such as title, amount, amount colour and an optional logo.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The same operation can be stored more than once.
 */
@Entity(
    tableName = TABLE_WALLET_OPERATION
)
class DBWalletOperation (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = TABLE_WALLET_OPERATION_ID) val id: Long = 0,

    @ColumnInfo(name = TABLE_WALLET_OPERATION_USER_JOB_ID) val userJobId: Int,

    @ColumnInfo(name = TABLE_WALLET_OPERATION_OPERATION_ID) val operationId: Long,

    @ColumnInfo(name = TABLE_WALLET_OPERATION_TITLE) val title: String,

    @ColumnInfo(name = TABLE_WALLET_OPERATION_DESCRIPTION) val description: String,

    @ColumnInfo(name = TABLE_WALLET_OPERATION_DATE) val date: Date,

    @ColumnInfo(name = TABLE_WALLET_OPERATION_AMOUNT) val amount: Float,

    @ColumnInfo(name = TABLE_WALLET_OPERATION_AMOUNT_COLOR) val amountColor: String,

    @ColumnInfo(name = TABLE_WALLET_OPERATION_LOGO) val logo: String?,
)
