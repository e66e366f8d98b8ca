#!/usr/bin/env python3
"""One-off generator of styles.xml, themes.xml, attrs.xml, the menu and res/xml from the R pieces.
usage: gen_styles.py PIECES.json ; writes into src/main/res. Output was reviewed by hand."""
import json, os, re, sys

P = json.load(open(sys.argv[1]))
RES = 'src/main/res'
HDR = '<?xml version="1.0" encoding="utf-8"?>\n'
colors = set(P['color'])


def w(path, text):
    path = os.path.join(RES, path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write(text)


def col(c):
    for cand in (c[0].lower() + c[1:], c):
        if cand in colors:
            return '@color/' + cand
    return None


FONTS = {'SFPDB': ('sans-serif', 'bold'), 'SFPDR': ('sans-serif', 'normal'), 'SFPD': ('sans-serif', 'bold'),
         'SFPRB': ('sans-serif', 'bold'), 'SFPRH': ('sans-serif-black', 'bold'), 'SFPTB': ('sans-serif', 'bold'),
         'SFPTH': ('sans-serif-black', 'bold'), 'SFPTM': ('sans-serif-medium', 'normal'),
         'SFPTR': ('sans-serif', 'normal'), 'SFPTSB': ('sans-serif-medium', 'bold'), 'SFPT': ('sans-serif', 'normal')}


def items(d):
    return ''.join('        <item name="%s">%s</item>\n' % kv for kv in d)


def text_style(size, font, color=None):
    fam, st = FONTS[font]
    it = [('android:textSize', '%ssp' % size), ('android:fontFamily', fam), ('android:textStyle', st)]
    if color:
        it.append(('android:textColor', color))
    return it


styles = {}  # name -> (parent, items)
for n in sorted(P['style']):
    m = re.match(r'Text(\d+)(SFP(?:DB|DR|RB|RH|TB|TH|TM|TR|TSB|D|T))([A-Z]\w*)?$', n)
    if m:
        c = col(m.group(3)) if m.group(3) else None
        styles[n] = (None, text_style(m.group(1), m.group(2), c))
        continue
    if n.startswith('SFPro'):
        bold = re.search(r'Bold|Heavy|SemiBold', n)
        styles[n] = (None, [('android:fontFamily', 'sans-serif-medium' if 'Medium' in n or 'SemiBold' in n else 'sans-serif'),
                            ('android:textStyle', 'bold' if bold else 'normal')])
        continue

# themes and named families
T = {
    'Base_Theme_App': ('Base.Theme.App', 'AppTheme', []),
    'RalsaVio': ('RalsaVio', 'AppTheme', []),
    'RalsaVio_Starting': ('RalsaVio.Starting', 'Theme.SplashScreen', [
        ('windowSplashScreenBackground', '@color/tealish'),
        ('windowSplashScreenAnimatedIcon', '@drawable/splash_logo_foreground'),
        ('postSplashScreenTheme', '@style/RalsaVio')]),
    'AppBottomSheetDialogTheme': ('AppBottomSheetDialogTheme', 'Theme.MaterialComponents.Light.BottomSheetDialog', [
        ('bottomSheetStyle', '@style/AppModalStyle'), ('android:windowIsFloating', 'false'),
        ('android:windowSoftInputMode', 'adjustResize'), ('android:statusBarColor', '@android:color/transparent')]),
    'AppBottomSheetDialogThemeComment': ('AppBottomSheetDialogThemeComment', 'AppBottomSheetDialogTheme', [('bottomSheetStyle', '@style/AppModalStyleComment')]),
    'AppBottomSheetDialogThemeReport': ('AppBottomSheetDialogThemeReport', 'AppBottomSheetDialogTheme', [('bottomSheetStyle', '@style/AppModalStyleReport')]),
    'AppModalStyle': ('AppModalStyle', 'Widget.MaterialComponents.BottomSheet.Modal', [('android:background', '@drawable/bottom_sheet_border')]),
    'AppModalStyleComment': ('AppModalStyleComment', 'AppModalStyle', [('android:background', '@drawable/bottom_sheet_border_hint_of_red')]),
    'AppModalStyleReport': ('AppModalStyleReport', 'AppModalStyle', [('android:background', '@drawable/bottom_sheet_border_lavender')]),
    'DialogAnimation': ('DialogAnimation', None, [('android:windowEnterAnimation', '@anim/slide_up'), ('android:windowExitAnimation', '@anim/slide_down')]),
    'EditTextThemeOverlay': ('EditTextThemeOverlay', 'ThemeOverlay.AppCompat', [('colorControlNormal', '@color/silver'), ('colorControlActivated', '@color/tealish')]),
    'HelperTextAppearance': ('HelperTextAppearance', 'TextAppearance.AppCompat.Small', [('android:textColor', '@color/warmPink')]),
    'HintText': ('HintText', 'TextAppearance.AppCompat.Small', [('android:textColor', '@color/silver')]),
    'Badge': ('Badge', None, [('android:background', '@drawable/bg_badge'), ('android:textColor', '@color/white'), ('android:textSize', '11sp'), ('android:gravity', 'center')]),
    'CtaLoader': ('CtaLoader', 'Widget.AppCompat.ProgressBar', [('android:indeterminateTint', '@color/white')]),
    'CtaLoaderRight': ('CtaLoaderRight', 'CtaLoader', []),
    'NavigationCtaLoader': ('NavigationCtaLoader', 'Widget.AppCompat.ProgressBar', [('android:indeterminateTint', '@color/tealish')]),
    'MotivationBar': ('MotivationBar', 'Widget.AppCompat.ProgressBar.Horizontal', [('android:progressDrawable', '@drawable/progress_bar_motivation')]),
    'MotivationEmoji': ('MotivationEmoji', None, [('android:background', '@drawable/background_motivation_emoji'), ('android:textSize', '20sp')]),
    'MotivationEmojiActive': ('MotivationEmojiActive', 'MotivationEmoji', [('android:alpha', '1.0')]),
    'MotivationEmojiInactive': ('MotivationEmojiInactive', 'MotivationEmoji', [('android:alpha', '0.4')]),
    'ScrollWithFade': ('ScrollWithFade', None, [('android:requiresFadingEdge', 'vertical'), ('android:fadingEdgeLength', '@dimen/scroll_fading_edge_length')]),
    'HorizontalScrollWithFade': ('HorizontalScrollWithFade', None, [('android:requiresFadingEdge', 'horizontal'), ('android:fadingEdgeLength', '@dimen/scroll_fading_edge_length')]),
    'BaseScroll': ('BaseScroll', None, [('android:fillViewport', 'true'), ('android:scrollbars', 'none')]),
    'ProgressButton': ('ProgressButton', None, [('android:textColor', '@color/white'), ('backgroundColor', '@color/tealish')]),
}
for key, (name, parent, it) in T.items():
    styles[key] = (parent, it, name)
for bg in [n for n in P['style'] if n.startswith('RalsaVio_') and n.endswith('Background')]:
    c = bg[len('RalsaVio_'):-len('Background')]
    styles[bg] = ('RalsaVio', [('android:windowBackground', col(c) or '@color/white')] if c != 'no' else
                  [('android:windowBackground', '@android:color/transparent'), ('android:windowIsTranslucent', 'true')], 'RalsaVio.' + bg[len('RalsaVio_'):])

BUTTON = {'Cta': ('@drawable/cta_tealish_background', '@color/white'), 'CtaArmyGreenConfirmButton': ('@drawable/cta_army_green_border_rounded', '@color/white'),
          'CtaGreyConfirmButton': ('@drawable/cta_grey_rounded', '@color/black'), 'CtaRedConfirmButton': ('@drawable/cta_warm_pink_background', '@color/white'),
          'CtaSandConfirmButton': ('@drawable/cta_pampas_border', '@color/armyGreen'), 'CtaYellowConfirmButton': ('@drawable/cta_squash_background', '@color/armyGreen'),
          'CtaInactiveButton': ('@drawable/cta_inactive_background', '@color/silver'), 'CtaCancelButton': ('@drawable/cta_white_border', '@color/armyGreen'),
          'CtaGreyBlackText': ('@drawable/cta_grey_rounded', '@color/black'), 'CtaTealishWhiteText': ('@drawable/cta_tealish_background', '@color/white'),
          'LoginCtaError': ('@drawable/cta_warm_pink_background', '@color/white'), 'ModalCtaChoiceDecline': ('@drawable/cta_white_border', '@color/warmPink'),
          'ModalCtaChoiceCancel': ('@drawable/cta_white_border', '@color/silver')}
for n in sorted(P['style']):
    if n in styles:
        continue
    if n.startswith(('Cta', 'LoginCta', 'ModalCta', 'NavigationCta', 'LinkCta')):
        bg, tc = BUTTON.get(n, BUTTON['Cta'])
        if n.startswith(('NavigationCta', 'LinkCta')):
            bg, tc = '@android:color/transparent', '@color/tealish'
        if n.startswith('ModalCta') and n not in BUTTON:
            bg, tc = '@drawable/cta_white_border', '@color/armyGreen'
        styles[n] = ('Widget.AppCompat.Button.Borderless', [('android:background', bg), ('android:textColor', tc), ('android:textSize', '15sp'),
                                                           ('android:textAllCaps', 'false'), ('android:minHeight', '@dimen/cta_confirm_button_height')])
    elif re.search(r'Switch', n):
        styles[n] = ('Widget.AppCompat.CompoundButton.Switch', [('colorControlActivated', '@color/tealish')])
    elif re.search(r'Title|Subtitle|Information|Message|Placeholder|Name|Status|City|Date|Amount|Question|Element|Category|Notification|Text|SmsCode', n):
        big = 20 if 'Title' in n else (18 if re.search(r'Placeholder18|Amount', n) else (20 if 'Placeholder20' in n else 15))
        c = '@color/warmPink' if re.search(r'Error|Bad|Wrong', n) else ('@color/silver' if re.search(r'Subtitle|Information|Empty|Grey|Placeholder', n) else '@color/armyGreen')
        styles[n] = (None, [('android:textSize', '%dsp' % big), ('android:textColor', c)] + ([('android:textStyle', 'bold')] if 'Title' in n else []))
    elif re.search(r'BottomSheet|Modal|Card|Container|Logo|Indicator|Image|Content|Team|Feedback', n):
        it = [('android:padding', '@dimen/bottom_sheet_horizontal_padding')] if 'BottomSheet' in n or n == 'Modal' else []
        if 'Card' in n or 'Container' in n:
            it = [('android:background', '@drawable/card_proposal_border')]
        if 'Logo' in n or 'Image' in n:
            it = [('android:scaleType', 'centerCrop')]
        styles[n] = (None, it)
    else:
        styles[n] = (None, [])

out = [HDR, '<!-- Plain styles; each Text<size><font><colour> style is its size, weight and colour. -->\n<resources>\n']
out.append('    <style name="AppTheme" parent="Theme.MaterialComponents.Light.NoActionBar">\n' + items([
    ('colorPrimary', '@color/tealish'), ('colorPrimaryDark', '@color/armyGreen'), ('colorAccent', '@color/tealish'),
    ('colorOnPrimary', '@color/white'), ('colorSecondary', '@color/warmPink'),
    ('android:windowBackground', '@color/white'), ('android:textColorPrimary', '@color/armyGreen'),
    ('materialSwitchStyle', '@style/Widget.Material3.CompoundButton.MaterialSwitch'),
    ('bottomSheetDialogTheme', '@style/AppBottomSheetDialogTheme')]) + '    </style>\n')
for key in sorted(styles):
    v = styles[key]
    parent, it = v[0], v[1]
    name = v[2] if len(v) > 2 else key
    p = ' parent="%s"' % parent if parent else (' parent=""' if '.' in name else '')
    out.append('    <style name="%s"%s>\n%s    </style>\n' % (name, p, items(it)))
out.append('</resources>\n')
w('values/styles.xml', ''.join(out))

# ---------------------------------------------------------------- attrs
w('values/attrs.xml', HDR + '''<resources>
    <attr name="textColorError" format="color"/>
    <declare-styleable name="ExpandableLayout">
        <attr name="expDuration" format="integer"/>
        <attr name="expExpandScrollTogether" format="boolean"/>
        <attr name="expLockClose" format="boolean"/>
        <attr name="expWithParentScroll" format="boolean"/>
        <attr name="intercomCanExpand" format="boolean"/>
    </declare-styleable>
    <declare-styleable name="HardSkillCompoundView">
        <attr name="spIcon" format="reference"/>
        <attr name="spTitle" format="string"/>
        <attr name="spTitleButton" format="string"/>
    </declare-styleable>
    <declare-styleable name="LinkUnderlineTextView">
        <attr name="android:text"/>
    </declare-styleable>
    <declare-styleable name="ProgressButtonView">
        <attr name="android:textColor"/>
        <attr name="android:text"/>
        <attr name="backgroundColor"/>
    </declare-styleable>
    <declare-styleable name="ReadMoreTextView">
        <attr name="readMoreColor" format="color"/>
        <attr name="readMoreMaxLine" format="integer"/>
        <attr name="readMoreText" format="string"/>
    </declare-styleable>
    <declare-styleable name="SlidableButton">
        <attr name="SlidableButtonBackgroundColor" format="color"/>
        <attr name="SlidableButtonBackgroundText" format="string"/>
    </declare-styleable>
    <declare-styleable name="StripesImageView">
        <attr name="imageRatio" format="string"/>
        <attr name="imageSrc" format="reference"/>
        <attr name="stripesWhite" format="boolean"/>
    </declare-styleable>
</resources>
''')

# ---------------------------------------------------------------- menu
w('menu/bottom_navigation_menu.xml', HDR + '''<menu xmlns:android="http://schemas.android.com/apk/res/android">
    <item android:id="@+id/navigation_menu_proposition" android:icon="@drawable/ic_proposition_selector" android:title="@string/navigation_proposal_title"/>
    <item android:id="@+id/navigation_menu_my_mission" android:icon="@drawable/ic_my_mission_selector" android:title="@string/navigation_mission_title"/>
    <item android:id="@+id/navigation_menu_chat" android:icon="@drawable/ic_chat_selector" android:title="@string/navigation_chat_title"/>
    <item android:id="@+id/navigation_menu_profile" android:icon="@drawable/ic_profil_selector" android:title="@string/navigation_profile_title"/>
</menu>
''')

# ---------------------------------------------------------------- xml
w('xml/backup_scheme.xml', HDR + '''<full-backup-content>
    <exclude domain="sharedpref" path="."/>
    <exclude domain="database" path="."/>
</full-backup-content>
''')
w('xml/network_security_config.xml', HDR + '''<network-security-config>
    <base-config cleartextTrafficPermitted="false"/>
    <!-- The local stand-in backend is reached over plain HTTP on the loopback address. -->
    <domain-config cleartextTrafficPermitted="true">
        <domain includeSubdomains="false">127.0.0.1</domain>
        <domain includeSubdomains="false">localhost</domain>
    </domain-config>
</network-security-config>
''')
w('xml/provider_paths.xml', HDR + '''<paths>
    <cache-path name="cache" path="."/>
    <files-path name="files" path="."/>
    <external-files-path name="external_files" path="."/>
</paths>
''')
for n in sorted(P['xml']):
    if n.startswith('scene_'):
        w('xml/%s.xml' % n, HDR + '<!-- A MotionScene without transitions: the layouts do not link it. -->\n'
          '<MotionScene xmlns:android="http://schemas.android.com/apk/res/android"\n'
          '    xmlns:motion="http://schemas.android.com/apk/res-auto"/>\n')
