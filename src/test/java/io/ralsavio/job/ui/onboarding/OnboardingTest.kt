/*
 * Runs a student's onboarding in OnboardingActivity end to end under Robolectric. start seeds an
 * approved student whose sub_status and onboarding_summary list the steps still owed, lets the
 * test edit that seed, signs in and launches. Helpers move between screens by waiting until the
 * nav host's primary fragment is of the wanted class. They reach each screen's views through
 * BaseFragment.mBinding and answer file or photo picks through Robolectric's activity-result
 * shadow. Most tests then wait until the backend marks the step "filled" and read the account JSON
 * to check what was sent; others check the words, layout or next screen shown.
 */
package io.ralsavio.job.ui.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import io.ralsavio.job.databinding.FragmentOnboardingExpirationDateBinding
import io.ralsavio.job.databinding.FragmentOnboardingNationalityBinding
import io.ralsavio.job.databinding.FragmentOnboardingPaperTypeBinding
import io.ralsavio.job.ui.onboarding.identity.expiration.view.OnboardingExpirationDateFragment
import io.ralsavio.job.ui.onboarding.identity.nationality.view.OnboardingNationalityFragment
import io.ralsavio.job.ui.onboarding.identity.papertype.view.OnboardingPaperTypeFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import io.ralsavio.job.databinding.FragmentOnboardingSiretFillBinding
import io.ralsavio.job.databinding.FragmentOnboardingSiretHiddenBinding
import io.ralsavio.job.databinding.FragmentOnboardingSiretQuestionBinding
import io.ralsavio.job.ui.onboarding.siret.diffusible.view.OnboardingSiretHiddenFragment
import io.ralsavio.job.ui.onboarding.siret.fill.view.OnboardingSiretFillFragment
import io.ralsavio.job.ui.onboarding.siret.question.view.OnboardingSiretQuestionFragment
import host.AppRunner
import io.ralsavio.job.databinding.FragmentInsuranceContractBinding
import io.ralsavio.job.databinding.FragmentInsurancePresentationBinding
import io.ralsavio.job.databinding.FragmentOnboardingEndingBinding
import io.ralsavio.job.databinding.FragmentOnboardingReadyBinding
import io.ralsavio.job.databinding.FragmentOnboardingSpContractBinding
import io.ralsavio.job.databinding.FragmentOnboardingSpContractPresentationBinding
import io.ralsavio.job.databinding.FragmentOnboardingStepsSummaryBinding
import io.ralsavio.job.databinding.FragmentOnboardingUploadBinding
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.camera.view.CameraActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.onboarding.contract.insurance.contract.view.InsuranceContractFragment
import io.ralsavio.job.ui.onboarding.contract.insurance.presentation.view.InsurancePresentationFragment
import io.ralsavio.job.ui.onboarding.contract.sp.contract.view.OnboardingSpContractFragment
import io.ralsavio.job.ui.onboarding.contract.sp.infos.view.OnboardingSpContractPresentationFragment
import io.ralsavio.job.ui.onboarding.ending.view.OnboardingEndingFragment
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity
import io.ralsavio.job.ui.onboarding.ready.view.OnboardingReadyFragment
import io.ralsavio.job.ui.onboarding.summary.view.OnboardingStepsSummaryFragment
import io.ralsavio.job.ui.onboarding.upload.view.OnboardingUploadFragment
import io.ralsavio.job.ui.splash.TestKit
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageView
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBriefProfilePictureBinding
import io.ralsavio.job.databinding.FragmentProfilePictureCropBinding
import io.ralsavio.job.databinding.FragmentProfilePictureFullscreenBinding
import io.ralsavio.job.domain.entity.OnboardingSummaryValidation
import io.ralsavio.job.ui.profile.modal.picture.brief.view.BottomSheetPhotoChooserFragment
import io.ralsavio.job.ui.profile.modal.picture.brief.view.BriefProfilePictureFragment
import io.ralsavio.job.ui.profile.modal.picture.crop.view.CropProfilePictureFragment
import io.ralsavio.job.ui.profile.modal.picture.fullscreen.view.FullScreenProfilePictureFragment
import io.ralsavio.job.ui.profile.modal.picture.main.view.ProfilePictureActivity
import io.ralsavio.job.ui.proposal.main.adapter.OnboardingSummaryValidationAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The onboarding of an accepted student in OnboardingActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Set by start; every test calls start, directly or through openIdentityUpload, before
     * tearDown stops this runner's backend.
     */
    private lateinit var app: AppRunner

    /** An approved student who still owes these onboarding steps, signed in; edit(seed, student) comes last. */
    private fun start(steps: String, edit: (JsonObject, JsonObject) -> Unit = { _, _ -> }): OnboardingActivity {
        // The approved seed is edited in place. The user becomes "approved_proof_needed" with the
        // given steps and an administrative record with id "7", and the seed gets an empty
        // validation list. edit runs last, so a test can override any of these, for example
        // sub_status or onboardingValidation.
        app = AppRunner(Backend(TestKit.approvedSeed { seed, user ->
            user.addProperty("sub_status", "approved_proof_needed")
            user.add("onboarding_summary", JsonParser.parseString(steps))
            user.add("administrative", JsonParser.parseString("""{"id":"7","automatic_bank_transfer":false}"""))
            seed.add("onboardingValidation", JsonParser.parseString("""{"hydra:member":[],"hydra:totalItems":0}"""))
            edit(seed, user)
        }))
        // Signing in before launch lets the launcher route to onboarding. The cast fails if it
        // opens another screen.
        app.signIn(EMAIL)
        return app.launch() as OnboardingActivity
    }

    @After
    fun tearDown() = app.backend.stop()

    /**
     * Reads the account straight from the backend's store, not through the app. Waits wrap such
     * reads in backend.read.
     */
    private fun account() = app.backend.accountByEmail(EMAIL)

    /**
     * Returns the status of the first onboarding_summary entry with this type, for example "empty"
     * before a step and "filled" after it. first() throws NoSuchElementException if no entry has
     * that type.
     */
    private fun step(type: String) =
        account().getAsJsonObject("user").getAsJsonArray("onboarding_summary")
            .map { it.asJsonObject }.first { it["type"].asString == type }["status"].asString

    /** The fragment shown in the activity's nav host, once it is of the given type. */
    private fun <F : Fragment> FragmentActivity.screen(type: Class<F>): F {
        // The activity's first fragment is the nav host, and its primary navigation fragment is
        // the screen on display. The result is null while nothing is attached.
        fun current() = supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.primaryNavigationFragment
        // The wait checks both the class and an attached view, since a fragment can be primary
        // before its view exists. The class name labels the wait if it times out.
        TestKit.waitUntil(type.simpleName) { current()?.javaClass == type && current()?.view != null }
        TestKit.settle()
        return type.cast(current())!!
    }

    /**
     * The cast is unchecked: a wrong B fails only where the binding is first used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> Fragment.binding() = (this as BaseFragment<*, *>).mBinding as B

    /** From the welcome screen to the steps summary, then its "next" button. */
    private fun openFirstStep(onboarding: OnboardingActivity): FragmentOnboardingStepsSummaryBinding {
        // The ready screen's control opens the steps summary, whose control then starts the first
        // owed step. Which screen follows depends on the steps passed to start.
        TestKit.tap(onboarding.screen(OnboardingReadyFragment::class.java).binding<FragmentOnboardingReadyBinding>().onboardingReadyCta)
        val summary = onboarding.screen(OnboardingStepsSummaryFragment::class.java).binding<FragmentOnboardingStepsSummaryBinding>()
        TestKit.tap(summary.onboardingStepsCta)
        return summary
    }

    /** Sends a document from the upload step, as picked from the device's files. */
    private fun pickDocument(onboarding: OnboardingActivity, name: String) {
        // The upload control starts an activity for result, such as a file picker.
        onboarding.screen(OnboardingUploadFragment::class.java)
            .binding<FragmentOnboardingUploadBinding>().onboardingUploadDocumentCta.performClick()
        // Takes the activity just started for result. If nothing was started this is null, and
        // reading its intent fails.
        val pick = shadowOf(onboarding).nextStartedActivityForResult
        // Each temp file gets a PDF header plus its name, so separate uploads have different
        // content.
        val file = File.createTempFile(name, ".pdf").apply { writeText("%PDF-1.4 $name") }
        // Answers the pick with RESULT_OK and the file's Uri, as a picker would.
        shadowOf(onboarding).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** From the SIRET question ("I have one") to sending this number. */
    private fun giveSiret(onboarding: OnboardingActivity, siret: String) {
        onboarding.screen(OnboardingSiretQuestionFragment::class.java)
            .binding<FragmentOnboardingSiretQuestionBinding>().onboardingSiretQuestionCtaDef.performClick()
        val fill = onboarding.screen(OnboardingSiretFillFragment::class.java).binding<FragmentOnboardingSiretFillBinding>()
        fill.onboardingSiretFillEdit.setText(siret)
        // Lets the work queued by the text change run before the confirm click.
        TestKit.settle()
        fill.onboardingSiretFillConfirmButton.performClick()
    }

    /** From the picture screen: the guidelines, a photo picked from the gallery, then cropped and sent. */
    private fun sendPicture(activity: FragmentActivity) {
        // The full-screen picture's next control opens the brief guidelines.
        TestKit.tap(activity.screen(FullScreenProfilePictureFragment::class.java)
            .binding<FragmentProfilePictureFullscreenBinding>().profilePictureNext)
        val brief = activity.screen(BriefProfilePictureFragment::class.java)
        // Four taps on the brief's next control go through the guidelines until the photo chooser
        // appears. The settle after each tap keeps the next tap from landing mid-transition.
        repeat(4) {
            TestKit.tap(brief.binding<FragmentBriefProfilePictureBinding>().briefProfilePictureCtaNext)
            TestKit.settle()
        }
        var chooser: BottomSheetPhotoChooserFragment? = null
        // The chooser is looked up in the brief fragment's child manager by its class-name tag,
        // and the wait ends once its view is on screen. The reference captured here is then
        // tapped.
        TestKit.waitUntil("the photo chooser") {
            chooser = brief.childFragmentManager.findFragmentByTag("BottomSheetPhotoChooserFragment") as? BottomSheetPhotoChooserFragment
            chooser?.view?.isShown == true
        }
        TestKit.settle()
        TestKit.tap(chooser!!.requireView().findViewById(R.id.photo_chooser_upload))
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The photo file is empty: only its Uri is handed back as the gallery result.
        val photo = File.createTempFile("photo", ".jpg")
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = activity.screen(CropProfilePictureFragment::class.java).binding<FragmentProfilePictureCropBinding>()
        TestKit.tap(crop.profilePictureCropFinish)
        // Cropping needs EGL, which Robolectric lacks: the test hands a cropped picture to the
        // listener the app set on the cropper when "finish" was tapped.
        val cropper = crop.profilePictureCropCropImageView
        // Reads the cropper's private listener field by reflection. This depends on the field name
        // inside the CanHub cropper.
        val listener = CropImageView::class.java.getDeclaredField("mOnCropImageCompleteListener")
            .apply { isAccessible = true }.get(cropper) as CropImageView.OnCropImageCompleteListener
        // The result carries the photo's Uri as the original and an 8x8 ARGB bitmap as the cropped
        // image, with no error. The other arguments are nulls, an empty float array, rotation 0
        // and sample size 1.
        listener.onCropImageComplete(cropper, CropImageView.CropResult(
            null, Uri.fromFile(photo), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null, null, floatArrayOf(), null, null, 0, 1))
    }

    /** A row of the steps or validation list shows its title whole: all its lines inside the row. */
    private fun assertTitleWhole(row: View) {
        val title = row.findViewById<TextView>(R.id.item_declaration_hour_title)
        // All three must hold: the title starts at or below the row's top, ends within the row's
        // height, and is at least as tall as its text layout, so no line is clipped.
        assertTrue("${title.text} is cut", title.top >= 0 && title.bottom <= row.height && title.height >= title.layout.height)
    }

    private fun nextScreen(): Class<*> {
        var next: Intent? = null
        TestKit.waitUntil("the next screen") {
            // Each call takes the next intent off the application's started-activity queue, so the
            // first intent seen is the one returned.
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null
        }
        // Resolves the started screen from the intent's explicit component; this fails if the
        // intent named none.
        return Class.forName(next!!.component!!.className)
    }

    @Test
    fun proofNeededStudentSeesTheStepsLeft() {
        // STEPS owes three steps, so the summary lists three rows.
        val onboarding = start(STEPS)
        TestKit.tap(onboarding.screen(OnboardingReadyFragment::class.java).binding<FragmentOnboardingReadyBinding>().onboardingReadyCta)

        val rows = onboarding.screen(OnboardingStepsSummaryFragment::class.java)
            .binding<FragmentOnboardingStepsSummaryBinding>().onboardingStepsRv
        TestKit.waitUntil("the steps") { rows.adapter?.itemCount == 3 }
        // Waiting for the rendered titles, not only the count, makes sure the rows are bound
        // before their layout is checked.
        TestKit.waitUntil("their names") {
            TestKit.texts(onboarding).containsAll(listOf("Onboarding steps summary profile picture", "Onboarding steps summary contract"))
        }
        TestKit.settle()
        (0 until rows.childCount).forEach { assertTitleWhole(rows.getChildAt(it)) }
    }

    @Test
    fun studentSendsTheProfilePicture() {
        val onboarding = start(STEPS)
        // The first STEPS entry is the profile picture, so the first step opens the picture flow.
        openFirstStep(onboarding)
        sendPicture(onboarding)

        // Polls inside backend.read until the upload turns the step from "empty" to "filled".
        TestKit.waitUntil("the picture sent") { app.backend.read { step("profile_picture") == "filled" } }
        val rows = onboarding.screen(OnboardingStepsSummaryFragment::class.java)
            .binding<FragmentOnboardingStepsSummaryBinding>().onboardingStepsRv
        TestKit.waitUntil("the step filled") { TestKit.texts(onboarding).contains("Onboarding steps summary profile picture") }
        // The summary's first row, the profile picture, must reload as filled.
        assertEquals("filled", (rows.adapter as io.ralsavio.job.ui.onboarding.summary.adapter.OnboardingSummaryStepsAdapter).list[0].status)
        // The backend must record the upload on the user as pending_picture.
        assertTrue(app.backend.read { account().getAsJsonObject("user").has("pending_picture") })
    }

    @Test
    fun refusedPictureSentAgainIsPendingInTheList() {
        // No steps are owed and the status is "approved_proof_validation", with the picture
        // declined and the identity card validated. The app therefore opens on the ending screen.
        val onboarding = start("[]") { seed, user ->
            user.addProperty("sub_status", "approved_proof_validation")
            seed.add("onboardingValidation", JsonParser.parseString("""{"hydra:member":[
                {"type":"profile_picture","status":"declined","declined_reason":"blurry"},
                {"type":"identity_card","status":"validated","declined_reason":null}],"hydra:totalItems":2}"""))
        }
        TestKit.tap(onboarding.screen(OnboardingEndingFragment::class.java).binding<FragmentOnboardingEndingBinding>().onboardingEndingCta)
        // follow returns the activity that the ending control started, the main shell. Its
        // proposal screen lists the validations.
        val shell = app.follow(onboarding) as NavigationActivity
        val list = shell.findViewById<RecyclerView>(R.id.proposal_alternative_onboarding_validation_rv)
        // Waits until the first row, the declined picture, is on screen.
        TestKit.waitUntil("the refused picture") { list.layoutManager?.findViewByPosition(0)?.isShown == true }
        assertTrue(TestKit.texts(shell).contains("Onboarding steps summary declined profile picture"))
        TestKit.settle()
        assertTitleWhole(list.layoutManager!!.findViewByPosition(0)!!)
        // Tapping the declined row opens ProfilePictureActivity, which runs the same picture flow
        // as onboarding.
        TestKit.tap(list.layoutManager!!.findViewByPosition(0)!!)
        val picture = app.follow(shell) as ProfilePictureActivity
        sendPicture(picture)

        // Sending the picture closes its screen. The backend's first validation entry must then
        // read "pending", and the shell's list reloads to match.
        TestKit.waitUntil("the picture screen closed") { picture.isFinishing }
        assertEquals("pending", app.backend.read {
            app.backend.`object`("onboardingValidation").getAsJsonArray("hydra:member")[0].asJsonObject["status"].asString })
        val items: () -> List<OnboardingSummaryValidation> = { (list.adapter as OnboardingSummaryValidationAdapter).list }
        TestKit.waitUntil("the list updated") { items()[0].status == "pending" }
        // After the update, the row's title switches from the declined wording back to the plain
        // profile picture title.
        TestKit.waitUntil("the row redrawn") { TestKit.texts(shell).contains("Onboarding steps summary profile picture") }
    }

    @Test
    fun studentSignsTheContractSkipsTheInsuranceAndFinishes() {
        // Only contract_insurance is owed. The flow is the contract presentation, the contract
        // with two confirmations, the insurance presentation where "later" is taken, and then the
        // ending.
        val onboarding = start("""[{"type":"contract_insurance","status":"empty","enabled":true}]""")
        openFirstStep(onboarding)
        onboarding.screen(OnboardingSpContractPresentationFragment::class.java)
            .binding<FragmentOnboardingSpContractPresentationBinding>().onboardingSpContractPresentationCta.performClick()
        val contract = onboarding.screen(OnboardingSpContractFragment::class.java).binding<FragmentOnboardingSpContractBinding>()
        contract.spContractQuestionOne.performClick()
        contract.spContractQuestionTwo.performClick()
        contract.spContractConfirmButton.performClick()
        onboarding.screen(InsurancePresentationFragment::class.java)
            .binding<FragmentInsurancePresentationBinding>().insurancePresentationLater.performClick()
        onboarding.screen(OnboardingEndingFragment::class.java)
            .binding<FragmentOnboardingEndingBinding>().onboardingEndingCta.performClick()

        // The ending control must open the main shell. The account must show the contract signed,
        // the insurance declined and the step filled.
        assertEquals(NavigationActivity::class.java, nextScreen())
        assertEquals(true, account()["contract_signed"].asBoolean)
        assertEquals("declined", account()["life_insurance"].asString)
        assertEquals("filled", step("contract_insurance"))
    }

    // Taking the insurance
    @Test
    fun studentTakesTheLifeInsurance() {
        // Only insurance is owed: the presentation control, two confirmations, then confirm.
        val onboarding = start("""[{"type":"insurance","status":"empty","enabled":true}]""")
        openFirstStep(onboarding)
        onboarding.screen(InsurancePresentationFragment::class.java)
            .binding<FragmentInsurancePresentationBinding>().insurancePresentationCta.performClick()
        val contract = onboarding.screen(InsuranceContractFragment::class.java).binding<FragmentInsuranceContractBinding>()
        contract.insuranceContractQuestionOne.performClick()
        contract.insuranceContractQuestionTwo.performClick()
        contract.insuranceContractConfirmButton.performClick()

        // Waiting for the ending screen makes the backend update land before the account is read.
        onboarding.screen(OnboardingEndingFragment::class.java)
        assertEquals("subscribed", account()["life_insurance"].asString)
        assertEquals("filled", step("insurance"))
    }

    @Test
    fun studentSendsTheStudentCard() {
        // The student card comes first, so the first step opens its upload screen.
        val onboarding = start("""[{"type":"student_card","status":"empty","enabled":true},
            {"type":"contract","status":"empty","enabled":true}]""")
        openFirstStep(onboarding)
        pickDocument(onboarding, "student-card")

        // Waits until the card upload marks the step filled.
        TestKit.waitUntil("the card sent") { app.backend.read { step("student_card") == "filled" } }
        onboarding.screen(OnboardingStepsSummaryFragment::class.java)
        // The test expects the first media stored by the backend to be numbered 1, recorded as the
        // pending student card.
        assertEquals("/api/v3/media/1",
            account().getAsJsonObject("user").getAsJsonObject("administrative")["pending_student_card_picture"].asString)
    }

    @Test
    fun studentGivesTheSiret() {
        // SIRET_STEPS puts the siret step first.
        val onboarding = start(SIRET_STEPS)
        openFirstStep(onboarding)
        giveSiret(onboarding, "73282932000074")

        TestKit.waitUntil("the SIRET sent") { app.backend.read { step("siret") == "filled" } }
        onboarding.screen(OnboardingStepsSummaryFragment::class.java)
        // The number typed must be stored unchanged on the administrative record.
        assertEquals("73282932000074", account().getAsJsonObject("user").getAsJsonObject("administrative")["siret"].asString)
    }

    @Test
    fun hiddenSiretIsSentWithItsProof() {
        // Listing this number in hidden_sirets leads the app to the hidden-SIRET screen after
        // confirming, which asks for a proof document.
        val onboarding = start(SIRET_STEPS) { seed, _ -> seed.add("hidden_sirets", JsonParser.parseString("[\"73282932000074\"]")) }
        openFirstStep(onboarding)
        giveSiret(onboarding, "73282932000074")
        onboarding.screen(OnboardingSiretHiddenFragment::class.java)
            .binding<FragmentOnboardingSiretHiddenBinding>().onboardingSiretHiddenUploadCta.performClick()
        pickDocument(onboarding, "kbis")

        TestKit.waitUntil("the SIRET sent") { app.backend.read { step("siret") == "filled" } }
        val administrative = account().getAsJsonObject("user").getAsJsonObject("administrative")
        assertEquals("73282932000074", administrative["siret"].asString)
        // The proof upload is the first media, stored as siret_proof_picture next to the number.
        assertEquals("/api/v3/media/1", administrative["siret_proof_picture"].asString)
    }

    @Test
    fun studentSendsTheIdentityDocument() {
        // One EU-zone country and, under the "true" key, one passport type without a verso, so
        // each list has one row and a single upload follows.
        val onboarding = start("""[{"type":"identity_card","status":"empty","enabled":true},{"type":"contract","status":"empty","enabled":true}]""") { seed, _ ->
            seed.add("countries", JsonParser.parseString("""[{"code":"BE","label":"Belgique","zone_eu":true}]"""))
            seed.add("paper_types", JsonParser.parseString("""{"true":[{"id":"3","value":"passport","label":"Passeport","has_verso":false}]}"""))
        }
        openFirstStep(onboarding)
        val countries = onboarding.screen(OnboardingNationalityFragment::class.java)
            .binding<FragmentOnboardingNationalityBinding>().onboardingNationalityRv
        TestKit.waitUntil("the countries") { countries.childCount == 1 }
        val row = countries.getChildAt(0)
        // A touch down and up at the row's centre are sent through the RecyclerView itself, so the
        // list's touch handling selects the country.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            countries.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, (row.left + row.right) / 2f, (row.top + row.bottom) / 2f, 0))
        }
        val paperTypes = onboarding.screen(OnboardingPaperTypeFragment::class.java)
            .binding<FragmentOnboardingPaperTypeBinding>().onboardingPaperTypeRv
        TestKit.waitUntil("the paper types") { paperTypes.childCount == 1 }
        paperTypes.getChildAt(0).performClick()
        onboarding.screen(OnboardingExpirationDateFragment::class.java)
            .binding<FragmentOnboardingExpirationDateBinding>().onboardingExpirationDateNext.performClick()
        pickDocument(onboarding, "passport")

        // Waits until the passport upload marks the identity step filled.
        TestKit.waitUntil("the document sent") { app.backend.read { step("identity_card") == "filled" } }
        val administrative = account().getAsJsonObject("user").getAsJsonObject("administrative")
        assertEquals("BE", administrative["nationality"].asString)
        assertEquals("passport", administrative["paper_type"].asString)
        // The chosen country code, the paper type value and the upload must all land on the
        // administrative record.
        assertEquals("/api/v3/media/1", administrative["pending_identity_picture"].asString)
    }

    /** From the steps summary to the identity upload screen, for a French identity card (paper type 1). */
    private fun openIdentityUpload(): Pair<OnboardingActivity, FragmentOnboardingUploadBinding> {
        // The French identity card has has_verso true, so the upload screen asks for the recto
        // first and then the verso.
        val onboarding = start("""[{"type":"identity_card","status":"empty","enabled":true},{"type":"contract","status":"empty","enabled":true}]""") { seed, _ ->
            seed.add("countries", JsonParser.parseString("""[{"code":"FR","label":"France","zone_eu":true}]"""))
            seed.add("paper_types", JsonParser.parseString("""{"true":[{"id":"1","value":"identity_card","label":"Carte d'identité","has_verso":true}]}"""))
        }
        openFirstStep(onboarding)
        val countries = onboarding.screen(OnboardingNationalityFragment::class.java)
            .binding<FragmentOnboardingNationalityBinding>().onboardingNationalityRv
        TestKit.waitUntil("the countries") { countries.childCount == 1 }
        TestKit.tap(countries.getChildAt(0))
        val paperTypes = onboarding.screen(OnboardingPaperTypeFragment::class.java)
            .binding<FragmentOnboardingPaperTypeBinding>().onboardingPaperTypeRv
        TestKit.waitUntil("the paper types") { paperTypes.childCount == 1 }
        TestKit.tap(paperTypes.getChildAt(0))
        TestKit.tap(onboarding.screen(OnboardingExpirationDateFragment::class.java)
            .binding<FragmentOnboardingExpirationDateBinding>().onboardingExpirationDateNext)
        // Callers need the activity to answer picks and the upload binding to read its words and
        // tap its controls.
        return onboarding to onboarding.screen(OnboardingUploadFragment::class.java).binding<FragmentOnboardingUploadBinding>()
    }

    // The upload screen's words
    @Test
    fun identityUploadShowsWordsForRectoAndVerso() {
        val (onboarding, upload) = openIdentityUpload()
        val words = { listOf(upload.onboardingUploadHeader, upload.onboardingUploadTitle, upload.onboardingUploadSubtitle).map { it.text.toString() } }
        // Before any upload, the header, title and subtitle use the recto wording.
        assertEquals(listOf("Onboarding upload 1 header title recto", "Onboarding upload 1 title recto", "Onboarding upload 1 description recto"), words())

        TestKit.tap(upload.onboardingUploadDocumentCta)
        val pick = shadowOf(onboarding).nextStartedActivityForResult
        val file = File.createTempFile("identity-recto", ".pdf").apply { writeText("%PDF-1.4 recto") }
        shadowOf(onboarding).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Once the recto result arrives, the same views switch to the verso wording.
        TestKit.waitUntil("the verso side") { words()[0] == "Onboarding upload 1 header title verso" }
        assertEquals(listOf("Onboarding upload 1 header title verso", "Onboarding upload 1 title verso", "Onboarding upload 1 description verso"), words())
    }

    // The screen is rebuilt (the phone turned) on the verso side; the verso is still sent.
    @Test
    fun identityVersoSentAfterTheScreenIsRebuilt() {
        val (onboarding, upload) = openIdentityUpload()
        TestKit.tap(upload.onboardingUploadDocumentCta)
        val pick = shadowOf(onboarding).nextStartedActivityForResult
        val file = File.createTempFile("identity-recto", ".pdf").apply { writeText("%PDF-1.4 recto") }
        shadowOf(onboarding).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The verso wording shows the screen has moved past the recto before it is rebuilt.
        TestKit.waitUntil("the verso side") { upload.onboardingUploadHeader.text.toString() == "Onboarding upload 1 header title verso" }
        // Robolectric's recreate fails once the new activity is resumed, giving its window focus.
        runCatching { app.started.last().recreate() }
        // The rebuilt activity is the last one started, whatever recreate threw. Later picks go to
        // it, not to the destroyed instance.
        val rebuilt = app.started.last().get() as OnboardingActivity
        pickDocument(rebuilt, "identity-verso")

        TestKit.waitUntil("the document sent") { app.backend.read { step("identity_card") == "filled" } }
        val administrative = account().getAsJsonObject("user").getAsJsonObject("administrative")
        // The second media stored, number 2, lands in pending_identity_picture_verso. This shows
        // the verso side survived the rebuild.
        assertEquals("/api/v3/media/2", administrative["pending_identity_picture_verso"].asString)
    }

    // From the identity upload: the camera control opens the camera screen, which shows its viewfinder and words,
    // and one back leaves. The host has no camera: the screen's lens lookup may throw once CameraX is up.
    @Test
    fun identityUploadCameraShowsTheViewfinderAndBackLeaves() {
        val (onboarding, upload) = openIdentityUpload()
        // The camera permission is granted beforehand, so no permission request comes in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        TestKit.tap(upload.onboardingUploadPictureCta)
        // follow and settle are wrapped because the lens lookup may throw. single() then fails
        // unless exactly one CameraActivity was started.
        runCatching { app.follow(onboarding) }
        runCatching { TestKit.settle() }
        val camera = app.started.map { it.get() }.filterIsInstance<CameraActivity>().single()
        // The preview and overlay must be shown with a non-zero size.
        listOf(R.id.camera_preview, R.id.camera_overlay).map { camera.findViewById<View>(it) }
            .forEach { assertTrue("$it has no size", it.isShown && it.width > 0 && it.height > 0) }
        // The camera screen must show the recto header and description.
        assertEquals(listOf("Camera upload 1 header title recto", "Camera upload 1 description recto"),
            listOf(R.id.header_title, R.id.camera_description).map { camera.findViewById<TextView>(it).text.toString() })
        // With nothing captured, the result image and its undo and valid buttons stay hidden.
        assertEquals(listOf(false, false, false), listOf(R.id.camera_result, R.id.camera_result_undo_button,
            R.id.camera_result_valid_button).map { camera.findViewById<View>(it).isShown })
        // A single back press must finish the camera screen.
        camera.onBackPressedDispatcher.onBackPressed()
        assertTrue(camera.isFinishing)
    }

    /**
     * Step lists passed to start as JSON. Each entry is owed: status "empty" and enabled true.
     */
    companion object {
        const val SIRET_STEPS = """[{"type":"siret","status":"empty","enabled":true},{"type":"contract","status":"empty","enabled":true}]"""
        const val EMAIL = "lea.martin@example.org"
        /**
         * The profile picture comes first, so openFirstStep leads into the picture flow. The
         * summary shows three rows.
         */
        const val STEPS = """[{"type":"profile_picture","status":"empty","enabled":true},
            {"type":"identity_card","status":"empty","enabled":true},
            {"type":"contract","status":"empty","enabled":true}]"""
    }
}
