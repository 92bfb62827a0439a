// Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker), which no
// registry serves: a calendar date with 1-based month.
package com.github.gzuliyujiang.wheelpicker.entity;

public class DateEntity {
    private int year;
    private int month;
    private int day;

    public static DateEntity target(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.setYear(year);
        entity.setMonth(month);
        entity.setDay(day);
        return entity;
    }

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }
}
