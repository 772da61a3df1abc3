/*
 * Holds one deprecated static method whose body does nothing.
 */
package app.analytics;

public class Ignored {

    @Deprecated()
    public static void noOp(String str) {
    }
}
