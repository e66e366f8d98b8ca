/*
 * Converts a network user response into the domain User, filling every absent scalar with a
 * default so the domain object carries no nullable strings or counters apart from the pass-through
 * fields noted in map. map builds the User directly and hands each nested list to a private
 * helper. Each helper turns a null list into an empty one and otherwise maps the elements one to
 * one, in order. mapFlowSteps recurses into onboarding steps and interstitial content, and the
 * content in turn maps its actions. No state is kept between calls, and every helper logs its own
 * name through Timber on entry.
 */
package io.ralsavio.job.domain.mapper.user

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddress
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkEditionLink
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkFlowStep
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkInterstitialAction
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkInterstitialContent
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkLink
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOnboardingStep
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkQuitReasonItem
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUser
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
import io.ralsavio.job.utils.extension.toJsonString
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds no fields, so one instance can map any number of users, and no call depends on an earlier
 * one.
 */
class NetworkUserMapper : Mapper<NetworkUser, User> {
    /**
     * The params vararg is never read. settings is dereferenced without a safe call, unlike
     * privacy, administrative and jobPreferences, so only those three may be absent. The
     * user-level tracking ends up as a JSONObject, while interstitial tracking further down
     * becomes a String.
     */
    override fun map(input: NetworkUser, vararg params: String): User {
        // A missing scalar becomes an empty string, 0, 0.0f or false, with some exceptions.
        // trackingEnabled falls back to true. isSiretDefinitive, countryCode, balance and status
        // pass through as they are. A missing tracking object becomes a new empty JSONObject.
        return User(
            id = input.id ?: 0,
            firstName = input.firstName ?: "",
            lastName = input.lastName ?: "",
            gender = input.gender ?: "",
            email = input.email ?: "",
            phone = input.phone ?: "",
            pictureUrl = input.picture ?: "",
            pendingPictureUrl = input.pendingPicture ?: "",
            streamChatToken = input.streamChatToken ?: "",
            intercomHmac = input.intercomHmac ?: "",
            jobCount = input.jobCount ?: 0,
            turnover = input.turnover ?: 0.0f,
            seniority = input.seniority ?: 0,
            evaluationCount = input.evaluationCount ?: 0,
            evaluationAverage = input.evaluationAverage ?: 0.0f,
            available = input.available ?: false,
            newsletterSubscribed = input.privacy?.newsletterSubscribed ?: false,
            trackingEnabled = input.privacy?.trackingEnabled ?: true,
            addresses = mapAddressItems(input.addresses),
            subscribeInsuranceUrl = input.settings.subscribeInsuranceUrl ?: "",
            helpSiretUrl = input.settings.helpSiretUrl ?: "",
            helpMicroUrl = input.settings.helpMicroUrl ?: "",
            contactEmail = input.settings.contactEmail ?: "",
            contactPhoneNumber = input.settings.contactPhoneNumber ?: "",
            administrativeId = input.administrative?.id ?: "",
            siret = input.administrative?.siret ?: "",
            isSiretDefinitive = input.administrative?.isSiretDefinitive,
            iban = input.administrative?.iban ?: "",
            automaticBankTransfer = input.administrative?.automaticBankTransfer ?: false,
            minimumAmount = input.jobPreferences?.minimumAmount ?: 0,
            canSwitchPause = input.settings.canSwitchPause ?: false,
            quitReasonItems = mapQuitReasonItems(input.settings.quitReasonItems),
            settingsLinkItems = mapSettingsLinkItems(input.settings.links),
            editionLinkItems = mapEditionLinksItems(input.settings.editionLinks),
            flowSteps = mapFlowSteps(input.flowSteps),
            tracking = input.tracking?.toJson() ?: JSONObject(),
            motivationScore = input.motivationScore ?: 0,
            countryCode = input.countryCode,
            balance = input.balance,
            status = input.status,
            subStatus = input.subStatus ?: ""
        )
    }

    /**
     * Elements are neither filtered nor deduplicated, so duplicate addresses stay in the result.
     * For example, two network addresses where the second has a null city yield two AddressItems,
     * and the second one's city is an empty string.
     */
    private fun mapAddressItems(networkAddressItems: List<NetworkAddress>?): List<AddressItem> {
        Timber.d("mapAddressItems")
        val addresses = mutableListOf<AddressItem>()
        // Inside let the parameter is smart-cast to non-null, so the loop iterates the parameter
        // itself rather than it. Both refer to the same list.
        networkAddressItems?.let {
            for (networkAddressItem in networkAddressItems) {
                val addressItem = AddressItem(
                    id = networkAddressItem.id ?: 0,
                    street = networkAddressItem.street ?: "",
                    city = networkAddressItem.city ?: "",
                    zipCode = networkAddressItem.zipCode ?: "",
                    country = networkAddressItem.country ?: "",
                    countryCode = networkAddressItem.countryCode ?: "",
                    type = networkAddressItem.type ?: "",
                    active = networkAddressItem.active ?: false
                )
                addresses.add(addressItem)
            }
        }
        // Returned as a read-only List view of the mutable list built above. A null input returns
        // this same empty list.
        return addresses
    }

    /**
     * Maps each NetworkLink field by name except icon, which becomes iconUrl. The colour strings
     * are copied verbatim and not parsed here, so an empty backgroundColor reaches the consumer as
     * an empty string.
     */
    private fun mapSettingsLinkItems(networkSettingsLinkItems: List<NetworkLink>?): List<SettingsLinkItem> {
        Timber.d("mapSettingsLinkItems")
        val networkLinks = mutableListOf<SettingsLinkItem>()
        networkSettingsLinkItems?.let {
            for (networkSettingsLinkItem in networkSettingsLinkItems) {
                val settingsLinkItem = SettingsLinkItem(
                    title = networkSettingsLinkItem.title ?: "",
                    type = networkSettingsLinkItem.type ?: "",
                    link = networkSettingsLinkItem.link ?: "",
                    backgroundColor = networkSettingsLinkItem.backgroundColor ?: "",
                    textColor = networkSettingsLinkItem.textColor ?: "",
                    iconUrl = networkSettingsLinkItem.icon ?: ""
                )
                networkLinks.add(settingsLinkItem)
            }
        }
        return networkLinks
    }

    /**
     * Applies the same field mapping as mapSettingsLinkItems but produces EditionLinksItem. A
     * change to the link fields has to be made in both helpers to keep them in step.
     */
    private fun mapEditionLinksItems(networkEditionLinkItems: List<NetworkEditionLink>?): List<EditionLinksItem> {
        Timber.d("mapEditionLinksItems")
        val editionLinks = mutableListOf<EditionLinksItem>()

        networkEditionLinkItems?.let {
            for (networkEditionLink in it) {
                val editionLink = EditionLinksItem(
                    title = networkEditionLink.title ?: "",
                    type = networkEditionLink.type ?: "",
                    link = networkEditionLink.link ?: "",
                    backgroundColor = networkEditionLink.backgroundColor ?: "",
                    textColor = networkEditionLink.textColor ?: "",
                    iconUrl = networkEditionLink.icon ?: ""
                )
                editionLinks.add(editionLink)
            }
        }

        return editionLinks
    }

    /**
     * Each reason, label and icon falls back to an empty string on its own, so a reason can be
     * kept with no label.
     */
    private fun mapQuitReasonItems(networkQuitReasonItems: List<NetworkQuitReasonItem>?): List<QuitReasonItem> {
        Timber.d("mapQuitReasonItems")
        val allQuitReasonItems = mutableListOf<QuitReasonItem>()
        networkQuitReasonItems?.let {
            for (networkQuitReasonItem in networkQuitReasonItems) {
                val quitReasonItem = QuitReasonItem(
                    reason = networkQuitReasonItem.reason ?: "",
                    label = networkQuitReasonItem.label ?: "",
                    iconUrl = networkQuitReasonItem.icon ?: ""
                )
                allQuitReasonItems.add(quitReasonItem)
            }
        }
        return allQuitReasonItems
    }

    /**
     * Every flow step gets an InterstitialContent even when the network step has none. A missing
     * content therefore shows up only as default values such as id 0 and an empty type, never as
     * null.
     */
    private fun mapFlowSteps(networkFlowSteps: List<NetworkFlowStep>?): List<FlowStep> {
        Timber.d("mapFlowSteps")
        val flowSteps = mutableListOf<FlowStep>()
        networkFlowSteps?.let {
            for (networkFlowStep in networkFlowSteps) {
                val flowStepItem = FlowStep(
                    type = networkFlowStep.type ?: "",
                    completed = networkFlowStep.completed ?: false,
                    url = networkFlowStep.url ?: "",
                    onboardingSteps = mapOnboardingSteps(networkFlowStep.onboardingSteps),
                    interstitialContent = mapInterstitialContent(networkFlowStep.interstitialContent)
                )
                flowSteps.add(flowStepItem)
            }
        }
        return flowSteps
    }

    /**
     * Processes one flow step's onboarding list. A step that is not completed keeps completed
     * false, and a missing completed flag is also read as false.
     */
    private fun mapOnboardingSteps(onboardingSteps: List<NetworkOnboardingStep>?): List<OnboardingStep> {
        Timber.d("mapOnboardingSteps")
        val onboardingStepItems = mutableListOf<OnboardingStep>()
        onboardingSteps?.let {
            for (onboardingStep in it) {
                val onboardingStepItem = OnboardingStep(
                    type = onboardingStep.type ?: "",
                    completed = onboardingStep.completed ?: false,
                    label = onboardingStep.label ?: "",
                    url = onboardingStep.url ?: ""
                )
                onboardingStepItems.add(onboardingStepItem)
            }
        }
        return onboardingStepItems
    }

    // A missing content still yields an InterstitialContent filled with defaults.
    private fun mapInterstitialContent(interstitialContent: NetworkInterstitialContent?): InterstitialContent {
        // Every field is read through a safe call on the possibly-null content, and that is why a
        // null argument still produces a full object.
        Timber.d("mapInterstitialContent")
        return InterstitialContent(
            id = interstitialContent?.id ?: 0,
            type = interstitialContent?.type ?: "",
            level = interstitialContent?.level ?: "",
            helpUrl = interstitialContent?.helpUrl ?: "",
            helpLabel = interstitialContent?.helpLabel ?: "",
            header = interstitialContent?.header ?: "",
            title = interstitialContent?.title ?: "",
            image = interstitialContent?.image ?: "",
            subtitle = interstitialContent?.subtitle ?: "",
            body = interstitialContent?.body ?: "",
            actions = mapInterstitialAction(interstitialContent?.actions),
            tracking = interstitialContent?.tracking?.toJsonString() ?: ""
        )
    }

    /**
     * Both the list and its elements may be null. A null element is not skipped; it becomes an
     * action with every field defaulted. For example, [null, {title "Ok"}] yields two actions: the
     * first has an empty title, action and target and externalTarget false, and the second has
     * title "Ok".
     */
    private fun mapInterstitialAction(actions: List<NetworkInterstitialAction?>?): List<InterstitialAction> {
        Timber.d("mapInterstitialAction")
        val actionItems = mutableListOf<InterstitialAction>()
        actions?.let {
            for (action in it) {
                val actionItem = InterstitialAction(
                    title = action?.title ?: "",
                    action = action?.action ?: "",
                    target = action?.target ?: "",
                    externalTarget = action?.externalTarget ?: false
                )
                actionItems.add(actionItem)
            }
        }
        return actionItems
    }
}
