#!/usr/bin/env python3
"""One-off generator of res/layout from the binding specs (bindings.py output) plus the layouts
that have no binding. usage: gen_layouts.py BIND.json ; writes src/main/res/layout. Reviewed by hand.

Shape of every layout (views in the binding's order: headers first, CTAs last):
- a ConstraintLayout / MotionLayout parent (root, nested container, or the view a <merge> is merged
  into) holds its views directly, in a vertical chain: first view's top to the parent's top, each
  next view's top to the previous one's bottom, last view's bottom to the parent's bottom, start and
  end to the parent (no id-less view is added, so ConstraintSet.clone works). A packed chain at the
  top, unless a big view (list, pager, web view, nav host, scroll view) takes the remaining height;
- a <merge> holds its views directly (ConstraintLayout parent unless MERGE_PARENT says otherwise);
- LinearLayout / TextInputLayout parents hold their views directly;
- a scroll view (ScrollView, NestedScrollView, HorizontalScrollView) or SwipeRefreshLayout holds
  exactly one child: the view itself, or an id-less LinearLayout column when there are several;
- a FrameLayout-like parent (FrameLayout, CardView, Shimmer...) holds one view, or a big view with the
  others laid over it, or else an id-less LinearLayout column;
- a CoordinatorLayout holds its bottom sheets (SHEETS) directly with BottomSheetBehavior, the other
  views in an id-less LinearLayout column;
- "<prefix>_container" containers hold the views whose ids share the prefix; a lone empty scroll
  view holds the views after it; MERGE_INCLUDES adds the <include>s of <merge> layouts that the code
  binds from a host layout's root (XxxBinding.bind(root))."""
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


FRAMES = ('FrameLayout', 'CardView', 'MaterialCardView', 'ShimmerFrameLayout', 'RelativeLayout')
SCROLLS = ('NestedScrollView', 'ScrollView', 'HorizontalScrollView', 'SwipeRefreshLayout')
FILL = BIG + ('NestedScrollView', 'ScrollView')  # take the remaining height of a bounded ConstraintLayout
# layouts shown in a bottom sheet (BaseBottomSheetFragment / BottomSheetDialogFragment, and the
# fragments of the sheets' nav graphs): their height is the content's, so nothing fills a height
SHEET_LAYOUTS = {
    'fragment_bottom_sheet_comment', 'fragment_bottom_sheet_edit_info', 'fragment_bottom_sheet_emergency',
    'fragment_bottom_sheet_expense_report', 'fragment_bottom_sheet_geoloc', 'fragment_bottom_sheet_infos',
    'fragment_bottom_sheet_interview_modification', 'fragment_bottom_sheet_job_no_more_offer',
    'fragment_bottom_sheet_location_selection', 'fragment_bottom_sheet_notification', 'fragment_bottom_sheet_on_spot_contact',
    'fragment_bottom_sheet_pause_quit', 'fragment_bottom_sheet_phone_warning', 'fragment_bottom_sheet_photo_chooser',
    'fragment_bottom_sheet_quiz_mandatory', 'fragment_bottom_sheet_report_hours_billing', 'fragment_bottom_sheet_report_hours',
    'fragment_bottom_sheet_webview', 'fragment_bottom_sheet_social_tell_your_friends', 'fragment_bottom_sheet_team',
    'fragment_bottom_sheet_welcome_back', 'fragment_root_feedback_bottom_sheet', 'fragment_root_hard_skills_bottom_sheet',
    'fragment_bottom_sheet_login', 'fragment_bottom_sheet_alarm',  # BottomSheetAlarmFragment : TimeTravel (a sheet)
    # nav_graph_bottom_sheet_hard_skills, nav_graph_bottom_sheet_feedback
    'fragment_hard_skills_field', 'fragment_hard_skills_field_school_search', 'fragment_hard_skills_field_school_years',
    'fragment_hard_skills_attestation', 'fragment_hard_skills_upload', 'fragment_hard_skills_experience_introduction',
    'fragment_hard_skills_experience_type', 'fragment_hard_skills_experience_customer_name',
    'fragment_hard_skills_experience_duration', 'fragment_bottom_sheet_feedback_rating', 'fragment_bottom_sheet_feedback_feeling',
    'fragment_bottom_sheet_feedback_comment'}
# the parent a <merge> layout is merged into, when it is not a ConstraintLayout (the custom view or the host)
MERGE_PARENT = {'compound_hardskills_list': 'android.widget.LinearLayout'}
# <merge> layouts bound from a host's root (XxxBinding.bind(root)): host -> [(container id, merge layout)]
MERGE_INCLUDES = {'activity_hard_skills': [('hard_skills_container', 'compound_hardskills_list')],
                  'fragment_signup_hardskills': [('signup_hardskills_container', 'compound_hardskills_list')],
                  'fragment_proposal_card_half_expanded': [('card_proposal_preview_ops_message_container', 'block_ops_message')]}
# CoordinatorLayout children that the code hands to BottomSheetBehavior.from()
SHEETS = ('activity_login_bottom_sheet_container',)
# attributes the code needs on a view (kept from the hand edits)
EXTRA_ATTRS = {'bottom_navigation_view': ['app:menu="@menu/bottom_navigation_menu"']}
# MotionScenes (res/xml) of the MotionLayouts the code drives (transitionToState, setTransition,
# getConstraintSet): (layout, MotionLayout id or None for the root) -> (scene, constraint sets,
# transitions (id or None, start, end)). Every set takes the layout's constraints (fallback) and
# ignores visibility, so the views the code shows or hides keep their visibility.
SCENES = {
    ('activity_balance', None): ('scene_balance', ['transaction_header_expanded', 'transaction_header_minimized', 'balance_transactions_minimized'],
                                 [('header_transition', 'transaction_header_expanded', 'transaction_header_minimized')]),
    ('fragment_profile', 'profile_header_container'): ('scene_profile_header', ['start', 'end'], [(None, 'start', 'end')]),
    ('fragment_signup_address', None): ('scene_signup_address', ['start', 'end'], [(None, 'start', 'end')]),
    ('fragment_onboarding_nationality', None): ('scene_onboarding_nationality', ['start', 'end'], [(None, 'start', 'end')]),
    ('fragment_proposal_card_expanded', None): ('scene_proposal_header', ['start', 'end'], [(None, 'start', 'end')]),
    ('fragment_proposal', 'proposal_card_view_motion'): ('scene_proposal_cards', ['state_default', 'state_left', 'state_right'],
                                                         [('transition_default_to_left', 'state_default', 'state_left'),
                                                          ('transition_default_to_right', 'state_default', 'state_right')]),
    # CardProposalView (a MotionLayout) holds the views of compound_card_proposal
    ('compound_card_proposal', None): ('scene_proposal_card', ['state_half_expanded', 'state_expanded', 'state_collapsed'],
                                       [('transition_half_expanded_to_expanded', 'state_half_expanded', 'state_expanded'),
                                        ('transition_half_expanded_to_collapsed', 'state_half_expanded', 'state_collapsed'),
                                        ('transition_expanded_to_collapsed', 'state_expanded', 'state_collapsed')]),
}
SCENE_HOST = {'compound_card_proposal': ('fragment_proposal', 'proposal_card_view')}  # merge -> where its MotionLayout is
for (lay, mid), (scene, _, _) in SCENES.items():
    if lay in SCENE_HOST:
        lay, mid = SCENE_HOST[lay]
    if mid:
        EXTRA_ATTRS.setdefault(mid, []).append('app:layoutDescription="@xml/%s"' % scene)
ROOT_ATTRS = {lay: ['app:layoutDescription="@xml/%s"' % scene] for (lay, mid), (scene, _, _) in SCENES.items() if mid is None and lay not in SCENE_HOST}
BEHAVIOR = 'app:layout_behavior="com.google.android.material.bottomsheet.BottomSheetBehavior"'


class V:
    def __init__(self, vid, t):
        self.id, self.t, self.kids = vid, t, []


def is_merge_include(v):
    return v.t.startswith('merge:')


def size_for(v, bounded):
    """(width, height) of a view in a column; bounded: its parent's height is fixed (fill allowed)."""
    s = short(v.t)
    w, h = 'match_parent', 'wrap_content'
    if is_(v.t, BIG):
        h = '0dp' if bounded else '320dp'
        if not bounded and is_(v.t, ('FragmentContainerView',)) and 'nav_host' in (v.id or ''):
            h = 'wrap_content'  # the hosted fragment's content
    elif is_(v.t, ('NestedScrollView', 'ScrollView')) and bounded:
        h = '0dp'
    elif s == 'View':
        h = '1dp'
    elif is_(v.t, IMAGE):
        w = h = '48dp' if re.search(r'picture|photo|avatar|image|logo', v.id or '') else '24dp'
    elif is_(v.t, ('ProgressBar',)):
        w = 'wrap_content'
    return w, h


def own_attrs(v):
    """The attributes a view has whatever its parent (no id, no size, no layout_* attributes)."""
    a = list(EXTRA_ATTRS.get(v.id, []))
    if is_(v.t, ('Guideline',)):
        vert = 'end' in v.id or 'start' in v.id or 'left' in v.id or 'right' in v.id
        return a + ['android:orientation="%s"' % ('vertical' if vert else 'horizontal')]
    if is_(v.t, ('Barrier',)):
        return a + ['app:barrierDirection="bottom"']
    if is_(v.t, ('Group',)):
        return a
    if short(v.t) == 'View':
        a.append('android:background="@color/gainsboro"')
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
    if is_(v.t, ('LinearLayout', 'LinearLayoutCompat')):
        a.append('android:orientation="vertical"')
    if is_(v.t, ('RecyclerView',)):  # the code sets a layout manager on few of its lists
        a.append('app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"')
    return a


def helper_xml(v, pad):
    a = ['android:id="@+id/%s"' % v.id, 'android:layout_width="wrap_content"', 'android:layout_height="wrap_content"'] + own_attrs(v)
    if is_(v.t, ('Guideline',)):
        pct = '0.05' if ('start' in v.id or 'left' in v.id or 'top' in v.id) else ('0.95' if ('end' in v.id or 'right' in v.id or 'bottom' in v.id) else '0.5')
        a.append('app:layout_constraintGuide_percent="%s"' % pct)
    return '%s<%s\n%s    %s/>\n' % (pad, tag(v.t), pad, ('\n%s    ' % pad).join(a))


def render(v, ind, w, h, layout_attrs=()):
    """One view with its size and parent-specific layout attributes, and its children."""
    pad = '    ' * ind
    if is_merge_include(v):
        return '%s<include layout="@layout/%s"/>\n' % (pad, v.t[len('merge:'):])
    if v.t.endswith('Binding'):
        a = ['android:id="@+id/%s"' % v.id, 'layout="@layout/%s"' % BIND2LAYOUT[v.t]]
        a += ['android:layout_width="%s"' % w, 'android:layout_height="%s"' % h] + list(layout_attrs)
        return '%s<include\n%s    %s/>\n' % (pad, pad, ('\n%s    ' % pad).join(a))
    t = tag(v.t)
    kids = list(v.kids)
    if is_(v.t, ('TextInputLayout',)) and not kids:
        kids = [V(None, 'com.google.android.material.textfield.TextInputEditText')]
    a = (['android:id="@+id/%s"' % v.id] if v.id else []) + own_attrs(v)
    a += ['android:layout_width="%s"' % w, 'android:layout_height="%s"' % h] + list(layout_attrs)
    if not kids:
        return '%s<%s\n%s    %s/>\n' % (pad, t, pad, ('\n%s    ' % pad).join(a))
    body = render_children(v.t, kids, ind + 1, bounded=h not in ('wrap_content',))
    return '%s<%s\n%s    %s>\n%s%s</%s>\n' % (pad, t, pad, ('\n%s    ' % pad).join(a), body, pad, t)


def column(kids, ind, h, orientation='vertical'):
    """An id-less LinearLayout holding kids, for the parents that take one child."""
    pad = '    ' * ind
    out = '%s<LinearLayout\n%s    android:layout_width="match_parent"\n%s    android:layout_height="%s"\n%s    android:orientation="%s">\n' % (
        pad, pad, pad, h, pad, orientation)
    out += render_linear(kids, ind + 1, bounded=h != 'wrap_content')
    return out + '%s</LinearLayout>\n' % pad


def render_linear(kids, ind, bounded):
    out = ''
    for k in kids:
        if is_(k.t, HELPERS):
            out += helper_xml(k, '    ' * ind)
            continue
        w, h = size_for(k, bounded)
        la = ['android:layout_weight="1"'] if h == '0dp' else []
        out += render(k, ind, w, h, la)
    return out


def render_chain(kids, ind, bounded):
    """Views directly in a ConstraintLayout, in a vertical chain from the parent's top."""
    pad = '    ' * ind
    helpers = [k for k in kids if is_(k.t, HELPERS)]
    incs = [k for k in kids if is_merge_include(k)]
    views = [k for k in kids if k not in helpers and k not in incs]
    out = ''.join(helper_xml(k, pad) for k in helpers)
    sizes = [size_for(k, bounded) for k in views]
    fill = any(h == '0dp' for _, h in sizes)
    for i, (k, (w, h)) in enumerate(zip(views, sizes)):
        la = []
        if w == 'match_parent':
            w = '0dp'
        la += ['app:layout_constraintStart_toStartOf="parent"', 'app:layout_constraintEnd_toEndOf="parent"']
        la.append('app:layout_constraintTop_toTopOf="parent"' if i == 0 else
                  'app:layout_constraintTop_toBottomOf="@+id/%s"' % views[i - 1].id)
        la.append('app:layout_constraintBottom_toBottomOf="parent"' if i == len(views) - 1 else
                  'app:layout_constraintBottom_toTopOf="@+id/%s"' % views[i + 1].id)
        if i == 0 and not fill:
            if len(views) > 1:
                la.append('app:layout_constraintVertical_chainStyle="packed"')
            la.append('app:layout_constraintVertical_bias="0"')
        out += render(k, ind, w, h, la)
    return out + ''.join(render(k, ind, None, None) for k in incs)


def render_children(parent_t, kids, ind, bounded):
    """Children of parent_t (None: the <merge> of a ConstraintLayout)."""
    if parent_t is None or is_(parent_t, CL):
        return render_chain(kids, ind, bounded)
    if is_(parent_t, ('LinearLayout', 'LinearLayoutCompat', 'TextInputLayout')):
        return render_linear(kids, ind, bounded)
    if is_(parent_t, SCROLLS):
        horizontal = is_(parent_t, ('HorizontalScrollView',))
        if len(kids) == 1 and not is_merge_include(kids[0]):
            k = kids[0]
            w, h = size_for(k, False)
            if is_(parent_t, ('SwipeRefreshLayout',)):
                w, h = 'match_parent', 'match_parent'
            return render(k, ind, w, h)
        h = 'match_parent' if is_(parent_t, ('SwipeRefreshLayout',)) else 'wrap_content'
        return column(kids, ind, h, 'horizontal' if horizontal else 'vertical')
    if is_(parent_t, ('CoordinatorLayout',)):
        sheets = [k for k in kids if k.id in SHEETS]
        others = [k for k in kids if k not in sheets]
        out = column(others, ind, 'match_parent') if others else ''
        return out + ''.join(render(k, ind, 'match_parent', 'wrap_content', [BEHAVIOR]) for k in sheets)
    # FrameLayout-like: one view, or a big view with the others over it, or a column
    big = [k for k in kids if is_(k.t, BIG)]
    if len(kids) == 1 or (len(big) == 1 and bounded):
        out = ''
        for k in kids:
            w, h = size_for(k, False)
            if k in big:
                w, h = 'match_parent', 'match_parent'
            out += render(k, ind, w, h)
        return out
    return column(kids, ind, 'match_parent' if bounded else 'wrap_content')


def build_tree(views, name=None):
    vs = [V(i, t) for i, t in views]
    # containers named <prefix>_container hold the views whose ids start with the prefix
    conts = sorted([v for v in vs if v.id.endswith('_container') and is_(v.t, CONTAINERS + ('NestedScrollView', 'ScrollView'))],
                   key=lambda v: -len(v.id))
    parent = {}
    for v in vs:
        best = None
        for c in conts:
            pre = c.id[:-len('_container')] + '_'
            if is_(c.t, ('NestedScrollView', 'ScrollView')) and re.search(r'cta|button|header', v.id):
                continue  # a scroll view never takes the header or the CTAs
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
    # a lone empty scroll view holds the views after it
    scrolls = [v for v in top if is_(v.t, ('NestedScrollView', 'ScrollView')) and not v.kids]
    if len(scrolls) == 1 and not any(v.kids for v in top if is_(v.t, ('NestedScrollView', 'ScrollView')) and v is not scrolls[0]):
        s = scrolls[0]
        i = top.index(s)
        move = [v for v in top[i + 1:] if not is_(v.t, HELPERS) and not is_(v.t, BIG) and not re.search(r'cta|button|header', v.id)]
        s.kids = move
        top = [v for v in top if v not in move]
    # the <merge> layouts the code binds from this layout's root
    for cid, lay in MERGE_INCLUDES.get(name, []):
        c = next(v for v in vs if v.id == cid)
        c.kids.append(V(None, 'merge:' + lay))
    return top


def order(views):
    """Headers first, then in the binding's (alphabetical) order, CTAs and bottom navigation last."""
    def key(v):
        i = v[0]
        return (0 if 'header' in i else (2 if re.search(r'(^|_)(cta|button)(_|$)|navigation_bottom|bottom_navigation', i) else 1), )
    return sorted(views, key=key)


NS = 'xmlns:android="http://schemas.android.com/apk/res/android"\n    xmlns:app="%s"' % APP


def layout(name, spec):
    views = order(spec['views'])
    top = build_tree(views, name)
    if spec['merge']:
        parent_t = MERGE_PARENT.get(name)
        body = render_children(parent_t, top, 1, bounded=False)
        return '<?xml version="1.0" encoding="utf-8"?>\n<merge %s>\n%s</merge>\n' % (NS, body)
    rt, rid = spec['root']
    if rt in ('View', 'android.view.View'):
        rt = 'android.widget.LinearLayout'
    a = []
    if rid:
        a.append('android:id="@+id/%s"' % rid)
    bounded = name.startswith(('activity_', 'fragment_', 'content_')) and name not in SHEET_LAYOUTS
    a += ['android:layout_width="match_parent"', 'android:layout_height="%s"' % ('match_parent' if bounded else 'wrap_content')]
    if is_(rt, ('LinearLayout', 'LinearLayoutCompat')):
        a.append('android:orientation="vertical"')
    a += ROOT_ATTRS.get(name, [])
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
    body = render_children(rt, top, 1, bounded=bounded)
    return '<?xml version="1.0" encoding="utf-8"?>\n<%s %s\n    %s>\n%s</%s>\n' % (t, NS, '\n    '.join(a), body, t)


EMOJI_TV = 'androidx.emoji.widget.EmojiAppCompatTextView'
EXTRA = {
    # the four layouts whose binding classes are missing (those classes are written by hand from these)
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


def write_scene(lay, mid, scene, sets, transitions):
    import xml.etree.ElementTree as ET
    A = '{http://schemas.android.com/apk/res/android}'
    root = ET.parse(os.path.join(RES, lay + '.xml')).getroot()
    holder = root
    if mid:
        holder = next(e for e in root.iter() if e.get(A + 'id') == '@+id/' + mid)
    ids = [c.get(A + 'id')[len('@+id/'):] for c in holder if c.get(A + 'id')]
    x = ['<?xml version="1.0" encoding="utf-8"?>\n<!-- Scene of %s (gen_layouts.py): each set takes the layout\'s constraints;\n'
         '     visibility is left to the code. -->\n<MotionScene xmlns:android="http://schemas.android.com/apk/res/android"\n'
         '    xmlns:motion="http://schemas.android.com/apk/res-auto">\n' % (lay + (':' + mid if mid else ''))]
    for t_id, a, b in transitions:
        x.append('\n    <Transition%s\n        motion:constraintSetStart="@+id/%s"\n        motion:constraintSetEnd="@+id/%s"\n'
                 '        motion:duration="300"/>\n' % ('\n        android:id="@+id/%s"' % t_id if t_id else '', a, b))
    for cs in sets:
        x.append('\n    <ConstraintSet android:id="@+id/%s">\n' % cs)
        for i in ids:
            x.append('        <Constraint android:id="@+id/%s">\n            <PropertySet motion:visibilityMode="ignore"/>\n'
                     '        </Constraint>\n' % i)
        x.append('    </ConstraintSet>\n')
    x.append('</MotionScene>\n')
    open(os.path.join('src/main/res/xml', scene + '.xml'), 'w').write(''.join(x))


for (lay, mid), (scene, sets, transitions) in SCENES.items():
    write_scene(lay, mid, scene, sets, transitions)
