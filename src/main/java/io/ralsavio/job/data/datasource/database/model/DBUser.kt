package io.ralsavio.job.data.datasource.database.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each list with a separate query. It matches the child's user-id column against
 * TABLE_USER_ID of the embedded user.
 */
class DBUser(
    @Embedded var user: DBUserEmbedded,
    @Relation(parentColumn = TABLE_USER_ID, entityColumn = TABLE_USER_QUIT_REASON_USER_ID)
    var quitReasonItems: List<DBUserQuitReason>?,
    @Relation(parentColumn = TABLE_USER_ID, entityColumn = TABLE_USER_SETTINGS_LINK_USER_ID)
    var settingsLinkItems: List<DBUserSettingsLink>?,
    @Relation(parentColumn = TABLE_USER_ID, entityColumn = TABLE_USER_EDITION_LINK_USER_ID)
    var editionLinkItems: List<DBUserEditionLink>?,
    @Relation(parentColumn = TABLE_USER_ID, entityColumn = TABLE_USER_FLOW_STEP_USER_ID)
    var flowSteps: List<DBUserFlowStep>?,
    @Relation(parentColumn = TABLE_USER_ID, entityColumn = TABLE_USER_ADDRESS_USER_ID)
    var addresses: List<DBUserAddress>?
)
