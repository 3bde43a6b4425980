/*
 * An empty class: it declares no fields or methods.
 */
package com.talveto.motu.patlu.cyclingadventure3;

public class Rotate {

}
