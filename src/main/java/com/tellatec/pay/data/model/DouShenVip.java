package com.tellatec.pay.data.model;

/**
 * The membership part of the balance answer: its name and the date it runs to.
 */
public class DouShenVip {
    public String name;
    public String inDate;
}
