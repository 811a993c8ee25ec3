/*
 * Acts as a fallback encoder whose behavior is set by the kind number given at construction. Kind
 * 1 writes a map entry as an object with key and value fields, and every other kind rejects the
 * value.
 */
package app.json;

import java.io.IOException;
import java.util.Map;

import app.descriptors.MapEntryFields;
import app.encoders.EncoderRegistry;
import app.encoders.EncodingException;
import app.encoders.ObjectEncoderContext;

public final class EncoderDispatch implements EncoderRegistry {
   public final int kind;

   public EncoderDispatch(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Any kind other than 1 throws EncodingException naming the value's canonical class.
      // JsonObjectEncoder never passes null here, because it handles null before reaching its
      // fallback.
      switch (this.kind) {
         case 0:
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
         case 1:
            Map.Entry entry = (Map.Entry)value;
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
            encoderContext.addObject(MapEntryFields.MAP_KEY, entry.getKey());
            encoderContext.addObject(MapEntryFields.MAP_VALUE, entry.getValue());
            return;
         default:
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
      }
   }
}
