/*
 * Writes coordinate lists to JSON as a single encoded polyline string through the shared
 * `Coordinates.CODEC`. Values that are already strings are written unchanged, and null becomes an
 * empty string, so the output is always a JSON string.
 */
package com.jalrivio.library.geometry.wgs.jackson;

import android.annotation.SuppressLint;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.jalrivio.library.geometry.wgs.Coordinate;
import com.jalrivio.library.geometry.wgs.Coordinates;

import java.io.IOException;
import java.util.List;

@SuppressLint("all")
public class PolylineSerializer extends StdSerializer<Object> {

	private static final long serialVersionUID = -1937854446577398553L;

	public PolylineSerializer() {
		// The `true` only selects the `StdSerializer` constructor that accepts an untyped `Class`,
		// letting `Object` be the handled type.
		super(Object.class, true);
	}

	@Override
	public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonGenerationException {

		// A string is written as it stands, with no encoding or checks.
		if (value instanceof String) {
			jgen.writeString((String)value);
		} else if (value == null) {
			// Null is written as `""`, not as JSON null.
			jgen.writeString("");
		} else if (value instanceof List) {
			// The cast checks nothing about the elements; a list holding non-`Coordinate` items
			// fails only inside the codec.
			@SuppressWarnings("unchecked")
			List<Coordinate> coordinates = (List<Coordinate>) value;
			jgen.writeString(Coordinates.CODEC.encode(coordinates));
		}
	}
}
