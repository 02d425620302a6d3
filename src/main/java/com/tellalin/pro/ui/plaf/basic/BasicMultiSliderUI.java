/*
 * Lays out a multi-value slider as a row of vertical JSliders, one per model value, with an
 * optional text label above each and a GhostSlider on the west edge that carries the shared
 * scale's ticks and labels. installUI stores the component and builds fresh lists and panels in
 * initialize, registers the listeners, then calls update, which tears down and rebuilds every
 * child from the model's value count and range and the component's tick settings. Values flow both
 * ways by list index: ChangeHandler writes a moved slider into the model, and
 * MultiSliderModelHandler pushes model changes back to the matching slider. paint draws horizontal
 * guide lines across the whole component at the scale's tick positions.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.multislider.GhostSlider;
import com.tellalin.pro.ui.multislider.MultiSlider;
import com.tellalin.pro.ui.multislider.MultiSliderEvent;
import com.tellalin.pro.ui.multislider.MultiSliderListener;
import com.tellalin.pro.ui.multislider.MultiSliderModel;
import com.tellalin.pro.ui.multislider.MultiSliderModelEvent;
import com.tellalin.pro.ui.multislider.MultiSliderModelListener;
import com.tellalin.pro.ui.plaf.MultipleSliderUI;
import com.tellalin.pro.ui.plaf.bose.BoseLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.geom.Line2D;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;

public class BasicMultiSliderUI extends MultipleSliderUI {
    protected MultiSlider           multiSlider;
    protected MultiSliderModel      multiSliderModel;

    /**
     * Holds the JSliders in model index order, so a slider's position in this list is the value
     * index that ChangeHandler writes and MultiSliderModelHandler reads.
     */
    private List                    slidersList;
    private List                    labelsList;
    /**
     * Spans the model range but starts at the minimum and is never bound to a model value; its
     * tick and label settings mirror the component and are what paint reads to place the guide
     * lines.
     */
    private JSlider                 specialSlider;
    private JLabel                  specialLabel;
    private JPanel                  centerTopJP;
    private JPanel                  centerBottomJP;
    private JPanel                  centerJP;
    private JPanel                  westJP;

    private MultiSliderModelListener      multiSliderModelListener;
    private ChangeListener          slidersChangesListener;
    private MultiSliderListener	    multiSliderListener;


    public static ComponentUI createUI(JComponent c) {
        return new BasicMultiSliderUI();
    }

    protected MultiSliderModel getModel() {
        return multiSliderModel;
    }

    /**
     * Moves the model listener from the old model to the new one; when initialize calls this
     * before installListeners, the listener is still null, so nothing is attached until
     * installListeners adds it.
     */
    protected void setModel(MultiSliderModel model) {
        if (multiSliderModel != null && multiSliderModelListener != null) {
            multiSliderModel.removeMultiSliderModelListener(multiSliderModelListener);
        }

        multiSliderModel = model;

        if (multiSliderModel != null && multiSliderModelListener != null) {
            multiSliderModel.addMultiSliderModelListener(multiSliderModelListener);
        }
    }

    /**
     * The order matters: initialize sets multiSliderModel, which installListeners registers on,
     * and update runs last so each slider it creates gets the change listener that
     * installListeners has already built.
     */
    public void installUI(JComponent c) {
        if (c == null) {
            throw new NullPointerException("null component");
        }

        multiSlider = (MultiSlider)c;

        initialize(multiSlider);

        installDefaults(multiSlider);
        installListeners(multiSlider);
        installKeyboardActions(multiSlider);

        update(multiSlider);
    }

    /**
     * Weights are whole numbers here, and every cell gets a 6-pixel right inset; callers override
     * fill and anchor after this call when they need other values.
     */
    private static void buildConstraints(GridBagConstraints gbc,
                                         int gridx, int gridy,
                                         int gridwidth, int gridheight,
                                         int weightx, int weighty) {
        gbc.gridy = gridy;
        gbc.gridx = gridx;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.weighty = weighty;
        gbc.weightx = weightx;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(0,0,0,6);
    }

    /**
     * Throws at once if the component has no model; the lists and panels are created here so that
     * update can always clear and refill them.
     */
    protected void initialize(MultiSlider multiSlider) {
        if (multiSlider.getModel() == null) {
            throw new NullPointerException("null model");
        }

        setModel(multiSlider.getModel());

        slidersList = new ArrayList();
        labelsList = new ArrayList();

        centerTopJP = new JPanel();
        centerBottomJP = new JPanel();
        centerJP = new JPanel();
        westJP = new JPanel();

        multiSlider.setLayout(new BorderLayout());
    }

    protected void installDefaults(MultiSlider multiSlider) {

    }

    protected void installListeners(MultiSlider multiSlider) {
        multiSliderListener = createMultiSliderListener();
        multiSlider.addMultiSliderListener(multiSliderListener);

        multiSliderModelListener = createMultiSliderModelListener();
        multiSliderModel.addMultiSliderModelListener(multiSliderModelListener);

        slidersChangesListener = createChangeListener();
    }

    protected void installKeyboardActions(MultiSlider multiSlider) {
    }

    /**
     * Rebuilds everything from scratch on each call, so it also serves as the refresh after a
     * change of model, range, ticks or labels.
     */
    protected void update(MultiSlider multiSlider) {
        centerJP.removeAll();
        centerJP.setLayout(new BorderLayout());
        centerJP.setOpaque(false);

        westJP.removeAll();
        westJP.setLayout(new BorderLayout());
        westJP.setOpaque(false);

        centerTopJP.removeAll();
        centerTopJP.setLayout(new GridLayout());
        centerTopJP.setOpaque(false);

        centerBottomJP.removeAll();
        centerBottomJP.setLayout(new GridLayout());
        centerBottomJP.setOpaque(false);

        multiSlider.removeAll();

        // The old sliders are detached from the change listener before being dropped, so they can
        // no longer write into the model.
        Iterator sliderListIterator = slidersList.iterator();
        while (sliderListIterator.hasNext()) {
            ((JSlider)sliderListIterator.next()).removeChangeListener(slidersChangesListener);
        }
        slidersList.clear();

        labelsList.clear();

        // With a value count of zero the loop adds no sliders, and only the west scale is laid
        // out.
        int numSliders = multiSlider.getModel().getValueCount();

        int min = multiSlider.getModel().getMinimum();
        int max = multiSlider.getModel().getMaximum();

        String[] labels = multiSlider.getSliderLabels();

        specialSlider = new GhostSlider(JSlider.VERTICAL, min, max, min);
        specialSlider.setRequestFocusEnabled(false);

        specialSlider.setMinorTickSpacing(multiSlider.getMinorTickSpacing());
        specialSlider.setMajorTickSpacing(multiSlider.getMajorTickSpacing());
        specialSlider.setPaintTicks(multiSlider.getPaintTicks());
        specialSlider.setPaintLabels(multiSlider.getPaintLabels());
        specialSlider.setSnapToTicks(multiSlider.getSnapToTicks());

        westJP.add(specialSlider, BorderLayout.CENTER);

        specialLabel = new JLabel(" ");
        westJP.add(specialLabel, BorderLayout.NORTH);

        for (int i=0;i<numSliders;i++) {
            JSlider newSlider = new JSlider(JSlider.VERTICAL, min, max, multiSlider.getModel().getValue(i));
            newSlider.setOpaque(false);
            // Tick spacing is copied from the scale, which was set from the component just above,
            // so the scale and every slider line up on the same ticks.
            newSlider.setMajorTickSpacing(specialSlider.getMajorTickSpacing());
            newSlider.setMinorTickSpacing(specialSlider.getMinorTickSpacing());
            newSlider.setSnapToTicks(multiSlider.getSnapToTicks());
            newSlider.addChangeListener(slidersChangesListener);
            
            if (specialSlider.getPaintLabels()) {
                newSlider.setBorder(new EmptyBorder(0,6,0,6));
            }
            else {
                newSlider.setBorder(new EmptyBorder(0,6,0,6));
            }
            slidersList.add(newSlider);

            JPanel newPanel = new JPanel();
            newPanel.setLayout(new GridBagLayout());
            newPanel.setOpaque(false);
            GridBagConstraints constraints = new GridBagConstraints();
            buildConstraints(constraints, 0, 0, 1, 1, 0, 100);
            constraints.fill = GridBagConstraints.VERTICAL;
            constraints.anchor = GridBagConstraints.CENTER;
            newPanel.add(newSlider, constraints);
            
            centerBottomJP.add(newPanel);

            JLabel label = new JLabel(" ");
            label.setHorizontalAlignment(SwingConstants.CENTER);
            // Labels are used only when there is exactly one per slider; otherwise every label
            // keeps its single-space text, e.g. 3 labels for 4 sliders leave all four blank.
            if (labels.length == numSliders) {
                label.setText(labels[i]);
            }
            
            label.setBorder(new EmptyBorder(0,6,0,6));

            JPanel newPanel2 = new JPanel();
            newPanel2.setLayout(new GridBagLayout());
            newPanel2.setOpaque(false);
            GridBagConstraints constraints2 = new GridBagConstraints();
            buildConstraints(constraints2, 0, 0, 1, 1, 0, 100);
            constraints2.fill = GridBagConstraints.VERTICAL;
            constraints2.anchor = GridBagConstraints.CENTER;

            newPanel2.add(label, constraints);
            labelsList.add(label);

            centerTopJP.add(newPanel2);
        }

		// The west scale is shown only if it has something to draw: ticks, or labels with a
		// positive major spacing. For example, paintTicks false, paintLabels true and major
		// spacing 0 hide it.
		if ((!specialSlider.getPaintTicks()) &&
			(!specialSlider.getPaintLabels() || specialSlider.getMajorTickSpacing() <= 0)) {
			westJP.setVisible(false);
		}
		else {
			westJP.setVisible(true);
		}

		// Turning slider labels off hides both the label row and the blank label above the scale,
		// which keeps the scale level with the slider tracks.
		if (!multiSlider.getPaintSliderLabels()) {
			centerTopJP.setVisible(false);
			specialLabel.setVisible(false);
		}

		// Labels sit north of the sliders inside the center panel, and the scale sits to the west
		// of both.
		centerJP.add(centerTopJP, BorderLayout.NORTH);
		centerJP.add(centerBottomJP, BorderLayout.CENTER);
		multiSlider.add(centerJP, BorderLayout.CENTER);
		multiSlider.add(westJP, BorderLayout.WEST);
	}

	/**
	 * Draws horizontal lines from the scale's x position for its minimum across the full component
	 * width, one at each tick's y. Positions are the scale's own coordinates plus its offset
	 * inside the west panel plus the panel's offset, giving component coordinates. For min 0, max
	 * 100 and minor spacing 10, eleven lines are drawn at 0, 10, ..., 100.
	 */
	public void paint(Graphics g, JComponent c) {

		Graphics2D g2 = (Graphics2D) g;
		if (specialSlider.getUI() == null) {
			System.out.println("Special Slider is null not normal...");
		}
		// The cast assumes the GhostSlider is painted by BasicGhostSliderUI, whose position
		// methods map a value to pixels.
		BasicGhostSliderUI specialUI = (BasicGhostSliderUI) specialSlider.getUI();
		int value = specialSlider.getMinimum();
		// Computed once from the minimum, so every line starts at the same x.
		int xPos = westJP.getX() + specialSlider.getX() +
				specialUI.xPositionForValue(value);
		int yPos = 0;
		int length = c.getWidth();

		g2.setPaint(UIManager.getColor("controlShadow"));
		// The positive-spacing check keeps the loop from stepping by zero and never ending.
		if (specialSlider.getMinorTickSpacing() > 0 && specialSlider.getPaintTicks()) {

			while (value <= specialSlider.getMaximum()) {

				yPos = specialUI.yPositionForValue(value) + specialSlider.getY() + westJP.getY();

				g2.draw(new Line2D.Double(xPos, yPos, xPos + length, yPos));
				value += specialSlider.getMinorTickSpacing();
			}
		}
		// Major lines are drawn after minor ones, so where both fall on the same value the major
		// color wins.
		g2.setPaint(BoseLookAndFeel.getPrimaryControlShadow());
		value = specialSlider.getMinimum();
		if (specialSlider.getMajorTickSpacing() > 0 && specialSlider.getPaintTicks()) {
			while (value <= specialSlider.getMaximum()) {

				yPos = specialUI.yPositionForValue(value) + specialSlider.getY() + westJP.getY();

				g2.draw(new Line2D.Double(xPos, yPos, xPos + length, yPos));
				value += specialSlider.getMajorTickSpacing();

			}
			return;

		}
	}

	/**
	 * Listeners are removed before the fields are cleared, because uninstallListeners walks
	 * slidersList to detach each slider.
	 */
	public void uninstallUI(JComponent c) {
		MultiSlider multiSlider = (MultiSlider)c;

		uninstallDefaults(multiSlider);
		uninstallListeners(multiSlider);
		uninstallKeyboardActions(multiSlider);

		multiSlider = null;
		multiSliderModel = null;
		slidersList = null;
		labelsList = null;
		specialSlider = null;
		specialLabel = null;
		centerTopJP = null;
		centerBottomJP = null;
		centerJP = null;
		westJP = null;
	}

	protected void uninstallDefaults(MultiSlider multiSlider) {
	}

	protected void uninstallListeners(MultiSlider multiSlider) {
        multiSlider.removeMultiSliderListener(multiSliderListener);
        multiSliderListener = null;

        // Removes the listener from the component's current model, which setModel keeps in step
        // with multiSliderModel.
        multiSlider.getModel().removeMultiSliderModelListener(multiSliderModelListener);
        multiSliderModelListener = null;

        Iterator sliderListIterator = slidersList.iterator();
        while (sliderListIterator.hasNext()) {
            ((JSlider)sliderListIterator.next()).removeChangeListener(slidersChangesListener);
        }

		slidersChangesListener = null;
	}

    protected void uninstallKeyboardActions(MultiSlider multiSlider) {
    }

    protected MultiSliderModelListener createMultiSliderModelListener() {
        return new MultiSliderModelHandler();
    }

    protected ChangeListener createChangeListener() {
        return new ChangeHandler();
    }

    protected MultiSliderListener createMultiSliderListener() {
        return new MultiSliderHandler();
    }

    /**
     * Listener attached to the model. Pushes model values to the
     * individual sliders and rebuilds the sliders when the range changes.
     */
    class MultiSliderModelHandler implements MultiSliderModelListener {
        /**
         * The event's index picks the slider; setting its value fires that slider's change
         * listener, which writes the value back into the model at the same index.
         */
        public void valueChanged(MultiSliderModelEvent event) {
            int index=event.getIndex();
            int value = event.getValue();

            ((JSlider)slidersList.get(index)).setValue(value);
        }

        /**
         * Events from any other model are ignored; a new minimum or maximum rebuilds every slider,
         * since a JSlider's range is fixed here at creation.
         */
        public void propertyChange(PropertyChangeEvent event) {
            if (event.getSource() != multiSliderModel) {
                return;
            }

            String propertyName = event.getPropertyName();

            if (propertyName.equals("Maximum")) {
                update(multiSlider);
			}

            if (propertyName.equals("Minimum")) {
                update(multiSlider);
			}

		}
	}

	/**
	 * Listener attached to individual sliders
	 */
	class ChangeHandler implements ChangeListener {

		/**
		 * The adjusting flag is passed on before the value, so the model knows whether this change
		 * is part of a drag when it receives it.
		 */
		public void stateChanged(ChangeEvent e) {
			JSlider slider = (JSlider)e.getSource();

			getModel().setValueIsAdjusting(slider.getValueIsAdjusting());

			// The slider's index in slidersList is its model value index.
			int index = slidersList.indexOf(slider);
			int value = slider.getValue();

			getModel().setValue(index, value);
		}
	}

	/**
	 * Listener attached to multi slider
	 */
	class MultiSliderHandler implements MultiSliderListener {
		public void sliderLabelChanged(MultiSliderEvent event) {
			int index = event.getIndex();
			String text = event.getText();
			// The text is trimmed before it is shown.
			text = text.trim();

			((JLabel)labelsList.get(index)).setText(text);
		}

		/**
		 * Puts the same text on every slider's label.
		 */
		public void slidersLabelsChanged(MultiSliderEvent event) {
			String text = event.getText();

			Iterator labelListIterator = labelsList.iterator();
			while (labelListIterator.hasNext()) {
				((JLabel)labelListIterator.next()).setText(text);
			}
		}

		/**
		 * All property changes are handled here
		 */
		public void propertyChange(PropertyChangeEvent e) {
			String propertyName = e.getPropertyName();

			// A new model is hooked up by setModel and then the view is rebuilt from its count and
			// range.
			if (propertyName.equals("model")) {
				setModel((MultiSliderModel)e.getNewValue());
				update(multiSlider);
			}

			// The label table is applied only to the scale, since the individual sliders do not
			// paint labels.
			if (propertyName.equals("labelTable")) {
				specialSlider.setLabelTable((Dictionary)e.getNewValue());
			}

			if (propertyName.equals("majorTickSpacing")) {
				int newValue = ((Integer)e.getNewValue()).intValue();
				specialSlider.setMajorTickSpacing(newValue);
				Iterator sliderListIterator = slidersList.iterator();
				while (sliderListIterator.hasNext()) {
					((JSlider)sliderListIterator.next()).setMajorTickSpacing(newValue);
				}
				// Recomputed with the same rule that update uses, so a major spacing of 0 can hide
				// the scale without a rebuild.
				westJP.setVisible(specialSlider.getPaintTicks() || (specialSlider.getPaintLabels() && newValue > 0));

			}

			if (propertyName.equals("minorTickSpacing")) {
				int newValue = ((Integer)e.getNewValue()).intValue();
				specialSlider.setMinorTickSpacing(newValue);
				Iterator sliderListIterator = slidersList.iterator();
				while (sliderListIterator.hasNext()) {
					((JSlider)sliderListIterator.next()).setMinorTickSpacing(newValue);
				}
			}

			// Label and tick painting changes go through update, which recomputes the west panel's
			// visibility.
			if (propertyName.equals("paintLabels")) {
				specialSlider.setPaintLabels(((Boolean)e.getNewValue()).booleanValue());
				update(multiSlider);
			}

			if (propertyName.equals("paintTicks")) {
				boolean newValue = ((Boolean)e.getNewValue()).booleanValue();
				specialSlider.setPaintTicks(newValue);
				update(multiSlider);
			}

            // Toggles the label row in place without rebuilding the sliders.
            if (propertyName.equals("paintSliderLabels")) {
                boolean newValue = ((Boolean)e.getNewValue()).booleanValue();
                centerTopJP.setVisible(newValue);
                specialLabel.setVisible(newValue);
            }

			// Applied to the scale and to every slider so that they all snap to the same values.
			if (propertyName.equals("snapToTicks")) {
				boolean newValue = ((Boolean)e.getNewValue()).booleanValue();
				specialSlider.setSnapToTicks(newValue);
				Iterator sliderListIterator = slidersList.iterator();
				while (sliderListIterator.hasNext()) {
					((JSlider)sliderListIterator.next()).setSnapToTicks(newValue);
				}
			}
		}
	}
}
