#!/usr/bin/env python3
"""One-off generator of res/layout from the binding specs (bindings.py output) plus the layouts
that have no binding. usage: gen_layouts.py BIND.json ; writes src/main/res/layout. Reviewed by hand.

Shape of every layout: the root of the binding's root type; its views stacked in a vertical
LinearLayout (a ConstraintLayout helper - Guideline, Barrier, Group - stays a direct child of the
ConstraintLayout root); "<prefix>_container" containers hold the views whose ids share the prefix;
a NestedScrollView holds the views after it; big views (lists, pagers, web views, nav hosts) take
the remaining height."""
import json, os, re, sys

B = json.load(open(sys.argv[1]))
RES = 'src/main/res/layout'
os.makedirs(RES, exist_ok=True)
APP = 'http://schemas.android.com/apk/res-auto'
BIND2LAYOUT = {s['binding']: l for l, s in B.items()}

SHORT = {'android.view.View': 'View', 'android.widget.FrameLayout': 'FrameLayout', 'android.widget.LinearLayout': 'LinearLayout',
         'android.widget.ProgressBar': 'ProgressBar', 'android.widget.CheckBox': 'CheckBox', 'android.widget.ImageButton': 'ImageButton',
         'android.widget.TableLayout': 'TableLayout', 'android.widget.HorizontalScrollView': 'HorizontalScrollView',
         'android.widget.DatePicker': 'DatePicker', 'android.webkit.WebView': 'WebView', 'android.widget.TextView': 'TextView',
         'android.widget.ImageView': 'ImageView', 'android.widget.ScrollView': 'ScrollView', 'android.widget.RelativeLayout': 'RelativeLayout',
         'android.widget.SearchView': 'SearchView', 'android.widget.Button': 'Button', 'android.widget.EditText': 'EditText'}
CL = ('ConstraintLayout', 'MotionLayout', 'SavingMotionLayout')
HELPERS = ('Guideline', 'Barrier', 'Group')
BIG = ('RecyclerView', 'GridRecyclerView', 'ViewPager2', 'WebView', 'NestedScrollWebView', 'FragmentContainerView', 'PreviewView',
       'CropImageView', 'MessageListView', 'ChannelListView', 'OverlayCameraPreview', 'SwipeRefreshLayout')
CONTAINERS = ('ConstraintLayout', 'LinearLayout', 'FrameLayout', 'CardView', 'MaterialCardView', 'LinearLayoutCompat',
              'ShimmerFrameLayout', 'MotionLayout', 'RelativeLayout', 'CoordinatorLayout')
TEXT = ('TextView', 'Button', 'EditText', 'CheckBox', 'Switch', 'Chip', 'DotLoaderText', 'AutoCompleteTextView', 'LinkUnderlineTextView',
        'ReadMoreTextView', 'DrawableCenterTextView', 'MaskEditText', 'AmountEditView', 'RestrictedEditText', 'MaterialButton')
IMAGE = ('ImageView', 'ImageButton', 'CircleImageView', 'RoundedImageView', 'StripesImageView')
NAV_GRAPH = {'nav_host_proposal': 'nav_graph_proposal', 'nav_host_missions': 'nav_graph_missions', 'nav_host_chat': 'nav_graph_chat',
             'nav_host_profile': 'nav_graph_profile', 'balance_transfer_nav_host': 'nav_graph_balance_transfer', 'nav_host_siret': 'nav_graph_siret'}
FRAGMENT_NAME = {'map_google': 'com.google.android.gms.maps.SupportMapFragment',
                 'search_header_autocomplete_fragment': 'com.google.android.libraries.places.widget.AutocompleteSupportFragment'}


def short(t):
    return t.split('.')[-1]


def tag(t):
    return SHORT.get(t, t)


def is_(t, names):
    s = short(t)
    return any(s == n or s.endswith(n) for n in names)


class V:
    def __init__(self, vid, t):
        self.id, self.t, self.kids = vid, t, []


def attrs_for(v, in_cl_root=False, in_scroll=False):
    a = []
    if v.id:
        a.append('android:id="@+id/%s"' % v.id)
    s = short(v.t)
    if v.t.endswith('Binding'):
        return a
    if is_(v.t, ('Guideline',)):
        vert = 'end' in v.id or 'start' in v.id or 'left' in v.id or 'right' in v.id
        pct = '0.05' if ('start' in v.id or 'left' in v.id or 'top' in v.id) else ('0.95' if ('end' in v.id or 'right' in v.id or 'bottom' in v.id) else '0.5')
        return a + ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"',
                    'android:orientation="%s"' % ('vertical' if vert else 'horizontal'), 'app:layout_constraintGuide_percent="%s"' % pct]
    if is_(v.t, ('Barrier',)):
        return a + ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"', 'app:barrierDirection="bottom"']
    if is_(v.t, ('Group',)):
        return a + ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
    w, h = 'match_parent', 'wrap_content'
    if is_(v.t, BIG):
        h = '320dp' if in_scroll else '0dp'
        if not in_scroll:
            a.append('android:layout_weight="1"')
    elif s == 'View':
        h = '1dp'
        a.append('android:background="@color/gainsboro"')
    elif is_(v.t, IMAGE):
        w = h = '48dp' if re.search(r'picture|photo|avatar|image|logo', v.id or '') else '24dp'
    elif is_(v.t, ('ProgressBar',)):
        w = 'wrap_content'
    if is_(v.t, TEXT) and not is_(v.t, ('AmountEditView',)):
        a.append('android:textSize="%s"' % ('20sp' if re.search(r'(^|_)title(_|$)', v.id or '') else '14sp'))
        if is_(v.t, ('Button',)):
            a.append('android:textAllCaps="false"')
    if is_(v.t, ('FragmentContainerView',)):
        if v.id in FRAGMENT_NAME:
            a.append('android:name="%s"' % FRAGMENT_NAME[v.id])
        elif 'nav_host' in (v.id or ''):
            a.append('android:name="androidx.navigation.fragment.NavHostFragment"')
            if v.id in NAV_GRAPH:
                a.append('app:navGraph="@navigation/%s"' % NAV_GRAPH[v.id])
    if is_(v.t, ('LinearLayout', 'LinearLayoutCompat', 'TableLayout')) or v.kids:
        if is_(v.t, ('LinearLayout', 'LinearLayoutCompat')):
            a.append('android:orientation="vertical"')
    return a + ['android:layout_width="%s"' % w, 'android:layout_height="%s"' % h]


def render(v, ind, in_scroll=False):
    pad = '    ' * ind
    if v.t.endswith('Binding'):
        return '%s<include\n%s    android:id="@+id/%s"\n%s    layout="@layout/%s"\n%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content"/>\n' % (
            pad, pad, v.id, pad, BIND2LAYOUT[v.t], pad, pad)
    a = attrs_for(v, in_scroll=in_scroll)
    t = tag(v.t)
    kids = list(v.kids)
    if is_(v.t, ('TextInputLayout',)) and not kids:
        kids = [V(None, 'com.google.android.material.textfield.TextInputEditText')]
    if not kids:
        return '%s<%s\n%s    %s/>\n' % (pad, t, pad, ('\n%s    ' % pad).join(a))
    body = render_children(v.t, kids, ind + 1, scroll=is_(v.t, ('NestedScrollView', 'ScrollView')) or in_scroll)
    return '%s<%s\n%s    %s>\n%s%s</%s>\n' % (pad, t, pad, ('\n%s    ' % pad).join(a), body, pad, t)


def render_children(parent_t, kids, ind, scroll=False, root_cl=False):
    """Children of parent_t: helpers direct (if a ConstraintLayout), the rest in a vertical column."""
    pad = '    ' * ind
    helpers = [k for k in kids if is_(k.t, HELPERS)]
    others = [k for k in kids if not is_(k.t, HELPERS)]
    out = ''
    cl = parent_t is None or is_(parent_t, CL)
    if cl:
        out += ''.join(render(h, ind, scroll) for h in helpers)
    else:
        others = kids
    if is_(parent_t or '', ('LinearLayout', 'LinearLayoutCompat', 'TextInputLayout')) and parent_t:
        return out + ''.join(render(k, ind, scroll) for k in others)
    if not others:
        return out
    single = is_(parent_t or '', ('NestedScrollView', 'ScrollView', 'SwipeRefreshLayout'))
    h = 'wrap_content' if (scroll or ind > 1 or single and not is_(parent_t, ('SwipeRefreshLayout',))) else 'match_parent'
    col = '%s<LinearLayout\n%s    android:layout_width="match_parent"\n%s    android:layout_height="%s"\n%s    android:orientation="vertical">\n' % (
        pad, pad, pad, h, pad)
    col += ''.join(render(k, ind + 1, scroll or h == 'wrap_content') for k in others)
    return out + col + '%s</LinearLayout>\n' % pad


def build_tree(views):
    vs = [V(i, t) for i, t in views]
    byid = {v.id: v for v in vs}
    # containers named <prefix>_container hold the views whose ids start with the prefix
    conts = sorted([v for v in vs if v.id.endswith('_container') and is_(v.t, CONTAINERS)], key=lambda v: -len(v.id))
    parent = {}
    for v in vs:
        best = None
        for c in conts:
            pre = c.id[:-len('_container')] + '_'
            if c is not v and v.id.startswith(pre) and not (v in conts and len(v.id) <= len(c.id)):
                if best is None or len(c.id) > len(best.id):
                    best = c
        if best is not None and not is_(v.t, HELPERS):
            parent[v.id] = best
    # TextInputLayout holds the edit text sharing its prefix
    for til in [v for v in vs if is_(v.t, ('TextInputLayout',))]:
        pre = re.sub(r'_(layout|input_layout|text_input|til|input)$', '', til.id)
        for v in vs:
            if v is not til and is_(v.t, ('EditText',)) and v.id.startswith(pre):
                parent[v.id] = til
                break
    top = []
    for v in vs:
        if v.id in parent:
            parent[v.id].kids.append(v)
        else:
            top.append(v)
    # a lone scroll view holds the views after it
    scrolls = [v for v in top if is_(v.t, ('NestedScrollView', 'ScrollView')) and not v.kids]
    if len(scrolls) == 1:
        s = scrolls[0]
        i = top.index(s)
        move = [v for v in top[i + 1:] if not is_(v.t, HELPERS) and not is_(v.t, BIG) and not re.search(r'cta|button|header', v.id)]
        s.kids = move
        top = [v for v in top if v not in move]
    return top


def order(views):
    """Headers first, then in the binding's (alphabetical) order, CTAs last."""
    def key(v):
        i = v[0]
        return (0 if 'header' in i else (2 if re.search(r'(^|_)(cta|button)(_|$)', i) else 1), )
    return sorted(views, key=key)


NS = 'xmlns:android="http://schemas.android.com/apk/res/android"\n    xmlns:app="%s"' % APP


def layout(name, spec):
    views = order(spec['views'])
    top = build_tree(views)
    if spec['merge']:
        parent_t = spec.get('merge_parent', 'androidx.constraintlayout.widget.ConstraintLayout')
        body = render_children(parent_t, top, 1)
        return '<?xml version="1.0" encoding="utf-8"?>\n<merge %s>\n%s</merge>\n' % (NS, body)
    rt, rid = spec['root']
    if rt in ('View', 'android.view.View'):
        rt = 'android.widget.LinearLayout'
    a = []
    if rid:
        a.append('android:id="@+id/%s"' % rid)
    a += ['android:layout_width="match_parent"', 'android:layout_height="%s"' % ('match_parent' if name.startswith(('activity_', 'fragment_', 'content_')) else 'wrap_content')]
    if is_(rt, ('LinearLayout', 'LinearLayoutCompat')):
        a.append('android:orientation="vertical"')
    t = tag(rt)
    if not top:
        extra = []
        if is_(rt, TEXT):
            extra.append('android:textSize="14sp"')
        if is_(rt, ('FragmentContainerView',)) and rid and 'nav_host' in rid:
            extra.append('android:name="androidx.navigation.fragment.NavHostFragment"')
            if rid in NAV_GRAPH:
                extra.append('app:navGraph="@navigation/%s"' % NAV_GRAPH[rid])
        return '<?xml version="1.0" encoding="utf-8"?>\n<%s %s\n    %s/>\n' % (t, NS, '\n    '.join(a + extra))
    body = render_children(rt, top, 1, scroll=is_(rt, ('NestedScrollView', 'ScrollView')) and False)
    return '<?xml version="1.0" encoding="utf-8"?>\n<%s %s\n    %s>\n%s</%s>\n' % (t, NS, '\n    '.join(a), body, t)


EMOJI_TV = 'androidx.emoji.widget.EmojiAppCompatTextView'
EXTRA = {
    # the four layouts whose binding classes are missing (written by the lead from these)
    'fragment_signup_sex': {'merge': False, 'root': ['androidx.constraintlayout.widget.ConstraintLayout', None], 'views': [
        ['signup_sex_header', 'BlockHeaderSignupBinding'],
        ['signup_sex_guideline_start', 'androidx.constraintlayout.widget.Guideline'],
        ['signup_sex_guideline_end', 'androidx.constraintlayout.widget.Guideline'],
        ['signup_sex_title', EMOJI_TV],
        ['signup_sex_man_container', 'androidx.constraintlayout.widget.ConstraintLayout'],
        ['signup_sex_man_select', 'androidx.appcompat.widget.AppCompatImageView'],
        ['signup_sex_man_title', EMOJI_TV],
        ['signup_sex_woman_container', 'androidx.constraintlayout.widget.ConstraintLayout'],
        ['signup_sex_woman_select', 'androidx.appcompat.widget.AppCompatImageView'],
        ['signup_sex_woman_title', EMOJI_TV],
        ['signup_sex_other_container', 'androidx.constraintlayout.widget.ConstraintLayout'],
        ['signup_sex_other_select', 'androidx.appcompat.widget.AppCompatImageView'],
        ['signup_sex_other_title', EMOJI_TV],
        ['signup_sex_back', EMOJI_TV]]},
    'fragment_signup_steps': {'merge': False, 'root': ['androidx.constraintlayout.widget.ConstraintLayout', None], 'views': [
        ['signup_steps_header', 'BlockHeaderSignupBinding'],
        ['signup_steps_guideline_start', 'androidx.constraintlayout.widget.Guideline'],
        ['signup_steps_guideline_end', 'androidx.constraintlayout.widget.Guideline']] +
        [[p, EMOJI_TV] for n in ('one', 'two', 'three', 'four', 'fifth') for p in ('signup_steps_index_' + n, 'signup_steps_text_' + n)] +
        [['signup_steps_bg_cta', 'android.view.View'],
         ['signup_steps_cta', 'io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView']]},
    'snack_message_view': {'text': 'app:layout_constraintBottom_toBottomOf="parent"\n        app:layout_constraintStart_toStartOf="parent"\n        app:layout_constraintEnd_toEndOf="parent"'},
    'snack_message_view_no_constraint': {'text': 'android:layout_gravity="bottom"'},
    'view_chip_description': {'chip': True},
    'view_chip_tag': {'chip': True},
    'shimmer_user_job_detail_placeholder': {'merge': False, 'root': ['com.facebook.shimmer.ShimmerFrameLayout', None], 'views': [
        ['job_detail_placeholder_title', 'android.view.View'], ['job_detail_placeholder_subtitle', 'android.view.View'],
        ['job_detail_placeholder_description', 'android.view.View']]},
}

for name, spec in sorted(B.items()):
    open(os.path.join(RES, name + '.xml'), 'w').write(layout(name, spec))
for name, spec in EXTRA.items():
    if 'text' in spec:
        txt = ('<?xml version="1.0" encoding="utf-8"?>\n<!-- Merged into a screen\'s root view (BaseActivity / BaseFragment); the snack sits at the bottom. -->\n'
               '<merge %s>\n    <io.ralsavio.job.ui.widget.snackmessage.SnackMessageView\n        android:id="@+id/snack_message"\n'
               '        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n        %s/>\n</merge>\n' % (NS, spec['text']))
    elif spec.get('chip'):
        txt = ('<?xml version="1.0" encoding="utf-8"?>\n<com.google.android.material.chip.Chip %s\n'
               '    style="@style/Widget.MaterialComponents.Chip.Action"\n    android:layout_width="wrap_content"\n'
               '    android:layout_height="wrap_content"\n    android:textSize="12sp"/>\n' % NS)
    else:
        txt = layout(name, spec)
    open(os.path.join(RES, name + '.xml'), 'w').write(txt)
