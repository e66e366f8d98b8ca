/*
 * Table and column names for DBUserSettingsLink, kept as public compile-time constants so they can
 * be used inside its Room annotations and in query strings.
 */
@file:JvmName("DBUserSettingsLinkKt")

package io.ralsavio.job.data.datasource.database.model

const val TABLE_USER_SETTINGS_LINK = "user_settings_link"
const val TABLE_USER_SETTINGS_LINK_USER_ID = "user_id"
const val TABLE_USER_SETTINGS_LINK_TITLE = "title"
const val TABLE_USER_SETTINGS_LINK_TYPE = "type"
const val TABLE_USER_SETTINGS_LINK_LINK = "link"
const val TABLE_USER_SETTINGS_LINK_BACKGROUND_COLOR = "background_color"
const val TABLE_USER_SETTINGS_LINK_TEXT_COLOR = "text_color"
const val TABLE_USER_SETTINGS_LINK_ICON = "icon"
