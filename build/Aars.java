/*
 * For every AAR in the full list, this unpacks the archive into its own numbered folder. It then
 * copies the classes from its jars onto the main or the test class path, depending on whether the
 * main list also names that AAR. Main AARs also supply their res folder and, if they declare R
 * entries, their manifest package. A single aapt run after the loop combines these with the app's
 * own manifest, assets and res, and a non-zero exit throws.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step (generate-sources): unpacks each AAR that Maven resolved, puts its classes on the
 * class path (main AARs into target/classes, test-only ones into target/test-classes), and has
 * Debian's aapt make R for the app and every library package, plus the resource APK Robolectric reads.
 * Arguments: the project folder and the build folder.
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        // A missing list file gives an empty list, so with no aars-all.txt nothing is unpacked and
        // aapt still runs on the app's own resources.
        List<String> main = paths(target.resolve("aars-main.txt"));
        List<String> all = paths(target.resolve("aars-all.txt"));
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        int n = 0;
        for (String aar : all) {
            boolean isMain = main.contains(aar);
            // The two-digit counter keeps AARs with the same file name apart: the first one,
            // /repo/foo.aar, lands in target/aar/00-foo.aar.
            Path dir = target.resolve("aar").resolve(String.format("%02d-%s", n++, new File(aar).getName()));
            unzip(Path.of(aar), dir);
            Path classes = target.resolve(isMain ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            // Jars unpack in this order, classes.jar first and then the libs jars sorted by path,
            // all into one folder. A later jar therefore overwrites an entry of the same name, and
            // so does a later AAR.
            jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (var s = Files.list(libs)) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                if (Files.exists(jar)) unzip(jar, classes);
            }
            if (!isMain) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) resDirs.add(res.toString());
            Path rtxt = dir.resolve("R.txt");
            // Only a non-empty R.txt brings in the package, read as the first package="..." in the
            // manifest text; if the manifest is missing here, reading it throws.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // The app's own R comes from the manifest given with -M, so its package is not listed
        // again among the extras.
        packages.remove("com.lorvenor.chapifa");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // Packages are joined with colons, e.g. a.b and c.d give "a.b:c.d".
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    private static List<String> paths(Path file) throws IOException {
        List<String> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        // Splits on the platform path separator after trimming and drops empty parts:
        // "a.aar:b.aar\n" on Unix gives two paths, and an empty file gives none.
        for (String p : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!p.isEmpty()) out.add(p);
        }
        return out;
    }

    private static void unzip(Path zip, Path into) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                String name = e.getName();
                // && binds before ||, so module-info.class and every META-INF entry except those
                // under META-INF/services/ are skipped.
                if (name.endsWith("module-info.class") || name.startsWith("META-INF/") && !name.startsWith("META-INF/services/")) {
                    continue;
                }
                // Entries whose normalized path falls outside into are skipped, so nothing is
                // written beyond the target folder.
                Path out = into.resolve(name).normalize();
                if (!out.startsWith(into)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
