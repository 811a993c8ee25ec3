// Stand-in for the encoders' value-encoder interface.
package app.encoders;

public interface ValueEncoder extends Encoder {
}
