package io.ralsavio.job.ui.chat

object ChatConstant {
    //Set of Constants to pass info in extra data of channel
    const val CHANNEL_EXTRA_DATA_CATEGORY = "category"
    const val CHANNEL_EXTRA_DATA_CATEGORY_COLOR = "category_color"
    const val CHANNEL_EXTRA_DATA_CITY = "city"
    const val CHANNEL_EXTRA_DATA_JOB_ID = "id"
    const val CHANNEL_EXTRA_DATA_STUDENT = "students"
    const val CHANNEL_EXTRA_DATA_DATE_BEGIN = "date_begin"
    const val CHANNEL_EXTRA_DATA_DATE_END = "date_end"

    const val CHANNEL_EXTRA_DATA_USER_JOB_ID = "uj"
}
