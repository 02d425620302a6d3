/*
 * Extends a 2D region with one attached Material, which stays null until setMaterial assigns it
 * and getMaterial hands back.
 */
package com.tellalin.pro.geometry;

import com.tellalin.pro.acoustics.Material;

public
class SurfaceRegion extends AbstractRegion2D {

    public
    Material getMaterial() {
        return material;
    }

    public
    void setMaterial(Material m) {
        // Stores the caller's reference as is, so later changes to that Material show through
        // here; null is accepted.
        material = m;
    }


    ///////////////////////////////////////////////////////////////
    //////////////////////////// Data /////////////////////////////
    ///////////////////////////////////////////////////////////////
    private
    Material material;
}
