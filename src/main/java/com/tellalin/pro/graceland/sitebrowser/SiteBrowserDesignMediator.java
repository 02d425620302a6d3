/*
 * Keeps a site browser model and a business model mirrored in both directions: the site name, and
 * a one-to-one pairing of each Space with an AcousticSpace. Changes made in the site browser reach
 * the business model through ModelEventHandler. Business-side additions, removals, clears,
 * business name changes and per-space renames come back through the other three inner handlers.
 * Each handler first checks the static pairing maps of SiteBrowserMediatorUtilities so that work
 * already done on the other side is skipped, and a local table finds the Space when an acoustic
 * space is renamed. setBusinessModel rebuilds the site model with the site-side listener detached
 * so the rebuild is not echoed back.
 */
package com.tellalin.pro.graceland.sitebrowser;

import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.AcousticSpaceAttributesListener;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.BusinessModelAdapter;
import com.tellalin.pro.graceland.model.BusinessModelAttributesListener;
import com.tellalin.pro.graceland.model.BusinessModelEvent;
import com.tellalin.pro.graceland.model.BusinessModelListener;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.geom.GeneralPath;
import java.beans.PropertyChangeEvent;
import java.util.Hashtable;

/**
 * An object to keep a SiteBrowser model and a BusinessModel model in sync.
 */
public class SiteBrowserDesignMediator {
    // source of spaces
    private BusinessModel businessModel;

    // destination for spaces
    private SiteBrowserModel model;

/**
 * The units that are used for length values.
 */
private Unit units = Length.FOOT;

/**
 * The hashtable to be used for mapping accoustic space objects to space objects.
 */
private Hashtable acousticSpaceToSpaceTable;

/**
 * Created lazily and then kept, like the two fields below, so the instance that was registered is
 * the one later unregistered.
 */
private SiteBrowserModelListener modelListener;

private BusinessModelAttributesListener businessModelAttributesListener;

private BusinessModelListener businessModelListener;

/**
 * Tested in setBusinessModel: while it is null, no acoustic space has ever received it, so there
 * is nothing to detach from the old model's spaces.
 */
private AcousticSpaceAttributesListener spaceAttributesListener;

/**
 * Indicates whether new rooms are automatically configured.
 */
private boolean autoConfigureNewRooms;


/**
 * Create an object to keep given models in sync.
 *
 * @param model The model we are keeping in sync.
 * @param businessModel The model we are keeping in sync.
 * @param autoConfigureNewRooms Indicates whether new rooms are to be automatically configured.
 */
public SiteBrowserDesignMediator(SiteBrowserModel model, BusinessModel businessModel, boolean autoConfigureNewRooms) {
    // Both models are used later without checks, so null is rejected here; the business model is
    // installed last because setBusinessModel needs model and the table already set.
    if (model == null || businessModel == null) {
        throw new IllegalArgumentException("models cannot be null");
    }

    this.model = model;

    this.autoConfigureNewRooms = autoConfigureNewRooms;

    acousticSpaceToSpaceTable = new Hashtable();

    setBusinessModel(businessModel);
}


/**
 * Set the business model for this mediator.
 *  
 * @param businessModel The business model for this mediator.
 */
public void setBusinessModel(BusinessModel businessModel) {
    // Skipped on the constructor's call, when no model is installed yet; otherwise every listener
    // this mediator placed on the old model and its spaces is detached so the old model stops
    // driving the site browser.
    if (this.businessModel != null) {
        if (spaceAttributesListener != null) {
            AcousticSpace[] acousticSpaces = this.businessModel.getAcousticSpaces();
            for (int i = 0; i < acousticSpaces.length; i++) {
                acousticSpaces[i].removeAcousticSpaceAttributesListener(spaceAttributesListener);
            }
        }
        this.businessModel.removeBusinessModelAttributesListener(getBusinessModelAttributesListener());
        this.businessModel.removeBusinessModelListener(getBusinessModelListener());
    }

    this.businessModel = businessModel;

    businessModel.addBusinessModelAttributesListener(getBusinessModelAttributesListener());
    businessModel.addBusinessModelListener(getBusinessModelListener());
    
    // The site-side listener must be off while initModel clears and refills the site model;
    // otherwise the clear would reach spacesCleared and empty the business model that is being
    // copied from.
    removeListeners();

    initModel();

    addListeners();
}


/**
 * Set the units used for length values.
 *
 * @param units The length units to be used for length values.
 */
void setUnits(Unit units) {
    // Only conversions made after this call are affected, in getConvertedValue when rooms are
    // created in the site browser; existing shapes keep their sizes.
    this.units = units;
}


/**
 * Add all required listeners.
 */
protected void addListeners() {
    model.addSiteBrowserModelListener(getModelListener());
}


/**
 * Remove all listeners from this mediator.
 */
protected void removeListeners() {
    model.removeSiteBrowserModelListener(getModelListener());
}


/**
 * Initialize the site browser model with the business model data.
 */
private void initModel() {
    model.setSiteName(businessModel.getBusinessName());

    // The array is fetched before clearSpaces, and a null array means the site model is left with
    // no spaces.
    AcousticSpace[] acousticSpaces = businessModel.getAcousticSpaces();

    clearSpaces();

    if (acousticSpaces == null) return;

    for (int i = 0; i < acousticSpaces.length; i++) {
        addSpace(acousticSpaces[i]);
    }
}


/**
 * Add the given acoustic space.
 */
private void addSpace(AcousticSpace acousticSpace) {
    // A pairing already present means the space began in the site browser: spaceAdded pairs it
    // before calling addAcousticSpace, so if the business model reports it back here, no second
    // Space is made.
    if (SiteBrowserMediatorUtilities.getSpace(acousticSpace) != null) {
        return;
    }

    // The Space is paired and given the rename listener before model.addSpace fires spaceAdded, so
    // that handler finds the pairing and creates no new acoustic space.
    Space space = new Space(acousticSpace.getName());

    SiteBrowserMediatorUtilities.put(space, acousticSpace);

    acousticSpaceToSpaceTable.put(acousticSpace, space);

    acousticSpace.addAcousticSpaceAttributesListener(getAcousticSpaceAttributesListener());

    model.addSpace(space);
}


/**
 * Remove the given acoustic space.
 */
private void removeSpace(AcousticSpace acousticSpace) {
    Space space;

    // The local entry and rename listener are dropped even if no pairing is found, so the removed
    // acoustic space stops renaming site spaces either way.
    acousticSpaceToSpaceTable.remove(acousticSpace);
    acousticSpace.removeAcousticSpaceAttributesListener(getAcousticSpaceAttributesListener());

    space = SiteBrowserMediatorUtilities.getSpace(acousticSpace);
    // No pairing means spaceRemoved, which drops the pairing before asking the business model to
    // remove the space, is already handling it from the site side.
    if (space == null) return;

    // The pairing goes before model.removeSpace fires spaceRemoved, so that handler finds no
    // acoustic space and does not remove it from the business model again.
    SiteBrowserMediatorUtilities.remove(space);
    model.removeSpace(space);
}


/**
 * Remove all spaces from the site browser.
 */
private void clearSpaces() {
    // The local table is always cleared, but the shared maps and the site model only when the site
    // model holds spaces, so no spacesCleared event fires for an empty site.
    acousticSpaceToSpaceTable.clear();
    if (model.getSpaceCount() > 0) {
        SiteBrowserMediatorUtilities.clearSpaces();
        model.clearSpaces();
    }
}


/**
 * One handler per mediator, so removeSiteBrowserModelListener is given the same object that was
 * added.
 */
private SiteBrowserModelListener getModelListener() {
    if (modelListener == null) {
        modelListener = new ModelEventHandler();
    }

    return modelListener;
}


private BusinessModelAttributesListener getBusinessModelAttributesListener() {
    if (businessModelAttributesListener == null) {
        businessModelAttributesListener = new BusinessModelAttributesEventHandler();
    }

    return businessModelAttributesListener;
}


private BusinessModelListener getBusinessModelListener() {
    if (businessModelListener == null) {
        businessModelListener = new BusinessModelEventHandler();
    }

    return businessModelListener;
}


/**
 * A single instance serves every acoustic space, which lets setBusinessModel detach it from all of
 * the old model's spaces through this one reference.
 */
private AcousticSpaceAttributesListener getAcousticSpaceAttributesListener() {
    if (spaceAttributesListener == null) {
        spaceAttributesListener = new AcousticSpaceAttributesEventHandler();
    }

    return spaceAttributesListener;
}


class ModelEventHandler implements SiteBrowserModelListener {
    public void propertyChange(PropertyChangeEvent e) {
        String propertyName = e.getPropertyName();

        // Only the site name is copied to the business model; selection, enabled and
        // addableRemovable changes stay in the site browser.
        if (propertyName.equals(SiteBrowserModel.SITE_NAME_PROPERTY)) {
            businessModel.setBusinessName((String) e.getNewValue());
        }
    }

    public void spaceAdded(SiteBrowserModelEvent e) {
        AcousticSpace acousticSpace;
        ListeningArea[] listeningAreas;
        Space space;

        space = e.getSpace();

        // Creation runs only for an unpaired Space, one added in the site browser itself; spaces
        // mirrored by addSpace are already paired and pass through.
        if (SiteBrowserMediatorUtilities.getAcousticSpace(space) == null) {
            acousticSpace = businessModel.createAcousticSpace();
            SiteBrowserMediatorUtilities.put(space, acousticSpace);

            // set the floor plan shape based on the shape of the space
            String roomShape = space.getShape();
            // Shapes are drawn on 20-foot cells: "[]" is a 40 by 40 square, L1 to L4 are that
            // square with one 20 by 20 corner cut away, T1 to T4 are four cells spanning 60 one
            // way, and "+" is a five-cell cross within 60 by 60.
            GeneralPath path = new GeneralPath();
            float zero = 0f;
            // Each size is rounded to an even whole number of the chosen units and returned in
            // feet.
            float twenty = getConvertedValue(20f, true);
            float forty = getConvertedValue(40f, true);
            float sixty = getConvertedValue(60f, true);
            // The shape is matched with equals, so a null shape throws here; a string matching
            // none of the cases leaves the path without points.
            if (roomShape.equals("[]")) {
                path.moveTo(zero, zero);
                path.lineTo(forty, zero);
                path.lineTo(forty, forty);
                path.lineTo(zero, forty);
            }
            else if (roomShape.equals("L1")) {
                path.moveTo(zero, zero);
                path.lineTo(forty, zero);
                path.lineTo(forty, twenty);
                path.lineTo(twenty, twenty);
                path.lineTo(twenty, forty);
                path.lineTo(zero, forty);
            }
            else if (roomShape.equals("L2")) {
                path.moveTo(zero, zero);
                path.lineTo(forty, zero);
                path.lineTo(forty, forty);
                path.lineTo(twenty, forty);
                path.lineTo(twenty, twenty);
                path.lineTo(zero, twenty);
            }
            else if (roomShape.equals("L3")) {
                // Starts at (twenty, zero) because the cell at the origin is the one cut away; T1,
                // T4 and "+" start there for the same reason.
                path.moveTo(twenty, zero);
                path.lineTo(forty, zero);
                path.lineTo(forty, forty);
                path.lineTo(zero, forty);
                path.lineTo(zero, twenty);
                path.lineTo(twenty, twenty);
            }
            else if (roomShape.equals("L4")) {
                path.moveTo(zero, zero);
                path.lineTo(twenty, zero);
                path.lineTo(twenty, twenty);
                path.lineTo(forty, twenty);
                path.lineTo(forty, forty);
                path.lineTo(zero, forty);
            }
            else if (roomShape.equals("T1")) {
                path.moveTo(twenty, zero);
                path.lineTo(forty, zero);
                path.lineTo(forty, twenty);
                path.lineTo(sixty, twenty);
                path.lineTo(sixty, forty);
                path.lineTo(zero, forty);
                path.lineTo(zero, twenty);
                path.lineTo(twenty, twenty);
            }
            else if (roomShape.equals("T2")) {
                path.moveTo(zero, zero);
                path.lineTo(twenty, zero);
                path.lineTo(twenty, twenty);
                path.lineTo(forty, twenty);
                path.lineTo(forty, forty);
                path.lineTo(twenty, forty);
                path.lineTo(twenty, sixty);
                path.lineTo(zero, sixty);
            }
            else if (roomShape.equals("T3")) {
                path.moveTo(zero, zero);
                path.lineTo(sixty, zero);
                path.lineTo(sixty, twenty);
                path.lineTo(forty, twenty);
                path.lineTo(forty, forty);
                path.lineTo(twenty, forty);
                path.lineTo(twenty, twenty);
                path.lineTo(zero, twenty);
            }
            else if (roomShape.equals("T4")) {
                path.moveTo(twenty, zero);
                path.lineTo(forty, zero);
                path.lineTo(forty, sixty);
                path.lineTo(twenty, sixty);
                path.lineTo(twenty, forty);
                path.lineTo(zero, forty);
                path.lineTo(zero, twenty);
                path.lineTo(twenty, twenty);
            }
            else if (roomShape.equals("+")) {
                path.moveTo(twenty, zero);
                path.lineTo(forty, zero);
                path.lineTo(forty, twenty);
                path.lineTo(sixty, twenty);
                path.lineTo(sixty, forty);
                path.lineTo(forty, forty);
                path.lineTo(forty, sixty);
                path.lineTo(twenty, sixty);
                path.lineTo(twenty, forty);
                path.lineTo(zero, forty);
                path.lineTo(zero, twenty);
                path.lineTo(twenty, twenty);
            }
            // closePath adds the edge back to the starting point, so none of the cases lists that
            // last edge.
            path.closePath();
            acousticSpace.setFloorPlanShape(path);

            // Only the ceiling height goes through unit rounding, without forcing it even: in
            // metres, 15 feet is 4.572, rounded to 5 and stored as about 16.40 feet.
            if (autoConfigureNewRooms) {
                acousticSpace.setMountLocationPreference(2);
            
                acousticSpace.setMountTypePreference(1);

                acousticSpace.setCeilingHeight(getConvertedValue(15f, false));

                acousticSpace.setCeilingMaterial(3);

                acousticSpace.setColorRequirement(1);
            }

            // Named before the rename listener is attached below, so this setName does not come
            // back as a setSpaceName on the site model.
            acousticSpace.setName(e.getSpace().getName());

            businessModel.addAcousticSpace(acousticSpace);

            /*
             * set the name of the first listening area in the new acoustic 
             * space to the new acoustic space's name
             */
            listeningAreas = businessModel.getSpaceAreas(acousticSpace);
            // Relies on the business model giving a newly added space at least one listening area;
            // an empty array throws ArrayIndexOutOfBoundsException here.
            ListeningArea listeningArea = listeningAreas[0];
            listeningArea.setListeningAreaName(e.getSpace().getName());

            acousticSpaceToSpaceTable.put(acousticSpace, space);

            acousticSpace.addAcousticSpaceAttributesListener(getAcousticSpaceAttributesListener());
        }
    }

    
    /**
     * Converts feet to the chosen units, rounds to a whole number, adds one when odd if
     * forceToEven is set, and converts back to feet. In feet, 20 stays 20. In metres, 20 feet is
     * 6.096, rounded to 6, giving about 19.69 feet. In yards, 20 feet is 6.67, rounded to 7, made
     * 8, giving 24 feet.
     */
    private float getConvertedValue(float length, boolean forceToEven) {
        int l;
        
        l = (int)Math.round(new Length(length, Length.FOOT).in(units).doubleValue());
        if (forceToEven && l%2 != 0) {
            l = l + 1;
        }

        return new Length(l, units).in(Length.FOOT).floatValue();
    }


    public void spaceRemoved(SiteBrowserModelEvent e) {
        Space space = e.getSpace();

        AcousticSpace acousticSpace = SiteBrowserMediatorUtilities.getAcousticSpace(space);

        // No pairing here means the removal began in the business model, where removeSpace has
        // already dropped the pairing, so nothing is removed twice.
        if (acousticSpace == null) {
            return;
        }

        // Dropping the pairing first makes removeSpace leave the site model alone if the business
        // model reports this removal back.
        SiteBrowserMediatorUtilities.remove(space);

        // The space's listening areas are removed one by one before the space itself.
        ListeningArea[] listeningAreas = businessModel.getListeningAreas(acousticSpace);
        for (int i = 0; i < listeningAreas.length; i++) {
            businessModel.removeListeningArea(listeningAreas[i]);
        }

        businessModel.removeAcousticSpace(acousticSpace);
    }


    public void spaceRenamed(SiteBrowserModelEvent e) {
        Space space = e.getSpace();
        AcousticSpace acousticSpace = SiteBrowserMediatorUtilities.getAcousticSpace(space);

        if (acousticSpace == null) {
            return;
        }

        acousticSpace.setName(space.getName());
    }


    /**
     * The shared maps are always cleared. The business model is cleared, listening areas first,
     * only if it still has spaces, so a clear that began there and already emptied it is not
     * repeated.
     */
    public void spacesCleared(SiteBrowserModelEvent e) {
        SiteBrowserMediatorUtilities.clearSpaces();

        AcousticSpace[] acousticSpaces = businessModel.getAcousticSpaces();
        if (acousticSpaces.length > 0) {
            businessModel.clearListeningAreas();
            businessModel.clearAcousticSpaces();
        }
    }
}


class BusinessModelAttributesEventHandler implements BusinessModelAttributesListener {
    public void propertyChange(PropertyChangeEvent e) {
        String propertyName = e.getPropertyName();
        BusinessModel businessModel = SiteBrowserDesignMediator.this.businessModel;

        // The site model fires only when the name actually changes, so a name that
        // ModelEventHandler just copied over does not come back as another event.
        if (propertyName.equals("businessName")) {
            model.setSiteName((String) e.getNewValue());
        }
    }
}


/**
 * Only the three space-list events are overridden; all other business model events come from
 * BusinessModelAdapter.
 */
class BusinessModelEventHandler extends BusinessModelAdapter {
    public void acousticSpaceAdded(BusinessModelEvent e) {
        addSpace(e.getAcousticSpace());
    }

    public void acousticSpaceRemoved(BusinessModelEvent e) {
        removeSpace(e.getAcousticSpace());
    }

    public void acousticSpacesCleared(BusinessModelEvent e) {
        clearSpaces();
    }
}


class AcousticSpaceAttributesEventHandler implements AcousticSpaceAttributesListener {
    public void propertyChange(PropertyChangeEvent event) {
        AcousticSpace space = (AcousticSpace)event.getSource();
        String propertyName = event.getPropertyName();

        if (propertyName.equals("acousticSpaceName")) {
            // The Space comes from the local table, and setSpaceName throws
            // IllegalArgumentException if the table has no entry for this acoustic space.
            model.setSpaceName((Space)acousticSpaceToSpaceTable.get(space), space.getName());
        } 
    }
}
}
