/*
 * Binds the polyline serializer and deserializer to fields through Jackson annotations, and checks
 * the JSON that an ObjectMapper writes and reads.
 */
package com.jalrivio.library.geometry.wgs.jackson;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.jalrivio.library.geometry.wgs.Coordinate;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class PolylineJacksonTest {

    /** A caller's class naming the binding on its fields. */
    public static class Track {
        @JsonSerialize(using = PolylineSerializer.class)
        @JsonDeserialize(using = PolylineDeserializer.class)
        public List<Coordinate> line;

        /**
         * nullsUsing sends a null value to the serializer as well, and the serializer writes it as
         * an empty string.
         */
        @JsonSerialize(using = PolylineSerializer.class, nullsUsing = PolylineSerializer.class)
        public Object missing;

        /**
         * A value that is already a String is written through unchanged.
         */
        @JsonSerialize(using = PolylineSerializer.class)
        public Object encoded;
    }

    @Test
    public void objectMapperWritesAndReadsTheEncodedString() throws Exception {
        Track track = new Track();
        track.line = Arrays.asList(new Coordinate(1.5, 1.5), new Coordinate(1.5, 2.0));
        track.encoded = "gEgE";
        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(track);
        // The line comes out as the same string the planar codec gives for p(1.5,1.5), p(1.5,2.0).
        assertEquals("{\"line\":\"_upzA_upzA_qo]?\",\"missing\":\"\",\"encoded\":\"gEgE\"}", json);

        // Only the line is read back, and the deserializer rebuilds the coordinate list from the
        // string.
        Track read = mapper.readValue("{\"line\":\"_upzA_upzA_qo]?\"}", Track.class);
        assertEquals(track.line, read.line);
    }

}
