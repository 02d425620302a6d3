package com.tellalin.pro.graceland.model;

import java.beans.PropertyChangeListener;

/**
 * The <code>NonAcousticSpaceAttributesListener</code> interface is implemented by classes listening for attribute changes of a <code>NonAcousticSpace</code>.
 */

public interface NonAcousticSpaceAttributesListener extends PropertyChangeListener
		{
		}
