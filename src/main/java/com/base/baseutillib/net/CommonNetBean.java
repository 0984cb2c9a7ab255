package com.base.baseutillib.net;

/**
 * Result type for requests whose payload is not read.
 */
public class CommonNetBean {
}
