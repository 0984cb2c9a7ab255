/*
 * Empty Serializable marker class; only its type distinguishes it.
 */
package com.meldatra.vcoin.event;

import java.io.Serializable;

public class PublishStoryEvent implements Serializable {

}
