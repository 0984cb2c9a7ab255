/*
 * Marker class with no fields; only its type carries any meaning.
 */
package com.meldatra.vcoin.event;

public class RefershEvent {
}
