/*
 * Immutable wrapper around one log string. Two instances are equal exactly when their strings
 * match, and hashCode is the string's hash XOR 1000003.
 */
package telemetry.model;

public final class AutoValue_LogContent extends LogContent {
    public final String content;

    public AutoValue_LogContent(String content) {
        // content must not be null, because equals and hashCode dereference it.
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogContent) {
            String content = ((AutoValue_LogContent) o).content;
            return this.content.equals(content);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return content.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Log{content=").append(content).append("}").toString();
    }
}
