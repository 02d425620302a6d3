/*
 * Keeps a site browser model and the application frame model in step. Facility and site selection
 * and the selected space flow both ways, with spaces converted to and from acoustic spaces through
 * SiteBrowserMediatorUtilities. The application's mode and sub mode decide whether the browser is
 * enabled and whether spaces may be added or removed. The site name is copied only from the
 * application to the browser. The constructor checks its arguments, registers one listener on each
 * model, and then copies the current application state into the browser model.
 */
package com.tellalin.pro.graceland.sitebrowser;

import com.tellalin.pro.graceland.ApplicationFrameModel;
import com.tellalin.pro.graceland.ApplicationFrameModelListener;
import com.tellalin.pro.graceland.model.AcousticSpace;

import java.beans.PropertyChangeEvent;

public class SiteBrowserApplicationMediator
{
    private SiteBrowserModel model;
    private ApplicationFrameModel appModel;

    private SiteBrowserModelListener    siteBrowserModelListener;
    private ApplicationFrameModelListener appModelListener;

    public SiteBrowserApplicationMediator(SiteBrowserModel model, ApplicationFrameModel appModel)
    {
        super();

        // Both models are required, because every handler below reads or writes both of them.
        if ((model == null) || (appModel == null))
        {
            throw new IllegalArgumentException("models cannot be null");
        }

        this.model = model;
        this.appModel = appModel;

        // Listeners are added before init(), so the handlers are already registered when init()
        // changes the site browser model.
        addListeners();
        init();
    }

    private void addListeners()
    {
        model.addSiteBrowserModelListener(getSiteBrowserListener());
        appModel.addApplicationFrameModelListener(getApplicationFrameModelListener());
    }

    private void init()
    {
        // The application's acoustic space is copied only when the facility is not selected. A
        // facility selection takes precedence over a space selection.
        model.setSiteSelected(appModel.getFacilitySelected());
        AcousticSpace space = appModel.getSelectedAcousticSpace();
        if (!model.isSiteSelected() && (space != null))
        {
            model.setSelectedSpace(SiteBrowserMediatorUtilities.getSpace(space));
        }
    }

    /**
     * Created lazily and cached, so every call returns the same handler instance.
     */
    private SiteBrowserModelListener getSiteBrowserListener()
    {
        if (siteBrowserModelListener == null)
        {
            siteBrowserModelListener = new SiteBrowserModelEventHandler();
        }

        return siteBrowserModelListener;
    }

    private ApplicationFrameModelListener getApplicationFrameModelListener()
    {
        if (appModelListener == null)
        {
            appModelListener = new ApplicationFrameModelEventHandler();
        }

        return appModelListener;
    }

    class SiteBrowserModelEventHandler implements SiteBrowserModelListener
    {
        /**
         * Adding or renaming a space has no effect on the application model.
         */
        public void spaceAdded(SiteBrowserModelEvent event)
        {
        }

        /**
         * A removal can change whether the site is selected. For example, removing the last space
         * through the remove command selects the site, so the flag is copied again.
         */
        public void spaceRemoved(SiteBrowserModelEvent event)
        {
            appModel.setFacilitySelected(model.isSiteSelected());
        }

        public void spacesCleared(SiteBrowserModelEvent event)
        {
            appModel.setFacilitySelected(model.isSiteSelected());
        }

        public void spaceRenamed(SiteBrowserModelEvent event)
        {
        }

        public void propertyChange(PropertyChangeEvent event)
        {
            String key = event.getPropertyName();

            // Property names are compared against the model's constants. Other names are ignored.
            if (key.equals(SiteBrowserModel.SITE_SELECTED_PROPERTY))
            {
                appModel.setFacilitySelected(model.isSiteSelected());
            }
            else if (key.equals(SiteBrowserModel.SELECTED_SPACE_PROPERTY))
            {
                // The browser's space is converted to the application's acoustic space type before
                // it is stored.
                appModel.setSelectedAcousticSpace(SiteBrowserMediatorUtilities.getAcousticSpace(model.getSelectedSpace()));
            }
        }
    }

    class ApplicationFrameModelEventHandler implements ApplicationFrameModelListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            String key = event.getPropertyName();

            if (key.equals(ApplicationFrameModel.FACILITY_SELECTED_PROPERTY))
            {
                model.setSiteSelected(appModel.getFacilitySelected());
            }
            else if (key.equals(ApplicationFrameModel.SELECTED_ACOUSTIC_SPACE_PROPERTY))
            {
                model.setSelectedSpace(SiteBrowserMediatorUtilities.getSpace(appModel.getSelectedAcousticSpace()));
            }
            else if (key.equals(ApplicationFrameModel.MODE_PROPERTY))
            {
                // DESIGN and DESCRIBE modes enable the browser and allow adding and removing
                // spaces. REVIEW mode enables it only in the LAYOUT sub mode, with adding and
                // removing turned off. Any other mode disables it. The disabling branches leave
                // the add/remove flag as it was.
                int mode = appModel.getMode();
                switch (mode)
                {
                    case ApplicationFrameModel.DESIGN_MODE:
                    case ApplicationFrameModel.DESCRIBE_MODE:
                    {
                        model.setEnabled(true);
                        model.setAddableRemovable(true);
                        break;
                    }
                    case ApplicationFrameModel.REVIEW_MODE:
                    {
                        if (appModel.getSubMode() != ApplicationFrameModel.LAYOUT_SUB_MODE)
                        {
                            model.setEnabled(false);
                        }
                        else
                        {
                            model.setEnabled(true);
                            model.setAddableRemovable(false);
                        }
                        break;
                    }
                    default:
                    {
                        model.setEnabled(false);
                        break;
                    }
                }
            }
            else if (key.equals(ApplicationFrameModel.SUB_MODE_PROPERTY))
            {
                // A sub mode change matters only in review mode. In other modes the state set by
                // the mode handler stays as it is.
                if (appModel.getMode() == ApplicationFrameModel.REVIEW_MODE)
                {
                    int subMode = appModel.getSubMode();

                    if (subMode == ApplicationFrameModel.LAYOUT_SUB_MODE)
                    {
                        model.setEnabled(true);
                        model.setAddableRemovable(false);
                    }
                    else
                    {
                        model.setEnabled(false);
                    }
                }
            }
            else if (key.equals(ApplicationFrameModel.SITE_NAME_PROPERTY))
            {
                // No handler copies the name back from the browser, so the application model owns
                // the site name.
                model.setSiteName(appModel.getSiteName());
            }
        }
    }
}
