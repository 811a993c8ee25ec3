// Stand-in for the encoders' object-encoder interface.
package app.encoders;

public interface EncoderRegistry extends Encoder {
}
