// Android build step for a plain Maven build (no Gradle, no Android SDK).
// Run by exec-maven-plugin in generate-sources as:  java tools/AndroidPrep.java key=value ...
// (JDK 11+ single-file source launch; uses nothing but the JDK and Debian's aapt.)
//
//  1. explodes every AAR that maven-dependency-plugin:copy-dependencies put under
//     <aars>/<scope>/ into <work>/aars/<name>/
//  2. copies each AAR's classes.jar (+ libs/*.jar) into <classes> (non-test scopes) or
//     <testClasses> (test scope), so javac, kotlinc and surefire all see them
//  3. runs aapt 1: app res first, then every library res/ dir (--auto-add-overlay);
//     R.java for the app package and, via --extra-packages, for every library package;
//     compiled resources + binary manifest into <work>/resources.ap_
//  4. writes <testClasses>/com/android/tools/test_config.properties for Robolectric
//  5. writes kotlinc's class path as an @argfile (see there why)
//  0. mirrors the app sources into <staged> less the files of the pom's staging list
//  6. rewrites org.jetbrains.kotlin:kotlin-android-extensions (built against the shaded
//     kotlin-compiler-embeddable) so it loads in kotlin-maven-plugin's unshaded compiler
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static Map<String, String> opt = new LinkedHashMap<>();

    static String opt(String key, String def) {
        String v = opt.get(key);
        if (v == null && def == null) throw new IllegalArgumentException("missing option " + key + "=...");
        return v == null ? def : v;
    }

    public static void main(String[] args) throws Exception {
        for (int k = 0; k < args.length; k++) {
            String a = args[k];
            if (a.equals("-cp")) { opt.put("compileClasspath", args[++k]); continue; }
            int i = a.indexOf('=');
            if (i < 0) throw new IllegalArgumentException("expected key=value, got " + a);
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path aars = Paths.get(opt("aars", "target/aars")).toAbsolutePath();
        Path work = Paths.get(opt("work", "target/android")).toAbsolutePath();
        Path manifest = Paths.get(opt("manifest", "src/main/AndroidManifest.xml")).toAbsolutePath();
        Path appRes = Paths.get(opt("res", "src/main/res")).toAbsolutePath();
        Path assets = Paths.get(opt("assets", "src/main/assets")).toAbsolutePath();
        Path gen = Paths.get(opt("gen", "target/generated-sources/r")).toAbsolutePath();
        Path classes = Paths.get(opt("classes", "target/classes")).toAbsolutePath();
        Path testClasses = Paths.get(opt("testClasses", "target/test-classes")).toAbsolutePath();
        String framework = opt("framework", "/usr/share/android-framework-res/framework-res.apk");
        String aapt = opt("aapt", "aapt");

        // ---- 0: staging: the sources that compile, less the pom's left-out list ----------
        String staged = opt.get("staged");
        if (staged != null) {
            Path src = Paths.get(opt("src", "src/main/java")).toAbsolutePath();
            Path dst = Paths.get(staged).toAbsolutePath();
            Set<String> out = new HashSet<>(Arrays.asList(opt("exclude", "").trim().split("[\\s,]+")));
            out.remove("");
            deleteTree(dst);
            int kept = 0;
            try (Stream<Path> s = Files.walk(src)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = src.relativize(f).toString().replace('\\', '/');
                    if (out.contains(rel)) continue;
                    Files.createDirectories(dst.resolve(rel).getParent());
                    Files.copy(f, dst.resolve(rel));
                    kept++;
                }
            }
            System.out.println("[android-prep] " + kept + " source files staged, " + out.size() + " left out");
        }

        // ---- 1 + 2: explode AARs, copy their classes --------------------------------------
        Path exploded = work.resolve("aars");
        deleteTree(exploded);
        // forget the library classes a previous run put into the class dirs (a changed AAR
        // version must not leave stale classes behind)
        Path extractedList = work.resolve("extracted-classes.txt");
        if (Files.exists(extractedList)) {
            for (String f : Files.readAllLines(extractedList)) if (!f.isEmpty()) Files.deleteIfExists(Paths.get(f));
        }
        List<String> extracted = new ArrayList<>();
        Files.createDirectories(exploded);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        List<Path> libRes = new ArrayList<>();
        List<Path> mainJars = new ArrayList<>();
        LinkedHashSet<String> libPackages = new LinkedHashSet<>();
        List<Path> scopeDirs = Files.isDirectory(aars) ? list(aars) : List.of();
        // non-test scopes first, then test (stable order)
        scopeDirs.sort(Comparator.comparing((Path p) -> p.getFileName().toString().equals("test"))
                .thenComparing(p -> p.getFileName().toString()));
        int n = 0;
        for (Path scopeDir : scopeDirs) {
            boolean test = scopeDir.getFileName().toString().equals("test");
            for (Path aar : list(scopeDir)) {
                String file = aar.getFileName().toString();
                if (!file.endsWith(".aar")) continue;
                String name = file.substring(0, file.length() - 4);
                Path dir = exploded.resolve(name);
                if (Files.exists(dir)) throw new IllegalStateException("duplicate AAR name " + name);
                unzip(aar, dir, e -> true);
                n++;
                Path target = test ? testClasses : classes;
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    for (Path j : list(dir.resolve("libs"))) if (j.toString().endsWith(".jar")) jars.add(j);
                }
                for (Path j : jars) extracted.addAll(unzip(j, target, AndroidPrep::wantedClassEntry));
                if (!test) mainJars.addAll(jars);
                if (test) continue; // test-only AARs (androidx.test:monitor, ...) take no part in aapt
                Path res = dir.resolve("res");
                if (Files.isDirectory(res) && list(res).size() > 0) libRes.add(res);
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                Path rtxt = dir.resolve("R.txt");
                boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
                if (pkg != null && hasR) libPackages.add(pkg);
            }
        }
        Files.createDirectories(work);
        Files.write(extractedList, extracted);
        String appPackage = manifestPackage(manifest);
        for (String x : opt("extraPackages", "").split(",")) if (!x.isEmpty()) libPackages.add(x);
        libPackages.remove(appPackage);
        System.out.println("[android-prep] " + n + " AARs exploded, " + libRes.size() + " res dirs, "
                + libPackages.size() + " library R packages");

        // ---- 3: aapt ----------------------------------------------------------------------
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = work.resolve("resources.ap_");
        Files.deleteIfExists(apk);
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                "-S", appRes.toString()));
        for (String r : opt("extraRes", "").split(",")) if (!r.isEmpty() && Files.isDirectory(Paths.get(r))) { cmd.add("-S"); cmd.add(r); }
        // library res dirs in file-name order (groupId.artifactId-version). With several -S the
        // first definition of a resource wins; among appcompat 1.1.0 / material 1.1.0 and their
        // dependencies only two colours are defined twice (appcompat and core: appcompat wins,
        // as in Gradle). Check with aapt-command.txt if a library set has more such overlaps.
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (!libPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libPackages)); }
        Files.writeString(work.resolve("aapt-command.txt"), String.join("\n", cmd) + "\n");
        if (!Files.isRegularFile(Paths.get(framework)))
            throw new IllegalStateException(framework + " missing: apt-get install -y aapt android-framework-res");
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + aapt + ": apt-get install -y aapt android-framework-res", e);
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // keep aapt's output (warnings) in a file; print it only on failure
        Files.writeString(work.resolve("aapt-output.txt"), out);
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed with exit code " + rc + " (command in " + work.resolve("aapt-command.txt") + ")");
        }
        System.out.println("[android-prep] aapt ok -> " + apk + " and R.java under " + gen);

        // ---- 4: Robolectric's build-system config ------------------------------------------
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Path mergedAssets = Files.isDirectory(assets) ? assets : work.resolve("assets");
        Files.createDirectories(mergedAssets);
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_merged_assets", mergedAssets.toString());
        props.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by tools/AndroidPrep.java"); }

        // ---- 5: kotlinc's class path, as an @argfile --------------------------------------
        // kotlinc must not see the AAR classes through its own destination (target/classes):
        // with -d on the class path it cannot resolve nested classes from there
        // (e.g. TaskStackBuilder.SupportParentable, a supertype of AppCompatActivity).
        // So kotlinc gets the AARs' classes.jar files + the compile class path without target/classes.
        String cp = opt.get("compileClasspath");
        if (cp != null) {
            List<String> kcp = new ArrayList<>();
            for (Path j : mainJars) kcp.add(j.toString());
            for (String e : cp.split(File.pathSeparator)) {
                if (e.isEmpty() || Paths.get(e).toAbsolutePath().normalize().equals(classes.normalize())) continue;
                kcp.add(e);
            }
            Path argfile = work.resolve("kotlinc-classpath.args");
            Files.writeString(argfile, "-classpath\n" + quote(String.join(File.pathSeparator, kcp)) + "\n");
            System.out.println("[android-prep] " + argfile.getFileName() + " written (" + kcp.size() + " entries)");
        }

        // ---- 6: kotlin-android-extensions for the unshaded compiler ------------------------
        String kae = opt.get("kae");
        if (kae != null) {
            Path in = Paths.get(kae).toAbsolutePath();
            Path outJar = Paths.get(opt("kaeOut", null)).toAbsolutePath();
            unshade(in, outJar);
            System.out.println("[android-prep] " + outJar.getFileName() + " written");
        }
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static boolean wantedClassEntry(String name) {
        String u = name.toUpperCase(Locale.ROOT);
        if (u.equals("META-INF/MANIFEST.MF") || u.equals("MODULE-INFO.CLASS") || u.endsWith("/MODULE-INFO.CLASS")) return false;
        if (u.startsWith("META-INF/") && (u.endsWith(".SF") || u.endsWith(".RSA") || u.endsWith(".DSA"))) return false;
        return true;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
                .matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static List<Path> list(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    interface EntryFilter { boolean want(String name); }

    static List<String> unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
        List<String> written = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.want(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                written.add(out.toString());
            }
        }
        return written;
    }

    // Rewrites every CONSTANT_Utf8 of every class: org/jetbrains/kotlin/com/intellij/ -> com/intellij/
    // (and the dotted form). Class files hold no byte offsets into the constant pool, so
    // changing the length of Utf8 entries is safe.
    static void unshade(Path in, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                if (!e.isDirectory() && e.getName().endsWith(".class")) data = rewriteClass(data);
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
    }

    static final byte[][] FROM = {"org/jetbrains/kotlin/com/intellij/".getBytes(StandardCharsets.US_ASCII),
            "org.jetbrains.kotlin.com.intellij.".getBytes(StandardCharsets.US_ASCII)};
    static final byte[][] TO = {"com/intellij/".getBytes(StandardCharsets.US_ASCII),
            "com.intellij.".getBytes(StandardCharsets.US_ASCII)};

    static byte[] rewriteClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());          // magic
        out.writeShort(in.readUnsignedShort()); // minor
        out.writeShort(in.readUnsignedShort()); // major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] s = new byte[in.readUnsignedShort()];
                    in.readFully(s);
                    for (int k = 0; k < FROM.length; k++) s = replaceAll(s, FROM[k], TO[k]);
                    out.writeShort(s.length);
                    out.write(s);
                    break;
                }
                case 3: case 4: copy(in, out, 4); break;
                case 5: case 6: copy(in, out, 8); i++; break;
                case 7: case 8: case 16: case 19: case 20: copy(in, out, 2); break;
                case 9: case 10: case 11: case 12: case 17: case 18: copy(in, out, 4); break;
                case 15: copy(in, out, 3); break;
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        in.transferTo(out); // rest of the class file refers to the pool by index only
        out.flush();
        return bos.toByteArray();
    }

    static void copy(DataInputStream in, DataOutputStream out, int n) throws IOException {
        byte[] buf = new byte[n];
        in.readFully(buf);
        out.write(buf);
    }

    static byte[] replaceAll(byte[] s, byte[] from, byte[] to) {
        ByteArrayOutputStream o = null;
        int last = 0;
        for (int i = 0; i + from.length <= s.length; ) {
            if (Arrays.equals(s, i, i + from.length, from, 0, from.length)) {
                if (o == null) o = new ByteArrayOutputStream(s.length);
                o.write(s, last, i - last);
                o.write(to, 0, to.length);
                i += from.length;
                last = i;
            } else {
                i++;
            }
        }
        if (o == null) return s;
        o.write(s, last, s.length - last);
        return o.toByteArray();
    }
}
