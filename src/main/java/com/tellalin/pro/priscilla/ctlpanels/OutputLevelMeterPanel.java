package com.tellalin.pro.priscilla.ctlpanels;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class is the View for the output level meter.  
 * The output meter displays one or more stacked segments, each of which
 * may be off or on.  Each segment may also have an associated text label 
 * (subject to layout constraints).
 * 
 * @see SegmentedMeterView
 * 
 */

public class OutputLevelMeterPanel extends JPanel
	implements SegmentedMeterView
{
	private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();
	/**
	 * Instance initializers run after the JPanel constructor, so these colors derive from the
	 * default background. They are ready before the constructor calls setNumberOfGoodSegments.
	 */
	private final Color DEFAULT_OFF_STATE_COLOR = getBackground().darker();
	private final Color DEFAULT_ON_STATE_COLOR = getBackground().brighter();
   /**
    * These are negative so they never collide with good-segment indices 0 to count-1.
    */
   private static final int LIMIT_SEGMENT_INDEX = -1;
   private static final int CLIP_SEGMENT_INDEX = -2;
	private static final Color DEFAULT_GOOD_COLOR = Color.green;
	private static final Color DEFAULT_LIMIT_COLOR = Color.red;
	private static final Color DEFAULT_CLIP_COLOR = Color.red;
	private static Font _meterFont = ControlPanelsProperties.getMeterFont();


	// special segment indices for the limit and clip segments
	private int m_limitSegmentIndex;
	private int m_clipSegmentIndex;

   /**
    * This starts at 0, so the first call must pass a nonzero count. Otherwise the early exit
    * leaves the color arrays null and setSegmentEnabled fails.
    */
   private int m_numberOfGoodSegments = 0;
	private int m_indexOfFirstGoodSegment;


	// segment panels
   private JPanel m_jpanGoodSegments = new JPanel();
   private JPanel m_jpanLimitSegment = new JPanel();
   private JPanel m_jpanClipSegment = new JPanel();
	// labels
   private JLabel m_jlblClip = new PLabel();
   private JLabel m_jlblLimit = new PLabel();
   private GridLayout gridLayout1;
	// spacers
   private JPanel m_jpanSpacer1 = new JPanel();
   private JPanel m_jpanSpacer2 = new JPanel();
   
	private static final int GOOD_SEGMENT_COLOR_INDEX = 0;
	private static final int CLIP_SEGMENT_COLOR_INDEX = 1;
	private static final int LIMIT_SEGMENT_COLOR_INDEX = 2;
	
   private Color[] m_onStateColors;
   private Color[] m_offStateColors;

	/**
	 * Constructor for use with when "good segments" still needs to be
	 * specified.  
	 *
	 * @see #setNumberOfGoodSegments
	 */
   public OutputLevelMeterPanel()
   {
      // The meter has one good segment until setNumberOfGoodSegments is called with the real
      // count.
      this(1);
   }

   public OutputLevelMeterPanel(int numberOfGoodSegments)
   {
      // set this before we call jbInit() which uses the segment panel
      setNumberOfGoodSegments(numberOfGoodSegments);
      
      try {
         // A failure here is only printed, leaving the panel partly laid out.
         jbInit();
      }
      catch(Exception e) {
         e.printStackTrace();
      }
   }
   
	/**
	 * Returns the Swing component of this view.
	 * 
	 * @return This component itself
	 */
	public Component getComponent()
	{
		return this;
	}
	
    /**
	 * Sets the number of good segments for the meter, recreating them in the
	 * "off" state.
    * 
    * @param numberOfGoodSegments the number of segments desired
	 */
   public void setNumberOfGoodSegments(int numberOfGoodSegments)
   {
      // early exit
      if (numberOfGoodSegments == m_numberOfGoodSegments)
         return;
		
      // set local var
      m_numberOfGoodSegments = numberOfGoodSegments;
		m_indexOfFirstGoodSegment = 0;
		m_limitSegmentIndex = LIMIT_SEGMENT_INDEX;
		m_clipSegmentIndex = CLIP_SEGMENT_INDEX;
	
		// Both arrays are indexed by the *_COLOR_INDEX constants 0 to 2.
		m_onStateColors = new Color[3];
		m_offStateColors = new Color[3];
		
      // and now add segments back  
      gridLayout1  = new GridLayout(m_numberOfGoodSegments,1);

		// Old good segments are discarded, so any lit state is lost. The limit and clip panels are
		// not touched.
		m_jpanGoodSegments.removeAll();
		m_jpanGoodSegments.setLayout(gridLayout1);
		// Zero sizes leave the column's size to the GridBag weights and padding rather than to its
		// children.
		m_jpanGoodSegments.setMinimumSize(new Dimension(0, 0));
		m_jpanGoodSegments.setPreferredSize(new Dimension(0, 0));
		// create each segment in the "off" state
		for (int i = 0; i < m_numberOfGoodSegments; i++)
		{
			JPanel jpan = new JPanel();
			m_jpanGoodSegments.add(jpan);
			jpan.setBackground(DEFAULT_OFF_STATE_COLOR);
		}
		m_offStateColors[LIMIT_SEGMENT_COLOR_INDEX] = DEFAULT_OFF_STATE_COLOR;
		m_offStateColors[CLIP_SEGMENT_COLOR_INDEX] = DEFAULT_OFF_STATE_COLOR;
		m_offStateColors[GOOD_SEGMENT_COLOR_INDEX] = DEFAULT_OFF_STATE_COLOR;
		m_onStateColors[LIMIT_SEGMENT_COLOR_INDEX] = DEFAULT_LIMIT_COLOR;
		m_onStateColors[CLIP_SEGMENT_COLOR_INDEX] = DEFAULT_CLIP_COLOR;
		m_onStateColors[GOOD_SEGMENT_COLOR_INDEX] = DEFAULT_GOOD_COLOR;
   }
   
   /**
	 * Get the number of segments used by this meter.
	 * @return The number of segments used by this meter.
	 */
	public int getNumberOfSegments()
	{
		return m_numberOfGoodSegments;
	}

   int getLimitSegmentIndex() 
   { 
      return m_limitSegmentIndex; 
   }

   int getClipSegmentIndex() 
   { 
      return m_clipSegmentIndex; 
   }

   // ---------------------------------------------------------------------
	// Methods from SegmentedMeterView
	// ---------------------------------------------------------------------

	/**
	 * Set the enabled state of the indicated segment.  Good segments use
	 * indices 0 to (number of good segments - 1); the limit and clip segments
	 * use their own special indices.
	 *
	 * @param segmentIndex the index of the segment whose state is to be changed
	 * @param enabled the new state of the segment
	 * 
	 * @throws IllegalArgumentException if a segment index is outside the valid range
	 */
	public void setSegmentEnabled(int segmentIndex, boolean enabled)
	{
		// check for bad argument
		if (segmentIndex != m_limitSegmentIndex &&
			segmentIndex != m_clipSegmentIndex &&
			(segmentIndex < 0 || segmentIndex >= m_numberOfGoodSegments))	
		{
			// The message reports only the good range, although the limit and clip indices are
			// also accepted.
			throw new IllegalArgumentException(" segment index (" + 
				 segmentIndex + ") is outside of valid range [0," + 
				 (m_numberOfGoodSegments - 1) + "].");
		}
		
		int colorIndex;
		if (segmentIndex == m_limitSegmentIndex)
			colorIndex = LIMIT_SEGMENT_COLOR_INDEX;
		else if (segmentIndex == m_clipSegmentIndex)
			colorIndex = CLIP_SEGMENT_COLOR_INDEX;
		else
			colorIndex = GOOD_SEGMENT_COLOR_INDEX;
		
		Color newColorArray[];
		if (enabled)
			newColorArray = m_onStateColors; 
		else
			newColorArray = m_offStateColors;
		
		// setSegmentColor flips good indices: with 4 good segments, index 0 colors layout
		// component 3, the bottom row.
		setSegmentColor(segmentIndex, newColorArray[colorIndex]);
	}
	
	/*
	 * Sets the Background color of the correct segment JPanel to the given color;
	 * correctly handles "special" limit and clip segment index values used
	 * by the meter.
	 */
	private void setSegmentColor(int segmentIndex, Color color) {
		// segment index 0 is the bottom segment, while the layout places
		// component 0 at the top - hence we reverse the index to find
		// the actual layout position.
		
		if (segmentIndex >= 0 && segmentIndex < m_numberOfGoodSegments)
			m_jpanGoodSegments.getComponent(
					 (m_numberOfGoodSegments - 1) - segmentIndex
			).setBackground(color);
		else if (m_limitSegmentIndex == segmentIndex)
			m_jpanLimitSegment.setBackground(color);
		else if (m_clipSegmentIndex == segmentIndex)
			m_jpanClipSegment.setBackground(color);
	}
	
   private void jbInit() throws Exception
   {
      // From top to bottom the rows are the clip segment, a spacer, the limit segment, a spacer,
      // then the good segments; the clip and limit labels sit beside their segments.
      this.setLayout(new GridBagLayout());
      m_jpanClipSegment.setLayout(null);
		m_jpanClipSegment.setBackground(DEFAULT_OFF_STATE_COLOR);
		m_jpanClipSegment.setMinimumSize(new Dimension(0, 0));
		m_jpanClipSegment.setPreferredSize(new Dimension(0, 0));
		m_jpanSpacer1.setLayout(null);
		m_jpanLimitSegment.setLayout(null);
      m_jpanLimitSegment.setBackground(DEFAULT_OFF_STATE_COLOR);
		m_jpanLimitSegment.setMinimumSize(new Dimension(0, 0));
		m_jpanLimitSegment.setPreferredSize(new Dimension(0, 0));
      m_jpanSpacer2.setLayout(null);
      m_jlblClip.setFont(_meterFont);
      m_jlblClip.setText(_res.getString("OutputLevelMeterPanel.clip-label"));
		m_jlblLimit.setFont(_meterFont);
		m_jlblLimit.setText(_res.getString("OutputLevelMeterPanel.limit-label"));
		add(m_jpanClipSegment,               new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 10, 6));
	  add(m_jlblClip,           	        	new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0      ,GridBagConstraints.WEST,   GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
		add(m_jpanSpacer1,             		 new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 3));
		add(m_jpanLimitSegment,              new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 10, 6));
		add(m_jlblLimit,                     new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0      ,GridBagConstraints.WEST,   GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
		add(m_jpanSpacer2,                   new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 3));
      // The 105-pixel internal height padding gives the good-segment column its height. Extra
      // space is shared with the clip and limit segments through their equal weights.
      add(m_jpanGoodSegments,              new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 10, 105));
   }
}
