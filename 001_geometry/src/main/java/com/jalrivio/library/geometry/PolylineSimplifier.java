package com.jalrivio.library.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Polyline simplification.
 * <p>
 */
public class PolylineSimplifier<T> extends AbstractAdaptable<T> {

    public final static double DEFAULT_EPSILON = 1e-8;

    private DistanceMetric<T> metric;

    private double distance;
    private double epsilon;

    private Algorithms<T> math;

    /**
	 * Instantiates a new polyline simplifier.
     *
     * @param adapter the adapter
     */
    public PolylineSimplifier(AbstractAdapter<T> adapter) {
        super(adapter);
        math = new Algorithms<T>(adapter);
    }

    /**
     * Gets the epsilon.
     *
     * @return the epsilon
     */
    public double getEpsilon() {
        return epsilon;
    }

    /**
     * Sets the epsilon.
     *
     * @param epsilon the new epsilon
     */
    public void setEpsilon(double epsilon) {
        this.epsilon = epsilon;
    }

    /**
     * Gets the metric.
     *
     * @return the metric
     */
    public DistanceMetric<T> getMetric() {
		return metric;
	}

	/**
	 * Sets the metric.
	 *
	 * @param metric the new metric
	 */
	public void setMetric(DistanceMetric<T> metric) {
		this.metric = metric;
	}

	/**
	 * Gets the distance.
	 *
	 * @return the distance
	 */
	public double getDistance() {
		return distance;
	}

	/**
	 * Sets the distance.
	 *
	 * @param distance the new distance
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}

	/**
	 * Simplify.
	 *
	 * @param polyline the polyline
	 * @return the list
	 */
	public List<T> simplify(java.util.List<T> polyline) {
    	
    	// The copy leaves the caller's list untouched. A copy is returned even when no
    	// simplification happens.
    	List<T> stack = new ArrayList<T>(polyline);

    	if (stack.size() <= 2) {
    		return stack;
    	}
    	
    	if (metric == null) {
    		return stack;
    	}

    	List<T> passed = new ArrayList<T>();
    	
    	List<List<T>> backlog = new ArrayList<List<T>>();
    	backlog.add(stack);
    	
    	while (!backlog.isEmpty()) {
    		
    		// pop the first segment from the backlog
    		stack = backlog.remove(0);

    		double dmax = 0;
    		int imax = -1;

    		// Only interior points are tested. A two-point segment has none, so imax stays -1 and
    		// the segment is accepted.
    		for (int i=1, n = stack.size(); i < n-1; ++i) {

    			T pi = stack.get(i);
    			T pc = math.getClosestPointOnSlope(stack.get(0), stack.get(n-1), pi);
        		
    			// if no closest point is found, measure the distance
    			// to the start point instead
        		if (pc == null) {
        			pc = stack.get(0);
        		}

    			double d = metric.getDistance(pc, pi);

    			// The imax check selects the first interior point even when every distance is 0.
    			if (d > dmax || imax == -1) {
    				dmax = d;
    				imax = i;
    			}
    		}

    		// The split happens only when the distance is strictly greater. With the default
    		// distance of 0, any positive deviation splits the segment.
    		if (imax != -1 && dmax > distance) {

    			List<T> part1 = new ArrayList<T>();
    			// The farthest point ends the first part and starts the second.
    			for (int i=0; i <= imax; ++i) part1.add(stack.get(i));
    			List<T> part2 = new ArrayList<T>();
    			for (int i=imax; i < stack.size(); ++i) part2.add(stack.get(i));

    			// Inserting part2 before part1 at the front means part1 is popped next, so the
    			// output keeps the input order.
    			backlog.add(0, part2);
    			backlog.add(0, part1);
    		}
    		else {
            	// Adjacent accepted segments share an endpoint. deduplicate removes the repeated
            	// point.
            	passed.add(stack.get(0));
            	passed.add(stack.get(stack.size()-1));
        	}
    	}

        return deduplicate(passed);   	
    }
    
	/**
	 * Removes node duplicates from the polyline.
     *
     * @param polyline the polyline
     * @return the list
     */
    public List<T> deduplicate(List<T> polyline) {

        List<T> passed = new ArrayList<T>();
        if (polyline.isEmpty()) {
            return passed;
        }

        passed.add(polyline.get(0));
        
        for (int i=1; i < polyline.size(); ++i) {
            
        	// Comparison is against the last kept point, so a run of points within epsilon
        	// collapses to the first point in the run.
        	T last = passed.get(passed.size()-1);
            T pi = polyline.get(i);
        
            // only compare the coordinates
            double dy = Math.abs(adapter.getY(last) - adapter.getY(pi));
            double dx = Math.abs(adapter.getX(last) - adapter.getX(pi));
        
            // Each axis is checked separately rather than by Euclidean distance. With epsilon at
            // its default of 0, only exact repeats are dropped.
            if (dy > epsilon || dx > epsilon) {
                passed.add(pi);
            }
        }

        return passed;
    }

}
