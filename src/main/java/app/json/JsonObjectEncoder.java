/*
 * Streams values as JSON through an Android JsonWriter wrapped around the given writer. It serves
 * both as the context that object encoders add named fields to and as the context that value
 * encoders add single values to. encodeValue chooses a form by type in this order: null, numbers,
 * byte arrays as Base64 strings, other arrays and collections as JSON arrays, String-keyed maps as
 * objects, registered object encoders, registered value encoders, enum names, and finally the
 * fallback. Object encoders call back into addObject or addLong, which go through addField and
 * recurse into encodeValue, so nested values share one writer and must follow its nesting rules.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import app.encoders.Encoder;
import app.encoders.EncoderRegistry;
import app.encoders.EncodingException;
import app.encoders.FieldDescriptor;
import app.encoders.ObjectEncoderContext;
import app.encoders.ValueEncoder;
import app.encoders.ValueEncoderContext;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectEncoder implements ObjectEncoderContext, ValueEncoderContext {
   /**
    * Checked by ensureActive before many of the writes below; while it is false, those writes
    * throw IllegalStateException.
    */
   public boolean active = true;
   /**
    * Maps an exact class to an encoder that writes that class's fields inside a JSON object. It is
    * consulted before valueEncoders.
    */
   public final Map objectEncoders;
   public final EncoderRegistry fallbackEncoder;
   /**
    * When true, addField drops fields whose value is null instead of writing a JSON null.
    */
   public final boolean skipNullValues;
   public final JsonWriter writer;
   /**
    * Maps an exact class to an encoder that writes the value as one bare JSON value, with no
    * braces around it.
    */
   public final Map valueEncoders;

   public JsonObjectEncoder(BufferedWriter bufferedWriter, HashMap objectEncoders, HashMap valueEncoders, EncoderDispatch fallbackEncoder, boolean skipNullValues) {
      this.writer = new JsonWriter(bufferedWriter);
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.skipNullValues = skipNullValues;
   }

   /**
    * Writes one value and returns this. It calls itself for array, collection and map elements, so
    * the nesting depth follows the input. Because the branches are checked in order, a type caught
    * by an earlier branch, such as any Number, never reaches the registries.
    */
   public final JsonObjectEncoder encodeValue(Object value) throws IOException {
      JsonWriter writer = this.writer;
      if (value == null) {
         writer.nullValue();
         return this;
      } else if (value instanceof Number) {
         writer.value((Number)value);
         return this;
      } else {
         if (value.getClass().isArray()) {
            // Byte arrays are checked before beginArray so that they become one string rather than
            // a JSON array.
            if (value instanceof byte[]) {
               byte[] bytes = (byte[])value;
               this.ensureActive();
               // NO_WRAP keeps the string on one line. For example, bytes {1, 2, 3} become "AQID".
               writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
               return this;
            }

            writer.beginArray();
            int i;
            if (value instanceof int[]) {
               int[] ints = (int[])value;
               int length = ints.length;

               for(i = 0; i < length; ++i) {
                  // JsonWriter has no int overload, so each int is widened to long; for example,
                  // {1, 2} is written as [1,2].
                  writer.value((long)ints[i]);
               }
            } else if (value instanceof long[]) {
               long[] longs = (long[])value;
               int length = longs.length;

               for(i = 0; i < length; ++i) {
                  long item = longs[i];
                  this.ensureActive();
                  writer.value(item);
               }
            } else if (value instanceof double[]) {
               double[] doubles = (double[])value;
               int length = doubles.length;

               for(i = 0; i < length; ++i) {
                  // JsonWriter throws IllegalArgumentException for NaN and infinite doubles unless
                  // it is lenient.
                  writer.value(doubles[i]);
               }
            } else if (value instanceof boolean[]) {
               boolean[] booleans = (boolean[])value;
               int length = booleans.length;

               for(i = 0; i < length; ++i) {
                  writer.value(booleans[i]);
               }
            } else if (value instanceof Number[]) {
               Number[] numbers = (Number[])value;
               int length = numbers.length;

               for(i = 0; i < length; ++i) {
                  // Each element goes back through encodeValue, so a null entry becomes a JSON
                  // null.
                  this.encodeValue(numbers[i]);
               }
            } else {
               Object[] objects = (Object[])value;
               int length = objects.length;

               for(i = 0; i < length; ++i) {
                  // Covers arrays of any other reference type, including nested arrays, which
                  // recurse into further JSON arrays.
                  this.encodeValue(objects[i]);
               }
            }

            writer.endArray();
            return this;
         } else if (value instanceof Collection) {
            Collection collection = (Collection)value;
            writer.beginArray();

            for (Object item : collection) {
               this.encodeValue(item);
            }

            writer.endArray();
            return this;
         } else if (value instanceof Map) {
            Map map = (Map)value;
            writer.beginObject();

            // Entries are written in the map's own iteration order, each as a field through
            // addField, so skipNullValues applies here as well. For example, {"a": 1, "b": null}
            // gives {"a":1} when skipping and {"a":1,"b":null} otherwise.
            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
               Object key = entry.getKey();

               try {
                  this.addField((String)key, entry.getValue());
               } catch (ClassCastException e) {
                  // A non-String key fails the cast and is rethrown as EncodingException naming
                  // the key and its class.
                  throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
               }
            }

            writer.endObject();
            return this;
         } else {
            // The lookup uses the exact runtime class, so a subclass finds no entry unless it is
            // registered itself. The encoder adds its fields through this context between the
            // braces written around it.
            Encoder encoder = (EncoderRegistry)this.objectEncoders.get(value.getClass());
            if (encoder != null) {
               writer.beginObject();
               encoder.encode(value, this);
               writer.endObject();
               return this;
            } else {
               // A value encoder writes one bare value, for example through addString or
               // addBoolean, so no braces are opened here.
               encoder = (ValueEncoder)this.valueEncoders.get(value.getClass());
               if (encoder != null) {
                  encoder.encode(value, this);
                  return this;
               } else if (value instanceof Enum) {
                  // An enum without a registered encoder is written as its constant name, as a
                  // string.
                  String name = ((Enum)value).name();
                  this.ensureActive();
                  writer.value(name);
                  return this;
               } else {
                  // The braces are opened before the fallback runs, so a fallback that throws
                  // leaves an unclosed object in the output.
                  writer.beginObject();
                  this.fallbackEncoder.encode(value, this);
                  writer.endObject();
                  return this;
               }
            }
         }
      }
   }

   @Override
   public final ValueEncoderContext addBoolean(boolean value) throws IOException {
      this.ensureActive();
      this.writer.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
      String name = field.name;
      this.ensureActive();
      JsonWriter writer = this.writer;
      writer.name(name);
      this.ensureActive();
      writer.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext addObject(FieldDescriptor field, Object value) throws IOException {
      return this.addField(field.name, value);
   }

   @Override
   public final ValueEncoderContext addString(String value) throws IOException {
      this.ensureActive();
      this.writer.value(value);
      return this;
   }

   /**
    * With skipNullValues set, a null value writes neither the name nor a value. Otherwise the name
    * is written first and null becomes a JSON null. Non-null values recurse through encodeValue.
    */
   public final JsonObjectEncoder addField(String name, Object value) throws IOException {
      if (this.skipNullValues) {
         if (value == null) {
            return this;
         }
         this.ensureActive();
         this.writer.name(name);
         return this.encodeValue(value);
      } else {
         this.ensureActive();
         this.writer.name(name);
         if (value == null) {
            this.writer.nullValue();
            return this;
         }
         return this.encodeValue(value);
      }
   }

   /**
    * Throws IllegalStateException whenever active is false. It is called before writes so that a
    * context marked inactive stops producing output.
    */
   public final void ensureActive() {
      if (!this.active) {
         throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
      }
   }
}
