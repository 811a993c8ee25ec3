/*
 * Writes one bare value into a ValueEncoderContext, choosing the form by the kind given at
 * construction. Kind 0 treats the value as a String; every other kind treats it as a Boolean.
 */
package app.json;

import app.encoders.ValueEncoder;
import app.encoders.ValueEncoderContext;

import java.io.IOException;

public final class ValueWriter implements ValueEncoder {
   public final int kind;

   public ValueWriter(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      switch (this.kind) {
         case 0:
            ((ValueEncoderContext)context).addString((String)value);
            return;
         default:
            ((ValueEncoderContext)context).addBoolean((Boolean)value);
            return;
      }
   }
}
