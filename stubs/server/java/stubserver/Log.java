// Stands in for the app's backend: its log, printed to standard output (codes that would go out
// by SMS or e-mail are printed here too).
package stubserver;

final class Log {

    private Log() {
    }

    static void info(String line) {
        System.out.println("[stubserver] " + line);
    }
}
