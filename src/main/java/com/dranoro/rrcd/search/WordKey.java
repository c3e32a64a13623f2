/*
 * Holds one word string, fixed at construction since the field is final.
 */
package com.dranoro.rrcd.search;

public class WordKey {

    public final String word;

    public WordKey(String word) {
        this.word = word;
    }
}
