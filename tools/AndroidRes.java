// java tools/AndroidRes.java key=value... : unzip AARs, classes -> target/classes, res rewritten for aapt1, aapt, test_config
import java.io.*; import java.nio.file.*; import java.util.*; import java.util.regex.*; import java.util.zip.*;
import javax.xml.parsers.*; import javax.xml.transform.*; import javax.xml.transform.dom.*; import javax.xml.transform.stream.*; import org.w3c.dom.*;
/**
 * Prepares an aapt (version 1) resource build from a folder of AAR libraries. main unpacks each
 * AAR, merges its jars into the classes folder, and notes the AAR's manifest package and res
 * folder. Every <macro> in those values folders is then read into the shared macros map before any
 * file is rewritten. Each res folder is copied to a sibling res1 through fixValues or plusIds and
 * then inlineMacros, and all of them join one aapt package call. The test config is written only
 * after aapt succeeds.
 */
public class AndroidRes {
  static Map<String, String> macros = new HashMap<>();
  public static void main(String[] a) throws Exception {
    // Each argument is split at its first '=', so a value may itself hold '='. A repeated key
    // keeps its last value, and an argument without '=' throws.
    Map<String, String> o = new HashMap<>(); for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
    Path work = Paths.get(o.get("work")), classes = Paths.get(o.get("classes")), gen = Paths.get(o.get("gen"));
    Path manifest = Paths.get(o.get("manifest")).toAbsolutePath(), apk = Paths.get(o.get("apk")).toAbsolutePath();
    Files.createDirectories(classes); Files.createDirectories(gen);
    // Sorting fixes the order across runs: a later AAR's classes overwrite same-named files from
    // an earlier one, and res folders reach aapt in this order.
    List<Path> aars = new ArrayList<>(); try (var ds = Files.newDirectoryStream(Paths.get(o.get("aars")), "*.aar")) { ds.forEach(aars::add); } Collections.sort(aars);
    Set<String> pkgs = new LinkedHashSet<>(); List<Path> resDirs = new ArrayList<>();
    for (Path aar : aars) {
      Path dir = work.resolve(aar.getFileName().toString().replaceAll("\\.aar$", "")); unzip(aar, dir);
      if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes);
      if (Files.isDirectory(dir.resolve("libs"))) try (var ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { for (Path j : ds) unzip(j, classes); }
      // The first package attribute names the AAR's R package. An AAR without AndroidManifest.xml
      // makes readString throw.
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml"))); if (m.find()) pkgs.add(m.group(1));
      Path res = dir.resolve("res"); if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) resDirs.add(res);
    }
    // Macros from all libraries are gathered before the rewriting loop, so a file may use a macro
    // defined in any folder. A repeated name keeps the value read last.
    for (Path res : resDirs) for (Path f : files(res)) if (f.getParent().getFileName().toString().startsWith("values")) {
      NodeList nl = parse(f).getElementsByTagName("macro");
      for (int i = 0; i < nl.getLength(); i++) { Element e = (Element) nl.item(i); macros.put(e.getAttribute("name"), e.getTextContent().trim()); } }
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest.toString(),
        "-I", o.get("framework"), "-J", gen.toString(), "-F", apk.toString(), "-S", o.get("res")));
    for (Path res : resDirs) {
      // res1 is deleted first so that files gone from the AAR don't linger, and so that Files.copy
      // below, which does not replace, meets no existing target.
      Path out = res.resolveSibling("res1"); deleteTree(out);
      for (Path f : files(res)) {
        Path t = out.resolve(res.relativize(f).toString()); Files.createDirectories(t.getParent());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
        Document d = parse(f);
        if (f.getParent().getFileName().toString().startsWith("values")) fixValues(d); else plusIds(d.getDocumentElement());
        inlineMacros(d.getDocumentElement());
        try (OutputStream os = Files.newOutputStream(t)) { TransformerFactory.newInstance().newTransformer().transform(new DOMSource(d), new StreamResult(os)); }
      }
      cmd.add("-S"); cmd.add(out.toString());
    }
    // Packages are joined by ':'; for example, a.b and c.d give a.b:c.d.
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    // On failure the command is printed and the process exits with aapt's code, so the test config
    // below is not written.
    if (rc != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(rc); }
    Path tc = Paths.get(o.get("testconfig"), "com/android/tools/test_config.properties"); Files.createDirectories(tc.getParent());
    Files.writeString(tc, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk + "\n");
    System.out.println("AndroidRes: " + aars.size() + " AARs, " + resDirs.size() + " res folders, " + pkgs.size() + " R packages");
  }
  static List<Path> files(Path root) throws IOException { try (var st = Files.walk(root)) { return st.filter(Files::isRegularFile).toList(); } }
  /**
   * The children are copied to a list first so that callers can remove or replace them mid-loop. A
   * removed node's getNextSibling is null and would end a live walk.
   */
  static List<Node> kids(Node n) { List<Node> l = new ArrayList<>(); for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) l.add(c); return l; }
  static void fixValues(Document d) { // aapt2-only syntax -> aapt1
    Element root = d.getDocumentElement();
    for (Node n : kids(root)) { if (!(n instanceof Element)) continue; Element e = (Element) n;
      switch (e.getTagName()) {
        case "id": { Element it = d.createElement("item"); it.setAttribute("type", "id"); it.setAttribute("name", e.getAttribute("name")); root.replaceChild(it, e); break; }
        // Only a dimen whose value ends in %, such as 50%, becomes an item of type dimen with
        // format fraction; other dimens stay as they are.
        case "dimen": if (e.getTextContent().trim().endsWith("%")) { Element it = d.createElement("item"); it.setAttribute("type", "dimen");
            it.setAttribute("format", "fraction"); it.setAttribute("name", e.getAttribute("name")); it.setTextContent(e.getTextContent().trim()); root.replaceChild(it, e); } break;
        case "macro": case "overlayable": case "staging-public-group": case "staging-public-group-final": root.removeChild(e); break;
        case "declare-styleable": { Set<String> seen = new HashSet<>();
          for (Node c : kids(e)) { if (!(c instanceof Element) || !((Element) c).getTagName().equals("attr")) continue; Element ce = (Element) c;
            // A repeated attr name inside one declare-styleable is removed, keeping the first. An
            // android: attr loses its format and all of its children.
            if (!seen.add(ce.getAttribute("name"))) { e.removeChild(c); continue; }
            if (ce.getAttribute("name").startsWith("android:")) { ce.removeAttribute("format"); kids(ce).forEach(ce::removeChild); } } break; }
        default: } } }
  static void plusIds(Element e) { // aapt1 needs @+id/ where aapt2 takes @id/ of an id not yet defined
    // Every attribute value starting with @id/ changes, whether the id is defined or not:
    // "@id/title" becomes "@+id/title". Text content is left untouched.
    NamedNodeMap at = e.getAttributes(); for (int i = 0; i < at.getLength(); i++) { Node x = at.item(i); if (x.getNodeValue().startsWith("@id/")) x.setNodeValue("@+id/" + x.getNodeValue().substring(4)); }
    for (Node c : kids(e)) if (c instanceof Element) plusIds((Element) c); }
  static String subst(String v) {
    // Up to ten passes expand macros whose values name other macros. With a = @macro/b and b =
    // 4dp, pass one gives @macro/b and pass two gives 4dp. An unknown name is kept as written, and
    // quoteReplacement keeps $ and backslashes in values literal.
    for (int k = 0; k < 10 && v.contains("@macro/"); k++) { Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(v); StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group()))); m.appendTail(sb); v = sb.toString(); }
    return v; }
  static void inlineMacros(Node n) {
    if (n instanceof Text && n.getNodeValue().contains("@macro/")) n.setNodeValue(subst(n.getNodeValue()));
    if (n instanceof Element) { NamedNodeMap at = n.getAttributes(); for (int i = 0; i < at.getLength(); i++) { Node x = at.item(i); if (x.getNodeValue().contains("@macro/")) x.setNodeValue(subst(x.getNodeValue())); } }
    for (Node c : kids(n)) inlineMacros(c); }
  static Document parse(Path f) throws Exception { return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile()); }
  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      // An entry that normalizes outside dest, such as ../x, is skipped, as are module-info.class
      // and META-INF/versions/ entries. Existing files are replaced, so the last jar unzipped
      // wins.
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) { Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest.normalize()) || e.getName().equals("module-info.class") || e.getName().startsWith("META-INF/versions/")) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; } Files.createDirectories(t.getParent()); Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING); } } }
  /**
   * Reverse order puts children before their parents, so each folder is empty when it is deleted.
   */
  static void deleteTree(Path p) throws IOException { if (Files.exists(p)) try (var st = Files.walk(p)) { st.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); } }
}
