/*
 * Declares an empty public class named test with no members.
 */
package com.allavio.android.app.entity.model;

public class test {
}
