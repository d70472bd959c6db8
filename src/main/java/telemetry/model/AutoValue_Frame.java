/*
 * Immutable stack-frame value made of program counter, symbol, optional file, offset and
 * importance. equals compares all five fields, and hashCode mixes them in that order.
 */
package telemetry.model;

public final class AutoValue_Frame extends Frame {
    public final long pc;
    /**
     * Must be non-null, because equals and hashCode call its methods directly; file, by contrast,
     * may be null.
     */
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public AutoValue_Frame(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Frame) {
            AutoValue_Frame other = (AutoValue_Frame) o;
            return pc == other.pc
                    && symbol.equals(other.symbol)
                    && (file == null ? other.file == null : file.equals(other.file))
                    && offset == other.offset
                    && importance == other.importance;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long pc = this.pc;
        // pc is folded to an int first and then seeds the chain with XOR 1000003.
        int h = (((int) (pc ^ pc >>> 32) ^ 0xf4243) * 1000003 ^ symbol.hashCode()) * 1000003;
        String file = this.file;
        h = (h ^ (file == null ? 0 : file.hashCode())) * 1000003;
        long offset = this.offset;
        // For an offset below 2^32 the fold leaves the value unchanged; for example, 7 stays 7.
        // importance is XORed in last, without a further multiply.
        return (h ^ (int) (offset >>> 32 ^ offset)) * 1000003 ^ importance;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Frame{pc=").append(pc)
                .append(", symbol=").append(symbol).append(", file=").append(file).append(", offset=").append(offset)
                .append(", importance=").append(importance).append("}").toString();
    }
}
