/*
 * Shows a month-and-year header of two spinners above a seven-column grid of weekday initials and
 * day buttons, and lets the user pick one date. Two calendars are kept. The model holds the chosen
 * date and changes only when a day button is pressed, while a clone of it tracks which month and
 * year the grid shows. Spinner changes go through ChangeAdapter, which moves the viewed month or
 * year and asks DayChooser to redraw the grid. A day click writes day, month and year into the
 * model and fires a Day property change.
 */
package com.tellalin.pro.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DateChooser extends JPanel {

    /**
     * {@link java.util.Calendar Calendar} model instance.
    **/
    public static final String MODEL_PROPERTY = "Model";

    /**
     * Currently selected day.
    **/
    public static final String DAY_PROPERTY = "Day";

    /**
     * Currently selected month.
    **/
    public static final String MONTH_PROPERTY = "Month";

    /**
     * Currently selected year.
    **/
    public static final String YEAR_PROPERTY = "Year";

    /**
     * The chosen date. DayChooser writes into this object directly, so a caller holding the same
     * instance sees each pick.
     */
    private Calendar calendar;
    /**
     * The month and year on display. It is kept apart from calendar so that browsing with the
     * spinners never moves the chosen date.
     */
    private Calendar viewCalendar;

    private DayChooser dayChooser;
    private Spinner monthChooser;
    private Spinner yearChooser;

    private Font dayFont;

    private ChangeListener changeListener;
    /**
     * Shared label sized to nine wide letters. The month editor reports this label's preferred
     * size, so the spinner keeps one width whatever month name is shown.
     */
    private static final JLabel dummy = new JLabel("MMMMMMMMM");

    /**
     * Constructs a {@link DateChooser DateChooser}.
    **/
    public DateChooser() {
        this(Calendar.getInstance());
    }

    /**
     * Constructs a {@link DateChooser DateChooser}.
     * @param calendar The calendar instance.
    **/
    public DateChooser(Calendar calendar) {
        this.calendar = calendar;
        // Cloned so the view starts on the model's month, while later view changes leave the model
        // alone.
        this.viewCalendar = (Calendar)calendar.clone();

        dayFont = new Font("sans-serif", Font.PLAIN, 9);
        changeListener = new ChangeAdapter();

        setLayout(new BorderLayout());
        JPanel monthAndYearPanel = new JPanel();
        monthAndYearPanel.setLayout(new BorderLayout(6, 0));
        // Month bounds come from the calendar itself, for example 0 to 11 for a Gregorian
        // calendar. The editor uses the value as an index into DateFormatSymbols.getMonths.
        SpinnerModel model = new NumberSpinnerModel(calendar.getMinimum(Calendar.MONTH),
                calendar.getMaximum(Calendar.MONTH), true, calendar.get(Calendar.MONTH));
        EmptyBorder border = new EmptyBorder(0, 0, 0, 0);
        monthChooser = new Spinner(model, null, SwingConstants.CENTER);
        // The editor reads monthChooser's value and registers on it in its own constructor, so it
        // can only be installed after monthChooser is assigned above.
        monthChooser.setEditor(new MonthSpinnerEditor(this));
        monthChooser.getEditor().setFont(dayFont);
        ((JComponent)monthChooser.getEditor()).setBorder(border);
        monthChooser.addChangeListener(changeListener);
        monthAndYearPanel.add(monthChooser, BorderLayout.CENTER);
        // Years are limited to 0 through 9999, independent of the calendar's own range.
        model = new NumberSpinnerModel(0, 9999, false, calendar.get(Calendar.YEAR));
        yearChooser = new Spinner(model, null, SwingConstants.CENTER);
        yearChooser.getEditor().setFont(dayFont);
        ((JComponent)yearChooser.getEditor()).setBorder(border);
        yearChooser.addChangeListener(changeListener);

        monthAndYearPanel.setBackground(Color.white);
        monthAndYearPanel.setBorder(
            new SectionedLineBorder(new Color(204, 204, 204), 1, false, true, false, false)
        );

        monthAndYearPanel.add(yearChooser, BorderLayout.EAST);

        // Built last because its constructor reads calendar, viewCalendar and dayFont, all set
        // above.
        dayChooser = new DayChooser(this);
        add(monthAndYearPanel, BorderLayout.NORTH);
        add(dayChooser, BorderLayout.CENTER);
        setBorder(new javax.swing.border.LineBorder(new Color(204, 204, 204), 1));
    }

    /**
     * Sets the calendar.
     * @param c The calendar.
    **/
    public void setModel(Calendar c) {
        Calendar oldCalendar = calendar;
        calendar = c;
        // The view must be reset before dayChooser.update, which reads viewCalendar to lay out the
        // grid.
        viewCalendar = (Calendar)calendar.clone();
        dayChooser.update();
        // Setting the spinners may in turn run ChangeAdapter, which re-sets the view month or
        // year, redraws the grid and fires Month or Year changes before the Model change below.
        monthChooser.setValue(new Integer(c.get(Calendar.MONTH)));
        yearChooser.setValue(new Integer(c.get(Calendar.YEAR)));
        firePropertyChange(MODEL_PROPERTY, oldCalendar, calendar);
    }

    /**
     * Returns the calendar.
    **/
    public Calendar getModel() {
        return calendar;
    }

    /**
     * With null as the old value the event is never dropped as unchanged, so picking the same day
     * again still notifies listeners.
     */
    protected void firePropertyChange(String propertyName, int value) {
        firePropertyChange(propertyName, (Object)null, new Integer(value));
    }

    /**
     * Month spinner editor that shows the localized full month name for the spinner's integer
     * value; value 0 shows the first entry of getMonths. It refreshes itself on every change of
     * the spinner.
     */
    static class MonthSpinnerEditor extends JLabel implements ChangeListener {
        private final DateChooser chooser;

        MonthSpinnerEditor(DateChooser chooser) {
            super("", SwingConstants.CENTER);

            this.chooser = chooser;
            update();
            chooser.monthChooser.addChangeListener(this);
        }

        private void update() {
            int month = ((Integer)chooser.monthChooser.getModel().getValue()).intValue();
            DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
            setText(dateFormatSymbols.getMonths()[month]);
        }

        /**
         * Fixed width taken from the shared dummy label, so long and short month names get the
         * same space.
         */
        public Dimension getPreferredSize() {
            return dummy.getPreferredSize();
        }

        public void stateChanged(ChangeEvent e) {
            update();
        }
    }

    /**
     * Grid of seven columns. The first row holds weekday initials starting at the calendar's first
     * day of week, followed by six rows of seven day buttons, which is enough for a month that
     * begins with up to six blank cells.
     */
    static class DayChooser extends JPanel implements ActionListener {
        private AbstractButton[][] days;
        private AbstractButton selectedDay;

        private final DateChooser chooser;

        DayChooser(DateChooser chooser) {
            this.chooser = chooser;

            setBackground(Color.white);
            setLayout(new GridLayout(0, 7, 1, 1));

            DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
            String[] weekdays = dateFormatSymbols.getShortWeekdays();
            // Weekday constants run from SUNDAY (1) to SATURDAY (7), and getShortWeekdays is
            // indexed by them. With a MONDAY start the labels come from indices 2 to 7 and then
            // wrap to 1.
            int day = chooser.calendar.getFirstDayOfWeek();

            EmptyBorder dayBorder = new EmptyBorder(0, 0, 0, 0);

            for (int i = 0; i < 7; i++) {
                JLabel weekdayLabel;

                if (weekdays[day].length() > 0) {
                    weekdayLabel = new JLabel(weekdays[day].substring(0, 1), SwingConstants.CENTER);
                }
                else {
                    weekdayLabel = new JLabel("d", SwingConstants.CENTER);
                }

                weekdayLabel.setBorder(dayBorder);
                weekdayLabel.setFont(chooser.dayFont.deriveFont(Font.BOLD));
                day++;

                // The array has an unused slot at index 0, so reaching its length means the week
                // has passed SATURDAY and wraps to SUNDAY.
                if (day == weekdays.length) {
                    day = Calendar.SUNDAY;
                }

                add(weekdayLabel);
            }

            // Buttons are created once and reused. update only changes their text, visibility and
            // selection.
            days = new AbstractButton[6][7];

            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 7; j++) {
                    days[i][j] = new FlatToggleButton();
                    days[i][j].setBorder(null);
                    days[i][j].setMargin(new Insets(0, 0, 0, 0));

                    days[i][j].setFont(chooser.dayFont);
                    days[i][j].setFocusPainted(false);
                    days[i][j].setHorizontalAlignment(SwingConstants.CENTER);
                    add(days[i][j]);
                    days[i][j].addActionListener(this);
                }
            }

            update();
        }

        /* refreshes the day buttons for the viewed month */
        void update() {
            Calendar copy = (Calendar)chooser.viewCalendar.clone();
            int firstDayOfWeek = copy.getFirstDayOfWeek();
            copy.set(Calendar.DAY_OF_MONTH, 1);
            // Column of the 1st relative to the week start, wrapped into 0..6. For example, a week
            // starting MONDAY (2) and a month starting on SUNDAY (1) gives -1, then 6, so the 1st
            // sits in the last column.
            int firstDayCol = copy.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek;

            if (firstDayCol < 0) {
                firstDayCol += 7;
            }

            // Cells before the 1st are hidden and cleared so that no stale number or selection
            // from the previous month shows.
            for (int j = 0; j < firstDayCol; j++) {
                days[0][j].setText("");
                days[0][j].setVisible(false);
                days[0][j].setSelected(false);
            }

            int col = 0;
            int day = 1;
            int month = copy.get(Calendar.MONTH);
            int row;

            // Fills cells in reading order, advancing copy one day per cell and stopping as soon
            // as copy leaves the month. After the loop, row and col point at the cell of the last
            // day filled.
            for (row = 0; row < 6; row++) {
                for (col = (row == 0) ? firstDayCol : 0; col < 7; col++) {
                    days[row][col].setText(String.valueOf(day));
                    days[row][col].setVisible(true);

                    // Marks only the cell matching the model's day, month and year, so browsing to
                    // another month shows no selection.
                    if ((day == chooser.calendar.get(Calendar.DAY_OF_MONTH)) &&
                            (month == chooser.calendar.get(Calendar.MONTH)) &&
                            (chooser.viewCalendar.get(Calendar.YEAR) == chooser.calendar.get(Calendar.YEAR))) {
                        days[row][col].setSelected(true);
                    }
                    else {
                        days[row][col].setSelected(false);
                    }

                    day++;
                    copy.add(Calendar.DAY_OF_MONTH, 1);

                    if (month != copy.get(Calendar.MONTH)) {
                        break;
                    }
                }

                if (month != copy.get(Calendar.MONTH)) {
                    break;
                }
            }

            // Hides every cell after the last day: first the rest of its row from col + 1, then
            // all later rows.
            for (int i = row; i < 6; i++) {
                for (int j = (i == row) ? col + 1 : 0; j < 7; j++) {
                    days[i][j].setText("");
                    days[i][j].setVisible(false);
                    days[i][j].setSelected(false);
                }
            }
        }

        public void actionPerformed(ActionEvent e) {
            AbstractButton button = (AbstractButton)e.getSource();

            // No button group links the day buttons, so the previously clicked one is cleared by
            // hand.
            if (selectedDay != null) {
                selectedDay.setSelected(false);
            }

            selectedDay = button;

            int day = Integer.parseInt(button.getText());
            // The clicked day is combined with the viewed month and year. Picking 5 while viewing
            // month 2 of some year sets the model's day to 5, its month to 2 and its year to that
            // year.
            chooser.calendar.set(Calendar.DAY_OF_MONTH, day);
            chooser.calendar.set(Calendar.MONTH, chooser.viewCalendar.get(Calendar.MONTH));
            chooser.calendar.set(Calendar.YEAR, chooser.viewCalendar.get(Calendar.YEAR));
            chooser.firePropertyChange(DAY_PROPERTY, day);
        }
    }

    /**
     * Routes spinner changes. The month spinner moves the view month, and any other source is
     * treated as the year spinner.
     */
    class ChangeAdapter implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            Spinner source = (Spinner)e.getSource();

            if (source.equals(monthChooser)) {
                int month = ((Integer)source.getValue()).intValue();
                // The day is reset to 1 first so a lenient calendar does not roll over. Moving
                // from the 31st to month 1 (February) would otherwise land in March.
                viewCalendar.set(Calendar.DAY_OF_MONTH, 1);
                viewCalendar.set(Calendar.MONTH, month);
                dayChooser.update();
                firePropertyChange(MONTH_PROPERTY, month);
            }
            else {
                int year = ((Integer)source.getValue()).intValue();
                viewCalendar.set(Calendar.YEAR, year);
                dayChooser.update();
                firePropertyChange(YEAR_PROPERTY, year);
            }
        }
    }
}
