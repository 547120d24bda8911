#!/usr/bin/env python3
"""Android build steps that Maven lacks, run in generate-sources.

Unpacks the AARs that Maven resolved (classes into target/classes, resources into target/aar),
rewrites the aapt2-era forms of library resources that Debian's aapt 1 rejects, runs aapt to
make the app's R and its resource apk, writes each library's R from its own R.txt with the app's
ids (non-final, as the Android build does), and writes Robolectric's test_config.properties.
Usage: resources.py <basedir> <aar list file> <android-all 14 jar>
"""
import os, re, shutil, struct, subprocess, sys, zipfile

base, aar_list, android14 = sys.argv[1:4]
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')
aar_dir = os.path.join(target, 'aar')
gen = os.path.join(target, 'generated-sources', 'r')
APP = 'com.brisavan.base'
# library R classes that the first commit holds, with their own numeric ids
COMMITTED_R = {'androidx.cardview', 'androidx.lifecycle.runtime', 'androidx.lifecycle.viewmodel.savedstate'}

shutil.rmtree(aar_dir, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(gen, exist_ok=True)

aars = [p for p in re.split(r'[:\n]', open(aar_list).read()) if p.endswith('.aar')]


def unpack_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/'):
                continue
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if name.startswith('META-INF/services/') and os.path.exists(out):
                with open(out, 'ab') as f:
                    f.write(b'\n' + jar.read(name))
            elif not name.startswith('META-INF/') or name.startswith('META-INF/services/'):
                with open(out, 'wb') as f:
                    f.write(jar.read(name))


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+)%</dimen>', r'<item type="fraction" name="\1">\2%</item>', text)
    return re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)


def fix_macros(text, macros):
    text = re.sub(r'@dimen/([A-Za-z0-9_.]+)', lambda m: macros.get('dimen:' + m.group(1), m.group(0)), text)
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


libs = []  # (package, res dir, R.txt path)
macros = {}
for path in aars:
    with zipfile.ZipFile(path) as z:
        names = z.namelist()
        for n in names:
            if n.startswith('res/values') and n.endswith('.xml'):
                text = z.read(n).decode('utf-8')
                for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[k] = v.strip()
                for k in re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', text):
                    macros['dimen:' + k] = '@fraction/' + k
for path in aars:
    name = os.path.basename(path)[:-4]
    dest = os.path.join(aar_dir, name)
    with zipfile.ZipFile(path) as z:
        names = z.namelist()
        if 'classes.jar' in names:
            unpack_jar(z.read('classes.jar'))
        for n in names:
            if n.startswith('libs/') and n.endswith('.jar'):
                unpack_jar(z.read(n))
        pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        for n in res + [x for x in names if x == 'R.txt']:
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(n)
            if n.endswith('.xml') and (b'@macro/' in data or b'@dimen/' in data) or n.startswith('res/values') and n.endswith('.xml'):
                data = fix_macros(fix_values(data.decode('utf-8')), macros).encode('utf-8')
            with open(out, 'wb') as f:
                f.write(data)
    libs.append((pkg, os.path.join(dest, 'res') if res else None, os.path.join(dest, 'R.txt')))

# aapt 1 rejects a forward @id/x: declare every id that any layout or menu names
res_dirs = [os.path.join(base, 'src', 'main', 'res')] + [r for _, r, _ in libs if r]
ids = set()
for d in res_dirs:
    for root, _, files in os.walk(d):
        for f in files:
            if f.endswith('.xml'):
                ids.update(re.findall(r'@\+?id/([A-Za-z0-9_]+)', open(os.path.join(root, f), encoding='utf-8').read()))
ids_dir = os.path.join(target, 'ids-res', 'values')
os.makedirs(ids_dir, exist_ok=True)
# aapt 1 wants attr as the first type (0x01); the committed R has attrs at 0x03 as aapt2 makes them.
# attrs are fixed at 0x01 here and the two types are swapped in the linked output below.
ATTR, SWAP = 0x01, 0x03
cardview_r = open(os.path.join(base, 'src', 'main', 'java', 'androidx', 'cardview', 'R.java')).read()
attr_block = re.search(r'class attr \{(.*?)\}', cardview_r, re.S).group(1)
with open(os.path.join(ids_dir, 'public_attr.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % ''.join(
        '    <public type="attr" name="%s" id="0x%08x"/>\n' % (n, int(v, 16) ^ ((ATTR ^ SWAP) << 16))
        for n, v in re.findall(r'int (\w+) = (0x[0-9a-f]+);', attr_block)))
with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n'
            % ''.join('    <item type="id" name="%s"/>\n' % i for i in sorted(ids)))

# aapt reads neither android-all jar: link against android-all 14's resource table
framework = os.path.join(target, 'framework.apk')
with zipfile.ZipFile(android14) as src, zipfile.ZipFile(framework, 'w') as out:
    for n in ('resources.arsc', 'AndroidManifest.xml'):
        out.writestr(n, src.read(n))

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml')]
for d in res_dirs[:1] + [os.path.join(target, 'ids-res')] + res_dirs[1:]:
    cmd += ['-S', d]
cmd += ['-A', os.path.join(base, 'src', 'main', 'assets'), '-I', framework, '-J', gen,
        '--output-text-symbols', target, '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(cmd, check=True)


def swap_id(v):
    return v ^ ((ATTR ^ SWAP) << 16) if v >> 24 == 0x7f and (v >> 16) & 0xff in (ATTR, SWAP) else v


def swap_value(buf, at):  # a Res_value at offset at
    if buf[at + 3] in (1, 2, 7, 8):  # reference, attribute, dynamic reference, dynamic attribute
        struct.pack_into('<I', buf, at + 4, swap_id(struct.unpack_from('<I', buf, at + 4)[0]))


def swap_u32(buf, at):
    struct.pack_into('<I', buf, at, swap_id(struct.unpack_from('<I', buf, at)[0]))


def swap_table(buf):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:  # package
            type_strings = pos + struct.unpack_from('<I', buf, pos + 268)[0]
            offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
            a, b = offsets + 4 * (ATTR - 1), offsets + 4 * (SWAP - 1)
            buf[a:a + 4], buf[b:b + 4] = buf[b:b + 4], buf[a:a + 4]
            c = pos + hsize
            while c < pos + size:
                t, h, sz = struct.unpack_from('<HHI', buf, c)
                if t in (0x0201, 0x0202) and buf[c + 8] in (ATTR, SWAP):
                    buf[c + 8] ^= ATTR ^ SWAP
                if t == 0x0201:
                    count, start = struct.unpack_from('<II', buf, c + 12)
                    for i in range(count):
                        off = struct.unpack_from('<I', buf, c + h + 4 * i)[0]
                        if off == 0xFFFFFFFF:
                            continue
                        e = c + start + off
                        esize, eflags = struct.unpack_from('<HH', buf, e)
                        if eflags & 1:  # a bag: parent, then name/value pairs
                            swap_u32(buf, e + 8)
                            for j in range(struct.unpack_from('<I', buf, e + 12)[0]):
                                swap_u32(buf, e + esize + 12 * j)
                                swap_value(buf, e + esize + 12 * j + 4)
                        else:
                            swap_value(buf, e + esize)
                c += sz
        pos += size


def swap_xml(buf):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for at in range(pos + hsize, pos + size, 4):
                swap_u32(buf, at)
        elif ctype == 0x0102:  # start element
            start, asize, count = struct.unpack_from('<HHH', buf, pos + hsize + 8)
            for i in range(count):
                swap_value(buf, pos + hsize + start + asize * i + 12)
        pos += size


apk = os.path.join(target, 'resources.ap_')
with zipfile.ZipFile(apk) as z:
    entries = [(i, bytearray(z.read(i.filename))) for i in z.infolist()]
with zipfile.ZipFile(apk, 'w') as z:
    for info, data in entries:
        if info.filename == 'resources.arsc':
            swap_table(data)
        elif data[:4] == b'\x03\x00\x08\x00':
            swap_xml(data)
        z.writestr(info, bytes(data))
flip = lambda m: '0x%08x' % swap_id(int(m.group(0), 16))
for root, _, files in os.walk(gen):
    for f in files:
        path = os.path.join(root, f)
        text = re.sub(r'0x7f0[0-9a-f]{5}', flip, open(path).read())
        open(path, 'w').write(text)
rtxt = os.path.join(target, 'R.txt')
text = re.sub(r'0x7f0[0-9a-f]{5}', flip, open(rtxt).read())
open(rtxt, 'w').write(text)

# each library's R, from its own symbols with the app's ids
app_ids = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    app_ids[(typ, name)] = (kind, value)
written = {APP} | COMMITTED_R
for pkg, _, rtxt in libs:
    if pkg in written or not os.path.exists(rtxt):
        continue
    written.add(pkg)
    types = {}
    for line in open(rtxt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in app_ids:
            types.setdefault(parts[1], []).append(parts[2])
    body = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted(types):
        body.append('    public static final class %s {' % typ)
        for name in types[typ]:
            kind, value = app_ids[(typ, name)]
            body.append('        public static %s %s = %s;' % (kind, name, value))
        body.append('    }')
    body.append('}')
    out = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write('\n'.join(body) + '\n')

# Robolectric's binary resources
cfg = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), os.path.join(base, 'src', 'main', 'assets'),
               os.path.join(target, 'resources.ap_'), APP))

# the stand-in server's TLS key and the test JVM's truststore and host file (stubs/server; tests only)
tls = os.path.join(target, 'stub-tls')
HOSTS = ['api.store.example', 'api.shop.example', 'api.vendor.example', 'media.storefront.example', 'media.example',
         'shop-api.example', 'policy.example', 'manage.example', 'datasheets.example', 'localhost']
if not os.path.exists(os.path.join(tls, 'truststore.p12')):
    os.makedirs(tls, exist_ok=True)
    keytool = os.path.join(os.environ.get('JAVA_HOME', '/usr'), 'bin', 'keytool')
    keytool = keytool if os.path.exists(keytool) else 'keytool'
    store = ['-storetype', 'PKCS12', '-storepass', 'changeit']
    subprocess.run([keytool, '-genkeypair', '-alias', 'stub', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650',
                    '-dname', 'CN=api.store.example', '-ext', 'SAN=' + ','.join('dns:' + h for h in HOSTS) + ',ip:127.0.0.1',
                    '-keystore', os.path.join(tls, 'server.p12')] + store, check=True)
    subprocess.run([keytool, '-exportcert', '-alias', 'stub', '-file', os.path.join(tls, 'stub.cer'),
                    '-keystore', os.path.join(tls, 'server.p12')] + store, check=True)
    subprocess.run([keytool, '-importcert', '-noprompt', '-alias', 'stub', '-file', os.path.join(tls, 'stub.cer'),
                    '-keystore', os.path.join(tls, 'truststore.p12')] + store, check=True)
# STUB_IP: another loopback address (127.0.0.2, ...) lets two checkouts run their tests at once
with open(os.path.join(tls, 'hosts'), 'w') as f:
    f.write('%s %s\n127.0.0.1 localhost\n' % (os.environ.get('STUB_IP', '127.0.0.1'), ' '.join(HOSTS[:-1])))
