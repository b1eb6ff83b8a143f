/*
 * Wraps a StringBuilder seeded with the text; append returns this so calls chain, e.g.
 * newBuilder("n").append(1).append(2).toString() gives "n12".
 */
package textutil;

/** Builds a string from a text and appended values. */
public class StringConcat {
    private final StringBuilder mBuilder;

    private StringConcat(String text) {
        mBuilder = new StringBuilder(text);
    }

    public static StringConcat newBuilder(String text) {
        return new StringConcat(text);
    }

    public StringConcat append(int value) {
        mBuilder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return mBuilder.toString();
    }
}
