/*
 * Turns a JSON string value holding an encoded polyline back into a list of coordinates for
 * Jackson. The parser's current value is read as a plain string, and the shared
 * `Coordinates.CODEC` turns that text into the list.
 */
package com.jalrivio.library.geometry.wgs.jackson;

import android.annotation.SuppressLint;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.jalrivio.library.geometry.wgs.Coordinate;
import com.jalrivio.library.geometry.wgs.Coordinates;

import java.io.IOException;
import java.util.List;

@SuppressLint("all")
public class PolylineDeserializer extends StdDeserializer<List<Coordinate>> {

	private static final long serialVersionUID = 1L;

	public PolylineDeserializer() {
		// The handled type given to the base class is `Coordinate.class`, not a `List` type.
		super(Coordinate.class);
	}

	@Override
	public List<Coordinate> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

		// The whole polyline arrives as one JSON string token, not as an array of points.
		String value = jp.readValueAs(String.class);
		return Coordinates.CODEC.decode(value);
	}
}
