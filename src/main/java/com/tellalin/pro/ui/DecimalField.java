/*
 * Text field for decimal numbers that formats and parses through one locale number format, the
 * same instance that is handed to its document model.
 */
package com.tellalin.pro.ui;

import com.tellalin.pro.ui.text.FormattedDocument;

import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.UIManager;
import javax.swing.plaf.TextUI;

public class DecimalField extends FancyTextField {
    private DecimalFormat format;

    public DecimalField() {
        // default to natural number formatting
        format = (DecimalFormat)NumberFormat.getNumberInstance();
        setDocument(new FormattedDocument(format));
        addListeners();
    }

    public DecimalField(double value) {
        this();
        setValue(value);
    }

    public double getValue() {
        double retVal = 0.0;

        try {
            // Text that does not parse beeps, logs to standard error and yields 0.0.
            retVal = format.parse(getText()).doubleValue();
        }
        catch (ParseException e) {
            Toolkit.getDefaultToolkit().beep();
            System.err.println("getValue: could not parse: " + getText());
        }

        return retVal;
    }

    public void setValue(double value) {
        // Goes through FancyTextField.setText, which moves the caret and scroll offset to the
        // start.
        setText(format.format(value));
    }

    public void setMinimumFractionDigits(int num) {
        // may be called before the format is initialized
        if (format == null) {
            return;
        }

        // Changes the shared format, so later setValue and getValue calls use the new digit count.
        format.setMinimumFractionDigits(num);
    }

    public void setMaximumFractionDigits(int num) {
        // may be called before the format is initialized
        if (format == null) {
            return;
        }

        format.setMaximumFractionDigits(num);
    }

    public void updateUI() {
        setUI((TextUI)UIManager.getUI(this));
    }

    /**
     * Empty hook called from the constructor; subclasses can override it to attach listeners.
     */
    protected void addListeners() {
    }
}
