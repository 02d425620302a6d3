package com.tellalin.pro.geometry;

import com.tellalin.pro.math.MyMath;

/**
 * Embodies a simple 2D, x-y plane, vector class, composed mainly of
 * algebraic utilities for general vector operations.
 *
 */
public
class Vec2 {

    ///////////////////////////////////////////////////////////////
    ////////////////////////// Constructors ///////////////////////////
    ///////////////////////////////////////////////////////////////

    /**
     * Default constructor; creates a zero vector.
     */
    public
    Vec2() {}

    /**
     * Vector copy constructor.
     * @param v the vector to copy.
     */
    public
    Vec2(Vec2 v) {
        // Copies the components, so the new vector does not share v's array.
        vec[0] = v.vec[0];
        vec[1] = v.vec[1];
    }

    /**
     * Constructor that sets the vector based on initialization parameters.
     * @param x the value to be assigned to the x-axis in the initialized vector.
     * @param y the value to be assigned to the y-axis in the initialized vector.
     */
    public
    Vec2(double x, double y) {
        vec[0] = x;
        vec[1] = y;
    }

    ///////////////////////////////////////////////////////////////
    /////////////////////// Gets / Sets ///////////////////////////
    ///////////////////////////////////////////////////////////////

    public
    double x() {
        return vec[0];
    }
    public
    double y() {
        return vec[1];
    }

    ///////////////////////////////////////////////////////////////
    ///////////////// Pure Vector Ops - Monadic ////////////////////
    ///////////////////////////////////////////////////////////////

    /**
     * Subtracts another vector from the current vector
     * @param v the other vector in the equation.
     */
    public
    void subtractVector(Vec2 v) {
        vec[0] -= v.vec[0];
        vec[1] -= v.vec[1];
    }

    /**
     * Assignment operator.
     * @param v the vector containing the values to assign.
     */
    public
    void set(Vec2 v) {
        vec[0] = v.vec[0];
        vec[1] = v.vec[1];
    }

    /**
     * Vector initializer.
     * @param x the new value of the x-axis.
     * @param y the new value of the y-axis.
     */
    public
    void set(double x, double y) {
        vec[0] = x;
        vec[1] = y;
    }

    /**
     * Adds a vector to the current vector and saves the result in the calling vector.
     * @param v the vector to add.
     */
    public
    void addVector(Vec2 v) {
        vec[0] += v.vec[0];
        vec[1] += v.vec[1];
    }

    /**
     * Divides a vector by a given scalar and saves the result in the calling vector
     * @param s the scalar to be divided against.
     */
    public
    void divideByScalar(double s) {
        // No check for zero; s = 0 makes the components infinite or NaN.
        vec[0] /= s;
        vec[1] /= s;
    }

    /**
     * Multiplies a vector by a given scalar and saves the result in the calling vector
     * @param s  the scalar to be multiplied against.
     */
    public
    void multiplyByScalar(double s) {
        vec[0] *= s;
        vec[1] *= s;
    }

    /**
     * Calculates the vector's squared magnitude.
     * @return the calculation result.
     */
    public
    double abs2() {
        return vec[0]*vec[0] + vec[1]*vec[1];
    }

    /**
     * Calculates the vector's magnitude (length).
     * @return double - the vector's magnitude.
     */
    public
    double abs() {
        return Math.sqrt( vec[0]*vec[0] + vec[1]*vec[1] );
    }

    /**
     * Normalizes a vector in place
     * 0=>IS_NORMALIZED, -1=>VECTOR_MAGNITUDE_NULL
     * @return an int error flag.
     */
    public
    int norm() {
        double mag;
        mag = abs();
        // Exact comparison: a zero vector is left unchanged and reported with -1, while any tiny
        // non-zero length is still divided through.
        if ( mag == 0.0 ) {
            return -1;
        }
        vec[0] /= mag;
        vec[1] /= mag;
        return 0;
    }

    /**
     * Calculate the distance between this vector and another vector.
     * @param v the other vector in the equation
     * @return the magnitude-of-distance between the two vectors.
     */
    public
    double distance(Vec2 v) {
        // Works on a copy, so neither this vector nor v is changed.
        Vec2 a = new Vec2(v);
        a.subtractVector(this);
        return a.abs();
    }


    /**
     * Check whether this vector and another vector are close together.
     * @param v the other vector in the equation
     * @return true if the squared distance between the vectors is below SQRD_DIST_TOLERENCE.
     */
    public
    boolean equal(Vec2 v, double SQRD_DIST_TOLERENCE){
        Vec2 a = new Vec2(v);
        a.subtractVector(this);
        // The tolerance is compared against the squared distance, so 1e-6 means a distance under
        // 0.001. The comparison is strict.
        return ( a.abs2() < SQRD_DIST_TOLERENCE );
    }


    /**
     * Calculate the distance between this vector and another vector.
     * @param v the other vector in the equation
     * @return the magnitude-squared distance between the two vectors.
     */
    public
    double distanceSqrd(Vec2 v) {
        Vec2 a = new Vec2(v);
        a.subtractVector(this);
        return a.abs2();
    }


    /**
     * get the turn direction of the turn defined by this, p1, p2
     * -1 for turning to the right, +1 for turning to the left, or 0
     *  for a straight line between p1 and p2 (going straight on)
     * @param p1 one side of the turn.
     * @param p2 the other side of the turn.
     * @return an int indicating the turn direction.
     */
    public
    int getTurnDirection(Vec2 p1, Vec2 p2) {
        // Compares the heading from this to p1 with the heading from p1 to p2.
        double thisAngle = angle(p1);
        double nextAngle = p1.angle(p2);
        double angle = nextAngle-thisAngle;
        final double TWO_PI = 2.0*Math.PI;

        // Differences within 0.001 rad of 0, or of +PI or -PI, count as going straight.
        if (angle<0.001 & angle>-0.001) return 0;
        if (angle<Math.PI+0.001 & angle>Math.PI-0.001) return 0;
        if (angle>-Math.PI-0.001 & angle<-Math.PI+0.001) return 0;
        while (angle>TWO_PI) angle = angle - TWO_PI;
        while (angle<-TWO_PI) angle = angle + TWO_PI;
        // After wrapping, a difference beyond PI is the same turn taken the short way round. For
        // example, 3PI/2 equals -PI/2, so it returns +1 just as -PI/2 does. Any other positive
        // difference returns -1.
        if (angle>Math.PI) return 1;
        if (angle<-Math.PI) return -1;
        if (angle>0) return -1; else return +1;
    }

    /**
     * stepwise test the getTurnDirection()  method.
     */
    public
    void testTurnDirection() {
        Vec2 x = new Vec2();                                       // point on the unit circle
        Vec2 a = new Vec2(0,0);                                    // center of the circle
        Vec2 b = new Vec2(0,2);                                    // point above the center
        for (int iAngle=-360;iAngle<=360;iAngle+=45) {             // step through all angles from -360 to +360 in 45 degree steps
            double alpha = (double)iAngle*Math.PI / 180.0;
            x.vec[0] = Math.cos(alpha);                            // the angle as a unit length vector
            x.vec[1] = Math.sin(alpha);
            a.angle(x);                                            // get angle of x using a as a reference
            a.getTurnDirection(x,b);                               // test the turn direction (x,b) relative to a
        } // end for iAngle
    } // end testTurnDirection()

    /**
     * get the polar angle of the direction from this vector to another point,
     * in radians from 0 to 2PI, counted counterclockwise from the positive x-axis.
     * @param p the point to measure to
     * @return the angle, or -1.0 if it cannot be computed
     **/
    public
    double angle(Vec2 p) {
        Vec2 v = new Vec2(p);
        v.subtractVector(this);
        // If p equals this, norm() leaves a zero vector, nx is 0 and the result is PI/2.
        v.norm();                                    // normalize the vector
        double nx = v.x();
        if (nx <0.0) nx = -nx;
        // Rounding in norm() can leave |x| just above 1, where Math.acos would return NaN.
        if (nx>1.0) return -1.0;                     // we have a fatal math problem
        double a = Math.acos(nx);                    // angle in the first quadrant
        if (v.x()<0) a = Math.PI-a;                  // mirror into the second quadrant
        // Worked example: from (0,0) to (-1,-1), acos(0.707) = PI/4, mirrored to 3PI/4, then to
        // 5PI/4.
        if (v.y()<0) a = 2.0*Math.PI-a;              // mirror into the lower half: 0..360 dgr circle
        return a;
    }

    /**
     * Calcuate whether two vectors have the same x coordinate
     * @param a the other vector to compare
     * @return boolean to indicate you have x-axis alignment.
     */
    public
    boolean axisXAligned(Vec2 a) {

        double dx=a.x()-vec[0];
        // Absolute tolerance of 0.001, exclusive at both ends.
        return ( dx>-TOLERENCE && dx<TOLERENCE );
    }


    /**
     * Calcuate whether two vectors have the same y coordinate
     * @param a the other vector to compare
     * @return boolean to indicate you have y-axis alignment.
     */
    public
    boolean axisYAligned(Vec2 a) {
        double dy=a.y()-vec[1];
        return ( dy>-TOLERENCE && dy<TOLERENCE );
    }


    /**
     * Calcuate whether two vectors are aligned on any axis
     * @param a the other vector to compare
     * @return boolean to indicate you have alignment on any axis
     */
    public
    boolean axisAligned(Vec2 a) {

        return ( axisXAligned(a) || axisYAligned(a) );
    }

    /**
     * Checks whether p0, this vector and p2 lie on one axis-aligned line.
     * @param p0 the first point
     * @param p2 the second point
     * @return true if all three points share an x or a y coordinate
     */
    public
    boolean colinear(Vec2 p0, Vec2 p2) {
        boolean v = false;

        // Only detects lines parallel to an axis; three points on a diagonal line return false.
        if ( axisAligned(p0) && axisAligned(p2) ) {
            v = ( ( axisXAligned(p0) && axisXAligned(p2) ) || ( axisYAligned(p0) && axisYAligned(p2) ) );
        }
        return v;
    }


    /**
     * inverted angle, i.e. the angle counted from vector a to "this" vector
     * @param a reference point to measure from.
     * @return a double indicating the angle.
     */
    public
    double invertedAngle(Vec2 a) {
        double ang = angle(a);
        final double PI = Math.PI;
        // Turning by PI gives the opposite heading kept in 0..2PI; for example, PI/2 becomes
        // 3PI/2. An angle of exactly PI maps to 2PI, not 0.
        if (ang>PI) ang = ang-PI; else ang+=PI;
        return ang;
    }

    /**
     * get the area under the line between "this" vector und vector a
     * counted from x-axis. The area can either be positive or negative.
     * @param a point to measure area to
     * @return a double indicating the area.
     */
    public
    double areaUnderSegment(Vec2 a) {
        // This is the trapezoid between the segment and the x-axis, signed by the direction of
        // travel in x. From (0,1) to (2,3) it is 2*4*0.5 = 4. Summed over the edges of a closed
        // polygon, these terms give its signed area.
        double val = (a.x()-vec[0])*(a.y()+vec[1])*0.5;
        if ( debug_area_under_curve ) {
                System.out.println( "Area under curve: ( "
                                    + MyMath.format(vec[0],2) + " , "
                                    + MyMath.format(vec[1],2) + " ) - ( "
                                    + MyMath.format(a.x(),2) + " , "
                                    + MyMath.format(a.y(),2)
                                    + " ) = "
                                    + MyMath.format(val,2) );

        } // endif debug_area_under_curve
        return val;
    }

    /*************************************
     **           Debugging             **
     *************************************/
    public void dump() {            // dump to display
        System.out.println("( "+MyMath.format(vec[0],2)+" , "
                           + MyMath.format(vec[1],2)+" )");
    } // end dump()


    /////////////////////////////////////////////////
    ///////////////////// Data //////////////////////
    /////////////////////////////////////////////////
    protected double[] vec = new double[2];       // set as X,Y
    private boolean debug_area_under_curve=false;
    private double TOLERENCE = 0.001;

}
