/*
 * Builds the Swing view of an audio block diagram on top of ExpandableGraph. The constructor maps
 * node classes to factories that build renderer components, maps node classes to anchorers that
 * decide where edge ends attach, and picks each edge's colour and stroke from its connection type.
 * Node classes are resolved once through loadClass and cached in static fields shared by every
 * view. Amplifiers are the most involved node: AmplifierRenderer lays out a labelled box of input
 * and output rows and computes per-channel anchor offsets when it is built, and AmplifierAnchorer
 * fetches that renderer from the graph to place edge ends on the matching row. Selection is
 * switched off, and automatic layout is turned on after every factory and anchorer is registered.
 */
package com.tellalin.pro.blockdiagram;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.ui.graph.graph2d.Anchorer;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphEdgeRendererFactory;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphLayoutManager;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphNodeRendererFactory;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphSelectionModel;
import com.tellalin.pro.ui.graph.graph2d.EdgeRenderer;
import com.tellalin.pro.ui.graph.graph2d.ExpandableGraph;
import com.tellalin.pro.ui.graph.graph2d.Graph2D;
import com.tellalin.pro.ui.graph.graph2d.GraphEdgeRendererFactory;
import com.tellalin.pro.ui.graph.graph2d.GraphNodeRendererFactory;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class BlockDiagramGraphView extends ExpandableGraph {

  public static final Color EXTRA_LIGHT_GRAY = new Color(230, 230, 230);
  /**
   * Grays used by the icon classes: secondary1 for outlines, secondary2 for the speaker body and
   * gradient end, secondary3 for the bass box fill.
   */
  static final Color secondary1 = new Color(102, 102, 102);
  static final Color secondary2 = new Color(153, 153, 153);
  private static final Color secondary3 = new Color(204, 204, 204);

  /**
   * Colours and label font read by AmplifierRenderer; the font drives its preferred size, its row
   * spacing and therefore its anchor offsets.
   */
  private Color ampOutlineColor = new Color(92, 153, 117);
  private Color ampFillColor = new Color(178, 204, 178);
  private Font ampFont = new Font("sans-serif", Font.PLAIN, 10);
  /**
   * Resolved through the system class loader and held per view, so every SenseMicRenderer built by
   * this view shows the same icon instance.
   */
  private Icon micIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/graceland/images/MicrophoneI.png"));

  public BlockDiagramGraphView(BlockDiagramModel diagramModel) {
    // Only the model and a layout manager driven by BlockDiagramLayoutAlgorithm are passed in;
    // node renderers, edge renderers and anchorers are installed through the setters below.
    super(diagramModel, null,
        new DefaultGraphLayoutManager(new BlockDiagramLayoutAlgorithm(), true), null,
        null, null, null, null);
    // isSelectable answers false for every target, so nothing in this view can be selected.
    setSelectionModel(new DefaultGraphSelectionModel(){

      public boolean isSelectable(Object target)
      {
        return false;
      }
      
    });
    // Each registration pairs a node class with a factory that builds a new renderer component per
    // node; the class comes from its static cache and is loaded on first use.
    DefaultGraphNodeRendererFactory defaultNodeRenderer = new DefaultGraphNodeRendererFactory();
    defaultNodeRenderer.setNodeRendererFactory(splitterNodeClass == null ? (splitterNodeClass = loadClass("com.tellalin.pro.blockdiagram.SplitterNode")) : splitterNodeClass, new GraphNodeRendererFactory(){

      public Component createGraphNodeRendererComponent(Graph2D graph, Object node)
      {
        return new SplitterRenderer(BlockDiagramGraphView.this);
      }
      
    });
    defaultNodeRenderer.setNodeRendererFactory(spacerNodeClass == null ? (spacerNodeClass = loadClass("com.tellalin.pro.blockdiagram.SpacerNode")) : spacerNodeClass, new GraphNodeRendererFactory(){

      public Component createGraphNodeRendererComponent(Graph2D graph, Object node)
      {
        return new SpacerRenderer(BlockDiagramGraphView.this);
      }
      
    });
    defaultNodeRenderer.setNodeRendererFactory(speakerGroupClass == null ? (speakerGroupClass = loadClass("com.tellalin.pro.blockdiagram.SpeakerGroup")) : speakerGroupClass, new GraphNodeRendererFactory(){

      public Component createGraphNodeRendererComponent(Graph2D graph, Object node)
      {
        return new AreaRenderer(BlockDiagramGraphView.this, node);
      }
      
    });
    // The cast to Amplifier holds because this factory is keyed on the Amplifier class;
    // AmplifierAnchorer later depends on amplifier nodes being rendered by an AmplifierRenderer.
    defaultNodeRenderer.setNodeRendererFactory(amplifierClass == null ? (amplifierClass = loadClass("com.tellalin.pro.audio.device.Amplifier")) : amplifierClass, new GraphNodeRendererFactory(){

      public Component createGraphNodeRendererComponent(Graph2D graph, Object node)
      {
        return new AmplifierRenderer(BlockDiagramGraphView.this, (Amplifier) node);
      }
      
    });
    defaultNodeRenderer.setNodeRendererFactory(loudspeakerClass == null ? (loudspeakerClass = loadClass("com.tellalin.pro.audio.device.Loudspeaker")) : loudspeakerClass, new GraphNodeRendererFactory(){

      public Component createGraphNodeRendererComponent(Graph2D graph, Object node)
      {
        return new SpeakerRenderer(BlockDiagramGraphView.this, node);
      }
      
    });
    // ControlRenderer receives the node cast to ControlNode, matching the class this factory is
    // registered under.
    defaultNodeRenderer.setNodeRendererFactory(controlNodeClass == null ? (controlNodeClass = loadClass("com.tellalin.pro.blockdiagram.ControlNode")) : controlNodeClass, new GraphNodeRendererFactory(){

      public Component createGraphNodeRendererComponent(Graph2D graph, Object node)
      {
        return new ControlRenderer(BlockDiagramGraphView.this, (ControlNode) node);
      }
      
    });
    defaultNodeRenderer.setNodeRendererFactory(electronicControlClass == null ? (electronicControlClass = loadClass("com.tellalin.pro.audio.device.ElectronicControl")) : electronicControlClass, new GraphNodeRendererFactory(){

      public Component createGraphNodeRendererComponent(Graph2D graph, Object node)
      {
        // The node is not consulted, so every electronic control is drawn as the same
        // right-aligned microphone icon.
        return new SenseMicRenderer(BlockDiagramGraphView.this);
      }
      
    });
    // Installed only after all class mappings have been added to the factory.
    setNodeRendererFactory(defaultNodeRenderer);
    // Speaker groups use TreeAnchorer, and amplifiers use an anchorer that asks the amplifier's
    // own renderer for per-channel points.
    setAnchorer(speakerGroupClass == null ? (speakerGroupClass = loadClass("com.tellalin.pro.blockdiagram.SpeakerGroup")) : speakerGroupClass, new TreeAnchorer());
    setAnchorer(amplifierClass == null ? (amplifierClass = loadClass("com.tellalin.pro.audio.device.Amplifier")) : amplifierClass, new AmplifierAnchorer());
    // One BlockDiagramAnchorer instance is shared by loudspeakers, control nodes, electronic
    // sources and electronic controls.
    Anchorer bdAnchorer = new BlockDiagramAnchorer();
    setAnchorer(loudspeakerClass == null ? (loudspeakerClass = loadClass("com.tellalin.pro.audio.device.Loudspeaker")) : loudspeakerClass, bdAnchorer);
    setAnchorer(controlNodeClass == null ? (controlNodeClass = loadClass("com.tellalin.pro.blockdiagram.ControlNode")) : controlNodeClass, bdAnchorer);
    setAnchorer(electronicSourceClass == null ? (electronicSourceClass = loadClass("com.tellalin.pro.audio.device.ElectronicSource")) : electronicSourceClass, bdAnchorer);
    setAnchorer(electronicControlClass == null ? (electronicControlClass = loadClass("com.tellalin.pro.audio.device.ElectronicControl")) : electronicControlClass, bdAnchorer);
    // A spacer offers exactly one anchor, its rounded top-left corner, and ignores anchor and
    // detach, so edges routed through a spacer meet at a single fixed point of its 1x1 renderer.
    setAnchorer(spacerNodeClass == null ? (spacerNodeClass = loadClass("com.tellalin.pro.blockdiagram.SpacerNode")) : spacerNodeClass, new Anchorer(){

      public Point2D[] getAvailableAnchorPoints(Graph2D graph, Object edge, Object node, double x, double y, double width, double height, boolean isStart, Object anotherNode, double anotherX, double anotherY, double anotherWidth, double anotherHeight)
      {
        return new Point2D[] {new Point2D.Double(Math.round(x), Math.round(y))};
      }

      public void anchor(Graph2D graph, Object node, Object edge, Point2D anchorPoint)
      {
      }

      public void detach(Graph2D graph, Object node, Object edge, Point2D anchorPoint)
      {
      }
      
    });
    DefaultGraphEdgeRendererFactory defaultEdgeRenderer = new DefaultGraphEdgeRendererFactory();
    // Keyed on java.lang.Object, so this factory serves every edge; the cast below requires each
    // edge to be a BlockDiagramEdge.
    defaultEdgeRenderer.setEdgeRendererFactory(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass, new GraphEdgeRendererFactory(){

      public Component createGraphEdgeRendererComponent(Graph2D graph, Object edge)
      {
        BlockDiagramEdge bdEdge = (BlockDiagramEdge) edge;
        // Connection type 1 draws red, type 2 draws black with a 2-pixel stroke, and any other
        // value draws black with a null stroke.
        if (bdEdge.connectionType == 1)
        {
          return new EdgeRenderer(0, Color.red, null);
        }
        else if (bdEdge.connectionType == 2)
        {
          return new EdgeRenderer(0, Color.black, new BasicStroke(2));
        }
        else
        {
          return new EdgeRenderer(0, Color.black, null);
        }
      }
      
    });
    setEdgeRendererFactory(defaultEdgeRenderer);
    // Turned on only after every renderer factory and anchorer has been set.
    setAutoLayoutEnabled(true);
  }

  /**
   * Later getPreferredSize calls on existing amplifier renderers read this field, but their
   * component font and anchor offsets were fixed when they were built.
   */
  public void setAmplifierFont(Font font)
  {
    ampFont = font;
  }

  /**
   * Class objects cached across all views; each is filled by loadClass the first time it is needed
   * and reused afterwards.
   */
  static Class splitterNodeClass;
  static Class spacerNodeClass;
  static Class speakerGroupClass;
  static Class amplifierClass;
  static Class loudspeakerClass;
  static Class controlNodeClass;
  static Class electronicControlClass;
  static Class electronicSourceClass;
  static Class objectClass;

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing class surfaces as an Error
   * rather than a checked exception.
   */
  static Class loadClass(String cls)
  {
    try
    {
      return Class.forName(cls);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static class SenseMicRenderer extends JLabel
  {

    private final BlockDiagramGraphView view;

    SenseMicRenderer(BlockDiagramGraphView view)
    {
      this.view = view;
      setIcon(view.micIcon);
      setHorizontalAlignment(JLabel.RIGHT);
    }

  }

  /**
   * The ControlNode itself is passed to setIcon, so it must implement Icon; the text is the model
   * name of the node's control.
   */
  static class ControlRenderer extends JLabel
  {

    private final BlockDiagramGraphView view;

    ControlRenderer(BlockDiagramGraphView view, ControlNode node)
    {
      this.view = view;
      setIcon(node);
      setText(node.getControl().getModelName());
    }

  }

  /**
   * Draws a 15x20 loudspeaker: a cone polygon on the right with a small magnet rectangle on its
   * narrow left side.
   */
  class SpeakerIcon implements Icon
  {

    public int getIconWidth()
    {
      return 15;
    }

    public int getIconHeight()
    {
      return 20;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      Graphics2D g2d = (Graphics2D) g;
      // The antialiasing hint and the translation are both undone at the end, so the caller's
      // Graphics is left as it was found.
      Object previousAntiAliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.translate(x, y);
      final int height = 20;
      final int width = 15;
      final int pointCount = 4;
      final int[] xPoints = new int[pointCount];
      final int[] yPoints = new int[pointCount];
      // With height 20 and width 15, the cone runs through (5,6), (14,0), (14,19) and (5,13),
      // since 20/3 is 6 and 40/3 is 13 in integer division.
      xPoints[0] = 5;
      yPoints[0] = height / 3;
      xPoints[1] = width - 1;
      yPoints[1] = 0;
      xPoints[2] = width - 1;
      yPoints[2] = height - 1;
      xPoints[3] = 5;
      yPoints[3] = 2 * height / 3;

      // The gradient runs in translated coordinates from white at the icon's corner to secondary2
      // at (20,30), beyond the icon's bottom-right corner.
      GradientPaint gradient = new GradientPaint(0, 0, Color.white, 20, 30, secondary2);
      g2d.setPaint(gradient);
      g.fillPolygon(xPoints, yPoints, pointCount); // polygon
      g.setColor(secondary1);
      g.drawPolygon(xPoints, yPoints, pointCount);

      g.setColor(secondary2);
      // The magnet spans y 6 to 13 and x 0 to 5, so its outline shares the cone's left edge at x
      // 5.
      g.fillRect(0, yPoints[0], 5, yPoints[3] - yPoints[0]);
      g.setColor(secondary1);
      g.drawRect(0, yPoints[0], 5, yPoints[3] - yPoints[0]);
      g.translate(-x, -y);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, previousAntiAliasing);
    }
  }

  /**
   * Draws a 30x20 filled box with a small trapezoid near its right edge.
   */
  class BassBoxIcon implements Icon
  {

    public int getIconWidth()
    {
      return 30;
    }

    public int getIconHeight()
    {
      return 20;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      Graphics2D g2d = (Graphics2D) g;
      Object previousAntiAliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.translate(x, y);
      final int width = 30;
      final int height = 20;
      g.setColor(secondary3);
      g.fillRect(0, 0, width, height);
      g.setColor(secondary1);
      // Width and height are reduced by one so the one-pixel outline stays inside the icon's 30x20
      // bounds.
      g.drawRect(0, 0, width - 1, height - 1);
      final int pointCount = 4;
      final int[] xPoints = new int[pointCount];
      final int[] yPoints = new int[pointCount];
      // The trapezoid's outer side sits on the right border at x 29 and its inner side at x 24,
      // spanning y 1 to 13.
      xPoints[0] = width - 1;
      yPoints[0] = 1;
      xPoints[1] = width - 6;
      yPoints[1] = 5;
      xPoints[2] = width - 6;
      yPoints[2] = 9;
      xPoints[3] = width - 1;
      yPoints[3] = 13;
      g.drawPolygon(xPoints, yPoints, pointCount);
      g.translate(-x, -y);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, previousAntiAliasing);
    }
  }

  /**
   * Shows a loudspeaker's model name and tap power, with a bass box icon for bass units and the
   * cone icon otherwise.
   */
  static class SpeakerRenderer extends JLabel
  {

    private final BlockDiagramGraphView view;

    SpeakerRenderer(BlockDiagramGraphView view, Object node)
    {
      this.view = view;
      Loudspeaker loudspeaker = (Loudspeaker) node;
      // The tap is truncated to int before formatting, so a model "X" with tap 7.5 reads "X (7w)".
      final String tap = new StringBuffer().append(loudspeaker.getModelName()).append(" ").append("(").append((int) loudspeaker.getTap()).append("w").append(")").toString();
      setText(tap);
      if (loudspeaker.isBass())
      {
        setIcon(view.new BassBoxIcon());
      }
      else
      {
        setIcon(view.new SpeakerIcon());
      }
    }

    public void setVisible(boolean aFlag)
    {
      super.setVisible(aFlag);
    }
  }

  /**
   * Acts both as the amplifier's renderer component and as the source of its anchor points, which
   * are precomputed in init from the same row layout paint uses.
   */
  static class AmplifierRenderer extends Component implements Anchorer
  {
    /**
     * Horizontal padding between the box edge and its channel labels; the box width adds it on
     * both sides.
     */
    private int inset;

    private Amplifier amp;
    private String name;
    private int inputCount;
    private int outputCount;
    private boolean supportsRemoteControls;
    /**
     * Anchor offsets measured from the component's top-left; the node's position is added in
     * getAvailableAnchorPoints.
     */
    private double outputAnchorX;
    private double[] outputAnchorY;
    private double inputAnchorX;
    private double[] inputAnchorY;

    private final BlockDiagramGraphView view;

    AmplifierRenderer(BlockDiagramGraphView view, Amplifier amp)
    {
      this.view = view;
      inset = 2;
      this.amp = amp;
      name = amp.getModelName();
      inputCount = amp.getNumberOfAudioInputChannels();
      outputCount = amp.getNumberOfAmplifierOutputChannels();
      supportsRemoteControls = amp.getRemoteVolumeCapability();
      // Output anchors hold one entry per output channel, followed by one per remote-control row
      // when remote volume is supported.
      outputAnchorY = new double[supportsRemoteControls ? outputCount * 2 : outputCount];
      // Input anchors hold the audio inputs followed by any room-sensor channels.
      inputAnchorY = new double[amp.getHasRoomSensor() ? inputCount + amp.getRoomSensor().getNumberOfChannels() : inputCount];
      // Runs after every field above is set, because getPreferredSize and the anchor loops read
      // the counts and the amplifier.
      init();
    }

    private void init()
    {
      // Only the preferred width and height are taken here; the component has no real size yet.
      Dimension size = getPreferredSize();
      int height = size.height;
      int width = size.width;
      setFont(view.ampFont);
      FontMetrics fm = getFontMetrics(view.ampFont);
      int h = fm.getHeight();
      int space = fm.getLeading();
      // A font with no leading still gets a 2-pixel gap, and the same fallback is used in paint
      // and getPreferredSize so rows line up.
      if (space == 0)
      {
        space = 2;
      }

      int labelX = (width - fm.stringWidth(name)) / 2;
      int labelY = h + space;

      int ampWidth = getAmpWidth(fm) + 2 * inset;
      int ampHeight = height - 2 * space - h;
      int x = 0;
      int y = labelY + space;

      // set input channel anchor points
      inputAnchorX = x - getX();
      // With h 13 and space 2, labelY is 15, y starts at 17 and becomes 32, so input 0's anchor is
      // 32 - 6 + 2 = 28 and each later input adds 13.
      y += space + h; // skip label
      for (int i = 0; i < inputCount; ++i)
      {
        inputAnchorY[i] = y - (h / 2) - getY() + space;
        y += h;
      }
      if (amp.getHasRoomSensor())
      {
        // The direct-in row is skipped here only when room-sensor rows follow it, matching the
        // order in which paint draws the input rows.
        if (amp.getHasDirectIn())
        {
          y += h;
        }
        for (int i = 0; i < amp.getRoomSensor().getNumberOfChannels(); ++i)
        {
          inputAnchorY[inputCount + i] = y - (h / 2) - getY() + space;
          y += h;
        }
      }

      // set output channel anchor points
      outputAnchorX = ampWidth - 1 - getX();
      // The output column restarts at the same first-row y as the inputs, 32 in the example above.
      y = labelY + space + space + h;
      for (int i = 0; i < outputCount; ++i)
      {
        outputAnchorY[i] = y - (h / 2) - getY() + space;
        y += h;
      }
      if (supportsRemoteControls)
      {
        // The music-on-hold and line-out rows are stepped over before the remote-control rows,
        // mirroring the order paint draws them.
        if (amp.getHasMusicOnHold())
        {
          y += h;
        }
        if (amp.getHasLineOut())
        {
          y += h;
        }
        for (int i = 0; i < outputCount; ++i)
        {
          outputAnchorY[outputCount + i] = y - (h / 2) - getY() + space;
          y += h;
        }
      }
    }

    /**
     * Row baselines start at the same y as in init and advance by one line height per row, so
     * labels sit beside their precomputed anchors.
     */
    public void paint(Graphics g)
    {
      int height = getHeight();
      int width = getWidth();
      FontMetrics fm = g.getFontMetrics();
      int h = fm.getHeight();
      int space = fm.getLeading();
      if (space == 0)
      {
        space = 2;
      }

      // draw name at top of box
      g.setColor(Color.black);
      // The model name is centred over the whole component width, which may exceed the box width
      // when the name is long.
      int labelX = (width - fm.stringWidth(name)) / 2;
      int labelY = h + space;
      g.drawString(name, labelX, labelY);

      // draw box
      g.setColor(view.ampFillColor);
      // The box starts just below the name and fills the remaining height.
      int ampWidth = getAmpWidth(fm) + 2 * inset;
      int ampHeight = height - 2 * space - h;
      int x = 0;
      int y = labelY + space;

      g.fillRect(x, y, ampWidth, ampHeight);
      g.setColor(view.ampOutlineColor);
      g.drawRect(x, y, ampWidth - 1, ampHeight - 1);

      // set input channel labels
      g.setColor(Color.black);
      y += space + h; // skip label
      for (int i = 0; i < inputCount; ++i)
      {
        g.drawString(amp.getAudioInputs()[i].getConnectionName(), x + inset, y);
        y += h;
      }
      if (amp.getHasDirectIn())
      {
        g.drawString(amp.getDirectIn().getConnectionName(), x + inset, y);
        y += h;
      }
      if (amp.getHasRoomSensor())
      {
        for (int i = 0; i < amp.getRoomSensor().getNumberOfChannels(); ++i)
        {
          g.drawString(amp.getRoomSensor().getSenseMic(i).getConnectionName(), x + inset, y);
          y += h;
        }
      }

      // set output channel labels
      y = labelY + space + space + h;
      // midX tracks the leftmost start of any right-aligned output label, beginning at the full
      // width.
      int midX = width;
      for (int i = 0; i < outputCount; ++i)
      {
        String lbl = amp.getOutputChannel(i).getConnectionName();
        // Output labels are right-aligned against the box's right inset.
        int lblX = x + ampWidth - inset - fm.stringWidth(lbl);
        if (lblX < midX)
        {
          midX = lblX;
        }
        g.drawString(lbl, lblX, y);
        y += h;
      }
      if (amp.getHasMusicOnHold())
      {
        String lbl = "MOH";
        int lblX = x + ampWidth - inset - fm.stringWidth(lbl);
        if (lblX < midX)
        {
          midX = lblX;
        }
        g.drawString(lbl, lblX, y);
        y += h;
      }
      if (amp.getHasLineOut())
      {
        String lbl = amp.getLineOut().getConnectionName();
        int lblX = x + ampWidth - inset - fm.stringWidth(lbl);
        if (lblX < midX)
        {
          midX = lblX;
        }
        g.drawString(lbl, lblX, y);
        y += h;
      }
      if (supportsRemoteControls)
      {
        // Remote-control rows are drawn in red and labelled c1 to cN, one per output channel,
        // after the music-on-hold and line-out rows.
        g.setColor(Color.red);
        // draw remote control connections
        for (int i = 1; i <= outputCount; ++i)
        {
          String lbl = new String("c" + i);
          int lblX = x + ampWidth - inset - fm.stringWidth(lbl);
          if (lblX < midX)
          {
            midX = lblX;
          }
          g.drawString(lbl, lblX, y);
          y += h;
        }
      }

      // draw a nonfunctional center detail
      g.setColor(view.ampOutlineColor);
      // Drawn 8 pixels left of the widest output label, over the box's full height.
      g.drawLine(midX - 8, h + space + space, midX - 8, h + space + space + ampHeight);
    }

    /**
     * Each row reserves h + space, while paint steps by h only. For example, 2 inputs, 4 outputs
     * with remote controls, h 13 and space 2 give input 30, output 60 doubled to 120, and height
     * 120 + 17 = 137.
     */
    public Dimension getPreferredSize()
    {
      FontMetrics fm = getFontMetrics(view.ampFont);
      int h = fm.getHeight();
      int space = fm.getLeading();
      if (space == 0)
      {
        space = 2;
      }
      int input = inputCount * (h + space);
      if (amp.getHasDirectIn())
      {
        input += h + space;
      }
      if (amp.getHasRoomSensor())
      {
        input += amp.getRoomSensor().getNumberOfChannels() * (h + space);
      }
      int output = 0;
      output = outputCount * (h + space);
      if (supportsRemoteControls)
      {
        // Doubling adds one row per remote-control connection.
        output += output;
      }
      if (amp.getHasMusicOnHold())
      {
        output += h + space;
      }
      if (amp.getHasLineOut())
      {
        output += h + space;
      }
      int labelWidth = fm.stringWidth(name);
      // The width covers either the box or the name plus both insets, whichever is larger; the
      // extra height holds the name row.
      return new Dimension(Math.max(getAmpWidth(fm) + 2 * inset, 2 * inset + labelWidth), Math.max(input, output) + (h + space + space));
    }

    /**
     * Measures the widest input label and the widest output label, then joins them with a fixed
     * 16-pixel gap.
     */
    private int getAmpWidth(FontMetrics fm)
    {
      int inputWidth = 0;
      for (int i = 0; i < inputCount; ++i)
      {
        inputWidth = Math.max(inputWidth, fm.stringWidth(amp.getAudioInputs()[i].getConnectionName()));
      }
      if (amp.getHasDirectIn())
      {
        inputWidth = Math.max(inputWidth, fm.stringWidth(amp.getDirectIn().getConnectionName()));
      }
      if (amp.getHasRoomSensor())
      {
        for (int i = 0; i < amp.getRoomSensor().getNumberOfChannels(); ++i)
        {
          inputWidth = Math.max(inputWidth, fm.stringWidth(amp.getRoomSensor().getSenseMic(i).getConnectionName()));
        }
      }

      int outputWidth = 0;
      for (int i = 0; i < outputCount; ++i)
      {
        outputWidth = Math.max(outputWidth, fm.stringWidth(amp.getAmplifierChannels()[i].getConnectionName()));
      }
      if (amp.getHasMusicOnHold())
      {
        outputWidth = Math.max(outputWidth, fm.stringWidth("MOH"));
      }
      if (amp.getHasLineOut())
      {
        outputWidth = Math.max(outputWidth, fm.stringWidth(amp.getLineOut().getConnectionName()));
      }
      return inputWidth + 16 + outputWidth;
    }

    /**
     * Channels are 1-based: an outgoing edge uses fromChannel as an index into the output anchors,
     * and an incoming edge uses toChannel into the input anchors.
     */
    public Point2D[] getAvailableAnchorPoints(Graph2D graph, Object edge, Object node, double x, double y, double width, double height, boolean isStart, Object anotherNode, double anotherX, double anotherY, double anotherWidth, double anotherHeight)
    {
      if (isStart)
      {
        Object inputChannel = ((BlockDiagramEdge) edge).fromChannel;
        if (inputChannel != null && inputChannel instanceof Integer)
        {
          int channel = ((Integer) inputChannel).intValue();
          // A channel beyond the anchor count pins the edge end to the bottom of the node, at the
          // column's x.
          if (channel > outputAnchorY.length)
          {
            return new Point2D.Double[] {new Point2D.Double(Math.round(x + outputAnchorX), Math.round(y + height))};
          }
          else
          {
            // With 2 outputs and remote controls, fromChannel 3 maps to outputAnchorY[2], the row
            // labelled c1.
            return new Point2D.Double[] {new Point2D.Double(Math.round(x + outputAnchorX), Math.round(y + outputAnchorY[channel - 1]))};
          }
        }
      }
      else
      {
        Object outputChannel = ((BlockDiagramEdge) edge).toChannel;
        if (outputChannel != null && outputChannel instanceof Integer)
        {
          int channel = ((Integer) outputChannel).intValue();
          if (channel > inputAnchorY.length)
          {
            return new Point2D.Double[] {new Point2D.Double(Math.round(x + inputAnchorX), Math.round(y + height))};
          }
          else
          {
            return new Point2D.Double[] {new Point2D.Double(Math.round(x + inputAnchorX), Math.round(y + inputAnchorY[channel - 1]))};
          }
        }
      }
      // An edge with no Integer channel on the relevant end gets the single point (0,0).
      return new Point2D.Double[] {new Point2D.Double(0, 0)};
    }

    /**
     * Anchoring and detaching keep no state, so anchor points depend only on the offsets computed
     * in init.
     */
    public void anchor(Graph2D graph, Object node, Object edge, Point2D anchorPoint)
    {
    }

    public void detach(Graph2D graph, Object node, Object edge, Point2D anchorPoint)
    {
    }
  }

  /**
   * Delegates to the AmplifierRenderer the graph holds for the node, so anchor points follow that
   * renderer's row layout.
   */
  class AmplifierAnchorer implements Anchorer
  {

    public Point2D[] getAvailableAnchorPoints(Graph2D graph, Object edge, Object node, double x, double y, double width, double height, boolean isStart, Object anotherNode, double anotherX, double anotherY, double anotherWidth, double anotherHeight)
    {
      // The cast depends on the Amplifier renderer factory registered in the constructor.
      AmplifierRenderer ampRenderer = (AmplifierRenderer) graph.getComponent(node);
      return ampRenderer.getAvailableAnchorPoints(graph, edge, node, x, y, width, height, isStart, anotherNode, anotherX, anotherY, anotherWidth, anotherHeight);
    }

    public void anchor(Graph2D graph, Object node, Object edge, Point2D anchorPoint)
    {
    }

    public void detach(Graph2D graph, Object node, Object edge, Point2D anchorPoint)
    {
    }

  }

  /**
   * Labels a speaker group with an icon and an HTML summary: name and total power, then one line
   * per speaker type.
   */
  static class AreaRenderer extends JLabel
  {

    private final BlockDiagramGraphView view;

    AreaRenderer(BlockDiagramGraphView view, Object areaNode)
    {
      this.view = view;
      SpeakerGroup areaRec = (SpeakerGroup) areaNode;
      // A group of exactly one speaker shows that speaker's icon; an empty group or a larger one
      // gets a GroupNode icon.
      if (areaRec.getSpeakers().length == 1)
      {
        if (areaRec.getSpeakers()[0].isBass())
        {
          setIcon(view.new BassBoxIcon());
        }
        else
        {
          setIcon(view.new SpeakerIcon());
        }
      }
      else
      {
        setIcon(new GroupNode());
      }
      Enumeration types = areaRec.getTypes();
      String txt = areaNode.toString();
      String details = "";
      double totalPower = 0;
      while (types.hasMoreElements())
      {
        SpeakerGroup.TypeEntry type = (SpeakerGroup.TypeEntry) types.nextElement();
        final int count = areaRec.getCount(type);
        final double tap = areaRec.getTap(type);
        // Each type line shows the model of the type's first speaker; 4 speakers tapped at 7.5
        // read "(x4 at 7w)  30W".
        details = new StringBuffer().append(details).append("<font size=\"2\" face=\"sans-serif\"><br>")
                                    .append("&nbsp;&nbsp;").append(((Loudspeaker) areaRec.getSpeakers(type)[0]).getModelName())
                                    .append("</font>&nbsp;&nbsp;<font size=\"2\" face=\"sans-serif\">")
                                    .append("(").append("x").append(count).append(" at ").append((int) tap)
                                    .append("w)").append("&nbsp;&nbsp;").append((int) (count * tap)).append("W")
                                    .append("</font>").toString();
        // Power is summed unrounded and truncated only when shown, so two types of 7.5 W each
        // total 15 W.
        totalPower += count * tap;
      }
      txt = new StringBuffer()
              .append("<html><font size=\"2\" face=\"sans-serif\"><b>").append(txt).append("</b> &nbsp;").append((int) totalPower).append("W")
              .append("</font>").append(details)
              .append("</html>").toString();
      setText(txt);
      // Highlighted groups get a red background; otherwise the background is cleared to null.
      if (areaRec.isHighlighted())
      {
        setBackground(Color.red);
      }
      else
      {
        setBackground(null);
      }
    }
  }

  /**
   * Draws a splitter as a black dot filling its bounds, 6x6 by default.
   */
  static class SplitterRenderer extends Component
  {

    private final BlockDiagramGraphView view;

    SplitterRenderer(BlockDiagramGraphView view)
    {
      this.view = view;
    }

    public void paint(Graphics g)
    {
      Graphics2D g2d = (Graphics2D) g;
      Object previousAntiAliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.setColor(Color.black);
      g.fillOval(0, 0, getWidth(), getHeight());
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, previousAntiAliasing);
    }

    public Dimension getPreferredSize()
    {
      return new Dimension(6, 6);
    }
  }

  /**
   * Paints nothing and asks for 1x1, so a spacer only reserves a point that edges can route
   * through.
   */
  static class SpacerRenderer extends Component
  {

    private final BlockDiagramGraphView view;

    SpacerRenderer(BlockDiagramGraphView view)
    {
      this.view = view;
    }

    public void paint(Graphics g)
    {
      return; // don't show anything
    }

    public Dimension getPreferredSize()
    {
      return new Dimension(1, 1);
    }
  }

}
