// Build step, run by pom.xml (antrun): turns the AAR dependencies into what javac, aapt and Robolectric take.
//  1. unpacks each AAR that Maven copied to target/aar-files, converting the support-library ones to androidx (jetifier);
//  2. unpacks every AAR's classes.jar and libs/*.jar into target/classes, so they are on the compile and test class paths;
//  3. runs Debian's aapt over the app's and every AAR's res/, making R for the app and each library package,
//     and the resource package that Robolectric loads (its test_config.properties).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Prepare {
    public static void main(String[] args) throws Exception {
        // The three arguments, in order, are the build output directory, the project directory
        // that holds src/main, and the framework resource package that aapt is given with -I.
        Path target = Path.of(args[0]);
        Path base = Path.of(args[1]);
        String frameworkRes = args[2];
        Path aars = target.resolve("aar");
        // A single jetifier processor is built from the library's default configuration and reused
        // for every AAR that gets converted.
        var processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, true, false, null);
        try (var files = Files.list(target.resolve("aar-files"))) {
            for (Path aar : files.toList()) {
                // Every ".aar" in the file name is removed, so "foo-1.0.aar" becomes "foo-1.0".
                // That name is used for the unpack folder under target/aar and for the converted
                // copy.
                String name = aar.getFileName().toString().replace(".aar", "");
                // Only AARs whose file name starts with "fastadapter" are converted. All others
                // are unpacked exactly as Maven copied them.
                if (name.startsWith("fastadapter")) {
                    Path out = target.resolve("jetified").resolve(name + ".aar");
                    Files.createDirectories(out.getParent());
                    // The converted AAR is written to target/jetified, and aar is then pointed at
                    // it, so the converted copy is the one that gets unpacked.
                    processor.transform(Set.of(new FileMapping(aar.toFile(), out.toFile())), true);
                    aar = out;
                }
                // The stream does not need closing here, because unzip closes it when its
                // ZipInputStream closes.
                unzip(Files.newInputStream(aar), aars.resolve(name));
            }
        }
        Path classes = target.resolve("classes");
        // The command starts with the app's own manifest and res. -f overwrites existing output,
        // and -m writes R.java into package folders under the -J directory.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "-J",
                target.resolve("generated-sources/r").toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // The TreeSet drops duplicate package names and keeps them sorted, so each library package
        // appears once in --extra-packages.
        Set<String> packages = new TreeSet<>();
        try (var dirs = Files.list(aars)) {
            // Sorting fixes both the order of the -S arguments and the order in which jars are
            // unpacked. When two jars contain the same class path, the one from the later folder
            // overwrites the earlier one.
            for (Path dir : dirs.sorted().toList()) {
                for (File jar : jars(dir)) {
                    unzip(Files.newInputStream(jar.toPath()), classes);
                }
                // An AAR with no res folder adds no -S argument.
                if (Files.isDirectory(dir.resolve("res"))) {
                    command.add("-S");
                    command.add(dir.resolve("res").toString());
                }
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    // Only the first package="..." found in the manifest text is taken. A manifest
                    // with no match adds no package.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        // The -J directory is created before aapt runs, so R.java has somewhere to go.
        Files.createDirectories(target.resolve("generated-sources/r"));
        Path ap = target.resolve("resources.ap_");
        // The packages are joined with ":", so "a.b" and "c.d" become "a.b:c.d" and aapt also
        // writes an R for each of them. --auto-add-overlay lets library resources that the app
        // does not define be added.
        command.addAll(List.of("--auto-add-overlay", "--extra-packages", String.join(":", packages),
                "-I", frameworkRes, "-F", ap.toString()));
        // aapt's output goes straight to the build log. A non-zero exit code stops the build here,
        // before the Robolectric config is written.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The custom package makes Robolectric look for the app's R in com.jalroza.edcr.tm.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + ap + "\nandroid_custom_package=com.jalroza.edcr.tm\n");
    }

    /**
     * classes.jar comes first, followed by any .jar files in libs. listFiles returns null when
     * libs is missing, and in that case only classes.jar is returned.
     */
    private static List<File> jars(Path dir) {
        List<File> jars = new ArrayList<>();
        File classesJar = dir.resolve("classes.jar").toFile();
        if (classesJar.exists()) jars.add(classesJar);
        File[] libs = dir.resolve("libs").toFile().listFiles((d, n) -> n.endsWith(".jar"));
        if (libs != null) jars.addAll(List.of(libs));
        return jars;
    }

    private static void unzip(InputStream in, Path into) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Each entry path is resolved under into and normalized, so a name like "../x"
                // ends up outside into and fails the check on the next line.
                Path out = into.resolve(e.getName()).normalize();
                // Entries that would land outside into are skipped, as is everything under
                // META-INF/, so no manifest or signature files from the jars reach target/classes.
                if (!out.startsWith(into) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent folders are created for every file, because a zip may list a file
                    // before its folder entry, or may have no folder entry at all.
                    Files.createDirectories(out.getParent());
                    // This copies only the current entry's bytes. An existing file at the same
                    // path is overwritten.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
