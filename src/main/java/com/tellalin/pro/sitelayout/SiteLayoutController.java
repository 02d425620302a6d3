/*
 * Wires the site layout toolbar to the command set and keeps the toolbar in step with the view.
 * Buttons are fetched by name from the shared BmlParser into fields, and each one is wrapped in a
 * ToggleButtonTrigger or an ActionButtonTrigger that runs one command from SiteLayoutCommandSet.
 * Data also flows the other way: edition-mode property changes and grid visibility events from the
 * view select the matching toggle. The scroll pane arrives separately through
 * setSiteLayoutScrollPane, which passes it to the zoom and redraw commands and sets the starting
 * scale and view position. The order of calls matters: lookupObjects must fill the button fields
 * before addListeners wraps them, and before any view event reaches propertyChange or
 * visibleStateChanged, because all of these dereference those fields.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.command.ActionButtonTrigger;
import com.tellalin.pro.command.ToggleButtonTrigger;
import com.tellalin.pro.ui.canvas.CanvasGridEvent;
import com.tellalin.pro.ui.canvas.CanvasGridListener;

import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JViewport;

/**
 * The SiteLayoutController connects the site layout toolbar buttons to the
 * commands of the SiteLayoutCommandSet.  It also listens to SiteLayoutView
 * events (e.g. PropertyChangeEvents) and keeps the toolbar buttons in step
 * with the view.
 */

public class SiteLayoutController implements PropertyChangeListener,
                                             CanvasGridListener
{
    /**
     * Both arguments are checked before any field is assigned, so a null argument ends
     * construction with NullPointerException and leaves no partly set controller.
     */
    public SiteLayoutController(SiteLayoutView siteLayoutView,
                                SiteLayoutCommandSet siteLayoutCommandSet)
    {
        if (siteLayoutView == null)
        {
            throw new NullPointerException("Null SiteLayoutView");
        }        
        if (siteLayoutCommandSet == null)
        {
            throw new NullPointerException("Null SiteLayoutCommandSet");
        }
        
        this.siteLayoutView = siteLayoutView;
        // The view's model must be a SiteLayoutModel; any other model type makes this cast throw
        // ClassCastException.
        siteLayoutModel = (SiteLayoutModel)siteLayoutView.getModel();
        this.siteLayoutCommandSet = siteLayoutCommandSet;
    }


    public SiteLayoutCommandSet getSiteLayoutCommandSet()
    {
        return siteLayoutCommandSet;
    }

    /**
     * Returns null until setSiteLayoutScrollPane has been called.
     */
    public JScrollPane getSiteLayoutScrollPane()
    {
        return siteLayoutScrollPane;
    }


    /**
     * The pane must not be null: the field is assigned first, and then the call to
     * getHorizontalScrollBar throws NullPointerException. Calling this again swaps the pane held
     * by all six commands and resets the scale and view position.
     */
    public void setSiteLayoutScrollPane(JScrollPane scrollPane)
    {
        siteLayoutScrollPane = scrollPane;
        
        JScrollBar hsb = siteLayoutScrollPane.getHorizontalScrollBar();
        JScrollBar vsb = siteLayoutScrollPane.getVerticalScrollBar();
        // On the scroll bars of a JScrollPane, setting the unit increment explicitly makes the bar
        // use this value instead of asking a Scrollable view for one, so each arrow step moves 20
        // units on both axes.
        hsb.setUnitIncrement(20);
        vsb.setUnitIncrement(20);
        
        

        //Set the ScrollPane member field that is used by various
        //SiteLayout commands.
        siteLayoutCommandSet.getZoomInCommand().
            setScrollPane(siteLayoutScrollPane);
        siteLayoutCommandSet.getZoomOutCommand().
            setScrollPane(siteLayoutScrollPane);
        siteLayoutCommandSet.getZoomFitAllCommand().
            setScrollPane(siteLayoutScrollPane);
        siteLayoutCommandSet.getZoomFitWidthCommand().
            setScrollPane(siteLayoutScrollPane);
        siteLayoutCommandSet.getZoomFitHeightCommand().
            setScrollPane(siteLayoutScrollPane);
        // The redraw command gets the same pane as the five zoom commands, so all six act on one
        // viewport; they are given the pane before the viewport is positioned below.
        siteLayoutCommandSet.getRedrawLayoutCommand().
            setScrollPane(siteLayoutScrollPane);
            
        //Set the initial scale and view position.
        centerSiteLayoutViewport();
    }
    
    
    /**
     * Each field is read from the BmlParser by its string key and cast to the button type its
     * command needs. An object of another type throws ClassCastException at its cast, leaving the
     * fields after it unset.
     */
    private void lookupObjects() 
    {
        // The singleton is fetched once and reused for every lookup below.
        BmlParser theBmlParser = BmlParser.theInstance();
        
        pickToolToggle = (JToggleButton)theBmlParser
                       .lookupObject("layoutPanel-PickToolButton");
        nodeToolToggle = (JToggleButton)theBmlParser
                       .lookupObject("layoutPanel-NodeToolButton");
        vertexToolToggle = (JToggleButton)theBmlParser
                       .lookupObject("layoutPanel-VertexToolButton");               
        knifeToolToggle = (JToggleButton)theBmlParser
                              .lookupObject("layoutPanel-KnifeToolButton");
        
        handToolToggle = (JToggleButton)theBmlParser
                       .lookupObject("layoutPanel-HandToolButton");
        zoomToolToggle = (JToggleButton)theBmlParser
                       .lookupObject("layoutPanel-ZoomToolButton");
        rectangleToolToggle = (JToggleButton)theBmlParser
                            .lookupObject("layoutPanel-RectangleToolButton");
        ellipseToolToggle = (JToggleButton)theBmlParser
                           .lookupObject("layoutPanel-EllipseToolButton");
        polygonToolToggle = (JToggleButton)theBmlParser
                          .lookupObject("layoutPanel-PolygonToolButton");
        textToolToggle = (JToggleButton)theBmlParser
                          .lookupObject("layoutPanel-TextToolButton");
        
        // Zoom, redraw and grid setup are plain JButtons because they run a one-shot action, while
        // tools and display settings are toggles that hold a state.
        zoomInButton = (JButton)theBmlParser
                          .lookupObject("layoutPanel-ZoomInButton");
        zoomOutButton = (JButton)theBmlParser
                          .lookupObject("layoutPanel-ZoomOutButton");
        // The key, not the field name, selects the object: zoomFitAllButton is read from
        // "ZoomFitButton", and the width and height fit buttons are read from "ZoomWidthButton"
        // and "ZoomHeightButton".
        zoomFitAllButton = (JButton)theBmlParser
                          .lookupObject("layoutPanel-ZoomFitButton");
        zoomFitWidthButton = (JButton)theBmlParser
                           .lookupObject("layoutPanel-ZoomWidthButton");
        zoomFitHeightButton = (JButton)theBmlParser
                            .lookupObject("layoutPanel-ZoomHeightButton");
        redrawLayoutButton = (JButton)theBmlParser
                           .lookupObject("layoutPanel-RedrawButton");
        setupGridButton = (JButton)theBmlParser
                  .lookupObject("layoutPanel-SetupGridButton");
        
        // These six toggles hold display and snapping settings; showGridToggle is also set later
        // from grid events.
        showGridToggle = (JToggleButton)theBmlParser
                 .lookupObject("layoutPanel-ShowGridToggleButton");
        showDimensionsToggle = (JToggleButton)theBmlParser
                      .lookupObject("layoutPanel-ShowDimensionsToggleButton");
        showGuidesToggle = (JToggleButton)theBmlParser
                    .lookupObject("layoutPanel-ShowGuidesToggleButton");
        showRulersToggle = (JToggleButton)theBmlParser
                    .lookupObject("layoutPanel-ShowRulersToggleButton");
        snapToGridToggle = (JToggleButton)theBmlParser
                    .lookupObject("layoutPanel-SnapToGridToggleButton");
        snapToGuidesToggle = (JToggleButton)theBmlParser
                    .lookupObject("layoutPanel-SnapToGuidesToggleButton");
        // The underline, bold and italic toggles hold text style states, each one paired with its
        // own state command in addListeners.
        textUnderlineToggle = (JToggleButton)theBmlParser
                    .lookupObject("layoutPanel-UnderlineToggleButton");        
        textBoldToggle = (JToggleButton)theBmlParser
                    .lookupObject("layoutPanel-BoldToggleButton");
        textItalicToggle = (JToggleButton)theBmlParser
                    .lookupObject("layoutPanel-ItalicToggleButton");
        // Weld, trim, intersect and convert-to-curve are one-shot shape operations, so they are
        // plain JButtons.
        weldShapeButton = (JButton)theBmlParser
                          .lookupObject("layoutPanel-WeldButton");               
        trimShapeButton = (JButton)theBmlParser
                          .lookupObject("layoutPanel-TrimButton");
        intersectShapeButton = (JButton)theBmlParser
                          .lookupObject("layoutPanel-IntersectButton");
        convertShapeToCurveButton = (JButton)theBmlParser
                          .lookupObject("layoutPanel-ConvertToCurveButton");                  
    }

    /**
     * Registers this controller with the view and connects the toolbar
     * buttons to their commands.
     */
    private void addListeners()
    {
        //Listen for changes on the view.
        siteLayoutView.addPropertyChangeListener(this);
        // Registering as a canvas grid listener is what lets visibleStateChanged copy grid
        // visibility onto showGridToggle.
        siteLayoutView.addCanvasGridListener(this);

        ToggleButtonTrigger pickToolToggleTrigger
                            = new ToggleButtonTrigger(pickToolToggle);
        // Unlike the node, vertex, knife, polygon and text tools, the pick tool gets no
        // setEnabled(true) call here. The same holds for hand, zoom, rectangle, ellipse, show
        // grid, and every action button except setup grid. Those commands keep whatever enabled
        // state the command set gave them.
        pickToolToggleTrigger.setCommand(siteLayoutCommandSet.getPickToolStateCommand());
 
        ToggleButtonTrigger nodeToolToggleTrigger
                            = new ToggleButtonTrigger(nodeToolToggle);
        nodeToolToggleTrigger.setCommand(siteLayoutCommandSet.
                                         getNodeToolStateCommand());
        // The enabled state is set on the command after it has been attached to the trigger, not
        // on the button itself.
        siteLayoutCommandSet.getNodeToolStateCommand().setEnabled(true);
                        
        ToggleButtonTrigger vertexToolToggleTrigger
                            = new ToggleButtonTrigger(vertexToolToggle);
        vertexToolToggleTrigger.setCommand(siteLayoutCommandSet.
                                           getVertexToolStateCommand());
        siteLayoutCommandSet.getVertexToolStateCommand().setEnabled(true);
        
        ToggleButtonTrigger knifeToolToggleTrigger
                            = new ToggleButtonTrigger(knifeToolToggle);
        knifeToolToggleTrigger.setCommand(siteLayoutCommandSet.
                                          getKnifeToolStateCommand());
        siteLayoutCommandSet.getKnifeToolStateCommand().setEnabled(true);
       
        ToggleButtonTrigger handToolToggleTrigger
                            = new ToggleButtonTrigger(handToolToggle);
        handToolToggleTrigger.setCommand(siteLayoutCommandSet.
                                         getHandToolStateCommand());


        ToggleButtonTrigger zoomToolToggleTrigger
                            = new ToggleButtonTrigger(zoomToolToggle);
        zoomToolToggleTrigger.setCommand(siteLayoutCommandSet.
                                         getZoomToolStateCommand());


        ToggleButtonTrigger rectangleToolToggleTrigger
                            = new ToggleButtonTrigger(rectangleToolToggle);
        rectangleToolToggleTrigger.setCommand(siteLayoutCommandSet.
                                              getRectangleToolStateCommand());

        ToggleButtonTrigger ellipseToolToggleTrigger
                            = new ToggleButtonTrigger(ellipseToolToggle);
        ellipseToolToggleTrigger.setCommand(siteLayoutCommandSet.
                                            getEllipseToolStateCommand());


        ToggleButtonTrigger polygonToolToggleTrigger
                            = new ToggleButtonTrigger(polygonToolToggle);
        polygonToolToggleTrigger.setCommand(siteLayoutCommandSet.
                                            getPolygonToolStateCommand());
        siteLayoutCommandSet.getPolygonToolStateCommand().setEnabled(true);    
        
        
        ToggleButtonTrigger textToolToggleTrigger
                            = new ToggleButtonTrigger(textToolToggle);
        textToolToggleTrigger.setCommand(siteLayoutCommandSet.
                                            getTextToolStateCommand());
        siteLayoutCommandSet.getTextToolStateCommand().setEnabled(true);
                                            
        
        // This command also needs the scroll pane, which it receives only in
        // setSiteLayoutScrollPane, so both setup paths must run before its wiring is complete.
        ActionButtonTrigger zoomInButtonTrigger
                            = new ActionButtonTrigger(zoomInButton);
        zoomInButtonTrigger.setCommand(siteLayoutCommandSet.getZoomInCommand());

        
        ActionButtonTrigger zoomOutButtonTrigger
                            = new ActionButtonTrigger(zoomOutButton);
        zoomOutButtonTrigger.setCommand(siteLayoutCommandSet.getZoomOutCommand());
       
        
        ActionButtonTrigger zoomFitAllButtonTrigger
                            = new ActionButtonTrigger(zoomFitAllButton);
        zoomFitAllButtonTrigger.setCommand(siteLayoutCommandSet.
                                           getZoomFitAllCommand());
        
        ActionButtonTrigger zoomFitWidthButtonTrigger
                            = new ActionButtonTrigger(zoomFitWidthButton);
        zoomFitWidthButtonTrigger.setCommand(siteLayoutCommandSet.
                                             getZoomFitWidthCommand());
        
        
        ActionButtonTrigger zoomFitHeightButtonTrigger
                            = new ActionButtonTrigger(zoomFitHeightButton);
        zoomFitHeightButtonTrigger.setCommand(siteLayoutCommandSet.
                                              getZoomFitHeightCommand());

        
        ActionButtonTrigger redrawLayoutButtonTrigger
                            = new ActionButtonTrigger(redrawLayoutButton);
        redrawLayoutButtonTrigger.setCommand(siteLayoutCommandSet.
                                             getRedrawLayoutCommand());
        
        ActionButtonTrigger setupGridButtonTrigger
                            = new ActionButtonTrigger(setupGridButton);
        setupGridButtonTrigger.setCommand(siteLayoutCommandSet.
                                          getSetupGridCommand());
        // Setup grid is the only action button whose command is explicitly enabled here.
        siteLayoutCommandSet.getSetupGridCommand().setEnabled(true);
        
        
        // The show grid toggle has a second source of state: visibleStateChanged sets it whenever
        // the view reports a grid visibility change.
        ToggleButtonTrigger showGridToggleTrigger
                            = new ToggleButtonTrigger(showGridToggle);
        showGridToggleTrigger.setCommand(siteLayoutCommandSet.
                                         getShowGridStateCommand());
        
        ToggleButtonTrigger showDimensionsToggleTrigger
                            = new ToggleButtonTrigger(showDimensionsToggle);
        showDimensionsToggleTrigger.setCommand(siteLayoutCommandSet.
                                               getShowDimensionsStateCommand());
        siteLayoutCommandSet.getShowDimensionsStateCommand().setEnabled(true);
        
        ToggleButtonTrigger showGuidesToggleTrigger
                            = new ToggleButtonTrigger(showGuidesToggle);
        showGuidesToggleTrigger.setCommand(siteLayoutCommandSet.
                                           getShowGuidesStateCommand());
        siteLayoutCommandSet.getShowGuidesStateCommand().setEnabled(true);
        
        ToggleButtonTrigger showRulersToggleTrigger
                            = new ToggleButtonTrigger(showRulersToggle);
        showRulersToggleTrigger.setCommand(siteLayoutCommandSet.
                                           getShowRulersStateCommand());
        siteLayoutCommandSet.getShowRulersStateCommand().setEnabled(true);

        ToggleButtonTrigger snapToGridToggleTrigger
                            = new ToggleButtonTrigger(snapToGridToggle);
        snapToGridToggleTrigger.setCommand(siteLayoutCommandSet.
                                           getSnapToGridStateCommand());
        siteLayoutCommandSet.getSnapToGridStateCommand().setEnabled(true);
              
        ToggleButtonTrigger snapToGuidesToggleTrigger
                            = new ToggleButtonTrigger(snapToGuidesToggle);
        snapToGuidesToggleTrigger.setCommand(siteLayoutCommandSet.
                                             getSnapToGuidesStateCommand());
        siteLayoutCommandSet.getSnapToGuidesStateCommand().setEnabled(true);
        
        // Each of the three text style toggles gets its own state command, and each of those
        // commands is explicitly enabled.
        ToggleButtonTrigger textUnderlineToggleTrigger
                             = new ToggleButtonTrigger(textUnderlineToggle);
        textUnderlineToggleTrigger.setCommand(siteLayoutCommandSet.
                                              getSetTextUnderlineStateCommand());
        siteLayoutCommandSet.getSetTextUnderlineStateCommand().
                             setEnabled(true);
        
        ToggleButtonTrigger textBoldToggleTrigger
                             = new ToggleButtonTrigger(textBoldToggle);
        textBoldToggleTrigger.setCommand(siteLayoutCommandSet.
                                         getSetTextBoldStateCommand());
        siteLayoutCommandSet.getSetTextBoldStateCommand().
                             setEnabled(true);                                         
        
        
        ToggleButtonTrigger textItalicToggleTrigger
                             = new ToggleButtonTrigger(textItalicToggle);
        textItalicToggleTrigger.setCommand(siteLayoutCommandSet.
                                           getSetTextItalicStateCommand());
        siteLayoutCommandSet.getSetTextItalicStateCommand().
                             setEnabled(true);
    
        // None of the four shape operation commands is enabled here, so their enabled state stays
        // as the command set holds it.
        ActionButtonTrigger weldShapeButtonTrigger
                            = new ActionButtonTrigger(weldShapeButton);
        weldShapeButtonTrigger.setCommand(siteLayoutCommandSet.
                                          getWeldShapeCommand());
        
        ActionButtonTrigger trimShapeButtonTrigger
                            = new ActionButtonTrigger(trimShapeButton);
        trimShapeButtonTrigger.setCommand(siteLayoutCommandSet.
                                          getTrimShapeCommand());
                                                
        ActionButtonTrigger intersectShapeButtonTrigger
                            = new ActionButtonTrigger(intersectShapeButton);
        intersectShapeButtonTrigger.setCommand(siteLayoutCommandSet.
                                               getIntersectShapeCommand());
        
        ActionButtonTrigger convertShapeToCurveButtonTrigger 
                            = new ActionButtonTrigger(convertShapeToCurveButton);
        convertShapeToCurveButtonTrigger.setCommand(siteLayoutCommandSet.
                                                  getConvertShapeToCurveCommand());
        
    }


    /**
     * Only the edition mode property is acted on; every other property name falls through without
     * effect.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        String propertyName = e.getPropertyName();
        // The event must carry a property name, because equals is called on it and a null name
        // would throw NullPointerException.
        if (propertyName.equals(SiteLayoutView.EDITION_MODE_PROPERTY))
        {
            // The new value must be an Integer; any other type fails this cast, and null fails the
            // unboxing.
            int newValue = ((Integer)e.getNewValue()).intValue();
            //Select the toggle button of the new edition mode.
            switch (newValue)
            {
            // Each case only selects a toggle and never clears the others.
            case SiteLayoutView.PICK_EDITION_MODE:
                pickToolToggle.setSelected(true);
                break;
            // Shape edition mode is shown on the node tool toggle; there is no separate shape
            // toggle.
            case SiteLayoutView.SHAPE_EDITION_MODE:
                nodeToolToggle.setSelected(true);
                break;
            case SiteLayoutView.KNIFE_EDITION_MODE:
                knifeToolToggle.setSelected(true);
                break;
            case SiteLayoutView.PAN_EDITION_MODE:
                handToolToggle.setSelected(true);
                break;
            case SiteLayoutView.ZOOM_EDITION_MODE:
                zoomToolToggle.setSelected(true);
                break;
            // Zoom and smooth zoom share one toggle, so a switch between those two modes leaves
            // the same button selected.
            case SiteLayoutView.SMOOTH_ZOOM_EDITION_MODE:
                zoomToolToggle.setSelected(true);
                break;
            case SiteLayoutView.RECTANGLE_EDITION_MODE:
                rectangleToolToggle.setSelected(true);
                break;
            case SiteLayoutView.ELLIPSE_EDITION_MODE:
                ellipseToolToggle.setSelected(true);
                break;
            case SiteLayoutView.POLYGON_EDITION_MODE:
                polygonToolToggle.setSelected(true);
                break;
            case SiteLayoutView.TEXT_EDITION_MODE:
                textToolToggle.setSelected(true);
                break;
            // A mode value that matches none of these cases changes no toggle, so the previous
            // selection stays in place.
            case SiteLayoutView.VERTEX_EDITION_MODE:
				vertexToolToggle.setSelected(true);
                break;
            }
        }
    }

    
    /**
     * The toggle mirrors the reported state directly: true selects showGridToggle and false
     * deselects it.
     */
    public void visibleStateChanged(CanvasGridEvent event)
    {
        boolean visible = event.getVisibleState();
        showGridToggle.setSelected(visible);
    }
    
    /**
    * Not used.
    * @param event the <code>CanvasGridEvent</code>.
    */
    public void horizontalSpacingChanged(CanvasGridEvent event)
    {
    }
      
    /**
    * Not used.
    * @param event the <code>CanvasGridEvent</code>.
    */
    public void verticalSpacingChanged(CanvasGridEvent event)
    {
    }


    /**
     * Requires siteLayoutScrollPane to be set, which setSiteLayoutScrollPane does just before
     * calling this method. The fixed scale is applied first and the fixed view position second.
     */
    private void centerSiteLayoutViewport()
    {
        siteLayoutView.setScaleFactor(0.0065);
        JViewport viewport = siteLayoutScrollPane.getViewport();		
        Point pos = new Point(1350, 1100);   		
        // setViewPosition places the given view point at the top-left corner of the viewport, so
        // here the view's point (1350, 1100) becomes the visible corner.
        viewport.setViewPosition(pos);
        // revalidate queues a new layout of the scroll pane, so its scroll bars pick up the
        // rescaled view and the new position.
        siteLayoutScrollPane.revalidate();
    }
    
    
    /* Various model and view members. */
    private SiteLayoutView siteLayoutView = null;
    /**
     * Set once in the constructor from the view's model.
     */
    private SiteLayoutModel siteLayoutModel = null;
    private SiteLayoutCommandSet siteLayoutCommandSet = null;
    /**
     * Stays null until setSiteLayoutScrollPane is called; centerSiteLayoutViewport depends on it
     * being set.
     */
    private JScrollPane siteLayoutScrollPane = null;

    /* View Button members. */
    private JButton zoomInButton = null;
    /**
     * Like every button field below, this stays null until lookupObjects assigns it.
     */
    private JButton zoomOutButton = null;
    private JButton zoomFitAllButton = null;
    private JButton zoomFitWidthButton = null;
    private JButton zoomFitHeightButton = null;
    private JButton redrawLayoutButton = null;
    private JButton setupGridButton = null;
    private JButton weldShapeButton = null;
    private JButton trimShapeButton = null;
    private JButton intersectShapeButton = null;
    private JButton convertShapeToCurveButton = null;
    private JToggleButton textUnderlineToggle = null;
    private JToggleButton textBoldToggle = null;
    private JToggleButton textItalicToggle = null;

    /**
     * Written by lookupObjects, and selected or deselected afterwards by visibleStateChanged.
     */
    private JToggleButton showGridToggle = null;
    private JToggleButton showDimensionsToggle = null;
    private JToggleButton showGuidesToggle = null;
    
    private JToggleButton showRulersToggle = null;
    private JToggleButton snapToGridToggle = null;
    private JToggleButton snapToGuidesToggle = null;
    
    /**
     * These are the ten tool toggles; propertyChange selects one of them for each recognized
     * edition mode.
     */
    private JToggleButton pickToolToggle = null;
    private JToggleButton nodeToolToggle = null;
    private JToggleButton vertexToolToggle = null;
    private JToggleButton knifeToolToggle = null;
    private JToggleButton handToolToggle = null;
    private JToggleButton zoomToolToggle = null;
    private JToggleButton rectangleToolToggle = null;
    private JToggleButton ellipseToolToggle = null;
    private JToggleButton polygonToolToggle = null;
    private JToggleButton textToolToggle = null;
}
