package com.tellalin.pro.ui.multislider;

import com.tellalin.pro.ui.plaf.basic.BasicGhostSliderUI;

import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.plaf.SliderUI;

/**
 * A GhostSlider is a non-opaque slider using the BasicGhostSliderUI.
 */
public class GhostSlider extends JSlider {
	static {
		// JSlider's constructor calls updateUI, so this mapping must be registered before any
		// instance exists for UIManager.getUI to resolve the class.
		UIManager.put("BasicGhostSliderUI", "com.tellalin.pro.ui.plaf.basic.BasicGhostSliderUI");
	}

	public GhostSlider(int pos, int min, int max, int val) {
		super(pos, min, max, val);
		// Installs the ghost UI directly, regardless of the UI set by updateUI during
		// construction.
		setUI(new BasicGhostSliderUI(this));
		setOpaque(false);
		setRequestFocusEnabled(false);
	}

	/**
	 * Resets the UI property with the value from the current look and feel.
	 * @see JComponent#updateUI
	 */
	public void updateUI() {
		// The cast fails if the UIManager entry for this ID points to another UI class.
		setUI((BasicGhostSliderUI)UIManager.getUI(this));
	}

	public void setUI(BasicGhostSliderUI newUI) {
		super.setUI(newUI);
	}
	
	public SliderUI getUI() {return (BasicGhostSliderUI)ui;}

	/**
	 * Must match the key registered in the static block.
	 */
	public String getUIClassID() {
        return "BasicGhostSliderUI";
    }
	
	public String toString() {
		return this.getClass().getName() + "\n" + getModel();
	}
}
