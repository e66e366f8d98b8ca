/*
 * Turns incoming pushes into system notifications for a logged-in student. Firebase messages
 * arrive through handleNotification and Stream chat messages through the NotificationHandler
 * callback showNotification. Both paths launch a coroutine that takes one shared mutex, copy the
 * payload into the m* fields, and then call displayNotifications, which reads those fields through
 * buildNotification, manageNotificationStyle, getStyle and getIntent. Chat and Intercom messages
 * reuse one notification id per conversation and extend the MessagingStyle already shown, so
 * replies stack up in one entry. Images are fetched over the network on the IO dispatcher while
 * the mutex is still held.
 */
package io.ralsavio.job.manager

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.RingtoneManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Build.VERSION_CODES.O
import android.os.Build.VERSION_CODES.P
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.text.isDigitsOnly
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.RemoteMessage
import io.getstream.android.push.firebase.FirebaseMessagingDelegate
import io.getstream.android.push.permissions.NotificationPermissionStatus
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.intercom.android.sdk.push.IntercomPushClient
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.save
import io.ralsavio.job.helper.IntercomHelper
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.splash.view.RoutingActivity
import io.ralsavio.job.utils.extension.getResourceWithGender
import java.net.URL
import kotlin.io.use
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Keeps per-push state in mutable fields instead of passing it as arguments, so every read and
 * write of them must happen inside mutex.withLock; both entry points take that lock before
 * touching any field.
 */
class SPNotificationManager(private val mContext: Context) : NotificationHandler {

    /**
     * Keys read from RemoteMessage.data and the category values the when blocks compare against; a
     * category that matches none of them still gets a notification through the else branches.
     */
    companion object {
        /**
         * LED timing in milliseconds, applied only to notifications built below Android O; from O
         * on, lights come from the channel.
         */
        private const val LED_ON_MS = 300
        private const val LED_OFF_MS = 1000
        private const val DATA_KEY_ROOM_URL = "room_url"
        private const val DATA_KEY_CATEGORY = "category"

        private const val DATA_KEY_DEEP_LINK = "deep_link"
        private const val DATA_KEY_PICTURE_URL = "picture"

        private const val DATA_KEY_TITLE = "title"
        private const val DATA_KEY_MESSAGE = "message"
        private const val DATA_KEY_USER_JOB_ID = "job_id"

        private const val CATEGORY_CUSTOMER_FEEDBACK = "CUSTOMER_FEEDBACK"
        private const val CATEGORY_NEW_MESSAGE = "NEW_MESSAGE"
        private const val CATEGORY_SIGNUP_INTERVIEW = "SIGNUP_INTERVIEW"
        private const val CATEGORY_QUIZ = "QUIZ"
        private const val CATEGORY_JOB = "JOB"
        private const val CATEGORY_JOB_OFFER = "JOB_OFFER"
        private const val CATEGORY_BALANCE = "BALANCE"
        private const val CATEGORY_INTERCOM_MESSAGE = "INTERCOM_MESSAGE"
        /**
         * Also passed to RoutingActivity.newIntent as the value carried by the pending-pool
         * intent.
         */
        const val CATEGORY_PENDING_POOL_OPEN = "PENDING_POOL_OPEN"

        /**
         * Name shown for the channel created in prepareChannel; its id comes from
         * R.string.default_notification_channel_id.
         */
        private const val CHANNEL_NAME = "ralsavio notification channel"
    }

    /**
     * Permission status changes from the Stream push library are ignored; nothing here checks the
     * permission before calling notify.
     */
    override fun onNotificationPermissionStatus(status: NotificationPermissionStatus) {}

    /**
     * Resolved on first use, so constructing this class does no system-service lookup.
     */
    private val notificationManager by lazy {
        mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val intercomPushClient: IntercomPushClient = IntercomPushClient()

    /**
     * Per-push state. parseRemoteMessageCommonData resets title, message, category, deep link, job
     * id and large icon on every Firebase push; the chat and Intercom fields are written only by
     * showChatNotification, parseRemoteMessageIntercom and manageCurrentUser, and mPictureUrl only
     * by parseRemoteMessageJobData.
     */
    private var mCategory: String? = null
    private var mCid: String? = null
    private var mTitle: String? = null
    private var mChannelName: String? = null
    private var mChannelId: String? = null
    private var mChannelType: String? = null
    private var mLargeIconUrl: String? = null
    private var mSenderName: String? = null
    private var mSenderImage: String? = null
    private var mCurrentUserName: String? = null
    private var mCurrentUserImage: String? = null
    private var mMessage: String? = null
    private var mDeepLink: String? = null
    private var mUserJobId: String? = null
    private var mPictureUrl: String? = null

    /**
     * A SupervisorJob, so an exception in one push's coroutine fails only that coroutine, and
     * later launches on this scope still run.
     */
    private val job: CompletableJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Default + job)

    /** Lets only one push at a time write and read the shared m* fields. */
    private val mutex = Mutex()

    /**
     * Cancels the scope and its job; launches made afterwards by handleNotification or
     * showNotification are cancelled at once, so this instance shows nothing further.
     */
    fun clean() {
        coroutineScope.cancel()
    }

    /**
     * Entry point for Firebase pushes. Returns immediately and does the work in a coroutine; a
     * session state of null or false drops the push without any notification.
     */
    fun handleNotification(remoteMessage: RemoteMessage) {
        Timber.d("handleNotification")

        if (StudentSession.isOpened() != true) {
            return
        }

        // Runs before the when so the category is known when the branch is chosen. A missing
        // category becomes "", which falls through to the else branch.
        coroutineScope.launch {
            mutex.withLock {
                parseRemoteMessageCommonData(remoteMessage)
                when {
                    // Branch order matters: Intercom pushes are recognised from the payload before
                    // the category is looked at, and JOB and JOB_OFFER are handled before the
                    // Stream delegate gets a chance to claim the message.
                    intercomPushClient.isIntercomPush(remoteMessage.data) -> showIntercomNotification(remoteMessage)

                    mCategory == CATEGORY_JOB || mCategory == CATEGORY_JOB_OFFER -> {
                        parseRemoteMessageJobData(remoteMessage)
                        displayNotificationsWithPicture()
                    }

                    // When the Stream push library reports the message as its own, nothing more is
                    // shown here; otherwise the remaining category checks run.
                    FirebaseMessagingDelegate.handleRemoteMessage(remoteMessage) -> {}

                    // Signup interview pushes first store the room URL, then show the plain
                    // notification.
                    mCategory == CATEGORY_SIGNUP_INTERVIEW -> {
                        parseRemoteMessageSignupInterviewData(remoteMessage)
                        displayNotifications()
                    }

                    else -> displayNotifications()
                }
            }
        }
    }

    private fun parseRemoteMessageCommonData(remoteMessage: RemoteMessage) {
        Timber.d("parseRemoteMessageCommonData")
        mTitle = remoteMessage.data[DATA_KEY_TITLE]
        mMessage = remoteMessage.data[DATA_KEY_MESSAGE]
        mCategory = remoteMessage.data[DATA_KEY_CATEGORY] ?: ""
        mDeepLink = remoteMessage.data[DATA_KEY_DEEP_LINK]
        mUserJobId = remoteMessage.data[DATA_KEY_USER_JOB_ID]
        // Cleared so an icon from an earlier push is not reused; displayNotificationsWithPicture
        // and parseRemoteMessageIntercom set it again when their payload carries one.
        mLargeIconUrl = null
    }

    private fun parseRemoteMessageSignupInterviewData(remoteMessage: RemoteMessage) {
        Timber.d("parseRemoteMessageSignupInterviewData")

        val roomUrl = remoteMessage.data[DATA_KEY_ROOM_URL]

        // Only a present room_url is stored. It is written onto the saved signup data's interview,
        // which is skipped when there is no interview, and the signup data is saved in either
        // case.
        roomUrl?.let {
            StudentSession.getSignupData().run {
                calendlyInterview?.roomUrl = roomUrl
                this.save()
            }
        }
    }

    private fun parseRemoteMessageJobData(remoteMessage: RemoteMessage) {
        Timber.d("parseRemoteMessageJobData")
        // Empty string when the key is absent, which buildIcon treats as no image, so the
        // notification goes out without a large icon.
        mPictureUrl = remoteMessage.data[DATA_KEY_PICTURE_URL] ?: ""
    }

    /**
     * conversation_id fills both mCid and mChannelId, so the notification id (the hash of mCid)
     * and the group key searched by restoreMessagingStyle come from the same conversation.
     * image_url serves as both large icon and sender avatar. If message_data is absent or the
     * helper yields null, mMessage keeps the text read from the message key.
     */
    private fun parseRemoteMessageIntercom(remoteMessage: RemoteMessage) {
        Timber.d("parseRemoteMessageIntercom")
        mCid = remoteMessage.data["conversation_id"]
        mTitle = remoteMessage.data["app_name"]
        mChannelName = mContext.getString(R.string.notification_intercom_conversation_title)
        mChannelId = remoteMessage.data["conversation_id"]
        mLargeIconUrl = remoteMessage.data["image_url"]
        mSenderName = remoteMessage.data["author_name"]
        mSenderImage = remoteMessage.data["image_url"]
        remoteMessage.data["message_data"]?.let { IntercomHelper.parseNotificationMessage(it) }
            ?.run {
                mMessage = message
            }
    }


    private suspend fun displayNotificationsWithPicture() {
        Timber.d("displayNotificationsWithPicture")
        // Copies the job picture into the large icon slot before taking the shared display path.
        mLargeIconUrl = mPictureUrl
        displayNotifications()
    }

    private suspend fun displayNotifications() {
        Timber.d("displayNotifications")
        // A null or blank message shows nothing, so a push carrying only a title is dropped.
        if (mMessage.isNullOrBlank().not()) {
            // Chat and Intercom use the hash of mCid, so a new message in the same conversation
            // replaces the previous notification rather than adding one; a null mCid hashes to 0.
            // Other categories take the current time truncated to Int, giving each push its own
            // entry; for example, two JOB pushes a second apart get ids that differ by 1000.
            val id = when (mCategory) {
                CATEGORY_INTERCOM_MESSAGE,
                CATEGORY_NEW_MESSAGE,
                -> getNotificationGroupSummaryId()

                else -> System.currentTimeMillis().toInt()
            }

            val notification = getNotification()

            notificationManager.notify(id, notification)
        }
    }

    /**
     * Android O and above create the channel before building; older versions get the LED fields
     * set on the Notification instead.
     */
    private suspend fun getNotification(): Notification {
        return when {
            SDK_INT >= O -> createNotification()
            else -> createPreOreoNotification()
        }
    }

    /**
     * Downloads the large icon, then sets title, style, tap intent, timestamp and sound;
     * auto-cancel removes the notification when it is tapped. Below O the channel id given to the
     * builder has no effect.
     */
    private suspend fun buildNotification(): Notification {
        Timber.d("buildNotification - title: $mTitle")
        return NotificationCompat.Builder(
            mContext,
            mContext.getString(R.string.default_notification_channel_id),
        )
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setColor(ContextCompat.getColor(mContext, R.color.tealish)).apply {
                // A failed or absent image yields null, and the notification is built without a
                // large icon.
                buildIcon(mLargeIconUrl)?.let { this.setLargeIcon(it.bitmap) }

                // Null or empty titles fall back to the app name.
                this.setContentTitle(if (mTitle.isNullOrEmpty().not()) mTitle else mContext.getString(R.string.app_name))

                // Sets the content text and may swap the style; it must run before build so that
                // the MessagingStyle holding earlier messages is part of the posted notification.
                manageNotificationStyle(this)

                this.setContentIntent(getIntent())
                this.setShowWhen(true)
                this.setAutoCancel(true)
                this.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            }
            .build()
    }

    private suspend fun manageNotificationStyle(notificationBuilder: NotificationCompat.Builder) {
        Timber.d("manageNotificationStyle")
        Timber.d("manageNotificationStyle - message: $mMessage - mCategory:$mCategory")
        // Every category starts with BigTextStyle so long messages can expand; chat categories may
        // replace it below.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle())
        notificationBuilder.setContentText(mMessage)

        when (mCategory) {
            // Chat categories get group = mChannelId, the key restoreMessagingStyle later looks
            // for among active notifications, and on API 23+ a MessagingStyle that replaces the
            // BigTextStyle.
            CATEGORY_NEW_MESSAGE, CATEGORY_INTERCOM_MESSAGE -> {
                // "msg" is the value of Notification.CATEGORY_MESSAGE.
                notificationBuilder.setCategory("msg")
                notificationBuilder.setGroup(mChannelId)

                if (SDK_INT >= M) {
                    notificationBuilder.setStyle(getStyle())
                }
            }
        }
    }

    /**
     * Builds the conversation style by appending the new message to the one already shown for this
     * group, if any. Example: the first message in a conversation finds no active notification and
     * starts a style with one message; the second finds that notification, extracts its one
     * message, adds its own, and is posted under the same id, so the entry now shows two.
     */
    private suspend fun getStyle(): NotificationCompat.Style {
        Timber.d("getStyle - API 23")

        // Called only from API 23 up, which matches restoreMessagingStyle's use of
        // activeNotifications.
        val messagingStyleNotification = restoreMessagingStyle(mChannelId ?: "")

        val channelName = SpannableStringBuilder()
        val span = StyleSpan(Typeface.BOLD)
        // The whole channel name is bolded: start is 0 because the builder is empty, and the span
        // ends at the appended length.
        var start = channelName.length
        channelName.append(mChannelName)
        channelName.setSpan(span, start, channelName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // From API 28 the style uses Person objects with round avatars built by createPerson;
        // below it only names are passed.
        return if (SDK_INT >= P) {
            val sender = createPerson(mSenderImage, mSenderName)
            val me = createPerson(mCurrentUserImage, mCurrentUserName)

            // A restored style keeps its original user and earlier messages; only the title is set
            // again and the new message appended.
            if (messagingStyleNotification != null) {
                messagingStyleNotification
                    .setConversationTitle(channelName)
                    .addMessage(mMessage, System.currentTimeMillis(), sender)
            } else {
                NotificationCompat.MessagingStyle(me)
                    .setConversationTitle(channelName)
                    .addMessage(mMessage, System.currentTimeMillis(), sender)
            }
        } else {
            if (messagingStyleNotification != null) {
                messagingStyleNotification
                    .setConversationTitle(channelName)
                    .addMessage(mMessage, System.currentTimeMillis(), mSenderName)
            } else {
                // Without a current-user name, an empty string is used as the style's user.
                NotificationCompat.MessagingStyle(mCurrentUserName ?: "")
                    .setConversationTitle(channelName)
                    .addMessage(mMessage, System.currentTimeMillis(), mSenderName)
            }
        }
    }

    /**
     * Picks the tap target from mCategory. Every branch reads fields set for the current push, so
     * it must run inside the same locked call.
     */
    private fun getIntent(): PendingIntent {
        Timber.d("getIntent - deepLink: $mDeepLink")
        return when (mCategory) {
            CATEGORY_PENDING_POOL_OPEN -> {
                // FLAG_IMMUTABLE exists only from API 23, so older versions pass no extra flag.
                // Request code 0 with FLAG_UPDATE_CURRENT means a later pending-pool notification
                // updates the same PendingIntent instead of creating another.
                val immutableFlag = if (SDK_INT >= M) PendingIntent.FLAG_IMMUTABLE else 0
                PendingIntent.getActivity(
                    mContext,
                    0,
                    RoutingActivity.newIntent(mContext, CATEGORY_PENDING_POOL_OPEN),
                    PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag,
                )
            }

            CATEGORY_JOB -> NavDeepLinkBuilder(mContext)
                .setComponentName(NavigationActivity::class.java)
                .setGraph(R.navigation.nav_graph_missions).setDestination(R.id.missionsFragment)
                .setArguments(Bundle().apply {
                    mDeepLink?.replace("ralsavio://user_job/", "").let {
                        Timber.d("getIntent - userJobId: $it")

                        if (it != null && it.isNotEmpty() && it.isDigitsOnly()) {
                            putInt("arg_user_job_id", it.toInt())
                        }
                    }
                })
                .createPendingIntent()

            CATEGORY_QUIZ -> NavDeepLinkBuilder(mContext)
                .setComponentName(NavigationActivity::class.java)
                .setGraph(R.navigation.nav_graph_missions).setDestination(R.id.missionsFragment)
                .setArguments(Bundle().apply {
                    // The job id here comes from the job_id key, not the deep link; the quiz
                    // action is always set.
                    mUserJobId?.let { putInt("arg_user_job_id", it.toInt()) }
                    putString("arg_action", "action_display_quiz")
                })
                .createPendingIntent()

            CATEGORY_BALANCE -> NavDeepLinkBuilder(mContext)
                .setComponentName(NavigationActivity::class.java)
                .setGraph(R.navigation.nav_graph_profile).setDestination(R.id.profileFragment)
                .setArguments(Bundle().apply {
                    putBoolean(
                        "arg_should_display_balance",
                        true,
                    )
                })
                // Its own request code: createPendingIntent derives one from the destination and
                // the values only, which CUSTOMER_FEEDBACK's bundle shares, and would update that one.
                .createTaskStackBuilder()
                .getPendingIntent(CATEGORY_BALANCE.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!

            CATEGORY_CUSTOMER_FEEDBACK -> NavDeepLinkBuilder(mContext)
                .setComponentName(NavigationActivity::class.java)
                .setGraph(R.navigation.nav_graph_profile).setDestination(R.id.profileFragment)
                .setArguments(Bundle().apply {
                    putBoolean(
                        "arg_should_display_feedback",
                        true,
                    )
                })
                .createPendingIntent()

            CATEGORY_INTERCOM_MESSAGE -> NavDeepLinkBuilder(mContext)
                .setComponentName(NavigationActivity::class.java)
                .setGraph(R.navigation.nav_graph_profile).setDestination(R.id.profileFragment)
                .setArguments(Bundle().apply {
                    // mChannelId holds the Intercom conversation_id set by
                    // parseRemoteMessageIntercom.
                    putString(
                        "arg_intercom_conv_id",
                        mChannelId,
                    )
                })
                .createPendingIntent()

            CATEGORY_NEW_MESSAGE -> NavDeepLinkBuilder(mContext)
                .setComponentName(NavigationActivity::class.java)
                .setGraph(R.navigation.nav_graph_chat)
                .setDestination(R.id.chatFragment).setArguments(Bundle().apply {
                    // The chat screen receives the channel id as a Long, 0 when it is null.
                    putLong(
                        "id",
                        mChannelId?.toLong() ?: 0L,
                    )
                })
                .createPendingIntent()

            // Same destination as the fallback below; only arg_from_notification tells the two
            // apart.
            CATEGORY_JOB_OFFER -> NavDeepLinkBuilder(mContext)
                .setComponentName(NavigationActivity::class.java)
                .setGraph(R.navigation.nav_graph_proposal)
                .setDestination(R.id.proposalFragment)
                .setArguments(Bundle().apply {
                    putBoolean("arg_from_notification", true)
                })
                .createPendingIntent()

            else -> NavDeepLinkBuilder(mContext)
                .setComponentName(NavigationActivity::class.java)
                .setGraph(R.navigation.nav_graph_proposal)
                .setDestination(R.id.proposalFragment)
                .createPendingIntent()
        }
    }

    /**
     * Used below Android O, where lights are set on the Notification itself: teal, 300 ms on and
     * 1000 ms off.
     */
    @TargetApi(M)
    private suspend fun createPreOreoNotification(): Notification {
        Timber.d("createPreOreoNotification")
        return buildNotification().apply {
            ledARGB = ContextCompat.getColor(mContext, R.color.tealish)
            ledOnMS = LED_ON_MS
            ledOffMS = LED_OFF_MS
        }
    }

    /**
     * Makes sure the channel exists before the builder refers to its id.
     */
    @TargetApi(O)
    private suspend fun createNotification(): Notification {
        Timber.d("createNotification")
        prepareChannel()
        return buildNotification()
    }

    /**
     * Runs on every notification; creating a channel whose id already exists does not add a second
     * one. High importance lets the notification make sound and appear as a heads-up.
     */
    @TargetApi(O)
    private fun prepareChannel() {
        Timber.d("prepareChannel")
        val notificationChannel = NotificationChannel(
            mContext.getString(R.string.default_notification_channel_id),
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH,
        )

        notificationChannel.lightColor = mContext.getColor(R.color.tealish)
        notificationChannel.enableLights(true)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Shared id for chat and Intercom notifications: equal mCid values map to the same id, and a
     * null mCid maps to 0.
     */
    private fun getNotificationGroupSummaryId() = mCid.hashCode()

    /**
     * Needs API 23 for activeNotifications. Returns the MessagingStyle of the first active
     * notification whose group equals groupKey, or null when none is shown or that notification
     * carries no such style.
     */
    @TargetApi(M)
    private fun restoreMessagingStyle(groupKey: String): NotificationCompat.MessagingStyle? =
        notificationManager.activeNotifications
            .firstOrNull { it.notification.group == groupKey }
            ?.notification
            ?.let { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it) }

    /**
     * Fills every chat field from the Stream channel and message, then takes the same display path
     * as Firebase pushes. Must run under the mutex, as showNotification ensures.
     */
    private suspend fun showChatNotification(channel: Channel, message: Message) {
        Timber.d("showChatNotification")

        mCategory = CATEGORY_NEW_MESSAGE
        mCid = channel.cid
        mTitle = channel.name
        mChannelName = channel.name
        mChannelId = channel.id
        mChannelType = channel.type
        mLargeIconUrl = channel.image
        mSenderName = message.user.name
        mSenderImage = message.user.image
        // Messages with empty text show a placeholder string from resources instead, so
        // displayNotifications does not drop them as blank.
        mMessage =
            if (message.text.isEmpty()) R.string.stream_push_notification_no_text.getResourceWithGender(
                mContext) else message.text

        // Must run before display because getStyle uses the current user's name and image.
        manageCurrentUser()

        Timber.d("showNotification - mTitle $mChannelName")
        Timber.d("showNotification - mChannelName $mChannelName")
        Timber.d("showNotification - mChannelId $mChannelId")
        Timber.d("showNotification - mChannelType $mChannelType")
        Timber.d("showNotification - mChannelImage $mLargeIconUrl")
        Timber.d("showNotification - mSenderName $mSenderName")
        Timber.d("showNotification - mSenderImage $mSenderImage")
        Timber.d("showNotification - mCurrentUserName $mCurrentUserName")
        Timber.d("showNotification - mCurrentUserImage $mCurrentUserImage")
        Timber.d("showNotification - message $mMessage")

        displayNotifications()
    }

    /**
     * The category is set before parsing so that displayNotifications uses the conversation-based
     * id and getIntent picks the Intercom target.
     */
    private suspend fun showIntercomNotification(remoteMessage: RemoteMessage) {
        Timber.d("showIntercomNotification")

        mCategory = CATEGORY_INTERCOM_MESSAGE

        parseRemoteMessageIntercom(remoteMessage)

        manageCurrentUser()

        Timber.d("showIntercomNotification - mTitle $mTitle")
        Timber.d("showIntercomNotification - mChannelName $mChannelName")
        Timber.d("showIntercomNotification - mChannelId $mChannelId")
        Timber.d("showIntercomNotification - mChannelImage $mLargeIconUrl")
        Timber.d("showIntercomNotification - mSenderName $mSenderName")
        Timber.d("showIntercomNotification - mSenderImage $mSenderImage")
        Timber.d("showIntercomNotification - mCurrentUserName $mCurrentUserName")
        Timber.d("showIntercomNotification - mCurrentUserImage $mCurrentUserImage")
        Timber.d("showIntercomNotification - message $mMessage")
        displayNotifications()
    }

    /**
     * Builds a conversation participant; a missing or failed image gives a Person without an icon.
     */
    @TargetApi(P)
    private suspend fun createPerson(imageUrl: String?, name: String?) = Person.Builder()
        .setName(name)
        .setIcon(buildIcon(imageUrl))
        .build()

    /**
     * Null or empty URLs return null with no network access. Otherwise the image is fetched on the
     * IO dispatcher and cropped to a circle; any exception from opening, reading or converting it
     * yields null, and use closes the stream in every case.
     */
    private suspend fun buildIcon(imageUrl: String?): IconCompat? =
        imageUrl
            ?.takeIf(String::isNotEmpty)
            ?.let { url ->
                withContext(Dispatchers.IO) {
                    runCatching {
                        URL(url).openStream().use { inputStream ->
                            RoundedBitmapDrawableFactory.create(mContext.resources,
                                BitmapFactory.decodeStream(inputStream)).apply { isCircular = true }
                                .toBitmapOrNull()
                                ?.let { bitmap ->
                                    IconCompat.createWithBitmap(bitmap)
                                }
                        }
                    }
                        .getOrNull()
                }
            }

    /**
     * The name falls back from the Stream client's current user to the stored chat user, then to
     * "Unknown"; the image follows the same order and ends at an empty string, which buildIcon
     * treats as no image. Example: a client user with no name and a stored user with a name gives
     * the stored name.
     */
    private fun manageCurrentUser() {
        Timber.d("manageCurrentUser")
        ChatClient.instance().getCurrentUser().let {
            val storedChatUser =
                StudentApplication.instance.streamChatManager.storedUser

            mCurrentUserName = when {
                it?.name.isNullOrEmpty().not() -> it?.name

                it?.name.isNullOrEmpty() && storedChatUser?.name.isNullOrEmpty()
                    .not() -> storedChatUser?.name

                else -> "Unknown"
            }

            mCurrentUserImage = when {
                it?.image.isNullOrEmpty().not() -> it?.image

                it?.image.isNullOrEmpty() && storedChatUser?.image.isNullOrEmpty()
                    .not() -> storedChatUser?.image

                else -> ""
            }
        }
    }

    /**
     * Stream callback. It returns at once and shows the notification in a coroutine, which waits
     * for the mutex while a Firebase push is being handled.
     */
    override fun showNotification(channel: Channel, message: Message) {
        Timber.d("showNotification")
        coroutineScope.launch {
            mutex.withLock {
                showChatNotification(channel, message)
            }
        }
    }

    /**
     * Posted notifications are left in place; they go away when tapped, through setAutoCancel, or
     * when the user dismisses them.
     */
    override fun dismissChannelNotifications(channelType: String, channelId: String) {
        // Nothing to do here
    }

    override fun dismissAllNotifications() {
        // Nothing to do here
    }
}
