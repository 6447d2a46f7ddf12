"""Recompute ROOT/build/excluded-sources.txt: keep the entries whose reason is not 'does not compile
yet', then compile (kotlinc, then javac for the Java sources) and exclude failing files until the
rest compiles.  usage: python3 build/relist.py ROOT [--keep]   (--keep: start from the current list)
Run from outside ROOT (kotlinc prints relative paths inside it), after, in ROOT:
  mvn -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/compile-classpath.txt -Dmdep.includeScope=compile"""
import os, re, shutil, subprocess, sys
ROOT = os.path.abspath(sys.argv[1])
SRC = ROOT + '/src/main/java'
EXC = ROOT + '/build/excluded-sources.txt'
W = ROOT + '/target/relist'
def load():
    d = {}
    for line in open(EXC):
        p = line.split('#', 1)
        path = p[0].strip()
        if path:
            d[path] = p[1].strip() if len(p) > 1 else ''
    return d
def save(d):
    head = [l for l in open(EXC) if l.startswith('#')]
    with open(EXC, 'w') as f:
        f.writelines(head)
        for k in sorted(d):
            f.write(f'{k}  # {d[k]}\n')
def stage(d):
    st = W + '/src'
    shutil.rmtree(st, ignore_errors=True)
    shutil.copytree(SRC, st)
    for k in d:
        if os.path.exists(os.path.join(st, k)):
            os.remove(os.path.join(st, k))
    return st
d = load()
if '--keep' not in sys.argv:
    d = {k: v for k, v in d.items() if not v.startswith('does not compile yet')}
save(d)
for it in range(40):
    for mode in ('kt', 'java'):
        d = load()
        st = stage(d)
        out_dir = W + '/out-' + mode
        shutil.rmtree(out_dir, ignore_errors=True)
        os.makedirs(out_dir)
        if mode == 'kt':
            extra = [ROOT + '/stubs/android/src'] if os.path.isdir(ROOT + '/stubs/android/src') else []
            r = subprocess.run([os.path.join(os.path.dirname(os.path.abspath(__file__)), 'kotlinc.sh'), ROOT, out_dir, st] + extra, capture_output=True, text=True)
            pat = re.compile(r'^' + re.escape(st) + r'/(\S+?):\d+:\d+: error: (.*)$', re.M)
        else:
            javas = [os.path.join(dp, f) for dp, _, fs in os.walk(st) for f in fs if f.endswith('.java')]
            if not javas:
                continue
            cp = W + '/out-kt:' + ROOT + '/target/classes:' + open(ROOT + '/target/compile-classpath.txt').read().strip()
            r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17', '-d', out_dir, '-cp', cp] + javas, capture_output=True, text=True)
            pat = re.compile(r'^' + re.escape(st) + r'/(\S+?):\d+: error: (.*)$', re.M)
        out = r.stdout + r.stderr
        open(f'{W}/log-{it}-{mode}.txt', 'w').write(out)
        new = {}
        lines = out.splitlines()
        for i, l in enumerate(lines):
            m = pat.match(l)
            if m and m.group(1) not in new:
                msg = m.group(2)
                for j in range(i + 1, min(i + 5, len(lines))):
                    s = lines[j].strip()
                    if mode == 'java' and s.startswith('symbol:'):
                        msg += ' ' + re.sub(r'\s+', ' ', s.split(':', 1)[1].strip()); break
                new[m.group(1)] = msg
        if r.returncode != 0 and not new:
            print('failed without file errors:', out[-3000:]); sys.exit(1)
        print(f'round {it} {mode}: {len(new)} files fail', flush=True)
        for k, v in new.items():
            d[k] = 'does not compile yet: ' + v.replace('#', '')
        save(d)
        if new:
            break
    else:
        print('done:', len(load()), 'excluded'); break
