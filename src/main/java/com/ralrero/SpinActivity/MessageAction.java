package com.ralrero.SpinActivity;

/**
 * One click on a message, known by its click id.
 */
public class MessageAction {
    public String clickId;
}
