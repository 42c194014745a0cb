/*
 * Reads a generated R.java into a table of resource type to field name to value, adds attr ids
 * recovered from the styleable arrays, then scans a res folder for the resources it defines and
 * writes one public pin for each defined resource whose name the table knows. The table built in
 * main and the map filled by scan meet only in the output loop, keyed by type and by the name with
 * dots turned to underscores, which is the form R.java uses. A resource defined in res but absent
 * from R.java is left out, and so is an R.java entry that res no longer defines.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build step: writes a values/public.xml that pins each resource which src/main/res defines to the id that the
 * first commit's R.java gives it, so that the R aapt writes keeps those values. Ids get an item beside their pin;
 * attrs are read from R.java's styleable arrays.
 * Usage: java PinIds.java R.java resDir out/values/public.xml
 */
public class PinIds {
    public static void main(String[] args) throws Exception {
        String r = Files.readString(new File(args[0]).toPath(), StandardCharsets.UTF_8);
        Map<String, Map<String, String>> table = new LinkedHashMap<>();
        // Each match is one nested class of R. The body group allows one level of inner braces, so
        // a styleable array initialiser such as {0x7f010000,0x7f010001} stays inside the class
        // body instead of ending it. The possessive quantifiers stop the match from backtracking.
        Matcher cls = Pattern.compile("public\\s+static\\s+final\\s+class\\s+(\\w+)\\s*\\{((?:[^{}]++|\\{[^{}]*+\\})*+)\\}").matcher(r);
        while (cls.find()) {
            Map<String, String> entries = table.computeIfAbsent(cls.group(1), k -> new LinkedHashMap<>());
            // Matches both int and int[] fields. Group 3 is the raw initialiser with its
            // whitespace stripped, so an array keeps its braces and a plain id stays a single
            // literal.
            Matcher d = Pattern.compile("int(\\[\\])?\\s+(\\w+)\\s*=\\s*([^;]+);").matcher(cls.group(2));
            while (d.find()) entries.put(d.group(2), d.group(3).replaceAll("\\s", ""));
        }
        Map<String, String> attrs = new TreeMap<>();
        Map<String, String> styleable = table.getOrDefault("styleable", Map.of());
        for (Map.Entry<String, String> e : styleable.entrySet()) {
            // Only array entries are styleables; their index entries are picked up by the inner
            // loop.
            if (!e.getValue().startsWith("{")) continue;
            String[] ids = e.getValue().replaceAll("[{}]", "").split(",");
            // An index entry is named array, underscore, attr, and holds the position of that
            // attr's id in the array. For example, Foo = {0x7f010003,0x01010000} with Foo_bar = 0
            // gives attr bar → 0x7f010003.
            for (Map.Entry<String, String> idx : styleable.entrySet()) {
                String prefix = e.getKey() + "_";
                if (!idx.getKey().startsWith(prefix) || idx.getValue().startsWith("{")) continue;
                String name = idx.getKey().substring(prefix.length());
                // Framework attrs appear as android_ prefixed index entries and are not pinned.
                if (name.startsWith("android_")) continue;
                int id = Integer.decode(ids[Integer.parseInt(idx.getValue())].trim());
                // Only ids whose top byte is 0x7f, the app package, are kept. An id such as
                // 0x01010000 is dropped.
                if ((id >>> 24) == 0x7f) attrs.put(name, "0x" + Integer.toHexString(id));
            }
        }
        // This replaces any attr class that was read directly from R.java.
        table.put("attr", attrs);

        // TreeMaps sort both the types and the names, so the output comes out in the same order on
        // every run.
        Map<String, TreeMap<String, String>> defined = new TreeMap<>();
        scan(new File(args[1]), defined);
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, TreeMap<String, String>> type : defined.entrySet()) {
            Map<String, String> ids = table.get(type.getKey());
            if (ids == null) continue;
            for (Map.Entry<String, String> res : type.getValue().entrySet()) {
                // The map key is already the underscored form that put() made, while the pin's
                // name keeps the res form. For example, key Theme_App is written with name
                // Theme.App.
                String value = ids.get(res.getKey().replace('.', '_'));
                if (value == null) continue;
                // Integer.decode accepts hex or decimal. toHexString then writes the value in
                // lower case without leading zeros, e.g. 2130837505 becomes 0x7f020001.
                String hex = "0x" + Integer.toHexString(Integer.decode(value));
                // Only an id pin gets an item that declares the id, placed just before the pin.
                if (type.getKey().equals("id")) out.append("  <item type=\"id\" name=\"").append(res.getValue()).append("\"/>\n");
                out.append("  <public type=\"").append(type.getKey()).append("\" name=\"").append(res.getValue())
                        .append("\" id=\"").append(hex).append("\"/>\n");
            }
        }
        out.append("</resources>\n");
        File target = new File(args[2]);
        // Creates the values folder if it is missing, so that writeString has a parent to write
        // into.
        target.getParentFile().mkdirs();
        Files.writeString(target.toPath(), out.toString(), StandardCharsets.UTF_8);
    }

    /**
     * The key is the underscored name and the value is the name as written in res. A name defined
     * in several files or folders collapses into one entry.
     */
    private static void put(Map<String, TreeMap<String, String>> defined, String type, String name) {
        defined.computeIfAbsent(type, k -> new TreeMap<>()).put(name.replace('.', '_'), name);
    }

    private static void scan(File res, Map<String, TreeMap<String, String>> defined) throws Exception {
        File[] dirs = res.listFiles();
        if (dirs == null) return;
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        Pattern value = Pattern.compile("<(string-array|integer-array|string|dimen|color|integer|bool|style|array|attr|item)\\b([^>]*)>");
        Pattern name = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern itemType = Pattern.compile("\\btype=\"(\\w+)\"");
        for (File dir : dirs) {
            // The folder qualifiers are cut off, so layout-land and values-v21 count as layout and
            // values.
            String type = dir.getName().split("-")[0];
            File[] files = dir.listFiles();
            if (files == null) continue;
            for (File f : files) {
                // A file that is not XML, such as a png, gives empty text but still reaches the
                // file-name case below.
                String text = f.getName().endsWith(".xml") ? Files.readString(f.toPath(), StandardCharsets.UTF_8) : "";
                Matcher ids = newId.matcher(text);
                while (ids.find()) put(defined, "id", ids.group(1));
                if (!type.equals("values")) {
                    // Outside values folders the file itself is the resource, named without
                    // anything from its first dot on. For example, drawable/icon.9.png gives
                    // drawable icon.
                    put(defined, type, f.getName().replaceAll("\\..*$", ""));
                    continue;
                }
                Matcher m = value.matcher(text);
                while (m.find()) {
                    Matcher n = name.matcher(m.group(2));
                    // A tag without a name attribute, such as a plain item inside a style or
                    // array, defines nothing.
                    if (!n.find()) continue;
                    String kind = m.group(1);
                    // An item counts only if it has a type attribute, which becomes its kind. For
                    // example, <item type="id" name="x"/> counts as id x.
                    if (kind.equals("item")) {
                        Matcher t = itemType.matcher(m.group(2));
                        if (!t.find()) continue;
                        kind = t.group(1);
                    }
                    // string-array and integer-array are filed under array, the class that R.java
                    // puts them in.
                    if (kind.endsWith("-array")) kind = "array";
                    // An attr whose name starts with android: refers to a framework attr and is
                    // not the app's own.
                    if (!n.group(1).startsWith("android:")) put(defined, kind, n.group(1));
                }
            }
        }
    }
}
