/*
 * Runs a student whose seeded user owes an incomplete contract flow step through the startup flow.
 * The student launches into StartupActivity, clicks through the presentation and contract screens,
 * and the test then checks that the app moved on to the main shell. It also checks that the
 * backend recorded the signature. screen waits for a destination of the navigation host to show,
 * and binding reaches that fragment's views through BaseFragment's mBinding.
 */
package io.ralsavio.job.ui.startup

import android.content.Intent
import androidx.fragment.app.Fragment
import backend.Backend
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.databinding.FragmentOnboardingSpContractBinding
import io.ralsavio.job.databinding.FragmentOnboardingSpContractPresentationBinding
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.onboarding.contract.sp.contract.view.OnboardingSpContractFragment
import io.ralsavio.job.ui.onboarding.contract.sp.infos.view.OnboardingSpContractPresentationFragment
import io.ralsavio.job.ui.splash.TestKit
import io.ralsavio.job.ui.startup.main.view.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The startup flow: a student owing the framework contract signs it before using the app. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {

    private lateinit var app: AppRunner

    @After
    fun tearDown() = app.backend.stop()

    /**
     * current() takes the first fragment of the activity and its child manager's primary
     * navigation fragment, the destination on show; it is read again on each call because
     * destinations change.
     */
    private fun <F : Fragment> StartupActivity.screen(type: Class<F>): F {
        fun current() = supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.primaryNavigationFragment
        TestKit.waitUntil(type.simpleName) { current()?.javaClass == type && current()?.view != null }
        // settle lets the click guard and transitions pass before the caller clicks.
        TestKit.settle()
        return type.cast(current())!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> Fragment.binding() = (this as BaseFragment<*, *>).mBinding as B

    @Test
    fun contractStepIsSignedBeforeTheApp() {
        // add replaces any flow_steps the seed holds with this one contract step.
        app = AppRunner(Backend(TestKit.approvedSeed { _, user ->
            user.add("flow_steps", JsonParser.parseString("""[{"type":"contract","completed":false}]"""))
        }))
        app.signIn("lea.martin@example.org")
        // The cast fails the test if routing opens anything other than StartupActivity.
        val startup = app.launch() as StartupActivity
        startup.screen(OnboardingSpContractPresentationFragment::class.java)
            .binding<FragmentOnboardingSpContractPresentationBinding>().onboardingSpContractPresentationCta.performClick()
        val contract = startup.screen(OnboardingSpContractFragment::class.java).binding<FragmentOnboardingSpContractBinding>()
        // Both questions are clicked before the confirm button.
        contract.spContractQuestionOne.performClick()
        contract.spContractQuestionTwo.performClick()
        contract.spContractConfirmButton.performClick()

        var next: Intent? = null
        // Each nextStartedActivity call takes the intent off the queue, so the one found is kept
        // in next.
        TestKit.waitUntil("the app") { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertEquals(NavigationActivity::class.java.name, next!!.component!!.className)
        val account = app.backend.accountByEmail("lea.martin@example.org")
        assertEquals(true, account["contract_signed"].asBoolean)
        // The step is removed from flow_steps, not just marked completed.
        assertEquals(0, account.getAsJsonObject("user").getAsJsonArray("flow_steps").size())
    }
}
