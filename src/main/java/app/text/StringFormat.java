package app.text;

/** String building helpers of StartupTask's cache paths. */
public final class StringFormat {
    private StringFormat() {
    }

    /** What sb holds, then separator, then name. */
    public static String join(StringBuilder sb, String separator, String name) {
        return sb.append(separator).append(name).toString();
    }
}
