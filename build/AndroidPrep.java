/*
 * Unpacks the Android libraries and compiles the app's resources so that a plain JDK build can
 * compile against them. Everything runs in main, top to bottom. The AAR loop fills three things
 * the aapt call then uses: resDirs, extraPackages and the merged assets folder. The AARs must
 * therefore be unpacked before the command is built. The properties file written last points at
 * the resource apk that aapt has just produced. unzip, copyTree and deleteTree are the only file
 * helpers, and each one throws on any I/O failure, which stops the build.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Android part of the Maven build (run by exec-maven-plugin in generate-sources, JDK only).
 * 1. Unpacks every AAR that maven-dependency-plugin copied to target/aars/{main,test} into target/aar/NAME,
 *    and its classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes).
 * 2. Runs Debian's aapt once over the app's resources, then the stand-ins' and the AARs' resources: R for the
 *    app and every library package goes to target/generated-sources/r, the binary resources to target/app-res.apk.
 * 3. Writes com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidPrep {
    /**
     * The framework resource package that aapt is given with -I, so that android: references in
     * the app's resources resolve. The path is fixed and must exist on the build machine.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // The first argument is the project directory, and the working directory when there is
        // none. It is made absolute so that every path written to the properties file below is
        // absolute.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path assets = target.resolve("merged-assets");
        Path rOut = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(target.resolve("tmp"));
        // R sources and merged assets are rebuilt from scratch on each run, so that a removed
        // library leaves no stale R class or asset behind. classes and test-classes are only added
        // to, never cleared.
        deleteTree(rOut);
        deleteTree(assets);
        Files.createDirectories(rOut);
        Files.createDirectories(assets);

        List<String> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res").toString());
        if (Files.isDirectory(base.resolve("stubs/res"))) resDirs.add(base.resolve("stubs/res").toString());
        Set<String> extraPackages = new TreeSet<>();
        // main comes before test. Test AARs only add classes (see the continue below), and their
        // resources, assets and packages are ignored.
        for (String scope : new String[] {"main", "test"}) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars = new ArrayList<>();
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) { ds.forEach(aars::add); }
            // Sorting fixes the order. When two AARs hold the same class file, the one that sorts
            // later overwrites the earlier one, and resDirs gets the libraries in this order.
            Collections.sort(aars);
            for (Path aar : aars) {
                // For example, "core-1.2.0.aar" unpacks to target/aar/core-1.2.0.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = target.resolve("aar").resolve(name);
                deleteTree(out);
                unzip(aar, out);
                Path into = scope.equals("main") ? classes : testClasses;
                // Jar entries are copied straight into the class folder, so an AAR class with the
                // same name as one already there replaces it.
                if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), into);
                if (Files.isDirectory(out.resolve("libs"))) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(out.resolve("libs"), "*.jar")) {
                        for (Path jar : ds) unzip(jar, into);
                    }
                }
                if (scope.equals("test")) continue;
                // aapt gives the first -S directory that has a resource precedence, so the app's
                // and stub resources, added first, win over library ones. --auto-add-overlay lets
                // resources that exist only in a library be added.
                if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res").toString());
                if (Files.isDirectory(out.resolve("assets"))) copyTree(out.resolve("assets"), assets);
                Path rtxt = out.resolve("R.txt");
                // Only libraries whose R.txt has content get their own R class. Such an AAR must
                // also carry AndroidManifest.xml, or readAllBytes throws and the build stops.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    String manifest = new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")), "UTF-8");
                    // Only the first package="..." attribute of the manifest is taken.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find()) extraPackages.add(m.group(1));
                }
            }
        }
        // App assets are copied after all library assets, so on a name clash the app's file
        // replaces the library's.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("app-res.apk");
        // -f overwrites an existing apk, and -m writes R under package folders inside the -J
        // directory.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.addAll(Arrays.asList("-A", assets.toString(), "-J", rOut.toString(), "-F", apk.toString()));
        // The app's own package is not passed as an extra package. aapt already writes R for the
        // package named in the manifest.
        extraPackages.remove("com.lannevan.cf_doctorapp");
        // The TreeSet gives sorted, unique names joined with colons. For example, {"a.lib",
        // "b.lib"} becomes "a.lib:b.lib".
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        // inheritIO sends aapt's messages to the build output. Any non-zero exit code aborts the
        // build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The file is written under test-classes, so tests find it on the class path at this
        // resource path.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        String props = "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=com.lannevan.cf_doctorapp\n";
        Files.write(cfg, props.getBytes("UTF-8"));
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path to = dest.resolve(e.getName()).normalize();
                // Entries whose normalized path would end up outside dest are skipped. So is
                // everything under META-INF/, which keeps each jar's metadata out of the shared
                // class folder.
                if (!to.startsWith(dest) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) { Files.createDirectories(to); continue; }
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                // Files.walk lists a directory before its contents, so each target folder exists
                // before files are copied into it.
                Path dest = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(dest);
                else Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            List<Path> all = new ArrayList<>();
            s.forEach(all::add);
            // Reversing the walk order deletes children before their parent directory, because
            // Files.delete fails on a directory that is not empty.
            Collections.reverse(all);
            for (Path f : all) Files.delete(f);
        }
    }
}
