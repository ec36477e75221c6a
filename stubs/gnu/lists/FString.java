// Stand-in for Kawa 1.x (gnu.lists.FString): only the members this screen calls.
package gnu.lists;

/** A Scheme string. */
public class FString implements CharSequence {
    /**
     * Fixed text here, unlike Kawa's mutable FString.
     */
    private final String text;

    public FString(final String text) {
        this.text = text;
    }

    @Override
    public int length() {
        return this.text.length();
    }

    @Override
    public char charAt(final int index) {
        return this.text.charAt(index);
    }

    @Override
    public CharSequence subSequence(final int start, final int end) {
        return new FString(this.text.substring(start, end));
    }

    @Override
    public String toString() {
        return this.text;
    }
}
