/*
 * Button that shows a thin bevel border only while the mouse interacts with it: raised on entry,
 * lowered while pressed, and hidden on exit or release. A disabled button never shows the border.
 * The two borders are static and shared by every instance.
 */
package com.tellalin.pro.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

public class FlatButton extends JButton {
    public FlatButton() {
        this(null, null);
    }

    public FlatButton(Action a) {
        this();
        setAction(a);
    }

    public FlatButton(Icon icon) {
        this(null, icon);
    }

    public FlatButton(String text) {
        this(text, null);
    }

    public FlatButton(String text, Icon icon) {
        super(text, icon);
        setBorderPainted(false);
        // The raised border is installed but not painted, so the button keeps the border's insets
        // while looking flat.
        setBorder(raisedBorder);
        // Called from the constructor, so an override runs before a subclass's own fields are
        // initialized.
        addListeners();
    }

    public void updateUI() {
        setUI((ButtonUI)UIManager.getUI(this));
    }

    protected void addListeners() {
        addMouseListener(
                new MouseAdapter() {
                    public void mouseEntered(MouseEvent e) {
                        if (isEnabled()) {
                            setBorder(raisedBorder);
                            setBorderPainted(true);
                        }
                        else {
                            setBorderPainted(false);
                        }
                    }

                    public void mouseExited(MouseEvent e) {
                        setBorderPainted(false);
                    }

                    public void mousePressed(MouseEvent e) {
                        if (isEnabled()) {
                            setBorder(loweredBorder);
                            setBorderPainted(true);
                        }
                        else {
                            setBorderPainted(false);
                        }
                    }

                    // AWT reports a click after the release, so a completed click brings the
                    // raised border back after mouseReleased has hidden it.
                    public void mouseClicked(MouseEvent e) {
                        if (isEnabled()) {
                            setBorder(raisedBorder);
                            setBorderPainted(true);
                        }
                        else {
                            setBorderPainted(false);
                        }
                    }

                    public void mouseReleased(MouseEvent e) {
                        setBorderPainted(false);
                    }
                }
        );
    }

    /**
     * Static and created at class initialization, before any constructor uses them.
     */
    protected static ThinBevelBorder raisedBorder = new ThinBevelBorder(ThinBevelBorder.RAISED);
    protected static ThinBevelBorder loweredBorder = new ThinBevelBorder(ThinBevelBorder.LOWERED);
}
