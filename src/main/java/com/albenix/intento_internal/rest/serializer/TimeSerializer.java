/*
 * Gson adapter that writes java.sql.Time as 24-hour text and parses it back, with a new formatter
 * pinned to Locale.US on each call.
 */
package com.albenix.intento_internal.rest.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads and writes java.sql.Time as HH:mm:ss.
 */
public class TimeSerializer implements JsonSerializer<Time>, JsonDeserializer<Time> {
    /**
     * HH runs from 0 to 23, so 14:05:09 round-trips unchanged; the date part of a Time is dropped
     * on write.
     */
    private static final String FORMAT = "HH:mm:ss";

    @Override
    public JsonElement serialize(Time time, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(new SimpleDateFormat(FORMAT, Locale.US).format(time));
    }

    @Override
    public Time deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            // Only time fields are parsed, so the result is that clock time on the epoch day in
            // the default time zone.
            return new Time(new SimpleDateFormat(FORMAT, Locale.US).parse(json.getAsString()).getTime());
        } catch (ParseException e) {
            // Text that does not fit the pattern fails here, for example "14:05" with no seconds,
            // and Gson stops with a JsonParseException.
            throw new JsonParseException(e);
        }
    }
}
