package io.ralsavio.job.data.datasource.database.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each list with a separate query. It matches the child's user-id column against
 * USER_ID of the embedded user.
 */
class DBUser(
    @Embedded var user: DBUserEmbedded,
    @Relation(parentColumn = USER_ID, entityColumn = USER_QUIT_REASON_ITEM_USER_ID)
    var quitReasonItems: List<DBUserQuitReason>?,
    @Relation(parentColumn = USER_ID, entityColumn = USER_SETTING_ITEM_USER_ID)
    var settingsLinkItems: List<DBUserSettingsLink>?,
    @Relation(parentColumn = USER_ID, entityColumn = USER_EDITION_LINK_ITEM_USER_ID)
    var editionLinkItems: List<DBUserEditionLink>?,
    @Relation(parentColumn = USER_ID, entityColumn = TABLE_USER_FLOW_STEP_USER_ID)
    var flowSteps: List<DBUserFlowStep>?,
    @Relation(parentColumn = USER_ID, entityColumn = TABLE_USER_ADDRESS_USER_ID)
    var addresses: List<DBUserAddress>?
)
