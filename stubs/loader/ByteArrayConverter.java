// Stand-in for Glide's ByteArrayLoader.Converter (not served here): turns bytes into the loader's data.
package loader;

public interface ByteArrayConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
