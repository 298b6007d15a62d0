// Build step (run by maven-antrun in generate-sources): unpacks the AAR dependencies that
// maven-dependency-plugin copied, puts their classes on the compile/test classpath, makes their
// resources readable by Debian's aapt v1, and runs aapt to generate R and the resource file
// that Robolectric loads. Usage: java AarPrep.java <buildDir> <basedir>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  static final String APP_PACKAGE = "com.solravio.jtg.bgt";

  public static void main(String[] args) throws Exception {
    Path build = Paths.get(args[0]).toAbsolutePath();
    Path base = Paths.get(args[1]).toAbsolutePath();
    Path unpacked = build.resolve("aar");
    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    Set<String> extraPackages = new TreeSet<>();
    for (String scope : new String[] {"main", "test"}) {
      Path dir = build.resolve("aar-files").resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      Path classes = build.resolve(scope.equals("main") ? "classes" : "test-classes");
      List<Path> aars;
      try (Stream<Path> s = Files.list(dir)) {
        aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
      for (Path aar : aars) {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path out = unpacked.resolve(name);
        unzip(aar, out);
        for (Path jar : jars(out)) unzipClasses(jar, classes);
        Path res = out.resolve("res");
        if (Files.isDirectory(res)) {
          rewriteForAapt1(res);
          resDirs.add(res);
        }
        if (Files.isDirectory(out.resolve("assets"))) assetDirs.add(out.resolve("assets"));
        Path rtxt = out.resolve("R.txt");
        if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
          String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
          if (pkg != null && !pkg.equals(APP_PACKAGE)) extraPackages.add(pkg);
        }
      }
    }
    Path gen = build.resolve("generated-sources").resolve("aapt");
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
        "--custom-package", APP_PACKAGE, "-J", gen.toString(),
        "-F", build.resolve("resources.ap_").toString()));
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path appAssets = base.resolve("src/main/assets");
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
  }

  static List<Path> jars(Path out) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
    Path libs = out.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        s.filter(j -> j.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    return jars;
  }

  static void unzip(Path zip, Path out) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path target = out.resolve(e.getName()).normalize();
        if (!target.startsWith(out) || e.isDirectory()) continue;
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void unzipClasses(Path jar, Path out) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
        Path target = out.resolve(e.getName()).normalize();
        if (!target.startsWith(out)) continue;
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /** Rewrites library resources that aapt v1 cannot read into equivalent forms it can. */
  static void rewriteForAapt1(Path res) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : files) {
      String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
      String fixed;
      if (f.getParent().getFileName().toString().startsWith("values")) {
        fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
            .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
            .replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
      } else {
        fixed = text.replaceAll("=\"@id/", "=\"@+id/");
      }
      if (!fixed.equals(text)) {
        Files.write(f, fixed.getBytes(StandardCharsets.UTF_8));
        System.out.println("aapt1-compat rewrite: " + res.relativize(f));
      }
    }
  }
}
