package com.tellalin.pro.geometry;

import com.tellalin.pro.math.MyMath;

/**
 * The arithmetic methods change this vector in place; only vectorProduct returns a new one.
 */
public
class Vec3 {

    public
    Vec3() {}

    public
    Vec3(Vec3 v) {
        // Copies the components, so the new vector does not share v's array.
        vec[0] = v.vec[0];
        vec[1] = v.vec[1];
        vec[2] = v.vec[2];
    }

    public
    Vec3(double x, double y, double z) {
        vec[0] = x;
        vec[1] = y;
        vec[2] = z;
    }

    public
    double x() {
        return vec[0];
    }

    public
    double y() {
        return vec[1];
    }

    public
    double z() {
        return vec[2];
    }


    /** assign a new value to this vector */
    public
    void set(Vec3 v) {
        vec[0] = v.vec[0];
        vec[1] = v.vec[1];
        vec[2] = v.vec[2];
    }

    /** assign a new value to this vector */
    public
    void set(double x, double y, double z) {
        vec[0] = x;
        vec[1] = y;
        vec[2] = z;
    }

    public
    void setX(double x) {
        vec[0] = x;
    }

    public
    void setY(double y) {
        vec[1] = y;
    }

    public
    void setZ(double z) {
        vec[2] = z;
    }

    /** subtract another vector from "this" vector
     * @param v the values to subtract
     */
    public
    void subtractVector(Vec3 v) {
        vec[0] -= v.vec[0];
        vec[1] -= v.vec[1];
        vec[2] -= v.vec[2];
    }

    /** add another vector to "this" vector
     * @param v the value to add
     */
    public
    void addVector(Vec3 v) {
        vec[0] += v.vec[0];
        vec[1] += v.vec[1];
        vec[2] += v.vec[2];
    }

    /** multiplies "this" vector by a scalar
     * @param s the value to multiply the vector by
     */
    public
    void multiplyByScalar(double s) {
        vec[0] *= s;
        vec[1] *= s;
        vec[2] *= s;
    }

    /** divides "this" vector by a scalar
     * @param s the value to divide the components of the vector by
     */
    public
    void divideByScalar(double s) {
        // No check for zero; s = 0 makes the components infinite or NaN.
        vec[0] /= s;
        vec[1] /= s;
        vec[2] /= s;
    }

    /** calculates the vector's squared magnitude
     * @return the scalar product of the vector with itself
     */
    public
    double abs2() {
        return vec[0]*vec[0] + vec[1]*vec[1] + vec[2]*vec[2];
    }

    /** calculates the vector's magnitude (length)
     * @return the length of the vector
     */
    public
    double abs() {
        return Math.sqrt( vec[0]*vec[0] + vec[1]*vec[1] + vec[2]*vec[2] );
    }

    /** normalizes a vector
     * @return flag error 0(NORMALIZED) or -1(VECTOR_MAGNITUDE_EQUALS_NULL)
     */
    public
    int norm() {
        double mag = abs();
        // A zero vector is left unchanged and reported with -1.
        if ( mag == 0.0 ) {
            return -1;
        }
        vec[0] /= mag;
        vec[1] /= mag;
        vec[2] /= mag;
        return 0;
    }

    /** calculate distance between 2 vectors
     * @param v the vector
     * @return magnitude of distance between the vector and the vector <b>v</b>
     */
    public
    double distance(Vec3 v) {
        // Works on a copy, so neither this vector nor v is changed.
        Vec3 a = new Vec3(v);
        a.subtractVector(this);
        return a.abs();
    }

    /** calculate distance between two vectors
     * @param v the vector
     * @return magnitude-squared of distance between the vector and the vector <b>v</b>
     */
    public
    double distanceSqrd(Vec3 v) {
        Vec3 a = new Vec3(v);
        a.subtractVector(this);
        return a.abs2();
    }

    /** calculate vector product of two vectors
     * Attention the result is NOT saved in the current vector but returned in a new one
     * @param b the vector
     * @return a Vec3 object as the result of the vector product
     */
    public
    Vec3 vectorProduct(Vec3 b) {
        Vec3 vectorProd = new Vec3();
        // Right-handed cross product this x b; for example, (1,0,0) x (0,1,0) = (0,0,1). Swapping
        // the operands flips the sign.
        vectorProd.vec[0] = vec[1]*b.vec[2] - vec[2]*b.vec[1];
        vectorProd.vec[1] = vec[2]*b.vec[0] - vec[0]*b.vec[2];
        vectorProd.vec[2] = vec[0]*b.vec[1] - vec[1]*b.vec[0];
        return vectorProd;
    }

    /** calculate scalar Product of two vectors
     * @param a the vector
     * @return scalar prodct of the two vectors
     */
    public
    double scalarProduct(Vec3 a) {
        return ( vec[0]*a.vec[0] + vec[1]*a.vec[1] + vec[2]*a.vec[2] );
    }

    /*************************************
     **           Debugging             **
     *************************************/
    public void dump() {            // dump to display
        System.out.println("( "
                           + MyMath.format(vec[0],2) + " , "
                           + MyMath.format(vec[1],2) + " , "
                           + MyMath.format(vec[2],2) + " )");
    } // end dump()


    /////////////////////////////////////////////////
    ///////////////////// Data //////////////////////
    /////////////////////////////////////////////////
    protected double[] vec = new double[3];       // set as X,Y,Z

}
