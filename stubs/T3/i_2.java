// Stand-in for an internal class of Google Play services (not served here): its default clock,
// d() the instance and a() the current time in milliseconds.
package T3;

public final class i_2 {
    private static final i_2 INSTANCE = new i_2();

    private i_2() {
    }

    public static i_2 d() {
        return INSTANCE;
    }

    public long a() {
        return System.currentTimeMillis();
    }
}
