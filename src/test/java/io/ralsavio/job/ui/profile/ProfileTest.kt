package io.ralsavio.job.ui.profile

import android.app.Activity
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppRunner
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.domain.interactor.Interactor
import io.ralsavio.job.databinding.ActivityBalanceBinding
import io.ralsavio.job.databinding.ActivityEditInfoBinding
import io.ralsavio.job.databinding.ActivityPaymentInfoBinding
import io.ralsavio.job.databinding.ActivityPreferencesBinding
import io.ralsavio.job.databinding.FragmentBottomSheetEditInfoBinding
import io.ralsavio.job.databinding.FragmentBottomSheetLocationSelectionBinding
import io.ralsavio.job.databinding.FragmentInvoiceDetailBinding
import io.ralsavio.job.databinding.FragmentInvoiceListBinding
import io.ralsavio.job.databinding.FragmentMyProfileBinding
import io.ralsavio.job.databinding.FragmentNameLocationBinding
import io.ralsavio.job.databinding.FragmentProfileBinding
import io.ralsavio.job.databinding.FragmentProfileInfosBinding
import io.ralsavio.job.databinding.FragmentProfileSettingsBinding
import io.ralsavio.job.databinding.FragmentTransferRequestBinding
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.login.view.LoginActivity
import io.ralsavio.job.ui.navigation.view.BaseNavigationFragment
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.ui.profile.balance.main.view.BalanceActivity
import io.ralsavio.job.ui.profile.bottomsheet.emergency.view.BottomSheetEmergencyFragment
import io.ralsavio.job.ui.profile.location.add.main.view.AddLocationActivity
import io.ralsavio.job.ui.profile.location.selection.view.BottomSheetLocationSelectionFragment
import io.ralsavio.job.ui.profile.main.view.ProfileFragment
import io.ralsavio.job.ui.profile.modal.editinfo.view.EditInfoActivity
import io.ralsavio.job.ui.profile.modal.feedback.view.CustomerFeedbackActivity
import io.ralsavio.job.ui.profile.modal.invoices.main.InvoiceActivity
import io.ralsavio.job.ui.profile.modal.payment.view.PaymentInfoActivity
import io.ralsavio.job.ui.profile.modal.preferences.view.PreferencesActivity
import io.ralsavio.job.ui.profile.myprofile.edit.view.ProfileInfosFragment
import io.ralsavio.job.ui.profile.myprofile.main.view.MyProfileFragment
import io.ralsavio.job.ui.profile.myprofile.settings.view.SettingsFragment
import io.ralsavio.job.databinding.FragmentHardSkillsFieldBinding
import io.ralsavio.job.databinding.FragmentInsuranceContractBinding
import io.ralsavio.job.databinding.FragmentInsurancePresentationBinding
import io.ralsavio.job.databinding.FragmentSiretFillBinding
import io.ralsavio.job.domain.entity.AddressItem
import io.ralsavio.job.ui.onboarding.contract.insurance.contract.view.InsuranceContractFragment
import io.ralsavio.job.ui.onboarding.contract.insurance.presentation.view.InsurancePresentationFragment
import io.ralsavio.job.ui.profile.location.selection.adapter.LocationSelectionAdapter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.view.HardSkillsFieldFragment
import io.ralsavio.job.ui.profile.modal.hardskill.main.view.HardSkillsActivity
import io.ralsavio.job.ui.profile.modal.insurance.main.InsuranceActivity
import io.ralsavio.job.ui.profile.modal.siret.contract.view.UpdateContractFragment
import io.ralsavio.job.ui.profile.modal.siret.fill.view.SiretFillFragment
import io.ralsavio.job.ui.profile.modal.siret.main.view.SiretActivity
import io.ralsavio.job.ui.splash.TestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The profile tab and its modals (jobs G1-G21 of the survey), driven through the app's own
 * screens for the approved student of seeds/approved.json, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val email = "lea.martin@example.org"
    private lateinit var runner: AppRunner
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** Seeds the backend (after edit), signs the student in. */
    private fun open(edit: (seed: JsonObject, user: JsonObject) -> Unit = { _, _ -> }) {
        runner = AppRunner(Backend(TestKit.approvedSeed(edit)))
        // The application built its API client before the backend stand-in gave its address.
        StudentApplication.getInstance().mInteractor = Interactor()
        runner.signIn(email)
    }

    @After
    fun tearDown() {
        if (::runner.isInitialized) runner.backend.stop()
    }

    private val account get() = runner.backend.accountByEmail(email)
    private val user get() = account.getAsJsonObject("user")

    private fun json(text: String) = JsonParser.parseString(text)

    @Suppress("UNCHECKED_CAST")
    private fun <B> BaseFragment<*, *>.views() = getMBinding() as B

    @Suppress("UNCHECKED_CAST")
    private fun <B> BaseActivity<*, *>.views() = getMBinding() as B

    @Suppress("UNCHECKED_CAST")
    private fun <B> BaseBottomSheetFragment<*, *>.views() = getMBinding() as B

    private fun <T : Fragment> FragmentActivity.find(type: Class<T>): T {
        fun walk(fragments: List<Fragment>): T? {
            for (f in fragments) {
                if (type.isInstance(f)) return type.cast(f)
                walk(f.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }
        var found: T? = null
        TestKit.waitUntil(type.simpleName) { walk(supportFragmentManager.fragments).also { found = it } != null }
        return found!!
    }

    private fun click(view: android.view.View) {
        TestKit.settle()
        view.performClick()
        AppRunner.idle()
    }

    private fun waitForText(activity: Activity, text: String) =
        TestKit.waitUntil("\"$text\" on ${activity.javaClass.simpleName}") {
            TestKit.views(activity.window.decorView, RecyclerView::class.java).forEach { layOut(it) }
            TestKit.texts(activity).any { it.contains(text) }
        }

    /** Lays a list out at a phone's size when the window has not, so that its rows exist. */
    private fun layOut(recycler: RecyclerView) {
        if (recycler.childCount == 0 && (recycler.adapter?.itemCount ?: 0) > 0) {
            recycler.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
            )
            recycler.layout(0, 0, 1080, 1920)
        }
    }

    private fun row(recycler: RecyclerView, position: Int): android.view.View {
        layOut(recycler)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What ItemTouchHelper does once a row is swiped left. */
    private fun swipeLeft(recycler: RecyclerView, position: Int) {
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        layOut(recycler)
        callback.onSwiped(recycler.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.LEFT)
        AppRunner.idle()
    }

    private fun profileTab(): Pair<NavigationActivity, ProfileFragment> {
        val activity = runner.start(NavigationActivity::class.java, NavigationActivity.newIntent(context)) as NavigationActivity
        activity.bottomNavigationView.bottomNavigationView.selectedItemId = R.id.navigation_menu_profile
        AppRunner.idle()
        val tab = activity.supportFragmentManager.findFragmentByTag("f3") as BaseNavigationFragment
        return activity to tab.getActiveFragment() as ProfileFragment
    }

    private fun <A : Activity> start(type: Class<A>, intent: android.content.Intent) = runner.start(type, intent)

    // G1
    @Test
    fun dashboard_showsTheStudentsNameJobsAndRating() {
        open()
        val (activity, _) = profileTab()
        waitForText(activity, "Léa Martin")
        val texts = TestKit.texts(activity)
        assertTrue(texts.toString(), texts.contains("4") && texts.contains("4,6"))
    }

    // G2
    @Test
    fun rating_opensTheCustomerReviews() {
        open { seed, _ ->
            seed.add("feedbacks", json("""[{"id":1,"feedback":"Très ponctuelle","score":5,"created":"2026-03-02T10:00:00+01:00",
                "from_customer":{"@id":"/api/v3/customers/7","external_name":"Boulangerie Paul"}}]"""))
        }
        val (activity, profile) = profileTab()
        click(profile.views<FragmentProfileBinding>().profileDashboardEvaluation)
        val reviews = runner.follow(activity)
        assertEquals(CustomerFeedbackActivity::class.java, reviews.javaClass)
        waitForText(reviews, "Boulangerie Paul")
    }

    // G3
    @Test
    fun myProfile_logsOutAfterConfirmation() {
        open()
        val (activity, profile) = profileTab()
        click(profile.views<FragmentProfileBinding>().profileResumeSettings)
        val myProfile = activity.find(MyProfileFragment::class.java)
        click(myProfile.views<FragmentMyProfileBinding>().myProfileLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java, runner.follow(activity).javaClass)
    }

    // G4
    @Test
    fun profileInfos_listTheServerAndLocalLinks() {
        open { _, user ->
            user.getAsJsonObject("settings").add("edition_links",
                json("""[{"title":"profile_siret_link","type":"siret"}]"""))
        }
        val (activity, profile) = profileTab()
        click(profile.views<FragmentProfileBinding>().profileResumeEdit)
        val infos = activity.find(ProfileInfosFragment::class.java)
        val recycler = infos.views<FragmentProfileInfosBinding>().profileInfosRecycler
        TestKit.waitUntil("links") { recycler.adapter?.itemCount == 7 }
        AppRunner.idle()
        click(row(recycler, 1)) // payment info, the first local link
        assertEquals(PaymentInfoActivity::class.java, runner.follow(activity).javaClass)
    }

    // G5
    @Test
    fun editInfo_changesTheEmailWithTheCodeSent() {
        open()
        val activity = start(EditInfoActivity::class.java, EditInfoActivity.newIntent(context)) as EditInfoActivity
        click(activity.views<ActivityEditInfoBinding>().editInfoEditMail)
        val sheet = activity.find(io.ralsavio.job.ui.profile.modal.editinfo.bottomsheet.view.BottomSheetEditInfoFragment::class.java)
        val views = sheet.views<FragmentBottomSheetEditInfoBinding>()
        views.bottomSheetEditInfoInput.setText("lea.new@example.org")
        click(views.bottomSheetEditInfoButton)
        TestKit.waitUntil("code sent") { account.has("pending_update") }
        val code = account.getAsJsonObject("pending_update").get("code").asString
        TestKit.waitUntil("code boxes") { views.bottomSheetEditInfoCode.isShown }
        listOf(R.id.sms_code_one, R.id.sms_code_two, R.id.sms_code_three, R.id.sms_code_four, R.id.sms_code_five, R.id.sms_code_six)
            .forEachIndexed { i, box -> views.bottomSheetEditInfoCode.findViewById<EditText>(box).setText(code.substring(i, i + 1)) }
        TestKit.waitUntil("email changed") { runner.backend.read { user.get("email").asString == "lea.new@example.org" } }
    }

    // G12
    @Test
    fun paymentInfo_savesTheIban() {
        open()
        val activity = start(PaymentInfoActivity::class.java, PaymentInfoActivity.newIntent(context)) as PaymentInfoActivity
        val views = activity.views<ActivityPaymentInfoBinding>()
        views.paymentInfoEdit.requestFocus()
        views.paymentInfoEdit.setText("FR7630006000011234567890189")
        click(views.paymentInfoButton)
        TestKit.waitUntil("IBAN saved") { runner.backend.read { user.getAsJsonObject("administrative")?.get("iban")?.asString == "FR7630006000011234567890189" } }
    }

    // G13
    @Test
    fun preferences_raiseTheMinimumAmountAndLikeACustomer() {
        open { seed, _ ->
            seed.add("like_customers", json("""[{"id":"31","type":"unliked","count_job_done":2,
                "customer":{"@id":"/api/v3/customers/7","id":7,"external_name":"Boulangerie Paul","logo":null}}]"""))
        }
        val activity = start(PreferencesActivity::class.java, PreferencesActivity.newIntent(context)) as PreferencesActivity
        val views = activity.views<ActivityPreferencesBinding>()
        waitForText(activity, "Boulangerie Paul")
        click(views.preferencesPlusButton)
        TestKit.settle()
        TestKit.waitUntil("amount sent") { runner.backend.read { user.getAsJsonObject("job_preferences")?.get("minimum_amount")?.asInt == 1 } }
        val row = row(views.preferencesLikeCustomers, 0)
        click(row.findViewById(R.id.item_student_like_customer_like))
        TestKit.waitUntil("customer liked") {
            runner.backend.read { runner.backend.array("like_customers")[0].asJsonObject.get("type").asString == "liked" }
        }
    }

    // G14
    @Test
    fun invoices_openOneAndSendItByEmail() {
        open { seed, _ ->
            seed.add("invoices", json("""[{"id":"inv-2026-02","date":"2026-02-01T00:00:00+01:00","amount":312.5,"count_job":3,
                "invoice_list":["https://cdn.example.org/inv-2026-02.pdf"],"has_invoice":true}]"""))
        }
        val activity = start(InvoiceActivity::class.java, InvoiceActivity.newIntent(context)) as InvoiceActivity
        val list = activity.find(io.ralsavio.job.ui.profile.modal.invoices.list.view.InvoiceListFragment::class.java)
        val recycler = list.views<FragmentInvoiceListBinding>().invoiceListRecycler
        TestKit.waitUntil("invoices") { recycler.adapter?.itemCount == 1 }
        AppRunner.idle()
        click(row(recycler, 0))
        val detail = activity.find(io.ralsavio.job.ui.profile.modal.invoices.detail.view.InvoiceDetailFragment::class.java)
        click(detail.views<FragmentInvoiceDetailBinding>().invoiceDetailConfirmButton)
        TestKit.waitUntil("invoice sent") {
            runner.backend.read { runner.backend.array("outbox").any { it.asJsonObject.get("invoice")?.asString == "inv-2026-02" } }
        }
    }

    // G15
    @Test
    fun balance_listsTheTransactionsAndSwitchesAutoTransferOn() {
        open { seed, user ->
            user.add("administrative", json("""{"id":"55","iban":"FR7630006000011234567890189","automatic_bank_transfer":false}"""))
            seed.add("wallet_operations", json("""[{"id":1,"title":"Boulangerie Paul","description":"balance_history_job_label",
                "date":"2026-03-02T10:00:00+01:00","amount":120.0,"amount_color":"#2E7D32","logo":null}]"""))
        }
        val activity = start(BalanceActivity::class.java, BalanceActivity.newIntent(context)) as BalanceActivity
        waitForText(activity, "Boulangerie Paul")
        val switch = activity.views<ActivityBalanceBinding>().transactionsTransferAutoSwitch
        TestKit.waitUntil("auto-transfer switch") { switch.isShown }
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        TestKit.waitUntil("auto-transfer on") {
            runner.backend.read { user.getAsJsonObject("administrative").get("automatic_bank_transfer").asBoolean }
        }
    }

    // G16
    @Test
    fun transfer_sendsTheBalanceToTheBank() {
        open { _, user ->
            user.add("administrative", json("""{"id":"55","iban":"FR7630006000011234567890189","automatic_bank_transfer":false}"""))
            user.addProperty("balance", 120.0)
        }
        runner.backend.array("wallet_operations").add(json("""{"id":1,"title":"Boulangerie Paul","description":"balance_history_job_label",
                "date":"2026-03-02T10:00:00+01:00","amount":120.0,"amount_color":"#2E7D32","logo":null}"""))
        val activity = start(BalanceActivity::class.java, BalanceActivity.newIntent(context)) as BalanceActivity
        val cta = activity.views<ActivityBalanceBinding>().transactionsTransferNowCta
        TestKit.waitUntil("transfer button") { cta.isShown }
        click(cta)
        val transfer = activity.find(io.ralsavio.job.ui.profile.balance.transfer.request.view.TransferRequestFragment::class.java)
        click(transfer.views<FragmentTransferRequestBinding>().transferRequestCta)
        TestKit.waitUntil("transfer requested") { runner.backend.read { user.get("balance").asFloat == 0f } }
        assertEquals(-120f, runner.backend.array("wallet_operations").last().asJsonObject.get("amount").asFloat)
    }

    // G19
    @Test
    fun locations_keepOnlyTheChosenAddressActiveAndDeleteAnother() {
        open { _, user ->
            user.add("addresses", json("""[
                {"id":1,"street":"3 rue des Lilas","city":"Lyon","zip_code":"69003","country":"France","country_code":"FR","type":"home","active":true},
                {"id":2,"street":"8 quai Rambaud","city":"Lyon","zip_code":"69002","country":"France","country_code":"FR","type":"family","active":true},
                {"id":3,"street":"1 plage","city":"Nice","zip_code":"06000","country":"France","country_code":"FR","type":"holiday","active":false}]"""))
        }
        val (activity, profile) = profileTab()
        click(profile.views<FragmentProfileBinding>().profileHeaderLocation)
        val sheet = activity.find(BottomSheetLocationSelectionFragment::class.java)
        val views = sheet.views<FragmentBottomSheetLocationSelectionBinding>()
        TestKit.waitUntil("addresses") { views.bottomSheetLocationSelectionItems.adapter?.itemCount == 3 }
        AppRunner.idle()
        // Rows are sorted home, holiday, family: delete the holiday, untick the family, save
        swipeLeft(views.bottomSheetLocationSelectionItems, 1)
        TestKit.waitUntil("address deleted") { runner.backend.read { user.getAsJsonArray("addresses").size() == 2 } }
        TestKit.waitUntil("list updated") { views.bottomSheetLocationSelectionItems.adapter?.itemCount == 2 }
        AppRunner.idle()
        click(row(views.bottomSheetLocationSelectionItems, 1))
        click(views.bottomSheetLocationSelectionButton)
        TestKit.waitUntil("activities saved") { runner.backend.read { !user.getAsJsonArray("addresses")[1].asJsonObject.get("active").asBoolean } }
        assertTrue(user.getAsJsonArray("addresses")[0].asJsonObject.get("active").asBoolean)
    }

    // G20
    @Test
    fun addLocation_findsTheAddressAndSavesItAsHoliday() {
        open { seed, _ ->
            seed.add("places", json("""[{"id":"p1","name":"12 rue de la Paix","address":"12 rue de la Paix, 75002 Paris, France","lat":48.87,"lng":2.33,
                "address_components":[{"name":"12","short_name":"12","types":["street_number"]},
                {"name":"Rue de la Paix","short_name":"Rue de la Paix","types":["route"]},
                {"name":"Paris","short_name":"Paris","types":["locality"]},
                {"name":"75002","short_name":"75002","types":["postal_code"]},
                {"name":"France","short_name":"FR","types":["country"]}]}]"""))
        }
        val activity = start(AddLocationActivity::class.java, AddLocationActivity.newIntent(context)) as AddLocationActivity
        val search = activity.find(com.google.android.libraries.places.widget.AutocompleteSupportFragment::class.java)
        search.requireView().findViewById<EditText>(com.google.android.libraries.places.R.id.places_autocomplete_search_input).setText("rue de la Paix")
        val predictions = search.requireView().findViewById<android.widget.ListView>(com.google.android.libraries.places.R.id.places_autocomplete_prediction_list)
        TestKit.waitUntil("predictions") { predictions.adapter?.count == 1 }
        predictions.performItemClick(null, 0, 0)
        val name = activity.find(io.ralsavio.job.ui.profile.location.add.naming.view.NameLocationFragment::class.java)
        val views = name.views<FragmentNameLocationBinding>()
        AppRunner.idle()
        click(row(views.nameLocationItems, 1)) // holiday
        click(views.nameLocationButton)
        TestKit.waitUntil("address added") { runner.backend.read { user.getAsJsonArray("addresses").size() == 1 } }
        val added = user.getAsJsonArray("addresses")[0].asJsonObject
        assertEquals("holiday", added.get("type").asString)
        assertEquals("75002", added.get("zip_code").asString)
    }

    // G21
    @Test
    fun settings_openTheServerLinksAndTheEmergencySheet() {
        open { _, user ->
            user.getAsJsonObject("settings").add("links", json("""[
                {"title":"profile_settings_cgu","type":"webview","link":"https://example.org/cgu"},
                {"title":"profile_settings_emergency","type":"emergency_call","link":"+33100000000"}]"""))
        }
        val (activity, profile) = profileTab()
        click(profile.views<FragmentProfileBinding>().profileResumeSettings)
        val settings = activity.find(SettingsFragment::class.java)
        val recycler = settings.views<FragmentProfileSettingsBinding>().settingsRecycler
        TestKit.waitUntil("links") { recycler.adapter?.itemCount == 2 }
        AppRunner.idle()
        click(row(recycler, 1))
        activity.find(BottomSheetEmergencyFragment::class.java)
        click(row(recycler, 0))
        val web = runner.follow(activity)
        assertEquals(LinkWebviewActivity::class.java, web.javaClass)
        assertEquals("https://example.org/cgu", web.intent.getStringExtra("intent_extra_link"))
    }

    private val languageChoices = """[{"@id":"/api/v3/skills_choices/en","@type":"SkillsChoice","value":"en","title":"Anglais",
        "sub_title":null,"validation_type":null,"possessed":false,"locked":false,"certificate":null,
        "children":[{"@id":"/api/v3/skills_choices/en-c1","@type":"SkillsChoice","value":"c1","title":"Courant","sub_title":null,
        "validation_type":null,"children":null,"possessed":false,"locked":false,"certificate":null}]}]"""

    // G6
    @Test
    fun hardSkills_listTheSkillsAndDeleteOneBySwiping() {
        open { seed, _ ->
            seed.add("skills", json("""{"language":[{"id":"language-en","locked":false,"title":"Anglais","sub_title":"Courant",
                "property_iri":"/api/v3/user_properties/language-en"}]}"""))
        }
        val activity = start(HardSkillsActivity::class.java, HardSkillsActivity.newIntent(context))
        waitForText(activity, "Anglais")
        val languages = activity.findViewById<android.view.View>(R.id.hard_skills_languages)
        swipeLeft(languages.findViewById(R.id.compound_hard_skill_rv), 0)
        TestKit.waitUntil("language deleted") { runner.backend.read { runner.backend.`object`("skills").getAsJsonArray("language").size() == 0 } }
    }

    // G7
    @Test
    fun hardSkills_addALanguageWithItsLevel() {
        open { seed, _ -> seed.add("skills_choices", json("""{"language":$languageChoices}""")) }
        val activity = start(HardSkillsActivity::class.java, HardSkillsActivity.newIntent(context)) as FragmentActivity
        val languages = activity.findViewById<android.view.View>(R.id.hard_skills_languages)
        click(languages.findViewById(R.id.compound_hard_skill_add_button))
        val field = activity.find(HardSkillsFieldFragment::class.java)
        val views = field.views<FragmentHardSkillsFieldBinding>()
        TestKit.waitUntil("choices") { views.bottomSheetHardSkillsFieldRv.adapter?.itemCount == 1 }
        click(row(views.bottomSheetHardSkillsFieldRv, 0)) // Anglais: shows its levels
        click(row(views.bottomSheetHardSkillsFieldRv, 1)) // Courant
        click(views.bottomSheetHardSkillsFieldCta)
        TestKit.waitUntil("language added") {
            runner.backend.read { runner.backend.`object`("skills").getAsJsonArray("language")?.any { it.asJsonObject.get("sub_title").asString == "Courant" } == true }
        }
    }

    // G17
    @Test
    fun siret_savesTheNewSiretThenAsksToSignTheContractAgain() {
        open { _, user -> user.add("administrative", json("""{"id":"55","siret":"12345678900011","automatic_bank_transfer":false}""")) }
        val activity = start(SiretActivity::class.java, SiretActivity.newIntent(context)) as FragmentActivity
        val fill = activity.find(SiretFillFragment::class.java)
        val views = fill.views<FragmentSiretFillBinding>()
        views.siretFillEdit.setText("73282932000074")
        AppRunner.idle()
        click(views.siretFillConfirmButton)
        TestKit.waitUntil("SIRET saved") { runner.backend.read { user.getAsJsonObject("administrative")?.get("siret")?.asString == "73282932000074" } }
        activity.find(UpdateContractFragment::class.java)
    }

    // G18
    @Test
    fun insurance_subscribedFromTheProfile() {
        open()
        val activity = start(InsuranceActivity::class.java, InsuranceActivity.newIntent(context, shouldDisplayPresentation = true)) as FragmentActivity
        val presentation = activity.find(InsurancePresentationFragment::class.java)
        click(presentation.views<FragmentInsurancePresentationBinding>().insurancePresentationCta)
        val contract = activity.find(InsuranceContractFragment::class.java)
        val views = contract.views<FragmentInsuranceContractBinding>()
        views.insuranceContractAccept.isChecked = true
        views.insuranceContractDataUse.isChecked = true
        AppRunner.idle()
        click(views.insuranceContractConfirmButton)
        TestKit.waitUntil("insurance taken") { account.get("life_insurance")?.asString == "subscribed" }
    }

    // Rules and error paths

    @Test
    fun errors_ibanRefusedEmailTakenAndLastActiveAddressKept() {
        open { seed, user ->
            user.add("addresses", json("""[{"id":1,"street":"3 rue des Lilas","city":"Lyon","zip_code":"69003","country":"France",
                "country_code":"FR","type":"home","active":true}]"""))
            seed.getAsJsonArray("accounts").add(json("""{"email":"tom@example.org","user":{"id":102,"email":"tom@example.org"}}"""))
        }
        // G12: the server refuses a malformed IBAN, which is then told as such
        val payment = start(PaymentInfoActivity::class.java, PaymentInfoActivity.newIntent(context)) as PaymentInfoActivity
        val iban = payment.views<ActivityPaymentInfoBinding>()
        iban.paymentInfoEdit.requestFocus()
        iban.paymentInfoEdit.setText("12 3456 7890 1234 56")
        click(iban.paymentInfoButton)
        waitForText(payment, "Profile IBAN number invalid format alert")
        assertTrue(!user.has("administrative") || user.get("administrative").isJsonNull)

        // G5: an e-mail another student uses gets no code
        val edit = start(EditInfoActivity::class.java, EditInfoActivity.newIntent(context)) as EditInfoActivity
        click(edit.views<ActivityEditInfoBinding>().editInfoEditMail)
        val sheet = edit.find(io.ralsavio.job.ui.profile.modal.editinfo.bottomsheet.view.BottomSheetEditInfoFragment::class.java)
        sheet.views<FragmentBottomSheetEditInfoBinding>().bottomSheetEditInfoInput.setText("tom@example.org")
        click(sheet.views<FragmentBottomSheetEditInfoBinding>().bottomSheetEditInfoButton)
        TestKit.waitUntil("e-mail refused") {
            ArrayList<String>().also { AppRunner.collectTexts(sheet.requireDialog().window!!.decorView, it) }.any { it.contains("already used") }
        }
        assertTrue(!account.has("pending_update"))

        // G19: the only active address cannot be unticked
        val adapter = LocationSelectionAdapter(listOf(AddressItem(id = 1, type = "home", active = true, isSelected = true))) {}
        val recycler = RecyclerView(context).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context); this.adapter = adapter }
        AppRunner.idle()
        layOut(recycler)
        row(recycler, 0).performClick()
        assertTrue(adapter.getSelectedItems().single().id == 1)
    }
}
