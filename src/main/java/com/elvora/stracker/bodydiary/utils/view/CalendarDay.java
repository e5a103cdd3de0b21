package com.elvora.stracker.bodydiary.utils.view;

import java.util.Date;

/**
 * One cell of the month grid: the day it shows and a mark the grid was built with (0 = plain day).
 */
public class CalendarDay {

    private final Date date;
    private final int mark;

    public CalendarDay(Date date, int mark) {
        this.date = date;
        this.mark = mark;
    }

    public Date getDate() {
        return date;
    }
}
