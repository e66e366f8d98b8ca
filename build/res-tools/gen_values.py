#!/usr/bin/env python3
"""One-off generator of the plain resources (values, drawables, anim, menu, mipmap, xml) from the
first commit's R pieces and the code's reads. usage: gen_values.py PIECES.json USED.json STRSCAN.json
(made by the helpers beside it); writes into src/main/res. Output was reviewed by hand."""
import json, os, re, sys, hashlib, colorsys
from xml.sax.saxutils import escape

P = json.load(open(sys.argv[1]))
U = json.load(open(sys.argv[2]))
S = json.load(open(sys.argv[3]))
RES = 'src/main/res'


def w(path, text):
    path = os.path.join(RES, path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write(text)


HDR = '<?xml version="1.0" encoding="utf-8"?>\n'


def names(t):
    return sorted(set(P.get(t, {})) | set(U.get(t, [])))


# ---------------------------------------------------------------- public.xml (pins)
TYPEMAP = {'ViewIds': 'id'}
pub = []
for t, entries in sorted(P.items()):
    if t in ('styleable', 'anim', 'attr'):
        # aapt v1 requires attr to be the package's first type (0x7f01): anim (0x7f01) and attr
        # (0x7f04) of the first commit cannot keep their values, so neither type is pinned.
        continue
    for n, v in sorted(entries.items(), key=lambda x: x[1]):
        if t == 'style' and (n.startswith('RalsaVio_') or n == 'Base_Theme_App'):
            n = n.replace('_', '.')  # the style RalsaVio.Starting is the field RalsaVio_Starting
        pub.append('    <public type="%s" name="%s" id="0x%08x"/>' % (TYPEMAP.get(t, t), n, v))
# attrs that only the styleable arrays name (their ids come from R.9 styleable)
w('values/public.xml', HDR + '<!-- Pins the first commit\'s resource ids (R.java, R.2.java .. R.9.java). -->\n<resources>\n' + '\n'.join(pub) + '\n</resources>\n')

# ---------------------------------------------------------------- ids
ids = names('ViewIds')
w('values/ids.xml', HDR + '<resources>\n' + ''.join('    <item type="id" name="%s"/>\n' % i for i in ids) + '</resources>\n')

# ---------------------------------------------------------------- colors
NAMED = {
    'black': '#000000', 'white': '#FFFFFF', 'transparent': '#00000000', 'silver': '#C0C0C0',
    'gray': '#808080', 'tealish': '#24B3A8', 'armyGreen': '#2E3B2C', 'warmPink': '#F25C78',
    'gainsboro': '#DCDCDC', 'whiteSmoke': '#F5F5F5', 'lavender': '#E6E6FA', 'squash': '#F2A93B',
    'montana': '#393939', 'dawn': '#A6A29A', 'tundora': '#4A4A4A', 'doveGray': '#6D6D6D',
    'silverChalice': '#A8A8A8', 'lightLavender': '#EDE7F6', 'christalle': '#3B0F6E',
    'hintOfRed': '#FBF7F7', 'offWhite': '#FAF9F6', 'Manatee': '#8D90A1', 'Persimmon': '#FF6B4A',
    'alabaster': '#FAFAFA', 'alto': '#D8D8D8', 'mercury': '#E5E5E5', 'gallery': '#EFEFEF',
    'iron': '#D4D7D9', 'nobel': '#B7B7B7', 'jumbo_11': '#1C86868A', 'systemRed': '#FF3B30',
    'persianRed': '#CC3333', 'emerald': '#50C878', 'dodgerBlue': '#1E90FF', 'brightSun': '#FED33C',
    'goldTips': '#E2B227', 'easternBlue': '#1E9AB0', 'violetRed': '#F7468A', 'lightPink': '#FFB6C1',
    'platinum': '#E5E4E2', 'wildSand': '#F4F4F4', 'pampas': '#F4F2EE', 'athensGray': '#EEF0F3',
    'mischka': '#D1D2DB', 'puertoRico': '#3FC1A5', 'iceberg': '#DAF4F0', 'geraldine': '#FB8989',
    'contessa': '#C6726B', 'lola': '#DFCFDB', 'paleMauve': '#C6A4A4', 'cottonCandy': '#FFBCD9',
    'hawkesBlue': '#D4E2FC', 'aquamarineBlue': '#6FD8E5', 'greenSmoke': '#A4AF6E',
    'greenWhite': '#E8EBE0', 'hintOfGreen': '#E6FFE9', 'clearCamel': '#C19A6B',
    'loadingGray': '#E0E0E0', 'sonicSilver': '#757575', 'bright_gray': '#EBECF0',
    'ic_launcher_background': '#24B3A8', 'cta_confirm_button': '#24B3A8',
}


def hashcolor(name):
    h = int(hashlib.md5(name.encode()).hexdigest()[:6], 16)
    r, g, b = colorsys.hls_to_rgb((h % 360) / 360.0, 0.45 + (h >> 9) % 20 / 100.0, 0.55)
    return '#%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def color_of(name):
    if name in NAMED:
        return NAMED[name]
    m = re.match(r'(black|white)_alpha_(\d+)$', name)
    if m:
        return '#%02X%s' % (round(int(m.group(2)) * 2.55), 'FFFFFF' if m.group(1) == 'white' else '000000')
    m = re.match(r'([a-zA-Z]+?)_?(\d+)$', name)
    if m and m.group(1) in NAMED and len(NAMED[m.group(1)]) == 7:
        a = int(m.group(2))
        return '#%02X%s' % (round(min(a, 100) * 2.55), NAMED[m.group(1)][1:])
    return hashcolor(name)


colors = names('color')
plain, sel = [], []
for c in colors:
    (sel if c.startswith('selector_') else plain).append(c)
w('values/colors.xml', HDR + '<resources>\n' + ''.join('    <color name="%s">%s</color>\n' % (c, color_of(c)) for c in plain) + '</resources>\n')
SEL_STATES = {'selector_cta_color': ('enabled', 'tealish', 'silver'), 'selector_cta_color2': ('enabled', 'armyGreen', 'gainsboro'),
              'selector_cta_color_error': ('enabled', 'warmPink', 'silver'), 'selector_cta_color_not_deactivate': ('enabled', 'tealish', 'tealish'),
              'selector_hint_years': ('selected', 'armyGreen', 'silver'), 'selector_like_filter_thumb_icon_color': ('checked', 'white', 'silver'),
              'selector_like_filter_track_color': ('checked', 'tealish', 'gainsboro')}
for c in sel:
    st, on, off = SEL_STATES.get(c, ('selected', 'tealish', 'silver'))
    w('color/%s.xml' % c, HDR + '<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
      '    <item android:color="@color/%s" android:state_%s="true"/>\n    <item android:color="@color/%s"/>\n</selector>\n' % (on, st, off))

# ---------------------------------------------------------------- dimens
def dimen_of(n):
    if re.search(r'text_size|_text$|auto_size|size_time_text|amount_size', n):
        return {'auto_size_min': '10sp', 'auto_size_max': '30sp', 'auto_size_medium': '20sp', 'auto_size_question_max': '24sp'}.get(n, '14sp')
    if 'elevation' in n or 'translation_z' in n:
        return '4dp'
    if 'radius' in n:
        return '8dp'
    if re.search(r'stroke|border_little|separator_height|line', n):
        return '1dp'
    if 'border_big' in n:
        return '3dp'
    if re.search(r'picture_size|logo_company|profile_header_button_size|camera_capture_button$|check_box_image_size', n):
        return '56dp'
    if re.search(r'star_size|tick_size|_size$', n):
        return '24dp'
    if re.search(r'bg_height_max', n):
        return '240dp'
    if re.search(r'bg_height_medium', n):
        return '180dp'
    if re.search(r'bg_height_min', n):
        return '120dp'
    if re.search(r'maps_height|placeholder_height|quiz_height|header_height|search_view_height|button_height|marketing_height|item_height|recycler_item_62', n):
        return '62dp' if 'recycler_item_62' in n else '48dp'
    if re.search(r'width', n):
        return '160dp'
    m = re.search(r'_(\d+)$', n)
    if m:
        return m.group(1) + 'dp'
    if re.search(r'offset', n):
        return '0dp'
    if re.search(r'big', n):
        return '24dp'
    if re.search(r'small|very_small', n):
        return '8dp'
    if 'padding' in n:
        return '12dp'
    return '16dp'


w('values/dimens.xml', HDR + '<resources>\n' + ''.join('    <dimen name="%s">%s</dimen>\n' % (d, dimen_of(d)) for d in names('dimen')) + '</resources>\n')

# ---------------------------------------------------------------- strings
SPECIAL = {
    'app_name': 'RalsaVio',
    'default_notification_channel_id': 'ralsavio_default_channel',
    'time_format_date': 'yyyy-MM-dd',
    'time_format_without_leading_zero': 'H:mm',
    'time_format_without_min_and_leading_zero': "H'h'",
    'time_h': '%1$sh', 'time_h_min': '%1$sh%2$s', 'time_min': '%1$s min', 'time_mins': '%1$s mins',
    'job_details_date_yesterday': "'yesterday at' HH:mm",
    'job_details_date_today': "'today at' HH:mm",
    'job_details_date_tomorrow': "'tomorrow at' HH:mm",
    'job_details_date_this_week': "EEEE 'at' HH:mm",
    'job_details_date_this_year': 'EEEE d MMMM',
    'job_details_date_other': 'EEEE d MMMM yyyy',
}
ABBR = {'cta': '', 'sp': '', 'tel': 'phone', 'decla': 'declared', 'infos': 'info', 'uptitle': 'title',
        'siret': 'SIRET', 'iban': 'IBAN', 'kbis': 'Kbis', 'qa': 'Q&A', 'pdf': 'PDF', 'id': 'ID',
        'kpi': 'KPI', 'letsgo': "let's go", 'ok': 'OK', 'onspot': 'on-site', 'popup': '', 'bg': ''}


def text_of(name, nargs):
    if name in SPECIAL:
        return SPECIAL[name]
    if name.startswith('remote_config_'):
        return name[len('remote_config_'):]
    base = re.sub(r'_(male|female)$', '', name)
    words = [ABBR.get(x, x) for x in base.split('_')]
    words = [x for x in words if x]
    t = ' '.join(words) or name
    t = t[0].upper() + t[1:]
    if nargs > 0:
        t += ': ' + ' '.join('%%%d$s' % (i + 1) for i in range(nargs))
    return t


def nargs_of(counts):
    pos = [c for c in counts if c > 0]
    if not pos:
        return 0
    best = max(set(pos), key=lambda c: (pos.count(c), -c))
    return best


def xml_text(t):
    t = escape(t).replace("'", "\\'").replace('"', '\\"')
    if t.startswith('@') or t.startswith('?'):
        t = '\\' + t
    return t


snames = sorted(set(P['string']) | set(S['string']))
out = []
for n in snames:
    t = text_of(n, nargs_of(S['string'].get(n, [])))
    fmt = '' if '%' in t else ''
    if '%' in t and not re.search(r'%\d\$s', t):
        fmt = ' formatted="false"'
    out.append('    <string name="%s"%s>%s</string>\n' % (n, fmt, xml_text(t)))
w('values/strings.xml', HDR + '<!-- Plain texts derived from each name; %N$s where the code formats. -->\n<resources>\n' + ''.join(out) + '</resources>\n')

# plurals
pl = []
for n in names('plurals'):
    k = nargs_of(S['plurals'].get(n, []))
    t = text_of(n, 0)
    one = t + (' %1$s' if k else '')
    other = t + (' %1$s' if k else '')
    pl.append('    <plurals name="%s">\n        <item quantity="one">%s</item>\n        <item quantity="other">%s</item>\n    </plurals>\n' % (n, xml_text(one), xml_text(other)))
w('values/plurals.xml', HDR + '<resources>\n' + ''.join(pl) + '</resources>\n')

# arrays
arr = HDR + '<resources>\n'
for n in names('array'):
    if n.startswith('com_google_android_gms_fonts_certs'):
        arr += '    <array name="%s">\n    </array>\n' % n
    elif n.startswith('default_profile_picture_'):
        g = n[-1]
        arr += '    <string-array name="%s">\n' % n + ''.join('        <item>default_avatar_%s_%d</item>\n' % (g, i) for i in range(1, 4)) + '    </string-array>\n'
    elif n == 'quiz_smile_face':
        arr += '    <array name="%s">\n        <item>@drawable/img_smile_face</item>\n        <item>@drawable/img_smiling</item>\n        <item>@drawable/img_woot</item>\n    </array>\n' % n
    elif n == 'quiz_sad_face':
        arr += '    <array name="%s">\n        <item>@drawable/img_cry</item>\n        <item>@drawable/img_fearful_big</item>\n        <item>@drawable/img_no_expression</item>\n    </array>\n' % n
    else:
        arr += '    <array name="%s">\n    </array>\n' % n
w('values/arrays.xml', arr + '</resources>\n')

# ---------------------------------------------------------------- drawables
def shape(color, size=None, oval=False, radius=None, stroke=None):
    s = '<shape xmlns:android="http://schemas.android.com/apk/res/android"%s>\n' % (' android:shape="oval"' if oval else '')
    s += '    <solid android:color="%s"/>\n' % color
    if radius:
        s += '    <corners android:radius="%s"/>\n' % radius
    if stroke:
        s += '    <stroke android:width="1dp" android:color="%s"/>\n' % stroke
    if size:
        s += '    <size android:width="%s" android:height="%s"/>\n' % (size, size)
    return s + '</shape>\n'


def drawable_color(n):
    for key, col in [('tealish', '@color/tealish'), ('warm_pink', '@color/warmPink'), ('army_green', '@color/armyGreen'),
                     ('squash', '@color/squash'), ('white', '@color/white'), ('black', '@color/black'),
                     ('grey', '@color/gray'), ('silver', '@color/silver'), ('gainsboro', '@color/gainsboro'),
                     ('lavender', '@color/lavender'), ('hint_of_red', '@color/hintOfRed'), ('red', '@color/persianRed'),
                     ('green', '@color/emerald'), ('gold', '@color/goldTips'), ('blue', '@color/easternBlue'),
                     ('pampas', '@color/pampas'), ('white_smoke', '@color/whiteSmoke')]:
        if key in n:
            return col
    return color_of('drawable_' + n)


def selector(n, state):
    on = '#24B3A8'
    off = '#C0C0C0'
    return (HDR + '<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
            '    <item android:state_%s="true">\n        %s    </item>\n    <item>\n        %s    </item>\n</selector>\n'
            % (state, shape(on, '24dp' if n.startswith('ic_') else None).replace('\n', '\n        ').rstrip(' '),
               shape(off, '24dp' if n.startswith('ic_') else None).replace('\n', '\n        ').rstrip(' ')))


for n in names('drawable'):
    if 'selector' in n or n in ('dot_selector',):
        state = 'checked' if re.search(r'check|toggle|like|customer', n) else ('enabled' if re.search(r'cta|arrow|text_next|camera', n) else 'selected')
        w('drawable/%s.xml' % n, selector(n, state))
    elif n.startswith(('ic_', 'img_', 'f1', 'f2', 'f3', 'f4', 'f5', 'm1', 'm2', 'm3', 'm4', 'brief_profile_picture_step', 'logo', 'other_logo', 'splash_logo', 'stream_ic', 'circle', 'dot_', 'notification_red', 'thumb_')):
        size = '24dp' if n.startswith(('ic_', 'dot_', 'thumb_', 'stream_ic', 'notification_red')) else '96dp'
        if n.startswith(('ic_', 'thumb')) and not n.startswith('ic_stripes'):
            size = '24dp'
        oval = n.startswith(('dot_', 'circle', 'thumb_', 'notification_red', 'f', 'm')) and not n.startswith('ic_')
        w('drawable/%s.xml' % n, HDR + shape(drawable_color(n), size, oval=oval))
    elif n.startswith(('line_', 'divider', 'separator')):
        w('drawable/%s.xml' % n, HDR + shape(drawable_color(n), None).replace('</shape>', '    <size android:height="1dp"/>\n</shape>'))
    elif n.startswith(('border', 'bottom_sheet_border', 'card_proposal', 'code_form', 'input_', 'item_link', 'kpi_', 'layout_travel',
                       'profile_header_border', 'missions_tab_selected', 'cta_', 'bg_', 'background_', 'shape_', 'snack_msg', 'list_popup',
                       'question_cancel', 'shimmer', 'block_', 'job_detail', 'overlay', 'tab_indicator', 'cursor')):
        w('drawable/%s.xml' % n, HDR + shape(drawable_color(n), None, radius='8dp',
                                             stroke='@color/gainsboro' if 'border' in n else None))
    elif n.startswith(('progress_bar',)):
        w('drawable/%s.xml' % n, HDR + '<layer-list xmlns:android="http://schemas.android.com/apk/res/android">\n'
          '    <item android:id="@android:id/background">\n        <shape><solid android:color="@color/gainsboro"/><corners android:radius="4dp"/></shape>\n    </item>\n'
          '    <item android:id="@android:id/progress">\n        <clip><shape><solid android:color="@color/tealish"/><corners android:radius="4dp"/></shape></clip>\n    </item>\n</layer-list>\n')
    elif n.startswith('layerlist'):
        w('drawable/%s.xml' % n, HDR + '<layer-list xmlns:android="http://schemas.android.com/apk/res/android">\n'
          '    <item>\n        <shape><solid android:color="@color/black_alpha_20"/></shape>\n    </item>\n'
          '    <item android:drawable="@drawable/ic_play" android:gravity="center"/>\n</layer-list>\n')
    else:
        w('drawable/%s.xml' % n, HDR + shape(drawable_color(n), None, radius='4dp'))

# ---------------------------------------------------------------- mipmap
for n in names('mipmap'):
    w('mipmap/%s.xml' % n, HDR + shape('@color/ic_launcher_background', '48dp', oval=n.endswith('round')))

# ---------------------------------------------------------------- anim / interpolator
ANIM = {
    'bounce': '<scale xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXScale="0.8" android:toXScale="1.0" android:fromYScale="0.8" android:toYScale="1.0" android:pivotX="50%" android:pivotY="50%" android:interpolator="@android:anim/bounce_interpolator"/>',
    'frag_fade_enter': '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="0.0" android:toAlpha="1.0"/>',
    'frag_fade_exit': '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="1.0" android:toAlpha="0.0"/>',
    'item_animation_from_bottom': '<set xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300">\n    <translate android:fromYDelta="50%" android:toYDelta="0"/>\n    <alpha android:fromAlpha="0" android:toAlpha="1"/>\n</set>',
    'slide_bottom_in': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromYDelta="100%p" android:toYDelta="0"/>',
    'slide_bottom_out': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromYDelta="0" android:toYDelta="100%p"/>',
    'slide_down': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromYDelta="-100%" android:toYDelta="0"/>',
    'slide_up': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromYDelta="100%" android:toYDelta="0"/>',
    'slide_left_in': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="100%p" android:toXDelta="0"/>',
    'slide_left_out': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="0" android:toXDelta="-100%p"/>',
    'slide_right_in': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="-100%p" android:toXDelta="0"/>',
    'slide_right_out': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="0" android:toXDelta="100%p"/>',
    'stay': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="0" android:toXDelta="0"/>',
    'grid_layout_animation_from_bottom': '<gridLayoutAnimation xmlns:android="http://schemas.android.com/apk/res/android" android:animation="@anim/item_animation_from_bottom" android:animationOrder="normal" android:columnDelay="15%" android:rowDelay="15%" android:direction="top_to_bottom"/>',
}
for n in names('anim'):
    w('anim/%s.xml' % n, HDR + ANIM[n] + '\n')
w('interpolator/decelerate_cubic.xml', HDR + '<decelerateInterpolator xmlns:android="http://schemas.android.com/apk/res/android" android:factor="1.5"/>\n')
