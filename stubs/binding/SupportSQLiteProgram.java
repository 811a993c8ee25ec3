// Stand-in for AndroidX SupportSQLiteProgram (not served here): binds statement arguments by index.
package binding;

public interface SupportSQLiteProgram {
    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    /**
     * Takes the value first and the index second, the reverse of AndroidX's bindString order.
     */
    void bindString(String value, int index);
}
