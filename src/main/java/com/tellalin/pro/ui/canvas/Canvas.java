/*
 * Displays drawing symbols as Swing components stacked in a JLayeredPane. Each symbol can have its
 * own renderer for its body, selection, highlight and drag ghost, and single renderers serve the
 * selection bounding box, the shaping box and the grid. Each layout call first fetches a renderer
 * from a cache or creates it through a factory, then finds a mediator and asks it to prepare that
 * renderer. Per-symbol mediators are found by symbol class, walking up superclasses; the boxes and
 * the grid each use one mediator instance. The constructor builds models, factories, mapper and
 * lookup tables before registering default mediators and installing the UI delegate, and
 * registration depends on the tables already existing. Selection, highlight and grid model events
 * reach canvas listeners through private handlers that re-fire them with the canvas as source.
 */
package com.tellalin.pro.ui.canvas;

import com.tellalin.pro.ui.LayerModelListener;
import com.tellalin.pro.ui.plaf.CanvasUI;
import com.dautelle.units.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLayeredPane;
import javax.swing.JViewport;
import javax.swing.UIManager;

/**
 * A canvas holding symbols in a layered pane.
 * Symbols, selections, highlights, ghosts, the selection bounding and
 * shaping boxes and the grid are each drawn by a renderer component that
 * is prepared by a mediator. Renderers are created by factories and cached
 * per symbol; default mediators are registered per symbol class and looked
 * up along the class hierarchy.
 */
public class Canvas extends AbstractCanvas {

    /**
     * Layers of the layered pane, from bottom to top.
     */
    public static final Integer GRID_LAYER = new Integer(-100);
    /**
     * In a JLayeredPane higher numbers paint above lower ones; the hexadecimal values below are
     * 93, 95, 97 and 98, so the order runs grid, symbols, selection, bounding box, highlight,
     * smart guide, ghost.
     */
    public static final Integer BOTTOM_SYMBOL_LAYER = new Integer(0);
    public static final Integer TOP_SYMBOL_LAYER = new Integer(50);
    public static final Integer SELECTION_LAYER = new Integer(90);
    public static final Integer BOUNDING_BOX_LAYER = new Integer(0x5D);
    public static final Integer HIGHLIGHT_LAYER = new Integer(0x5F);
    public static final Integer SMART_GUIDE_LAYER = new Integer(0x61);
    public static final Integer GHOST_LAYER = new Integer(0x62);

    /**
     * Range of the edition modes accepted by {@link #setEditionMode(int)}.
     * A new canvas starts in UNDEFINED_EDITION_MODE.
     */
    public static final int EDITION_MODE_MIN = 0;
    /**
     * VERTEX_EDITION_MODE is 10 and sets this upper bound, so a new mode numbered above it is
     * rejected by setEditionMode unless this value is raised too.
     */
    public static final int EDITION_MODE_MAX = 10;
    /**
     * Lies below EDITION_MODE_MIN, so setEditionMode refuses it; once a mode has been set, the
     * canvas cannot return to the undefined state through the setter.
     */
    public static final int UNDEFINED_EDITION_MODE = -1;

    public static final int PICK_EDITION_MODE = 0;

    public static final int SHAPE_EDITION_MODE = 1;

    public static final int VERTEX_EDITION_MODE = 10;

    public static final int KNIFE_EDITION_MODE = 2;

    public static final int PAN_EDITION_MODE = 3;

    public static final int ZOOM_EDITION_MODE = 4;

    public static final int SMOOTH_ZOOM_EDITION_MODE = 5;

    public static final int RECTANGLE_EDITION_MODE = 6;

    public static final int ELLIPSE_EDITION_MODE = 7;

    public static final int POLYGON_EDITION_MODE = 8;

    public static final int TEXT_EDITION_MODE = 9;
    /**
     * The constructor does not apply this default; a new canvas stays in UNDEFINED_EDITION_MODE
     * until setEditionMode is called.
     */
    public static final int DEFAULT_EDITION_MODE = PICK_EDITION_MODE;

    // Names of the bound properties fired by this canvas.
    public static final String EDITION_MODE_PROPERTY = "editionMode";

    /**
     * Each name below is the key passed to firePropertyChange by the matching setter, so
     * PropertyChangeListeners registered on the canvas can filter on it.
     */
    public static final String SELECTION_MODEL_PROPERTY = "selectionModel";
    public static final String HIGHLIGHT_MODEL_PROPERTY = "highlightModel";
    public static final String SELECTION_BOUNDING_BOX_MODEL_PROPERTY = "selectionBoundingBoxModel";
    public static final String SELECTION_SHAPING_BOX_MODEL_PROPERTY = "selectionShapingBoxModel";
    public static final String GRID_MODEL_PROPERTY = "gridModel";

    public static final String DEFAULT_SYMBOL_MEDIATOR_PROPERTY = "defaultSymbolMediator";

    public static final String DEFAULT_SELECTION_MEDIATOR_PROPERTY = "defaultSelectionMediator";

    public static final String DEFAULT_HIGHLIGHT_MEDIATOR_PROPERTY = "defaultHighlightMediator";

    public static final String DEFAULT_GHOST_MEDIATOR_PROPERTY = "defaultGhostMediator";

    public static final String SELECTION_BOUNDING_BOX_MEDIATOR_PROPERTY = "selectionBoundingBoxMediator";
    public static final String SELECTION_BOUNDING_BOX_RENDERER_PROPERTY = "selectionBoundingBoxRenderer";

    public static final String SELECTION_BOUNDING_BOX_GHOST_MEDIATOR_PROPERTY = "selectionBoundingBoxGhostMediator";

    public static final String SELECTION_SHAPING_BOX_MEDIATOR_PROPERTY = "selectionShapingBoxMediator";
    public static final String SELECTION_SHAPING_BOX_RENDERER_PROPERTY = "selectionShapingBoxRenderer";

    public static final String SELECTION_SHAPING_BOX_GHOST_MEDIATOR_PROPERTY = "selectionShapingBoxGhostMediator";

    public static final String GRID_MEDIATOR_PROPERTY = "gridMediator";
    public static final String MAPPER_PROPERTY = "mapper";

    public static final String SCALE_FACTOR_PROPERTY = "scaleFactor";

    public static final String READ_ONLY_PROPERTY = "readOnly";
    /**
     * Key under which the static block registers the UI delegate class; getUIClassID returns it so
     * that UIManager.getUI can find that class.
     */
    private static final String uiClassID = "CanvasUI";

    static {
        // Runs once when the class loads, so the mapping exists before the first constructor
        // reaches updateUI.
        UIManager.put(uiClassID, "com.tellalin.pro.ui.plaf.basic.BasicCanvasUI");
    }

    /**
     * Listener vectors and forwarding handlers start null and are created by the first add call.
     * Each handler is registered in the same call that creates its vector, so the vector exists
     * whenever a handler triggers a fire method.
     */
    protected Vector selectionListeners = null;
    protected CanvasSelectionListener selectionHandler = null;
    protected Vector highlightListeners = null;
    protected CanvasHighlightListener highlightHandler = null;
    protected Vector gridListeners = null;
    protected CanvasGridListener gridHandler = null;
    
    /**
     * Holds the renderer components; the constructor adds it at the centre of a BorderLayout so it
     * fills the canvas.
     */
    private JLayeredPane layeredPane;

    private LayerModelListener layerModelListener;

    private CanvasSelectionModel selectionModel;
    private CanvasHighlightModel highlightModel;
    private CanvasSelectionBoundingBoxModel selectionBoundingBoxModel;
    private CanvasSelectionShapingBoxModel selectionShapingBoxModel;
    private CanvasGridModel gridModel;
    private int editionMode;
    
    /**
     * Class objects resolved by name on first use in registerDefaultRenderers and shared by every
     * canvas, so later instances skip the lookup.
     */
    static Class abstractCurveClass;
    static Class abstractTextSymbolClass;
    
    /**
     * Renderers are cached per symbol; mediators are registered per
     * symbol class.
     */
    private Hashtable symbolRendererTable;
    /**
     * Mediator tables are keyed by Class and read through getValue, which falls back to
     * superclasses. Renderer tables are keyed by the symbol object, so symbols equal under equals
     * and hashCode share one renderer.
     */
    private Hashtable symbolMediatorTable;
    private Hashtable selectionRendererTable;
    private Hashtable selectionMediatorTable;
    private Hashtable highlightRendererTable;
    private Hashtable highlightMediatorTable;
    private Hashtable ghostRendererTable;
    private Hashtable ghostMediatorTable;

    /**
     * Offsets stored per symbol through {@link #setSymbolOffset(Object, Point)}.
     */
    private Hashtable symbolOffsetTable;
    /**
     * Single renderers and mediators for the selection boxes and the grid, shared by all symbols;
     * the renderers stay null until their getter first asks its factory.
     */
    private Component selectionBoundingBoxRenderer;
    private CanvasSelectionBoundingBoxMediator selectionBoundingBoxMediator;
    private Component selectionBoundingBoxGhostRenderer;
    private CanvasSelectionBoundingBoxGhostMediator selectionBoundingBoxGhostMediator;
    private Component selectionShapingBoxRenderer;
    private CanvasSelectionShapingBoxMediator selectionShapingBoxMediator;
    private Component selectionShapingBoxGhostRenderer;
    private CanvasSelectionShapingBoxGhostMediator selectionShapingBoxGhostMediator;
    private Component gridRenderer;
    private CanvasGridMediator gridMediator;
    /**
     * The constructor replaces each of these with the result of a create method, which subclasses
     * can override to supply their own factory.
     */
    private CanvasSymbolRendererFactory symbolRendererFactory = null;
    private CanvasSelectionRendererFactory selectionRendererFactory = null;
    private CanvasSelectionBoundingBoxRendererFactory selectionBoundingBoxRendererFactory = null;
    private CanvasSelectionBoundingBoxGhostRendererFactory selectionBoundingBoxGhostRendererFactory = null;
    private CanvasSelectionShapingBoxRendererFactory selectionShapingBoxRendererFactory = null;
    private CanvasSelectionShapingBoxGhostRendererFactory selectionShapingBoxGhostRendererFactory = null;
    private CanvasHighlightRendererFactory highlightRendererFactory = null;
    private CanvasGhostRendererFactory ghostRendererFactory = null;
    private CanvasGridRendererFactory gridRendererFactory = null;

    /**
     * Supplies and stores the scale factor; getScaleFactor and setScaleFactor delegate to it.
     */
    private CanvasMapper mapper = null;

    /**
     * Plain state flags: their setters fire no property change and nothing in this class reads
     * them.
     */
    private boolean resizing = false;
    private boolean moving = false;
    private boolean reshaping = false;
    
    /**
     * Unlike the three flags above, changes to this one are announced under READ_ONLY_PROPERTY.
     */
    private boolean readOnly = false;

    /**
     * When true, the layout methods print one line to standard output for each invisible symbol
     * they skip.
     */
    protected boolean debug_visibility = false;

    // Bounds applied by setScaleFactor(double)
    private double SCALE_FACTOR_MIN = 0.001;
    /**
     * These are instance fields rather than constants, so each canvas has its own pair; with these
     * values the allowed zoom spans a factor of 100 from minimum to maximum.
     */
    private double SCALE_FACTOR_MAX = 0.1;

    /**
     * Creates a canvas with default symbol, selection and highlight models.
     */
    public Canvas() {
        // Passing nulls makes the main constructor create the default models.
        this(null, null, null);
    }

    /**
     * Creates a canvas; a null model is replaced by a default one.
     */
    public Canvas(CanvasModel model,
                  CanvasSelectionModel selectionModel,
                  CanvasHighlightModel highlightModel) {
        // Each model setter fires its bound property, so these first assignments announce a change
        // from null to the new model.
        setModel(model != null ? model : createModel());
        setSelectionModel(selectionModel != null ? selectionModel : createSelectionModel());
        setHighlightModel(highlightModel != null ? highlightModel : createHighlightModel());
        setSelectionBoundingBoxModel(createSelectionBoundingBoxModel());
        setSelectionShapingBoxModel(createSelectionShapingBoxModel());
        setGridModel(createGridModel());
        // Left undefined rather than DEFAULT_EDITION_MODE, so a caller must pick a mode with
        // setEditionMode.
        editionMode = UNDEFINED_EDITION_MODE;
        // A subclass override of these create methods runs before the subclass's own field
        // initialisers, so it must not depend on them.
        symbolRendererFactory = createSymbolRendererFactory();
        selectionRendererFactory = createSelectionRendererFactory();
        highlightRendererFactory = createHighlightRendererFactory();
        ghostRendererFactory = createGhostRendererFactory();
        selectionBoundingBoxRendererFactory = createSelectionBoundingBoxRendererFactory();
        selectionBoundingBoxGhostRendererFactory = createSelectionBoundingBoxGhostRendererFactory();
        selectionShapingBoxRendererFactory = createSelectionShapingBoxRendererFactory();
        selectionShapingBoxGhostRendererFactory = createSelectionShapingBoxGhostRendererFactory();
        gridRendererFactory = createGridRendererFactory();
        mapper = createMapper();

        // The tables start empty; registerDefaultRenderers() adds
        // the default mediators.
        symbolMediatorTable = new Hashtable();
        symbolRendererTable = new Hashtable();
        selectionMediatorTable = new Hashtable();
        selectionRendererTable = new Hashtable();
        highlightRendererTable = new Hashtable();
        highlightMediatorTable = new Hashtable();
        ghostRendererTable = new Hashtable();
        ghostMediatorTable = new Hashtable();
        symbolOffsetTable = new Hashtable();
        // The box and grid mediators are filled in by registerDefaultRenderers just below, while
        // their renderers remain null until first requested.
        selectionBoundingBoxMediator = null;
        selectionBoundingBoxRenderer = null;
        selectionBoundingBoxGhostMediator = null;
        selectionBoundingBoxGhostRenderer = null;
        selectionShapingBoxMediator = null;
        selectionShapingBoxRenderer = null;
        selectionShapingBoxGhostMediator = null;
        selectionShapingBoxGhostRenderer = null;
        gridMediator = null;
        gridRenderer = null;

        // Must follow the table creation above, because registering a default mediator puts it
        // into those tables and would throw on a null table.
        registerDefaultRenderers();

        layeredPane = new JLayeredPane();        
        setLayout(new BorderLayout());
        add(layeredPane, BorderLayout.CENTER);
        setOpaque(true);
        setBackground(Color.white);
        // A null background makes the layered pane use its parent's background, the white set just
        // above.
        layeredPane.setBackground(null);
        // Installing the UI delegate comes last, so the delegate sees the models, mediators and
        // layered pane already in place.
        updateUI();
    }
    
    public boolean isResizing() {
        return resizing;
    }
    public void setResizing(boolean b) {
        resizing = b;
    }
    public boolean isReshaping() {
        return reshaping;
    }
    public void setReshaping(boolean b) {
        reshaping = b;
    }
    public boolean isMoving() {
        return moving;
    }
    public void setMoving(boolean b) {
        moving = b;
    }
    public boolean isReadOnly() {
        return readOnly;
    }
    /**
     * PropertyChangeSupport skips the event when the old and new values are equal, so setting the
     * current value notifies no one.
     */
    public void setReadOnly(boolean b) {
        boolean oldValue = isReadOnly();
        readOnly = b;
        firePropertyChange(READ_ONLY_PROPERTY, oldValue, b);
     }
    
    /**
     * Returns the union of the bounding boxes of all model symbols, visible or not, each
     * multiplied by the scale factor. With scale 0.01, boxes (100,200,300,400) and (500,0,100,100)
     * become (1,2,3,4) and (5,0,1,1), giving (1,0,5,6). An empty model yields (0,0,0,0).
     */
    public Rectangle getSymbolsBoundingBox() {        
        CanvasModel cm = getModel();
        double sf = getScaleFactor();
        Object[] symbols = cm.getSymbols();
        Rectangle2D.Double boundingBoxRectangle = new Rectangle2D.Double(0.0,0.0,0.0,0.0);
        for (int i=0; i<symbols.length; i++) {
            Object symbol = symbols[i];
            CanvasSymbolMediator mediator = getSymbolMediator(symbol);
            Rectangle2D r2dw = mediator.getBoundingBox(this, symbol);
            Rectangle2D r2dp = new Rectangle2D.Double(
                r2dw.getX()*sf,
                r2dw.getY()*sf,
                r2dw.getWidth()*sf,
                r2dw.getHeight()*sf
            );
            // The first symbol box replaces the zero start box instead of being joined to it, and
            // the origin is not pulled into the result. Later boxes, including zero-area ones such
            // as a horizontal line, are added to the running box.
            if (i == 0) {
                boundingBoxRectangle.setRect(r2dp);
            } else {
                boundingBoxRectangle.add(r2dp);
            }
        }
        // Each field is rounded on its own, so the right edge can differ by one from a rounded x
        // plus width: x 0.4 and width 0.4 both round to 0, although the edge sits at 0.8.
        return new Rectangle(
            (int)Math.round(boundingBoxRectangle.getX()),
            (int)Math.round(boundingBoxRectangle.getY()),	
            (int)Math.round(boundingBoxRectangle.getWidth()),
            (int)Math.round(boundingBoxRectangle.getHeight())
        );
    }
    
    /**
     * Applies the same scaling and rounding as getSymbolsBoundingBox to one symbol, whether or not
     * it is in the model or visible; at scale 0.02, (50,25,100,75) becomes (1,1,2,2), since 0.5
     * and 1.5 round up.
     */
    public Rectangle getSymbolBoundingBox(Object symbol) {        
        double sf = getScaleFactor();
        CanvasSymbolMediator mediator = getSymbolMediator(symbol);
        Rectangle2D r2dw = mediator.getBoundingBox(this, symbol);
        Rectangle2D boundingBoxRectangle = new Rectangle2D.Double(
            r2dw.getX()*sf,
            r2dw.getY()*sf,
            r2dw.getWidth()*sf,
            r2dw.getHeight()*sf
        );
        return new Rectangle(
            (int)Math.round(boundingBoxRectangle.getX()),
            (int)Math.round(boundingBoxRectangle.getY()),	
            (int)Math.round(boundingBoxRectangle.getWidth()),
            (int)Math.round(boundingBoxRectangle.getHeight())
        );
    }
    
    /**
     * Adds the symbol's own position to those of every CompositeSymbol above it. A symbol at (2,3)
     * inside a parent at (10,20), inside an outer parent at (100,0), yields (112,23). A null
     * symbol gives (0,0).
     */
    public Point2D getSymbolOriginOffset(Symbol symbol) {
        Point2D.Double offset = new Point2D.Double();
        if (symbol == null) {
            return offset;
        }
        offset.setLocation(symbol.getX(), symbol.getY());
        CompositeSymbol parent = null;
        while ((parent = symbol.getParent()) != null) {
            offset.x += parent.getX();
            offset.y += parent.getY();
            // Reassigning the parameter walks up the chain without touching the caller's
            // reference; the loop ends at the first symbol that has no parent.
            symbol = parent;
        }
        return offset;
    }
         
    /**
     * Lays out symbols, selections, highlights, the selection bounding
     * and shaping boxes and the grid.
     */
    public void layoutCanvas() {
        // Each step creates any missing renderer through its factory before the mediator prepares
        // it, so the first call on a full model can build many components.
        layoutSymbols();
        layoutSelections();
        layoutHighlights();
        layoutSelectionBoundingBox();
        layoutSelectionShapingBox();
        layoutGrid();
    }

    /**
     * Prepares the renderers of all visible symbols of the model.
     */
    public void layoutSymbols() {
        CanvasModel cm = getModel();
        Object[] symbols = cm.getSymbols();
        for (int i=0; i<symbols.length; i++) {
            Object symbol = symbols[i];
            // Every model symbol is cast to Symbol for the visibility test, so a model holding
            // other object types fails here with ClassCastException.
            if (symbol != null && ! ((Symbol)symbol).isVisible()) {
                if ( debug_visibility) {
                    System.out.println(" SKIP layout " + symbol.getClass());
                }
                continue;
            }
            // Fetching the renderer creates and caches one on first use; the mediator then
            // prepares it for this symbol.
            Component renderer = getSymbolRenderer(symbol);
            CanvasSymbolMediator mediator = getSymbolMediator(symbol);
            mediator.prepareCanvasSymbolRenderer(this, symbol, renderer);
        }
    }
    
    /**
     * Prepares one symbol's renderer and returns it. Returns null when the model's isSymbol
     * rejects the object or when the symbol is invisible.
     */
    public Component layoutSymbol(Object symbol) {
        CanvasModel cm = getModel();
        // The isSymbol check runs first, so an object the model rejects is never cast to Symbol.
        if (cm.isSymbol(symbol)) {
            if (! ((Symbol)symbol).isVisible()) {
                if (debug_visibility) {
                    System.out.println(" SKIP layoutSymbol " + symbol.getClass());
                }
                return null;
            }
            Component renderer = getSymbolRenderer(symbol);
            CanvasSymbolMediator mediator = getSymbolMediator(symbol);
            mediator.prepareCanvasSymbolRenderer(this, symbol, renderer);
            return renderer;
        }
        return null;
    }
    
    /**
     * Full selection relayout.
     */
    public void layoutSelections() {
        // Selected symbols are prepared whatever their visibility, unlike in layoutSymbols, and
        // the renderer is not checked for null, so the selection factory has to return one for
        // each selected symbol.
        CanvasSelectionModel csm = getSelectionModel();
        Object[] symbols = csm.getSelection();
        for (int i=0; i<symbols.length; i++) {
            Object symbol = symbols[i];
            Component renderer = getSelectionRenderer(symbol);
            CanvasSelectionMediator mediator = getSelectionMediator(symbol);
            mediator.prepareCanvasSelectionRenderer(this, symbol, renderer);
        }
    }
    
    /**
     * Prepares the selection renderer of one object whether or not it is currently selected;
     * returns null only when the model's isSymbol rejects it.
     */
    public Component layoutSelection(Object symbol) {
        CanvasModel cm = getModel();
        if (cm.isSymbol(symbol)) {
            Component renderer = getSelectionRenderer(symbol);
            CanvasSelectionMediator mediator = getSelectionMediator(symbol);
            mediator.prepareCanvasSelectionRenderer(this, symbol, renderer);
            return renderer;
        }
        return null;
    }
    
    /**
     * Full highlight relayout.
     */
    public void layoutHighlights() {
        CanvasHighlightModel chm = getHighlightModel();
        Object[] symbols = chm.getHighlight();
        for (int i=0; i<symbols.length; i++) {
            Object symbol = symbols[i];
            Component renderer = getHighlightRenderer(symbol);
            // The highlight factory may return null for a symbol; the mediator is then not
            // consulted and nothing is prepared.
            if (renderer != null) {
                CanvasHighlightMediator mediator = getHighlightMediator(symbol);
                mediator.prepareCanvasHighlightRenderer(this, symbol, renderer);
            }
        }
    }
    
    public Component layoutHighlight(Object symbol) {
        CanvasModel cm = getModel();
        if (cm.isSymbol(symbol)) {
            Component renderer = getHighlightRenderer(symbol);
            if (renderer != null) {
                CanvasHighlightMediator mediator = getHighlightMediator(symbol);
                mediator.prepareCanvasHighlightRenderer(this, symbol, renderer);
            }
            // The renderer is returned even when it is null, so a null result means either that
            // the object was rejected or that no highlight renderer exists for it.
            return renderer;
        }
        return null;
    }
    
    /**
     * Prepares the ghost renderers of all visible selected symbols.
     */
    public void layoutGhosts(Rectangle2D br2d, Rectangle2D r2d,
                             boolean mirrorX, boolean mirrorY) {
        // br2d, r2d and both mirror flags are passed unchanged to every ghost mediator, so all
        // selected symbols receive the same rectangles and flags.
        CanvasSelectionModel csm = getSelectionModel();
        Object[] symbols = csm.getSelection();
        for (int i=0; i<symbols.length; i++) {
            Object symbol = symbols[i];
            // The cast assumes each selected element is a Symbol; invisible ones get no ghost
            // prepared, though a ghost renderer cached earlier for them stays in the table.
            if (! ((Symbol)symbol).isVisible()) {
                if ( debug_visibility) {
                    System.out.println(" SKIP layoutGhosts " + symbol.getClass());
                }
                continue;
            }
            Component renderer = getGhostRenderer(symbol);
            if (renderer != null) {
                CanvasGhostMediator mediator = getGhostMediator(symbol);
                mediator.prepareCanvasGhostRenderer(this, symbol, renderer, br2d, r2d, mirrorX, mirrorY);
            }
        }
    }
    
    /**
     * Rectangle-based variant for one object: prepares its ghost with the given rectangles and
     * mirror flags, ignoring visibility, and returns the renderer, or null when isSymbol rejects
     * the object.
     */
    public Component layoutGhost(Object symbol,
                                 Rectangle2D br2d, Rectangle2D r2d, boolean mirrorX, boolean mirrorY) {
        CanvasModel cm = getModel();
        if (cm.isSymbol(symbol)) {
            Component renderer = getGhostRenderer(symbol);
            if (renderer != null) {
                CanvasGhostMediator mediator = getGhostMediator(symbol);
                mediator.prepareCanvasGhostRenderer(this, symbol, renderer, br2d, r2d, mirrorX, mirrorY);
            }
            return renderer;
        }
        return null;
    }

    /**
     * Shape-based variant: passes the two shapes and the asMaster flag to the mediator's other
     * prepare method; null results follow the rectangle variant.
     */
    public Component layoutGhost(Object symbol,
                                 Shape bs, Shape s, boolean asMaster) {
        CanvasModel cm = getModel();
        if (cm.isSymbol(symbol)) {
            Component renderer = getGhostRenderer(symbol);
            if (renderer != null) {
                CanvasGhostMediator mediator = getGhostMediator(symbol);
                mediator.prepareCanvasGhostRenderer(this, symbol, renderer, bs, s, asMaster);
            }
            return renderer;
        }
        return null;
    }        

    /**
     * Prepares the single bounding-box renderer from the rectangle the bounding-box model
     * currently holds; a null mediator set through the setter makes this throw
     * NullPointerException.
     */
    public Component layoutSelectionBoundingBox() {
        CanvasSelectionBoundingBoxModel csbbm = getSelectionBoundingBoxModel();
        Component renderer = getSelectionBoundingBoxRenderer();
        CanvasSelectionBoundingBoxMediator mediator = getSelectionBoundingBoxMediator();
        mediator.prepareCanvasSelectionBoundingBoxRenderer(this, csbbm.getRectangle2D(), renderer);
        return renderer;
    }
    
    /**
     * Uses the given rectangle instead of the model's rectangle and leaves the model unchanged.
     */
    public Component layoutSelectionBoundingBox(Rectangle2D r2d) {
        Component renderer = getSelectionBoundingBoxRenderer();
        CanvasSelectionBoundingBoxMediator mediator = getSelectionBoundingBoxMediator();
        mediator.prepareCanvasSelectionBoundingBoxRenderer(this, r2d, renderer);
        return renderer;
    }

    /**
     * There is no ghost model for the bounding box, so the caller always supplies the rectangle.
     */
    public Component layoutSelectionBoundingBoxGhost(Rectangle2D r2d) {
        Component renderer = getSelectionBoundingBoxGhostRenderer();
        CanvasSelectionBoundingBoxGhostMediator mediator = getSelectionBoundingBoxGhostMediator();
        mediator.prepareCanvasSelectionBoundingBoxGhostRenderer(this, r2d, renderer);
        return renderer;
    }
    
    /**
     * Same steps as the bounding-box case, but the mediator receives the Shape held by the
     * shaping-box model rather than a rectangle.
     */
    public Component layoutSelectionShapingBox() {
        CanvasSelectionShapingBoxModel cssbm = getSelectionShapingBoxModel();
        Component renderer = getSelectionShapingBoxRenderer();
        CanvasSelectionShapingBoxMediator mediator = getSelectionShapingBoxMediator();
        mediator.prepareCanvasSelectionShapingBoxRenderer(this, cssbm.getShape(), renderer);
        return renderer;
    }
    
    /**
     * Overload taking an explicit shape; the shaping-box model is neither read nor changed.
     */
    public Component layoutSelectionShapingBox(Shape s2d) {
        Component renderer = getSelectionShapingBoxRenderer();
        CanvasSelectionShapingBoxMediator mediator = getSelectionShapingBoxMediator();
        mediator.prepareCanvasSelectionShapingBoxRenderer(this, s2d, renderer);
        return renderer;
    }
    
    /**
     * Like the bounding-box ghost, the shaping-box ghost has no model behind it and is prepared
     * only from the given shape.
     */
    public Component layoutSelectionShapingBoxGhost(Shape s2d) {
        Component renderer = getSelectionShapingBoxGhostRenderer();
        CanvasSelectionShapingBoxGhostMediator mediator = getSelectionShapingBoxGhostMediator();
        mediator.prepareCanvasSelectionShapingBoxGhostRenderer(this, s2d, renderer);
        return renderer;
    }
    
    /**
     * Only the grid model's horizontal and vertical spacing are passed to the mediator; nothing
     * else from the model is read here.
     */
    public Component layoutGrid() {
        CanvasGridModel cgm = getGridModel();
        Component renderer = getGridRenderer();
        CanvasGridMediator mediator = getGridMediator();
        mediator.prepareCanvasGridRenderer(this, cgm.getHorizontalSpacing(), cgm.getVerticalSpacing(), renderer);
        return renderer;
    }
            
    /**
     * Returns the layered pane holding the renderers.
     * 
     * @return layeredPane
     */
    public JLayeredPane getLayeredPane() {
        return layeredPane;
    }

    /**
     * Canvas model factory method.
     * 
     * @see Canvas#getModel()
     */
    protected CanvasModel createModel() {
        return new DefaultCanvasModel();
    }

    /**
     * Selection model factory method.
     * 
     * @see Canvas#getSelectionModel()
     */
    protected CanvasSelectionModel createSelectionModel() {
        return new DefaultCanvasSelectionModel();
    }//createSelectionModel()

    /**
     * Selection model accessor.
     * 
     * @return selection model bounded to that canvas
     */
    public CanvasSelectionModel getSelectionModel() {
        return selectionModel;
    }//getSelectionModel()

    /**
     * Selection model mutator. A null model is replaced by a new
     * default one.
     * 
     * @param selectionModel the new symbol selection model
     */
    public void setSelectionModel(CanvasSelectionModel selectionModel) {
        // The old value is captured before a null argument is replaced, so the event reports the
        // real previous model and never a null new value.
        Object oldValue = this.selectionModel;
        if (selectionModel == null) {
            selectionModel = createSelectionModel();
        }
        this.selectionModel = selectionModel;
        firePropertyChange(SELECTION_MODEL_PROPERTY, oldValue, selectionModel);
    }//setSelectionModel(CanvasSelectionModel)

    // Just like selections...
    protected CanvasHighlightModel createHighlightModel() {
        return new DefaultCanvasHighlightModel();
    }
    public CanvasHighlightModel getHighlightModel() {
        return highlightModel;
    }
    public void setHighlightModel(CanvasHighlightModel highlightModel) {
        Object oldValue = this.highlightModel;
        if (highlightModel == null) {
            highlightModel = createHighlightModel();
        }
        this.highlightModel = highlightModel;
        firePropertyChange(HIGHLIGHT_MODEL_PROPERTY, oldValue, highlightModel);
    }

    protected CanvasSelectionBoundingBoxModel createSelectionBoundingBoxModel() {
        return new DefaultCanvasSelectionBoundingBoxModel();
    }
    public CanvasSelectionBoundingBoxModel getSelectionBoundingBoxModel() {
        return selectionBoundingBoxModel;
    }
    /**
     * Each model setter from here on follows the same rule: a null argument is replaced by the
     * create method's default, and the previous model is reported as the old value.
     */
    public void setSelectionBoundingBoxModel(CanvasSelectionBoundingBoxModel selectionBoundingBoxModel) {
        Object oldValue = this.selectionBoundingBoxModel;
        if (selectionBoundingBoxModel == null) {
            selectionBoundingBoxModel = createSelectionBoundingBoxModel();
        }
        this.selectionBoundingBoxModel = selectionBoundingBoxModel;
        firePropertyChange(SELECTION_BOUNDING_BOX_MODEL_PROPERTY, oldValue, selectionBoundingBoxModel);
    }

    protected CanvasSelectionShapingBoxModel createSelectionShapingBoxModel() {
        return new DefaultCanvasSelectionShapingBoxModel();
    }
    public CanvasSelectionShapingBoxModel getSelectionShapingBoxModel() {
        return selectionShapingBoxModel;
    }
    public void setSelectionShapingBoxModel(CanvasSelectionShapingBoxModel selectionShapingBoxModel) {
        Object oldValue = this.selectionShapingBoxModel;
        if (selectionShapingBoxModel == null) {
            selectionShapingBoxModel = createSelectionShapingBoxModel();
        }
        this.selectionShapingBoxModel = selectionShapingBoxModel;
        firePropertyChange(SELECTION_SHAPING_BOX_MODEL_PROPERTY, oldValue, selectionShapingBoxModel);
    }

    protected CanvasGridModel createGridModel() {
        return new DefaultCanvasGridModel();
    }//createGridModel()

    public CanvasGridModel getGridModel() {
        return gridModel;
    }//getGridModel()

    public void setGridModel(CanvasGridModel gridModel) {
        Object oldValue = this.gridModel;
        if (gridModel == null) {
            gridModel = createGridModel();
        }
        this.gridModel = gridModel;
        firePropertyChange(GRID_MODEL_PROPERTY, oldValue, gridModel);
    }//setGridModel(CanvasGridModel)

    public int getEditionMode() {
        return editionMode;
    }
    /**
     * Values 0 to 10 are accepted, so every named mode except UNDEFINED_EDITION_MODE can be set;
     * -1 or 11 throw IllegalArgumentException and leave the mode unchanged.
     */
    public void setEditionMode(int editionMode) {
        if (editionMode < EDITION_MODE_MIN || editionMode > EDITION_MODE_MAX) {
            throw new IllegalArgumentException("Invalid canvas edition Mode: " + editionMode);
        } else {
            int oldValue = this.editionMode;
            this.editionMode = editionMode;
            // As with the other bound properties, setting the current mode again fires nothing,
            // because equal old and new values are skipped.
            firePropertyChange(EDITION_MODE_PROPERTY, oldValue, editionMode);
        }
    }
    
    /**
     * Returns the selected symbols, or null when there is no
     * selection model.
     * 
     * @return the array of all the selected objects
     */
    public Object[] getSelectedObjects() {
        // Every setter replaces null with a default, so once the constructor has run the selection
        // model is not null here.
        if (selectionModel != null) {
            return selectionModel.getSelection();
        }
        return null;
    }//getSelectedObjects()

    /**
     * Is the selection empty?
     * 
     * @return true if empty
     */
    public boolean isSelectionEmpty() {
        // Delegates without the null guard used in getSelectedObjects.
        return getSelectionModel().isSelectionEmpty();
    }//isSelectionEmpty()

    /**
     * Clears the selection model.
     */
    public void clearSelection() {
        // Acts on the model only; the canvas keeps no selection state of its own.
        getSelectionModel().clearSelection();
    }

    /**
     * Symbol renderer factory method.
     * 
     * @return symbol renderer factory 
     */
    protected CanvasSymbolRendererFactory createSymbolRendererFactory() {
        // The constructor stores the returned factory once and there is no setter for it, so the
        // choice is fixed for the life of the canvas; the same holds for the other factories
        // below.
        return new DefaultCanvasSymbolRendererFactory();
    }
    public CanvasSymbolRendererFactory getSymbolRendererFactory() {
        return symbolRendererFactory;
    }

    /**
     * Selection renderer factory method.
     * 
     * @return symbol selection renderer factory 
     */
    protected CanvasSelectionRendererFactory createSelectionRendererFactory() {
        return new DefaultCanvasSelectionRendererFactory();
    }
    public CanvasSelectionRendererFactory getSelectionRendererFactory() {
        return selectionRendererFactory;
    }

    protected CanvasHighlightRendererFactory createHighlightRendererFactory() {
        return new DefaultCanvasHighlightRendererFactory();
    }
    public CanvasHighlightRendererFactory getHighlightRendererFactory() {
        return highlightRendererFactory;
    }
    protected CanvasGhostRendererFactory createGhostRendererFactory() {
        return new DefaultCanvasGhostRendererFactory();
    }
    public CanvasGhostRendererFactory getGhostRendererFactory() {
        return ghostRendererFactory;
    }

    protected CanvasSelectionBoundingBoxRendererFactory createSelectionBoundingBoxRendererFactory() {
        return new DefaultCanvasSelectionBoundingBoxRendererFactory();
    }
    public CanvasSelectionBoundingBoxRendererFactory getSelectionBoundingBoxRendererFactory() {
        return selectionBoundingBoxRendererFactory;
    }
    protected CanvasSelectionBoundingBoxGhostRendererFactory createSelectionBoundingBoxGhostRendererFactory() {
        return new DefaultCanvasSelectionBoundingBoxGhostRendererFactory();
    }
    public CanvasSelectionBoundingBoxGhostRendererFactory getSelectionBoundingBoxGhostRendererFactory() {
        return selectionBoundingBoxGhostRendererFactory;
    }

    protected CanvasSelectionShapingBoxRendererFactory createSelectionShapingBoxRendererFactory() {
        return new DefaultCanvasSelectionShapingBoxRendererFactory();
    }
    public CanvasSelectionShapingBoxRendererFactory getSelectionShapingBoxRendererFactory() {
        return selectionShapingBoxRendererFactory;
    }
    protected CanvasSelectionShapingBoxGhostRendererFactory createSelectionShapingBoxGhostRendererFactory() {
        return new DefaultCanvasSelectionShapingBoxGhostRendererFactory();
    }
    public CanvasSelectionShapingBoxGhostRendererFactory getSelectionShapingBoxGhostRendererFactory() {
        return selectionShapingBoxGhostRendererFactory;
    }

    /**
     * Unlike the other factories, the grid renderer factory has no public getter.
     */
    protected CanvasGridRendererFactory createGridRendererFactory() {
        return new DefaultCanvasGridRendererFactory();
    }

    protected CanvasMapper createMapper() {
        return new DefaultCanvasMapper();
    }

    public CanvasMapper getMapper() {
        return mapper;
    }
    /**
     * Null is replaced by a new default mapper; unlike setScaleFactor, this does not rescale the
     * preferred size.
     */
    public void setMapper(CanvasMapper mapper) {
        Object oldValue = this.mapper;
        if (mapper == null) {
            mapper = createMapper();
        }
        this.mapper = mapper;
        firePropertyChange(MAPPER_PROPERTY, oldValue, mapper);
    }

    public double getScaleFactor() {
        // Delegates to the mapper, so the reported scale changes whenever the mapper is replaced.
        return mapper.getScaleFactor();
    }

    /**
     * Sets the scale factor, clamped to SCALE_FACTOR_MIN and
     * SCALE_FACTOR_MAX, and scales the preferred size by the same ratio.
     */
    public void setScaleFactor(double factor) {
        // Clamping examples: 0.5 becomes 0.1 and 0.0001 becomes 0.001, so the mapper only ever
        // receives a value inside the range.
        if (factor < SCALE_FACTOR_MIN) {
            factor = SCALE_FACTOR_MIN;
        }
        if (factor > SCALE_FACTOR_MAX) {
            factor = SCALE_FACTOR_MAX;
        }
        double oldValue = getScaleFactor();
        mapper.setScaleFactor(factor);
        Dimension d = getPreferredSize();
        // The preferred size is scaled by new over old and truncated toward zero: going from 0.02
        // to 0.03, a height of 301 becomes 451 rather than 451.5.
        double ratio = factor/oldValue;
        setPreferredSize(new Dimension((int)(d.width * ratio), (int)(d.height * ratio)));        
        // Fired after the mapper and preferred size are updated, so listeners reading the canvas
        // see the new scale.
        firePropertyChange(SCALE_FACTOR_PROPERTY, oldValue, factor);
    }

    /**
     * Selection Support
     *
     * Notifies all registered CanvasSelectionListeners, in order,
     * of a property change of the selection model.
     */
    protected void fireSelectionPropertyChange(String propertyName, 
                                               Object oldValue, 
                                               Object newValue){
        // The canvas replaces the selection model as the event source, while the property name and
        // both values are passed on unchanged.
        PropertyChangeEvent event = 
        new PropertyChangeEvent(
            this, propertyName, oldValue, newValue);
        int n = selectionListeners.size();
        for (int i=0; i<n; i++){
            CanvasSelectionListener csl =
            (CanvasSelectionListener)selectionListeners.get(i);
            csl.propertyChange(event);
        }
    }//fireSelectionPropertyChange(String, Object, Object)

    /**
     * Selection Support
     *
     * Notifies all registered CanvasSelectionListeners, in order,
     * that the members of the canvas selection have changed.
     */
    protected void fireSelectionChanged(Object[] symbols, int mode) {
        // The mode is passed through exactly as the model's event gave it.
        CanvasSelectionEvent event =
        new CanvasSelectionEvent(this, symbols, mode);
        int n = selectionListeners.size();
        for (int i=0; i<n; i++){
            CanvasSelectionListener csl =
            (CanvasSelectionListener)selectionListeners.get(i);
            csl.selectionChanged(event);
        }
    }//fireSelectionChanged(Object[], int)

    /**
     * A listener added twice is stored twice and notified twice; the first call also attaches the
     * forwarding handler to the selection model current at that time.
     */
    public void addCanvasSelectionListener(CanvasSelectionListener listener){
        if (listener == null) {
            throw new IllegalArgumentException("Cannot add null listener.");
        }
        if (selectionListeners == null) {
            selectionListeners = new Vector();
        }        
        if (selectionHandler == null) {
            // register the forwarding handler on the model only once
            selectionHandler = new CanvasSelectionHandler();
            getSelectionModel().addCanvasSelectionListener(selectionHandler);
        }
        selectionListeners.addElement(listener);
    }
    
    /**
     * Removes only the first occurrence of the listener and does nothing if it was never added; it
     * throws only when no selection listener was ever added.
     */
    public void removeCanvasSelectionListener(CanvasSelectionListener listener){
        if (listener == null) {
            throw new IllegalArgumentException("Cannot remove null listener.");
        }
        if (selectionListeners == null) {
            throw new IllegalArgumentException("Cannot remove from empty list.");
        }
        selectionListeners.removeElement(listener);
    }

    /**
     * Returns the model's highlighted symbols; null only if no highlight model is set, which the
     * setters prevent.
     */
    public Object[] getHighlightedObjects() {
        if (highlightModel != null) {
            return highlightModel.getHighlight();
        }
        return null;
    }
    public boolean isHighlightEmpty() {
        return getHighlightModel().isHighlightEmpty();
    }
    public void clearHighlight() {
        getHighlightModel().clearHighlight();
    }

    /**
     * Re-sources the model's highlight event to the canvas and delivers it to each listener in
     * registration order.
     */
    protected void fireHighlightChanged(Object[] symbols) {
        CanvasHighlightEvent event =
        new CanvasHighlightEvent(this, symbols);
        int n = highlightListeners.size();
        for (int i=0; i<n; i++){
            CanvasHighlightListener csl =
            (CanvasHighlightListener)highlightListeners.get(i);
            csl.highlightChanged(event);
        }
    }
    /**
     * Same lazy setup as for selection listeners: the first call creates the vector and attaches
     * one forwarding handler to the current highlight model, and duplicates are kept.
     */
    public void addCanvasHighlightListener(CanvasHighlightListener listener){
        if (listener == null) {
            throw new IllegalArgumentException("Cannot add null listener.");
        }
        if (highlightListeners == null) {
            highlightListeners = new Vector();
        }
        if (highlightHandler == null) {
            highlightHandler = new CanvasHighlightHandler();
            getHighlightModel().addCanvasHighlightListener(highlightHandler);
        }
        highlightListeners.addElement(listener);
    }
    /**
     * Removes the first matching entry; the forwarding handler stays attached to the model even
     * after the last listener is gone.
     */
    public void removeCanvasHighlightListener(CanvasHighlightListener listener){
        if (listener == null) {
            throw new IllegalArgumentException("Cannot remove null listener.");
        }
        if (highlightListeners == null) {
            throw new IllegalArgumentException("Cannot remove from empty list.");
        }
        highlightListeners.removeElement(listener);
    }
    
    /**
     * Grid Support
     *
     * Notifies all registered CanvasGridListeners that the grid
     * visibility has changed.
     * @see com.tellalin.pro.ui.canvas.CanvasGridEvent
     * @see com.tellalin.pro.ui.canvas.CanvasGridListener
     * @param visible the new visible state
     */
    protected void fireGridVisibleChanged(boolean visible) {
        // Visibility events carry only a boolean; the spacing events below use the constructor
        // that takes a spacing and its Unit.
        CanvasGridEvent event = new CanvasGridEvent(this, visible);
        int n = gridListeners.size();
        for (int i=0; i<n; i++){
            CanvasGridListener cgl =
            (CanvasGridListener)gridListeners.get(i);
            cgl.visibleStateChanged(event);
        }
    }

    /**
     * Forwards a horizontal spacing change with its length unit unchanged; the value is not scaled
     * by the canvas scale factor.
     */
    protected void fireGridHorizontalSpacingChanged(double spacing, Unit unit) {
        CanvasGridEvent event = new CanvasGridEvent(this, spacing, unit);
        int n = gridListeners.size();
        for (int i=0; i<n; i++){
            CanvasGridListener cgl =
            (CanvasGridListener)gridListeners.get(i);
            cgl.horizontalSpacingChanged(event);
        }
    }

    /**
     * Works like the horizontal case; reading the size before building the event does not change
     * what listeners receive.
     */
    protected void fireGridVerticalSpacingChanged(double spacing, Unit unit) {
        int n = gridListeners.size();
        CanvasGridEvent event = new CanvasGridEvent(this, spacing, unit);
        for (int i=0; i<n; i++){
            CanvasGridListener cgl =
            (CanvasGridListener)gridListeners.get(i);
            cgl.verticalSpacingChanged(event);
        }
    }

    /**
     * The first call attaches one forwarding handler to the current grid model; later calls only
     * append, so a listener added twice hears each change twice.
     */
    public void addCanvasGridListener(CanvasGridListener listener){
        if (listener == null) {
            throw new IllegalArgumentException("Cannot add null listener.");
        }
        if (gridListeners == null) {
            gridListeners = new Vector();
        }
        if (gridHandler == null) {
            gridHandler = new CanvasGridHandler();
            getGridModel().addCanvasGridListener(gridHandler);
        }
        gridListeners.addElement(listener);
    }

    /**
     * Throws only when no grid listener was ever added; removing an unknown listener is ignored.
     */
    public void removeCanvasGridListener(CanvasGridListener listener){
        if (listener == null) {
            throw new IllegalArgumentException("Cannot remove null listener.");
        }
        if (gridListeners == null) {
            throw new IllegalArgumentException("Cannot remove from empty list.");
        }
        gridListeners.removeElement(listener);
    }

    /**
     * Uses the symbol's runtime class, so a subclass without its own entry gets the nearest
     * registered superclass mediator. Null comes back when no class in the chain has one, and a
     * null symbol throws NullPointerException.
     */
    public CanvasSymbolMediator getSymbolMediator(Object symbol) {
        return getDefaultSymbolMediator(symbol.getClass());
    }//getSymbolMediator(Object)

    public CanvasSymbolMediator getDefaultSymbolMediator(Class symbolClass) {
        return (CanvasSymbolMediator)getValue(symbolClass,
                                              symbolMediatorTable);
    }//getDefaultSymbolMediator(Class)

    /**
     * The old value is the looked-up mediator, which may belong to a superclass, so the event can
     * report an inherited mediator as the one replaced. Null removes only this class's own entry,
     * and lookups then fall back to the superclasses.
     */
    public void setDefaultSymbolMediator(Class symbolClass, CanvasSymbolMediator mediator) {
        Object oldValue = getDefaultSymbolMediator(symbolClass);
        if (mediator != null) {
            symbolMediatorTable.put(symbolClass, mediator);
        } else {
            symbolMediatorTable.remove(symbolClass);
        }
        firePropertyChange(DEFAULT_SYMBOL_MEDIATOR_PROPERTY, oldValue, mediator);
    }//setDefaultSymbolMediator(Class, CanvasSymbolMediator)

    /**
     * Same class-chain lookup as for symbol mediators, over the selection mediator table.
     */
    public CanvasSelectionMediator getSelectionMediator(Object symbol) {
        return getDefaultSelectionMediator(symbol.getClass());
    }//getSelectionMediator(Object)
    
    public CanvasSelectionMediator getDefaultSelectionMediator(Class symbolClass) {
        return (CanvasSelectionMediator)getValue(symbolClass,
                                                 selectionMediatorTable);
    }//getDefaultSelectionMediator(Class)
    
    /**
     * Same put-or-remove rule as setDefaultSymbolMediator, fired under
     * DEFAULT_SELECTION_MEDIATOR_PROPERTY.
     */
    public void setDefaultSelectionMediator(Class symbolClass, CanvasSelectionMediator mediator) {
        Object oldValue = getDefaultSelectionMediator(symbolClass);
        if (mediator != null) {
            selectionMediatorTable.put(symbolClass, mediator);
        } else {
            selectionMediatorTable.remove(symbolClass);
        }
        firePropertyChange(DEFAULT_SELECTION_MEDIATOR_PROPERTY, oldValue, mediator);
    }//setDefaultSelectionMediator(Class, CanvasSelectionMediator)
    
    /**
     * Same class-chain lookup, over the highlight mediator table.
     */
    public CanvasHighlightMediator getHighlightMediator(Object symbol) {
        return getDefaultHighlightMediator(symbol.getClass());
    }
    public CanvasHighlightMediator getDefaultHighlightMediator(Class symbolClass) {
        return (CanvasHighlightMediator)getValue(symbolClass,
                                                 highlightMediatorTable);
    }
    public void setDefaultHighlightMediator(Class symbolClass, CanvasHighlightMediator mediator) {
        Object oldValue = getDefaultHighlightMediator(symbolClass);
        if (mediator != null) {
            highlightMediatorTable.put(symbolClass, mediator);
        } else {
            highlightMediatorTable.remove(symbolClass);
        }
        firePropertyChange(DEFAULT_HIGHLIGHT_MEDIATOR_PROPERTY, oldValue, mediator);
    }

    public CanvasGhostMediator getGhostMediator(Object symbol) {
        return getDefaultGhostMediator(symbol.getClass());
    }
    public CanvasGhostMediator getDefaultGhostMediator(Class symbolClass) {
        return (CanvasGhostMediator)getValue(symbolClass,
                                             ghostMediatorTable);
    }
    /**
     * Same put-or-remove rule, fired under DEFAULT_GHOST_MEDIATOR_PROPERTY.
     */
    public void setDefaultGhostMediator(Class symbolClass, CanvasGhostMediator mediator) {
        Object oldValue = getDefaultGhostMediator(symbolClass);
        if (mediator != null) {
            ghostMediatorTable.put(symbolClass, mediator);
        } else {
            ghostMediatorTable.remove(symbolClass);
        }
        firePropertyChange(DEFAULT_GHOST_MEDIATOR_PROPERTY, oldValue, mediator);
    }

    // Looks up the class, then its superclasses, until an entry is found.
    protected Object getValue(Class classKey, Hashtable table) {
        // Reached after Object, whose superclass is null, or when the caller passes null; the
        // lookup then yields null.
        if (classKey == null) {
            return null;
        }
        // For a class extending AbstractCurve with no entry, this first get misses, and the
        // recursion tries AbstractCurve and returns its mediator; only superclasses are walked,
        // never interfaces.
        Object renderer = table.get(classKey);
        if (renderer !=null) {
            return renderer;
        } else {
            return getValue(classKey.getSuperclass(), table);
        }
    }

    public CanvasSelectionBoundingBoxMediator getSelectionBoundingBoxMediator() {
        return selectionBoundingBoxMediator;
    }
    /**
     * Unlike the per-class tables, null is stored as it is here rather than removed.
     */
    public void setSelectionBoundingBoxMediator(CanvasSelectionBoundingBoxMediator mediator) {
        Object oldValue = getSelectionBoundingBoxMediator();
        selectionBoundingBoxMediator = mediator;
        firePropertyChange(SELECTION_BOUNDING_BOX_MEDIATOR_PROPERTY, oldValue, mediator);
    }

    public CanvasSelectionBoundingBoxGhostMediator getSelectionBoundingBoxGhostMediator() {
        return selectionBoundingBoxGhostMediator;
    }
    public void setSelectionBoundingBoxGhostMediator(CanvasSelectionBoundingBoxGhostMediator mediator) {
        Object oldValue = getSelectionBoundingBoxGhostMediator();
        selectionBoundingBoxGhostMediator = mediator;
        firePropertyChange(SELECTION_BOUNDING_BOX_GHOST_MEDIATOR_PROPERTY, oldValue, mediator);
    }

    public CanvasSelectionShapingBoxMediator getSelectionShapingBoxMediator() {
        return selectionShapingBoxMediator;
    }
    public void setSelectionShapingBoxMediator(CanvasSelectionShapingBoxMediator mediator) {
        Object oldValue = getSelectionShapingBoxMediator();
        selectionShapingBoxMediator = mediator;
        firePropertyChange(SELECTION_SHAPING_BOX_MEDIATOR_PROPERTY, oldValue, mediator);
    }

    public CanvasSelectionShapingBoxGhostMediator getSelectionShapingBoxGhostMediator() {
        return selectionShapingBoxGhostMediator;
    }
    public void setSelectionShapingBoxGhostMediator(CanvasSelectionShapingBoxGhostMediator mediator) {
        Object oldValue = getSelectionShapingBoxGhostMediator();
        selectionShapingBoxGhostMediator = mediator;
        firePropertyChange(SELECTION_SHAPING_BOX_GHOST_MEDIATOR_PROPERTY, oldValue, mediator);
    }
    
    public CanvasGridMediator getGridMediator() {
        return gridMediator;
    }//getGridMediator()
    
    public void setGridMediator(CanvasGridMediator mediator) {
        Object oldValue = getGridMediator();
        gridMediator = mediator;
    	firePropertyChange(GRID_MEDIATOR_PROPERTY, oldValue, mediator);
    }//setGridMediator(CanvasGridMediator)
    
    /**
     * Resets the UI delegate to the one of the current look and feel.
     */
    public void updateUI() {
        // UIManager.getUI calls getUIClassID and creates an instance of the class registered under
        // that key, which is the one put by the static block unless the defaults were changed
        // since.
        setUI((CanvasUI)UIManager.getUI(this));
    }//updateUI()
    
    /**
     * Accepts only a CanvasUI so that the cast in getUI holds; the superclass setUI does the
     * installing.
     */
    public void setUI(CanvasUI newUI) {
        super.setUI(newUI);
    }                                                                                                                         

    /**
     * Returns the canvas UI delegate.
     *
     * @return the current CanvasUI
     */
    public CanvasUI getUI() {
        return (CanvasUI)ui;
    }                                                                                                                   

    public String getUIClassID() {
        return uiClassID;
    }

    /**
     * Registers the default symbol, selection, highlight and ghost
     * mediators for curves and text symbols, and the default box and
     * grid mediators.
     */
    private void registerDefaultRenderers() {
        // Each first argument resolves the class once and caches it in the shared static field; a
        // missing class surfaces as NoClassDefFoundError. Only AbstractCurve, AbstractTextSymbol
        // and their subclasses get default mediators; other symbol classes find none.
        setDefaultSymbolMediator((abstractCurveClass != null) ?
                                 abstractCurveClass :
                                 (abstractCurveClass = classForName(
                                                       "com.tellalin.pro.ui.canvas.AbstractCurve")),
                                 new BasicCurveMediator());
        setDefaultSymbolMediator((abstractTextSymbolClass != null) ?
                                 abstractTextSymbolClass :
                                 (abstractTextSymbolClass = classForName(
                                                            "com.tellalin.pro.ui.canvas.AbstractTextSymbol")),
                                 new BasicTextSymbolMediator());
        setDefaultSelectionMediator((abstractCurveClass != null) ?
                                    abstractCurveClass :
                                    (abstractCurveClass = classForName(
                                                          "com.tellalin.pro.ui.canvas.AbstractCurve")),
                                    new BasicCurveSelectionMediator());
        setDefaultSelectionMediator((abstractTextSymbolClass != null) ?
                                    abstractTextSymbolClass :
                                    (abstractTextSymbolClass = classForName(
                                                               "com.tellalin.pro.ui.canvas.AbstractTextSymbol")),
                                    new BasicTextSymbolSelectionMediator());
        setDefaultHighlightMediator((abstractCurveClass != null) ?
                                    abstractCurveClass :
                                    (abstractCurveClass = classForName(
                                                          "com.tellalin.pro.ui.canvas.AbstractCurve")),
                                    new BasicCurveHighlightMediator());
        setDefaultHighlightMediator((abstractTextSymbolClass != null) ?
                                    abstractTextSymbolClass :
                                    (abstractTextSymbolClass = classForName(
                                                               "com.tellalin.pro.ui.canvas.AbstractTextSymbol")),
                                    new BasicTextSymbolHighlightMediator());
        setDefaultGhostMediator((abstractCurveClass != null) ?
                                abstractCurveClass :
                                (abstractCurveClass = classForName(
                                                      "com.tellalin.pro.ui.canvas.AbstractCurve")),
                                new BasicCurveGhostMediator());
        setDefaultGhostMediator((abstractTextSymbolClass != null) ?
                                abstractTextSymbolClass :
                                (abstractTextSymbolClass = classForName(
                                                           "com.tellalin.pro.ui.canvas.AbstractTextSymbol")),
                                new BasicTextSymbolGhostMediator());

        // The box and grid mediators are single instances rather than per class, and setting them
        // through the setters fires their property events during construction.
        setSelectionBoundingBoxMediator(new DefaultCanvasSelectionBoundingBoxMediator());
        setSelectionBoundingBoxGhostMediator(new DefaultCanvasSelectionBoundingBoxGhostMediator());
        setSelectionShapingBoxMediator(new DefaultCanvasSelectionShapingBoxMediator());
        setSelectionShapingBoxGhostMediator(new DefaultCanvasSelectionShapingBoxGhostMediator());
        setGridMediator(new DefaultCanvasGridMediator());
    }//registerDefaultRenderers()

    /**
     * Returns the renderer of the symbol; it is created by the symbol
     * renderer factory and cached on first use.
     * 
     * @see Symbol 
     * @see CanvasSymbolMediator
     */
    public Component getSymbolRenderer(Object symbol) {
        // On a cache miss the factory creates a renderer and it is cached, so the same component
        // is reused on later layouts; a factory result of null leaves no entry, and the next call
        // asks the factory again.
        Component renderer = (Component)symbolRendererTable.get(symbol);
        if (renderer == null) {
            renderer = symbolRendererFactory.createCanvasSymbolRenderer(this, symbol);
            setSymbolRenderer(symbol, renderer);
        }
        return renderer;
    }

    /**
     * Set the symbol renderer; a null renderer removes the entry.
     * 
     * @see #getSymbolRenderer(Object)
     */
    public void setSymbolRenderer(Object symbol, Component renderer) {
        // Hashtable accepts no null value, so a null renderer becomes a removal; a null symbol key
        // still throws NullPointerException.
        if (renderer != null) {
            symbolRendererTable.put(symbol, renderer);
        } else {
            symbolRendererTable.remove(symbol);
        }
    }

    /** 
     * Returns the selection renderer of the symbol; it is created by the
     * selection renderer factory and cached on first use.
     * 
     * @param symbol
     * @return the selection renderer
     */
    public Component getSelectionRenderer(Object symbol) {
        // Same create-and-cache rule as getSymbolRenderer, using the selection factory and table.
        Component renderer = (Component)selectionRendererTable.get(symbol);
        if (renderer == null) {
            renderer = selectionRendererFactory.createCanvasSelectionRenderer(this, symbol);
            setSelectionRenderer(symbol, renderer);
        }
        return renderer;
    }

    public void setSelectionRenderer(Object symbol, Component renderer) {
        if (renderer != null) {
            selectionRendererTable.put(symbol, renderer);
        } else {
            selectionRendererTable.remove(symbol);
        }
    }

    /**
     * Highlight renderers follow the same cache rule; a factory that returns null is asked again
     * on every request.
     */
    public Component getHighlightRenderer(Object symbol) {
        Component renderer = (Component)highlightRendererTable.get(symbol);
        if (renderer == null) {
            renderer = highlightRendererFactory.createCanvasHighlightRenderer(this, symbol);
            setHighlightRenderer(symbol, renderer);
        }
        return renderer;
    }

    public void setHighlightRenderer(Object symbol, Component renderer) {
        if (renderer != null) {
            highlightRendererTable.put(symbol, renderer);
        } else {
            highlightRendererTable.remove(symbol);
        }
    }

    /**
     * Ghost renderers follow the same create-and-cache rule, using the ghost factory and table.
     */
    public Component getGhostRenderer(Object symbol) {
        Component renderer = (Component)ghostRendererTable.get(symbol);
        if (renderer == null) {
            renderer = ghostRendererFactory.createCanvasGhostRenderer(this, symbol);
            setGhostRenderer(symbol, renderer);
        }
        return renderer;
    }

    public void setGhostRenderer(Object symbol, Component renderer) {
        if (renderer != null) {
            ghostRendererTable.put(symbol, renderer);
        } else {
            ghostRendererTable.remove(symbol);
        }
    }

    /** 
     * Returns the selection bounding box renderer, creating it through
     * the factory on first use.
     * 
     * @return the selection bounding box renderer
     */
    public Component getSelectionBoundingBoxRenderer() {
        // Created lazily and written straight into the field, so first creation fires no
        // SELECTION_BOUNDING_BOX_RENDERER_PROPERTY event; only an explicit setter call fires it.
        if (selectionBoundingBoxRenderer == null) {
            Component renderer =
            selectionBoundingBoxRendererFactory.createCanvasSelectionBoundingBoxRenderer(this);
            selectionBoundingBoxRenderer = renderer;
        }
        return selectionBoundingBoxRenderer;
    }
    public void setSelectionBoundingBoxRenderer(Component renderer) {
        Object oldValue = selectionBoundingBoxRenderer;
        selectionBoundingBoxRenderer = renderer;
        firePropertyChange(SELECTION_BOUNDING_BOX_RENDERER_PROPERTY,
                           oldValue,
                           renderer);
    }

    /**
     * Stored through a setter that fires no event, and created again on each call while the
     * factory keeps returning null.
     */
    public Component getSelectionBoundingBoxGhostRenderer() {
        if (selectionBoundingBoxGhostRenderer == null) {
            Component renderer = selectionBoundingBoxGhostRendererFactory.createCanvasSelectionBoundingBoxGhostRenderer(this);
            setSelectionBoundingBoxGhostRenderer(renderer);
        }
        return selectionBoundingBoxGhostRenderer;
    }

    /**
     * As with the bounding-box renderer, creation bypasses the setter and fires nothing.
     */
    public Component getSelectionShapingBoxRenderer() {
        if (selectionShapingBoxRenderer == null) {
            Component renderer = selectionShapingBoxRendererFactory.createCanvasSelectionShapingBoxRenderer(this);
            selectionShapingBoxRenderer = renderer;
        }
        return selectionShapingBoxRenderer;
    }
    public void setSelectionShapingBoxRenderer(Component renderer) {
        Object oldValue = selectionShapingBoxRenderer;
        selectionShapingBoxRenderer = renderer;
        firePropertyChange(SELECTION_SHAPING_BOX_RENDERER_PROPERTY, oldValue, renderer);
    }

    public Component getSelectionShapingBoxGhostRenderer() {
        if (selectionShapingBoxGhostRenderer == null) {
            Component renderer = selectionShapingBoxGhostRendererFactory.createCanvasSelectionShapingBoxGhostRenderer(this);
            setSelectionShapingBoxGhostRenderer(renderer);
        }
        return selectionShapingBoxGhostRenderer;
    }
    
    /**
     * Created lazily through setGridRenderer; neither this creation nor a later setter call fires
     * a property event.
     */
    public Component getGridRenderer() {
        if (gridRenderer == null) {
            Component renderer = gridRendererFactory.createCanvasGridRenderer(this);
            setGridRenderer(renderer);
        }
        return gridRenderer;
    }

    public void setGridRenderer(Component renderer) {
		gridRenderer = renderer;
    }
    
    /**
     * The ghost renderer setters store the component without firing events; passing null makes the
     * next getter call create a fresh one through the factory.
     */
    public void setSelectionBoundingBoxGhostRenderer(Component renderer) {
        selectionBoundingBoxGhostRenderer = renderer;
    }

    public void setSelectionShapingBoxGhostRenderer(Component renderer) {
        selectionShapingBoxGhostRenderer = renderer;
    }

    /**
     * Returns the offset stored for the symbol, or null if none is set.
     *
     * @return the offset <code>Point</code>
     * @see Canvas#setSymbolOffset(Object, Point)
     */
    public Point getSymbolOffset(Object symbol) {
        // Returns the stored Point object itself; a symbol never given an offset, or given a null
        // one, yields null.
        return (Point)symbolOffsetTable.get(symbol);
    }

    /**
     * Null removes the entry, and a null symbol throws NullPointerException from Hashtable.
     */
    public void setSymbolOffset(Object symbol, Point offset) {
        if (offset != null) {
            symbolOffsetTable.put(symbol, offset);
        } else {
            symbolOffsetTable.remove(symbol);
        }
    }
    
    /** 
     * Zooms by the factor, keeping the center of the enclosing viewport
     * in place. Does nothing when the canvas is not in a viewport.
     */
    public void zoomAndCenterOnViewport(double factor) {
        double sf = getScaleFactor();
        Container parent = getParent();
        if ((parent instanceof JViewport)) {
            JViewport viewport = ((JViewport)parent);
            Rectangle r = viewport.getViewRect();
            // Keeps the visible centre fixed in scaled coordinates: for a 200 by 100 view at
            // (100,50) and factor 2, the centre (200,100) becomes (400,200), and subtracting half
            // the view gives (300,150). The halves use integer division.
            Point pos = new Point(((int)((r.x + r.width/2)*factor) - r.width/2),
                                  ((int)((r.y + r.height/2)*factor) - r.height/2));
            // The position is computed from the old geometry before rescaling; layoutCanvas then
            // prepares every renderer for the new scale before the viewport moves.
            setScaleFactor(sf*factor);
            layoutCanvas();
            // Zooming out can produce negative coordinates, which are clamped to the view origin.
            if (pos.x < 0) {
                pos.x = 0;
            }
            if (pos.y < 0) {
                pos.y = 0;
            }
	        viewport.setViewPosition(pos);
        }
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so callers need no
     * checked-exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
        
    /**
     * Attached to the selection model by addCanvasSelectionListener; re-fires each model event
     * through the canvas, so listeners receive the canvas as source.
     */
    private class CanvasSelectionHandler implements CanvasSelectionListener {

        public void propertyChange(PropertyChangeEvent e) {
            fireSelectionPropertyChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
        }

        public void selectionChanged(CanvasSelectionEvent e) {
            fireSelectionChanged(e.getElements(), e.getMode());
        }
    }

    /**
     * Attached to the highlight model by addCanvasHighlightListener and re-fires the highlighted
     * elements as a canvas-sourced event.
     */
    private class CanvasHighlightHandler implements CanvasHighlightListener {

        public void highlightChanged(CanvasHighlightEvent e) {
            fireHighlightChanged(e.getElements());
        }
    }

    /**
     * Forwards all three grid notifications, copying the visibility, or the spacing and its unit,
     * into new canvas-sourced events.
     */
    private class CanvasGridHandler implements CanvasGridListener {

        public void visibleStateChanged(CanvasGridEvent e) {
            fireGridVisibleChanged(e.getVisibleState());
        }

        public void horizontalSpacingChanged(CanvasGridEvent e) {
            fireGridHorizontalSpacingChanged(e.getSpacing(), e.getLengthUnit());
        }
        
        public void verticalSpacingChanged(CanvasGridEvent e) {
            fireGridVerticalSpacingChanged(e.getSpacing(), e.getLengthUnit());
        }
    }
}//Canvas class
