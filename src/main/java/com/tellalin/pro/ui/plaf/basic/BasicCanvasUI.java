/*
 * Swing look-and-feel delegate for a Canvas component. On installUI it captures the canvas and its
 * six models (symbol, selection, highlight, bounding box, shaping box and grid), registers
 * listeners on them, attaches mouse and key controllers, and builds one view component per symbol
 * in the canvas's layered pane. Model events arrive in the inner handler classes, which call
 * private helpers that add, remove, select, highlight or ghost those views; two hashtables map
 * each view component back to its symbol. Selection changes become a bounding rectangle or a
 * combined shaping path, which is pushed into the matching box model; that model's event then
 * places the box view or its ghost on the layered pane. A property-change handler swaps models,
 * turns read-only mode on and off, and switches which box view and controller are active for each
 * edition mode.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.sitelayout.AcousticSpaceSymbol;
import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasGridEvent;
import com.tellalin.pro.ui.canvas.CanvasGridListener;
import com.tellalin.pro.ui.canvas.CanvasGridModel;
import com.tellalin.pro.ui.canvas.CanvasHighlightEvent;
import com.tellalin.pro.ui.canvas.CanvasHighlightListener;
import com.tellalin.pro.ui.canvas.CanvasHighlightModel;
import com.tellalin.pro.ui.canvas.CanvasModel;
import com.tellalin.pro.ui.canvas.CanvasModelEvent;
import com.tellalin.pro.ui.canvas.CanvasModelListener;
import com.tellalin.pro.ui.canvas.CanvasSelectionBoundingBoxEvent;
import com.tellalin.pro.ui.canvas.CanvasSelectionBoundingBoxListener;
import com.tellalin.pro.ui.canvas.CanvasSelectionBoundingBoxModel;
import com.tellalin.pro.ui.canvas.CanvasSelectionEvent;
import com.tellalin.pro.ui.canvas.CanvasSelectionListener;
import com.tellalin.pro.ui.canvas.CanvasSelectionModel;
import com.tellalin.pro.ui.canvas.CanvasSelectionShapingBoxEvent;
import com.tellalin.pro.ui.canvas.CanvasSelectionShapingBoxListener;
import com.tellalin.pro.ui.canvas.CanvasSelectionShapingBoxModel;
import com.tellalin.pro.ui.canvas.CanvasSymbolMediator;
import com.tellalin.pro.ui.canvas.CompositeSymbol;
import com.tellalin.pro.ui.canvas.DefaultCanvasSelectionBoundingBoxRenderer;
import com.tellalin.pro.ui.canvas.DefaultCanvasSelectionShapingBoxRenderer;
import com.tellalin.pro.ui.canvas.Symbol;
import com.tellalin.pro.ui.plaf.CanvasUI;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The default Canvas UI
 */
public class BasicCanvasUI extends CanvasUI {

    /**
     * Canvas this delegate is installed on. It is set in installUI and cleared in uninstallUI, and
     * nearly every helper below dereferences it, so they may only run while the UI is installed.
     */
    protected Canvas canvas;

    /**
     * Symbol model of the canvas. setModel keeps canvasModelListener registered on whichever
     * instance is stored here.
     */
    protected CanvasModel canvasModel;

    /**
     * Selection model whose state decides which selection views are visible and which symbols the
     * selection box is computed from.
     */
    protected CanvasSelectionModel canvasSelectionModel;

    /**
     * Highlight model, read by the highlight handler to decide whether each symbol's highlight
     * view is added or removed.
     */
    protected CanvasHighlightModel canvasHighlightModel;

    /**
     * Receives the rectangles computed by updateSelectionBoundingBox; its events come back through
     * CanvasSelectionBoundingBoxHandler, which places the box view or its ghost.
     */
    protected CanvasSelectionBoundingBoxModel canvasSelectionBoundingBoxModel;

    /**
     * Receives the combined shapes computed by updateSelectionShapingBox; its events come back
     * through CanvasSelectionShapingBoxHandler.
     */
    protected CanvasSelectionShapingBoxModel canvasSelectionShapingBoxModel;

    /**
     * Grid model, read by updateGrid to choose between drawing and hiding the grid view.
     */
    protected CanvasGridModel canvasGridModel;

    /**
     * Listener fields are created in installListeners. The model setters register a listener only
     * when its field is non-null, which is how read-only mode keeps listeners detached after it
     * nulls them.
     */
    private CanvasModelListener canvasModelListener;

    private CanvasSelectionListener canvasSelectionListener;

    private CanvasHighlightListener canvasHighlightListener;

    private CanvasSelectionBoundingBoxListener canvasSelectionBoundingBoxListener;

    private CanvasSelectionShapingBoxListener canvasSelectionShapingBoxListener;

    private CanvasGridListener canvasGridListener;

    /**
     * Registered on the canvas only once; the null check in installListeners prevents a second
     * registration when installListeners runs again after read-only mode ends.
     */
    private PropertyChangeListener propertyChangeListener;

    /**
     * Receives mouse, motion and key events from the canvas and from every symbol view that
     * addSymbols creates.
     */
    protected BasicCanvasController canvasController;

    protected BasicCanvasSelectionController selectionController;

    /**
     * Attached to the bounding box renderer for mouse input, and to the canvas for keys, while the
     * canvas is in PICK edition mode.
     */
    protected BasicCanvasBoundingBoxController boundingBoxController;

    /**
     * Attached to the shaping box renderer, and to the canvas for keys, while the canvas is in
     * SHAPE edition mode.
     */
    protected BasicCanvasShapingBoxController shapingBoxController;

    /**
     * Attached in VERTEX edition mode. It listens on the component returned by
     * getSelectionShapingBoxRenderer, the same one the shaping box controller uses.
     */
    protected BasicCanvasVertexController vertexController;

    /**
     * Reused union rectangle. computeBoundingBoxRectangle overwrites it on each call, and it is
     * then passed to the bounding box model and to layout.
     */
    protected Rectangle2D.Double boundingBoxRectangle = new Rectangle2D.Double();
    /**
     * Union path rebuilt by computeShapingBox. It becomes null when no selected symbol supplies a
     * shape, and that null is what gets passed on to the shaping box model and layout.
     */
    protected GeneralPath shapingBox = new GeneralPath();

    /**
     * Maps each symbol view component to its symbol. The components are the keys, so getSymbol can
     * resolve a component back to its model object.
     */
    protected Hashtable symbolTable;
    /**
     * Maps each selection view component to its symbol; addSymbols fills it together with
     * symbolTable.
     */
    protected Hashtable selectionTable;

    /**
     * Returns null for any component that addSymbols did not record. Hashtable.get throws on a
     * null key, and the table itself exists only after installUI.
     */
    public Object getSymbol(Component component) {
        return symbolTable.get(component);
    }

    protected CanvasModel getModel() {
        return canvasModel;
    }

    /**
     * Moves the model listener from the old model to the new one. While the listener is still
     * null, as on the first pass through installListeners, only the field changes and
     * installListeners registers the listener afterwards. This setter does not repaint; the
     * "model" property handler calls initializeComponents right after it to rebuild the views.
     */
    protected void setModel(CanvasModel model) {
        if (canvasModel != null && canvasModelListener != null) {
            canvasModel.removeCanvasModelListener(canvasModelListener);
        }
        canvasModel = model;
        if (canvasModel != null && canvasModelListener != null) {
            canvasModel.addCanvasModelListener(canvasModelListener);
        }
    }

    protected CanvasSelectionModel getSelectionModel() {
        return canvasSelectionModel;
    }

    /**
     * Same listener swap as setModel, followed by a repaint so the new selection state gets drawn.
     * The repaint is skipped while canvas is still unset.
     */
    protected void setSelectionModel(CanvasSelectionModel newCSM) {
        if (canvasSelectionModel != null && canvasSelectionListener != null) {
            canvasSelectionModel.removeCanvasSelectionListener(canvasSelectionListener);
        }
        canvasSelectionModel = newCSM;
        if (canvasSelectionModel != null && canvasSelectionListener != null) {
            canvasSelectionModel.addCanvasSelectionListener(canvasSelectionListener);
        }
        if (canvas != null) {
            canvas.repaint();
        }
    }

    protected CanvasHighlightModel getHighlightModel() {
        return canvasHighlightModel;
    }

    /**
     * Swaps the highlight listener to the new model and repaints once the canvas is known.
     */
    protected void setHighlightModel(CanvasHighlightModel newCHM) {
        if (canvasHighlightModel != null && canvasHighlightListener != null) {
            canvasHighlightModel.removeCanvasHighlightListener(canvasHighlightListener);
        }
        canvasHighlightModel = newCHM;
        if (canvasHighlightModel != null && canvasHighlightListener != null) {
            canvasHighlightModel.addCanvasHighlightListener(canvasHighlightListener);
        }
        if (canvas != null) {
            canvas.repaint();
        }
    }

    protected CanvasSelectionBoundingBoxModel getSelectionBoundingBoxModel() {
        return canvasSelectionBoundingBoxModel;
    }

    protected CanvasSelectionShapingBoxModel getSelectionShapingBoxModel() {
        return canvasSelectionShapingBoxModel;
    }

    /**
     * Swaps the bounding box listener to the new model and repaints once the canvas is known.
     */
    protected void setSelectionBoundingBoxModel(CanvasSelectionBoundingBoxModel newCSBBM) {
        if (canvasSelectionBoundingBoxModel != null && canvasSelectionBoundingBoxListener != null) {
            canvasSelectionBoundingBoxModel.removeCanvasSelectionBoundingBoxListener(canvasSelectionBoundingBoxListener);
        }
        canvasSelectionBoundingBoxModel = newCSBBM;
        if (canvasSelectionBoundingBoxModel != null && canvasSelectionBoundingBoxListener != null) {
            canvasSelectionBoundingBoxModel.addCanvasSelectionBoundingBoxListener(canvasSelectionBoundingBoxListener);
        }
        if (canvas != null) {
            canvas.repaint();
        }
    }

    /**
     * Swaps the shaping box listener to the new model and repaints once the canvas is known.
     */
    protected void setSelectionShapingBoxModel(CanvasSelectionShapingBoxModel newCSSBM) {
        if (canvasSelectionShapingBoxModel != null && canvasSelectionShapingBoxListener != null) {
            canvasSelectionShapingBoxModel.removeCanvasSelectionShapingBoxListener(canvasSelectionShapingBoxListener);
        }
        canvasSelectionShapingBoxModel = newCSSBM;
        if (canvasSelectionShapingBoxModel != null && canvasSelectionShapingBoxListener != null) {
            canvasSelectionShapingBoxModel.addCanvasSelectionShapingBoxListener(canvasSelectionShapingBoxListener);
        }
        if (canvas != null) {
            canvas.repaint();
        }
    }

    protected CanvasGridModel getGridModel() {
        return canvasGridModel;
    }

    /**
     * Swaps the grid listener to the new model and repaints. This setter does not add or remove
     * the grid view itself; that happens in updateGrid.
     */
    protected void setGridModel(CanvasGridModel newCGM) {
        if (canvasGridModel != null && canvasGridListener != null) {
            canvasGridModel.removeCanvasGridListener(canvasGridListener);
        }
        canvasGridModel = newCGM;
        if (canvasGridModel != null && canvasGridListener != null) {
            canvasGridModel.addCanvasGridListener(canvasGridListener);
        }
        if (canvas != null) {
            canvas.repaint();
        }
    }

    /**
     * Creates a new BasicCanvasUI for the given component.
     */
    public static ComponentUI createUI(JComponent c) {
        // Each call returns a new instance, so every canvas gets its own tables, listeners and box
        // state.
        return new BasicCanvasUI();
    }

    /**
     * Rejects a null component. The cast means any JComponent that is not a Canvas fails with
     * ClassCastException.
     */
    public void installUI(JComponent c) {
        if (c == null) {
            throw new NullPointerException("null component.");
        }
        canvas = (Canvas) c;

        // New tables on each install, so view mappings from an earlier installation are never
        // looked up.
        symbolTable = new Hashtable();
        selectionTable = new Hashtable();

        // Listeners are installed before initializeComponents, so canvasController already exists
        // when addSymbols attaches it to each symbol view.
        installDefaults(canvas);
        installListeners(canvas);
        installKeyboardActions(canvas);

        initializeComponents();
    }

    private void installDefaults(Canvas canvas) {
    }

    /**
     * Copies each model from the canvas into its field through the setters, builds the
     * controllers, and then creates and registers the listeners. When the listener fields are
     * null, as after construction or after the read-only branch, the setters only store the
     * models, and each listener is then registered once by the blocks below.
     */
    protected void installListeners(Canvas canvas) {

        setModel(canvas.getModel());
        setSelectionModel(canvas.getSelectionModel());
        setHighlightModel(canvas.getHighlightModel());
        setSelectionBoundingBoxModel(canvas.getSelectionBoundingBoxModel());
        setSelectionShapingBoxModel(canvas.getSelectionShapingBoxModel());
        setGridModel(canvas.getGridModel());

        // Controllers are created again on every call, so ending read-only mode gives the canvas
        // and the symbol views new controller instances.
        canvasController = createCanvasController();
        selectionController = createSelectionController();

        boundingBoxController = createBoundingBoxController();
        shapingBoxController = createShapingBoxController();
        vertexController = createVertexController();

        // canvasController handles input on the canvas itself. The box controllers are attached
        // separately, according to the edition mode.
        if (canvasController != null && canvas != null) {
            canvas.addMouseListener(canvasController);
            canvas.addMouseMotionListener(canvasController);
            canvas.addKeyListener(canvasController);
        }

        // Created only when absent. uninstallUI resets it to null, but read-only toggling leaves
        // it in place, so the canvas keeps reporting readOnly changes while editing is off.
        if (propertyChangeListener == null && (propertyChangeListener = createPropertyChangeListener()) != null && canvas != null) {
            canvas.addPropertyChangeListener(propertyChangeListener);
        }

        // A new listener is created on each call and registered on the model that setModel stored
        // above.
        if ((canvasModelListener = createCanvasModelListener()) != null && canvasModel != null) {
            canvasModel.addCanvasModelListener(canvasModelListener);
        }

        if ((canvasSelectionListener = createCanvasSelectionListener()) != null && canvasSelectionModel != null) {
            canvasSelectionModel.addCanvasSelectionListener(canvasSelectionListener);
        }

        if ((canvasHighlightListener = createCanvasHighlightListener()) != null && canvasHighlightModel != null) {
            canvasHighlightModel.addCanvasHighlightListener(canvasHighlightListener);
        }

        if ((canvasSelectionBoundingBoxListener = createCanvasSelectionBoundingBoxListener()) != null && canvasSelectionBoundingBoxModel != null) {
            canvasSelectionBoundingBoxModel.addCanvasSelectionBoundingBoxListener(canvasSelectionBoundingBoxListener);
        }

        if ((canvasSelectionShapingBoxListener = createCanvasSelectionShapingBoxListener()) != null && canvasSelectionShapingBoxModel != null) {
            canvasSelectionShapingBoxModel.addCanvasSelectionShapingBoxListener(canvasSelectionShapingBoxListener);
        }

        if ((canvasGridListener = createCanvasGridListener()) != null && canvasGridModel != null) {
            canvasGridModel.addCanvasGridListener(canvasGridListener);
        }
    }

    /**
     * Called on entering PICK mode, when the bounding box renderer property changes, and when
     * read-only mode ends in PICK mode. The controller gets mouse input from the renderer and key
     * input from the canvas.
     */
    protected void installBoundingBoxViewListeners() {

        Component boundingBoxView = canvas.getSelectionBoundingBoxRenderer();

        if (boundingBoxController != null && boundingBoxView != null) {
            boundingBoxView.addMouseListener(boundingBoxController);
            boundingBoxView.addMouseMotionListener(boundingBoxController);
            canvas.addKeyListener(boundingBoxController);
        }

    }

    /**
     * Detaches from whichever renderer the canvas currently returns.
     */
    protected void uninstallBoundingBoxViewListeners() {
        uninstallBoundingBoxViewListeners(canvas.getSelectionBoundingBoxRenderer());
    }

    /**
     * Takes the component as a parameter so the renderer-change handler can detach from the old
     * renderer after the canvas already returns the new one. In AWT, removing a listener that was
     * never added does nothing, so callers may invoke this whatever the current mode is.
     */
    protected void uninstallBoundingBoxViewListeners(Component boundingBoxView) {

        if (boundingBoxController != null && boundingBoxView != null) {
            boundingBoxView.removeMouseListener(boundingBoxController);
            boundingBoxView.removeMouseMotionListener(boundingBoxController);
            canvas.removeKeyListener(boundingBoxController);
        }
    }

    /**
     * Called on entering SHAPE mode, when the shaping box renderer changes, and when read-only
     * mode ends in SHAPE mode.
     */
    protected void installShapingBoxViewListeners() {

        Component shapingBoxView = canvas.getSelectionShapingBoxRenderer();

        if (shapingBoxController != null && shapingBoxView != null) {
            shapingBoxView.addMouseListener(shapingBoxController);
            shapingBoxView.addMouseMotionListener(shapingBoxController);
            canvas.addKeyListener(shapingBoxController);
        }

    }

    /**
     * Detaches from whichever shaping box renderer the canvas currently returns.
     */
    protected void uninstallShapingBoxViewListeners() {
        uninstallShapingBoxViewListeners(canvas.getSelectionShapingBoxRenderer());
    }

    /**
     * Takes the component explicitly so the old renderer can be detached after a renderer change.
     * The key listener is always removed from the canvas.
     */
    protected void uninstallShapingBoxViewListeners(Component shapingBoxView) {

        if (shapingBoxController != null && shapingBoxView != null) {
            shapingBoxView.removeMouseListener(shapingBoxController);
            shapingBoxView.removeMouseMotionListener(shapingBoxController);
            canvas.removeKeyListener(shapingBoxController);
        }
    }

    /**
     * Uses the shaping box renderer as the vertex view, so in VERTEX mode that component carries
     * the vertex controller.
     */
    protected void installVertexViewListeners() {

        Component vertexView = canvas.getSelectionShapingBoxRenderer();

        if (vertexController != null && vertexView != null) {
            vertexView.addMouseListener(vertexController);
            vertexView.addMouseMotionListener(vertexController);
            canvas.addKeyListener(vertexController);
        }

    }

    /**
     * Detaches the vertex controller from the shaping box renderer the canvas currently returns.
     */
    protected void uninstallVertexViewListeners() {
        uninstallVertexViewListeners(canvas.getSelectionShapingBoxRenderer());
    }

    protected void uninstallVertexViewListeners(Component vertexView) {

        if (vertexController != null && vertexView != null) {
            vertexView.removeMouseListener(vertexController);
            vertexView.removeMouseMotionListener(vertexController);
            canvas.removeKeyListener(vertexController);
        }
    }

    /**
     * Factory hooks for subclasses. A null canvas controller is never registered on the canvas,
     * and null box controllers are skipped by the install methods.
     */
    protected BasicCanvasController createCanvasController() {
        return new BasicCanvasController(canvas);
    }

    protected BasicCanvasSelectionController createSelectionController() {
        return new BasicCanvasSelectionController(canvas);
    }

    protected BasicCanvasBoundingBoxController createBoundingBoxController() {
        return new BasicCanvasBoundingBoxController(canvas);
    }

    protected BasicCanvasShapingBoxController createShapingBoxController() {
        return new BasicCanvasShapingBoxController(canvas);
    }

    protected BasicCanvasVertexController createVertexController() {
        return new BasicCanvasVertexController(canvas);
    }

    /**
     * Listener factories. A null return leaves that listener unregistered, and the matching setter
     * then never attaches it either.
     */
    protected PropertyChangeListener createPropertyChangeListener() {
        return new PropertyChangeHandler();
    }

    protected CanvasSelectionListener createCanvasSelectionListener() {
        return new CanvasSelectionHandler();
    }

    protected CanvasHighlightListener createCanvasHighlightListener() {
        return new CanvasHighlightHandler();
    }

    protected CanvasSelectionBoundingBoxListener createCanvasSelectionBoundingBoxListener() {
        return new CanvasSelectionBoundingBoxHandler();
    }

    protected CanvasSelectionShapingBoxListener createCanvasSelectionShapingBoxListener() {
        return new CanvasSelectionShapingBoxHandler();
    }

    protected CanvasGridListener createCanvasGridListener() {
        return new CanvasGridHandler();
    }

    protected CanvasModelListener createCanvasModelListener() {
        return new CanvasModelHandler();
    }

    private void installKeyboardActions(Canvas canvas) {
    }

    /**
     * Rebuilds the symbol, selection and grid views from the current model.
     */
    private void initializeComponents() {
        // Clear the component/symbol mapping hashtables.
        symbolTable.clear();
        selectionTable.clear();

        // Remove the current ui.
        canvas.getLayeredPane().removeAll();

        // compute all the necessary ui stuff
        CanvasModel model = getModel();
        // The model can be null after a "model" property change to null; then no symbol views are
        // built, but the grid is still updated.
        if (model != null) {
            Object[] symbols = model.getSymbols();
            if (symbols != null) {
                addSymbols(symbols);
            }
        }

        // removeAll above also removed the grid view, so updateGrid adds it back when the grid
        // model is visible. Box views are not re-added here; only a later SELECTION_MODE box event
        // adds them again. getGridModel must be non-null at this point.
        updateGrid();
    }

    /**
     * Detaches through the passed component. uninstallListeners reads the model, listener and
     * controller fields, so those fields are cleared only after it returns.
     */
    public void uninstallUI(JComponent c) {
        Canvas canvas = (Canvas) c;

        uninstallDefaults(canvas);
        uninstallListeners(canvas);
        uninstallKeyboardActions(canvas);

        // The property listener is removed here rather than in uninstallListeners, because
        // uninstallListeners also runs when read-only mode starts, and property changes must keep
        // arriving then so editing can be turned back on.
        canvas.removePropertyChangeListener(propertyChangeListener);
        propertyChangeListener = null;
        canvasController = null;
        selectionController = null;
        boundingBoxController = null;

        canvas = null;
        canvasModel = null;
        canvasModelListener = null;
        canvasSelectionModel = null;
        canvasSelectionListener = null;
        canvasHighlightModel = null;
        canvasHighlightListener = null;
        canvasSelectionBoundingBoxModel = null;
        canvasSelectionBoundingBoxListener = null;
        canvasGridModel = null;
        canvasGridListener = null;

    }

    private void uninstallDefaults(Canvas canvas) {
    }

    /**
     * Removes canvasController from the canvas and from every recorded symbol view, removes each
     * model listener, then detaches all three box controllers from their renderers. The listener
     * fields stay set; the read-only branch nulls them afterwards. Each model getter is
     * dereferenced whenever its listener is set, so those models must not be null here.
     */
    protected void uninstallListeners(Canvas canvas) {

        if (canvasController != null) {

            canvas.removeMouseListener(canvasController);
            canvas.removeMouseMotionListener(canvasController);
            canvas.removeKeyListener(canvasController);

            // The symbolTable keys are the symbol views that received canvasController in
            // addSymbols or in the read-only re-enable loop.
            for (Enumeration views = symbolTable.keys(); views.hasMoreElements(); ) {
                Component view = (Component) views.nextElement();
                view.removeMouseListener(canvasController);
                view.removeMouseMotionListener(canvasController);
                view.removeKeyListener(canvasController);
            }
        }

        if (canvasModelListener != null) {
            getModel().removeCanvasModelListener(canvasModelListener);
        }

        if (canvasSelectionListener != null) {
            getSelectionModel().removeCanvasSelectionListener(canvasSelectionListener);
        }

        if (canvasHighlightListener != null) {
            getHighlightModel().removeCanvasHighlightListener(canvasHighlightListener);
        }


        if (canvasSelectionBoundingBoxListener != null) {
            getSelectionBoundingBoxModel().removeCanvasSelectionBoundingBoxListener(canvasSelectionBoundingBoxListener);
        }

        if (canvasSelectionShapingBoxListener != null) {
            getSelectionShapingBoxModel().removeCanvasSelectionShapingBoxListener(canvasSelectionShapingBoxListener);
        }

        if (canvasGridListener != null) {
            getGridModel().removeCanvasGridListener(canvasGridListener);
        }

        // All box controllers are removed whatever the edition mode is, since removing an absent
        // listener does nothing.
        uninstallShapingBoxViewListeners();
        uninstallVertexViewListeners();
        uninstallBoundingBoxViewListeners();
    }

    private void uninstallKeyboardActions(Canvas canvas) {
    }

    /**
     * Under the standard JComponent.getPreferredSize, a null result here means the UI supplies no
     * size, and the size comes from the component's layout instead.
     */
    public Dimension getPreferredSize(JComponent target) {
        return null;
    }

    /**
     * Reacts to bound property changes fired by the canvas. Events from any other source are
     * ignored, and property names are matched as exact strings.
     */
    class PropertyChangeHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            if (event.getSource() != canvas) {
                return;
            }
            String propertyName = event.getPropertyName();

            // After the listener moves to the new model, all views are rebuilt, because the
            // existing views belong to the previous model's symbols.
            if (propertyName.equals("model")) {
                setModel((CanvasModel) event.getNewValue());
                initializeComponents();

            } else if (propertyName.equals("selectionModel")) {
                // A new selection, highlight, box or grid model only rewires its listener and
                // repaints; no views are rebuilt.
                setSelectionModel((CanvasSelectionModel) event.getNewValue());

            } else if (propertyName.equals("highlightModel")) {
                setHighlightModel((CanvasHighlightModel) event.getNewValue());

            } else if (propertyName.equals("selectionBoundingBoxModel")) {
                setSelectionBoundingBoxModel((CanvasSelectionBoundingBoxModel) event.getNewValue());

            } else if (propertyName.equals("selectionShapingBoxModel")) {
                setSelectionShapingBoxModel((CanvasSelectionShapingBoxModel) event.getNewValue());

            } else if (propertyName.equals("gridModel")) {
                setGridModel((CanvasGridModel) event.getNewValue());

            } else if (propertyName.equals("readOnly")) {
                Canvas canvas = (Canvas) event.getSource();
                // Entering read-only detaches all input and model listeners and nulls them, so
                // later setter calls do not register them again. Leaving read-only runs
                // installListeners again, which creates fresh controllers and listeners.
                boolean ro = ((Boolean) event.getNewValue()).booleanValue();
                if (ro) {
                    uninstallListeners(canvas);
                    uninstallKeyboardActions(canvas);
                    canvasModelListener = null;
                    canvasSelectionListener = null;
                    canvasHighlightListener = null;
                    canvasSelectionBoundingBoxListener = null;
                    canvasSelectionShapingBoxListener = null;
                    canvasGridListener = null;
                } else {
                    installListeners(canvas);
                    installKeyboardActions(canvas);
                    // installListeners attaches the new canvasController only to the canvas. The
                    // existing symbol views still need it, because addSymbols attached the
                    // previous instance to them.
                    for (Enumeration views = symbolTable.keys(); views.hasMoreElements(); ) {
                        Component view = (Component) views.nextElement();
                        view.addMouseListener(canvasController);
                        view.addMouseMotionListener(canvasController);
                        view.addKeyListener(canvasController);
                    }
                    // The box view of the current edition mode gets its new controller too.
                    switch (canvas.getEditionMode()) {
                        case Canvas.PICK_EDITION_MODE:
                            installBoundingBoxViewListeners();
                            break;
                        case Canvas.SHAPE_EDITION_MODE:
                            installShapingBoxViewListeners();
                            break;
                        case Canvas.VERTEX_EDITION_MODE:
                            installVertexViewListeners();
                            break;
                    }
                }
            } else if (propertyName.equals("defaultSymbolMediator")) {
                // Lays every symbol out again with the new default mediator and repaints the
                // canvas.
                canvas.layoutSymbols();
                canvas.repaint();

            } else if (propertyName.equals("selectionBoundingBoxRenderer")) {
                // The old renderer is taken from the event because the canvas already returns the
                // new one. Listeners move from the old renderer to the new one whatever the
                // current edition mode is.
                Component oldValue = (Component) event.getOldValue();
                uninstallBoundingBoxViewListeners(oldValue);
                installBoundingBoxViewListeners();

            } else if (propertyName.equals("selectionShapingBoxRenderer")) {
                // Same handover as for the bounding box renderer, applied to the shaping box
                // renderer and its controller.
                Component oldValue = (Component) event.getOldValue();
                uninstallShapingBoxViewListeners(oldValue);
                installShapingBoxViewListeners();

            } else if (propertyName.equals("defaultHighlightMediator")) {
                // Highlights are laid out again only while something is highlighted.
                if (!getHighlightModel().isHighlightEmpty()) {
                    canvas.layoutHighlights();
                    canvas.repaint();
                }

            } else if (propertyName.equals("defaultSelectionMediator") || propertyName.equals("selectionBoundingBoxMediator")
                    ) {
                // Selections are laid out again only while something is selected.
                if (!getSelectionModel().isSelectionEmpty()) {
                    canvas.layoutSelections();
                    canvas.repaint();
                }
            } else if (propertyName.equals("editionMode")) {

                // vertexView and shapingBoxView are the same component, so the order of the
                // setVisible calls below decides the result. In SHAPE and VERTEX modes the last
                // call, setVisible(true), leaves it shown; in every other mode both calls hide it.
                Component boundingBoxView = canvas.getSelectionBoundingBoxRenderer();
                Component shapingBoxView = canvas.getSelectionShapingBoxRenderer();
                Component vertexView = canvas.getSelectionShapingBoxRenderer();

                switch (canvas.getEditionMode()) {
                    // Each mode first installs its own controller and then removes the others.
                    // Because the shaping and vertex controllers share one renderer, only the
                    // active mode's controller stays on it.
                    case Canvas.PICK_EDITION_MODE:
                        installBoundingBoxViewListeners();
                        uninstallShapingBoxViewListeners();
                        uninstallVertexViewListeners();
                        boundingBoxView.setVisible(true);
                        shapingBoxView.setVisible(false);
                        vertexView.setVisible(false);
                        canvas.layoutSymbols();
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        break;
                    case Canvas.SHAPE_EDITION_MODE:
                        installShapingBoxViewListeners();
                        uninstallBoundingBoxViewListeners();
                        uninstallVertexViewListeners();
                        boundingBoxView.setVisible(false);
                        vertexView.setVisible(false);
                        shapingBoxView.setVisible(true);
                        // Shape editing keeps at most one selected symbol. With 3 symbols selected
                        // the whole selection is cleared rather than trimmed; with 1 selected it
                        // is kept.
                        if (canvas.getSelectionModel().getSelection().length > 1) {
                            canvas.getSelectionModel().clearSelection();
                        }
                        canvas.layoutSymbols();
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        break;
                    // Knife, pan, zoom, smooth zoom, rectangle, ellipse, polygon and text modes
                    // all hide and detach every box view. They differ only in cursor: hand for
                    // pan, west-resize for smooth zoom, text for text, and the default cursor
                    // otherwise.
                    case Canvas.KNIFE_EDITION_MODE:
                        uninstallBoundingBoxViewListeners();
                        uninstallShapingBoxViewListeners();
                        uninstallVertexViewListeners();
                        boundingBoxView.setVisible(false);
                        shapingBoxView.setVisible(false);
                        vertexView.setVisible(false);
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        break;
                    case Canvas.PAN_EDITION_MODE:
                        uninstallBoundingBoxViewListeners();
                        uninstallShapingBoxViewListeners();
                        uninstallVertexViewListeners();
                        boundingBoxView.setVisible(false);
                        shapingBoxView.setVisible(false);
                        vertexView.setVisible(false);
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                        break;
                    case Canvas.ZOOM_EDITION_MODE:
                        uninstallBoundingBoxViewListeners();
                        uninstallShapingBoxViewListeners();
                        uninstallVertexViewListeners();
                        boundingBoxView.setVisible(false);
                        shapingBoxView.setVisible(false);
                        vertexView.setVisible(false);
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        break;
                    case Canvas.SMOOTH_ZOOM_EDITION_MODE:
                        uninstallBoundingBoxViewListeners();
                        uninstallShapingBoxViewListeners();
                        uninstallVertexViewListeners();
                        boundingBoxView.setVisible(false);
                        shapingBoxView.setVisible(false);
                        vertexView.setVisible(false);
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
                        break;
                    case Canvas.RECTANGLE_EDITION_MODE:
                        uninstallBoundingBoxViewListeners();
                        uninstallVertexViewListeners();
                        uninstallShapingBoxViewListeners();
                        boundingBoxView.setVisible(false);
                        shapingBoxView.setVisible(false);
                        vertexView.setVisible(false);
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        break;
                    case Canvas.ELLIPSE_EDITION_MODE:
                        uninstallBoundingBoxViewListeners();
                        uninstallShapingBoxViewListeners();
                        uninstallVertexViewListeners();
                        boundingBoxView.setVisible(false);
                        shapingBoxView.setVisible(false);
                        vertexView.setVisible(false);
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        break;
                    case Canvas.POLYGON_EDITION_MODE:
                        uninstallBoundingBoxViewListeners();
                        uninstallShapingBoxViewListeners();
                        uninstallVertexViewListeners();
                        boundingBoxView.setVisible(false);
                        shapingBoxView.setVisible(false);
                        vertexView.setVisible(false);
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        break;
                    case Canvas.TEXT_EDITION_MODE:
                        uninstallBoundingBoxViewListeners();
                        uninstallShapingBoxViewListeners();
                        uninstallVertexViewListeners();
                        boundingBoxView.setVisible(false);
                        shapingBoxView.setVisible(false);
                        vertexView.setVisible(false);
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                        break;
                    // VERTEX mode applies the same one-symbol rule as SHAPE mode, with the vertex
                    // controller taking over the shared renderer.
                    case Canvas.VERTEX_EDITION_MODE:
                        installVertexViewListeners();
                        uninstallBoundingBoxViewListeners();
                        uninstallShapingBoxViewListeners();
                        boundingBoxView.setVisible(false);
                        shapingBoxView.setVisible(false);
                        vertexView.setVisible(true);
                        if (canvas.getSelectionModel().getSelection().length > 1) {
                            canvas.getSelectionModel().clearSelection();
                        }
                        canvas.layoutSymbols();
                        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        break;
                }
                // Runs after every mode change, including a mode this switch does not list.
                // updateSelectionBox only recomputes a box for PICK, SHAPE and VERTEX modes.
                updateSelectionBox();
            }
        }
    }

    /**
     * Keeps the symbol views in step with the symbol model. Move and layer events cause no view
     * work here.
     */
    class CanvasModelHandler implements CanvasModelListener {

        /**
         * Builds views for the new symbols, recursing into composites.
         */
        public void symbolsAdded(CanvasModelEvent event) {
            addSymbols(event.getSymbols());
        }

        public void symbolsRemoved(CanvasModelEvent event) {
            removeSymbols(event.getSymbols());
        }

        /**
         * Lays each changed symbol out again, then lays out and shows the selection view of each
         * visible symbol that is still selected. The box is recomputed only if at least one such
         * symbol was found; for example, changing 5 unselected symbols triggers no box update.
         */
        public void symbolsChanged(CanvasModelEvent event) {
            Object[] symbols = event.getSymbols();

            relayoutSymbols(symbols);
            // update the selection box
            boolean boundingBoxMayHaveChanged = false;
            for (int i = 0; i < symbols.length; i++) {
                Object symbol = symbols[i];
                if (symbol == null || ((Symbol) symbol).isVisible()) {
                    if (getSelectionModel().isSelected(symbol)) {
                        boundingBoxMayHaveChanged = true;
                        select(symbol);
                    }
                }
            }

            if (boundingBoxMayHaveChanged) {
                updateSelectionBox();
            }
        }

        public void symbolsMoved(CanvasModelEvent event) {
        }

        /**
         * Handled exactly like a change.
         */
        public void symbolsInvalidated(CanvasModelEvent event) {
            symbolsChanged(event);
        }

        /**
         * A whole-canvas change discards every view and rebuilds them from the model.
         */
        public void canvasChanged(CanvasModelEvent event) {
            initializeComponents();
        }

        public void layerAdded(CanvasModelEvent event) {
        }

        public void layerRemoved(CanvasModelEvent event) {
        }

        public void layerMoved(CanvasModelEvent event) {
        }

        public void layerChanged(CanvasModelEvent event) {
        }
    }

    class CanvasSelectionHandler implements CanvasSelectionListener {

        /**
         * Acts only on the "selection" property. The old value must be an Object[], since it is
         * cast and iterated without a null check.
         */
        public void propertyChange(PropertyChangeEvent event) {

            String propertyName = event.getPropertyName();

            if (propertyName.equals("selection")) {

                Object[] oldSelection = (Object[]) event.getOldValue();
                Object[] newSelection = (Object[]) event.getNewValue();
                Object symbol;

                // Only when the selection model reports mode 0 does this handler hide the views of
                // each symbol in the old selection.
                if (getSelectionModel().getMode() == 0) {

                    // unselect the old selection.
                    for (int i = 0; i < oldSelection.length; i++) {
                        symbol = oldSelection[i];
                        unselect(symbol);
                    }
                }
            }
        }

        public void selectionChanged(CanvasSelectionEvent event) {

            int mode = event.getMode();
            CanvasSelectionModel selectionModel = getSelectionModel();
            Object[] symbols = null;

            // Only in event modes 0 and 1 are the event's elements read. Each element is shown or
            // hidden by asking the model rather than the event; for example, with elements {A, B}
            // and only A selected in the model, A's view is shown and B's is hidden.
            if (mode == 1 || mode == 0) {

                symbols = event.getElements();

                for (int i = 0; i < symbols.length; i++) {
                    Object symbol = symbols[i];
                    if (selectionModel.isSelected(symbol)) {
                        select(symbol);
                    } else {
                        unselect(symbol);
                    }
                }

            }

            // The selection box is recomputed for every selection event, whatever its mode.
            updateSelectionBox();
        }

    }

    class CanvasHighlightHandler implements CanvasHighlightListener {

        /**
         * Each element of the event is checked against the model. Highlighted ones get a highlight
         * view added; the others have theirs removed and that area repainted.
         */
        public void highlightChanged(CanvasHighlightEvent event) {

            Object[] symbols = event.getElements();
            CanvasHighlightModel highlightModel = getHighlightModel();

            for (int i = 0; i < symbols.length; i++) {
                if (highlightModel.isHighlighted(symbols[i])) {
                    highlight(symbols[i]);
                } else {
                    unhighlight(symbols[i]);
                }
            }
        }
    }

    class CanvasSelectionBoundingBoxHandler implements CanvasSelectionBoundingBoxListener {

        /**
         * Handles each bounding box mode. GHOST_ARMED hides the box and shows a ghost box, and
         * GHOST_STARTED hides the selection views and adds a ghost for each selected symbol. GHOST
         * lays the ghosts out again, DONE applies the change from the base rectangle to each
         * symbol and restores the normal views, and SELECTION places the box view.
         */
        public void selectionBoundingBoxChanged(CanvasSelectionBoundingBoxEvent event) {

            // r2d is the box's current rectangle and br2d the rectangle it started from. Both go
            // to ghost layout and to the mediators, together with the mirror flags.
            Rectangle2D r2d = event.getRectangle2D();
            Rectangle2D br2d = event.getBaseRectangle2D();
            boolean mirrorX = event.getMirrorX();
            boolean mirrorY = event.getMirrorY();
            int mode = event.getMode();

            Component boundingBoxView;
            Component boundingBoxGhost;
            Component renderer;
            CanvasSymbolMediator mediator;
            Object symbol;

            CanvasHighlightModel highlightModel = getHighlightModel();
            CanvasSelectionModel selectionModel = getSelectionModel();
            // Works on the selection as the selection model holds it when the event arrives, not
            // on symbols carried by the event.
            Object[] symbols = selectionModel.getSelection();

            int n = symbols.length;

            switch (mode) {
                case CanvasSelectionBoundingBoxModel.GHOST_ARMED_MODE:
                    boundingBoxView = canvas.getSelectionBoundingBoxRenderer();
                    boundingBoxView.setVisible(false);
                    // Rectangle2D.isEmpty is true when the width or height is 0 or less, so a
                    // zero-width or zero-height base rectangle gets no ghost box.
                    if (!br2d.isEmpty()) {
                        boundingBoxGhost = canvas.layoutSelectionBoundingBoxGhost(r2d);
                        canvas.getLayeredPane().add(boundingBoxGhost, Canvas.GHOST_LAYER);
                    }
                    break;
                case CanvasSelectionBoundingBoxModel.GHOST_STARTED_MODE:
                    // Ghosts are added to GHOST_LAYER only here (addToLayer true). Later GHOST
                    // events only lay out the ghost components that are already in the pane.
                    if (!br2d.isEmpty() && n > 0) {
                        for (int i = 0; i < n; i++) {
                            symbol = symbols[i];
                            if (selectionModel.isSelected(symbol)) {
                                unselect(symbol);
                            }
                            paintGhost(symbol, true, br2d, r2d, mirrorX, mirrorY);
                        }
                    }
                    break;
                case CanvasSelectionBoundingBoxModel.GHOST_MODE:
                    if (!br2d.isEmpty()) {
                        // Lays out the ghost box that GHOST_ARMED added so it matches the current
                        // rectangle.
                        boundingBoxGhost = canvas.layoutSelectionBoundingBoxGhost(r2d);
                        if (n > 0) {
                            for (int i = 0; i < n; i++) {
                                symbol = symbols[i];
                                paintGhost(symbol, false, br2d, r2d, mirrorX, mirrorY);
                            }
                        }
                    }
                    break;
                case CanvasSelectionBoundingBoxModel.DONE_MODE:
                    // The ghost box leaves the pane, and the area it covered is repainted before
                    // the symbols are updated.
                    boundingBoxGhost = canvas.getSelectionBoundingBoxGhostRenderer();
                    canvas.getLayeredPane().remove(boundingBoxGhost);
                    canvas.repaint(boundingBoxGhost.getBounds());

                    if (n > 0) {
                        for (int i = 0; i < n; i++) {

                            symbol = symbols[i];

                            // unhighlight the symbol
                            if (highlightModel.isHighlighted(symbol)) {
                                // clearHighlight drops the whole highlight, not just this
                                // symbol's, whenever any selected symbol is highlighted.
                                highlightModel.clearHighlight();
                            }

                            // update the symbol bounds
                            mediator = canvas.getSymbolMediator(symbol);
                            renderer = canvas.getSymbolRenderer(symbol);
                            if (mediator != null && renderer != null) {
                                // The mediator maps the symbol from br2d to r2d with the mirror
                                // flags and then reconfigures its renderer. A symbol without a
                                // mediator or a renderer is left unchanged.
                                mediator.updateCanvasSymbolBounds(canvas, symbol, br2d, r2d, mirrorX, mirrorY);
                                mediator.prepareCanvasSymbolRenderer(canvas, symbol, renderer);
                            }
                        }
                    }

                    // remove the ghost images from the layered pane
                    // but select again the symbol
                    if (n > 0) {
                        // Ghosts are removed in a second pass, after every symbol has been
                        // updated. Symbols that are still selected get their selection view back
                        // through select.
                        for (int i = 0; i < n; i++) {
                            symbol = symbols[i];
                            removeGhost(symbol);
                            if (selectionModel.isSelected(symbol)) {
                                select(symbol);
                            }
                        }
                    }

                    // now update the corresponding bounding box
                    if (!r2d.isEmpty()) {
                        // The box is recomputed from the mediators' bounding boxes after the
                        // update rather than copied from r2d.
                        computeBoundingBoxRectangle(symbols);
                        boundingBoxView = canvas.layoutSelectionBoundingBox(boundingBoxRectangle);
                        boundingBoxView.setVisible(true);
                    }
                    break;
                case CanvasSelectionBoundingBoxModel.SELECTION_MODE:
                    // An empty rectangle adds nothing. Adding a component that is already in the
                    // pane moves it instead of duplicating it, so repeated SELECTION events keep a
                    // single box view.
                    if (!r2d.isEmpty()) {
                        boundingBoxView = canvas.layoutSelectionBoundingBox(r2d);
                        canvas.getLayeredPane().add(boundingBoxView, Canvas.BOUNDING_BOX_LAYER);
                    }
                    break;
            }
        }

    }

    class CanvasSelectionShapingBoxHandler implements CanvasSelectionShapingBoxListener {

        /**
         * Follows the same mode flow as the bounding box handler, but with shapes. bs is the base
         * shape and s the current one; the bounds of each serve only for the emptiness checks.
         */
        public void selectionShapingBoxChanged(CanvasSelectionShapingBoxEvent event) {

            Shape s = event.getShape();
            Shape bs = event.getBaseShape();
            // A shape whose bounds have zero width or height counts as empty here.
            Rectangle2D r2d = s.getBounds2D();
            Rectangle2D br2d = bs.getBounds2D();
            int mode = event.getMode();

            Component shapingBoxView;
            Component shapingBoxGhost;
            Component renderer;
            CanvasSymbolMediator mediator;
            Object symbol;

            CanvasHighlightModel highlightModel = getHighlightModel();
            CanvasSelectionModel selectionModel = getSelectionModel();
            Object[] symbols = selectionModel.getSelection();

            int n = symbols.length;

            switch (mode) {
                case CanvasSelectionShapingBoxModel.GHOST_ARMED_MODE:
                    shapingBoxView = canvas.getSelectionShapingBoxRenderer();
                    shapingBoxView.setVisible(false);
                    if (!br2d.isEmpty()) {
                        shapingBoxGhost = canvas.layoutSelectionShapingBoxGhost(s);
                        canvas.getLayeredPane().add(shapingBoxGhost, Canvas.GHOST_LAYER);
                    }
                    break;
                case CanvasSelectionShapingBoxModel.GHOST_STARTED_MODE:
                    if (!br2d.isEmpty() && n > 0) {
                        for (int i = 0; i < n; i++) {
                            symbol = symbols[i];
                            if (selectionModel.isSelected(symbol)) {
                                unselect(symbol);
                            }
                            // asMaster is true for each selected symbol; composite children
                            // reached by recursion get false.
                            paintGhost(symbol, true, bs, s, true);
                        }
                    }
                    break;
                case CanvasSelectionShapingBoxModel.GHOST_MODE:
                    if (!br2d.isEmpty()) {
                        shapingBoxGhost = canvas.layoutSelectionShapingBoxGhost(s);
                        if (n > 0) {
                            for (int i = 0; i < n; i++) {
                                symbol = symbols[i];
                                // Unlike the bounding box path, GHOST mode passes addToLayer true,
                                // so each ghost is added again on every update. A component
                                // already in the pane is moved rather than duplicated.
                                paintGhost(symbol, true, bs, s, true);
                            }
                        }
                    }
                    break;
                case CanvasSelectionShapingBoxModel.DONE_MODE:
                    shapingBoxGhost = canvas.getSelectionShapingBoxGhostRenderer();
                    canvas.getLayeredPane().remove(shapingBoxGhost);
                    canvas.repaint(shapingBoxGhost.getBounds());

                    if (n > 0) {
                        for (int i = 0; i < n; i++) {

                            symbol = symbols[i];

                            // unhighlight the symbol
                            if (highlightModel.isHighlighted(symbol)) {
                                highlightModel.clearHighlight();
                            }

                            // update the symbol shape
                            mediator = canvas.getSymbolMediator(symbol);
                            renderer = canvas.getSymbolRenderer(symbol);
                            if (mediator != null && renderer != null) {
                                // The mediator applies the change from the base shape to the
                                // current shape and then reconfigures the renderer.
                                mediator.updateCanvasSymbolShape(canvas, symbol, bs, s);
                                mediator.prepareCanvasSymbolRenderer(canvas, symbol, renderer);
                            }
                        }
                    }

                    // remove the ghost images from the layered pane
                    // but select again the symbol
                    if (n > 0) {
                        for (int i = 0; i < n; i++) {
                            symbol = symbols[i];
                            removeGhost(symbol);
                            if (selectionModel.isSelected(symbol)) {
                                select(symbol);
                            }
                        }
                    }

                    // now update the corresponding shaping box
                    if (!r2d.isEmpty()) {
                        // If no selected symbol yields a shape, shapingBox is null when it is
                        // passed to layout.
                        computeShapingBox(symbols);
                        shapingBoxView = canvas.layoutSelectionShapingBox(shapingBox);
                        shapingBoxView.setVisible(true);
                    }
                    break;
                case CanvasSelectionShapingBoxModel.SELECTION_MODE:
                    if (!r2d.isEmpty()) {
                        shapingBoxView = canvas.layoutSelectionShapingBox(s);
                        // The shaping box view shares BOUNDING_BOX_LAYER with the bounding box
                        // view.
                        canvas.getLayeredPane().add(shapingBoxView, Canvas.BOUNDING_BOX_LAYER);
                    }
                    break;
            }
        }

    }

    class CanvasGridHandler implements CanvasGridListener {

        /**
         * Visibility changes add or remove the grid view directly.
         */
        public void visibleStateChanged(CanvasGridEvent event) {
            boolean visible = event.getVisibleState();
            if (visible) {
                drawGrid();
            } else {
                hideGrid();
            }
        }

        public void horizontalSpacingChanged(CanvasGridEvent event) {
            event.getSpacing();
            getGridModel();
            // Spacing changes go through updateGrid, which lays the grid out again when it is
            // visible and removes it otherwise.
            updateGrid();
        }

        public void verticalSpacingChanged(CanvasGridEvent event) {
            event.getSpacing();
            updateGrid();
        }
    }


    /**
     * A symbol whose layout returns no view is skipped, and so are its children. In JLayeredPane,
     * index 0 is the front of a layer, so each new symbol view goes in front of the earlier ones;
     * adding A and then B leaves B in front. Children are added after their composite and so sit
     * in front of it.
     */
    private void addSymbols(Object[] symbols) {
        for (int i = 0; i < symbols.length; i++) {
            Object symbol = symbols[i];
            Component symbolView = canvas.layoutSymbol(symbol);

            if (symbolView != null) {
                symbolTable.put(symbolView, symbol);
                symbolView.addMouseListener(canvasController);
                symbolView.addMouseMotionListener(canvasController);
                symbolView.addKeyListener(canvasController);
                canvas.getLayeredPane().add(symbolView, Canvas.BOTTOM_SYMBOL_LAYER, 0);

                Component selectionView = canvas.getSelectionRenderer(symbol);

                if (selectionView != null) {
                    selectionTable.put(selectionView, symbol);
                    // Selection views start hidden and are added at index -1, the back of
                    // SELECTION_LAYER; select only has to show them.
                    selectionView.setVisible(false);
                    canvas.getLayeredPane().add(selectionView, Canvas.SELECTION_LAYER, -1);
                }

                // Composites recurse, so every nested symbol gets its own view, its own table
                // entry and the controller.
                if (symbol instanceof CompositeSymbol) {
                    Object[] symbolChildren = ((CompositeSymbol) symbol).getSymbols();
                    addSymbols(symbolChildren);
                }
            }
        }
    }

    /**
     * Children are removed before their parent. The canvas's symbol, selection and highlight
     * renderer entries are set to null for each symbol, and a single repaint follows the whole
     * batch.
     */
    private void removeSymbols(Object[] symbols) {

        CanvasSelectionModel selectionModel = getSelectionModel();
        CanvasHighlightModel highlightModel = getHighlightModel();

        for (int i = 0; i < symbols.length; i++) {

            Object symbol = symbols[i];

            // Clears the entire selection, not just this symbol; for example, removing 1 of 3
            // selected symbols leaves nothing selected. The highlight is treated the same way
            // below.
            if (selectionModel.isSelected(symbol)) {
                selectionModel.clearSelection();
            }

            if (highlightModel.isHighlighted(symbol)) {
                highlightModel.clearHighlight();
            }

            if (symbol instanceof CompositeSymbol) {
                Object[] symbolChildren = ((CompositeSymbol) symbol).getSymbols();
                removeSymbols(symbolChildren);
            }

            // The symbol must have a symbol renderer here, since the result is used without a null
            // check.
            Component symbolView = canvas.getSymbolRenderer(symbol);
            symbolView.removeMouseListener(canvasController);
            symbolView.removeMouseMotionListener(canvasController);
            symbolView.removeKeyListener(canvasController);
            symbolTable.remove(symbolView);
            canvas.getLayeredPane().remove(symbolView);
            canvas.setSymbolRenderer(symbol, (Component) null);

            Component selectionView = canvas.getSelectionRenderer(symbol);

            if (selectionView != null) {
                selectionTable.remove(selectionView);
                canvas.getLayeredPane().remove(selectionView);
                canvas.setSelectionRenderer(symbol, (Component) null);
            }

            canvas.setHighlightRenderer(symbol, (Component) null);
        }
        canvas.repaint();
    }

    /**
     * Only lays the given symbols out again. It adds no table entries or listeners, and composite
     * children are not visited.
     */
    private void relayoutSymbols(Object[] symbols) {
        for (int i = 0; i < symbols.length; i++) {
            Object symbol = symbols[i];
            canvas.layoutSymbol(symbol);
        }
    }

    /**
     * Takes the box view off the layered pane and repaints the area it covered, since removing a
     * component does not repaint its old area.
     */
    private void removeBoundingBoxView() {
        Component boundingBoxView = canvas.getSelectionBoundingBoxRenderer();
        canvas.getLayeredPane().remove(boundingBoxView);
        canvas.repaint(boundingBoxView.getBounds());
    }

    private void removeShapingBoxView() {
        Component shapingBoxView = canvas.getSelectionShapingBoxRenderer();
        canvas.getLayeredPane().remove(shapingBoxView);
        canvas.repaint(shapingBoxView.getBounds());
    }

    /**
     * The vertex view is the shaping box renderer, so this removes the same component that
     * removeShapingBoxView removes.
     */
    private void removeVertexView() {
        Component vertexView = canvas.getSelectionShapingBoxRenderer();
        canvas.getLayeredPane().remove(vertexView);
        canvas.repaint(vertexView.getBounds());
    }

    /**
     * For AcousticSpaceSymbol the symbol view itself is laid out again on both select and
     * unselect, so it is refreshed on every selection change; for other symbols only the selection
     * view changes.
     */
    private void select(Object symbol) {

        if (symbol instanceof AcousticSpaceSymbol) {
            canvas.layoutSymbol(symbol);
        }

        // The selection view was already added to SELECTION_LAYER by addSymbols, so laying it out
        // and showing it is enough.
        Component view = canvas.layoutSelection(symbol);

        if (view != null) {
            view.setVisible(true);
        }
    }

    private void unselect(Object symbol) {

        if (symbol instanceof AcousticSpaceSymbol) {
            canvas.layoutSymbol(symbol);
        }

        // Unselecting only hides the existing selection view; it is not laid out again.
        Component view = canvas.getSelectionRenderer(symbol);

        if (view != null) {
            view.setVisible(false);
        }
    }

    private void highlight(Object symbol) {
        // The view is added on every highlight; a view already in the pane is moved rather than
        // duplicated.
        Component view = canvas.layoutHighlight(symbol);
        if (view != null) {
            canvas.getLayeredPane().add(view, Canvas.HIGHLIGHT_LAYER);
        }
    }

    private void unhighlight(Object symbol) {
        // The view's bounds are repainted after removal so the highlight disappears from the
        // screen.
        Component view = canvas.getHighlightRenderer(symbol);
        if (view != null) {
            canvas.getLayeredPane().remove(view);
            canvas.repaint(view.getBounds());
        }
    }

    /**
     * Lays out the symbol's ghost, mapping it from br2d to r2d with mirroring. Composite children
     * get ghosts too only while canvas.isMoving() is true; otherwise only the top symbol is
     * ghosted. A null ghost view stops the symbol and its children.
     */
    private void paintGhost(Object symbol, boolean addToLayer, Rectangle2D br2d, Rectangle2D r2d, boolean mirrorX, boolean mirrorY) {

        // first layout the receiver
        Component view = canvas.layoutGhost(symbol, br2d, r2d, mirrorX, mirrorY);

        if (view != null) {

            // display the ghost of the receiver
            if (addToLayer) {
                canvas.getLayeredPane().add(view, Canvas.GHOST_LAYER);
            }

            if (!canvas.isMoving()) {
                return;
            }

            // this is a direct move --> the children must follow.

            if (symbol instanceof CompositeSymbol) {
                CompositeSymbol composite = (CompositeSymbol) symbol;
                Object[] symbols = composite.getSymbols();
                for (int i = 0; i < symbols.length; i++) {
                    Object child = symbols[i];
                    paintGhost(child, addToLayer, br2d, r2d, mirrorX, mirrorY);
                }
                return;
            }
        }

    }

    /**
     * Shape variant of paintGhost. Only the first call carries the caller's asMaster value;
     * children reached by recursion always get false.
     */
    private void paintGhost(Object symbol, boolean addToLayer, Shape bs, Shape s, boolean asMaster) {

        // first layout the receiver
        Component view = canvas.layoutGhost(symbol, bs, s, asMaster);

        if (view != null) {

            // display the ghost of the receiver
            if (addToLayer) {
                canvas.getLayeredPane().add(view, Canvas.GHOST_LAYER);
            }

            if (!canvas.isMoving()) {
                return;
            }

            // this is a direct move --> the children must follow.

            if (symbol instanceof CompositeSymbol) {
                CompositeSymbol composite = (CompositeSymbol) symbol;
                Object[] symbols = composite.getSymbols();
                for (int i = 0; i < symbols.length; i++) {
                    Object child = symbols[i];
                    paintGhost(child, addToLayer, bs, s, false);
                }
                return;
            }
        }

    }

    /**
     * Removes the ghost of the symbol and, recursively, of every descendant, whether or not a
     * descendant's ghost was ever added; removing a component that is not a child does nothing.
     */
    private void removeGhost(Object symbol) {
        Component renderer = canvas.getGhostRenderer(symbol);
        canvas.getLayeredPane().remove(renderer);
        if (symbol instanceof CompositeSymbol) {
            CompositeSymbol composite = (CompositeSymbol) symbol;
            Object[] symbols = composite.getSymbols();
            for (int i = 0; i < symbols.length; i++) {
                Object child = symbols[i];
                removeGhost(child);
            }
            return;
        }
    }

    /**
     * Requires a non-null grid model.
     */
    private void updateGrid() {
        CanvasGridModel gridModel = getGridModel();
        if (gridModel.isVisible()) {
            drawGrid();
        } else {
            hideGrid();
        }
    }

    /**
     * The grid view goes to the front of GRID_LAYER, at index 0.
     */
    private void drawGrid() {
        Component view = canvas.layoutGrid();
        canvas.getLayeredPane().add(view, Canvas.GRID_LAYER, 0);
    }

    /**
     * The canvas must already have a grid renderer, since its bounds are read without a null
     * check.
     */
    private void hideGrid() {
        Component view = canvas.getGridRenderer();
        canvas.getLayeredPane().remove(view);
        canvas.repaint(view.getBounds());
    }

    /**
     * Resets the rectangle to (0,0,0,0), so an empty selection, or one with no mediators, yields
     * an empty rectangle. Otherwise the result is the union of each mediator's bounding box.
     */
    private void computeBoundingBoxRectangle(Object[] symbols) {
        CanvasSymbolMediator mediator;
        Object symbol;

        boundingBoxRectangle.setRect(0, 0, 0, 0);
        int n = symbols.length;
        if (n > 0) {
            for (int i = 0; i < n; i++) {
                symbol = symbols[i];
                mediator = canvas.getSymbolMediator(symbol);
                if (mediator != null) {
                    addToBoundingBoxRectangle(mediator.getBoundingBox(canvas, symbol));
                }
            }
        }
    }

    /**
     * While the accumulated rectangle is empty, the next one replaces it instead of being unioned,
     * so the origin (0,0) is never pulled in. For example, (10,10,5,5) replaces the empty start,
     * then adding (30,20,10,10) gives (10,10,30,20). A zero-area first box leaves the accumulator
     * empty, so the next box replaces it and the zero-area box is dropped.
     */
    private void addToBoundingBoxRectangle(Rectangle2D r2d) {
        if (boundingBoxRectangle.isEmpty()) {
            boundingBoxRectangle.setRect(r2d);
        } else {
            boundingBoxRectangle.add(r2d);
        }
    }

    /**
     * Starts from null and appends each mediator's shaping shape, skipping null shapes. An empty
     * selection, or one where no mediator returns a shape, leaves shapingBox null.
     */
    private void computeShapingBox(Object[] symbols) {
        CanvasSymbolMediator mediator;
        Object symbol;

        shapingBox = null;
        int n = symbols.length;
        if (n > 0) {
            for (int i = 0; i < n; i++) {
                symbol = symbols[i];
                mediator = canvas.getSymbolMediator(symbol);
                if (mediator != null) {
                    addToShapingBox(mediator.getShapingBox(canvas, symbol));
                }
            }
        }
    }

    private void addToShapingBox(Shape shape) {

        if (shape == null) {
            return;
        }

        if (shapingBox == null) {
            // The first shape is copied into a new GeneralPath, so later appends never change the
            // mediator's own shape.
            shapingBox = new GeneralPath(shape);
        } else {
            // connect=false keeps each shape as a separate subpath, so the outlines of different
            // symbols are not joined by a line.
            shapingBox.append(shape, false);
        }
    }

    private void updateSelectionBox() {
        // Edition modes other than PICK, SHAPE and VERTEX have no selection box, so nothing
        // happens for them.
        switch (canvas.getEditionMode()) {
            case Canvas.PICK_EDITION_MODE:
                updateSelectionBoundingBox();
                break;
            case Canvas.SHAPE_EDITION_MODE:
                updateSelectionShapingBox();
                break;
            case Canvas.VERTEX_EDITION_MODE:
                updateSelectionShapingBox();
                break;
        }
    }

    /**
     * Takes the box view off the pane, sets handle visibility, computes the union rectangle and
     * pushes it to the box model according to the selection mode. ARMED_SELECTION_MODE always
     * sends GHOST_ARMED_MODE, even for an empty selection, while SELECTION_MODE sends the
     * rectangle or empties the box when nothing is selected. With any other selection mode the
     * model is left alone and the view stays off the pane.
     */
    private void updateSelectionBoundingBox() {

        CanvasSelectionModel selectionModel = getSelectionModel();

        Component boundingBoxView = canvas.getSelectionBoundingBoxRenderer();
        // The view is removed first, so it appears again only when the box handler receives a
        // SELECTION_MODE event with a non-empty rectangle.
        canvas.getLayeredPane().remove(boundingBoxView);
        canvas.repaint(boundingBoxView.getBounds());

        CanvasSelectionBoundingBoxModel selectionBoundingBoxModel = getSelectionBoundingBoxModel();
        Object[] symbols = selectionModel.getSelection();

        int n = symbols.length;

        // The model decides whether handles show for this selection, but only a
        // DefaultCanvasSelectionBoundingBoxRenderer is told; other renderers keep their own
        // setting.
        boolean handlesVisible = selectionBoundingBoxModel.getHandlesVisible(symbols);
        if (boundingBoxView instanceof DefaultCanvasSelectionBoundingBoxRenderer) {
            ((DefaultCanvasSelectionBoundingBoxRenderer) boundingBoxView).setHandlesVisible(handlesVisible);
        }

        computeBoundingBoxRectangle(symbols);

        int bbmode;
        switch (selectionModel.getMode()) {
            case CanvasSelectionModel.ARMED_SELECTION_MODE:
                bbmode = CanvasSelectionBoundingBoxModel.GHOST_ARMED_MODE;
                selectionBoundingBoxModel.setRectangle2D(boundingBoxRectangle, bbmode);
                break;
            case CanvasSelectionModel.SELECTION_MODE:
                bbmode = CanvasSelectionBoundingBoxModel.SELECTION_MODE;
                if (n > 0) {
                    selectionBoundingBoxModel.setRectangle2D(boundingBoxRectangle, bbmode);
                } else {
                    selectionBoundingBoxModel.emptySelectionBoundingBox();
                }
                break;
        }
    }

    /**
     * Same flow as updateSelectionBoundingBox, but with the combined shaping path. In
     * ARMED_SELECTION_MODE shapingBox is sent even when it is null.
     */
    private void updateSelectionShapingBox() {

        CanvasSelectionModel selectionModel = getSelectionModel();

        Component shapingBoxView = canvas.getSelectionShapingBoxRenderer();
        canvas.getLayeredPane().remove(shapingBoxView);
        canvas.repaint(shapingBoxView.getBounds());

        CanvasSelectionShapingBoxModel selectionShapingBoxModel = getSelectionShapingBoxModel();
        Object[] symbols = selectionModel.getSelection();

        int n = symbols.length;

        // Handle visibility reaches the renderer only when it is a
        // DefaultCanvasSelectionShapingBoxRenderer.
        boolean handlesVisible = selectionShapingBoxModel.getHandlesVisible(symbols);
        if (shapingBoxView instanceof DefaultCanvasSelectionShapingBoxRenderer) {
            ((DefaultCanvasSelectionShapingBoxRenderer) shapingBoxView).setHandlesVisible(handlesVisible);
        }

        computeShapingBox(symbols);

        int shapemode;
        switch (selectionModel.getMode()) {
            case CanvasSelectionModel.ARMED_SELECTION_MODE:
                shapemode = CanvasSelectionShapingBoxModel.GHOST_ARMED_MODE;
                selectionShapingBoxModel.setShape(shapingBox, shapemode);
                break;
            case CanvasSelectionModel.SELECTION_MODE:
                shapemode = CanvasSelectionShapingBoxModel.SELECTION_MODE;
                if (n > 0) {
                    selectionShapingBoxModel.setShape(shapingBox, shapemode);
                } else {
                    selectionShapingBoxModel.emptySelectionShapingBox();
                }
                break;
        }
    }

}
