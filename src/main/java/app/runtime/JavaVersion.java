/*
 * Reads the running Java major version once, when the class loads, from the java.version property,
 * so "1.8.0_292" yields 8 and "11.0.2" yields 11.
 */
package app.runtime;

public class JavaVersion {
    private static final int majorVersion = parseMajorVersion();

    // Versions before 9 are reported as "1.x"
    private static int parseMajorVersion() {
        String[] parts = System.getProperty("java.version").split("[._]");
        int major = Integer.parseInt(parts[0]);
        if (major == 1 && parts.length > 1) {
            return Integer.parseInt(parts[1]);
        }
        return major;
    }

    public static int getMajorVersion() {
        return majorVersion;
    }

    public static boolean isJava9OrLater() {
        return majorVersion >= 9;
    }
}
