#!/usr/bin/env python3
"""One-off generator of res/navigation from the action ids of the R pieces (action_<from>_to_<to>),
the fragment classes and the graph list in GRAPHS below.
usage: gen_nav.py PIECES.json ; writes src/main/res/navigation. Reviewed by hand."""
import json, os, re, sys

P = json.load(open(sys.argv[1]))
SRC = 'src/main/java/io/ralsavio/job'
OUT = 'src/main/res/xml'  # aapt v1 has no res/navigation: see values/navigation.xml
os.makedirs(OUT, exist_ok=True)

classes = {}
for root, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('Fragment.kt'):
            pkg = re.search(r'^package ([\w.]+)', open(os.path.join(root, f)).read(), re.M).group(1)
            classes[f[:-3]] = pkg + '.' + f[:-3]

CLASS = {
    'signupNationalityFragment': 'OnboardingNationalityFragment', 'signupPaperTypeFragment': 'OnboardingPaperTypeFragment',
    'signupExpirationDateFragment': 'OnboardingExpirationDateFragment', 'signupUploadFragment': 'OnboardingUploadFragment',
    'onboardingFullscreenProfilePictureFragment': 'FullScreenProfilePictureFragment', 'fullscreenProfilePictureFragment': 'FullScreenProfilePictureFragment',
    'onboardingBriefProfilePictureFragment': 'BriefProfilePictureFragment', 'onboardingCropProfilePictureFragment': 'CropProfilePictureFragment',
    'onboardingInsurancePresentationFragment': 'InsurancePresentationFragment',
    'missionBillingContestExplanationFragment': 'MissionBillingExplanationFragment',
    'startupContractInfosFragment': 'OnboardingSpContractPresentationFragment', 'startupContractWebviewFragment': 'OnboardingSpContractFragment',
}
FIX = {'HardSkillsFieldFragment': 'hardSkillsFieldFragment', 'fullScreenProfilePictureFragment': 'fullscreenProfilePictureFragment',
       'confirmationFragment': 'proposalConfirmationFragment', 'hardSkillsExperienceTypeNameFragment': 'hardSkillsExperienceCustomerNameFragment'}


def cls(d):
    if d == 'chatFragment':
        return 'io.ralsavio.job.ui.chat.list.view.ChatListFragment'  # the class is missing from the checkout
    c = CLASS.get(d, d[0].upper() + d[1:])
    return classes.get(c, 'io.ralsavio.job.' + c)


actions = {}
for a in P['ViewIds']:
    m = re.match(r'action_(\w+?)_to_(\w+)$', a) or re.match(r'action_(\w+)_(self)$', a)
    if not m:
        continue
    src = FIX.get(m.group(1), m.group(1))
    dst = src if m.group(2) == 'self' else FIX.get(m.group(2), m.group(2))
    actions.setdefault(src, []).append((a, dst))

B = 'boolean'
GRAPHS = {
    'nav_graph_proposal': ['proposalFragment', 'interstitialFragment'],
    'nav_graph_missions': ['missionsFragment'],
    'nav_graph_chat': ['chatFragment'],
    'nav_graph_profile': ['profileFragment', 'myProfileFragment'],
    'nav_graph_signup': ['signupPrivacyFragment', 'signupSwornStatementFragment', 'signupStepsFragment', 'signupMailFragment', 'signupPhoneFragment',
                         'signupNameFragment', 'signupSexFragment', 'signupBirthdayFragment', 'signupBlockedFragment', 'signupNationalityFragment',
                         'signupPaperTypeFragment', 'signupExpirationDateFragment', 'signupUploadFragment', 'signupFreelanceFragment',
                         'signupMarketingProvenanceFragment', 'signupMarketingSponsorFragment', 'signupHardskillsFragment', 'signupAddressFragment',
                         'signupAddressConfirmationFragment', 'signupQuestionsFragment', 'signupCheckPoolFragment', 'signupPoolResultFragment',
                         'signupInterviewScheduleFragment', 'signupInterviewSummaryFragment', 'signupInterviewVideoFragment', 'signupPoolOpenNoMoreSlotFragment'],
    'nav_graph_onboarding': ['onboardingReadyFragment', 'onboardingStepsSummaryFragment', 'onboardingFullscreenProfilePictureFragment',
                             'onboardingBriefProfilePictureFragment', 'onboardingCropProfilePictureFragment', 'onboardingSiretQuestionFragment',
                             'onboardingSiretInfosFragment', 'onboardingSiretFillFragment', 'onboardingSiretHiddenFragment', 'onboardingUploadFragment',
                             'onboardingNationalityFragment', 'onboardingPaperTypeFragment', 'onboardingExpirationDateFragment', 'updateContractFragment',
                             'onboardingSpContractPresentationFragment', 'onboardingSpContractFragment', 'onboardingInsurancePresentationFragment',
                             'insuranceContractFragment', 'insuranceCongratsFragment', 'onboardingEndingFragment'],
    'nav_graph_startup': ['startupContractInfosFragment', 'startupContractWebviewFragment'],
    'nav_graph_job_offer': ['shiftQuestionFragment', 'shiftChoiceFragment', 'questionFragment', 'slotsFragment', 'chooseRoleFragment',
                            'proposalConfirmationFragment', 'hoursConfirmationFragment', 'congratsFragment', 'waitingFragment'],
    'nav_graph_mission_detail': ['missionDetailFragment', 'autoStaffFragment', 'backupAcceptationFragment', 'backupConfirmationFragment',
                                 'finalizationFragment', 'missionBillingContestFragment', 'missionBillingContestExplanationFragment',
                                 'missionBillingSummaryFragment', 'missionWebviewFragment', 'modalAdditionalInfoFragment'],
    'nav_graph_bottom_sheet_feedback': ['bottomSheetFeedbackRatingFragment', 'bottomSheetFeedbackFeelingFragment', 'bottomSheetFeedbackCommentFragment'],
    'nav_graph_bottom_sheet_hard_skills': ['hardSkillsFieldFragment', 'hardSkillFieldSchoolSearchFragment', 'hardSkillsFieldSchoolYearsFragment',
                                           'hardSkillsAttestationFragment', 'hardSkillsUploadFragment', 'hardSkillsExperienceIntroductionFragment',
                                           'hardSkillsExperienceTypeFragment', 'hardSkillsExperienceCustomerNameFragment', 'hardSkillsExperienceDurationFragment'],
    'nav_graph_profile_picture': ['fullscreenProfilePictureFragment', 'briefProfilePictureFragment', 'cropProfilePictureFragment'],
    'nav_graph_siret': ['siretFillFragment', 'updateContractFragment', 'onboardingSpContractFragment', 'onboardingSiretHiddenFragment', 'onboardingUploadFragment'],
    'nav_graph_insurance': ['insurancePresentationFragment', 'insuranceContractFragment', 'insuranceCongratsFragment'],
    'nav_graph_invoice': ['invoiceListFragment', 'invoiceDetailFragment'],
    'nav_graph_add_location': ['searchLocationFragment', 'nameLocationFragment'],
    'nav_graph_balance_transfer': ['transferRequestFragment', 'transferRequestConfirmationFragment'],
}
ARGS = {  # arguments the code reads from the bundle of a tab's start destination (deep links, push)
    'proposalFragment': [('arg_from_notification', B, 'false')],
    'missionsFragment': [('arg_user_job_id', 'integer', '0'), ('arg_job_id', 'integer', '0'), ('arg_action', 'string', '')],
    'chatFragment': [('id', 'long', '0L')],
    'profileFragment': [('arg_should_display_balance', B, 'false'), ('arg_should_display_feedback', B, 'false'),
                        ('arg_intercom_conv_id', 'string', '@null')],
}
LINKS = {
    'missionsFragment': ['ralsavio://user_job/{arg_user_job_id}', 'ralsavio://user_job/{arg_user_job_id}/quiz'],
    'profileFragment': ['ralsavio://profile', 'ralsavio://balance', 'ralsavio://customers_feedback', 'ralsavio://hardskills'],
}

for g, dests in GRAPHS.items():
    dests = list(dests)
    i = 0
    while i < len(dests):  # pull in every destination an action of the graph leads to
        for _, dst in actions.get(dests[i], []):
            if dst not in dests:
                dests.append(dst)
        i += 1
    x = ['<?xml version="1.0" encoding="utf-8"?>\n<navigation xmlns:android="http://schemas.android.com/apk/res/android"\n'
         '    xmlns:app="http://schemas.android.com/apk/res-auto"\n    android:id="@+id/%s"\n    app:startDestination="@+id/%s">\n' % (g, dests[0])]
    for d in dests:
        x.append('\n    <fragment\n        android:id="@+id/%s"\n        android:name="%s">\n' % (d, cls(d)))
        for name, typ, default in ARGS.get(d, []):
            nullable = '\n            app:nullable="true"' if default == '@null' else ''
            x.append('        <argument\n            android:name="%s"\n            app:argType="%s"%s\n            android:defaultValue=%s/>\n'
                     % (name, typ, nullable, '"%s"' % default))
        for link in LINKS.get(d, []):
            x.append('        <deepLink app:uri="%s"/>\n' % link)
        for a, dst in sorted(actions.get(d, [])):
            x.append('        <action\n            android:id="@+id/%s"\n            app:destination="@+id/%s"/>\n' % (a, dst))
        x.append('    </fragment>\n')
    x.append('</navigation>\n')
    open(os.path.join(OUT, g + '.xml'), 'w').write(''.join(x))

open('src/main/res/values/navigation.xml', 'w').write(
    '<?xml version="1.0" encoding="utf-8"?>\n<!-- Debian\'s aapt (v1) has no res/navigation folder: each graph is res/xml/<name>.xml and\n'
    '     R.navigation.<name> a reference to it (Resources.getXml follows the reference). -->\n<resources>\n'
    + ''.join('    <item type="navigation" name="%s">@xml/%s</item>\n' % (g, g) for g in sorted(GRAPHS)) + '</resources>\n')
