/*
 * Prepares Android classes and resources for a plain Maven build by running one fixed sequence
 * from main. First, main reads the main and test AAR lists and passes each AAR to unpack, which
 * extracts it once and copies its classes. For main AARs, unpack also collects resource
 * directories and manifest packages. Next, stub resources are added, writeIds generates id
 * declarations, and aapt runs only when its fingerprint of inputs has changed. The static paths
 * set at the start of main are shared by every other method, so main must set them before anything
 * else runs.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's Android step, run by Maven in generate-sources:
 * unpacks the AAR dependencies (classes into target/classes, or target/test-classes for test-only AARs),
 * rewrites the few aapt2-only resource forms in the unpacked copies, compiles all resources with
 * Debian's aapt into R classes and the resource APK, and writes Robolectric's test_config.properties.
 * Args: project dir, build dir. Properties: android.framework.res, android.framework.api.
 */
public class AndroidPrep {
    /**
     * Set once by main from its two arguments. Every other method resolves its paths against
     * these, so none of them works before main has run.
     */
    static Path base, target, android;
    /**
     * Highest resource API level kept, read from a system property with a default of 29. With 29,
     * a values-v30 folder is deleted by fixResources and a drawable-v21 folder is kept.
     */
    static final int API = Integer.getInteger("android.framework.api", 29);

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        android = target.resolve("android");
        // A missing or blank list file gives an empty list, so a project with no AARs still
        // builds.
        List<Path> main = list(android.resolve("aars-main.txt"));
        // The list is copied into an ArrayList because list can return List.of(), which does not
        // allow removeAll. Removing the main AARs means an AAR on both lists is unpacked only into
        // classes.
        List<Path> test = new ArrayList<>(list(android.resolve("aars-test.txt")));
        test.removeAll(main);
        List<Path> resDirs = new ArrayList<>();
        // The TreeSet sorts the packages and drops duplicates. This keeps the --extra-packages
        // value identical between runs, so the aapt fingerprint does not change without a real
        // input change.
        Set<String> packages = new TreeSet<>();
        for (Path aar : main) unpack(aar, target.resolve("classes"), resDirs, packages);
        // Test-only AARs pass null lists, so unpack skips their res folder and manifest package
        // and they add no resources.
        for (Path aar : test) unpack(aar, target.resolve("test-classes"), null, null);
        // stand-ins with resources of their own: stubs/<name>/res, package in stubs/<name>/res-package.txt
        try (DirectoryStream<Path> stubs = Files.newDirectoryStream(base.resolve("stubs"))) {
            // A missing stubs directory throws NoSuchFileException, which is caught below and
            // means there are no stubs. A stub counts only if it has both a res folder and
            // res-package.txt.
            for (Path s : stubs) {
                Path pkg = s.resolve("res-package.txt");
                if (Files.isDirectory(s.resolve("res")) && Files.exists(pkg)) {
                    // Index 0 puts the stub resources ahead of every AAR res folder. The app's own
                    // res is still placed before them below.
                    resDirs.add(0, s.resolve("res"));
                    packages.add(Files.readString(pkg).trim());
                }
            }
        } catch (NoSuchFileException ignored) {
        }
        Path appRes = base.resolve("src/main/res");
        List<Path> all = new ArrayList<>();
        // Resource directories are passed to aapt in this order: app res, stubs, AARs, then the
        // generated id folder.
        if (Files.isDirectory(appRes)) all.add(appRes);
        all.addAll(resDirs);
        Path genRes = android.resolve("gen-res");
        // The generated folder is appended only after the scan, so aapt receives the id file as
        // one more resource directory.
        writeIds(all, genRes);
        all.add(genRes);
        aapt(all, packages);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=edu.renvedex.eureka\n");
    }

    /**
     * Splits on the platform path separator, which is ':' on Unix and ';' on Windows. For example,
     * "a.aar:b.aar" gives two paths.
     */
    static List<Path> list(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Uses two stamps. The .unpacked stamp in target/android/aar/<name> guards extraction and
     * resource rewriting. The .aar-<name> stamp in the classes output guards the class copy, so
     * cleaning only the classes folder copies the classes again without unzipping the AAR again.
     */
    static void unpack(Path aar, Path classesOut, List<Path> resDirs, Set<String> packages) throws IOException {
        // For example, foo-1.0.aar becomes foo-1.0, which names both the extraction folder and the
        // classes stamp.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = android.resolve("aar").resolve(name);
        Path stamp = dir.resolve(".unpacked");
        if (!Files.exists(stamp)) {
            unzip(aar, dir, null);
            fixResources(dir.resolve("res"));
            // The stamp is written only after unzip and fixResources succeed, so an interrupted
            // run redoes both steps next time.
            Files.writeString(stamp, "");
        }
        Path classesStamp = classesOut.resolve(".aar-" + name);
        if (!Files.exists(classesStamp)) {
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classesOut, ".class");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> jars = Files.list(libs)) {
                    for (Path j : (Iterable<Path>) jars.filter(p -> p.toString().endsWith(".jar"))::iterator) {
                        unzip(j, classesOut, ".class");
                    }
                }
            }
            // Creates the output folder even when no jar wrote into it, so writing the stamp
            // cannot fail on a missing directory.
            Files.createDirectories(classesOut);
            Files.writeString(classesStamp, "");
        }
        // Runs on every build, whatever the stamps say, because resDirs and packages start empty
        // in each run of main.
        if (resDirs != null) {
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // A regex over the manifest text, not an XML parse, so the first package="..."
                // found in the file is used.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
        }
    }

    /**
     * A null onlySuffix copies every file entry. Directory entries are skipped because
     * createDirectories makes the parents of each file.
     */
    static void unzip(Path zip, Path out, String onlySuffix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (onlySuffix != null && !e.getName().endsWith(onlySuffix))) continue;
                // Entries whose normalized path lands outside out, such as "../x", are skipped.
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                // Copies only the bytes of the current entry from the stream. REPLACE_EXISTING
                // lets a later jar overwrite a class of the same name.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt1 reads aapt2's resource forms only after these rewrites of the unpacked copy. */
    static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : (Iterable<Path>) dirs::iterator) {
                Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
                // Uses the first "-v<digits>" in the folder name, so layout-sw600dp-v13 gives 13.
                if (v.find() && Integer.parseInt(v.group(1)) > API) deleteTree(d);
            }
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String s = Files.readString(f, StandardCharsets.UTF_8);
                // Makes four rewrites. An <id name=...> becomes an id item. A format attribute is
                // removed from attr references in the android: namespace, whether format comes
                // before or after the name. A percentage dimen becomes a fraction item, so <dimen
                // name="x">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="x">50%</item>.
                String t = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                        .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // A file is rewritten only when a rule matched, so untouched files keep their
                // modification time.
                if (!t.equals(s)) Files.writeString(f, t, StandardCharsets.UTF_8);
            }
        }
    }

    /** Declares every id that any layout names, so that forward @id/ references link in aapt1. */
    static void writeIds(List<Path> resDirs, Path genRes) throws IOException {
        Set<String> ids = new TreeSet<>();
        // Matches quoted "@id/name" and "@+id/name" values; the group captures the name.
        Pattern p = Pattern.compile("\"@\\+?id/([A-Za-z0-9_.]+)\"");
        for (Path res : resDirs) {
            try (Stream<Path> files = Files.walk(res)) {
                // Files inside values* folders are skipped, so only layouts and other non-values
                // XML are scanned.
                for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml")
                        && !x.getParent().getFileName().toString().startsWith("values"))::iterator) {
                    Matcher m = p.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path values = genRes.resolve("values");
        Files.createDirectories(values);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // The TreeSet's sorted order makes the output the same for the same ids. writeIfChanged
        // then leaves the file's modification time alone, so the aapt fingerprint does not change.
        writeIfChanged(values.resolve("aapt1_ids.xml"), sb.append("</resources>\n").toString());
    }

    static void writeIfChanged(Path f, String s) throws IOException {
        // An existing file with equal content is not written again.
        if (!Files.exists(f) || !Files.readString(f).equals(s)) Files.writeString(f, s);
    }

    static void aapt(List<Path> resDirs, Set<String> packages) throws Exception {
        Path gen = target.resolve("generated-sources/aapt");
        // The flags are: -f overwrites existing files, -m creates package folders for R.java, -J
        // sets the source output, -F sets the resource APK, and -I adds the framework resources
        // from a property or the default path. --auto-add-overlay lets later -S folders add
        // resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", System.getProperty("android.framework.res", "/usr/share/android-framework-res/framework-res.apk"),
                "-J", gen.toString(), "-F", android.resolve("resources.ap_").toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // Removes the app's own package (the same one written as android_custom_package) so it is
        // not passed again as an extra package. This changes the caller's set.
        packages.remove("edu.renvedex.eureka");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // skip aapt when the command and every input are unchanged
        StringBuilder inputs = new StringBuilder(String.join(" ", cmd)).append('\n');
        // Each regular file under the resource folders, the manifest and the assets folder adds a
        // line with its path, size and modification time, sorted within each root.
        List<Path> watched = new ArrayList<>(resDirs);
        watched.add(base.resolve("src/main/AndroidManifest.xml"));
        if (Files.isDirectory(assets)) watched.add(assets);
        for (Path r : watched) {
            try (Stream<Path> files = Files.walk(r)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                    inputs.append(f).append(' ').append(Files.size(f)).append(' ')
                            .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
                }
            }
        }
        Path stamp = android.resolve("aapt-inputs.txt");
        // aapt is skipped only when the fingerprint matches exactly and the resource APK still
        // exists.
        if (Files.exists(stamp) && Files.readString(stamp).contentEquals(inputs)
                && Files.exists(android.resolve("resources.ap_"))) return;
        Files.createDirectories(gen);
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO sends aapt's messages to the build log, which the failure message refers to.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: see the messages above");
        // The stamp is written only after aapt succeeds, so a failed run is attempted again next
        // time.
        Files.writeString(stamp, inputs);
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order visits children before their parent, so each directory is already
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
