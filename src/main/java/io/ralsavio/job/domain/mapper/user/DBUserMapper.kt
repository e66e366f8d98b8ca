/*
 * Converts a stored user record into the domain User. The DBUser holds the user row as input.user
 * plus several child lists. map copies the scalar fields straight from input.user and passes each
 * child collection to its own private helper. The helpers share no state, so their call order does
 * not matter. Flow steps nest further: each step's onboarding steps and interstitial content go
 * through their own helpers. Only addresses fall back to an empty list; the other lists and the
 * interstitial content stay null when absent.
 */
package io.ralsavio.job.domain.mapper.user

import io.ralsavio.job.data.datasource.database.model.DBFlowStepInterstitialContent
import io.ralsavio.job.data.datasource.database.model.DBFlowStepOnboardingStep
import io.ralsavio.job.data.datasource.database.model.DBUser
import io.ralsavio.job.data.datasource.database.model.DBUserAddress
import io.ralsavio.job.data.datasource.database.model.DBUserEditionLink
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
import timber.log.Timber

/**
 * Holds no fields, so one instance can be reused for any number of records.
 */
class DBUserMapper : Mapper<DBUser, User> {

    /**
     * params is accepted for the Mapper interface but not read.
     */
    override fun map(input: DBUser, vararg params: String) =
        User(
            id = input.user.id,
            firstName = input.user.firstName,
            lastName = input.user.lastName,
            gender = input.user.gender,
            email = input.user.email,
            phone = input.user.phone,
            pictureUrl = input.user.picture,
            pendingPictureUrl = input.user.pendingPicture,
            streamChatToken = input.user.streamChatToken,
            intercomHmac = input.user.intercomHmac,
            jobCount = input.user.jobCount,
            turnover = input.user.turnover,
            seniority = input.user.seniority,
            evaluationCount = input.user.evaluationCount,
            evaluationAverage = input.user.evaluationAverage,
            available = input.user.available,
            newsletterSubscribed = input.user.newsletterSubscribed,
            trackingEnabled = input.user.trackingEnabled,
            addresses = mapAddresses(input.addresses),
            subscribeInsuranceUrl = input.user.subscribeInsuranceUrl,
            helpSiretUrl = input.user.helpSiretUrl,
            helpMicroUrl = input.user.helpMicroUrl,
            contactEmail = input.user.contactEmail,
            contactPhoneNumber = input.user.contactPhoneNumber,
            administrativeId = input.user.administrativeId,
            siret = input.user.siret,
            isSiretDefinitive = input.user.isSiretDefinitive,
            iban = input.user.iban,
            automaticBankTransfer = input.user.automaticBankTransfer,
            minimumAmount = input.user.minimumAmount,
            canSwitchPause = input.user.canSwitchPause,
            quitReasonItems = mapQuitReasonItems(input.quitReasonItems),
            settingsLinkItems = mapSettingsLinkItem(input.settingsLinkItems),
            editionLinkItems = mapEditionLinkItems(input.editionLinkItems),
            flowSteps = mapFlowSteps(input.flowSteps),
            tracking = input.user.tracking,
            motivationScore = input.user.motivationScore,
            countryCode = input.user.countryCode,
            balance = input.user.balance,
            status = input.user.status,
            subStatus = input.user.subStatus

        )

    /**
     * Unlike the other child lists, a null address list becomes an empty list here, so
     * User.addresses is never null. The stored id is converted with toInt() to fit
     * AddressItem.id.
     */
    private fun mapAddresses(dbAddresses: List<DBUserAddress>?): List<AddressItem> {
        // Each helper logs its own name through Timber once per call, and nested helpers log once
        // per parent element. A user with three flow steps therefore logs one mapFlowSteps line,
        // plus three lines each for mapOnboardingSteps and mapInterstitialContent.
        Timber.d("mapAddresses")
        return dbAddresses?.map { address ->
            AddressItem(
                id = address.id.toInt(),
                street = address.street,
                city = address.city,
                zipCode = address.zipCode,
                country = address.country,
                countryCode = address.countryCode,
                type = address.type,
                active = address.active
            )
        } ?: mutableListOf()
    }

    private fun mapQuitReasonItems(quitReasonItems: List<DBUserQuitReason>?): List<QuitReasonItem>? {
        Timber.d("mapQuitReasonItems")
        // A null list stays null rather than becoming empty, so User.quitReasonItems can be null;
        // the stored icon field is renamed to iconUrl.
        return quitReasonItems?.map { reason ->
            QuitReasonItem(
                reason = reason.reason,
                label = reason.label,
                iconUrl = reason.icon
            )
        }
    }

    /**
     * Has the same field layout as mapEditionLinkItems but builds SettingsLinkItem, so the two
     * cannot share one function without a common type.
     */
    private fun mapSettingsLinkItem(settingsLinkItems: List<DBUserSettingsLink>?): List<SettingsLinkItem>? {
        Timber.d("mapSettingsLinkItem")
        return settingsLinkItems?.map { link ->
            SettingsLinkItem(
                title = link.title,
                type = link.type,
                link = link.link,
                backgroundColor = link.backgroundColor,
                textColor = link.textColor,
                iconUrl = link.icon
            )
        }
    }

    /**
     * Mirrors mapSettingsLinkItem for the edition link types: icon becomes iconUrl, and a null
     * list gives null.
     */
    private fun mapEditionLinkItems(editionLinkItems: List<DBUserEditionLink>?): List<EditionLinksItem>? {
        Timber.d("mapEditionLinkItems")
        return editionLinkItems?.map { link ->
            EditionLinksItem(
                title = link.title,
                type = link.type,
                link = link.link,
                backgroundColor = link.backgroundColor,
                textColor = link.textColor,
                iconUrl = link.icon
            )
        }
    }

    private fun mapFlowSteps(flowSteps: List<DBUserFlowStep>?): List<FlowStep>? {
        Timber.d("mapFlowSteps")
        // Each step's onboarding list and interstitial content are mapped separately by the
        // helpers below, so a step lacking either gets null in that field.
        return flowSteps?.map { step ->
            FlowStep(
                type = step.type,
                completed = step.completed,
                url = step.url,
                onboardingSteps = mapOnboardingSteps(step.onboardingSteps),
                interstitialContent = mapInterstitialContent(step.interstitialContent)
            )
        }
    }

    private fun mapOnboardingSteps(dbOnboardingSteps: List<DBFlowStepOnboardingStep?>?): List<OnboardingStep>? {
        Timber.d("mapOnboardingSteps")
        // Elements may themselves be null, and a null element is not dropped. It becomes an
        // OnboardingStep with every field null, so the output keeps the input's size and order;
        // for example, [stepA, null] maps to two items.
        return dbOnboardingSteps?.map { step ->
            OnboardingStep(
                type = step?.type,
                completed = step?.completed,
                label = step?.label,
                url = step?.url
            )
        }
    }

    private fun mapInterstitialContent(dbFlowStepInterstitialContent: DBFlowStepInterstitialContent?): InterstitialContent? {
        Timber.d("mapInterstitialContent")
        // A null content returns null without building anything. Otherwise its actions list is
        // mapped first, and a null actions list stays null inside the result.
        return dbFlowStepInterstitialContent?.let { interstitialContent ->
            val actions = interstitialContent.actions?.map { action ->
                InterstitialAction(
                    title = action.title,
                    action = action.action,
                    target = action.target,
                    externalTarget = action.externalTarget
                )
            }
            // tracking is converted to text with toString(). If the stored value is null, Kotlin's
            // toString on a nullable receiver gives the string "null", not a null.
            InterstitialContent(
                id = interstitialContent.id,
                type = interstitialContent.type,
                level = interstitialContent.level,
                helpUrl = interstitialContent.helpUrl,
                helpLabel = interstitialContent.helpLabel,
                header = interstitialContent.header,
                title = interstitialContent.title,
                image = interstitialContent.image,
                subtitle = interstitialContent.subtitle,
                body = interstitialContent.body,
                actions = actions,
                tracking = interstitialContent.tracking.toString()
            )
        }
    }

}
