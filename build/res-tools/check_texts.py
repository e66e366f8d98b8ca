#!/usr/bin/env python3
"""List the controls and titles of src/main/res/layout that would show no word or no picture, and texts hard to read.

From the repository root: python3 build/res-tools/check_texts.py   (exits 1 when it lists any)
- "no text": a Button, CheckBox, RadioButton, Switch, Chip, one of the app's button-like views, or a
  TextView whose id names a title/header/label or that the code makes clickable, with no
  android:text (nor the custom view's text attr), that the code neither sets a text on (its binding
  field, findViewById or local variable followed by .text =, setText.., init..View(, set..Text/Title(,
  a ..Text/Title/Name property, apply/with blocks that set text) nor keeps hidden (gone/invisible in
  the layout and never shown by the code; a view the code hides in one branch shows in the others).
  Code looked at: the files naming the layout's binding or R.layout (or those of a layout including it).
- "contrast": each text colour against the nearest background (the view's, its parents', the
  window's) from the layout, styles and what the code sets on the view (R.color / R.style /
  R.drawable), the theme's window and default text colour; WCAG ratio under 2.5 (the app's white-on-teal buttons, 2.6, pass). A selector's
  fallback colour (its disabled look) is not counted.
- "states": a control or clickable text the code enables/disables or checks, whose background and
  text/button colours are one plain colour each (no selector, no second style), so its states
  look the same; widgets left to the theme's styles are taken as fine.
- "no picture": an image view or image button the code sets a click listener on, with no src,
  srcCompat or background (its own or its style's), that the code neither gives a picture or
  background (setImage.., load(, background) nor hands to a helper (the view as an argument), nor
  keeps hidden.
What it can't see: texts or colours computed at run time (server data, Color.parseColor, colours
passed to a custom view's init, helpers handed the view), library styles, compound drawables,
views added in code, backgrounds an <include> gets from its parent, and which code colours go
together (every text colour is paired with every background the code may set)."""
import os, re, sys, glob, itertools
import xml.etree.ElementTree as ET

RES, SRC = 'src/main/res', 'src/main/java'
A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
CONTROL = re.compile(r'(?<!Image)(?<!FloatingAction)(Button|CheckBox|Switch|SwitchCompat|MaterialSwitch|Chip)$')
CUSTOM_CONTROL = {'ProgressButtonView', 'LinkUnderlineTextView', 'SlidableButton', 'HardSkillCompoundView', 'CtaArrowAndAmountView'}
IMAGE = re.compile(r'Image(View|Button)$')
TEXTVIEW = re.compile(r'(TextView|(?<!Image)Button|CheckBox|Switch|SwitchCompat|MaterialSwitch|Chip)$')
TITLE = re.compile(r'(title|header|label|heading|caption)')
THEME = 'AppTheme'   # the application's theme: its window background
TEXT = '#8A000000'   # a TextView's default colour under it (Material light, 54 % black: #757575 on white)

camel = lambda s: re.sub(r'_(\w)', lambda m: m.group(1).upper(), s)
pascal = lambda s: camel(s)[0].upper() + camel(s)[1:]

# ---- code
code = {}
for p in glob.glob(SRC + '/**/*.kt', recursive=True) + glob.glob(SRC + '/**/*.java', recursive=True):
    if '/databinding/' not in p and not re.search(r'/R(\.\d)?\.java$', p):
        code[p] = open(p, encoding='utf-8', errors='replace').read()

# ---- values
colors = {'@android:color/white': '#FFFFFF', '@android:color/black': '#000000', '@android:color/transparent': None}
for p in glob.glob(RES + '/values/colors*.xml'):
    for c in ET.parse(p).getroot().iter('color'):
        colors['@color/' + c.get('name')] = c.text.strip()
strings = {s.get('name') for p in glob.glob(RES + '/values*/strings*.xml') for s in ET.parse(p).getroot().iter('string')}
styles = {}
for p in glob.glob(RES + '/values/styles*.xml'):
    for s in ET.parse(p).getroot().iter('style'):
        items = {i.get('name'): i.text for i in s.iter('item')}
        styles[s.get('name')] = (s.get('parent') or ('.'.join(s.get('name').split('.')[:-1]) or None), items)


def style_item(style, name, depth=0):
    style = (style or '').replace('@style/', '')
    if style not in styles or depth > 10:
        return None
    parent, items = styles[style]
    return items.get(name) or style_item(parent, name, depth + 1)


def rgb(ref, depth=0):
    """A colour or drawable reference as its colours: [(state, '#RRGGBB')]; [] if unknown."""
    if not ref or depth > 5:
        return []
    if ref.startswith('#'):
        h = ref[1:]
        h = ''.join(c * 2 for c in h) if len(h) in (3, 4) else h
        a = int(h[:2], 16) / 255 if len(h) == 8 else 1   # translucent: over white
        return [('', '#' + ''.join('%02X' % round(int(h[-6:][i:i + 2], 16) * a + 255 * (1 - a)) for i in (0, 2, 4)))]
    if ref in colors:
        return rgb(colors[ref], depth + 1) if colors[ref] else []
    kind, _, name = ref.lstrip('@').partition('/')
    f = '%s/%s/%s.xml' % (RES, kind, name)
    if kind not in ('color', 'drawable') or not os.path.exists(f):
        return []
    root, out = ET.parse(f).getroot(), []
    if root.tag == 'selector':
        for it in root.iter('item'):
            st = ','.join(k[len(A):] for k in it.attrib if k.startswith(A + 'state_')) or 'other'
            sub = it.get(A + 'color') or it.get(A + 'drawable')
            cols = rgb(sub, depth + 1) if sub else [c for s in it.iter('solid') for c in rgb(s.get(A + 'color'), depth + 1)]
            out += [(st, c) for _, c in cols]
        return out
    solid = next(root.iter('solid'), None)
    return rgb(solid.get(A + 'color'), depth + 1) if solid is not None else []


WINDOW = style_item(THEME, 'android:windowBackground')


def lum(c):
    v = [int(c[i:i + 2], 16) / 255 for i in (1, 3, 5)]
    v = [x / 12.92 if x <= 0.03928 else ((x + 0.055) / 1.055) ** 2.4 for x in v]
    return 0.2126 * v[0] + 0.7152 * v[1] + 0.0722 * v[2]


def ratio(a, b):
    la, lb = sorted((lum(a), lum(b)))
    return (lb + 0.05) / (la + 0.05)

# ---- layouts
layouts = {os.path.basename(p)[:-4]: ET.parse(p) for p in sorted(glob.glob(RES + '/layout/*.xml'))}
included_by, include_ids = {}, {}
for name, tree in layouts.items():
    for inc in tree.iter('include'):
        included_by.setdefault(inc.get('layout', '').replace('@layout/', ''), set()).add(name)
        if inc.get(A + 'id'):
            include_ids.setdefault(inc.get('layout', '').replace('@layout/', ''), set()).add(inc.get(A + 'id').split('/')[-1])


def files_of(layout, seen=None):
    seen = seen or set()
    if layout in seen:
        return set()
    seen.add(layout)
    keys = (pascal(layout) + 'Binding', 'R.layout.' + layout)
    fs = {p for p, s in code.items() if any(k in s for k in keys)}
    for parent in included_by.get(layout, ()):
        fs |= files_of(parent, seen)
    return fs


def uses(field, vid, files, layout=None):
    """The code following each use of the view: its field, R.id, a findViewById or local variable."""
    names = {field} if vid else set()
    for p in files:
        if vid:
            names |= set(re.findall(r'(\w+)\s*=\s*[^\n]*findViewById[^\n]*R\.id\.%s\b' % vid, code[p]))
            names |= set(re.findall(r'va[lr]\s+(\w+)\s*=\s*[\w.()]*\b%s\s*\n' % field, code[p]))
        if layout:   # the root: what inflating the layout gave, its binding's root or its <include>'s
            names |= set(re.findall(r'(\w+)\s*=\s*[^=;]{0,120}?R\.layout\.%s\b' % layout, code[p]))
            names |= {camel(i) + r'\s*[?!]*\.root' for i in include_ids.get(layout, ())} or {r'(?:m?[bB]inding|\w+Binding)\s*[?!]*\.root'}
    out = []
    for p in files:
        s = code[p]
        if layout:   # a custom view setting its own background
            out += ['.' + m.group(1) for m in re.finditer(r'\n\s*(?:this\.)?((?:background\s*=|setBackground\w*\()[^\n]*)', s)]
        for n in names:
            for m in re.finditer(r'\b%s\b' % n, s):
                out.append(s[m.end():m.end() + 400])
            for m in re.finditer(r'with\s*\(\s*[^{}\n]*?\b%s\s*\)+\s*\{' % n, s):
                out.append('.apply {' + s[m.end():m.end() + 400])
    return out


SETS = re.compile(r'^\s*[?!]*\.\s*(text\s*=|setText(?!Color|Size|Appearance)|init\w*View\(|set(?!Text)\w*(Text|Title)\w*\(|\w*([Tt]ext|[Tt]itle|[Nn]ame)\s*=(?!=)'
                  r'|(apply|also|run|let)\s*\{[^}]*?(\btext\s*=|setText|\binit\w*View\())')
SHOWS = re.compile(r'^\s*[?!]*\.\s*(visibility\s*=(?!\s*View\.GONE)|isVisible\s*=(?!\s*false)|isGone\s*=(?!\s*true)|isInvisible\s*=|setVisibility|visible\(|show\()')
CLICK = re.compile(r'^\s*[?!]*\.\s*set\w*OnClickListener')
DISABLES = re.compile(r'^\s*[?!]*\.\s*(isEnabled\s*=|setEnabled\(|isChecked\s*=|setChecked\()')
STYLE = re.compile(r'^\s*[?!]*\.\s*(style\(|setTextAppearance\([^)]*)R\.style\.(\w+)')
TCOLOR = re.compile(r'^\s*[?!]*\.\s*setTextColor\([^)]*?R\.color\.(\w+)')
PICTURE = re.compile(r'^\s*[?!]*(\s*[,)]|\.\s*(setImage\w*\(|load\w*\(|setBackground\w*\(|background\w*\s*=|(apply|also|run|let)\s*\{[^}]*?\bsetImage))')
BCOLOR = re.compile(r'^\s*[?!]*\.\s*(setBackground\w*\(|background\w*\s*=)[^)]*?R\.(color|drawable)\.(\w+)')

def parents_first(name, seen):
    for parent in sorted(included_by.get(name, ())):
        if parent not in seen:
            seen.add(parent)
            yield from parents_first(parent, seen)
    yield name


order = list(dict.fromkeys(n for name in layouts for n in parents_first(name, {name})))
include_bg = {}   # an included layout: the backgrounds around its <include>
missing, contrast, states, pictures = [], [], [], []
for name in order:
    tree = layouts[name]
    files = files_of(name)
    src = open('%s/layout/%s.xml' % (RES, name)).read().split('\n')

    def line_of(vid):
        return next((i + 1 for i, l in enumerate(src) if '@+id/%s"' % vid in l and 'android:id' in l), 0)

    def walk(el, bgs):
        tag = el.tag.split('.')[-1]
        vid = (el.get(A + 'id') or '').split('/')[-1]
        style = el.get('style')
        bg = el.get(A + 'background') or style_item(style, 'android:background')
        u = uses(camel(vid), vid, files, name if el is tree.getroot() else None)
        bgrefs = [bg] + ['@%s/%s' % m.group(2, 3) for m in map(BCOLOR.match, u) if m]
        own = [c for ref in bgrefs for _, c in rgb(ref)]
        here = own or bgs
        text_attrs = [k for k in el.attrib if re.search(r'(}text|Text|Title)$', k) and 'Size' not in k and 'Color' not in k]
        is_control = bool(CONTROL.search(tag)) or tag in CUSTOM_CONTROL
        is_title = bool(TEXTVIEW.search(tag)) and (bool(TITLE.search(vid)) or any(CLICK.match(s) for s in u))
        if (is_control or is_title) and not text_attrs:
            sets = any(SETS.match(s) for s in u)
            gone = el.get(A + 'visibility') in ('gone', 'invisible') and not any(SHOWS.match(s) for s in u)
            if not sets and not gone:
                missing.append('%s.xml:%d %s %s' % (name, line_of(vid), vid or '(no id)', tag))
        if IMAGE.search(tag) and any(CLICK.match(s) for s in u) and not any(PICTURE.match(s) for s in u) and not (
                el.get(A + 'src') or el.get(APP + 'srcCompat') or bg or el.get(A + 'visibility') in ('gone', 'invisible') and not any(SHOWS.match(s) for s in u)):
            pictures.append('%s.xml:%d %s %s' % (name, line_of(vid), vid, tag))
        if TEXTVIEW.search(tag):   # a custom control's own text is checked in the layout it inflates
            tcs = [el.get(A + 'textColor') or style_item(style, 'android:textColor') or (None if CONTROL.search(tag) else TEXT)]
            for s in u:
                m, t = STYLE.match(s), TCOLOR.match(s)
                if m:
                    tcs.append(style_item(m.group(2), 'android:textColor'))
                    bgs2 = rgb(style_item(m.group(2), 'android:background'))
                    here = [c for _, c in bgs2] or here
                if t:
                    tcs.append('@color/' + t.group(1))
            for tc in set(filter(None, tcs)):
                for (st, a), b in itertools.product(rgb(tc), set(here)):
                    if ratio(a, b) < 2.5 and st != 'other':   # a selector's fallback: the disabled look
                        contrast.append('%s.xml:%d %s text %s%s on %s: %.1f' % (name, line_of(vid), vid, a, ' [%s]' % st if st else '', b, ratio(a, b)))
        clickable = TEXTVIEW.search(tag) and any(CLICK.match(s) for s in u)
        if (is_control or clickable) and tag not in CUSTOM_CONTROL and any(DISABLES.match(s) for s in u):
            styles_used = [style] + [m.group(2) for m in map(STYLE.match, u) if m]
            bgs_used = bgrefs + [style_item(st, 'android:background') for st in styles_used]
            fgs_used = [el.get(A + 'textColor'), el.get(A + 'button'), el.get(A + 'buttonTint')] + [
                style_item(st, 'android:textColor') for st in styles_used] + ['@color/' + m.group(1) for m in map(TCOLOR.match, u) if m]
            bgc = {c for ref in bgs_used if ref for _, c in rgb(ref)}
            fgc = {c for ref in fgs_used if ref for _, c in rgb(ref)} or (set() if CONTROL.search(tag) else {c for _, c in rgb(TEXT)})
            themed = CONTROL.search(tag) and not any(filter(None, bgs_used + fgs_used))   # the theme's widget styles
            if not themed and len(bgc) <= 1 and len(fgc) <= 1:
                states.append('%s.xml:%d %s: enabled/checked look the same (%s on %s)' % (
                    name, line_of(vid), vid, ','.join(fgc) or '?', ','.join(bgc) or 'its parent'))
        for child in el:
            if child.tag == 'include':
                include_bg.setdefault(child.get('layout', '').replace('@layout/', ''), set()).update(here)
            walk(child, here)
    walk(tree.getroot(), sorted(include_bg.get(name, ())) or [c for _, c in rgb(WINDOW)])

for title, rows in (('no text', missing), ('contrast', contrast), ('states', states), ('no picture', pictures)):
    print('## %s: %d' % (title, len(set(rows))))
    for r in sorted(set(rows), key=rows.index):
        print('  ' + r)
sys.exit(1 if missing or contrast or states or pictures else 0)
