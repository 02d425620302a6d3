/*
 * Holds the pairing between site browser spaces and acoustic spaces as two static Hashtables, one
 * per lookup direction, shared by every mediator. put, both remove methods and clearSpaces always
 * change both tables together, so each pair can be looked up from either side.
 */
package com.tellalin.pro.graceland.sitebrowser;

import com.tellalin.pro.graceland.model.AcousticSpace;

import java.util.Hashtable;

class SiteBrowserMediatorUtilities {
    private static Hashtable spaceAcousticSpaceTable = new Hashtable();
    private static Hashtable acousticSpaceSpaceTable = new Hashtable();

    static void put(Space space, AcousticSpace acousticSpace) {
        spaceAcousticSpaceTable.put(space, acousticSpace);

        acousticSpaceSpaceTable.put(acousticSpace, space);
    }


    static Space getSpace(AcousticSpace acousticSpace) {
        // Hashtable throws NullPointerException on a null key, so a null lookup returns null here
        // instead.
        if (acousticSpace == null) {
            return null;
        }

        return (Space)acousticSpaceSpaceTable.get(acousticSpace);
    }


    static AcousticSpace getAcousticSpace(Space space) {
        if (space == null) {
            return null;
        }

        return (AcousticSpace)spaceAcousticSpaceTable.get(space);
    }


    /**
     * The partner is looked up first so its reverse entry can be removed as well.
     */
    static void remove(Space space) {
        AcousticSpace acousticSpace = getAcousticSpace(space);

        spaceAcousticSpaceTable.remove(space);
        if (acousticSpace != null) {
            acousticSpaceSpaceTable.remove(acousticSpace);
        }
    }


    static void remove(AcousticSpace acousticSpace) {
        Space space = getSpace(acousticSpace);

        if (space != null) {
            spaceAcousticSpaceTable.remove(space);
        }
        acousticSpaceSpaceTable.remove(acousticSpace);
    }


    static void clearSpaces() {
        spaceAcousticSpaceTable.clear();
        acousticSpaceSpaceTable.clear();
    }
}
