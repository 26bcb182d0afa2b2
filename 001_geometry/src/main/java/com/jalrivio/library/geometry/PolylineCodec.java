package com.jalrivio.library.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Polyline encoding utility class.
 * <p>
 */
public class PolylineCodec<T> {

	/**
	 * Six digits gives a multiplier of 1,000,000, so a coordinate of 7.5 becomes the integer
	 * 7500000.
	 */
	private final static int DEFAULT_DIGITS = 6;

    /** the adapter to some flavor of T */
    protected AbstractAdapter<T> adapter;

    /** the precision */
    protected long multiplier = 1L;

    /**
     * Create a coded with default digits precision (6 digits)
     *
     * @param adapter
     */

    public PolylineCodec(AbstractAdapter<T> adapter) {
    	this(adapter, DEFAULT_DIGITS);
    }

    /**
     * Create a coded with specified digits precision
     *
     * @param adapter
     * @param digits
     */

    public PolylineCodec(AbstractAdapter<T> adapter, int digits) {
        // The multiplier is 10^digits. Zero or negative digits leave it at 1, and more than 18
        // digits overflow the long.
        super();
        this.adapter = adapter;
        for (int i = 0; i < digits; i++) {
        	multiplier *= 10;
        }
    }

    /**
     * Encodes a sequence of points (of type T) to String
     * <p>
     * <strong>Encoding Algorithm</strong>
     * <br>
     * In a nutshell, the algorithm works like this:
     * <ol>
     *   <li>Multiply each coordinate by the multiplier and round it down to an integer.</li>
     *   <li>Take the difference to the previous point's value (the first point is taken relative to 0).</li>
     *   <li>Left-shift the binary value one bit.</li>
     *   <li>If the value was negative, invert this encoding.</li>
     *   <li>Break the binary representation into 5-bit chunks, least significant chunk first.</li>
     *   <li>OR each chunk with 0x20 if another chunk follows.</li>
     *   <li>Add 63 to each chunk and convert it to its ASCII equivalent.</li>
     * </ol>
     * @param points
     * @return the encoded String
     */
    public String encode(java.util.List<? extends T> points) {

        // Both running values start at 0, so the first point is encoded as its absolute scaled
        // value.
        long lastLat = 0L;
        long lastLng = 0L;

        StringBuilder result = new StringBuilder();

        for (int i = 0, n = points.size(); i < n; ++i) {

            T point = points.get(i);
            double y = adapter.getY(point);
            double x = adapter.getX(point);

            // Floor rounds toward negative infinity, so -0.0000004 at six digits becomes -1, not
            // 0.
            long lat = (long)Math.floor(y * multiplier);
            long lng = (long)Math.floor(x * multiplier);
            // A product that floating-point error leaves just below an integer (64.8556 gives
            // 64855599.99...) is taken up to it when that integer decodes to the very same value.
            if ((double)(lat + 1)/multiplier == y) lat++;
            if ((double)(lng + 1)/multiplier == x) lng++;

            // Deltas are taken between rounded integers, so rounding error never accumulates along
            // the line.
            long  dLat = lat - lastLat;
            long  dLng = lng - lastLng;
            lastLat = lat;
            lastLng = lng;

            // Y is written before X for every point, and decode must read them back in this order.
            result.append(encodeSignedNumber(dLat));
            result.append(encodeSignedNumber(dLng));
        }

        return result.toString();
    }

    /**
     * Decodes a polyline to a List of points
     * @param polyline
     * @return the decoded polyline as List
     */
    public List<T> decode(String polyline) {

        List<T> coordinates = new ArrayList<T>();

        int i = 0;
        final int n = polyline.length();
        long lat = 0L;
        long lng = 0L;

        // Each point consumes exactly two numbers. A string cut off partway through a number makes
        // charAt throw, and an empty string yields an empty list.
        while (i < n) {
            long shift = 0L;
            long result = 0L;
            long b;
            do {
                b = polyline.charAt(i++) - 63;
                result |= (b & 0x1fL) << shift;
                shift += 5L;
            } while (b >= 0x20);
            // The low bit holds the sign. An encoded 1 decodes to ~0 = -1.
            long dlat = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lat += dlat;

            shift = 0L;
            result = 0L;
            do {
                b = polyline.charAt(i++) - 63;
                result |= (b & 0x1fL) << shift;
                shift += 5L;
            } while (b >= 0x20);
            long dlng = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // createPoint takes X first, the reverse of the encoding order.
            coordinates.add(adapter.createPoint((double)lng/multiplier, (double)lat/multiplier));
        }

        return coordinates;
    }

    /**
     * Shifts the value left by one bit and inverts the result if the original
     * value was negative, so that the sign ends up in the lowest bit.
     * @param num
     * @return the encoded signed number
     */

    private static String encodeSignedNumber(long num) {

        // Example: 3 becomes 6, and -3 becomes ~(-6) = 5, so the result is non-negative for any
        // delta below 2^62 in magnitude.
        long sgnNum = num << 1;
        if (num < 0) {
            sgnNum = ~(sgnNum);
        }

        return encodeNumber(sgnNum);
    }


    /**
     * Each 5-bit chunk has 0x20 OR'ed to it if it is not the last chunk for the integer 
     * (i.e. each 5-bit chunk is contiguous with the 5-bit chunk that follows it).
     * @param num
     * @return the encoded number
     */

    private static String encodeNumber(long num) {
    	
    	// a String isn't particularly a speed demon at these operations
    	// you probably want a good StringBuilder instead
        StringBuilder encodeString = new StringBuilder();
        
        // Example: 200 gives the chunk 8 with 0x20 set, which is 'g', then 6, which is 'E',
        // producing "gE".
        while (num >= 0x20) {

        	// |  is bitwise OR
            // & is bitwise AND
            // ~ is bitwise NOT
            // ^ is bitwise xor
            // <<  is left shift
            //  >>  is right shift 

            int nextValue = (int)((0x20 | (num & 0x1f)) + 63);
            encodeString.append((char)(nextValue));
            num >>= 5;
        }

        num += 63;
        encodeString.append((char)(num));

        return encodeString.toString();
    }

}
