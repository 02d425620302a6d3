package com.tellalin.pro.geometry;

import com.tellalin.pro.math.MyMath;

/**
 * Holds two independent transforms. Position, global orientation and the directivity angles all
 * use the global one. The local getters and setLocalFrontAndUp use only the local one, so writing
 * one never changes what the other reports.
 */
public
class SpatialInfoImpl implements SpatialInfo {

    public
    SpatialInfoImpl() {}

    ///////////////////////////////////////////////////////////////////
    /////////////////////////// SpatialInfo ///////////////////////////
    ///////////////////////////////////////////////////////////////////

    /**
     * Query the geometry.
     * @return the local front direction.
     */
    public
    Vec3 getLocalFront() {
        // All local getters read the local transform, which setLocalFrontAndUp is the only method
        // here to write.
        return localGeometryTransform.getFront();
    }

    /**
     * Query the geometry.
     * @return the local left direction.
     */
    public
    Vec3 getLocalLeft() {
        return localGeometryTransform.getLeft();
    }

    /**
     * Query the geometry.
     * @return the local up direction.
     */
    public
    Vec3 getLocalUp() {
        return localGeometryTransform.getUp();
    }

    /**
     * Query the geometry.
     * @return the local yaw.
     */
    public
    double getLocalYaw() {
        return localGeometryTransform.getYaw();
    }

    /**
     * Query the geometry.
     * @return the local pitch.
     */
    public
    double getLocalPitch() {
        return localGeometryTransform.getPitch();
    }

    /**
     * Query the geometry.
     * @return the local roll.
     */
    public
    double getLocalRoll() {
        return localGeometryTransform.getRoll();
    }

    /**
     * Set the geometry.
     * @param frontDir the local front direction.
     * @param upDir the local up direction.
     */
    public
    void setLocalFrontAndUp(Vec3 frontDir, Vec3 upDir) {
        // Changes only the local transform; getFront, getYaw and the angle queries still answer
        // from the global transform.
        localGeometryTransform.setFrontAndUp(frontDir, upDir);
    }

    /**
     * Set the geometry.
     * @param translation_vec the desired translation.
     */
    public
    void setTranslation(Vec3 translation_vec) {
        // Both translation setters go to the global transform, so the local directions are
        // unaffected by moving the object.
        globalGeometryTransform.setTranslation(translation_vec);
    }

    /**
     * Set the geometry.
     * @param x x position.
     * @param y y position.
     * @param z z position.
     */
    public
    void setTranslation(double x, double y, double z) {
        globalGeometryTransform.setTranslation(x, y, z);
    }

    /**
     * Query the geometry.
     * @return the current global position vector.
     */
    public
    Vec3 getTranslation() {
        return globalGeometryTransform.getTranslation();
    }

    /**
     * Set the geometry.
     * @param yaw the yaw rotation.
     * @param pitch the pitch rotation.
     * @param roll the roll rotation.
     */
    public
    void setOrientation(double yaw, double pitch, double roll) {
        globalGeometryTransform.setOrientation(yaw, pitch, roll);
    }

    /**
     * Sets the global orientation, as specified by local front and
     * local left vectors of the positioned object.
     * @param frontDir the direction in global coords pointing local front.
     * @param leftDir the direction in global coords pointing local left.
     */
    public
    void setOrientation(Vec3 frontDir, Vec3 leftDir) {
        // Unlike setFrontAndUp, the second vector here gives the left direction, not up; swapping
        // the two methods gives a different orientation.
        globalGeometryTransform.setOrientation(frontDir, leftDir);
    }

    /**
     * Set the geometry.
     * @param frontDir the global front direction.
     * @param upDir the global up direction.
     */
    public
    void setFrontAndUp(Vec3 frontDir, Vec3 upDir) {
        globalGeometryTransform.setFrontAndUp(frontDir, upDir);
    }

    /**
     * Query the geometry.
     * @return the global yaw.
     */
    public
    double getYaw() {
        return globalGeometryTransform.getYaw();
    }

    /**
     * Query the geometry.
     * @return the global pitch.
     */
    public
    double getPitch() {
        return globalGeometryTransform.getPitch();
    }

    /**
     * Query the geometry.
     * @return the global roll.
     */
    public
    double getRoll() {
        return globalGeometryTransform.getRoll();
    }

    /**
     * Set the geometry.
     * @param value the yaw rotation.
     */
    public
    void setYaw(double value) {
        globalGeometryTransform.setYaw(value);
    }

    /**
     * Set the geometry.
     * @param value the pitch rotation.
     */
    public
    void setPitch(double value) {
        globalGeometryTransform.setPitch(value);
    }

    /**
     * Set the geometry.
     * @param value the roll rotation.
     */
    public
    void setRoll(double value) {
        globalGeometryTransform.setRoll(value);
    }

    /**
     * Query the geometry.
     * @return the global front direction.
     */
    public
    Vec3 getFront() {
        return globalGeometryTransform.getFront();
    }

    /**
     * Query the geometry.
     * @return the global left direction.
     */
    public
    Vec3 getLeft() {
        return globalGeometryTransform.getLeft();
    }

    /**
     * Query the geometry.
     * @return the global up direction.
     */
    public
    Vec3 getUp() {
        return globalGeometryTransform.getUp();
    }

    /**
     * Generate directivity angles for the specified absolute point.
     * @param pos global 3D position.
     * @return double[2] theta, phi angles from the given position.
     */
    public
    double[] getDirectivityAngles(Vec3 pos) {
        // Angles come from the global transform only, so they follow the translation and global
        // orientation set above and ignore the local front and up.
        return globalGeometryTransform.getDirectivityAngles(pos);
    }

    /**
     * Calculate the theta component of the specified position.
     * @param pos the position of interest, in absolute coordinates.
     * @return the theta angle.
     */
    public
    double getTheta(Vec3 pos) {
        return globalGeometryTransform.getTheta(pos);
    }

    /**
     * Calculate the phi component of the specified position.
     * @param pos the position of interest, in absolute coordinates.
     * @return the phi angle.
     */
    public
    double getPhi(Vec3 pos) {
        return globalGeometryTransform.getPhi(pos);
    }

    ///////////////////////////////////////////////////////////////////
    ////////////////////////// Test Methods ///////////////////////////
    ///////////////////////////////////////////////////////////////////

    public
    void testDirectivityAngles() {
        // One Vec3 is reused for every sample and overwritten by set() before each call.
        Vec3 testPos = new Vec3();
        double sideLength = 1.0;
        int posPerSide = 4;
        // With side 1.0 and 4 steps the step is 2.0/4 = 0.5. Each loop runs posPerSide+1 = 5
        // times, giving rows at 1, 0.5, 0, -0.5, -1: 25 points per face, 150 in all. Edge and
        // corner points are printed once for every face they lie on.
        double dimensionStepSize = (2.0*sideLength)/posPerSide;

        int i, j;
        double x=sideLength, y, z;

        // front (+x):
        z = sideLength;
        System.out.println("\n\nFront Face:\n");
        for ( i=0; i<=posPerSide; i++ ) {
            System.out.println("\n  Row [" + (i+1) + "]\n");
            // Each row restarts at the face edge; the fixed coordinate of the face keeps the value
            // set before the outer loop.
            y = sideLength;
            for ( j=0; j<=posPerSide; j++ ) {
                testPos.set( x, y, z );
                double[] anglesArray = getDirectivityAngles( testPos );
                System.out.println("    (" + MyMath.format(x) + ", "
                                   + MyMath.format(y) + ", "
                                   + MyMath.format(z) + ")"
                                   + "  angles: ("
                                   + MyMath.format(anglesArray[0]) + ", "
                                   + MyMath.format(anglesArray[1]) + ")");
                // Positions are accumulated by repeated addition. Steps of 0.5 are exact in
                // binary, so rows land exactly on 0 and -1. A posPerSide of 3 gives a step of 2/3,
                // which is not exact and can make the last point drift slightly off the edge.
                y -= dimensionStepSize;
            }
            z -= dimensionStepSize;
        }

        // back (-x):
        x = -sideLength;
        // z must be reset here because the front-face loop left it at -1.5.
        z = sideLength;
        System.out.println("\n\nBack Face:\n");
        for ( i=0; i<=posPerSide; i++ ) {
            System.out.println("\n  Row [" + (i+1) + "]\n");
            // y runs from -1 upward, the reverse of the front face.
            y = -sideLength;
            for ( j=0; j<=posPerSide; j++ ) {
                testPos.set( x, y, z );
                double[] anglesArray = getDirectivityAngles( testPos );
                System.out.println("    (" + MyMath.format(x) + ", "
                                   + MyMath.format(y) + ", "
                                   + MyMath.format(z) + ")"
                                   + "  angles: ("
                                   + MyMath.format(anglesArray[0]) + ", "
                                   + MyMath.format(anglesArray[1]) + ")");
                y += dimensionStepSize;
            }
            z -= dimensionStepSize;
        }


        // left (+y):
        y = sideLength;
        // On the left face x steps per row from -1 to +1, while z steps down within a row.
        x = -sideLength;
        System.out.println("\n\nLeft Face:\n");
        for ( i=0; i<=posPerSide; i++ ) {
            System.out.println("\n  Row [" + (i+1) + "]\n");
            z = sideLength;
            for ( j=0; j<=posPerSide; j++ ) {
                testPos.set( x, y, z );
                double[] anglesArray = getDirectivityAngles( testPos );
                System.out.println("    (" + MyMath.format(x) + ", "
                                   + MyMath.format(y) + ", "
                                   + MyMath.format(z) + ")"
                                   + "  angles: ("
                                   + MyMath.format(anglesArray[0]) + ", "
                                   + MyMath.format(anglesArray[1]) + ")");
                z -= dimensionStepSize;
            }
            x += dimensionStepSize;
        }

        // right (-y):
        y = -sideLength;
        // The right face runs x from +1 down to -1, the reverse of the left face.
        x = sideLength;
        System.out.println("\n\nRight Face:\n");
        for ( i=0; i<=posPerSide; i++ ) {
            System.out.println("\n  Row [" + (i+1) + "]\n");
            z = sideLength;
            for ( j=0; j<=posPerSide; j++ ) {
                testPos.set( x, y, z );
                double[] anglesArray = getDirectivityAngles( testPos );
                System.out.println("    (" + MyMath.format(x) + ", "
                                   + MyMath.format(y) + ", "
                                   + MyMath.format(z) + ")"
                                   + "  angles: ("
                                   + MyMath.format(anglesArray[0]) + ", "
                                   + MyMath.format(anglesArray[1]) + ")");
                z -= dimensionStepSize;
            }
            x -= dimensionStepSize;
        }

        // up (+z):
        z = sideLength;
        x = sideLength;
        System.out.println("\n\nUp Face:\n");
        for ( i=0; i<=posPerSide; i++ ) {
            System.out.println("\n  Row [" + (i+1) + "]\n");
            y = sideLength;
            for ( j=0; j<=posPerSide; j++ ) {
                testPos.set( x, y, z );
                double[] anglesArray = getDirectivityAngles( testPos );
                System.out.println("    (" + MyMath.format(x) + ", "
                                   + MyMath.format(y) + ", "
                                   + MyMath.format(z) + ")"
                                   + "  angles: ("
                                   + MyMath.format(anglesArray[0]) + ", "
                                   + MyMath.format(anglesArray[1]) + ")");
                y -= dimensionStepSize;
            }
            x -= dimensionStepSize;
        }

        // down (-z):
        z = -sideLength;
        // Starts x at -1 and y at -1 and counts both upward, the reverse of the up face.
        x = -sideLength;
        System.out.println("\n\nDown Face:\n");
        for ( i=0; i<=posPerSide; i++ ) {
            System.out.println("\n  Row [" + (i+1) + "]\n");
            y = -sideLength;
            for ( j=0; j<=posPerSide; j++ ) {
                testPos.set( x, y, z );
                double[] anglesArray = getDirectivityAngles( testPos );
                System.out.println("    (" + MyMath.format(x) + ", "
                                   + MyMath.format(y) + ", "
                                   + MyMath.format(z) + ")"
                                   + "  angles: ("
                                   + MyMath.format(anglesArray[0]) + ", "
                                   + MyMath.format(anglesArray[1]) + ")");
                y += dimensionStepSize;
            }
            x += dimensionStepSize;
        }
    }

    ///////////////////////////////////////////////////////////////////////
    //////////////////////////// Protected Data ///////////////////////////
    ///////////////////////////////////////////////////////////////////////

    protected GeometryTransform globalGeometryTransform = new BasicGeometryTransform();
    /**
     * Both transforms are created with each instance, so neither is null before any setter runs.
     */
    protected GeometryTransform localGeometryTransform = new BasicGeometryTransform();

}
