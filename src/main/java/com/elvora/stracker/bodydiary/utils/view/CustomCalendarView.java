/*
 * Shows a month grid of Sunday-first weeks, with arrows that step back or forward one month and a
 * tap handler that reports a chosen day. The shared currentMonth calendar drives everything: the
 * arrows shift it by a month and rebuild the adapter, and the tap handler recomputes the same
 * first-cell offset from it to turn a grid position into a date. Only days on or before the day
 * captured at construction reach the listener and get marked in the adapter. The language saved by
 * LocaleManager picks the locale for the header and the selected-date text.
 */
package com.elvora.stracker.bodydiary.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.LocaleManager;

import com.elvora.stracker.bodydiary.utils.view.CalendarAdapter;
import com.elvora.stracker.bodydiary.utils.view.CalendarDay;

import com.elvora.stracker.bodydiary.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CustomCalendarView extends LinearLayout {

    private ImageView previousMonthButton;
    private ImageView nextMonthButton;
    private TextView monthYearLabel, weekdayLabel1, weekdayLabel2, weekdayLabel3, weekdayLabel4, weekdayLabel5, weekdayLabel6, weekdayLabel7;
    private GridView calendarGrid;
    private SimpleDateFormat monthYearFormat;
    public Calendar currentMonth;
    /**
     * Starts at 42, and every branch in setUpCalendarAdapter assigns 42 again, so each grid shows
     * six full weeks.
     */
    private int cellCount = 6 * 7; // 6 rows, 7 columns
    Calendar today;
    DateFormat dateFormat;
    /**
     * todayYear, todayMonth and todayDay are set once in the two-argument constructor, with the
     * month 1-based, and are not refreshed while the view lives.
     */
    int dayOffset, selectedYear, selectedMonth, selectedDay, todayYear, todayMonth, todayDay;
    String formattedDate, selectedDateText;
    CalendarAdapter calendarAdapter;
    OnDateSelectedListener dateListener;

    SimpleDateFormat keyDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
    public Context context;

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    public CustomCalendarView(Context context) {
        super(context);
    }

    /**
     * Only this constructor builds the view. context must be stored before initViews, which
     * inflates the layout with it. initViews must run before the adapter setup because it creates
     * currentMonth and the month format.
     */
    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        setUpCalendarAdapter();
        setUpPreviousButton();
        setUpNextButton();
        setUpItemClickListener();
        today = Calendar.getInstance();
        today.get(Calendar.DAY_OF_YEAR);
        todayYear = today.get(Calendar.YEAR); // e.g. 2024
        todayMonth = today.get(Calendar.MONTH) + 1; // Calendar months are 0-based, so +1 to get correct month
        todayDay = today.get(Calendar.DAY_OF_MONTH); // Day of the month
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_custom_calender, this);

        previousMonthButton = view.findViewById(R.id.previousMonthButton);
        nextMonthButton = view.findViewById(R.id.nextMonthButton);
        monthYearLabel = view.findViewById(R.id.monthYearLabel);
        calendarGrid = view.findViewById(R.id.calendarGrid);
        weekdayLabel1 = view.findViewById(R.id.weekdayLabel1);
        weekdayLabel2 = view.findViewById(R.id.weekdayLabel2);
        weekdayLabel3 = view.findViewById(R.id.weekdayLabel3);
        weekdayLabel4 = view.findViewById(R.id.weekdayLabel4);
        weekdayLabel5 = view.findViewById(R.id.weekdayLabel5);
        weekdayLabel6 = view.findViewById(R.id.weekdayLabel6);
        weekdayLabel7 = view.findViewById(R.id.weekdayLabel7);
        String lang = LocaleManager.INSTANCE.getSavedLanguage(context);
        Log.e("XXXXX", lang);
        Locale locale = new Locale("en");
        // The saved code is matched by "xx".contains(lang) against six language codes, falling
        // back to English. The result sets the header month format, currentMonth's calendar and
        // the short date format.
        if ("en".contains(lang)) {
            locale = new Locale("en");
        } else if ("hi".contains(lang)) {
            locale = new Locale("hi");
        } else if ("fr".contains(lang)) {
            locale = new Locale("fr");
        } else if ("es".contains(lang)) {
            locale = new Locale("es");
        } else if ("pt".contains(lang)) {
            locale = new Locale("pt");
        } else if ("de".contains(lang)) {
            locale = new Locale("de");
        } else {
            locale = new Locale("en");
        }
        monthYearFormat = new SimpleDateFormat("MMM yyyy", locale);
        currentMonth = Calendar.getInstance(locale);
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
    }

    /**
     * Rebuilds the whole grid for currentMonth on each call: it relabels the weekday headers,
     * fills a list of consecutive dates and installs a new CalendarAdapter.
     */
    public void setUpCalendarAdapter() {
        List<CalendarDay> dayValueInCells = new ArrayList<>();

        // Labels run in fixed Sunday-to-Saturday order to match the Sunday-based leadingDays
        // below.
        weekdayLabel1.setText(context.getResources().getString(R.string.sunday));
        weekdayLabel2.setText(context.getResources().getString(R.string.monday));
        weekdayLabel3.setText(context.getResources().getString(R.string.tuesday));
        weekdayLabel4.setText(context.getResources().getString(R.string.wednessday));
        weekdayLabel5.setText(context.getResources().getString(R.string.thursday));
        weekdayLabel6.setText(context.getResources().getString(R.string.friday));
        weekdayLabel7.setText(context.getResources().getString(R.string.saturday));


        weekdayLabel1.setTextSize(10);
        weekdayLabel2.setTextSize(10);
        weekdayLabel3.setTextSize(10);
        weekdayLabel4.setTextSize(10);
        weekdayLabel5.setTextSize(10);
        weekdayLabel6.setTextSize(10);
        weekdayLabel7.setTextSize(10);


        // Works on a clone so currentMonth keeps its position. leadingDays is DAY_OF_WEEK minus 1,
        // so a month starting on Wednesday (4) gives 3. Stepping back 3 days makes the first cell
        // the Sunday before, putting the 1st at cell 3.
        Calendar mCal = (Calendar) currentMonth.clone();
        mCal.set(Calendar.DAY_OF_MONTH, 1);
        int leadingDays = mCal.get(Calendar.DAY_OF_WEEK) - 1;
        int daysInMonth = mCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        mCal.add(Calendar.DAY_OF_MONTH, -leadingDays); // Adjust to start from Sunday
        if (leadingDays == 6 && (daysInMonth == 30 || daysInMonth == 31)) {
            cellCount = 7 * 6;
        }
        if (leadingDays == 5 && daysInMonth == 31) {
            cellCount = 7 * 6;
        }
        if (leadingDays < 5) {
            cellCount = 7 * 6;
        }
        // Each cell gets the next day in turn, so cells before the 1st and after the last day hold
        // dates of the neighbouring months.
        while (dayValueInCells.size() < cellCount) {
            dayValueInCells.add(new CalendarDay(mCal.getTime(), 0));
            mCal.add(Calendar.DAY_OF_MONTH, 1);
        }

        monthYearLabel.setText(monthYearFormat.format(currentMonth.getTime()));
        calendarAdapter = new CalendarAdapter(context, dayValueInCells, currentMonth);
        calendarGrid.setAdapter(calendarAdapter);
    }

    private void setUpPreviousButton() {
        previousMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add rolls the year too, so stepping back from January lands on December
                // of the previous year before the grid is rebuilt.
                currentMonth.add(Calendar.MONTH, -1);
                setUpCalendarAdapter();
            }
        });
    }

    private void setUpNextButton() {
        nextMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentMonth.add(Calendar.MONTH, 1);
                setUpCalendarAdapter();
            }
        });
    }

    private void setUpItemClickListener() {
        calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Repeats the grid's offset math. With leadingDays 3, position 10 gives dayOffset
                // 7, which is the 8th, while position 0 gives -3 and lands on a day of the
                // previous month.
                Calendar mCal = (Calendar) currentMonth.clone();
                mCal.set(Calendar.DAY_OF_MONTH, 1);
                int leadingDays = mCal.get(Calendar.DAY_OF_WEEK) - 1;

                dayOffset = position - leadingDays;
                mCal.add(Calendar.DAY_OF_MONTH, dayOffset);
                selectedDay = mCal.get(Calendar.DAY_OF_MONTH);
                selectedMonth = mCal.get(Calendar.MONTH) + 1;
                selectedYear = mCal.get(Calendar.YEAR);
                // Builds a yyyyMMdd string by zero-padding month and day, so month 3 and day 7
                // become "03" and "07" after the year. It is kept in formattedDate and is not
                // passed to the listener.
                formattedDate = selectedYear + "" + (selectedMonth < 10 ? ("0" + selectedMonth) : selectedMonth) + "" + (selectedDay < 10 ? ("0" + selectedDay) : selectedDay);

                String lang = LocaleManager.INSTANCE.getSavedLanguage(context);
                Log.e("XXXXX", lang);
                Locale locale = new Locale("en");
                if ("en".contains(lang)) {
                    locale = new Locale("en");
                } else if ("hi".contains(lang)) {
                    locale = new Locale("hi");
                } else if ("fr".contains(lang)) {
                    locale = new Locale("fr");
                } else if ("es".contains(lang)) {
                    locale = new Locale("es");
                } else if ("pt".contains(lang)) {
                    locale = new Locale("pt");
                } else if ("de".contains(lang)) {
                    locale = new Locale("de");
                } else {
                    locale = new Locale("en");
                }
                // A new formatter is built on each tap, so the listener text follows the language
                // saved at that moment.
                displayDateFormat = new SimpleDateFormat("MMM d, yyyy", locale);
                selectedDateText = displayDateFormat.format(mCal.getTime());
                // Only dates up to today can be selected
                if (selectedYear == todayYear) {
                    // Compares year, then month, then day against the stored today values. A later
                    // day in this month, a later month of this year or a later year falls through
                    // without calling the listener or changing the adapter's selection.
                    if (selectedMonth == todayMonth) {
                        if (selectedDay <= todayDay) {
                            // The listener receives the locale-formatted display text, not the
                            // yyyyMMdd key.
                            dateListener.onDateSelected(selectedDateText);
                            calendarAdapter.setSelectedDate(selectedYear, selectedMonth, selectedDay);
                        }
                    } else if (selectedMonth < todayMonth) {
                        dateListener.onDateSelected(selectedDateText);
                        calendarAdapter.setSelectedDate(selectedYear, selectedMonth, selectedDay);
                    }
                } else if (selectedYear < todayYear) {
                    dateListener.onDateSelected(selectedDateText);
                    calendarAdapter.setSelectedDate(selectedYear, selectedMonth, selectedDay);
                }
            }
        });
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be set before a selectable day is tapped, since each accepted tap calls it directly.
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }
}
