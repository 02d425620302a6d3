/*
 * Builds and hands out the command objects for one site layout view: tool toggles that switch the
 * view's edition mode, zoom and fit commands that rescale the view, a grid visibility toggle, a
 * redraw command, other display and text toggles, and shape operations flagged undoable. The
 * constructor creates every command once and gives each the same view, and the getters return
 * those shared instances to whatever wires them into menus or toolbars. The zoom and redraw
 * commands hold a scroll pane that stays null until setScrollPane is called on each one, so that
 * call has to come before they run if the pane should be used. Each command does its work in doit,
 * and the undoable ones add udoit.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.command.StateCommand;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

public class SiteLayoutCommandSet
{
	// Constructors
	public SiteLayoutCommandSet(SiteLayoutView site_layout_view)
	{
		// Every command built below gets this same view reference, so all of them act on one view
		// and its state.
		siteLayoutView = site_layout_view;
		// Reading the model here means a null view fails at once with a NullPointerException, and
		// a model that is not a SiteLayoutModel throws a ClassCastException before any command
		// exists.
		siteLayoutModel = (SiteLayoutModel)(site_layout_view.getModel());
		// Tool toggles: each one, when switched on, puts the view into one edition mode. Because
		// they are all built here, none of the getters returns null once the constructor has
		// finished.
		pickToolStateCommand = new PickToolStateCommand(siteLayoutView);
		nodeToolStateCommand = new NodeToolStateCommand(siteLayoutView);
		vertexToolStateCommand = new VertexToolStateCommand(siteLayoutView);
		knifeToolStateCommand = new KnifeToolStateCommand(siteLayoutView);
		handToolStateCommand = new HandToolStateCommand(siteLayoutView);
		zoomToolStateCommand = new ZoomToolStateCommand(siteLayoutView);
		rectangleToolStateCommand = new RectangleToolStateCommand(siteLayoutView);
		ellipseToolStateCommand = new EllipseToolStateCommand(siteLayoutView);
		polygonToolStateCommand = new PolygonToolStateCommand(siteLayoutView);
		textToolStateCommand = new TextToolStateCommand(siteLayoutView);

		// The zoom commands start with no scroll pane. Callers must call setScrollPane on each of
		// these five separately, since they share a base class but not a pane.
		zoomInCommand = new ZoomInCommand(siteLayoutView);
		zoomOutCommand = new ZoomOutCommand(siteLayoutView);
		zoomFitAllCommand = new ZoomFitAllCommand(siteLayoutView);
		zoomFitWidthCommand = new ZoomFitWidthCommand(siteLayoutView);
		zoomFitHeightCommand = new ZoomFitHeightCommand(siteLayoutView);

		// The text style toggles are built in the order underline, italic, bold, which differs
		// from the getter and field order. Order has no effect because each is independent.
		setTextUnderlineStateCommand = new SetTextUnderlineStateCommand(siteLayoutView);
		setTextItalicStateCommand = new SetTextItalicStateCommand(siteLayoutView);
		setTextBoldStateCommand = new SetTextBoldStateCommand(siteLayoutView);

		// These four are the only commands in the set flagged undoable, and each pairs its doit
		// with a udoit.
		trimShapeCommand = new TrimShapeCommand(siteLayoutView);
		weldShapeCommand = new WeldShapeCommand(siteLayoutView);
		intersectShapeCommand = new IntersectShapeCommand(siteLayoutView);
		convertShapeToCurveCommand = new ConvertShapeToCurveCommand(siteLayoutView);

		// The redraw command keeps its own scroll pane field, separate from the zoom commands, so
		// it needs its own setScrollPane call.
		redrawLayoutCommand = new RedrawLayoutCommand(siteLayoutView);

		// The grid setup command is a one-shot AbstractCommand. The grid and dimension entries
		// after it are two-state StateCommands.
		setupGridCommand = new SetupGridCommand(siteLayoutView);
		showGridStateCommand = new ShowGridStateCommand(siteLayoutView);
		showDimensionsStateCommand = new ShowDimensionsStateCommand(siteLayoutView);

		showGuidesStateCommand = new ShowGuidesStateCommand(siteLayoutView);
		showRulersStateCommand = new ShowRulersStateCommand(siteLayoutView);
		snapToGridStateCommand = new SnapToGridStateCommand(siteLayoutView);
		snapToGuidesStateCommand = new SnapToGuidesStateCommand(siteLayoutView);
	}

	/**
	 * The getters return the instances created in the constructor, never new ones, so every caller
	 * holding a given command drives the same object.
	 */
	public PickToolStateCommand getPickToolStateCommand() { return pickToolStateCommand; }
	public NodeToolStateCommand getNodeToolStateCommand() { return nodeToolStateCommand; }
	public VertexToolStateCommand getVertexToolStateCommand() { return vertexToolStateCommand; }
	public KnifeToolStateCommand getKnifeToolStateCommand() { return knifeToolStateCommand; }
	public HandToolStateCommand getHandToolStateCommand() { return handToolStateCommand; }
	public ZoomToolStateCommand getZoomToolStateCommand() { return zoomToolStateCommand; }
	public RectangleToolStateCommand getRectangleToolStateCommand() { return rectangleToolStateCommand; }
	public EllipseToolStateCommand getEllipseToolStateCommand() { return ellipseToolStateCommand; }
	public PolygonToolStateCommand getPolygonToolStateCommand() { return polygonToolStateCommand; }
	public TextToolStateCommand getTextToolStateCommand() { return textToolStateCommand; }

	/**
	 * Zoom getters hand back the same objects whose scroll pane must be set; setting it on the
	 * returned instance is what the zoom doit methods later read.
	 */
	public ZoomInCommand getZoomInCommand() { return zoomInCommand; }
	public ZoomOutCommand getZoomOutCommand() { return zoomOutCommand; }
	public ZoomFitAllCommand getZoomFitAllCommand() { return zoomFitAllCommand; }
	public ZoomFitWidthCommand getZoomFitWidthCommand() { return zoomFitWidthCommand; }
	public ZoomFitHeightCommand getZoomFitHeightCommand() { return zoomFitHeightCommand; }

	public RedrawLayoutCommand getRedrawLayoutCommand() { return redrawLayoutCommand; }

	public SetupGridCommand getSetupGridCommand() { return setupGridCommand; }
	public ShowGridStateCommand getShowGridStateCommand() { return showGridStateCommand; }
	public ShowDimensionsStateCommand getShowDimensionsStateCommand() { return showDimensionsStateCommand; }

	public ShowGuidesStateCommand getShowGuidesStateCommand() { return showGuidesStateCommand; }
	public ShowRulersStateCommand getShowRulersStateCommand() { return showRulersStateCommand; }
	public SnapToGridStateCommand getSnapToGridStateCommand() { return snapToGridStateCommand; }
	public SnapToGuidesStateCommand getSnapToGuidesStateCommand() { return snapToGuidesStateCommand; }

	public TrimShapeCommand getTrimShapeCommand() { return trimShapeCommand; }
	public WeldShapeCommand getWeldShapeCommand() { return weldShapeCommand; }
	public IntersectShapeCommand getIntersectShapeCommand() { return intersectShapeCommand; }
	public ConvertShapeToCurveCommand getConvertShapeToCurveCommand() { return convertShapeToCurveCommand; }

	public SetTextUnderlineStateCommand getSetTextUnderlineStateCommand() { return setTextUnderlineStateCommand; }
	public SetTextBoldStateCommand getSetTextBoldStateCommand() { return setTextBoldStateCommand; }
	public SetTextItalicStateCommand getSetTextItalicStateCommand() { return setTextItalicStateCommand; }

	/**
	 * Each field starts null and is assigned in the constructor, so they are null only while
	 * construction is under way.
	 */
	protected PickToolStateCommand pickToolStateCommand = null;
	protected NodeToolStateCommand nodeToolStateCommand = null;
	protected VertexToolStateCommand vertexToolStateCommand = null;
	protected KnifeToolStateCommand knifeToolStateCommand = null;
	protected HandToolStateCommand handToolStateCommand = null;
	protected ZoomToolStateCommand zoomToolStateCommand= null;
	protected RectangleToolStateCommand rectangleToolStateCommand= null;
	protected EllipseToolStateCommand ellipseToolStateCommand= null;
	protected PolygonToolStateCommand polygonToolStateCommand= null;
	protected TextToolStateCommand textToolStateCommand = null;

	protected ZoomInCommand zoomInCommand = null;
	protected ZoomOutCommand zoomOutCommand = null;
	protected ZoomFitAllCommand zoomFitAllCommand = null;
	protected ZoomFitWidthCommand zoomFitWidthCommand = null;
	protected ZoomFitHeightCommand zoomFitHeightCommand = null;

	protected RedrawLayoutCommand redrawLayoutCommand = null;

	protected SetupGridCommand setupGridCommand = null;
	protected ShowGridStateCommand showGridStateCommand = null;
	protected ShowDimensionsStateCommand showDimensionsStateCommand = null;

	protected ShowGuidesStateCommand showGuidesStateCommand = null;
	protected ShowRulersStateCommand showRulersStateCommand = null;
	protected SnapToGridStateCommand snapToGridStateCommand = null;
	protected SnapToGuidesStateCommand snapToGuidesStateCommand = null;

	protected TrimShapeCommand trimShapeCommand = null;
	protected WeldShapeCommand weldShapeCommand = null;
	protected IntersectShapeCommand intersectShapeCommand = null;
	protected ConvertShapeToCurveCommand convertShapeToCurveCommand = null;

	protected SetTextUnderlineStateCommand setTextUnderlineStateCommand = null;
	protected SetTextBoldStateCommand setTextBoldStateCommand = null;
	protected SetTextItalicStateCommand setTextItalicStateCommand = null;

	/**
	 * siteLayoutView is the constructor argument, and siteLayoutModel is that view's model after
	 * the cast.
	 */
	protected SiteLayoutView siteLayoutView = null;
	protected SiteLayoutModel siteLayoutModel = null;

	/**
	 * Toggle that selects the pick tool; StateCommand calls doit with the new boolean state.
	 */
	public static class PickToolStateCommand extends StateCommand
	{
		public PickToolStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.pickToolStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		/**
		 * Only the switch-on case acts. When the toggle goes false nothing is reset, so leaving a
		 * tool depends on another tool command being switched on and setting its own mode.
		 */
		protected void doit(boolean state)
		{
			if (state) siteLayoutView.setEditionMode(SiteLayoutView.PICK_EDITION_MODE);
		}

		/**
		 * Each static nested command keeps its own view reference, because a static class cannot
		 * reach the enclosing set's siteLayoutView field.
		 */
		private SiteLayoutView siteLayoutView = null;
	}

	public static class NodeToolStateCommand extends StateCommand
	{
		public NodeToolStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.nodeToolStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			// On switch-on this maps to SiteLayoutView.SHAPE_EDITION_MODE.
			if (state) siteLayoutView.setEditionMode(SiteLayoutView.SHAPE_EDITION_MODE);
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	public static class VertexToolStateCommand extends StateCommand
	{
		public VertexToolStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.vertexToolStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			// Same switch-on pattern, selecting VERTEX_EDITION_MODE.
			if (state) siteLayoutView.setEditionMode(SiteLayoutView.VERTEX_EDITION_MODE);
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	public static class KnifeToolStateCommand extends StateCommand
	{
		public KnifeToolStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.knifeToolStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			// Same switch-on pattern, selecting KNIFE_EDITION_MODE.
			if (state) siteLayoutView.setEditionMode(SiteLayoutView.KNIFE_EDITION_MODE);
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	public static class HandToolStateCommand extends StateCommand
	{
		public HandToolStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.handToolStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			// Maps to PAN_EDITION_MODE on switch-on. Like the pick tool, its doit does nothing
			// else.
			if (state) siteLayoutView.setEditionMode(SiteLayoutView.PAN_EDITION_MODE);
		}

		private SiteLayoutView siteLayoutView = null;
	}

	public static class ZoomToolStateCommand extends StateCommand
	{
		public ZoomToolStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.zoomToolStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			// Switch-on selects ZOOM_EDITION_MODE. This tool toggle is separate from the five zoom
			// commands below, which rescale the view directly.
			if (state) siteLayoutView.setEditionMode(SiteLayoutView.ZOOM_EDITION_MODE);
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	public static class RectangleToolStateCommand extends StateCommand
	{
		public RectangleToolStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.rectangleToolStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			// Switch-on selects RECTANGLE_EDITION_MODE.
			if (state) siteLayoutView.setEditionMode(SiteLayoutView.RECTANGLE_EDITION_MODE);
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	public static class EllipseToolStateCommand extends StateCommand
	{
		public EllipseToolStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.ellipseToolStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			// Switch-on selects ELLIPSE_EDITION_MODE.
			if (state) siteLayoutView.setEditionMode(SiteLayoutView.ELLIPSE_EDITION_MODE);
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	public static class PolygonToolStateCommand extends StateCommand
	{
		public PolygonToolStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.polygonToolStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			// Switch-on selects POLYGON_EDITION_MODE.
			if (state) siteLayoutView.setEditionMode(SiteLayoutView.POLYGON_EDITION_MODE);
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	public static class TextToolStateCommand extends StateCommand
	{
		public TextToolStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.textToolStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			// Switch-on selects TEXT_EDITION_MODE.
			if (state) siteLayoutView.setEditionMode(SiteLayoutView.TEXT_EDITION_MODE);
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	/**
	 * Shared base for the five zoom commands. It holds the view and an optional scroll pane, and
	 * each subclass passes that pane straight to the view's zoom methods.
	 */
	public static abstract class AbstractZoomCommand extends AbstractCommand
	{
		public AbstractZoomCommand(String resource_id,SiteLayoutView site_layout_view)
		{
			super(resource_id,true);
			siteLayoutView = site_layout_view;
		}

		/**
		 * Overwrites any earlier pane without checks, so passing null puts the command back to its
		 * initial state.
		 */
		public void setScrollPane(JScrollPane s_pane) { scrollPane = s_pane; }

		protected JScrollPane scrollPane = null;
		/**
		 * Protected, unlike the private view fields of the other commands, so the zoom subclasses
		 * can read it directly in doit.
		 */
		protected SiteLayoutView siteLayoutView = null;
	}

	public static class ZoomInCommand extends AbstractZoomCommand
	{
		public ZoomInCommand(SiteLayoutView _site_layout_view)
		{
			super("sitelayout.commandSet.zoomInCommandName",_site_layout_view);
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		/**
		 * The cell argument is ignored. The factor 1.1 goes to the view along with whatever scroll
		 * pane is set, which may still be null.
		 */
		protected void doit(Object cell) { siteLayoutView.updateView(1.1,scrollPane); }
	}

	public static class ZoomOutCommand extends AbstractZoomCommand
	{
		public ZoomOutCommand(SiteLayoutView _site_layout_view)
		{
			super("sitelayout.commandSet.zoomOutCommandName",_site_layout_view);
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		/**
		 * 10.0/11.0 (about 0.909) is the exact reciprocal of the zoom-in factor: 1.1 × 10/11 =
		 * 1.0, so one zoom in followed by one zoom out returns to the starting scale. A factor of
		 * 0.9 would drift to 0.99 after each pair.
		 */
		protected void doit(Object cell) { siteLayoutView.updateView(10.0/11.0,scrollPane); }
	}

	public static class ZoomFitAllCommand extends AbstractZoomCommand
	{
		public ZoomFitAllCommand(SiteLayoutView _site_layout_view)
		{
			super("sitelayout.commandSet.zoomFitAllCommandName",_site_layout_view);
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		/**
		 * The three fit commands differ only in the first argument to updateViewToFit: 0 here, 1
		 * in ZoomFitWidthCommand and 2 in ZoomFitHeightCommand. The second argument is null in all
		 * three.
		 */
		protected void doit(Object cell) { siteLayoutView.updateViewToFit(0,null,scrollPane); }
	}

	public static class ZoomFitWidthCommand extends AbstractZoomCommand
	{
		public ZoomFitWidthCommand(SiteLayoutView _site_layout_view)
		{
			super("sitelayout.commandSet.zoomFitWidthCommandName",_site_layout_view);
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		/**
		 * Same call as the other fit commands with first argument 1; the scroll pane is passed as
		 * set, possibly null.
		 */
		protected void doit(Object cell) { siteLayoutView.updateViewToFit(1,null,scrollPane); }
	}

	public static class ZoomFitHeightCommand extends AbstractZoomCommand
	{
		public ZoomFitHeightCommand(SiteLayoutView _site_layout_view)
		{
			super("sitelayout.commandSet.zoomFitHeightCommandName",_site_layout_view);
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		/**
		 * Same call with first argument 2; everything else matches the other fit commands.
		 */
		protected void doit(Object cell) { siteLayoutView.updateViewToFit(2,null,scrollPane); }
	}

	public static class ShowGridStateCommand extends StateCommand
	{
		public ShowGridStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.showGridStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		/**
		 * Unlike the tool toggles, both states are forwarded: the toggle's boolean goes straight
		 * to the grid model's setVisible. getGridModel must return a non-null model here.
		 */
		protected void doit(boolean state)
		{
			siteLayoutView.getGridModel().setVisible(state);
		}

		private SiteLayoutView siteLayoutView = null;
	}

	public static class ShowDimensionsStateCommand extends StateCommand
	{
		public ShowDimensionsStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.showDimensionsStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	/**
	 * A one-shot command rather than a toggle, so its doit takes an Object argument, which it
	 * ignores.
	 */
	public static class RedrawLayoutCommand extends AbstractCommand
	{
		public RedrawLayoutCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.redrawLayoutCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(Object cell)
		{
			// repaint queues a redraw of the view. revalidate then marks the scroll pane for a new
			// layout pass, which matters when the view's preferred size has changed, for example
			// after a zoom.
			siteLayoutView.repaint();
			// Because of the null check, the command still repaints when no scroll pane was ever
			// set.
			if (scrollPane != null) scrollPane.revalidate();
		}

		/**
		 * Independent of the zoom commands' setScrollPane; setting one leaves the others
		 * unchanged.
		 */
		public void setScrollPane(JScrollPane s_pane) { scrollPane = s_pane; }

		private JScrollPane scrollPane = null;
		private SiteLayoutView siteLayoutView = null;
	}

	/**
	 * One-shot command, flagged not undoable like the view commands around it.
	 */
	public static class SetupGridCommand extends AbstractCommand
	{
		public SetupGridCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.setupGridCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(Object cell)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	/**
	 * Toggle flagged not undoable, monitored and document specific, the same flags as the grid
	 * toggle.
	 */
	public static class ShowGuidesStateCommand extends StateCommand
	{
		public ShowGuidesStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.showGuidesStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	/**
	 * Same toggle setup as the guides command, with its own resource key.
	 */
	public static class ShowRulersStateCommand extends StateCommand
	{
		public ShowRulersStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.showRulersStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	/**
	 * Same toggle setup, keyed to snapping to the grid.
	 */
	public static class SnapToGridStateCommand extends StateCommand
	{
		public SnapToGridStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.snapToGridStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	/**
	 * Same toggle setup, keyed to snapping to guides.
	 */
	public static class SnapToGuidesStateCommand extends StateCommand
	{
		public SnapToGuidesStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.snapToGuidesStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}


	/**
	 * Text style toggle flagged not undoable, unlike the shape operations further down.
	 */
	public static class SetTextUnderlineStateCommand extends StateCommand
	{
		public SetTextUnderlineStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.setTextUnderlineStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}


	/**
	 * Same setup as the underline toggle, keyed to bold.
	 */
	public static class SetTextBoldStateCommand extends StateCommand
	{
		public SetTextBoldStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.setTextBoldStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}


	/**
	 * Same setup as the underline toggle, keyed to italic.
	 */
	public static class SetTextItalicStateCommand extends StateCommand
	{
		public SetTextItalicStateCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.setTextItalicStateCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(boolean state)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}


	/**
	 * Flagged undoable, so besides doit it defines udoit, which receives its own undo_args object.
	 */
	public static class TrimShapeCommand extends AbstractCommand
	{
		public TrimShapeCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.trimShapeCommandName",true);
			siteLayoutView = site_layout_view;
			// The true flag here is what separates the shape commands from every view and toggle
			// command in this set.
			setUndoable(true);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(Object args)
		{
			postNotImplementedDialog();
		}

		protected void udoit(Object undo_args)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}


	/**
	 * Same undoable setup as the trim command.
	 */
	public static class WeldShapeCommand extends AbstractCommand
	{
		public WeldShapeCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.weldShapeCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(true);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(Object args)
		{
			postNotImplementedDialog();
		}

		protected void udoit(Object undo_args)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}


	/**
	 * Same undoable setup as the trim command.
	 */
	public static class IntersectShapeCommand extends AbstractCommand
	{
		public IntersectShapeCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.IntersectShapeCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(true);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(Object args)
		{
			postNotImplementedDialog();
		}

		protected void udoit(Object undo_args)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}


	/**
	 * Same undoable setup as the trim command.
	 */
	public static class ConvertShapeToCurveCommand extends AbstractCommand
	{
		public ConvertShapeToCurveCommand(SiteLayoutView site_layout_view)
		{
			super("sitelayout.commandSet.ConvertShapeToCurveCommandName",true);
			siteLayoutView = site_layout_view;
			setUndoable(true);
			setMonitored(true);
			setDocumentSpecific(true);
		}

		protected void doit(Object args)
		{
			postNotImplementedDialog();
		}

		protected void udoit(Object undo_args)
		{
			postNotImplementedDialog();
		}

		private SiteLayoutView siteLayoutView = null;
	}

	/**
	 * Static, so every nested command can call it without an enclosing instance. The null parent
	 * makes JOptionPane use a default frame, and the modal dialog blocks the calling thread until
	 * it is dismissed.
	 */
	protected static void postNotImplementedDialog()
	{
		String message = new String("This feature is not yet implemented.");
		JOptionPane.showMessageDialog(null,message,"Not yet implemented",JOptionPane.INFORMATION_MESSAGE);
	}
}
