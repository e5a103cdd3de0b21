/*
 * Draws each CalendarDay as a day cell, reusing convertView when given, and sets its number, fade
 * and highlight. setSelectedDate stores a date and redraws the grid through notifyDataSetChanged.
 * getView compares each cell's date with that date, the shown month and the current moment.
 */
package com.elvora.stracker.bodydiary.utils.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvora.stracker.bodydiary.R;

import java.util.Calendar;
import java.util.List;

/**
 * Day cells of CustomCalendarView's grid. Days outside the shown month and days after today are
 * drawn faded; the selected day is drawn on a filled background.
 */
public class CalendarAdapter extends ArrayAdapter<CalendarDay> {

    private final LayoutInflater inflater;
    /**
     * Only its YEAR and MONTH fields are read, each time a cell is drawn.
     */
    private final Calendar currentMonth;
    /**
     * All zero until setSelectedDate runs, and month + 1 is never 0, so no cell is highlighted
     * before then.
     */
    private int selectedYear, selectedMonth, selectedDay;

    public CalendarAdapter(Context context, List<CalendarDay> days, Calendar currentMonth) {
        super(context, R.layout.item_calendar_day, days);
        this.inflater = LayoutInflater.from(context);
        this.currentMonth = currentMonth;
    }

    /**
     * month is 1-based, as CustomCalendarView reports it.
     */
    public void setSelectedDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : inflater.inflate(R.layout.item_calendar_day, parent, false);
        TextView dayText = view.findViewById(R.id.calendarDayText);

        Calendar cell = Calendar.getInstance();
        cell.setTime(getItem(position).getDate());
        int year = cell.get(Calendar.YEAR);
        int month = cell.get(Calendar.MONTH);
        int day = cell.get(Calendar.DAY_OF_MONTH);
        dayText.setText(String.valueOf(day));

        boolean inMonth = year == currentMonth.get(Calendar.YEAR)
                && month == currentMonth.get(Calendar.MONTH);
        // Compared with the exact current instant, so today's cell counts as future only if its
        // stored time of day is later than now.
        boolean future = cell.after(Calendar.getInstance());
        // Calendar.MONTH is 0-based, so March (2) is compared as 3 with the 1-based selectedMonth.
        boolean selected = year == selectedYear && month + 1 == selectedMonth && day == selectedDay;

        dayText.setAlpha(inMonth && !future ? 1f : 0.35f);
        // Resource 0 clears the background, so a recycled cell that was selected loses its
        // highlight.
        dayText.setBackgroundResource(selected ? R.drawable.bg_calendar_selected : 0);
        dayText.setTextColor(getContext().getResources()
                .getColor(selected ? R.color.white_1 : R.color.black));
        return view;
    }
}
