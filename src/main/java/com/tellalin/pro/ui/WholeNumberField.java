/*
 * The field's FormattedDocument, getValue and setValue share one integer NumberFormat, so the text
 * that setValue writes parses back to the same int.
 */
package com.tellalin.pro.ui;

import com.tellalin.pro.ui.text.FormattedDocument;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Its text is a whole number, parsed and formatted with the default locale's integer format.
 */
public class WholeNumberField extends FancyTextField {
    private NumberFormat format;

    public WholeNumberField() {
        format = NumberFormat.getIntegerInstance();
        setDocument(new FormattedDocument(format));
    }

    public WholeNumberField(int value) {
        this();
        setValue(value);
    }

    public int getValue() {
        int retVal = 0;

        try {
            // A number beyond int range wraps in intValue, and unparsable text such as an empty
            // field beeps, is logged and yields 0.
            retVal = format.parse(getText()).intValue();
        }
        catch (ParseException e) {
            Toolkit.getDefaultToolkit().beep();
            System.err.println("getValue: could not parse: " + getText());
        }

        return retVal;
    }

    public void setValue(int value) {
        setText(format.format(value));
    }
}
