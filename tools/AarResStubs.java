// Build tool: the support-library AARs are on the class path without their res (their R classes come from the app's one
// resource table). Every symbol their R.txt names that the table lacks gets a plain stand-in here, so their R fields exist.
// args: <output res dir> <R.txt of a symbols-only aapt pass> <folder of unpacked support AARs>
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class AarResStubs {
    public static void main(String[] args) throws IOException {
        Path out = Path.of(args[0]);
        Set<String> known = new LinkedHashSet<>();
        Map<String, Set<String>> knownStyleables = new LinkedHashMap<>();
        read(Path.of(args[1]), known, knownStyleables);

        Set<String> wanted = new LinkedHashSet<>();
        Map<String, Set<String>> wantedStyleables = new LinkedHashMap<>();
        List<Path> symbolFiles = new ArrayList<>();
        try (Stream<Path> s = Files.list(Path.of(args[2]))) {
            // Only direct subfolders that hold an R.txt count; an unpacked AAR without one adds no
            // symbols.
            s.map(p -> p.resolve("R.txt")).filter(Files::isRegularFile).forEach(symbolFiles::add);
        }
        for (Path p : symbolFiles) read(p, wanted, wantedStyleables);

        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Set<String> files = new LinkedHashSet<>();
        for (String key : wanted) {
            if (known.contains(key)) continue;
            String type = key.substring(0, key.indexOf('/'));
            String name = key.substring(key.indexOf('/') + 1);
            switch (type) {
                // Fully transparent #00000000 serves for both drawables and colors, since a color
                // value is accepted as a drawable resource.
                case "drawable": case "color": values.append("  <").append(type).append(" name=\"").append(name).append("\">#00000000</").append(type).append(">\n"); break;
                case "string": values.append("  <string name=\"").append(name).append("\"></string>\n"); break;
                case "bool": values.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
                case "integer": values.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
                case "dimen": values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                case "id": values.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
                case "style": values.append("  <style name=\"").append(name).append("\"/>\n"); break;
                // The wide format union lets a stub attr take most kinds of value that AAR layouts
                // or styles might assign to it.
                case "attr": values.append("  <attr name=\"").append(name).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                case "array": values.append("  <array name=\"").append(name).append("\"/>\n"); break;
                case "fraction": values.append("  <item type=\"fraction\" name=\"").append(name).append("\">0%</item>\n"); break;
                case "plurals": values.append("  <plurals name=\"").append(name).append("\"><item quantity=\"other\"></item></plurals>\n"); break;
                // File-based types are queued as "relative path|content"; the write loop splits at
                // the first '|', which a resource name never contains.
                case "layout": files.add("layout/" + name + ".xml|<View xmlns:android=\"http://schemas.android.com/apk/res/android\" android:layout_width=\"0dp\" android:layout_height=\"0dp\"/>"); break;
                case "anim": files.add("anim/" + name + ".xml|<alpha xmlns:android=\"http://schemas.android.com/apk/res/android\" android:duration=\"0\"/>"); break;
                case "animator": files.add("animator/" + name + ".xml|<objectAnimator xmlns:android=\"http://schemas.android.com/apk/res/android\" android:duration=\"0\"/>"); break;
                case "interpolator": files.add("interpolator/" + name + ".xml|<linearInterpolator xmlns:android=\"http://schemas.android.com/apk/res/android\"/>"); break;
                case "menu": files.add("menu/" + name + ".xml|<menu xmlns:android=\"http://schemas.android.com/apk/res/android\"/>"); break;
                case "xml": files.add("xml/" + name + ".xml|<PreferenceScreen xmlns:android=\"http://schemas.android.com/apk/res/android\"/>"); break;
                default: break;
            }
        }
        // Only attrs missing from the app table's styleable of the same name are emitted; for a
        // styleable the table lacks entirely, getOrDefault gives an empty set, so every attr is
        // emitted.
        for (Map.Entry<String, Set<String>> e : wantedStyleables.entrySet()) {
            Set<String> have = knownStyleables.getOrDefault(e.getKey(), Set.of());
            StringBuilder attrs = new StringBuilder();
            for (String attr : e.getValue()) {
                if (!have.contains(attr)) attrs.append("    <attr name=\"").append(attr).append("\"/>\n");
            }
            // A styleable with nothing missing is skipped, so no empty declare-styleable is
            // written.
            if (attrs.length() > 0) {
                values.append("  <declare-styleable name=\"").append(e.getKey()).append("\">\n").append(attrs).append("  </declare-styleable>\n");
            }
        }
        values.append("</resources>\n");
        // The output dir may not exist yet, so createDirectories builds the whole path before the
        // write.
        Files.createDirectories(out.resolve("values"));
        Files.writeString(out.resolve("values/aar_stubs.xml"), values.toString(), StandardCharsets.UTF_8);
        for (String f : files) {
            Path p = out.resolve(f.substring(0, f.indexOf('|')));
            Files.createDirectories(p.getParent());
            Files.writeString(p, f.substring(f.indexOf('|') + 1), StandardCharsets.UTF_8);
        }
    }

    /** Reads "int type name value" and "int[] styleable Name { ... }" lines; styleable children become attr names. */
    private static void read(Path rtxt, Set<String> symbols, Map<String, Set<String>> styleables) throws IOException {
        // Child fields are held back until every line is read, because matching a child needs the
        // full set of parent names; the single "" key just gathers them into one list.
        Map<String, List<String[]>> children = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
            // A limit of four fields keeps an int[] line's brace list whole in f[3], so f[2] is
            // the name in both line shapes; blank or short lines are skipped.
            String[] f = line.trim().split("\\s+", 4);
            if (f.length < 3) continue;
            if (f[0].equals("int[]")) {
                // computeIfAbsent keeps attrs already gathered when the same styleable appears in
                // several R.txt files read into the same map.
                styleables.computeIfAbsent(f[2], k -> new LinkedHashSet<>());
            } else if (f[1].equals("styleable")) {
                children.computeIfAbsent("", k -> new ArrayList<>()).add(f);
            } else {
                // A line such as "int string app_name ..." is stored as "string/app_name".
                symbols.add(f[1] + "/" + f[2]);
            }
        }
        for (String[] f : children.getOrDefault("", List.of())) {
            String field = f[2];
            String parent = null;
            // The longest matching parent wins. For the field
            // ActionBar_Layout_android_layout_gravity, both ActionBar and ActionBar_Layout are
            // prefixes, so ActionBar_Layout is chosen and android_layout_gravity remains. A field
            // that matches no int[] name is dropped.
            for (String s : styleables.keySet()) {
                if (field.startsWith(s + "_") && (parent == null || s.length() > parent.length())) parent = s;
            }
            if (parent == null) continue;
            String attr = field.substring(parent.length() + 1);
            // "android_" is eight characters, so android_layout_gravity becomes
            // android:layout_gravity, the framework attr form used inside declare-styleable.
            if (attr.startsWith("android_")) attr = "android:" + attr.substring(8);
            styleables.get(parent).add(attr);
        }
    }
}
