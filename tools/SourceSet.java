// java tools/SourceSet.java README.md src out : links each file of src into out, less the files
// that the README's section "## Out of the build" names (a "- `path`" line each; a path that ends
// in / names a folder). An entry that names no file fails the build, so the list stays true.
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Reads the exclusion list, clears the output tree, then makes one sorted pass over the sources
 * that either records the matching entry or links the file; unused entries are checked only after
 * all links exist.
 */
public class SourceSet {
  public static void main(String[] a) throws Exception {
    // Sources are made absolute because each link points at a walked path, and a relative target
    // would resolve against the link's own folder.
    Path src = Paths.get(a[1]).toAbsolutePath(), out = Paths.get(a[2]);
    List<String> names = new ArrayList<>();
    boolean in = false;
    Pattern entry = Pattern.compile("^- `([^`]+)`");
    for (String line : Files.readAllLines(Paths.get(a[0]))) {
      // Any "## " heading ends collection, but "### " subheadings do not.
      if (line.startsWith("## ")) in = line.equals("## Out of the build");
      Matcher m = entry.matcher(line);
      if (in && m.find()) names.add(m.group(1));
    }
    // Deepest paths go first, so folders are empty when deleted; links are removed without
    // touching their targets.
    if (Files.exists(out)) try (var st = Files.walk(out)) { st.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    Set<String> used = new HashSet<>();
    int linked = 0;
    List<Path> files;
    try (var st = Files.walk(src)) { files = st.filter(Files::isRegularFile).sorted().toList(); }
    for (Path f : files) {
      String rel = src.relativize(f).toString();
      // The first matching entry wins: with "gen/" listed before "gen/A.java", only "gen/" is
      // marked used and "gen/A.java" is reported stale.
      String hit = names.stream().filter(n -> n.endsWith("/") ? rel.startsWith(n) : rel.equals(n)).findFirst().orElse(null);
      if (hit != null) { used.add(hit); continue; }
      Path t = out.resolve(rel);
      Files.createDirectories(t.getParent());
      Files.createSymbolicLink(t, f);
      linked++;
    }
    List<String> stale = names.stream().filter(n -> !used.contains(n)).toList();
    if (!stale.isEmpty()) { System.err.println("README names files that are not in " + src + ": " + stale); System.exit(1); }
    // Every file not linked was excluded.
    System.out.println("SourceSet: " + linked + " files in the build, " + (files.size() - linked) + " out");
  }
}
