package com.tellalin.pro.graceland.sitebrowser;

import com.tellalin.pro.ui.MultiLineToggleButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * View for the SiteBrowser.
 */
public class SiteBrowserView {
	private JButton addButton = new JButton("Add Room");
	private JButton removeButton = new JButton("Remove");
	private MultiLineToggleButton facilityButton;
	/**
	 * Tracking the viewport width keeps the list as wide as the scroll pane, so it never scrolls
	 * sideways.
	 */
	private JList roomList = new JList() {
		@Override
		public boolean getScrollableTracksViewportWidth() {
			return true;
		}
	};
	private JScrollPane scrollPane = new JScrollPane(roomList);

	private JPanel view;
	private JPanel commandPanel;

	/**
	 * Default constructor.
	 */
	SiteBrowserView() {
		// The Arabic locale gives right-to-left orientation. It is applied to the scroll pane and
		// its children, which puts the vertical scrollbar on the left and the list in
		// right-to-left order.
		scrollPane.applyComponentOrientation(ComponentOrientation.getOrientation(new Locale("ar")));
		facilityButton = new MultiLineToggleButton("<New Project>");
		view = new JPanel();
		view.setLayout(new BorderLayout());
		view.add(scrollPane, BorderLayout.CENTER);
		// The facility button sits above the room list and the command buttons sit below it.
		view.add(facilityButton, BorderLayout.NORTH);

		commandPanel = new JPanel();
		// Callers may hide this panel through getCommandPanel; the list then fills the freed
		// space.
		view.add(commandPanel, BorderLayout.SOUTH);
		commandPanel.setLayout(new FlowLayout());
		commandPanel.add(addButton);
		commandPanel.add(removeButton);
	}

	/**
	 * Returns the add button.
	 * 
	 * @return the addButton
	 */
	JButton getAddButton() {
		return addButton;
	}

	/**
	 * Returns the remove button.
	 * 
	 * @return the removeButton
	 */
	JButton getRemoveButton() {
		return removeButton;
	}

	/**
	 * Returns the command panel.
	 * 
	 * @return the commandPanel
	 */
	JPanel getCommandPanel() {
		return commandPanel;
	}

	/**
	 * Returns the facility selector display.
	 * 
	 * @return the facilitySelector
	 */
	MultiLineToggleButton getFacilitySelector() {
		return facilityButton;
	}

	/**
	 * Returns the room selector display.
	 * 
	 * @return the roomSelector
	 */
	JList getRoomSelector() {
		return roomList;
	}

	/**
	 * Returns the room selector scroll pane.
	 * 
	 * @return the scroll pane
	 */
	JScrollPane getRoomSelectorScroll() {
		return scrollPane;
	}

	/**
	 * Returns the graphical component that represents this browser.
	 * 
	 * @return the view
	 */
	Component getView() {
		return view;
	}

}
