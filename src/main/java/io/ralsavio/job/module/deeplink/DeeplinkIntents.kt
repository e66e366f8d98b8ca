/*
 * Maps four interstitial deep link URIs to Intents that open the matching screens, for
 * DeepLinkDispatch to call when an incoming URI matches one of them. Each method has @DeepLink and
 * @JvmStatic, which makes it a static JVM method taking a Context and returning an Intent, the
 * form the library calls for method-level links. Each method logs the match through Timber and
 * then builds its Intent with the target activity's newIntent.
 */
package io.ralsavio.job.module.deeplink

import android.content.Context
import android.content.Intent

import com.airbnb.deeplinkdispatch.DeepLink

import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.module.deeplink.DeepLinkConstant.DEEPLINK_IDENTITY_CARD
import io.ralsavio.job.module.deeplink.DeepLinkConstant.DEEPLINK_LIFE_INSURANCE
import io.ralsavio.job.module.deeplink.DeepLinkConstant.DEEPLINK_PROFILE_PICTURE
import io.ralsavio.job.module.deeplink.DeepLinkConstant.DEEPLINK_SIRET
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.ui.profile.modal.insurance.main.InsuranceActivity
import io.ralsavio.job.ui.profile.modal.picture.main.view.ProfilePictureActivity
import io.ralsavio.job.ui.profile.modal.siret.main.view.SiretActivity

import kotlin.jvm.JvmStatic

import timber.log.Timber

object DeeplinkIntents {
    @DeepLink(DEEPLINK_SIRET)
    @JvmStatic
    fun siretIntent(context: Context): Intent {
        Timber.d("deeplink siret")
        // Only the siret route also records a Mixpanel display event with the source
        // "interstitial", and ?. skips that event when mixpanelManager is null.
        StudentApplication.instance.mixpanelManager?.eventSiretDefDisplayed("interstitial")
        return SiretActivity.newIntent(context, true, true)
    }

    @DeepLink(DEEPLINK_LIFE_INSURANCE)
    @JvmStatic
    fun lifeInsuranceIntent(context: Context): Intent {
        Timber.d("deeplink life insurance")
        return InsuranceActivity.newIntent(context,true, false)
    }

    @DeepLink(DEEPLINK_PROFILE_PICTURE)
    @JvmStatic
    fun profilePictureIntent(context: Context): Intent {
        Timber.d("deeplink profile picture")
        return ProfilePictureActivity.newIntent(context, false)
    }

    @DeepLink(DEEPLINK_IDENTITY_CARD)
    @JvmStatic
    fun profileOnboardingIdentityCardIntent(context: Context): Intent {
        Timber.d("deeplink Onboarding identity card")
        // Passes the type value of OnboardingSummaryType.IDENTITY_CARD, not the enum itself.
        return OnboardingActivity.newIntent(context, true, true, OnboardingSummaryType.IDENTITY_CARD.type)
    }
}
