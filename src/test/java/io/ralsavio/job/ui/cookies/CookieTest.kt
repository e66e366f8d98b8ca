/*
 * Tests the cookie screen reached in two ways. During signup it is opened from the privacy step's
 * link, and its switches write into StudentSession.signupData. For a signed-in student it is
 * opened with CookieActivity.newIntent and true, and its switches write into the session's current
 * user. Each test builds its own backend, and tearDown stops it.
 */
package io.ralsavio.job.ui.cookies

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.ActivityCookieBinding
import io.ralsavio.job.databinding.ActivityLoginBinding
import io.ralsavio.job.databinding.FragmentSignupPrivacyBinding
import io.ralsavio.job.ui.cookies.view.CookieActivity
import io.ralsavio.job.ui.login.view.LoginActivity
import io.ralsavio.job.ui.signup.main.view.SignupActivity
import io.ralsavio.job.ui.signup.privacy.view.SignupPrivacyFragment
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths

/** The cookie choices: from the signup's privacy step, and from the settings. */
@RunWith(RobolectricTestRunner::class)
class CookieTest {

    private lateinit var app: AppRunner

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun signupFromLoginShowsTheCookieChoicesAndKeepsThem() {
        TestKit.pauseFrames()
        app = AppRunner(Backend(Paths.get("seeds/empty.json")))
        val login = app.launch() as LoginActivity
        (login.mBinding as ActivityLoginBinding).activityLoginBottomSheetContainer.loginFormSignupButton.performClick()
        val signup = app.follow(login) as SignupActivity
        val host = signup.supportFragmentManager.findFragmentById(R.id.signup_nav_host) as NavHostFragment
        // Waits on the nav host's primary navigation fragment, so the privacy step is not read
        // before it is attached.
        TestKit.waitUntil("the privacy step") { host.childFragmentManager.primaryNavigationFragment is SignupPrivacyFragment }
        val privacy = host.childFragmentManager.primaryNavigationFragment as SignupPrivacyFragment
        TestKit.settle()

        (privacy.getMBinding() as FragmentSignupPrivacyBinding).startupPrivacyLink.performClick()
        val cookies = app.follow(signup) as CookieActivity
        val binding = cookies.mBinding as ActivityCookieBinding
        // The stats switch starts on, and the essentials switch cannot be changed.
        assertTrue(binding.cookieStats.getSwitch().isChecked)
        assertFalse(binding.cookieEssentials.getSwitch().isEnabled)

        // One click turns stats off, which must set trackingEnabled to false in the signup data
        // while the newsletter stays subscribed.
        binding.cookieStats.getSwitch().performClick()

        assertEquals(false, StudentSession.signupData.trackingEnabled)
        assertEquals(true, StudentSession.signupData.newsletterSubscribed)
    }

    // The settings' privacy link opens this screen for the signed-in student
    @Test
    fun fromTheSettingsTheChoicesAreTheStudents() {
        TestKit.pauseFrames()
        app = AppRunner(Backend(TestKit.approvedSeed()))
        app.signIn("lea.martin@example.org")
        app.launch()
        // Started straight from its own newIntent with true, after the shell has launched for the
        // signed-in student.
        val cookies = app.start(CookieActivity::class.java,
            CookieActivity.newIntent(ApplicationProvider.getApplicationContext(), true)) as CookieActivity
        val newsletter = (cookies.mBinding as ActivityCookieBinding).cookieNewsletter.getSwitch()
        // The starting value is read rather than fixed, so the test holds whichever way the seed
        // sets the newsletter.
        val before = StudentSession.currentUser!!.newsletterSubscribed
        assertEquals(before, newsletter.isChecked)

        newsletter.performClick()

        // One click must flip the value on the session's current user.
        assertEquals(!before, StudentSession.currentUser!!.newsletterSubscribed)
    }
}
