/*
 * Converts a domain User into the database aggregate DBUser by building the embedded user row plus
 * child lists for quit reasons, settings links, edition links, flow steps and addresses. Every
 * child row carries the user's id as its userId. Flow steps go one level deeper and carry their
 * onboarding steps and their interstitial content with its actions. Nullable text fields mostly
 * become empty strings and nullable completed flags become false, while nullable input lists
 * mostly stay null rather than empty. Each helper logs its own name through Timber at debug level.
 */
package io.ralsavio.job.domain.mapper.user

import io.ralsavio.job.data.datasource.database.model.DBFlowStepInterstitialAction
import io.ralsavio.job.data.datasource.database.model.DBFlowStepInterstitialContent
import io.ralsavio.job.data.datasource.database.model.DBFlowStepOnboardingStep
import io.ralsavio.job.data.datasource.database.model.DBUser
import io.ralsavio.job.data.datasource.database.model.DBUserAddress
import io.ralsavio.job.data.datasource.database.model.DBUserEditionLink
import io.ralsavio.job.data.datasource.database.model.DBUserEmbedded
import io.ralsavio.job.data.datasource.database.model.DBUserFlowStep
import io.ralsavio.job.data.datasource.database.model.DBUserQuitReason
import io.ralsavio.job.data.datasource.database.model.DBUserSettingsLink
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.domain.entity.EditionLinksItem
import io.ralsavio.job.domain.entity.FlowStep
import io.ralsavio.job.domain.entity.InterstitialAction
import io.ralsavio.job.domain.entity.InterstitialContent
import io.ralsavio.job.domain.entity.OnboardingStep
import io.ralsavio.job.domain.entity.QuitReasonItem
import io.ralsavio.job.domain.entity.SettingsLinkItem
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.utils.extension.toJson
import timber.log.Timber

class UserDataDbMapper : Mapper<User, DBUser> {

    /**
     * The extra params are ignored. Arguments go to DBUser by position, so their order (embedded
     * user, quit reasons, settings links, edition links, flow steps, addresses) must match the
     * DBUser constructor; swapping two lists of the same type would still compile.
     */
    override fun map(input: User, vararg params: String): DBUser {
        return DBUser(
            mapUser(input),
            mapQuitReasons(input.id, input.quitReasonItems),
            mapSettingsLinks(input.id, input.settingsLinkItems),
            mapEditionLinks(input.id, input.editionLinkItems),
            mapFlowStep(input.id, input.flowSteps),
            mapAddresses(input.id, input.addresses),
        )
    }

    /**
     * Copies the user's scalar fields into the embedded row by position, so the order must follow
     * the DBUserEmbedded constructor. countryCode is the only field given an empty-string default
     * here; all other values pass through unchanged.
     */
    private fun mapUser(input: User): DBUserEmbedded {
        Timber.d("mapUser")
        return DBUserEmbedded(
            input.id,
            input.firstName,
            input.lastName,
            input.gender,
            input.email,
            input.phone,
            input.pictureUrl,
            input.pendingPictureUrl,
            input.streamChatToken,
            input.intercomHmac,
            input.jobCount,
            input.turnover,
            input.seniority,
            input.evaluationCount,
            input.evaluationAverage,
            input.available,
            input.newsletterSubscribed,
            input.trackingEnabled,
            input.administrativeId,
            input.siret,
            input.isSiretDefinitive,
            input.iban,
            input.automaticBankTransfer,
            input.balance,
            input.minimumAmount,
            input.canSwitchPause,
            input.subscribeInsuranceUrl,
            input.helpSiretUrl,
            input.helpMicroUrl,
            input.contactEmail,
            input.contactPhoneNumber,
            input.motivationScore,
            input.tracking,
            input.countryCode.orEmpty(),
            input.status,
            input.subStatus
        )
    }

    /**
     * A null list yields null and an empty list yields an empty list; within each item a missing
     * reason, label or icon URL becomes an empty string.
     */
    private fun mapQuitReasons(id: Int, quitReasons: List<QuitReasonItem>?): List<DBUserQuitReason>? {
        Timber.d("mapQuitReasons")
        return quitReasons?.map {
            DBUserQuitReason(
                userId = id,
                reason = it.reason.orEmpty(),
                label = it.label.orEmpty(),
                icon = it.iconUrl.orEmpty()
            )
        }
    }

    /**
     * Same null handling as quit reasons: a null list stays null, and each missing text field
     * becomes an empty string.
     */
    private fun mapSettingsLinks(id: Int, settingsLinks: List<SettingsLinkItem>?): List<DBUserSettingsLink>? {
        Timber.d("mapSettingsLinks")
        return settingsLinks?.map {
            DBUserSettingsLink(
                userId = id,
                title = it.title.orEmpty(),
                type = it.type.orEmpty(),
                link = it.link.orEmpty(),
                backgroundColor = it.backgroundColor.orEmpty(),
                textColor = it.textColor.orEmpty(),
                icon = it.iconUrl.orEmpty()
            )
        }
    }

    private fun mapEditionLinks(id: Int, editionLinks: List<EditionLinksItem>?): List<DBUserEditionLink>? {
        Timber.d("mapEditionLinks")
        return editionLinks?.map {
            DBUserEditionLink(
                userId = id,
                title = it.title.orEmpty(),
                type = it.type.orEmpty(),
                link = it.link.orEmpty(),
                backgroundColor = it.backgroundColor.orEmpty(),
                textColor = it.textColor.orEmpty(),
                icon = it.iconUrl.orEmpty()
            )
        }
    }

    /**
     * Unlike the other lists, addresses cannot be null here, so the result is always a list. The
     * numeric address id is stored as its string form, for example 42 becomes "42", and active is
     * copied as is.
     */
    private fun mapAddresses(id: Int, addresses: List<AddressItem>): List<DBUserAddress> {
        Timber.d("mapAddresses")
        return addresses.map {
            // coordinates are left to their default values
            DBUserAddress(
                id = it.id.toString(),
                userId = id,
                street = it.street.orEmpty(),
                city = it.city.orEmpty(),
                zipCode = it.zipCode.orEmpty(),
                type = it.type.orEmpty(),
                active = it.active
            )
        }
    }

    /**
     * A null list of steps yields null, and each missing completed flag is stored as false.
     */
    private fun mapFlowStep(id: Int, flowSteps: List<FlowStep>?): List<DBUserFlowStep>? {
        Timber.d("mapFlowStep")
        return flowSteps?.map {
            // The stored id carries the interstitial id, so steps that share a type stay apart.
            // For example, type "quiz" with content id 3 becomes "quiz_3", and with id 0 it stays
            // "quiz". type always keeps the raw type.
            val type = if (it.interstitialContent?.id == 0) {
                // When the interstitial content is null, the comparison with 0 is false, so the
                // else branch runs and the id ends in "_null", for example "quiz_null". A null
                // type with content id 3 gives "null_3".
                it.type
            } else {
                "${it.type}_${it.interstitialContent?.id}"
            }
            // type.orEmpty() on the id only changes anything when the first branch returned a null
            // type.
            DBUserFlowStep(
                id = type.orEmpty(),
                userId = id,
                type = it.type.orEmpty(),
                completed = it.completed ?: false,
                url = it.url.orEmpty(),
                onboardingSteps = mapOnboardingSteps(it.onboardingSteps),
                interstitialContent = mapInterstitialContent(it.interstitialContent)
            )
        }
    }

    /**
     * Built by position in the order type, completed, label, url; a null list stays null and a
     * missing completed flag becomes false.
     */
    private fun mapOnboardingSteps(onboardingSteps: List<OnboardingStep>?): List<DBFlowStepOnboardingStep>? {
        Timber.d("mapOnboardingSteps")
        return onboardingSteps?.map {
            DBFlowStepOnboardingStep(
                it.type.orEmpty(),
                it.completed ?: false,
                it.label.orEmpty(),
                it.url.orEmpty()
            )
        }
    }

    /**
     * The content id is copied without a default, and tracking is stored as the string returned by
     * the toJson extension rather than as an object.
     */
    private fun mapInterstitialContent(interstitialContent: InterstitialContent?): DBFlowStepInterstitialContent? {
        Timber.d("mapInterstitialContent")
        return if (interstitialContent != null) {
            DBFlowStepInterstitialContent(
                interstitialContent.id,
                interstitialContent.type.orEmpty(),
                interstitialContent.level.orEmpty(),
                interstitialContent.helpUrl.orEmpty(),
                interstitialContent.helpLabel.orEmpty(),
                interstitialContent.header.orEmpty(),
                interstitialContent.title.orEmpty(),
                interstitialContent.image.orEmpty(),
                interstitialContent.subtitle.orEmpty(),
                interstitialContent.body.orEmpty(),
                mapInterstitialAction(interstitialContent.actions),
                interstitialContent.tracking.toJson()
            )
        } else {
            // A step without interstitial content stores no content row.
            null
        }
    }

    /**
     * Unlike the other list helpers, this one returns an empty list when actions is null, so
     * stored content always has a non-null action list; externalTarget passes through unchanged.
     */
    private fun mapInterstitialAction(actions: List<InterstitialAction>?): List<DBFlowStepInterstitialAction> {
        Timber.d("mapInterstitialAction")
        return actions?.map {
            DBFlowStepInterstitialAction(
                it.title.orEmpty(),
                it.action.orEmpty(),
                it.target.orEmpty(),
                it.externalTarget
            )
        }.orEmpty()
    }
}
