package com.gallania.base.bean;

/**
 * One button of a server-configured dialog ({@link DialogConfig#buttons}).
 */
public class DialogButtonModel {
}
