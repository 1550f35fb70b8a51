/*
 * Declares a public class with no fields or methods.
 */
package com.evvetra.main.search.model;

public class SearchHistoryModel {
}
