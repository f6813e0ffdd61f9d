// Build step (gmavenplus, phase initialize): puts each AAR's classes.jar on the class path and
// compiles src/main/res with the AARs' res/ by Debian's aapt into target/resources.ap_ and R classes.
// The committed R.java files (com.example.download.plugin, com.example.basemodel) keep their ids:
// each resource they name is pinned with a generated public.xml, and the build fails when
// `aapt dump resources` shows one elsewhere. aapt v1 wants attr as type 0x01 while the committed
// table has anim at 0x01 and attr at 0x04: aapt is given the two exchanged, and the compiled table,
// XML files and R classes get them exchanged back.
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.*
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def framework = project.properties['framework.res']
def manifest = new File(base, 'src/main/AndroidManifest.xml')

// 1. AARs: unzip once, put classes.jar on the class path, collect res/ and the R package.
def jar = new DefaultArtifactHandler('jar')
jar.addedToClasspath = true
jar.extension = 'jar'
jar.language = 'java'
def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}")
    if (!dir.exists()) {
        unzip(a.file, dir)
        fixRes(new File(dir, 'res'))
    }
    def classes = new File(dir, 'classes.jar')
    if (a.groupId == 'io.github.scwang90' && !new File(dir, 'jetified').exists()) {
        jetify(classes)
        new File(dir, 'jetified').text = ''
    }
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = jar
    }
    def res = new File(dir, 'res')
    if (res.list()?.length) {
        libs << [res: res, pkg: (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]]
    }
}

// 2. Resources.
def apk = new File(target, 'resources.ap_')
def rDir = new File(target, 'generated-sources/aapt')
def res = new File(target, 'res')
res.deleteDir()
def src = new File(base, 'src/main/res')
src.eachFileRecurse { f ->
    def to = new File(res, src.toPath().relativize(f.toPath()).toString())
    if (f.directory) to.mkdirs() else to.bytes = f.bytes
}
def libArgs = libs.collectMany { ['-S', it.res.path] }
def aapt = { List extra ->
    def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest.path, '-I', framework,
               '--version-name', project.version, '-S', res.path] + libArgs + extra
    def p = cmd.execute()
    def err = new StringBuffer()
    p.consumeProcessErrorStream(err)
    p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
}
def dump = { File f ->
    def table = [:]
    ('aapt dump resources ' + f.path).execute().inputStream.eachLine { line ->
        def m = line =~ /spec resource 0x([0-9a-f]{8}) [^:]+:(\w+)\/(\w+):/
        if (m.find()) table["${m.group(2)}/${m.group(3)}".toString()] = Long.parseLong(m.group(1), 16).intValue()
    }
    table
}
def pass1 = new File(target, 'unpinned.ap_')
aapt(['-F', pass1.path])
def held = dump(pass1)

// Pins: every resource of the committed R classes that the table holds.
def pins = [:]
['com/example/download/plugin/R.java', 'com/example/basemodel/R.java'].each { path ->
    def type = null
    new File(base, 'src/main/java/' + path).eachLine { line ->
        def c = line =~ /static final class (\w+)/
        if (c.find()) type = c.group(1)
        def m = line =~ /public static int (\w+) = (\d+);/
        if (type != 'styleable' && m.find() && held.containsKey("$type/${m.group(1)}".toString())) {
            pins["$type/${m.group(1)}".toString()] = Long.parseLong(m.group(2)).intValue()
        }
    }
}
def values = new File(res, 'values')
values.mkdirs()
new File(values, 'public.xml').withWriter('UTF-8') { w ->
    w << '<resources>\n'
    pins.each { k, id ->
        def (type, name) = k.split('/')
        w << "  <public type=\"$type\" name=\"$name\" id=\"0x${Integer.toHexString(swap(id))}\"/>\n"
        if (type == 'id') w << "  <item type=\"id\" name=\"$name\"/>\n"
    }
    // aapt places a pinned entry only below the count of its type's entries: pad the count.
    pins.groupBy { k, id -> k.split('/')[0] }.each { type, group ->
        int have = held.keySet().count { it.startsWith(type + '/') }
        int need = group.values().collect { it & 0xffff }.max() + 1
        (have..<need).each { i ->
            if (type == 'attr') w << "  <attr name=\"pad_attr_$i\"/>\n"
            else if (type == 'style') w << "  <style name=\"pad_style_$i\"/>\n"
            else if (type == 'id') w << "  <item type=\"id\" name=\"pad_id_$i\"/>\n"
            else w << "  <item type=\"$type\" name=\"pad_${type}_$i\">@null</item>\n"
        }
    }
    w << '</resources>\n'
}
rDir.deleteDir()
rDir.mkdirs()
aapt(['--non-constant-id', '-J', rDir.path, '-F', apk.path])

// 3. Exchange types 0x01 and 0x04 back in the table, the compiled XML and the R classes.
def tmp = new File(target, 'resources.tmp')
new ZipFile(apk).withCloseable { zip ->
    new ZipOutputStream(new FileOutputStream(tmp)).withCloseable { out ->
        zip.entries().each { e ->
            byte[] data = zip.getInputStream(e).bytes
            if (e.name == 'resources.arsc') data = swapTable(data)
            else if (data.length > 8 && data[0] == 3 && data[1] == 0) swapXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN))
            def n = new ZipEntry(e.name)
            n.method = e.method
            if (e.method == ZipEntry.STORED) {
                def crc = new CRC32()
                crc.update(data)
                n.size = n.compressedSize = data.length
                n.crc = crc.value
            }
            out.putNextEntry(n)
            out.write(data)
            out.closeEntry()
        }
    }
}
apk.delete()
tmp.renameTo(apk)
// Debian's aapt writes R.java without package folders: the app's R and one copy per library package.
def r = new File(rDir, 'R.java')
def rText = r.text.replaceAll(/0x7f0([14])([0-9a-f]{4})/) { all, t, rest -> "0x7f0${t == '1' ? '4' : '1'}$rest" }
r.delete()
(['com.example.download'] + libs*.pkg).unique().each { pkg ->
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = rText.replaceFirst(/package [\w.]+;/, "package $pkg;")
}

def wrong = dump(apk).with { table -> pins.findAll { k, id -> table[k] != id } }
if (wrong) throw new RuntimeException("resources not at their committed ids: " + wrong.collect { k, id -> "$k 0x${Integer.toHexString(id)}" })

// 4. Robolectric finds the compiled resources through this file on the test class path.
def config = new File(target, 'robolectric/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.absolutePath}\nandroid_merged_manifest=${manifest.absolutePath}\n" +
        "android_custom_package=com.example.download\n"

// SmartRefreshLayout's classes still name android.support types: point them at their androidx
// (and material) successors, as Jetifier does.
static void jetify(File jar) {
    def map = ['android/support/annotation/': 'androidx/annotation/',
               'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
               'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
               'android/support/v4/app/': 'androidx/fragment/app/',
               'android/support/v4/content/': 'androidx/core/content/',
               'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
               'android/support/v4/view/': 'androidx/core/view/',
               'android/support/v4/widget/': 'androidx/core/widget/',
               'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView']
    def remapper = new org.objectweb.asm.commons.Remapper() {
        @Override
        String map(String name) {
            def hit = map.find { k, v -> name.startsWith(k) }
            hit ? hit.value + name.substring(hit.key.length()) : name
        }
    }
    def out = new ByteArrayOutputStream()
    new ZipFile(jar).withCloseable { zip ->
        new ZipOutputStream(out).withCloseable { zos ->
            zip.entries().each { e ->
                byte[] data = zip.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def writer = new org.objectweb.asm.ClassWriter(0)
                    new org.objectweb.asm.ClassReader(data).accept(new org.objectweb.asm.commons.ClassRemapper(writer, remapper), 0)
                    data = writer.toByteArray()
                }
                zos.putNextEntry(new ZipEntry(e.name))
                zos.write(data)
                zos.closeEntry()
            }
        }
    }
    jar.bytes = out.toByteArray()
}

static void unzip(File file, File dir) {
    new ZipFile(file).withCloseable { zip ->
        zip.entries().findAll { !it.directory }.each { e ->
            def f = new File(dir, e.name)
            f.parentFile.mkdirs()
            f.bytes = zip.getInputStream(e).bytes
        }
    }
}

// What aapt v1 refuses in newer libraries: a bare <id/> and format= on android: attrs inside a
// declare-styleable in values, and an @id used in a layout before its @+id.
static void fixRes(File res) {
    if (!res.exists()) return
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.getText('UTF-8')
        def fixed = !f.parentFile.name.startsWith('values') ? t.replace('"@id/', '"@+id/') :
                t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                        .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
        if (fixed != t) f.setText(fixed, 'UTF-8')
    }
}

static int swap(int id) {
    int type = (id >>> 16) & 0xff
    (id >>> 24) != 0x7f || (type != 1 && type != 4) ? id : (id & ~0xff0000) | ((5 - type) << 16)
}

static int ref(int type) { type == 1 || type == 2 || type == 7 || type == 8 ? 1 : 0 }

// resources.arsc: type ids and type names of 0x01 and 0x04, and every reference in the entries.
static byte[] swapTable(byte[] data) {
    def b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
    int pos = b.getShort(2) & 0xffff
    while (pos < data.length) {
        int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4)
        if (type == 0x0200) swapPackage(b, pos)
        pos += size
    }
    data
}

static void swapPackage(ByteBuffer b, int pkg) {
    int header = b.getShort(pkg + 2) & 0xffff, end = pkg + b.getInt(pkg + 4)
    int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256)
    // Exchange the names of types 1 and 4 (string pool offsets 0 and 3).
    int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff)
    int first = b.getInt(offsets)
    b.putInt(offsets, b.getInt(offsets + 12))
    b.putInt(offsets + 12, first)
    int pos = pkg + header
    while (pos < end) {
        int type = b.getShort(pos) & 0xffff, head = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4)
        if (type == 0x0202 || type == 0x0201) {
            int id = b.get(pos + 8) & 0xff
            if (id == 1 || id == 4) b.put(pos + 8, (byte) (5 - id))
        }
        if (type == 0x0201) {
            int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16)
            for (int i = 0; i < count; i++) {
                int off = b.getInt(pos + head + 4 * i)
                if (off == -1) continue
                int e = entries + off, flags = b.getShort(e + 2) & 0xffff
                if (flags & 1) {
                    b.putInt(e + 8, swap(b.getInt(e + 8)))
                    int n = b.getInt(e + 12), m = e + (b.getShort(e) & 0xffff)
                    for (int j = 0; j < n; j++, m += 12) {
                        b.putInt(m, swap(b.getInt(m)))
                        if (ref(b.get(m + 7) & 0xff)) b.putInt(m + 8, swap(b.getInt(m + 8)))
                    }
                } else {
                    int v = e + (b.getShort(e) & 0xffff)
                    if (ref(b.get(v + 3) & 0xff)) b.putInt(v + 4, swap(b.getInt(v + 4)))
                }
            }
        }
        pos += size
    }
    // Keep the type chunks in order of their ids: each spec chunk with the type chunks after it.
    int start = pkg + header
    def groups = []
    pos = start
    def lead = []
    while (pos < end) {
        int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4)
        byte[] chunk = new byte[size]
        b.position(pos)
        b.get(chunk)
        if (type == 0x0202) groups << [id: b.get(pos + 8) & 0xff, chunks: [chunk]]
        else if (type == 0x0201 && groups) groups[-1].chunks << chunk
        else if (groups) groups[-1].chunks << chunk
        else lead << chunk
        pos += size
    }
    b.position(start)
    lead.each { b.put(it) }
    groups.sort { it.id }.each { g -> g.chunks.each { b.put(it) } }
}

// Compiled XML: the attribute resource map and each typed value that is a reference.
static void swapXml(ByteBuffer b) {
    int pos = b.getShort(2) & 0xffff, end = b.getInt(4)
    while (pos < end) {
        int type = b.getShort(pos) & 0xffff, head = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4)
        if (type == 0x0180) {
            for (int i = pos + head; i < pos + size; i += 4) b.putInt(i, swap(b.getInt(i)))
        } else if (type == 0x0102) {
            int ext = pos + head
            int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff
            int count = b.getShort(ext + 12) & 0xffff
            for (int i = 0; i < count; i++) {
                int a = ext + attrStart + i * attrSize
                if (ref(b.get(a + 15) & 0xff)) b.putInt(a + 16, swap(b.getInt(a + 16)))
            }
        } else if (type == 0x0104) {
            int v = pos + head + 4
            if (ref(b.get(v + 3) & 0xff)) b.putInt(v + 4, swap(b.getInt(v + 4)))
        }
        pos += size
    }
}
