/*
 * Keeps the document's whole text parseable by a java.text.Format: each insert is first applied to
 * a copy of the text, and only a copy that parses to its end is passed to the normal insert.
 */
package com.tellalin.pro.ui.text;

import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document whose text must parse with the given format. An insert that would make the text
 * unparsable is refused.
 */
public class FormattedDocument extends PlainDocument {
    private Format format;

    public FormattedDocument(Format f) {
        format = f;
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        String currentText = getText(0, getLength());
        String beforeOffset = currentText.substring(0, offs);
        String afterOffset = currentText.substring(offs, currentText.length());
        String proposedResult = beforeOffset + str + afterOffset;

        try {
            ParsePosition pos = new ParsePosition(0);
            Object parsed = format.parseObject(proposedResult, pos);
            // A ParsePosition left short of the end means trailing text, e.g. "12a" under a number
            // format stops at index 2 and is refused.
            if (parsed == null || pos.getIndex() != proposedResult.length()) {
                throw new ParseException(proposedResult, pos.getIndex());
            }
            super.insertString(offs, str, a);
        } catch (ParseException e) {
            // A refused insert only beeps and leaves the text unchanged.
            java.awt.Toolkit.getDefaultToolkit().beep();
        }
    }
}
