"""Resource steps of build/prepare.sh that need more than the shell.

libres AAR_DIR OUT     copy each library's res/ to OUT/<aar>/, rewritten into what Debian's aapt v1
                       reads; prints the libraries' packages, colon-separated, for --extra-packages
public R_JAVA RES OUT  write a public.xml that keeps the committed id of every resource of R.java
                       that exists in RES (attr and anim can't be pinned by aapt v1)
strip-r DIR            drop javadoc from aapt's R files, add the API 31 index core reads
nav-r R_JAVA NAV_DIR   add to the app's R a navigation class with the xml ids of the graphs
                       in NAV_DIR (prepare.sh links them as xml resources)
"""
import os
import re
import shutil
import sys
from xml.etree import ElementTree

QUAL_API = re.compile(r'-v(\d+)$')


def libres(aar_dir, out):
    shutil.rmtree(out, ignore_errors=True)
    packages = []
    defined, referenced = set(), set()
    for name in sorted(os.listdir(aar_dir)):
        src = os.path.join(aar_dir, name)
        manifest = os.path.join(src, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(src, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dst = os.path.join(out, name)
        macros = {}
        for folder in os.listdir(res):
            api = QUAL_API.search(folder)
            if api and int(api.group(1)) >= 30:
                continue
            shutil.copytree(os.path.join(res, folder), os.path.join(dst, folder))
            if folder.startswith('values'):
                for f in os.listdir(os.path.join(dst, folder)):
                    text = open(os.path.join(dst, folder, f), encoding='utf-8').read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2).strip()
        for folder in os.listdir(dst) if os.path.isdir(dst) else []:
            for f in os.listdir(os.path.join(dst, folder)):
                path = os.path.join(dst, folder, f)
                if not f.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8').read()
                new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
                if folder.startswith('values'):
                    new = fix_values(new)
                    collect_attrs(new, defined, referenced)
                else:
                    new = new.replace('"@id/', '"@+id/')
                if new != text:
                    open(path, 'w', encoding='utf-8').write(new)
    undefined = sorted(referenced - defined)
    if undefined:
        os.makedirs(os.path.join(out, 'zz-undefined-attrs', 'values'))
        with open(os.path.join(out, 'zz-undefined-attrs', 'values', 'attrs.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for a in undefined:
                f.write(f'  <attr name="{a}" format="reference|string|integer|dimension|color|boolean"/>\n')
            f.write('</resources>\n')
    print(':'.join(packages))


def collect_attrs(text, defined, referenced):
    root = ElementTree.fromstring(text.encode('utf-8'))
    for attr in root.iter('attr'):
        name = attr.get('name', '')
        if ':' in name:
            continue
        if attr.get('format') or len(attr) or attr in list(root):
            defined.add(name)
        else:
            referenced.add(name)


def fix_values(text):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr )', m.group(0)):
            a = re.match(r'<attr [^>]*?\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen or (m.group(1) == 'ColorStateListItem' and a.group(1) == 'android:lStar'):
                    line = re.sub(r'<attr [^>]*/>', '', line, count=1)
                    if line == '':
                        continue
                else:
                    seen.add(a.group(1))
                    if a.group(1).startswith('android:'):
                        line = re.sub(r'^(<attr [^>]*?)\s*\bformat="[^"]*"', r'\1', line, count=1)
            out.append(line)
        return ''.join(out)
    return re.sub(r'<declare-styleable name="([^"]+)">.*?</declare-styleable>', styleable, text, flags=re.S)


FILE_TYPES = {'anim', 'animator', 'drawable', 'font', 'layout', 'menu', 'mipmap', 'navigation', 'raw', 'xml', 'color'}
PINNED = {'array', 'bool', 'color', 'dimen', 'drawable', 'font', 'id', 'integer', 'layout', 'menu', 'mipmap',
          'navigation', 'plurals', 'raw', 'string', 'style', 'xml'}


def existing(res):
    have = {}
    if not os.path.isdir(res):
        return have
    for folder in os.listdir(res):
        rtype = folder.split('-')[0]
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if rtype != 'values':
                have[(rtype, f.split('.')[0])] = f.split('.')[0]
            if f.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                for m in re.finditer(r'@\+id/([A-Za-z0-9_]+)', text):
                    have[('id', m.group(1))] = m.group(1)
                if rtype == 'values':
                    for m in re.finditer(r'<(string-array|integer-array|array|string|color|dimen|style|plurals|bool|integer|item)\b([^>]*)>', text):
                        name = re.search(r'\bname="([^"]+)"', m.group(2))
                        if not name:
                            continue
                        tag = m.group(1)
                        if tag == 'item':
                            t = re.search(r'\btype="([^"]+)"', m.group(2))
                            if not t:
                                continue
                            tag = t.group(1)
                        tag = 'array' if tag.endswith('array') else tag
                        have[(tag, name.group(1).replace('.', '_'))] = name.group(1)
    return have


def public(r_java, res, out):
    have = existing(res)
    entries, rtype = [], None
    for line in open(r_java, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            rtype = m.group(1)
            continue
        m = re.match(r'\s*public static int (\w+) = (\d+);', line)
        if m and rtype in PINNED and (rtype, m.group(1)) in have:
            entries.append((rtype, have[(rtype, m.group(1))], int(m.group(2))))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for rtype, name, value in entries:
            # aapt v1 takes an id made by "@+id/" in a layout as undefined for <public>: declare it.
            if rtype == 'id':
                f.write(f'  <item type="id" name="{name}"/>\n')
            f.write(f'  <public type="{rtype}" name="{name}" id="0x{value:08x}"/>\n')
        f.write('</resources>\n')


def strip_r(root):
    for d, _, files in os.walk(root):
        for f in files:
            if f != 'R.java':
                continue
            path = os.path.join(d, f)
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
            text = re.sub(r'\n\s*\n', '\n', text)
            m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m and 'ColorStateListItem_android_lStar' not in text:
                text = text.replace(m.group(0), m.group(0) + f'\n        public static final int ColorStateListItem_android_lStar={m.group(1)};')
            open(path, 'w', encoding='utf-8').write(text)


def nav_r(r_java, nav_dir):
    names = sorted(f[:-4] for f in os.listdir(nav_dir) if f.endswith('.xml')) if os.path.isdir(nav_dir) else []
    text = open(r_java, encoding='utf-8').read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S)
    ids = dict(re.findall(r'public static final int (\w+)=(\w+);', xml.group(1))) if xml else {}
    fields = ''.join(f'        public static final int {n}={ids[n]};\n' for n in names)
    if fields:
        text = text.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n' + fields + '    }', 1)
        open(r_java, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    cmd = sys.argv[1]
    if cmd == 'libres':
        libres(sys.argv[2], sys.argv[3])
    elif cmd == 'public':
        public(sys.argv[2], sys.argv[3], sys.argv[4])
    elif cmd == 'strip-r':
        strip_r(sys.argv[2])
    elif cmd == 'nav-r':
        nav_r(sys.argv[2], sys.argv[3])
